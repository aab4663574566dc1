package com.ralsazo.oua.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.MarketingDispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmcMarketing;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import java.util.List;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Hosts the RMC order list tabs (ongoing and dispatched) and receives list click, dispatch and
 * favourite callbacks, and view clicks, from the adapters and views it implements.
 */
public class MarketingOrderListTabsRmcFragment extends UtclBaseFragment implements OnGoingOrderAdapterNewRmcMarketing.ClickListener, MarketingDispatchedOrderAdapterNewRmc.DispatchedListener , FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    private final static String TAGG;
    public MarketingUserContainerActivity activity;

    /**
     * Asks the user to turn on location. "Settings" opens the system location-source settings
     * screen, and "Cancel" just closes the dialog.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.location_titel));
        builder.setMessage(activity.getResources().getString(R.string.location_message));
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    // 10 = ongoing orders, 11 = dispatched orders
    private int callSource;

    private EditText editTextDispatchSearch;

    private String sortBy = "date";
    private RadioGroupPlus radGrpSortNewOrders;
    /**
     * Zero-based page index. Every filter or sort change sets it back to 0.
     */
    private int currentPage = 0;
    private String selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC;
    private boolean isSerachEnable = false;

    private View layout_filter_top_view;
    private View layout_serach_inside_view;
    private ImageView up_down_ongoing_view;
    private ImageView up_down_dispatch;

    private EditText editText_ongoing_search;
    private ImageView img_ongoing_filter;

    private ImageView img_dispatched_filter;
    private View layout_ongoing_filter_top_view;
    private View layout_ongoing_serach_inside_view;
    private View layout_ongoing_filter;
    private boolean isOngoingFilterViewVisible = false;
    private boolean isDispatchFilterViewVisible = false;
    TextView textView_filter_f_o_r, textView_filter_go_down, textView_filter_plant, textView_filter_ex,
            textView_filter_epod_pending, textView_filter_epod_done, textView_filter_all;
    TextView textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source,
            textView_ongoing_filter_all;

    /**
     * Each analytics message starts FirebaseEventLogService with the text as the "logMessage"
     * extra. A failure to start the service is logged and swallowed so it never breaks the UI
     * flow.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private BottomSheetDialog bottomSheetDialog;


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_dispatched_filter) {
            // Any dispatched search text is cleared before the sort sheet opens, so a new sort
            // never runs against an old search term.
            resetDispatchSearch();
            View bottonSheetView = this.getLayoutInflater().inflate(R.layout.order_dispatched_sort_by, null);
            bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
            bottomSheetDialog.setContentView(bottonSheetView);
            bottomSheetDialog.show();
            // radGrpSortNewOrders is looked up inside the sheet, which exists only after
            // setContentView. A new sheet and listener are made on every tap of the filter icon.
            radGrpSortNewOrders = bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders);
            radGrpSortNewOrders.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroupPlus radioGroup, int i) {
                    switch (i) {
                        case R.id.radDateSort:
                            sortBy = "date";
                            // Each sort change goes back to page 0, so paging restarts under the
                            // new order instead of continuing from the old offset.
                            currentPage = 0;
                            // Date sorting only reloads when the dispatched tab is the current
                            // source. Otherwise only sortBy and currentPage change, and the next
                            // load picks them up.
                            if (callSource == 11) {
                                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                            }
                            break;
                        case R.id.radInvoiceDateSort:
                            // Unlike the date and quantity cases, invoice-date sorting reloads the
                            // dispatched list whatever callSource is.
                            currentPage=0;
                            sortBy = "InvoiceDate";
                            callLoadDispatcher(true, selectedSerachFlag, sortBy);
                            break;
                        case R.id.radQuantitySort:
                            currentPage = 0;
                            sortBy = "Qty";
                            if (callSource == 11) {
                                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                            }
                            break;
                    }
                    if (bottomSheetDialog != null) {
                        if (bottomSheetDialog.isShowing()) {
                            // A new Handler is made on every check change. It binds to the looper
                            // of the thread the callback runs on, which for view listeners is the
                            // main thread.
                            Handler handler = new Handler();
                            // The dismiss is delayed by 350 ms so the tapped radio button is seen
                            // as checked before the sheet closes. The lambda reads the
                            // bottomSheetDialog field when it runs, so if another sheet has been
                            // opened by then, that newer sheet is the one dismissed.
                            handler.postDelayed(() -> {
                                bottomSheetDialog.dismiss();
                            }, 350);
                        }
                    }
                }
            });



        } else if (id == R.id.img_ongoing_filter) {
            // Ongoing search text is cleared before the ongoing sort sheet opens, matching the
            // dispatched branch.
            resetOngoingSearch();
            View bottonSheetView = this.getLayoutInflater().inflate(R.layout.order_ongoing_sort_by, null);
            bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
            bottomSheetDialog.setContentView(bottonSheetView);
            bottomSheetDialog.show();
            ((RadioGroupPlus) bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders)).setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroupPlus radioGroup, int i) {
                    switch (i) {
                        case R.id.radDateSort:
                            currentPage = 0;
                            sortBy = "date";
                            // Only reloads when the ongoing tab is the current source (callSource
                            // 10). Order-ID sorting below reloads unconditionally.
                            if (callSource == 10) {
                                callOngoingOrders(true, selectedSerachFlag, sortBy);
                            }
                            break;
                        case R.id.radOrderIdSort:
                            currentPage = 0;
                            sortBy = "OrderID";
                            // Order-ID sorting reloads the ongoing list whatever callSource is.
                            callOngoingOrders(true, selectedSerachFlag, sortBy);
                            break;
                        case R.id.radQuantitySort:
                            currentPage = 0;
                            sortBy = "Qty";
                            if (callSource == 10) {
                                callOngoingOrders(true, selectedSerachFlag, sortBy);
                            }
                            break;
                    }
                    if (bottomSheetDialog != null) {
                        if (bottomSheetDialog.isShowing()) {
                            Handler handler = new Handler();
                            handler.postDelayed(() -> {
                                bottomSheetDialog.dismiss();
                            }, 350);
                        }
                    }
                }
            });


        } else if (id == R.id.textView_filter_all) {
            // Every filter chip resets currentPage to 0 so the filtered list starts from its first
            // page.
            currentPage = 0;
            switchViewOfFilterDispatchedTextView(textView_filter_all,
                    textView_filter_epod_done,
                    textView_filter_epod_pending,
                    textView_filter_ex,
                    textView_filter_f_o_r,
                    textView_filter_plant,
                    textView_filter_go_down);
            // The dispatched filter chips pass their flag straight to callLoadDispatcher and never
            // store it in selectedSerachFlag. Only the ongoing chips update that field, and the
            // sort sheets reuse it.
            callLoadDispatcher(true, AppConstants.SERACH_FLAG_ALL_RMC, sortBy);
        } else if (id == R.id.textView_filter_epod_done) {
            switchViewOfFilterDispatchedTextView(textView_filter_epod_done,
                    textView_filter_all,
                    textView_filter_epod_pending,
                    textView_filter_ex,
                    textView_filter_f_o_r,
                    textView_filter_plant,
                    textView_filter_go_down);
            currentPage = 0;
            callLoadDispatcher(true, "epodDone", sortBy);
        } else if (id == R.id.textView_filter_epod_pending) {
            switchViewOfFilterDispatchedTextView(textView_filter_epod_pending,
                    textView_filter_epod_done,
                    textView_filter_all,
                    textView_filter_ex,
                    textView_filter_f_o_r,
                    textView_filter_plant,
                    textView_filter_go_down);
            currentPage = 0;
            callLoadDispatcher(true, "epodPending", sortBy);
        } else if (id == R.id.textView_filter_ex) {
            switchViewOfFilterDispatchedTextView(textView_filter_ex,
                    textView_filter_epod_done,
                    textView_filter_all,
                    textView_filter_epod_pending,
                    textView_filter_f_o_r,
                    textView_filter_plant,
                    textView_filter_go_down);
            currentPage = 0;
            callLoadDispatcher(true, "Ex", sortBy);
        } else if (id == R.id.textView_filter_f_o_r) {
            switchViewOfFilterDispatchedTextView(textView_filter_f_o_r,
                    textView_filter_epod_done,
                    textView_filter_all,
                    textView_filter_epod_pending,
                    textView_filter_ex,
                    textView_filter_plant,
                    textView_filter_go_down);
            currentPage = 0;
            callLoadDispatcher(true, "F.O.R", sortBy);
        } else if (id == R.id.textView_filter_plant) {
            switchViewOfFilterDispatchedTextView(textView_filter_plant,
                    textView_filter_epod_done,
                    textView_filter_all,
                    textView_filter_epod_pending,
                    textView_filter_ex,
                    textView_filter_f_o_r,
                    textView_filter_go_down);
            currentPage = 0;
            callLoadDispatcher(true, "Plant", sortBy);
        } else if (id == R.id.textView_filter_go_down) {
            switchViewOfFilterDispatchedTextView(textView_filter_go_down,
                    textView_filter_epod_done,
                    textView_filter_all,
                    textView_filter_epod_pending,
                    textView_filter_ex,
                    textView_filter_f_o_r,
                    textView_filter_plant);
            currentPage = 0;
            callLoadDispatcher(true, "Godown", sortBy);
        } else if (id == R.id.up_down_dispatch) {
            // Toggles the dispatched filter panel. The top view stays visible both ways, and only
            // the inner search view is shown or hidden. Opening it also sets isSerachEnable, and
            // closing it leaves that flag unchanged.
            if (isDispatchFilterViewVisible) {
                up_down_dispatch.setImageDrawable(activity.getDrawable(R.drawable.up_arrow));
                layout_filter_top_view.setVisibility(View.VISIBLE);
                layout_serach_inside_view.setVisibility(View.GONE);
                isDispatchFilterViewVisible = false;
            } else {
                up_down_dispatch.setImageDrawable(activity.getDrawable(R.drawable.down_arrow));
                layout_filter_top_view.setVisibility(View.VISIBLE);
                layout_serach_inside_view.setVisibility(View.VISIBLE);
                isDispatchFilterViewVisible = true;
                isSerachEnable = true;
            }
        } else if (id == R.id.textView_ongoing_filter_all) {
            switchViewOfFilterOngoingTextView(textView_ongoing_filter_all,
                    textView_ongoing_filter_primay_source,
                    textView_ongoing_filter_secondary_source);
            currentPage = 0;
            // The ongoing chip choice is kept in selectedSerachFlag, so later sort changes on the
            // ongoing sheet reload with the same source filter.
            selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC;
            callOngoingOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, sortBy);
        } else if (id == R.id.textView_ongoing_filter_primay_source) {
            switchViewOfFilterOngoingTextView(textView_ongoing_filter_primay_source,
                    textView_ongoing_filter_all,
                    textView_ongoing_filter_secondary_source);
            currentPage = 0;
            selectedSerachFlag = "primarySource";
            callOngoingOrders(true, "primarySource", sortBy);
        } else if (id == R.id.textView_ongoing_filter_secondary_source) {
            switchViewOfFilterOngoingTextView(textView_ongoing_filter_secondary_source,
                    textView_ongoing_filter_all,
                    textView_ongoing_filter_primay_source);
            currentPage = 0;
            selectedSerachFlag = "secondarySource";
            callOngoingOrders(true, "secondarySource", sortBy);
        } else if (id == R.id.up_down_ongoing_view) {
            // Toggles the ongoing filter panel. Opening it also makes layout_ongoing_filter
            // visible, and closing it hides only the inner search view.
            if (isOngoingFilterViewVisible) {
                up_down_ongoing_view.setImageDrawable(activity.getDrawable(R.drawable.up_arrow));
                layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                isOngoingFilterViewVisible = false;
            } else {
                up_down_ongoing_view.setImageDrawable(activity.getDrawable(R.drawable.down_arrow));
                layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                layout_ongoing_filter.setVisibility(View.VISIBLE);
                layout_ongoing_serach_inside_view.setVisibility(View.VISIBLE);
                isOngoingFilterViewVisible = true;
                isSerachEnable = true;
            }

        }
    }

    /**
     * Clears the ongoing search box only when it holds text. This avoids a needless setText, which
     * would fire any text watchers on the field.
     */
    private void resetOngoingSearch() {
        if (editText_ongoing_search != null && editText_ongoing_search.getText() != null) {
            if (!TextUtils.isEmpty(editText_ongoing_search.getText().toString())) {
                MyLog.showLogE(TAGG, "resetOngoingSearch");
                updateText(editText_ongoing_search, "");
            }
        }
    }

    /**
     * Drops focus before setText and asks for it back afterwards when the field had focus. This
     * way focus-dependent listeners don't react to the programmatic change while focus is still
     * kept.
     */
    void updateText(EditText view, String text) {
        boolean temp = view.hasFocus();
        if (temp)
            view.clearFocus();
        view.setText(text);
        if (temp) {
            view.requestFocus();
        }
    }

    private void resetDispatchSearch() {
        if (editTextDispatchSearch != null && editTextDispatchSearch.getText() != null) {
            if (!TextUtils.isEmpty(editTextDispatchSearch.getText().toString())) {
                MyLog.showLogE(TAGG, "resetDispatchSearch");
                updateText(editTextDispatchSearch, "");
            }
        }
    }

    /**
     * Marks tv1 as the selected chip and the other six as unselected. Callers must pass all seven
     * dispatched chips, with the chosen one first. Any exception, such as a null chip, is caught
     * and printed, so it fails quietly and leaves the styling partly applied.
     */
    private void switchViewOfFilterDispatchedTextView(TextView tv1,
                                                      TextView tv2,
                                                      TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7) {
        try {
            // The dispatched search is cleared here, so switching chips always drops the search
            // term.
            resetDispatchSearch();
            tv1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            tv1.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tv2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            tv3.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv3.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            tv4.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv4.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            tv5.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv5.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            tv6.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv6.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            tv7.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv7.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ongoing version of the chip styling: tv1 is selected and tv2 and tv3 are unselected. It
     * also clears the ongoing search first.
     */
    private void switchViewOfFilterOngoingTextView(TextView tv1,
                                                   TextView tv2,
                                                   TextView tv3) {
        try {
            resetOngoingSearch();
            tv1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            tv1.setTextColor(ContextCompat.getColor(activity, R.color.white));
            tv2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
            tv3.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            tv3.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.showLogE(TAGG, "onActivityResult");
        // Only RESULT_OK with request code 1220 is noticed, and it is only logged. No list refresh
        // happens here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1220:
                    MyLog.showLogE(TAGG, "FRAGMENT_CODE recived");

                    break;
            }

        }
    }



    /**
     * Logs the changed-item details, then hands them to updateListItem.
     * orderDetailDataChangedPosition is the index of the item in mList that the detail screen
     * changed, along with its epod, defer and rating values.
     */
    public void updateDispatchListCall(MarketingDispatchedOrderAdapterNewRmc adapter,
                                       List<GetRmcOrdersByUserIdQuery.OrderVoList> mList,
                                       int orderDetailDataChangedPosition, boolean orderDetailEpod, boolean orderDetailDeffer, int orderrating) {
        MyLog.showLogE(TAGG, "updateDispatchListCall=");
        MyLog.showLogE(TAGG, "orderDetailDataChangedPosition=" + orderDetailDataChangedPosition);
        MyLog.showLogE(TAGG, "orderDetailEpod=" + orderDetailEpod);
        MyLog.showLogE(TAGG, "orderDetailDeffer=" + orderDetailDeffer);
        MyLog.showLogE(TAGG, "orderrating=" + orderrating);
        updateListItem(adapter, mList, orderDetailDataChangedPosition, orderDetailEpod, orderDetailDeffer, orderrating);


    }
}
