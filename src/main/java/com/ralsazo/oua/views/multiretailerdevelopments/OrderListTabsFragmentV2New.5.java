package com.ralsazo.oua.views.multiretailerdevelopments;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersBySapcodeNewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.adapters.multiretailerdevelopments.DraftsOrderAdapterV2;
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
 * Fragment that lists draft orders for the stored SAP code one page at a time and toggles between
 * the list, the empty-state text and the progress layout.
 */
public class OrderListTabsFragmentV2New extends UtclBaseFragment implements v2OngoingMultiretailerAdapter.ClickListener,
        FavouritesOrderAdapterV2.FavouritesOrderListener,
        View.OnClickListener, v2DispatchedMultiretailerListAdapter.DispatchedListener {

    private AWSAppSyncClient mAWSAppSyncClient;
    private AppSharedPreferences preferences;
    private GetDraftsOrdersBySapcodeNewQuery getDraftsOrdersByUserIdQuery;
    private GetDraftsOrdersBySapcodeNewQuery.GetDraftsOrdersBySapcodeNew getDraftsOrdersByUserId;
    private List<GetDraftsOrdersBySapcodeNewQuery.List> draftsOrderVOList;
    private TextView textView_no_data;
    public AppCompatActivity activity;
    private View layout_progress;
    private RecyclerView recOrderList;
    private DraftsOrderAdapterV2 draftsOrderAdapter;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Page count that decides whether another page may be requested; stays 0 until set after the
     * first page loads, and 0 means no loading footer is ever added.
     */
    private int TOTAL_PAGES = 0;
    /**
     * Page index of the last loaded page. hideLoader and showLoader compare this field, not the
     * pageNo argument, against 0.
     */
    private int currentPage = 0;

    /**
     * Loads one page of draft orders. isDialogFirst true replaces the adapter's contents (first
     * load or reload); false appends to what is already shown and clears the loading footer. str
     * and filter are not read here.
     */
    public void loadDraftsOrders(boolean isDialogFirst, String str, int pageNo, String filter) {
        // Negative page numbers are clamped to 0, so they are treated as a first-page load.
        if (pageNo < 0) {
            pageNo = 0;
        }
        showLoader();
        // Hides the list while the first page is fetched, so old rows are not shown alongside the
        // progress layout.
        if (pageNo == 0) {
            recOrderList.setVisibility(View.GONE);
        }
        getDraftsOrdersByUserIdQuery = GetDraftsOrdersBySapcodeNewQuery.builder().build();
        try {
            // With a connection the query goes to the network only; without one the same query is
            // answered from the local store only (CACHE_ONLY below), so offline results depend on
            // what an earlier response wrote there.
            if (AppConstants.isConnectionAlive(activity)) {
                mAWSAppSyncClient.query(GetDraftsOrdersBySapcodeNewQuery.builder().pageNo(pageNo).sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDraftsOrdersBySapcodeNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDraftsOrdersBySapcodeNewQuery.Data> response) {

                                // Every null step in the response chain (data, result object,
                                // list) ends the same way: the loader is hidden and, on a
                                // first-page load only, the empty-state text is shown. On an
                                // append load nothing visible changes.
                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersBySapcodeNew() != null) {

                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersBySapcodeNew();
                                        GetDraftsOrdersBySapcodeNewQuery.Data data = new GetDraftsOrdersBySapcodeNewQuery.Data(getDraftsOrdersByUserId);
                                        // The response is written to the store under
                                        // getDraftsOrdersByUserIdQuery, the query built without
                                        // pageNo or sapCode, rather than under the paged query
                                        // sent above. The write result is not observed.
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, data).enqueue(null);

                                        if (getDraftsOrdersByUserId.list() != null) {
                                            // A fresh list per response, so the UI lambda below
                                            // works on this page's items and not on the adapter's
                                            // backing list.
                                            draftsOrderVOList = new ArrayList<>();
                                            draftsOrderVOList.addAll(getDraftsOrdersByUserId.list());

                                            if (activity != null) {
                                                // The callback is not guaranteed to run on the main
                                                // thread, so all adapter and view changes go through
                                                // runOnUiThread.
                                                activity.runOnUiThread(() -> {
                                                    if (isDialogFirst) {
                                                        if (draftsOrderVOList.size() > 0) {
                                                            // Runs before the TOTAL_PAGES check below, which
                                                            // reads that field.
                                                            getToTalPagesOfOnDraftOrder();
                                                            recOrderList.setVisibility(View.VISIBLE);
                                                            textView_no_data.setVisibility(View.GONE);
                                                            draftsOrderAdapter.setDataSets(draftsOrderVOList);
                                                            // A footer is added only while pages remain after
                                                            // currentPage. Example: TOTAL_PAGES 3 with
                                                            // currentPage 1 adds a footer; with currentPage 2
                                                            // the list is marked as the last page.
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
                                                        // The footer from the previous page is removed
                                                        // before new rows are appended, so it does not stay
                                                        // in the middle of the list.
                                                        if (draftsOrderAdapter != null) {
                                                            draftsOrderAdapter.removeLoadingFooter();
                                                        }
                                                        // Cleared here so the scroll handler may request the
                                                        // next page again.
                                                        isLoading = false;
                                                        // An empty page adds no rows, but the footer and
                                                        // last-page check below still run.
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
                                                    // After setDataSets or addAll, the field is pointed
                                                    // at the adapter's full data set, so it holds every
                                                    // loaded row rather than just this page.
                                                    if (draftsOrderVOList != null) {
                                                        draftsOrderVOList = draftsOrderAdapter.getDataSet();
                                                    }
                                                });

                                            } else {
                                                hideLoader();
                                                try {
                                                    activity.runOnUiThread(() -> {
                                                        if (isDialogFirst) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    });

                                                } catch (Exception exception) {
                                                    MyLog.showLogE("error", exception.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (isDialogFirst) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });

                                            } catch (Exception exception) {
                                                MyLog.showLogE("error", exception.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (isDialogFirst) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception exception) {
                                            MyLog.showLogE("error", exception.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (isDialogFirst) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });

                                    } catch (Exception exception) {
                                        MyLog.showLogE("error", exception.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                hideLoader();
                                e.printStackTrace();

                                activity.runOnUiThread(() -> {
                                    if (isDialogFirst) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });

            } else {
                // Offline branch: same handling as the online branch, reading from the local store
                // only.
                mAWSAppSyncClient.query(GetDraftsOrdersBySapcodeNewQuery.builder().pageNo(pageNo).sapCode(preferences.getSapCode()).build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetDraftsOrdersBySapcodeNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<GetDraftsOrdersBySapcodeNewQuery.Data> response) {

                                if (response.data() != null) {
                                    if (response.data().getDraftsOrdersBySapcodeNew() != null) {

                                        getDraftsOrdersByUserId = response.data().getDraftsOrdersBySapcodeNew();
                                        GetDraftsOrdersBySapcodeNewQuery.Data data = new GetDraftsOrdersBySapcodeNewQuery.Data(getDraftsOrdersByUserId);
                                        mAWSAppSyncClient.getStore().write(getDraftsOrdersByUserIdQuery, data).enqueue(null);

                                        if (getDraftsOrdersByUserId.list() != null) {
                                            draftsOrderVOList = new ArrayList<>();
                                            draftsOrderVOList.addAll(getDraftsOrdersByUserId.list());

                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    if (isDialogFirst) {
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
                                                        if (isDialogFirst) {
                                                            textView_no_data.setVisibility(View.VISIBLE);
                                                        }
                                                    });

                                                } catch (Exception exception) {
                                                    MyLog.showLogE("error", exception.getMessage());
                                                }
                                            }
                                        } else {
                                            hideLoader();
                                            try {
                                                activity.runOnUiThread(() -> {
                                                    if (isDialogFirst) {
                                                        textView_no_data.setVisibility(View.VISIBLE);
                                                    }
                                                });

                                            } catch (Exception exception) {
                                                MyLog.showLogE("error", exception.getMessage());
                                            }
                                        }
                                    } else {
                                        hideLoader();
                                        try {
                                            activity.runOnUiThread(() -> {
                                                if (isDialogFirst) {
                                                    textView_no_data.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        } catch (Exception exception) {
                                            MyLog.showLogE("error", exception.getMessage());
                                        }
                                    }
                                } else {
                                    hideLoader();
                                    try {
                                        activity.runOnUiThread(() -> {
                                            if (isDialogFirst) {
                                                textView_no_data.setVisibility(View.VISIBLE);
                                            }
                                        });

                                    } catch (Exception exception) {
                                        MyLog.showLogE("error", exception.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                hideLoader();
                                activity.runOnUiThread(() -> {
                                    if (isDialogFirst) {
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                });
                                e.printStackTrace();
                            }
                        });
            }
        } catch (Exception exception) {
            MyLog.showLogE("error", exception.getMessage());
        }
    }

    /**
     * Only the first page uses the full-screen progress layout; later pages show progress through
     * the adapter's loading footer, so this does nothing when currentPage is not 0.
     */
    public void hideLoader() {
        if (currentPage != 0) {
            return;
        }
        try {
            // Posted to the UI thread because it is called from network callbacks. An exception
            // here, such as activity being null, is logged instead of thrown.
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception exception) {
            MyLog.showLogE("error", exception.getMessage());
        }
    }

    /**
     * Same first-page-only rule as hideLoader. Unlike hideLoader this call is not wrapped, so a
     * null activity throws to the caller, where loadDraftsOrders does not catch it.
     */
    private void showLoader() {
        if (currentPage != 0) {
            return;
        }
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));

    }
}
