package com.ralsazo.oua.views;

import android.app.Activity;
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
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmc;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Order list tab for RMC orders. Pages are fetched 50 at a time, and paging state (isLoading,
 * isLastPage, TOTAL_PAGES, currentPage) is shared by every list this fragment shows.
 */
public class OrderListTabsRmcFragment extends UtclBaseFragment
        implements OnGoingOrderAdapterNewRmc.ClickListener, DispatchedOrderAdapterNewRmc.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener,
        View.OnClickListener {
    private static final String TAGG;
    private AWSAppSyncClient mAWSAppSyncClient;
    public Activity activity;
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList;
    public DispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;
    private RecyclerView recOrderList;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    private GetRmcOrdersByUserIdQuery getDispatchedOrdersByUserIdQuery;
    private TextView textView_no_data;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Zero means no count is known yet, which is treated as having no further pages.
     */
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;
    private String sortBy = "date";
    String sapCode = "";

    private GetRmcOrdersByUserIdQuery.GetRmcOrdersByUserId getDispatchedOrdersByUserId;


    /**
     * Sets TOTAL_PAGES from the first draft entry's totalCount; the list must not be empty,
     * because get(0) is called before any size check.
     */
    private void getToTalPagesOfOnDraftOrder() {
        final GetDraftsOrdersByUserIdNewQuery.OrderVoList ordersByUserId = draftsOrderVOList.get(0);
        if (ordersByUserId != null) {
            // A null or zero totalCount leaves TOTAL_PAGES unchanged from the previous
            // computation.
            if (ordersByUserId.totalCount() != null && ordersByUserId.totalCount() > 0) {
                // 50 orders per page
                TOTAL_PAGES = (int) Math.ceil(ordersByUserId.totalCount() / 50.0);
                MyLog.showLogE(TAGG, "DraftOrder.totalCount()->" + ordersByUserId.totalCount());
                MyLog.showLogE(TAGG, "Draft TOTAL_PAGES->" + TOTAL_PAGES);
                MyLog.showLogE(TAGG, "Current Page->" + currentPage);
            }
        }
    }

    /**
     * Favourites counterpart of the draft page count, with the same 50-per-page rounding and the
     * same need for a non-empty list.
     */
    private void getToTalPagesOfOnFavouriteOrder() {
        final GetFavouritesOrdersByUserIdNewQuery.OrderVoList ordersByUserId = favouritesOrderVOList.get(0);
        if (ordersByUserId != null) {
            if (ordersByUserId.totalCount() != null && ordersByUserId.totalCount() > 0) {
                MyLog.showLogE(TAGG, "OnFavourite.totalCount()->" + ordersByUserId.totalCount());
                TOTAL_PAGES = (int) Math.ceil(ordersByUserId.totalCount() / 50.0);
                MyLog.showLogE(TAGG, "Favourite TOTAL_PAGES->" + TOTAL_PAGES);
                MyLog.showLogE(TAGG, "Current Page->" + currentPage);
            }
        }
    }

    /**
     * Loads one page of RMC orders in DISPATCHED status into the dispatched adapter. loadFirstPage
     * selects replace versus append; pageNumber is zero-based.
     */
    public void loadDispatchedOrders(final boolean loadFirstPage, String dashboardFlag, String searchFlag, int pageNumber, String sortBy) {
        // Negative page numbers are clamped to 0, which is treated as the first page below.
        if (pageNumber < 0) {
            pageNumber = 0;
        }
        MyLog.showLogE(TAGG, "loadDispatchedOrders=,loadFirstPage=" + loadFirstPage + ",flag=" + dashboardFlag + ",serachFlag=" + searchFlag +
                ",pageNumber=" + pageNumber + ",sortBy=" + sortBy);
        showLoader();
        try {
            // Copied into a local variable because the parameter is reassigned above and the
            // callback lambdas need an effectively final value.
            int finalPageNumber = pageNumber;

            // Page 0 hides the list until the response decides between showing rows and showing
            // the empty-state text.
            if (pageNumber==0){
                recOrderList.setVisibility(View.GONE);
            }
            // This query has no variables and only serves as the store key for the write in
            // onResponse; the request itself is built separately below.
            getDispatchedOrdersByUserIdQuery = GetRmcOrdersByUserIdQuery.builder().build();
            // With a connection the request goes to the network only; without one the same
            // variables are answered from the local cache only, so offline results depend on what
            // an earlier write left in the store.
            if (AppConstants.isConnectionAlive(activity)) {
                mAWSAppSyncClient.query(GetRmcOrdersByUserIdQuery
                        .builder()
                        .orderStatus("DISPATCHED")
                        .searchFlag(searchFlag)
                        .sortBy(sortBy)
                        .pageNo(finalPageNumber)
                        .sapCode(sapCode)
                        .dashboardFlag(dashboardFlag)
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetRmcOrdersByUserIdQuery.Data> responseDispatched) {
                                try {
                                    // The dashboard flag is one-shot: it is cleared on every
                                    // response and failure, so the filter applies only to the
                                    // request that carried it.
                                    AppConstants.dashboardFlag = null;
                                    if (responseDispatched.data() != null) {
                                        if (responseDispatched.data().getRmcOrdersByUserId() != null) {
                                            getDispatchedOrdersByUserId = responseDispatched.data().getRmcOrdersByUserId();
                                            GetRmcOrdersByUserIdQuery.Data data = new GetRmcOrdersByUserIdQuery.Data(getDispatchedOrdersByUserId);
                                            // The response is written to the AppSync store under a
                                            // query built with no variables, so the cached entry
                                            // is not keyed by page, search, sort or sapCode.
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, data).enqueue(null);
                                            if (getDispatchedOrdersByUserId.orderVoList() != null) {
                                                dispatchedOrderVOList = new ArrayList<>();
                                                dispatchedOrderVOList.addAll(getDispatchedOrdersByUserId.orderVoList());
                                                // Responses can arrive after the fragment has lost
                                                // its activity; UI work is skipped then, and the
                                                // loader is still hidden.
                                                if (activity != null) {
                                                    activity.runOnUiThread(() -> {
                                                        // For the first page the adapter contents are
                                                        // replaced; for later pages the rows are appended.
                                                        if (loadFirstPage) {
                                                            // An empty first page shows the no-data text; an
                                                            // empty later page only removes the footer.
                                                            if (dispatchedOrderVOList.size() > 0) {
                                                                getToTalPagesOfOnDispatchedOrder();
                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);
                                                                dispatchedOrderAdapterNewRmc.setDataSets(dispatchedOrderVOList);

                                                                // A footer is added only while a later page exists:
                                                                // with 3 pages, currentPage 0 and 1 add one, and
                                                                // page 2 sets isLastPage instead, which ends further
                                                                // paging requests.
                                                                if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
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
                                                            // On a later page the footer from the previous page
                                                            // is removed before new rows are appended, so the
                                                            // list never ends in a stale loading row, and
                                                            // isLoading is cleared so the next page can be
                                                            // requested.
                                                            if (dispatchedOrderAdapterNewRmc != null)
                                                                dispatchedOrderAdapterNewRmc.removeLoadingFooter();
                                                            isLoading = false;

                                                            if (dispatchedOrderAdapterNewRmc != null && dispatchedOrderVOList.size() > 0)
                                                                dispatchedOrderAdapterNewRmc.addAll(dispatchedOrderVOList);

                                                            if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
                                                                if (dispatchedOrderAdapterNewRmc != null)
                                                                    dispatchedOrderAdapterNewRmc.addLoadingFooter();
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        }
                                                        // After this block dispatchedOrderVOList refers to
                                                        // the adapter's full list, not only the page just
                                                        // received, so later reads see every loaded page.
                                                        if (dispatchedOrderVOList != null)
                                                            dispatchedOrderVOList = dispatchedOrderAdapterNewRmc.getRetailerLists();

                                                        // The host activity keeps its own copy of the
                                                        // accumulated RMC dispatched list; only a
                                                        // ContainerActivity receives it.
                                                        if (activity != null && activity instanceof ContainerActivity) {
                                                            ((ContainerActivity) activity).setDispatchedOrderVOListRMC(dispatchedOrderAdapterNewRmc.getRetailerLists());
                                                        }
                                                    });
                                                } else {
                                                    hideLoader();
                                                    try {
                                                        // Wrapped in a try because the callback thread may
                                                        // reach this point without a usable activity; the
                                                        // exception is only logged.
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
                                                // A null order list is handled like an empty result:
                                                // the loader is hidden, and on the first page the
                                                // no-data text is shown.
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
                                            // A null result object is handled the same way as a
                                            // null order list.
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
                                        // A response with no data (for example one with only
                                        // GraphQL errors) is handled the same way.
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
                                // On a network failure the list is left as it was; only the first
                                // page shows the no-data text.
                                e.printStackTrace();
                                hideLoader();
                                // Cleared here too, so a failed request does not leave the
                                // dashboard filter set for the next load.
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            } else {
                // Cache-only path: the callbacks repeat the network path, except that the result
                // is not handed to ContainerActivity.
                mAWSAppSyncClient.query(GetRmcOrdersByUserIdQuery
                        .builder()
                        .orderStatus("DISPATCHED")
                        .searchFlag(searchFlag)
                        .sortBy(sortBy)
                        .pageNo(finalPageNumber)
                        .sapCode(sapCode)
                        .dashboardFlag(dashboardFlag)
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetRmcOrdersByUserIdQuery.Data> responseDispatched) {
                                try {
                                    AppConstants.dashboardFlag = null;
                                    if (responseDispatched.data() != null) {
                                        if (responseDispatched.data().getRmcOrdersByUserId() != null) {
                                            getDispatchedOrdersByUserId = responseDispatched.data().getRmcOrdersByUserId();
                                            GetRmcOrdersByUserIdQuery.Data data = new GetRmcOrdersByUserIdQuery.Data(getDispatchedOrdersByUserId);
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, data).enqueue(null);
                                            if (getDispatchedOrdersByUserId.orderVoList() != null) {
                                                dispatchedOrderVOList = new ArrayList<>();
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
                                                            if (dispatchedOrderAdapterNewRmc != null)
                                                                dispatchedOrderAdapterNewRmc.removeLoadingFooter();
                                                            isLoading = false;

                                                            if (dispatchedOrderAdapterNewRmc != null && dispatchedOrderVOList.size() > 0)
                                                                dispatchedOrderAdapterNewRmc.addAll(dispatchedOrderVOList);

                                                            if (TOTAL_PAGES > 0 && currentPage < (TOTAL_PAGES - 1)) {
                                                                if (dispatchedOrderAdapterNewRmc != null)
                                                                    dispatchedOrderAdapterNewRmc.addLoadingFooter();
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        }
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
            MyLog.showLogE("error", e.getMessage());
        }
    }

    }
