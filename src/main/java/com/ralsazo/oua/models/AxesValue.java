/*
 * Holds one chart point: a string x value paired with a list of YAxes values. It has get/set pairs
 * and a multi-line toString for logging.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class AxesValue {
    private String x;
    private List<YAxes> y;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public List<YAxes> getY() {
        return y;
    }

    public void setY(List<YAxes> y) {
        this.y = y;
    }

    /**
     * Calls y.toString() directly, so it throws NullPointerException when y was never set. Each
     * YAxes element is printed through its own toString.
     */
    @Override
    public String toString() {
        return "-------------- AxesValue -------------------\n"
                + "x=" + x + "\n"
                + "y=" + y.toString();
    }
}
