/*
 * Shows the signed-in user's network of influencers as a searchable, sortable list inside one of
 * two host activities, and lets the user open, add or share an influencer. When the fragment
 * becomes visible, prepareControls wires up the views and fetches the network from the server
 * once. The response fills two lists: mainList keeps the server order, and networkList is the list
 * the adapter displays, which the sort sheet reorders in place. Tapping a row opens that
 * influencer's profile, the share action fetches profile details and hands a text summary to a
 * share chooser, and the floating button opens the add-influencer screen.
 */
package com.ralsazo.oua.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.NetworkInfluencerAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.Network;
import com.ralsazo.oua.models.Profile;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Acts as its own click listener for the floating button and as the adapter's listener for row
 * taps and share taps.
 */
public class MyNetworkInfluencerFragment extends UtclBaseFragment implements View.OnClickListener, NetworkInfluencerAdapter.NetworkInfluencerListener {

    private View view;
    /**
     * Day-level date pattern, formatted with the device's default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private RecyclerView recMyInfluencer;
    private AppCompatActivity activity;
    /**
     * networkList is the same instance handed to the adapter, so sorting or refilling it and then
     * calling notifyDataSetChanged changes what is shown; mainList keeps the untouched server
     * order used to rebuild the default and status views.
     */
    private List<Network> networkList, mainList;
    private NetworkInfluencerAdapter influencerAdapter;
    private EditText edtSearchMyInfluencer;
    private ImageView imgSortOrder, ivProgress;
    /**
     * Last chosen sort, one of "All", "Qty", "Name", "Status" or "Location"; it decides which
     * radio button is pre-checked when the sort sheet opens again.
     */
    String sortBy = "All";
    private AppSharedPreferences preferences;
    private LinearLayoutManager recyclerLayoutManager;
    public ImageView fab;
    /**
     * Holds this fragment as the adapter's callback target; it is set in onAttach, before
     * prepareControls builds the adapter.
     */
    private NetworkInfluencerAdapter.NetworkInfluencerListener influencerListener;
    private TextView textView_no_data;
    private RelativeLayout layout_progress;
    private boolean isViewShown = false;

    @Override
    public void onAttach(Context context) {
        // activity stays null unless the host is ContainerActivity or
        // MarketingUserContainerActivity, and most later calls dereference it.
        super.onAttach(context);
        if (context instanceof ContainerActivity)
            activity = (ContainerActivity) getActivity();
        else if (context instanceof MarketingUserContainerActivity)
            activity = (MarketingUserContainerActivity) getActivity();
        influencerListener = this;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Setup and loading run from the visibility callback rather than onCreateView, using the
        // arguments bundle built by getInstance.
        prepareControls(getArguments());
    }

    /**
     * Factory that stores the caller's source string under the "availableData" argument key.
     */
    public static Fragment getInstance(String source) {
        Fragment fragment = new MyNetworkInfluencerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in a field because prepareControls looks up every child view
        // from it later.
        view = inflater.inflate(R.layout.fragment_my_influences, container, false);
        return view;
    }

