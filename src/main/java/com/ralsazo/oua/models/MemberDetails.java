package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Member row read by Gson. Both dob and age arrive as strings, so no date or number parsing
 * happens here.
 */
public class MemberDetails {

    @SerializedName("memberName")
    @Expose
    private String memberName;

    @SerializedName("relation")
    @Expose
    private String relation;

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("age")
    @Expose
    private String age;

    public String getMemberName() {
        return memberName;
    }

    public String getRelation() {
        return relation;
    }

    public String getDob() {
        return dob;
    }

    public String getAge() {
        return age;
    }
}
