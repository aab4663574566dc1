package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.amplify.generated.graphql.GetDashBoardOverviewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.retailerviews.RetailerOrderFragmentTab;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RefreshToken;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Home of a retailer of BPD: the request overview of the dashboard (pending acknowledgement,
 * ongoing, dispatched today) and the way to raise a BPD request. Each figure and the button lead
 * to the matching page of the retailer's request tab, as on RetailerHomeFragment.
 */
public class HomeBPDRetailerFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = HomeBPDRetailerFragment.class.getName();
    private View view;
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    private AWSAppSyncClient mAWSAppSyncClient;
    private RelativeLayout layout_progress, relPendingAcknowledgement, relOngoingOrders, relDispatchedToday;
    private TextView textView_pending_acknowledge_value, textView_ongoing_orders_value, textView_dispatched_value;
    private Button btnPlaceRequest;
    private GetDashBoardOverviewQuery getDashBoardOverviewQuery;
    private GetDashBoardOverviewQuery.GetDashBoardOverview getDashBoardOverview;

    public static Fragment getInstance(String availableData) {
        HomeBPDRetailerFragment fragment = new HomeBPDRetailerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null under any other host, and prepareControls dereferences it, so this
        // fragment needs a ContainerActivity host.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept because prepareControls looks up every child through it.
        view = inflater.inflate(R.layout.fragment_home_bpd_retailer, container, false);
        prepareControls();
        return view;
    }

    public void prepareControls() {
        preferences = new AppSharedPreferences(activity);
        activity.setToolbarTitle(preferences.getFirstName() + " " + preferences.getLastName());
        activity.showDropdownMemberCodeHeader(true);
        AnalyticsLog(activity.getResources().getString(R.string.log_home_retailer));

        layout_progress = view.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);
        btnPlaceRequest = view.findViewById(R.id.btnPlaceRequest);
        relPendingAcknowledgement = view.findViewById(R.id.relPendingAcknowledgement);
        relOngoingOrders = view.findViewById(R.id.relOngoingOrders);
        relDispatchedToday = view.findViewById(R.id.relDispatchedToday);
        textView_pending_acknowledge_value = view.findViewById(R.id.textView_pending_acknowledge_value);
        textView_ongoing_orders_value = view.findViewById(R.id.textView_ongoing_orders_value);
        textView_dispatched_value = view.findViewById(R.id.textView_dispatched_value);
        // These placeholders stay when the device is offline, when the call fails, or when a
        // figure is missing.
        textView_pending_acknowledge_value.setText(activity.getResources().getString(R.string.not_available));
        textView_ongoing_orders_value.setText(activity.getResources().getString(R.string.not_available));
        textView_dispatched_value.setText(activity.getResources().getString(R.string.not_available));

        btnPlaceRequest.setOnClickListener(this);
        relPendingAcknowledgement.setOnClickListener(this);
        relOngoingOrders.setOnClickListener(this);
        relDispatchedToday.setOnClickListener(this);

        // The client is created once per fragment instance and reused when the view is recreated.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        if (AppConstants.isConnectionAlive(activity)) {
            layout_progress.setVisibility(View.VISIBLE);
            getDashboardDetails();
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    private void getDashboardDetails() {
        // The query object is kept so that the response can be written back to the cache under the
        // same query.
        getDashBoardOverviewQuery = GetDashBoardOverviewQuery.builder().sapCode(preferences.getSapCode()).build();
        // With CACHE_AND_NETWORK, onResponse can be called twice: first with cached data, then
        // with the network result.
        mAWSAppSyncClient.query(getDashBoardOverviewQuery)
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetDashBoardOverviewQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetDashBoardOverviewQuery.Data> response) {
                        if (response.data() != null && response.data().getDashBoardOverview() != null) {
                            getDashBoardOverview = response.data().getDashBoardOverview();
                            // Stores the fresh overview in the AppSync cache. The null callback
                            // means the result of the write is ignored.
                            mAWSAppSyncClient.getStore().write(getDashBoardOverviewQuery, new GetDashBoardOverviewQuery.Data(getDashBoardOverview)).enqueue(null);
                            setOrderDetails();
                        } else if (response.hasErrors()) {
                            // A 401 refreshes the token and asks again.
                            for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                // Only the first error's custom attributes are checked. A retry
                                // happens only when generateToken returns a token.
                                if ("401".equals(entry.getValue())) {
                                    try {
                                        RefreshToken refreshToken = new RefreshToken(activity);
                                        if (refreshToken.generateToken() != null) {
                                            getDashboardDetails();
                                        }
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }
                        }
                        // Runs on every response, including the cached one, so the spinner can
                        // hide before the network answer arrives.
                        hideLoader();
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        hideLoader();
                        MyLog.showLogE(TAG, e.getMessage());
                    }
                });
    }

    private void hideLoader() {
        if (activity != null) {
            // Callbacks can arrive off the UI thread, so views are touched only through
            // runOnUiThread.
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        }
    }

    /**
     * Each figure is shown in MT; a missing one shows "not available".
     */
    private void setOrderDetails() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            GetDashBoardOverviewQuery.OrderOverviewVO orderOverviewVO = getDashBoardOverview.orderOverviewVO();
            if (orderOverviewVO == null) {
                // A missing overview section leaves the "not available" placeholders in place.
                return;
            }
            textView_pending_acknowledge_value.setText(formatQty(orderOverviewVO.pendingAck()));
            textView_ongoing_orders_value.setText(formatQty(orderOverviewVO.onGoing()));
            textView_dispatched_value.setText(formatQty(orderOverviewVO.dispatchedToday()));
        });
    }

    private String formatQty(Double value) {
        if (value == null) {
            return activity.getResources().getString(R.string.not_available);
        }
        return AppConstants.getFormattedQty(value) + " " + activity.getResources().getString(R.string.label_mt_value);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPlaceRequest:
                // Page keys go as strings to RetailerOrderFragmentTab.getInstance. The button sets
                // no dashboard flag.
                openRequests("0", null);
                break;
            case R.id.relPendingAcknowledgement:
                openRequests("1", "pendingAck");
                break;
            case R.id.relOngoingOrders:
                openRequests("1.3", "onGoing");
                break;
            case R.id.relDispatchedToday:
                openRequests("1.1", "dispatchedToday");
                break;
        }
    }

    /**
     * Switches to the request tab (adapter item 2) and puts the retailer request tabs at the
     * given page in its frame; for BPD, page 0 raises a BPD request.
     */
    private void openRequests(String page, String dashboardFlag) {
        if (dashboardFlag != null) {
            // This static flag stays set for later openings. Opening with a null flag leaves the
            // previous value.
            AppConstants.dashboardFlag = dashboardFlag;
        }
        // Adapter item 2 must be an OrderContainerFragment, or this cast throws.
        OrderContainerFragment orderContainerFragment = (OrderContainerFragment) activity.adapter.getItem(2);
        // The tab switches before the page is replaced. When item 2 is null, only the switch
        // happens.
        activity.toglTabOrders.performClick();
        if (orderContainerFragment == null) {
            return;
        }
        FragmentTransaction transaction = orderContainerFragment.getParentFragmentManager().beginTransaction();
        // Replacing under the same tag keeps a single request-tab fragment in the frame.
        transaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance(page), "FRAGMENT_ORDER_TABS");
        // commit schedules the change rather than running it at once, and it throws if the state
        // has already been saved.
        transaction.commit();
    }

    private void AnalyticsLog(String message) {
        try {
            // Analytics go through a started service; a failure to start it is logged and ignored.
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", message));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
