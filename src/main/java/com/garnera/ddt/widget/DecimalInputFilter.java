/*
 * Filters edits to a number field: it builds the text the edit would produce and accepts it only
 * if it parses as a number between 0 and the limit, inclusive and in either order, with at most
 * two digits after the point.
 */
package com.garnera.ddt.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {

    private double limit;

    public DecimalInputFilter(double limit) {
        this.limit = limit;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null keeps the typed text as is; returning "" drops it.
        String result = null;
        try {
            // A lone "." typed into an empty field is replaced with "0." without further checks.
            if (source.equals(".") && dest.toString().length() == 0)
                result = "0.";
            else {
                // The candidate is dest with the selected range replaced by source, at the cursor.
                String candidate = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length()).toString();
                if (candidate.contains(".")) {
                    int index = candidate.indexOf(".");
                    String mValue = candidate.substring(index);
                    // Example: "12.345" gives ".345", longer than 3, so it is refused.
                    if (mValue.length() > 3)
                        return "";
                }
                double sumText = Double.parseDouble(candidate);
                // Both ends inclusive: with limit 100, "100" passes and "100.5" is refused.
                if (isInRange(0, limit, sumText))
                    result = null;
                else
                    result = "";

            }
        } catch (NumberFormatException e) {
            // Also reached when the edit empties the field, where "" matches the deletion anyway.
            result = "";
        }
        return result;
    }

    private boolean isInRange(double fstart, double fend, double b) {
        if (fend > fstart) {
            return b >= fstart && b <= fend;
        } else {
            return b >= fend && b <= fstart;
        }
    }
}
