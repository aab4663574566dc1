/*
 * Shows the dispatched-history list for a single order inside one of two container activities.
 * onAttach stores the host activity, onCreateView inflates the layout and calls prepareControls,
 * and prepareControls reads the order id, sets the header, toolbar title and back arrow, then
 * calls dispatchedHistory. dispatchedHistory sends an authorised Retrofit request, and its
 * callback either fills the RecyclerView with a DispatchedHistoryAdapter or shows the no-data
 * text. The fields activity, view and preferences are filled in that order of calls, and each
 * later step depends on them.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedHistoryAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.DispatchedHistoryResponse;
import com.ralsazo.oua.models.RmcOrderVo;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DispatchedHistoryRmcFragment extends UtclBaseFragment implements View.OnClickListener,
        DispatchedHistoryAdapter.DispatchedHistoryListener {
    /**
     * Log tag used when the received list is logged.
     */
    private static final String TAGG = DispatchedHistoryRmcFragment.class.getName();
    /**
     * Order id read from the arguments, shown in the header and sent with the request; it stays
     * null unless prepareControls finds a non-empty value.
     */
    String orderId;
    /**
     * Host activity stored in onAttach; it stays null when the host is neither container type.
     */
    private AppCompatActivity activity;
    private Context mContext;
    /**
     * Holds the list from the last non-empty successful response; it is only stored and logged
     * here.
     */
    private List<RmcOrderVo> dispatchedHistoryResponseList;
    private RecyclerView recDispatchedHistory;
    private DispatchedHistoryAdapter adapter;
    private View view;
    private AppSharedPreferences preferences;
    private TextView textView_no_data;
    /**
     * Key under which getInstance stores the order id and prepareControls reads it back.
     */
    private static final String EXTRAS_KEY_ORDER_ID = "order_id";
    private TextView tvOrderId;

    /**
     * The stored activity is later cast by user role in prepareControls, so the host type has to
     * match the role.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }

    }

    /**
     * availableData is read by the back arrow. With getInstance("Home", "123"), a delivery-role
     * user returns to tab 0, while any other availableData value pops back.
     */
    public static Fragment getInstance(String availableData, String orderId) {
        Bundle bundle = new Bundle();
        DispatchedHistoryRmcFragment dispatchedHistoryFragment = new DispatchedHistoryRmcFragment();
        bundle.putString("availableData", availableData);

        bundle.putString(EXTRAS_KEY_ORDER_ID, orderId);
        dispatchedHistoryFragment.setArguments(bundle);
        return dispatchedHistoryFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field because prepareControls looks up child views
        // through it.
        view = inflater.inflate(R.layout.layout_dispatched_history_rmc, container, false);
        setHasOptionsMenu(true);
        // This runs inside onCreateView, so it relies on onAttach having already set activity.
        prepareControls(getArguments());

        return view;
    }


    /**
     * Preparing views
     */
    public void prepareControls(final Bundle bundle) {
        // Preferences supply the user role and the access token used below.
        preferences = new AppSharedPreferences(activity);
        // Without a non-empty order id in the arguments, no views are wired and no request is
        // made, so the screen stays as inflated.
        if (bundle != null && bundle.containsKey(EXTRAS_KEY_ORDER_ID)) {
            if (!TextUtils.isEmpty(bundle.getString(EXTRAS_KEY_ORDER_ID))) {
                orderId = bundle.getString(EXTRAS_KEY_ORDER_ID);
                tvOrderId = view.findViewById(R.id.tvOrderId);
                // For order id 123, the header text is the order caption followed by " #123".
                tvOrderId.setText(activity.getResources().getString(R.string.label_caption_order) + " #" + orderId);

                recDispatchedHistory = view.findViewById(R.id.recDispatchedHistory);
                textView_no_data = view.findViewById(R.id.textView_no_data);

                // The role decides which container class the activity is cast to for the toolbar
                // title; any other role leaves the title unchanged.
                if (activity != null) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
                        ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_dispatched_history));
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_dispatched_history));
                    }
                }

                // The back arrow and the notification badge belong to the activity layout, not to
                // this fragment.
                activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.imgMoveBack).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bundle != null) {

                            if (bundle.containsKey("availableData")) {
                                // The match is case-insensitive. For "Home", a delivery-role user
                                // gets tab 0 selected instead of a back navigation, and a
                                // marketing-role user gets no action.
                                if (bundle.getString("availableData").equalsIgnoreCase("Home")) {
                                    if (activity != null) {
                                        if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
                                            ((ContainerActivity) activity).tabLayout.getTabAt(0).select();
                                        } else if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                                        }
                                    }
                                } else {
                                    activity.onBackPressed();

                                }
                            }
                        } else {
                            activity.onBackPressed();
                        }
                    }
                });

                // The request is sent only after the views are looked up, because the callbacks
                // change the visibility of recDispatchedHistory and textView_no_data.
                dispatchedHistory();
            }

        }
    }

    /**
     * Only type 0 has an effect: it hides the list and shows the no-data text. Other values are
     * ignored.
     */
    public void resetFields(int type) {
        if (type == 0) {
            recDispatchedHistory.setVisibility(View.GONE);
            textView_no_data.setVisibility(View.VISIBLE);
        }
    }

    private void dispatchedHistory() {
        try {

            // Without a connection, only a toast is shown and the list and no-data visibility stay
            // as the layout defines them.
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                // The access token is sent with a "Bearer " prefix together with the order id, and
                // enqueue runs the call asynchronously.
                Call<DispatchedHistoryResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).dispatchedHistory(
                        "Bearer " + preferences.getAccessToken(),
                        orderId);
                call.enqueue(new Callback<DispatchedHistoryResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<DispatchedHistoryResponse> call, @NonNull Response<DispatchedHistoryResponse> response) {
                        // The loader is dismissed first on every response path.
                        AppConstants.dismissLoader(activity);
                        // Only an exact 200 counts as success, so any other code, including other
                        // 2xx codes, takes the error branch.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                DispatchedHistoryResponse dispatchedHistoryResponse1 = response.body();
                                if (dispatchedHistoryResponse1.getRmcOrderVoList() != null) {
                                    if (dispatchedHistoryResponse1.getRmcOrderVoList().size() > 0) {
                                        // The list is built inside runOnUiThread so the
                                        // RecyclerView changes run on the main thread.
                                        activity.runOnUiThread(() -> {
                                            recDispatchedHistory.setVisibility(View.VISIBLE);

                                            // Each successful response creates a new adapter and
                                            // layout manager, and the response list is passed
                                            // straight to the adapter.
                                            adapter = new DispatchedHistoryAdapter(activity, dispatchedHistoryResponse1.getRmcOrderVoList());
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                                            recDispatchedHistory.setLayoutManager(layoutManager);
                                            recDispatchedHistory.setItemAnimator(new DefaultItemAnimator());
                                            recDispatchedHistory.setAdapter(adapter);
                                            dispatchedHistoryResponseList = dispatchedHistoryResponse1.getRmcOrderVoList();
                                            MyLog.showLogE(TAGG, "dispatched history list" + dispatchedHistoryResponseList);
                                            textView_no_data.setVisibility(View.GONE);

                                        });
                                    } else {
                                        // An empty list, a null list and a null body all end the
                                        // same way, with the list hidden and the no-data text
                                        // shown.
                                        recDispatchedHistory.setVisibility(View.GONE);
                                        textView_no_data.setVisibility(View.VISIBLE);
                                        resetFields(0);
                                    }
                                } else {
                                    recDispatchedHistory.setVisibility(View.GONE);
                                    textView_no_data.setVisibility(View.VISIBLE);
                                    resetFields(0);
                                }

                            } else {
                                recDispatchedHistory.setVisibility(View.GONE);
                                textView_no_data.setVisibility(View.VISIBLE);
                                resetFields(0);
                            }
                        } else {
                            resetFields(0);
                            // Retrofit leaves body() null for codes outside 200–299, so in that
                            // case errorMessage stays null and showError receives only the status
                            // code.
                            String errorMessage = null;
                            if (response.body() != null && response.body().getResponseMessage() != null)
                                errorMessage = response.body().getResponseMessage();
                            recDispatchedHistory.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                            AppConstants.showError(activity, response.code(), errorMessage);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<DispatchedHistoryResponse> call, @NonNull Throwable t) {
                        // A network or conversion failure dismisses the loader, prints the trace
                        // and shows the no-data text, with no message to the user.
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        activity.runOnUiThread(() -> {
                            recDispatchedHistory.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                        });
                    }
                });
            } else AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the request are caught here;
            // exceptions inside the callbacks happen later, outside this try.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {


    }
}
