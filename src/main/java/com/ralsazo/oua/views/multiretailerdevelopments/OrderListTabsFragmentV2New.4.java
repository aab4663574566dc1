package com.ralsazo.oua.views.multiretailerdevelopments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.adapters.multiretailerdevelopments.FavouritesOrderAdapterV2;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.adapters.v2OngoingMultiretailerAdapter;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Fragment that lists dispatched orders for the dealer whose SAP code is held in preferences. It
 * also receives click callbacks from the ongoing, favourites and dispatched list adapters.
 */
public class OrderListTabsFragmentV2New extends UtclBaseFragment implements v2OngoingMultiretailerAdapter.ClickListener, FavouritesOrderAdapterV2.FavouritesOrderListener,View.OnClickListener, v2DispatchedMultiretailerListAdapter.DispatchedListener{


    public AppCompatActivity activity;

    private AppSharedPreferences preferences;
    /**
     * Log tag for this fragment; every entry written by loadDispatchedOrders goes under it.
     */
    private static final String TAGG;
    /**
     * Holds only the page most recently fetched. Each response replaces it instead of adding to
     * it, and the adapter keeps the rows from earlier pages.
     */
    public List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> dispatchedVoListNewV2;

    public List<GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail> dispatchedOrderDetaile;


    private AWSAppSyncClient mAWSAppSyncClient;

    // GraphQL Data Holders for Dispatched orders
    private GetDispatchedDealerOrdersBySapcodeQuery getDispatchedDealerOrdersBySapcodeQuery;
    /**
     * The last non-null payload from the server or the cache. It is written back to the store
     * under the empty query built at line 74.
     */
    private GetDispatchedDealerOrdersBySapcodeQuery.GetDispatchedDealerOrdersBySapcode getDispatchedDealerOrdersBySapcode;
    /**
     * Cleared when a page after the first arrives. Nothing in this file ever sets it back to true.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Stays 0 in this file, so the "more pages" checks always fail and isLastPage is set true
     * after every load.
     */
    private int TOTAL_PAGES=0;
    private int currentPage=0;

    private RecyclerView recOrderList;
    private TextView textView_no_data;

    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    public v2DispatchedMultiretailerListAdapter dispatchedOrderAdapter;


