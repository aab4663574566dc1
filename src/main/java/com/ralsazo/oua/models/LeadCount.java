/*
 * Carries lead counts and potentials as four strings, plus a responseMessage, for one reply. With
 * no serialization annotations, a name-based mapper such as Gson fills each field only from a JSON
 * key spelled exactly like it.
 */
package com.ralsazo.oua.models;

public class LeadCount
{
    /**
     * Counts and potentials are text, so callers parse them before any arithmetic, and a
     * non-numeric value fails only at that parse.
     */
    private String ultratechleadCount;

    private String ultratechleadPotential;

    private String leadPotential;

    private String leadCount;

    private String responseMessage;

    public String getUltratechleadCount() {
        return ultratechleadCount;
    }

    public void setUltratechleadCount(String ultratechleadCount) {
        this.ultratechleadCount = ultratechleadCount;
    }

    public String getUltratechleadPotential() {
        return ultratechleadPotential;
    }

    public void setUltratechleadPotential(String ultratechleadPotential) {
        this.ultratechleadPotential = ultratechleadPotential;
    }

    public String getLeadPotential() {
        return leadPotential;
    }

    public void setLeadPotential(String leadPotential) {
        this.leadPotential = leadPotential;
    }

    public String getLeadCount() {
        return leadCount;
    }

    public void setLeadCount(String leadCount) {
        this.leadCount = leadCount;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * String concatenation prints unset fields as null, and the ClassPojo label does not name this
     * class.
     */
    @Override
    public String toString() {
        return "ClassPojo [ultratechleadCount = " + ultratechleadCount + ", ultratechleadPotential = " + ultratechleadPotential + ", leadPotential = " + leadPotential + ", leadCount = " + leadCount + ", responseMessage = " + responseMessage + "]";
    }
}
