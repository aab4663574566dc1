/*
 * Fetches the dealer's pending sale entries from the booster API, shows them in a searchable and
 * sortable list, and posts a confirmed entry with its retailer split back to the server.
 * prepareControls runs from onFragmentVisible: it binds the views, builds the adapter over
 * saleEntryDealerList, works out a one-month date window, loads the list and wires up sorting and
 * search. The adapter reports a confirmed entry through onItemClick, which goes to
 * saveRetailerViewSale. A successful save calls resetFields(3), which reloads the list. Loading,
 * resetting and sorting all change saleEntryDealerList in place and then notify the adapter.
 */
package com.ralsazo.oua.views.retailersales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.retaileradapter.V2RetailerSalesEnterAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.RetailerSalesResponse;
import com.ralsazo.oua.models.retailerdev2.AddRetailer_entersale;
import com.ralsazo.oua.models.retailerdev2.EnterSaleListResponse;
import com.ralsazo.oua.models.retailerdev2.InputEnterSales;
import com.ralsazo.oua.models.retailerdev2.retailersalesentry.SaleEntryDealer;
import com.ralsazo.oua.models.retailerdev2.retailersalesentry.SalesEntryRetailerInput;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's confirm listener so that each row's confirm action comes back here as
 * onItemClick.
 */
public class V2EnterSalesFragment extends UtclBaseFragment implements V2RetailerSalesEnterAdapter.OnItemConfirmListener {

    private View rootView;
    /**
     * Set in onAttach only when the host is a ContainerActivity or a
     * MarketingUserContainerActivity. It serves as the Context for preferences, loaders, toasts
     * and the analytics service.
     */
    private AppCompatActivity activity;
    public EditText viewSearchLifter;
    private TextView textView51, noofcards, fromDate, textView_no_data;
    private AppSharedPreferences preferences;
    private RecyclerView V2recyclerEnterSales;
    /**
     * The list handed to the adapter. The load, reset and sort paths change its contents in place
     * and then call notifyDataSetChanged instead of passing in a new list.
     */
    private List<SaleEntryDealer> saleEntryDealerList;
    private V2RetailerSalesEnterAdapter oV2RetailerSalesEnterAdapter;
    private TextView text_LastMonth, text_currentMonth;
    private TextView textView24, textView25, textView52;
    private Button ButtonAddOrChange;
    /**
     * Both are set in prepareControls: secondDate is today as an unpadded "year-month-day" string,
     * and firstDate is one month earlier in zero-padded yyyy-MM-dd form.
     */
    private String firstDate, secondDate;

    private TextView textView16;
    private TextView textView17;
    private TextView textView31;
    private ImageView viewimgSortOrder;
    /**
     * Holds the last sort choice ("invoice", "qty" or "date") so the sort dialog can pre-check it.
     * The initial empty string falls through to the invoice option.
     */
    String selectedType;

    public V2EnterSalesFragment() {
        selectedType = "";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks the type of the attach context, then stores getActivity() cast to the matching
        // host class.
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * Puts the given string into the fragment arguments under the key "availableData".
     */
    public static Fragment getInstance(String datas) {
        Fragment tabFragment = new V2EnterSalesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", datas);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_enter_sales, container, false);
        return rootView;
    }

    /**
     * Runs again each time onFragmentVisible fires. Each run creates a fresh list and adapter,
     * reloads from the server and attaches the sort and search listeners.
     */
    public void prepareControls() {
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_view_retailsersales));

        text_LastMonth = rootView.findViewById(R.id.text_LastMonth);
        text_currentMonth = rootView.findViewById(R.id.text_currentMonth);
        textView24 = rootView.findViewById(R.id.textView24);
        textView25 = rootView.findViewById(R.id.textView25);
        textView51 = rootView.findViewById(R.id.textView51);
        noofcards = rootView.findViewById(R.id.noofcards);
        fromDate = rootView.findViewById(R.id.fromDate);
        textView_no_data = rootView.findViewById(R.id.textView_no_data);
        textView52 = rootView.findViewById(R.id.textView52);

