/*
 * Gson model for a reply listing RoleDetailList records under the key "list".
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetStaffRoleDetails {

    /**
     * Object type: a string message arrives as a String and a JSON object as a LinkedTreeMap, so
     * check with instanceof before casting.
     */
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    @SerializedName("list")
    @Expose
    private List<RoleDetailList> list = null;

    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<RoleDetailList> getList() {
        return list;
    }

    public void setList(List<RoleDetailList> list) {
        this.list = list;
    }

}
