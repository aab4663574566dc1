package com.ralsazo.oua.models.multiretailerdev;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V2EndUserResponseModel {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("endUsersList")
    @Expose
    private List<EndUsersList> endUsersList;

    /**
     * One end-user choice: its id and the description shown on the radio button.
     */
    public static class EndUsersList {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("descriptions")
        @Expose
        private String descriptions;

        public String getId() {
            return id;
        }

        public String getDescriptions() {
            return descriptions;
        }
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<EndUsersList> getEndUsersList() {
        return endUsersList;
    }
}
