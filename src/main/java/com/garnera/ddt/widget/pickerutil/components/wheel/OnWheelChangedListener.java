package com.garnera.ddt.widget.pickerutil.components.wheel;

/**
 * Told when the current item of a {@link WheelView} changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
