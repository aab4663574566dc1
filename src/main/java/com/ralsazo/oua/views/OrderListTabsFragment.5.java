package com.ralsazo.oua.views;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNew;
import com.ralsazo.oua.adapters.DraftsOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNew;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OrderListTabsFragment extends UtclBaseFragment implements OnGoingOrderAdapterNew.ClickListener,
        DispatchedOrderAdapterNew.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    private static final String TAGG;
    //Query
    private GetDraftsOrdersByUserIdNewQuery getDraftsOrdersByUserIdQuery;

    public ContainerActivity activity;
    private AppSharedPreferences preferences;

    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    private DraftsOrderAdapterNew draftsOrderAdapter;
    private RecyclerView recOrderList;
    private AWSAppSyncClient mAWSAppSyncClient;
    private GetDraftsOrdersByUserIdNewQuery.GetDraftsOrdersByUserIdNew getDraftsOrdersByUserId;
    private View layout_progress;
    private TextView textView_no_data;

    private String sortBy = "date";
    /**
     * Set false when a later page has arrived; it is never set true within this file.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Filled in by getToTalPagesOfOnDraftOrder on each non-empty first page; 0 means no further
     * page.
     */
    private int TOTAL_PAGES = 0;
    /**
     * Both loader methods and the footer check read this; at 0 the full-screen loader is used.
     */
    private int currentPage = 0;


    /**
     * Loads one page of draft orders. loadFirstPage replaces the adapter's contents and toggles
     * the empty-state view; otherwise the page is appended below the loaded rows. pageNumber is
     * sent as a string and negative values become 0.
     */
    public void loadDraftsOrders(final boolean loadFirstPage, final String serachFlag, int pageNumber, final String sortBy) {
        if (pageNumber < 0)
            pageNumber = 0;
        // Logs every request's paging and filter arguments, after a negative page number has been
        // clamped to 0.
        MyLog.showLogE(TAGG, "loadDraftsOrders=," +
                "loadFirstPage=" + loadFirstPage + "," +
                "serachFlag=" + serachFlag + "," +
                "pageNumber=" + pageNumber + "," +
                "sortBy=" + sortBy);
        showLoader();
        // Page 0 starts a fresh list, so the old rows are hidden until the new result decides
        // between the list and the empty-state view.
        if (pageNumber == 0) { // Hide the previously loaded list while the first page loads
            recOrderList.setVisibility(View.GONE);
        }
        // This parameterless query is only the cache key for the writes in the callbacks; the
        // actual requests below build their own query with the paging and filter arguments.
        getDraftsOrdersByUserIdQuery = GetDraftsOrdersByUserIdNewQuery.builder().build();
        try {
            // With a live connection the query goes to the network only; otherwise it is answered
            // from the local AppSync cache only, and a cache miss ends in an empty or failed
            // response.
            if (AppConstants.isConnectionAlive(activity)) {
                //Load from network
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder()
                        .searchFlag(serachFlag)
                        .sortBy(sortBy)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {
                                // Each missing level of the response (data, result, list) falls
                                // back to hiding the loader and, on the first page only, showing
                                // the empty-state view.
                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersByUserIdNew() != null) {
                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersByUserIdNew();

                                        GetDraftsOrdersByUserIdNewQuery.Data dat = new GetDraftsOrdersByUserIdNewQuery.Data(getDraftsOrdersByUserId);
                                        // The cache write uses the query built on line 62, which
                                        // has no search flag, sort, page or SAP code, so every
                                        // page fetched is stored under that one parameterless
                                        // query rather than under the query just sent.
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, dat).enqueue(null);

                                        if (getDraftsOrdersByUserId.orderVoList() != null) {

                                            draftsOrderVOList = new ArrayList<>();
                                            draftsOrderVOList.addAll(getDraftsOrdersByUserId.orderVoList());
                                            if (activity != null) {


                                                activity.runOnUiThread(() -> {

                                                    if (loadFirstPage) {
                                                        if (draftsOrderVOList.size() > 0) {

                                                            // TOTAL_PAGES must be set before the footer check
                                                            // below, otherwise the check still sees the count
                                                            // from the previous load.
                                                            getToTalPagesOfOnDraftOrder();

                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            draftsOrderAdapter.setDataSets(draftsOrderVOList);

                                                            // The footer is added only while a later page
                                                            // exists: with TOTAL_PAGES = 3, pages 0 and 1 get a
                                                            // footer and page 2 sets isLastPage. TOTAL_PAGES of
                                                            // 0 also counts as the last page.
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (draftsOrderAdapter != null) draftsOrderAdapter.addLoadingFooter();
                                                            } else isLastPage = true;

                                                            hideLoader();
                                                        } else {
                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    } else {
                                                        // On a later page the loading footer from the
                                                        // previous page is removed first, so the new rows
                                                        // are appended after the real items and not after
                                                        // the footer.
                                                        if (draftsOrderAdapter != null) {
                                                            draftsOrderAdapter.removeLoadingFooter();
                                                        }
                                                        // Clearing isLoading lets the next page be
                                                        // requested; on the first-page path and on every
                                                        // failure path it is left as it was.
                                                        isLoading = false;

                                                        if (draftsOrderAdapter != null && draftsOrderVOList.size() > 0) {
                                                            draftsOrderAdapter.addAll(draftsOrderVOList);
                                                        }

                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (draftsOrderAdapter != null) draftsOrderAdapter.addLoadingFooter();
                                                        } else isLastPage = true;
                                                    }

                                                    // After the UI update this field is repointed at the
                                                    // adapter's whole data set, so from here on it holds
                                                    // every loaded row, not just the latest page.
                                                    if (draftsOrderVOList != null) {
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });

                                            } else {
                                                hideLoader();
                                                // Here activity is already null, so this call throws
                                                // and the catch only logs it; the empty-state view
                                                // is not shown on this path.
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (loadFirstPage)
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                    });
                                                } catch (Exception ex) {
                                                    MyLog.showLogE("error", ex.getMessage());
                                                }
                                            }

                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage)
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                });
                                            } catch (Exception ex) {
                                                MyLog.showLogE("error", ex.getMessage());
                                            }
                                        }

                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage)
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                            });
                                        } catch (Exception ex) {
                                            MyLog.showLogE("error", ex.getMessage());
                                        }
                                    }

                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage)
                                                textView_no_data.setVisibility(View.VISIBLE);
                                        });
                                    } catch (Exception ex) {
                                        MyLog.showLogE("error", ex.getMessage());
                                    }
                                }

                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                hideLoader();
                                e.printStackTrace();

                                // Failure touches views only for the first page; a failed later
                                // page leaves the loading footer in place and isLoading unchanged.
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage)
                                        textView_no_data.setVisibility(View.VISIBLE);
                                });
                            }
                        });
            } else {
                //Load from cache
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder()
                        .sortBy(sortBy)
                        .searchFlag(serachFlag)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersByUserIdNew() != null) {
                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersByUserIdNew();

                                        GetDraftsOrdersByUserIdNewQuery.Data dat = new GetDraftsOrdersByUserIdNewQuery.Data(getDraftsOrdersByUserId);
                                        // As on the network path, whatever was read from the cache
                                        // is written back under the parameterless query from line
                                        // 62.
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, dat).enqueue(null);

                                        if (getDraftsOrdersByUserId.orderVoList() != null) {

                                            draftsOrderVOList = new ArrayList<>();
                                            draftsOrderVOList.addAll(getDraftsOrdersByUserId.orderVoList());
                                            if (activity != null) {

                                                activity.runOnUiThread(() -> {

                                                    if (loadFirstPage) {
                                                        if (draftsOrderVOList.size() > 0) {

                                                            // The cache path repeats the network path's
                                                            // handling, so a change to either must be made in
                                                            // both.
                                                            getToTalPagesOfOnDraftOrder();

                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            draftsOrderAdapter.setDataSets(draftsOrderVOList);

                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (draftsOrderAdapter != null) draftsOrderAdapter.addLoadingFooter();
                                                            }else isLastPage = true;

                                                            hideLoader();
                                                        } else {
                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    } else {
                                                        if (draftsOrderAdapter != null) {
                                                            draftsOrderAdapter.removeLoadingFooter();
                                                        }
                                                        isLoading = false;

                                                        if (draftsOrderAdapter != null && draftsOrderVOList.size() > 0) {
                                                            draftsOrderAdapter.addAll(draftsOrderVOList);
                                                        }

                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (draftsOrderAdapter != null) draftsOrderAdapter.addLoadingFooter();
                                                        }
                                                        else isLastPage = true;
                                                    }

                                                    if (draftsOrderVOList != null) {
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });

                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (loadFirstPage)
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                    });
                                                } catch (Exception ex) {
                                                    MyLog.showLogE("error", ex.getMessage());
                                                }
                                            }

                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage)
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                });
                                            } catch (Exception ex) {
                                                MyLog.showLogE("error", ex.getMessage());
                                            }
                                        }

                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage)
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                            });
                                        } catch (Exception ex) {
                                            MyLog.showLogE("error", ex.getMessage());
                                        }
                                    }

                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage)
                                                textView_no_data.setVisibility(View.VISIBLE);
                                        });
                                    } catch (Exception ex) {
                                        MyLog.showLogE("error", ex.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                hideLoader();

                                // Unlike the network failure path, the stack trace is printed
                                // after the UI update is posted.
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage)
                                        textView_no_data.setVisibility(View.VISIBLE);
                                });
                                e.printStackTrace();
                            }
                        });
            }

        } catch (Exception ex) {
            // Catches exceptions thrown while building or enqueueing the request, such as a null
            // activity or client; callback errors arrive on other threads and are not caught here.
            MyLog.showLogE("error", ex.getMessage());
        }
    }


    /**
     * The full-screen loader belongs only to page 0; later pages use the adapter's footer, so this
     * returns without change whenever currentPage is not 0.
     */
    public void hideLoader() {
        if (currentPage != 0) return;
        try {
            // Callbacks run off the main thread, so the view change is posted to the UI thread; a
            // null activity is caught and logged.
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Same page-0 rule as hideLoader, but with no try block, so a null activity throws into the
     * caller's catch.
     */
    private void showLoader() {
        if (currentPage != 0) return;
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }

}
