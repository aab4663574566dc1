/*
 * Shows a centered popup with a searchable list of delivery addresses and returns the address the
 * user taps through the onButtonClick callback. onCreateView is the entry point: it sizes and
 * shows the popup, binds its views, attaches an adapter to the shared customerAddressVOLists, and
 * then lets prepareControls choose a data source. With a live connection that source is an AppSync
 * cache-and-network query; without one it is a cache-only query filtered by retailer1. Both paths
 * rebuild the shared list on the UI thread, put AppConstants.newRequestAddressList entries first,
 * and switch between the list and the "no data" text. Typing in the search field filters the
 * adapter and then checks again whether any rows remain.
 */
package com.ralsazo.oua.util.v2utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetAddressForCustomerOrderNewQuery;
import com.amazonaws.amplify.generated.graphql.GetAddressOfflineQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderRequestsNewQuery;
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.SearchAddressAdapterV2;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CustomProgressDialog;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

public class CommonAlertDialogForAddress {

    /**
     * Receives the chosen address as onButtonClick(-1, address, -1); no other call reaches it.
     */
    private onButtonClick btnClick;
    private PopupWindow popupWindow;

    private EditText searchEdit;
    private TextView textView_no_data;
    private RecyclerView dialogRecyclerview;

    private SearchAddressAdapterV2 adapter;
    /**
     * The adapter holds this exact instance, and both load paths clear and refill it in place
     * before calling notifyDataSetChanged. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList> customerAddressVOLists = new ArrayList<>();
    /**
     * In the cache-only path this holds the deduplicated rows from the cache before they are
     * converted into the adapter's list type.
     */
    private List<GetAddressOfflineQuery.CustomerAddressVOList> customerAddressVOListsOffline = new ArrayList<>();

    private GetAddressForCustomerOrderNewQuery getAddressForCustomerOrderQuery;
    private GetAddressOfflineQuery getAddressOfflineQuery;

    private AppSharedPreferences preferences;
    private Context context;

    private GetAddressForCustomerOrderNewQuery.GetAddressForCustomerOrderNew getAddressForCustomerOrder;
    private GetAddressOfflineQuery.GetAddressOffline getAddressOffline;

    /**
     * Created once in prepareControls and reused. showLoader and dismissLoader touch it only from
     * the UI thread.
     */
    private CustomProgressDialog progressDialog = null;

    /**
     * When true, the online query sends the user's own SAP code from preferences; when false, it
     * sends retailer1 in that field.
     */
    private boolean isSelf;
    /**
     * retailer1 also filters the cache-only path: only cached rows whose customerCode matches it
     * ignoring case are listed, so a null retailer1 lists none of them.
     */
    private String retailer1, shipToCode;
    private AWSAppSyncClient mAWSAppSyncClient;

    private static final String TAGG = CommonAlertDialogForAddress.class.getName();

    /**
     * The context must be an Activity, because onCreateView, setAdapter and prepareControls cast
     * it and would throw ClassCastException otherwise.
     */
    public CommonAlertDialogForAddress(boolean isSelf, String retailer1, String shipToCode, Context context, onButtonClick btnClick)
    {
        this.isSelf = isSelf;
        this.retailer1 = retailer1;
        this.shipToCode = shipToCode;
        this.context = context;
        this.btnClick = btnClick;
    }

    /**
     * The order matters: prepareControls attaches a watcher to searchEdit and may start a load
     * that calls adapter, so initM and setAdapter must run before it.
     */
    public void onCreateView(View view) {

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.v2_custom_recyclerview, null);

