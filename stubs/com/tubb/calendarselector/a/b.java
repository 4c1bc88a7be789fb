// Stand-in for calendarselector (com.tubb.calendarselector): not served; makes day cells.
// b is the inflater subclasses use; a(parent) returns a new cell holder.
package com.tubb.calendarselector.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class b {
    protected final Context context;
    protected final LayoutInflater b;

    public b(Context context) {
        this.context = context;
        this.b = LayoutInflater.from(context);
    }

    public abstract a_2 a(ViewGroup parent);
}
