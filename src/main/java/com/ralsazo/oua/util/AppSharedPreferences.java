/*
 * Stores the app's session tokens, user profile, selected codes and feature flags in the default
 * SharedPreferences of the given context, one key per getter and setter pair. Most setters write
 * through one Editor made in the constructor, commit at once, and also copy the value into an
 * instance field. Every getter except getBpdCode ignores those fields and reads the store, so
 * separate instances see each other's saved values. Two methods turn MemberCodeBySapcodeResponse
 * or MemberCodeListItem objects into JSON strings with Gson and back. Many getters take as an
 * argument the value to return when the key was never written.
 */
package com.ralsazo.oua.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralsazo.oua.models.MemberCodeBySapcodeResponse;
import com.ralsazo.oua.models.MemberCodeListItem;

public class AppSharedPreferences {

    /**
     * Changing any key string leaves values saved under the old string unreachable through these
     * getters, because the store is looked up by exact name.
     */
    public static final String KEY_PREF_IS_STO_SELECTED = "pref_key_is_sto_selected";
    public static final String KEY_PREF_CURRENT_SELECTED_MEMBER_CODE = "pref_key_member_code";
    public static final String KEY_PREF_CURRENT_SELECTED_MEMBER_CODE_LIST = "pref_key_member_code_list";
    public static final String KEY_PREF_IS_FIREBASE_TOKEN_SENT = "pref_key_is_firebase_token_sent";
    public static final String KEY_PREF_LANGUAGE = "pref_key_language";
    public static final String KEY_PREF_LANGUAGE_FIRSTTIME_CHECK = "pref_key_language_firsttime_check";
    public static final String KEY_PREF_BANNER_DESC = "pref_key_banner_desc";
    public static final String KEY_PREF_DEVICE_ID = "pref_key_device_id";
    public static final String KEY_PREF_USER_SCOPE = "pref_key_user_scope";
    public static final String KEY_PREF_isScpi = "pref_key_isScpi";
    public static final String KEY_PREF_isBPD = "pref_key_isBPD";
    public static final String KEY_PREF_isRmc = "pref_key_isRmc";
    public static final String KEY_PREF_IsSto = "pref_key_isSto";
    public static final String KEY_PREF_IsReverseParchi = "pref_key_isReverseParchi";
    public static final String KEY_PREF_IsParchi = "pref_key_isParchi";
    public static final String KEY_PREF_SAPCODE_ACCORDING_SELCTED_MEMBER_TYPE = "pref_key_sapcode_selcted_member_type";

    /**
     * Private keys; many values further down use inline literal keys instead, and each getter must
     * use exactly the same literal as its setter.
     */
    private static final String EDIT_DRAFT_KEY = "editDraft";
    private static final String CART_COUNT_KEY = "cartCount";
    private static final String ORDER_REFERENCE_KEY = "orderRefNo";
    private static final String KEY_FIRST_LOGIN = "KEY_FIRST_LOGIN";
    private static final String CUSTOMER_CODE_KEY = "customer_code";
    private static final String PRODUCT_CATEGORY_KEY = "product_category";
    private static final String DEALER_CODE_KEY = "dealerCode";
    private static final String SHIPTO_CODE_KEY = "shipToCode";
    private static final String MEMBER_CODE_KEY = "memberCode";

    /**
     * One Editor per instance, reused by nearly every setter; puts stay pending on it until the
     * next commit or apply, which is why each setter that uses it ends with one.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * These fields only keep the last value passed to a setter on this instance; the getters
     * return what is in the store instead.
     */
    String fingerPrintFlag, pinLock, productCategory, locationCode, deviceToken, sapCode, shipToCode, dealerCode, memberCode,
            plant, depoId, regionId, ubsFlag, imeiNo, deviceId, patternLock, mobileNo, bannerDesc,
            refreshToken, firstName, lastName, email, userRole, userName, accessToken, companyName, productSubCategory, zoneId, customerCode, userScope, languageCode;

    /**
     * Setters that take a Boolean unbox it for putBoolean, so passing null throws
     * NullPointerException; only isBetween catches that.
     */
    Boolean isFinger, isEnable, isBetween, isADDealer, isRetailerSales, isParent;

    boolean mFirstTimeLanguage;

    int cartCount = 0;

    boolean isScpi = false;
    boolean isRmc = false;
    boolean isBPD = false;
    boolean isReverseParchi = false;
    boolean isParchi = false;
    boolean isSto = false;
    boolean isFirebaseTokenSent = false;
    boolean isStoSelected = false;
    // Held in memory only, not persisted
    String bpdCode;

