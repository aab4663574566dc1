package com.ralsazo.oua.components;

/**
 * One entry of a VerticalStepView: a title (may hold simple HTML such as font colours), whether
 * it is done, and two optional lines of detail shown under the title (empty strings are not
 * shown).
 */
public class Step {

    public enum State {
        COMPLETED,
        NOT_COMPLETED
    }

    private final String name;
    private final State state;
    private final String date;
    private final String detail;

    public Step(String name, State state, String date, String detail) {
        this.name = name;
        this.state = state;
        this.date = date;
        this.detail = detail;
    }

    public String getName() {
        return name;
    }

    public State getState() {
        return state;
    }

    public String getDate() {
        return date;
    }

    public String getDetail() {
        return detail;
    }
}
