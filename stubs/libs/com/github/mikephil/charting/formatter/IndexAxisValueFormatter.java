// Plain stand-in (stubs/libs, chart library): axis labels taken from a list by the value's index (empty outside the list).
package com.github.mikephil.charting.formatter;

import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {

    private final List<String> values;

    public IndexAxisValueFormatter(List<String> values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return values != null && index >= 0 && index < values.size() ? values.get(index) : "";
    }
}
