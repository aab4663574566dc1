/*
 * Screen for choosing a delivery address: it loads the addresses for a ship-to code and retailer
 * from AppSync and filters them as the user types. prepareControls collects the extras, sets up
 * the views and binds customerAddressVO2Lists to the adapter, then starts getAddressOnline only if
 * a connection is available. The query callback copies results into that bound list on the UI
 * thread and decides whether the list or the no-data label is visible. Text edits feed the
 * adapter's filter, and updateText later reconciles the label with the filtered count.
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

import com.amazonaws.amplify.generated.graphql.GetAddressOfflineQuery;
import com.amazonaws.amplify.generated.graphql.GetBpdDeliveryDetailsdataV2Query;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.SearchBpdAddressAdapterV2;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CustomProgressDialog;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class AddressBpdActivityV2 extends AppCompatActivity implements View.OnClickListener,
        TextWatcher {
    private static final String TAGG = AddressBpdActivity.class.getName();
    private AWSAppSyncClient mAWSAppSyncClient;
    private GetBpdDeliveryDetailsdataV2Query getAddressForCustomerOrderQuery;
    private GetBpdDeliveryDetailsdataV2Query.GetBpdDeliveryDetailsdataV2 getAddressForCustomerOrder;
    /**
     * Shared with the adapter by reference, so it is refilled in place; replacing the field with a
     * new list would leave the adapter on stale rows.
     */
    private List<GetBpdDeliveryDetailsdataV2Query.AddressDetail> customerAddressVO2Lists;
    private GetAddressOfflineQuery getAddressOfflineQuery;
    private GetAddressOfflineQuery.GetAddressOffline getAddressOffline;
    private List<GetAddressOfflineQuery.CustomerAddressVOList> customerAddressVOListsOffline;
    private SearchBpdAddressAdapterV2 adapter;
    private ImageView imageView_search_back;
    private EditText editText_search;
    private RecyclerView recyclerView_search_retailer;
    private TextView textView_no_data;
    private AppSharedPreferences preferences;
    private List<Retailer> retailerList = new ArrayList<>();
    /**
     * Left null if the intent carries no extras, and passed to the query unchanged.
     */
    private String shipToCode = null;
    private CustomProgressDialog progressDialog = null;
    /**
     * Starts empty so the query receives an empty retailer code instead of null when no extra is
     * given.
     */
    private String retailerCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bpd_address);
        prepareControls();
    }

    /**
     * The list must be created before the adapter takes it, and the dialog, AppSync client and
     * extras must be set before getAddressOnline, which uses all of them. Without a connection
     * nothing is queried and the list remains empty.
     */
    private void prepareControls() {
        preferences = new AppSharedPreferences(AddressBpdActivityV2.this);
        customerAddressVO2Lists = new ArrayList<>();
        customerAddressVOListsOffline = new ArrayList<>();
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
        }
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            shipToCode = extras.getString("shipToCode");
            // Checked with containsKey because getString on an absent key returns null and would
            // replace the empty default.
            if (extras.containsKey("retailerCode")){
                retailerCode = extras.getString("retailerCode");
            }
        }

        imageView_search_back = (ImageView) findViewById(R.id.imageView_search_back);
        imageView_search_back.setOnClickListener(this);
        textView_no_data = (TextView) findViewById(R.id.textView_no_data);
        editText_search = (EditText) findViewById(R.id.editText_search);
        editText_search.addTextChangedListener(this);
        recyclerView_search_retailer = (RecyclerView) findViewById(R.id.recyclerView_search_address);
        final LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView_search_retailer.setLayoutManager(manager);
        recyclerView_search_retailer.setItemAnimator(new DefaultItemAnimator());
        adapter = new SearchBpdAddressAdapterV2(AddressBpdActivityV2.this, customerAddressVO2Lists);
        recyclerView_search_retailer.setAdapter(adapter);

        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(this);
        }

        if (AppConstants.isConnectionAlive(this)) {
            // online
            getAddressOnline();
        }
    }

    /**
     * Reached from onCreate on the main thread, where runOnUiThread runs the show call
     * immediately; exceptions from posting are printed and dropped.
     */
    private void showLoader(final Activity activity) {
        if (activity != null) {
            try {
                activity.runOnUiThread(() -> progressDialog.show());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The null and isShowing checks let both callbacks call this repeatedly without dismissing a
     * dialog that is not shown.
     */
    private void dismissLoader(final Activity activity) {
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
     * The CACHE_AND_NETWORK fetcher can deliver two responses, one from cache and one from the
     * network. Every delivery clears the list before adding, so rows are never duplicated across
     * the two.
     */
    private void getAddressOnline() {
        showLoader(this);
        // Has no variables set; it serves as the key when the response is written to the store
        // below, in place of the query actually sent.
        getAddressForCustomerOrderQuery = GetBpdDeliveryDetailsdataV2Query.builder().build();
        mAWSAppSyncClient.query(GetBpdDeliveryDetailsdataV2Query.builder().sapCode(preferences.
                getSapCodeSelectedMemberType("")).shipToCode(shipToCode).retailerCode(retailerCode)
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetBpdDeliveryDetailsdataV2Query.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<GetBpdDeliveryDetailsdataV2Query.
                            Data> response) {
                        // Closed first so every response branch, including the empty ones, removes
                        // the loader.
                        dismissLoader(AddressBpdActivityV2.this);
                        if (response.data() != null) {
                            if (response.data().getBpdDeliveryDetailsdataV2() != null) {
                                getAddressForCustomerOrder = response.data().getBpdDeliveryDetailsdataV2()
                                        ;
                                GetBpdDeliveryDetailsdataV2Query.Data data = new GetBpdDeliveryDetailsdataV2Query.
                                        Data(getAddressForCustomerOrder);
                                // Wraps the result as query Data and stores it in the AppSync
                                // cache; passing null to enqueue means nothing observes whether
                                // the write succeeds.
                                mAWSAppSyncClient.getStore().write(getAddressForCustomerOrderQuery, data).enqueue(null);

                                // A non-null but empty addressDetails still takes this branch: the
                                // list becomes visible with no rows and the label stays hidden;
                                // only null shows the label.
                                if (getAddressForCustomerOrder.addressDetails() != null) {
                                    // show to list
                                    runOnUiThread(() -> {
                                        recyclerView_search_retailer.setVisibility(View.VISIBLE);
                                        textView_no_data.setVisibility(View.GONE);
                                    });
                                    final List<GetBpdDeliveryDetailsdataV2Query.AddressDetail> details =
                                            getAddressForCustomerOrder.addressDetails();
                                    // Mutating the bound list and notifying the adapter are done
                                    // together on the main thread, where RecyclerView data must
                                    // change.
                                    runOnUiThread(() -> {
                                        customerAddressVO2Lists.clear();
                                        customerAddressVO2Lists.addAll(details);
                                        adapter.notifyDataSetChanged();
                                    });
                                } else {
                                    // show no data to list
                                    runOnUiThread(() -> {
                                        recyclerView_search_retailer.setVisibility(View.GONE);
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    });
                                }
                            } else {
                                // show no data to list
                                runOnUiThread(() -> {
                                    recyclerView_search_retailer.setVisibility(View.GONE);
                                    textView_no_data.setVisibility(View.VISIBLE);
                                });
                            }
                        } else {
                            // show no data to list
                            runOnUiThread(() -> {
                                recyclerView_search_retailer.setVisibility(View.GONE);
                                textView_no_data.setVisibility(View.VISIBLE);
                            });
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // A failed request closes the loader and shows the label; rows loaded
                        // earlier from cache remain in the adapter behind the hidden list.
                        e.printStackTrace();
                        dismissLoader(AddressBpdActivityV2.this);
                        runOnUiThread(() -> {
                            recyclerView_search_retailer.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                        });
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // This listener is attached only to the back arrow, so any other id does nothing.
        if (view.getId() == R.id.imageView_search_back) {
            finish();
        }
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Outer spaces are trimmed before filtering, so "  north " becomes "north". The filter
        // finishes asynchronously, which is why the label is updated later rather than here.
        adapter.getFilter().filter(editable.toString().trim());
        updateText();
    }

    /**
     * Delays 100 ms to let the filter publish before reading getItemCount; if filtering takes
     * longer, the label follows the old count. The list's visibility is not touched here.
     */
    private void updateText() {
        // The Handler uses the caller's looper, the main thread for TextWatcher events, so the
        // nested runOnUiThread executes directly.
        new Handler().postDelayed(() -> runOnUiThread(() -> {
            if (adapter.getItemCount() == 0) {
                textView_no_data.setVisibility(View.VISIBLE);
            } else {
                textView_no_data.setVisibility(View.GONE);
            }
        }), 100);

    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
        // not implemented
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
        // not implemented
    }
}
