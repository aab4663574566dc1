/*
 * Shows a searchable dealer list for the SAP code passed in the launching intent. prepareControls
 * binds the shared dealerList to the adapter. It then loads dealers from the network when a
 * connection is alive, using that SAP code and the location code from preferences, or from the
 * local AppSync cache otherwise. After an online load fills the list, the offline dealer query
 * runs so its result is cached. The offline path converts each cached entry, including its ship-to
 * codes, into the online type so the same adapter can show it.
 */
package com.ralsazo.oua.main;

import android.content.Intent;
import android.os.Bundle;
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

import com.amazonaws.amplify.generated.graphql.GetRetailersDealerListOfflineQuery;
import com.amazonaws.amplify.generated.graphql.GetRetailersDealerListQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.retaileradapter.SearchDealerAdapter;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Dealer Search screen
 */
public class SearchDealerActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    private ImageView imageView_search_back;
    private EditText editText_search;
    private RecyclerView recyclerView_search_dealer;

    private AWSAppSyncClient mAWSAppSyncClient;
    private TextView textView_no_data;

    /**
     * Backing list handed to the adapter. Loads clear and refill this same instance so the adapter
     * sees each update.
     */
    private List<GetRetailersDealerListQuery.RetailerList> dealerList;
    private SearchDealerAdapter adapter;

    private GetRetailersDealerListQuery.GetRetailersDealerList getRetailersDealerList;
    /**
     * Built with no variables and used only as the store key for writing the network result into
     * the cache.
     */
    private GetRetailersDealerListQuery getRetailersDealerListQuery;

    /**
     * SAP code from the launching intent, or null when the extra is absent. Only the online dealer
     * query uses it.
     */
    private String sapCode = null;

    private AppSharedPreferences preferences;

    /**
     * Deduplicated copy of the cached offline dealer list, set only by getLocalDealerList.
     */
    private List<GetRetailersDealerListOfflineQuery.RetailerList> dealerListsOffline;
    private GetRetailersDealerListOfflineQuery getRetailersDealerListOfflineQuery;
    private GetRetailersDealerListOfflineQuery.GetRetailersDealerListOffline getRetailersDealerListOffline;

    @Override
    public void onBackPressed() {

        backPressed();
    }

    /**
     * Returns RESULT_OK with an empty intent, so the caller gets no dealer data back through this
     * path.
     */
    private void backPressed() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_dealer);

        prepareControls();
    }

    /**
     * dealerList must exist before the adapter is built, since the adapter holds that reference.
     * sapCode must also be read from the intent before getDealerList runs, because the query is
     * built from it.
     */
    private void prepareControls() {

        preferences = new AppSharedPreferences(SearchDealerActivity.this);

        dealerList = new ArrayList<>();

        imageView_search_back = findViewById(R.id.imageView_search_back);
        imageView_search_back.setOnClickListener(this);
        textView_no_data = findViewById(R.id.textView_no_data);

        editText_search = findViewById(R.id.editText_search);
        editText_search.addTextChangedListener(this);

        recyclerView_search_dealer = findViewById(R.id.recyclerView_search_dealer);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView_search_dealer.setLayoutManager(mLayoutManager);
        recyclerView_search_dealer.setItemAnimator(new DefaultItemAnimator());

        adapter = new SearchDealerAdapter(SearchDealerActivity.this, dealerList);
        recyclerView_search_dealer.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            sapCode = intent.getStringExtra("sapCode");
        }

        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(SearchDealerActivity.this);

        // Chooses the source. When online, a network-backed query also fills the cache; when
        // offline, a cache-only query reads the offline list.
        if (AppConstants.isConnectionAlive(SearchDealerActivity.this))
            getDealerList();
        else
            getLocalDealerList();

    }

    /**
     * Queries dealers for the intent SAP code and the stored location code. The loader is
     * dismissed as soon as any response arrives, before the null checks, and also on failure. With
     * CACHE_AND_NETWORK the callback can run more than once. In the no-data branches only
     * textView_no_data is shown, and the recycler's visibility is left as it was.
     */
    private void getDealerList() {

        AppConstants.showLoader(SearchDealerActivity.this);
        getRetailersDealerListQuery = GetRetailersDealerListQuery.builder().build();

        mAWSAppSyncClient.query(GetRetailersDealerListQuery.builder()
                .sapCode(sapCode)
                .depoCode(preferences.getLocationCode())
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetRetailersDealerListQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRetailersDealerListQuery.Data> response) {

                        AppConstants.dismissLoader(SearchDealerActivity.this);
                        if (response.data() != null) {

                            if (response.data().getRetailersDealerList() != null) {

                                getRetailersDealerList = response.data().getRetailersDealerList();

                                if (getRetailersDealerList.retailerList() != null) {

                                    GetRetailersDealerListQuery.Data data = new GetRetailersDealerListQuery.Data(getRetailersDealerList);

                                    // Written with a null callback, so a failed write goes
                                    // unreported. The list is then refilled and redrawn on the UI
                                    // thread.
                                    mAWSAppSyncClient.getStore().write(getRetailersDealerListQuery, data).enqueue(null);
                                    final List<GetRetailersDealerListQuery.RetailerList> retailers = getRetailersDealerList.retailerList();

                                    runOnUiThread(() -> {

                                        // Clearing before addAll means a second delivery, for
                                        // example a network result after a cached one, replaces
                                        // the rows instead of adding to them.
                                        dealerList.clear();
                                        dealerList.addAll(retailers);
                                        adapter.notifyDataSetChanged();
                                        textView_no_data.setVisibility(View.GONE);

                                        // The offline query runs only after a filled online load,
                                        // so the cache read by getLocalDealerList is refreshed
                                        // while connected.
                                        getOfflineDealerList();
                                    });
                                } else
                                    runOnUiThread(() -> textView_no_data.setVisibility(View.VISIBLE));

                            } else {
                                runOnUiThread(() -> textView_no_data.setVisibility(View.VISIBLE));
                            }

                        } else {

                            runOnUiThread(() -> textView_no_data.setVisibility(View.VISIBLE));
                        }

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {

                        e.printStackTrace();

                        AppConstants.dismissLoader(SearchDealerActivity.this);
                    }
                });
    }

    /**
     * Fetches the offline dealer list only to write it into the local store. No UI changes here,
     * and a failure is ignored.
     */
    private void getOfflineDealerList() {
        getRetailersDealerListOfflineQuery = GetRetailersDealerListOfflineQuery.builder().build();

        // Uses the SAP code stored in preferences, not the intent's sapCode, so the cached list
        // follows the stored value.
        mAWSAppSyncClient.query(GetRetailersDealerListOfflineQuery.builder()
                .sapCode(preferences.getSapCode())
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetRetailersDealerListOfflineQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRetailersDealerListOfflineQuery.Data> response) {

                        if (response.data() != null) {

                            if (response.data().getRetailersDealerListOffline() != null) {

                                getRetailersDealerListOffline = response.data().getRetailersDealerListOffline();

                                if (getRetailersDealerListOffline.retailerList() != null) {

                                    GetRetailersDealerListOfflineQuery.Data data = new GetRetailersDealerListOfflineQuery.Data(getRetailersDealerListOffline);

                                    mAWSAppSyncClient.getStore().write(getRetailersDealerListOfflineQuery, data).enqueue(null);

                                }

                            }
                        }

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {

                    }
                });
    }

    /**
     * Reads the offline dealer list from the cache only and shows it through the same adapter. A
     * missing entry or a failed read changes nothing on screen, and no loader is used on this
     * path.
     */
    private void getLocalDealerList() {

        mAWSAppSyncClient.query(GetRetailersDealerListOfflineQuery.builder()
                .sapCode(preferences.getSapCode())
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                .enqueue(new GraphQLCall.Callback<GetRetailersDealerListOfflineQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRetailersDealerListOfflineQuery.Data> response) {

                        if (response.data() != null) {

                            if (response.data().getRetailersDealerListOffline() != null) {

                                getRetailersDealerListOffline = response.data().getRetailersDealerListOffline();

                                if (getRetailersDealerListOffline.retailerList() != null) {

                                    // Drop duplicate entries from the cached list
                                    List<GetRetailersDealerListOfflineQuery.RetailerList> noDuplicates = new ArrayList<>(new HashSet<>(getRetailersDealerListOffline.retailerList()));
                                    // The HashSet removes entries that are equal by equals and
                                    // hashCode and does not keep the cached order. For example,
                                    // cached entries A, B, A give two rows.
                                    dealerListsOffline = noDuplicates;

                                    runOnUiThread(() -> {

                                        dealerList.clear();
                                        for (GetRetailersDealerListOfflineQuery.RetailerList items : dealerListsOffline) {

                                            // Each entry's ship-to codes are rebuilt one by one
                                            // into the online ShipToCode type. For example, an
                                            // entry with 2 cached ship-to codes gets a 2-item
                                            // listship.
                                            List<GetRetailersDealerListQuery.ShipToCode> listship = new ArrayList<>();
                                            for (int i = 0; i < items.shipToCode().size(); i++) {

                                                GetRetailersDealerListQuery.ShipToCode shipToCode = new GetRetailersDealerListQuery.ShipToCode(
                                                        items.shipToCode().get(i).__typename(), items.shipToCode().get(i).customerCode(),
                                                        items.shipToCode().get(i).shipToCode(), items.shipToCode().get(i).shipToName()
                                                );

                                                listship.add(shipToCode);
                                            }

                                            // Arguments follow the generated constructor's
                                            // positional order, so a field change in either
                                            // RetailerList type must be mirrored here.
                                            GetRetailersDealerListQuery.RetailerList list = new GetRetailersDealerListQuery.RetailerList(items.__typename(),
                                                    items.fullName(), items.photoSnap(), items.sapCode(), items.clpId(), items.city(), items.userType(), listship
                                            );

                                            dealerList.add(list);

                                        }

                                        // The adapter is notified even when the result is empty.
                                        // textView_no_data is not touched on this path.
                                        adapter.notifyDataSetChanged();

                                    });

                                }


                            }
                        }

                    }

                    // A failed cache read leaves the list as it was, with no message shown.
                    @Override
                    public void onFailure(@Nonnull ApolloException e) {

                    }
                });
    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.imageView_search_back) {

            backPressed();


        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Each edit reruns the adapter's filter on the trimmed text. For example, " xyz " is
        // filtered as "xyz".
        adapter.getFilter().filter(editable.toString().trim());

    }
}
