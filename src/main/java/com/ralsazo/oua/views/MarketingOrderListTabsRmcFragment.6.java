package com.ralsazo.oua.views;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.UpdateOrderStatusNewMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.MarketingDispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmcMarketing;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Marketing-user tab listing RMC orders. It pages through favourite orders and toggles favourite
 * status on ongoing orders, and it receives list clicks as the adapters' listener.
 */
public class MarketingOrderListTabsRmcFragment extends UtclBaseFragment
        implements OnGoingOrderAdapterNewRmcMarketing.ClickListener,
        MarketingDispatchedOrderAdapterNewRmc.DispatchedListener,
        FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    private static final String TAGG;
    private String sortBy = "date";




    private RecyclerView recOrderList;
    private TextView textView_no_data;

    
    private OnGoingOrderAdapterNewRmcMarketing onGoingOrderAdapter;
    private FavouritesOrderAdapterNew favouritesOrderAdapter;
    private List<GetRmcOrdersByUserIdQuery.OrderVoList> orderVoLists;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;

    private AWSAppSyncClient mAWSAppSyncClient;
    private GetFavouritesOrdersByUserIdNewQuery getFavouritesOrdersByUserIdQuery;
    private GetFavouritesOrdersByUserIdNewQuery.GetFavouritesOrdersByUserIdNew getFavouritesOrdersByUserId;

    public MarketingUserContainerActivity activity;
    private AppSharedPreferences preferences;
    private String diNo, orderId;

    /**
     * Paging state: isLoading guards against overlapping page requests, and isLastPage is set once
     * currentPage reaches TOTAL_PAGES - 1.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;
    String sapCode = "";




    /**
     * Loads one page of favourite orders for the stored sapCode. loadFirstPage decides whether the
     * adapter is reset or appended to, and the empty-state text is shown only on the first page.
     */
    public void loadFavouritesOrders(boolean loadFirstPage, final String serachFlag, int pageNumber,
                                     final String sortBy) {

        // Negative page numbers are clamped to 0, so any value below zero is treated as a
        // first-page request; the page is sent to the server as a string, e.g. 2 becomes "2".
        pageNumber = pageNumber >= 0 ? pageNumber : 0;
        showLoader();
        MyLog.showLogE(TAGG, "loadFavouritesOrders=" + "," + "loadFirstPage=" + loadFirstPage + "," + "serachFlag=" + serachFlag + "," + "pageNumber=" + pageNumber + "," + "sortBy=" + sortBy);

        // On a first-page load the list is hidden until the response decides between rows and the
        // no-data text.
        if (pageNumber == 0) {
            recOrderList.setVisibility(View.GONE);
        }
        // This argument-less query is used only as the cache key in the store writes below, so
        // each response is saved under this key rather than under the paged, sorted query that was
        // actually sent.
        getFavouritesOrdersByUserIdQuery = GetFavouritesOrdersByUserIdNewQuery.builder()
                .build();


        try {
            // With a live connection the list is fetched with NETWORK_ONLY; otherwise the same
            // query runs with CACHE_ONLY, so offline results are limited to what an earlier
            // response left in the AppSync cache.
            if (AppConstants.isConnectionAlive(activity)) {
                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder()
                        .searchFlag(serachFlag)
                        .sortBy(sortBy)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new com.apollographql.apollo.GraphQLCall.Callback<GetFavouritesOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetFavouritesOrdersByUserIdNewQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getFavouritesOrdersByUserIdNew() != null) {
                                        getFavouritesOrdersByUserId = response.data().getFavouritesOrdersByUserIdNew();
                                        GetFavouritesOrdersByUserIdNewQuery.Data data = new GetFavouritesOrdersByUserIdNewQuery.Data(getFavouritesOrdersByUserId);

                                        // The cache write is enqueued with a null callback, so its
                                        // success or failure is never observed, and the list is
                                        // updated regardless of how the write ends.
                                        mAWSAppSyncClient.getStore().write(getFavouritesOrdersByUserIdQuery, data).enqueue(null);
                                        if (getFavouritesOrdersByUserId.orderVoList() != null) {
                                            // A new list is built for every response, so it holds
                                            // only the page just received; the full set of rows
                                            // lives in the adapter.
                                            favouritesOrderVOList = new ArrayList<>();
                                            favouritesOrderVOList.addAll(getFavouritesOrdersByUserId.orderVoList());
                                            if (activity != null) {
                                                // Network callbacks arrive off the main thread, so
                                                // every view and adapter change is posted to the UI
                                                // thread.
                                                activity.runOnUiThread(() -> {
                                                    // The first page replaces the adapter contents,
                                                    // while any later page is appended below the rows
                                                    // already shown.
                                                    if (loadFirstPage) {
                                                        if (favouritesOrderVOList.size() > 0) {
                                                            // Total pages must be computed before the footer
                                                            // check below, which relies on TOTAL_PAGES.
                                                            getToTalPagesOfOnFavouriteOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            favouritesOrderAdapter.setDataSets(favouritesOrderVOList);

                                                            // A loading footer is added only while pages remain.
                                                            // With TOTAL_PAGES 3 and currentPage 1, 1 < 2 adds
                                                            // the footer; at currentPage 2 the check fails and
                                                            // isLastPage is set, which stops further paging.
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (favouritesOrderAdapter != null)
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                            } else isLastPage = true;
                                                            // The loader is hidden in both the data and the
                                                            // empty branch, so a first-page response never
                                                            // leaves the spinner showing.
                                                            hideLoader();
                                                        } else {
                                                            // An empty first page shows the no-data text in
                                                            // place of the list.
                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    } else {
                                                        // The footer is removed before new rows are
                                                        // appended, so it never sits between the old and new
                                                        // items; clearing isLoading lets the next page be
                                                        // requested.
                                                        if (favouritesOrderAdapter != null)
                                                            favouritesOrderAdapter.removeLoadingFooter();
                                                        isLoading = false;
                                                        // An empty later page appends nothing, but the
                                                        // footer and last-page check still run.
                                                        if (favouritesOrderAdapter != null && favouritesOrderVOList.size() > 0)
                                                            favouritesOrderAdapter.addAll(favouritesOrderVOList);
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (favouritesOrderAdapter != null)
                                                                favouritesOrderAdapter.addLoadingFooter();
                                                        } else isLastPage = true;
                                                    }
                                                    // The field is repointed to the adapter's data set,
                                                    // so after this block it holds every loaded row
                                                    // rather than only the last page.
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
                                                } catch (Exception ex) {
                                                    MyLog.showLogE("error", ex.getMessage());
                                                }
                                            }

                                        }else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            }catch (Exception ex) {
                                                MyLog.showLogE("error",ex.getMessage());}
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }catch (Exception ex) {
                                            MyLog.showLogE("error",ex.getMessage());}
                                    }
                                }else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }catch (Exception ex) {
                                        MyLog.showLogE("error",ex.getMessage());}
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // On failure the no-data text is shown only for the first page; on
                                // later pages, rows already loaded stay visible.
                                hideLoader();
                                MyLog.showLogE("error",e.getMessage());
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            } else {
                // The offline query uses the same sort, search flag, page and sapCode as the
                // online one, so it reads the same cached pages the online path would request.
                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder()
                        .sortBy(sortBy)
                        .searchFlag(serachFlag)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new com.apollographql.apollo.GraphQLCall.Callback<GetFavouritesOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetFavouritesOrdersByUserIdNewQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getFavouritesOrdersByUserIdNew() != null) {
                                        getFavouritesOrdersByUserId = response.data().getFavouritesOrdersByUserIdNew();
                                        GetFavouritesOrdersByUserIdNewQuery.Data data = new GetFavouritesOrdersByUserIdNewQuery.Data(getFavouritesOrdersByUserId);

                                        mAWSAppSyncClient.getStore().write(getFavouritesOrdersByUserIdQuery, data).enqueue(null);
                                        if (getFavouritesOrdersByUserId.orderVoList() != null) {
                                            favouritesOrderVOList = new ArrayList<>();
                                            favouritesOrderVOList.addAll(getFavouritesOrdersByUserId.orderVoList());
                                            if (activity != null) {

                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {
                                                        if (favouritesOrderVOList.size() > 0) {
                                                            getToTalPagesOfOnFavouriteOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            favouritesOrderAdapter.setDataSets(favouritesOrderVOList);


                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (favouritesOrderAdapter != null)
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                            } else isLastPage = true;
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

                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (favouritesOrderAdapter != null)
                                                                favouritesOrderAdapter.addLoadingFooter();
                                                        } else isLastPage = true;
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
                                                }catch (Exception ex) {
                                                    MyLog.showLogE("error",ex.getMessage());}
                                            }



                                        }else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            }catch (Exception ex) {
                                                MyLog.showLogE("error",ex.getMessage());}
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }catch (Exception ex) {
                                            MyLog.showLogE("error",ex.getMessage());}
                                    }
                                }else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }catch (Exception ex) {
                                        MyLog.showLogE("error",ex.getMessage());}
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                hideLoader();
                                MyLog.showLogE("error",e.getMessage());
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            }
        }catch (Exception e) {
            MyLog.showLogE("error",e.getMessage());
        }

    }





    /**
     * Marks or unmarks the ongoing order at position as a favourite. position must index
     * orderVoLists; an out-of-range index or a missing delivery record throws, and the exception
     * is caught and logged.
     */
    @Override
    public void onFavouriteOngoing(final int position, final boolean flag) {
        try {
            // A null isDefer from the server is sent as false, so the mutation always carries a
            // value.
            Boolean isDefer;
            if (orderVoLists.get(position).isDefer() != null)
                isDefer = orderVoLists.get(position).isDefer();
            else isDefer = false;
            // The client is created lazily in case this is called before the fragment has set one
            // up.
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            // The mutation re-sends the order's current delivered and defer state together with
            // the new favourite flag.
            final UpdateOrderStatusNewMutation orderStatusNewMutation = UpdateOrderStatusNewMutation.builder()
                    .orderId(orderVoLists.get(position).orderIdSAP())
                    .sapCode(preferences.getSapCode())
                    .isDelivered(orderVoLists.get(position).delivered())
                    .diNo(orderVoLists.get(position).deliveryDetails().diNo())
                    .isFavourite(flag)
                    .isDefer(isDefer)
                    .build();
            mAWSAppSyncClient.mutate(orderStatusNewMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
                @Override
                public void onResponse(@Nonnull final com.apollographql.apollo.api.Response<UpdateOrderStatusNewMutation.Data> response) {
                    // The toast and row update happen only when the mutation returns data; a
                    // response without data changes nothing on screen.
                    if (response.data() != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (flag) {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                                }
                                // The row is updated only after the server confirms, so the list
                                // does not show a favourite state that failed to save.
                                if (onGoingOrderAdapter != null)
                                    updateListItemOnGoing(onGoingOrderAdapter, orderVoLists, position, flag);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(@Nonnull com.apollographql.apollo.exception.ApolloException e) {
                    // A failed mutation only dismisses the loader and prints the trace; the row
                    // keeps its previous favourite state.
                    AppConstants.dismissLoader(activity);
                    e.printStackTrace();
                }
            });
        }catch (Exception ex){
            MyLog.showLogE("error",ex.getMessage());
        }


    }

}
