package com.ralsazo.oua.views;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmc;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OrderListTabsRmcFragment extends UtclBaseFragment implements
        OnGoingOrderAdapterNewRmc.ClickListener,
        DispatchedOrderAdapterNewRmc.DispatchedListener,
FavouritesOrderAdapterNew.FavouritesOrderListener,
        View.OnClickListener {

    private static final String TAGG;


    public Activity activity;

    private RecyclerView recOrderList;
    private TextView textView_no_data;

    private AWSAppSyncClient mAWSAppSyncClient;

    private GetRmcOrdersByUserIdQuery.GetRmcOrdersByUserId getOngoingOrdersByUserId;
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList;

    private OnGoingOrderAdapterNewRmc onGoingOrderAdapter;

    private List<GetRmcOrdersByUserIdQuery.OrderVoList> orderVoLists;

    private GetRmcOrdersByUserIdQuery getOngoingOrdersByUserIdQuery;


    private String sortBy = "date";

    private boolean isLoading = false;
    private boolean isLastPage = false;

    private int TOTAL_PAGES = 0;
    private int currentPage = 0;

    String sapCode = "";

    /**
     * currentPage is passed as the page number, so the caller must set it before calling;
     * loadFirstTime only decides whether the adapter is replaced or appended to.
     */
    private void callOngoingOrders(boolean loadFirstTime, String serachFlag, String sortBy) {
        if (AppConstants.dashboardFlag != null) {
            loadOngoingOrders(loadFirstTime, AppConstants.dashboardFlag, serachFlag, currentPage, sortBy);
        } else {
            loadOngoingOrders(loadFirstTime, "", serachFlag, currentPage, sortBy);
        }
    }

    private void callLoadDispatcher(boolean loadFirstTime, String serachFlag, String sortBy) {
        if (AppConstants.dashboardFlag != null) {
            loadDispatchedOrders(loadFirstTime,AppConstants.dashboardFlag, serachFlag, currentPage,sortBy);
        } else {
            // Unlike the ongoing path, which passes an empty string, a missing dashboard flag is
            // passed on here as null.
            loadDispatchedOrders(loadFirstTime,null, serachFlag,currentPage, sortBy);
        }
    }


    /**
     * Shows the no-data text only when size is exactly zero; any other value hides it.
     */
    private void updateText(int size) {
        MyLog.showLogE(TAGG, "itemCount=" + size);

        if (size == 0) {
            textView_no_data.setVisibility(View.VISIBLE);

        } else {
            textView_no_data.setVisibility(View.GONE);
        }
    }


    // Load new Appsync Query
    public void loadOngoingOrders(final boolean loadFirstTime,
                                  String flag,
                                  String serachFlag,

                                  int tempCurrentPage,
                                  String parameter_sortBy) {
        // Negative page numbers are clamped to 0, so the first page is requested instead.
        if (tempCurrentPage < 0) {
            tempCurrentPage = 0;
        }

        showLoader();
        MyLog.showLogE(TAGG, "loadOngoingOrders=" + ",loadFirstPage=" + loadFirstTime + ",flag=" + flag + ",serachFlag=" + serachFlag + ",pageNumber=" + tempCurrentPage + ",sortBy=" + parameter_sortBy);

        try {


            // Hiding the list on page 0 keeps stale rows from showing until the new first page
            // arrives; later pages leave it visible so appending does not flicker.
            if (tempCurrentPage == 0) {
                recOrderList.setVisibility(View.GONE);
            }



            // This query is built with no variables and serves only as the cache key for the write
            // in onResponse, so all pages, filters and sort orders are stored under one entry and
            // each response replaces the last.
            getOngoingOrdersByUserIdQuery = GetRmcOrdersByUserIdQuery
                    .builder()
                    .build();
            if (AppConstants.isConnectionAlive(activity)) {

                GetRmcOrdersByUserIdQuery ongoingOrders =
                        GetRmcOrdersByUserIdQuery.builder()
                                .orderStatus("ONGOING")
                                .sapCode(sapCode)
                                .dashboardFlag(flag)
                                .searchFlag(serachFlag)

                                .sortBy(parameter_sortBy)
                                .pageNo(tempCurrentPage)
                                .build();


                mAWSAppSyncClient.query(ongoingOrders)
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetRmcOrdersByUserIdQuery.Data> response) {
                                // The dashboard flag is consumed by the first response, success or
                                // not, so later page loads go out with the value callOngoingOrders
                                // passes when the flag is null.
                                AppConstants.dashboardFlag = null;

                                if (response.data() != null) {
                                    if (response.data().getRmcOrdersByUserId() != null) {
                                        getOngoingOrdersByUserId = response.data().getRmcOrdersByUserId();
                                    } else {
                                        // A null result object ends the callback early, so no
                                        // cache write or list change happens for it.
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstTime) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                        return;
                                    }
                                    GetRmcOrdersByUserIdQuery.Data storedData = new GetRmcOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);
                                    // Writing with a null callback ignores the store result; the
                                    // list on screen does not depend on it.
                                    mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, storedData).enqueue(null);

                                    if (getOngoingOrdersByUserId.orderVoList() != null) {
                                        // A fresh list copies the response so the adapter receives
                                        // its own list rather than the generated response's.
                                        orderVoLists = new ArrayList<>();
                                        orderVoLists.addAll(getOngoingOrdersByUserId.orderVoList());

                                        if (orderVoLists != null) {
                                            MyLog.showLogE(TAGG, "orderVoLists Size=" + orderVoLists.size());
                                        }

                                        // activity may be null while the fragment is detached;
                                        // then no adapter update happens.
                                        if (activity != null) {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstTime) {
                                                    // An empty first page shows the no-data text instead
                                                    // of the list and leaves TOTAL_PAGES and isLastPage
                                                    // untouched.
                                                    if (orderVoLists.size() > 0) {

                                                        getToTalPagesOfOnGoingOrder();

                                                        recOrderList.setVisibility(View.VISIBLE);
                                                        textView_no_data.setVisibility(View.GONE);
                                                        onGoingOrderAdapter.setDataSets(orderVoLists);

                                                        // A footer is shown only while another page can
                                                        // exist. With TOTAL_PAGES from the truncated
                                                        // division above, the last partial page may be
                                                        // treated as unreachable and isLastPage set early.
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1)
                                                        {
                                                            if (onGoingOrderAdapter != null)
                                                                onGoingOrderAdapter.addLoadingFooter();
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

                                                    // A follow-up page first removes the loading footer
                                                    // so new rows are appended after real items, then
                                                    // re-adds it if more pages remain.
                                                    if (onGoingOrderAdapter != null) {
                                                        onGoingOrderAdapter.removeLoadingFooter();
                                                    }

                                                    // isLoading is reset only on this appending path,
                                                    // and only after a non-null list arrives; the empty
                                                    // and failure paths leave it as the caller set it.
                                                    isLoading = false;
                                                    if (onGoingOrderAdapter != null && orderVoLists.size() > 0) {
                                                        onGoingOrderAdapter.addAll(orderVoLists);
                                                    }
                                                    if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                        if (onGoingOrderAdapter != null)
                                                            onGoingOrderAdapter.addLoadingFooter();
                                                    } else {
                                                        isLastPage = true;
                                                    }

                                                }

                                                // After each update orderVoLists points at the
                                                // adapter's whole data set, not just the page just
                                                // received.
                                                if (orderVoLists != null) {
                                                        orderVoLists = onGoingOrderAdapter.getDataSet();
                                                }
                                            });
                                        } else {
                                            // activity was just found null here, so runOnUiThread
                                            // throws and the catch logs it; only hideLoader has
                                            // any effect.
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (orderVoLists.size() <= 0 && loadFirstTime) {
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
                                                if (loadFirstTime) {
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
                                            if (loadFirstTime) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull final ApolloException e) {
                                // On failure the list is left as it was; only a first load shows
                                // the no-data text.
                                e.printStackTrace();
                                hideLoader();
                                // Cleared on failure too, so one failed request also drops the
                                // dashboard filter for following loads.
                                AppConstants.dashboardFlag=null;
                                activity.runOnUiThread(() -> {
                                    if (loadFirstTime) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            } else {

                GetRmcOrdersByUserIdQuery ongoingOrders =
                        GetRmcOrdersByUserIdQuery.builder()
                                .orderStatus("ONGOING")
                                .sapCode(sapCode)
                                .dashboardFlag(flag)
                                .sortBy(parameter_sortBy)
                                .searchFlag(serachFlag)
                                .pageNo(tempCurrentPage)
                                .build();


                // With no connection the same query runs CACHE_ONLY, so it can only return what
                // was stored; the stored entry is keyed by the empty query, so whether these
                // variables hit it depends on how the cache matches keys.
                mAWSAppSyncClient.query(ongoingOrders)
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetRmcOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetRmcOrdersByUserIdQuery.Data> response) {
                                AppConstants.dashboardFlag = null;

                                if (response.data() != null) {
                                    if (response.data().getRmcOrdersByUserId() != null) {
                                        getOngoingOrdersByUserId = response.data().getRmcOrdersByUserId();
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstTime) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                        return;
                                    }
                                    GetRmcOrdersByUserIdQuery.Data storedData = new GetRmcOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);
                                    // A cache-only result is written back to the store unchanged,
                                    // using the same empty-query key.
                                    mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, storedData).enqueue(null);

                                    if (getOngoingOrdersByUserId.orderVoList() != null) {
                                        orderVoLists = new ArrayList<>();
                                        orderVoLists.addAll(getOngoingOrdersByUserId.orderVoList());


                                        if (activity != null) {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstTime) {
                                                    if (orderVoLists.size() > 0) {
                                                        getToTalPagesOfOnGoingOrder();
                                                        recOrderList.setVisibility(View.VISIBLE);
                                                        textView_no_data.setVisibility(View.GONE);
                                                        onGoingOrderAdapter.setDataSets(orderVoLists);
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1)
                                                        {
                                                            if (onGoingOrderAdapter != null)
                                                                onGoingOrderAdapter.addLoadingFooter();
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
                                                    if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1)
                                                    {
                                                        if (onGoingOrderAdapter != null)
                                                            onGoingOrderAdapter.addLoadingFooter();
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
                                                    if (loadFirstTime) {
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
                                                if (loadFirstTime) {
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
                                            if (loadFirstTime) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull final ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if (loadFirstTime) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            }

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void getToTalPagesOfOnGoingOrder() {


        GetRmcOrdersByUserIdQuery.OrderVoList OnGoingOrder;

        // Only the first entry's totalCount is read, so every entry is taken to carry the same
        // overall count. Callers must have checked the list is non-empty; an empty list makes
        // get(0) throw.
        OnGoingOrder = orderVoLists.get(0);

        // When totalCount is null or zero, TOTAL_PAGES keeps whatever value an earlier call left,
        // which can be a count from the other order tab since both methods write the same field.
        if (OnGoingOrder != null && OnGoingOrder.totalCount() != null && OnGoingOrder.totalCount() > 0) {

            // totalCount() / 50 divides before widening to double, so any remainder is already
            // dropped and Math.ceil below has nothing to round up. Example: totalCount 120 gives
            // 120 / 50 = 2, then 2.0, so TOTAL_PAGES is 2, not 3; totalCount 40 gives 0 pages.
            double pagesCount = OnGoingOrder.totalCount() / 50;

            TOTAL_PAGES = (int) Math.ceil(pagesCount);

            MyLog.showLogE(TAGG, "OnGoingOrder.totalCount()->" + OnGoingOrder.totalCount());
            MyLog.showLogE(TAGG, "getToTalPagesOfOnGoingOrder TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, "Current Page->" + currentPage);

        }

    }

    private void getToTalPagesOfOnDispatchedOrder() {




        GetRmcOrdersByUserIdQuery.OrderVoList OnDispatchedOrder;

        // Reads dispatchedOrderVOList, which must already hold at least one entry; this method
        // never fills it.
        OnDispatchedOrder = dispatchedOrderVOList.get(0);

        if (OnDispatchedOrder != null && OnDispatchedOrder.totalCount() != null && OnDispatchedOrder.totalCount() > 0) {

            // Same order as the ongoing case: the division is done first, so totalCount 75 yields
            // 1 page, and any count under 50 yields 0. The page size of 50 must match what the
            // query returns per pageNo for these numbers to mean anything.
            double pagesCount = OnDispatchedOrder.totalCount() / 50;

            TOTAL_PAGES = (int) Math.ceil(pagesCount);

            MyLog.showLogE(TAGG, "Dispatched.totalCount()->" + OnDispatchedOrder.totalCount());
            MyLog.showLogE(TAGG, "getToTalPagesOfOnDispatchedOrder TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, " Current Page->" + currentPage);

        }

    }



}