    /**
     * Returns null on a new instance until setBpdCode is called on that same instance.
     */
    public String getBpdCode() {
        return bpdCode;
    }

    public void setBpdCode(String bpdCode) {
        this.bpdCode = bpdCode;
    }


    String sapCodeMemberType = "";

    String orderRefNo = "";

    public void setOrderRefNo(String ref){
        orderRefNo = ref;
        editor.putString(ORDER_REFERENCE_KEY, ref);
        editor.commit();
    }

    public String getOrderRefNo(){
        // Gives an empty string, not null, when no reference has been saved.
        return preferences.getString(ORDER_REFERENCE_KEY, "");
    }

    Boolean isVeefin = false;

    boolean isEditDraft = false;

    /**
     * The default preferences file is shared by the whole app, so instances built from different
     * contexts read and write the same values.
     */
    public AppSharedPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    public void setCartCount(int count) {
        this.cartCount = count;
        editor.putInt(CART_COUNT_KEY, cartCount);
        editor.commit();
    }

    public int getCartCount() {
        // Returns 0 when no count has been saved.
        return preferences.getInt(CART_COUNT_KEY, 0);
    }
    public void setCustomerCode(String customerCode) {
        // Uses a fresh editor and apply, so the disk write runs in the background and puts still
        // pending on the shared editor are not flushed; getCustomerCode sees the new value at once
        // because apply updates the in-memory copy first.
        preferences.edit().putString(CUSTOMER_CODE_KEY, customerCode).apply();
    }

    public String getCustomerCode() {
        return preferences.getString(CUSTOMER_CODE_KEY, "");
    }

    public String getProductCategory() {
        // Returns null when unset, whereas the name getters return an empty string.
        return preferences.getString("productCategory", null);
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
        // Stored under the literal key productCategory; getProductCategory reads the same literal.
        editor.putString("productCategory", productCategory);
        editor.commit();
    }

    public String getProductSubCategory() {
        return preferences.getString("productSubCategory", null);
    }

    public void setProductSubCategory(String productSubCategory) {
        this.productSubCategory = productSubCategory;
        editor.putString("productSubCategory", productSubCategory);
        editor.commit();
    }

    public String getLocationCode() {
        // Returns null until a location code has been saved.
        return preferences.getString("locationCode", null);
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
        editor.putString("locationCode", locationCode);
        editor.commit();
    }

    public String getMemberCode() {
        // Returns null when no member code has been saved.
        return preferences.getString(MEMBER_CODE_KEY, null);
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
        editor.putString(MEMBER_CODE_KEY, memberCode);
        editor.apply();
        editor.commit();
    }

    public String getDeviceToken() {
        return preferences.getString("deviceToken", null);
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        editor.putString("deviceToken", deviceToken);
        editor.commit();
    }

    public String getFirstName() {
        // Empty string when unset, so callers can concatenate names without a null check.
        return preferences.getString("firstName", "");
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        editor.putString("firstName", firstName);
        editor.commit();
    }

    public String getLastName() {
        return preferences.getString("lastName", "");
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        editor.putString("lastName", lastName);
        editor.commit();
    }

    public String getEmail() {
        return preferences.getString("email", null);
    }

    public void setEmail(String email) {
        this.email = email;
        editor.putString("email", email);
        editor.commit();
    }

    public String getSapCode() {
        // Returns null until setSapCode has run; compare getSapCodeSelectedMemberType, which lets
        // the caller pick the fallback.
        return preferences.getString("sapCode", null);
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
        editor.putString("sapCode", sapCode);
        editor.commit();
    }

    public String getShipToCode() {
        return preferences.getString(SHIPTO_CODE_KEY, null);
    }

    public void setShipToCode(String shipToCode) {
        this.shipToCode = shipToCode;
        editor.putString(SHIPTO_CODE_KEY, shipToCode);
        editor.apply();
        editor.commit();
    }

    public String getDealerCode() {
        return preferences.getString(DEALER_CODE_KEY, null);
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
        editor.putString(DEALER_CODE_KEY, dealerCode);
        editor.apply();
        editor.commit();
    }

    public String getPlant() {
        return preferences.getString("plant", null);
    }

    public void setPlant(String plant) {
        this.plant = plant;
        editor.putString("plant", plant);
        editor.commit();
    }