        textView16 = rootView.findViewById(R.id.textView16);
        textView17 = rootView.findViewById(R.id.textView17);
        textView31 = rootView.findViewById(R.id.textView31);
        viewSearchLifter = rootView.findViewById(R.id.viewSearchLifter);
        viewimgSortOrder = rootView.findViewById(R.id.ViewimgSortOrder);

        V2recyclerEnterSales = rootView.findViewById(R.id.V2recyclerEnterSales);
        saleEntryDealerList = new ArrayList<>();
        V2recyclerEnterSales.setHasFixedSize(true);
        V2recyclerEnterSales.setLayoutManager(new LinearLayoutManager(getActivity()));
        oV2RetailerSalesEnterAdapter = new V2RetailerSalesEnterAdapter(activity, saleEntryDealerList, this);
        V2recyclerEnterSales.setAdapter(oV2RetailerSalesEnterAdapter);

        // Computes the month window: secondDate is today, and firstDate is the same day one month
        // back.
        try {
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Calendar.MONTH counts from 0, so 1 is added. Single-digit parts are not padded: the
            // fifth day of the third month gives "year-3-5". The yyyy-MM-dd pattern still parses
            // this because SimpleDateFormat is lenient by default.
            String curren_date = currentYear + "-" + (currentMonth + 1) + "-" + currentDate;
            Date date = dateFormat.parse(curren_date);
            secondDate = curren_date;
            calendar.setTime(date);
            // Calendar.add clamps the day to the target month's length. For example, the 31st of
            // March moves to the last day of February rather than rolling into March.
            calendar.add(Calendar.MONTH, -1);

            String past_Date = dateFormat.format(calendar.getTime());

            firstDate = past_Date;
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
        // Offline, resetFields(0) only makes the list visible. It shows no message, and the list
        // stays empty because this call has just created a new one.
        if (AppConstants.isConnectionAlive(activity)) {
            MyLog.showLogE("viewreatilerworking", "inside method");
            loadRetailerViewList();
        } else {
            resetFields(0);
        }

        viewimgSortOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog();
            }
        });


        searchAction();
    }

    /**
     * Builds an InputEnterSales from the confirmed dealer entry plus the rows the dealer added,
     * then posts it with the stored access token.
     */
    private void saveRetailerViewSale(SaleEntryDealer saleEntrylist, ArrayList<AddRetailer_entersale> add_saleslist) {
        if (AppConstants.isConnectionAlive(activity)) {
            // Dismisses any open loader before showing a new one, so that only one is on screen.
            AppConstants.dismissLoader(activity);
            AppConstants.showLoader(activity);

            InputEnterSales inputEnterSales = new InputEnterSales();

            // totalQty arrives as a string. When it is null or empty the field is left unset;
            // otherwise it is parsed as a double, and non-numeric text throws
            // NumberFormatException.
            if (saleEntrylist.getTotalQty() != null && !saleEntrylist.getTotalQty().equals("")) {
                inputEnterSales.setTotalQty(Double.parseDouble(saleEntrylist.getTotalQty()));
            }
            // A selfQty of 0 is left unset, while any other value is sent as its string form.
            if (saleEntrylist.getSelfQty() != 0) {
                inputEnterSales.setSelfQty("" + saleEntrylist.getSelfQty());
            }
            inputEnterSales.setInvoiceNo(saleEntrylist.getInvoiceNo());
            inputEnterSales.setInvoiceDate(saleEntrylist.getInvoiceDate());
            inputEnterSales.setShipToId(saleEntrylist.getShipToId());
            inputEnterSales.setProductName(saleEntrylist.getProductName());
            // The dealer SAP code comes from the stored preferences, not from the entry itself.
            inputEnterSales.setDealerSapCode(preferences.getSapCode());
            inputEnterSales.setVehicleNo(saleEntrylist.getVehicleNo());
            inputEnterSales.setLrNo(saleEntrylist.getLrNo());

            ArrayList<SalesEntryRetailerInput> salesEntryRetailerInputs = new ArrayList<>();

            // Retailers already on the entry are copied with isAddedByDealer set to false. Each
            // quantity is parsed from its string, so an empty quantity throws before any request
            // is made.
            for (int i = 0; i < saleEntrylist.getSalesEntryRetailer().size(); i++) {
                SalesEntryRetailerInput oSalesEntryRetailerInput = new SalesEntryRetailerInput();

                oSalesEntryRetailerInput.setRetailerName(saleEntrylist.getSalesEntryRetailer().get(i).getRetailerName());
                oSalesEntryRetailerInput.setretailerCode(saleEntrylist.getSalesEntryRetailer().get(i).getretailerCode());
                oSalesEntryRetailerInput.setqty(Double.parseDouble(saleEntrylist.getSalesEntryRetailer().get(i).getRetailerOrderedQty()));
                oSalesEntryRetailerInput.setIsAddedByDealer(false);

                salesEntryRetailerInputs.add(oSalesEntryRetailerInput);
            }


            // Rows the dealer added in the adapter are appended after the existing retailers,
            // marked isAddedByDealer true, with their quantity text parsed as a double.
            for (int i = 0; i < add_saleslist.size(); i++) {

                SalesEntryRetailerInput oSalesEntryRetailerInput = new SalesEntryRetailerInput();
                oSalesEntryRetailerInput.setRetailerName(add_saleslist.get(i).getTraderEnterSalename());
                oSalesEntryRetailerInput.setretailerCode(add_saleslist.get(i).getTradertext_code());
                oSalesEntryRetailerInput.setqty(Double.parseDouble(add_saleslist.get(i).getEditTextqty()));
                oSalesEntryRetailerInput.setIsAddedByDealer(true);

                salesEntryRetailerInputs.add(oSalesEntryRetailerInput);


            }

            inputEnterSales.setSalesEntryRetailer(salesEntryRetailerInputs);

            // The bearer token is read from preferences at call time. Retrofit runs the callbacks
            // on the main thread, so they can touch views directly.
            Call<RetailerSalesResponse> call = RetrofitClient.getClientBooster().create(RetrofitInterface.class).saveSalesEntry("Bearer " + preferences.getAccessToken(), inputEnterSales);
            call.enqueue(new Callback<RetailerSalesResponse>() {
                @Override
                public void onResponse(Call<RetailerSalesResponse> call, Response<RetailerSalesResponse> response) {
                    AppConstants.dismissLoader(activity);
                    // Both 200 and 202 count as success here. A null body on success only
                    // dismisses the loader: there is no toast and no reload.
                    if (response.code() == 200 || response.code() == 202) {
                        RetailerSalesResponse oRetailerSalesResponse = response.body();
                        if (oRetailerSalesResponse != null) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.retailer_added_successfully), Toast.LENGTH_SHORT).show();
                            // A successful save reloads the list so that the server's current
                            // entries replace the local ones.
                            resetFields(3);
                        }
                    } else {
                        AppConstants.showError(activity, response.code(), null);
                    }
                }

                @Override
                public void onFailure(Call<RetailerSalesResponse> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                    // On a network failure, resetFields(0) only keeps the list visible; the
                    // entered data is not resent.
                    resetFields(0);
                }
            });
        } else {
            // Offline, only a toast is shown and no request is queued.
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Requests the dealer's sale entries for the SAP code in preferences and fills the list, the
     * card count and the period label from the response.
     */
    private void loadRetailerViewList() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.dismissLoader(activity);
            AppConstants.showLoader(activity);

            Call<EnterSaleListResponse> call = RetrofitClient.getClientBooster().create(RetrofitInterface.class).getSaleEntry("Bearer " + preferences.getAccessToken(), preferences.getSapCode());
            call.enqueue(new Callback<EnterSaleListResponse>() {
                @Override
                public void onResponse(Call<EnterSaleListResponse> call, Response<EnterSaleListResponse> response) {
                    AppConstants.dismissLoader(activity);
                    // Only 200 counts as success here, unlike the save call, which also accepts
                    // 202.
                    if (response.code() == 200) {
                        EnterSaleListResponse oEnterSaleListResponse = response.body();
                        MyLog.showLogE("Responseretailer", "inside method");
                        if (oEnterSaleListResponse != null) {

                            noofcards.setText(oEnterSaleListResponse.getNoOfCards());

                            // Builds a label such as "(In period <from> to <to>)", with both
                            // server dates converted to the dd MMM yyyy pattern.
                            fromDate.setText("(In period " + AppConstants.dateFormateDOTConversion("dd MMM yyyy", oEnterSaleListResponse.getFromDate())
                                    + " to " + AppConstants.dateFormateDOTConversion("dd MMM yyyy", oEnterSaleListResponse.getToDate()) + ")");

                            MyLog.showLogE("viewreatilerworking1", "inside method");

                            if (oEnterSaleListResponse.getSaleEntryDealer() != null) {

                                MyLog.showLogE("viewreatilerworking2", "inside method" + new Gson().toJson(oEnterSaleListResponse.getSaleEntryDealer()));

                                // A non-empty result replaces the list contents, hides the no-data
                                // label and shows the list.
                                if (!oEnterSaleListResponse.getSaleEntryDealer().isEmpty()) {

                                    saleEntryDealerList.clear();
                                    saleEntryDealerList.addAll(oEnterSaleListResponse.getSaleEntryDealer());
                                    oV2RetailerSalesEnterAdapter.notifyDataSetChanged();

                                    textView_no_data.setVisibility(View.GONE);
                                    V2recyclerEnterSales.setVisibility(View.VISIBLE);
                                } else {
                                    // An empty or null dealer list goes to resetFields(1),
                                    // which clears saleEntryDealerList and shows the no-data
                                    // label.
                                    resetFields(1);
                                }
                            } else {
                                // A null dealer list is handled the same way as an empty one.
                                resetFields(1);
                            }
                        } else {
                            // A 200 response with a null body only makes the list visible and
                            // leaves the old contents in place.
                            resetFields(0);
                        }
                    } else {
                        // For any status other than 200, the error is shown and the current list
                        // contents are kept.
                        AppConstants.showError(activity, response.code(), null);
                        resetFields(0);
                    }
                }

                @Override
                public void onFailure(Call<EnterSaleListResponse> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                    resetFields(0);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Sets the screen state by code: 0 shows the list, 1 clears it and shows the no-data label, 2
     * hides the list, and 3 reloads from the server and shows it. Any other code does nothing.
     * Codes 0, 2 and 3 leave the no-data label as it is.
     */
    public void resetFields(int code) {
        switch (code) {
            case 0:
                V2recyclerEnterSales.setVisibility(View.VISIBLE);
                break;
            case 1://Returned empty list/no data
                saleEntryDealerList.clear();
                oV2RetailerSalesEnterAdapter.notifyDataSetChanged();
                textView_no_data.setVisibility(View.VISIBLE);
                V2recyclerEnterSales.setVisibility(View.VISIBLE);
                break;
            case 2:
                V2recyclerEnterSales.setVisibility(View.GONE);
                break;
            case 3:
                // loadRetailerViewList only queues the request, so the list is made visible before
                // the new data arrives.
                loadRetailerViewList();
                V2recyclerEnterSales.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Rebuilds the controls and reloads the data every time the base class reports the
        // fragment as visible.
        prepareControls();
    }

    /**
     * Passes the message to FirebaseEventLogService as the "logMessage" extra. Any exception from
     * starting the service is logged and ignored, so analytics never stops the screen from setting
     * up.
     */
    private void AnalyticsLog(String data) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", data));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * The adapter passes the entry being confirmed and the retailer rows the dealer added to it.
     * Both go straight to the save request.
     */
    @Override
    public void onItemClick(SaleEntryDealer adapterPostion, ArrayList<AddRetailer_entersale> saleData) {
        saveRetailerViewSale(adapterPostion, saleData);


    }

    private void searchAction() {
        viewSearchLifter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-empty text is trimmed before filtering, so text of only spaces filters on
                // "". Empty text filters on "" directly.
                if (charSequence != null && !charSequence.toString().equalsIgnoreCase("")) {
                    String query = charSequence.toString();
                    query = query.trim();
                    filterOps(query);
                } else {
                    filterOps("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Filters the adapter by the query and then updates the no-data label from the adapter's item
     * count.
     */
    private void filterOps(String data) {
        oV2RetailerSalesEnterAdapter.getFilter().filter(data);
        // Give the asynchronous filter time to publish before checking the result count
        new Handler().postDelayed(() -> ThreadUtils.runOnUiThread(() -> {
            // The label is shown exactly when the filtered adapter has no rows, whether the list
            // was empty to begin with or nothing matched.
            if (oV2RetailerSalesEnterAdapter.getItemCount() == 0) {
                textView_no_data.setVisibility(View.VISIBLE);
            } else {
                textView_no_data.setVisibility(View.GONE);
            }
        }), 100);
    }

    /**
     * Opens a bottom sheet with three sort options. Picking one sorts saleEntryDealerList in
     * place, records the choice in selectedType and closes the sheet.
     */
    private void showFilterDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(R.layout.retailersales_filter);
        bottomSheetDialog.show();
        // The radio buttons are looked up only after setContentView, because the views exist only
        // once the layout has been inflated into the dialog.
        RadioButton InvoiceNumbereSort = bottomSheetDialog.findViewById(R.id.radioInvoiceNumbereSort);
        RadioButton DateSort = bottomSheetDialog.findViewById(R.id.radDateSort);
        RadioButton QuantitySort = bottomSheetDialog.findViewById(R.id.radQuantitySort);

        // Pre-checks the button for the last sort used. Both "invoice" and the initial empty value
        // select the invoice option.
        if (selectedType.equals("date")) {
            DateSort.setChecked(true);
        } else if (selectedType.equals("qty")) {
            QuantitySort.setChecked(true);
        } else {
            InvoiceNumbereSort.setChecked(true);
        }


        InvoiceNumbereSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ordering comes from the comparator classes nested in SaleEntryDealer, and the
                // adapter is then told the whole data set changed.
                Collections.sort(saleEntryDealerList, new SaleEntryDealer.InvoiceNumberComparator());
                oV2RetailerSalesEnterAdapter.notifyDataSetChanged();
                selectedType = "invoice";
                bottomSheetDialog.cancel();
            }
        });
        QuantitySort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Collections.sort(saleEntryDealerList, new SaleEntryDealer.QuantityComparator());
                oV2RetailerSalesEnterAdapter.notifyDataSetChanged();
                selectedType = "qty";
                bottomSheetDialog.cancel();
            }
        });
        DateSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Newest invoice first
                Collections.sort(saleEntryDealerList, new Comparator<SaleEntryDealer>() {
                    // Each invoice date must match "yyyy-MM-dd'T'HH:mm:ss". The format uses the
                    // default locale and lives in the comparator instance, so it is shared by
                    // every compare call in this sort.
                    DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                    @Override
                    public int compare(SaleEntryDealer o1, SaleEntryDealer o2) {
                        try {
                            // Comparing o2 to o1 reverses the natural date order.
                            return f.parse(o2.getInvoiceDate()).compareTo(f.parse(o1.getInvoiceDate()));
                        } catch (ParseException e) {
                            // A date that cannot be parsed is wrapped in an
                            // IllegalArgumentException. Nothing in the click handler catches it,
                            // so it leaves the sort and onClick.
                            throw new IllegalArgumentException(e);
                        }
                    }
                });
                oV2RetailerSalesEnterAdapter.notifyDataSetChanged();
                selectedType = "date";
                bottomSheetDialog.cancel();
            }
        });

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewSearchLifter != null) {
            viewSearchLifter.setText("");
        }
    }
}
