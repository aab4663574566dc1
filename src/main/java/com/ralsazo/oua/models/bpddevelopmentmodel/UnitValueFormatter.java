/*
 * Formats chart values as a whole number plus a unit, with no grouping or decimals; for example,
 * 1234.6f with "kg" gives "1235 kg".
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class UnitValueFormatter extends ValueFormatter {

    private DecimalFormat mFormat;
    private String unit;

    public UnitValueFormatter(String unit) {
        this.unit = unit;
        mFormat = new DecimalFormat("######0");
    }

    @Override
    public String getFormattedValue(float value) {
        return  mFormat.format(value) + " "+unit;
    }
}
