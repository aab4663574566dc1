package com.ralsazo.oua.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmc;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import java.util.List;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class OrderListTabsRmcFragment extends UtclBaseFragment implements OnGoingOrderAdapterNewRmc.ClickListener, DispatchedOrderAdapterNewRmc.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    private static final String TAGG = OrderListTabsRmcFragment.class.getSimpleName();
    public Activity activity;
    private BottomSheetDialog bottomSheetDialog;
    private int callSource;
    private EditText editTextDispatchSearch;
    private EditText editText_ongoing_search;
    private ImageView img_dispatched_filter;
    private ImageView img_ongoing_filter;
    private View layout_filter_top_view;
    private View layout_ongoing_filter;
    private View layout_ongoing_filter_top_view;
    private View layout_ongoing_serach_inside_view;
    private View layout_serach_inside_view;
    private RadioGroupPlus radGrpSortNewOrders;
    TextView textView_filter_all;
    TextView textView_filter_epod_done;
    TextView textView_filter_epod_pending;
    TextView textView_filter_ex;
    TextView textView_filter_f_o_r;
    TextView textView_filter_go_down;
    TextView textView_filter_plant;
    TextView textView_ongoing_filter_all;
    TextView textView_ongoing_filter_primay_source;
    TextView textView_ongoing_filter_secondary_source;
    private ImageView up_down_dispatch;
    private ImageView up_down_ongoing_view;
    /**
     * Sort key sent with each reload; "date" is the initial order and the sheets replace it with
     * "InvoiceDate", "Qty" or "OrderID".
     */
    private String sortBy = "date";
    /**
     * Page index for loading; every sort or filter change resets it to 0.
     */
    private int currentPage = 0;
    /**
     * Flag reused by sort reloads; only the ongoing filter tabs change it.
     */
    private String selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC;
    private boolean isSerachEnable = false;
    private boolean isOngoingFilterViewVisible = false;
    private boolean isDispatchFilterViewVisible = false;

    @Override
    public void onClick(View v) {
        final RadioGroupPlus radioGroupSortNewOrder;
        switch (v.getId()) {
            case R.id.img_dispatched_filter:
                // Any typed dispatched search text is cleared before the sort sheet opens, so the
                // reload started from the sheet is not narrowed by old search text.
                resetDispatchSearch();
                View view = getLayoutInflater().inflate(R.layout.order_dispatched_sort_by, null);
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(view);
                bottomSheetDialog.show();
                // The radio group is looked up on the dialog after show(), once the inflated
                // layout is attached to it.
                radGrpSortNewOrders = bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders);
                radGrpSortNewOrders.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus radioGroupPlus, int i) {
                        switch (i) {
                            case R.id.radDateSort:
                                sortBy = "date";
                                currentPage = 0;
                                // The date and quantity options only reload when callSource is 11;
                                // for any other value sortBy and currentPage still change, so the
                                // new order applies on the next load.
                                if (callSource == 11) {
                                    callLoadDispatcher(true, selectedSerachFlag, sortBy);
                                }
                                break;
                            case R.id.radInvoiceDateSort:
                                currentPage = 0;
                                sortBy = "InvoiceDate";
                                // Unlike the date and quantity options, invoice-date sorting
                                // reloads the dispatched list whatever callSource holds.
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
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            // The dismiss is delayed 350 ms so the newly checked radio button is
                            // visible before the sheet closes; the null and isShowing checks keep
                            // a sheet already closed by the user from being dismissed again.
                            new Handler().postDelayed(() -> bottomSheetDialog.dismiss(), 350);
                        }
                    }
                });
                break;
            case R.id.img_ongoing_filter:
                resetOngoingSearch();
                View viewOnGoingOrders = getLayoutInflater().inflate(R.layout.order_ongoing_sort_by, null);
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(viewOnGoingOrders);
                bottomSheetDialog.show();
                // This sheet's layout reuses the id radGrpSortNewOrders, so the same lookup finds
                // the ongoing sort group.
                radioGroupSortNewOrder = bottomSheetDialog.findViewById(R.id.radGrpSortNewOrders);
                radioGroupSortNewOrder.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus radioGroupPlus, int i) {
                        switch (i) {
                            case R.id.radOrderIdSort:
                                sortBy = "OrderID";
                                currentPage = 0;
                                callOngoingOrders(true, selectedSerachFlag, sortBy);
                                break;
                            case R.id.radDateSort:
                                sortBy = "date";
                                currentPage = 0;
                                // Ongoing orders reload here only when callSource is 10; order-id
                                // sorting reloads unconditionally.
                                if (callSource == 10) {
                                    callOngoingOrders(true, selectedSerachFlag, sortBy);
                                }
                                break;
                            case R.id.radQuantitySort:
                                currentPage = 0;
                                sortBy = "Qty";
                                if (callSource == 10) {
                                    callOngoingOrders(true, selectedSerachFlag, sortBy);
                                }
                                break;

                        }
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            new Handler().postDelayed(() -> bottomSheetDialog.dismiss(), 350);
                        }
                    }
                });


                break;
            case R.id.textView_filter_all:
                // Each filter tab resets currentPage to 0 so the reload starts from the first page
                // rather than continuing the previous filter's paging.
                currentPage = 0;
                switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                // Dispatched filters pass their flag directly and never update selectedSerachFlag,
                // so a sort chosen afterwards reloads with whatever flag the ongoing filters last
                // stored.
                callLoadDispatcher(true, AppConstants.SERACH_FLAG_ALL_RMC, sortBy);
                break;
            case R.id.textView_filter_epod_done:
                switchViewOfFilterDispatchedTextView(textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                currentPage = 0;
                callLoadDispatcher(true, "epodDone", sortBy);
                break;
            case R.id.textView_filter_epod_pending:
                switchViewOfFilterDispatchedTextView(textView_filter_epod_pending, textView_filter_epod_done, textView_filter_all, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
               currentPage = 0;
               callLoadDispatcher(true, "epodPending", sortBy);
                break;
            case R.id.textView_filter_ex:
                switchViewOfFilterDispatchedTextView(textView_filter_ex, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                currentPage = 0;
                callLoadDispatcher(true, "Ex", sortBy);
                break;
            case R.id.textView_filter_f_o_r:
                switchViewOfFilterDispatchedTextView(textView_filter_f_o_r, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_plant, textView_filter_go_down);
                currentPage = 0;
                callLoadDispatcher(true, "F.O.R", sortBy);
                break;
            case R.id.textView_filter_plant:
                switchViewOfFilterDispatchedTextView(textView_filter_plant, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_go_down);
                currentPage = 0;
                callLoadDispatcher(true, "Plant", sortBy);
                break;
            case R.id.textView_filter_go_down:
                switchViewOfFilterDispatchedTextView(textView_filter_go_down, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant);
                currentPage = 0;
                callLoadDispatcher(true,"Godown",sortBy);
                break;
            case R.id.textView_ongoing_filter_primay_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_primay_source, textView_ongoing_filter_all, textView_ongoing_filter_secondary_source);
                currentPage = 0;
                // The assignment inside the argument stores the chosen flag in selectedSerachFlag,
                // so later sort changes in the ongoing sheet reuse this filter.
                callOngoingOrders(true, selectedSerachFlag = "primarySource", sortBy);
                break;
            case R.id.textView_ongoing_filter_all:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_all, textView_ongoing_filter_primay_source, textView_ongoing_filter_secondary_source);
                currentPage = 0;
                callOngoingOrders(true, selectedSerachFlag = AppConstants.SERACH_FLAG_ALL_RMC, sortBy);
                break;
            case R.id.textView_ongoing_filter_secondary_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_secondary_source, textView_ongoing_filter_all, textView_ongoing_filter_primay_source);
                currentPage = 0;
                callOngoingOrders(true, selectedSerachFlag = "secondarySource", sortBy);
                break;
            case R.id.up_down_dispatch:
                // Tapping the arrow toggles the search panel; the top filter row stays visible in
                // both states and only the inner search view is shown or hidden.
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
                    // isSerachEnable is set when the panel opens but is not cleared when it
                    // closes.
                    isSerachEnable = true;
                }


                break;
            case R.id.up_down_ongoing_view:
                if (isOngoingFilterViewVisible) {
                    up_down_ongoing_view.setImageDrawable(activity.getDrawable(R.drawable.up_arrow));
                    layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                    layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                    isOngoingFilterViewVisible = false;
                } else {
                    up_down_ongoing_view.setImageDrawable(activity.getDrawable(R.drawable.down_arrow));
                    layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                    // Opening the ongoing panel also forces layout_ongoing_filter visible, which
                    // closing leaves as it is.
                    layout_ongoing_filter.setVisibility(View.VISIBLE);
                    layout_ongoing_serach_inside_view.setVisibility(View.VISIBLE);
                    isOngoingFilterViewVisible = true;
                    isSerachEnable = true;
                }
                break;
        }
    }

    private void resetOngoingSearch() {
        // The text is only reset when it is non-empty, so opening a sheet or switching a tab with
        // no search typed does not trigger updateText.
        if (editText_ongoing_search != null && editText_ongoing_search.getText() != null && !TextUtils.isEmpty(editText_ongoing_search.getText().toString())) {
            MyLog.showLogE(TAGG,"resetOngoingSearch");
            updateText(editText_ongoing_search,"");
        }
    }

    /**
     * Focus is cleared before setText and restored afterwards when the field had it, so the text
     * change does not happen while the field is focused.
     */
    void updateText(EditText editText, String newText) {
        boolean hasFocus = editText.hasFocus();
        if(hasFocus){
            editText.clearFocus();
        }
        editText.setText(newText);
        if(hasFocus){
            editText.requestFocus();
        }
    }

    private void resetDispatchSearch() {
        if (editTextDispatchSearch != null && editTextDispatchSearch.getText() != null && !TextUtils.isEmpty(editTextDispatchSearch.getText().toString())) {
            MyLog.showLogE(TAGG,"resetDispatchSearch");
            updateText(editTextDispatchSearch,"");
        }
    }

    /**
     * The first view is drawn as the selected tab and the six others as unselected; every
     * dispatched filter case passes all seven tabs with the chosen one first.
     */
    private void switchViewOfFilterDispatchedTextView(TextView setWhiteTextView, TextView setGreyTextView1, TextView setGreyTextView2, TextView setGreyTextView3, TextView setGreyTextView4, TextView setGreyTextView5, TextView setGreyTextView6) {
        // Any exception, for example from a tab view that was never bound, is printed and
        // swallowed so a click never crashes the fragment; tabs already restyled keep their new
        // look.
        try {
            // Switching dispatched filters also clears the dispatched search text first.
            resetDispatchSearch();
            /** Set White Drawable */
            setWhiteTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            setWhiteTextView.setTextColor(ContextCompat.getColor(activity, R.color.white));

            /** Set Grey Drawable */
            setGreyTextView1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView1.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            setGreyTextView2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            setGreyTextView3.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView3.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            setGreyTextView4.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView4.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            setGreyTextView5.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView5.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            setGreyTextView6.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView6.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule for the three ongoing filter tabs: the first argument is the selected one.
     */
    private void switchViewOfFilterOngoingTextView(TextView setWhiteTextView, TextView setGreyTextView1, TextView setGreyTextView2) {
        try {
            resetOngoingSearch();
            /** Set White Drawable */
            setWhiteTextView.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            setWhiteTextView.setTextColor(ContextCompat.getColor(activity, R.color.white));

            /** Set Grey Drawable */
            setGreyTextView1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView1.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            setGreyTextView2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            setGreyTextView2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.showLogE(TAGG,"onActivityResult");
        // Only a RESULT_OK result for request code 1220 is recognised, and it is only logged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1220) {
            MyLog.showLogE(TAGG,"FRAGMENT_CODE recived");
        }
    }

    /**
     * The values are logged and then handed to updateListItem unchanged, which applies them to the
     * item at orderDetailDataChangedPosition.
     */
    public void updateDispatchListCall(DispatchedOrderAdapterNewRmc adapterDispatchedNew, List<GetRmcOrdersByUserIdQuery.OrderVoList> list, int orderDetailDataChangedPosition, boolean orderDetailEpod, boolean orderDetailDeffer, int orderrating) {
        MyLog.showLogE(TAGG,"updateDispatchListCall=");
        MyLog.showLogE(TAGG,"orderDetailDataChangedPosition="+orderDetailDataChangedPosition);
        MyLog.showLogE(TAGG,"orderDetailEpod="+orderDetailEpod);
        MyLog.showLogE(TAGG,"orderDetailDeffer="+orderDetailDeffer);
        MyLog.showLogE(TAGG,"orderrating="+orderrating);

        updateListItem(adapterDispatchedNew,list,orderDetailDataChangedPosition,orderDetailEpod,orderDetailDeffer,orderrating);
    }
}
