package com.ralsazo.oua.views;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNew;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Order list screen that loads dispatched orders a page at a time into a RecyclerView and answers
 * clicks from the dispatched, ongoing and favourites adapters.
 */
public class OrderListTabsFragment extends UtclBaseFragment implements
        View.OnClickListener,
        DispatchedOrderAdapterNew.DispatchedListener,
        OnGoingOrderAdapterNew.ClickListener,
        FavouritesOrderAdapterNew.FavouritesOrderListener {
    /**
     * Log tag shared by every message this fragment writes.
     */
    private static final String TAGG = OrderListTabsFragment.class.getSimpleName();
    //Context
    public ContainerActivity activity;
    //TextViews
    private TextView textView_no_data;
    //RecyclerView
    private RecyclerView recOrderList;
    //AWS Appsync
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Holds one fetched page while it is being applied. After each UI update it points at the
     * adapter's full accumulated list instead.
     */
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    public DispatchedOrderAdapterNew dispatchedOrderAdapter;
    //Queries
    private GetDispatchedOrdersByUserIdNewQuery.GetDispatchedOrdersByUserIdNew getDispatchedOrdersByUserId;
    private GetDispatchedOrdersByUserIdNewQuery getDispatchedOrdersByUserIdQuery;

    /**
     * Sort key used when no other is chosen.
     */
    private String sortBy = "date";

    private AppSharedPreferences preferences;
    /**
     * Paging state. isLoading is cleared once a later page arrives, so the next page can be
     * requested. isLastPage is set once no further page is expected.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * TOTAL_PAGES stays 0 until a first page with rows is received. While it is 0, every load
     * counts as the last page.
     */
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;


    /**
     * load dispatched order
     */
    public void loadDispatchedOrders(boolean loadFirstPage, String flag, final String searchFlag,
                                     int pageNumber, final String sortBy) {
        // A negative page number is clamped to 0, so it is treated as a first-page load and the
        // list is hidden below.
        if (pageNumber < 0) {
            pageNumber = 0;
        }

        // The message starts with a stray comma; it is only for reading in the log.
        MyLog.showLogE(TAGG, "loadDispatchedOrders=" + "," + "loadFirstPage=" + loadFirstPage + "," + "flag=" + flag + "," + "serachFlag=" + searchFlag + "," + "pageNumber" + "=" + pageNumber + "," + "sortBy" + "=" + sortBy);
        showLoader();
        // Final copy so the callbacks and lambdas below can read the flag.
        final boolean _isLoadFirstPage = loadFirstPage;
        try {
            // On page 0 the list is hidden until the response decides between showing rows and the
            // no-data text.
            if (pageNumber == 0) {
                recOrderList.setVisibility(View.GONE);
            }

            // Built with no variables. The store writes below file every response under this
            // query, whatever page, sort or search produced it.
            getDispatchedOrdersByUserIdQuery = GetDispatchedOrdersByUserIdNewQuery.builder().build();
            // With a connection the server is asked directly (NETWORK_ONLY). Without one, the same
            // query is answered from the local store only (CACHE_ONLY).
            if (AppConstants.isConnectionAlive(activity)) {
                mAWSAppSyncClient
                        .query(GetDispatchedOrdersByUserIdNewQuery
                                .builder()
                                .searchFlag(searchFlag)
                                .sortBy(sortBy)
                                .pageNo(String.valueOf(pageNumber))
                                .sapCode(preferences.getSapCode())
                                .dashboardFlag(flag)
                                .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDispatchedOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDispatchedOrdersByUserIdNewQuery.Data> response) {
                                try {
                                    // Cleared on every response, and on failure too, so the
                                    // dashboard flag applies to only one request.
                                    AppConstants.dashboardFlag = null;
                                    // Each null level below (no data, no result object, no order
                                    // list) ends the same way: the loader is hidden and the
                                    // no-data text is shown, on a first-page load only.
                                    if (response.data() != null) {
                                        if (response.data().getDispatchedOrdersByUserIdNew() != null) {
                                            getDispatchedOrdersByUserId = response.data().getDispatchedOrdersByUserIdNew();
                                            GetDispatchedOrdersByUserIdNewQuery.Data data =
                                                    new GetDispatchedOrdersByUserIdNewQuery.Data(getDispatchedOrdersByUserId);
                                            // Fire-and-forget write of the fetched result into the
                                            // AppSync store. It is enqueued with no callback, so
                                            // its outcome is not observed.
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, data).enqueue(null);
                                            if (getDispatchedOrdersByUserId.orderVoList() != null) {
                                                // A fresh list per response, holding only this
                                                // page's rows.
                                                dispatchedOrderVOList = new ArrayList<>();
                                                dispatchedOrderVOList.addAll(getDispatchedOrdersByUserId.orderVoList());
                                                if (activity != null) {
                                                    // Views are touched only on the UI thread, because
                                                    // the callback may arrive on another thread.
                                                    activity.runOnUiThread(() -> {
                                                        if (_isLoadFirstPage) {
                                                            if (dispatchedOrderVOList.size() > 0) {
                                                                // Must run before the footer check below, since that
                                                                // check reads TOTAL_PAGES.
                                                                getToTalPagesOfOnDispatchedOrder();
                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);
                                                                // A first page replaces whatever the adapter held.
                                                                dispatchedOrderAdapter.setDataSets(dispatchedOrderVOList);
                                                                // A loading footer is added only while another page
                                                                // remains. For example, with TOTAL_PAGES = 3, pages
                                                                // 0 and 1 add a footer and page 2 marks the last
                                                                // page.
                                                                if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                    if (dispatchedOrderAdapter != null) {
                                                                        dispatchedOrderAdapter.addLoadingFooter();
                                                                    }
                                                                } else {
                                                                    isLastPage = true;
                                                                }
                                                                hideLoader();
                                                            } else {
                                                                // An empty first page shows the no-data text instead
                                                                // of an empty list.
                                                                recOrderList.setVisibility(View.GONE);
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                                hideLoader();
                                                            }
                                                        } else {
                                                            // The footer is removed before appending, so the new
                                                            // rows go after the existing ones and any new footer
                                                            // stays at the end.
                                                            if (dispatchedOrderAdapter != null) {
                                                                dispatchedOrderAdapter.removeLoadingFooter();
                                                            }
                                                            // Cleared here so a scroll listener may request the
                                                            // next page.
                                                            isLoading = false;

                                                            if (dispatchedOrderAdapter != null) {
                                                                // An empty later page appends nothing but still
                                                                // reaches the footer and last-page check.
                                                                if (dispatchedOrderVOList.size() > 0) {
                                                                    dispatchedOrderAdapter.addAll(dispatchedOrderVOList);
                                                                }
                                                            }
                                                            // Same rule as for the first page. No footer is
                                                            // added once currentPage reaches TOTAL_PAGES - 1.
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (dispatchedOrderAdapter != null) {
                                                                    dispatchedOrderAdapter.addLoadingFooter();
                                                                }
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        }
                                                        if (dispatchedOrderVOList != null) {
                                                            // From here the field refers to the adapter's whole
                                                            // list, not just the page just received.
                                                            dispatchedOrderVOList = dispatchedOrderAdapter.getRetailerLists();
                                                        }

                                                        if (activity != null) {
                                                            // The activity is given the full accumulated list
                                                            // after every page.
                                                            activity.setDispatchedOrderVOList(dispatchedOrderAdapter.getRetailerLists());
                                                        }
                                                    });
                                                } else {
                                                    hideLoader();
                                                    try {
                                                        activity.runOnUiThread(() -> {
                                                            if (_isLoadFirstPage) {
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                            }
                                                        });
                                                    } catch (Exception ex) {
                                                        MyLog.showLogE("error", ex.getMessage());
                                                    }
                                                }
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (_isLoadFirstPage) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                } catch (Exception ex) {
                                                    MyLog.showLogE("error", ex.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (_isLoadFirstPage) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            } catch (Exception ex) {
                                                MyLog.showLogE("error", ex.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (_isLoadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception ex) {
                                            MyLog.showLogE("error", ex.getMessage());
                                        }
                                    }
                                } catch (Exception ex) {
                                    MyLog.showLogE("error", ex.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // On failure only a first-page load changes the screen, by showing
                                // the no-data text. For a later page, the list, its footer and
                                // isLoading are left as they were.
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if (_isLoadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            } else {
                // Offline path. It sends the same variables but accepts only stored data, then
                // handles the result exactly as the online path does.
                mAWSAppSyncClient
                        .query(GetDispatchedOrdersByUserIdNewQuery
                                .builder()
                                .searchFlag(searchFlag)
                                .sortBy(sortBy)
                                .pageNo(String.valueOf(pageNumber))
                                .sapCode(preferences.getSapCode())
                                .dashboardFlag(flag)
                                .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDispatchedOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDispatchedOrdersByUserIdNewQuery.Data> response) {
                                try {
                                    // Cleared on every cache response, as on the online path.
                                    AppConstants.dashboardFlag = null;
                                    if (response.data() != null) {
                                        if (response.data().getDispatchedOrdersByUserIdNew() != null) {
                                            getDispatchedOrdersByUserId = response.data().getDispatchedOrdersByUserIdNew();
                                            GetDispatchedOrdersByUserIdNewQuery.Data data =
                                                    new GetDispatchedOrdersByUserIdNewQuery.Data(getDispatchedOrdersByUserId);
                                            // The cache result is written back into the store
                                            // under the variable-less query.
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, data).enqueue(null);
                                            if (getDispatchedOrdersByUserId.orderVoList() != null) {
                                                dispatchedOrderVOList = new ArrayList<>();
                                                dispatchedOrderVOList.addAll(getDispatchedOrdersByUserId.orderVoList());
                                                if (activity != null) {
                                                    activity.runOnUiThread(() -> {
                                                        // First-page handling: data replaces the adapter
                                                        // contents, and an empty page shows the no-data
                                                        // text.
                                                        if (_isLoadFirstPage) {
                                                            if (dispatchedOrderVOList.size() > 0) {
                                                                getToTalPagesOfOnDispatchedOrder();
                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);
                                                                dispatchedOrderAdapter.setDataSets(dispatchedOrderVOList);
                                                                if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                    if (dispatchedOrderAdapter != null) {
                                                                        dispatchedOrderAdapter.addLoadingFooter();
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
                                                            // Later-page handling: the footer is dropped, the
                                                            // page is appended, and the footer is re-added only
                                                            // while pages remain.
                                                            if (dispatchedOrderAdapter != null) {
                                                                dispatchedOrderAdapter.removeLoadingFooter();
                                                            }
                                                            isLoading = false;
                                                            if (dispatchedOrderAdapter != null) {
                                                                if (dispatchedOrderVOList.size() > 0) {
                                                                    dispatchedOrderAdapter.addAll(dispatchedOrderVOList);
                                                                }
                                                            }
                                                            // Same footer rule as above, driven by TOTAL_PAGES
                                                            // and currentPage.
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (dispatchedOrderAdapter != null) {
                                                                    dispatchedOrderAdapter.addLoadingFooter();
                                                                }
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        }

                                                        if (dispatchedOrderVOList != null) {
                                                            // On this path the activity's list is not updated.
                                                            dispatchedOrderVOList = dispatchedOrderAdapter.getRetailerLists();
                                                        }
                                                    });
                                                } else {
                                                    hideLoader();
                                                    try {
                                                        activity.runOnUiThread(() -> {
                                                            if (_isLoadFirstPage) {
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                            }
                                                        });
                                                    } catch (Exception ex) {
                                                        MyLog.showLogE("error", ex.getMessage());
                                                    }
                                                }
                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (_isLoadFirstPage) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                } catch (Exception ex) {
                                                    MyLog.showLogE("error", ex.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (_isLoadFirstPage) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            } catch (Exception ex) {
                                                MyLog.showLogE("error", ex.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (_isLoadFirstPage) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception ex) {
                                            MyLog.showLogE("error", ex.getMessage());
                                        }
                                    }
                                } catch (Exception ex) {
                                    MyLog.showLogE("error", ex.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                activity.runOnUiThread(() -> {
                                    if (_isLoadFirstPage) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                                // Cleared after the UI update is posted, whereas the online
                                // failure clears it before.
                                AppConstants.dashboardFlag = null;
                            }
                        });
            }
        } catch (Exception ex) {
            // Any exception while building or sending the request is only logged, so the loader
            // shown above stays visible.
            MyLog.showLogE("error", ex.getMessage());
        }
    }

}
