/*
 * Shows the user's retailers in a list that can be searched and sorted. prepareControls builds the
 * views and logs an analytics event. It then calls getRetailers, which sends a Retrofit request
 * with the access token, a role type and the SAP code. A non-empty reply fills both mainList and
 * networkArrayList, and the adapter displays the latter. A bottom sheet reorders networkArrayList
 * using sortBy and the comparators at the end, while the search box feeds the adapter's filter.
 * resetFields and updateText switch between the list and the no-data message, and tapping a row
 * opens a retailer profile through the tab fragment's parent fragment manager.
 */
package com.ralsazo.oua.views;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.NetworkRetailerAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.Network;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Implementing the adapter listener routes row taps to onRetailerClicked.
 */
public class MyNetworkRetailerFragment extends UtclBaseFragment implements NetworkRetailerAdapter.NetworkRetailerListener {

    private static final String TAGG = MyNetworkRetailerFragment.class.getName();
    private AppCompatActivity activity;
    private View view;
    private int MY_NEYWORK_RETAILER_CALLSOURCE = 5;
    private RecyclerView recMyRetailer;
    /**
     * networkArrayList is the list shown by the adapter and gets reordered; mainList keeps the
     * order returned by the server so "All" can restore it and "Name" can sort the full list.
     */
    private ArrayList<Network> networkArrayList;
    private ArrayList<Network> mainList;
    private LinearLayoutManager recyclerLayoutManager;
    private NetworkRetailerAdapter networkRetailerAdapter;
    private EditText edtSearchRetailer;
    private ImageView imgSortOrder;
    private NetworkRetailerAdapter.NetworkRetailerListener networkRetailerListener;
    private boolean isViewShown = false;
    /**
     * Holds the last chosen sort, one of "All", "Name", "Qty", "Location" or "Status", so the
     * sheet can pre-check the matching option when it is reopened.
     */
    private String sortBy = "All";
    private ImageView ivProgress;
    private RelativeLayout layout_progress;
    private TextView textView_no_data;
    private AppSharedPreferences preferences;

