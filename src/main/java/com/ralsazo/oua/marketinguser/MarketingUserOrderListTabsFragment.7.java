package com.ralsazo.oua.marketinguser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.UpdateFavoriteOrderStatusMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketingadapter.MarketingUserDispatchedOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserFavouritesOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserOnGoingOrderAdapterNew;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Fragment behind the marketing user's order tabs (ongoing, dispatched, favourites). It serves as
 * the click listener for all three adapters and keeps its own copies of their lists so that the
 * share and favourite actions can look up an order by adapter position.
 */
public class MarketingUserOrderListTabsFragment extends UtclBaseFragment implements MarketingUserOnGoingOrderAdapterNew.ClickListener, MarketingUserDispatchedOrderAdapterNew.DispatchedListener
        , MarketingUserFavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    public MarketingUserContainerActivity activity;
    private static final String TAGG;
    public MarketingUserDispatchedOrderAdapterNew dispatchedOrderAdapter;
    private MarketingUserOnGoingOrderAdapterNew onGoingOrderAdapter;
    private MarketingUserFavouritesOrderAdapterNew favouritesOrderAdapter;
    private boolean isSerachEnable = false;

    private int callSource;
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;

    private List<GetOngoingOrdersByUserIdQuery.OrderVoList> orderVoLists;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;

    private AppSharedPreferences preferences;
    private AWSAppSyncClient mAWSAppSyncClient;

    /**
     * Marks or unmarks the ongoing order at position as a favourite on the server. Once the server
     * responds, it shows a toast and updates that row. The list is read by position both now and
     * again in the callback, so it must not be reordered before the response arrives.
     */
    @Override
    public void onFavouriteOngoing(final int position, final boolean isFavourite) {

        try {
            MyLog.showLogE(MarketingUserFavouritesOrderAdapterNew.class
                    .getSimpleName(), "marketing favourite1");
            boolean isDefer = false;
            // isDefer() may return null, and only a non-null value is unboxed. The result goes
            // unused afterwards.
            if (orderVoLists.get(position).isDefer() != null)
                isDefer = orderVoLists.get(position).isDefer();


            // The client is created lazily on first use and then reused for later calls.
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(this.activity);
            }
            MyLog.showLogE(MarketingUserFavouritesOrderAdapterNew.class
                    .getSimpleName(), "marketing favourite2");
            UpdateFavoriteOrderStatusMutation updateFavoriteOrderStatusMutation = UpdateFavoriteOrderStatusMutation.builder()
                    .orderId(orderVoLists.get(position).orderIdSAP())
                    .sapCode(preferences.getSapCode())
                    .isFavourite(isFavourite)
                    .device("OUA-MOBILE")
                    .build();
            mAWSAppSyncClient.mutate(updateFavoriteOrderStatusMutation).enqueue(new GraphQLCall.Callback<UpdateFavoriteOrderStatusMutation.Data>() {
                @Override
                public void onResponse(@Nonnull Response<UpdateFavoriteOrderStatusMutation.Data> response) {
                    // A response without data counts as a silent no-op: no toast and no row
                    // update.
                    if (response.data() != null) {
                        // Callbacks arrive off the main thread, and toasts and adapter changes
                        // have to run on the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFavourite) {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                                }
                                if (onGoingOrderAdapter != null)
                                    updateListItemOnGoing(onGoingOrderAdapter, orderVoLists, position, isFavourite);
                            }
                        });

                    }

                }

                @Override
                public void onFailure(@Nonnull ApolloException e) {
                    // Dismisses a loader even though this method never shows one. On failure the
                    // list row stays unchanged.
                    AppConstants.dismissLoader(activity);
                    e.printStackTrace();

                }
            });
        } catch (Exception e) {
            com.ralsazo.oua.util.MyLog.showLogE("error", e.getMessage());

        }
    }

    /**
     * Adapters call this after they change their data set, so the fragment's list copy stays
     * aligned with the positions that later clicks report. Status 10 is ongoing, 11 is dispatched
     * and 13 is favourites. Any other status leaves every list untouched.
     */
    @Override
    public void dataPass(int position, int status) {
        com.ralsazo.oua.util.MyLog.showLogE(TAGG, "dataPass");
        if (status == 10) {
            if (onGoingOrderAdapter != null && onGoingOrderAdapter.getDataSet() != null) {
                com.ralsazo.oua.util.MyLog.showLogE(TAGG, "dataPass onGoingOrderAdapter updated");
                // Replaces the reference with the adapter's list rather than copying it. Later
                // reads by position in onFavouriteOngoing and shareOrderData then see the same
                // entries the adapter shows.
                orderVoLists = onGoingOrderAdapter.getDataSet();
            }
        } else if (status == 11) {
            if (dispatchedOrderAdapter != null && dispatchedOrderAdapter.getRetailerLists() != null) {
                com.ralsazo.oua.util.MyLog.showLogE(TAGG, "dataPass dispatchedOrderAdapter updated");
                dispatchedOrderVOList = dispatchedOrderAdapter.getRetailerLists();
            }

        } else if (status == 13) {
            if (favouritesOrderAdapter != null && favouritesOrderAdapter.getDataSet() != null) {
                com.ralsazo.oua.util.MyLog.showLogE(TAGG, "dataPass favouritesOrderAdapter updated");
                favouritesOrderVOList = favouritesOrderAdapter.getDataSet();
            }
        }

        // Refreshes the search text only while search is on, and does so after the list copy above
        // has been swapped in.
        if (isSerachEnable)
            updateText(position);
    }

    /**
     * isShowSelectRetailer is accepted but never read. The positive button shares through the same
     * path that onShareClick uses.
     */
    private void showOrderShareDialog(String orderId, int position, boolean isShowSelectRetailer) {
        new AlertDialog.Builder(activity)
                .setTitle(orderId)
                .setMessage(activity.getResources().getString(R.string.label_share_order_data))
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_whatsapp), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        shareOrderData(position);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_cancel_logout), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onShareClick(int position, boolean isShowDialog) {
        shareOrderData(position);
    }

    /**
     * Builds a plain-text summary of one order and hands it to the system share chooser. Whether
     * callSource is 10 or 11 decides which list position indexes into. With any other callSource,
     * only the header, dealer code, company name and the blank iTrack placeholder go into the
     * text.
     */
    private void shareOrderData(int position) {
        com.ralsazo.oua.util.MyLog.showLogE(TAGG, "onShareClick=" + position);
        try {
            // Every string lookup below goes through activity, so the method stops at once when
            // the fragment has no host.
            if (activity == null) return;
            String loggedDealerCode = "";
            String loggedCompony = "";
            String title = "";
            String shippedTo = "";
            String contact = "";
            String remarks = "";
            String order = "";
            String orderType = "";
            // Starts as a single space, not empty, so the iTrack line is still appended when no
            // order branch fills it in.
            String iTrack = " ";

            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCode()))
                    loggedDealerCode = preferences.getSapCode();
                if (!TextUtils.isEmpty(preferences.getCompanyName()))
                    loggedCompony = preferences.getCompanyName();
            }
            StringBuilder retailerName = new StringBuilder();
            String quantity = "";
            String productName = "";
            String vehicleNumber = "";
            if (callSource == 10) {
                if (orderVoLists != null) {
                    // Guards the index against a list that has shrunk since the click. An
                    // out-of-range position just leaves the fields at their defaults.
                    if (orderVoLists.size() > position) {
                        title = activity.getResources().getString(R.string.share_ongoing_title);

                        GetOngoingOrdersByUserIdQuery.OrderVoList  orderVoList = orderVoLists.get(position);
                        if(orderVoList!=null){
                            if (orderVoList.orderIdSAP() != null)
                                order = "#" + orderVoList.orderIdSAP();

                            // Built even when orderIdSAP() is null, and in that case "null" ends
                            // up in the link text.
                            iTrack = activity.getResources().getString(R.string.itrack_url)+orderVoList.orderIdSAP()+
                                    activity.getResources().getString(R.string.itrack_url_app_name);

                            if (orderVoList.productAlias() != null)
                                productName = orderVoList.productAlias();
                            else productName=activity.getResources().getString(R.string.not_available);
                            // Sums the quantity over every order detail. For example, details of
                            // 10.0 and 5.5 give "15.5" followed by the MT label. With no details
                            // the total stays 0 and the line still reads "0.0".
                            double quantityCount = 0;
                            if (orderVoList !=null && orderVoList.orderDetails() != null) {
                                for (int i = 0; i < orderVoList.orderDetails().size(); i++) {
                                    List<GetOngoingOrdersByUserIdQuery.OrderDetail> orderDetails =  orderVoList.orderDetails();
                                    GetOngoingOrdersByUserIdQuery.OrderDetail orderDetail = orderDetails.get(i);
                                    if (orderDetail != null) {

                                        if (orderDetail.quantity() != null) {
                                            quantityCount = quantityCount + orderDetail.quantity();

                                        }
                                        // Joins retailer names with commas and uses "Self" for
                                        // self orders. The first entry gets no leading comma, and
                                        // every later entry gets one. With a single detail, i == 0
                                        // matches first, so the last-entry branch never runs. A
                                        // blank first name followed by a real name produces a
                                        // leading comma, as in ",B".
                                        if (i == 0) {
                                            // selfOrder() is unboxed here, so a null value throws.
                                            // The outer catch then shows the share-error toast
                                            // instead.
                                            if (orderDetail.selfOrder()) {
                                                retailerName.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName()))
                                                    retailerName.append(orderDetail.retailerName());

                                            }
                                        } else if (i > 0 && i != orderDetails.size()-1) {
                                            if (orderDetail.selfOrder()) {
                                                retailerName.append(",");
                                                retailerName.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName())){
                                                    retailerName.append(",");
                                                    retailerName.append(orderDetail.retailerName());
                                                }
                                             }
                                        } else if (i == orderDetails.size()-1) {
                                            if (orderDetail.selfOrder()) {
                                                retailerName.append(",");
                                                retailerName.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName())){
                                                    retailerName.append(",");
                                                    retailerName.append(orderDetail.retailerName());
                                                }
                                           }
                                        }
                                    }
                                }
                                orderType = retailerName.toString();


                            }
                            com.ralsazo.oua.util.MyLog.showLogE(TAGG, "Ongoing Count="+quantityCount);
                            quantity = quantityCount+ " " +activity.getResources().getString(R.string.label_mt_value);

                            if (orderVoList.shippingLocationValue() != null)
                                shippedTo = orderVoList.shippingLocationValue();
                            else shippedTo=activity.getResources().getString(R.string.not_available);

                            // deliveryDetails() and deliveryAddress() are dereferenced without a
                            // null check. Either being null ends in the outer catch, and no share
                            // takes place.
                            if (orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber() != null)
                                contact = orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber();
                            else contact=activity.getResources().getString(R.string.not_available);

                            if (orderVoList.deliveryDetails().deliveryRemarks() != null)
                                remarks = orderVoList.deliveryDetails().deliveryRemarks();
                            else remarks=activity.getResources().getString(R.string.not_available);


                        }
                    }
                }
            } else if (callSource == 11)

            {
                if (dispatchedOrderVOList != null) {
                    if (dispatchedOrderVOList.size() > position) {
                        title = activity.getResources().getString(R.string.share_dispatch_title);

                        GetDispatchedOrdersByUserIdNewQuery.OrderVoList  orderVoList = dispatchedOrderVOList.get(position);
                        if(orderVoList!=null){
                            if (orderVoList.orderIdSAP() != null)
                                order = "#" + orderVoList.orderIdSAP();

                            iTrack = activity.getResources().getString(R.string.itrack_url)+orderVoList.orderIdSAP()+
                                    activity.getResources().getString(R.string.itrack_url_app_name);

                            if (orderVoList.productAlias() != null)
                                productName = orderVoList.productAlias();
                            else productName=activity.getResources().getString(R.string.not_available);
                            // Unlike the other fields, a null dispatched quantity gets no "not
                            // available" fallback. The quantity line is simply left out of the
                            // text.
                            if (orderVoList.dispatcheQTY() != null)
                                quantity = orderVoList.dispatcheQTY()+" " +activity.getResources().getString(R.string.label_mt_value);
                            if (orderVoList.shippingLocationValue() != null)
                                shippedTo = orderVoList.shippingLocationValue();
                            else shippedTo=activity.getResources().getString(R.string.not_available);
                            // vehicleDetail() is dereferenced without a null check, the same way
                            // deliveryDetails() is. Only the dispatched branch fills
                            // vehicleNumber, so ongoing shares never include a vehicle line.
                            if (orderVoList.vehicleDetail().vehicleNumber() != null)
                                vehicleNumber = orderVoList.vehicleDetail().vehicleNumber();
                            else vehicleNumber=activity.getResources().getString(R.string.not_available);
                            if (orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber() != null)
                                contact = orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber();
                            else contact=activity.getResources().getString(R.string.not_available);
                            if (orderVoList.deliveryDetails().deliveryRemarks() != null)
                                remarks = orderVoList.deliveryDetails().deliveryRemarks();
                            else remarks=activity.getResources().getString(R.string.not_available);
                            // Same comma-joining rule as the ongoing branch. Dispatched orders
                            // take their quantity from dispatcheQTY() rather than summing the
                            // details.
                            if (orderVoList !=null && orderVoList.orderDetails()!= null) {
                                for (int i = 0; i < orderVoList.orderDetails().size(); i++) {
                                    List<GetDispatchedOrdersByUserIdNewQuery.OrderDetail> orderDetails = orderVoList.orderDetails();
                                    GetDispatchedOrdersByUserIdNewQuery.OrderDetail orderDetail = orderDetails.get(i);
                                    if (orderDetail != null) {
                                        if (i == 0) {
                                            if (orderDetail.selfOrder()) {
                                                retailerName.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName()))
                                                    retailerName.append(orderDetail.retailerName());
                                            }

                                        } else if (i > 0 && i != orderDetails.size()-1) {
                                            if (orderDetail.selfOrder()) {
                                                retailerName.append(",");
                                                retailerName.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName())){
                                                    retailerName.append(",");
                                                    retailerName.append(orderDetail.retailerName());
                                                }

                                            }
                                        } else if (i == orderDetails.size()-1) {
                                            if (orderDetail.selfOrder()) {
                                                retailerName.append(",");
                                                retailerName.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(orderDetail.retailerName())){
                                                    retailerName.append(",");
                                                    retailerName.append(orderDetail.retailerName());
                                                }

                                            }
                                        }
                                    }
                                }
                                orderType = retailerName.toString();


                            }

                        }

                    }
                }
            }

            if (activity != null) {
                StringBuilder stringBuilder = new StringBuilder();
                // The literal is never empty, so the header line is always the first line of the
                // text.
                if (!TextUtils.isEmpty("Example Dealer Hub")) {
                    stringBuilder.append("Example Dealer Hub");
                    stringBuilder.append("\n");
                }


                // Each field goes in as a label followed by its value, and only when the value is
                // non-empty. The order of these blocks is the line order of the shared text.
                if (!TextUtils.isEmpty(title)) {
                    stringBuilder.append(title);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(order)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_order_id));
                    stringBuilder.append(order);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(productName)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_product_name));
                    stringBuilder.append(productName);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(quantity)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_quantity));
                    stringBuilder.append(quantity);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(shippedTo)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_ship_to));
                    stringBuilder.append(shippedTo);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(loggedDealerCode)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_dealer_code));
                    stringBuilder.append(loggedDealerCode);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(loggedCompony)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_comapany_name));
                    stringBuilder.append(loggedCompony);
                    stringBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(contact)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_contact_Number));
                    stringBuilder.append(contact);
                    stringBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(vehicleNumber)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_vehical_Number));
                    stringBuilder.append(vehicleNumber);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(remarks)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_remark));
                    stringBuilder.append(remarks);
                    stringBuilder.append("\n");
                }

                if (!TextUtils.isEmpty(orderType)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_order_type));
                    stringBuilder.append(orderType);
                    stringBuilder.append("\n");
                }
                if (!TextUtils.isEmpty(iTrack)) {
                    stringBuilder.append(activity.getResources().getString(R.string.share_iTrack));
                    stringBuilder.append(iTrack);
                    stringBuilder.append("\n");
                }

                // Never empty at this point, because the header is always appended. The "no data"
                // branch cannot be reached.
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                        share.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
                        startActivity(Intent.createChooser(share, "Share Via"));
                    } catch (Exception e) {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                        Utility.shareDataWithOtherApp(activity, stringBuilder.toString());
                    }

                } else
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));

            }

        } catch (Exception e) {
            e.printStackTrace();
            // This catch handles the unchecked dereferences above. If getResources() itself fails
            // here, the exception leaves the method.
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }

}
