/*
 * Plain holder for a request's number, placed date and category. Every field is a String with a
 * matching getter and setter, and the snake_case names carry no annotations.
 */
package com.ralsazo.oua.models;

public class RequestStatus {
    private String sr_number;
    private String placed_date;
    private String category;

    public String getSr_number() {
        return sr_number;
    }

    public void setSr_number(String sr_number) {
        this.sr_number = sr_number;
    }

    public String getPlaced_date() {
        return placed_date;
    }

    public void setPlaced_date(String placed_date) {
        this.placed_date = placed_date;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
