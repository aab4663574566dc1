package com.ralsazo.oua.views.multiretailerdevelopments;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.FavouritesOrderAdapterV2;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.adapters.v2OngoingMultiretailerAdapter;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.List;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Fragment that shows ongoing and dispatched order lists with filter chips, search boxes and sort
 * bottom sheets. It is the click, favourites and dispatched listener for its adapters.
 */
public class OrderListTabsFragmentV2New extends UtclBaseFragment implements v2OngoingMultiretailerAdapter.ClickListener, FavouritesOrderAdapterV2.FavouritesOrderListener, View.OnClickListener, v2DispatchedMultiretailerListAdapter.DispatchedListener {

    public AppCompatActivity activity;
    /**
     * sortBy and selectedSerachFlag are shared by both tabs. Whichever tab acted last leaves its
     * values here, and the next reload of either list uses them.
     */
    private String sortBy = "date", selectedSerachFlag = "all";
    private int callSource;

    private ImageView img_dispatched_filter,img_ongoing_filter,up_down_dispatch,up_down_ongoing_view;
    private RadioGroupPlus radGrpSortNewOrders;
    private EditText editTextDispatchSearch, editText_ongoing_search;
    private boolean isSerachEnable = false, isOngoingFilterViewVisible = false,isDispatchFilterViewVisible = false;
    TextView textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_all, textView_ongoing_filter_all, textView_ongoing_filter_primay_source,textView_ongoing_filter_secondary_source;
    private View layout_serach_inside_view, layout_filter_top_view,layout_ongoing_filter_top_view,layout_ongoing_filter,layout_ongoing_serach_inside_view;

    private static final String TAGG;

    private BottomSheetDialog bottomSheetDialog;




    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id_2.img_dispatched_filter:
                resetDispatchSearch();
                // A new dialog replaces the field on every tap. A sheet that is still showing from
                // an earlier tap is no longer tracked by the field.
                View bottomSheetView = getLayoutInflater().inflate(R.layout.order_dispatched_sort_by, null);
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(bottomSheetView);
                bottomSheetDialog.show();

