package com.garnera.ddt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame around a string WheelView; getvolume gives the text of the row under the selection band.
 */
public class VolumePickerLayout extends FrameLayout {

    private final WheelView wheel;

    public VolumePickerLayout(Context context) {
        this(context, null);
    }

    public VolumePickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new WheelView(context);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getvolume() {
        return wheel.getSelectedText();
    }
}
