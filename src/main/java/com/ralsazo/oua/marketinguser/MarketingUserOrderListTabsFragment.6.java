package com.ralsazo.oua.marketinguser;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.marketingadapter.MarketingUserDispatchedOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserFavouritesOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserOnGoingOrderAdapterNew;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import retrofit2.Callback;

public class MarketingUserOrderListTabsFragment extends UtclBaseFragment implements
         MarketingUserOnGoingOrderAdapterNew.ClickListener, MarketingUserDispatchedOrderAdapterNew.DispatchedListener, MarketingUserFavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    private static final String TAGG;
    public MarketingUserContainerActivity activity;
    private AWSAppSyncClient mAWSAppSyncClient;
    private TextView textView_no_data;
    private AppSharedPreferences preferences;
    private GetFavouritesOrdersByUserIdNewQuery getFavouritesOrdersByUserIdQuery;
    private GetFavouritesOrdersByUserIdNewQuery.GetFavouritesOrdersByUserIdNew getFavouritesOrdersByUserId;
    private RecyclerView recOrderList;

    private MarketingUserFavouritesOrderAdapterNew favouritesOrderAdapter;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    private String sortBy = "date";
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;

    /**
     * Loads one page of the user's favourite orders for the current sapCode. A negative pageNumber
     * is clamped to 0. A live connection fetches from the network and caches the result; with no
     * connection the same query is served from the AppSync cache. loadFirstPage replaces the list
     * and decides the empty state, while false appends to the existing adapter rows.
     */
    public void loadFavouritesOrders(boolean loadFirstPage, String serachFlag, int pageNumber, String sortBy) {
        if (pageNumber < 0)
            pageNumber = 0;
        showLoader();
        MyLog.showLogE(TAGG, "loadFavouritesOrders=," + "loadFirstPage=" + loadFirstPage + ""
                + ",serachFlag=" + serachFlag + ",pageNumber=" + pageNumber + ",sortBy=" + sortBy);
        // Page 0 hides the list until the response arrives, so stale rows are not shown while the
        // replacement loads.
        if (pageNumber == 0) {
            recOrderList.setVisibility(View.GONE);
        }
        // Built with no arguments, so the store writes below always go under this empty-variable
        // query key, not under the paged, per-user key that the offline CACHE_ONLY fetch reads.
        // Each page written replaces the one before under that single key.
        getFavouritesOrdersByUserIdQuery = GetFavouritesOrdersByUserIdNewQuery.builder().build();
        try {

            if (AppConstants.isConnectionAlive(activity)) {
                // NETWORK_ONLY skips the local cache on the way in; the cache is filled afterwards
                // by the store write below.
                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder().searchFlag(serachFlag).sortBy(sortBy).
                        pageNo(String.valueOf(pageNumber)).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetFavouritesOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetFavouritesOrdersByUserIdNewQuery.Data> response) {

                                // A null body, a null root field and a null order list all end the
                                // same way: the loader is hidden, and the "no data" text is shown
                                // only on a first-page load. On later pages nothing visible
                                // changes.
                                if (response.data() != null) {
                                    if (response.data().getFavouritesOrdersByUserIdNew() != null) {
                                        getFavouritesOrdersByUserId = response.data().getFavouritesOrdersByUserIdNew();
                                        GetFavouritesOrdersByUserIdNewQuery.Data data = new GetFavouritesOrdersByUserIdNewQuery.Data(getFavouritesOrdersByUserId);
                                        // Each network page is written back to the local store so
                                        // the offline branch has data to read. The write is
                                        // fire-and-forget with a null callback, so a failed write
                                        // is never reported.
                                        mAWSAppSyncClient.getStore().write(getFavouritesOrdersByUserIdQuery, data).enqueue(null);
                                        if (getFavouritesOrdersByUserId.orderVoList() != null) {
                                            favouritesOrderVOList = new ArrayList<>();
                                            favouritesOrderVOList.addAll(getFavouritesOrdersByUserId.orderVoList());
                                            // AppSync callbacks arrive off the main thread, so
                                            // every view and adapter change is posted through
                                            // runOnUiThread. When activity is null, the result is
                                            // dropped and the loader stays visible on this path.
                                            if (activity != null)
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {
                                                        // An empty first page shows the "no data" view
                                                        // instead of the list, and no total-page calculation
                                                        // is done.
                                                        if (favouritesOrderVOList.size() > 0) {
                                                            getToTalPagesOfOnFavouriteOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            favouritesOrderAdapter.setDataSets(favouritesOrderVOList);
                                                            // TOTAL_PAGES comes from
                                                            // getToTalPagesOfOnFavouriteOrder just above, and
                                                            // currentPage is not changed in this method. Zero or
                                                            // negative totals mean the count is unknown, and
                                                            // that is also treated as the last page. With
                                                            // TOTAL_PAGES = 3, only currentPage 0 or 1 adds a
                                                            // loading footer; at 2 the list is marked finished.
                                                            if (TOTAL_PAGES <= 0 || currentPage >= TOTAL_PAGES - 1) {
                                                                isLastPage = true;
                                                            } else {
                                                                if (favouritesOrderAdapter != null)
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                            }
                                                            hideLoader();
                                                        } else {
                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    } else {
                                                        // Later pages first drop the footer added by the
                                                        // previous page, then append. Skipping the removal
                                                        // would leave a spinner row in the middle of the
                                                        // list.
                                                        if (favouritesOrderAdapter != null)
                                                            favouritesOrderAdapter.removeLoadingFooter();
                                                        // Cleared only on this path. A later page that ends
                                                        // in the else branches or onFailure leaves isLoading
                                                        // set, so whatever checks it keeps treating a load
                                                        // as in flight.
                                                        isLoading = false;
                                                        if (favouritesOrderAdapter != null && favouritesOrderVOList.size() > 0)
                                                            favouritesOrderAdapter.addAll(favouritesOrderVOList);
                                                        // TOTAL_PAGES is not recomputed on later pages, so
                                                        // the limit set by the first page still applies.
                                                        if (TOTAL_PAGES <= 0 || currentPage >= TOTAL_PAGES - 1) {
                                                            isLastPage = true;
                                                        } else {
                                                            if (favouritesOrderAdapter != null)
                                                                favouritesOrderAdapter.addLoadingFooter();
                                                        }
                                                    }
                                                    // The field is replaced by the adapter's full data
                                                    // set, so afterwards it holds every loaded row, not
                                                    // just this page. Only favouritesOrderAdapter is
                                                    // dereferenced here without a null check.
                                                    if (favouritesOrderVOList != null)
                                                        favouritesOrderVOList = favouritesOrderAdapter.getDataSet();

                                                });
                                        } else {
                                            hideLoader();
                                            // The try only covers posting to the UI thread.
                                            // Exceptions thrown later inside the posted lambda are
                                            // not caught by it.
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }

                                                });
                                            } catch (Exception exception) {
                                                MyLog.showLogE("error", exception.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }

                                            });
                                        } catch (Exception exception) {
                                            MyLog.showLogE("error", exception.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }

                                        });
                                    } catch (Exception exception) {
                                        MyLog.showLogE("error", exception.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                hideLoader();
                                MyLog.showLogE("error", e.getMessage());
                                // Unlike the success paths, this has no null check on activity and
                                // no try, so a detached activity causes an exception on the
                                // callback thread.
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }

                                });
                            }
                        });

            } else {
                // Offline: serve the favourites from the local cache
                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder().sortBy(sortBy).searchFlag(serachFlag).
                        pageNo(String.valueOf(pageNumber)).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetFavouritesOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetFavouritesOrdersByUserIdNewQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getFavouritesOrdersByUserIdNew() != null) {
                                        getFavouritesOrdersByUserId = response.data().getFavouritesOrdersByUserIdNew();
                                        GetFavouritesOrdersByUserIdNewQuery.Data data = new GetFavouritesOrdersByUserIdNewQuery.Data(getFavouritesOrdersByUserId);
                                        // Writing the cache result back stores the same data under
                                        // the same unparameterised key.
                                        mAWSAppSyncClient.getStore().write(getFavouritesOrdersByUserIdQuery, data).enqueue(null);

                                        if (getFavouritesOrdersByUserId.orderVoList() != null) {
                                            favouritesOrderVOList = new ArrayList<>();
                                            favouritesOrderVOList.addAll(getFavouritesOrdersByUserId.orderVoList());
                                            if (activity != null)
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {
                                                        if (favouritesOrderVOList.size() > 0) {
                                                            getToTalPagesOfOnFavouriteOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            favouritesOrderAdapter.setDataSets(favouritesOrderVOList);
                                                            if (TOTAL_PAGES <= 0 || currentPage >= TOTAL_PAGES - 1) {
                                                                isLastPage = true;
                                                            } else {
                                                                if (favouritesOrderAdapter != null)
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                            }
                                                            hideLoader();
                                                        } else {
                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    } else {
                                                        if (favouritesOrderAdapter != null)
                                                            favouritesOrderAdapter.removeLoadingFooter();
                                                        isLoading = false;
                                                        if (favouritesOrderAdapter != null && favouritesOrderVOList.size() > 0)
                                                            favouritesOrderAdapter.addAll(favouritesOrderVOList);
                                                        if (TOTAL_PAGES <= 0 || currentPage >= TOTAL_PAGES - 1) {
                                                            isLastPage = true;
                                                        } else {
                                                            if (favouritesOrderAdapter != null)
                                                                favouritesOrderAdapter.addLoadingFooter();
                                                        }
                                                    }
                                                    if (favouritesOrderVOList != null)
                                                        favouritesOrderVOList = favouritesOrderAdapter.getDataSet();

                                                });
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }

                                                });
                                            } catch (Exception exception) {
                                                MyLog.showLogE("error", exception.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }

                                            });
                                        } catch (Exception exception) {
                                            MyLog.showLogE("error", exception.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }

                                        });
                                    } catch (Exception exception) {
                                        MyLog.showLogE("error", exception.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                hideLoader();
                                MyLog.showLogE("error", e.getMessage());
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }

                                });
                            }
                        });

            }
        } catch (Exception exception) {
            MyLog.showLogE("error", exception.getMessage());
        }
    }

}
