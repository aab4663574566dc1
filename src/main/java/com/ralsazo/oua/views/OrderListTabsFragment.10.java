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

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNew;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.MyLog;
import java.util.List;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class OrderListTabsFragment extends UtclBaseFragment implements OnGoingOrderAdapterNew.ClickListener, DispatchedOrderAdapterNew.DispatchedListener , FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {


    public ContainerActivity activity;
    private final static String TAGG;

    private BottomSheetDialog bottomSheetDialog;
    private RadioGroupPlus radGrpSortNewOrders;
    private String sortBy = "date";
    private int currentPage = 0;
    private int callSource ;
    private EditText editTextDispatchSearch;
    private String selectedSerachFlag = "all";
    private boolean isSerachEnable = false;


    //on going filters
    TextView textView_ongoing_filter_all;
    TextView textView_ongoing_filter_primay_source;
    TextView textView_ongoing_filter_secondary_source;

    private ImageView img_ongoing_filter;
    private EditText editText_ongoing_search;
    private View layout_ongoing_filter,layout_ongoing_filter_top_view,layout_ongoing_serach_inside_view;
    private ImageView up_down_ongoing_view;
    private boolean isOngoingFilterViewVisible=false;

    //Dispatch filters
    TextView textView_filter_all;
    TextView textView_filter_epod_done;
    TextView textView_filter_epod_pending;
    TextView textView_filter_ex;
    TextView textView_filter_f_o_r;
    TextView textView_filter_plant;
    TextView textView_filter_go_down;

    private ImageView img_dispatched_filter,up_down_dispatch;
    private View layout_serach_inside_view;
    private boolean isDispatchFilterViewVisible =false;
    private View layout_filter_top_view;



    /**
     * This offers to open the system location settings. Cancel simply closes the dialog, and
     * nothing is reported back to the caller.
     */
    public void showSettingsAlert() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(activity.getResources().getString(R.string.location_titel));
        alertDialog.setMessage(activity.getResources().getString(R.string.location_message));

        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }

    /**
     * This sends the event key to FirebaseEventLogService as the "logMessage" extra. If starting
     * the service throws, the error is only logged and the caller carries on.
     */
    private void AnalyticsLog(String strKey) {
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", strKey);
            activity.startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Choosing a chip resets paging to the first page, stores the flag for later re-sorts,
            // and reloads with the current sort order.
            case R.id_2.textView_ongoing_filter_all:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_all,textView_ongoing_filter_primay_source,textView_ongoing_filter_secondary_source);
                currentPage=0;
                selectedSerachFlag="all";
                callOngoingOrders(true,"all",sortBy);
                break;

            case R.id_2.textView_ongoing_filter_primay_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_primay_source,textView_ongoing_filter_all,textView_ongoing_filter_secondary_source);
                currentPage=0;
                selectedSerachFlag="primarySource";
                callOngoingOrders(true,"primarySource",sortBy);
                break;

            case R.id_2.textView_ongoing_filter_secondary_source:
                switchViewOfFilterOngoingTextView(textView_ongoing_filter_secondary_source,textView_ongoing_filter_all,textView_ongoing_filter_primay_source);
                currentPage=0;
                selectedSerachFlag="secondarySource";
                callOngoingOrders(true,"secondarySource",sortBy);
                break;

            // Any typed ongoing search text is cleared before the sort sheet opens, so the
            // re-sorted list is not filtered by stale text.
            case R.id_2.img_ongoing_filter:
                resetOngoingSearch();
                View view = getLayoutInflater().inflate(R.layout.order_ongoing_sort_by, null);
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(view);
                bottomSheetDialog.show();
                // The ongoing and dispatched sort sheets share the same radio group id, so both
                // look it up by that one id, each in its own inflated layout.
                RadioGroupPlus radioGroupPlus = bottomSheetDialog.findViewById(R.id_2.radGrpSortNewOrders);
                radioGroupPlus.setOnCheckedChangeListener((group, checkedId) -> {
                    switch (checkedId) {
                        case R.id_2.radDateSort:
                            currentPage=0;
                            sortBy = "date";
                            // Date and quantity reload only when callSource is 10, while the
                            // order-id choice reloads whatever callSource holds. sortBy and
                            // currentPage are still updated either way, so the next load uses
                            // them.
                            if(callSource== 10){
                                callOngoingOrders(true,selectedSerachFlag,sortBy);
                            }
                            break;
                        case R.id_2.radOrderIdSort:
                            currentPage=0;
                            sortBy = "OrderID";
                            callOngoingOrders(true,selectedSerachFlag,sortBy);
                            break;
                        case R.id_2.radQuantitySort:
                            currentPage=0;
                            sortBy = "Qty";
                            if(callSource== 10){
                                callOngoingOrders(true,selectedSerachFlag,sortBy);
                            }
                            break;
                    }
                    // The dismiss is posted 350 ms later, so the checked radio button can be seen
                    // before the sheet closes. bottomSheetDialog is read again when the delay
                    // ends, so it dismisses whichever sheet the field holds at that moment.
                    if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                        Handler handler = new Handler();
                        handler.postDelayed(() -> bottomSheetDialog.dismiss(), 350);
                    }
                });
                break;
            case R.id_2.img_dispatched_filter:
                resetDispatchSearch();
                View v1 = getLayoutInflater().inflate(R.layout.order_dispatched_sort_by, null);
                bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(v1);
                bottomSheetDialog.show();
                radGrpSortNewOrders = bottomSheetDialog.findViewById(R.id_2.radGrpSortNewOrders);
                radGrpSortNewOrders.setOnCheckedChangeListener((group, checkedId) -> {
                    switch (checkedId) {
                        case R.id_2.radDateSort:
                            sortBy = "date";
                            currentPage =0;
                            // This mirrors the ongoing sheet, but for dispatched orders the gate
                            // is callSource 11. The invoice-date choice reloads with no check on
                            // callSource.
                            if(callSource== 11){
                                callLoadDispatcher(true,selectedSerachFlag,sortBy);
                            }
                            break;
                        case R.id_2.radInvoiceDateSort:
                            currentPage =0;
                            sortBy = "InvoiceDate";
                            callLoadDispatcher(true,selectedSerachFlag,sortBy);
                            break;
                        case R.id_2.radQuantitySort:
                            currentPage =0;
                            sortBy = "Qty";
                            if(callSource== 11){
                                callLoadDispatcher(true,selectedSerachFlag,sortBy);
                            }
                            break;
                    }
                    if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                        Handler handler = new Handler();
                        handler.postDelayed(() -> bottomSheetDialog.dismiss(), 350);
                    }
                });
                break;
            // Unlike the ongoing chips, the dispatched chips leave selectedSerachFlag unchanged. A
            // later re-sort from the dispatched sheet therefore passes whatever flag was last set
            // by an ongoing chip, or "all" if none was.
            case R.id_2.textView_filter_all:
                currentPage=0;
                // Each chip passes itself first, followed by the six other dispatched chips in any
                // order, so exactly one chip is styled as selected.
                switchViewOfFilterDispatchedTextView(textView_filter_all,textView_filter_epod_done,textView_filter_epod_pending,textView_filter_ex,textView_filter_f_o_r,textView_filter_plant,textView_filter_go_down);
                callLoadDispatcher(true,"all",sortBy);
                break;
            case R.id_2.textView_filter_epod_done:
                switchViewOfFilterDispatchedTextView(textView_filter_epod_done,textView_filter_all,textView_filter_epod_pending,textView_filter_ex,textView_filter_f_o_r,textView_filter_plant,textView_filter_go_down);
                currentPage=0;
                callLoadDispatcher(true,"epodDone",sortBy);
                break;
            case R.id_2.textView_filter_epod_pending:
                switchViewOfFilterDispatchedTextView(textView_filter_epod_pending,textView_filter_epod_done,textView_filter_all,textView_filter_ex,textView_filter_f_o_r,textView_filter_plant,textView_filter_go_down);
                currentPage=0;
                callLoadDispatcher(true,"epodPending",sortBy);
                break;
            case R.id_2.textView_filter_ex:
                switchViewOfFilterDispatchedTextView(textView_filter_ex,textView_filter_epod_done,textView_filter_all,textView_filter_epod_pending,textView_filter_f_o_r,textView_filter_plant,textView_filter_go_down);
                currentPage=0;
                callLoadDispatcher(true,"Ex",sortBy);
                break;
            case R.id_2.textView_filter_f_o_r:
                switchViewOfFilterDispatchedTextView(textView_filter_f_o_r,textView_filter_epod_done,textView_filter_all,textView_filter_epod_pending,textView_filter_ex,textView_filter_plant,textView_filter_go_down);
                currentPage=0;
                callLoadDispatcher(true,"F.O.R",sortBy);
                break;
            case R.id_2.textView_filter_plant:
                switchViewOfFilterDispatchedTextView(textView_filter_plant,textView_filter_epod_done,textView_filter_all,textView_filter_epod_pending,textView_filter_ex,textView_filter_f_o_r,textView_filter_go_down);
                currentPage=0;
                callLoadDispatcher(true,"Plant",sortBy);
                break;
            // The filter key strings such as "epodDone", "F.O.R" and "Godown" are sent as given;
            // the receiving loader has to match them exactly.
            case R.id_2.textView_filter_go_down:
                switchViewOfFilterDispatchedTextView(textView_filter_go_down,textView_filter_epod_done,textView_filter_all,textView_filter_epod_pending,textView_filter_ex,textView_filter_f_o_r,textView_filter_plant);
                currentPage=0;
                callLoadDispatcher(true,"Godown",sortBy);
                break;


            case R.id_2.up_down_ongoing_view:

                // Each tap toggles between the two states. The top view stays visible in both, and
                // only the inner search view is shown or hidden. isSerachEnable is set on opening
                // but never cleared here.
                if(isOngoingFilterViewVisible){
                    up_down_ongoing_view.setImageDrawable(activity.getDrawable(R.drawable.up_arrow));
                    layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                    layout_ongoing_serach_inside_view.setVisibility(View.GONE);
                    isOngoingFilterViewVisible=false;
                }else{
                    up_down_ongoing_view.setImageDrawable(activity.getDrawable(R.drawable.down_arrow));
                    layout_ongoing_filter_top_view.setVisibility(View.VISIBLE);
                    layout_ongoing_filter.setVisibility(View.VISIBLE);
                    layout_ongoing_serach_inside_view.setVisibility(View.VISIBLE);
                    isOngoingFilterViewVisible=true;
                    isSerachEnable=true;
                }
                break;

            case R.id_2.up_down_dispatch:

                // This is the same toggle for the dispatched tab. Unlike the ongoing toggle, it
                // leaves the outer filter layout alone.
                if(isDispatchFilterViewVisible){
                    up_down_dispatch.setImageDrawable(activity.getDrawable(R.drawable.up_arrow));
                    layout_filter_top_view.setVisibility(View.VISIBLE);
                    layout_serach_inside_view.setVisibility(View.GONE);
                    isDispatchFilterViewVisible=false;
                }else{
                    up_down_dispatch.setImageDrawable(activity.getDrawable(R.drawable.down_arrow));
                    layout_filter_top_view.setVisibility(View.VISIBLE);
                    layout_serach_inside_view.setVisibility(View.VISIBLE);
                    isDispatchFilterViewVisible=true;
                    isSerachEnable=true;
                }
                break;
            default:
        }
    }

    /**
     * The text is cleared only when it is non-empty, so an empty field logs nothing and triggers
     * no text-change listeners.
     */
    private void resetOngoingSearch() {

        if(editText_ongoing_search!=null && editText_ongoing_search.getText()!=null && !TextUtils.isEmpty(editText_ongoing_search.getText().toString())){
            MyLog.showLogE(TAGG,"resetOngoingSearch");
            updateText(editText_ongoing_search,"");
        }
    }


    /**
     * Focus is dropped around setText and then given back, so a field that had focus keeps it. A
     * field without focus is not given any.
     */
    void updateText(EditText editText, String text) {
        boolean focused = editText.hasFocus();
        if (focused) {
            editText.clearFocus();
        }
        editText.setText(text);
        if (focused) {
            editText.requestFocus();
        }
    }


    /**
     * This is the dispatched counterpart of resetOngoingSearch, with the same rule: it acts only
     * on non-empty text.
     */
    private void resetDispatchSearch() {
        if(editTextDispatchSearch!=null && editTextDispatchSearch.getText()!=null && !TextUtils.isEmpty(editTextDispatchSearch.getText().toString())){
            MyLog.showLogE(TAGG,"resetDispatchSearch");
            updateText(editTextDispatchSearch,"");
        }
    }


    /**
     * The first argument is styled as selected and the other six as unselected. If any view is
     * null or the styling throws, the exception is printed and swallowed, which can leave the
     * chips partly restyled. Dispatched search text is cleared first.
     */
    private void switchViewOfFilterDispatchedTextView(TextView selected, TextView id_1, TextView id_2, TextView id_3, TextView id_4, TextView id_5, TextView id_6) {
        try {
            resetDispatchSearch();

            selected.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            selected.setTextColor(ContextCompat.getColor(activity, R.color.white));

            id_1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            id_1.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            id_2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            id_2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            id_3.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            id_3.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            id_4.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            id_4.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            id_5.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            id_5.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            id_6.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            id_6.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * This is the ongoing version, with three chips: one selected and two unselected. Exceptions
     * are swallowed the same way, and ongoing search text is cleared first.
     */
    private void switchViewOfFilterOngoingTextView(TextView selected, TextView unselected_1, TextView unselected_2) {
        try {

            resetOngoingSearch();


            selected.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_selected));
            selected.setTextColor(ContextCompat.getColor(activity, R.color.white));

            unselected_1.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselected_1.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

            unselected_2.setBackground(ContextCompat.getDrawable(activity, R.drawable.tab_unselected));
            unselected_2.setTextColor(ContextCompat.getColor(activity, R.color.curved_tabs_caption_selector));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.showLogE(TAGG, "onActivityResult");
        // Only request code 1220 with RESULT_OK is recognised, and it only logs; every other
        // result is ignored apart from the super call.
        if (resultCode == Activity.RESULT_OK && requestCode == 1220) {
            MyLog.showLogE(TAGG, "FRAGMENT_CODE recived");
        }
    }


    /**
     * This logs the changed values and then passes every argument unchanged to updateListItem. The
     * position is expected to index into disPatchedOrderRespList.
     */
    public void updateDispatchListCall(final DispatchedOrderAdapterNew dispatchedOrderAdapterNew, final List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> disPatchedOrderRespList, final int orderDetailDataChangedPosition, final boolean orderDetailEpod ,final boolean orderDetailDeffer , final int orderrating) {

        MyLog.showLogE(TAGG, "updateDispatchListCall=");
        MyLog.showLogE(TAGG, "orderDetailDataChangedPosition=" + orderDetailDataChangedPosition);
        MyLog.showLogE(TAGG, "orderDetailEpod=" + orderDetailEpod);
        MyLog.showLogE(TAGG, "orderDetailDeffer=" + orderDetailDeffer);
        MyLog.showLogE(TAGG, "orderrating=" + orderrating);
        updateListItem(dispatchedOrderAdapterNew, disPatchedOrderRespList,orderDetailDataChangedPosition, orderDetailEpod, orderDetailDeffer, orderrating);
    }

}