    /**
     * returns dispatched order details ( fetch new data on scroll as well)
     *
     * @param loadFirstPage set true if 0 page, else false to fetch page from pagination
     * @param flag          only logged
     * @param searchFlag    search keyword
     * @param pageNumber    page number from pagination
     * @param sortBy        sort by field name
     */
    public void loadDispatchedOrders(boolean loadFirstPage, String flag, String searchFlag, int pageNumber, String sortBy) {
        // A negative page number is clamped to 0. That makes the request ask for the first page
        // and hides the list as it would on a first load.
        if(pageNumber<0) {pageNumber=0;}
        MyLog.showLogE(TAGG,"loadDispatchedOrders=,loadFirstPage="+loadFirstPage+",flag="+flag+",serachFlag="+searchFlag+",pageNumber="+pageNumber+",sortBy="+sortBy);
        // Every path through the callbacks calls hideLoader once the response is handled. On a
        // response, a failure or an exception thrown while sending, this spinner stays up unless a
        // path is left that skips it.
        showLoader();
        try {
            if (pageNumber == 0) {
                // Hidden only on page 0, so later pages append under the rows already showing
                // instead of blanking the list.
                recOrderList.setVisibility(View.GONE);
            }
            // This query is built with no variables, so the cache writes at lines 95 and 240 store
            // results under an argument-less key, not under the sapCode and page that were
            // actually fetched.
            getDispatchedDealerOrdersBySapcodeQuery =
                    GetDispatchedDealerOrdersBySapcodeQuery.builder().build();
            // With a network connection the server is asked directly. Without one the result is
            // read from the local AppSync store instead.
            if (AppConstants.isConnectionAlive(activity)) {
                // NETWORK_ONLY skips the cache on the way in. The cache is still filled by the
                // explicit write below.
                mAWSAppSyncClient.query(GetDispatchedDealerOrdersBySapcodeQuery.builder()
                        .sapCode(preferences.getSapCode())
                        .filterBy(searchFlag)
                        .sortColumn(sortBy)
                        .dashboardFlag("")
                        .pageNo(pageNumber)
                        .build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDispatchedDealerOrdersBySapcodeQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDispatchedDealerOrdersBySapcodeQuery.Data> response) {
                                try {
                                    // Reset on every response and failure, so the dashboard filter
                                    // applies to one request only.
                                    AppConstants.dashboardFlag = null;
                                    if(response.data()!=null){
                                    if (response.data().getDispatchedDealerOrdersBySapcode() != null) {
                                        getDispatchedDealerOrdersBySapcode = response.data().getDispatchedDealerOrdersBySapcode();

                                        GetDispatchedDealerOrdersBySapcodeQuery.Data data = new GetDispatchedDealerOrdersBySapcodeQuery.Data(getDispatchedDealerOrdersBySapcode);

                                        // The write is enqueued with no callback, so if it fails
                                        // nobody is told.
                                        mAWSAppSyncClient.getStore().write(getDispatchedDealerOrdersBySapcodeQuery, data).enqueue(null);

                                        if (getDispatchedDealerOrdersBySapcode.dispatchOrders() != null) {
                                             // dispatchedOrderDetaile is reset here but never
                                             // filled in this file.
                                             dispatchedVoListNewV2 = new ArrayList<>();
                                             dispatchedOrderDetaile = new ArrayList<>();
                                             dispatchedVoListNewV2.addAll(getDispatchedDealerOrdersBySapcode.dispatchOrders());

                                            if (activity != null) {

                                                // AppSync delivers callbacks off the main thread, so
                                                // every view change is posted to the UI thread.
                                                activity.runOnUiThread(() -> {

                                                    // A non-empty page always builds a new adapter here,
                                                    // even for a later page. The paging branch below
                                                    // then acts on that new adapter, not on the one that
                                                    // held the earlier rows.
                                                    if (dispatchedVoListNewV2.size() > 0) {
                                                        recOrderList.setVisibility(View.VISIBLE);
                                                        textView_no_data.setVisibility(View.GONE);

                                                        // Must run before the loadFirstPage branch, which
                                                        // calls setDataSets on dispatchedOrderAdapter
                                                        // without a null check.
                                                        setV2DispatchAdapter();
                                                        hideLoader();
                                                    } else {
                                                        recOrderList.setVisibility(View.GONE);
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                        hideLoader();
                                                    }

                                                    if (loadFirstPage) {
                                                        if (dispatchedVoListNewV2.size() > 0) {
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            dispatchedOrderAdapter.setDataSets(dispatchedVoListNewV2);
                                                            // The footer is shown only while pages remain. With
                                                            // TOTAL_PAGES 3, pages 0 and 1 get a footer and page
                                                            // 2 marks the list as the last page.
                                                            if (TOTAL_PAGES>0 && currentPage < TOTAL_PAGES - 1)
                                                            {
                                                                if (dispatchedOrderAdapter != null) {
                                                                    dispatchedOrderAdapter.addLoadingFooter();
                                                                }
                                                            }else {
                                                                isLastPage=true;
                                                            }
                                                            hideLoader();
                                                        } else {
                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    } else {
                                                        if (dispatchedOrderAdapter != null) {
                                                            // The loading footer from the previous page comes
                                                            // off before the new rows are added, so it never
                                                            // stays wedged between pages.
                                                            dispatchedOrderAdapter.removeLoadingFooter();
                                                        }
                                                        // Cleared so the scroll listener can ask for the
                                                        // next page.
                                                        isLoading = false;
                                                        if (dispatchedOrderAdapter != null && dispatchedVoListNewV2.size() > 0) {
                                                            dispatchedOrderAdapter.addAll(dispatchedVoListNewV2);
                                                        }
                                                        if (TOTAL_PAGES>0 && currentPage < TOTAL_PAGES - 1)
                                                        {
                                                            if (dispatchedOrderAdapter != null) {
                                                                dispatchedOrderAdapter.addLoadingFooter();
                                                            }
                                                        }else {
                                                            isLastPage=true;
                                                        }
                                                    }
                                                });
                                            } else {
                                                // Reached only when activity is null, so the
                                                // runOnUiThread call throws. The surrounding catch
                                                // just logs it, and only the hideLoader call above
                                                // takes effect.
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
                                                // These fallbacks show the empty text only on the
                                                // first page. On a later page an empty or failed
                                                // result leaves the existing rows as they are.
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
                                    }else{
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
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());

                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // On a network failure the existing rows are kept, and on the
                                // first page only the empty text is shown.
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage)
                                        textView_no_data.setVisibility(View.VISIBLE);
                                });
                            }
                        });
            } else {
                // The offline read omits pageNo, dashboardFlag and the sort column, so a cache hit
                // is not tied to the page that was asked for.
                mAWSAppSyncClient.query(GetDispatchedDealerOrdersBySapcodeQuery.builder()
                        .sapCode(preferences.getSapCode())
                        .filterBy(searchFlag)
                        .sortColumn("").build()
                ).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDispatchedDealerOrdersBySapcodeQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetDispatchedDealerOrdersBySapcodeQuery.Data> response) {
                                try {
                                    AppConstants.dashboardFlag = null;
                                    if(response.data()!=null){
                                    if (response.data().getDispatchedDealerOrdersBySapcode() != null) {
                                        getDispatchedDealerOrdersBySapcode = response.data().getDispatchedDealerOrdersBySapcode();

                                        GetDispatchedDealerOrdersBySapcodeQuery.Data data = new GetDispatchedDealerOrdersBySapcodeQuery.Data(getDispatchedDealerOrdersBySapcode);

                                        mAWSAppSyncClient.getStore().write(getDispatchedDealerOrdersBySapcodeQuery, data).enqueue(null);

                                        if (getDispatchedDealerOrdersBySapcode.dispatchOrders() != null) {
                                             // Unlike the network path, no new adapter is built
                                             // here. The first page is pushed into the existing
                                             // adapter through setDataSets.
                                             dispatchedVoListNewV2 = new ArrayList<>();
                                             dispatchedVoListNewV2.addAll(getDispatchedDealerOrdersBySapcode.dispatchOrders());

                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    if (loadFirstPage) {
                                                        if (dispatchedVoListNewV2.size() > 0) {
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            dispatchedOrderAdapter.setDataSets(dispatchedVoListNewV2);

                                                            if (TOTAL_PAGES>0 && currentPage < TOTAL_PAGES - 1)
                                                            {
                                                                if (dispatchedOrderAdapter != null) {
                                                                    dispatchedOrderAdapter.addLoadingFooter();
                                                                }
                                                            }else {
                                                                isLastPage=true;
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
                                                        if (dispatchedOrderAdapter != null && dispatchedVoListNewV2.size() > 0) {
                                                            dispatchedOrderAdapter.addAll(dispatchedVoListNewV2);
                                                        }
                                                        if (TOTAL_PAGES>0 && currentPage < TOTAL_PAGES - 1)
                                                        {
                                                            if (dispatchedOrderAdapter != null) {
                                                                dispatchedOrderAdapter.addLoadingFooter();
                                                            }
                                                        }else {
                                                            isLastPage=true;
                                                        }
                                                    }
                                                    // After the update, the field points at the
                                                    // adapter's full list rather than only the page just
                                                    // fetched. This depends on the adapter having been
                                                    // created by an earlier network load.
                                                    if (dispatchedVoListNewV2 != null) {
                                                        dispatchedVoListNewV2 = dispatchedOrderAdapter.getRetailerLists();
                                                    }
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
                                }else{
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
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());

                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                activity.runOnUiThread(() -> {
                                    if (loadFirstPage)
                                        textView_no_data.setVisibility(View.VISIBLE);
                                });

                                // Cleared after the UI post here, whereas the network path clears
                                // it before the post; the order does not affect the views.
                                AppConstants.dashboardFlag = null;
                            }
                        });
            }
        } catch (Exception e) {
            // Errors thrown while the request is being built or sent are only logged. The loader
            // shown above is not hidden on this path.
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Replaces any existing adapter with a new, empty one and attaches it to the list. The caller
     * fills it afterwards.
     */
    private void setV2DispatchAdapter() {

        dispatchedOrderAdapter = new v2DispatchedMultiretailerListAdapter
                (activity, this,
                        this);
        recOrderList.setAdapter(dispatchedOrderAdapter);

    }


}
