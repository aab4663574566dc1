// Plain stand-in (stubs/libs, chart library): turns a chart value into its label; by default the number as text.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
