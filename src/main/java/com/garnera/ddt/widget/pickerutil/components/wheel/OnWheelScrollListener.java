package com.garnera.ddt.widget.pickerutil.components.wheel;

/**
 * Told when a row of a {@link WheelView} is tapped; index is the tapped row's item.
 */
public interface OnWheelScrollListener {
    void onItemSelected(WheelView wheel, int index);
}
