package com.garnera.ddt.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Thin horizontal divider line, one pixel high and as wide as its parent.
 */
public class TextLine extends View {

    public TextLine(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#E5E5E5"));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }
}
