package com.ralsazo.oua.views;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.Toast;
import androidx.core.view.ViewCompat;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.SendFeedBackForRmcOrderMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.MarketingDispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmcMarketing;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.FeedbackOptionModelRMC;
import com.ralsazo.oua.models.FeedbackRmcOptionList;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import java.util.List;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

import type.FeedbackDetailVOInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Fragment with the RMC order tabs of a marketing user, including rating feedback
 * for dispatched orders.
 */
public class MarketingOrderListTabsRmcFragment extends UtclBaseFragment implements OnGoingOrderAdapterNewRmcMarketing.ClickListener, MarketingDispatchedOrderAdapterNewRmc.DispatchedListener,
        FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
private static final String TAGG;
    private List<FeedbackRmcOptionList> feedbackRmcOptionLists;
    private FeedbackOptionModelRMC feedbackOptionModelRMC;
    private AWSAppSyncClient mAWSAppSyncClient;
    String sapCode="";

    private String orderId, diNo, dispatchSource = " ";
    private boolean isRatingHighChange = false;
    private String option = null;
    private AppSharedPreferences preferences;

    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList;

    public MarketingDispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;

    public MarketingUserContainerActivity activity;

    private View view;

    private void updateListItem(MarketingDispatchedOrderAdapterNewRmc adapter, List<GetRmcOrdersByUserIdQuery.OrderVoList> list, int itemPosition, boolean deliver, boolean fav, int rating) {
        try {
            // The short-circuit checks null before reading, but get(itemPosition) runs before the
            // size test, so an out-of-range position throws and is swallowed by the catch below
            // rather than being skipped by the condition.
            if (list != null && list.get(itemPosition) != null && list.size() > itemPosition) {
                MyLog.showLogE(TAGG, "updateListItem called");

                GetRmcOrdersByUserIdQuery.OrderVoList _orderVOListTemp = list.get(itemPosition);


                String _typename = _orderVOListTemp.__typename();
                String _responseMessage = _orderVOListTemp.responseMessage();
                String _orderId = _orderVOListTemp.orderId();
                String _orderIdSAP = _orderVOListTemp.orderIdSAP();
                String _productType = _orderVOListTemp.productType();
                String _productAlias = _orderVOListTemp.productAlias();
                String _productUnit = _orderVOListTemp.productUnit();
                String _shippingLocation = _orderVOListTemp.shippingLocation();
                String _shippingLocationValue = _orderVOListTemp.shippingLocationValue();
                // The delivered flag comes from the caller rather than the stored order, so a
                // successful rating marks the row delivered.
                Boolean _delivered = deliver;

                Boolean _favourite = _orderVOListTemp.favourite();
                String _invoiceNumber = _orderVOListTemp.invoiceNumber();
                String _orderStatus = _orderVOListTemp.orderStatus();
                String _userId = _orderVOListTemp.userId();


                GetRmcOrdersByUserIdQuery.OrderStatusDetails _orderStatusDetails = _orderVOListTemp.orderStatusDetails();
                List<GetRmcOrdersByUserIdQuery.OrderDetail> _orderDetails = _orderVOListTemp.orderDetails();
                List<GetRmcOrdersByUserIdQuery.Document> _documents = _orderVOListTemp.documents();

                GetRmcOrdersByUserIdQuery.FeedbackDetail _feedbackDetail = _orderVOListTemp.feedbackDetail();
                // A rating of zero or less leaves the existing feedback detail untouched,
                // including a null one.
                if (rating > 0) {
                    if (_feedbackDetail == null) {
                        // With no previous feedback, a placeholder detail is built that carries
                        // only the new rating; strings are empty and both ids are zero.
                        _feedbackDetail = new GetRmcOrdersByUserIdQuery.FeedbackDetail("", "", 0,
                                "", rating, "", "", 0,
                                "", "", "", "");
                    } else {
                        // The stored detail is rebuilt rather than edited because only the rating
                        // changes; each field passes through Utility.checkEmpty or
                        // checkIntegerEmpty.
                        _feedbackDetail = new GetRmcOrdersByUserIdQuery.FeedbackDetail(Utility.checkEmpty(_feedbackDetail.__typename()), Utility.checkEmpty(_feedbackDetail.responseMessage()), Utility.checkIntegerEmpty(_feedbackDetail.feedbackId()), Utility.checkEmpty(_feedbackDetail.orderIdSAP()), rating, Utility.checkEmpty(_feedbackDetail.feedbackOption()), Utility.checkEmpty(_feedbackDetail.feedbackComment()), Utility.checkIntegerEmpty(_feedbackDetail.feedbackOptionId()),
                                Utility.checkEmpty(_feedbackDetail.diNo()), Utility.checkEmpty(_feedbackDetail.sapCode()),
                                Utility.checkEmpty(_feedbackDetail.invoiceNumber()), Utility.checkEmpty(_feedbackDetail.dispatchSource()));
                    }
                }


                GetRmcOrdersByUserIdQuery.VehicleDetail _vehicleDetail = _orderVOListTemp.vehicleDetail();
                GetRmcOrdersByUserIdQuery.DeliveryDetails deliveryDetails = _orderVOListTemp.deliveryDetails();
                String _dispatchSource = _orderVOListTemp.dispatchSource();
                String _incoTerm = _orderVOListTemp.incoTerm();
                String _role = _orderVOListTemp.role();
                Double _dispatcheQTY = _orderVOListTemp.dispatcheQTY();
                String _invoiceDate = _orderVOListTemp.invoiceDate();
                Double _totalCount = _orderVOListTemp.totalCount();
                Boolean _isFav = _orderVOListTemp.isFav();
                // The isDefer slot is filled from the caller's fav argument, so the stored isDefer
                // value is replaced, not kept.
                Boolean _isDefer = fav;
                String _shipFromName=_orderVOListTemp.shipFromName();
                Double totalOrderQuantity=_orderVOListTemp.totalOrderQuantity();
                Double pendingQuantity=_orderVOListTemp.pendingQuantity();
                String gpsStatus=_orderVOListTemp.gpsStatus();
                String detentionTime=_orderVOListTemp.detentionTime();


                // OrderVoList is rebuilt field by field to change a single value; the argument
                // order must match the constructor exactly, and the last three string arguments
                // are always passed as empty.
                GetRmcOrdersByUserIdQuery.OrderVoList _orderVOList1 = new GetRmcOrdersByUserIdQuery.OrderVoList(_typename,
                        _responseMessage,
                        _orderId,
                        _orderIdSAP,
                        _productType,
                        _productAlias,
                        _productUnit,
                        _shippingLocation,
                        _shippingLocationValue,
                        _delivered,
                        _favourite, _invoiceNumber,
                        _orderStatus,
                        _userId,
                        _orderStatusDetails,
                        _orderDetails,
                        _documents,
                        _feedbackDetail,
                        _vehicleDetail,
                        deliveryDetails
                        , _dispatchSource, _incoTerm, _role, _dispatcheQTY, _invoiceDate, _totalCount, _isFav, _isDefer,_shipFromName,totalOrderQuantity,
                        pendingQuantity,gpsStatus,detentionTime,"","","");
                // The caller's list is replaced in place, so the fragment's dispatchedOrderVOList
                // sees the new item when that list is passed.
                list.set(itemPosition, _orderVOList1);

                // The adapter gets both the whole list and the changed item, so its own copy stays
                // in step with the fragment's list.
                adapter.updateOriginalList(list, _orderVOList1);
                MyLog.showLogE(TAGG, "updateListItem end");

            }
        } catch (Exception e) {

            // Any failure while rebuilding leaves the list and adapter unchanged, and nothing is
            // shown to the user.
            e.printStackTrace();
        }

    }


    /**
     * Shows the low-rating dialog for the order at pos. The chosen option is reset first so that a
     * choice from an earlier dialog is not sent again.
     */
    private void lowRatingFeedback(int pos, float myRating) {
        option = null;
        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelling is turned off while the dialog is built and turned back on just before it
            // is shown.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_order_low_rating_feedback);

            MyLog.showLogE(TAGG, "Open Rating Dialog box");

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The options load asynchronously and are added to this dialog when they arrive, so
            // the dialog may open with no options.
            getFeedBackOption(dialog);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            Button ratingSubmit = dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            EditText commentValue = dialog.findViewById(R.id.edtComments);


            ratingSubmit.setOnClickListener(view -> {

                String commentText = commentValue.getText().toString().trim();

                // At least an option or a comment is needed before anything is sent.
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(commentText)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
                } else {
                    // This repeats the outer test and cannot be true in this branch.
                    if (TextUtils.isEmpty(option) && TextUtils.isEmpty(commentText)) {
                        return;
                    }

                    // A comment with no chosen option is sent under the option "Others".
                    if (option == null) {
                        option = "Others";
                    }

                    // A non-empty comment of three characters or fewer is rejected; for example
                    // "ok" is refused and "okay" is accepted. An empty comment is fine once an
                    // option is set.
                    if (!(TextUtils.isEmpty(commentText)) && (commentText.length() <= 3)) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();

                    } else {
                        // The dialog is dismissed right after the request is queued, before the
                        // server replies.
                        sendFeedback(pos, myRating, option, commentText);
                        dialog.dismiss();
                    }
                }
            });

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            if (!dialog.isShowing()) {

                dialog.show();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Inflates one radio button per feedback option into the grid, then puts the grid back as the
     * only child of the radio group. The button text is what gets sent as the option.
     */
    private void prepareFeedbackOptions(Dialog dialog, List<FeedbackRmcOptionList> feedbackOptionList) {


        RadioGroupPlus radioGroupPlus = (RadioGroupPlus) dialog.findViewById(R.id.radGrpComments);

        GridLayout grid = (GridLayout) radioGroupPlus.findViewById(R.id.grdComments);


        for (int i = 0; i < feedbackOptionList.size(); i++) {
            // The last option is laid out on its own and spans both grid columns, centred.
            if (i == feedbackOptionList.size() - 1) {
                View view = LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, grid);
                RadioButton button1 = view.findViewById(R.id.radioButton_title);
                // Every inflated row uses the same layout id, so each button gets a new id to keep
                // ids unique within the group.
                button1.setId(ViewCompat.generateViewId());
                if (feedbackOptionList.get(i).getOptionValue() != null) {
                    button1.setText(feedbackOptionList.get(i).getOptionValue());
                }
                // Selecting a button stores its trimmed text as the option that will be sent.
                button1.setOnClickListener(view1 -> option = button1.getText().toString().trim());
                // last option spans both columns
                GridLayout.LayoutParams param = (GridLayout.LayoutParams) button1.getLayoutParams();
                param.columnSpec = GridLayout.spec(0, 2);
                param.setGravity(Gravity.CENTER_HORIZONTAL);
                button1.setLayoutParams(param);
            } else {
                View view = LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, grid);
                RadioButton button = view.findViewById(R.id.radioButton_title);
                button.setId(ViewCompat.generateViewId());
                if (feedbackOptionList.get(i).getOptionValue() != null) {
                    button.setText(feedbackOptionList.get(i).getOptionValue());
                }
                button.setOnClickListener(view1 -> option = button.getText().toString().trim());

                // Even indexes are the left column of the two-column grid, so they get a right
                // margin that sets them apart from their neighbour.
                if (i % 2 == 0) {
                    ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
                    param.rightMargin = 25;
                    button.setLayoutParams(param);
                }
            }

        }

        // The grid is taken out and added back so it ends up as the only child of the group.
        radioGroupPlus.removeAllViews();
        radioGroupPlus.addView(grid);
    }

    /**
     * Shows the thank-you dialog. It can be called from a network callback, so it posts to the UI
     * thread, and it does nothing once activity is null.
     */
    private void highRatingFeedback() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_order_rating_feedback);
                MyLog.showLogE(TAGG, "in high rating  feedback");

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                if (!dialog.isShowing()) {

                    dialog.show();
                }

            });
        }

    }

    /**
     * Fetches the feedback options with the stored access token and fills them into the dialog.
     * Offline, it only shows a toast and the dialog keeps no options.
     */
    private void getFeedBackOption(Dialog dialog) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                RetrofitInterface apiService =
                        RetrofitClient.getClient().create(RetrofitInterface.class);

                Call<FeedbackOptionModelRMC> call = apiService.feedbackOptionrmc("Bearer " + preferences.getAccessToken(), "feedback");
                call.enqueue(new Callback<FeedbackOptionModelRMC>() {
                    @Override
                    public void onResponse(Call<FeedbackOptionModelRMC> call,
                                           retrofit2.Response<FeedbackOptionModelRMC> response) {
                        // Only HTTP 200 with a non-empty list fills the dialog; other codes and
                        // failures are ignored without telling the user.
                        if (response.code() == 200) {
                            feedbackOptionModelRMC = response.body();
                            // A non-null body with a null list would throw here. This runs in a
                            // callback, outside the try block around it.
                            if (feedbackOptionModelRMC != null && feedbackOptionModelRMC.getList().size() > 0) {

                                feedbackRmcOptionLists = feedbackOptionModelRMC.getList();
                                prepareFeedbackOptions(dialog, feedbackRmcOptionLists);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FeedbackOptionModelRMC> call, Throwable t) {
                        t.printStackTrace();


                    }

                });


            } else {
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }



    /**
     * Sends a rating and, on success, marks the row delivered through updateListItem. Unlike
     * sendFeedback, it ignores the diNo, invoice, source and sapCode arguments and reads those
     * values from the stored order and from the sapCode field.
     */
    private void sendFeedbackNew(Dialog dialog, int pos, float myRating, String feedbackOption, String commentText, String diNoValue, String invoiceNumberValue, String dispatchSourceValue, String sapCodeValue) {
        try {
            showLoader();
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            // The float rating is cut down to an int, so 0.5 becomes 0 and is not sent.
            int rating = (int) myRating;
            if (rating != 0) {
                MyLog.showLogE(TAGG, "In send feedback method" + rating);
                // deliveryDetails() is dereferenced with no check, so an order without delivery
                // details throws; the catch below hides the loader and resets the flag.
                FeedbackDetailVOInput feedbackDetailVOInput = FeedbackDetailVOInput.builder().orderIdSAP(dispatchedOrderVOList.get(pos).orderIdSAP()).rating(rating).diNo(dispatchedOrderVOList.get(pos).deliveryDetails().diNo()).feedbackOption(feedbackOption).feedbackComment(commentText).invoiceNumber(dispatchedOrderVOList.get(pos).invoiceNumber()).dispatchSource(dispatchedOrderVOList.get(pos).dispatchSource()).sapCode(sapCode).build();
                SendFeedBackForRmcOrderMutation sendFeedBackForOrderMutation =
                        SendFeedBackForRmcOrderMutation.builder().orderId(dispatchedOrderVOList.get(pos).orderIdSAP()).
                                feedbackDetailVO(feedbackDetailVOInput).build();
                mAWSAppSyncClient.mutate(sendFeedBackForOrderMutation).enqueue(new GraphQLCall.Callback<SendFeedBackForRmcOrderMutation.Data>() {


                    @Override
                    public void onResponse(@Nonnull Response<SendFeedBackForRmcOrderMutation.Data> response) {

                        // The loader is hidden, the dialog dismissed and the flag reset on any
                        // reply, even one that carries GraphQL errors.
                        hideLoader();

                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                // The list is updated on the UI thread because the mutation
                                // callback may run on another thread.
                                updateListItem(dispatchedOrderAdapterNewRmc, dispatchedOrderVOList, pos, true, false, rating);

                            });
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        highRatingFeedback();
                        isRatingHighChange = false;
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        isRatingHighChange = false;
                        hideLoader();
                    }


                });
            } else {
                isRatingHighChange = false;
                // This branch dismisses the loader through AppConstants, while the other paths use
                // hideLoader.
                AppConstants.dismissLoader(activity);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            isRatingHighChange = false;
            hideLoader();
        }
    }

    /**
     * Sends a rating with the chosen option and comment for the order at pos. On any reply it
     * shows the thank-you dialog and stores the new rating in the row.
     */
    private void sendFeedback(int pos, float myRating, String selectedOption, String commentText) {

        try {
            showLoader();
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            int rating = (int) myRating;
            // A rating that truncates to zero sends nothing and only hides the loader.
            if (rating != 0) {
                FeedbackDetailVOInput feedbackDetailVOInput = FeedbackDetailVOInput.builder().orderIdSAP(dispatchedOrderVOList.get(pos).orderIdSAP()).rating(rating).diNo(dispatchedOrderVOList.get(pos).deliveryDetails().diNo()).feedbackOption(selectedOption).feedbackComment(commentText).invoiceNumber(dispatchedOrderVOList.get(pos).invoiceNumber()).dispatchSource(dispatchedOrderVOList.get(pos).dispatchSource()).sapCode(sapCode).build();
                SendFeedBackForRmcOrderMutation sendFeedBackForOrderMutation =
                        SendFeedBackForRmcOrderMutation.builder().orderId(dispatchedOrderVOList.get(pos).orderIdSAP()).
                                feedbackDetailVO(feedbackDetailVOInput).build();
                MyLog.showLogE(TAGG,"orderIDRRRRMMCCC"+dispatchedOrderVOList.get(pos).orderIdSAP());

                mAWSAppSyncClient.mutate(sendFeedBackForOrderMutation).enqueue(new GraphQLCall.Callback<SendFeedBackForRmcOrderMutation.Data>() {


                    @Override
                    public void onResponse(@Nonnull Response<SendFeedBackForRmcOrderMutation.Data> response) {

                        hideLoader();
                        highRatingFeedback();
                        // remove previous option value
                        option = null;

                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                try {
                                    // As in updateListItem, get(pos) runs before the size check,
                                    // so a stale position throws into the catch below.
                                    if (dispatchedOrderVOList != null && dispatchedOrderVOList.get(pos) != null && dispatchedOrderVOList.size() > pos) {

                                        GetRmcOrdersByUserIdQuery.OrderVoList _orderVOListTemp = dispatchedOrderVOList.get(pos);
                                        String _typename = _orderVOListTemp.__typename();
                                        String _responseMessage = _orderVOListTemp.responseMessage();
                                        String _orderId = _orderVOListTemp.orderId();
                                        String _orderIdSAP = _orderVOListTemp.orderIdSAP();
                                        String _productType = _orderVOListTemp.productType();
                                        String _productAlias = _orderVOListTemp.productAlias();
                                        String _productUnit = _orderVOListTemp.productUnit();
                                        String _shippingLocation = _orderVOListTemp.shippingLocation();
                                        String _shippingLocationValue = _orderVOListTemp.shippingLocationValue();
                                        // Unlike updateListItem, this keeps the stored delivered
                                        // and isDefer values and changes only the rating.
                                        Boolean _delivered = _orderVOListTemp.delivered();

                                        Boolean _favourite = _orderVOListTemp.favourite();
                                        String _invoiceNumber = _orderVOListTemp.invoiceNumber();
                                        String _orderStatus = _orderVOListTemp.orderStatus();
                                        String _userId = _orderVOListTemp.userId();


                                        GetRmcOrdersByUserIdQuery.OrderStatusDetails _orderStatusDetails = _orderVOListTemp.orderStatusDetails();
                                        List<GetRmcOrdersByUserIdQuery.OrderDetail> _orderDetails = _orderVOListTemp.orderDetails();
                                        List<GetRmcOrdersByUserIdQuery.Document> _documents = _orderVOListTemp.documents();

                                        // With no earlier feedback, both ids default to zero and
                                        // every string to empty. Only the rating is new; the
                                        // option and comment just sent are not copied into the
                                        // row.
                                        Integer _feedbackId=0;
                                        Integer _rating= (int) myRating;
                                        MyLog.showLogE(TAGG,"sendFeedback ratingLocal="+_rating);
                                        Integer _feedbackOptionId=0;
                                        String tempTypename,tempResponseMessage,tempOrderIds,tempOption,tempComment,tempDiNo,tempSapCode,tempInvoiceNumber,tempDispatchSource;
                                        // _orderVOListTemp cannot be null here because the outer
                                        // check already tested it.
                                        if (_orderVOListTemp==null || _orderVOListTemp.feedbackDetail() == null) {
                                            tempTypename="";
                                            tempResponseMessage="";
                                            tempOrderIds="";
                                            tempOption="";
                                            tempComment="";
                                            tempDiNo="";
                                            tempSapCode="";
                                            tempInvoiceNumber="";
                                            tempDispatchSource="";
                                        }else{
                                            tempTypename=_orderVOListTemp.feedbackDetail().__typename();
                                            tempResponseMessage=_orderVOListTemp.feedbackDetail().responseMessage();
                                            // These values come straight from the stored detail
                                            // and may be null; updateListItem passes them through
                                            // checkEmpty, but this path does not.
                                            _feedbackId=_orderVOListTemp.feedbackDetail().feedbackId();
                                            tempOrderIds=_orderVOListTemp.feedbackDetail().orderIdSAP();
                                            tempOption = _orderVOListTemp.feedbackDetail().feedbackOption();
                                            tempComment=_orderVOListTemp.feedbackDetail().feedbackComment();
                                             _feedbackOptionId=_orderVOListTemp.feedbackDetail().feedbackOptionId();
                                            tempDiNo= _orderVOListTemp.feedbackDetail().diNo();
                                            tempSapCode=_orderVOListTemp.feedbackDetail().sapCode();
                                            tempInvoiceNumber =_orderVOListTemp.feedbackDetail().invoiceNumber();
                                            tempDispatchSource=_orderVOListTemp.feedbackDetail().dispatchSource();
                                        }

                                        GetRmcOrdersByUserIdQuery.FeedbackDetail _feedbackDetail = new GetRmcOrdersByUserIdQuery.FeedbackDetail(tempTypename,tempResponseMessage,_feedbackId,tempOrderIds,
                                                _rating,tempOption,tempComment,_feedbackOptionId,tempDiNo,tempSapCode,tempInvoiceNumber,tempDispatchSource);

                                        GetRmcOrdersByUserIdQuery.VehicleDetail _vehicleDetail = _orderVOListTemp.vehicleDetail();
                                        GetRmcOrdersByUserIdQuery.DeliveryDetails deliveryDetails = _orderVOListTemp.deliveryDetails();
                                        String _dispatchSource = _orderVOListTemp.dispatchSource();
                                        String _incoTerm = _orderVOListTemp.incoTerm();
                                        String _role = _orderVOListTemp.role();
                                        Double _dispatcheQTY = _orderVOListTemp.dispatcheQTY();
                                        String _invoiceDate = _orderVOListTemp.invoiceDate();
                                        Double _totalCount = _orderVOListTemp.totalCount();
                                        Boolean _isFav = _orderVOListTemp.isFav();
                                        Boolean _isDefer = _orderVOListTemp.isDefer();
                                        String _shipFromName=_orderVOListTemp.shipFromName();
                                        Double totalOrderQuantity=_orderVOListTemp.totalOrderQuantity();
                                        Double pendingQuantity=_orderVOListTemp.pendingQuantity();
                                        String gpsStatus=_orderVOListTemp.gpsStatus();
                                        String detentionTime=_orderVOListTemp.detentionTime();

                                        GetRmcOrdersByUserIdQuery.OrderVoList _orderVOList1 = new GetRmcOrdersByUserIdQuery.OrderVoList(_typename,
                                                _responseMessage,
                                                _orderId,
                                                _orderIdSAP,
                                                _productType,
                                                _productAlias,
                                                _productUnit,
                                                _shippingLocation,
                                                _shippingLocationValue,
                                                _delivered,
                                                _favourite, _invoiceNumber,
                                                _orderStatus,
                                                _userId,
                                                _orderStatusDetails,
                                                _orderDetails,
                                                _documents,
                                                _feedbackDetail,
                                                _vehicleDetail,
                                                deliveryDetails
                                                , _dispatchSource, _incoTerm, _role, _dispatcheQTY, _invoiceDate, _totalCount, _isFav, _isDefer,_shipFromName,totalOrderQuantity,
                                                pendingQuantity, gpsStatus,detentionTime,"","","");


                                        // Swaps in the rebuilt order so the list and adapter show
                                        // the new rating without fetching again.
                                        dispatchedOrderVOList.set(pos, _orderVOList1);


                                        if (dispatchedOrderAdapterNewRmc != null) {
                                            dispatchedOrderAdapterNewRmc.updateOriginalList(dispatchedOrderVOList, _orderVOList1);

                                        }
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }

                            });

                        }

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // A failed send only hides the loader; the option is kept and the user is
                        // not told.
                        hideLoader();
                    }


                });
            } else {
                hideLoader();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            hideLoader();
        }
    }


}
