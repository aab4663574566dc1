package com.ralsazo.oua.views.multiretailerdevelopments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.amazonaws.amplify.generated.graphql.GetFavoriteOrdersBySapcodeNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingDealerOrdersBySapcodeQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.UpdateFavoriteOrderStatusMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.FavouritesOrderAdapterV2;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.adapters.v2OngoingMultiretailerAdapter;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Screen fragment that shows ongoing, dispatched and favourite orders in one list and receives row
 * callbacks from all three adapters. Fields named "VoList" mirror each adapter's current data set
 * so that actions by row position resolve against what is on screen.
 */
public class OrderListTabsFragmentV2New extends UtclBaseFragment implements v2OngoingMultiretailerAdapter.ClickListener, FavouritesOrderAdapterV2.FavouritesOrderListener, View.OnClickListener, v2DispatchedMultiretailerListAdapter.DispatchedListener {
    private static final String TAGG;
    public AppCompatActivity activity;
    private int TOTAL_PAGES = 0;
    public v2DispatchedMultiretailerListAdapter dispatchedOrderAdapter;
    private FavouritesOrderAdapterV2 favouritesOrderAdapter;
    private List<GetFavoriteOrdersBySapcodeNewQuery.List> favouritesOrderVOList;
    public List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> dispatchedVoListNewV2;
    private GetFavoriteOrdersBySapcodeNewQuery.GetFavoriteOrdersBySapcodeNew getFavouritesOrdersByUserId;
    private GetFavoriteOrdersBySapcodeNewQuery getFavouritesOrdersByUserIdQuery;
    private boolean isLastPage = false;
    private boolean isLoading = false;
    private boolean isSerachEnable = false;
    private AWSAppSyncClient mAWSAppSyncClient;
    private v2OngoingMultiretailerAdapter onGoingOrderAdapter;
    private List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> orderVoLists;
    private String orderId;
    private RecyclerView recOrderList;
    private int currentPage = 0;
    private TextView textView_no_data;
    private AppSharedPreferences preferences;

