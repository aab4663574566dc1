/*
 * Shows a searchable list of delivery addresses for a customer order. The addresses come from an
 * AppSync GraphQL backend when the device is online, and from the AppSync local cache when it is
 * not. onCreate reads a ship-to code and a retailer list from the launching intent, then
 * prepareControls wires the views and picks the online or cached path. Both paths put pending
 * new-request addresses from AppConstants ahead of the fetched ones and swap the result, on the UI
 * thread, into the one list the adapter was built with. Typing in the search box filters that
 * adapter and, after a short delay, toggles the empty-state text.
 */
package com.ralsazo.oua.main;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetAddressForCustomerOrderNewQuery;
import com.amazonaws.amplify.generated.graphql.GetAddressOfflineQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderRequestsNewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.SearchAddressAdapter;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CustomProgressDialog;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Serves as its own click listener for the back icon and text watcher for the search box, so both
 * are registered with this in prepareControls.
 */
public class AddressActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    /**
     * Log tag used with MyLog when the retailer codes are read from the extras.
     */
    private static final String TAGG = AddressActivity.class.getCanonicalName();
    private AWSAppSyncClient mAWSAppSyncClient;
    private ImageView imageView_search_back;
    private TextView textView_no_data;
    private EditText editText_search;
    private RecyclerView recyclerView_search_retailer;
    /**
     * Backing list handed to the adapter at construction. Every update clears and refills this
     * same instance before notifyDataSetChanged, and the field is never reassigned after
     * prepareControls.
     */
    private List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList> customerAddressVOLists;
    /**
     * Offline address list. getAddressOffline fills it on the online path, and getLocalAddress
     * fills it as the source it filters by retailer.
     */
    private List<GetAddressOfflineQuery.CustomerAddressVOList> customerAddressVOListsOffline;
    /**
     * Starts empty, so the retailer loops in getLocalAddress run zero times when no list was
     * passed; the deserialized list from the extras replaces it.
     */
    private List<Retailer> retailerList = new ArrayList<>();
    private SearchAddressAdapter adapter;
    /**
     * Stays null when the intent carries no extras, and is then sent as null in the online query.
     */
    private String shipToCode = null;
    private GetAddressForCustomerOrderNewQuery getAddressForCustomerOrderQuery;
    private GetAddressForCustomerOrderNewQuery.GetAddressForCustomerOrderNew getAddressForCustomerOrder;
    private GetAddressOfflineQuery.GetAddressOffline getAddressOffline;
    private GetAddressOfflineQuery getAddressOfflineQuery;
    private AppSharedPreferences preferences;
    /**
     * Created once in prepareControls; showLoader depends on it being non-null by the time it
     * runs.
     */
    private CustomProgressDialog progressDialog=null;
    /**
     * Retailer codes sent as separate query variables; a slot with no retailer stays an empty
     * string rather than null.
     */
    private String retailer1="",retailer2="",retailer3="",retailer4="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        prepareControls();
    }

    /**
     * Order matters here. The lists must exist before the adapter is built on them, and the views,
     * adapter and client must be ready before either fetch is enqueued, because both callbacks
     * touch them.
     */
    private void prepareControls() {

        preferences = new AppSharedPreferences(this);
        customerAddressVOLists = new ArrayList<>();
        customerAddressVOListsOffline = new ArrayList<>();

        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
        }

        // Clears the dialog window background so only the dialog's own layout is drawn.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            shipToCode  = extras.getString("shipToCode");
            if (extras.getSerializable("retailerList") != null) {
                // The extra is cast without a type check, so the caller must put a serializable
                // List of Retailer under this key.
                retailerList = (List<Retailer>) extras.getSerializable("retailerList");
                if (retailerList != null) {
                    // Only the first four retailers map to the retailer1 to retailer4 query
                    // variables. With two retailers, retailer3 and retailer4 stay empty, and a
                    // fifth retailer is never sent online, though getLocalAddress still matches
                    // against the whole list.
                    for (int i = 0; i < retailerList.size(); i++){
                        if(i==0) {
                            retailer1=retailerList.get(i).getRetailer_code();
                            MyLog.showLogE(TAGG,"retailer1="+retailer1);
                        }else if(i==1){
                            retailer2=retailerList.get(i).getRetailer_code();
                            MyLog.showLogE(TAGG,"retailer2="+retailer2);
                        }else if(i==2){
                            retailer3=retailerList.get(i).getRetailer_code();
                            MyLog.showLogE(TAGG,"retailer3="+retailer3);
                        }else if(i==3){
                            retailer4=retailerList.get(i).getRetailer_code();
                            MyLog.showLogE(TAGG,"retailer4="+retailer4);
                        }
                    }
                }
            }
        }




        imageView_search_back = findViewById(R.id.imageView_search_back);
        imageView_search_back.setOnClickListener(this);

        textView_no_data = findViewById(R.id.textView_no_data);

        editText_search=findViewById(R.id.editText_search);
        editText_search.addTextChangedListener(this);

        recyclerView_search_retailer = findViewById(R.id.recyclerView_search_address);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView_search_retailer.setLayoutManager(mLayoutManager);
        recyclerView_search_retailer.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives customerAddressVOLists itself, which is why later updates mutate
        // that list in place.
        adapter = new SearchAddressAdapter(this,customerAddressVOLists);
        recyclerView_search_retailer.setAdapter(adapter);

        // The client must be set before getAddressOnline or getLocalAddress enqueues a query.
        if(mAWSAppSyncClient==null){
            mAWSAppSyncClient = ClientFactory.getInstance(this);
        }

        // A live connection selects the network-backed path; otherwise only the AppSync cache is
        // read, and no loader is shown.
        if (AppConstants.isConnectionAlive(AddressActivity.this)) {
            getAddressOnline();
        } else {
            getLocalAddress();
        }
    }


    /**
     * Posts to the UI thread so it can be called from any thread; exceptions from posting are
     * printed rather than thrown.
     */
    private void showLoader(Activity activity) {
        if (activity != null) {
            try {
                activity.runOnUiThread(() -> {
                        progressDialog.show();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The isShowing check runs inside the UI-thread task, so a call when no loader is up, or a
     * repeated call, does nothing.
     */
    private void dismissLoader(Activity activity) {
        if (activity != null) {
            try {
                activity.runOnUiThread(() -> {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                });
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }


    /**
     * Shows the loader, then runs the order-address query with the sap code, ship-to code, four
     * retailer codes and user role. With CACHE_AND_NETWORK, AppSync may answer from the cache and
     * again from the network, so onResponse can run more than once. Each run rewrites the cache,
     * rebuilds the list and triggers getAddressOffline.
     */
    private void getAddressOnline() {
       showLoader(this);
       // Query instance used only as the cache key for storing the response
       getAddressForCustomerOrderQuery = GetAddressForCustomerOrderNewQuery.builder()
                .build();

       mAWSAppSyncClient.query(GetAddressForCustomerOrderNewQuery.builder().sapCode(preferences.getSapCode()).shipToCode(shipToCode)
               .retailer1(retailer1).retailer2(retailer2).retailer3(retailer3).retailer4(retailer4).userType(AppConstants.getLoggedInUserRole(preferences)).build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetAddressForCustomerOrderNewQuery.Data>() {
                @Override
                public void onResponse(@Nonnull Response<GetAddressForCustomerOrderNewQuery.Data> response) {
                    // Dismissed on the first response; later responses find no dialog showing.
                    dismissLoader(AddressActivity.this);
                    if (response.data() != null) {
                        if (response.data().getAddressForCustomerOrderNew() != null) {
                            getAddressForCustomerOrder = response.data().getAddressForCustomerOrderNew();
                            GetAddressForCustomerOrderNewQuery.Data data = new GetAddressForCustomerOrderNewQuery.Data(getAddressForCustomerOrder);
                            // Stores the response under the variable-less query key with no
                            // completion callback, so write errors are not reported here.
                            mAWSAppSyncClient.getStore().write(getAddressForCustomerOrderQuery, data).enqueue(null);

                            // A missing or empty server list shows the no-data text, and in that
                            // case the pending new-request addresses are not shown either.
                            if (getAddressForCustomerOrder.customerAddressVOList() != null && getAddressForCustomerOrder.customerAddressVOList().size() > 0) {
                                runOnUiThread(() -> {
                                    recyclerView_search_retailer.setVisibility(View.VISIBLE);
                                    textView_no_data.setVisibility(View.GONE);
                                });

                                // The addresses are collected into a fresh list and swapped into
                                // the adapter list on the UI thread, so a repeated callback
                                // replaces entries instead of stacking duplicates.
                                List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList> addresses = new ArrayList<>();
                                // Addresses from pending new requests are listed first
                                if (AppConstants.newRequestAddressList != null && AppConstants.newRequestAddressList.size() > 0) {
                                    // Each pending delivery address is rebuilt field by field as
                                    // an order-address entry, with the fourth address line set to
                                    // null and identify set to an empty string.
                                    for (GetOrderRequestsNewQuery.DeliveryAddress deliveryAddress : AppConstants.newRequestAddressList) {
                                        GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddressVOList = null;
                                        customerAddressVOList = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList(deliveryAddress.__typename(),
                                                deliveryAddress.responseMessage(),deliveryAddress.addressId(), deliveryAddress.customerCode(),
                                                deliveryAddress.companyName(), deliveryAddress.stateCode(),
                                                deliveryAddress.deliveryState(), deliveryAddress.cityCode(),
                                                deliveryAddress.deliveryContactName(),
                                                deliveryAddress.deliveryAddressLine1(), deliveryAddress.deliveryAddressLine2(),
                                                deliveryAddress.deliveryAddressLine3(), null,
                                                deliveryAddress.pincode(), deliveryAddress.deliveryContactNumber(),
                                                deliveryAddress.deliveryContactName(), "");
                                        addresses.add(customerAddressVOList);
                                    }
                                }

                                // Server addresses follow the pending ones, which gives the order
                                // shown in the list.
                                addresses.addAll(getAddressForCustomerOrder.customerAddressVOList());
                                runOnUiThread(() -> {
                                    customerAddressVOLists.clear();
                                    customerAddressVOLists.addAll(addresses);
                                    adapter.notifyDataSetChanged();
                                    // Runs after the swap and does not change what is displayed;
                                    // it keeps the offline address list current for the same sap
                                    // code that getLocalAddress reads.
                                    getAddressOffline();
                                });
                            } else {
                                runOnUiThread(() -> {
                                    recyclerView_search_retailer.setVisibility(View.GONE);
                                    textView_no_data.setVisibility(View.VISIBLE);
                                });
                            }
                        } else {
                            runOnUiThread(() -> {
                                recyclerView_search_retailer.setVisibility(View.GONE);
                                textView_no_data.setVisibility(View.VISIBLE);
                            });
                        }
                    } else {
                        runOnUiThread(() -> {
                            recyclerView_search_retailer.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                        });
                    }
                }

                @Override
                public void onFailure(@Nonnull ApolloException e) {
                    e.printStackTrace();
                    dismissLoader(AddressActivity.this);
                    runOnUiThread(() -> {
                        recyclerView_search_retailer.setVisibility(View.GONE);
                        textView_no_data.setVisibility(View.VISIBLE);
                    });
                }
            });
    }

    /**
     * Fetches the offline address list for the sap code only, writes it to the store under a
     * variable-less key and keeps it in customerAddressVOListsOffline. Nothing on screen changes,
     * and failures are only printed.
     */
    private void getAddressOffline(){
        getAddressOfflineQuery = GetAddressOfflineQuery.builder().build();

      mAWSAppSyncClient.query(GetAddressOfflineQuery.builder().sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetAddressOfflineQuery.Data>() {
          @Override
          public void onResponse(@Nonnull Response<GetAddressOfflineQuery.Data> response) {
              if (response.data() != null) {
                  if (response.data().getAddressOffline() != null) {

                      getAddressOffline = response.data().getAddressOffline();
                      GetAddressOfflineQuery.Data data = new GetAddressOfflineQuery.Data(getAddressOffline);
                      mAWSAppSyncClient.getStore().write(getAddressOfflineQuery, data).enqueue(null);

                      if (getAddressOffline.customerAddressVOList() != null && getAddressOffline.customerAddressVOList().size() > 0) {
                          // Replaced only when the response has entries, so an empty answer keeps
                          // the previous ones.
                          customerAddressVOListsOffline.clear();
                          customerAddressVOListsOffline.addAll(getAddressOffline.customerAddressVOList());
                      }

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
     * Cache-only read used when offline. It removes duplicate cached addresses, keeps those whose
     * customer code matches a passed retailer, puts the pending new-request addresses first and
     * shows the result.
     */
    private void getLocalAddress() {
      mAWSAppSyncClient.query(GetAddressOfflineQuery.builder()
              .sapCode(preferences.getSapCode()).build())
              .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
              .enqueue(new GraphQLCall.Callback<GetAddressOfflineQuery.Data>() {
          @Override
          public void onResponse(@Nonnull Response<GetAddressOfflineQuery.Data> response) {
              if (response.data() != null) {
                  if (response.data().getAddressOffline() != null) {
                      getAddressOffline = response.data().getAddressOffline();

                      if (getAddressOffline.customerAddressVOList() != null && getAddressOffline.customerAddressVOList().size() > 0) {

                          // The HashSet drops entries that are equal under the generated type's
                          // equals and hashCode. It also loses the response order, so cached
                          // addresses may appear in any order.
                          HashSet<GetAddressOfflineQuery.CustomerAddressVOList> listHashSet =new HashSet<>(getAddressOffline.customerAddressVOList());
                          customerAddressVOListsOffline.clear();
                          customerAddressVOListsOffline.addAll(listHashSet);

                          List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList> addresses = new ArrayList<>();
                          if (AppConstants.newRequestAddressList != null && AppConstants.newRequestAddressList.size() > 0) {
                              for (GetOrderRequestsNewQuery.DeliveryAddress deliveryAddress : AppConstants.newRequestAddressList) {
                                  GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddressVOList = null;

                                  customerAddressVOList = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList(deliveryAddress.__typename(),
                                          deliveryAddress.responseMessage(),deliveryAddress.addressId(), deliveryAddress.customerCode(),
                                          deliveryAddress.companyName(), deliveryAddress.stateCode(),
                                          deliveryAddress.deliveryState(), deliveryAddress.cityCode(),
                                          deliveryAddress.deliveryContactName(),
                                          deliveryAddress.deliveryAddressLine1(), deliveryAddress.deliveryAddressLine2(),
                                          deliveryAddress.deliveryAddressLine3(), null,
                                          deliveryAddress.pincode(), deliveryAddress.deliveryContactNumber(),
                                          deliveryAddress.deliveryContactName(), "");
                                  addresses.add(customerAddressVOList);

                              }
                          }

                          // Keep only cached addresses belonging to the selected retailers
                          for (GetAddressOfflineQuery.CustomerAddressVOList customerAddressVOList : customerAddressVOListsOffline) {
                              GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddressVOList1=null;

                              // With no retailers passed, no cached address qualifies, which
                              // leaves only the pending new-request addresses.
                              if (retailerList != null && retailerList.size() > 0) {
                                  for (Retailer retailer : retailerList) {
                                      // Matching ignores case. An address is added once for each
                                      // retailer entry with its code, so a retailer listed twice
                                      // yields a duplicate row.
                                      if (retailer.getRetailer_code().equalsIgnoreCase(customerAddressVOList.customerCode())) {
                                          // Copies every field from the offline type into the
                                          // order-address type the adapter displays.
                                          customerAddressVOList1=new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList(customerAddressVOList.__typename(),
                                                  customerAddressVOList.responseMessage(),customerAddressVOList.addressId(),customerAddressVOList.customerCode(),
                                                  customerAddressVOList.companyName(),customerAddressVOList.stateCode(),customerAddressVOList.stateName(),
                                                  customerAddressVOList.cityCode(),customerAddressVOList.cityName(),customerAddressVOList.addressLine1(),
                                                  customerAddressVOList.addressLine2(),customerAddressVOList.addressLine3(),customerAddressVOList.addressLine4(),
                                                  customerAddressVOList.pincode(),customerAddressVOList.phoneNo(),customerAddressVOList.contactName(),
                                                  customerAddressVOList.identify());
                                          addresses.add(customerAddressVOList1);
                                      }
                                  }
                              }

                          }

                          // The list is swapped in even when it ends up empty, and this branch
                          // does not change the visibility of the list or the no-data text.
                          runOnUiThread(() -> {
                              customerAddressVOLists.clear();
                              customerAddressVOLists.addAll(addresses);
                              adapter.notifyDataSetChanged();
                          });
                      } else {
                          runOnUiThread(() -> {
                              recyclerView_search_retailer.setVisibility(View.GONE);
                              textView_no_data.setVisibility(View.VISIBLE);
                          });
                      }
                  } else {
                      runOnUiThread(() -> {
                          recyclerView_search_retailer.setVisibility(View.GONE);
                          textView_no_data.setVisibility(View.VISIBLE);
                      });
                  }
              } else {
                  runOnUiThread(() -> {
                      recyclerView_search_retailer.setVisibility(View.GONE);
                      textView_no_data.setVisibility(View.VISIBLE);
                  });
              }
          }

          @Override
          public void onFailure(@Nonnull ApolloException e) {
              // The failure is only printed, leaving the empty list and the views as
              // prepareControls set them.
              e.printStackTrace();
          }
      });
    }

    @Override
    public void onClick(View v) {
        // The back icon closes the screen; any other view routed here is ignored.
        if (v.getId() == R.id.imageView_search_back) {
            finish();
        }
    }

    /**
     * Left empty because TextWatcher requires it; all the work happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed so that leading or trailing spaces do not change the text passed to the
        // adapter's filter.
        adapter.getFilter().filter(s.toString().trim());
        updateText();
    }

    private void updateText() {
        // Delay lets the asynchronous filter finish before checking the item count
        new Handler().postDelayed(() -> runOnUiThread(() -> {
            // If the filter takes longer than the delay, this count still reflects the previous
            // result, and the no-data text can lag by one keystroke.
            if (adapter.getItemCount() == 0) {
                textView_no_data.setVisibility(View.VISIBLE);
            } else {
                textView_no_data.setVisibility(View.GONE);
            }
        }),100);
    }
}