    public void prepareControls(Bundle savedInstanceState) {
        // Preferences supply the user role, access token and SAP code used by both network calls.
        preferences =new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_myinfluencer));
        layout_progress = view.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id.ivProgress);
        // Glide plays the loader drawable into the progress image; the overlay itself starts
        // hidden until getInfluencers shows it.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        edtSearchMyInfluencer = view.findViewById(R.id.edtSearchMyInfluencer);
        imgSortOrder = view.findViewById(R.id.imgSort);
        networkList = new ArrayList<>();
        // Both lists are created fresh on each call, so a repeated call starts from empty lists
        // and a new adapter.
        mainList = new ArrayList<>();
        fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(this);
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recMyInfluencer = view.findViewById(R.id.recMyInfluencer);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        recMyInfluencer.setLayoutManager(recyclerLayoutManager);
        // The adapter is given networkList itself, which is why later code mutates that list
        // instead of replacing it.
        influencerAdapter = new NetworkInfluencerAdapter(activity, networkList, influencerListener);
        recMyInfluencer.setAdapter(influencerAdapter);
        // With no connection the empty-state text is shown and nothing is fetched.
        if (AppConstants.isConnectionAlive(activity)) {
            getInfluencers();
        } else {
            resetFields(1);
        }
        imgSortOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The sort sheet is inflated fresh on every tap of the sort icon.
                    View sortView = getLayoutInflater().inflate(R.layout.sort_my_network_list, null);

                    final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                    mBottomSheetDialog.setContentView(sortView);
                    mBottomSheetDialog.show();

                    RadioGroupPlus radioButtonPlusLayout = mBottomSheetDialog.findViewById(R.id.radGrpSortNewOrders);
                    RadioButton radActiveInactiveSort = mBottomSheetDialog.findViewById(R.id.radActiveInactiveSort);
                    RadioButton radQuantitySort = mBottomSheetDialog.findViewById(R.id.radQuantitySort);
                    RadioButton radNameSort = mBottomSheetDialog.findViewById(R.id.radNameSort);
                    RadioButton radStatusSort = mBottomSheetDialog.findViewById(R.id.radStatusSort);
                    View view_status = mBottomSheetDialog.findViewById(R.id.view_status);
                    // The status separator, location option and its divider are shown and the
                    // location option relabeled each time the sheet opens.
                    view_status.setVisibility(View.VISIBLE);
                    RadioButton radAreaSort = mBottomSheetDialog.findViewById(R.id.radAreaSort);
                    radAreaSort.setVisibility(View.VISIBLE);
                    radAreaSort.setText(activity.getResources().getString(R.string.location));
                    View view_area = mBottomSheetDialog.findViewById(R.id.view_area);
                    view_area.setVisibility(View.VISIBLE);
                    // The current choice is checked before the change listener is attached, so
                    // opening the sheet does not trigger a re-sort.
                    switch (sortBy){
                        case "All":
                            radActiveInactiveSort.setChecked(true);
                            break;
                        case "Qty":
                            radQuantitySort.setChecked(true);
                            break;
                        case "Name":
                            radNameSort.setChecked(true);
                            break;
                        case "Status":
                            radStatusSort.setChecked(true);
                            break;
                        case "Location":
                            radAreaSort.setChecked(true);
                            break;
                    }

                        radioButtonPlusLayout.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroupPlus radioGroupPlus, int i) {
                                // Sorting only happens once data has loaded; with an empty
                                // mainList the tap just closes the sheet.
                                if (mainList != null && mainList.size() > 0) {
                                    switch (i) {
                                        case R.id.radNameSort:
                                            sortBy = "Name";
                                            try {
                                                if (networkList != null && networkList.size() > 0)
                                                    Collections.sort(networkList, NameSort);
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                            influencerAdapter.notifyDataSetChanged();
                                            break;
                                        case R.id.radQuantitySort:
                                            sortBy = "Qty";
                                            try {
                                                if (networkList != null && networkList.size() > 0)
                                                    Collections.sort(networkList, quantitySort);
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                            influencerAdapter.notifyDataSetChanged();
                                            break;
                                        case R.id.radAreaSort:
                                            sortBy = "Location";
                                            try {
                                                if (networkList != null && networkList.size() > 0)
                                                    Collections.sort(networkList, LocationSort);
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                            influencerAdapter.notifyDataSetChanged();
                                            break;
                                        case R.id.radActiveInactiveSort:
                                            sortBy = "All";
                                            // Restores the original server order by copying
                                            // mainList back into the shared display list.
                                            networkList.clear();
                                            networkList.addAll(mainList);
                                            influencerAdapter.notifyDataSetChanged();
                                            break;
                                        case R.id.radStatusSort:
                                            sortBy = "Status";
                                            // Partitions mainList while keeping its order: active
                                            // entries first, then inactive ones and ones whose
                                            // active flag is null. Example: A(active), B(null),
                                            // C(inactive), D(active) becomes A, D, B, C.
                                            networkList.clear();
                                            List<Network> networkListInactive = new ArrayList<>();
                                            for (Network network : mainList) {
                                                if (network.getActive() != null) {
                                                    if (network.getActive()) {
                                                        networkList.add(network);
                                                    } else {
                                                        networkListInactive.add(network);
                                                    }
                                                } else {
                                                    networkListInactive.add(network);
                                                }
                                            }
                                            networkList.addAll(networkListInactive);
                                            influencerAdapter.notifyDataSetChanged();
                                            break;
                                    }
                                }
                                // Dismissal runs 350 ms after any check change, so the new
                                // selection is briefly visible before the sheet closes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBottomSheetDialog.dismiss();
                                    }
                                }, 350);
                            }
                        });
                    } catch(Exception e){
                        // Any failure while building the sheet, such as a missing view, is only
                        // logged.
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
            });

        edtSearchMyInfluencer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke filters the adapter with the full current text.
                influencerAdapter.getFilter().filter(charSequence.toString());
                // The empty-state check is delayed because the adapter's filter results may not
                // have been published when filter returns.
                updateText();
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void hideLoader() {
        try {
            // Posting through runOnUiThread lets this be called from any thread; any exception,
            // including a null activity, is only logged.
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        }catch (Exception exception){
            MyLog.showLogE("error",exception.getMessage());
        }
    }
    private void showLoader() {
        // Unlike hideLoader, this touches the view directly and so must be called on the UI
        // thread.
        layout_progress.setVisibility(View.VISIBLE);
    }

    private void updateText() {
        new Handler().postDelayed(() -> activity.runOnUiThread(() -> {
            // Checks the adapter's visible count, which reflects the active search filter, not
            // mainList.
            if (influencerAdapter.getItemCount() == 0) {
                textView_no_data.setVisibility(View.VISIBLE);
            } else
                textView_no_data.setVisibility(View.GONE);
        }), 100);
    }

    /**
     * Opens the add-influencer screen in whichever container the host activity type uses; a
     * cameFrom of "Home" in any letter case is passed on as "Home", anything else as an empty
     * source.
     */
    public void openNewInfluencer(FragmentManager fragmentManager, String cameFrom) {
        if (activity instanceof ContainerActivity) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The screen is added on top rather than replacing the current one, and the back-stack
            // entry lets Back return here.
            if(cameFrom.equalsIgnoreCase("Home"))
                transaction.add(R.id.frameDashboardContainer, AddNewInfluencerFragment.getInstance("Home"), "FRAGMENT_ADD_NEW_INFLUENCER");
            else
             transaction.add(R.id.frameDashboardContainer, AddNewInfluencerFragment.getInstance(""), "FRAGMENT_ADD_NEW_INFLUENCER");
            transaction.addToBackStack("FRAGMENT_ADD_NEW_INFLUENCER");
            transaction.commit();
        } else if(activity instanceof MarketingUserContainerActivity){
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if(cameFrom.equalsIgnoreCase("Home"))
                transaction.add(R.id.container_my_network, AddNewInfluencerFragment.getInstance("Home"), "FRAGMENT_ADD_NEW_INFLUENCER");
            else
                transaction.add(R.id.container_my_network, AddNewInfluencerFragment.getInstance(""), "FRAGMENT_ADD_NEW_INFLUENCER");
            transaction.addToBackStack("FRAGMENT_ADD_NEW_INFLUENCER");
            transaction.commit();
        }
    }

    private void getInfluencers() {
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            // The callback appends to the lists that existed when the request was made, captured
            // here, rather than reading the fields when the response arrives.
            final List<Network> requestNetworkList = networkList;
            final List<Network> requestMainList = mainList;
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            String userType="";
            // The delivery, marketing, BPD and retailer roles request the "INFLUENCER" user type;
            // any other role sends an empty type.
            if(preferences.getUserRole().equalsIgnoreCase("role_del")||
                    preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing))||
                    preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))||
                    preferences.getUserRole().equalsIgnoreCase("role_ret")){
                userType="INFLUENCER";
            }
            // The token is sent as a Bearer authorization value together with the user's SAP code.
            retrofitInterface.getNetwork("Bearer "+preferences.getAccessToken() ,userType, preferences.getSapCode()).enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    try {
                        // Only HTTP 200 counts as success; other codes show the server message
                        // when the body carries one.
                        if (response.code() == 200) {
                            Response myNetworkInfluencers = response.body();
                            if (myNetworkInfluencers != null) {
                                if (myNetworkInfluencers.getList() != null && !myNetworkInfluencers.getList().isEmpty()) {
                                    // Both lists get the same entries, keeping networkList and
                                    // mainList in step for later sorts.
                                    requestNetworkList.addAll(myNetworkInfluencers.getList());
                                    requestMainList.addAll(myNetworkInfluencers.getList());
                                    influencerAdapter.notifyDataSetChanged();
                                    resetFields(0);
                                    hideLoader();
                                } else {
                                    // A 200 reply with a null or empty list shows the empty-state
                                    // text.
                                    resetFields(1);
                                    hideLoader();
                                }
                            } else {
                                hideLoader();
                                resetFields(1);
                            }
                        } else {
                            hideLoader();
                            String message = null;
                            if (response.body() != null && response.body().getResponseMessage() != null)
                                message = response.body().getResponseMessage();
                            AppConstants.showError(activity, response.code(), message);
                            resetFields(1);
                        }
                    } catch (Exception e) {
                        // Exceptions while handling the response are printed only, and the finally
                        // block still hides the loader.
                        e.printStackTrace();
                    } finally {
                        hideLoader();
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    t.printStackTrace();
                    hideLoader();
                    // A network failure shows the empty-state text instead of an error.
                    resetFields(1);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Orders by trimmed name ignoring case; a null name is compared as the localized "not
     * available" text.
     */
    public Comparator<Network> NameSort = new Comparator<Network>() {
        public int compare(Network team, Network anotherTeam) {
            String teamName1 = team.getName()!=null ? team.getName().trim():activity.getResources().getString(R.string.not_available);
            String teamName2 = anotherTeam.getName()!=null ? anotherTeam.getName().trim():activity.getResources().getString(R.string.not_available);
            return teamName1.compareToIgnoreCase(teamName2);
        }
    };
    /**
     * Orders by trimmed city ignoring case, with the same "not available" fallback for a null
     * city.
     */
    public Comparator<Network> LocationSort = new Comparator<Network>() {
        public int compare(Network team, Network anotherTeam) {
            String location1 = team.getCity()!=null ? team.getCity().trim():activity.getResources().getString(R.string.not_available);
            String location2 = anotherTeam.getCity()!=null ? anotherTeam.getCity().trim():activity.getResources().getString(R.string.not_available);
            return location1.compareToIgnoreCase(location2);
        }
    };

    /**
     * Arguments are swapped so larger quantities come first. Example: "12.5" and "3" compare as
     * 12.5 and 3, putting 12.5 ahead. A null or non-numeric string throws while parsing.
     */
    public Comparator<Network> quantitySort = (team, anotherTeam) -> {
        Double qty1 = Double.valueOf(anotherTeam.getTotalQuantityYTD());
        Double qty2 = Double.valueOf(team.getTotalQuantityYTD());
        return qty1.compareTo(qty2);
    };

    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.fab:
                if(activity instanceof ContainerActivity){
                    // Uses the parent fragment's manager, so this fragment has to be hosted as a
                    // child of another fragment when the button is tapped.
                    FragmentTransaction transaction = getParentFragment().getParentFragmentManager().beginTransaction();
                    // Here the add-influencer screen always gets an empty source, unlike
                    // openNewInfluencer, which can pass "Home".
                    transaction.add(R.id.frameDashboardContainer, AddNewInfluencerFragment.getInstance(""), "FRAGMENT_ADD_NEW_INFLUENCER");
                    transaction.addToBackStack("FRAGMENT_ADD_NEW_INFLUENCER");
                    transaction.commit();
                }else if(activity instanceof MarketingUserContainerActivity){
                    FragmentTransaction transaction = getParentFragment().getParentFragmentManager().beginTransaction();
                    transaction.add(R.id.container_my_network, AddNewInfluencerFragment.getInstance(""), "FRAGMENT_ADD_NEW_INFLUENCER");
                    transaction.addToBackStack("FRAGMENT_ADD_NEW_INFLUENCER");
                    transaction.commit();
                }
        }
    }

    @Override
    public void onInfluencerClicked(int position) {
        if(activity instanceof ContainerActivity){
            // The profile screen is added through the manager that owns the
            // "FRAGMENT_MY_NETWORK_TAB" fragment; if that tag is not found, the tap does nothing.
            Fragment myNetworkFragment = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MY_NETWORK_TAB");
            if(myNetworkFragment != null){
                // The position is resolved through the adapter, so it refers to the row as
                // currently shown, after any sort or search filter.
                AppConstants.addNestedChildFragment(myNetworkFragment.getParentFragmentManager(), R.id.frameDashboardContainer, InfluencerProfileFragment.getInstance(influencerAdapter.getItem(position).getClpId()), "FRAGMENT_INFLUENCER_PROFILE", "FRAGMENT_INFLUENCER_PROFILE");
            }
        } else if(activity instanceof MarketingUserContainerActivity){
            Fragment myNetworkFragment = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MY_NETWORK_TAB");
            if(myNetworkFragment != null) {
                AppConstants.addNestedChildFragment(myNetworkFragment.getParentFragmentManager(), R.id.container_my_network, InfluencerProfileFragment.getInstance(influencerAdapter.getItem(position).getClpId()), "FRAGMENT_INFLUENCER_PROFILE", "FRAGMENT_INFLUENCER_PROFILE");
            }
        }
    }

    /**
     * 1 shows the empty-state text and hides the list, 0 shows the list and hides the text; any
     * other value changes nothing.
     */
    public void resetFields(int i){
        switch (i){
            case 1:
                recMyInfluencer.setVisibility(View.GONE);
                textView_no_data.setVisibility(View.VISIBLE);
                break;
            case 0:
                recMyInfluencer.setVisibility(View.VISIBLE);
                textView_no_data.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onInfluencerShare(int position) {
        // The year-to-date quantity comes from the tapped row and is only used to extend the
        // shared text.
        getProfileData(influencerAdapter.getItem(position).getClpId(),influencerAdapter.getItem(position).getTotalQuantityYTD());
    }

    private void getProfileData(String clpId,String totalQty) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                // Uses the shared app-wide loader rather than this fragment's own progress
                // overlay.
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                String userType="";
                // Same role rule as getInfluencers for choosing the user type.
                if(preferences.getUserRole().equalsIgnoreCase("role_del")
                        ||preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing))
                        ||preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))
                        ||preferences.getUserRole().equalsIgnoreCase("role_ret")){
                    userType="INFLUENCER";
                }
                Map<String, String> data =new HashMap<>();
                // The influencer id and the user's SAP code are encrypted with AESEncryption
                // before being put in the request map.
                data.put("userId", AESEncryption.encryptData(clpId, "YOUR_AES_KEY"));
                data.put("userType", userType);
                data.put("sapCode", AESEncryption.encryptData(preferences.getSapCode(), "YOUR_AES_KEY"));

                retrofitInterface.getProfileDetails("Bearer "+preferences.getAccessToken(),data).enqueue(new Callback<Profile>() {
                    @Override
                    public void onResponse(Call<Profile> call, retrofit2.Response<Profile> response) {
                        // The loader is dismissed before the response code is checked, so every
                        // reply closes it.
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            Profile profile = response.body();
                            if (profile != null) {
                                String myBody = null;
                                try {
                                    // The contact number arrives encrypted and is decrypted for
                                    // the message; the name, contact and address lines are built
                                    // together inside one try block.
                                    myBody = activity.getResources().getString(R.string.label_NtwInfluncer_name) + profile.getName() + "\n" + activity.getResources().getString(R.string.label_NtwInfluncer_contactNo) + AESEncryption.decryptData(profile.getContactNo(), "YOUR_AES_KEY") + "\n" + activity.getResources().getString(R.string.label_NtwInfluncer_Address) + profile.getAddress() + "\n";
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (profile.getPerformanceDetails() != null){
                                    // The last-lifted line is added only when performance details
                                    // and their date are both present; the date is reformatted to
                                    // the "dd MMMM, yyyy" pattern.
                                    if (profile.getPerformanceDetails().getLastLiftedDate() != null) {
                                        myBody = myBody + activity.getResources().getString(R.string.label_NtwInfluncer_Lastlifted);
                                        String date = AppConstants.getCurrentMonthWithYear("dd MMMM, yyyy", profile.getPerformanceDetails().getLastLiftedDate());
                                        myBody = myBody + date + "\n";
                                    }
                                }

                                // The quantity line is appended only for a non-null, non-empty
                                // value, after a blank line.
                                if (totalQty != null && !totalQty.equalsIgnoreCase(""))
                                    myBody = myBody + "\n" + activity.getResources().getString(R.string.label_NtwInfluncer_TotalQuantityLifted) + totalQty;
                                try {
                                    // A plain-text ACTION_SEND with a subject is wrapped in a
                                    // chooser so the user picks the app to share through.
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.setType("text/plain");
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title_influncer_profile_data));
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, myBody);
                                    startActivity(Intent.createChooser(shareIntent, "Share Via"));
                                } catch (ActivityNotFoundException ex) {
                                    // If no activity can handle the share, a toast is shown and
                                    // the text goes to the fallback share helper.
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                                    Utility.shareDataWithOtherApp(activity, myBody);
                                }
                            } else {
                                // A 200 reply with no profile body just makes the list visible
                                // again.
                                resetFields(0);
                            }
                        } else {
                            String message = null;
                            if (response.body() != null && response.body().getResponseMessage() != null)
                                message = response.body().getResponseMessage();
                            AppConstants.showError(activity, response.code(), message);
                        }
                    }

                    @Override
                    public void onFailure(Call<Profile> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                        // On a network failure the loader is closed and the list is made visible;
                        // nothing is shared.
                        resetFields(0);
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        }catch (Exception ex){
            // Errors raised while preparing the request, such as during encryption, are logged and
            // nothing is sent.
            MyLog.showLogE("error",ex.getMessage());
        }
    }

    /**
     * Hands the event text to FirebaseEventLogService as the "logMessage" extra; a failure to
     * start the service is logged and otherwise ignored.
     */
    private void AnalyticsLog(String log)
    {
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class).
                    putExtra("logMessage", log);
            activity.startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

}
