/*
 * Shows a retailer's sales for the current or the previous month: a summary of approved, modified,
 * pending and auto-submitted quantities, plus a list of dealer sale entries fetched over Retrofit.
 * Each time the fragment becomes visible, onFragmentVisible calls prepareControls, which binds the
 * views, builds the adapter over saleEntrylist, loads the current month and wires the tab, search
 * and sort listeners. The list object is shared with V2RetailerSalesViewAdapter, so loads and
 * sorts change it in place and then call notifyDataSetChanged. selectedType records the last sort
 * so the filter dialog can show it, and resetFields switches between the list and the no-data
 * label.
 */
package com.ralsazo.oua.views.retailersales;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.retaileradapter.V2RetailerSalesViewAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.retailerdev2.retailersalesentry.RetailerViewSaleEntry;
import com.ralsazo.oua.models.retailerdev2.retailersalesentry.SaleEntryDealer;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class V2ViewSalesFragment extends UtclBaseFragment {
    /**
     * Assigned in onAttach only when the host is a ContainerActivity or a
     * MarketingUserContainerActivity; it is used for preferences, colours, loaders, toasts and
     * starting services.
     */
    private AppCompatActivity activity;
    private View rootView;
    private TextView text_LastMonth, text_currentMonth;
    private ImageView imgDownArrow;
    private CardView autosubmitcard;
    /**
     * True while autosubmitcard is expanded; the arrow click handler flips it together with the
     * card visibility and the arrow icon.
     */
    private boolean isShowHeader = false;
    private TextView textView24, textView25, Approved_qty, Modified_qty, pending_qty, textView52, autosubmitted_qty, textView31;
    private TextView textView16, textView17, retailerSales_filter;
    private EditText viewSearchLifter;
    private ImageView ViewimgSortOrder;
    private RecyclerView V2recyclerViewSales;
    private V2RetailerSalesViewAdapter v2RetailerSalesViewAdapter;
    /**
     * The same list instance is passed to the adapter in prepareControls. Loads clear and refill
     * it, and sorts reorder it in place, so the adapter sees the new contents after
     * notifyDataSetChanged. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<SaleEntryDealer> saleEntrylist;
    private AppSharedPreferences preferences;
    /**
     * Holds "invoice", "qty", "date" or the empty string. showFilterDialog pre-checks the matching
     * radio button, and any value other than "date" or "qty" checks the invoice option.
     */
    String selectedType = "";
    TextView textView_no_data;

    private String secondDate, firstDate;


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
     * Puts availableData into the fragment arguments under the key "availableData" before the
     * fragment is returned.
     */
    public static Fragment getInstance(String availableData) {
        V2ViewSalesFragment fragment = new V2ViewSalesFragment();

        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_view_sales, container, false);
        return rootView;
    }

    /**
     * Runs on every onFragmentVisible call, so each time the fragment is shown it creates a fresh
     * list and adapter and starts a new current-month load.
     */
    public void prepareControls() {
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_view_retailsersales));
        text_LastMonth = rootView.findViewById(R.id.text_LastMonth);
        text_currentMonth = rootView.findViewById(R.id.text_currentMonth);
        imgDownArrow = rootView.findViewById(R.id.imgDownArrow);
        autosubmitcard = rootView.findViewById(R.id.autosubmitcard);
        textView24 = rootView.findViewById(R.id.textView24);
        textView25 = rootView.findViewById(R.id.textView25);
        Approved_qty = rootView.findViewById(R.id.Approved_qty);
        Modified_qty = rootView.findViewById(R.id.Modified_qty);
        pending_qty = rootView.findViewById(R.id.pending_qty);
        autosubmitted_qty = rootView.findViewById(R.id.autosubmitted_qty);
        textView52 = rootView.findViewById(R.id.textView52);
        textView16 = rootView.findViewById(R.id.textView16);
        textView17 = rootView.findViewById(R.id.textView17);
        textView31 = rootView.findViewById(R.id.textView31);
        viewSearchLifter = rootView.findViewById(R.id.viewSearchLifter);
        ViewimgSortOrder = rootView.findViewById(R.id.ViewimgSortOrder);
        V2recyclerViewSales = rootView.findViewById(R.id.V2recyclerViewSales);

        textView_no_data = rootView.findViewById(R.id.textView_no_data);

        retailerSales_filter = rootView.findViewById(R.id.retailerSales_filter);

        // A new list is created here so that the adapter constructed below is backed by this
        // instance.
        saleEntrylist = new ArrayList<>();

        V2recyclerViewSales.setHasFixedSize(true);
        V2recyclerViewSales.setLayoutManager(new LinearLayoutManager(getActivity()));

        v2RetailerSalesViewAdapter = new V2RetailerSalesViewAdapter(activity, saleEntrylist);

        V2recyclerViewSales.setAdapter(v2RetailerSalesViewAdapter);

        try {
            Calendar c = Calendar.getInstance();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Month and day are not zero-padded: for month index 2 and day 5 the string is year +
            // "-3-5". SimpleDateFormat parsing ignores the pattern letter count for numeric
            // fields, so the parse below still accepts it.
            String formattedDate = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE);  //gives current date in string
            secondDate = formattedDate;
            c.setTime(sdf.parse(formattedDate));
            // Calendar.add clamps the day when needed, so going back one month from day 31 into a
            // 30-day month lands on day 30; firstDate is then formatted with zero padding.
            c.add(Calendar.MONTH, -1);  // number of months to add
            firstDate = sdf.format(c.getTime());  // one month before today
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }

        // Highlights the current-month tab because the first load below requests "current".
        text_currentMonth.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
        text_currentMonth.setTextColor(ContextCompat.getColor(activity, R.color.white));

        text_LastMonth.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_bg_grey));
        text_LastMonth.setTextColor(ContextCompat.getColor(activity, R.color.black));

        // Without a connection no request is made, and the no-data label is shown in place of the
        // list.
        if (AppConstants.isConnectionAlive(activity)) {
            MyLog.showLogE("viewretailerworking", "inside method");
            loadRetailerViewSale("current");
        } else {
            resetFields(0);
        }

        /* Filter Header action Header title show hide */
        imgDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing hides the card and shows the left arrow; expanding reverses both. The
                // flag keeps the icon matched to the card state.
                if (isShowHeader) {
                    autosubmitcard.setVisibility(View.GONE);
                    imgDownArrow.setImageResource(R.drawable.left_arrow_round);
                    isShowHeader = false;
                } else {
                    autosubmitcard.setVisibility(View.VISIBLE);
                    imgDownArrow.setImageResource(R.drawable.down_arrow_round);
                    isShowHeader = true;
                }
            }
        });
        /* All Filter operation */
        ViewimgSortOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
        /* Last Month sales Load Action*/
        text_LastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the search box fires the TextWatcher, which resets the adapter filter
                // to "" so the newly loaded month is not shown pre-filtered.
                viewSearchLifter.setText("");
                loadRetailerViewSale("last");

                text_LastMonth.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
                text_LastMonth.setTextColor(ContextCompat.getColor(activity, R.color.white));

                text_currentMonth.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_bg_grey));
                text_currentMonth.setTextColor(ContextCompat.getColor(activity, R.color.black));

            }
        });

        /* Current Month Sales Load Action*/
        text_currentMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewSearchLifter.setText("");
                loadRetailerViewSale("current");

                text_currentMonth.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));
                text_currentMonth.setTextColor(ContextCompat.getColor(activity, R.color.white));

                text_LastMonth.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_bg_grey));
                text_LastMonth.setTextColor(ContextCompat.getColor(activity, R.color.black));
            }
        });

        // The watcher is attached after the initial load has been started, so the setText("")
        // calls in the tab handlers reach it.
        searchAction();

    }

    /**
     * Clears the list area, shows a single loader, and calls getViewSale when filter is "current"
     * (compared case-insensitively) or getlastMonthSale for any other value. Both calls send a
     * "Bearer " access token and the SAP code from preferences. The response fills the summary
     * views and the shared list.
     */
    @SuppressLint("SetTextI18n")
    private void loadRetailerViewSale(final String filter) {
        if (AppConstants.isConnectionAlive(activity)) {
            resetFields(2);
            // Dismissing before showing keeps at most one loader on screen when the user taps the
            // tabs in quick succession.
            AppConstants.dismissLoader(activity);
            AppConstants.showLoader(activity);
            RetrofitInterface retrofitInterface = RetrofitClient.getClientBooster().create(RetrofitInterface.class);
            Call<RetailerViewSaleEntry> listCall;
            if (filter.equalsIgnoreCase("current")) {
                listCall = retrofitInterface.getViewSale("Bearer " + preferences.getAccessToken(), preferences.getSapCode());
            } else {
                listCall = retrofitInterface.getlastMonthSale("Bearer " + preferences.getAccessToken(), preferences.getSapCode());
            }
            listCall.enqueue(new Callback<RetailerViewSaleEntry>() {
                @Override
                public void onResponse(@NonNull Call<RetailerViewSaleEntry> call, @NonNull Response<RetailerViewSaleEntry> response) {
                    AppConstants.dismissLoader(activity);
                    // Only status 200 counts as success; every other code goes to showError and
                    // the no-data state.
                    if (response.code() == 200) {
                        RetailerViewSaleEntry retailerViewSaleEntry = response.body();

                        if (retailerViewSaleEntry != null) {
                            Approved_qty.setText(retailerViewSaleEntry.getApprovedQty());
                            Modified_qty.setText(retailerViewSaleEntry.getModifiedQty());
                            pending_qty.setText(retailerViewSaleEntry.getPendingQty());
                            // The auto-submitted value gets a fixed suffix, so a value of 12 is
                            // displayed as "12 Auto-submitted Self Qty.".
                            autosubmitted_qty.setText(retailerViewSaleEntry.getAutoSubmittedQty() + " Auto-submitted Self Qty.");
                            if (retailerViewSaleEntry.getSaleEntryDealer() != null) {
                                // Only a non-empty dealer list replaces saleEntrylist. An empty or
                                // null list hides the RecyclerView through resetFields(1) and
                                // leaves the earlier entries in the list object.
                                if (!retailerViewSaleEntry.getSaleEntryDealer().isEmpty()) {
                                    saleEntrylist.clear();
                                    saleEntrylist.addAll(retailerViewSaleEntry.getSaleEntryDealer());
                                    // New data is always sorted by invoice number first, and
                                    // selectedType is set to match, so the dialog opens with the
                                    // invoice option checked.
                                    Collections.sort(saleEntrylist, new SaleEntryDealer.InvoiceNumberComparator());
                                    v2RetailerSalesViewAdapter.notifyDataSetChanged();
                                    selectedType = "invoice";
                                    textView_no_data.setVisibility(View.GONE);
                                    V2recyclerViewSales.setVisibility(View.VISIBLE);
                                } else {
                                    resetFields(1);
                                }
                            } else {
                                resetFields(1);
                            }
                        } else {
                            resetFields(0);
                        }
                    } else {
                        AppConstants.showError(activity, response.code(), null);
                        resetFields(0);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RetailerViewSaleEntry> call, @NonNull Throwable t) {
                    // A network or parsing failure removes the loader, prints the stack trace and
                    // switches to the no-data state.
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                    resetFields(0);
                }
            });
        } else {
            // When offline, only a toast is shown, and the list and summary stay as they were.
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

    }

    /**
     * Code 0 means no response or an error, and code 1 means an empty dealer list; both show the
     * no-data label and hide the list. Code 2, used before a request, resets the textView25 label
     * to "Approved" and hides the list without showing the label. Any other value changes nothing.
     */
    public void resetFields(int checkValue) {
        switch (checkValue) {
            case 0:
                textView_no_data.setVisibility(View.VISIBLE);
                V2recyclerViewSales.setVisibility(View.GONE);
                break;
            case 1:
                textView_no_data.setVisibility(View.VISIBLE);
                V2recyclerViewSales.setVisibility(View.GONE);
                break;
            case 2:
                textView25.setText("Approved");
                V2recyclerViewSales.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        prepareControls();
    }

    /**
     * Sends the message to FirebaseEventLogService as the "logMessage" extra. Any exception from
     * startService is logged rather than thrown, so analytics never stops the screen from loading.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", logMessage));
        } catch (Exception exception) {
            MyLog.showLogE("error", exception.getMessage());
        }
    }

    private void searchAction() {
        viewSearchLifter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input resets the filter to ""; otherwise surrounding spaces are trimmed,
                // so "  INV1 " filters on "INV1".
                if (s == null || s.toString().equalsIgnoreCase("")) {
                    filterOps("");
                } else {
                    filterOps(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Android's Filter publishes its results asynchronously, so the item count is read 100 ms
     * after the filter call to decide whether to show the no-data label. The check reads whatever
     * count the adapter holds at that moment.
     */
    private void filterOps(String search) {
        v2RetailerSalesViewAdapter.getFilter().filter(search);
        // The no-argument Handler binds to the calling thread's looper, which is the UI thread
        // when this is called from onTextChanged.
        final Handler handler = new Handler();
        handler.postDelayed(() -> ThreadUtils.runOnUiThread(() -> {
            if (v2RetailerSalesViewAdapter.getItemCount() == 0) {
                textView_no_data.setVisibility(View.VISIBLE);
            } else {
                textView_no_data.setVisibility(View.GONE);
            }
        }), 100);
    }

    /**
     * Opens a bottom sheet with three sort options. Each option sorts saleEntrylist in place,
     * refreshes the adapter, records selectedType and closes the sheet. The views are looked up
     * after setContentView, so findViewById finds them in the inflated layout.
     */
    private void showFilterDialog() {
        BottomSheetDialog bs = new BottomSheetDialog(getContext());
        bs.setContentView(R.layout.retailersales_filter);
        bs.show();

        RadioButton radioInvoiceNumbereSort = bs.findViewById(R.id.radioInvoiceNumbereSort);
        RadioButton radDateSort = bs.findViewById(R.id.radDateSort);
        RadioButton radQuantitySort = bs.findViewById(R.id.radQuantitySort);

        // Pre-selects the option that matches the last sort so the sheet reflects the current
        // order.
        if (selectedType.equals("date")) {
            radDateSort.setChecked(true);
        } else if (selectedType.equals("qty")) {
            radQuantitySort.setChecked(true);
        } else {
            radioInvoiceNumbereSort.setChecked(true);
        }

        radioInvoiceNumbereSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the same comparator as the initial load, so choosing invoice restores the
                // order shown after fetching.
                Collections.sort(saleEntrylist, new SaleEntryDealer.InvoiceNumberComparator());
                v2RetailerSalesViewAdapter.notifyDataSetChanged();
                selectedType = "invoice";
                bs.cancel();
            }
        });

        radQuantitySort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(saleEntrylist, new SaleEntryDealer.QuantityComparator());
                v2RetailerSalesViewAdapter.notifyDataSetChanged();
                selectedType = "qty";
                bs.cancel();
            }
        });

        radDateSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses each invoiceDate and compares o2 to o1, which puts the newest first. An
                // entry dated a later day sorts before one dated an earlier day. An unparseable
                // date becomes an IllegalArgumentException thrown out of Collections.sort inside
                // the click handler.
                Collections.sort(saleEntrylist, new Comparator<SaleEntryDealer>() {

                    // One formatter per comparator instance, used only during this sort on the UI
                    // thread, in the default locale and time zone.
                    final DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                    @Override
                    public int compare(SaleEntryDealer o1, SaleEntryDealer o2) {
                        try {
                            return f.parse(o2.getInvoiceDate()).compareTo(f.parse(o1.getInvoiceDate()));
                        } catch (ParseException e) {
                            throw new IllegalArgumentException(e);
                        }
                    }
                });
                v2RetailerSalesViewAdapter.notifyDataSetChanged();
                selectedType = "date";
                bs.cancel();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (viewSearchLifter != null) {
                viewSearchLifter.setText("");
            }
        }
    }

}
