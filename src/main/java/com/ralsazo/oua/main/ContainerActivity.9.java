package com.ralsazo.oua.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ToggleButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.MemberCodesAdapter;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.models.MemberCodeBySapcodeResponse;
import com.ralsazo.oua.models.MemberCodeListItem;
import com.ralsazo.oua.retailerviews.RetailerOrderFragmentTab;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.FragmentFinanceTab;
import com.ralsazo.oua.views.GroupedbarChartFragment;
import com.ralsazo.oua.views.MoreDashboardContainerFragment;
import com.ralsazo.oua.views.OrderContainerFragment;
import com.ralsazo.oua.views.OrderFragmentTab;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the tabbed main screen and the member-code picker. Choosing a code stores it and, in most
 * cases, restarts the app to apply it.
 */
public class ContainerActivity extends BaseActivity implements MemberCodesAdapter.MemberCodeListener {

    private static final String TAG = ContainerActivity.class.getSimpleName();

    public ViewPagerAdapters adapter;
    public TabLayout tabLayout;
    public ToggleButton toglTabOrders;

    private View layout_member_code;

    /**
     * Starts false, so the member-code header stays hidden until this flag is set.
     */
    private boolean canWeShowMemberCodeDropDown = false;

    private List<MemberCodeListItem> memberCodeList = new ArrayList<MemberCodeListItem>();

    private Context mContext;
    private AppSharedPreferences preferences ;
    private MemberCodeBySapcodeResponse memberCodeBySapcodeResponseDecrpt;

    private BottomSheetDialog dialogMemberCodes;

