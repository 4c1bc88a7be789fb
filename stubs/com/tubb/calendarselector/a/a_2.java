// Stand-in for calendarselector (com.tubb.calendarselector): not served; one day cell. b is the
// cell's context. a(day, selected) shows a day of the month, a(day) a day of the month before,
// b(day) a day of the month after.
package com.tubb.calendarselector.a;

import android.content.Context;
import android.view.View;

import com.tubb.calendarselector.library.FullDay;

public abstract class a_2 {
    protected final View itemView;
    protected final Context b;

    public a_2(View itemView) {
        this.itemView = itemView;
        this.b = itemView.getContext();
    }

    public View getItemView() {
        return itemView;
    }

    public abstract void a(FullDay day, boolean selected);

    public void a(FullDay day) {
    }

    public void b(FullDay day) {
    }
}
