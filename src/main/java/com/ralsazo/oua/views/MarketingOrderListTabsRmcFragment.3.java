package com.ralsazo.oua.views;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.MarketingDispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmcMarketing;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class MarketingOrderListTabsRmcFragment extends UtclBaseFragment
        implements

        OnGoingOrderAdapterNewRmcMarketing.ClickListener, MarketingDispatchedOrderAdapterNewRmc.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    private static final String TAGG = MarketingOrderListTabsRmcFragment.class.getSimpleName();
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList;
    public MarketingUserContainerActivity activity;
    private RecyclerView recOrderList;
    private AWSAppSyncClient mAWSAppSyncClient;
    private GetRmcOrdersByUserIdQuery getOngoingOrdersByUserIdQuery;
    private GetRmcOrdersByUserIdQuery.GetRmcOrdersByUserId getOngoingOrdersByUserId;
    private List<GetRmcOrdersByUserIdQuery.OrderVoList> orderVoLists;
    private String sortBy = "date";
    private OnGoingOrderAdapterNewRmcMarketing onGoingOrderAdapter;
    private TextView textView_no_data;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Shared by every tab's page-count helper. It holds the count computed most recently, from
     * whichever list that was.
     */
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    /**
     * Sent as the sapCode argument with every orders query.
     */
    String  sapCode = "";


    /**
     * Fetches one page of ongoing orders, either from the local cache when there is no connection
     * or from the network otherwise. loadFirstPage decides whether the adapter's data is replaced
     * or the page is appended below the current items. The callbacks run off the UI thread, so
     * every view change is posted through activity.runOnUiThread.
     */
    public void loadOngoingOrders(final boolean loadFirstPage, String flag, String serachFlag, int pageNumber, String sortBy) {
        // A negative page number is clamped to 0, so it is treated as the first page.
        if (pageNumber < 0) {
            pageNumber = 0;

        }
        showLoader();
        MyLog.showLogE(TAGG, "loadOngoingOrders=" + ",loadFirstPage=" + loadFirstPage + ",flag=" + flag + ",serachFlag=" + serachFlag + ",pageNumber=" + pageNumber + ",sortBy=" + sortBy);
        try {
            // Hidden on page 0 so stale rows are not shown while the first page loads. It becomes
            // visible again only when a non-empty first page arrives.
            if (pageNumber == 0) {
                recOrderList.setVisibility(View.GONE);
            }

            // This is a query built with no arguments, and it is used below as the key when
            // writing results to the store. It is not the same as the filtered query that is
            // actually sent.
            this.getOngoingOrdersByUserIdQuery = GetRmcOrdersByUserIdQuery.builder().build();
            // Offline requests read only from the cache, and online requests skip the cache and
            // always go to the network.
            if (!AppConstants.isConnectionAlive(activity)) {
                mAWSAppSyncClient.query(GetRmcOrdersByUserIdQuery.builder().orderStatus("ONGOING").sapCode(sapCode).dashboardFlag(flag).sortBy(sortBy).searchFlag(serachFlag).pageNo(pageNumber).build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRmcOrdersByUserIdQuery.Data> response) {
                        // The dashboard filter is a one-shot value. It is cleared as soon as any
                        // response arrives, and on failure too.
                        AppConstants.dashboardFlag = null;
                        if (response.data() != null) {
                            if (response.data().getRmcOrdersByUserId() != null) {
                                getOngoingOrdersByUserId = response.data().getRmcOrdersByUserId();
                                GetRmcOrdersByUserIdQuery.Data data = new GetRmcOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);
                                // Writes the fetched result back into the store under the
                                // no-argument query. The write is fire-and-forget with no
                                // callback.
                                mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);
                                if (getOngoingOrdersByUserId.orderVoList() != null) {
                                    // A fresh list for each response, so one page's rows never mix
                                    // with the previous page's rows.
                                    orderVoLists = new ArrayList<>();
                                    orderVoLists.addAll(getOngoingOrdersByUserId.orderVoList());

                                    if (activity != null)
                                        activity.runOnUiThread(() -> {

                                            if (loadFirstPage) {

                                                if (orderVoLists.size() > 0) {
                                                    // Recomputes TOTAL_PAGES, but only on a non-empty
                                                    // first page. Later pages rely on the value set
                                                    // here.
                                                    getToTalPagesOfOnGoingOrder();
                                                    recOrderList.setVisibility(View.VISIBLE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    onGoingOrderAdapter.setDataSets(orderVoLists);
                                                    // A loading footer is added only while pages remain.
                                                    // For example, with TOTAL_PAGES = 3, pages 0 and 1
                                                    // get a footer, and page 2 marks isLastPage.
                                                    // currentPage is not advanced in this method.
                                                    if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {

                                                        if (onGoingOrderAdapter != null)
                                                            onGoingOrderAdapter.addLoadingFooter();
                                                    } else isLastPage = true;
                                                    hideLoader();
                                                } else {
                                                    recOrderList.setVisibility(View.GONE);
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                    hideLoader();
                                                }

                                            } else {
                                                // When appending, the footer from the previous page
                                                // is removed before the new rows are added, so it
                                                // never ends up in the middle of the list. isLoading
                                                // is reset here so the next page can be requested.
                                                if (onGoingOrderAdapter != null)
                                                    onGoingOrderAdapter.removeLoadingFooter();
                                                isLoading = false;
                                                if (onGoingOrderAdapter != null && orderVoLists.size() > 0)
                                                    onGoingOrderAdapter.addAll(orderVoLists);

                                                if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {

                                                    if (onGoingOrderAdapter != null)
                                                        onGoingOrderAdapter.addLoadingFooter();
                                                } else isLastPage = true;
                                            }

                                            // After the update, orderVoLists points at the
                                            // adapter's full data set rather than at just the page
                                            // that was received.
                                            if (orderVoLists != null) {
                                                orderVoLists = onGoingOrderAdapter.getDataSet();
                                            }


                                        });
                                    else {
                                        // This path runs when activity is null, yet activity is
                                        // then dereferenced. Any exception is caught and only
                                        // logged.
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {

                                                if (loadFirstPage) {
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
                                            if (loadFirstPage) {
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
                                        if (loadFirstPage) {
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
                                    if (loadFirstPage) {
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
                        // A failed request shows the empty-state text only for a first-page load.
                        // A failed later page leaves the list as it is.
                        e.printStackTrace();
                        hideLoader();
                        AppConstants.dashboardFlag = null;
                        activity.runOnUiThread(() -> {
                            if (loadFirstPage) textView_no_data.setVisibility(View.VISIBLE);

                        });
                    }
                });
            } else {
                // The network path mirrors the cache path above, with the whole callback body
                // wrapped so that any exception still hides the loader.
                mAWSAppSyncClient.query(GetRmcOrdersByUserIdQuery.builder().orderStatus("ONGOING").sapCode(sapCode).dashboardFlag(flag).sortBy(sortBy).searchFlag(serachFlag).pageNo(pageNumber).build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRmcOrdersByUserIdQuery.Data> response) {
                        try {
                            AppConstants.dashboardFlag = null;
                            if (response.data() != null) {
                                if (response.data().getRmcOrdersByUserId() != null) {
                                    getOngoingOrdersByUserId = response.data().getRmcOrdersByUserId();
                                    GetRmcOrdersByUserIdQuery.Data data = new GetRmcOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);
                                    mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);

                                    if (getOngoingOrdersByUserId.orderVoList() != null) {
                                        orderVoLists = new ArrayList<>();
                                        orderVoLists.addAll(getOngoingOrdersByUserId.orderVoList());
                                        // orderVoLists was just assigned a new list, so this null
                                        // check always passes.
                                        if (orderVoLists != null) {
                                            MyLog.showLogE(TAGG, "orderVoLists Size=" + orderVoLists.size());
                                        }
                                        if (activity != null) {
                                            activity.runOnUiThread(() -> {


                                                if (loadFirstPage) {

                                                    if (orderVoLists.size() > 0) {
                                                        getToTalPagesOfOnGoingOrder();
                                                        recOrderList.setVisibility(View.VISIBLE);
                                                        textView_no_data.setVisibility(View.GONE);
                                                        onGoingOrderAdapter.setDataSets(orderVoLists);
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {

                                                            if (onGoingOrderAdapter != null)
                                                                onGoingOrderAdapter.addLoadingFooter();
                                                        } else isLastPage = true;
                                                        hideLoader();

                                                    } else {
                                                        recOrderList.setVisibility(View.GONE);
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                        hideLoader();
                                                    }

                                                } else {

                                                    if (onGoingOrderAdapter != null)
                                                        onGoingOrderAdapter.removeLoadingFooter();
                                                    isLoading = false;
                                                    if (onGoingOrderAdapter != null && orderVoLists.size() > 0)
                                                        onGoingOrderAdapter.addAll(orderVoLists);

                                                    if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {

                                                        if (onGoingOrderAdapter != null)
                                                            onGoingOrderAdapter.addLoadingFooter();
                                                    } else isLastPage = true;
                                                }

                                                if (orderVoLists != null) {
                                                    orderVoLists = onGoingOrderAdapter.getDataSet();
                                                }

                                            });
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    // The empty-state text is shown only when the
                                                    // received page held no rows and this was the first
                                                    // page.
                                                    if (orderVoLists.size() <= 0) {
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
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage) {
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

                                            if (loadFirstPage) {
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


                                        if (loadFirstPage) {
                                            textView_no_data.setVisibility(View.VISIBLE);

                                        }


                                    });
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            hideLoader();
                        }

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        hideLoader();
                        AppConstants.dashboardFlag = null;
                        activity.runOnUiThread(() -> {
                            if (loadFirstPage) textView_no_data.setVisibility(View.VISIBLE);
                        });
                    }


                });
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Derives TOTAL_PAGES from the first item's totalCount, treating 50 items per page. For
     * example, a totalCount of 120 gives ceil(120 / 50.0) = 3 pages. Callers only reach it when
     * orderVoLists is non-empty, since get(0) on an empty list throws. When totalCount is null or
     * not positive, TOTAL_PAGES keeps whatever value it held before.
     */
    private void getToTalPagesOfOnGoingOrder() {
        GetRmcOrdersByUserIdQuery.OrderVoList OnGoingOrderOrderVoList = orderVoLists.get(0);
        if (OnGoingOrderOrderVoList != null && OnGoingOrderOrderVoList.totalCount() != null && OnGoingOrderOrderVoList.totalCount() > 0) {
            Double totalCount = OnGoingOrderOrderVoList.totalCount();
            TOTAL_PAGES = (int) Math.ceil(totalCount / 50.0);
            MyLog.showLogE(TAGG, "OnGoingOrder.totalCount()->" + totalCount);
            MyLog.showLogE(TAGG, "getToTalPagesOfOnGoingOrder TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }
    }

    /**
     * Same 50-per-page rule as the ongoing list, read from the first dispatched item. For example,
     * a totalCount of 50 gives exactly 1 page and 51 gives 2. It writes the same shared
     * TOTAL_PAGES field, so the value belongs to whichever tab computed it last.
     */
    private void getToTalPagesOfOnDispatchedOrder() {
        GetRmcOrdersByUserIdQuery.OrderVoList DispatchedOrderVOList = dispatchedOrderVOList.get(0);
        if (DispatchedOrderVOList != null && DispatchedOrderVOList.totalCount() != null && DispatchedOrderVOList.totalCount() > 0) {
            Double totalCount = DispatchedOrderVOList.totalCount();
            TOTAL_PAGES = (int) Math.ceil(totalCount / 50.0);
            MyLog.showLogE(TAGG, "Dispatched.totalCount()->" + totalCount);
            MyLog.showLogE(TAGG, "getToTalPagesOfOnDispatchedOrder TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, " Current Page->" + currentPage);
        }
    }

    /**
     * Page count for the drafts list, taken from the first draft item's totalCount at 50 per page.
     * For example, a totalCount of 7 gives 1 page. The list must hold at least one item before
     * this runs.
     */
    private void getToTalPagesOfOnDraftOrder() {
        GetDraftsOrdersByUserIdNewQuery.OrderVoList DraftsOrderVoList = draftsOrderVOList.get(0);
        if (DraftsOrderVoList != null && DraftsOrderVoList.totalCount() != null && DraftsOrderVoList.totalCount() > 0) {
            Double totalCount = DraftsOrderVoList.totalCount();
            TOTAL_PAGES = (int) Math.ceil(totalCount / 50.0);
            MyLog.showLogE(TAGG, "DraftOrder.totalCount()->" + totalCount);
            MyLog.showLogE(TAGG, "Draft TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }
    }

    /**
     * Page count for the favourites list at 50 per page. For example, a totalCount of 101 gives 3
     * pages. Like the others, it overwrites the shared TOTAL_PAGES and leaves it untouched when
     * totalCount is missing or zero.
     */
    private void getToTalPagesOfOnFavouriteOrder() {
        GetFavouritesOrdersByUserIdNewQuery.OrderVoList FavouritesOrderVOList2 = favouritesOrderVOList.get(0);
        if (FavouritesOrderVOList2 != null && FavouritesOrderVOList2.totalCount() != null && FavouritesOrderVOList2.totalCount() > 0) {
            Double totalCount = FavouritesOrderVOList2.totalCount();
            MyLog.showLogE(TAGG, "OnFavourite.totalCount()->" + totalCount);
            TOTAL_PAGES = (int) Math.ceil(totalCount / 50.0);
            MyLog.showLogE(TAGG, "Favourite TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }
    }


}
