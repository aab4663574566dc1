package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealerStaff {

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("userName")
    @Expose
    private String userName;

    @SerializedName("role")
    @Expose
    private String role;

    /**
     * Primitive boolean that is false when the key is absent.
     */
    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUserName() {
        return userName;
    }

    public String getRole() {
        return role;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Changes only this object; sending the new value to the server is up to the caller.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
