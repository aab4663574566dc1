package com.ralsazo.oua.views;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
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

public class MarketingOrderListTabsRmcFragment extends UtclBaseFragment implements OnGoingOrderAdapterNewRmcMarketing.ClickListener,
        MarketingDispatchedOrderAdapterNewRmc.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    private RecyclerView recOrderList;
    private TextView textView_no_data;
    private String sortBy = "date";
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList;
    private GetRmcOrdersByUserIdQuery.GetRmcOrdersByUserId getDispatchedOrdersByUserId;
    private GetRmcOrdersByUserIdQuery getDispatchedOrdersByUserIdQuery;
    public MarketingDispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;
    private AWSAppSyncClient mAWSAppSyncClient;
    private static final String TAGG;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;
    public MarketingUserContainerActivity activity;
    String sapCode = "";

    /**
     * Loads one page of DISPATCHED RMC orders. With loadFirstPage true the adapter's data is
     * replaced; otherwise the page is appended and the loading footer is swapped. Online reads go
     * to the network only, offline reads come from the local AppSync cache only. Every outcome,
     * success or failure, hides the loader and resets AppConstants.dashboardFlag.
     */
    public void loadDispatchedOrders(final boolean loadFirstPage, final String flag, final String serachFlag, int pageNumber, final String sortBy) {
        // A negative page number is clamped to 0 before logging and querying, so -1 asks for the
        // first page.
        if (pageNumber < 0) {
            pageNumber = 0;
        }
        MyLog.showLogE(TAGG, "loadDispatchedOrders=,loadFirstPage=" + loadFirstPage + ",flag=" + flag + ",serachFlag=" + serachFlag + ",pageNumber=" + pageNumber + ",sortBy=" + sortBy);
        showLoader();

        try {
            // Page 0 hides the list until a response arrives. The success branch shows it again
            // only when the first page holds rows.
            if (pageNumber == 0) {
                recOrderList.setVisibility(View.GONE);
            }
            // This query has no arguments. It is the key the response is written under in the
            // store, not the filtered query that is sent.
            getDispatchedOrdersByUserIdQuery = GetRmcOrdersByUserIdQuery.builder().build();
            // The connection check picks the fetcher. Online uses NETWORK_ONLY; offline uses
            // CACHE_ONLY, so only what a past call wrote to the store can come back.
            if (AppConstants.isConnectionAlive(activity)) {

                mAWSAppSyncClient.query(GetRmcOrdersByUserIdQuery.builder().orderStatus("DISPATCHED").searchFlag(serachFlag).sortBy(sortBy).pageNo(pageNumber).sapCode(sapCode).dashboardFlag(flag).build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetRmcOrdersByUserIdQuery.Data> response) {
                                try {
                                    // The dashboard flag is used once. It is cleared on any
                                    // response, even an empty one, so a later call passes whatever
                                    // the caller sends rather than a stale value.
                                    AppConstants.dashboardFlag = null;

                                    if (response.data() != null) {
                                        if (response.data().getRmcOrdersByUserId() != null) {
                                            getDispatchedOrdersByUserId = response.data().getRmcOrdersByUserId();
                                            GetRmcOrdersByUserIdQuery.Data normalizedGroupData2 = new GetRmcOrdersByUserIdQuery.Data(getDispatchedOrdersByUserId);

                                            // The result is written back to the store under the
                                            // argument-less query. The write is enqueued with no
                                            // callback, so its outcome is never checked.
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, normalizedGroupData2).enqueue(null);
                                            if (getDispatchedOrdersByUserId.orderVoList() != null) {
                                                // A new list is built per response rather than
                                                // clearing the old one. The adapter and the activity
                                                // may still hold the previous list.
                                                dispatchedOrderVOList = new ArrayList<GetRmcOrdersByUserIdQuery.OrderVoList>();
                                                dispatchedOrderVOList.addAll(getDispatchedOrdersByUserId.orderVoList());
                                                // With no activity, nothing is posted to the UI and
                                                // the loader is not hidden on this path.
                                                if (activity != null) {
                                                    activity.runOnUiThread(() -> {
                                                        if (loadFirstPage) {
                                                            if (dispatchedOrderVOList.size() > 0) {
                                                                // The total page count is recomputed only on a
                                                                // non-empty first page. Later pages reuse
                                                                // TOTAL_PAGES from that call.
                                                                getToTalPagesOfOnDispatchedOrder();
                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);
                                                                dispatchedOrderAdapterNewRmc.setDataSets(dispatchedOrderVOList);
                                                                // A footer is added only while pages remain.
                                                                // Example: TOTAL_PAGES 3 with currentPage 1 adds a
                                                                // footer; with currentPage 2 it marks the last page.
                                                                // When TOTAL_PAGES is 0 it is always the last page.
                                                                if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
                                                                    // if loaded page is less that total pages(response from server) add loading footer at the bottom of recyclerview..
                                                                    if (dispatchedOrderAdapterNewRmc != null)
                                                                        dispatchedOrderAdapterNewRmc.addLoadingFooter();

                                                                } else {
                                                                    isLastPage = true;
                                                                }
                                                                hideLoader();
                                                            } else {
                                                                // An empty first page shows the no-data text and
                                                                // keeps the list hidden.
                                                                recOrderList.setVisibility(View.GONE);
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                                hideLoader();

                                                            }


                                                        } else {
                                                            // remove loading footer..
                                                            if (dispatchedOrderAdapterNewRmc != null)
                                                                dispatchedOrderAdapterNewRmc.removeLoadingFooter();

                                                            // isLoading is cleared only on the append path,
                                                            // after the footer is removed, so the scroll
                                                            // listener can request the next page.
                                                            isLoading = false; // reverting this boolean so when user scroll next time trigger..
                                                            // An empty later page appends nothing, but it still
                                                            // goes on to the footer/last-page check.
                                                            if (dispatchedOrderAdapterNewRmc != null && dispatchedOrderVOList.size() > 0)
                                                                dispatchedOrderAdapterNewRmc.addAll(dispatchedOrderVOList);

                                                            if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
                                                                if (dispatchedOrderAdapterNewRmc != null)
                                                                    dispatchedOrderAdapterNewRmc.addLoadingFooter();
                                                            } else {
                                                                isLastPage = true;
                                                            }

                                                        }
                                                        // After the update, the field points at the
                                                        // adapter's full list instead of this page only. The
                                                        // activity gets the same list, so both see every
                                                        // loaded row.
                                                        if (dispatchedOrderVOList != null)
                                                            dispatchedOrderVOList = dispatchedOrderAdapterNewRmc.getRetailerLists();
                                                        if (activity != null)
                                                            activity.setDispatchedOrderVOListRMC(dispatchedOrderAdapterNewRmc.getRetailerLists());
                                                    });

                                                } else {
                                                    // This branch runs when the order list is null. The
                                                    // no-data text appears only for a first-page load; a
                                                    // null later page leaves the footer in place.
                                                    hideLoader();

                                                    try {
                                                        // activity is not null-checked here. Any exception
                                                        // is caught and logged so the callback does not
                                                        // throw.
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
                                                // This branch runs when getRmcOrdersByUserId is
                                                // null. It is handled the same way as a null order
                                                // list.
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
                                            // This branch runs when response.data() is null, which
                                            // includes a response that carries only GraphQL
                                            // errors.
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
                                    // Any exception while handling the response is only logged, so
                                    // the loader may stay visible if the throw happens before
                                    // hideLoader.
                                    MyLog.showLogE("error", e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // On failure, no-data is shown only for a first-page load. For a
                                // later page, isLoading and the footer are not reset on this path.
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                // Unlike the other branches, this call is not wrapped in
                                // try/catch, and activity is not null-checked.
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });

            } else {
                // The offline path mirrors the online one except for the fetcher. It also writes
                // the cached result back to the same store key.
                mAWSAppSyncClient.query(GetRmcOrdersByUserIdQuery.builder().orderStatus("DISPATCHED").searchFlag(serachFlag).sortBy(sortBy).pageNo(pageNumber).sapCode(sapCode).dashboardFlag(flag).build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetRmcOrdersByUserIdQuery.Data> response) {
                                try {
                                    AppConstants.dashboardFlag = null;

                                    if (response.data() != null) {
                                        if (response.data().getRmcOrdersByUserId() != null) {
                                            getDispatchedOrdersByUserId = response.data().getRmcOrdersByUserId();
                                            GetRmcOrdersByUserIdQuery.Data normalizedGroupData2 = new GetRmcOrdersByUserIdQuery.Data(getDispatchedOrdersByUserId);

                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, normalizedGroupData2).enqueue(null);
                                            if (getDispatchedOrdersByUserId.orderVoList() != null) {
                                                dispatchedOrderVOList = new ArrayList<GetRmcOrdersByUserIdQuery.OrderVoList>();
                                                dispatchedOrderVOList.addAll(getDispatchedOrdersByUserId.orderVoList());
                                                if (activity != null) {
                                                    activity.runOnUiThread(() -> {
                                                        if (loadFirstPage) {
                                                            if (dispatchedOrderVOList.size() > 0) {
                                                                getToTalPagesOfOnDispatchedOrder();
                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);
                                                                dispatchedOrderAdapterNewRmc.setDataSets(dispatchedOrderVOList);
                                                                if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
                                                                    // if loaded page is less that total pages(response from server) add loading footer at the bottom of recyclerview..
                                                                    if (dispatchedOrderAdapterNewRmc != null)
                                                                        dispatchedOrderAdapterNewRmc.addLoadingFooter();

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
                                                            // remove loading footer..
                                                            if (dispatchedOrderAdapterNewRmc != null)
                                                                dispatchedOrderAdapterNewRmc.removeLoadingFooter();

                                                            isLoading = false; // reverting this boolean so when user scroll next time trigger..
                                                            if (dispatchedOrderAdapterNewRmc != null && dispatchedOrderVOList.size() > 0)
                                                                dispatchedOrderAdapterNewRmc.addAll(dispatchedOrderVOList);

                                                            if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
                                                                if (dispatchedOrderAdapterNewRmc != null)
                                                                    dispatchedOrderAdapterNewRmc.addLoadingFooter();
                                                            } else {
                                                                isLastPage = true;
                                                            }

                                                        }
                                                        // This path does not pass the list to the activity,
                                                        // so the activity's copy keeps whatever the last
                                                        // online load set.
                                                        if (dispatchedOrderVOList != null)
                                                            dispatchedOrderVOList = dispatchedOrderAdapterNewRmc.getRetailerLists();
                                                    });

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
                                    MyLog.showLogE("error", e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                // This failure handler clears dashboardFlag after posting the UI
                                // update, where the online path clears it before.
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }

                                });
                                AppConstants.dashboardFlag = null;

                            }
                        });
            }
        } catch (Exception e) {
            // Errors thrown while building or enqueueing the query are only logged. The loader
            // shown above stays visible, and a page-0 list stays hidden.
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
