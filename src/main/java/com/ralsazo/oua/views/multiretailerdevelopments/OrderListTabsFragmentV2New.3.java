package com.ralsazo.oua.views.multiretailerdevelopments;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersBySapcodeNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavoriteOrdersBySapcodeNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingDealerOrdersBySapcodeQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.adapters.multiretailerdevelopments.FavouritesOrderAdapterV2;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.adapters.v2OngoingMultiretailerAdapter;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OrderListTabsFragmentV2New extends UtclBaseFragment implements
        v2OngoingMultiretailerAdapter.ClickListener, FavouritesOrderAdapterV2.FavouritesOrderListener, View.OnClickListener, v2DispatchedMultiretailerListAdapter.DispatchedListener {
    public AppCompatActivity activity;
    private static final String TAGG = OrderListTabsFragmentV2New.class.getSimpleName();
    private AWSAppSyncClient mAWSAppSyncClient;

    private AppSharedPreferences preferences;

    /**
     * Default sort key. loadOngoingOrders takes its own sortBy parameter, which hides this field
     * inside that method.
     */
    private String sortBy = "date";
    private v2OngoingMultiretailerAdapter onGoingOrderAdapter;
    private RecyclerView recOrderList;
    private List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> orderVoLists;
    private GetOngoingDealerOrdersBySapcodeQuery.GetOngoingDealerOrdersBySapcode getOngoingOrdersByUserId;
    private GetOngoingDealerOrdersBySapcodeQuery getOngoingOrdersByUserIdQuery;
    private TextView textView_no_data;
    private List<GetDraftsOrdersBySapcodeNewQuery.List> draftsOrderVOList;
    private List<GetFavoriteOrdersBySapcodeNewQuery.List> favouritesOrderVOList;
    //Development Pagination
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Shared by every tab's pagination. It stays 0 until one of the total-page helpers runs, and
     * while it is 0 every load is treated as the last page.
     */
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;

    /**
     * Loads the ongoing dealer orders for the stored SAP code and fills the adapter on the UI
     * thread. isFirstLoad chooses between replacing the list and appending a page. Every failure
     * or empty result hides the loader and, on a first load, shows the no-data text.
     */
    public void loadOngoingOrders(boolean isFirstLoad, String dashBlackJFlag, String searchFlag, int pageNo, String sortBy) {
        // A negative page number is clamped to 0, so it is handled as the first page.
        if (pageNo < 0) {
            pageNo = 0;
        }
        showLoader();
        MyLog.showLogE(TAGG, "loadOngoingOrders=" + ",loadFirstPage=" + isFirstLoad + ",flag=" + dashBlackJFlag +
                ",serachFlag=" + searchFlag + ",pageNumber=" + pageNo + ",sortBy=" + sortBy);
        try {
            // Hides the list while the first page loads, so old rows are not shown before the
            // response arrives.
            if (pageNo == 0) {
                recOrderList.setVisibility(View.GONE);
            }
            // Builds a query with no variables. It is kept only as the key for the cache writes in
            // both callbacks and is never sent to the server.
            getOngoingOrdersByUserIdQuery = GetOngoingDealerOrdersBySapcodeQuery.builder().build();

            // While a connection is alive, the query asks the network only and skips the local
            // cache.
            if (AppConstants.isConnectionAlive(activity)) {
                mAWSAppSyncClient.query(GetOngoingDealerOrdersBySapcodeQuery.builder().sapCode(preferences.getSapCode())
                        .dashboardFlag("")
                        .filterBy(searchFlag)
                        .sortBy(sortBy)
                        .isScpi(preferences.getisScpi(false))
                        .parchi(preferences.getParchi(false))
                        .revParchi(preferences.getisReverseParchi(false))
                        .sto(preferences.getSto(false))
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetOngoingDealerOrdersBySapcodeQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetOngoingDealerOrdersBySapcodeQuery.Data> response) {
                                // Clears the shared dashboard flag on every response, whether or
                                // not it held data, so a flag meant for one load is not reused by
                                // the next.
                                AppConstants.dashboardFlag = null;

                                if (response.data() != null) {
                                    if (response.data().getOngoingDealerOrdersBySapcode() != null) {
                                        getOngoingOrdersByUserId = response.data().getOngoingDealerOrdersBySapcode();

                                        GetOngoingDealerOrdersBySapcodeQuery.Data data = new GetOngoingDealerOrdersBySapcodeQuery.Data(getOngoingOrdersByUserId);
                                        // Caches the response under a query built with no
                                        // variables, not under the query that was sent, so a later
                                        // cache read must use that same empty-variable query to
                                        // find this data.
                                        mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);

                                        if (getOngoingOrdersByUserId.ongoingOrders() != null) {
                                            orderVoLists = new ArrayList<>();
                                            orderVoLists.addAll(getOngoingOrdersByUserId.ongoingOrders());
                                            if (orderVoLists != null) {
                                                MyLog.showLogE(TAGG, "orderVoLists Size=" + orderVoLists.size());
                                            }
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    // On a first load the adapter's data is replaced,
                                                    // and the list or the no-data text is shown
                                                    // depending on whether any orders came back.
                                                    if (isFirstLoad) {
                                                        if (orderVoLists.size() > 0)
                                                        {
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            onGoingOrderAdapter.setDataSets(orderVoLists);
                                                            // Paging depends on TOTAL_PAGES and currentPage,
                                                            // which this method never changes. With TOTAL_PAGES
                                                            // at 0 the else branch always runs and marks the
                                                            // list as the last page. For example, TOTAL_PAGES 3
                                                            // and currentPage 1 gives 1 < 2, so a loading footer
                                                            // is added.
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (onGoingOrderAdapter != null) {
                                                                    onGoingOrderAdapter.addLoadingFooter();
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
                                                        // This branch is a follow-up page: the footer is
                                                        // removed before the new rows are added, and the
                                                        // footer is added again only if more pages remain.
                                                        if (onGoingOrderAdapter != null) {
                                                            onGoingOrderAdapter.removeLoadingFooter();
                                                        }
                                                        // Clears the loading flag that the scroll pagination
                                                        // uses to block overlapping page requests. Only the
                                                        // follow-up page path resets it here.
                                                        isLoading = false;
                                                        if (onGoingOrderAdapter != null && orderVoLists.size() > 0) {
                                                            // Appends to the rows already in the adapter, unlike
                                                            // the first load, which replaces the data set.
                                                            onGoingOrderAdapter.addAll(orderVoLists);
                                                        }
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (onGoingOrderAdapter != null) {
                                                                onGoingOrderAdapter.addLoadingFooter();
                                                            }
                                                        } else {
                                                            isLastPage = true;
                                                        }
                                                    }
                                                    if (orderVoLists != null) {
                                                        // Points the field at the adapter's own list, so
                                                        // later reads of orderVoLists see every loaded item
                                                        // and not just this response's page. The null check
                                                        // always passes here, because the list was just
                                                        // created.
                                                        orderVoLists = onGoingOrderAdapter.getDataSet();
                                                    }
                                                });
                                            } else {
                                                // Here activity is null, so the runOnUiThread call
                                                // below throws a NullPointerException. The catch
                                                // only logs it, so the empty-state text is never
                                                // shown on this path.
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (orderVoLists.size() <= 0) {
                                                            if (isFirstLoad) {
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
                                                activity.runOnUiThread(() -> {
                                                    if (isFirstLoad) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }

                                                });
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }

                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (isFirstLoad) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (isFirstLoad) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                // The failure path also clears the shared dashboard flag. It calls
                                // activity with no null check, so if the fragment has lost its
                                // activity this throws on the callback thread.
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if (isFirstLoad) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            } else {
                // When there is no connection, the orders come only from the local AppSync cache.
                // This offline query passes dashBlackJFlag and sets no sortBy, while the online
                // query sends an empty dashboard flag and the given sortBy, so the variables
                // differ from the online request.
                mAWSAppSyncClient.query(GetOngoingDealerOrdersBySapcodeQuery.builder().sapCode(preferences.getSapCode())
                        .dashboardFlag(dashBlackJFlag)
                        .filterBy(searchFlag)
                        .isScpi(preferences.getisScpi(false))
                        .parchi(preferences.getParchi(false))
                        .revParchi(preferences.getisReverseParchi(false))
                        .sto(preferences.getSto(false))
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetOngoingDealerOrdersBySapcodeQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetOngoingDealerOrdersBySapcodeQuery.Data> response) {
                                AppConstants.dashboardFlag = null;
                                if (response.data() != null) {
                                    if (response.data().getOngoingDealerOrdersBySapcode() != null) {
                                        getOngoingOrdersByUserId = response.data().getOngoingDealerOrdersBySapcode();

                                        GetOngoingDealerOrdersBySapcodeQuery.Data data = new GetOngoingDealerOrdersBySapcodeQuery.Data(getOngoingOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);

                                        if (getOngoingOrdersByUserId.ongoingOrders() != null) {
                                            orderVoLists = new ArrayList<>();
                                            orderVoLists.addAll(getOngoingOrdersByUserId.ongoingOrders());
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    if (isFirstLoad) {
                                                        if (orderVoLists.size() > 0)
                                                        {
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            onGoingOrderAdapter.setDataSets(orderVoLists);
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (onGoingOrderAdapter != null) {
                                                                    onGoingOrderAdapter.addLoadingFooter();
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
                                                        if (onGoingOrderAdapter != null) {
                                                            onGoingOrderAdapter.removeLoadingFooter();
                                                        }
                                                        isLoading = false;
                                                        if (onGoingOrderAdapter != null && orderVoLists.size() > 0) {
                                                            onGoingOrderAdapter.addAll(orderVoLists);
                                                        }
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (onGoingOrderAdapter != null) {
                                                                onGoingOrderAdapter.addLoadingFooter();
                                                            }
                                                        } else {
                                                            isLastPage = true;
                                                        }
                                                    }

                                                    if (orderVoLists != null) {
                                                        orderVoLists = onGoingOrderAdapter.getDataSet();
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isFirstLoad) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }

                                                    });
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (isFirstLoad) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }

                                                });
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (isFirstLoad) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }

                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (isFirstLoad) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }

                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if (isFirstLoad) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            }
        } catch (
                Exception e) {
            // Exceptions thrown while building or enqueuing the query are only logged, and the
            // loader shown above stays visible.
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Sets TOTAL_PAGES from the size of the drafts list that is already loaded, at 50 per page.
     * For example, 120 drafts gives ceil(2.4) = 3. An empty list, a null list or a null first item
     * leaves TOTAL_PAGES unchanged.
     */
    private void getToTalPagesOfOnDraftOrder() {
        if (draftsOrderVOList != null && draftsOrderVOList.size() > 0 && draftsOrderVOList.get(0) != null) {
            // 50 orders per page
            TOTAL_PAGES = (int) Math.ceil(draftsOrderVOList.size() / 50.0);
            MyLog.showLogE(TAGG, "DraftOrder.totalCount()->" + draftsOrderVOList.size());
            MyLog.showLogE(TAGG, "Draft TOTAL_PAGES->" + TOTAL_PAGES);

            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }
    }

    /**
     * Works the same way as the drafts count but uses the favourites list, and it overwrites the
     * same shared TOTAL_PAGES field, so whichever of the two runs last decides the paging.
     */
    private void getToTalPagesOfOnFavouriteOrder() {

        if (favouritesOrderVOList != null && favouritesOrderVOList.size() > 0 && favouritesOrderVOList.get(0) != null) {

            MyLog.showLogE(TAGG, "OnFavourite.totalCount()->" + favouritesOrderVOList.size());
            // 50 orders per page
            TOTAL_PAGES = (int) Math.ceil(favouritesOrderVOList.size() / 50.0);
            MyLog.showLogE(TAGG, "Favourite TOTAL_PAGES->" + TOTAL_PAGES);

            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }
    }
}
