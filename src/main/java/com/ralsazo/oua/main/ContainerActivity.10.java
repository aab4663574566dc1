package com.ralsazo.oua.main;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.MemberCodesAdapter;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.models.BPDPlaceOrderRequest;
import com.ralsazo.oua.models.MemberCodeBySapcodeResponse;
import com.ralsazo.oua.models.MemberCodeListItem;
import com.ralsazo.oua.retailerviews.RetailerHomeFragment;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContainerActivity extends BaseActivity implements MemberCodesAdapter.MemberCodeListener {

    private static final String TAG = ContainerActivity.class.getSimpleName();
    private AppSharedPreferences preferences;
    private Context mContext;

    public ViewPagerAdapters adapter;
    private boolean canWeShowMemberCodeDropDown = false;

    private View layout_member_code;

    private TextView txt_member_code_name;

    /**
     * Shows the member code header only when more than one member code is stored, so a user with a
     * single code never sees the selector. The label is "<type>-<sapcode>", e.g. type ZBPD with
     * sap code 1001 gives "BPD-1001".
     */
    private void setMemberCodeHeaderView() {
        if ((preferences != null && preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_dealer)) || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)) || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer))) && txt_member_code_name != null) {
            try {
                Object objMemCodeList = preferences.getObjectVal("pref_key_member_code_list", "", new MemberCodeBySapcodeResponse());
                if (objMemCodeList != null) {
                    MemberCodeBySapcodeResponse model = (MemberCodeBySapcodeResponse) objMemCodeList;

                    if (model != null) {
                        // With zero or one code the header is left untouched and
                        // canWeShowMemberCodeDropDown stays false.
                        if (model.getList() != null && model.getList().size() > 1) {
                            boolean wasMemberCodeSet = false;
                            String memType = "";
                            Object objMemCode = preferences.getObjectVal("pref_key_member_code", "", new MemberCodeListItem());
                            if (objMemCode != null) {
                                MemberCodeListItem code = (MemberCodeListItem) objMemCode;
                                if (code != null) {
                                    MyLog.showLogE(TAG, " selected meber getType=" + code.getType());
                                    if (!TextUtils.isEmpty(code.getMemberType())) {
                                        // Type codes other than ZGTR, ZBPD and ZUMN leave memType
                                        // empty, so the label becomes the sap code alone.
                                        if (code.getMemberType().equalsIgnoreCase("ZGTR"))
                                            memType = "Trade";
                                        else if (code.getMemberType().equalsIgnoreCase("ZBPD"))
                                            memType = "BPD";
                                        else if (code.getMemberType().equalsIgnoreCase("ZUMN"))
                                            memType = "RMC";
                                    }
                                    // A stored item counts as selected only when it has a
                                    // non-empty sap code. A stored item with only a type drops to
                                    // the first-entry fallback, which rebuilds memType from that
                                    // entry.
                                    if (!TextUtils.isEmpty(code.getMemberSapcode())) {
                                        MyLog.showLogE(TAG, " selected member code=" + code.getMemberSapcode());
                                        wasMemberCodeSet = true;
                                        if (TextUtils.isEmpty(memType)) {
                                            memType = code.getMemberSapcode();
                                        } else {
                                            memType = memType + "-" + code.getMemberSapcode();
                                        }
                                    }
                                }
                            }

                            // No stored member code: fall back to the first entry of the list
                            if (!wasMemberCodeSet) {
                                // The list holds more than one entry here, so index 0 exists. The
                                // fallback also stores this entry's sap code as the selected
                                // member, which getBpdProductCartCount then sends.
                                MemberCodeListItem code = (MemberCodeListItem) model.getList().get(0);
                                if (code != null) {
                                    MyLog.showLogE(TAG, " first meber getType=" + code.getType());
                                    if (!TextUtils.isEmpty(code.getMemberType())) {
                                        if (code.getMemberType().equalsIgnoreCase("ZGTR"))
                                            memType = "Trade";
                                        else if (code.getMemberType().equalsIgnoreCase("ZBPD"))
                                            memType = "BPD";
                                        else if (code.getMemberType().equalsIgnoreCase("ZUMN"))
                                            memType = "RMC";
                                    }
                                    if (!TextUtils.isEmpty(code.getMemberSapcode())) {
                                        MyLog.showLogE(TAG, " First Item of list=" + code.getMemberSapcode());
                                        if (TextUtils.isEmpty(memType)) {
                                            memType = code.getMemberSapcode();
                                        } else {
                                            memType = memType + "-" + code.getMemberSapcode();
                                        }
                                        if (preferences != null) {
                                            preferences.setSapCodeSelectedMemberType(code.getMemberSapcode());
                                        }
                                        Log.e("setSapCodeSelectedMemberType",
                                                preferences.getSapCodeSelectedMemberType(""));
                                    }
                                }
                            }
                            // Lets the dropdown open only after a header label has been written.
                            canWeShowMemberCodeDropDown = true;
                            if (layout_member_code != null) {
                                layout_member_code.setVisibility(View.VISIBLE);
                            }
                            txt_member_code_name.setText(memType);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void callNewInfluncerCount() {
        // For retailers, refresh the new influencer count on the home tab
        if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            RetailerHomeFragment tab2 = (RetailerHomeFragment) adapter.getItem(0);
            if (tab2 != null) {
                if (adapter != null)
                    tab2.getViewNewInfluncerCount();
            }
        }
    }


    private TextView tv_count_cart_item;

    private View layout_bpd_add_to_cart;

    private View relBadgeFavourites;

    private int cartCount = 0;

    /**
     * Fetches the cart count for the selected member code and stores it in preferences and the
     * badge. An empty member code is sent when none is stored.
     */
    public void getBpdProductCartCount() {
        if (AppConstants.isConnectionAlive(mContext)) {
            if (mContext == null) return;

            String memCode = "";
            if (preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                memCode = preferences.getSapCodeSelectedMemberType("");
            }

            RetrofitInterface userService = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<ResponseBody> call = userService.getBpdCartCount("Bearer " + preferences.getAccessToken(), memCode);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A body that is not JSON, or lacks "cartCount", leaves the previous count and
                    // badge as they were.
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("cartCount")) {
                                // Also updates the field, so the last count received survives the
                                // call.
                                cartCount = jsonObject.getInt("cartCount");
                                // Stops before touching preferences or views when the context has
                                // been cleared.
                                if (mContext == null) return;
                                preferences.setCartCount(cartCount);
                                Log.e("cartCount", cartCount + " ");
                                setBpdCartCount(cartCount);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            // With no connection the count is not refreshed and only a toast is shown.
            AppConstants.showToast(mContext, mContext.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * The cart view and the favourites badge are shown as alternatives: making one visible hides
     * the other.
     */
    public void showHideBPDAddToCartProductView(boolean toShow) {
        if (layout_bpd_add_to_cart != null) {
            if (toShow) {
                layout_bpd_add_to_cart.setVisibility(View.VISIBLE);
                relBadgeFavourites.setVisibility(View.GONE);
            } else {
                layout_bpd_add_to_cart.setVisibility(View.GONE);
                relBadgeFavourites.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Always switches to the cart view first. A count of zero or below leaves the badge text blank
     * instead of showing "0".
     */
    public void setBpdCartCount(int cartCount) {
        showHideBPDAddToCartProductView(true);
        if (tv_count_cart_item != null) {
            if (cartCount > 0) {
                tv_count_cart_item.setText(cartCount + "");
            } else {
                tv_count_cart_item.setText("");
            }
        }
    }

    BPDPlaceOrderRequest bpdPlaceOrderRequest;

    /**
     * The activity holds the pending place-order request so it can be read back after it is set
     * elsewhere.
     */
    public BPDPlaceOrderRequest getBpdPlaceOrderRequest() {
        return bpdPlaceOrderRequest;
    }

    public void setBpdPlaceOrderRequest(BPDPlaceOrderRequest request) {
        bpdPlaceOrderRequest = request;
    }

    /**
     * Returning false leaves menu item handling to the default processing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return false;
    }


    /**
     * Reads the published version from the store listing page on a background thread. The result
     * is null when the fetch or the lookup fails.
     */
    private class GetLatestVersionCode extends AsyncTask<String, String, String> {
        String newVersion = null;
        String oldVersion = null;

        @Override
        protected String doInBackground(String... params) {
            oldVersion = params[0];
            try {
                // The language parameter keeps the page in English, and the 30-second timeout
                // bounds how long the background thread can block.
                newVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select(".hAyfc .htlgb").get(7).ownText();
                return newVersion;
            } catch (Exception e) {

                // Any failure, including fewer than eight matching elements, returns whatever
                // newVersion already holds, which is null unless the lookup completed.
                return newVersion;
            }
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            if (newVersion != null) {
                oldVersion.equalsIgnoreCase(newVersion);
            }
        }
    }
}