    //region override callbacks
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
        // The adapter created in prepareControls receives this reference, so its callbacks land in
        // this fragment.
        this.networkRetailerListener = this;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // When hosted by ContainerActivity, each visibility callback reruns prepareControls. That
        // creates new lists, a new adapter and new listeners, and fetches the retailers again.
        if(activity!=null) {
            if (activity instanceof ContainerActivity) {
                prepareControls(getArguments());
            }
        }
    }

    public static Fragment getInstance(String availableData) {
        Fragment fragment = new MyNetworkRetailerFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    //Step 1: onCreateView
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_retailers, container, false);
        // prepareControls looks views up in view, so it can only run after inflation.
        prepareControls(getArguments());
        return view;
    }

    //Step 2: onResume
    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG, "onResume");
    }

    //Step 3: onPause
    @Override
    public void onPause() {
        super.onPause();
        MyLog.showLogE(TAGG, "onPause");
    }

    //endregion

    //region local methods
    public void prepareControls(Bundle arguments) {
        // Everything below uses activity and preferences directly, so the fragment must be
        // attached when this runs.
        if (activity != null) {
            preferences = new AppSharedPreferences(activity);
        }
        AnalyticsLog(activity.getResources().getString(R.string.log_myretailer));
        layout_progress = (RelativeLayout) view.findViewById(R.id.layout_progress);
        // The progress overlay stays hidden until getRetailers calls showLoader.
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id.ivProgress);

        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        edtSearchRetailer = (EditText) view.findViewById(R.id.edtSearchRetailer);
        imgSortOrder = view.findViewById(R.id.imgSort);
        // Both lists are recreated on each call. networkArrayList is handed to the adapter, and
        // later code changes it in place and then calls notifyDataSetChanged.
        networkArrayList = new ArrayList<>();
        mainList = new ArrayList<>();
        this.recyclerLayoutManager = new LinearLayoutManager(activity);
        recMyRetailer = (RecyclerView) view.findViewById(R.id.recMyRetailer);
        textView_no_data = (TextView) view.findViewById(R.id.textView_no_data);
        // The AD-dealer flag picks the empty-list message, matching the flag that picks this
        // page's tab title in MyNetworkFragmentTab.
        if (preferences.getisADDealer()) {
            textView_no_data.setText(activity.getResources().getString(R.string.no_data));
        } else {
            textView_no_data.setText(activity.getResources().getString(R.string.no_ad_retailer));
        }

        recMyRetailer.setLayoutManager(recyclerLayoutManager);
        networkRetailerAdapter = new NetworkRetailerAdapter(activity, networkArrayList, networkRetailerListener);
        recMyRetailer.setAdapter(networkRetailerAdapter);
        // When offline, no request is made and the no-data message is shown at once.
        if (AppConstants.isConnectionAlive(activity))
            getRetailers();
        else
            resetFields(1);

        // The sort sheet is inflated anew on every tap. The status and location options, hidden in
        // the layout by default, are shown here, and the area option is relabelled as location.
        imgSortOrder.setOnClickListener(v -> {

            View bottomFilter = getLayoutInflater().inflate(R.layout.sort_my_network_list, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(activity,R.style.BottomSheetDialog);
            dialog.setContentView(bottomFilter);
            dialog.show();
            RadioGroupPlus rgPlus = dialog.findViewById(R.id.radGrpSortNewOrders);
            RadioButton allRetailers = (RadioButton) dialog.findViewById(R.id.radActiveInactiveSort);
            RadioButton radQuantitySort = (RadioButton) dialog.findViewById(R.id.radQuantitySort);
            RadioButton radNameSort = (RadioButton) dialog.findViewById(R.id.radNameSort);
            View view_status = dialog.findViewById(R.id.view_status);
            RadioButton statusSort = (RadioButton) dialog.findViewById(R.id.radStatusSort);
            statusSort.setVisibility(View.VISIBLE);
            view_status.setVisibility(View.VISIBLE);
            View view_area = dialog.findViewById(R.id.view_area);
            RadioButton radAreaSort = (RadioButton) dialog.findViewById(R.id.radAreaSort);
            radAreaSort.setVisibility(View.VISIBLE);
            radAreaSort.setText(activity.getResources().getString(R.string.location));
            view_area.setVisibility(View.VISIBLE);
            // The current sort is checked before the listener is attached below, so restoring the
            // check does not trigger a re-sort.
            switch (sortBy) {
                case "All":
                    allRetailers.setChecked(true);
                    break;
                case "Name":
                    radNameSort.setChecked(true);
                    break;
                case "Qty":
                    radQuantitySort.setChecked(true);
                    break;
                case "Location":
                    radAreaSort.setChecked(true);
                    break;
                case "Status":
                    statusSort.setChecked(true);
                    break;
            }

            rgPlus.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroupPlus radioGroupPlus, int i) {
                    // If mainList is empty, no option changes sortBy or the list, but the sheet
                    // still closes after the delay.
                    if (mainList != null && mainList.size() > 0) {
                        switch (i) {
                            // "All" restores the server order by copying mainList back into the
                            // displayed list.
                            case R.id.radActiveInactiveSort:
                                sortBy = "All";
                                networkArrayList.clear();
                                networkArrayList.addAll(mainList);
                                networkRetailerAdapter.notifyDataSetChanged();
                                break;
                            case R.id.radNameSort:
                                // "Name" rebuilds from server order, then applies NameSort.
                                sortBy = "Name";
                                networkArrayList.clear();
                                networkArrayList.addAll(mainList);
                                Collections.sort(networkArrayList, NameSort);
                                networkRetailerAdapter.notifyDataSetChanged();
                                break;
                            // Qty and Location sort the displayed list as it currently stands
                            // rather than rebuilding it from mainList. Collections.sort is stable,
                            // so ties keep their previous relative order. Any exception thrown
                            // during the sort is logged, and the adapter is still notified.
                            case R.id.radQuantitySort:
                                sortBy = "Qty";
                                try {
                                    if (networkArrayList != null && networkArrayList.size() > 0) {
                                        Collections.sort(networkArrayList, quantitySort);
                                    }
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());
                                }
                                networkRetailerAdapter.notifyDataSetChanged();
                                break;
                            case R.id.radAreaSort:
                                sortBy = "Location";
                                try {
                                    if (networkArrayList != null && networkArrayList.size() > 0) {
                                        Collections.sort(networkArrayList, LocationSort);
                                    }
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());
                                }
                                networkRetailerAdapter.notifyDataSetChanged();
                                break;
                            // This option splits mainList into active rows first and all others
                            // after, keeping server order within each group. For example,
                            // A(active), B(null), C(inactive), D(active) becomes A, D, B, C.
                            case R.id.radStatusSort:
                                sortBy = "Status";
                                networkArrayList.clear();
                                // active retailers first, then inactive or unknown ones
                                ArrayList<Network> dummyList = new ArrayList<>();
                                for (Network node : mainList) {
                                    if (node.getActive() != null) {
                                        if (node.getActive()) {
                                            networkArrayList.add(node);
                                        } else {
                                            dummyList.add(node);
                                        }
                                    } else {
                                        dummyList.add(node);
                                    }
                                }
                                networkArrayList.addAll(dummyList);
                                networkRetailerAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                    // The sheet closes 350 ms after any choice, whether or not the list changed.
                    new Handler().postDelayed(() -> dialog.dismiss(), 350);
                }
            });

        });

        edtSearchRetailer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs on every keystroke. Android's Filter publishes its results
                // asynchronously, so updateText reads the adapter count after a delay instead of
                // right away.
                networkRetailerAdapter.getFilter().filter(s.toString());
                updateText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Posting to the UI thread lets network callbacks call this. Any exception, such as one from a
     * detached activity, is logged and swallowed.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * This changes the view without switching threads, so it must be called on the UI thread, as
     * getRetailers does.
     */
    private void showLoader() {
        layout_progress.setVisibility(View.VISIBLE);
    }

    private void updateText(){
        // The handler is bound to the calling thread's looper, which is the UI thread when called
        // from onTextChanged. After 100 ms, the no-data text is shown only if the filtered adapter
        // has no items.
        new Handler().postDelayed(() -> {
            activity.runOnUiThread(() -> {
                if(networkRetailerAdapter.getItemCount() == 0){
                    textView_no_data.setVisibility(View.VISIBLE);
                }else{
                    textView_no_data.setVisibility(View.GONE);
                }
            });
        },100);

    }

    private void getRetailers() {
        // Connectivity is checked again here, and when offline a toast is shown instead of a
        // request.
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            String roleType = "";
            // The four listed roles send "RETAILER"; any other role sends an empty role type.
            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing)) || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)) || preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                roleType = "RETAILER";
            }

            Call<Response> apiCall = retrofitInterface.getNetwork("Bearer " + preferences.getAccessToken(), roleType, preferences.getSapCode());
            apiCall.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    // Every code other than 200 is treated as an error. Retrofit provides body()
                    // only for 2xx codes, so a message can come only from a non-200 success reply;
                    // otherwise showError gets null.
                    if (response.code() != 200) {
                        String errorMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            errorMessage = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), errorMessage);
                        hideLoader();
                        resetFields(1);
                    } else {
                        Response responseArray = response.body();
                        if (responseArray != null) {
                            // Both lists are cleared and refilled from the same reply, so "All"
                            // later restores exactly this order. A null or empty list leaves the
                            // previous rows in place but shows the no-data message.
                            if (responseArray.getList() != null && !responseArray.getList().isEmpty()) {
                                mainList.clear();
                                networkArrayList.clear();
                                networkArrayList.addAll(responseArray.getList());
                                mainList.addAll(responseArray.getList());
                                networkRetailerAdapter.notifyDataSetChanged();
                                hideLoader();
                                resetFields(0);
                            } else {
                                hideLoader();
                                resetFields(1);
                            }
                        } else {
                            hideLoader();
                            resetFields(1);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // A network or conversion failure hides the loader and shows the no-data
                    // message.
                    t.printStackTrace();
                    hideLoader();
                    resetFields(1);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onRetailerClicked(int pos) {
        if (activity instanceof ContainerActivity) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MY_NETWORK_TAB");
            if (fragment != null) {
                AppConstants.addNestedChildFragment(fragment.getParentFragmentManager(), R.id.frameDashboardContainer, RetailerProfileFragment.getInstance(networkRetailerAdapter.getItem(pos).getSapCode()), "FRAGMENT_RETAILER_PROFILE", "FRAGMENT_RETAILER_PROFILE");
            }
        } else if (activity instanceof MarketingUserContainerActivity) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MY_NETWORK_TAB");
            if (fragment != null) {
                AppConstants.addNestedChildFragment(fragment.getParentFragmentManager(), R.id.container_my_network, RetailerProfileFragment.getInstance(networkRetailerAdapter.getItem(pos).getSapCode()), "FRAGMENT_RETAILER_PROFILE", "FRAGMENT_RETAILER_PROFILE");
            }
        }
    }

    /**
     * State 0 shows the list and hides the message, and state 1 does the reverse; any other value
     * changes nothing.
     */
    public void resetFields(int screenState) {
        switch (screenState) {
            case 0:
                recMyRetailer.setVisibility(View.VISIBLE);
                textView_no_data.setVisibility(View.GONE);
                break;
            case 1:
                recMyRetailer.setVisibility(View.GONE);
                textView_no_data.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    //region Sorting list comperator
    public Comparator<Network> NameSort = (obj1, obj2) -> {
        // Names are trimmed and compared ignoring case, and a null name is replaced by the
        // not-available string. For example, " beta" and "Alpha" compare as "beta" against
        // "Alpha", so Alpha comes first.
        String name1 = obj1.getName() != null ? obj1.getName().trim() : activity.getResources().getString(R.string.not_available);
        String name2 = obj2.getName() != null ? obj2.getName().trim() : activity.getResources().getString(R.string.not_available);
        return name1.compareToIgnoreCase(name2);
    };

    public Comparator<Network> LocationSort = (obj1, obj2) -> {
        // Cities use the same rule as names: trimmed, compared ignoring case, with null replaced
        // by the not-available string.
        String nameL = obj1.getCity() != null ? obj1.getCity().trim() : activity.getResources().getString(R.string.not_available);
        String nameL2 = obj2.getCity() != null ? obj2.getCity().trim() : activity.getResources().getString(R.string.not_available);
        return nameL.compareToIgnoreCase(nameL2);
    };

    public Comparator<Network> quantitySort = (obj1, obj2) -> {
        // Comparing qty2 with qty1 reverses the natural order, so the largest year-to-date
        // quantity comes first; for example, 120 is placed before 45.
        Double qty1 = Double.valueOf(obj1.getTotalQuantityYTD());
        Double qty2 = Double.valueOf(obj2.getTotalQuantityYTD());
        return qty2.compareTo(qty1);
    };
    //endregion

    //region Log
    private void AnalyticsLog(String s) {
        try {
            // The event is logged by starting FirebaseEventLogService with the message as the
            // "logMessage" extra. If starting the service fails, the error is logged and the
            // screen carries on.
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", s));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
    //endregion

}
