/*
 * Callback reporting a clicked View together with its int position.
 */
package com.garnera.ddt.callback2;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
