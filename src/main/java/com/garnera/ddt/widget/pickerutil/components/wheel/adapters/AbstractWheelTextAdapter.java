/*
 * Supplies the row views of a wheel: getItem inflates the item layout when no view is given, then
 * puts the index's text from getItemText into the first TextView found in it. Subclasses supply
 * the count and the texts.
 */
package com.garnera.ddt.widget.pickerutil.components.wheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Adapter of a wheel whose rows are texts. Each row is the item layout: a TextView, or a layout
 * whose first TextView gets the text.
 */
public abstract class AbstractWheelTextAdapter {

    private final Context context;
    private final int itemResource;

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResource = itemResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated without attaching to parent; WheelView passes null as parent.
            view = LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        TextView textView = findText(view);
        if (textView != null) {
            // The text is set on every call, so a reused view always shows this index. A layout
            // with no TextView is returned unchanged.
            textView.setText(getItemText(index));
        }
        return view;
    }

    /**
     * Searches depth-first in child order and returns the view itself when it is a TextView.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
