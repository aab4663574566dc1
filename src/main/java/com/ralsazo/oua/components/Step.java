package com.ralsazo.oua.components;

/**
 * One entry of a VerticalStepView: a title (may hold simple HTML such as font colours), whether
 * it is done, and up to three short texts shown under the title: a label (e.g. "Order Id"), a
 * date and the labelled value (e.g. "#1234"). Empty texts are not shown.
 */
public class Step {

    /**
     * Only two states are stored. Which step is current is worked out by VerticalStepView.
     */
    public enum State {
        COMPLETED,
        NOT_COMPLETED
    }

    private final String name;
    private final State state;
    private final String label;
    private final String date;
    private final String value;

    /**
     * Without a value, the labelled line shows the label alone.
     */
    public Step(String name, State state, String label, String date) {
        this(name, state, label, date, "");
    }

    public Step(String name, State state, String label, String date, String value) {
        this.name = name;
        this.state = state;
        this.label = label;
        this.date = date;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public State getState() {
        return state;
    }

    public String getLabel() {
        return label;
    }

    public String getDate() {
        return date;
    }

    public String getValue() {
        return value;
    }
}
