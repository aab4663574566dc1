/*
 * Shows the user's dealers in a RecyclerView, with live search and a bottom-sheet sort menu. When
 * the base fragment reports the fragment visible, prepareControls rebuilds the views, adapter and
 * sort dialog, then starts fetchDealers. The fetch callback fills two lists: networkList, which
 * the adapter shows and the sorts reorder in place, and mainList, an untouched copy in server
 * order. The active/inactive and status choices rebuild networkList from mainList. resetFields
 * switches between the list and the empty-state text.
 */
package com.ralsazo.oua.retailerviews;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.Network;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.retaileradapter.RetailerAppNetworkDealerAdapter;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Registers itself both as the adapter's row listener and as the sort radio group's listener.
 */
public class RetailerAppNetworkDealerFragment extends UtclBaseFragment implements RetailerAppNetworkDealerAdapter.RetailerAppNetworkDealerListener, RadioGroupPlus.OnCheckedChangeListener {
    private View view;
    private List<Network> networkList;
    private ContainerActivity activity;
    private List<Network> mainList;
    private RecyclerView recDealers;
    private LinearLayoutManager recyclerLayoutManager;
    private RetailerAppNetworkDealerAdapter retailerAppNetworkDealerAdapter;
    private RetailerAppNetworkDealerAdapter.RetailerAppNetworkDealerListener retailerAppNetworkDealerListener;
    private AppSharedPreferences preferences;
    private ImageView imgSort, ivProgress;
    private BottomSheetDialog sortDialog;
    private View viewSortOrder;
    private RadioGroupPlus radGrpSortNewOrders;
    private boolean isViewShown = false;
    private RelativeLayout layout_progress;
    private EditText edtSearch;
    private TextView textView_no_data;

    public RetailerAppNetworkDealerFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host to ContainerActivity, so attaching to any other activity throws
        // ClassCastException.
        activity = (ContainerActivity) getActivity();
        // Kept as a field because the adapter is built later, in prepareControls.
        retailerAppNetworkDealerListener = this;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Every call rebuilds the lists, adapter and dialog and fetches again, so any previous
        // sort or search text is lost.
        prepareControls(getArguments());
    }

    /**
     * Stores the string under "availableData"; prepareControls receives the arguments but reads
     * nothing from them.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new RetailerAppNetworkDealerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The inflated view is kept in a field because prepareControls looks up every widget
        // through it, so onCreateView must run first.
        view = inflater.inflate(R.layout.fragment_retailerapp_network_dealer, container, false);
        return view;
    }

    public void prepareControls(Bundle data) {

        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_orderlist_mydealer));
        layout_progress = view.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id.ivProgress);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        edtSearch = view.findViewById(R.id.edtSearch);
        imgSort = view.findViewById(R.id.imgSort);
        networkList = new ArrayList<>();
        mainList = new ArrayList<>();
        recDealers = view.findViewById(R.id.recDealers);
        recyclerLayoutManager = new LinearLayoutManager(activity);
        // The fetch and sort code change networkList in place and then call notifyDataSetChanged,
        // rather than giving the adapter a new list.
        retailerAppNetworkDealerAdapter = new RetailerAppNetworkDealerAdapter(activity, networkList, retailerAppNetworkDealerListener);
        textView_no_data = view.findViewById(R.id.textView_no_data);
        recDealers.setLayoutManager(recyclerLayoutManager);
        recDealers.setAdapter(retailerAppNetworkDealerAdapter);

        // Inflated without a parent because the BottomSheetDialog below hosts it.
        viewSortOrder = getLayoutInflater().inflate(R.layout.sort_my_network_list, null);
        sortDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        sortDialog.setContentView(viewSortOrder);

        // The area option is made visible and labelled with the location string here, which
        // enables the city sort in onCheckedChanged.
        RadioButton radAreaSort = sortDialog.findViewById(R.id.radAreaSort);
        radAreaSort.setVisibility(View.VISIBLE);
        radAreaSort.setText(activity.getResources().getString(R.string.location));
        sortDialog.findViewById(R.id.view_area).setVisibility(View.VISIBLE);

        radGrpSortNewOrders = sortDialog.findViewById(R.id.radGrpSortNewOrders);
        radGrpSortNewOrders.setOnCheckedChangeListener(this);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the whole current text to the adapter's filter on every keystroke.
                retailerAppNetworkDealerAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        imgSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortDialog != null) {
                    // An open sheet is dismissed before show, so a tap always presents it afresh.
                    if (sortDialog.isShowing()) {
                        sortDialog.dismiss();
                    }
                    sortDialog.show();
                }
            }
        });

        // When offline, only the empty-state text is shown and nothing is requested.
        if (AppConstants.isConnectionAlive(activity)) {
            fetchDealers("name");
            // Checking name here calls onCheckedChanged while mainList is still empty, so no sort
            // runs; it only marks the option, and the fetched rows keep server order.
            radGrpSortNewOrders.check(R.id.radNameSort);
        } else
            resetFields(1);
    }

    public void hideLoader() {
        try {
            // Visibility is changed on the UI thread; any exception, for example from a detached
            // fragment, is only logged.
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void showLoader() {
        layout_progress.setVisibility(View.VISIBLE);
    }

    // The dealer segment is always requested; the sort key argument is not sent.
    private void fetchDealers(String Segment) {
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            // Sends a bearer token, the fixed "DEALER" type and the user's SAP code from
            // preferences.
            Call<Response> service = apiService.getNetwork("Bearer " + preferences.getAccessToken(), "DEALER", preferences.getSapCode());
            service.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    // Only status 200 counts as success; any other code, 201 included, goes to the
                    // error branch.
                    if (response.code() == 200) {
                        Response dataModel = response.body();
                        if (dataModel != null) {
                            // With a null or empty list, networkList and mainList keep their
                            // previous contents and only the empty-state text is shown.
                            if (dataModel.getList() != null && !dataModel.getList().isEmpty()) {
                                networkList.clear();
                                // Both lists are filled from the same response so mainList can
                                // later restore server order after sorts.
                                networkList.addAll(dataModel.getList());
                                mainList.clear();
                                mainList.addAll(dataModel.getList());
                                retailerAppNetworkDealerAdapter.notifyDataSetChanged();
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
                    } else {
                        String errorRespondMsg = null;
                        if (response.body() != null && response.body().getResponseMessage() != null)
                            errorRespondMsg = response.body().getResponseMessage();
                        // Shows the HTTP code with the server message, or null when the body has
                        // none.
                        AppConstants.showError(activity, response.code(), errorRespondMsg);
                        hideLoader();
                        resetFields(1);
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // On transport failure the loader is hidden and the empty state is shown; the
                    // error is only printed.
                    hideLoader();
                    t.printStackTrace();
                    resetFields(1);
                }
            });
        } else
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
    }

    /**
     * 0 shows the list and hides the empty text, 1 does the reverse, and any other value changes
     * nothing.
     */
    public void resetFields(int ID) {
        switch (ID) {
            case 0:
                recDealers.setVisibility(View.VISIBLE);
                textView_no_data.setVisibility(View.GONE);
                break;
            case 1:
                recDealers.setVisibility(View.GONE);
                textView_no_data.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDealerSelect(int position) {

    }

    /**
     * Trims names and replaces null with the not-available string before comparing
     * case-insensitively, e.g. " beta" and "Alpha" compare as "beta" and "Alpha", so Alpha comes
     * first.
     */
    public Comparator<Network> NameSort = (network1, network2) -> {
        String name1 = network1.getName() != null ? network1.getName().trim() : activity.getResources().getString(R.string.not_available);
        String name2 = network2.getName() != null ? network2.getName().trim() : activity.getResources().getString(R.string.not_available);
        return name1.compareToIgnoreCase(name2);
    };

    /**
     * Same rule as the name sort, applied to the city field.
     */
    public Comparator<Network> LocationSort = (network1, network2) -> {
        String AreaName1 = network1.getCity() != null ? network1.getCity().trim() : activity.getResources().getString(R.string.not_available);
        String AreaName2 = network2.getCity() != null ? network2.getCity().trim() : activity.getResources().getString(R.string.not_available);
        return AreaName1.compareToIgnoreCase(AreaName2);
    };

    /**
     * The arguments are swapped so larger quantities come first, e.g. 120 sorts before 45.
     */
    public Comparator<Network> quantitySort = (network1, network2) -> Double.valueOf(network2.getTotalQuantityYTD()).compareTo(Double.valueOf(network1.getTotalQuantityYTD()));

    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        // Before any data has loaded, no option changes the list, but the sheet is still dismissed
        // below.
        if (mainList != null && mainList.size() > 0) {
            switch (checkedId) {
                case R.id.radNameSort:
                    Collections.sort(networkList, NameSort);
                    retailerAppNetworkDealerAdapter.notifyDataSetChanged();
                    break;
                case R.id.radAreaSort:
                    // A failure during the city sort is logged and the list is refreshed in
                    // whatever order it has.
                    try {
                        if (networkList != null && networkList.size() > 0) {
                            Collections.sort(networkList, LocationSort);
                        }
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                    retailerAppNetworkDealerAdapter.notifyDataSetChanged();

                    break;
                case R.id.radQuantitySort:
                    Collections.sort(networkList, quantitySort);
                    retailerAppNetworkDealerAdapter.notifyDataSetChanged();
                    break;
                case R.id.radActiveInactiveSort:
                    // Restores server order by copying mainList back into networkList.
                    networkList.clear();
                    networkList.addAll(mainList);
                    retailerAppNetworkDealerAdapter.notifyDataSetChanged();
                    break;
                case R.id.radStatusSort:
                    // Puts active dealers first, then inactive and null ones, keeping server order
                    // within each group; e.g. A(true), B(null), C(false), D(true) becomes A, D, B,
                    // C.
                    networkList.clear();
                    List<Network> list2 = new ArrayList<>();
                    for (Network data : mainList) {
                        if (data.getActive() != null) {
                            if (data.getActive()) {
                                networkList.add(data);
                            } else {
                                list2.add(data);
                            }
                        } else {
                            list2.add(data);
                        }
                    }
                    networkList.addAll(list2);
                    retailerAppNetworkDealerAdapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        }
        if (sortDialog != null && sortDialog.isShowing()) {
            // Dismisses 350 ms later so the newly checked option is seen before the sheet closes.
            new Handler().postDelayed(() -> sortDialog.dismiss(), 350);
        }
    }

    /**
     * Sends the message to FirebaseEventLogService as the "logMessage" extra; a failure to start
     * the service is only logged.
     */
    private void AnalyticsLog(String enquiry) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", enquiry));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

}