    public String getUserRole() {
        return preferences.getString("userRole", null);
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
        editor.putString("userRole", userRole);
        editor.commit();
    }

    public String getUserScope() {
        // Uses the public KEY_PREF_USER_SCOPE constant rather than a literal key.
        return preferences.getString(KEY_PREF_USER_SCOPE, null);
    }

    public void setUserScope(String userScope) {
        this.userScope = userScope;
        editor.putString(KEY_PREF_USER_SCOPE, userScope);
        editor.commit();
    }

    public String getUserName() {
        return preferences.getString("userName", null);
    }

    public void setUserName(String userName) {
        this.userName = userName;
        editor.putString("userName", userName);
        editor.commit();
    }

    public String getAccessToken() {
        // Returns null when no token has been saved, so callers can test for a missing login.
        return preferences.getString("accessToken", null);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        editor.putString("accessToken", accessToken);
        editor.commit();
    }

    public String getRefreshToken() {
        return preferences.getString("refreshToken", null);
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        editor.putString("refreshToken", refreshToken);
        editor.commit();
    }

    public String getUbsFlag() {
        return preferences.getString("ubsFlag", null);
    }

    public void setUbsFlag(String ubsFlag) {
        this.ubsFlag = ubsFlag;
        editor.putString("ubsFlag", ubsFlag);
        editor.commit();
    }

    public void setProfileImage(String profileImage) {
        editor.putString("profileImage", profileImage);
        editor.commit();
    }

    public String getProfileImage() {
        return preferences.getString("profileImage", null);
    }

    public String getDepoId() {
        return preferences.getString("depoId", null);
    }

    public void setDepoId(String depoId) {
        this.depoId = depoId;
        editor.putString("depoId", depoId);
        editor.commit();
    }

    public String getRegionId() {
        return preferences.getString("regionId", null);
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
        editor.putString("regionId", regionId);
        editor.commit();
    }

    public String getZoneId() {
        return preferences.getString("zoneId", null);
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
        editor.putString("zoneId", zoneId);
        editor.commit();
    }

    public String getimeiNo() {
        return preferences.getString("imeiNo", null);
    }

