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
import com.ralsazo.oua.adapters.DraftsOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.MarketingDispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmcMarketing;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Orders list tab for the marketing user. Acts as the click listener for the ongoing, dispatched
 * and favourites adapters and loads the draft orders one page at a time.
 */
public class MarketingOrderListTabsRmcFragment extends UtclBaseFragment implements OnGoingOrderAdapterNewRmcMarketing.ClickListener, MarketingDispatchedOrderAdapterNewRmc.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    private static final String TAGG;


    String sapCode = "";

    private View layout_progress;
    private TextView textView_no_data;

    // Pagination
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;

    private RecyclerView recOrderList;
    public MarketingUserContainerActivity activity;
    private GetDraftsOrdersByUserIdNewQuery.GetDraftsOrdersByUserIdNew getDraftsOrdersByUserId;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    private AWSAppSyncClient mAWSAppSyncClient;
    private GetDraftsOrdersByUserIdNewQuery getDraftsOrdersByUserIdQuery;
    private DraftsOrderAdapterNew draftsOrderAdapter;

    private AppSharedPreferences preferences;
    private String sortBy = "date";



    /*===============================================Drafts Orders===============================================*/


    public void loadDraftsOrders(boolean loadFirstPage, String searchFlag, int pageNumber, String sortBy) {
        // Negative page numbers are clamped to 0 so the request always asks for a valid page. Page
        // 0 also hides the list and is the only page that drives the loader overlay.
        if (pageNumber < 0) {
            pageNumber = 0;
        }

        MyLog.showLogE(TAGG, "loadDraftsOrders=" + ",loadFirstPage=" + loadFirstPage + ",serachFlag=" + searchFlag + ",pageNumber=" + pageNumber + ",sortBy=" + sortBy);
        showLoader();
        if (pageNumber == 0) {
            recOrderList.setVisibility(View.GONE);
        }

        // This bare query, built without arguments, is the cache key each response is written
        // under. It differs from the parameterised query that is actually sent.
        getDraftsOrdersByUserIdQuery = GetDraftsOrdersByUserIdNewQuery.builder().build();

        try {

            if (AppConstants.isConnectionAlive(activity)) {
                // Connected path. NETWORK_ONLY makes each page come from the server, so a stale
                // cached page is never shown while online.
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder().searchFlag(searchFlag).sortBy(sortBy).pageNo(String.valueOf(pageNumber)).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {

                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersByUserIdNew() != null) {
                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersByUserIdNew();
                                        GetDraftsOrdersByUserIdNewQuery.Data data = new GetDraftsOrdersByUserIdNewQuery.Data(getDraftsOrdersByUserId);

                                        // Writing with a null callback is fire-and-forget. Nothing
                                        // waits for the cache write, and a failed write is not
                                        // reported.
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, data).enqueue(null);

                                        if (getDraftsOrdersByUserId.orderVoList() != null) {
                                            // A fresh list per response keeps this page's items
                                            // apart from what the adapter already holds, so addAll
                                            // below appends only the new page.
                                            draftsOrderVOList = new ArrayList<GetDraftsOrdersByUserIdNewQuery.OrderVoList>();
                                            draftsOrderVOList.addAll(getDraftsOrdersByUserId.orderVoList());

                                            if (activity != null) {

                                                // Every view change happens on the UI thread because
                                                // the AppSync callback runs on a background thread.
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {
                                                        if (draftsOrderVOList.size() > 0) {

                                                            // The total page count is refreshed only on a
                                                            // first-page load. Later pages reuse the TOTAL_PAGES
                                                            // worked out then.
                                                            getToTalPagesOfOnDraftOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            // A first page replaces the adapter contents instead
                                                            // of appending, so reloading with loadFirstPage =
                                                            // true resets the list.
                                                            draftsOrderAdapter.setDataSets(draftsOrderVOList);
                                                            // A footer is added only while more pages remain.
                                                            // With TOTAL_PAGES = 3, pages 0 and 1 get a footer
                                                            // and page 2 sets isLastPage. TOTAL_PAGES = 0 also
                                                            // marks the last page, so paging stops.
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (draftsOrderAdapter != null) {
                                                                    draftsOrderAdapter.addLoadingFooter();
                                                                }

                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                            hideLoader();
                                                        } else {
                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    } else {
                                                        // On later pages the old footer is removed before
                                                        // the new items are appended. Otherwise the spinner
                                                        // row would sit in the middle of the list.
                                                        if (draftsOrderAdapter != null) {
                                                            draftsOrderAdapter.removeLoadingFooter();
                                                        }
                                                        // Clearing isLoading lets the scroll listener ask
                                                        // for the next page. It is cleared only on this
                                                        // successful path, so a failed or empty page leaves
                                                        // it set.
                                                        isLoading = false;
                                                        // An empty later page appends nothing but still goes
                                                        // through the footer/last-page check.
                                                        if (draftsOrderAdapter != null && draftsOrderVOList.size() > 0) {
                                                            draftsOrderAdapter.addAll(draftsOrderVOList);
                                                        }

                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (draftsOrderAdapter != null) {
                                                                draftsOrderAdapter.addLoadingFooter();
                                                            }

                                                        } else {
                                                            isLastPage = true;
                                                        }
                                                    }
                                                    if (draftsOrderVOList != null) {
                                                        // After each load the field is pointed at the
                                                        // adapter's full data set, so it holds every item
                                                        // loaded so far, not just the last page.
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });
                                            } else {
                                                // This branch runs when activity is null, yet it
                                                // still calls hideLoader and activity.runOnUiThread.
                                                // The try/catch only logs what is thrown.
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (loadFirstPage) {
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }
                                        } else {
                                            // The response has no order list. The "no data" text
                                            // is shown only when this was a first-page load, and
                                            // the current list is left as is for later pages.
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (loadFirstPage) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                });
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    } else {
                                        // The response data has no drafts result. The handling
                                        // matches the case with no order list.
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (loadFirstPage) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    // The response carried no data at all. The handling matches
                                    // the case above.
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (loadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull final ApolloException e) {
                                // On a network failure isLoading stays true and no footer is
                                // removed. The no-data message appears only for a first-page load.
                                hideLoader();
                                e.printStackTrace();
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });

            } else {

                // Offline path. CACHE_ONLY serves only what an earlier successful response stored,
                // and nothing at all if nothing matching was cached. The handling below mirrors
                // the network path.
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder().sortBy(sortBy).searchFlag(searchFlag).pageNo(String.valueOf(pageNumber)).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {

                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersByUserIdNew() != null) {
                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersByUserIdNew();
                                        GetDraftsOrdersByUserIdNewQuery.Data data = new GetDraftsOrdersByUserIdNewQuery.Data(getDraftsOrdersByUserId);

                                        // Writes what was just read back under the same bare key.
                                        // This keeps the offline path identical to the online one.
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, data).enqueue(null);

                                        if (getDraftsOrdersByUserId.orderVoList() != null) {
                                            draftsOrderVOList = new ArrayList<GetDraftsOrdersByUserIdNewQuery.OrderVoList>();
                                            draftsOrderVOList.addAll(getDraftsOrdersByUserId.orderVoList());

                                            if (activity != null) {

                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {
                                                        if (draftsOrderVOList.size() > 0) {

                                                            // As on the network path, the cached first page
                                                            // decides how many pages are expected.
                                                            getToTalPagesOfOnDraftOrder();

                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);

                                                            draftsOrderAdapter.setDataSets(draftsOrderVOList);
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (draftsOrderAdapter != null) {
                                                                    draftsOrderAdapter.addLoadingFooter();
                                                                }

                                                            } else {
                                                                isLastPage = true;
                                                            }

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

                                                        // Cleared here for the same reason as on the network
                                                        // path, so offline scrolling can keep asking for
                                                        // cached pages.
                                                        isLoading = false;

                                                        if (draftsOrderAdapter != null && draftsOrderVOList.size() > 0) {
                                                            draftsOrderAdapter.addAll(draftsOrderVOList);
                                                        }

                                                        // The page limit comes from the count taken when the
                                                        // first page loaded, so cached paging ends at the
                                                        // same point as online paging.
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (draftsOrderAdapter != null) {
                                                                draftsOrderAdapter.addLoadingFooter();
                                                            }

                                                        } else {
                                                            isLastPage = true;
                                                        }
                                                    }
                                                    // Points the field at the adapter's full data set
                                                    // after each offline load.
                                                    if (draftsOrderVOList != null) {
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (loadFirstPage) {
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (loadFirstPage) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                });
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (loadFirstPage) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (loadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull final ApolloException e) {
                                hideLoader();
                                // An offline cache miss lands here or in the empty branches above.
                                // For a first page either way, the user sees the no-data text.
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                                e.printStackTrace();
                            }

                        });

            }

        } catch (Exception e) {
            // Any exception thrown while building or sending the query ends up here and is only
            // logged. If showLoader already ran, the loader is left showing.
            MyLog.showLogE("error", e.getMessage());

        }
    }



    /**
     * The loader overlay belongs to the first page only. Later pages show the adapter's footer
     * instead, so this does nothing unless currentPage is 0.
     */
    public void hideLoader() {
        if (currentPage != 0)
            return;
        try {
            // Posted to the UI thread because it is called from AppSync callbacks. A detached
            // fragment with a null activity throws here, and the catch logs it.
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Matches hideLoader: the overlay appears only while currentPage is 0. Unlike hideLoader it
     * has no try/catch, so a null activity throws back to the caller.
     */
    private void showLoader() {
        if (currentPage != 0)
            return;
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }


}
