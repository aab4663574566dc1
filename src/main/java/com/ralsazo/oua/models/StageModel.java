/*
 * Holds a stage flag, a serial number, a stage name and a response message, with plain accessors.
 */
package com.ralsazo.oua.models;

public class StageModel {
    private boolean isStage;
    private String responseMessage;
    private String srno;
    private String stage;

    /**
     * Prints three of the four fields; the isStage flag is left out, so two instances differing
     * only in that flag print the same.
     */
    public String toString() {
        return "StageModel{responseMessage='" + this.responseMessage + '\'' + ", srno='" + this.srno + '\'' + ", stage='" + this.stage + '\'' + '}';
    }

    public boolean isStage() {
        return this.isStage;
    }

    /**
     * The setter name keeps a lower-case i after set, while the getter is isStage; both touch the
     * same boolean, which defaults to false.
     */
    public void setisStage(boolean isStage) {
        this.isStage = isStage;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getSrno() {
        return this.srno;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public String getStage() {
        return this.stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
