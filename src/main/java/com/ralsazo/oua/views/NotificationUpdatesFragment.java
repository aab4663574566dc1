/*
 * Shows the commercial notifications for the SAP code in preferences, marks a tapped unread one as
 * read on the server, and sends taps on to other screens by returning a result to the host
 * activity. When the base class reports the fragment visible, prepareControls binds the views and
 * calls getNotifications. That method queries the GraphQL client from the network when a
 * connection is up and from its local cache otherwise. Both callbacks rebuild notificationVOList
 * and a fresh NotificationAdapter on the UI thread. Taps come back through onNotificationClicked
 * and onPlaceOrder, which index notificationVOList by adapter position, so the list and the
 * adapter must be replaced together. The host activity captured in onAttach is used by every step,
 * and it is the one that receives results and is finished.
 */
package com.ralsazo.oua.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetAllNotificationsByUserNewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.NotificationAdapter;
import com.ralsazo.oua.main.NotificationListActivity;
import com.ralsazo.oua.main.VideoPlayerActivity;
import com.ralsazo.oua.models.Videos;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The fragment registers itself as the adapter's listener, so row taps arrive in
 * onNotificationClicked and onPlaceOrder below.
 */
public class NotificationUpdatesFragment extends UtclBaseFragment implements NotificationAdapter.NotificationListener {

