package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Audience and location identifiers are strings as received, with the CMS entries nested below
 * them.
 */
public class ContentDetails {

    @SerializedName("audienceId")
    @Expose
    private String audienceId;

    @SerializedName("audienceCategorySubcategoryId")
    @Expose
    private String audienceCategorySubcategoryId;

    @SerializedName("zoneId")
    @Expose
    private String zoneId;

    @SerializedName("regionId")
    @Expose
    private String regionId;

    @SerializedName("depoId")
    @Expose
    private String depoId;

    /**
     * Null when "cmsDetailsVO" is missing. The getter returns the held list itself, so changes
     * made through it alter this object.
     */
    @SerializedName("cmsDetailsVO")
    @Expose
    private List<CmsDetails> cmsDetailsVO;

    public String getAudienceId() {
        return audienceId;
    }

    public String getAudienceCategorySubcategoryId() {
        return audienceCategorySubcategoryId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getDepoId() {
        return depoId;
    }

    public List<CmsDetails> getCmsDetailsVO() {
        return cmsDetailsVO;
    }
}