    public void setimeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
        editor.putString("imeiNo", imeiNo);
        editor.commit();
    }

    public String getDeviceID() {
        // Stored under the literal key deviceid, which is a different key from the
        // KEY_PREF_DEVICE_ID constant.
        return preferences.getString("deviceid", null);
    }

    public void setDeviceID(String deviceid) {
        this.deviceId = deviceid;
        editor.putString("deviceid", deviceid);
        editor.commit();
    }

    public Boolean getIsVeefin() {
        // False when never saved.
        return preferences.getBoolean("isVeefin", false);
    }

    public void setIsVeefin(Boolean isVeefin) {
        this.isVeefin = isVeefin;
        editor.putBoolean("isVeefin", isVeefin);
        editor.commit();
    }

    public boolean getIsEditDraft() {
        return preferences.getBoolean(EDIT_DRAFT_KEY, false);
    }

    public void setIsEditDraft(Boolean isEditDraft) {
        this.isEditDraft = isEditDraft;
        editor.putBoolean(EDIT_DRAFT_KEY, isEditDraft);
        editor.commit();
    }

    public void setisADDealer(Boolean isADDealer) {
        this.isADDealer = isADDealer;
        editor.putBoolean("isADDealer", isADDealer);
        editor.commit();
    }

    public Boolean getisADDealer() {
        // Defaults to true when never saved, as do getIsRetailerSales, getFingerPrint and
        // getisLockEnable; the other boolean getters without an argument default to false.
        return preferences.getBoolean("isADDealer", true);
    }

    public void setIsRetailerSales(Boolean IsRetailerSales) {
        this.isRetailerSales = IsRetailerSales;
        editor.putBoolean("isRetailerSales", IsRetailerSales);
        editor.commit();
    }

    public Boolean getIsRetailerSales() {
        return preferences.getBoolean("isRetailerSales", true);
    }

    public void setisParent(Boolean isParent) {
        this.isParent = isParent;
        editor.putBoolean("isParent", isParent);
        editor.commit();
    }

    public Boolean getisParent() {
        return preferences.getBoolean("isParent", false);
    }

    public String getFingerPrintFlag() {
        return preferences.getString("fingerPrintFlag", "");
    }

    public void setFingerPrintFlag(String fingerPrintFlag) {
        this.fingerPrintFlag = fingerPrintFlag;
        editor.putString("fingerPrintFlag", fingerPrintFlag);
        editor.commit();
    }

    public void setFingerPrint(Boolean isFinger) {
        this.isFinger = isFinger;
        editor.putBoolean("fingerPrint", isFinger);
        editor.commit();
    }

    public Boolean getFingerPrint() {
        return preferences.getBoolean("fingerPrint", true);
    }

    /**
     * Despite its name this is a setter; it writes the LockEnable key that getisLockEnable reads.
     */
    public void isLockEnable(Boolean isEnable) {
        this.isEnable = isEnable;
        editor.putBoolean("LockEnable", isEnable);
        editor.commit();
    }

    public Boolean getisLockEnable() {
        return preferences.getBoolean("LockEnable", true);
    }

    /**
     * Also a setter despite its name; getisBetween reads the stored value, false if never set.
     */
    public void isBetween(Boolean isBetween) {
        // A null argument throws when unboxed; the catch logs it and nothing is committed, though
        // the field has already been set to null.
        try {
            this.isBetween = isBetween;
            editor.putBoolean("isBetween", isBetween);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Boolean getisBetween() {
        return preferences.getBoolean("isBetween", false);
    }

    public String getPinLock() {
        // Empty string when no PIN has been saved, so an empty result means none is set.
        return preferences.getString("pinLock", "");
    }

    public void setPinLock(String pinLock) {
        this.pinLock = pinLock;
        editor.putString("pinLock", pinLock);
        editor.commit();
    }

    public String getPatternLock() {
        return preferences.getString("patternLock", "");
    }

    public void setPatternLock(String patternLock) {
        this.patternLock = patternLock;
        editor.putString("patternLock", patternLock);
        editor.commit();
    }

    public String getmobileNo() {
        return preferences.getString("mobileNo", "");
    }

    public void setmobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        editor.putString("mobileNo", mobileNo);
        editor.commit();
    }

    public String getCompanyName(){
        return preferences.getString("companyName","");
    }

    public void setCompanyName(String name){
        this.companyName = name;
        editor.putString("companyName",name);
        editor.commit();
    }

    public String getLanguageCode(String key) {
      // The argument is the fallback when nothing is stored; if the stored value or that fallback
      // is null or empty, "en" is returned, e.g. nothing stored with "hi" gives "hi", and nothing
      // stored with "" gives "en".
      String  languageCode = preferences.getString(KEY_PREF_LANGUAGE, key);
        if(!TextUtils.isEmpty(languageCode)){
            return languageCode;
        } else {
            return "en";
        }
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
        editor.putString(KEY_PREF_LANGUAGE, languageCode);
        editor.commit();
    }

    public boolean getFirstTimeLanguage(boolean key) {
        // Returns the argument when this flag has never been written.
        return preferences.getBoolean(KEY_PREF_LANGUAGE_FIRSTTIME_CHECK, key);
    }

    public void setFirstTimeLanguage(boolean isFirstTime) {
        this.mFirstTimeLanguage = isFirstTime;
        editor.putBoolean(KEY_PREF_LANGUAGE_FIRSTTIME_CHECK, isFirstTime);
        editor.commit();
    }

    public void setBannerDesc(String bannerDesc) {
        this.bannerDesc = bannerDesc;
        editor.putString(KEY_PREF_BANNER_DESC, bannerDesc);
        editor.commit();
    }

    public String getBannerDesc() {
        // Empty string when no banner text has been saved.
        return preferences.getString(KEY_PREF_BANNER_DESC, "");
    }

    /**
     * The argument is returned when the key has never been written; getisReverseParchi, getParchi,
     * getSto, getisRmc and getisBPD work the same way.
     */
    public boolean getisScpi(boolean key) {
        return preferences.getBoolean(KEY_PREF_isScpi, key);
    }

    public void setisScpi(boolean isScpi) {
        this.isScpi = isScpi;
        editor.putBoolean(KEY_PREF_isScpi, isScpi);
        editor.commit();
    }

    public boolean getisReverseParchi(boolean key) {
        return preferences.getBoolean(KEY_PREF_IsReverseParchi, key);
    }

    public void setisReverseParchi(boolean isReverseParchi) {
        this.isReverseParchi = isReverseParchi;
        editor.putBoolean(KEY_PREF_IsReverseParchi, isReverseParchi);
        editor.commit();
    }

    public boolean getParchi(boolean key) {
        return preferences.getBoolean(KEY_PREF_IsParchi, key);
    }

    public void setParchi(boolean Parchi) {
        this.isParchi = Parchi;
        editor.putBoolean(KEY_PREF_IsParchi, Parchi);
        editor.commit();
    }

    public boolean getSto(boolean key) {
        return preferences.getBoolean(KEY_PREF_IsSto,key);
    }

    public void setSto(boolean Sto) {
        this.isSto = Sto;
        editor.putBoolean(KEY_PREF_IsSto, Sto);
        editor.commit();
    }

    public boolean getisRmc(boolean key) {
        return preferences.getBoolean(KEY_PREF_isRmc, key);
    }

    public void setisRmc(boolean isRmc) {
        this.isRmc = isRmc;
        editor.putBoolean(KEY_PREF_isRmc, isRmc);
        editor.commit();
    }

    public boolean getisBPD(boolean key) {
        return preferences.getBoolean(KEY_PREF_isBPD, key);
    }

    public void setisBPD(boolean isBPD) {
        this.isBPD = isBPD;
        editor.putBoolean(KEY_PREF_isBPD, isBPD);
        editor.commit();
    }

    /**
     * Reads the JSON string under key, with defVal as the fallback, and parses it into the class
     * matching obj; obj only selects the type by instanceof, so pass an instance such as a new
     * MemberCodeListItem. A null obj or any other type returns null.
     */
    public Object getObjectVal(String key, String defVal, Object obj) {

        Object responseObject = null;
        try {
            // With a null defVal and no stored value, data is null and Gson returns null rather
            // than throwing.
            String data = preferences.getString(key, defVal);
            Gson gson = new Gson();
            if (obj instanceof MemberCodeBySapcodeResponse) {
                responseObject = gson.fromJson(data, MemberCodeBySapcodeResponse.class);
            } else if(obj instanceof MemberCodeListItem){
                responseObject  = gson.fromJson(data, MemberCodeListItem.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Serializes the object to JSON with Gson and commits it under the caller's key; pair it with
     * getObjectVal using the same key and type.
     */
    public void setObjectValue(String key, Object object) {
        try {
            Gson gson = new Gson();
            String ls_data = "";

            // A null object or any type other than the two handled stores an empty string, which
            // Gson later parses as null in getObjectVal.
            if (object != null) {
                if (object instanceof MemberCodeBySapcodeResponse) {
                    ls_data = gson.toJson((MemberCodeBySapcodeResponse) object);
                } else if(object instanceof MemberCodeListItem){
                    ls_data = gson.toJson((MemberCodeListItem)object);
                }
            }
            editor.putString(key, ls_data);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSapCodeSelectedMemberType(String key) {
        // The argument is returned when no SAP code for the selected member type has been stored.
        return preferences.getString(KEY_PREF_SAPCODE_ACCORDING_SELCTED_MEMBER_TYPE, key);
    }

    public void setSapCodeSelectedMemberType(String key) {
        this.sapCodeMemberType = key;
        editor.putString(KEY_PREF_SAPCODE_ACCORDING_SELCTED_MEMBER_TYPE, this.sapCodeMemberType);
        editor.commit();
    }


    public boolean isFirebasetokenSent(boolean key) {
        // The argument is returned when the token-sent flag has never been written.
        return preferences.getBoolean(KEY_PREF_IS_FIREBASE_TOKEN_SENT, key);
    }

    public void setFirebasetokenSent(boolean isSend) {
        this.isFirebaseTokenSent = isSend;
        editor.putBoolean(KEY_PREF_IS_FIREBASE_TOKEN_SENT, this.isFirebaseTokenSent);
        editor.commit();
    }

    public boolean isStoSelected(boolean value) {
        // The argument is returned when no selection has been saved.
        return preferences.getBoolean(KEY_PREF_IS_STO_SELECTED, value);
    }

    public void setStoSelected(boolean value) {
        this.isStoSelected = value;
        editor.putBoolean(KEY_PREF_IS_STO_SELECTED, this.isStoSelected);
        editor.commit();
    }

    public void setFirstLogin(boolean value) {
        // Written with apply on the shared editor, so the disk write is asynchronous while later
        // reads in this process already see it.
        editor.putBoolean(KEY_FIRST_LOGIN, value);
        editor.apply();
    }

    public boolean isFirstLogin() {
        // True when never saved, so a fresh install counts as a first login until
        // setFirstLogin(false) is called.
        return preferences.getBoolean(KEY_FIRST_LOGIN, true);
    }
}