        popupWindow = new PopupWindow(popupView);
        // The popup is 10 pixels narrower than the display; a 1080-pixel width gives 1070.
        popupWindow.setWidth(width-10);
        // height*1/2 is evaluated as (height*1)/2 in integer math, so a 1921-pixel display gives
        // 960. Heights of 300 or less use the full height.
        if(height>300) {popupWindow.setHeight(height*1/2);} else {
            popupWindow.setHeight(height);
        }
        popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.shadow_background));
        // Focusable lets the search field inside the popup take keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.setElevation(8);
        // The passed view supplies the window to attach to, and Gravity.CENTER with zero offsets
        // places the popup in the middle of it.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        initM(popupView);
        setAdapter();
        prepareControls();
    }

    /**
     * The views are looked up in the inflated popup layout, not in the activity's layout.
     */
    private void initM(View v) {

        dialogRecyclerview = v.findViewById(R.id.dialogRecyclerview);
        textView_no_data = v.findViewById(R.id.textView_no_data);
        searchEdit = v. findViewById(R.id.searchEdit);
    }

    private void prepareControls() {

        // getAddressOnline and getLocalAddress both read preferences, so this must stay ahead of
        // the load call at the end of this method.
        preferences = new AppSharedPreferences(context);

        // The null check keeps a single dialog across repeated calls.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog((Activity)context);
        }
        // A transparent window background leaves only the dialog's own content visible.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is filtered too, so clearing the field runs the filter with an empty
                // query and the full list returns.
                if (s != null) {
                    // Trimming makes "  abc " and "abc" give the same query.
                    adapter.getFilter().filter(s.toString().trim());
                    // Filter does its work asynchronously, so the count is not read here.
                    // updateText waits before checking it.
                    updateText();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        try {
            final InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus and the soft keyboard are requested 100 ms later from a posted Runnable, not
            // right away, after the popup from onCreateView is on screen.
            searchEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchEdit.requestFocus();
                    mgr.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);

                }
            }, 100);
        } catch (Exception e) {
            // A failure here is only printed; the address load below still runs.
            e.printStackTrace();
        }

        // The client is fetched once and kept in the field for both query paths.
        if (mAWSAppSyncClient == null) { mAWSAppSyncClient = ClientFactory.getInstance((Activity)context); }

        // Online uses the cache-and-network query and shows a loader. Offline reads only what an
        // earlier online or offline query stored, with no loader.
        if (AppConstants.isConnectionAlive(context))getAddressOnline(); else getLocalAddress();


    }

    private void setAdapter() {
        dialogRecyclerview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        dialogRecyclerview.setLayoutManager(layoutManager);

        // The adapter gets the same list object that the loaders fill. A tap returns the row to
        // the caller, closes the popup and hides the keyboard.
        adapter = new SearchAddressAdapterV2((Activity) context, customerAddressVOLists, 1, new SearchAddressAdapterV2.PassAddressData() {
            @Override
            public void chosenAddress(GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddressVOList) {
                btnClick.onButtonClick(-1, customerAddressVOList, -1);
                popupWindow.dismiss();
                AppConstants.hideKeyboard((Activity) context);
            }
        });
        dialogRecyclerview.setAdapter(adapter);
    }

    /**
     * Posting to the UI thread lets this be called from any thread; a null activity is ignored.
     */
    private void showLoader(Activity context) {
        if (context != null) {
            try {
                context.runOnUiThread(() -> progressDialog.show());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This also hides the keyboard each time, and the isShowing check makes repeated calls
     * harmless.
     */
    private void dismissLoader(Activity context) {
        if (context != null) {
            try {
                context.runOnUiThread(() -> {
                    if (progressDialog != null && progressDialog.isShowing()) { progressDialog.dismiss(); }
                    AppConstants.hideKeyboard(context);
                });
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * With CACHE_AND_NETWORK, onResponse can run twice, once from the cache and once from the
     * network. Each run clears the list before refilling it, so the second result replaces the
     * first instead of being appended to it.
     */
    private void getAddressOnline() {
        showLoader((Activity) context);
        // Example: isSelf true sends preferences.getSapCode(); isSelf false sends retailer1 as
        // both sapCode and retailer1.
        String sapCodeShipTo = isSelf ?  preferences.getSapCode() : retailer1;

        getAddressForCustomerOrderQuery = GetAddressForCustomerOrderNewQuery.builder().build();



        // The log shows the stored SAP code even when retailer1 is the value actually sent.
        MyLog.showLogE("addressInput", preferences.getSapCode()+" shipto:"+ shipToCode+" retailer:"+ retailer1);

        // userType comes from the logged-in role stored in preferences.
        mAWSAppSyncClient.query(GetAddressForCustomerOrderNewQuery.builder().sapCode(sapCodeShipTo).shipToCode(shipToCode).retailer1(retailer1).userType(AppConstants.getLoggedInUserRole(preferences)).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetAddressForCustomerOrderNewQuery.Data>() {
              @Override
              public void onResponse(@Nonnull Response<GetAddressForCustomerOrderNewQuery.Data> response) {
                  // The loader is closed on every response, including empty ones, before any
                  // branch is taken.
                  dismissLoader((Activity) context);

                  if (response.data()!= null) {
                      if (response.data().getAddressForCustomerOrderNew()!= null) {

                          getAddressForCustomerOrder = response.data().getAddressForCustomerOrderNew();
                          GetAddressForCustomerOrderNewQuery.Data data = new GetAddressForCustomerOrderNewQuery.Data(getAddressForCustomerOrder);

                          // enqueue(null) runs the store write with no callback, so its result is
                          // never observed.
                          mAWSAppSyncClient.getStore().write(getAddressForCustomerOrderQuery, data).enqueue(null);

                          // A non-empty list shows the list view. A null or empty list, like a
                          // null payload or null data in the outer branches, shows the "no data"
                          // text.
                          if (getAddressForCustomerOrder.customerAddressVOList() != null && getAddressForCustomerOrder.customerAddressVOList().size()> 0) {

                              ThreadUtils.runOnUiThread(() -> {
                                  dialogRecyclerview.setVisibility(View.VISIBLE);
                                  textView_no_data.setVisibility(View.GONE);
                              });
                              // The list is copied to a final local so the UI-thread lambda below
                              // can use it.
                              final List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList> fetchedAddresses = getAddressForCustomerOrder.customerAddressVOList();
                              // Clearing and refilling happen in one UI-thread runnable, so the
                              // adapter never sees a half-built list.
                              ThreadUtils.runOnUiThread(() -> {
                              customerAddressVOLists.clear();

                              // Request addresses are converted to the online row type field by
                              // field. They get null where the cache path passes addressLine4 and
                              // an empty string where it passes identify.
                              if (AppConstants.newRequestAddressList != null && AppConstants.newRequestAddressList.size() > 0)  {
                                  for (GetOrderRequestsNewQuery.DeliveryAddress otherAddress : AppConstants.newRequestAddressList) {

                                      GetAddressForCustomerOrderNewQuery.CustomerAddressVOList address = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList(otherAddress.__typename(), otherAddress.responseMessage(),
                                              otherAddress.addressId(), otherAddress.customerCode(),
                                              otherAddress.companyName(), otherAddress.stateCode(),
                                              otherAddress.deliveryState(), otherAddress.cityCode(),
                                              otherAddress.deliveryContactName(), otherAddress.deliveryAddressLine1(),
                                              otherAddress.deliveryAddressLine2(), otherAddress.deliveryAddressLine3(),
                                              null, otherAddress.pincode(),
                                              otherAddress.deliveryContactNumber(), otherAddress.deliveryContactName(), "");
                                      customerAddressVOLists.add(address);
                                  }
                              }

                              // Fetched rows follow the request rows without any deduplication.
                              // Two request addresses and five fetched rows give seven rows, with
                              // the request ones at positions 0 and 1.
                              customerAddressVOLists.addAll(fetchedAddresses);
                              adapter.notifyDataSetChanged();
                              });
                          } else {
                              ThreadUtils.runOnUiThread(() -> {
                                  dialogRecyclerview.setVisibility(View.GONE);
                                  textView_no_data.setVisibility(View.VISIBLE);
                              });
                          }
                      }
                      else {
                          ThreadUtils.runOnUiThread(() -> {
                              dialogRecyclerview.setVisibility(View.GONE);
                              textView_no_data.setVisibility(View.VISIBLE);
                          });
                      }
                  } else {
                      ThreadUtils.runOnUiThread(() -> {
                          dialogRecyclerview.setVisibility(View.GONE);
                          textView_no_data.setVisibility(View.VISIBLE);
                      });
                  }
              }
              @Override
              public void onFailure(@Nonnull ApolloException e) {
                  e.printStackTrace();
                  dismissLoader((Activity) context);
                  ThreadUtils.runOnUiThread(() -> {
                      dialogRecyclerview.setVisibility(View.GONE);
                      textView_no_data.setVisibility(View.VISIBLE);
                  });

              }
          }
        );
    }

    private void getAddressOffline() {
        getAddressOfflineQuery = GetAddressOfflineQuery.builder().build();


        mAWSAppSyncClient.query(GetAddressOfflineQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetAddressOfflineQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetAddressOfflineQuery.Data> response) {

                if (response.data() != null && response.data().getAddressOffline() != null) {
                    getAddressOffline = response.data().getAddressOffline();
                    GetAddressOfflineQuery.Data data = new GetAddressOfflineQuery.Data(getAddressOffline);
                    mAWSAppSyncClient.getStore().write(getAddressOfflineQuery, data).enqueue(null);

                    if (getAddressOffline.customerAddressVOList() != null && getAddressOffline.customerAddressVOList().size() > 0) {
                        customerAddressVOListsOffline.clear();
                        customerAddressVOListsOffline.addAll(getAddressOffline.customerAddressVOList());
                    }
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Reads only the local AppSync cache for the offline query keyed on the user's own SAP code,
     * whatever isSelf is. No loader is shown.
     */
    private void getLocalAddress() {

        mAWSAppSyncClient.query(GetAddressOfflineQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                .enqueue(new GraphQLCall.Callback<GetAddressOfflineQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetAddressOfflineQuery.Data> response) {

                if (response.data()!= null) {
                    if (response.data().getAddressOffline() != null) {
                        getAddressOffline = response.data().getAddressOffline();

                        if (getAddressOffline.customerAddressVOList()!=null && getAddressOffline.customerAddressVOList().size()> 0) {

                            // The HashSet drops rows that are equal, but its iteration order is
                            // unspecified, so cached rows can appear in any order.
                            Set<GetAddressOfflineQuery.CustomerAddressVOList> removeDuplicates = new HashSet<GetAddressOfflineQuery.CustomerAddressVOList>(getAddressOffline.customerAddressVOList());


                            customerAddressVOListsOffline.clear();
                            customerAddressVOListsOffline.addAll(removeDuplicates);

                            // As in the online path, the list is rebuilt and the adapter notified
                            // inside one UI-thread runnable.
                            ThreadUtils.runOnUiThread(() -> {
                            customerAddressVOLists.clear();
                            if (AppConstants.newRequestAddressList != null && AppConstants.newRequestAddressList.size() > 0)  {
                                for (GetOrderRequestsNewQuery.DeliveryAddress otherAddress : AppConstants.newRequestAddressList) {

                                    GetAddressForCustomerOrderNewQuery.CustomerAddressVOList address = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList(otherAddress.__typename(), otherAddress.responseMessage(),
                                            otherAddress.addressId(), otherAddress.customerCode(),
                                            otherAddress.companyName(), otherAddress.stateCode(),
                                            otherAddress.deliveryState(), otherAddress.cityCode(),
                                            otherAddress.deliveryContactName(), otherAddress.deliveryAddressLine1(),
                                            otherAddress.deliveryAddressLine2(), otherAddress.deliveryAddressLine3(),
                                            null, otherAddress.pincode(),
                                            otherAddress.deliveryContactNumber(), otherAddress.deliveryContactName(), "");
                                    customerAddressVOLists.add(address);
                                }
                            }

                            // Only rows for retailer1 are kept: retailer1 "R100" matches a
                            // customerCode of "r100", and rows for other codes are skipped.
                            for (GetAddressOfflineQuery.CustomerAddressVOList offlineRes : customerAddressVOListsOffline) {

                                if (retailer1 != null && retailer1.equalsIgnoreCase(offlineRes.customerCode())) {
                                    // Each matching row is converted into the online row type so
                                    // the one adapter can show it, with fields passed by position.
                                    GetAddressForCustomerOrderNewQuery.CustomerAddressVOList address = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList(offlineRes.__typename(), offlineRes.responseMessage(),
                                            offlineRes.addressId(),
                                            offlineRes.customerCode(), offlineRes.companyName(), offlineRes.stateCode(),
                                            offlineRes.stateName(), offlineRes.cityCode(), offlineRes.cityName(),
                                            offlineRes.addressLine1(), offlineRes.addressLine2(),
                                            offlineRes.addressLine3(), offlineRes.addressLine4(),
                                            offlineRes.pincode(), offlineRes.phoneNo(),
                                            offlineRes.contactName(), offlineRes.identify());
                                    customerAddressVOLists.add(address);
                                }


                            }
                            // The adapter is notified once, after both groups of rows have been
                            // added.
                            adapter.notifyDataSetChanged();
                            });
                        } else {
                            // A null or empty cached list shows the "no data" text and leaves the
                            // shared list as it was.
                            ThreadUtils.runOnUiThread(() -> {
                                dialogRecyclerview.setVisibility(View.GONE);
                                textView_no_data.setVisibility(View.VISIBLE);
                            });
                        }
                    } else {
                        ThreadUtils.runOnUiThread(() -> {
                            dialogRecyclerview.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                        });
                    }

                } else {
                    ThreadUtils.runOnUiThread(() -> {
                        dialogRecyclerview.setVisibility(View.GONE);
                        textView_no_data.setVisibility(View.VISIBLE);
                    });
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) { e.printStackTrace(); }
        });
    }

    /**
     * Toggles only the "no data" text from the adapter's item count: 0 shows it, anything else
     * hides it. The list view's visibility is not changed here.
     */
    private void updateText() {
        // The 100 ms delay gives the asynchronous filter time to publish before getItemCount is
        // read.
        new Handler().postDelayed(() -> ThreadUtils.runOnUiThread(()-> {
            if (adapter.getItemCount() == 0) {
                textView_no_data.setVisibility(View.VISIBLE);
            } else { textView_no_data.setVisibility(View.GONE);
            }
        }), 100);
    }

}