    @Override
    public void OnMemberCodeSelected(Object object) {
        // The loader is shown even when object is null and is not hidden in this method.
        AppConstants.showLoader(this);
        if (object != null) {
            MemberCodeListItem memberCodeListItem = (MemberCodeListItem) object;
            MyLog.showLogE(TAG, "OnMemberCodeSelected=" + memberCodeListItem.getMemberSapcode());
            if (memberCodeListItem != null && !TextUtils.isEmpty(memberCodeListItem.getMemberSapcode())) {
                if (preferences == null) {
                    preferences = new AppSharedPreferences(this);
                }
                Log.e("sapcode----conatineractivity before",memberCodeListItem.getMemberSapcode());
                preferences.setMemberCode(memberCodeListItem.getMemberSapcode());
                // Type "D" maps to role_del and "R" to role_ret. Any other type leaves the stored
                // role unchanged.
                if(memberCodeListItem.getType().equalsIgnoreCase("D")){
                    preferences.setUserRole("role_del");
                }else if(memberCodeListItem.getType().equalsIgnoreCase("R")){
                    preferences.setUserRole("role_ret");
                }
                Log.e("sapcode----conatineractivity",preferences.getMemberCode());

                if (memberCodeListItem.getMemberType().equalsIgnoreCase("ZBPD")) {
                    if(tabLayout !=null && tabLayout.getSelectedTabPosition() == 3) {
                        // checkFetaureAvialbleOrNot() always returns false, so this never returns
                        // early. Its only effect is swapping the order container content before
                        // the rest of the selection runs.
                        if(checkFetaureAvialbleOrNot()) return;
                    }
                }
                // Saved before the restart so the relaunched app reads the newly chosen member
                // code.
                preferences.setObjectValue("pref_key_member_code", memberCodeListItem);

                // ZGTR overwrites the main SAP code, which getMemberCodes later sends as sapCode.
                // Every other member type updates only the selected-member SAP code.
                if (memberCodeListItem.getMemberType().equalsIgnoreCase("ZGTR")) {
                    preferences.setSapCode(memberCodeListItem.getMemberSapcode());
                } else if (memberCodeListItem.getMemberType().equalsIgnoreCase("ZUMN")) {
                    preferences.setSapCodeSelectedMemberType(memberCodeListItem.getMemberSapcode());
                } else {
                    preferences.setSapCodeSelectedMemberType(memberCodeListItem.getMemberSapcode());
                }
                setMemberCodeHeaderView();

                if (tabLayout != null) {
                    int tabPosition = tabLayout.getSelectedTabPosition();
                    // Only positions 0, 2, 3 and 4 get tab-specific handling. Any other position
                    // goes straight to the restart.
                    switch (tabPosition) {

                        case 0:

                            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                                if (toglTabOrders != null) {
                                    toglTabOrders.performClick();
                                }
                                if (tabLayout != null) {
                                    TabLayout.Tab tabInboxList = tabLayout.getTabAt(0);
                                    tabInboxList.select();
                                }
                            } else if (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer))) {

                                if (toglTabOrders != null) {
                                    toglTabOrders.performClick();
                                }

                                if (tabLayout != null) {
                                    TabLayout.Tab tabInboxList = tabLayout.getTabAt(0);
                                    tabInboxList.select();
                                }


                            }
                            break;

                        case 2:

                            // The catch also covers a failed cast of page 2 and a null
                            // toglTabOrders, since neither is null-checked in this case.
                            try {
                                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                                    // Page 2 is expected to be the order container. The role
                                    // decides whether the dealer or retailer order tabs are shown
                                    // in it.
                                    OrderContainerFragment fragmentOrderContainerTab = ((OrderContainerFragment) adapter.getItem(2));
                                    toglTabOrders.performClick();
                                    if (fragmentOrderContainerTab != null) {
                                        FragmentManager fragmentManager = fragmentOrderContainerTab.getParentFragmentManager();
                                        if (fragmentManager != null) {
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            if (fragmentTransaction != null) {
                                                fragmentTransaction.replace(R.id_2.frameOrderContainer, OrderFragmentTab.getInstance("0"), "FRAGMENT_ORDER_TABS");
                                                fragmentTransaction.commit();
                                            }
                                        }
                                    }
                                } else if (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer))) {
                                    OrderContainerFragment fragmentOrderContainerTab = ((OrderContainerFragment) adapter.getItem(2));

                                    toglTabOrders.performClick();

                                    if (fragmentOrderContainerTab != null) {
                                        FragmentManager fragmentManager = fragmentOrderContainerTab.getParentFragmentManager();
                                        if (fragmentManager != null) {
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            if (fragmentTransaction != null) {
                                                fragmentTransaction.replace(R.id_2.frameOrderContainer, RetailerOrderFragmentTab.getInstance("0"), "FRAGMENT_ORDER_TABS");
                                                fragmentTransaction.commit();
                                            }
                                        }
                                    }

                                }
                            } catch (Exception ex) {
                                MyLog.showLogE("error", ex.getMessage());
                            }

                            break;

                        case 3:

                            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                                if (toglTabOrders != null) {
                                    toglTabOrders.performClick();
                                }
                                if (tabLayout != null) {
                                    TabLayout.Tab tabInboxList = tabLayout.getTabAt(3);
                                    tabInboxList.select();
                                }
                            }
                            break;

                        case 4:

                            try {
                                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                                    // Checks the page count before getItem(4), so adapters with
                                    // fewer pages skip the finance jump.
                                    if (adapter != null && adapter.getCount() > 4) {
                                        MoreDashboardContainerFragment moreDashboardContainerFragment = ((MoreDashboardContainerFragment) adapter.getItem(4));
                                        Fragment existingFragmentDashboard = moreDashboardContainerFragment.getParentFragmentManager().findFragmentById(R.id_2.frameDashboardContainer);
                                        if (existingFragmentDashboard != null) {
                                            // A fragment of another type in the dashboard frame
                                            // throws ClassCastException here, which the catch
                                            // below logs.
                                            FragmentFinanceTab fragmentFinanceTab = (FragmentFinanceTab) existingFragmentDashboard;
                                            if (fragmentFinanceTab != null) {
                                                MyLog.showLogE(TAG, "fragmentFinanceTab found");
                                                moreDashboardContainerFragment.jumpToFragment("FINANCE");
                                            }
                                        }
                                    }

                                }

                            } catch (Exception ex) {
                                MyLog.showLogE("error", ex.getMessage());
                            }

                            break;

                        default:
                            break;
                    }
                    // Reached for every tab position, including ones the switch ignores, so
                    // choosing a code with the tab bar present always restarts the app.
                    restrtapp();

                }

            }
        }
        // Reached only when no restart happened, for example a null selection, an empty SAP code,
        // or no tab layout.
        if (dialogMemberCodes != null)
            dialogMemberCodes.dismiss();
    }

    // Restarts the app from its launch activity
    public void restrtapp() {
        Context context = getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName = intent.getComponent();
        // Builds an intent that clears the task and relaunches the launch activity as its root, so
        // the app restarts with the newly saved member-code preferences.
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        // Ends the process right after the restart intent is started. Nothing after restrtapp() in
        // OnMemberCodeSelected runs, including the dialog dismiss at the end.
        Runtime.getRuntime().exit(0);
    }

    // Called when a ZBPD member code is picked on tab 3; always returns false
    private boolean checkFetaureAvialbleOrNot() {
        // Only dealer and BPD roles swap page 4 to the grouped bar chart, and only when that page
        // is an OrderContainerFragment.
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
            Fragment fragment = adapter.getItem(4);
            if (fragment instanceof OrderContainerFragment) {
                OrderContainerFragment fragmentOrderContainerTab = (OrderContainerFragment) fragment;
                if (fragmentOrderContainerTab != null) {
                    FragmentManager fragmentManager = fragmentOrderContainerTab.getParentFragmentManager();
                    if (fragmentManager != null) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id_2.frameOrderContainer, GroupedbarChartFragment.getInstance("0"), "FRAGMENT_ORDER_TABS");
                        fragmentTransaction.commit();
                        return false;
                    }
                }
            } else {
                // Handle the case where the fragment is not of the expected type
                Log.e("FeatureCheck", "Fragment at index 4 is not an OrderContainerFragment.");
            }
        }
        return false;
    }

    /**
     * Fetches the user's member codes, decrypts each field into new items, auto-selects one when
     * the rules below allow it, and stores the list. Set isOpenMemberCodeList to also show the
     * picker.
     */
    private void getMemberCodes(boolean isOpenMemberCodeList) {
        // Roles other than dealer, BPD or retailer make no request. With no connection it also
        // returns silently.
        if (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_dealer))
                || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))
                || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer))) {
            try {
                if (AppConstants.isConnectionAlive(mContext)) {

                    RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

                    Map<String, String> map = new HashMap<>();
                    String sapcode = preferences.getSapCode();
                    String userrole = preferences.getUserScope();
                    String mobileno = preferences.getmobileNo();

                    // All three request fields are encrypted with the same key that is used below
                    // to decrypt the response fields.
                    map.put("sapCode", AESEncryption.encryptData(sapcode, "YOUR_AES_KEY_HEX"));
                    map.put("userRole", AESEncryption.encryptData(userrole, "YOUR_AES_KEY_HEX"));
                    map.put("mobileNo", AESEncryption.encryptData(mobileno, "YOUR_AES_KEY_HEX"));

                    retrofitInterface.getMemberCodeBySapcodeNew("Bearer " + preferences.getAccessToken(), map).enqueue(new Callback<MemberCodeBySapcodeResponse>() {
                        @Override
                        public void onResponse(Call<MemberCodeBySapcodeResponse> call, Response<MemberCodeBySapcodeResponse> response) {

                            // Any non-200 status, or an empty body, leaves the stored preferences
                            // unchanged.
                            if (response.code() == 200 && response.body() != null) {
                                try {
                                    MemberCodeBySapcodeResponse memberCodeBySapcodeResponse = response.body();
                                    // An empty list also changes nothing. The previously stored
                                    // codes and the header stay as they were.
                                    if (preferences != null && memberCodeBySapcodeResponse != null && memberCodeBySapcodeResponse.getList() != null && memberCodeBySapcodeResponse.getList().size() > 0) {

                                        List<MemberCodeListItem> list = new ArrayList<>();
                                        for (MemberCodeListItem memberCodeListItem : memberCodeBySapcodeResponse.getList()) {

                                            // Each entry is rebuilt as a fresh item holding
                                            // decrypted values. Fields that are empty in the
                                            // response stay unset on the copy.
                                            MemberCodeListItem memberCodeListItems = new MemberCodeListItem();

                                            // Null entries are dropped, so the list can be shorter
                                            // than the response.
                                            if (memberCodeListItem != null) {
                                                if (!TextUtils.isEmpty(memberCodeListItem.getMemberSapcode())) {
                                                    String dataDecrpt = AESEncryption.decryptData(memberCodeListItem.getMemberSapcode(), "YOUR_AES_KEY_HEX");
                                                    MyLog.showLogE(TAG, "memberSapcode Encrpted=" + memberCodeListItem.getMemberSapcode());
                                                    MyLog.showLogE(TAG, "memberSapcode Decrapted=" + dataDecrpt);
                                                    memberCodeListItems.setMemberSapcode(dataDecrpt);
                                                }

                                                if (!TextUtils.isEmpty(memberCodeListItem.getMemberType())) {
                                                    String dataDecrpt = AESEncryption.decryptData(memberCodeListItem.getMemberType(), "YOUR_AES_KEY_HEX");
                                                    MyLog.showLogE(TAG, "memberType Encrpted=" + memberCodeListItem.getMemberType());
                                                    MyLog.showLogE(TAG, "memberType Decrapted=" + dataDecrpt);
                                                    memberCodeListItems.setMemberType(dataDecrpt);
                                                }
                                                if (!TextUtils.isEmpty(memberCodeListItem.getTradeSapId())) {
                                                    String dataDecrpt = AESEncryption.decryptData(memberCodeListItem.getTradeSapId(), "YOUR_AES_KEY_HEX");
                                                    MyLog.showLogE(TAG, "getTradeSapId Encrpted=" + memberCodeListItem.getTradeSapId());
                                                    MyLog.showLogE(TAG, "getTradeSapId Decrapted=" + dataDecrpt);
                                                    memberCodeListItems.setTradeSapId(dataDecrpt);
                                                }
                                                if (!TextUtils.isEmpty(memberCodeListItem.getStatus())) {
                                                    String dataDecrpt = AESEncryption.decryptData(memberCodeListItem.getStatus(), "YOUR_AES_KEY_HEX");
                                                    MyLog.showLogE(TAG, "Status Encrpted=" + memberCodeListItem.getStatus());
                                                    MyLog.showLogE(TAG, "Status Decrapted=" + dataDecrpt);
                                                    memberCodeListItems.setStatus(dataDecrpt);
                                                }
                                                if (!TextUtils.isEmpty(memberCodeListItem.getType())) {
                                                    String dataDecrpt = AESEncryption.decryptData(memberCodeListItem.getType(), "YOUR_AES_KEY_HEX");
                                                    MyLog.showLogE(TAG, "getType Encrpted=" + memberCodeListItem.getType());
                                                    MyLog.showLogE(TAG, "getType Decrapted=" + dataDecrpt);
                                                    memberCodeListItems.setType(dataDecrpt);
                                                }
                                                list.add(memberCodeListItems);
                                            }
                                        }
                                        // Replaces any earlier decrypted response. The response
                                        // message is copied only when it is non-empty.
                                        memberCodeBySapcodeResponseDecrpt = new MemberCodeBySapcodeResponse();
                                        if (!TextUtils.isEmpty(memberCodeBySapcodeResponse.getResponseMessage()))
                                            memberCodeBySapcodeResponseDecrpt.setResponseMessage(memberCodeBySapcodeResponse.getResponseMessage());

                                        memberCodeBySapcodeResponseDecrpt.setList(list);
                                        Log.e("jdoe",list.toString());
                                        // a single member code, or a BPD user, gets the first code selected right away
                                        if (memberCodeBySapcodeResponseDecrpt != null && memberCodeBySapcodeResponseDecrpt.getList()!= null && memberCodeBySapcodeResponseDecrpt.getList().size() == 1) {
                                            MemberCodeListItem memberCodeListItem = memberCodeBySapcodeResponseDecrpt.getList().get(0);
                                            // set preference
                                            preferences.setObjectValue("pref_key_member_code", memberCodeListItem);
                                            preferences.setSapCodeSelectedMemberType(memberCodeListItem.getMemberSapcode());
                                        }else if(memberCodeBySapcodeResponseDecrpt != null && memberCodeBySapcodeResponseDecrpt.getList()!= null && preferences.getisBPD(false)){
                                            MemberCodeListItem memberCodeListItem = memberCodeBySapcodeResponseDecrpt.getList().get(0);
                                            // set preference
                                            preferences.setObjectValue("pref_key_member_code", memberCodeListItem);
                                            preferences.setSapCodeSelectedMemberType(memberCodeListItem.getMemberSapcode());
                                        }

                                        // The picker opens only on request. Automatic selection
                                        // above happens either way.
                                        if (isOpenMemberCodeList) {
                                            showRmcTrdeChangeDialog(memberCodeBySapcodeResponseDecrpt);
                                        }

                                        // Stored after any automatic selection, so the chosen code
                                        // and the full list are saved together.
                                        preferences.setObjectValue("pref_key_member_code_list", memberCodeBySapcodeResponseDecrpt);

                                        // Refreshes the header after the preferences are written,
                                        // so it reflects the new selection.
                                        setMemberCodeHeaderView();


                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MemberCodeBySapcodeResponse> call, Throwable t) {
                            t.printStackTrace();
                        }

                    });
                }
            } catch (Exception ex) {
                MyLog.showLogE("error", ex.getMessage());
            }
        }
    }

    /**
     * Shows the member codes in a bottom sheet. Picking one calls OnMemberCodeSelected on this
     * activity.
     */
    private void showRmcTrdeChangeDialog(MemberCodeBySapcodeResponse memberCodeBySapcodeResponse) {
        dialogMemberCodes = new BottomSheetDialog(this);
        dialogMemberCodes.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Kept non-cancelable while the content is set up, then made cancelable once it is shown.
        dialogMemberCodes.setCancelable(false);
        dialogMemberCodes.setContentView(R.layout.dialog_member_codes_changed);
        dialogMemberCodes.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView lv_member_codes_list_changed = (RecyclerView) dialogMemberCodes.findViewById(R.id_2.recMemberCodesList);
        lv_member_codes_list_changed.setLayoutManager(new LinearLayoutManager(this));

        // Replaces the activity's list with the decrypted one, the same list the adapter displays.
        memberCodeList = memberCodeBySapcodeResponse.getList();
        lv_member_codes_list_changed.setAdapter(new MemberCodesAdapter(this, memberCodeList, this));

        MyLog.showLogE(TAG, "display dialog");
        dialogMemberCodes.show();

        dialogMemberCodes.setCancelable(true);
        dialogMemberCodes.setCanceledOnTouchOutside(true);//  makes it disappear once user touches outside the bottomsheet

        // Calls show() again only if the first call did not leave the dialog showing.
        if (!dialogMemberCodes.isShowing()) {
            dialogMemberCodes.show();
        }
    }

    /**
     * The member-code header is visible only when both the caller asks for it and
     * canWeShowMemberCodeDropDown is set.
     */
    public void showDropdownMemberCodeHeader(boolean isShowProfileAndLogoutIcon) {
        MyLog.showLogE(TAG, "showDropdownMemberCodeHeader=" + isShowProfileAndLogoutIcon);
        MyLog.showLogE(TAG, "canWeShowMemberCodeDropDown= 1" + canWeShowMemberCodeDropDown);
        if (isShowProfileAndLogoutIcon) {
                if (canWeShowMemberCodeDropDown) {
                    if (layout_member_code != null) {
                        layout_member_code.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (layout_member_code != null) {
                        // INVISIBLE rather than GONE keeps the header's space in the layout.
                        layout_member_code.setVisibility(View.INVISIBLE);
                    }
                }
        }else {
            if (layout_member_code != null) {
                layout_member_code.setVisibility(View.INVISIBLE);
            }
        }
    }
}