    /**
     * Loads one page of favourite orders for the stored SAP code. When loadFirstPage is true the
     * adapter's data set is replaced and the empty-state text shows for an empty page; otherwise
     * the page is appended after the loading footer is removed. Negative page numbers are clamped
     * to 0.
     */
    public void loadFavouritesOrders(final boolean loadFirstPage, String searchFlag, int pageNumber, String sortBy) {
        if (pageNumber < 0) {
            pageNumber = 0;
        }
        showLoader();
        MyLog.showLogE(TAGG, "loadFavouritesOrders=,loadFirstPage=" + loadFirstPage + ",serachFlag=" + searchFlag + ",pageNumber=" + pageNumber + ",sortBy=" + sortBy);
        // Page 0 hides the list until the response decides between showing rows and showing the
        // empty-state text, so stale rows from another tab do not stay visible.
        if (pageNumber == 0) {
            this.recOrderList.setVisibility(8);
        }
        // This parameterless query is used only as the key for writing the response into the
        // AppSync store. The fetch itself is built with pageNo and sapCode, so the cache entry
        // written here is not keyed by page or SAP code.
        this.getFavouritesOrdersByUserIdQuery = GetFavoriteOrdersBySapcodeNewQuery.builder().build();
        try {
            // With a live connection the fetch goes to the network only. Offline, the identical
            // callback runs against CACHE_ONLY, so both branches must be kept in step when either
            // is changed.
            if (AppConstants.isConnectionAlive(this.activity)) {
                this.mAWSAppSyncClient.query(GetFavoriteOrdersBySapcodeNewQuery.builder().pageNo(pageNumber).sapCode(this.preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).enqueue(new GraphQLCall.Callback<GetFavoriteOrdersBySapcodeNewQuery.Data>() {
                    public void onResponse(@Nonnull Response<GetFavoriteOrdersBySapcodeNewQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getFavoriteOrdersBySapcodeNew() != null) {
                                OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserId = response.data().getFavoriteOrdersBySapcodeNew();
                                GetFavoriteOrdersBySapcodeNewQuery.Data data = new GetFavoriteOrdersBySapcodeNewQuery.Data(OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserId);
                                // Writing with a null callback makes the cache write
                                // fire-and-forget; a failed write is neither reported nor retried.
                                OrderListTabsFragmentV2New.this.mAWSAppSyncClient.getStore().write(OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserIdQuery, data).enqueue(null);
                                if (OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserId.list() != null) {
                                    // A fresh list is built for every response so that one page
                                    // never carries rows from an earlier one. The adapter, not
                                    // this field, accumulates pages.
                                    OrderListTabsFragmentV2New.this.favouritesOrderVOList = new ArrayList<>();
                                    OrderListTabsFragmentV2New.this.favouritesOrderVOList.addAll(OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserId.list());
                                    // Callbacks arrive off the UI thread, so every view and
                                    // adapter change is posted through the activity. If the
                                    // activity is null the code falls into the else branch, which
                                    // still calls runOnUiThread on that null activity; the
                                    // resulting exception is caught and logged.
                                    if (OrderListTabsFragmentV2New.this.activity != null) {
                                        OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                if (loadFirstPage) {
                                                    if (OrderListTabsFragmentV2New.this.favouritesOrderVOList.size() > 0) {
                                                        // The page count has to be computed before the
                                                        // isLastPage test below, because that test reads
                                                        // TOTAL_PAGES.
                                                        OrderListTabsFragmentV2New.this.getToTalPagesOfOnFavouriteOrder();
                                                        OrderListTabsFragmentV2New.this.recOrderList.setVisibility(0);
                                                        OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(8);
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.setDataSets(OrderListTabsFragmentV2New.this.favouritesOrderVOList);
                                                        // Paging stops when no page count is known
                                                        // (TOTAL_PAGES <= 0) or the current page is the last
                                                        // index. For example, with TOTAL_PAGES = 3 a footer
                                                        // is added on pages 0 and 1, and page 2 sets
                                                        // isLastPage. Otherwise a loading footer is shown so
                                                        // the scroll listener can request the next page.
                                                        if (OrderListTabsFragmentV2New.this.TOTAL_PAGES <= 0 || OrderListTabsFragmentV2New.this.currentPage >= OrderListTabsFragmentV2New.this.TOTAL_PAGES - 1) {
                                                            OrderListTabsFragmentV2New.this.isLastPage = true;
                                                        } else if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null) {
                                                            OrderListTabsFragmentV2New.this.favouritesOrderAdapter.addLoadingFooter();
                                                        }
                                                        OrderListTabsFragmentV2New.this.hideLoader();
                                                    } else {
                                                        OrderListTabsFragmentV2New.this.recOrderList.setVisibility(8);
                                                        OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(0);
                                                        OrderListTabsFragmentV2New.this.hideLoader();
                                                    }
                                                } else {
                                                    // On a follow-up page the footer from the previous
                                                    // request must be removed before new rows are
                                                    // appended. If it stayed, it would sit in the middle
                                                    // of the list.
                                                    if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null) {
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.removeLoadingFooter();
                                                    }
                                                    // Clearing isLoading lets the next page be
                                                    // requested; on the first-page path it is not reset
                                                    // here.
                                                    OrderListTabsFragmentV2New.this.isLoading = false;
                                                    if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null && OrderListTabsFragmentV2New.this.favouritesOrderVOList.size() > 0) {
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.addAll(OrderListTabsFragmentV2New.this.favouritesOrderVOList);
                                                    }
                                                    // currentPage is not changed inside this method, so
                                                    // the caller has to advance it before requesting the
                                                    // next page, or the same page is fetched again.
                                                    if (OrderListTabsFragmentV2New.this.TOTAL_PAGES <= 0 || OrderListTabsFragmentV2New.this.currentPage >= OrderListTabsFragmentV2New.this.TOTAL_PAGES - 1) {
                                                        OrderListTabsFragmentV2New.this.isLastPage = true;
                                                    } else if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null) {
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.addLoadingFooter();
                                                    }
                                                }
                                                // After the update the field is pointed at the
                                                // adapter's data set, so later position-based
                                                // lookups see every accumulated page rather than
                                                // just the last response.
                                                if (OrderListTabsFragmentV2New.this.favouritesOrderVOList != null) {
                                                    OrderListTabsFragmentV2New orderListTabsFragmentV2New = OrderListTabsFragmentV2New.this;
                                                    orderListTabsFragmentV2New.favouritesOrderVOList = orderListTabsFragmentV2New.favouritesOrderAdapter.getDataSet();
                                                }
                                            }
                                        });
                                    } else {
                                        // Every failure path hides the loader. The empty-state
                                        // text is shown only for a first-page load, so a failed
                                        // next-page fetch leaves the rows already displayed
                                        // untouched.
                                        OrderListTabsFragmentV2New.this.hideLoader();
                                        try {
                                            OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    if (loadFirstPage) {
                                                        OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(0);
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    OrderListTabsFragmentV2New.this.hideLoader();
                                    try {
                                        OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                if (loadFirstPage) {
                                                    OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(0);
                                                }
                                            }
                                        });
                                    } catch (Exception e2) {
                                        MyLog.showLogE("error", e2.getMessage());
                                    }
                                }
                            } else {
                                OrderListTabsFragmentV2New.this.hideLoader();
                                try {
                                    OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            if (loadFirstPage) {
                                                OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(0);
                                            }
                                        }
                                    });
                                } catch (Exception e3) {
                                    MyLog.showLogE("error", e3.getMessage());
                                }
                            }
                        } else {
                            OrderListTabsFragmentV2New.this.hideLoader();
                            try {
                                OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (loadFirstPage) {
                                            OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(0);
                                        }
                                    }
                                });
                            } catch (Exception e4) {
                                MyLog.showLogE("error", e4.getMessage());
                            }
                        }
                    }

                    // A network or parse failure is treated like an empty result. The list is left
                    // as it was, and on the first page the empty-state text is shown. This
                    // callback does not clear isLoading.
                    public void onFailure(@Nonnull ApolloException apolloException) {
                        OrderListTabsFragmentV2New.this.hideLoader();
                        MyLog.showLogE("error", apolloException.getMessage());
                        OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (loadFirstPage) {
                                    OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(0);
                                }
                            }
                        });
                    }
                });
            } else {
                // Offline path. It reads only what an earlier call wrote into the store, then
                // rewrites the same data under the parameterless key.
                this.mAWSAppSyncClient.query(GetFavoriteOrdersBySapcodeNewQuery.builder().pageNo(pageNumber).sapCode(this.preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetFavoriteOrdersBySapcodeNewQuery.Data>() {
                    public void onResponse(@Nonnull Response<GetFavoriteOrdersBySapcodeNewQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getFavoriteOrdersBySapcodeNew() != null) {
                                OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserId = response.data().getFavoriteOrdersBySapcodeNew();
                                GetFavoriteOrdersBySapcodeNewQuery.Data data = new GetFavoriteOrdersBySapcodeNewQuery.Data(OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserId);
                                OrderListTabsFragmentV2New.this.mAWSAppSyncClient.getStore().write(OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserIdQuery, data).enqueue(null);
                                if (OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserId.list() != null) {
                                    OrderListTabsFragmentV2New.this.favouritesOrderVOList = new ArrayList<>();
                                    OrderListTabsFragmentV2New.this.favouritesOrderVOList.addAll(OrderListTabsFragmentV2New.this.getFavouritesOrdersByUserId.list());
                                    if (OrderListTabsFragmentV2New.this.activity != null) {
                                        OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                if (loadFirstPage) {
                                                    if (OrderListTabsFragmentV2New.this.favouritesOrderVOList.size() > 0) {
                                                        OrderListTabsFragmentV2New.this.getToTalPagesOfOnFavouriteOrder();
                                                        OrderListTabsFragmentV2New.this.recOrderList.setVisibility(0);
                                                        OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(8);
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.setDataSets(OrderListTabsFragmentV2New.this.favouritesOrderVOList);
                                                        if (OrderListTabsFragmentV2New.this.TOTAL_PAGES <= 0 || OrderListTabsFragmentV2New.this.currentPage >= OrderListTabsFragmentV2New.this.TOTAL_PAGES - 1) {
                                                            OrderListTabsFragmentV2New.this.isLastPage = true;
                                                        } else if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null) {
                                                            OrderListTabsFragmentV2New.this.favouritesOrderAdapter.addLoadingFooter();
                                                        }
                                                        OrderListTabsFragmentV2New.this.hideLoader();
                                                    } else {
                                                        OrderListTabsFragmentV2New.this.recOrderList.setVisibility(8);
                                                        OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(0);
                                                        OrderListTabsFragmentV2New.this.hideLoader();
                                                    }
                                                } else {
                                                    if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null) {
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.removeLoadingFooter();
                                                    }
                                                    OrderListTabsFragmentV2New.this.isLoading = false;
                                                    if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null && OrderListTabsFragmentV2New.this.favouritesOrderVOList.size() > 0) {
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.addAll(OrderListTabsFragmentV2New.this.favouritesOrderVOList);
                                                    }
                                                    if (OrderListTabsFragmentV2New.this.TOTAL_PAGES <= 0 || OrderListTabsFragmentV2New.this.currentPage >= OrderListTabsFragmentV2New.this.TOTAL_PAGES - 1) {
                                                        OrderListTabsFragmentV2New.this.isLastPage = true;
                                                    } else if (OrderListTabsFragmentV2New.this.favouritesOrderAdapter != null) {
                                                        OrderListTabsFragmentV2New.this.favouritesOrderAdapter.addLoadingFooter();
                                                    }
                                                }
                                                if (OrderListTabsFragmentV2New.this.favouritesOrderVOList != null) {
                                                    OrderListTabsFragmentV2New orderListTabsFragmentV2New = OrderListTabsFragmentV2New.this;
                                                    orderListTabsFragmentV2New.favouritesOrderVOList = orderListTabsFragmentV2New.favouritesOrderAdapter.getDataSet();
                                                }
                                            }
                                        });
                                    } else {
                                        OrderListTabsFragmentV2New.this.hideLoader();
                                        try {
                                            OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    if (loadFirstPage) {
                                                        OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(0);
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                } else {
                                    OrderListTabsFragmentV2New.this.hideLoader();
                                    try {
                                        OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                if (loadFirstPage) {
                                                    OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(0);
                                                }
                                            }
                                        });
                                    } catch (Exception e2) {
                                        MyLog.showLogE("error", e2.getMessage());
                                    }
                                }
                            } else {
                                OrderListTabsFragmentV2New.this.hideLoader();
                                try {
                                    OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            if (loadFirstPage) {
                                                OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(0);
                                            }
                                        }
                                    });
                                } catch (Exception e3) {
                                    MyLog.showLogE("error", e3.getMessage());
                                }
                            }
                        } else {
                            OrderListTabsFragmentV2New.this.hideLoader();
                            try {
                                OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (loadFirstPage) {
                                            OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(0);
                                        }
                                    }
                                });
                            } catch (Exception e4) {
                                MyLog.showLogE("error", e4.getMessage());
                            }
                        }
                    }

                    public void onFailure(@Nonnull ApolloException apolloException) {
                        OrderListTabsFragmentV2New.this.hideLoader();
                        MyLog.showLogE("error", apolloException.getMessage());
                        OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (loadFirstPage) {
                                    OrderListTabsFragmentV2New.this.textView_no_data.setVisibility(0);
                                }
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            // This catches exceptions thrown while building or enqueuing the request, such as a
            // null client or null preferences; errors inside the callbacks are handled there.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Marks or unmarks the ongoing order at the given adapter position as favourite. The position
     * indexes orderVoLists, so dataPass must have synced that list with the adapter first, or the
     * wrong order (or an IndexOutOfBounds, caught below) results.
     */
    public void onFavouriteOngoing(final int position, final boolean isFavourite) {
        try {
            // The client is created lazily, so this action still works if the fragment reached
            // here before the client was set up.
            if (this.mAWSAppSyncClient == null) {
                this.mAWSAppSyncClient = ClientFactory.getInstance(this.activity);
            }
            UpdateFavoriteOrderStatusMutation updateFavoriteOrderStatusMutation = UpdateFavoriteOrderStatusMutation.builder().orderId(this.orderVoLists.get(position).orderId()).sapCode(this.preferences.getSapCode()).isFavourite(isFavourite).device("OUA-MOBILE").build();
            // After the mutation, the ongoing-orders query for this SAP code is refetched so
            // cached results reflect the new favourite flag.
            this.mAWSAppSyncClient.mutate(updateFavoriteOrderStatusMutation).refetchQueries(GetOngoingOrdersByUserIdQuery.builder().sapCode(this.preferences.getSapCode()).build()).enqueue(new GraphQLCall.Callback<UpdateFavoriteOrderStatusMutation.Data>() {
                public void onResponse(@Nonnull Response<UpdateFavoriteOrderStatusMutation.Data> response) {
                    // A toast is shown only when the response carries data. A response with
                    // GraphQL errors and no data shows nothing.
                    if (response.data() != null) {
                        OrderListTabsFragmentV2New.this.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (isFavourite) {
                                    Toast.makeText(OrderListTabsFragmentV2New.this.activity, OrderListTabsFragmentV2New.this.activity.getResources().getString(R.string.order_added_favourites), 0).show();
                                } else {
                                    Toast.makeText(OrderListTabsFragmentV2New.this.activity, OrderListTabsFragmentV2New.this.activity.getResources().getString(R.string.order_removed_favourites), 0).show();
                                }
                                v2OngoingMultiretailerAdapter ongoingAdapter = OrderListTabsFragmentV2New.this.onGoingOrderAdapter;
                            }
                        });
                    }
                }

                // Only the global loader is dismissed here; no toast is shown, so a failed toggle
                // is silent to the user.
                public void onFailure(@Nonnull ApolloException apolloException) {
                    AppConstants.dismissLoader(OrderListTabsFragmentV2New.this.activity);
                    apolloException.printStackTrace();
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Adapter callback telling the fragment that a list's contents changed. listType selects which
     * adapter to copy from: 10 is ongoing, 11 is dispatched, 13 is favourites. Any other value
     * updates no list.
     */
    public void dataPass(int position, int listType) {
        MyLog.showLogE(TAGG, "dataPass");
        if (listType == 10) {
            v2OngoingMultiretailerAdapter ongoingAdapter = this.onGoingOrderAdapter;
            if (ongoingAdapter != null && ongoingAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass onGoingOrderAdapter updated");
                this.orderVoLists = this.onGoingOrderAdapter.getDataSet();
            }
        } else if (listType == 11) {
            v2DispatchedMultiretailerListAdapter dispatchedAdapter = this.dispatchedOrderAdapter;
            if (dispatchedAdapter != null && dispatchedAdapter.getRetailerLists() != null) {
                MyLog.showLogE(TAGG, "dataPass dispatchedOrderAdapter updated");
                this.dispatchedVoListNewV2 = this.dispatchedOrderAdapter.getRetailerLists();
            }
        } else if (listType == 13) {
            FavouritesOrderAdapterV2 favouritesAdapter = this.favouritesOrderAdapter;
            if (favouritesAdapter != null && favouritesAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass favouritesOrderAdapter updated");
                this.favouritesOrderVOList = this.favouritesOrderAdapter.getDataSet();
            }
        }
        // While search is on, the row text at the position is refreshed as well, since the
        // filtered view may have changed.
        if (this.isSerachEnable) {
            updateText(position);
        }
    }

    /**
     * Asks for confirmation before sharing. The positive button shares the order at the position,
     * and the negative button only closes the dialog. The dialog is not cancelable, so back or an
     * outside tap cannot dismiss it.
     */
    private void showOrderShareDialog(String title, final int position, boolean flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(title).setMessage(this.activity.getResources().getString(R.string.label_share_order_data)).setCancelable(false).setPositiveButton(this.activity.getResources().getString(R.string.label_whatsapp), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                OrderListTabsFragmentV2New.this.shareOrderData(position);
            }
        }).setNegativeButton(this.activity.getResources().getString(R.string.label_cancel_logout), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Shares straight away without the confirmation dialog; flag is ignored.
     */
    public void onShareClick(int position, boolean flag) {
        shareOrderData(position);
    }
}
