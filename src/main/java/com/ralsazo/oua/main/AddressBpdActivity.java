/*
 * Screen that lists the delivery addresses for one ship-to code and retailer and lets the user
 * narrow them by typing. prepareControls reads the intent extras, wires the views and gives
 * customerAddressVOLists to the adapter. When a connection is available, getAddressOnline queries
 * AppSync with the stored SAP code and those two codes. Each response refills that shared list on
 * the UI thread and switches between the list and the no-data label, while search edits go through
 * the adapter's filter.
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
import com.amazonaws.amplify.generated.graphql.GetBpdDeliveryDetailsdataQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.SearchBpdAddressAdapter;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CustomProgressDialog;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class AddressBpdActivity extends AppCompatActivity implements View.OnClickListener,
        TextWatcher {
    private static final String TAGG = AddressBpdActivity.class.getName();
    private AWSAppSyncClient mAWSAppSyncClient;
    private GetBpdDeliveryDetailsdataQuery getAddressForCustomerOrderQuery;
    private GetBpdDeliveryDetailsdataQuery.GetBpdDeliveryDetailsdata getAddressForCustomerOrder;
    /**
     * The adapter is built on this same list instance, so results must be copied into it with
     * clear and addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private List<GetBpdDeliveryDetailsdataQuery.AddressDetail> customerAddressVOLists;
    private GetAddressOfflineQuery getAddressOfflineQuery;
    private GetAddressOfflineQuery.GetAddressOffline getAddressOffline;
    private List<GetAddressOfflineQuery.CustomerAddressVOList> customerAddressVOListsOffline;
    private SearchBpdAddressAdapter adapter;
    private ImageView imageView_search_back;
    private EditText editText_search;
    private RecyclerView recyclerView_search_retailer;
    private TextView textView_no_data;
    private AppSharedPreferences preferences;
    private List<Retailer> retailerList = new ArrayList<>();
    /**
     * Stays null when the intent has no extras, and is then sent as-is in the query.
     */
    private String shipToCode = null;
    private CustomProgressDialog progressDialog = null;
    /**
     * Defaults to empty, so the query gets an empty retailer code rather than null when the extra
     * is absent.
     */
    private String retailerCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bpd_address);
        prepareControls();
    }

    /**
     * Order matters: the list must exist before the adapter wraps it, and the dialog, client and
     * extras must be ready before getAddressOnline, which shows the dialog and builds its query
     * from them. With no connection the query is never sent and the list stays empty.
     */
    private void prepareControls() {
        preferences = new AppSharedPreferences(AddressBpdActivity.this);
        customerAddressVOLists = new ArrayList<>();
        customerAddressVOListsOffline = new ArrayList<>();
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
        }
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            shipToCode = extras.getString("shipToCode");
            // The containsKey guard keeps the empty default, because getString on a missing key
            // would return null.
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
        adapter = new SearchBpdAddressAdapter(AddressBpdActivity.this, customerAddressVOLists);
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
     * runOnUiThread runs the show call at once when already on the main thread, as it is when
     * reached from onCreate; any exception from posting is printed and swallowed.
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
     * Dismisses only a dialog that exists and is showing, so both callback paths can call this,
     * and more than once, without error.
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
     * CACHE_AND_NETWORK lets onResponse run twice, first with cached data and then with the
     * network result. Each run replaces the list contents rather than appending, so a second
     * response never duplicates rows.
     */
    private void getAddressOnline() {
        showLoader(this);
        // Built with no variables; the response is written to the local store under this instance,
        // not under the query sent below.
        getAddressForCustomerOrderQuery = GetBpdDeliveryDetailsdataQuery.builder().build();
        mAWSAppSyncClient.query(GetBpdDeliveryDetailsdataQuery.builder().sapCode(preferences.
                getSapCodeSelectedMemberType("")).shipToCode(shipToCode).retailerCode(retailerCode)
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetBpdDeliveryDetailsdataQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<GetBpdDeliveryDetailsdataQuery.
                            Data> response) {
                        // Dismissed before any checks so the loader closes on every response path,
                        // including the no-data ones.
                        dismissLoader(AddressBpdActivity.this);
                        if (response.data() != null) {
                            if (response.data().getBpdDeliveryDetailsdata() != null) {
                                getAddressForCustomerOrder = response.data().getBpdDeliveryDetailsdata()
                                        ;
                                GetBpdDeliveryDetailsdataQuery.Data data = new GetBpdDeliveryDetailsdataQuery.
                                        Data(getAddressForCustomerOrder);
                                // Rewraps the result as query Data and writes it to the AppSync
                                // store; enqueue(null) registers no callback for the write's
                                // outcome.
                                mAWSAppSyncClient.getStore().write(getAddressForCustomerOrderQuery, data).enqueue(null);

                                // Only a null addressDetails shows the no-data label; a non-null
                                // empty list takes this branch, so the list is shown with zero
                                // rows and the label hidden.
                                if (getAddressForCustomerOrder.addressDetails() != null) {
                                    // show to list
                                    runOnUiThread(() -> {
                                        recyclerView_search_retailer.setVisibility(View.VISIBLE);
                                        textView_no_data.setVisibility(View.GONE);
                                    });
                                    final List<GetBpdDeliveryDetailsdataQuery.AddressDetail> details =
                                            getAddressForCustomerOrder.addressDetails();
                                    // The list and the adapter notification change together on the
                                    // main thread, as RecyclerView data must only change there.
                                    runOnUiThread(() -> {
                                        customerAddressVOLists.clear();
                                        customerAddressVOLists.addAll(details);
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
                        // On failure the loader closes and the label replaces the list; rows from
                        // an earlier cached response stay in the adapter, only hidden.
                        e.printStackTrace();
                        dismissLoader(AddressBpdActivity.this);
                        runOnUiThread(() -> {
                            recyclerView_search_retailer.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                        });

                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, so other ids are ignored.
        if (view.getId() == R.id.imageView_search_back) {
            finish();
        }
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Trimmed so outer spaces do not alter the constraint: "  main " filters on "main".
        // Filtering runs asynchronously and publishes later, so the count is checked in updateText
        // instead of here.
        adapter.getFilter().filter(editable.toString().trim());
        updateText();
    }

    /**
     * Waits 100 ms so the filter has normally published before getItemCount is read; slower
     * filtering leaves the label showing the previous count. Only the label is toggled, never the
     * list's own visibility.
     */
    private void updateText() {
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
