package com.ralsazo.oua.util.v2utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects an edit when the text it would leave is a number outside [min, max]. Empty text and a
 * lone "." are let through so the user can keep typing.
 */
public class QuantityFilter implements InputFilter {

    private final double min;
    private final double max;

    public QuantityFilter(double min, double max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit. Example: dest "12" with "5" typed at
        // the end gives "125".
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || result.equals(".")) {
            return null;
        }
        try {
            double value = Double.parseDouble(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: rejected below
        }
        // An empty string cancels the edit; returning null keeps it.
        return "";
    }
}
