package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralsazo.oua.models.GetDriverList;
import java.util.List;

public class ResponseBpdGetDriverOnboarding {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("list")
    @Expose
    private List<GetDriverList> list;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<GetDriverList> getList() {
        return list;
    }
}
