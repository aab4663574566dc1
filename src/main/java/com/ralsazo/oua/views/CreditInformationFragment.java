/*
 * Shows a list of cash discount entries for the user's stored SAP code, fetched through an AWS
 * AppSync GraphQL query and bound to a RecyclerView. The fetch in getCashDiscount runs on view
 * creation, on every resume and when the fragment becomes visible while resumed. It reads from the
 * network when a connection is alive and from the local AppSync cache otherwise. Both callbacks
 * refill one shared list that the adapter holds, then switch between the list and a no-data label
 * on the UI thread. The back button in the host toolbar pops this screen and can reselect the
 * first tab, depending on the "availableData" argument.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetCashDiscountDetailsQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.CreditInformationAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Must be hosted by ContainerActivity, because onAttach casts the activity and later code calls
 * its toolbar and tab methods.
 */
public class CreditInformationFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept across view recreation, so initialize only asks ClientFactory for a client the first
     * time.
     */
    private AWSAppSyncClient mAWSAppSyncClient;
    private RecyclerView recyclerView_credit;
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    /**
     * Built in getCashDiscount and used as the cache key when a fetched result is written back to
     * the AppSync store; the calls themselves build their own query with the same SAP code.
     */
    private GetCashDiscountDetailsQuery getCashDiscountDetailsQuery;
    private CreditInformationAdapter creditInformationAdapter;
    private View rootView;
    private TextView textView_no_data,tvRate;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place,
     * never replaced, and each change must be followed by notifyDataSetChanged.
     */
    private List<GetCashDiscountDetailsQuery.CashDiscountList> listofCashDiscountVOList;
    private GetCashDiscountDetailsQuery.GetCashDiscountDetails getCashDiscountDetails;
    private ImageView ivProgress;
    private RelativeLayout layout_progress;
    /**
     * Arguments captured in initialize; read later by onClick to decide whether to reselect the
     * home tab.
     */
    private Bundle bundle;

    public CreditInformationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a ContainerActivity; every later use of
        // activity relies on this cast.
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Factory that stores the caller's origin under "availableData"; passing "Home" in any letter
     * case makes the back button also select tab 0.
     */
    public static Fragment getInstance(String availableData) {
        CreditInformationFragment fragment = new CreditInformationFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_credit_information, container, false);
        // initialize needs rootView to be assigned first, since every findViewById below goes
        // through it.
        initialize();
        return rootView;
    }

    private void initialize() {

        bundle = getArguments();
        preferences = new AppSharedPreferences(activity);
        listofCashDiscountVOList = new ArrayList<>();
        // Starts the analytics service once per view creation, not per fetch.
        AnalyticsLog(activity.getResources().getString(R.string.log_discount));

        layout_progress=(RelativeLayout) rootView.findViewById(R.id.layout_progress);
        // Hidden at start; getCashDiscount shows it again before each query.
        layout_progress.setVisibility(View.GONE);

        ivProgress = (ImageView) rootView.findViewById(R.id.ivProgress);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

        tvRate = rootView.findViewById(R.id.tvRate);
        // Placeholder rate text with no amount; a successful network response later replaces it
        // with the formatted highest-slab rate.
        tvRate.setText(activity.getResources().getString(R.string.label_rate) +" "+activity.getResources().getString(R.string.rupee) + "  /" +activity.getResources().getString(R.string.label_mt_value));

        textView_no_data = (TextView) rootView.findViewById(R.id.textView_no_data);

        activity.setToolbarTitle(getResources().getString(R.string.label_discount_details));
        // These views belong to the shared activity toolbar, not this fragment's layout, so they
        // stay changed after leaving unless another screen resets them.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(this);

        recyclerView_credit = (RecyclerView) rootView.findViewById(R.id.recyclerView_credit);
        // The list's own size does not change with its contents, so adding or removing rows does
        // not trigger a relayout of the RecyclerView.
        recyclerView_credit.setHasFixedSize(true);
        recyclerView_credit.setLayoutManager(new LinearLayoutManager(activity));
        creditInformationAdapter = new CreditInformationAdapter(activity, listofCashDiscountVOList);
        recyclerView_credit.setAdapter(creditInformationAdapter);

        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);

        // First fetch; onResume fetches again right after creation, so two queries can run back to
        // back.
        getCashDiscount();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refetches only when the fragment becomes visible while already resumed, as happens when
        // a pager swaps pages without resuming it again.
        if (isVisibleToUser && isResumed()) {
            getCashDiscount();
        }
    }

    /**
     * Posts to the UI thread because the AppSync callbacks may run on a background thread; any
     * exception from posting is logged instead of thrown.
     */
    public void hideLoader()
    {
        try
        {
            activity.runOnUiThread(()->{
                layout_progress.setVisibility(View.GONE);
            });

        }
        catch (Exception exception)
        {
            MyLog.showLogE("error",exception.getMessage());
        }
    }

    private void showLoader()
    {
        // Touches the view directly, so it must run on the main thread; its callers are lifecycle
        // methods and getCashDiscount, which is called from them.
        layout_progress.setVisibility(View.VISIBLE);
    }

    //App Sync
    private void getCashDiscount() {

        try
        {
            // The progress layout stays visible until one of the callback branches calls
            // hideLoader.
            showLoader();
            AppConstants.dismissLoader(activity);
            getCashDiscountDetailsQuery = GetCashDiscountDetailsQuery.builder().sapCode(preferences.getSapCode()).build();
            // Chooses the source: NETWORK_ONLY when a connection is alive, CACHE_ONLY otherwise,
            // so offline use shows whatever the last network write stored.
            if (AppConstants.isConnectionAlive(activity)) {
                //Server Side
                mAWSAppSyncClient.query(GetCashDiscountDetailsQuery.builder().sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetCashDiscountDetailsQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetCashDiscountDetailsQuery.Data> response) {

                                // Runs before the data checks, so it happens on every response,
                                // including empty ones.
                                AppConstants.dismissLoader(activity);
                                if(response.data() != null)
                                {
                                    if(response.data().getCashDiscountDetails() != null)
                                    {
                                        getCashDiscountDetails = response.data().getCashDiscountDetails();
                                        GetCashDiscountDetailsQuery.Data data1 = new GetCashDiscountDetailsQuery.Data(getCashDiscountDetails);
                                        // Caches the fetched details under the field query so a
                                        // later offline CACHE_ONLY call finds them; a null
                                        // callback means the write result is ignored.
                                        mAWSAppSyncClient.getStore().write(getCashDiscountDetailsQuery, data1).enqueue(null);

                                        if(getCashDiscountDetails.cashDiscountList() != null)
                                        {
                                            // Clearing before addAll keeps repeated fetches from
                                            // onResume and setUserVisibleHint from stacking
                                            // duplicate rows.
                                            listofCashDiscountVOList.clear();
                                            listofCashDiscountVOList.addAll(getCashDiscountDetails.cashDiscountList());
                                            activity.runOnUiThread(() -> {
                                                // An empty list from the server hides the
                                                // RecyclerView and shows the no-data label instead.
                                                if (listofCashDiscountVOList.size() > 0) {
                                                    recyclerView_credit.setVisibility(View.VISIBLE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    creditInformationAdapter.notifyDataSetChanged();
                                                    // Only the first entry's highest-slab rate is shown;
                                                    // the value must be a numeric string, as
                                                    // Double.valueOf throws on anything else.
                                                    if (listofCashDiscountVOList.get(0).cdRateHighestSlab() != null)
                                                    {
                                                        // For "12.5", Double.valueOf gives 12.5 and
                                                        // floatValue gives 12.5f, which getFormattedQty
                                                        // turns into the text placed between the rupee sign
                                                        // and "/".
                                                        float cd_price = Double.valueOf(listofCashDiscountVOList.get(0).cdRateHighestSlab()).floatValue();
                                                        tvRate.setText(activity.getResources().getString(R.string.label_rate) +" "+activity.getResources().getString(R.string.rupee)+" "+AppConstants.getFormattedQty(cd_price)+"/"+activity.getResources().getString(R.string.label_mt_value));
                                                    }
                                                    hideLoader();
                                                } else {
                                                    recyclerView_credit.setVisibility(View.GONE);
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                    hideLoader();
                                                }
                                            });

                                        }
                                        else
                                        {
                                            hideLoader();
                                            activity.runOnUiThread(() -> {
                                                // In every null-data branch the label appears only
                                                // if the list is still empty, so rows from an
                                                // earlier successful fetch stay visible after a
                                                // later empty or failed refresh.
                                                if(listofCashDiscountVOList.size() == 0)
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                            });
                                        }
                                    }
                                    else
                                    {
                                        hideLoader();
                                        activity.runOnUiThread(() -> {
                                            if(listofCashDiscountVOList.size() == 0)
                                                textView_no_data.setVisibility(View.VISIBLE);
                                        });
                                    }
                                }
                                else
                                {
                                    hideLoader();
                                    activity.runOnUiThread(() -> {
                                        if(listofCashDiscountVOList.size() == 0)
                                            textView_no_data.setVisibility(View.VISIBLE);
                                    });
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                hideLoader();
                                // A network failure keeps any previously shown rows and shows the
                                // no-data label only when nothing was loaded before.
                                activity.runOnUiThread(() -> {
                                    if(listofCashDiscountVOList.size() == 0)
                                        textView_no_data.setVisibility(View.VISIBLE);
                                });
                                e.printStackTrace();
                            }
                        });
            } else {
                //Local Side
                mAWSAppSyncClient.query(GetCashDiscountDetailsQuery.builder().sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetCashDiscountDetailsQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetCashDiscountDetailsQuery.Data> response) {

                                AppConstants.dismissLoader(activity);

                                if(response.data() != null)
                                {
                                    if(response.data().getCashDiscountDetails() != null)
                                    {
                                        // Same handling as the network branch, except the rate
                                        // label is not updated here, so it keeps its current text.
                                        getCashDiscountDetails = response.data().getCashDiscountDetails();
                                        GetCashDiscountDetailsQuery.Data data = new GetCashDiscountDetailsQuery.Data(getCashDiscountDetails);
                                        // Writes the cached details back under the same key they
                                        // were read from.
                                        mAWSAppSyncClient.getStore().write(getCashDiscountDetailsQuery, data).enqueue(null);

                                        if(getCashDiscountDetails.cashDiscountList() != null)
                                        {
                                            listofCashDiscountVOList.clear();
                                            listofCashDiscountVOList.addAll(getCashDiscountDetails.cashDiscountList());
                                            activity.runOnUiThread(() -> {
                                                // An empty cached list hides the RecyclerView and
                                                // shows the no-data label.
                                                if (listofCashDiscountVOList.size() > 0) {
                                                    recyclerView_credit.setVisibility(View.VISIBLE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    creditInformationAdapter.notifyDataSetChanged();
                                                    hideLoader();
                                                } else {
                                                    recyclerView_credit.setVisibility(View.GONE);
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                    hideLoader();
                                                }
                                            });
                                        }
                                        else
                                        {
                                            hideLoader();
                                            activity.runOnUiThread(() -> {
                                                if(listofCashDiscountVOList.size() == 0)
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                            });
                                        }
                                    }
                                    else
                                    {
                                        hideLoader();
                                        activity.runOnUiThread(() -> {
                                            if(listofCashDiscountVOList.size() == 0)
                                                textView_no_data.setVisibility(View.VISIBLE);
                                        });
                                    }
                                }
                                else
                                {
                                    hideLoader();
                                    activity.runOnUiThread(() -> {
                                        if(listofCashDiscountVOList.size() == 0)
                                            textView_no_data.setVisibility(View.VISIBLE);
                                    });
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // An offline cache miss dismisses the shared loader and the
                                // fragment's own progress layout.
                                AppConstants.dismissLoader(activity);
                                // Unlike the network failure path, this branch does not show the
                                // no-data label, so the screen keeps whatever it showed before.
                                hideLoader();
                                e.printStackTrace();
                            }
                        });
            }
        }
        catch (Exception exception)
        {
            MyLog.showLogE("error",exception.getMessage());
        }

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.imgMoveBack)
        {
            // The back navigation happens before the tab check, so the tab is selected in the
            // state left after popping this screen.
            activity.onBackPressed();
            if(bundle != null && bundle.containsKey("availableData"))
            {
                // Case-insensitive match, so "home" or "HOME" also selects the first tab.
                if(bundle.getString("availableData").equalsIgnoreCase("Home"))
                {
                    activity.tabLayout.getTabAt(0).select();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so returning from another screen reloads the list with the
        // current SAP code.
        getCashDiscount();
    }

    private void AnalyticsLog(String log_message)
    {
        try
        {
            // The message travels to FirebaseEventLogService under the "logMessage" extra; a
            // failure to start the service is only logged.
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage",log_message));

        } catch (Exception e) {
            MyLog.showLogE("error",e.getMessage());
        }
    }
}
