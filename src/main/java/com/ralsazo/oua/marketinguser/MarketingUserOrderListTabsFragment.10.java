package com.ralsazo.oua.marketinguser;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketingadapter.MarketingUserDispatchedOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserFavouritesOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserOnGoingOrderAdapterNew;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.List;
import java.util.Objects;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class MarketingUserOrderListTabsFragment extends UtclBaseFragment
        implements MarketingUserOnGoingOrderAdapterNew.ClickListener,
        MarketingUserDispatchedOrderAdapterNew.DispatchedListener,
        MarketingUserFavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    private static final String TAGG;
    private ImageView img_dispatched_filter;
    private ImageView img_ongoing_filter;
    private View layout_filter_top_view;
    private View layout_ongoing_filter;
    private View layout_ongoing_filter_top_view;
    private View layout_ongoing_serach_inside_view;
    private View layout_serach_inside_view;
    private ImageView up_down_dispatch;
    private ImageView up_down_ongoing_view;
    /**
     * Starts as "date". It is kept across sheets, so the last sort choice applies to every later
     * filter load.
     */
    private String sortBy = "date";
    private int currentPage = 0;
    /**
     * Only the ongoing filter tabs write this value, but both sort sheets read it.
     */
    private String selectedSerachFlag = "all";
    private boolean isSerachEnable = false;
    private EditText editTextDispatchSearch;
    private RadioGroupPlus radGrpSortNewOrders;
    private EditText editText_ongoing_search;
    private boolean isOngoingFilterViewVisible = false;
    private boolean isDispatchFilterViewVisible = false;
    TextView textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down;
    TextView textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source;
    public MarketingUserContainerActivity activity;

    /**
     * Sends an event name to FirebaseEventLogService. Any failure to start the service is logged
     * and swallowed, so analytics never interrupts the caller.
     */
    private void AnalyticsLog(String event) {
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", event);
            activity.startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     *  Bottom Sheet
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Compared with 10 in the ongoing sort sheet and with 11 in the dispatched one to decide
     * whether date and quantity sorts reload.
     */
    private int callSource;



    @Override
    public void onClick(View v) {
        // Handles every clickable control in the fragment. Each filter tab resets currentPage to 0
        // before loading, so a new filter always starts from the first page and never continues
        // the old paging.
        switch (v.getId()) {
            // Clears the ongoing search before the sort sheet opens. A new dialog is built on
            // every tap and replaces the stored reference, so the dismiss below acts on the latest
            // sheet only.
            case R.id_2.img_ongoing_filter:
                resetOngoingSearch();
                View view = getLayoutInflater().inflate(R.layout.order_ongoing_sort_by, null);

                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(view);
                bottomSheetDialog.show();
                // This local group shadows the field of the same name, so the field is untouched
                // by the ongoing sheet.
                RadioGroupPlus radGrpSortNewOrders = bottomSheetDialog.findViewById(R.id_2.radGrpSortNewOrders);
                radGrpSortNewOrders.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                        switch (checkedId) {
                            case R.id_2.radDateSort:
                                sortBy = "date";
                                // Date sort reloads only when callSource is 10; otherwise it just
                                // records sortBy for the next load.
                                if (callSource == 10)
                                    callOngoingOrders(true, selectedSerachFlag, sortBy);
                                break;
                            case R.id_2.radOrderIdSort:
                                sortBy = "OrderID";
                                callOngoingOrders(true, selectedSerachFlag, sortBy);

                                break;
                            case R.id_2.radQuantitySort:
                                sortBy = "Qty";
                                // Quantity sort follows the same callSource rule as date sort.
                                if (callSource == 10)
                                    callOngoingOrders(true, selectedSerachFlag, sortBy);
                                break;

                        }

                        // The sheet closes 350 ms after a choice, not at once. The check on
                        // isShowing happens now, so a sheet closed by the user inside that delay
                        // still gets dismiss called on it.
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
                            new Handler().postDelayed(() -> bottomSheetDialog.dismiss(), 350);
                    }
                });
                break;


            case R.id_2.textView_filter_epod_done:
                // Each dispatched tab passes itself first and the other six as the ones to
                // unselect. The order of those six does not matter, but all seven tabs must appear
                // exactly once.
                switchViewOfFilterDispatchedTextView(textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                currentPage = 0;
                callLoadDispatcher(true, "epodDone", sortBy);
                break;

            case R.id_2.textView_filter_epod_pending:
                switchViewOfFilterDispatchedTextView(textView_filter_epod_pending, textView_filter_epod_done, textView_filter_all, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                currentPage = 0;
                callLoadDispatcher(true, "epodPending", sortBy);
                break;
            case R.id_2.textView_filter_ex:
                switchViewOfFilterDispatchedTextView(textView_filter_ex, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                currentPage = 0;
                callLoadDispatcher(true, "Ex", sortBy);

                break;
            case R.id_2.textView_filter_f_o_r:
                switchViewOfFilterDispatchedTextView(textView_filter_f_o_r, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_plant, textView_filter_go_down);
                currentPage = 0;
                callLoadDispatcher(true, "F.O.R", sortBy);

                break;
            case R.id_2.textView_filter_plant:
                switchViewOfFilterDispatchedTextView(textView_filter_plant, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_go_down);
                currentPage = 0;
                callLoadDispatcher(true, "Plant", sortBy);

                break;
            case R.id_2.textView_filter_all:
                currentPage = 0;
                switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                callLoadDispatcher(true, "all", sortBy);

                break;
            case R.id_2.textView_filter_go_down:
                switchViewOfFilterDispatchedTextView(textView_filter_go_down, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant);
                currentPage = 0;
                callLoadDispatcher(true, "Godown", sortBy);
                break;
            case R.id_2.textView_ongoing_filter_all:
                // Ongoing tabs also store the flag in selectedSerachFlag, so later sort choices
                // reload with the same filter.
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source);
                currentPage = 0;
                selectedSerachFlag = "all";
                Log.d("onClick: ", "filter_all");
                callOngoingOrders(true, selectedSerachFlag, sortBy);
                break;
            case R.id_2.textView_ongoing_filter_primay_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_primay_source, textView_ongoing_filter_all, textView_ongoing_filter_secondary_source);
                currentPage = 0;
                selectedSerachFlag = "primarySource";
                callOngoingOrders(true, selectedSerachFlag, sortBy);
                break;
            case R.id_2.textView_ongoing_filter_secondary_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_secondary_source, textView_ongoing_filter_all, textView_ongoing_filter_primay_source);
                currentPage = 0;
                selectedSerachFlag = "secondarySource";
                callOngoingOrders(true, selectedSerachFlag, sortBy);
                break;

            // Same pattern as the ongoing sort sheet, but for dispatched orders and with the
            // dispatched sort layout.
            case R.id_2.img_dispatched_filter:
                resetDispatchSearch();
                View dialogView = getLayoutInflater().inflate(R.layout.order_dispatched_sort_by, null);

                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(dialogView);
                bottomSheetDialog.show();
                // Unlike the ongoing sheet, this stores the group in the field, replacing any
                // group kept from an earlier sheet.
                this.radGrpSortNewOrders = bottomSheetDialog.findViewById(R.id_2.radGrpSortNewOrders);

                this.radGrpSortNewOrders.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                        switch (checkedId) {
                            case R.id_2.radDateSort:
                                sortBy = "date";
                                // Date sort reloads only when callSource is 11; otherwise sortBy
                                // is only stored.
                                if (callSource == 11)
                                    callLoadDispatcher(true, selectedSerachFlag, sortBy);

                                break;
                            case R.id_2.radInvoiceDateSort:
                                sortBy = "InvoiceDate";
                                callLoadDispatcher(true, selectedSerachFlag, sortBy);

                                break;
                            case R.id_2.radQuantitySort:
                                sortBy = "Qty";
                                if (callSource == 11)
                                    callLoadDispatcher(true, selectedSerachFlag, sortBy);
                                break;
                        }

                        // Same delayed close as the ongoing sort sheet: 350 ms after any choice,
                        // whether or not a reload ran.
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
                            new Handler().postDelayed(() -> bottomSheetDialog.dismiss(), 350);
                    }
                });
                break;
            // Toggles the dispatched search panel. The top filter row stays visible in both
            // states; only the inner search view is shown or hidden. The arrow icon and the flag
            // change together.
            case R.id_2.up_down_dispatch:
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
                    // isSerachEnable is set here when the panel opens and is never cleared in this
                    // class.
                    isSerachEnable = true;
                }
                break;
            // Toggles the ongoing search panel like the dispatched one. Opening it also forces
            // layout_ongoing_filter visible; closing it leaves that view as it was.
            case R.id_2.up_down_ongoing_view:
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
                break;
        }
    }

    /**
     * Empties the ongoing search field only when it exists and holds text. A null or empty field
     * is left alone, so no text change is triggered then.
     */
    private void resetOngoingSearch() {
        if (Objects.nonNull(editText_ongoing_search) && Objects.nonNull(editText_ongoing_search.getText()) && !TextUtils.isEmpty(editText_ongoing_search.getText().toString())) {
            MyLog.showLogE(TAGG, "resetOngoingSearch");
            updateText(editText_ongoing_search, "");
        }
    }

    /**
     * Swaps the text of a field without changing whether it has focus. Focus is dropped while the
     * text changes and given back afterward, but only if the field held it before the change.
     */
    void updateText(EditText e, String str) {
        boolean focus = e.hasFocus();
        if (focus)
            e.clearFocus();

        e.setText(str);

        if (focus)
            e.requestFocus();
    }

    /**
     * Same rule as resetOngoingSearch, for the dispatched search field.
     */
    private void resetDispatchSearch() {
        if (Objects.nonNull(editTextDispatchSearch) && Objects.nonNull(editTextDispatchSearch.getText()) && !TextUtils.isEmpty(editTextDispatchSearch.getText().toString())) {
            MyLog.showLogE(TAGG, "resetDispatchSearch");
            updateText(editTextDispatchSearch, "");
        }
    }

    /**
     * Styles one tab as selected and the rest as unselected. Any search text is cleared first. A
     * failure part way, such as a null view, is caught and printed, so the views after it keep
     * their old style.
     */
    private void switchViewOfFilterDispatchedTextView(TextView selectedItem, TextView unselect1, TextView unselect2, TextView unselect3, TextView unselect4, TextView unselect5, TextView unselect6) {
        try {
            resetDispatchSearch();
            selectedItem.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            selectedItem.setTextColor(ContextCompat.getColor(activity, R.color.white));

            unselect1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect1.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselect2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselect3.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect3.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselect4.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect4.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselect5.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect5.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselect6.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect6.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void switchViewOfFilterOngoingTextView(TextView selectedItem, TextView unselect1, TextView unselect2) {
        try {
            resetOngoingSearch();
            selectedItem.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            selectedItem.setTextColor(ContextCompat.getColor(activity, R.color.white));

            unselect1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect1.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselect2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselect2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a result with RESULT_OK and request code 1220 is noticed, and even then it is just
     * logged. No list is refreshed here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        MyLog.showLogE(TAGG, "onActivityResult");

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1220) {

                MyLog.showLogE(TAGG, "FRAGMENT_CODE recived");

            }

        }
    }

    /**
     * Passes the changed row position and its epod and deffer flags to updateListItem after
     * logging them. The adapter and list are handed on as given.
     */
    public void updateDispatchListCall(MarketingUserDispatchedOrderAdapterNew marketingUserDispatchedOrderAdapterNew, List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> orderVoList, int orderDetailDataChangedPosition, boolean orderDetailEpod, boolean orderDetailDeffer) {
        //updating dispatch list

        MyLog.showLogE(TAGG, "updateDispatchListCall=");
        MyLog.showLogE(TAGG, "orderDetailDataChangedPosition=" + orderDetailDataChangedPosition);
        MyLog.showLogE(TAGG, "orderDetailEpod=" + orderDetailEpod);
        MyLog.showLogE(TAGG, "orderDetailDeffer=" + orderDetailDeffer);

        updateListItem(marketingUserDispatchedOrderAdapterNew, orderVoList, orderDetailDataChangedPosition, orderDetailEpod, orderDetailDeffer);
    }

}
