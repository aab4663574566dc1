/*
 * Shows the signed-in user's promotional notifications in a list and turns a tap on one into
 * navigation. When the fragment becomes visible, prepareControls resets the views and calls
 * getNotifications. That method runs an AppSync query on the stored sap code and the promotional
 * type, from the network when connected and from the cache otherwise, and fills the RecyclerView
 * through NotificationAdapter on the UI thread. The adapter calls back into onNotificationClicked
 * and onPlaceOrder with a position into the shared notificationVOList. A click may mark the item
 * read with a PUT request and reloads the list, then returns a screen name to the host activity,
 * opens a video player or opens a web page.
 */
package com.ralsazo.oua.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetAllNotificationsByUserNewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.NotificationAdapter;
import com.ralsazo.oua.main.ExternalNotificationWebActivity;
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
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nonnull;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class NotificationPromotionalFragment extends UtclBaseFragment implements NotificationAdapter.NotificationListener {

    /**
     * Log tag for this class, built from its fully qualified name.
     */
    private static final String TAGG = NotificationPromotionalFragment.class.getName();
    /**
     * Set in onAttach by casting the host, so hosting this fragment in any activity other than
     * NotificationListActivity throws ClassCastException at attach time. It is used for resources,
     * UI-thread posting, loaders and finishing with a result.
     */
    private NotificationListActivity activity;

    /**
     * Root view inflated in onCreateView; prepareControls and the query callbacks look up children
     * in it, so it must exist before onFragmentVisible runs.
     */
    private View view;
    private AppSharedPreferences preferences;
    private RecyclerView recNotificationPromotional;
    private NotificationAdapter notificationAdapter;
    private RelativeLayout layout_progress;
    private ImageView ivProgress;

    private AWSAppSyncClient mAWSAppSyncClient;
    private GetAllNotificationsByUserNewQuery notificationByUserQuery;
    private GetAllNotificationsByUserNewQuery.GetAllNotificationsByUserNew notificationsByUser;
    /**
     * Rows shown by the current adapter; the position passed to onNotificationClicked and
     * onPlaceOrder indexes into this list. Each successful load replaces it with a new ArrayList.
     */
    private List<GetAllNotificationsByUserNewQuery.NotificationVOList> notificationVOList;
    /**
     * Holds this fragment so the anonymous Runnables below can hand it to the adapter, where a
     * bare this would refer to the Runnable instead.
     */
    private NotificationAdapter.NotificationListener listener;

    /**
     * Captures the host activity and the listener before any view work, because every later step
     * dereferences activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (NotificationListActivity) getActivity();
        listener = this;
    }

    /**
     * Builds the fragment with the given string stored under "availableData" in its arguments;
     * prepareControls receives that bundle but reads nothing from it.
     */
    public static Fragment getInstance(String availableData) {
        NotificationPromotionalFragment notificationPromotional = new NotificationPromotionalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        notificationPromotional.setArguments(bundle);
        return notificationPromotional;
    }

    /**
     * Each time this hook runs, the views are reset and a new query is issued, so every return to
     * the fragment re-fetches the list.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        prepareControls(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_notification_promotional, container, false);
        return view;
    }

    /**
     * Posts to the UI thread because it is called both from AppSync callbacks on background
     * threads and from code already on the UI thread. An exception, such as a null activity or
     * layout_progress not yet assigned, is logged instead of propagating into the callback.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Touches the view directly, so callers must already be on the UI thread; getNotifications
     * calls it before scheduling its delayed work.
     */
    private void showLoader() {
        layout_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Starts from the empty state, with the list hidden and the no-data text shown, so that only a
     * non-empty result reveals the list. layout_progress must be assigned before getNotifications
     * runs, because showLoader uses it straight away.
     */
    public void prepareControls(Bundle bundle) {
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_promotional));
        view.findViewById(R.id.recNotificationPromotional).setVisibility(View.GONE);
        view.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
        layout_progress = view.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id.ivProgress);
        // Glide loads the loader drawable into the progress image so the spinner is ready when the
        // progress layout is shown.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        recNotificationPromotional = view.findViewById(R.id.recNotificationPromotional);
        recNotificationPromotional.setLayoutManager(new LinearLayoutManager(activity));
        getNotifications();
        // Replaces the click listener on the activity's back image each time the controls are
        // prepared; a tap finishes the whole activity without setting a result.
        if (activity != null) {
            activity.findViewById(R.id.imgMoveBack).setOnClickListener(view -> {
                if (activity != null) {
                    activity.finish();
                }
            });
        }

    }


    /**
     * Fetches the promotional notifications and rebuilds the list; called both on first display
     * and after each click. Scheduling happens here, while the query itself runs 300 ms later in
     * the posted Runnable.
     */
    private void getNotifications() {

        try {

            showLoader();
            // The AppSync client is created once per fragment instance and reused by later
            // reloads.
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
            }
            // A Handler created with no argument uses the calling thread's looper, which is the
            // main thread here, so the Runnable runs there after 300 ms while the loader stays
            // visible.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Built with no sap code or type; the store writes below use this query object
                    // as their key, not the parameterised query that was sent.
                    notificationByUserQuery = GetAllNotificationsByUserNewQuery.builder().build();
                    if (AppConstants.isConnectionAlive(activity)) {
                        // NETWORK_ONLY skips the local cache for this read, so results always come
                        // from the server when a connection is reported.
                        mAWSAppSyncClient.query(GetAllNotificationsByUserNewQuery.builder()
                                .sapCode(preferences.getSapCode())
                                .notificationType(activity.getResources().getString(R.string.label_notification_type_promotional))
                                .build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).enqueue(new GraphQLCall.Callback<GetAllNotificationsByUserNewQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull final Response<GetAllNotificationsByUserNewQuery.Data> response) {
                                // Every null at any level of the response ends by hiding the
                                // loader and leaves the list and no-data text as they were.
                                if (response.data() != null) {
                                    if (response.data().getAllNotificationsByUserNew() != null) {
                                        notificationsByUser = response.data().getAllNotificationsByUserNew();
                                        GetAllNotificationsByUserNewQuery.Data data = new GetAllNotificationsByUserNewQuery.Data(notificationsByUser);
                                        // Passing null to enqueue registers no callback, so the
                                        // outcome of this cache write is never observed and does
                                        // not delay the UI update below.
                                        mAWSAppSyncClient.getStore().write(notificationByUserQuery, data).enqueue(null);

                                        if (notificationsByUser.notificationVOList() != null) {
                                            // Copies the returned list into a new ArrayList that
                                            // the adapter and the click handlers share.
                                            notificationVOList = new ArrayList<>(notificationsByUser.notificationVOList());

                                            if (activity != null) {
                                                // The response arrives off the main thread, and
                                                // views may only be changed on the UI thread, so the
                                                // update is posted to it.
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // An empty list shows the no-data text; for example
                                                        // a response with zero notifications hides the
                                                        // RecyclerView.
                                                        if (notificationVOList.size() > 0) {
                                                            view.findViewById(R.id.recNotificationPromotional).setVisibility(View.VISIBLE);
                                                            view.findViewById(R.id.textView_no_data).setVisibility(View.GONE);
                                                            // A new adapter is created for every load rather
                                                            // than updating the old one, which also resets the
                                                            // list's scroll position.
                                                            notificationAdapter = new NotificationAdapter(activity, notificationVOList, R.layout.row_notification_items, 2, listener);
                                                            recNotificationPromotional.setAdapter(notificationAdapter);
                                                            hideLoader();
                                                        } else {
                                                            view.findViewById(R.id.recNotificationPromotional).setVisibility(View.GONE);
                                                            view.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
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

                            // A failed query only hides the loader and prints the stack trace, so
                            // after a first-load failure the no-data text set by prepareControls
                            // stays visible.
                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                hideLoader();
                                e.printStackTrace();
                            }
                        });
                    } else {
                        // Without a connection, only the local cache is read. This query is built
                        // with the sap code and the promotional notification type.
                        mAWSAppSyncClient.query(GetAllNotificationsByUserNewQuery.builder()
                                .sapCode(preferences.getSapCode())
                                .notificationType(activity.getResources().getString(R.string.label_notification_type_promotional))
                                .build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetAllNotificationsByUserNewQuery.Data>() {
                            // Same handling as the network branch; the only difference is the
                            // set-based de-duplication of the list below.
                            @Override
                            public void onResponse(@Nonnull final Response<GetAllNotificationsByUserNewQuery.Data> response) {
                                if (response.data() != null) {
                                    if (response.data().getAllNotificationsByUserNew() != null) {
                                        notificationsByUser = response.data().getAllNotificationsByUserNew();
                                        GetAllNotificationsByUserNewQuery.Data data = new GetAllNotificationsByUserNewQuery.Data(notificationsByUser);
                                        // Writes the cached result back to the store under the
                                        // unparameterised query key.
                                        mAWSAppSyncClient.getStore().write(notificationByUserQuery, data).enqueue(null);

                                        if (notificationsByUser.notificationVOList() != null) {
                                            // The HashSet drops entries that its equals treats as
                                            // the same and gives no defined order, so the rows
                                            // shown offline may be fewer and ordered differently
                                            // from the cached list.
                                            HashSet h = new HashSet(notificationsByUser.notificationVOList());  //CONVERTING LIST TO SET
                                            notificationVOList = new ArrayList<>(h);

                                            if (activity != null) {
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (notificationVOList.size() > 0) {
                                                            view.findViewById(R.id.recNotificationPromotional).setVisibility(View.VISIBLE);
                                                            view.findViewById(R.id.textView_no_data).setVisibility(View.GONE);
                                                            notificationAdapter = new NotificationAdapter(activity, notificationVOList, R.layout.row_notification_items, 2, listener);
                                                            recNotificationPromotional.setAdapter(notificationAdapter);
                                                            hideLoader();
                                                        } else {
                                                            view.findViewById(R.id.recNotificationPromotional).setVisibility(View.GONE);
                                                            view.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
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
                                hideLoader();
                                e.printStackTrace();
                            }
                        });
                    }
                }
            }, 300);
        } catch (Exception e) {
            // Only catches exceptions thrown while scheduling, such as from ClientFactory or
            // Handler creation; anything thrown later inside the delayed Runnable is not covered
            // here.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Marks one notification as read with a PUT to NOTIFICATION_READ_URL plus "/" plus the id,
     * sending the stored access token as a bearer token and the notification type as a Type
     * header. For example, id 42 sends a PUT to that base URL followed by "/42".
     */
    private void readNotification(int notificationId, String type) {
        AppConstants.showLoader(activity);
        OkHttpClient okHttpObject = Utility.getOkHttpObject();
        // The body is an empty JSON object, "{}"; the server receives the id and type only through
        // the URL and the headers.
        RequestBody body = RequestBody.create(AppConstants.JSON, new JSONObject().toString());
        Request request = new Request.Builder().url(AppConstants.NOTIFICATION_READ_URL + "/" + notificationId)
                .addHeader("Authorization", "Bearer " + preferences.getAccessToken())
                .addHeader("Type", type)
                .put(body).build();

        // enqueue runs the call asynchronously, so both callbacks arrive on an OkHttp worker
        // thread rather than the UI thread.
        okHttpObject.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull final okhttp3.Response response) throws IOException {
                // The loader is dismissed on every HTTP response, whatever its status code.
                AppConstants.dismissLoader(activity);
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        // Only the status code is read; the response body is never consumed. A 200
                        // asks the activity to reload its notification counter, a 404 shows a
                        // toast, and any other code does nothing visible.
                        int code = response.code();
                        switch (code) {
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

            // A transport failure only cancels the call and dismisses the loader, and the user
            // sees no message.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                call.cancel();
                if (activity != null) {
                    AppConstants.dismissLoader(activity);
                }
            }
        });
    }

    /**
     * Handles a tap on the row at position in notificationVOList. The first block sends the read
     * request and reloads the list; the following chain then picks one destination from targetUrl.
     * Because this runs before the reload has finished, both blocks still index the list as it was
     * when the row was tapped.
     */
    @Override
    public void onNotificationClicked(int position, boolean isSelected) {

        // Read handling needs a notification id, since the id is unboxed to int below and becomes
        // part of the read URL.
        if (notificationVOList.get(position).notificationId() != null){
            if (notificationVOList.get(position).targetUrl() != null){
                MyLog.showLogE(TAGG,"onNotification targetUrl="+notificationVOList.get(position).targetUrl());
            }
            if (notificationVOList.get(position).readStatus() != null){
                MyLog.showLogE(TAGG,"onNotification readStatus="+notificationVOList.get(position).readStatus());
            }
            int notificationId =  notificationVOList.get(position).notificationId();
            String type = notificationVOList.get(position).type();
            // readStatus is a Boolean, and only an explicit false sends the read request; true or
            // null skips it.
            if (notificationVOList.get(position).readStatus() != null && !notificationVOList.get(position).readStatus()){
                readNotification(notificationId, type);
            }
            // Reloads the list whether or not a read request was sent; the reload and the PUT are
            // independent, so the new list may arrive before or after the server records the read.
            getNotifications();
        }

        // URLs containing the deep-link marker are routed to in-app screens by matching code
        // substrings with contains, and the first matching branch of a chain wins. For example, a
        // marked URL that also contains "NJ6DJZFHDF" sends every role to "HOME" before any role
        // check runs.
        if (notificationVOList.get(position).targetUrl() != null && notificationVOList.get(position).targetUrl().contains("dealerhub.example/#/login?dl=")){
            if (notificationVOList.get(position).targetUrl().contains("NJ6DJZFHDF")){
                navigateToScreen("HOME");
            }else{
                // The "role_del" role and the role_bpd resource value share one routing table; the
                // role comparisons ignore case.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {

                    if (notificationVOList.get(position).targetUrl().contains("KZYVMMJ97E")) {
                        // Besides returning the screen name, these two branches also set the
                        // static AppConstants.CLPLIFTING_SCREEN_WANT_TO_OPEN before finishing.
                        AppConstants.CLPLIFTING_SCREEN_WANT_TO_OPEN = "CLPLIFTING";
                        navigateToScreen("CLPLIFTING");

                    } else if (notificationVOList.get(position).targetUrl().contains("VDZ3ZO003J")) {
                        MyLog.showLogE(TAGG, "ViewLifting_Promotional_Notification");
                        AppConstants.CLPLIFTING_SCREEN_WANT_TO_OPEN = "VIEW_LIFTINGS";
                        navigateToScreen("VIEW_LIFTINGS");

                    } else if (notificationVOList.get(position).targetUrl().contains("OO2939YGDC")) {
                        navigateToScreen("ORDERS");

                    } else if (notificationVOList.get(position).targetUrl().contains("IHWEPJ46P8")) {
                        MyLog.showLogE(TAGG, "ongoing");
                        navigateToScreen("ONGOINGSCREEN");

                    } else if (notificationVOList.get(position).targetUrl().contains("HF64G11SK2")) {
                        MyLog.showLogE(TAGG, "Dispatched");
                        navigateToScreen("DISPATCHEDSCREEN");

                    } else if (notificationVOList.get(position).targetUrl().contains("1IW1430TKG")) {
                        MyLog.showLogE(TAGG, "DRAFT START");
                        navigateToScreen("DRAFTSCREEN");

                    } else if (notificationVOList.get(position).targetUrl().contains("0XTPVLU6WX")) {
                        MyLog.showLogE(TAGG, "FAVOURITE START");
                        navigateToScreen("FAVOURITESCREEN");

                    } else if (notificationVOList.get(position).targetUrl().contains("6TMQ99SNJS")) {
                        MyLog.showLogE(TAGG, "NEW REQUEST");
                        navigateToScreen("NEWREQUEST");

                    } else if (notificationVOList.get(position).targetUrl().contains("DWHOHZV0EI")) {
                        navigateToScreen("SALES");

                    } else if (notificationVOList.get(position).targetUrl().contains("I6H9DK4SKE")) {
                        navigateToScreen("FINANCE");

                    } else if (notificationVOList.get(position).targetUrl().contains("KZXGK5MPC1")) {
                        // Some destinations are passed as string resources, so the screen name
                        // returned in the result is whatever text that resource holds.
                        navigateToScreen(getResources().getString(R.string.label_debit_notes));

                    } else if (notificationVOList.get(position).targetUrl().contains("3XI4TGAX5J")) {
                        navigateToScreen(getResources().getString(R.string.label_account_statement));

                    } else if (notificationVOList.get(position).targetUrl().contains("X6ISQVRQLM")) {
                        navigateToScreen(getResources().getString(R.string.label_duplicate_invoice));

                    } else if (notificationVOList.get(position).targetUrl().contains("BXFK7C81G4")) {
                        navigateToScreen(getResources().getString(R.string.label_invoice_summary));

                    } else if (notificationVOList.get(position).targetUrl().contains("LHKKU32P16")) {
                        navigateToScreen(getResources().getString(R.string.label_credit_debit_notes));

                    } else if (notificationVOList.get(position).targetUrl().contains("GGRVGOV01P")) {
                        navigateToScreen("MYNETWORK");

                    } else if (notificationVOList.get(position).targetUrl().contains("HP3TTWTUMN")) {
                        navigateToScreen("MYINFLUNCER");

                    } else if (notificationVOList.get(position).targetUrl().contains("AH78EDN40I")) {
                        navigateToScreen(getResources().getString(R.string.label_tabs_leads_ultratech));

                    } else if (notificationVOList.get(position).targetUrl().contains("5AWTO2G3MC")) {
                        navigateToScreen(getResources().getString(R.string.label_tabs_leads_ihb));

                    } else if (notificationVOList.get(position).targetUrl().contains("6K1A4Y4OMG")) {
                        navigateToScreen(getResources().getString(R.string.label_mcl));

                    } else if (notificationVOList.get(position).targetUrl().contains("MOZFDSZAAA")) {
                        navigateToScreen(getResources().getString(R.string.label_water_testing));

                    } else if (notificationVOList.get(position).targetUrl().contains("6C8H6LV9D0")) {
                        MyLog.showLogE(TAGG, "Vastu_Start");
                        navigateToScreen(getResources().getString(R.string.label_vaastu));

                    } else if (notificationVOList.get(position).targetUrl().contains("0C02LHSYNN")) {
                        navigateToScreen(getResources().getString(R.string.label_site_demo));

                    } else if (notificationVOList.get(position).targetUrl().contains("CK2R5GB4J8")) {
                        navigateToScreen(getResources().getString(R.string.label_ask_expert));

                    } else if (notificationVOList.get(position).targetUrl().contains("VXWACNLK17")) {
                        navigateToScreen("TIPSANDTOOLS");

                    } else if (notificationVOList.get(position).targetUrl().contains("SEA5AX4K7R")) {
                        navigateToScreen("ARTICLES");

                    } else if (notificationVOList.get(position).targetUrl().contains("LE0WWSQDK7")) {
                        navigateToScreen("COSTCALCULATOR");

                    } else if (notificationVOList.get(position).targetUrl().contains("MMO0M2EV17")) {
                        navigateToScreen("TIPS");

                    } else if (notificationVOList.get(position).targetUrl().contains("7P7BAKY7RS")) {
                        navigateToScreen("ANNOUNCMENT");

                    } else if (notificationVOList.get(position).targetUrl().contains("4N98H2VNUW")) {
                        navigateToScreen("CONTACT_DETAILS");

                    } else if (notificationVOList.get(position).targetUrl().contains("8Z533VRDPZ")) {
                        navigateToScreen(getResources().getString(R.string.label_enquiry));

                    } else if (notificationVOList.get(position).targetUrl().contains("GV25ASGSCR")) {
                        navigateToScreen(getResources().getString(R.string.label_feedback_and_compliments));

                    } else if (notificationVOList.get(position).targetUrl().contains("0JJUIYDJR2")) {
                        navigateToScreen(getResources().getString(R.string.label_request_status));

                    }


                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {


                    // For this role the first check is a separate if, not part of the chain below,
                    // so a URL that matches it is still tested against every branch of the
                    // following chain.
                    if (notificationVOList.get(position).targetUrl().contains("ECNA6K2XDF")) {
                        navigateToScreen("CLPLIFTING");
                    }


                    if (notificationVOList.get(position).targetUrl().contains("U6GD8ADJ4J")) {
                        navigateToScreen("VIEW_LIFTINGS");

                    } else if (notificationVOList.get(position).targetUrl().contains("1VTGE2VIC3")) {
                        navigateToScreen("ORDERS");

                    } else if (notificationVOList.get(position).targetUrl().contains("7R4NPB59RJ")) {
                        navigateToScreen("REQUESTSENT");

                    } else if (notificationVOList.get(position).targetUrl().contains("5K56IMSK2T")) {
                        navigateToScreen("ONGOINGSCREEN");

                    } else if (notificationVOList.get(position).targetUrl().contains("DISVG7OEFY")) {
                        navigateToScreen("DISPATCHEDSCREEN");

                    } else if (notificationVOList.get(position).targetUrl().contains("VOGUYBT5R2")) {
                        navigateToScreen("DRAFTSCREEN");

                    } else if (notificationVOList.get(position).targetUrl().contains("2U6HLZLX6Z")) {
                        navigateToScreen("SALES");

                    } else if (notificationVOList.get(position).targetUrl().contains("YLI2GCMSNX")) {
                        navigateToScreen("MYNETWORK");

                    } else if (notificationVOList.get(position).targetUrl().contains("V4SJYTYHLG")) {
                        navigateToScreen("MYINFLUNCER");

                    }   else if (notificationVOList.get(position).targetUrl().contains("H6VK8PK7IV")) {
                        navigateToScreen(getResources().getString(R.string.label_mcl));

                    } else if (notificationVOList.get(position).targetUrl().contains("QD5S1R1F31")) {
                        navigateToScreen(getResources().getString(R.string.label_water_testing));

                    } else if (notificationVOList.get(position).targetUrl().contains("E4M7SC6KUB")) {
                        MyLog.showLogE(TAGG, "Vastu_Start");
                        navigateToScreen(getResources().getString(R.string.label_vaastu));

                    } else if (notificationVOList.get(position).targetUrl().contains("M0C5MF0OZ5")) {
                        navigateToScreen(getResources().getString(R.string.label_site_demo));

                    } else if (notificationVOList.get(position).targetUrl().contains("IH1AOMPGIX")) {
                        navigateToScreen(getResources().getString(R.string.label_ask_expert));

                    } else if (notificationVOList.get(position).targetUrl().contains("JSHL7HX30J")) {
                        navigateToScreen("TIPSANDTOOLS");

                    } else if (notificationVOList.get(position).targetUrl().contains("RLYRG054SE")) {
                        navigateToScreen("ARTICLES");

                    } else if (notificationVOList.get(position).targetUrl().contains("N83JETRO8K")) {
                        navigateToScreen("COSTCALCULATOR");

                    } else if (notificationVOList.get(position).targetUrl().contains("8IC3CHKX72")) {
                        navigateToScreen("TIPS");

                    } else if (notificationVOList.get(position).targetUrl().contains("RO0TI27W8K")) {
                        navigateToScreen("ANNOUNCMENT");

                    } else if (notificationVOList.get(position).targetUrl().contains("XELXJR7AOH")) {
                        navigateToScreen("CONTACT_DETAILS");

                    } else if (notificationVOList.get(position).targetUrl().contains("ULKA8169W7")) {
                        navigateToScreen(getResources().getString(R.string.label_enquiry));

                    } else if (notificationVOList.get(position).targetUrl().contains("I0H3DA8NTT")) {
                        navigateToScreen(getResources().getString(R.string.label_feedback_and_compliments));

                    } else if (notificationVOList.get(position).targetUrl().contains("82WR0AQ7JD")) {
                        navigateToScreen(getResources().getString(R.string.label_request_status));

                    }


                } else {

                    // Every role other than the two above uses this third table, which is the only
                    // one with "LOCATESTORES", "LEADS" and "Videos" as destinations.
                    if (notificationVOList.get(position).targetUrl().contains("PL0M88W01S")) {
                        navigateToScreen("LOCATESTORES");

                    } else if (notificationVOList.get(position).targetUrl().contains("1Z7IIGVQZE")) {
                        navigateToScreen("CLPLIFTING");
                    }

                    else if (notificationVOList.get(position).targetUrl().contains("SFOJ3EHX1S") || notificationVOList.get(position).targetUrl().contains("SFOJ3EHX1S")) {
                        navigateToScreen("LEADS");

                    } else if (notificationVOList.get(position).targetUrl().contains("SNUNNIYLB8")) {
                        // This branch reads the label through activity.getResources(), while the
                        // others use the fragment's getResources(); both read the same resource
                        // value.
                        navigateToScreen(activity.getResources().getString(R.string.label_mcl));

                    } else if (notificationVOList.get(position).targetUrl().contains("SBXA5Z32C3")) {
                        navigateToScreen(getResources().getString(R.string.label_water_testing));

                    } else if (notificationVOList.get(position).targetUrl().contains("HHU8IY5T41")) {
                        MyLog.showLogE(TAGG, "Vastu_Start");
                        navigateToScreen(getResources().getString(R.string.label_vaastu));

                    } else if (notificationVOList.get(position).targetUrl().contains("0JPC7MZB4Q")) {
                        navigateToScreen(getResources().getString(R.string.label_site_demo));

                    } else if (notificationVOList.get(position).targetUrl().contains("9QKYDEFCCC")) {
                        navigateToScreen(getResources().getString(R.string.label_ask_expert));

                    } else if (notificationVOList.get(position).targetUrl().contains("AZDEGYTR89")) {
                        navigateToScreen("COSTCALCULATOR");

                    } else if (notificationVOList.get(position).targetUrl().contains("OR3787N9T8")) {
                        navigateToScreen("TIPS");

                    } else if (notificationVOList.get(position).targetUrl().contains("NAAD9P41HG")) {
                        navigateToScreen("Videos");

                    }  else if (notificationVOList.get(position).targetUrl().contains("VAEU6SVBSQ")) {
                        navigateToScreen("ARTICLES");

                    } else if (notificationVOList.get(position).targetUrl().contains("X8DL56M603")) {
                        navigateToScreen("CONTACT_DETAILS");

                    } else if (notificationVOList.get(position).targetUrl().contains("H3WTWR22Q6")) {
                        navigateToScreen(getResources().getString(R.string.label_enquiry));

                    } else if (notificationVOList.get(position).targetUrl().contains("SDIT9BAOGD")) {
                        navigateToScreen(getResources().getString(R.string.label_feedback_and_compliments));

                    }
                    else if (notificationVOList.get(position).targetUrl().contains("E2BDPB978P")) {
                        navigateToScreen(getResources().getString(R.string.label_request_status));

                    }


                }
            }
        }else if (notificationVOList.get(position).targetUrl() != null && notificationVOList.get(position).targetUrl().toLowerCase().contains("youtube")){
            // A non-null URL without the deep-link marker that contains "youtube", in any letter
            // case, opens the video player. A Videos object carries the header as the title,
            // notificationType as the description and the URL, and is passed as JSON under
            // "availableData".
            Intent videoPlayer = new Intent(getContext(), VideoPlayerActivity.class);
            Videos objVedios = new Videos();
            objVedios.setTitle(notificationVOList.get(position).notificationMessageHeader());
            objVedios.setDescription(notificationVOList.get(position).notificationType());
            objVedios.setVideoUrl(notificationVOList.get(position).targetUrl());
            MyLog.showLogE(TAGG,"Video link promotional notification");
            videoPlayer.putExtra("availableData", new Gson().toJson(objVedios));
            startActivity(videoPlayer);
        }
        else if (notificationVOList.get(position).targetUrl() != null){

            // Any other non-null URL opens in the web activity under the "targetUrl" extra; a null
            // URL leads to no navigation at all.
            Intent joinMeeting = new Intent(getContext(), ExternalNotificationWebActivity.class);
            Bundle args = new Bundle();
            args.putString("targetUrl", notificationVOList.get(position).targetUrl());
            MyLog.showLogE(TAGG,"Notification Promotional fragment"+args.getString("targetUrl"));
            joinMeeting.putExtras(args);

            startActivity(joinMeeting);
        }
    }

    /**
     * Returns the chosen screen name to the activity that started the host, through RESULT_OK and
     * a "notificationDirectToScreen" extra, then finishes the host. The caller only receives it if
     * it started the host for a result.
     */
    void navigateToScreen(String screenName){
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("notificationDirectToScreen", screenName);
        returnIntent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK,returnIntent);
        activity.finish();
    }

    /**
     * Sends the row's eventType back as the screen name through the same result and extra that
     * navigateToScreen uses; a null row or a null eventType leaves the activity open.
     */
    @Override
    public void onPlaceOrder(int position) {
        if (notificationVOList.get(position) != null && notificationVOList.get(position).eventType() != null) {
            Intent returnIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("notificationDirectToScreen", notificationVOList.get(position).eventType());
            returnIntent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK,returnIntent);
            activity.finish();
        }
    }

    /**
     * Reports the message by starting FirebaseEventLogService with a "logMessage" extra. Any
     * exception from startService, such as a start refused while the app is in the background, is
     * logged and swallowed so that setting up the screen can continue.
     */
    private void AnalyticsLog(String log) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage",log));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
