/* Stand-in for baiiu DropDownMenu (not served): the checkable text cell of a filter list. */
package com.baiiu.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class FilterCheckedTextView extends CheckedTextView {
    public FilterCheckedTextView(Context context) {
        this(context, null);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