    private static final String TAGG = NotificationUpdatesFragment.class.getName();
    private View view;
    private RecyclerView recNotificationUpdates;
    private AppSharedPreferences preferences;
    private NotificationAdapter notificationAdapter;
    /**
     * A fresh copy of the server's list is taken on each successful response. Adapter positions
     * index straight into it, so it must hold the same rows, in the same order, as the adapter
     * currently attached.
     */
    private List<GetAllNotificationsByUserNewQuery.NotificationVOList> notificationVOList;
    private RelativeLayout layout_progress;
    private ImageView ivProgress;
    /**
     * The host is cast in onAttach, so this fragment may only be attached to a
     * NotificationListActivity; any other host throws ClassCastException there.
     */
    private NotificationListActivity activity;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Built without a SAP code or type and used only as the key for the store write in each
     * response callback.
     */
    private GetAllNotificationsByUserNewQuery notificationByUserQuery;
    private GetAllNotificationsByUserNewQuery.GetAllNotificationsByUserNew notificationsByUser;
    /**
     * Set to this fragment in onAttach, so the anonymous GraphQL callbacks can pass the fragment
     * to the adapter; inside them, this would refer to the callback instead.
     */
    private NotificationAdapter.NotificationListener listener;

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        // The host is available during attach, so activity is set before any view, preference or
        // query work needs it.
        activity = (NotificationListActivity) getActivity();
        listener = this;
    }

    /**
     * Gson encodes the string as a JSON string literal, so the stored value gains surrounding
     * quotes. It is stored under the availableData key of the fragment arguments.
     */
    public static Fragment getInstance(String pram) {
        NotificationUpdatesFragment animationBlockFragment = new NotificationUpdatesFragment();
        Bundle args = new Bundle();
        args.putString("availableData", new Gson().toJson(pram));
        animationBlockFragment.setArguments(args);
        return animationBlockFragment;
    }

    @Override
    protected void onFragmentVisible() {
        // Loading is driven from this base-class hook rather than from onCreateView, so the views
        // are rebound and notifications fetched again whenever the base class calls it.
        super.onFragmentVisible();
        Bundle mBundle = getArguments();
        prepareControls(mBundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This only inflates the layout; prepareControls looks children up in view later, so view
        // must be set before onFragmentVisible runs.
        view = inflater.inflate(R.layout.fragment_notification_updates, container, false);
        return view;
    }

    /**
     * Binds the views, sends an analytics event, shows the loader, starts the fetch and wires the
     * host's back button. The list starts hidden with the empty-state text showing until a
     * non-empty response swaps the two.
     */
    public void prepareControls(Bundle mBundle) {
        recNotificationUpdates = (RecyclerView) view.findViewById(R.id.recNotificationUpdates);
        recNotificationUpdates.setLayoutManager(new LinearLayoutManager(activity));
        // Preferences are created here, and getNotifications and readNotification read the SAP
        // code, role and access token from them. So prepareControls must have run before either of
        // those methods.
        preferences = new AppSharedPreferences(activity);
        // Each call of prepareControls sends one screen-open event through AnalyticsLog.
        AnalyticsLog(activity.getResources().getString(R.string.log_updatenotification));
        view.findViewById(R.id.recNotificationUpdates).setVisibility(View.GONE);
        view.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
        layout_progress = (RelativeLayout) view.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);
        ivProgress = (ImageView) view.findViewById(R.id.ivProgress);
        // Glide loads the loader drawable into the progress image; the surrounding layout stays
        // hidden until showLoader makes it visible.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        getNotifications();
        // The back button lives in the host activity's layout, not in this fragment's view, so it
        // is looked up on activity.
        if (activity != null) {
            activity.findViewById(R.id.imgMoveBack).setOnClickListener(v -> {
                if (activity != null) {
                    activity.finish();
                }
            });
        }
    }

    /**
     * Posted to the UI thread because its callers include GraphQL and OkHttp callbacks running on
     * background threads. Any exception raised while posting, such as one caused by a null
     * activity, is logged and swallowed.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                if (layout_progress != null) {
                    layout_progress.setVisibility(View.GONE);
                }
                MyLog.showLogE(TAGG, "notification update hide call");
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Unlike hideLoader, this runs on the caller's thread. getNotifications and readNotification
     * call it from prepareControls and the click handler, which run on the UI thread.
     */
    private void showLoader() {
        if (layout_progress != null) {
            layout_progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The network query is used when AppConstants.isConnectionAlive reports a connection, and the
     * cache-only query otherwise. Every branch of both callbacks ends in hideLoader, so the loader
     * shown at the start is cleared on success, on an empty result, on a partial result and on
     * failure. Exceptions thrown while building or enqueuing the query are only logged.
     */
    private void getNotifications() {
        try {
            showLoader();
            // The client is created once per fragment instance and reused on later refreshes, such
            // as the one triggered by each notification click.
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            notificationByUserQuery = GetAllNotificationsByUserNewQuery.builder().build();
            if (AppConstants.isConnectionAlive(activity)) {
                // The request carries the stored SAP code and the commercial notification type
                // string. NETWORK_ONLY skips the cache, so the refresh after a click reads the
                // server's current state.
                mAWSAppSyncClient.query(GetAllNotificationsByUserNewQuery.builder()
                        .sapCode(preferences.getSapCode()).notificationType(activity.getResources().getString(R.string.label_notification_type_commercial))
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetAllNotificationsByUserNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetAllNotificationsByUserNewQuery.Data> response) {
                                // Each null check along data, getAllNotificationsByUserNew and
                                // notificationVOList ends in hideLoader, so a response missing any
                                // level clears the loader and leaves the earlier list on screen.
                                if (response.data() != null) {
                                    if (response.data().getAllNotificationsByUserNew() != null) {
                                        notificationsByUser = response.data().getAllNotificationsByUserNew();
                                        // The result is wrapped in a new Data object so it can be
                                        // written to the local store under
                                        // notificationByUserQuery. The write is enqueued with a
                                        // null callback, so its outcome is not observed.
                                        GetAllNotificationsByUserNewQuery.Data data = new GetAllNotificationsByUserNewQuery.Data(notificationsByUser);

                                        mAWSAppSyncClient.getStore().write(notificationByUserQuery, data).enqueue(null);
                                        if (notificationsByUser.notificationVOList() != null) {
                                            // A new list is built on every response, so repeated
                                            // refreshes replace the rows rather than appending
                                            // duplicates of earlier ones.
                                            notificationVOList = new ArrayList<>();
                                            notificationVOList.addAll(notificationsByUser.notificationVOList());
                                            if (activity != null) {
                                                // The response arrives off the UI thread, so the
                                                // visibility and adapter changes are posted to it.
                                                // When activity is null, only the loader is hidden.
                                                activity.runOnUiThread(() -> {
                                                    // Example: with 3 rows, the list is shown and a new
                                                    // adapter built over them. With 0 rows, the
                                                    // empty-state text is shown and the previous
                                                    // adapter, if any, stays attached but hidden.
                                                    if (notificationVOList.size() > 0) {
                                                        view.findViewById(R.id.recNotificationUpdates).setVisibility(View.VISIBLE);
                                                        view.findViewById(R.id.textView_no_data).setVisibility(View.GONE);
                                                        // A new adapter is built on each non-empty response
                                                        // rather than the old one being updated. The
                                                        // listener passed in is this fragment, so taps on
                                                        // the new rows still reach onNotificationClicked.
                                                        notificationAdapter = new NotificationAdapter(activity, notificationVOList, R.layout.row_notification_items, 1, listener);
                                                        recNotificationUpdates.setAdapter(notificationAdapter);
                                                        hideLoader();
                                                    } else {
                                                        view.findViewById(R.id.recNotificationUpdates).setVisibility(View.GONE);
                                                        view.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
                                                        hideLoader();
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                            }
                                        } else {
                                            hideLoader();
                                        }
                                    } else {
                                        hideLoader();
                                    }
                                } else {
                                    hideLoader();
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // On a network or parse failure, the stack trace is printed and
                                // the loader is cleared; the list and the empty-state text keep
                                // their current visibility.
                                e.printStackTrace();
                                hideLoader();
                            }
                        });


            } else {
                // With no connection, the query is answered from the local cache only, using the
                // same SAP code and commercial notification type as the online query.
                mAWSAppSyncClient.query(GetAllNotificationsByUserNewQuery.builder()
                        .sapCode(preferences.getSapCode()).notificationType(activity.getResources().getString(R.string.label_notification_type_commercial))
                        .build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<GetAllNotificationsByUserNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetAllNotificationsByUserNewQuery.Data> response) {
                                // This handles the cached response exactly as the network callback
                                // does. The store write puts the cached result back under the
                                // argument-free key.
                                if (response.data() != null) {
                                    if (response.data().getAllNotificationsByUserNew() != null) {
                                        notificationsByUser = response.data().getAllNotificationsByUserNew();
                                        GetAllNotificationsByUserNewQuery.Data data = new GetAllNotificationsByUserNewQuery.Data(notificationsByUser);

                                        mAWSAppSyncClient.getStore().write(notificationByUserQuery, data).enqueue(null);
                                        if (notificationsByUser.notificationVOList() != null) {
                                            // As online, a fresh list is built so that positions
                                            // line up with the adapter created below.
                                            notificationVOList = new ArrayList<>();
                                            notificationVOList.addAll(notificationsByUser.notificationVOList());
                                            if (activity != null) {
                                                activity.runOnUiThread(() -> {
                                                    if (notificationVOList.size() > 0) {
                                                        view.findViewById(R.id.recNotificationUpdates).setVisibility(View.VISIBLE);
                                                        view.findViewById(R.id.textView_no_data).setVisibility(View.GONE);
                                                        notificationAdapter = new NotificationAdapter(activity, notificationVOList, R.layout.row_notification_items, 1, listener);
                                                        recNotificationUpdates.setAdapter(notificationAdapter);
                                                        hideLoader();
                                                    } else {
                                                        view.findViewById(R.id.recNotificationUpdates).setVisibility(View.GONE);
                                                        view.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
                                                        hideLoader();
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                            }
                                        } else {
                                            hideLoader();
                                        }
                                    } else {
                                        hideLoader();
                                    }
                                } else {
                                    hideLoader();
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // A cache miss or read error only clears the loader; offline, the
                                // empty-state text set in prepareControls stays visible.
                                e.printStackTrace();
                                hideLoader();
                            }
                        });

            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Sends an authenticated PUT to NOTIFICATION_READ_URL with the id appended as a path segment,
     * putting the notification type in a Type header and sending an empty JSON object as the body.
     * Example: id 42 targets NOTIFICATION_READ_URL + "/42" with the header Authorization: Bearer
     * plus the stored access token.
     */
    private void readNotification(int notificationId, String type) {
        showLoader();
        OkHttpClient client = Utility.getOkHttpObject();

        JSONObject cred = new JSONObject();

        RequestBody formBody = RequestBody.create(AppConstants.JSON, cred.toString());

        Request request = new Request.Builder()
                .url(AppConstants.NOTIFICATION_READ_URL + "/" + notificationId)
                .addHeader("Authorization", "Bearer " + preferences.getAccessToken())
                .addHeader("Type", type)
                .put(formBody)
                .build();

        // OkHttp calls back on a background thread, which is why hideLoader posts its own UI work
        // and the status handling below goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure only clears the loader; the user sees no message, and the
                // host's counter is not refreshed.
                call.cancel();
                hideLoader();
            }

            @Override
            public void onResponse(Call call, final okhttp3.Response response) throws IOException {
                // The loader is hidden before the status code is examined. A 200 makes the host
                // reload its notification counter, a 404 shows a toast, and any other code is
                // ignored without feedback.
                hideLoader();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        switch (response.code()) {
                            case 200:
                                activity.loadNotificationCounter();
                                break;
                            case 404:
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.label_failed_to_read_notification));
                                break;
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onNotificationClicked(int position, boolean value) {
        // The read request and the refresh happen only for rows whose notification id is non-null.
        // The read request is sent only when readStatus is explicitly false, so a null status does
        // not trigger it.
        if (notificationAdapter != null && notificationAdapter.getItem(position) != null && notificationAdapter.getItem(position).notificationId() != null) {

            int contentId = notificationVOList.get(position).notificationId();
            String type = notificationVOList.get(position).type();

            if (notificationVOList.get(position).readStatus() != null && !notificationVOList.get(position).readStatus()) {
                readNotification(contentId, type);
            }
            // The list is fetched again straight after the click, alongside the read PUT, so the
            // refreshed rows may arrive before the server has recorded the read.
            getNotifications();
        }
        // These two log lines record the tapped row's target URL and read status when they are
        // set.
        if (notificationVOList.get(position).targetUrl() != null)
            MyLog.showLogE(TAGG, "onNotification targetUrl=" + notificationVOList.get(position).targetUrl());
        if (notificationVOList.get(position).readStatus() != null)
            MyLog.showLogE(TAGG, "onNotification readStatus=" + notificationVOList.get(position).readStatus());

        // Deep links carry a screen code in the target URL; the matching screen depends on the user role
        if (notificationVOList.get(position).targetUrl() != null && notificationVOList.get(position).targetUrl().contains("portal.example/#/login?dl=")) {

            // Inside the deep-link branch, one code sends every role to HOME before any role is
            // checked. Otherwise the stored user role picks a table of codes that is tested top to
            // bottom, so the first code contained in the URL decides the screen. A URL matching no
            // code leaves this screen open.
            if (notificationVOList.get(position).targetUrl().contains("NJ6DJZFHDF")){
                navigateToScreen("HOME");
            } else if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                if (notificationVOList.get(position).targetUrl().contains("KZYVMMJ97E") || notificationVOList.get(position).targetUrl().contains("VDZ3ZO003J")) {
                    navigateToScreen("CLPLIFTING");
                } else if (notificationVOList.get(position).targetUrl().contains("OO2939YGDC")) {
                    navigateToScreen("ORDERS");
                } else if (notificationVOList.get(position).targetUrl().contains("6TMQ99SNJS")) {
                    MyLog.showLogE(TAGG, "NEW REQUEST");
                    navigateToScreen("NEWREQUEST");
                } else if (notificationVOList.get(position).targetUrl().contains("GT6199CBAW")) {
                    MyLog.showLogE(TAGG, "NEW DRIVER REQUEST");
                    navigateToScreen("NEWDRIVERREQUEST");
                } else if (notificationVOList.get(position).targetUrl().contains("LHOJLN67FA")) {
                    MyLog.showLogE(TAGG, "DRIVER ONBOARD");
                    navigateToScreen("DRIVERONBOARD");
                } else if (notificationVOList.get(position).targetUrl().contains("HF64G11SK2")) {
                    MyLog.showLogE(TAGG, "Dispatched");
                    navigateToScreen("DISPATCHEDSCREEN");
                } else if (notificationVOList.get(position).targetUrl().contains("DWHOHZV0EI")) {
                    navigateToScreen("SALES");
                } else if (notificationVOList.get(position).targetUrl().contains("I6H9DK4SKE") || notificationVOList.get(position).targetUrl().contains("3XI4TGAX5J") || notificationVOList.get(position).targetUrl().contains("X6ISQVRQLM") || notificationVOList.get(position).targetUrl().contains("BXFK7C81G4") || notificationVOList.get(position).targetUrl().contains("KZXGK5MPC1")) {
                    navigateToScreen("FINANCE");
                } else if (notificationVOList.get(position).targetUrl().contains("GGRVGOV01P") ||
                        notificationVOList.get(position).targetUrl().contains("HP3TTWTUMN")) {
                    navigateToScreen("MYNETWORK");
                } else if (notificationVOList.get(position).targetUrl().contains("AH78EDN40I") ||
                        notificationVOList.get(position).targetUrl().contains("5AWTO2G3MC")) {
                    navigateToScreen("LEADS");
                } else if (notificationVOList.get(position).targetUrl().contains("6K1A4Y4OMG") || notificationVOList.get(position).targetUrl().contains("MOZFDSZAAA") || notificationVOList.get(position).targetUrl().contains("0C02LHSYNN") || notificationVOList.get(position).targetUrl().contains("CK2R5GB4J8") || notificationVOList.get(position).targetUrl().contains("6C8H6LV9D0")) {
                    navigateToScreen("SERVICES");
                } else if (notificationVOList.get(position).targetUrl().contains("LE0WWSQDK7") || notificationVOList.get(position).targetUrl().contains("MMO0M2EV17") || notificationVOList.get(position).targetUrl().contains("VXWACNLK17") || notificationVOList.get(position).targetUrl().contains("SEA5AX4K7R")) {
                    navigateToScreen("TIPSANDTOOLS");
                } else if (notificationVOList.get(position).targetUrl().contains("7P7BAKY7RS")) {
                    navigateToScreen("ANNOUNCMENT");
                } else if (notificationVOList.get(position).targetUrl().contains("4N98H2VNUW") || notificationVOList.get(position).targetUrl().contains("8Z533VRDPZ") || notificationVOList.get(position).targetUrl().contains("GV25ASGSCR") || notificationVOList.get(position).targetUrl().contains("0JJUIYDJR2")) {
                    navigateToScreen("CONTACT_DETAILS");
                }
            } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                if (notificationVOList.get(position).targetUrl().contains("ECNA6K2XDF") || notificationVOList.get(position).targetUrl().contains("U6GD8ADJ4J")) {
                    navigateToScreen("CLPLIFTING");
                } else if (notificationVOList.get(position).targetUrl().contains("DISVG7OEFY")) {
                    MyLog.showLogE(TAGG, "Dispatched");
                    navigateToScreen("DISPATCHEDSCREEN");
                } else if (notificationVOList.get(position).targetUrl().contains("2U6HLZLX6Z")) {
                    navigateToScreen("SALES");
                } else if (notificationVOList.get(position).targetUrl().contains("YLI2GCMSNX") || notificationVOList.get(position).targetUrl().contains("HP3TTWTUMN")) {
                    navigateToScreen("MYNETWORK");
                } else if (notificationVOList.get(position).targetUrl().contains("H6VK8PK7IV")||notificationVOList.get(position).targetUrl().contains("M0C5MF0OZ5")  ||
                        notificationVOList.get(position).targetUrl().contains("QD5S1R1F31")||notificationVOList.get(position).targetUrl().contains("IH1AOMPGIX")||
                        notificationVOList.get(position).targetUrl().contains("E4M7SC6KUB") ) {
                    navigateToScreen("SERVICES");
                } else if (notificationVOList.get(position).targetUrl().contains("N83JETRO8K") || notificationVOList.get(position).targetUrl().contains("8IC3CHKX72") || notificationVOList.get(position).targetUrl().contains("JSHL7HX30J") || notificationVOList.get(position).targetUrl().contains("RLYRG054SE")) {
                    navigateToScreen("TIPSANDTOOLS");
                } else if (notificationVOList.get(position).targetUrl().contains("RO0TI27W8K")) {
                    navigateToScreen("ANNOUNCMENT");
                } else if (notificationVOList.get(position).targetUrl().contains("XELXJR7AOH") || notificationVOList.get(position).targetUrl().contains("ULKA8169W7") || notificationVOList.get(position).targetUrl().contains("I0H3DA8NTT") || notificationVOList.get(position).targetUrl().contains("82WR0AQ7JD")) {
                    navigateToScreen("CONTACT_DETAILS");
                }

            } else if (preferences.getUserRole().equalsIgnoreCase("role_family")) {
                MyLog.showLogE(TAGG, "family user");
                // For role_family, both matching branches lead to HOME, so this role can only ever
                // be sent to the home screen.
                if (notificationVOList.get(position).targetUrl().contains("NJ6DJZFHDF") || notificationVOList.get(position).targetUrl().contains("NJ6DJZFHDF"))  {
                    navigateToScreen("HOME");
                } else if (notificationVOList.get(position).targetUrl().contains("LHOJLN67FA")) {
                    MyLog.showLogE(TAGG, "DRIVER ONBOARD123");
                    navigateToScreen("HOME");
                }
            }else {
                // Any role not matched above uses this table, which is the only one that can reach
                // LOCATESTORES.
                if (notificationVOList.get(position).targetUrl().contains("PL0M88W01S")) {
                    navigateToScreen("LOCATESTORES");
                } else if (notificationVOList.get(position).targetUrl().contains("1Z7IIGVQZE")) {
                    navigateToScreen("CLPLIFTING");
                } else if (notificationVOList.get(position).targetUrl().contains("SFOJ3EHX1S") || notificationVOList.get(position).targetUrl().contains("SFOJ3EHX1S")) {
                    navigateToScreen("LEADS");
                } else if (notificationVOList.get(position).targetUrl().contains("SNUNNIYLB8") || notificationVOList.get(position).targetUrl().contains("SBXA5Z32C3") || notificationVOList.get(position).targetUrl().contains("0JPC7MZB4Q") || notificationVOList.get(position).targetUrl().contains("9QKYDEFCCC") || notificationVOList.get(position).targetUrl().contains("HHU8IY5T41")) {
                    navigateToScreen("SERVICES");
                } else if (notificationVOList.get(position).targetUrl().contains("AZDEGYTR89") || notificationVOList.get(position).targetUrl().contains("OR3787N9T8") || notificationVOList.get(position).targetUrl().contains("NAAD9P41HG") || notificationVOList.get(position).targetUrl().contains("VAEU6SVBSQ")) {
                    navigateToScreen("TIPSANDTOOLS");
                } else if (notificationVOList.get(position).targetUrl().contains("X8DL56M603") || notificationVOList.get(position).targetUrl().contains("H3WTWR22Q6") || notificationVOList.get(position).targetUrl().contains("SDIT9BAOGD") || notificationVOList.get(position).targetUrl().contains("E2BDPB978P")) {
                    navigateToScreen("CONTACT_DETAILS");
                }
            }
        } else if (notificationVOList.get(position).targetUrl() != null && notificationVOList.get(position).targetUrl().toLowerCase().contains("youtube")) {
            // Target URLs outside the deep-link form that contain youtube, in any letter case,
            // open the video player. The header becomes the title, notificationType becomes the
            // description, and the URL becomes the video URL.
            Intent oIntent = new Intent(getContext(), VideoPlayerActivity.class);
            Videos oVideos = new Videos();
            oVideos.setTitle(notificationVOList.get(position).notificationMessageHeader());
            oVideos.setDescription(notificationVOList.get(position).notificationType());
            oVideos.setVideoUrl(notificationVOList.get(position).targetUrl());
            // The Videos model is passed as Gson JSON under availableData, the same key name used
            // for the fragment's own arguments.
            oIntent.putExtra("availableData", new Gson().toJson(oVideos));
            startActivity(oIntent);
        }
    }

    /**
     * Returns RESULT_OK with the screen name in the notificationDirectToScreen extra, then
     * finishes the host activity. Opening the named screen is left to whoever receives that
     * result.
     */
    void navigateToScreen(String screenName) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("notificationDirectToScreen", screenName);
        intent.putExtras(bundle);
        // The result must be set before finish, so that it is delivered together with the
        // activity's close.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * For a row with a SAP order id, this finishes the host with RESULT_OK, carrying orderIdSap
     * and notification set to placeOrder in the extras. Rows without an order id produce only the
     * log line.
     */
    @Override
    public void onPlaceOrder(int position) {
        MyLog.showLogE("My log", "display message");

        if (notificationVOList.get(position) != null && notificationVOList.get(position).orderIdSap() != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("orderIdSap", notificationVOList.get(position).orderIdSap());
            bundle.putString("notification", "placeOrder");
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

    }

    /**
     * Hands the message to FirebaseEventLogService as its logMessage extra. If starting the
     * service fails, the exception is logged rather than thrown, so analytics cannot stop
     * prepareControls.
     */
    private void AnalyticsLog(String logMesage) {
        try {
            Intent logServiceIntent = new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMesage);
            activity.startService(logServiceIntent);
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }
}
