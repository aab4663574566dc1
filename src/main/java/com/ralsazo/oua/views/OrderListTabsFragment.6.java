package com.ralsazo.oua.views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.UpdateFavoriteOrderStatusMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNew;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OrderListTabsFragment extends UtclBaseFragment implements OnGoingOrderAdapterNew.ClickListener,
        DispatchedOrderAdapterNew.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    private final static String TAGG;
    private OnGoingOrderAdapterNew onGoingOrderAdapter;
    public DispatchedOrderAdapterNew dispatchedOrderAdapter;
    private FavouritesOrderAdapterNew favouritesOrderAdapter;
    public ContainerActivity activity;
    private AppSharedPreferences preferences;
    private RecyclerView recOrderList;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    private List<GetOngoingOrdersByUserIdQuery.OrderVoList> orderVoLists;
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    private TextView textView_no_data;
    private AWSAppSyncClient mAWSAppSyncClient;
    private String sortBy = "date";
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;
    private boolean isSerachEnable = false;
    private String orderId;
    private GetFavouritesOrdersByUserIdNewQuery getFavouritesOrdersByUserIdQuery;
    private GetFavouritesOrdersByUserIdNewQuery.GetFavouritesOrdersByUserIdNew getFavouritesOrdersByUserId;




    /**
     * Fetches one page of favourite orders. A negative page number is treated as page 0. When a
     * connection is available the request goes to the network only; otherwise it is answered from
     * the local cache only. When isFirstPageProvided is true the adapter's data is replaced; when
     * false the page is appended.
     */
    public void loadFavouritesOrders(boolean isFirstPageProvided, String searchFlag, final int pageNumber, String sortType) {
        int PageNo = 0;
        if (pageNumber >= 0) {
            PageNo = pageNumber;
        }

        showLoader();;
        MyLog.showLogE(TAGG, "loadFavouritesOrders=," + "loadFirstPage=" + isFirstPageProvided +
                ",serachFlag=" + searchFlag +
                ",pageNumber=" + PageNo +
                ",sortBy=" + sortType);

        // On page 0 the list stays hidden until a response decides between showing rows and
        // showing the no-data text.
        if (PageNo == 0) {
            recOrderList.setVisibility(View.GONE);
        }
        // A query built without arguments serves as the cache key for store writes, so every page
        // and search result is written under this one key, whatever arguments the actual request
        // used.
        getFavouritesOrdersByUserIdQuery = GetFavouritesOrdersByUserIdNewQuery.builder()
                .build();
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder()
                        .searchFlag(searchFlag)
                        .sortBy(sortType)
                        .pageNo(String.valueOf(PageNo))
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
                                        // The fetched result is copied into the local store under
                                        // the argument-less key. Passing null to enqueue means no
                                        // callback runs when the write finishes.
                                        mAWSAppSyncClient.getStore().write(getFavouritesOrdersByUserIdQuery, data).enqueue(null);

                                        if (getFavouritesOrdersByUserId.orderVoList() != null) {
                                            // A new list is created for each response, so it holds
                                            // only the rows of this page until line 150 reassigns
                                            // it.
                                            favouritesOrderVOList = new ArrayList<>();

                                            favouritesOrderVOList.addAll(getFavouritesOrdersByUserId.orderVoList());

                                            if (activity != null) {

                                               activity.runOnUiThread(() -> {

                                                    // A first page replaces the adapter contents. Any
                                                    // later page is appended below the rows already
                                                    // shown.
                                                    if (isFirstPageProvided) {
                                                        if (favouritesOrderVOList.size() > 0) {
                                                            // TOTAL_PAGES has to be recomputed before the footer
                                                            // check below, which compares currentPage against
                                                            // it.
                                                            getToTalPagesOfOnFavouriteOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            favouritesOrderAdapter.setDataSets(favouritesOrderVOList);
                                                            // A loading footer is added only while more pages
                                                            // remain. For example, with TOTAL_PAGES = 3,
                                                            // currentPage 0 or 1 adds a footer, and currentPage
                                                            // 2 sets isLastPage. A TOTAL_PAGES of 0 is also
                                                            // treated as the last page.
                                                            if (TOTAL_PAGES > 0) {
                                                                if (currentPage < TOTAL_PAGES - 1) {
                                                                    if (favouritesOrderAdapter != null) {
                                                                        favouritesOrderAdapter.addLoadingFooter();
                                                                    }
                                                                } else {
                                                                    isLastPage = true;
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
                                                        if (favouritesOrderAdapter != null) {
                                                            // The footer from the previous page is removed
                                                            // before new rows are added, so the new rows follow
                                                            // the existing items and do not sit after a footer.
                                                            favouritesOrderAdapter.removeLoadingFooter();
                                                        }
                                                        // Clearing isLoading lets the next page request go
                                                        // out. It is cleared here before the rows are
                                                        // appended.
                                                        isLoading = false;
                                                        // An empty later page adds nothing, but the footer
                                                        // and last-page decision below still run.
                                                        if (favouritesOrderAdapter != null && favouritesOrderVOList.size() > 0) {
                                                            favouritesOrderAdapter.addAll(favouritesOrderVOList);
                                                        }
                                                        if (TOTAL_PAGES > 0) {
                                                            if (currentPage < TOTAL_PAGES - 1) {
                                                                if (favouritesOrderAdapter != null) {
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                                }
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        } else {
                                                            isLastPage = true;
                                                        }
                                                    }
                                                    // After the merge, this field points to the
                                                    // adapter's full data set, not to the single page
                                                    // received.
                                                    if (favouritesOrderVOList != null) {
                                                        favouritesOrderVOList = favouritesOrderAdapter.getDataSet();
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isFirstPageProvided) {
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
                                                    if (isFirstPageProvided) {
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
                                                if (isFirstPageProvided) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    // When the response has no data, the loader is hidden. The
                                    // no-data text appears only when this was a first-page load.
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (isFirstPageProvided) {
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
                                // On failure the loader is hidden. Only a first-page load switches
                                // to the no-data text, so rows already loaded from earlier pages
                                // stay visible.
                                hideLoader();;
                                MyLog.showLogE("error", e.getMessage());
                                activity.runOnUiThread(() -> {
                                    if (isFirstPageProvided) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            } else {
                // This is the offline path. It sends the same arguments, but only the local cache
                // is read, so any page the store does not hold leads to an empty result or a
                // failure.
                mAWSAppSyncClient.query(GetFavouritesOrdersByUserIdNewQuery.builder()
                        .sortBy(sortType)
                        .searchFlag(searchFlag)
                        .pageNo(String.valueOf(PageNo))
                        .sapCode(preferences.getSapCode())
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetFavouritesOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetFavouritesOrdersByUserIdNewQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getFavouritesOrdersByUserIdNew() != null) {
                                        getFavouritesOrdersByUserId = response.data().getFavouritesOrdersByUserIdNew();
                                        GetFavouritesOrdersByUserIdNewQuery.Data data = new GetFavouritesOrdersByUserIdNewQuery.Data(getFavouritesOrdersByUserId);
                                        // Cache-only results are written back to the store under
                                        // the same argument-less key as network results.
                                        mAWSAppSyncClient.getStore().write(getFavouritesOrdersByUserIdQuery, data).enqueue(null);

                                        if (getFavouritesOrdersByUserId.orderVoList() != null) {
                                            favouritesOrderVOList = new ArrayList<>();
                                            favouritesOrderVOList.addAll(getFavouritesOrdersByUserId.orderVoList());

                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {

                                                    if (isFirstPageProvided) {
                                                        if (favouritesOrderVOList.size() > 0) {
                                                            getToTalPagesOfOnFavouriteOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            favouritesOrderAdapter.setDataSets(favouritesOrderVOList);
                                                            if (TOTAL_PAGES > 0) {
                                                                if (currentPage < TOTAL_PAGES - 1) {
                                                                    if (favouritesOrderAdapter != null) {
                                                                        favouritesOrderAdapter.addLoadingFooter();
                                                                    }
                                                                } else {
                                                                    isLastPage = true;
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
                                                        if (favouritesOrderAdapter != null) {
                                                            favouritesOrderAdapter.removeLoadingFooter();
                                                        }
                                                        isLoading = false;
                                                        if (favouritesOrderAdapter != null && favouritesOrderVOList.size() > 0) {
                                                            favouritesOrderAdapter.addAll(favouritesOrderVOList);
                                                        }
                                                        if (TOTAL_PAGES > 0) {
                                                            if (currentPage < TOTAL_PAGES - 1) {
                                                                if (favouritesOrderAdapter != null) {
                                                                    favouritesOrderAdapter.addLoadingFooter();
                                                                }
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        } else {
                                                            isLastPage = true;
                                                        }
                                                    }
                                                    // Same reassignment as in the network path: the
                                                    // field ends up holding the adapter's complete list.
                                                    if (favouritesOrderVOList != null) {
                                                        favouritesOrderVOList = favouritesOrderAdapter.getDataSet();
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isFirstPageProvided) {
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
                                                    if (isFirstPageProvided) {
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
                                                if (isFirstPageProvided) {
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
                                            if (isFirstPageProvided) {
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
                                hideLoader();;
                                MyLog.showLogE("error", e.getMessage());
                                activity.runOnUiThread(() -> {
                                    if (isFirstPageProvided) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            }


        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }



    /**
     * Marks or unmarks the ongoing order at position as a favourite. The order ID is read from
     * orderVoLists, so that list has to match the adapter rows; dataPass keeps the two in step.
     */
    @Override
    public void onFavouriteOngoing(final int position, final boolean status) {
        boolean isDefer;
        try {
            // A null defer flag counts as false.
            isDefer = orderVoLists.get(position).isDefer() != null && orderVoLists.get(position).isDefer();
            // The client is created on first use when this path runs before any list load has set
            // it.
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            UpdateFavoriteOrderStatusMutation favoriteOrderStatusMutation = UpdateFavoriteOrderStatusMutation
                    .builder()
                    .orderId(orderVoLists.get(position).orderIdSAP())
                    .sapCode(preferences.getSapCode())
                    .isFavourite(status)
                    .device("OUA-MOBILE")
                    .build();

            mAWSAppSyncClient.mutate(favoriteOrderStatusMutation).enqueue(new GraphQLCall.Callback<UpdateFavoriteOrderStatusMutation.Data>() {
                @Override
                public void onResponse(@Nonnull Response<UpdateFavoriteOrderStatusMutation.Data> response) {
                    // The toast and the row update happen only when the server returns data. A
                    // response with no data changes nothing on screen.
                    if (response.data() != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (status) {

                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                                }
                                if (onGoingOrderAdapter != null) {
                                    // The row is updated on the UI thread because adapter changes
                                    // must run there, and this callback runs on a background
                                    // thread.
                                    updateListItemOnGoing(onGoingOrderAdapter, orderVoLists, position, status);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(@Nonnull ApolloException e) {
                    // A failure dismisses the shared loader and leaves the favourite state of the
                    // row unchanged.
                    AppConstants.dismissLoader(activity);
                    e.printStackTrace();
                }
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Called by an adapter after its contents change, so the matching field list points to the
     * adapter's current data again. Any other listType value only logs and, when search is on,
     * updates the text.
     */
    @Override
    public void dataPass(int pageNo, int listType) {

        MyLog.showLogE(TAGG, "dataPass");

        // 10: ongoing orders, 11: dispatched orders, 13: favourite orders
        if (listType == 10) {
            if (onGoingOrderAdapter != null && onGoingOrderAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass onGoingOrderAdapter updated");

                // The ongoing list is reassigned here so that later position lookups, such as in
                // onFavouriteOngoing, read the same rows the adapter shows.
                orderVoLists = onGoingOrderAdapter.getDataSet();
            }
        } else if (listType == 11) {
            if (dispatchedOrderAdapter != null && dispatchedOrderAdapter.getRetailerLists() != null) {
                MyLog.showLogE(TAGG, "dataPass dispatchedOrderAdapter updated");
                dispatchedOrderVOList = dispatchedOrderAdapter.getRetailerLists();

            }
        } else if (listType == 13) {
            if (favouritesOrderAdapter != null && favouritesOrderAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass favouritesOrderAdapter updated");
                favouritesOrderVOList = favouritesOrderAdapter.getDataSet();
            }
        }

        // The page-dependent text is refreshed only while search is enabled.
        if (isSerachEnable) {
            updateText(pageNo);
        }
    }

    /**
     * Asks before sharing the order at position. The dialog cannot be dismissed by tapping
     * outside, so the user has to pick one of the two buttons. isMultiSelect does not change what
     * the dialog does.
     */
    private void showOrderShareDialog(String title, int position, boolean isMultiSelect) {

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(activity.getResources().getString(R.string.label_share_order_data))
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_whatsapp), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Sharing uses the same position that was passed to the dialog, so the
                        // list must not be reordered while the dialog is open.
                        shareOrderData(position);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_cancel_logout), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }


    @Override
    public void onShareClick(int position, boolean isMultiSelect) {

        // The share click goes straight to sharing without showing the confirmation dialog.
        // isMultiSelect is not used.
        shareOrderData(position);
    }
}
