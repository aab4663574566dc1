package com.ralsazo.oua.views;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.Toast;
import androidx.core.view.ViewCompat;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmc;
import com.ralsazo.oua.models.FeedbackRmcOptionList;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import java.util.List;
import java.util.Objects;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class OrderListTabsRmcFragment extends UtclBaseFragment implements OnGoingOrderAdapterNewRmc.ClickListener, DispatchedOrderAdapterNewRmc.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    public DispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;

    public Activity activity;

    private static final String TAGG;

    private View view;
    private String option = null;

    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList;

    /**
     * Wires the submit button of an already built dialog; the caller owns showing and dismissing
     * it, since this path never calls dismiss.
     */
    private void lowRatingFeedbackNew(Dialog dialogFeedback, int position, float rating, String orderId, String invoiceNo, String diNo,String sapCode) {
        try {
            // Option is a field shared by every dialog, so it is cleared before each new one;
            // otherwise a choice from an earlier dialog would be sent.
            option = null;
            getFeedBackOption(dialogFeedback);
            Button btnSubmitFeedbackLowRating = dialogFeedback.findViewById(R.id.btnSubmitLowRatingFeedback);
            EditText editText_cancelComment = dialogFeedback.findViewById(R.id.edtComments);
            btnSubmitFeedbackLowRating.setOnClickListener(v -> {
                String driverComments = editText_cancelComment.getText().toString().trim();
                // At least one of a chosen option or a typed comment is needed; with neither, the
                // user only sees a toast.
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(driverComments)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(driverComments)) {
                    // A comment with no chosen option is sent under the option "Others".
                    if (option == null)
                        option = "Others";
                    // A non-empty comment must be longer than three characters after trimming, so
                    // "ok" or "bad" is rejected, while an empty comment is allowed once an option
                    // is set.
                    if (!TextUtils.isEmpty(driverComments) && driverComments.length() <= 3) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                    } else {
                        sendFeedbackNew(dialogFeedback, position, rating, option, driverComments, orderId, invoiceNo, diNo,sapCode);
                    }
                }
            });
        } catch (Exception se) {
            MyLog.showLogE("error", se.getMessage());
        }
    }

    private void updateListItemOnFavourite(FavouritesOrderAdapterNew adapterNew, List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVolist, int position, boolean isFavourite) {
        try {
            if (favouritesOrderVolist != null) {
                // get(position) runs before the size check, so an out-of-range position throws
                // IndexOutOfBoundsException here and is swallowed by the catch below; the size
                // test on the next line can never be what stops it.
                if (favouritesOrderVolist.get(position) != null) {
                    if (favouritesOrderVolist.size() > position) {
                        MyLog.showLogE(TAGG, "updateListItemOnFavourite called");
                        GetFavouritesOrdersByUserIdNewQuery.OrderVoList orderVoList = favouritesOrderVolist.get(position);
                        String __typename =  orderVoList.__typename();
                        String responseMessage =  orderVoList.responseMessage();
                        String orderId =   orderVoList.orderId();
                        String orderIdSAP =  orderVoList.orderIdSAP();
                        String productType =  orderVoList.productType();
                        String productAlias =  orderVoList.productAlias();
                        String productUnit =  orderVoList.productUnit();
                        String shippingLocation =  orderVoList.shippingLocation();
                        String shippingLocationValue =  orderVoList.shippingLocationValue();
                        Boolean delivered =  orderVoList.delivered();
                        String invoiceNumber =  orderVoList.invoiceNumber();
                        String orderStatus =  orderVoList.orderStatus();
                        String userId =  orderVoList.userId();
                        GetFavouritesOrdersByUserIdNewQuery.OrderStatusDetails orderStatusDetails =  orderVoList.orderStatusDetails();
                        List<GetFavouritesOrdersByUserIdNewQuery.OrderDetail> orderDetail =  orderVoList.orderDetails();
                        List<GetFavouritesOrdersByUserIdNewQuery.Document> documents =  orderVoList.documents();
                        GetFavouritesOrdersByUserIdNewQuery.FeedbackDetail feedbackDetail =  orderVoList.feedbackDetail();
                        GetFavouritesOrdersByUserIdNewQuery.VehicleDetail vehicleDetail =  orderVoList.vehicleDetail();
                        GetFavouritesOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails =  orderVoList.deliveryDetails();
                        String dispatchSource =  orderVoList.dispatchSource();
                        String incoTerm =  orderVoList.incoTerm();
                        String role =  orderVoList.role();
                        Double dispatcheQTY =  orderVoList.dispatcheQTY();
                        String invoiceDate =  orderVoList.invoiceDate();
                        Double totalCount =  orderVoList.totalCount();
                        Boolean isFav =  orderVoList.isFav();
                        Boolean isDefer =  orderVoList.isDefer();
                        String shipFromName =  orderVoList.shipFromName();
                        Double totalOrderQuantity =  orderVoList.totalOrderQuantity();
                        Double pendingQuantity =  orderVoList.pendingQuantity();
                        String gpsStatus =  orderVoList.gpsStatus();
                        String detentionTime =  orderVoList.detentionTime();
                        // The generated OrderVoList is rebuilt field by field because only a new
                        // instance carries the changed favourite flag; the new isFavourite goes in
                        // the favourite slot, after delivered, while isFav keeps its old value,
                        // and the last three fields are always reset to empty strings.
                        favouritesOrderVolist.set(position, new GetFavouritesOrdersByUserIdNewQuery.OrderVoList(__typename, responseMessage, orderId, orderIdSAP, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, delivered, isFavourite, invoiceNumber, orderStatus, userId, orderStatusDetails, orderDetail, documents, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role, dispatcheQTY, invoiceDate, totalCount, isFav, isDefer, shipFromName, totalOrderQuantity, pendingQuantity, gpsStatus, detentionTime, "","",""));
                        adapterNew.setDataSets(favouritesOrderVolist);
                        MyLog.showLogE(TAGG, "updateListItem Fav");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updateListItemOnGoing(OnGoingOrderAdapterNewRmc adapterNew, List<GetRmcOrdersByUserIdQuery.OrderVoList> ongoingOrderVoList, int position, boolean isFavourite) {
        try {
            if (ongoingOrderVoList != null) {
                // The get runs before the size check, so a position past the end throws here and
                // is caught below, leaving the list and adapter untouched.
                if (ongoingOrderVoList.get(position) != null) {
                    if (ongoingOrderVoList.size() > position) {
                        MyLog.showLogE(TAGG, "updateListItemOngoing called");
                        GetRmcOrdersByUserIdQuery.OrderVoList orderVoList = ongoingOrderVoList.get(position);
                        String __typename =  orderVoList.__typename();
                        String responseMessage =  orderVoList.responseMessage();
                        String orderId =  orderVoList.orderId();
                        String orderIdSAP =  orderVoList.orderIdSAP();
                        String productType =  orderVoList.productType();
                        String productAlias =  orderVoList.productAlias();
                        String productUnit =  orderVoList.productUnit();
                        String shippingLocation =  orderVoList.shippingLocation();
                        String shippingLocationValue =  orderVoList.shippingLocationValue();
                        Boolean delivered =  orderVoList.delivered();
                        String invoiceNumber =  orderVoList.invoiceNumber();
                        String orderStatus =  orderVoList.orderStatus();
                        String userId =  orderVoList.userId();
                        GetRmcOrdersByUserIdQuery.OrderStatusDetails orderStatusDetails =  orderVoList.orderStatusDetails();
                        List<GetRmcOrdersByUserIdQuery.OrderDetail> orderDetail =  orderVoList.orderDetails();
                        List<GetRmcOrdersByUserIdQuery.Document> documents =  orderVoList.documents();
                        GetRmcOrdersByUserIdQuery.FeedbackDetail feedbackDetail =  orderVoList.feedbackDetail();
                        GetRmcOrdersByUserIdQuery.VehicleDetail vehicleDetail =  orderVoList.vehicleDetail();
                        GetRmcOrdersByUserIdQuery.DeliveryDetails deliveryDetails =  orderVoList.deliveryDetails();
                        String dispatchSource =  orderVoList.dispatchSource();
                        String incoTerm =  orderVoList.incoTerm();
                        String role =  orderVoList.role();
                        Double dispatcheQTY =  orderVoList.dispatcheQTY();

                        String invoiceDate =  orderVoList.invoiceDate();
                        Double totalCount =  orderVoList.totalCount();
                        Boolean isFav =  orderVoList.isFav();
                        Boolean isDefer =  orderVoList.isDefer();

                        String shipFromName =  orderVoList.shipFromName();
                        Double totalOrderQuantity =  orderVoList.totalOrderQuantity();
                        Double pendingQuantity =  orderVoList.pendingQuantity();
                        String gpsStatus =  orderVoList.gpsStatus();
                        String detentionTime =  orderVoList.detentionTime();

                        // Same rebuild as the favourites path: only the favourite slot takes
                        // isFavourite, isFav is copied unchanged, and the trailing three strings
                        // become empty.
                        GetRmcOrdersByUserIdQuery.OrderVoList orderVoListValue = new GetRmcOrdersByUserIdQuery.OrderVoList(__typename, responseMessage, orderId, orderIdSAP, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, delivered, isFavourite, invoiceNumber, orderStatus, userId, orderStatusDetails, orderDetail, documents, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role, dispatcheQTY, invoiceDate, totalCount, isFav, isDefer, shipFromName, totalOrderQuantity, pendingQuantity, gpsStatus, detentionTime, "", "","");
                        ongoingOrderVoList.set(position, orderVoListValue);
                        // The adapter gets both the whole list and the replaced item, so it can
                        // refresh its own copy as well as the shown rows.
                        adapterNew.updateOriginalList(ongoingOrderVoList, orderVoListValue);
                        MyLog.showLogE(TAGG, "updateListItem Ongoing");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    private void updateListItem(DispatchedOrderAdapterNewRmc adapterNew, List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVoList, int position, boolean isDelivered, boolean isHelped, int rating) {

        try {
            if (dispatchedOrderVoList != null) {
                // The get runs before the size check, so a bad position throws here and is caught
                // below; nothing is replaced or pushed to the adapter.
                if (dispatchedOrderVoList.get(position) != null) {
                    if (dispatchedOrderVoList.size() > position) {
                        MyLog.showLogE(TAGG, "updateListItem called");
                        GetRmcOrdersByUserIdQuery.OrderVoList orderVoList = dispatchedOrderVoList.get(position);

                        String __typename =  orderVoList.__typename();
                        String responseMessage =  orderVoList.responseMessage();
                        String orderId =  orderVoList.orderId();
                        String orderIdSAP =  orderVoList.orderIdSAP();
                        String productType =  orderVoList.productType();
                        String productAlias =  orderVoList.productAlias();
                        String productUnit =  orderVoList.productUnit();
                        String shippingLocation =  orderVoList.shippingLocation();
                        String shippingLocationValue =  orderVoList.shippingLocationValue();
                        // Taken from the argument, not the item, so callers decide the delivered
                        // state; the cancel path passes the item's own value back in.
                        Boolean delivered = isDelivered;
                        Boolean favourite =  orderVoList.favourite();
                        String invoiceNumber =  orderVoList.invoiceNumber();
                        String orderStatus =  orderVoList.orderStatus();
                        String userId =  orderVoList.userId();
                        GetRmcOrdersByUserIdQuery.OrderStatusDetails orderStatusDetails =  orderVoList.orderStatusDetails();
                        List<GetRmcOrdersByUserIdQuery.OrderDetail> orderDetail =  orderVoList.orderDetails();
                        List<GetRmcOrdersByUserIdQuery.Document> documents =  orderVoList.documents();
                        GetRmcOrdersByUserIdQuery.FeedbackDetail feedbackDetail =  orderVoList.feedbackDetail();
                        // A rating of zero or less leaves feedbackDetail as it was, which is how
                        // the cancel button in lowRatingFeedback rolls an item back without
                        // touching its feedback.
                        if(rating>0) {
                            if (feedbackDetail == null)
                                feedbackDetail = new GetRmcOrdersByUserIdQuery.FeedbackDetail("", "", 0, "", rating, "", "", 0, "", "", "","");
                            else
                                feedbackDetail = new GetRmcOrdersByUserIdQuery.FeedbackDetail(Utility.checkEmpty(feedbackDetail.__typename()), Utility.checkEmpty(feedbackDetail.responseMessage()), Utility.checkIntegerEmpty(feedbackDetail.feedbackId()), Utility.checkEmpty(feedbackDetail.orderIdSAP()), rating, Utility.checkEmpty(feedbackDetail.feedbackOption()), Utility.checkEmpty(feedbackDetail.feedbackComment()), Utility.checkIntegerEmpty(feedbackDetail.feedbackOptionId()), Utility.checkEmpty(feedbackDetail.diNo()), Utility.checkEmpty(feedbackDetail.sapCode()), Utility.checkEmpty(feedbackDetail.invoiceNumber()), Utility.checkEmpty(feedbackDetail.dispatchSource()));
                        }
                        GetRmcOrdersByUserIdQuery.VehicleDetail vehicleDetail =  orderVoList.vehicleDetail();
                        GetRmcOrdersByUserIdQuery.DeliveryDetails deliveryDetails =  orderVoList.deliveryDetails();
                        String dispatchSource =  orderVoList.dispatchSource();
                        String incoTerm =  orderVoList.incoTerm();
                        String role =  orderVoList.role();
                        Double dispatcheQTY =  orderVoList.dispatcheQTY();

                        String invoiceDate =  orderVoList.invoiceDate();
                        Double totalCount =  orderVoList.totalCount();
                        Boolean isFav =  orderVoList.isFav();
                        // isDefer is overwritten with isHelped; the cancel path passes false.
                        Boolean isDefer = isHelped;

                        String shipFromName =  orderVoList.shipFromName();
                        Double totalOrderQuantity =  orderVoList.totalOrderQuantity();
                        Double pendingQuantity =  orderVoList.pendingQuantity();
                        String gpsStatus =  orderVoList.gpsStatus();
                        String detentionTime =  orderVoList.detentionTime();
                        // Delivered and isDefer come from the caller (isDelivered and isHelped),
                        // favourite and isFav are copied, and feedbackDetail carries the new
                        // rating only when rating is above zero.
                        GetRmcOrdersByUserIdQuery.OrderVoList orderVoListValue = new GetRmcOrdersByUserIdQuery.OrderVoList(__typename, responseMessage, orderId, orderIdSAP, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, delivered, favourite, invoiceNumber, orderStatus, userId, orderStatusDetails, orderDetail, documents, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role, dispatcheQTY, invoiceDate, totalCount, isFav, isDefer, shipFromName, totalOrderQuantity, pendingQuantity, gpsStatus, detentionTime, "", "","");
                        dispatchedOrderVoList.set(position, orderVoListValue);
                        adapterNew.updateOriginalList(dispatchedOrderVoList, orderVoListValue);
                        MyLog.showLogE(TAGG, "updateListItem end");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds, wires and shows the low-rating dialog for a dispatched item; feedback is sent
     * through sendFeedback with the item position.
     */
    private void lowRatingFeedback(int position, float rating) {
        try {
            option = null;
            Dialog dialogFeedback = new Dialog(activity);
            dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Made non-cancelable while it is built, then made cancelable again just before it is
            // shown.
            dialogFeedback.setCancelable(false);
            dialogFeedback.setContentView(R.layout.dialog_order_low_rating_feedback);
            MyLog.showLogE(TAGG, "Open Rating Dialog box");
            Objects.requireNonNull(dialogFeedback.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getFeedBackOption(dialogFeedback);
            Objects.requireNonNull(dialogFeedback.getWindow()).setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogFeedback.findViewById(R.id.layout_submit_cancel).setVisibility(View.VISIBLE);
            Button btnSubmitFeedbackLowRating = dialogFeedback.findViewById(R.id.btnSubmitLowRatingFeedback);
            // The older submit button is hidden in favour of the New one wired below, next to the
            // cancel button in layout_submit_cancel.
            btnSubmitFeedbackLowRating.setVisibility(View.GONE);
            Button btnLowRatingCancel = dialogFeedback.findViewById(R.id.btnCancelLowRatingFeedback);
            btnLowRatingCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dispatchedOrderVOList != null) {
                        // The size is checked before get here, so a stale position after a list
                        // shrink is skipped instead of throwing.
                        if (dispatchedOrderVOList.size() > position) {
                            if (dispatchedOrderVOList.get(position) != null) {
                                MyLog.showLogE(TAGG, "lowRatingFeedback updateListItem called");
                                Boolean delivered = dispatchedOrderVOList.get(position).delivered();
                                // Cancelling a low rating rebuilds the item with its own delivered
                                // flag, false for isDefer and rating zero, so the feedback detail
                                // is left alone while the row is redrawn.
                                updateListItem(dispatchedOrderAdapterNewRmc, dispatchedOrderVOList, position, delivered, false, 0);
                            }
                        }
                    }
                    if (dialogFeedback != null)
                        dialogFeedback.dismiss();
                }
            });
            Button btnSubmitFeedbackLowRatingNew = dialogFeedback.findViewById(R.id.btnSubmitLowRatingFeedbackNew);
            EditText editText_cancelComment = dialogFeedback.findViewById(R.id.edtComments);
            btnSubmitFeedbackLowRatingNew.setOnClickListener(v -> {
                String driverComments = editText_cancelComment.getText().toString().trim();
                // The same rule as lowRatingFeedbackNew: an option or a comment is needed, a
                // missing option becomes "Others", and a non-empty comment must be longer than
                // three characters.
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(driverComments)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(driverComments)) {
                    if (option == null)
                        option = "Others";
                    if (!TextUtils.isEmpty(driverComments) && driverComments.length() <= 3) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                    } else {
                        sendFeedback(position, rating, option, driverComments);
                        // Dismissed only after a valid submit; a failed check keeps the dialog
                        // open for the user to correct.
                        dialogFeedback.dismiss();
                    }
                }
            });
            // Back press and an outside tap close the dialog without the cancel handler, so the
            // list item is then left as the rating UI set it.
            dialogFeedback.setCancelable(true);
            dialogFeedback.setCanceledOnTouchOutside(true);
            if (!dialogFeedback.isShowing())
                dialogFeedback.show();
        } catch (Exception se) {
            MyLog.showLogE("error", se.getMessage());
        }
    }



    /**
     * Inflates one radio button per option into the grid, each with a generated id so
     * RadioGroupPlus can tell them apart, and records the picked text in the shared option field.
     */
    private void prepareFeedbackOptions(Dialog dialogRating, List<FeedbackRmcOptionList> optionList) {
        RadioGroupPlus radioGroupPlus = dialogRating.findViewById(R.id.radGrpComments);
        GridLayout grpRadio = radioGroupPlus.findViewById(R.id.grdComments);
        for (int i = 0; i < optionList.size(); i++) {
            // The last option is handled apart from the others so it can span both grid columns
            // and sit centred.
            if (i == optionList.size() - 1) {
                // last option spans both grid columns
                LayoutInflater li = LayoutInflater.from(activity);
                // Inflating with grpRadio as root attaches the row and returns the grid itself, so
                // findViewById finds the first radioButton_title that still has that id; setting a
                // generated id right after is what lets the next lookup reach the newly added
                // button.
                View radioView = li.inflate(R.layout.row_low_order_rating_comment_buttons, grpRadio);
                RadioButton radioButton = radioView.findViewById(R.id.radioButton_title);
                radioButton.setId(ViewCompat.generateViewId());
                if (optionList.get(i).getOptionValue() != null)
                    radioButton.setText(optionList.get(i).getOptionValue());
                // Option takes the button label, trimmed; a button whose value was null keeps the
                // layout's default text, which is then what is sent.
                radioButton.setOnClickListener(v -> option = radioButton.getText().toString().trim());
                GridLayout.LayoutParams params = (GridLayout.LayoutParams) radioButton.getLayoutParams();
                // Spec(0, 2) starts at column 0 and spans two columns, so with an even count, say
                // 4, the fourth button sits alone on its row.
                params.columnSpec = GridLayout.spec(0, 2);
                params.setGravity(Gravity.CENTER_HORIZONTAL);
                radioButton.setLayoutParams(params);
            } else {
                LayoutInflater li = LayoutInflater.from(activity);
                View radioView = li.inflate(R.layout.row_low_order_rating_comment_buttons, grpRadio);
                RadioButton radioButton = radioView.findViewById(R.id.radioButton_title);
                radioButton.setId(ViewCompat.generateViewId());
                if (optionList.get(i).getOptionValue() != null)
                    radioButton.setText(optionList.get(i).getOptionValue());
                radioButton.setOnClickListener(v -> option = radioButton.getText().toString().trim());
                // Even indexes land in the left column of a two-column grid and get a right margin
                // of 25 pixels to keep space from their neighbour.
                if (i % 2 == 0) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) radioButton.getLayoutParams();
                    params.rightMargin = 25;
                    radioButton.setLayoutParams(params);
                }
            }
        }
        // The group is cleared and the filled grid is re-added as its only child, so the radio
        // buttons are reached through the grid.
        radioGroupPlus.removeAllViews();
        radioGroupPlus.addView(grpRadio);
    }

    private void highRatingFeedback() {
        if (activity != null) {
            // Dialogs must be built on the UI thread, so this can be called from a network
            // callback; with no activity attached nothing is shown.
            activity.runOnUiThread(() -> {
                Dialog dialogRating = new Dialog(activity);
                dialogRating.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogRating.setContentView(R.layout.dialog_order_rating_feedback);
                MyLog.showLogE(TAGG, "in high rating  feedback");
                Objects.requireNonNull(dialogRating.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Objects.requireNonNull(dialogRating.getWindow()).setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogRating.setCancelable(true);
                dialogRating.setCanceledOnTouchOutside(true);
                // A newly made Dialog is never already showing, so this check always passes here.
                if (!dialogRating.isShowing())
                    dialogRating.show();
            });
        }
    }
}
