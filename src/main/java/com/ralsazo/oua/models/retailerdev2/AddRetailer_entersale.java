/*
 * Mutable row holder pairing a checked flag with three text values, a name, a code and a quantity
 * kept as text; nothing is validated or converted.
 */
package com.ralsazo.oua.models.retailerdev2;

public class AddRetailer_entersale {
    /**
     * False until setChecked is called.
     */
    private boolean isChecked;
    private String traderEnterSalename;
    private String tradertext_code;
    /**
     * Quantity stays a String, so parsing it to a number is left to callers.
     */
    private String editTextqty;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getTraderEnterSalename() {
        return traderEnterSalename;
    }

    public void setTraderEnterSalename(String traderEnterSalename) {
        this.traderEnterSalename = traderEnterSalename;
    }

    public String getTradertext_code() {
        return tradertext_code;
    }

    public void setTradertext_code(String tradertext_code) {
        this.tradertext_code = tradertext_code;
    }

    public String getEditTextqty() {
        return editTextqty;
    }

    public void setEditTextqty(String editTextqty) {
        this.editTextqty = editTextqty;
    }
}
