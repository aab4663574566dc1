package com.ralsazo.oua.marketinguser;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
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

public class MarketingUserOrderListTabsFragment extends UtclBaseFragment
        implements MarketingUserOnGoingOrderAdapterNew.ClickListener, MarketingUserDispatchedOrderAdapterNew.DispatchedListener, MarketingUserFavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener
{
    private static final String TAGG = MarketingUserOrderListTabsFragment.class.getSimpleName();

    private RecyclerView recOrderList;
    private AWSAppSyncClient mAWSAppSyncClient;
    private AppSharedPreferences preferences;

    //On Going Order Implementation
    private MarketingUserOnGoingOrderAdapterNew onGoingOrderAdapter;
    private GetOngoingOrdersByUserIdQuery getOngoingOrdersByUserIdQuery;
    private GetOngoingOrdersByUserIdQuery.GetOngoingOrdersByUserId getOngoingOrdersByUserId;
    private List<GetOngoingOrdersByUserIdQuery.OrderVoList> orderVoLists;

    /**
     * The default sort key is "date".
     */
    private String sortBy="date";
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * TOTAL_PAGES is updated only by the page-count helpers, and only when a response reports a
     * positive totalCount.
     */
    private int TOTAL_PAGES = 0;
    /**
     * currentPage is zero-based, as the first-page checks against 0 in loadOngoingOrders show.
     */
    private int currentPage = 0;

    //Dispatched Order Implementation
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;


    public MarketingUserContainerActivity activity;
    private TextView textView_no_data;

    private void callLoadDispatcher(boolean isforcedRefresh,String serachFlag,String flag1)
    {
        // A non-null dashboard flag loads dispatched orders only when it equals "dispatchedToday",
        // ignoring case. Any other non-null flag loads nothing here.
        if(AppConstants.dashboardFlag!=null)
        {
            //Load Today Dispatched Order
            if(AppConstants.dashboardFlag.equalsIgnoreCase("dispatchedToday"))
            {
                loadDispatchedOrders(isforcedRefresh, AppConstants.dashboardFlag, serachFlag, currentPage, flag1);
            }

        }
        else
        {
            // With no dashboard flag, dispatched orders load unfiltered for the current page.
            loadDispatchedOrders(isforcedRefresh,null,serachFlag,currentPage,flag1);
        }
    }

    /**
     * Shows the no-data text when the item count is exactly 0 and hides it otherwise. The count is
     * also logged.
     */
    private void updateText(int itemCounts)
    {
        MyLog.showLogE(TAGG,"itemCount="+itemCounts);
        if(itemCounts==0){
            textView_no_data.setVisibility(View.VISIBLE);
        }
        else {
            textView_no_data.setVisibility(View.GONE);
        }
    }

    /**
     * Loads one page of ongoing orders for the stored SAP code. It uses the network when a
     * connection is alive and the local AppSync cache otherwise. isforcedRefresh decides between
     * replacing the list and appending a page.
     */
    public void loadOngoingOrders(boolean isforcedRefresh,String flgDashboard,String serachFlag,int pageNumber,String sortBy){
        // A negative page number is clamped to 0, so the query never asks for a page before the
        // first.
        if (pageNumber < 0) {
            pageNumber = 0;
        }
        showLoader();
        MyLog.showLogE(TAGG,"loadOngoingOrders=,loadFirstPage="+isforcedRefresh+",flag="+flgDashboard+",serachFlag="+serachFlag+","+
                "pageNumber="+pageNumber+",sortBy="+sortBy);
        try{
            // On the first page the list is hidden until the response decides between showing rows
            // and showing the no-data text.
            if (pageNumber == 0) {
                recOrderList.setVisibility(View.GONE);
            }
            // This argument-free query is the cache key used when writing responses into the
            // store. It is not the query that is sent.
            getOngoingOrdersByUserIdQuery = GetOngoingOrdersByUserIdQuery.builder().build();

            if(AppConstants.isConnectionAlive(activity)){
                // The online query sends the SCPI, parchi, reverse-parchi and STO preferences,
                // each defaulting to false. NETWORK_ONLY skips the cache, so every page is fetched
                // fresh.
                mAWSAppSyncClient.query(GetOngoingOrdersByUserIdQuery.builder().searchFlag(serachFlag).sortBy(sortBy).pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode()).isScpi(preferences.getisScpi(false)).
                        parchi(preferences.getParchi(false)).revParchi(preferences.getisReverseParchi(false)).sto(preferences.getSto(false)).
                        dashboardFlag(flgDashboard).build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetOngoingOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetOngoingOrdersByUserIdQuery.Data> response) {
                                try
                                {
                                    // The dashboard flag is a one-shot filter held in shared
                                    // static state. It is cleared as soon as any response arrives,
                                    // so the next load runs unfiltered unless the dashboard sets
                                    // the flag again.
                                    AppConstants.dashboardFlag = null;
                                    if (response.data() != null) {
                                        if (response.data().getOngoingOrdersByUserId() != null) {
                                            getOngoingOrdersByUserId = response.data().getOngoingOrdersByUserId();
                                            GetOngoingOrdersByUserIdQuery.Data data = new GetOngoingOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);
                                            // The network result is written back into the AppSync
                                            // store under a query built with no arguments. The
                                            // offline branch reads the cache with CACHE_ONLY, so
                                            // it only finds data that earlier writes like this one
                                            // have put there.
                                            mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);
                                            if (getOngoingOrdersByUserId.orderVoList() != null) {
                                                orderVoLists = new ArrayList<>();
                                                orderVoLists.addAll(getOngoingOrdersByUserId.orderVoList());

                                                if(orderVoLists!=null)
                                                {
                                                    MyLog.showLogE(TAGG,"orderVoLists Size="+orderVoLists.size());
                                                }

                                                if(activity!=null)
                                                {
                                                    // All adapter and view changes happen on the UI
                                                    // thread, because the AppSync callback runs on a
                                                    // background thread.
                                                    activity.runOnUiThread(() -> {
                                                        // A forced refresh replaces the whole list and
                                                        // recomputes the page count. Otherwise the response
                                                        // is treated as the next page and appended to the
                                                        // existing rows.
                                                        if(isforcedRefresh)
                                                        {
                                                            // An empty first page hides the list and shows the
                                                            // no-data text instead of an empty RecyclerView.
                                                            if(orderVoLists.size()>0)
                                                            {
                                                                getToTalPagesOfOnGoingOrder();
                                                                //Refresh the List
                                                                recOrderList.setVisibility(View.VISIBLE);
                                                                textView_no_data.setVisibility(View.GONE);

                                                                onGoingOrderAdapter.setDataSets(orderVoLists);

                                                                // For a forced refresh, this online branch adds the
                                                                // loading footer while currentPage < TOTAL_PAGES.
                                                                // The append branches below use currentPage <
                                                                // TOTAL_PAGES - 1. With 3 pages and currentPage 2,
                                                                // only this branch still adds a footer.
                                                                if (currentPage < TOTAL_PAGES)
                                                                {
                                                                    if (onGoingOrderAdapter != null)
                                                                    {
                                                                        onGoingOrderAdapter.addLoadingFooter();
                                                                    }
                                                                }
                                                                else
                                                                {
                                                                    // isLastPage set here tells the scroll-driven paging
                                                                    // to stop requesting further pages.
                                                                    isLastPage = true;
                                                                }
                                                                hideLoader();
                                                            }
                                                            else
                                                            {
                                                                recOrderList.setVisibility(View.GONE);
                                                                textView_no_data.setVisibility(View.VISIBLE);
                                                                hideLoader();
                                                            }
                                                        }
                                                        else
                                                        {
                                                            // The footer row from the previous page is removed
                                                            // before new rows are appended, so it does not end
                                                            // up in the middle of the list.
                                                            if (onGoingOrderAdapter != null)
                                                            {
                                                                onGoingOrderAdapter.removeLoadingFooter();
                                                            }
                                                            // isLoading is cleared only on the append path,
                                                            // which allows the next page request to fire.
                                                            isLoading = false;

                                                            if (onGoingOrderAdapter != null)
                                                            {
                                                                if(orderVoLists.size()>0){
                                                                    onGoingOrderAdapter.addAll(orderVoLists);
                                                                }
                                                            }
                                                            // A footer is added only when at least one more page
                                                            // exists after currentPage. With TOTAL_PAGES 0, the
                                                            // list is marked as the last page straight away.
                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1)
                                                            {
                                                                if (onGoingOrderAdapter != null)
                                                                {
                                                                    onGoingOrderAdapter.addLoadingFooter();
                                                                }

                                                            }
                                                            else
                                                            {
                                                                isLastPage = true;
                                                            }
                                                        }


                                                        if(orderVoLists!=null)
                                                        {
                                                            // orderVoLists is pointed at the adapter's full data
                                                            // set, so after an append it holds every loaded row,
                                                            // not just the latest page.
                                                            orderVoLists = onGoingOrderAdapter.getDataSet();
                                                        }
                                                    });
                                                }
                                                else
                                                {
                                                    hideLoader();
                                                    try{
                                                        activity.runOnUiThread(() -> {

                                                            // The no-data text is shown only for a forced
                                                            // refresh with zero rows. An empty appended page
                                                            // leaves the current list as it is.
                                                            if(orderVoLists.size()<=0){
                                                                if(isforcedRefresh)
                                                                {
                                                                    textView_no_data.setVisibility(View.VISIBLE);

                                                                }
                                                            }
                                                        });
                                                    }catch (Exception e)
                                                    {
                                                        MyLog.showLogE("error",e.getMessage());
                                                    }

                                                }
                                            }
                                            else
                                            {
                                                hideLoader();
                                                try{
                                                    activity.runOnUiThread(() -> {
                                                        if(isforcedRefresh)
                                                        {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                }catch (Exception e)
                                                {
                                                    MyLog.showLogE("error",e.getMessage());
                                                }

                                            }
                                        }
                                        else
                                        {
                                            hideLoader();
                                            try{
                                                activity.runOnUiThread(() -> {
                                                    if(isforcedRefresh)
                                                    {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            }catch (Exception e)
                                            {
                                                MyLog.showLogE("error",e.getMessage());
                                            }

                                        }
                                    }
                                    else
                                    {
                                        hideLoader();
                                        try{
                                            activity.runOnUiThread(() -> {
                                                if(isforcedRefresh)
                                                {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }catch (Exception e)
                                        {
                                            MyLog.showLogE("error",e.getMessage());
                                        }

                                    }
                                }
                                finally {
                                    // Whatever branch runs or throws inside onResponse, the loader
                                    // is always hidden here.
                                    hideLoader();
                                }

                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                // The flag is also cleared on failure, so a failed
                                // dashboard-driven load does not keep filtering later loads.
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if(isforcedRefresh)
                                    {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            }
            else
            {
                // The offline query carries only sort, search, page, SAP code and dashboard flag,
                // without the preference filters that the online query sends. CACHE_ONLY means it
                // never touches the network.
                mAWSAppSyncClient.query(GetOngoingOrdersByUserIdQuery.builder().sortBy(sortBy).searchFlag(serachFlag).pageNo(String.valueOf(pageNumber))
                        .sapCode(preferences.getSapCode()).dashboardFlag(flgDashboard).build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetOngoingOrdersByUserIdQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetOngoingOrdersByUserIdQuery.Data> response) {
                                AppConstants.dashboardFlag = null;
                                if (response.data() != null) {
                                    if (response.data().getOngoingOrdersByUserId() != null) {
                                        getOngoingOrdersByUserId = response.data().getOngoingOrdersByUserId();
                                        GetOngoingOrdersByUserIdQuery.Data data = new GetOngoingOrdersByUserIdQuery.Data(getOngoingOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getOngoingOrdersByUserIdQuery, data).enqueue(null);
                                        if (getOngoingOrdersByUserId.orderVoList() != null) {
                                            orderVoLists = new ArrayList<>();
                                            orderVoLists.addAll(getOngoingOrdersByUserId.orderVoList());

                                            if(activity!=null)
                                            {
                                                activity.runOnUiThread(() -> {
                                                    if(isforcedRefresh)
                                                    {
                                                        if(orderVoLists.size()>0)
                                                        {
                                                            getToTalPagesOfOnGoingOrder();
                                                            //Refresh the List
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            onGoingOrderAdapter.setDataSets(orderVoLists);

                                                            if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1)
                                                            {
                                                                if (onGoingOrderAdapter != null)
                                                                {
                                                                    onGoingOrderAdapter.addLoadingFooter();
                                                                }
                                                            }
                                                            else
                                                            {
                                                                isLastPage = true;
                                                            }
                                                            hideLoader();
                                                        }
                                                        else
                                                        {
                                                            recOrderList.setVisibility(View.GONE);
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    }
                                                    else
                                                    {
                                                        if (onGoingOrderAdapter != null)
                                                        {
                                                            onGoingOrderAdapter.removeLoadingFooter();
                                                        }
                                                        isLoading = false;

                                                        if (onGoingOrderAdapter != null)
                                                        {
                                                            if(orderVoLists.size()>0){
                                                                onGoingOrderAdapter.addAll(orderVoLists);
                                                            }
                                                        }
                                                        if (TOTAL_PAGES > 0 && currentPage < TOTAL_PAGES - 1)
                                                        {
                                                            if (onGoingOrderAdapter != null)
                                                            {
                                                                onGoingOrderAdapter.addLoadingFooter();
                                                            }

                                                        }
                                                        else
                                                        {
                                                            isLastPage = true;
                                                        }
                                                    }


                                                    if(orderVoLists!=null)
                                                    {
                                                        orderVoLists = onGoingOrderAdapter.getDataSet();
                                                    }
                                                });
                                            }
                                            else
                                            {
                                                hideLoader();
                                                try{
                                                    activity.runOnUiThread(() -> {
                                                        if(isforcedRefresh)
                                                        {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                }catch (Exception e)
                                                {
                                                    MyLog.showLogE("error",e.getMessage());
                                                }

                                            }
                                        }
                                        else
                                        {
                                            hideLoader();
                                            try{
                                                activity.runOnUiThread(() -> {
                                                    if(isforcedRefresh)
                                                    {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            }catch (Exception e)
                                            {
                                                MyLog.showLogE("error",e.getMessage());
                                            }

                                        }
                                    }
                                    else
                                    {
                                        hideLoader();
                                        try{
                                            activity.runOnUiThread(() -> {
                                                if(isforcedRefresh)
                                                {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }catch (Exception e)
                                        {
                                            MyLog.showLogE("error",e.getMessage());
                                        }

                                    }
                                }
                                else
                                {
                                    hideLoader();
                                    try{
                                        activity.runOnUiThread(() -> {
                                            if(isforcedRefresh)
                                            {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }catch (Exception e)
                                    {
                                        MyLog.showLogE("error",e.getMessage());
                                    }

                                }
                            }
                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                                AppConstants.dashboardFlag = null;
                                activity.runOnUiThread(() -> {
                                    if(isforcedRefresh)
                                    {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
            }




        }catch (Exception e)
        {
            // Exceptions thrown while building or enqueueing a query are logged and not rethrown,
            // so the loader shown above stays visible in that case.
            MyLog.showLogE("error",e.getMessage());
        }

    }

    private void getToTalPagesOfOnGoingOrder() {
        // The total is read only from the first row, so every row is expected to carry the same
        // totalCount for the whole result. Callers only reach this after checking that
        // orderVoLists is non-empty, because get(0) on an empty list throws.
        GetOngoingOrdersByUserIdQuery.OrderVoList orderListApprovePendingOrder = orderVoLists.get(0);
        if(orderListApprovePendingOrder!=null)
        {
            if(orderListApprovePendingOrder.totalCount()!=null)
            {
                // When totalCount is null, zero or negative, TOTAL_PAGES keeps whatever value it
                // had before, which is 0 on first use or the count from an earlier load.
                if(orderListApprovePendingOrder.totalCount()>0)
                {
                    // The page count assumes the server returns 50 orders per page. For example, a
                    // totalCount of 120 gives 120 / 50.0 = 2.4, which rounds up to 3 pages, and a
                    // totalCount of 50 gives exactly 1 page. Dividing by 50.0 instead of 50 keeps
                    // the division in floating point, so the remainder survives until Math.ceil.
                    TOTAL_PAGES = (int) Math.ceil(orderListApprovePendingOrder.totalCount() / 50.0);
                    MyLog.showLogE(TAGG, "OnGoingOrder.totalCount()->" + orderListApprovePendingOrder.totalCount());
                    MyLog.showLogE(TAGG, "getToTalPagesOfOnGoingOrder TOTAL_PAGES->" + TOTAL_PAGES);
                    MyLog.showLogE(TAGG,"Current Page->"+currentPage);
                }
            }
        }
    }
    private void getToTalPagesOfOnDispatchedOrder() {
        // This uses the same rule as the ongoing-order count: the first dispatched row carries the
        // total, and the list must be non-empty before this runs.
        GetDispatchedOrdersByUserIdNewQuery.OrderVoList dispatchedOrderVOList2 = dispatchedOrderVOList.get(0);
        if(dispatchedOrderVOList2!=null)
        {
            if(dispatchedOrderVOList2.totalCount()!=null)
            {
                if(dispatchedOrderVOList2.totalCount()>0)
                {
                    // This also assumes 50 rows per page. For example, a totalCount of 101 gives
                    // ceil(2.02) = 3 pages.
                    TOTAL_PAGES = (int) Math.ceil(dispatchedOrderVOList2.totalCount() / 50.0);
                    MyLog.showLogE(TAGG, "Dispatched.totalCount()->" + dispatchedOrderVOList2.totalCount());
                    MyLog.showLogE(TAGG, "getToTalPagesOfOnDispatchedOrder TOTAL_PAGES->" + TOTAL_PAGES);
                    MyLog.showLogE(TAGG," Current Page->"+currentPage);
                }
            }
        }
    }
}