                // The dispatched and ongoing sort sheets both use the id radGrpSortNewOrders, so
                // the two layouts must keep that id for this lookup to find the group.
                radGrpSortNewOrders = bottomSheetDialog.findViewById(R.id_2.radGrpSortNewOrders);
                radGrpSortNewOrders.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                        // Date and quantity sorting reload the list only when callSource is 11.
                        // Invoice-date sorting reloads it whatever callSource is.
                        if (checkedId == R.id_2.radDateSort) {
                            sortBy = "date";
                            // Each sort change starts paging from the first page again. Otherwise
                            // the newly ordered list would be fetched from the old offset.
                            currentPage = 0;
                            if (callSource == 11)
                                callLoadDispatcher(true, selectedSerachFlag, sortBy);

                        } else if (checkedId == R.id_2.radInvoiceDateSort) {
                            sortBy = "InvoiceDate";
                            currentPage = 0;

                            callLoadDispatcher(true, selectedSerachFlag, sortBy);
                        } else if (checkedId == R.id_2.radQuantitySort) {
                            sortBy = "Qty";
                            currentPage = 0;
                            if (callSource == 11)
                                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                        }
                        // The dismissal waits 350 ms so the chosen radio button can show as
                        // checked first. The lambda reads the field when it runs, so a sheet
                        // opened within that delay is the one that gets dismissed.
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            new Handler().postDelayed(() -> bottomSheetDialog.dismiss(), 350);
                        }
                    }
                });
                break;
            case R.id_2.img_ongoing_filter:
                resetOngoingSearch();
                bottomSheetView = getLayoutInflater().inflate(R.layout.order_ongoing_sort_by, null);
                bottomSheetDialog = new BottomSheetDialog(activity,R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(bottomSheetView);
                bottomSheetDialog.show();

                RadioGroupPlus radGrpSortOngoing = bottomSheetDialog.findViewById(R.id_2.radGrpSortNewOrders);
                radGrpSortOngoing.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {


                        // Date and quantity sorting reload the list only when callSource is 10.
                        // Order-id sorting reloads it whatever callSource is.
                        if (checkedId == R.id_2.radDateSort) {
                            sortBy = "date";
                            currentPage = 0;
                            if (callSource == 10)
                                callOngoingOrders(true, selectedSerachFlag, sortBy);
                        } else if (checkedId == R.id_2.radOrderIdSort) {
                            sortBy = "OrderID";
                            currentPage = 0;
                            callOngoingOrders(true, selectedSerachFlag, sortBy);
                        } else if (checkedId == R.id_2.radQuantitySort) {
                            sortBy = "Qty";
                            currentPage = 0;
                            if (callSource == 10)
                                callOngoingOrders(true, selectedSerachFlag, sortBy);
                        }
                        if (bottomSheetDialog!=null && bottomSheetDialog.isShowing()){
                            new Handler().postDelayed(() -> bottomSheetDialog.dismiss(),350);

                        }

                    }
                });
                break;
            case R.id_2.textView_filter_plant:
                // The first argument is drawn as selected and the other six as unselected. All
                // seven dispatched filter views must be passed each time, or a stale highlight
                // remains.
                switchViewOfFilterDispatchedTextView(textView_filter_plant, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_go_down);
                currentPage = 0;
                // The flag strings ("Plant", "Ex", "F.O.R", "Godown", "epodDone", "epodPending",
                // "all") are passed as they are to callLoadDispatcher and must match what it
                // expects.
                selectedSerachFlag = "Plant";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            case R.id_2.textView_filter_ex:
                switchViewOfFilterDispatchedTextView(textView_filter_ex, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                currentPage = 0;
                selectedSerachFlag = "Ex";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            case R.id_2.textView_filter_f_o_r:
                switchViewOfFilterDispatchedTextView(textView_filter_f_o_r, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_plant, textView_filter_go_down);
                currentPage = 0;
                selectedSerachFlag = "F.O.R";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            case R.id_2.textView_filter_go_down:
                switchViewOfFilterDispatchedTextView(textView_filter_go_down, textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant);
                currentPage = 0;
                selectedSerachFlag = "Godown";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            case R.id_2.textView_filter_epod_done:
                // Same selection as the other chips: epod-done is highlighted and the remaining
                // six are cleared.
                switchViewOfFilterDispatchedTextView(textView_filter_epod_done, textView_filter_all, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                currentPage = 0;
                selectedSerachFlag = "epodDone";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            case R.id_2.textView_filter_epod_pending:
                switchViewOfFilterDispatchedTextView(textView_filter_epod_pending, textView_filter_epod_done, textView_filter_all, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                currentPage = 0;
                selectedSerachFlag = "epodPending";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            case R.id_2.textView_filter_all:
                currentPage = 0;
                switchViewOfFilterDispatchedTextView(textView_filter_all, textView_filter_epod_done, textView_filter_epod_pending, textView_filter_ex, textView_filter_f_o_r, textView_filter_plant, textView_filter_go_down);
                selectedSerachFlag = "all";
                callLoadDispatcher(true, selectedSerachFlag, sortBy);
                break;
            case R.id_2.textView_ongoing_filter_all:
                // The ongoing tab has three filters. The first argument is highlighted and the
                // other two are cleared.
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_all,textView_ongoing_filter_primay_source,textView_ongoing_filter_secondary_source);
                currentPage = 0;
                selectedSerachFlag = "all";
                callOngoingOrders(true,selectedSerachFlag,sortBy);
                break;
            case R.id_2.textView_ongoing_filter_primay_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_primay_source,textView_ongoing_filter_all,textView_ongoing_filter_secondary_source);
                currentPage = 0;
                Log.d("onClick: ", "filter_primary123");
                // "primarySource" and "secondarySource" are passed as they are to
                // callOngoingOrders.
                selectedSerachFlag = "primarySource";
                callOngoingOrders(true,selectedSerachFlag,sortBy);
                break;
            case R.id_2.textView_ongoing_filter_secondary_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_secondary_source,textView_ongoing_filter_all,textView_ongoing_filter_primay_source);
                currentPage = 0;
                selectedSerachFlag = "secondarySource";
                callOngoingOrders(true,selectedSerachFlag,sortBy);
                break;
            case R.id_2.up_down_dispatch:
                // This toggle flips the arrow and shows or hides the search area only. The filter
                // bar stays visible in both states.
                if (isDispatchFilterViewVisible){
                    up_down_dispatch.setImageDrawable(activity.getDrawable(R.drawable.up_arrow));
                    layout_filter_top_view.setVisibility(View.VISIBLE);

                    layout_serach_inside_view.setVisibility(View.GONE);
                    isDispatchFilterViewVisible = false;
                }else {
                    up_down_dispatch.setImageDrawable(activity.getDrawable(R.drawable.down_arrow));
                    layout_filter_top_view.setVisibility(View.VISIBLE);

                    layout_serach_inside_view.setVisibility(View.VISIBLE);
                    isDispatchFilterViewVisible = true;
                    // isSerachEnable is set when the search area opens and is never cleared here
                    // when it closes.
                    isSerachEnable = true;

                }
                break;
            case R.id_2.up_down_ongoing_view:
                if (isOngoingFilterViewVisible){
                    up_down_ongoing_view.setImageDrawable(activity.getDrawable(R.drawable.up_arrow));
                    layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);

                    layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                    isOngoingFilterViewVisible = false;
                }else {
                    up_down_ongoing_view.setImageDrawable(activity.getDrawable(R.drawable.down_arrow));
                    layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                    // Only the ongoing toggle makes layout_ongoing_filter visible. The dispatched
                    // toggle has no matching step.
                    layout_ongoing_filter.setVisibility(View.VISIBLE);

                    layout_ongoing_serach_inside_view.setVisibility(View.VISIBLE);
                    isOngoingFilterViewVisible = true;
                    isSerachEnable = true;

                }
                break;
        }
    }





    /**
     * Clears the ongoing search box only when it holds text. This avoids firing text-change
     * handling on an empty box.
     */
    private void resetOngoingSearch(){

        if (editText_ongoing_search!=null && editText_ongoing_search.getText()!=null && !TextUtils.isEmpty(editText_ongoing_search.getText().toString())) {
            MyLog.showLogE(TAGG,"resetOngoingSearch");
            updateText(editText_ongoing_search,"");
        }
    }

    /**
     * Focus is dropped before setText and restored after it. For example, if the box had focus, it
     * loses it for the update and gets it back afterwards.
     */
    void updateText(EditText editText, String string) {
        boolean hasFocus = editText.hasFocus();
        if (hasFocus) {
            editText.clearFocus();
        }
        editText.setText(string);
        if (hasFocus) {
            editText.requestFocus();
        }
    }

    /**
     * Dispatched counterpart of resetOngoingSearch. It runs before a filter or the sort sheet is
     * applied, so a typed query does not combine with the new filter.
     */
    private void resetDispatchSearch(){
        if (editTextDispatchSearch!=null && editTextDispatchSearch.getText()!=null && !TextUtils.isEmpty(editTextDispatchSearch.getText().toString())) {
            MyLog.showLogE(TAGG,"resetDispatchSearch");
            updateText(editTextDispatchSearch,"");
        }
    }

    /**
     * Resets the dispatched search and then restyles the seven chips. Any exception, such as a
     * null view before the layout is bound, is printed and swallowed, and the reload that follows
     * in onClick still runs.
     */
    private void switchViewOfFilterDispatchedTextView(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        try {
            resetDispatchSearch();
            textView1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            textView1.setTextColor(ContextCompat.getColor(activity, R.color.white));

            textView2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            textView3.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView3.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            textView4.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView4.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            textView5.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView5.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            textView6.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView6.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            textView7.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView7.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three-chip version of the dispatched restyle for the ongoing tab, with the same
     * swallow-and-continue handling of exceptions.
     */
    private void switchViewOfFilterOngoingTextView(TextView textView1, TextView textView2, TextView textView3) {
        try {
            resetOngoingSearch();
            textView1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            textView1.setTextColor(ContextCompat.getColor(activity, R.color.white));

            textView2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            textView3.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            textView3.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.showLogE(TAGG, "onActivityResult");
        // Only RESULT_OK with request code 1220 is singled out, and that case only logs. Every
        // other result is ignored beyond the common log line.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1220) {
                MyLog.showLogE(TAGG, "FRAGMENT_CODE recived");
            }
        }
    }

    /**
     * Logs the changed position and the epod, defer and rating values, then forwards them
     * unchanged to updateListItem for that adapter and list.
     */
    public void updateDispatchListCall(v2DispatchedMultiretailerListAdapter listAdapter, List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> filterList, int orderDetailDataChangedPosition, boolean orderDetailEpod, boolean orderDetailDeffer, int orderrating) {
        MyLog.showLogE(TAGG, "updateDispatchListCall=");
        MyLog.showLogE(TAGG, "orderDetailDataChangedPosition=" + orderDetailDataChangedPosition);
        MyLog.showLogE(TAGG, "orderDetailEpod=" + orderDetailEpod);
        MyLog.showLogE(TAGG, "orderDetailDeffer=" + orderDetailDeffer);
        MyLog.showLogE(TAGG, "orderrating=" + orderrating);
        updateListItem(listAdapter, filterList, orderDetailDataChangedPosition, orderDetailEpod, orderDetailDeffer, orderrating);
    }


    /**
     * Zero means the first page. Every filter or sort change sets it back to 0 before reloading.
     */
    private int currentPage = 0;

}
