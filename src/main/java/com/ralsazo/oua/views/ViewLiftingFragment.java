/*
 * Shows a user's lifting figures: two summary totals and a searchable, sortable list of individual
 * liftings, both fetched with Retrofit using a bearer token, the logged-in role and a code read
 * from shared preferences. onCreateView binds the totals views and picks that code, then
 * prepareControls (also rerun from onFragmentVisible) binds the list, builds the sort bottom sheet
 * and starts both requests when a connection is available. The totals callback writes counts and
 * captions into four text views, while the list callback refills the shared viewLiftingsList,
 * sorts it newest first and notifies the adapter. Errors, empty answers and offline starts go
 * through resetFields, and the sort sheet's radio group re-sorts the same list in place.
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
import android.widget.LinearLayout;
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
import com.ralsazo.oua.adapters.ViewLiftingAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.ClpTotalLiftingResponse;
import com.ralsazo.oua.models.ClpTotalLiftings;
import com.ralsazo.oua.models.ClpViewLiftingResponse;
import com.ralsazo.oua.models.ClpViewLiftings;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Registered as the listener of the sort sheet's radio group, so onCheckedChanged receives every
 * sort choice the user makes.
 */
public class ViewLiftingFragment extends UtclBaseFragment implements RadioGroupPlus.OnCheckedChangeListener {
    private static final String TAGG = "com.ralsazo.oua.views.ViewLiftingFragment";
    private View view;
    private AppCompatActivity activity;
    private TextView tvCurrentMonthCounts, tvLastMonthCounts, tvCurrentMonthName, tvReceivedMonth;
    private EditText edtSearchLifter;
    private ImageView ivProgress, imgSortOrder;
    private RelativeLayout layout_progress;
    private RecyclerView recViewLiftings;
    private LinearLayoutManager recyclerLayoutManager;
    private ViewLiftingAdapter viewLiftingAdapter;
    private ArrayList<ClpViewLiftings> viewLiftingsList;
    private BottomSheetDialog sortDialog;
    private View viewSortOrder;
    private RadioGroupPlus radGrpSortNewOrders;
    /**
     * Shared parser for dateSort: expects a date, a literal T, time with milliseconds and a zone
     * offset. It is used only from Retrofit callbacks and the radio listener, which Retrofit on
     * Android and the view system run on the main thread.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
    private AppSharedPreferences preferences;
    private TextView textView_no_data;
    /**
     * Stays empty until onCreateView picks a code; it is the last argument of both Retrofit
     * requests.
     */
    private String sapCode = "";
    LinearLayout linearLayoutTotalListing;
    TextView totalLiftingBagLevel1, totalLiftingBagLevel2;
    /**
     * Orders liftings by name, trimmed and case-insensitive; a null name is replaced by the
     * not-available string, so such rows sort as if they carried that text. It reads resources
     * through activity, so it needs onAttach to have set activity.
     */
    public Comparator<ClpViewLiftings> lifterNameSort = new Comparator<ClpViewLiftings>() {
        @Override
        public int compare(ClpViewLiftings lhs, ClpViewLiftings rhs) {
            String lname = lhs.getName() != null ? lhs.getName().trim() : ViewLiftingFragment.this.activity.getResources().getString(R.string.not_available);
            String rname = rhs.getName() != null ? rhs.getName().trim() : ViewLiftingFragment.this.activity.getResources().getString(R.string.not_available);
            return lname.compareToIgnoreCase(rname);
        }
    };

    /**
     * Descending by bag count because the operands are swapped: for rows with 40 and 120 bags,
     * compare(40-row, 120-row) evaluates 120 compareTo 40, which is positive, so the 120-bag row
     * comes first.
     */
    public Comparator<ClpViewLiftings> quantitySort = (order1, order2) -> {
        Integer o1 = Integer.valueOf(order2.getBags());
        Integer o2 = Integer.valueOf(order1.getBags());
        return o1.compareTo(o2);
    };

    /**
     * Newest first, again through swapped operands. If either date fails to parse, the error is
     * logged and the pair is reported as equal, so that pair keeps no defined order.
     */
    public Comparator<ClpViewLiftings> dateSort = (order1, order2) -> {
        try {
            Date date1 = dateFormat.parse(order2.getDate());
            Date date2 = dateFormat.parse(order1.getDate());
            return date1.compareTo(date2);
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
            return 0;
        }
    };

