/*
 * Lets the user search and pick from a list of retailers. prepareControls reads the ship-to code
 * and a JSON list of already selected retailers from the launching intent, wires the back button
 * and search box, and binds the shared retailerLists to the adapter. It then loads retailers from
 * the network when a connection is alive, or from the local AppSync cache otherwise. Both load
 * paths refill retailerLists in place on the UI thread. After a successful online load, the
 * offline retailer query runs so its result is written to the cache for later offline visits.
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

import com.amazonaws.amplify.generated.graphql.GetRetailerListQuery;
import com.amazonaws.amplify.generated.graphql.GetRetailersOfflineQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.SearchRetailerAdapter;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Retailer Search screen
 */
public class SearchActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    private ImageView imageView_search_back;
    private EditText editText_search;
    private RecyclerView recyclerView_search_retailer;
    /**
     * Backing list shared with the adapter. Every load clears and refills this same instance
     * instead of replacing it, so the adapter keeps reading the current rows.
     */
    private List<GetRetailerListQuery.RetailerList> retailerLists;
    private SearchRetailerAdapter adapter;

    /**
     * Built with no variables and used only as the store key when the network result is written
     * back into the AppSync cache.
     */
    private GetRetailerListQuery getRetailerListQuery;
    private GetRetailerListQuery.GetRetailerList getRetailerList;

    private AWSAppSyncClient mAWSAppSyncClient;

    private AppSharedPreferences preferences;

    /**
     * Built with no variables and used only as the store key when the offline list is written into
     * the cache.
     */
    private GetRetailersOfflineQuery getRetailersOfflineQuery;
    private GetRetailersOfflineQuery.GetRetailersOffline getRetailersOffline;
    /**
     * Deduplicated copy of the cached offline list, set only by getLocalRetailers and then read on
     * the UI thread.
     */
    private List<GetRetailersOfflineQuery.RetailerList> retailerListsOffline;

    /**
     * Ship-to code from the launching intent. It stays null when the extra is absent and is passed
     * to the retailer query either way.
     */
    private String shipToCode = null;

    /**
     * Retailers already chosen before this screen opened, handed to the adapter. It stays an empty
     * list unless the intent carries a retailerList JSON extra.
     */
    private List<Retailer> selectedretailerList = new ArrayList<>();

    private TextView textView_no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        prepareControls();

    }

    /**
     * Order matters here. selectedretailerList is read from the intent and retailerLists is
     * created before the adapter is built, because the adapter is given these references. The
     * client must also exist before either load method runs.
     */
    private void prepareControls() {

        preferences = new AppSharedPreferences(SearchActivity.this);

        retailerLists = new ArrayList<>();

        Intent intent = getIntent();

        if (intent != null) {

            shipToCode = intent.getStringExtra("shipToCode");

            if (intent.hasExtra("retailerList")) {

                String retailerlist = intent.getStringExtra("retailerList");

                if (retailerlist != null) {
                    Gson gson = new Gson();

                    // The anonymous TypeToken subclass keeps the generic List<Retailer> type at
                    // runtime, so Gson builds Retailer objects rather than plain maps.
                    Type type = new TypeToken<List<Retailer>>() {
                    }.getType();

                    selectedretailerList = gson.fromJson(retailerlist, type);

                }
            }
        }

        textView_no_data = findViewById(R.id.textView_no_data);

        imageView_search_back = findViewById(R.id.imageView_search_back);
        imageView_search_back.setOnClickListener(this);

        editText_search = findViewById(R.id.editText_search);
        editText_search.addTextChangedListener(this);

        recyclerView_search_retailer = findViewById(R.id.recyclerView_search_retailer);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView_search_retailer.setLayoutManager(mLayoutManager);
        recyclerView_search_retailer.setItemAnimator(new DefaultItemAnimator());

        adapter = new SearchRetailerAdapter(SearchActivity.this, retailerLists, selectedretailerList);
        recyclerView_search_retailer.setAdapter(adapter);


        // The client comes from ClientFactory, and the null check keeps any client already set on
        // this instance.
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(SearchActivity.this);

        // Chooses the source. When online, a network-backed query also fills the cache; when
        // offline, a cache-only query reads what an earlier online visit stored.
        if (AppConstants.isConnectionAlive(SearchActivity.this))
            getRetailerList();
        else
            getLocalRetailers();


    }

    /**
     * Queries retailers for the ship-to code and the SAP code stored in preferences, showing the
     * loader until a result or failure arrives. With CACHE_AND_NETWORK the callback can be
     * delivered more than once, first from the cache and then from the network, which is why the
     * list is cleared before each refill. Only a non-null retailer list fills the screen; each
     * other case shows the no-data view and dismisses the loader.
     */
    private void getRetailerList() {

        AppConstants.showLoader(SearchActivity.this);
        getRetailerListQuery = GetRetailerListQuery.builder().build();

        mAWSAppSyncClient.query(GetRetailerListQuery.builder()
                .shipToCode(shipToCode)
                .sapCode(preferences.getSapCode())
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetRetailerListQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRetailerListQuery.Data> response) {

                        // Three nested null checks cover data, wrapper and list. A failure at any
                        // level falls to the same no-data handling.
                        if (response.data() != null) {

                            if (response.data().getRetailerList() != null) {

                                getRetailerList = response.data().getRetailerList();

                                if (getRetailerList.retailerList() != null) {

                                    // Rewraps the received wrapper in a fresh Data so it can be
                                    // written to the local store under getRetailerListQuery. The
                                    // write is enqueued with a null callback, so its outcome is
                                    // not observed.
                                    GetRetailerListQuery.Data data = new GetRetailerListQuery.Data(getRetailerList);

                                    mAWSAppSyncClient.getStore().write(getRetailerListQuery, data).enqueue(null);

                                    // The shared list is refilled on the UI thread, where the
                                    // adapter reads it. Changes only reach the screen when
                                    // notifyDataSetChanged runs below.
                                    final List<GetRetailerListQuery.RetailerList> fetched = getRetailerList.retailerList();
                                    runOnUiThread(() -> {

                                        retailerLists.clear();
                                        retailerLists.addAll(fetched);

                                        // For example, 3 results notify the adapter and show the
                                        // list, while 0 results hide the list and show
                                        // textView_no_data instead.
                                        if (retailerLists.size() > 0) {
                                            adapter.notifyDataSetChanged();
                                            textView_no_data.setVisibility(View.GONE);
                                            recyclerView_search_retailer.setVisibility(View.VISIBLE);
                                        } else {
                                            recyclerView_search_retailer.setVisibility(View.GONE);
                                            textView_no_data.setVisibility(View.VISIBLE);
                                        }
                                        // The offline query is chained only after a successful
                                        // online load, so the cache used by getLocalRetailers is
                                        // refreshed while the connection is up.
                                        getOfflineRetailers();
                                        AppConstants.dismissLoader(SearchActivity.this);
                                    });

                                } else {
                                    runOnUiThread(() -> {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                        recyclerView_search_retailer.setVisibility(View.GONE);
                                    });
                                    AppConstants.dismissLoader(SearchActivity.this);
                                }

                            } else {
                                runOnUiThread(() -> {
                                    textView_no_data.setVisibility(View.VISIBLE);
                                    recyclerView_search_retailer.setVisibility(View.GONE);
                                });
                                AppConstants.dismissLoader(SearchActivity.this);
                            }

                        } else {


                            runOnUiThread(() -> {
                                textView_no_data.setVisibility(View.VISIBLE);
                                recyclerView_search_retailer.setVisibility(View.GONE);
                            });
                            AppConstants.dismissLoader(SearchActivity.this);
                        }

                    }

                    // A failed query shows the no-data view, logs the exception message with an
                    // empty tag and ends the loader.
                    @Override
                    public void onFailure(@Nonnull ApolloException e) {


                        runOnUiThread(() -> {
                            textView_no_data.setVisibility(View.VISIBLE);
                            recyclerView_search_retailer.setVisibility(View.GONE);

                            MyLog.showLogE("", e.getMessage());
                        });
                        AppConstants.dismissLoader(SearchActivity.this);
                    }
                });
    }

    /**
     * Fetches the offline retailer list for the stored SAP code only to write it into the local
     * store. Nothing on screen changes here, and a failure is only printed.
     */
    private void getOfflineRetailers() {

        getRetailersOfflineQuery = GetRetailersOfflineQuery.builder().build();

        mAWSAppSyncClient.query(GetRetailersOfflineQuery.builder()
                .sapCode(preferences.getSapCode())
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetRetailersOfflineQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRetailersOfflineQuery.Data> response) {

                        if (response.data() != null) {

                            if (response.data().getRetailersOffline() != null) {

                                getRetailersOffline = response.data().getRetailersOffline();

                                if (getRetailersOffline.retailerList() != null) {

                                    GetRetailersOfflineQuery.Data data = new GetRetailersOfflineQuery.Data(getRetailersOffline);

                                    mAWSAppSyncClient.getStore().write(getRetailersOfflineQuery, data).enqueue(null);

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
     * Reads the offline retailer list from the cache only, for example a list written by
     * getOfflineRetailers during an earlier online visit. Each entry is copied into the online
     * RetailerList type so the same list and adapter can show it. No loader is shown on this path.
     * A missing cache entry or a failed read leaves the screen unchanged.
     */
    private void getLocalRetailers() {

        mAWSAppSyncClient.query(GetRetailersOfflineQuery.builder()
                .sapCode(preferences.getSapCode())
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                .enqueue(new GraphQLCall.Callback<GetRetailersOfflineQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRetailersOfflineQuery.Data> response) {

                        if (response.data() != null) {

                            if (response.data().getRetailersOffline() != null) {

                                getRetailersOffline = response.data().getRetailersOffline();

                                if (getRetailersOffline.retailerList() != null) {

                                    // Drop duplicate entries from the cached list
                                    List<GetRetailersOfflineQuery.RetailerList> noDuplicates = new ArrayList<>(new HashSet<>(getRetailersOffline.retailerList()));
                                    // The HashSet compares entries by equals and hashCode and does
                                    // not keep the cached order. For example, cached entries A, B,
                                    // A become two rows whose order may differ between visits.
                                    retailerListsOffline = noDuplicates;

                                    runOnUiThread(() -> {

                                        retailerLists.clear();
                                        for (GetRetailersOfflineQuery.RetailerList items : retailerListsOffline) {

                                            // Arguments follow the generated constructor's
                                            // positional order, so any change to either
                                            // RetailerList type's fields must be mirrored here.
                                            GetRetailerListQuery.RetailerList list = new GetRetailerListQuery.RetailerList(items.__typename(),
                                                    items.responseMessage(), items.fullName(), items.photoSnap(), items.sapCode(),
                                                    items.clpId(), items.city()
                                            );
                                            retailerLists.add(list);

                                        }


                                        if (retailerLists.size() > 0) {
                                            recyclerView_search_retailer.setVisibility(View.VISIBLE);
                                            textView_no_data.setVisibility(View.GONE);
                                        } else {
                                            recyclerView_search_retailer.setVisibility(View.GONE);
                                            textView_no_data.setVisibility(View.VISIBLE);
                                        }

                                        // The adapter is notified for both empty and non-empty
                                        // results on this path, so old rows are removed before the
                                        // new count is shown.
                                        adapter.notifyDataSetChanged();

                                    });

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

    @Override
    public void onBackPressed() {

        backPress();

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.imageView_search_back) {

            backPress();


        }

    }

    /**
     * Both back paths return RESULT_OK with empty retailer_name and retailer_code extras, so the
     * caller still receives a result when nothing is picked here.
     */
    private void backPress() {

        Intent intent = new Intent();
        intent.putExtra("retailer_name", "");
        intent.putExtra("retailer_code", "");
        setResult(RESULT_OK, intent);
        finish();

    }


    /**
     * Required by TextWatcher. Filtering happens only in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Each edit reruns the adapter's filter on the trimmed text. For example, "  abc " is
        // filtered as "abc".
        adapter.getFilter().filter(editable.toString().trim());

    }

}
