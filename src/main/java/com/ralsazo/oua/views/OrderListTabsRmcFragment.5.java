package com.ralsazo.oua.views;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.DraftsOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmc;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Fragment showing a user's draft orders in a paged list. Pages are fetched through AppSync, from
 * the network when a connection is alive and from the local cache otherwise; the loading footer
 * and isLastPage drive further page loads.
 */
public class OrderListTabsRmcFragment extends UtclBaseFragment implements OnGoingOrderAdapterNewRmc.ClickListener, DispatchedOrderAdapterNewRmc.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    private static final String TAGG;
    public Activity activity;
    private TextView textView_no_data;
    private View layout_progress;
    private AppSharedPreferences preferences;
    String sapCode = "";

    /**
     * Drafts Order===>
     */
    private AWSAppSyncClient mAWSAppSyncClient;
    private RecyclerView recOrderList;
    private DraftsOrderAdapterNew draftsOrderAdapter;
    private GetDraftsOrdersByUserIdNewQuery getDraftsOrdersByUserIdQuery;
    private GetDraftsOrdersByUserIdNewQuery.GetDraftsOrdersByUserIdNew getDraftsOrdersByUserId;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    private String sortBy = "date";
    private boolean isLoading = false, isLastPage = false;
    private int TOTAL_PAGES = 0, currentPage = 0;


    /**
     * Loads one page of draft orders. loadFirstPage replaces the adapter contents and decides
     * between the list and the empty message; otherwise the rows are appended after the loading
     * footer is removed. Results arrive on a background callback, so every view change goes
     * through runOnUiThread.
     */
    public void loadDraftsOrders(final boolean loadFirstPage, String searchFlag, int pageNumber, String sortOrder) {
        // A negative page number is clamped to 0, so -1 loads the first page and also hides the
        // list below.
        if (pageNumber < 0) {
            pageNumber = 0;
        }
        MyLog.showLogE(TAGG, "loadDraftsOrders=" + "," + "loadFirstPage=" + loadFirstPage + "," + "serachFlag=" + searchFlag + "," + "pageNumber=" + pageNumber + "," + "sortBy=" + sortOrder);

        showLoader();
        // Only the first page hides the list; later pages keep the rows already shown visible
        // while loading.
        if (pageNumber == 0) {
            recOrderList.setVisibility(View.GONE);
        }
        // This query is built with no arguments and is only used as the key for the store write in
        // the callbacks, not for the fetch itself.
        getDraftsOrdersByUserIdQuery = GetDraftsOrdersByUserIdNewQuery.builder().build();
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                // NETWORK_ONLY skips the cache for reads. The result is still written to the store
                // below, so the CACHE_ONLY branch can serve it when offline.
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder().searchFlag(searchFlag).sortBy(sortOrder).pageNo(String.valueOf(pageNumber)).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getDraftsOrdersByUserIdNew() != null) {
                                getDraftsOrdersByUserId = response.data().getDraftsOrdersByUserIdNew();
                                GetDraftsOrdersByUserIdNewQuery.Data data = new GetDraftsOrdersByUserIdNewQuery.Data(getDraftsOrdersByUserId);
                                // Passing null to enqueue means the outcome of the store write is
                                // not observed; a failed write goes unreported.
                                mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, data).enqueue(null);
                                if (getDraftsOrdersByUserId.orderVoList() != null) {
                                    // A fresh list is used per response, so rows from an earlier
                                    // page are never re-added by addAll.
                                    draftsOrderVOList = new ArrayList<GetDraftsOrdersByUserIdNewQuery.OrderVoList>();
                                    draftsOrderVOList.addAll(getDraftsOrdersByUserId.orderVoList());
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage) {
                                                if (draftsOrderVOList.size() > 0) {
                                                    // TOTAL_PAGES is set here and only on the first
                                                    // page; later pages reuse that value for the footer
                                                    // check.
                                                    getToTalPagesOfOnDraftOrder();
                                                    recOrderList.setVisibility(View.VISIBLE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    draftsOrderAdapter.setDataSets(draftsOrderVOList);
                                                    //Pagination
                                                    if ((TOTAL_PAGES > 0) && currentPage < TOTAL_PAGES - 1) {
                                                        if (draftsOrderAdapter != null) {
                                                            draftsOrderAdapter.addLoadingFooter();
                                                        }
                                                    } else isLastPage = true;
                                                    hideLoader();
                                                } else {
                                                    recOrderList.setVisibility(View.GONE);
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                    hideLoader();
                                                }
                                            } else {
                                                // The footer from the previous page must be removed
                                                // before appending, or it would stay in the middle
                                                // of the list.
                                                if (draftsOrderAdapter != null) {
                                                    draftsOrderAdapter.removeLoadingFooter();
                                                }
                                                // isLoading is cleared only on this append path. The
                                                // first-page path and the error paths leave it as it
                                                // was.
                                                isLoading = false;
                                                if (draftsOrderAdapter != null && draftsOrderVOList.size() > 0) {
                                                    draftsOrderAdapter.addAll(draftsOrderVOList);
                                                }
                                                if ((TOTAL_PAGES > 0) && currentPage < TOTAL_PAGES - 1) {
                                                    if (draftsOrderAdapter != null) {
                                                        draftsOrderAdapter.addLoadingFooter();
                                                    }
                                                } else isLastPage = true;
                                            }
                                            // After this point the field refers to the adapter's
                                            // full data set rather than just this page's rows.
                                            if (draftsOrderVOList != null) {
                                                draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                            }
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
                                    // A null orderVoList is treated as no data. The empty message
                                    // appears only on the first page, so a later page failing
                                    // leaves the existing rows untouched.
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
                        hideLoader();
                        e.printStackTrace();
                        activity.runOnUiThread(() -> {
                            if (loadFirstPage) {
                                textView_no_data.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            } else {
                // Offline path: CACHE_ONLY reads only what an earlier NETWORK_ONLY call stored for
                // the same arguments. A cache miss ends in onFailure or null data, both of which
                // show the empty message on the first page.
                mAWSAppSyncClient.query(GetDraftsOrdersByUserIdNewQuery.builder().sortBy(sortOrder).searchFlag(searchFlag).pageNo(String.valueOf(pageNumber)).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetDraftsOrdersByUserIdNewQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetDraftsOrdersByUserIdNewQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getDraftsOrdersByUserIdNew() != null) {
                                getDraftsOrdersByUserId = response.data().getDraftsOrdersByUserIdNew();
                                GetDraftsOrdersByUserIdNewQuery.Data data = new GetDraftsOrdersByUserIdNewQuery.Data(getDraftsOrdersByUserId);
                                // This writes cached data back into the store under the
                                // argument-free query key, the same as the network path does.
                                mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, data).enqueue(null);
                                if (getDraftsOrdersByUserId.orderVoList() != null) {
                                    draftsOrderVOList = new ArrayList<GetDraftsOrdersByUserIdNewQuery.OrderVoList>();
                                    draftsOrderVOList.addAll(getDraftsOrdersByUserId.orderVoList());
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            if (loadFirstPage) {
                                                if (draftsOrderVOList.size() > 0) {
                                                    getToTalPagesOfOnDraftOrder();
                                                    recOrderList.setVisibility(View.VISIBLE);
                                                    textView_no_data.setVisibility(View.GONE);
                                                    draftsOrderAdapter.setDataSets(draftsOrderVOList);
                                                    //Pagination
                                                    if ((TOTAL_PAGES > 0) && currentPage < TOTAL_PAGES - 1) {
                                                        if (draftsOrderAdapter != null) {
                                                            draftsOrderAdapter.addLoadingFooter();
                                                        }
                                                    } else isLastPage = true;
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
                                                if ((TOTAL_PAGES > 0) && currentPage < TOTAL_PAGES - 1) {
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
                        hideLoader();
                        activity.runOnUiThread(() -> {
                            if (loadFirstPage) {
                                textView_no_data.setVisibility(View.VISIBLE);
                            }
                        });
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e1) {
            MyLog.showLogE("error", e1.getMessage());
        }
    }

    /**
     * Does nothing unless currentPage is 0. Later pages rely on the adapter footer instead of the
     * full-screen progress layout. It may be called from a background thread, so the change is
     * posted to the UI thread.
     */
    public void hideLoader() {
        if (currentPage != 0) {
            return;
        }
        // This catch covers a null activity, for example after the fragment has detached.
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Same currentPage check as hideLoader, so the two stay paired. Unlike hideLoader there is no
     * try/catch, so a null activity throws to the caller, where loadDraftsOrders calls it before
     * its own try block.
     */
    private void showLoader() {
        if (currentPage != 0) {
            return;
        }
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }


}
