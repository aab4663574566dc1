package com.ralsazo.oua.marketinguser;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.marketingadapter.MarketingUserDispatchedOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserDraftsOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserFavouritesOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserOnGoingOrderAdapterNew;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Lists the marketing user's draft orders page by page. It also implements the ongoing, dispatched
 * and favourites adapter listeners and View.OnClickListener.
 */
public class MarketingUserOrderListTabsFragment extends UtclBaseFragment implements MarketingUserOnGoingOrderAdapterNew.ClickListener,
        MarketingUserDispatchedOrderAdapterNew.DispatchedListener, MarketingUserFavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    private static final String TAGG;

    public MarketingUserContainerActivity activity;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    private GetDraftsOrdersByUserIdNewQuery getDraftsOrdersByUserIdQuery;
    private AppSharedPreferences preferences;
    private AWSAppSyncClient mAWSAppSyncClient;
    private RecyclerView recOrderList;
    private MarketingUserDraftsOrderAdapterNew draftsOrderAdapter;
    private View layout_progress;
   private GetDraftsOrdersByUserIdNewQuery.GetDraftsOrdersByUserIdNew getDraftsOrdersByUserId;
    /**
     * Default sort key. loadDraftsOrders takes its sort as a parameter instead of reading this
     * field.
     */
    private String sortBy = "date";
    private TextView textView_no_data;
    /**
     * Remains true from the moment a later page is requested until its response has been applied.
     */
    private boolean isLoading = false;
    /**
     * Set once no page remains after currentPage.
     */
    private boolean isLastPage = false;
    /**
     * TOTAL_PAGES stays 0 until a first load with data computes it, and 0 makes every load count
     * as the last page.
     */
    private int TOTAL_PAGES = 0;
    /**
     * A value of 0 means the first page. The loader methods check this value to decide between the
     * full-screen loader and the footer.
     */
    private int currentPage = 0;

    /**
     * Loads one page of draft orders. When isFirstTime is true the adapter's data is replaced;
     * otherwise the page is appended. A negative pageNo is treated as 0. The page number is sent
     * as a string.
     */
    public void loadDraftsOrders(boolean isFirstTime,String serachFlag,int pageNo,String sort) {
        if (pageNo < 0) {
            pageNo = 0;
        }
        MyLog.showLogE(TAGG, "loadDraftsOrders=,loadFirstPage=" + isFirstTime + ",serachFlag=" + serachFlag + ",pageNumber=" + pageNo+",sortBy="+sort);
        showLoader();
        // Only the first page hides the list while loading. Later pages keep the existing rows
        // visible below the footer.
        if (pageNo == 0) {
            recOrderList.setVisibility(View.GONE);
        }
        // This query is built with no variables, and the store writes below use it as their key.
        // Every response is therefore stored under the same entry whatever page, sort or search
        // flag was requested.
        getDraftsOrdersByUserIdQuery = GetDraftsOrdersByUserIdNewQuery.builder().build();
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                // When a connection is available the request goes to the network only. Cached data
                // is not used for this branch.
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder().searchFlag(serachFlag).sortBy(sort).pageNo(String.valueOf(pageNo)).sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).
                        enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {
                                // Each null level of the response (data, result, list) ends the
                                // same way. The loader is hidden, and the no-data text is shown
                                // only for a first load. Later pages leave the current rows
                                // untouched.
                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersByUserIdNew() != null) {
                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersByUserIdNew();
                                        GetDraftsOrdersByUserIdNewQuery.Data data = new GetDraftsOrdersByUserIdNewQuery.Data(getDraftsOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, data).enqueue(null);
                                        if (getDraftsOrdersByUserId.orderVoList() != null) {
                                            draftsOrderVOList = new ArrayList<>();
                                            draftsOrderVOList.addAll(getDraftsOrdersByUserId.orderVoList());
                                            // UI updates are posted to the main thread because the
                                            // AppSync callbacks may run on a background thread.
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    if (isFirstTime) {
                                                        if (draftsOrderVOList.size() > 0) {
                                                            // TOTAL_PAGES must be computed before the footer
                                                            // check below reads it, otherwise that check sees
                                                            // the value from an earlier load.
                                                            getToTalPagesOfOnDraftOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            draftsOrderAdapter.setDataSets(draftsOrderVOList);
                                                            // The footer is kept only while more pages remain
                                                            // after currentPage. For example, with TOTAL_PAGES 3
                                                            // pages 0 and 1 get a footer and page 2 sets
                                                            // isLastPage. A TOTAL_PAGES of 0 also marks the last
                                                            // page.
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (draftsOrderAdapter != null) {
                                                                    draftsOrderAdapter.addLoadingFooter();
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
                                                        // For later pages the footer added by the previous
                                                        // load is removed before new rows are appended, so
                                                        // it stays at the end of the list.
                                                        if (draftsOrderAdapter != null) {
                                                            draftsOrderAdapter.removeLoadingFooter();
                                                        }
                                                        // Clearing this flag only after the response arrives
                                                        // allows the next page to be requested.
                                                        isLoading = false;
                                                        // An empty later page appends nothing and leaves the
                                                        // rows already shown in place.
                                                        if (draftsOrderAdapter != null && draftsOrderVOList.size() > 0) {
                                                            draftsOrderAdapter.addAll(draftsOrderVOList);
                                                        }
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (draftsOrderAdapter != null) {
                                                                draftsOrderAdapter.addLoadingFooter();
                                                            }
                                                        } else {
                                                            isLastPage = true;
                                                        }

                                                    }
                                                    // After the adapter is updated, the field refers to
                                                    // the adapter's full data set rather than just the
                                                    // page just received. The check is always true here,
                                                    // because the list was assigned before this block
                                                    // was posted.
                                                    if (draftsOrderVOList != null) {
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });

                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isFirstTime) {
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
                                                    if (isFirstTime) {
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
                                                if (isFirstTime) {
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
                                            if (isFirstTime) {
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
                                // A failed request is handled like an empty first load. For later
                                // pages only the loader call is made.
                                hideLoader();
                                e.printStackTrace();
                                activity.runOnUiThread(() -> {
                                    if (isFirstTime) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            } else {
                // When no connection is available only the local store is read. The result then
                // depends on what the network branch last wrote under the matching key.
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder().sortBy(sort).searchFlag(serachFlag).pageNo(String.valueOf(pageNo)).sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).
                        enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersByUserIdNew() != null) {
                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersByUserIdNew();
                                        GetDraftsOrdersByUserIdNewQuery.Data data = new GetDraftsOrdersByUserIdNewQuery.Data(getDraftsOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, data).enqueue(null);
                                        if (getDraftsOrdersByUserId.orderVoList() != null) {
                                            draftsOrderVOList = new ArrayList<>();
                                            draftsOrderVOList.addAll(getDraftsOrdersByUserId.orderVoList());
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    if (isFirstTime) {
                                                        if (draftsOrderVOList.size() > 0) {
                                                            getToTalPagesOfOnDraftOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            draftsOrderAdapter.setDataSets(draftsOrderVOList);
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (draftsOrderAdapter != null) {
                                                                    draftsOrderAdapter.addLoadingFooter();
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
                                                        if (draftsOrderAdapter != null) {
                                                            draftsOrderAdapter.removeLoadingFooter();
                                                        }
                                                        isLoading = false;
                                                        if (draftsOrderAdapter != null && draftsOrderVOList.size() > 0) {
                                                            draftsOrderAdapter.addAll(draftsOrderVOList);
                                                        }
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                            if (draftsOrderAdapter != null) {
                                                                draftsOrderAdapter.addLoadingFooter();
                                                            }
                                                        } else {
                                                            isLastPage = true;
                                                        }

                                                    }
                                                    if (draftsOrderVOList != null) {
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });

                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isFirstTime) {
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
                                                    if (isFirstTime) {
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
                                                if (isFirstTime) {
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
                                            if (isFirstTime) {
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
                                hideLoader();
                                activity.runOnUiThread(() -> {
                                    if (isFirstTime) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                                e.printStackTrace();
                            }
                        });
            }
        } catch (Exception e) {
            // This catch covers only exceptions thrown while building or enqueueing the query, not
            // those raised inside the callbacks.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * The full-screen progress layout is used only while currentPage is 0. Later pages rely on the
     * adapter's loading footer, so this returns without changing anything.
     */
    public void hideLoader() {
        if (currentPage != 0)
            return;
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Uses the same rule as hideLoader, so a show is never paired with a hide for a different page
     * state.
     */
    private void showLoader() {
        if (currentPage != 0) {
            return;
        }
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));

    }

}
