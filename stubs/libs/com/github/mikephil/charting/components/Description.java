// Plain stand-in (stubs/libs, chart library): the description text of a chart; kept as given.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    /**
     * Empty here; the library defaults to "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
