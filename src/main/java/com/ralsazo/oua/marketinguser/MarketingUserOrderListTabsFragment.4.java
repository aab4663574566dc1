package com.ralsazo.oua.marketinguser;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.marketingadapter.MarketingUserDispatchedOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserFavouritesOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserOnGoingOrderAdapterNew;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class MarketingUserOrderListTabsFragment extends UtclBaseFragment implements MarketingUserOnGoingOrderAdapterNew.ClickListener, MarketingUserDispatchedOrderAdapterNew.DispatchedListener, MarketingUserFavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    private static final String TAGG;
    public MarketingUserContainerActivity activity;
    private RecyclerView recOrderList;
    private TextView textView_no_data;
    public MarketingUserDispatchedOrderAdapterNew dispatchedOrderAdapter;
    private String sortBy = "date";
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderVoList> draftsOrderVOList;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;

    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Zero means no page count is known yet. The footer checks below treat that as the last page.
     */
    private int TOTAL_PAGES = 0;
    private int currentPage = 0;
    private AppSharedPreferences preferences;


    private AWSAppSyncClient mAWSAppSyncClient;

    //Orders
    private GetDispatchedOrdersByUserIdNewQuery.GetDispatchedOrdersByUserIdNew getDispatchedOrdersByUserId;
    private GetDispatchedOrdersByUserIdNewQuery getDispatchedOrdersByUserIdQuery;



    /**
     * Sets TOTAL_PAGES from the draft total at 50 rows per page. If the first entry is null, or
     * its count is null or not positive, TOTAL_PAGES keeps its previous value.
     */
    private void getToTalPagesOfOnDraftOrder() {
        // Only the first element is read for totalCount, so every element is assumed to carry the
        // same overall count. An empty list throws here, so callers must check the size first.
        GetDraftsOrdersByUserIdNewQuery.OrderVoList draftOrder = draftsOrderVOList.get(0);
        if (draftOrder != null && draftOrder.totalCount() != null && draftOrder.totalCount() > 0) {
            // The division is by 50.00 so it happens in floating point and the ceiling counts a
            // partial last page. For example, a totalCount of 120 gives 2.4, which becomes 3
            // pages; 100 gives exactly 2.
            TOTAL_PAGES =(int) Math.ceil(draftOrder.totalCount()/50.00);

            MyLog.showLogE(TAGG, "DraftOrder.totalCount()->" + draftOrder.totalCount());
            MyLog.showLogE(TAGG, "Draft TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }
    }

    /**
     * Same page calculation as for drafts, using the favourites list. TOTAL_PAGES is left
     * unchanged when the count is missing or zero.
     */
    private void getToTalPagesOfOnFavouriteOrder() {
        GetFavouritesOrdersByUserIdNewQuery.OrderVoList favOrder = favouritesOrderVOList.get(0);
        if (favOrder != null && favOrder.totalCount() != null && favOrder.totalCount() > 0) {
            MyLog.showLogE(TAGG, "OnFavourite.totalCount()->" + favOrder.totalCount());
            TOTAL_PAGES =(int) Math.ceil(favOrder.totalCount()/50.00);
            MyLog.showLogE(TAGG, "Favourite TOTAL_PAGES->" + TOTAL_PAGES);
            MyLog.showLogE(TAGG, "Current Page->" + currentPage);
        }

    }




    /**
     * Loads one page of dispatched orders. When isLoadFirstpage is true the adapter data is
     * replaced; otherwise the rows are appended after the loading footer is removed. The sortBy
     * parameter shadows the field of the same name, so the field's default of "date" is not used
     * here.
     */
    public void loadDispatchedOrders(boolean isLoadFirstpage, String flag, String serachFlag, int pageNumberPara,final String sortBy) {
        // A negative page number is clamped to 0, so it is treated as a first-page request for the
        // pageNo variable.
        int pageNumber = pageNumberPara;
        if(pageNumberPara<0)
            pageNumber =0;

        MyLog.showLogE(TAGG,"loadDispatchedOrders=,loadFirstPage="+isLoadFirstpage+",flag="+flag+",serachFlag="+serachFlag+",pageNumber="+pageNumber+",sortBy="+sortBy);
         showLoader();
        try {
            // On page 0 the list stays hidden until a response decides between showing rows and
            // showing the empty-data text.
            if (pageNumber==0) recOrderList.setVisibility(View.GONE);
            // This query is built with no variables and is used only as the key for the store
            // writes below. Cached results are therefore stored under this key, not under the
            // search, sort or page that was actually requested.
            getDispatchedOrdersByUserIdQuery = GetDispatchedOrdersByUserIdNewQuery.builder().build();

            // With a live connection the network is always used. Otherwise the CACHE_ONLY branch
            // below serves whatever the store already holds.
            if (AppConstants.isConnectionAlive(activity)) {

                mAWSAppSyncClient.query(GetDispatchedOrdersByUserIdNewQuery.builder()
                        .searchFlag(serachFlag)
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
                                    // The shared dashboard flag is cleared on every response,
                                    // whatever its content, so it applies to one load only.
                                    // onFailure clears it as well.
                                    AppConstants.dashboardFlag=null;
                                    if (response.data() != null) {
                                        if (response.data().getDispatchedOrdersByUserIdNew() != null) {
                                            getDispatchedOrdersByUserId = response.data().getDispatchedOrdersByUserIdNew();
                                            GetDispatchedOrdersByUserIdNewQuery.Data data = new GetDispatchedOrdersByUserIdNewQuery.Data(getDispatchedOrdersByUserId);
                                            // The store write is queued without a callback, so a
                                            // failed write goes unnoticed and does not affect the
                                            // list shown.
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, data).enqueue(null);

                                            if (getDispatchedOrdersByUserId.orderVoList() != null) {
                                                // A fresh list is built for each response, so it
                                                // holds only the page that was just fetched. The
                                                // first-page and append branches depend on that.
                                                dispatchedOrderVOList = new ArrayList<>();
                                                dispatchedOrderVOList.addAll(getDispatchedOrdersByUserId.orderVoList());

                                                if (activity != null) {
                                                    // Views and the adapter are touched only inside
                                                    // runOnUiThread, because they must not be changed
                                                    // from the query callback.
                                                    activity.runOnUiThread(() -> {

                                                        if (isLoadFirstpage) {
                                                            // An empty first page shows the no-data text instead
                                                            // of the list.
                                                            if (dispatchedOrderVOList.size() > 0) {
                                                                // TOTAL_PAGES must be updated before the footer
                                                                // check below, because that check reads it.
                                                                getToTalPagesOfOnDispatchedOrder();

                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);
                                                                dispatchedOrderAdapter.setDataSets(dispatchedOrderVOList);
                                                                // Pages are zero-based, so a footer is added only
                                                                // while a later page exists. With 3 pages, pages 0
                                                                // and 1 get a footer, and page 2 sets isLastPage.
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
                                                            // The old footer is removed before the new rows are
                                                            // appended, so the footer does not end up in the
                                                            // middle of the list.
                                                            if (dispatchedOrderAdapter != null) {
                                                                dispatchedOrderAdapter.removeLoadingFooter();
                                                            }
                                                            // Cleared here so the scroll logic can request the
                                                            // next page. This happens only on the UI-thread
                                                            // path; responses that go down the other branches
                                                            // leave it as it was.
                                                            isLoading = false;

                                                            if (dispatchedOrderAdapter != null && dispatchedOrderVOList.size() > 0) {
                                                                dispatchedOrderAdapter.addAll(dispatchedOrderVOList);
                                                            }
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (dispatchedOrderAdapter != null) {
                                                                    dispatchedOrderAdapter.addLoadingFooter();
                                                                }
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        }

                                                        // After this, the field refers to the adapter's full
                                                        // accumulated list rather than the single page just
                                                        // received.
                                                        if (dispatchedOrderVOList != null)
                                                            dispatchedOrderVOList = dispatchedOrderAdapter.getRetailerLists();

                                                    });
                                                } else {
                                                    hideLoader();

                                                    try {
                                                        activity.runOnUiThread(() -> {
                                                            if (isLoadFirstpage)
                                                                textView_no_data.setVisibility(View.VISIBLE);

                                                        });
                                                    } catch (Exception ee) {
                                                        MyLog.showLogE("error", ee.getMessage());
                                                    }
                                                }

                                            } else {
                                                hideLoader();

                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isLoadFirstpage)
                                                            textView_no_data.setVisibility(View.VISIBLE);

                                                    });
                                                } catch (Exception ee) {
                                                    MyLog.showLogE("error", ee.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();

                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (isLoadFirstpage)
                                                        textView_no_data.setVisibility(View.VISIBLE);

                                                });
                                            } catch (Exception ee) {
                                                MyLog.showLogE("error", ee.getMessage());
                                            }

                                        }
                                    } else {
                                        hideLoader();

                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (isLoadFirstpage)
                                                    textView_no_data.setVisibility(View.VISIBLE);

                                            });
                                        } catch (Exception ee) {
                                            MyLog.showLogE("error", ee.getMessage());
                                        }

                                    }
                                } catch (Exception e) {
                                    // Any exception in the response handling is only logged. In
                                    // that case the loader may stay visible and isLoading stays
                                    // unchanged.
                                    MyLog.showLogE("error", e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag=null;
                                // On failure the no-data text is shown only on a first-page load.
                                // A failed later page keeps the rows already loaded.
                                activity.runOnUiThread(() -> {
                                if (isLoadFirstpage)
                                    textView_no_data.setVisibility(View.VISIBLE);
                            });

                            }
                        });
            } else {



                // The offline path repeats the network handling step by step. Any change to the
                // result handling must be made in both callbacks.
                mAWSAppSyncClient.query(GetDispatchedOrdersByUserIdNewQuery.builder()
                        .searchFlag(serachFlag)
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
                                    AppConstants.dashboardFlag=null;

                                    if (response.data() != null) {
                                        if (response.data().getDispatchedOrdersByUserIdNew() != null) {
                                            getDispatchedOrdersByUserId = response.data().getDispatchedOrdersByUserIdNew();
                                            GetDispatchedOrdersByUserIdNewQuery.Data data = new GetDispatchedOrdersByUserIdNewQuery.Data(getDispatchedOrdersByUserId);
                                            // The cached result is written back under the same
                                            // key, which leaves the store as it was.
                                            mAWSAppSyncClient.getStore().write(getDispatchedOrdersByUserIdQuery, data).enqueue(null);

                                            if (getDispatchedOrdersByUserId.orderVoList() != null) {
                                                dispatchedOrderVOList = new ArrayList<>();
                                                dispatchedOrderVOList.addAll(getDispatchedOrdersByUserId.orderVoList());

                                                if (activity != null) {
                                                    activity.runOnUiThread(() -> {

                                                        if (isLoadFirstpage) {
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
                                                            if (dispatchedOrderAdapter != null) {
                                                                dispatchedOrderAdapter.removeLoadingFooter();
                                                            }
                                                            isLoading = false;

                                                            if (dispatchedOrderAdapter != null && dispatchedOrderVOList.size() > 0) {
                                                                dispatchedOrderAdapter.addAll(dispatchedOrderVOList);
                                                            }
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1) {
                                                                if (dispatchedOrderAdapter != null) {
                                                                    dispatchedOrderAdapter.addLoadingFooter();
                                                                }
                                                            } else {
                                                                isLastPage = true;
                                                            }
                                                        }

                                                        if (dispatchedOrderVOList != null)
                                                            dispatchedOrderVOList = dispatchedOrderAdapter.getRetailerLists();

                                                    });
                                                } else {
                                                    hideLoader();

                                                    try {
                                                        activity.runOnUiThread(() -> {
                                                            if (isLoadFirstpage)
                                                                textView_no_data.setVisibility(View.VISIBLE);

                                                        });
                                                    } catch (Exception ee) {
                                                        MyLog.showLogE("error", ee.getMessage());
                                                    }
                                                }

                                            } else {
                                                hideLoader();

                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isLoadFirstpage)
                                                            textView_no_data.setVisibility(View.VISIBLE);

                                                    });
                                                } catch (Exception ee) {
                                                    MyLog.showLogE("error", ee.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();

                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (isLoadFirstpage)
                                                        textView_no_data.setVisibility(View.VISIBLE);

                                                });
                                            } catch (Exception ee) {
                                                MyLog.showLogE("error", ee.getMessage());
                                            }

                                        }
                                    } else {
                                        hideLoader();

                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (isLoadFirstpage)
                                                    textView_no_data.setVisibility(View.VISIBLE);

                                            });
                                        } catch (Exception ee) {
                                            MyLog.showLogE("error", ee.getMessage());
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
                                    if (isLoadFirstpage)
                                        textView_no_data.setVisibility(View.VISIBLE);
                                });

                                AppConstants.dashboardFlag=null;

                            }
                        });
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }



}