    /**
     * Same rules as lifterNameSort, applied to the type field: trimmed, case-insensitive, with
     * not-available standing in for null.
     */
    public Comparator<ClpViewLiftings> lifterTypeSort = new Comparator<ClpViewLiftings>() {
        @Override
        public int compare(ClpViewLiftings lhs, ClpViewLiftings rhs) {
            String lname = lhs.getType() != null ? lhs.getType().trim() : ViewLiftingFragment.this.activity.getResources().getString(R.string.not_available);
            String rname = rhs.getType() != null ? rhs.getType().trim() : ViewLiftingFragment.this.activity.getResources().getString(R.string.not_available);
            return lname.compareToIgnoreCase(rname);
        }
    };

    public ViewLiftingFragment() {

    }

    /**
     * activity is set only when the host is ContainerActivity or MarketingUserContainerActivity.
     * Almost every method dereferences activity, so the fragment has to be hosted by one of these
     * two.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * Stores availableData under the key availableData; prepareControls receives this bundle but
     * does not read any value from it.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new ViewLiftingFragment();
        MyLog.showLogE(TAGG, "ViewLifting_Start");
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each run rebuilds the list, adapter and sort sheet through prepareControls and issues both
     * requests again, then sets the shared screen flag to CLPLIFTING.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        prepareControls(getArguments());
        AppConstants.CLPLIFTING_SCREEN_WANT_TO_OPEN = "CLPLIFTING";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_view_lifting, container, false);
        preferences = new AppSharedPreferences(activity);
        // The member code takes precedence; the SAP code is used only when no member code is
        // stored.
        if (preferences.getMemberCode() == null) {
            sapCode = preferences.getSapCode();
        } else {
            sapCode = preferences.getMemberCode();
        }
        tvLastMonthCounts = (TextView) view.findViewById(R.id.tvLastMonthCounts);
        tvCurrentMonthCounts = (TextView) view.findViewById(R.id.tvCurrentMonthCounts);

        totalLiftingBagLevel1 = (TextView) view.findViewById(R.id.total_lifting_bag_level1);
        totalLiftingBagLevel2 = (TextView) view.findViewById(R.id.total_lifting_bag_level2);
        linearLayoutTotalListing = (LinearLayout) view.findViewById(R.id.linearLayoutTotalListing);

        // Both captions get the same valid-bags label; the empty-string concatenation only turns
        // the resource into a new String.
        totalLiftingBagLevel1.setText("" + getResources().getString(R.string.label_valid_bags_cements));
        totalLiftingBagLevel2.setText("" + getResources().getString(R.string.label_valid_bags_cements));
        // For BPD users the whole totals block is hidden, although the totals request is still
        // made and fills the hidden views.
        if (preferences.getisBPD(false)) {
            linearLayoutTotalListing.setVisibility(View.GONE);
        } else {
            linearLayoutTotalListing.setVisibility(View.VISIBLE);
        }
        // Must come after view and preferences are set above, because prepareControls reads both.
        prepareControls(getArguments());
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        MyLog.showLogE(TAGG, "onPause");
        // The flag is set to the same value here as in onFragmentVisible, so it holds CLPLIFTING
        // after the screen pauses as well as after it becomes visible.
        AppConstants.CLPLIFTING_SCREEN_WANT_TO_OPEN = "CLPLIFTING";
    }

    /**
     * Needs view and preferences from onCreateView. Each call creates a fresh viewLiftingsList and
     * adapter, so rows shown before the call are replaced by an empty list until the new request
     * answers.
     */
    public void prepareControls(Bundle bundle) {
        AppConstants.hideKeyboard(activity);
        MyLog.showLogE(TAGG, "preparecontrol_Start");
        // One analytics event per visit, chosen by role; BPD users log the dealer message, and any
        // other role logs nothing.
        if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
            AnalyticsLog(activity.getResources().getString(R.string.log_clp_viewlifting_dealer));
        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            AnalyticsLog(activity.getResources().getString(R.string.log_clp_viewlifting_retailer));
        } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
            AnalyticsLog(activity.getResources().getString(R.string.log_clp_viewlifting_influencer));
        } else if (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
            AnalyticsLog(activity.getResources().getString(R.string.log_clp_viewlifting_dealer));
        }
        // The loader starts hidden; only loadViewLiftings shows it.
        layout_progress = (RelativeLayout) view.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);
        ivProgress = (ImageView) view.findViewById(R.id.ivProgress);
        Glide.with(activity)
                .load(R.drawable.utcl_loader)
                .into(ivProgress);
        view.findViewById(R.id.textView_no_data).setVisibility(View.GONE);
        tvReceivedMonth = (TextView) view.findViewById(R.id.tvReceivedMonth);
        tvCurrentMonthName = (TextView) view.findViewById(R.id.tvCurrentMonthName);
        edtSearchLifter = (EditText) view.findViewById(R.id.edtSearchLifter);
        imgSortOrder = (ImageView) view.findViewById(R.id.imgSortOrder);
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recViewLiftings = (RecyclerView) view.findViewById(R.id.recViewLiftings);
        textView_no_data = (TextView) view.findViewById(R.id.textView_no_data);
        recViewLiftings.setLayoutManager(recyclerLayoutManager);

        viewLiftingsList = new ArrayList<ClpViewLiftings>();
        // Influencers get a different search hint and the adapter uses this fragment's own
        // manager; every other role uses the parent fragment's manager, which requires this
        // fragment to be nested in another fragment.
        if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
            edtSearchLifter.setHint(R.string.search_retailer_dealer);
            viewLiftingAdapter = new ViewLiftingAdapter(activity, viewLiftingsList, getFragmentManager());
        } else {
            viewLiftingAdapter = new ViewLiftingAdapter(activity, viewLiftingsList, getParentFragment().getFragmentManager());
        }
        recViewLiftings.setAdapter(viewLiftingAdapter);

        // The sort sheet is inflated with no parent and rebuilt on each call, replacing any sheet
        // from an earlier call.
        viewSortOrder = getLayoutInflater().inflate(R.layout.dialog_view_lifting_sort_options, null);
        sortDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        sortDialog.setContentView(viewSortOrder);
        RadioButton radDateSort = (RadioButton) sortDialog.findViewById(R.id.radDateSort);

        // The date option is checked before the listener is attached, so this does not trigger
        // onCheckedChanged; it matches the date sort that loadViewLiftings applies to fresh data.
        radDateSort.setChecked(true);
        radGrpSortNewOrders = (RadioGroupPlus) sortDialog.findViewById(R.id.radGrpSortNewOrders);
        radGrpSortNewOrders.setOnCheckedChangeListener(this);
        // Offline, both sections are reset without any request: the totals show not-available and
        // the list area shows the no-data text.
        if (AppConstants.isConnectionAlive(activity)) {
            loadTotalLiftings();
            loadViewLiftings();
        } else {
            resetFields(0);
            resetFields(1);
        }

        edtSearchLifter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke passes the full current text to the adapter's Filter; what
                // matches is decided inside ViewLiftingAdapter.
                viewLiftingAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // An open sheet is dismissed before show is called, so tapping the sort icon always ends
        // with the sheet visible.
        imgSortOrder.setOnClickListener(v -> {
            if (sortDialog != null) {
                if (sortDialog.isShowing()) {
                    sortDialog.dismiss();
                }
                sortDialog.show();
            }
        });
    }

    /**
     * Fills the two totals: list element 0 drives the current-month count and caption, element 1
     * the last-month count and the received-month caption. A missing element 1 leaves those two
     * views unchanged.
     */
    private void loadTotalLiftings() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                Retrofit retrofit = RetrofitClient.getClient();
                RetrofitInterface apiService = retrofit.create(RetrofitInterface.class);
                // The token goes into an Authorization-style value prefixed with Bearer and a
                // space, followed by the role from AppConstants and sapCode.
                Call<ClpTotalLiftingResponse> call = apiService.getTotalLiftings("Bearer "
                        + preferences.getAccessToken(), AppConstants.getLoggedInUserRole(preferences), sapCode);
                call.enqueue(new Callback<ClpTotalLiftingResponse>() {
                    @Override
                    public void onResponse(Call<ClpTotalLiftingResponse> call, Response<ClpTotalLiftingResponse> response) {
                        // Retrofit leaves body null for codes outside 2xx, so in that case message
                        // stays null and showError receives only the code. A 2xx code other than
                        // 200 can still supply the server's message.
                        if (response.code() != 200) {
                            resetFields(0);
                            String message = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), message);
                        } else {
                            ClpTotalLiftingResponse clpTotalLiftingResponse = response.body();
                            // A null or empty list resets the totals to not-available. A non-null
                            // list whose element 0 is null leaves the current-month views
                            // unchanged.
                            if (clpTotalLiftingResponse.getList() != null) {
                                if (clpTotalLiftingResponse.getList().size() > 0) {
                                    if (clpTotalLiftingResponse.getList().get(0) != null) {

                                        // The quantity string is parsed as a double and formatted
                                        // through getFormattedQty; a null quantity shows 0. A
                                        // non-numeric string makes parseDouble throw inside this
                                        // callback.
                                        tvCurrentMonthCounts.setText(clpTotalLiftingResponse.getList().get(0).getTotalBagsQuantity() != null ? AppConstants.getFormattedQty(Double.parseDouble(clpTotalLiftingResponse.getList().get(0).getTotalBagsQuantity())) : "0");
                                        if (clpTotalLiftingResponse.getList().get(0).getCreationDateTime() != null) {
                                            String currDate;
                                            // Only the text before the first T is kept as the
                                            // date. Without a T, the not-available string itself
                                            // is passed on to getCurrentMonthNameWithYear.
                                            if (clpTotalLiftingResponse.getList().get(0).getCreationDateTime().contains("T")) {
                                                currDate = clpTotalLiftingResponse.getList().get(0).getCreationDateTime().split("T")[0];
                                            } else {
                                                currDate = activity.getResources().getString(R.string.not_available);
                                            }
                                            // Dealers, marketing users and retailers see a month
                                            // name built from the date; every other role sees the
                                            // MTD caption, and the date is not used.
                                            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing)) || preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                                                tvCurrentMonthName.setText(AppConstants.getCurrentMonthNameWithYear("MMMM", currDate));
                                            } else {
                                                tvCurrentMonthName.setText(activity.getResources().getString(R.string.label_caption_mtd));
                                            }

                                        } else {
                                            tvCurrentMonthName.setText(activity.getResources().getString(R.string.not_available));
                                        }
                                    }
                                    // Index 1 is read only when the list holds a second element;
                                    // inside this callback nothing would catch an out-of-range
                                    // read, because the surrounding try only covers building and
                                    // enqueuing the call.
                                    if (clpTotalLiftingResponse.getList().size() > 1 && clpTotalLiftingResponse.getList().get(1) != null) {

                                        // Same handling as element 0, except that the fallback
                                        // caption for other roles is YTD rather than MTD.
                                        tvLastMonthCounts.setText(clpTotalLiftingResponse.getList().get(1).getTotalBagsQuantity() != null ? AppConstants.getFormattedQty(Double.parseDouble(clpTotalLiftingResponse.getList().get(1).getTotalBagsQuantity())) : "0");
                                        if (clpTotalLiftingResponse.getList().get(1).getCreationDateTime() != null) {
                                            String currDate;
                                            if (clpTotalLiftingResponse.getList().get(1).getCreationDateTime().contains("T")) {
                                                currDate = clpTotalLiftingResponse.getList().get(1).getCreationDateTime().split("T")[0];
                                            } else {
                                                currDate = activity.getResources().getString(R.string.not_available);
                                            }
                                            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing)) || preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                                                tvReceivedMonth.setText(AppConstants.getCurrentMonthNameWithYear("MMMM", currDate));
                                            } else {
                                                tvReceivedMonth.setText(activity.getResources().getString(R.string.label_caption_ytd));
                                            }
                                        } else {
                                            tvReceivedMonth.setText(activity.getResources().getString(R.string.not_available));
                                        }
                                    }
                                } else {
                                    resetFields(0);
                                }
                            } else {
                                resetFields(0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClpTotalLiftingResponse> call, Throwable t) {
                        // A transport failure resets only the totals; the list section is handled
                        // by its own request.
                        t.printStackTrace();
                        resetFields(0);
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Posts the change to the UI thread, so it can be called from either callback; a null activity
     * is logged instead of crashing the caller.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void showLoader() {
        layout_progress.setVisibility(View.VISIBLE);
    }

    /**
     * The loader is shown before the call is enqueued, and every callback path hides it again. The
     * no-internet toast here is in addition to the resets done by callers that check the
     * connection first.
     */
    private void loadViewLiftings() {
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            try {
                Retrofit retrofit = RetrofitClient.getClient();
                RetrofitInterface apiService = retrofit.create(RetrofitInterface.class);

                Call<ClpViewLiftingResponse> call = apiService.getViewLiftings("Bearer "
                        + preferences.getAccessToken(), AppConstants.getLoggedInUserRole(preferences), sapCode);
                call.enqueue(new Callback<ClpViewLiftingResponse>() {
                    @Override
                    public void onResponse(Call<ClpViewLiftingResponse> call, Response<ClpViewLiftingResponse> response) {
                        try {
                            if (response.code() != 200) {
                                resetFields(1);
                                hideLoader();
                                String message = null;
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    message = response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), message);
                            } else {
                                // body is assumed non-null for a 200 response; a null body throws
                                // here, and the finally below still hides the loader.
                                ClpViewLiftingResponse clpViewLiftingResponse = response.body();
                                if (clpViewLiftingResponse.getList() != null) {
                                    if (clpViewLiftingResponse.getList().size() > 0) {
                                        // The list object passed to the adapter is cleared and
                                        // refilled rather than replaced, so notifyDataSetChanged
                                        // shows the new rows.
                                        viewLiftingsList.clear();
                                        viewLiftingsList.addAll(clpViewLiftingResponse.getList());
                                        if (viewLiftingsList.size() > 0) {
                                            // Fresh data is always sorted newest first, matching
                                            // the date option checked in prepareControls, even if
                                            // the user picked another order earlier.
                                            Collections.sort(viewLiftingsList, dateSort);
                                        }
                                        viewLiftingAdapter.notifyDataSetChanged();
                                        view.findViewById(R.id.recViewLiftings).setVisibility(View.VISIBLE);
                                        view.findViewById(R.id.textView_no_data).setVisibility(View.GONE);
                                        hideLoader();
                                    } else {
                                        // With an empty answer, resetFields(1) shows the no-data
                                        // text only if the list holds nothing; rows from an
                                        // earlier load stay visible.
                                        resetFields(1);
                                        hideLoader();
                                    }
                                } else {
                                    resetFields(1);
                                    hideLoader();
                                }
                            }
                        } finally {
                            // Runs on every exit from onResponse, including exceptions, so the
                            // loader cannot stay on screen after a response arrives.
                            hideLoader();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClpViewLiftingResponse> call, Throwable t) {
                        t.printStackTrace();
                        // Hides the loader, then applies the same empty-list check as
                        // resetFields(1).
                        hideLoader();
                        resetFields(1);
                    }
                });
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroupPlus radioGroup, int checkedId) {
        switch (checkedId) {

            case R.id.radDateSort:
                Collections.sort(viewLiftingsList, this.dateSort);
                viewLiftingAdapter.notifyDataSetChanged();
                break;
            case R.id.radNameSort:
                Collections.sort(viewLiftingsList, this.lifterNameSort);
                viewLiftingAdapter.notifyDataSetChanged();
                break;
            case R.id.radQuantitySort:
                Collections.sort(viewLiftingsList, this.quantitySort);
                viewLiftingAdapter.notifyDataSetChanged();
                break;
            case R.id.radTypeSort:
                Collections.sort(viewLiftingsList, this.lifterTypeSort);
                viewLiftingAdapter.notifyDataSetChanged();
                break;
        }
        // The sheet closes 350 ms after the change instead of at once; the Handler uses the looper
        // of the thread that delivered the click.
        if (sortDialog != null && sortDialog.isShowing()) {
            new Handler().postDelayed(() -> sortDialog.dismiss(), 350);
        }
    }

    // 0 resets the totals section, 1 the liftings list
    public void resetFields(int viewType) {
        // Values other than 0 and 1 fall through the switch and change nothing.
        switch (viewType) {

            case 0:
                // All four totals views get the not-available text, including the captions set by
                // loadTotalLiftings.
                tvCurrentMonthCounts.setText(activity.getResources().getString(R.string.not_available));
                tvCurrentMonthName.setText(activity.getResources().getString(R.string.not_available));
                tvLastMonthCounts.setText(activity.getResources().getString(R.string.not_available));
                tvReceivedMonth.setText(activity.getResources().getString(R.string.not_available));
                break;

            case 1:
                // The list is hidden and the no-data text shown only when the list is null or
                // empty; otherwise existing rows stay on screen.
                if (viewLiftingsList != null) {
                    if (viewLiftingsList.size() <= 0) {
                        view.findViewById(R.id.recViewLiftings).setVisibility(View.GONE);
                        view.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
                    }
                } else {
                    view.findViewById(R.id.recViewLiftings).setVisibility(View.GONE);
                    view.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Refresh entry point that reuses the existing list, adapter and views, so prepareControls
     * must already have run. Offline it resets both sections, and with an empty list that shows
     * the no-data text.
     */
    public void loadLiftingData() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                loadTotalLiftings();
                loadViewLiftings();
            } else {
                resetFields(0);
                resetFields(1);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Sends the message to FirebaseEventLogService as the logMessage extra; any exception from
     * startService is logged and the screen carries on.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
