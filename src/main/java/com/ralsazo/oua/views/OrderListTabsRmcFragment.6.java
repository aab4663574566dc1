package com.ralsazo.oua.views;

import android.app.Activity;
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
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmc;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Fragment that lists RMC orders and favourite orders, and reacts to favourite toggles coming from
 * the ongoing and dispatched order adapters. Paging state lives in isLoading, isLastPage,
 * TOTAL_PAGES and currentPage, with pages counted from zero.
 */
public class OrderListTabsRmcFragment extends UtclBaseFragment implements OnGoingOrderAdapterNewRmc.ClickListener,
        DispatchedOrderAdapterNewRmc.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    private static final String TAGG;
    private String sortBy = "date";
    private RecyclerView recOrderList;
    private TextView textView_no_data;
    public Activity activity;
    private AWSAppSyncClient mAWSAppSyncClient;
    private String diNo;
    String sapCode = "";
    private String orderId;
    private OnGoingOrderAdapterNewRmc onGoingOrderAdapter;
    private List<GetRmcOrdersByUserIdQuery.OrderVoList> orderVoLists;
    private GetFavouritesOrdersByUserIdNewQuery getFavouritesOrdersByUserIdQuery;
    private GetFavouritesOrdersByUserIdNewQuery.GetFavouritesOrdersByUserIdNew getFavouritesOrdersByUserId;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    private FavouritesOrderAdapterNew favouritesOrderAdapter;
    private AppSharedPreferences preferences;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;

    /**
     * Fetches one page of favourite orders. With loadFirstPage true the adapter contents are
     * replaced; otherwise the page is appended after the loading footer is removed. The network is
     * used when a connection is alive, and only the local cache otherwise.
     */
    public void loadFavouritesOrders(boolean loadFirstPage, String serachFlag, int pageNumber, String sortBy) {
        // Negative page numbers are clamped to zero, so a caller that steps back past the first
        // page still requests page 0.
        if (pageNumber < 0) pageNumber = 0;

        showLoader();

        MyLog.showLogE(TAGG, "loadFavouritesOrders=,loadFirstPage=" + loadFirstPage + ",serachFlag=" + serachFlag + ",pageNumber=" +
                pageNumber + ",sortBy=" + sortBy);
        // The list is hidden only for the first page, so a later page keeps the rows already shown
        // while it loads.
        if (pageNumber == 0)
            recOrderList.setVisibility(View.GONE);
        // This query is built without any search, sort, page or SAP code values and is the key
        // that each response is written under in the store. Every page and filter therefore
        // overwrites the same cache entry.
        getFavouritesOrdersByUserIdQuery = GetFavouritesOrdersByUserIdNewQuery.builder().build();
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder()
                        .searchFlag(serachFlag)
                        .sortBy(sortBy)
                        .pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode())
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetFavouritesOrdersByUserIdNewQuery.Data>() {

                            @Override
                            public void onResponse(@Nonnull Response<GetFavouritesOrdersByUserIdNewQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getFavouritesOrdersByUserIdNew() != null) {
                                        getFavouritesOrdersByUserId = response.data().getFavouritesOrdersByUserIdNew();
                                        GetFavouritesOrdersByUserIdNewQuery.Data data = new GetFavouritesOrdersByUserIdNewQuery.Data(getFavouritesOrdersByUserId);
                                        // Writing the response back to the store keeps the
                                        // CACHE_ONLY path below able to return the most recent
                                        // result when offline. No callback is attached, so a
                                        // failed write goes unnoticed.
                                        mAWSAppSyncClient.getStore().write(getFavouritesOrdersByUserIdQuery, data).enqueue(null);
                                        if (getFavouritesOrdersByUserId.orderVoList() != null) {
                                            // A fresh list is built for every response, so items
                                            // from earlier pages are never mixed into this page's
                                            // list.
                                            favouritesOrderVOList = new ArrayList<GetFavouritesOrdersByUserIdNewQuery.OrderVoList>();
                                            favouritesOrderVOList.addAll(getFavouritesOrdersByUserId.orderVoList());
                                            if (activity != null) {
                                                // AppSync delivers callbacks off the main thread, so
                                                // every view and adapter change is posted to the UI
                                                // thread.
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {

                                                        if (favouritesOrderVOList.size() > 0) {

                                                            // The total page count has to be refreshed before
                                                            // the footer check below, because TOTAL_PAGES is
                                                            // read there. Later pages do not refresh it and rely
                                                            // on the value from the first page.
                                                            getToTalPagesOfOnFavouriteOrder();

                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            favouritesOrderAdapter.setDataSets(favouritesOrderVOList);
                                                            // A footer is shown only while more pages remain.
                                                            // For example, with TOTAL_PAGES 3 the footer is
                                                            // added for currentPage 0 and 1, and at currentPage
                                                            // 2 isLastPage is set instead. When TOTAL_PAGES is 0
                                                            // the list is treated as a single page.
                                                            if ((TOTAL_PAGES > 0) && (currentPage < TOTAL_PAGES - 1)) {
                                                                if (favouritesOrderAdapter != null)
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                            } else
                                                                isLastPage = true;


                                                            hideLoader();
                                                        } else {

                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    } else {

                                                        // The footer from the previous page has to be
                                                        // removed before appending, or it would stay in the
                                                        // middle of the list above the new rows.
                                                        if (favouritesOrderAdapter != null)
                                                            favouritesOrderAdapter.removeLoadingFooter();
                                                        // Clearing isLoading here lets the scroll handler
                                                        // request the next page. It is cleared only on this
                                                        // append path, not on the failure paths.
                                                        isLoading = false;
                                                        // An empty later page leaves the existing rows
                                                        // unchanged, but the footer check still runs.
                                                        if (favouritesOrderAdapter != null && favouritesOrderVOList.size() > 0) {
                                                            favouritesOrderAdapter.addAll(favouritesOrderVOList);
                                                        }

                                                        if ((TOTAL_PAGES > 0) && (currentPage < TOTAL_PAGES - 1)) {
                                                            if (favouritesOrderAdapter != null)
                                                                favouritesOrderAdapter.addLoadingFooter();
                                                        } else
                                                            isLastPage = true;

                                                    }
                                                    // After the update, the field points at the
                                                    // adapter's full data set, covering every page
                                                    // loaded so far, rather than only the page just
                                                    // received.
                                                    if (favouritesOrderVOList != null)
                                                        favouritesOrderVOList = favouritesOrderAdapter.getDataSet();

                                                });
                                            } else {
                                                // This branch runs only when activity is null, and
                                                // the runOnUiThread call on it then throws. The try
                                                // block keeps that exception from escaping the
                                                // callback.
                                                hideLoader();

                                                try {
                                                    activity.runOnUiThread(() -> {

                                                        if (loadFirstPage)
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                    });
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }
                                        } else {
                                            // A response whose order list is null is shown the
                                            // same way as an empty first page.
                                            hideLoader();

                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage)
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                });
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    } else {
                                        // A null result object is treated like an empty first
                                        // page. On later pages only the loader is hidden.
                                        hideLoader();

                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (loadFirstPage)
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();

                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage)
                                                textView_no_data.setVisibility(View.VISIBLE);
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }

                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // On failure of a later page, isLoading stays true and the footer
                                // is left in place.
                                hideLoader();

                                MyLog.showLogE("error", e.getMessage());
                                activity.runOnUiThread(() -> {

                                    if (loadFirstPage)
                                        textView_no_data.setVisibility(View.VISIBLE);
                                });

                            }
                        });

            } else {

                // Offline path. It mirrors the network branch, but CACHE_ONLY answers only from
                // the local store, so data appears only if an earlier response was stored under a
                // matching key.
                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder().
                        sortBy(sortBy).
                        searchFlag(serachFlag)
                        .pageNo(String.valueOf(pageNumber)).
                                sapCode(preferences.getSapCode())
                        .build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetFavouritesOrdersByUserIdNewQuery.Data>() {

                            @Override
                            public void onResponse(@Nonnull Response<GetFavouritesOrdersByUserIdNewQuery.Data> response) {

                                if (response.data() != null) {
                                    if (response.data().getFavouritesOrdersByUserIdNew() != null) {
                                        getFavouritesOrdersByUserId = response.data().getFavouritesOrdersByUserIdNew();
                                        GetFavouritesOrdersByUserIdNewQuery.Data data = new GetFavouritesOrdersByUserIdNewQuery.Data(getFavouritesOrdersByUserId);
                                        // The cached result is written back under the same
                                        // parameterless key as in the network branch.
                                        mAWSAppSyncClient.getStore().write(getFavouritesOrdersByUserIdQuery, data).enqueue(null);
                                        if (getFavouritesOrdersByUserId.orderVoList() != null) {
                                            favouritesOrderVOList = new ArrayList<GetFavouritesOrdersByUserIdNewQuery.OrderVoList>();
                                            favouritesOrderVOList.addAll(getFavouritesOrdersByUserId.orderVoList());

                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {

                                                        if (favouritesOrderVOList.size() > 0) {

                                                            getToTalPagesOfOnFavouriteOrder();

                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            favouritesOrderAdapter.setDataSets(favouritesOrderVOList);

                                                            if ((TOTAL_PAGES > 0) && (currentPage < TOTAL_PAGES - 1)) {
                                                                if (favouritesOrderAdapter != null)
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                            } else
                                                                isLastPage = true;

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
                                                        if (favouritesOrderAdapter != null && favouritesOrderVOList.size() > 0) {
                                                            favouritesOrderAdapter.addAll(favouritesOrderVOList);
                                                        }

                                                        //If current page reach the last page, then prevent paging.
                                                        if ((TOTAL_PAGES > 0) && (currentPage < TOTAL_PAGES - 1)) {
                                                            if (favouritesOrderAdapter != null)
                                                                favouritesOrderAdapter.addLoadingFooter();
                                                        } else
                                                            isLastPage = true;

                                                    }
                                                    // The field is replaced with the adapter's
                                                    // accumulated data set, as in the network branch.
                                                    if (favouritesOrderVOList != null)
                                                        favouritesOrderVOList = favouritesOrderAdapter.getDataSet();
                                                });
                                            } else {
                                                hideLoader();

                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (loadFirstPage)
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                    });
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();

                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage)
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                });
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();

                                        try {
                                            activity.runOnUiThread(() -> {

                                                if (loadFirstPage)
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();

                                    try {
                                        activity.runOnUiThread(() -> {

                                            if (loadFirstPage)
                                                textView_no_data.setVisibility(View.VISIBLE);
                                        });
                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
                                }

                            }


                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                hideLoader();
                                MyLog.showLogE("error", e.getMessage());

                                // activity is not null-checked here, unlike the success paths. The
                                // outer try does not cover this callback.
                                activity.runOnUiThread(() -> {

                                    if (loadFirstPage)
                                        textView_no_data.setVisibility(View.VISIBLE);
                                });
                            }
                        });
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }


    /**
     * Called by the ongoing order adapter when an order's favourite flag is toggled at position
     * pos. Sends the new flag together with the order's current delivered and defer state, then
     * updates the row when the mutation returns data.
     */
    @Override
    public void onFavouriteOngoing(int pos, boolean isFav) {

        boolean isDefer = false;
        try {
            // A null defer flag is sent as false, because the mutation takes a primitive value.
            if (orderVoLists.get(pos).isDefer() != null)
                isDefer = orderVoLists.get(pos).isDefer();

            // The client is created on demand, so a toggle that arrives before the fragment has
            // set up its client can still send the mutation.
            if (mAWSAppSyncClient == null)
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            // Indexing orderVoLists by pos assumes the list still matches the adapter's positions.
            // A stale or shorter list throws here, and the outer catch only logs it.
            UpdateOrderStatusNewMutation mutation = UpdateOrderStatusNewMutation.builder()
                    .orderId(orderVoLists.get(pos).orderIdSAP())
                    .sapCode(preferences.getSapCode())
                    .isDelivered(orderVoLists.get(pos).delivered())
                    .diNo(orderVoLists.get(pos).deliveryDetails().diNo())
                    .isFavourite(isFav)
                    .isDefer(isDefer)
                    .build();
            mAWSAppSyncClient.mutate(mutation)
                    .enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
                        @Override
                        public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                            // The toast and the row update run only when data is returned. A
                            // response that carries only errors changes nothing on screen.
                            if (response.data() != null) {

                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (isFav) {
                                            Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT);
                                            toast.show();
                                        } else {
                                            Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT);
                                            toast.show();
                                        }
                                        // The row is updated only after the server confirms, so
                                        // the list does not show a favourite state that was never
                                        // saved.
                                        if (onGoingOrderAdapter != null)
                                            updateListItemOnGoing(onGoingOrderAdapter, orderVoLists, pos, isFav);
                                    }
                                });

                            }

                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            // Dismisses any loader shown for the toggle. The user gets no message
                            // when the mutation fails.
                            AppConstants.dismissLoader(activity);
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

}
