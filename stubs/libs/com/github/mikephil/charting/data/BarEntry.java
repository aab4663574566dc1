// Plain stand-in (stubs/libs, chart library): a bar value; a stacked bar keeps its parts and has their sum as y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    private final float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
        this.yVals = null;
    }

    public BarEntry(float x, float[] yVals) {
        super(x, sum(yVals));
        this.yVals = yVals;
    }

    private static float sum(float[] values) {
        float total = 0;
        if (values != null) {
            for (float v : values) {
                total += v;
            }
        }
        return total;
    }
}
