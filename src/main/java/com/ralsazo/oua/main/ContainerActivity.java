/*
 * Hosts the signed-in user's main screen: a ViewPager of up to five role-dependent tab pages under
 * a custom toolbar with notification, support-call, favourites, cart and member-code controls.
 * onCreate reads AppSharedPreferences, builds the toolbar and tabs in prepareControls, and for
 * parent dealer or BPD users checks dealer staff; onResume runs the update check chain and fetches
 * terms of use, which leads on to the critical-notification dialog. Push extras, the static
 * AppConstants redirection value and notification-list results are turned into route names that
 * inAppNotificationRedirections maps to tab selections and nested fragment swaps. Order screens
 * publish adapters, lists and static change flags that the back-stack listener uses to refresh a
 * dispatched row. Picking another member code rewrites preferences and restarts the process.
 */
package com.ralsazo.oua.main;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amazonaws.amplify.generated.graphql.GetBpdDispatchedOrdersByBpdCodeQuery;
import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.GetUnReadCountNewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BPDDispatchListAdapter;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNew;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.MemberCodesAdapter;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.models.BPDPlaceOrderRequest;
import com.ralsazo.oua.models.MemberCodeBySapcodeResponse;
import com.ralsazo.oua.models.MemberCodeListItem;
import com.ralsazo.oua.models.NotificationModel;
import com.ralsazo.oua.models.OTPResponse;
import com.ralsazo.oua.models.ResContactusModel;
import com.ralsazo.oua.models.ResProfileDetailsModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseToken;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.OrderFragmentTab;
import com.ralsazo.oua.views.SelectedOrderDetailRmcFragment;
import com.ralsazo.oua.views.dheeyantra.DheeyantraActivity;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import com.ralsazo.oua.influencerviews.InfluencerAppToolTipContainer;
import com.ralsazo.oua.influencerviews.InfluencerHomeContainerFragment;
import com.ralsazo.oua.views.AddNewInfluencerFragment;
import com.ralsazo.oua.views.ClpLiftingFragment;
import com.ralsazo.oua.views.HomeBaseFragment;
import com.ralsazo.oua.views.MoreDashboardContainerFragment;
import com.ralsazo.oua.views.OrderContainerFragment;
import com.ralsazo.oua.views.RecentLiftingFragment;
import com.ralsazo.oua.views.RetailerEnterSaleFragment;
import com.ralsazo.oua.views.RetailerHomeBaseFragment;
import com.ralsazo.oua.views.SalesFragment;
import com.ralsazo.oua.views.ServicesFragment;
import com.ralsazo.oua.views.ViewLiftingFragment;
import com.ralsazo.oua.views.BPDProductListFragment;
import com.ralsazo.oua.views.DeliveryDetailsBpdFragment;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CALL_PHONE;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.influencerviews.LocateStoreActivity;
import com.ralsazo.oua.retailerviews.RetailerOrderFragmentTab;
import com.ralsazo.oua.services.RefreshToken;
import com.ralsazo.oua.util.GpsTracker;
import com.ralsazo.oua.views.bpddevelopments.BpdAddtoCartActivity;
import com.ralsazo.oua.views.bpddevelopments.RetailerBpdAddToCartActivity;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nonnull;
import com.ralsazo.oua.views.OrderListFragment;
import com.ralsazo.oua.views.multiretailerdevelopments.OrderNewRequestFragmentV2;
import com.google.gson.Gson;
import com.ralsazo.oua.models.Videos;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ralsazo.oua.adapters.DealerStaffAdapter;
import com.ralsazo.oua.models.DealerStaffResponse;
import com.ralsazo.oua.models.OnBoardUserDetials;
import com.ralsazo.oua.models.TermsOfUse;
import com.ralsazo.oua.services.FirebaseEventLogService;
import android.content.ActivityNotFoundException;
import com.ralsazo.oua.models.AcceptTermsOfUseRequest;
import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.ComponentName;
import android.view.ViewGroup;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.views.FragmentFinanceTab;
import com.ralsazo.oua.views.GroupedbarChartFragment;
import java.util.HashMap;
import android.os.AsyncTask;
import android.view.MenuItem;
import com.ralsazo.oua.retailerviews.RetailerHomeFragment;
import org.jsoup.Jsoup;

/**
 * Implements MemberCodesAdapter.MemberCodeListener so that the member-code bottom sheet built in
 * showRmcTrdeChangeDialog can hand the tapped item back through OnMemberCodeSelected.
 */
public class ContainerActivity extends BaseActivity implements MemberCodesAdapter.MemberCodeListener {
    /**
     * Dispatched-order adapters published by the order screens through the setters near the end of
     * the class. The back-stack listener in prepareControls reads them when an order-detail screen
     * pops, so each stays null until some screen sets it; onDestroy clears the standard and RMC
     * ones.
     */
    public DispatchedOrderAdapterNew dispatchedOrderAdapter;
    public DispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;
    public BPDDispatchListAdapter dispatchedOrderAdapterBPD;
    //for v2
    public v2DispatchedMultiretailerListAdapter v2DispatchedMultiretailerListAdapter;
    /**
     * Row data behind those adapters. The RMC list must be non-empty before the listener asks
     * OrderFragmentTab to refresh one row in place.
     */
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    public List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> dispatchedOrderVoListsBPD;
    public List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> multiretailerDispatchedOrderVOList;
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOListRMC;

    /**
     * Member-code bottom sheet created by showRmcTrdeChangeDialog; OnMemberCodeSelected dismisses
     * it after handling a pick.
     */
    private BottomSheetDialog dialogMemberCodes;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Toolbar children looked up once in manageToolbar. relBadgeFavourites and
     * layout_bpd_add_to_cart are switched as an exclusive pair by showHideBPDAddToCartProductView,
     * and imgMoveBack is looked up again on every setToolbarTitle call.
     */
    private View relBadgeFavourites, imgMoveBack, layout_bpd_add_to_cart, layout_member_code;
    private TextView tv_count_cart_item, txt_member_code_name;
    /**
     * Tap guard for the member-code header: set on a tap and cleared by handler one second later,
     * so only the first tap in that second opens the sheet or starts a fetch.
     */
    private boolean isLayoutClicked = false;
    /**
     * Reassigned by manageToolbar and setToolbarTitle; setTitleOnly does nothing while it is still
     * null.
     */
    public Toolbar toolbar;
    /**
     * Orders toggle that sits outside the TabLayout. Most routes reach page 2 by calling
     * performClick on it, because its click handler selects that tab and then marks the toggle
     * checked and bold.
     */
    public ToggleButton toglTabOrders;
    private TextView tvToolbarTitle;
    private ImageView imageviewDheeyantra;
    private ImageView imgNotificationAlert;
    /**
     * The activity itself, kept as a Context for dialogs, toasts and network checks in callbacks.
     */
    private Context mContext;
    private Dialog dialogProgress;
    /**
     * AppSync client from ClientFactory, created in prepareControls and created again by
     * loadNotificationCounter if still null.
     */
    private AWSAppSyncClient mAWSAppSyncClient;
    public TabLayout tabLayout;
    /**
     * Pages in the order manageTabs adds them. Many routes cast adapter.getItem(n) to a fixed
     * fragment type by index, so that order is a contract with inAppNotificationRedirections and
     * OnMemberCodeSelected.
     */
    public ViewPagerAdapters adapter;
    /**
     * The tab pager; its current item is used as an index into the activity fragment list when
     * back presses and back-stack changes look up nested containers.
     */
    private ContainerViewPager pagerContainer; //ViewPager
    /**
     * Query built without a sap code; used only as the store key when the unread count is written
     * back to the AppSync cache.
     */
    private GetUnReadCountNewQuery notificationUnreadQuery;
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper; used only for the member-code tap guard.
     */
    private Handler handler = new Handler();
    private AppSharedPreferences preferences;
    /**
     * True for two seconds after a back press that nothing else consumed; a second press inside
     * that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Last unread count from AppSync, read on the UI thread to fill the badge.
     */
    private GetUnReadCountNewQuery.GetUnReadCountNew notificationUnreadCount;
    /**
     * One icon per tab position 0 to 4, applied by index in manageTabs; positions 0 and 2 use the
     * same drawable.
     */
    private int[] icons = {R.drawable.bottom_tab_item_home, R.drawable.bottom_tab_item_clip_lifting, R.drawable.bottom_tab_item_home, R.drawable.bottom_tab_item_sales, R.drawable.bottom_tab_item_more};
    /**
     * Terms-of-use dialog kept so that a new one dismisses the old one and a successful accept can
     * close it.
     */
    private Dialog termsOfUseDialogue;
    /**
     * Last BPD cart count parsed from the server, also stored in preferences.
     */
    private int cartCount = 0;
    /**
     * Starts as the class name; manageBackEventOnFragments overwrites it with a fragment tag for
     * influencer screens, and manageToolbarFavouritesOnRole compares it with two view-all tags.
     */
    private String TAG_NAME = ContainerActivity.class.getName();
    /**
     * Set only by setMemberCodeHeaderView when more than one member code exists;
     * showDropdownMemberCodeHeader(true) shows the header only when this is set.
     */
    private boolean canWeShowMemberCodeDropDown = false;
    /**
     * The list last given to the member-code sheet adapter.
     */
    private List<MemberCodeListItem> memberCodeList = new ArrayList<>();
    /**
     * Decrypted member-code response from getMemberCodes; a header tap reuses it when it has
     * entries instead of fetching again.
     */
    private MemberCodeBySapcodeResponse memberCodeBySapcodeResponseDecrpt;

    // Contact details used by the support call dialog
    private ResContactusModel contactusModel;
    /**
     * Critical notification parsed by getCriticalNotification and read by
     * showRequestFeedbackDialog and its button handlers.
     */
    private NotificationModel criticalNotification;
    /**
     * Kept so that a new feedback dialog first dismisses any one still showing.
     */
    private Dialog criticalDialog;

    /**
     * Request code stored by passDocs and handed to the calling fragment's onActivityResult in
     * place of the activity's own request code.
     */
    private int rescode;
    /**
     * Last body from the app-version endpoint.
     */
    private OTPResponse otpResponse;
    public WeakReference<DispatchedOrderAdapterNew> dispatchedOrderAdapterNewWeakReference;
    public WeakReference<List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList>> dispatchedOrderVOListWeakReference;
    /**
     * Held for whichever screen stores it through setBpdPlaceOrderRequest and read back through
     * getBpdPlaceOrderRequest.
     */
    BPDPlaceOrderRequest bpdPlaceOrderRequest;
    /**
     * Fragment that last called passDocs; onActivityResult forwards certain results to it by type.
     */
    private Fragment callSource;
    /**
     * Order-detail change flags are static, so they belong to the class, not to one activity
     * instance. Child screens set them through passValues and the setters; the back-stack listener
     * reads them and resets them after a refresh.
     */
    private static int OrderDetailDataChangedPosition;
    private static boolean isOrderDetailDataChanged;
    private static boolean orderDetailDeffer;
    private static boolean orderDetailEpod;
    private static int orderRating;
    /**
     * Set from the server's force-update field in checkAppVersion; picks the update dialog without
     * a cancel button.
     */
    private boolean forceUpdate = false;
    /**
     * Version name from the server. While empty, appVersioncheckMannualy shows no dialog.
     */
    String versionFromApi = "";
    /**
     * Set when the user cancels the Play immediate-update flow for an update that is not forced;
     * while true, onResume skips the whole update chain. onCreate clears it.
     */
    private boolean isUserCancelUpdateForForeceUpdateFalse = false;
    /**
     * Play in-app update manager; created lazily in checkUpdateIsInstallOrNot and created again in
     * checkLatestAppReleaseThrouhImmediateAPi.
     */
    private AppUpdateManager appUpdateManager;
    private static final String TAG = ContainerActivity.class.getName();
    /**
     * Request code for the Play update flow; onActivityResult watches for it to catch a user
     * cancel.
     */
    private static final int APP_UPDATE_REQUEST_CODE = 301;
    private boolean isMemberDropdownClicked=false;
    /**
     * Sets the layout and the shared context, creates preferences before anything reads the user
     * role, and then builds every control. Parent dealer or BPD users also get the dealer-staff
     * check, and the Firebase token check runs once more at the end after prepareControls has
     * already run it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        mContext = this;
        // A new instance starts willing to run the update check again, even if an earlier
        // instance's user cancelled a non-forced update.
        isUserCancelUpdateForForeceUpdateFalse = false;
        MyLog.showLogE(TAG, "onCreate");
        AppConstants.disableAwsLog();
        // Default target for the influencer services tab; some redirection routes overwrite it
        // before selecting that tab.
        AppConstants.SCREEN_WANT_TO_OPEN_SERIVICES = getResources().getString(R.string.label_mcl);

        // Must be assigned before prepareControls, because manageToolbar, manageTabs and the
        // network calls read the role, sap code and token from it.
        preferences = new AppSharedPreferences(this);
        // The device id is fetched only on API 34 (UPSIDE_DOWN_CAKE) and later, and only when none
        // is stored yet.
        if (preferences.getDeviceID() == null || preferences.getDeviceID() == "") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                getDeviceId();
            }
        }
        // Builds the toolbar, tabs, listeners and first network loads; everything that follows
        // assumes these views exist.
        prepareControls();
        try {

            // A separate preferences object with the same name as the field; it is the one passed
            // into the dealer-staff calls.
            AppSharedPreferences preferences = new AppSharedPreferences(ContainerActivity.this);
            // Only parent accounts whose role is dealer or the BPD role string trigger the
            // onboarding and staff-member check.
            if (preferences.getisParent() && (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))) {

                validateDealerStaff(preferences);

            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        // Also called inside prepareControls, so this check runs twice during creation.
        Utility.checkFirebaseTokenSentOrNot(preferences, ContainerActivity.this);

    }


    /**
     * Asks the Play in-app update library for update info. When an update is available and
     * IMMEDIATE is allowed it starts the full-screen flow with request code 301; every other
     * outcome (no update, only flexible allowed, a send failure, a failed task or any exception)
     * falls back to appVersioncheckMannualy. It is reached only from the callbacks of
     * checkAppVersion, so versionFromApi and forceUpdate already hold the server's answer.
     */
    private void checkLatestAppReleaseThrouhImmediateAPi() {
        MyLog.showLogE(TAG, "checkLatestAppReleaseThrouhImmediateAPi");
        try {
            // A fresh manager replaces the one created in checkUpdateIsInstallOrNot.
            appUpdateManager = AppUpdateManagerFactory.create(this);

            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

// Checks that the platform will allow the specified type of update.
            appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    // Both conditions must hold; an update that allows only the flexible type goes
                    // to the manual check instead.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        // Request the update.
                        MyLog.showLogE(TAG, "UPDATE_AVAILABLE");
                        try {
                            // The result comes back to onActivityResult with
                            // APP_UPDATE_REQUEST_CODE, where a cancel is recorded.
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, ContainerActivity.this, APP_UPDATE_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            // If the flow cannot be launched, the server-version comparison
                            // decides whether to prompt.
                            appVersioncheckMannualy();
                        }
                    } else {
                        MyLog.showLogE(TAG, "UPDATE NOT AVAILABLE");
                        appVersioncheckMannualy();
                    }
                }
            });
            // A failed info task, for example when the Play service cannot answer, also ends in
            // the manual check.
            appUpdateInfoTask.addOnFailureListener(e -> {
                MyLog.showLogE(TAG, "error=" + e);
                appVersioncheckMannualy();
            });
        } catch (Exception e) {
            e.printStackTrace();
            appVersioncheckMannualy();
        }
    }

    /**
     * Compares the installed versionName with versionFromApi as plain strings, ignoring case; any
     * difference prompts, whatever the order. For example installed "2.3.1" against server "2.3.2"
     * prompts, and so would "2.4" against "2.3.9". An empty server or installed version shows
     * nothing.
     */
    private void appVersioncheckMannualy() {
        try {
            // Flag 0 asks only for basic package info; the app always finds its own package, so
            // the NameNotFoundException branch only logs.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionCurrent = pInfo.versionName;
            MyLog.showLogE(TAG, "versionCurrent=" + versionCurrent);
            MyLog.showLogE(TAG, "versionFromApi=" + versionFromApi);
            if (!TextUtils.isEmpty(versionFromApi) && !TextUtils.isEmpty(versionCurrent) && !versionFromApi.equalsIgnoreCase(versionCurrent)) {
                // A forced update gets the dialog without a cancel button; otherwise the user may
                // dismiss it.
                if (forceUpdate) {
                    showNewUpdateDialog();
                } else {
                    showNewUpdateDialogWithCancel();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the activity is brought forward with a new intent. A draft-edit return sets edit
     * mode and reopens the place-order screen for the stored member code; any other intent reruns
     * notification routing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyLog.showLogE(TAG, "onNewIntent");
        // Set by the draft product-adding screen when it returns here.
        if (intent.getBooleanExtra("isFromDraftAddProducts", false)) {
            // Edit mode must be stored before showPlaceOrder builds the order screen.
            preferences.setIsEditDraft(true);
            showPlaceOrder("placeOrder", preferences.getMemberCode());
        } else {
            // Routing first looks at the static AppConstants redirection value and only then at
            // intent extras.
            pushNotificationRedirections();
        }
    }

    /**
     * Every resume runs the update chain (unless a non-forced update was declined in this
     * instance) and fetches terms of use, which leads on to the critical notification; both
     * therefore repeat each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyLog.showLogE(TAG, "onResume");
        MyLog.showLogE(TAG, "forceUpdate=" + forceUpdate);
        // After a declined non-forced update this instance stops prompting until it is recreated.
        if (isUserCancelUpdateForForeceUpdateFalse == false) {
            checkUpdateIsInstallOrNot();
        }
        // Shows a loader and, depending on the answer, either the terms dialog or the
        // critical-notification fetch.
        getTermsOfUse();

    }

    /**
     * First step of the update chain. If an immediate update started earlier is still in progress,
     * the Play flow is resumed; in every other case, including failures and exceptions,
     * checkAppVersion asks the server for its version, and that then leads to the Play
     * availability check and the manual comparison.
     */
    private void checkUpdateIsInstallOrNot() {
        try {
            // Reuses the manager when it exists; checkLatestAppReleaseThrouhImmediateAPi replaces
            // it later anyway.
            if (appUpdateManager == null) {
                appUpdateManager = AppUpdateManagerFactory.create(this);
            }

            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    // Resume an immediate update that is already in progress.
                    if (appUpdateInfo.updateAvailability()
                            == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        try {
                            // Resuming with IMMEDIATE and the same request code keeps the cancel
                            // handling in onActivityResult valid.
                            appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    ContainerActivity.this,
                                    APP_UPDATE_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            // If the in-progress flow cannot be resumed, the normal version chain
                            // runs.
                            checkAppVersion();
                        }
                    } else {
                        checkAppVersion();
                    }
                }
            }).addOnFailureListener(e -> {
                // Update info failures are not fatal; the server version check still runs.
                checkAppVersion();
            });
        } catch (Exception e) {
            e.printStackTrace();
            checkAppVersion();
        }
    }

    /**
     * Builds the toolbar, pager, tabs and their listeners, starts the FCM token send, loads the
     * badge count, profile image, support contacts and member codes, and registers the back-stack
     * listener that refreshes dispatched rows. manageToolbar must run before manageTabs, because
     * the tab listener and routing use the toolbar views it stores.
     */
    public void prepareControls() {
        /*This method is used for initialization */
        manageToolbar();
        // A progress dialog from AppConstants with a "please wait" label; other loaders in this
        // class go through AppConstants.showLoader.
        dialogProgress = AppConstants.getProgressDialog(ContainerActivity.this, R.layout.dialog_progress_bar, getResources().getString(R.string.label_please_wait));
        pagerContainer = findViewById(R.id.pagerContainer);
        adapter = new ViewPagerAdapters(getSupportFragmentManager());
        tabLayout = findViewById(R.id.tabLayout);
        toglTabOrders = findViewById(R.id.toglTabOrders);
        imageviewDheeyantra = findViewById(R.id.imageviewDheeyantra);
        // A limit of 5 keeps five pages on each side of the current one attached, which covers
        // every tab, so pages keep their state while the user switches tabs.
        pagerContainer.setOffscreenPageLimit(5);
        mAWSAppSyncClient = ClientFactory.getInstance(this);
        // The token request is asynchronous. Only a successful task with a non-null result sends
        // the token through FirebaseToken; failures are logged and cancellation is ignored.
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }
                    if (task.getResult() != null) {
                        // requireNonNull cannot throw here because the result was checked just
                        // above.
                        String token = Objects.requireNonNull(task.getResult());
                        if (token != null) {
                            FirebaseToken firetoken = new FirebaseToken(mContext);
                            firetoken.sendToken(token);
                            MyLog.showLogE(TAG, "send token");
                            MyLog.showLogE("firebase token", "received");
                        }
                    }

                }).addOnFailureListener(e -> {
            Log.e("firebase token failure", e.getMessage());
        }).addOnCanceledListener(() -> {
        });

        // Runs again after the token request has started; the request completes later on its own
        // callback.
        Utility.checkFirebaseTokenSentOrNot(preferences, ContainerActivity.this);
        // Tabs must exist before the badge, profile and member-code loads, because their callbacks
        // update toolbar views and routing selects tabs by index.
        manageTabs();
        loadNotificationCounter();
        getProfileImage();
        getContactDetails();
        // false loads and stores the member codes without opening the selection sheet.
        getMemberCodes(false);
        // Both branches hide the icon, so it stays hidden for every role.
        if (preferences.getUserScope().equalsIgnoreCase("role_ret")) {
            imageviewDheeyantra.setVisibility(View.GONE);
        } else {
            imageviewDheeyantra.setVisibility(View.GONE);
        }
        onClicks();

        // When an order-detail screen pops back, this listener refreshes the changed dispatched
        // row using the static flags. For an RMC member code it refreshes OrderFragmentTab through
        // updateDispatchListTriggerRMC, or updates SelectedOrderDetailRmcFragment's view; for
        // other codes it restores the order title and clears the flags. Any exception, including a
        // failed cast, is printed and swallowed.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                MyLog.showLogE(TAG_NAME, "onBackStackChanged=");
                // get the current displaying fragment
                try {
                    FragmentManager manager = getSupportFragmentManager();
                    // Takes the activity fragment at the pager's current index; its parent manager
                    // is the activity's own manager, which is where frameOrderContainer is
                    // searched.
                    Fragment fragment = getSupportFragmentManager().getFragments().get(pagerContainer.getCurrentItem());
                    Fragment currentFragment = fragment.getParentFragmentManager().findFragmentById(R.id.frameOrderContainer);
                    // Nothing happens unless a fragment sits in the order container and a child
                    // screen has reported a change.
                    if (currentFragment != null && isOrderDetailDataChanged()) {
                        MyLog.showLogE(TAG_NAME, "isOrderDetailDataChanged=");
                        // Only dealer and BPD users have dispatched lists to refresh here.
                        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                            // Utility.checkMemberCode names the kind of the selected member code;
                            // RMC codes use the RMC adapter and list.
                            if (preferences != null && Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC")) {
                                //code changes for RMC
                                if (currentFragment instanceof OrderFragmentTab) {
                                    MyLog.showLogE(TAG, "instanceof OrderFragmentTab ");
                                    try {
                                        // A cast to OrderFragmentTab; the RMC detail screen is
                                        // handled in the next branch instead.
                                        OrderFragmentTab fragmentTab = (OrderFragmentTab) currentFragment;
                                        if (fragmentTab != null) {
                                            dispatchedOrderAdapterNewRmc = getDispatchedOrderAdapterRMC();
                                            dispatchedOrderVOListRMC = getDispatchedOrderVOListRmc();
                                            // The row is refreshed in place only when the adapter
                                            // and a non-empty list have been published; the
                                            // position, ePOD, deferral and rating values all come
                                            // from the static fields set by the detail screen.
                                            if (isOrderDetailDataChanged() && dispatchedOrderAdapterNewRmc != null && dispatchedOrderVOListRMC != null && dispatchedOrderVOListRMC.size() > 0) {
                                                fragmentTab.updateDispatchListTriggerRMC(dispatchedOrderAdapterNewRmc, dispatchedOrderVOListRMC, getOrderDetailDataChangedPosition(), isOrderDetailEpod(), isOrderDetailDeffer(), isOrderRating());
                                            }
                                            // Flags are reset after one refresh, so the next
                                            // back-stack change does not apply the same update
                                            // again.
                                            setOrderDetailDataChanged(false);
                                            setOrderDetailDeffer(false);
                                            setOrderDetailEpod(false);
                                            setOrderRating(0);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (currentFragment instanceof SelectedOrderDetailRmcFragment) {
                                    MyLog.showLogE(TAG, "instanceof SelectedOrderDetailRmcFragment ");
                                    SelectedOrderDetailRmcFragment fragmentTab = (SelectedOrderDetailRmcFragment) currentFragment;
                                    if (fragmentTab != null) {
                                        // The detail screen only updates its own view with the
                                        // ePOD flag; the flags are not reset in this branch.
                                        fragmentTab.updateViewData(isOrderDetailEpod());
                                    }
                                }
                            } else {
                                // Assumes the order container holds an OrderFragmentTab; any other
                                // type throws ClassCastException, which the outer catch absorbs.
                                OrderFragmentTab fragmentTab = (OrderFragmentTab) currentFragment;
                                if (fragmentTab != null) {
                                    // The container's tag picks the toolbar title through
                                    // getTitleFromTag; a null tag would throw there.
                                    setToolbarTitle(getTitleFromTag(manager.findFragmentById(R.id.frameOrderContainer).getTag()));
                                    dispatchedOrderAdapter = getDispatchedOrderAdapter();
                                    dispatchedOrderVOList = getDispatchedOrderVOList();
                                    if (isOrderDetailDataChanged() && v2DispatchedMultiretailerListAdapter != null && dispatchedOrderVOList != null) {
                                        dispatchedOrderVOList.size();
                                    }
                                    // Clears the flags so that later back-stack changes ignore
                                    // this detail edit.
                                    setOrderDetailDataChanged(false);
                                    setOrderDetailDeffer(false);
                                    setOrderDetailEpod(false);
                                    setOrderRating(0);
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    // The listener swallows every error so that back navigation never crashes on a
                    // missing fragment or a wrong type.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Tapping the Dheeyantra icon opens its activity; prepareControls hides the icon for every
     * role.
     */
    private void onClicks() {
        imageviewDheeyantra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, DheeyantraActivity.class));
            }
        });
    }

    /**
     * Fetches the onboarding user details with the bearer token and sap code and stores the
     * profile image URL on a 200 answer. When offline it shows a no-internet toast instead of
     * calling.
     */
    private void getProfileImage() {
        try {
            if (AppConstants.isConnectionAlive(mContext)) {
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The token is sent as a bearer Authorization value built from preferences.
                Call<ResProfileDetailsModel> call = retrofitInterface.getOnBoardUserDetials("Bearer " + preferences.getAccessToken(), preferences.getSapCode());
                call.enqueue(new Callback<ResProfileDetailsModel>() {
                    @Override
                    public void onResponse(Call<ResProfileDetailsModel> call, Response<ResProfileDetailsModel> response) {

                        // Only HTTP 200 updates the stored image; other codes and failures leave
                        // the previous URL in place.
                        if (response.code() == 200) {
                            preferences.setProfileImage(response.body().getProfileImageUrl());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResProfileDetailsModel> call, Throwable t) {
                        t.printStackTrace();
                    }
                });

            } else {
                AppConstants.showToast(mContext, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());

        }
    }

    /**
     * Sets the toolbar title and resets the header around it. Three values are handled specially:
     * "FRAGMENT_GALLERY" (a custom title or the gallery label), "FRAGMENT_GALLERY_DETAIL" (the
     * gallery label) and the CLP lifting label, which also hides the back arrow. Every call
     * re-installs the support action bar and hides the member-code header, so callers that need
     * the header back must show it afterwards.
     */
    public void setToolbarTitle(String title) {
        MyLog.showLogE(TAG, "setToolbarTitle=" + title);
        // Views are looked up again on each call instead of reusing the ones from manageToolbar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        imgMoveBack = toolbar.findViewById(R.id.imgMoveBack);

        tvToolbarTitle = toolbar.findViewById(R.id.toolbarTitle);

        // getTitleFromTag returns "FRAGMENT_GALLERY" for the profile and gallery tags, and that
        // value is turned into a real label here.
        if (title.equalsIgnoreCase("FRAGMENT_GALLERY")) {
            if (!AppConstants.CUSTOME_TITLE.equalsIgnoreCase("")) {
                tvToolbarTitle.setText(AppConstants.CUSTOME_TITLE);
            } else {
                tvToolbarTitle.setText(getResources().getString(R.string.label_gallery_caps));
            }
        } else if (title.equalsIgnoreCase("FRAGMENT_GALLERY_DETAIL")) {
            tvToolbarTitle.setText(getResources().getString(R.string.label_gallery_caps));
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.lable_clp_lifting))) {
            tvToolbarTitle.setText(title);
            // The CLP lifting page is a tab root, so no back arrow is shown.
            imgMoveBack.setVisibility(View.GONE);

        } else {
            tvToolbarTitle.setText(title);
        }

        // The notification icon is reset to its default drawable on every title change.
        imgNotificationAlert = toolbar.findViewById(R.id.imgNotificationAlert);
        imgNotificationAlert.setImageDrawable(getDrawable(R.drawable.icon_notification_alert));

        // Re-setting the same toolbar as the action bar is what the two display flags below act
        // on.
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        Log.e("devlog","set toolbar title");
        // Always hides the member-code header; callers that want it shown call
        // showDropdownMemberCodeHeader(true) afterwards.
        showDropdownMemberCodeHeader(false);
    }

    /**
     * Changes only the title text, leaving arrows, badges and the action bar as they are; it does
     * nothing before the toolbar has been found.
     */
    void setTitleOnly(String title) {
        if (toolbar == null) return;
        tvToolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        tvToolbarTitle.setText(title);
    }

    /**
     * No menu is inflated; the default result is returned.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Adds pages by role, in a fixed index order that the routing code relies on: 0 home, 1 CLP
     * lifting for dealer, retailer and BPD or tips and tools for any other role, 2 orders,
     * requests or my lifting, 3 sales or services, 4 the more dashboard. An influencer gets home,
     * tips, my lifting, services and more. A role outside the four known ones gets only tips and
     * more, so index-based routes would not find what they expect. The whole setup sits in a try
     * block with an empty catch.
     */
    private void manageTabs() {
        try {
            // Dealer and BPD share the dealer home page; the argument passed to every page factory
            // here is empty.
            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                adapter.addFragment(HomeBaseFragment.getInstance(""), getResources().getString(R.string.title_home));
            } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                adapter.addFragment(RetailerHomeBaseFragment.newInstance(""), getResources().getString(R.string.title_home));
            } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                adapter.addFragment(InfluencerHomeContainerFragment.newInstance(""), getResources().getString(R.string.title_home));
            }

            // Any role not named here (influencer included) gets the tips and tools container at
            // index 1.
            if (preferences.getUserRole().equalsIgnoreCase("role_del") ||preferences.getUserRole().equalsIgnoreCase("role_ret") ||
                    preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                adapter.addFragment(ClpLiftingFragment.getInstance(""), getResources().getString(R.string.lable_clp_lifting));
            }  else {
                adapter.addFragment(InfluencerAppToolTipContainer.newInstance(""), getResources().getString(R.string.lable_tips_tools));

            }

            // The orders toggle shows the same label whether checked or not, matching the role's
            // page at index 2.
            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                toglTabOrders.setText(getResources().getString(R.string.lable_orders));
                toglTabOrders.setTextOn(getResources().getString(R.string.lable_orders));
                toglTabOrders.setTextOff(getResources().getString(R.string.lable_orders));
                // The "dealer" argument tells the shared order container which variant it hosts;
                // retailers pass "retailer" below.
                adapter.addFragment(OrderContainerFragment.getInstance("dealer"), getResources().getString(R.string.lable_orders));
            } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                toglTabOrders.setText(getResources().getString(R.string.lable_request));
                toglTabOrders.setTextOn(getResources().getString(R.string.lable_request));
                toglTabOrders.setTextOff(getResources().getString(R.string.lable_request));
                adapter.addFragment(OrderContainerFragment.getInstance("retailer"), getResources().getString(R.string.lable_request));
            } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                toglTabOrders.setText(getResources().getString(R.string.lable_my_lifting));
                toglTabOrders.setTextOn(getResources().getString(R.string.lable_my_lifting));
                toglTabOrders.setTextOff(getResources().getString(R.string.lable_my_lifting));
                adapter.addFragment(ViewLiftingFragment.getInstance(""), getResources().getString(R.string.lable_my_lifting));
            }

            // Influencers get the services page at index 3; the three trade roles get sales.
            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret") ||
                    preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                adapter.addFragment(SalesFragment.getInstance(""), getResources().getString(R.string.label_sales));
            } else  if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                adapter.addFragment(ServicesFragment.getInstance(""), getResources().getString(R.string.label_services));
            }


            // The more dashboard is always added last, at index 4 when all five pages exist.
            adapter.addFragment(MoreDashboardContainerFragment.getInstance(""), getResources().getString(R.string.label_landing_tab_more));

            // The adapter is attached only after all pages are added, so the pager starts with its
            // final page list.
            pagerContainer.setAdapter(adapter);

            // Runs on each tab change and resets the whole header for it: member-code header
            // visibility, the indicator height that the orders toggle zeroes, the toggle's checked
            // and bold state, the title, the action bar, the card elevation and the badges. It
            // also pops the activity's whole back stack, so nested screens of the previous tab are
            // discarded.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab != null) {
                        MyLog.showLogE(TAG, "onTabSelected=" + tab.getPosition());
                    }

                    // Dealer and BPD always get the member-code header; the retailer check here
                    // and the next branch also show it for retailers on every tab.
                    if (preferences.getUserRole().equalsIgnoreCase("role_del")
                            || (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))
                            || (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer)) && tab.getPosition() == 2))  {
                        Log.e("devlog","ontabselected if");
                        showDropdownMemberCodeHeader(true);
                    } else if (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer))) {
                        showDropdownMemberCodeHeader(true);
                    }
                    else{
                        Log.e("devlog","ontabselected else");
                        showDropdownMemberCodeHeader(false);
                    }

                    // The dimension is read in pixels and divided by density, so a 6dp resource on
                    // a density-3 screen gives 18 / 3 = 6, which is then passed on as the
                    // indicator height.
                    int heightDp = (int) (getResources().getDimension(R.dimen.bottom_tabs_indicator_height) / getResources().getDisplayMetrics().density);
                    tabLayout.setSelectedTabIndicatorHeight(heightDp);
                    // Unchecks the toggle on any selection; the toggle's own click handler
                    // re-checks it after selecting tab 2.
                    toglTabOrders.setChecked(false);
                    toglTabOrders.setTypeface(toglTabOrders.getTypeface(), Typeface.NORMAL);
                    ((TextView) findViewById(R.id.toolbarTitle)).setText(tab.getText());
                    // Only shows the bar; tab 4 hides it again a few steps below.
                    manageToolbarVisiblity(true);
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry in the activity's
                    // manager.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    // The second tab never shows the member-code header, overriding the earlier
                    // decision.
                    if (tab.getPosition() == 1) {
                        showDropdownMemberCodeHeader(false);
                    }

                    // The more dashboard runs without the action bar; other tabs restore it with
                    // the back arrow hidden and the badge container shown.
                    if (tab.getPosition() == 4) {
                        getSupportActionBar().hide();
                    } else {
                        if (!getSupportActionBar().isShowing()) {
                            toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                            toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                            getSupportActionBar().show();
                        }
                    }
                    // Card elevation 5 sets the toolbar card apart from the content; trade roles
                    // elevate only tabs 0 and 3, other roles tabs 0, 1 and 3.
                    if (preferences.getUserRole().equalsIgnoreCase("role_del")
                            || preferences.getUserRole().equalsIgnoreCase("role_ret")
                            || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        /*tab.getPosition() == 3 is for retailer sales tab */
                        if (tab.getPosition() == 0 || tab.getPosition() == 3) {
                            ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                        } else {
                            ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(0);
                        }
                    } else {
                        if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 3) {
                            ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                        } else {
                            ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(0);
                        }
                    }

                    // The home tab title becomes the user's first and last name instead of the tab
                    // caption.
                    if (tab.getPosition() == 0) {
                        ((TextView) findViewById(R.id.toolbarTitle)).setText(preferences.getFirstName() + " " + preferences.getLastName());

                    }
                    // Both branches hide the back arrow and show the notification badges, so every
                    // role ends up with the same header here.
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                        toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                    } else {
                        toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                        toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                    }

                    // Clears the shared calendar selection so the next tab starts without the
                    // previous date choice.
                    AppConstants.resetCalender();
                    manageToolbarFavouritesOnRole();

                    // Clears the shared callback marker on each tab change.
                    AppConstants.CALLBACK = "";
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                // Reselecting the more tab pops the whole back stack, which takes the dashboard
                // back to its root screen; other tabs ignore reselection.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    MyLog.showLogE(TAG, "onTabSelected= working");
                    if (tab != null) {
                        MyLog.showLogE(TAG, "onTabSelected=" + tab.getPosition());
                    }
                    if (tab != null) {
                        if (tab.getPosition() == 4) {
                            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }
                }
            });

            // Links the tabs to the pager pages; the custom tab views are attached after this
            // because the tabs must exist first.
            tabLayout.setupWithViewPager(pagerContainer);

            // Each position gets an inflated view with icons[i] and, when the adapter has that
            // many titles, the page title. Icons beyond the number of tabs are never attached, so
            // with two pages only the first two icons are used.
            for (int i = 0; i < icons.length; i++) {
                View viewTab = LayoutInflater.from(this).inflate(R.layout.layout_bottom_tab_item, null);
                ImageView tabicon = viewTab.findViewById(R.id.tabIcon);
                tabicon.setImageResource(icons[i]);
                // The title is set only when the adapter has a title at index i.
                if (adapter != null && adapter.getTotalTitleList() > i) {
                    TextView tvTab = viewTab.findViewById(R.id.tabCaption);
                    tvTab.setText(adapter.getPageTitle(i));
                }
                // A custom view is set only for tabs that exist.
                if (tabLayout != null && tabLayout.getTabCount() > i) {
                    tabLayout.getTabAt(i).setCustomView(viewTab);
                }


            }

            // Starts on the home tab.
            tabLayout.getTabAt(0).select();
            // The orders toggle selects tab 2 when at least three tabs exist, then zeroes the
            // indicator and marks itself checked and bold. The order matters: selecting the tab
            // runs the listener, which unchecks the toggle and restores the indicator, so these
            // changes must come after the selection.
            toglTabOrders.setOnClickListener(v -> {
                try {
                    if (tabLayout != null) {
                        MyLog.showLogE(TAG, "getTabCount=" + tabLayout.getTabCount());
                        // With fewer than three tabs the toggle only changes its own look.
                        if (tabLayout.getTabCount() > 2) {
                            tabLayout.getTabAt(2).select();
                        }
                        tabLayout.setSelectedTabIndicatorHeight(0); // hides the indicator line
                    }
                    if (toglTabOrders != null) {
                        toglTabOrders.setChecked(true);
                        toglTabOrders.setTypeface(toglTabOrders.getTypeface(), Typeface.BOLD);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Routing runs only after tabs and toggle exist, because it selects tabs and casts
            // pages by index.
            pushNotificationRedirections();

            // Opens the orders tab when a deep link has been flagged.
            showDispatchList();

        } catch (Exception e) {

        }
    }


    /**
     * Called by fragments before they start an activity for a result, so that onActivityResult can
     * send that result back to them. The request code is stored only for the new-influencer,
     * recent-lifting and enter-sale fragments; for any other fragment the last stored code stays.
     */
    public void passDocs(Fragment callSource, int resultCode) {
        this.callSource = callSource;

        // Only these three types have their result forwarded in onActivityResult, each under its
        // own request code or without one.
        if (callSource instanceof AddNewInfluencerFragment) {
            this.rescode = resultCode;
        }else if(callSource instanceof RecentLiftingFragment){
            this.rescode = resultCode;
        }else if (callSource instanceof RetailerEnterSaleFragment) {
            this.rescode = resultCode;
        }

    }

    /**
     * Handles every result returned to this activity, checked one request code after another
     * without else, so one result can match more than one block. Codes 1001 and 1002 come from
     * order and notification screens, REQ_CODE_FIND_LIFTER and REQ_CODE_ADD_RETAILER_ENTER_SALE
     * are forwarded to the fragment that asked, and APP_UPDATE_REQUEST_CODE records a cancelled
     * update.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The new-influencer fragment receives every result, with the stored rescode in place of
        // the activity's request code.
        if (callSource != null && callSource instanceof AddNewInfluencerFragment) {
            callSource.onActivityResult(rescode, resultCode, data);
        }



        // A returned "actionButton" of "1" opens the new order request screen; a RESULT_OK return
        // without that extra would throw here.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (data.getStringExtra("actionButton").equalsIgnoreCase("1")) {
                    showNewOrderRequest();
                }
            }
        }

        // Comes back from NotificationListActivity started by the alert badge in manageToolbar; a
        // counter, an action or a screen redirection may be returned.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // A returned counter replaces the badge text at once; the reload below then
                // fetches the real count.
                if (data.hasExtra("notifCounter")) {
                    TextView txtNotification = (TextView) findViewById(R.id.badge_notification_4);
                    if (txtNotification != null) {
                        txtNotification.setText(data.getStringExtra("notifCounter"));

                    }

                } else if (data.hasExtra("actionButton")) {
                    if (data.getStringExtra("actionButton").equalsIgnoreCase("1")) {
                        showNewOrderRequest();
                    }
                }
                // The notification list can ask to open a screen; the value goes through the same
                // route table as push notifications.
                if (data.hasExtra("notificationDirectToScreen")) {
                    MyLog.showLogE(TAG,"onactivityResult_inAppNotificationRedirections");
                    inAppNotificationRedirections("notificationDirectToScreen", data.getStringExtra("notificationDirectToScreen"));
                }
            }
            // The unread count is reloaded after any return from the notification list, OK or not.
            loadNotificationCounter();
        }
        // The lifter's contact is forwarded to RecentLiftingFragment with its stored rescode;
        // other callers get nothing.
        if (requestCode == AppConstants.REQ_CODE_FIND_LIFTER) {
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("lifterContact")) {
                    String phoneNumber = data.getStringExtra("lifterContact");
                    if (callSource != null && callSource instanceof RecentLiftingFragment) {
                        callSource.onActivityResult(rescode, resultCode, data);
                    }
                }
            }
        }

        //placeOrder
        if (requestCode == 1002) {
            // Same request code as the block above: a place-order notification returned from the
            // list opens the order screen with the returned order id.
            if (resultCode == RESULT_OK) {
                // getExtras is null when nothing was returned, and that case is skipped.
                Bundle bundle = data.getExtras();

                if (bundle != null) {
                    String notification = bundle.getString("notification");
                    String orderId = bundle.getString("orderIdSap");
                    String count = bundle.getString("notifCounter");
                    // A count found here sets the badge and reloads the count again, so a 1002
                    // result with a counter triggers two reloads.
                    if (count != null) {
                        TextView txtNotification = (TextView) findViewById(R.id.badge_notification_4);
                        txtNotification.setText(count);
                        loadNotificationCounter();
                    }
                    // Only the "placeOrder" notification value reopens the order screen.
                    if (notification != null && notification.equalsIgnoreCase("placeOrder")) {
                        showPlaceOrder(notification, orderId);

                    }

                }
            }
        }


        // A picked retailer is forwarded only when both name and code came back. A missing key
        // becomes the not-available label, and either field equal to that label shows a toast
        // instead.
        if (requestCode == AppConstants.REQ_CODE_ADD_RETAILER_ENTER_SALE) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();

                if (bundle != null) {
                    String retailerName = "";
                    String retailerCode = "";

                    // containsKey checks presence only; a key holding null would throw in the
                    // comparison below.
                    if (bundle.containsKey("retailer_name")) {
                        retailerName = bundle.getString("retailer_name");
                    } else {
                        retailerName = getResources().getString(R.string.not_available);

                    }
                    if (bundle.containsKey("retailer_code")) {
                        retailerCode = bundle.getString("retailer_code");
                    } else {
                        retailerCode = getResources().getString(R.string.not_available);
                    }

                    if (retailerCode.equalsIgnoreCase(getResources().getString(R.string.not_available)) || retailerName.equalsIgnoreCase(getResources().getString(R.string.not_available))) {
                        Toast.makeText(this, getResources().getString(R.string.message_retailer_data_not_available), Toast.LENGTH_SHORT).show();
                    } else {
                        // Forwarded to the fragment stored by passDocs, with its saved request
                        // code.
                        callSource.onActivityResult(rescode, resultCode, data);
                    }
                }
            }
        }

        // Only a cancel matters. For a non-forced update it sets the flag that stops onResume from
        // checking again; a cancelled forced update leaves the flag clear, so the next resume
        // checks again.
        if (requestCode == APP_UPDATE_REQUEST_CODE) {

            MyLog.showLogE(TAG, "APP_UPDATE_REQUEST_CODE");
            MyLog.showLogE(TAG, "RESULT_OK=" + resultCode);
            MyLog.showLogE(TAG, "forceUpdate=" + forceUpdate);

            if (resultCode == RESULT_OK) {
            } else {
                if (resultCode == RESULT_CANCELED) {
                    if (!forceUpdate) {
                        isUserCancelUpdateForForeceUpdateFalse = true;
                    }
                }
            }
        }
    }
    /**
     * Caches the toolbar's child views, shows the home title and installs the toolbar as the
     * action bar, then sets the header by role. For any role other than dealer, BPD and retailer
     * the member-code layout is hidden; for those three the favourites badge is shown and the
     * member-code layout gets a guarded tap handler. It then wires the notification, favourites,
     * cart and support-call badges. It reads preferences, so preferences must be set first.
     */
    public void manageToolbar() {
        toolbar = findViewById(R.id.toolbar);
        tvToolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        layout_bpd_add_to_cart = toolbar.findViewById(R.id.layout_bpd_add_to_cart);
        tv_count_cart_item=toolbar.findViewById(R.id.tv_count_cart_item);
        relBadgeFavourites = toolbar.findViewById(R.id.relBadgeFavourites);
        txt_member_code_name=toolbar.findViewById(R.id.txt_member_code_name);
        layout_member_code=toolbar.findViewById(R.id.layout_member_code);
        Log.e("devlog","manage toolbar");
        // The header starts hidden; setMemberCodeHeaderView shows it once more than one code is
        // known.
        showDropdownMemberCodeHeader(false);
        tvToolbarTitle.setText(getString(R.string.label_landing_tab_home));
        // Installing the toolbar as the support action bar is what lets tabs hide and show it
        // later.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        if(!preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_dealer))&&!preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))&&!preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer))){
            if(preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer))){
                toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
                layout_member_code.setVisibility(View.VISIBLE);

            }else{
                layout_member_code.setVisibility(View.GONE);
            }
        }else{
            toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.VISIBLE);
            // The tap handler exists only for the three trade roles; other roles' layout is hidden
            // anyway.
            layout_member_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps within one second of an accepted tap are ignored.
                    if(!isLayoutClicked){
                        // A cached decrypted list with entries opens the sheet at once; otherwise
                        // the codes are fetched with the sheet set to open when they arrive.
                        if(memberCodeBySapcodeResponseDecrpt != null && memberCodeBySapcodeResponseDecrpt.getList().size()>0){
                            showRmcTrdeChangeDialog(memberCodeBySapcodeResponseDecrpt);
                        }else{
                            getMemberCodes(true);
                        }

                        // ignore repeated taps for one second
                        isLayoutClicked = true;
                        // Clears the guard after 1000 ms on the activity's handler.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isLayoutClicked = false;
                            }
                        },1000);
                    }

                }
            });
        }


        // The result comes back under 1002, where the counter, actions and screen redirections are
        // handled.
        toolbar.findViewById(R.id.relBadgeAlert).setOnClickListener(view -> {
            startActivityForResult(new Intent(ContainerActivity.this, NotificationListActivity.class), 1002);
        });
        // Favourites lead to the new-request list on the orders tab.
        toolbar.findViewById(R.id.relBadgeFavourites).setOnClickListener(view -> {
            showNewOrderRequest();
        });
        // Opens the cart activity that matches the role.
        toolbar.findViewById(R.id.layout_bpd_add_to_cart).setOnClickListener(view -> {
            showBPDCartProducts();
        });
        // Devices without SIM support only see a toast; otherwise permissions are requested before
        // the contact sheet opens.
        toolbar.findViewById(R.id.relBadgeCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConstants.isSimSupport(mContext)) {
                    showSupportHotlineContacts();
                } else {
                    Toast.makeText(mContext, getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Only ever shows the bar; hiding is done directly by the callers that need it.
     */
    public void manageToolbarVisiblity(boolean show) {
        if (!getSupportActionBar().isShowing() && show) {
            getSupportActionBar().show();
        }
    }

    /**
     * Back first goes to nested fragment back stacks; only when none of them consumes it does the
     * double-press exit logic run. For example a press at 0 s shows the toast, a second press at
     * 1.5 s exits, and a second press at 2.5 s just shows the toast again because the flag was
     * cleared at 2 s.
     */
    @Override
    public void onBackPressed() {
        MyLog.showLogE(TAG, "onBackPressed");
        manageToolbarVisiblity(true);
        // manageBackEventOnFragments may pop a stack and still return false, in which case the
        // press also counts toward exiting.
        if (!manageBackEventOnFragments(getSupportFragmentManager())) {
            if (this.doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            // Marks the first press; the delayed task below clears it.
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.message_back), Toast.LENGTH_SHORT).show();
            // The two-second window is measured from the first unconsumed press.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Walks the fragment tree depth-first, trying each added fragment's child manager before this
     * manager, so the deepest non-empty back stack is popped first. After a pop it restores the
     * toolbar for the selected tab and returns true when the press was consumed; false lets the
     * caller continue. Tab 0 for non-influencers restarts the whole activity.
     */
    public boolean manageBackEventOnFragments(FragmentManager fragmentManager) {
        MyLog.showLogE(TAG, "manageBackEventOnFragments");
        List<Fragment> fragmentList = fragmentManager.getFragments();
        Log.e("listOFFRagments",""+fragmentList);
        // A null or empty list skips straight to this manager's own back stack.
        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (Fragment fragment : fragmentList) {
                Log.e("listOFFRagments",""+fragment);
                // Only added fragments are searched, since the child managers of detached
                // fragments are not in use.
                if (fragment != null && fragment.isAdded() && null != fragment.getChildFragmentManager()) {
                    // The first child tree that handles the press stops the walk.
                    if (manageBackEventOnFragments(fragment.getChildFragmentManager())) {
                        return true;
                    }
                }
            }
        }
        // Only a manager with back-stack entries pops; otherwise the method returns false.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            MyLog.showLogE(TAG, "popBackStack");
            fragmentManager.popBackStack();
            // Runs the pop at once so that findFragmentById below sees the screen that is now on
            // top.
            fragmentManager.executePendingTransactions();
            // The selected tab decides which container's top fragment gives the new title.
            switch (tabLayout.getSelectedTabPosition()) {
                case 0:
                    // Influencers get the title of their home container's top fragment, and its
                    // tag is stored in TAG_NAME for the badge logic.
                    if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                        if (fragmentManager.findFragmentById(R.id.frameInfluencerHomeContainer) != null) {
                            TAG_NAME =fragmentManager.findFragmentById(R.id.frameInfluencerHomeContainer).getTag();
                            setToolbarTitle(getTitleFromTag(fragmentManager.findFragmentById(R.id.frameInfluencerHomeContainer).getTag()));
                            return true;
                        }
                        else return false;
                    }
                    else {
                        // Other roles restart ContainerActivity and finish this one, then fall
                        // through to false.
                        Intent container = new Intent(this, ContainerActivity.class);
                        startActivity(container);
                        finish();
                    }
                    break;
                case 1:
                    // The role check lists the dealer role twice; dealer and BPD users get the CLP
                    // title, and the press counts as consumed only when no new-lifting screen is
                    // left on top.
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_del")|| preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        setToolbarTitle(getResources().getString(R.string.lable_clp_lifting));
                        Fragment tabFragment = getSupportFragmentManager().getFragments().get(pagerContainer.getCurrentItem());
                        if (tabFragment.getParentFragmentManager().findFragmentById(R.id.frameNewLiftingContainer) == null) {

                            return true;
                        }
                    }
                    else if (fragmentManager.findFragmentById(R.id.frameInfluencerAppToolTipContainer) != null) {
                        // Influencer tab 1 is the tips container; its top tag sets both the title
                        // and TAG_NAME.
                        TAG_NAME =fragmentManager.findFragmentById(R.id.frameInfluencerAppToolTipContainer).getTag();
                        setToolbarTitle(getTitleFromTag(fragmentManager.findFragmentById(R.id.frameInfluencerAppToolTipContainer).getTag()));
                        return true;
                    }
                    break;
                case 2:
                    // The order container is searched in the activity's manager, from the tab page
                    // at the current pager index.
                    Fragment orderTabFragment = getSupportFragmentManager().getFragments().get(pagerContainer.getCurrentItem());
                    Fragment orderFramentTab = orderTabFragment.getParentFragmentManager().findFragmentById(R.id.frameOrderContainer);
                    // With something in the order container the press is always consumed, and the
                    // header is rebuilt for whatever screen is now on top.
                    if (orderFramentTab != null) {
                        // A tagged top fragment gives its own title; an untagged one falls back to
                        // the order-tab title.
                        if(fragmentManager.findFragmentById(R.id.frameOrderContainer).getTag()!=null)  setToolbarTitle(getTitleFromTag(fragmentManager.findFragmentById(R.id.frameOrderContainer).getTag()));
                        else setToolbarTitle(getTitleFromTag("FRAGMENT_ORDER_TABS"));
                        MyLog.showLogE(TAG_NAME, "fragmentPopped manageBackEventOnFragments=false");
                        if (orderFramentTab != null && orderFramentTab instanceof OrderFragmentTab) {
                            MyLog.showLogE(TAG, "OrderFragmentTab found");
                            OrderFragmentTab orderFragmentTab1 = (OrderFragmentTab) orderFramentTab;
                            if (orderFragmentTab1 != null) {
                                // Back on the order tabs the member-code header is shown again,
                                // since setToolbarTitle has just hidden it.
                                showDropdownMemberCodeHeader(true);

                            }
                            // A BPD member code also shows the cart badge and refreshes its count.
                            if(preferences!=null && Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")){
                                showHideBPDAddToCartProductView(true);
                                getBpdProductCartCount();
                            }

                        }
                        // The RMC detail screen sets its own header text.
                        if (orderFramentTab != null && orderFramentTab instanceof SelectedOrderDetailRmcFragment) {
                            MyLog.showLogE(TAG, "instanceof SelectedOrderDetailRmcFragment ");
                            SelectedOrderDetailRmcFragment selectedOrderDetailRmcFragment = (SelectedOrderDetailRmcFragment) orderFramentTab;
                            if (selectedOrderDetailRmcFragment != null) {
                                selectedOrderDetailRmcFragment.setHeaderTitle();
                            }
                        }if (orderFramentTab != null && (orderFramentTab instanceof BPDProductListFragment || orderFramentTab instanceof DeliveryDetailsBpdFragment)) {
                            MyLog.showLogE(TAG, "instanceof BPDProductListFragment BpdAddtoCartFragment DeliveryDetailsBpdFragment");
                            if( orderFramentTab instanceof BPDProductListFragment){
                                showHideBPDAddToCartProductView(true);
                            }else if(orderFramentTab instanceof DeliveryDetailsBpdFragment ){
                                DeliveryDetailsBpdFragment deliveryDetailsBpdFragment= (DeliveryDetailsBpdFragment) orderFramentTab;
                                if (deliveryDetailsBpdFragment != null) {
                                    // This title replaces the one set from the tag earlier in this
                                    // case.
                                    setToolbarTitle(getResources().getString(R.string.label_delivery_details));
                                    if(imgMoveBack != null) {
                                        imgMoveBack.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        // Consumed, whatever screen is now in the order container.
                        return true;
                    }
                    break;
                // The sales tab consumes the press only while its container still holds a screen
                // after the pop.
                case 3:
                    Fragment salesTabFragment = getSupportFragmentManager().getFragments().get(pagerContainer.getCurrentItem());
                    Fragment containerSales = salesTabFragment.getParentFragmentManager().findFragmentById(R.id.containerSales);

                    if (containerSales != null) {
                        setToolbarTitle(getTitleFromTag(fragmentManager.findFragmentById(R.id.containerSales).getTag()));
                        return  true;
                    }
                    else return false;
                // The more dashboard consumes the press only while its container still holds a
                // screen.
                case 4:
                    if (fragmentManager.findFragmentById(R.id.frameDashboardContainer) != null) {
                        setToolbarTitle(getTitleFromTag(fragmentManager.findFragmentById(R.id.frameDashboardContainer).getTag()));
                        return true;
                    }
                    else return false;
            }
        }
    // Reached when no manager had entries, or after a pop on tab 0 for non-influencers, or on tabs
    // 1 and 2 when their checks fail.
    return false;
    }
    /**
     * Maps a fragment tag to the toolbar title and, for most tags, also sets the elevation, the
     * back arrow and the badges for that screen. Some tags return "FRAGMENT_GALLERY" or
     * "FRAGMENT_GALLERY_DETAIL", which setToolbarTitle turns into labels, and unknown tags return
     * an empty title. The tag must not be null: a switch on a null String throws
     * NullPointerException.
     */
    public String getTitleFromTag(String tag) {
        MyLog.showLogE(TAG, "getTitleFromTag=" + tag);
        switch (tag) {
            // The influencer tips root shows the track badge and hides favourites.
            case "FRAGMENT_INFLUENCER_APP_TOOL_TIP_CONTAINER": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeTrack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);

                return "TIPS & TOOLS";
            }
            // View-all pages show a back arrow, hide the language icon and hide the badge
            // container without removing its space; their title comes from
            // AppConstants.TOOLBAR_TITEL, or "FOUNDATION" when that is empty.
            case "FRAGMENT_INFLUENCER_APP_TOOL_TIP_VIDEO_VIEW_ALL": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.imgChangeLanguage).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                if (!AppConstants.TOOLBAR_TITEL.equalsIgnoreCase("")) {
                    return AppConstants.TOOLBAR_TITEL;
                } else {
                    return "FOUNDATION";
                }
            }
            case "FRAGMENT_INFLUENCER_APP_TOOL_TIP_ARTICLES_VIEW_ALL": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgChangeLanguage).setVisibility(View.GONE);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                if (!AppConstants.TOOLBAR_TITEL.equalsIgnoreCase("")) {
                    return AppConstants.TOOLBAR_TITEL;
                } else {
                    return "FOUNDATION";
                }
            }
            // Returns the title only; the toolbar views are left as they are.
            case "FRAGMENT_TOOL_TIP_VIDEO_VIEW_ALL": {
                if (!AppConstants.TOOLBAR_TITEL.equalsIgnoreCase("")) {
                    return AppConstants.TOOLBAR_TITEL;
                } else {
                    return "FOUNDATION";
                }
            }
            case "FRAGMENT_TOOL_TIP_ARTICLES_VIEW_ALL": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                if (!AppConstants.TOOLBAR_TITEL.equalsIgnoreCase("")) {
                    return AppConstants.TOOLBAR_TITEL;
                } else {
                    return "FOUNDATION";
                }
            }
            // Influencer leads show the track badge instead of favourites.
            case "FRAGMENT_INFLUENCER_MORE_LEADS":
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeTrack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                return"LEADS";


            // Profile and gallery both return the gallery marker, so setToolbarTitle shows the
            // gallery title for either.
            case "FRAGMENT_INFLUENCER_PROFILE": {
                return"FRAGMENT_GALLERY";
            }
            case "FRAGMENT_GALLERY": {
                return"FRAGMENT_GALLERY";
            }
            case "FRAGMENT_GALLERY_DETAIL": {
                return"FRAGMENT_GALLERY_DETAIL";
            }

            case "FRAGMENT_TOOLS_TIPS_TAB": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                return "TIPS & TOOLS";
            }
            case "FRAGMENT_INFLUENCER_HOME_CONTAINER": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                return "HOME";
            }
            case "FRAGMENT_MY_NETWORK_TAB": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(0);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);

                return "MY NETWORK";
            }
            case "FRAGMENT_LEADS_TAB": {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                return "LEADS";
            }
            case "FRAGMENT_FINANCE_TAB": {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);

                return "FINANCE";
            }
            // The dashboard root hides the action bar entirely, like selecting tab 4.
            case "FRAGMENT_MORE_DASHBOARD": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(0);
                getSupportActionBar().hide();
                return "MORE";
            }

            case "FRAGMENT_ANNOUNCEMENT": {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);

                return "ANNOUNCEMENTS";
            }
            case "FRAGMENT_SETTINGS": {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                return "ACCOUNT SETTINGS";
            }
            // The profile title is the user's first and last name from preferences.
            case "FRAGMENT_MY_PROFILE": {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                return preferences.getFirstName()+" "+preferences.getLastName();
            }

            case "FRAGMENT_CONTACT_US": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                return "CONTACT US";
            }
            case "FRAGMENT_SALES_DETAILS": {

                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                return "SALES";
            }
            case "FRAGMENT_RETAILER_SALES": {

                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                return "RETAILER SALES";
            }
            // The order-tab title depends on role: retailers see "REQUESTS", everyone else
            // "ORDERS".
            case "FRAGMENT_ORDER_TABS": {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                if(preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    return "REQUESTS";
                }else{
                    return "ORDERS";
                }
            }
            case "FRAGMENT_STAFF_DETAILS": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                return "STAFF DETAILS";
            }
            case "FRAGMENT_DRIVER_ONBOARDING": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                return "DRIVER DETAILS";
            }
            // Unknown tags give an empty title and leave the toolbar views unchanged.
            default: {
                return "";
            }
        }
    }

    /**
     * Opens the new-request list in the order container for dealer, retailer or BPD users. Page 2
     * is cast to OrderContainerFragment, the orders toggle selects that tab, and
     * frameOrderContainer in the activity manager is replaced with OrderFragmentTab opened at "2".
     * The tag FRAGMENT_ORDER_TABS is the one back handling turns into the orders title; errors are
     * only logged.
     */
    public void showNewOrderRequest() {
        try {
            if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                    preferences.getUserRole().equalsIgnoreCase("role_ret") ||
                    preferences.getUserRole().equalsIgnoreCase(getResources().
                            getString(R.string.role_bpd))) {
                // Page index 2 must hold the order container for these roles, as manageTabs
                // arranges.
                OrderContainerFragment containerFragment = (OrderContainerFragment)
                        adapter.getItem(2);
                // The click selects tab 2 before the transaction, so the order container is on
                // screen.
                toglTabOrders.performClick();
                FragmentManager fragManager = containerFragment.getParentFragmentManager();
                FragmentTransaction fragTransaction = fragManager.beginTransaction();
                Fragment fragTrack = OrderFragmentTab.getInstance("2");
                fragTransaction.replace(R.id.frameOrderContainer, fragTrack,
                        "FRAGMENT_ORDER_TABS");
                fragTransaction.commit();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Same flow as showNewOrderRequest, but opens OrderFragmentTab at "2.2" for driver requests.
     */
    public void showNewDriverRequest() {
        try {
            if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                    preferences.getUserRole().equalsIgnoreCase("role_ret") ||
                    preferences.getUserRole().equalsIgnoreCase(getResources().
                            getString(R.string.role_bpd))) {
                OrderContainerFragment containerFragment = (OrderContainerFragment)
                        adapter.getItem(2);
                toglTabOrders.performClick();
                FragmentManager fragManager = containerFragment.getParentFragmentManager();
                FragmentTransaction fragTransaction = fragManager.beginTransaction();
                Fragment fragTrack = OrderFragmentTab.getInstance("2.2");
                fragTransaction.replace(R.id.frameOrderContainer, fragTrack,
                        "FRAGMENT_ORDER_TABS");
                fragTransaction.commit();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Dealer and BPD users open the BPD cart activity; retailers open the retailer cart; other
     * roles do nothing.
     */
    public void showBPDCartProducts() {
        try {
            if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                    preferences.getUserRole().equalsIgnoreCase(getResources().
                            getString(R.string.role_bpd))) {
                startActivity(new Intent(getApplicationContext(), BpdAddtoCartActivity.class));
            } else if (preferences.getUserRole().equalsIgnoreCase(
                    getResources().getString(R.string.role_retailer))) {
                startActivity(new Intent(getApplicationContext(),
                        RetailerBpdAddToCartActivity.class));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Opens the place-order screen on the orders tab: dealer and BPD get OrderFragmentTab,
     * retailers get RetailerOrderFragmentTab, and both are built from the two given strings.
     * Unlike the similar methods there is no try block, so a failed cast or transaction error
     * reaches the caller.
     */
    public void showPlaceOrder(String itemCode, String itemName) {
        if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                preferences.getUserRole().equalsIgnoreCase(getResources().
                        getString(R.string.role_bpd))) {
            OrderContainerFragment containerFragment = (OrderContainerFragment)
                    adapter.getItem(2);
            // The toggle click moves to tab 2 before the container is replaced.
            toglTabOrders.performClick();
            FragmentManager fragManager = containerFragment.getParentFragmentManager();
            FragmentTransaction fragTransaction = fragManager.beginTransaction();
            Fragment placeOrderFragment = OrderFragmentTab.getInstance(itemCode, itemName);
            fragTransaction.replace(R.id.frameOrderContainer, placeOrderFragment,
                    "FRAGMENT_ORDER_TABS");
            fragTransaction.commit();
        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            OrderContainerFragment containerFragment = (OrderContainerFragment)
                    adapter.getItem(2);
            toglTabOrders.performClick();
            FragmentManager fragManager = containerFragment.getParentFragmentManager();
            FragmentTransaction fragTransaction = fragManager.beginTransaction();
            // Retailers use their own order tab class with the same two arguments.
            Fragment placeOrderFragment = RetailerOrderFragmentTab.
                    getInstance(itemCode, itemName);
            fragTransaction.replace(R.id.frameOrderContainer, placeOrderFragment,
                    "FRAGMENT_ORDER_TABS");
            fragTransaction.commit();
        }
    }

    /**
     * When a deep link is flagged, selects the orders tab and clicks the toggle. For dealer,
     * retailer and BPD roles the flag is left set; for other roles it is cleared here.
     */
    public void showDispatchList() {
        try {
            if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                    preferences.getUserRole().equalsIgnoreCase("role_ret") ||
                    preferences.getUserRole().equalsIgnoreCase(getResources().
                            getString(R.string.role_bpd))) {
                // Trade roles keep isDeepLink set after this; clearing it is left to other code.
                if (AppConstants.isDeepLink) {
                    tabLayout.getTabAt(2).select();
                    toglTabOrders.performClick();
                }
            } else {
                // Other roles clear the flag before navigating, so the jump happens once.
                if (AppConstants.isDeepLink) {
                    AppConstants.isDeepLink = false;
                    tabLayout.getTabAt(2).select();
                    toglTabOrders.performClick();
                }
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Asks for call and fine location permissions through the Permissions library; when both are
     * granted it shows the contact sheet, and a denial shows a toast.
     */
    public void showSupportHotlineContacts() {
        Permissions.check(this/*context*/,
                new String[]{CALL_PHONE, ACCESS_FINE_LOCATION},
                "Please provide Call, & Location Permission",
                new Permissions.Options().setRationaleDialogTitle("Info")
                        .setSettingsDialogTitle("Warning"),
                new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        showCallDialog();
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(context,
                                getResources().getString(R.string.lable_permission_denied),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // Notification Counter
    private void loadNotificationCounter() {

        // Queries the unread notification count for the user's sap code with CACHE_AND_NETWORK,
        // which can answer from cache first and then from the network, so the badge may update
        // twice. A non-null count is written back to the store under a query without a sap code
        // and shown on the UI thread. When the count is missing and errors carry "401", the token
        // is refreshed and the query runs again.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(this);
        }

        // A key-only query with no sap code; the store write below saves the count under this key.
        notificationUnreadQuery = GetUnReadCountNewQuery.builder().build();
        GetUnReadCountNewQuery unReadCountQuery = GetUnReadCountNewQuery.builder().
                sapCode(preferences.getSapCode()).build();
        // The callbacks run off the UI thread, which is why the badge update is posted with
        // runOnUiThread.
        mAWSAppSyncClient.query(unReadCountQuery)
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetUnReadCountNewQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetUnReadCountNewQuery.Data> dataResponse) {
                        // A response without data does nothing.
                        if (dataResponse.data() != null) {


                            if (dataResponse.data().getUnReadCountNew() != null) {
                                notificationUnreadCount = dataResponse.data().getUnReadCountNew();
                                GetUnReadCountNewQuery.Data data = new GetUnReadCountNewQuery.
                                        Data(notificationUnreadCount);

                                // A null callback means the outcome of the store write is ignored.
                                mAWSAppSyncClient.getStore().write(notificationUnreadQuery, data).
                                        enqueue(null);

                                // The count is read from the field at run time, so a later
                                // response may already have replaced it.
                                runOnUiThread(() -> {
                                    TextView textCartItemCount = findViewById(R.id.
                                            badge_notification_4);
                                    if (textCartItemCount != null && notificationUnreadCount != null
                                            && notificationUnreadCount.unReadCount() != null) {
                                        int mCartItemCount = notificationUnreadCount.unReadCount();
                                        // 1 to 9 get a leading zero, so 7 shows "07"; 0 hides the
                                        // badge; 10 and above, or a negative value, show the
                                        // number as it is.
                                        if (mCartItemCount > 0 && mCartItemCount < 10) {
                                            textCartItemCount.setVisibility(View.VISIBLE);
                                            textCartItemCount.setText(new StringBuilder()
                                                    .append("0")
                                                    .append(notificationUnreadCount.unReadCount()));
                                        } else if (mCartItemCount == 0) {
                                            textCartItemCount.setVisibility(View.GONE);
                                        } else {
                                            textCartItemCount.setVisibility(View.VISIBLE);
                                            textCartItemCount.setText(new StringBuilder().
                                                    append(notificationUnreadCount.unReadCount()));
                                        }
                                    }
                                });
                            } else if (dataResponse.hasErrors()) {


                                // Only the first error's custom attributes are checked.
                                Set<Map.Entry<String, Object>> list =
                                        dataResponse.errors().get(0).customAttributes().entrySet();

                                for (Map.Entry<String, Object> stringObjectEntry : list) {
                                    // Any attribute value equal to "401" starts a token refresh.
                                    if (stringObjectEntry.getValue().equals("401")) {
                                        try {
                                            // A non-null new token re-runs this whole query.
                                            if (new RefreshToken(ContainerActivity.
                                                    this).generateToken() != null) {
                                                loadNotificationCounter();
                                            }
                                        } catch (Exception exception) {
                                            MyLog.showLogE("error",
                                                    exception.getMessage());
                                        }
                                    }
                                }

                            }
                        }


                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Sets header badges by role after a tab change: favourites for dealer and BPD, none for
     * retailers. For influencers the badges depend on TAG_NAME, which back handling last set: the
     * two view-all tags show a back arrow and hide the badge container, everything else hides the
     * arrow. Influencers also get the store-locator action on the track badge, and the language
     * icon gets a click handler that does nothing.
     */
    private void manageToolbarFavouritesOnRole(){
        if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                preferences.getUserRole().equalsIgnoreCase(getResources().
                        getString(R.string.role_bpd))) {
            toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.VISIBLE);
        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
        } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
            // TAG_NAME holds the tag recorded by the last back press, not necessarily the screen
            // now visible.
            if (TAG_NAME.equalsIgnoreCase("FRAGMENT_INFLUENCER_APP_TOOL_TIP_ARTICLES_VIEW_ALL")) {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.imgChangeLanguage).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeTrack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
            }else if (TAG_NAME.equalsIgnoreCase("FRAGMENT_INFLUENCER_APP_TOOL_TIP_VIDEO_VIEW_ALL")) {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.imgChangeLanguage).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeTrack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
            } else {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeTrack).setVisibility(View.VISIBLE);
            }
            // The language icon is given an empty click handler.
            toolbar.findViewById(R.id.imgChangeLanguage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // The track badge opens the store locator after its own permission check.
            toolbar.findViewById(R.id.relBadgeTrack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locateStores();
                }
            });
        }
    }

    // Loads the support contact details for the call dialog
    private void getContactDetails() {
        // Without a connection nothing is fetched and no toast is shown; showCallDialog then has
        // no data and shows nothing.
        if (AppConstants.isConnectionAlive(this)) {
            RetrofitInterface apiInterface = RetrofitClient.getClient().
                    create(RetrofitInterface.class);
            // Contacts are looked up by the user's location code.
            apiInterface.getContactDetails("Bearer " + preferences.getAccessToken(),
                    preferences.getLocationCode()).
                    enqueue(new Callback<ResContactusModel>() {
                        @Override
                        public void onResponse(@NonNull Call<ResContactusModel> call,
                                               @NonNull Response<ResContactusModel> response) {
                            // Only a 200 with a body replaces the stored contacts; other answers
                            // keep the earlier ones.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    contactusModel = response.body();
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResContactusModel> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
        }
    }

    // Shows the sales and technical support contacts with call actions
    private void showCallDialog() {
        try {
            // Without loaded contacts the support button does nothing.
            if (contactusModel != null) {
                // Logs the contact-list view through the analytics service.
                AnalyticsLog(getResources().getString(R.string.log__contactList));
                LayoutInflater inflater2 = getLayoutInflater();
                View dialogView = inflater2.inflate(R.layout.layout_notification_call_bottom_sheet, null);
                // The sheet is shown before its fields are filled; the text appears once the
                // assignments below run.
                final BottomSheetDialog dialog = new BottomSheetDialog(this,
                        R.style.BottomSheetDialog);
                dialog.setContentView(dialogView);
                dialog.show();

                TextView tvSalesPersonName = dialog.findViewById(R.id.tvSalesPersonName);
                TextView tvSalesSupportContact = dialog.findViewById(R.id.tvSalesSupportContact);
                TextView tvTechnicalPersonName = dialog.findViewById(R.id.tvTechnicalPersonName);
                TextView tvTechnicalSupportContact = dialog.findViewById(R.id.tvTechnicalSupportContact);
                // Missing names and numbers show the not-available label.
                tvSalesPersonName.setText(contactusModel.getSalesContactName() != null ? contactusModel.getSalesContactName() :
                        getResources().getString(R.string.not_available));
                // A number of exactly 10 characters gets "+91" in front, making 13; any other
                // length, such as 11 or 13, is shown as it is.
                tvSalesSupportContact.setText(contactusModel.getSalesContactNumber() != null ?  contactusModel.getSalesContactNumber().length()==10? "+91"+contactusModel.getSalesContactNumber():contactusModel.getSalesContactNumber() :
                        getResources().getString(R.string.not_available));

                tvTechnicalPersonName.setText(contactusModel.getContactName() != null ? contactusModel.getContactName() :
                        getResources().getString(R.string.not_available));

                tvTechnicalSupportContact.setText(contactusModel.getContactNumber() != null ? contactusModel.getContactNumber().length()==10? "+91"+contactusModel.getContactNumber():contactusModel.getContactNumber() :
                        getResources().getString(R.string.not_available));

                // Calls the displayed (prefixed) number with ACTION_CALL, which needs the
                // CALL_PHONE permission checked before this sheet opened; with no number the tap
                // does nothing.
                dialog.findViewById(R.id.lnrSalesSupport).setOnClickListener(view -> {
                    if (contactusModel.getSalesContactNumber() != null) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + tvSalesSupportContact.getText().toString().trim()));
                        startActivity(callIntent);
                    }
                });
                // The technical contact row works the same way with the technical number.
                dialog.findViewById(R.id.lnrTechnicalSupport).setOnClickListener(view -> {
                    if (contactusModel.getContactNumber() != null) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + tvTechnicalSupportContact.getText().toString().trim()));
                        startActivity(callIntent);
                    }
                });
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Asks for call and both location permissions, then reads a location from GpsTracker. A
     * latitude and longitude both non-zero open the store locator; otherwise the user is offered
     * location settings. A denial shows a toast.
     */
    private void locateStores() {
        Permissions.check(this/*context*/,
                new String[]{CALL_PHONE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                "Please provide Call,Storage, & Location Permission",
                new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning"),
                new PermissionHandler() {
                    @Override
                    public void onGranted() {

                        // Created with the application context so that the tracker does not hold
                        // the activity.
                        GpsTracker gpsTracker = new GpsTracker(getApplicationContext());
                        // A value of exactly 0 in either coordinate counts as no fix.
                        if (gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0){
                            startActivity(new Intent(ContainerActivity.this , LocateStoreActivity.class));

                        }else {
                            showSettingsAlert();
                        }

                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(context, getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // setting enable alert
    public void showSettingsAlert(){
        // A two-button alert: Settings opens the system location-source settings, Cancel closes
        // the dialog.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle(getResources().getString(R.string.message_gps_titel));
        alertDialog.setMessage(getResources().getString(R.string.message_gps_message));
        alertDialog.setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        alertDialog.setNegativeButton(getResources().getString(R.string.label_cancel_logout), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * The route table that turns a screen name into a tab selection and, often, a nested fragment.
     * Order routes click the orders toggle and 500 ms later replace frameOrderContainer with a
     * list or tab fragment; dashboard routes call jumpToFragment on page 4 and select tab 4 after
     * the delay; influencer service routes store the target and switch tab 3; influencer tips
     * routes use page 1. Names are compared ignoring case, and an unknown name does nothing.
     */
    private void inAppNotificationRedirections(String keyName, String screenName) {
        MyLog.showLogE(TAG, "inAppNotificationRedirections");
        MyLog.showLogE(TAG, "keyName=" + keyName);
        MyLog.showLogE(TAG, "screenName=" + screenName);
        // The bundle is filled from the two arguments just above, so the key check always passes
        // and screenName alone picks the branch. A null screenName throws on the first comparison.
        Bundle bundle = new Bundle();
        bundle.putString(keyName, screenName);
        if (bundle.containsKey(keyName)) {
            if (bundle.getString(keyName).equalsIgnoreCase("HOME")) {
                tabLayout.getTabAt(0).select();
            } else if (bundle.getString(keyName).equalsIgnoreCase("LOCATESTORES")) {
                locateStores();
            } else if (bundle.getString(keyName).equalsIgnoreCase("CLPLIFTING")) {
                // For influencers the lifting page sits at index 2; other roles have CLP lifting
                // at index 1.
                if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    tabLayout.getTabAt(2).select();
                } else {
                    tabLayout.getTabAt(1).select();
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("ORDERS")
                    || bundle.getString(keyName).equalsIgnoreCase("ORDER")) {
                // Dealer, BPD and retailer users just switch to the orders tab; influencers get
                // nothing for this route.
                if (preferences.getUserRole().equalsIgnoreCase("role_del")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    toglTabOrders.performClick();
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    toglTabOrders.performClick();
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("ONGOINGSCREEN")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    // The dashboard flag tells the order screens which list is being opened.
                    AppConstants.dashboardFlag = "onGoing";
                    MyLog.showLogE(TAG, "InaapOngoingNotificationStart");
                    // Cast before the toggle click; page 2 must be the order container.
                    final OrderContainerFragment finalOngoing = (OrderContainerFragment) adapter.getItem(2);
                    toglTabOrders.performClick();
                    // The 500 ms delay lets the tab switch from the toggle click finish before the
                    // order container is replaced.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Each lookup below returns early on null instead of throwing.
                            FragmentManager fm = finalOngoing.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            // "0" opens the ongoing list for dealer and BPD users.
                            OrderListFragment orderFragment = OrderListFragment.getInstance("0");
                            ft.replace(R.id.frameOrderContainer, orderFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    final OrderContainerFragment finalOngoing = (OrderContainerFragment) adapter.getItem(2);
                    toglTabOrders.performClick();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            FragmentManager fm = finalOngoing.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            // Retailers reach ongoing orders through their order tab at "1.3".
                            RetailerOrderFragmentTab orderFragment = RetailerOrderFragmentTab.getInstance("1.3");
                            ft.replace(R.id.frameOrderContainer, orderFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);
                }

            } else if (bundle.getString(keyName).equalsIgnoreCase("REQUESTSENT")) {
                // Only retailers have a sent-request screen; it is their order tab at "1".
                if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    final OrderContainerFragment finalOngoing = (OrderContainerFragment) adapter.getItem(2);
                    toglTabOrders.performClick();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FragmentManager fm = finalOngoing.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            RetailerOrderFragmentTab orderFragment = RetailerOrderFragmentTab.getInstance("1");
                            ft.replace(R.id.frameOrderContainer, orderFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("DISPATCHEDSCREEN")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    AppConstants.dashboardFlag = "Dispatched";

                    MyLog.showLogE(TAG, "InaapDispatchedNotificationStart");
                    // Returns before any navigation if the pager adapter does not exist yet.
                    if (adapter == null) return;
                    final OrderContainerFragment finalDispatched = (OrderContainerFragment) adapter.getItem(2);
                    ToggleButton mToggle = toglTabOrders;
                    if (mToggle != null) {
                        mToggle.performClick();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (finalDispatched == null) return;
                            FragmentManager fm = finalDispatched.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            // The dispatched list is chosen by the "dispatchedTab" argument.
                            OrderListFragment orderFragment = OrderListFragment.getInstance("dispatchedTab");
                            ft.replace(R.id.frameOrderContainer, orderFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    final OrderContainerFragment finalOngoing = (OrderContainerFragment) adapter.getItem(2);
                    toglTabOrders.performClick();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            FragmentManager fm = finalOngoing.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            // Retailers' dispatched orders are their order tab at "1.1".
                            RetailerOrderFragmentTab orderFragment = RetailerOrderFragmentTab.getInstance("1.1");
                            ft.replace(R.id.frameOrderContainer, orderFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);
                }

            } else if (bundle.getString(keyName).equalsIgnoreCase("DRAFTSCREEN")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    AppConstants.dashboardFlag = "DRAFT";
                    MyLog.showLogE(TAG, "InaapDRAFTNotificationStart");
                    final OrderContainerFragment finalDraft = (OrderContainerFragment) adapter.getItem(2);

                    toglTabOrders.performClick();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FragmentManager fm = finalDraft.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;

                            // The draft list is opened with "draftTab".
                            OrderListFragment orderFragment = OrderListFragment.getInstance("draftTab");
                            ft.replace(R.id.frameOrderContainer, orderFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    final OrderContainerFragment finalOngoing = (OrderContainerFragment) adapter.getItem(2);
                    toglTabOrders.performClick();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            FragmentManager fm = finalOngoing.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            // Retailers' drafts are their order tab at "1.2".
                            RetailerOrderFragmentTab orderFragment = RetailerOrderFragmentTab.getInstance("1.2");
                            ft.replace(R.id.frameOrderContainer, orderFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);
                }

            } else if (bundle.getString(keyName).equalsIgnoreCase("FAVOURITESCREEN")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    // The favourites list for dealer and BPD users is opened with "favouriteTab";
                    // the log line is shared with the draft route.
                    AppConstants.dashboardFlag = "FAVOURITE";
                    MyLog.showLogE(TAG, "InaapDRAFTNotificationStart");
                    final OrderContainerFragment finalFavourite = (OrderContainerFragment) adapter.getItem(2);
                    toglTabOrders.performClick();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            FragmentManager fm = finalFavourite.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            OrderListFragment orderFragment = OrderListFragment.getInstance("favouriteTab");
                            ft.replace(R.id.frameOrderContainer, orderFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    // Retailers only switch to the orders tab; no sub-screen is opened.
                    toglTabOrders.performClick();
                }

            } else if (bundle.getString(keyName).equalsIgnoreCase("NEWREQUEST")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    MyLog.showLogE(TAG, "NEW REQUEST START");
                    final OrderContainerFragment finalOngoing = (OrderContainerFragment) adapter.getItem(2);
                    toglTabOrders.performClick();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            FragmentManager fm = finalOngoing.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            // Opens the version-2 new-request screen with the constant arguments
                            // 1, " " and 1.
                            OrderNewRequestFragmentV2 orderFragment = OrderNewRequestFragmentV2.getInstance(1, " ",1);
                            ft.replace(R.id.frameOrderContainer, orderFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);

                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    toglTabOrders.performClick();
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("NEWDRIVERREQUEST")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    // The driver request screen opens only when both the scpi and reverse-parchi
                    // flags are stored as true; each defaults to false.
                    if (preferences.getisScpi(false) && preferences.getisReverseParchi(false)) {
                        MyLog.showLogE(TAG, "NEW REQUEST START");
                        final OrderContainerFragment finalOngoing = (OrderContainerFragment) adapter.getItem(2);
                        toglTabOrders.performClick();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                FragmentManager fm = finalOngoing.getParentFragmentManager();
                                if (fm == null) return;
                                FragmentTransaction ft = fm.beginTransaction();
                                if (ft == null) return;
                                // "2.2" opens the driver tab, as showNewDriverRequest does.
                                OrderFragmentTab driverTabFragment = OrderFragmentTab.getInstance("2.2");
                                ft.replace(R.id.frameOrderContainer, driverTabFragment, "FRAGMENT_ORDER_TABS");
                                ft.commit();
                            }
                        }, 500);
                    }
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    toglTabOrders.performClick();
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("SALES")
                    || bundle.getString(keyName).equalsIgnoreCase("SALES")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    // Clicks the orders toggle first and then selects tab 3, so the sales tab ends
                    // selected and the toggle is unchecked by the tab listener.
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(3).select();
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(3).select();

                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("VIEW_LIFTINGS")) {

                // Trade roles open the CLP lifting tab on its view-liftings sub-tab.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {

                    MyLog.showLogE(TAG, "inAppNotificationRedirections->VIEW_LIFTINGS ");
                    // Stored globally so the lifting page can read which sub-screen to show.
                    AppConstants.CLPLIFTING_SCREEN_WANT_TO_OPEN = "VIEW_LIFTINGS";


                    if (adapter == null) return;
                    ClpLiftingFragment fragmentRetailerCLPOrLiftingFragment =
                            (ClpLiftingFragment) adapter.getItem(1);
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(1).select();
                    if (fragmentRetailerCLPOrLiftingFragment != null) {
                        // The sub-tab is switched directly on the page after tab 1 is selected.
                        fragmentRetailerCLPOrLiftingFragment.switchToTab(1);
                    }
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("FINANCE")) {
                // The finance route has no role check; any role casts page 4 to the dashboard.
                final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callNetworkRetailer.jumpToFragment("FINANCE");
                        tabLayout.getTabAt(4).select();
                    }
                }, 500);

            } else if (bundle.getString(keyName).equalsIgnoreCase("DRIVERONBOARD")) {
                // Driver onboarding uses the same two flags as the driver request route.
                if (preferences.getisScpi(false) && preferences.getisReverseParchi(false)) {
                    final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callNetworkRetailer.jumpToFragment("DRIVERONBOARD");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);

                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_account_statement))) {
                // Account statement is limited to dealer and BPD users.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    MyLog.showLogE(TAG, "InApp_AccountStatement_Start");
                    final MoreDashboardContainerFragment callVastu = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callVastu.jumpToFragment(getResources().getString(R.string.label_account_statement));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_duplicate_invoice))) {
                // Duplicate invoice, invoice summary and both notes routes have no role check.
                final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        callNetworkRetailer.jumpToFragment(getResources().getString(R.string.label_duplicate_invoice));
                        tabLayout.getTabAt(4).select();
                    }
                }, 500);
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_invoice_summary))) {
                final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        callNetworkRetailer.jumpToFragment(getResources().getString(R.string.label_invoice_summary));
                        tabLayout.getTabAt(4).select();
                    }
                }, 500);
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_debit_notes))) {
                final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        callNetworkRetailer.jumpToFragment(getResources().getString(R.string.label_debit_notes));
                        tabLayout.getTabAt(4).select();
                    }
                }, 500);
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_credit_debit_notes))) {
                final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        callNetworkRetailer.jumpToFragment(getResources().getString(R.string.label_credit_debit_notes));
                        tabLayout.getTabAt(4).select();
                    }
                }, 500);
            } else if (bundle.getString(keyName).equalsIgnoreCase("MYNETWORK")) {
                // Trade roles open the retailer network screen; influencers get nothing for this
                // route.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callNetworkRetailer.jumpToFragment("MyNetworkRetailer");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);

                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("MYINFLUNCER")) {
                // The influencer-network route has no role check.
                final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callNetworkRetailer.jumpToFragment("MyNetworkInfluencer");
                        tabLayout.getTabAt(4).select();
                    }
                }, 500);
            } else if (bundle.getString(keyName).equalsIgnoreCase("LEADS")) {
                // Leads through the dashboard are only for influencers.
                if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callNetworkRetailer.jumpToFragment("Leads");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                }

            } else if (bundle.getString(keyName).equalsIgnoreCase("SERVICES")) {
                // Influencers have services as their tab 3; other roles jump to the services
                // screen inside the dashboard at once, without a delay.
                if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    tabLayout.getTabAt(3).select();
                } else {
                    ((MoreDashboardContainerFragment) adapter.getItem(4)).jumpToFragment("ServicesFragment");
                    tabLayout.getTabAt(4).select();
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_mcl))) {
                // Trade roles reach this service through the dashboard; influencers reach it
                // through their services tab.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_mcl));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    // Returns before anything is stored if the pager adapter does not exist yet.
                    if (adapter == null) return;
                    // Stored first so the services page opens this sub-screen even if it reads the
                    // value when it is shown.
                    AppConstants.SCREEN_WANT_TO_OPEN_SERIVICES = getResources().getString(R.string.label_mcl);
                    // Page 3 must be ServicesFragment for influencers, as manageTabs arranges.
                    ServicesFragment servicesFragment = (ServicesFragment) adapter.getItem(3);
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(3).select();
                    if (servicesFragment != null) {
                        // Switches the sub-tab on the page after selecting tab 3.
                        servicesFragment.switchToTab(getResources().getString(R.string.label_mcl));
                    }
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_water_testing))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_water_testing));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    if (adapter == null) return;
                    AppConstants.SCREEN_WANT_TO_OPEN_SERIVICES = getResources().getString(R.string.label_water_testing);
                    ServicesFragment servicesFragment = (ServicesFragment) adapter.getItem(3);
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(3).select();
                    if (servicesFragment != null) {
                        servicesFragment.switchToTab(getResources().getString(R.string.label_water_testing));
                    }

                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_site_demo))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_site_demo));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    if (adapter == null) return;
                    AppConstants.SCREEN_WANT_TO_OPEN_SERIVICES = getResources().getString(R.string.label_site_demo);
                    ServicesFragment servicesFragment = (ServicesFragment) adapter.getItem(3);
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(3).select();
                    if (servicesFragment != null) {
                        servicesFragment.switchToTab(getResources().getString(R.string.label_site_demo));
                    }
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_ask_expert))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_ask_expert));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);

                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    if (adapter == null) return;
                    AppConstants.SCREEN_WANT_TO_OPEN_SERIVICES = getResources().getString(R.string.label_ask_expert);
                    ServicesFragment servicesFragment = (ServicesFragment) adapter.getItem(3);
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(3).select();
                    if (servicesFragment != null) {
                        servicesFragment.switchToTab(getResources().getString(R.string.label_ask_expert));
                    }
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_vaastu))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    MyLog.showLogE(TAG, "InApp_Vastu_Start");
                    final MoreDashboardContainerFragment callVastu = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callVastu.jumpToFragment(getResources().getString(R.string.label_vaastu));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    if (adapter == null) return;
                    AppConstants.SCREEN_WANT_TO_OPEN_SERIVICES = getResources().getString(R.string.label_vaastu);
                    ServicesFragment servicesFragment = (ServicesFragment) adapter.getItem(3);
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(3).select();
                    if (servicesFragment != null) {
                        servicesFragment.switchToTab(getResources().getString(R.string.label_vaastu));
                    }
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("TIPSANDTOOLS")) {
                // Tips and tools live in the dashboard for trade roles and in the influencer tips
                // container at page 1.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("TIPSANDTOOLS");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    // The influencer container takes a second, empty argument.
                    final InfluencerAppToolTipContainer callToolTips = (InfluencerAppToolTipContainer) adapter.getItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("TIPSANDTOOLS", "");
                            tabLayout.getTabAt(1).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("COSTCALCULATOR")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("COSTCALCULATOR");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final InfluencerAppToolTipContainer callToolTips = (InfluencerAppToolTipContainer) adapter.getItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("COSTCALCULATOR", "");
                            tabLayout.getTabAt(1).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("TIPS")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("TIPS");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final InfluencerAppToolTipContainer callToolTips = (InfluencerAppToolTipContainer) adapter.getItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyLog.showLogE(TAG, "InAppRedirection_Influncer Tips");
                            callToolTips.jumpToFragment("TIPS", "");
                            tabLayout.getTabAt(1).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("ARTICLES")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("ARTICLES");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final InfluencerAppToolTipContainer callToolTips = (InfluencerAppToolTipContainer) adapter.getItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("ARTICLES", "");
                            tabLayout.getTabAt(1).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("Videos")) {
                // The videos route exists only for influencers.
                if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final InfluencerAppToolTipContainer callToolTips = (InfluencerAppToolTipContainer) adapter.getItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("Videos", "");
                            tabLayout.getTabAt(1).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("ANNOUNCMENT")) {
                // Announcements use a 1000 ms delay instead of 500 ms.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callAnnouncements = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callAnnouncements.jumpToFragment("Announcements");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 1000);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("CONTACT_DETAILS")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("CONTACT_DETAILS");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    // Like the other influencer routes, the contact route casts position 4 to
                    // MoreDashboardContainerFragment, the more dashboard for every role.
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("CONTACT_DETAILS");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_enquiry))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    final MoreDashboardContainerFragment finalMoreFrg = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_enquiry));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The influencer enquiry route passes the literal "ENQUIRY" where
                            // trade roles pass the enquiry label.
                            callToolTips.jumpToFragment("ENQUIRY");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_feedback_and_compliments))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    final MoreDashboardContainerFragment finalMoreFrg = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_feedback_and_compliments));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_feedback_and_compliments));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_request_status))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    final MoreDashboardContainerFragment finalMoreFrg = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_request_status));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_request_status));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_tabs_leads_ultratech))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_tabs_leads_ultratech));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);

                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    // Influencer lead tabs open inside the tips container at page 1.
                    final InfluencerAppToolTipContainer callToolTips = (InfluencerAppToolTipContainer) adapter.getItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_tabs_leads_ultratech), "");
                            tabLayout.getTabAt(1).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_tabs_leads_ihb))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_tabs_leads_ihb));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);

                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final InfluencerAppToolTipContainer callToolTips = (InfluencerAppToolTipContainer) adapter.getItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_tabs_leads_ihb), "");
                            tabLayout.getTabAt(1).select();
                        }
                    }, 500);
                }
            }
        }
    }


    /**
     * Notification routing from two sources. The static AppConstants.pushNotificationRedirections
     * value is checked first; it is handled after a one-second delay that also dismisses the
     * loader, then cleared, and the method returns without looking at the intent. Otherwise the
     * launch intent's "notificationDirectToScreen" extra is matched against a per-role table of
     * codes; a matched code becomes a route name for navigateToScreen, and an unmatched value
     * opens as a web page or, when it contains "youtube", as a video.
     */
    private void pushNotificationRedirections() {

        // An empty static value means no pending push redirection, so the intent extras are used.
        if (!AppConstants.pushNotificationRedirections.equalsIgnoreCase("")) {

            // Dealer, retailer and BPD users go to the orders tab; influencers get nothing for
            // this value.
            if (AppConstants.pushNotificationRedirections.equalsIgnoreCase("ORDERS") ||
                    AppConstants.pushNotificationRedirections.equalsIgnoreCase("ORDER")) {

                //tablayout = orders
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase("role_ret") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    // The one-second delay runs after manageTabs has finished building the tabs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppConstants.dismissLoader(ContainerActivity.this);
                            tabLayout.getTabAt(2).select();
                            // Sets the same look as the toggle's click handler: no indicator,
                            // toggle checked and bold.
                            tabLayout.setSelectedTabIndicatorHeight(0);
                            toglTabOrders.setChecked(true);
                            toglTabOrders.setTypeface(toglTabOrders.getTypeface(), Typeface.BOLD);
                        }
                    }, 1000);
                }

            } else if (AppConstants.pushNotificationRedirections.equalsIgnoreCase("ANNOUNCMENT")) {
                //tablayout =more
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase("role_ret") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    // Page 4 is cast before the delay, and the jump runs when the delay ends.
                    final MoreDashboardContainerFragment callAnnouncements =
                            (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppConstants.dismissLoader(ContainerActivity.this);
                            callAnnouncements.jumpToFragment("Announcements");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 1000);
                }

            } else if (AppConstants.pushNotificationRedirections.equalsIgnoreCase("TIPSANDTOOLS")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase("role_ret") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips =
                            (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppConstants.dismissLoader(ContainerActivity.this);
                            callToolTips.jumpToFragment("TIPSANDTOOLS");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 1000);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    // Influencers open tips through their container at page 1.
                    final InfluencerAppToolTipContainer influencerToolTipContainer =
                            (InfluencerAppToolTipContainer) adapter.getItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppConstants.dismissLoader(ContainerActivity.this);
                            influencerToolTipContainer.jumpToFragment("TIPSANDTOOLS", "");
                            tabLayout.getTabAt(1).select();
                        }
                    }, 1000);
                }
            }

            // Cleared so the same redirection does not run again on a later call.
            AppConstants.pushNotificationRedirections = "";
            return;
        }

        // Each notification code maps to a screen depending on the user's role;
        // anything else is treated as a promotional link or video.
        Bundle notificationBundle = getIntent().getExtras();
        // A launch without extras does nothing.
        if (notificationBundle != null) {

            // Only this key drives routing.
            if (notificationBundle.containsKey("notificationDirectToScreen")) {

                // Each role has its own table of codes. Matching uses contains, so a value that
                // holds a code anywhere matches, and the first matching branch in order wins. The
                // value must not be null when the key is present, because the first contains call
                // dereferences it.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {

                    if (notificationBundle.getString("notificationDirectToScreen").contains("KZYVMMJ97E")) {
                        // Stored globally so the lifting page knows to open its CLP screen.
                        AppConstants.CLPLIFTING_SCREEN_WANT_TO_OPEN = "CLPLIFTING";
                        navigateToScreen("CLPLIFTING");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("VDZ3ZO003J")) {

                        // The view-liftings code sets the same global to its own screen before
                        // routing.
                        AppConstants.CLPLIFTING_SCREEN_WANT_TO_OPEN = "VIEW_LIFTINGS";
                        MyLog.showLogE(TAG, "ViewLifting_Start");
                        navigateToScreen("VIEW_LIFTINGS");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("OO2939YGDC")) {
                        navigateToScreen("ORDERS");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("IHWEPJ46P8")) {
                        MyLog.showLogE(TAG, "ongoing");
                        navigateToScreen("ONGOINGSCREEN");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("HF64G11SK2")) {
                        MyLog.showLogE(TAG, "Dispatched");
                        navigateToScreen("DISPATCHEDSCREEN");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("1IW1430TKG")) {
                        MyLog.showLogE(TAG, "DRAFT START");
                        navigateToScreen("DRAFTSCREEN");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("0XTPVLU6WX")) {
                        MyLog.showLogE(TAG, "FAVOURITE START");
                        navigateToScreen("FAVOURITESCREEN");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("6TMQ99SNJS")) {
                        MyLog.showLogE(TAG, "NEW REQUEST");
                        navigateToScreen("NEWREQUEST");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("GT6199CBAW")) {
                        MyLog.showLogE(TAG, "NEW DRIVER REQUEST");
                        navigateToScreen("NEWDRIVERREQUEST");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("LHOJLN67FA")) {
                        MyLog.showLogE(TAG, "DRIVER ONBOARD");
                        navigateToScreen("DRIVERONBOARD");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("DWHOHZV0EI")) {
                        navigateToScreen("SALES");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("I6H9DK4SKE")) {
                        navigateToScreen("FINANCE");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("KZXGK5MPC1")) {
                        navigateToScreen(getResources().getString(R.string.label_debit_notes));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("3XI4TGAX5J")) {
                        navigateToScreen(getResources().getString(R.string.label_account_statement));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("X6ISQVRQLM")) {
                        navigateToScreen(getResources().getString(R.string.label_duplicate_invoice));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("BXFK7C81G4")) {
                        navigateToScreen(getResources().getString(R.string.label_invoice_summary));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("LHKKU32P16")) {
                        navigateToScreen(getResources().getString(R.string.label_credit_debit_notes));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("GGRVGOV01P")) {
                        navigateToScreen("MYNETWORK");

                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("HP3TTWTUMN")) {
                        navigateToScreen("MYINFLUNCER");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("AH78EDN40I")) {
                        navigateToScreen(getResources().getString(R.string.label_tabs_leads_ultratech));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("5AWTO2G3MC")) {
                        navigateToScreen(getResources().getString(R.string.label_tabs_leads_ihb));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("6K1A4Y4OMG")) {
                        navigateToScreen(getResources().getString(R.string.label_mcl));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("MOZFDSZAAA")) {
                        navigateToScreen(getResources().getString(R.string.label_water_testing));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("6C8H6LV9D0")) {
                        MyLog.showLogE(TAG, "Vastu_Start");
                        navigateToScreen(getResources().getString(R.string.label_vaastu));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("0C02LHSYNN")) {
                        navigateToScreen(getResources().getString(R.string.label_site_demo));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("CK2R5GB4J8")) {
                        navigateToScreen(getResources().getString(R.string.label_ask_expert));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("VXWACNLK17")) {
                        navigateToScreen("TIPSANDTOOLS");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("SEA5AX4K7R")) {
                        navigateToScreen("ARTICLES");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("LE0WWSQDK7")) {
                        navigateToScreen("COSTCALCULATOR");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("MMO0M2EV17")) {
                        navigateToScreen("TIPS");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("7P7BAKY7RS")) {
                        navigateToScreen("ANNOUNCMENT");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("4N98H2VNUW")) {
                        navigateToScreen("CONTACT_DETAILS");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("8Z533VRDPZ")) {
                        navigateToScreen(getResources().getString(R.string.label_enquiry));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("GV25ASGSCR")) {
                        navigateToScreen(getResources().getString(R.string.label_feedback_and_compliments));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("0JJUIYDJR2")) {
                        navigateToScreen(getResources().getString(R.string.label_request_status));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("7P7BAKY7RS")) {
                        navigateToScreen("ANNOUNCMENT");


                    } else if (notificationBundle.getString("notificationDirectToScreen") != null &&
                            !notificationBundle.getString("notificationDirectToScreen").toLowerCase().contains("youtube")) {
                        // Any other value that does not mention "youtube" (ignoring case) opens in
                        // the external web activity, with the value copied to "targetUrl" in the
                        // same extras.
                        Intent intent = new Intent(this, ExternalNotificationWebActivity.class);
                        // The bundle is changed in place and then attached to the new intent.
                        notificationBundle.putString("targetUrl", notificationBundle.getString("notificationDirectToScreen"));
                        MyLog.showLogE(TAG, "Notification Promotional fragment" + notificationBundle.getString("notificationDirectToScreen"));
                        intent.putExtras(notificationBundle);
                        startActivity(intent);
                    } else if (notificationBundle.getString("notificationDirectToScreen") != null &&
                            notificationBundle.getString("notificationDirectToScreen").toLowerCase().contains("youtube")) {
                        MyLog.showLogE(TAG, "Notification Promotional fragment" + notificationBundle.getString("notificationDirectToScreen"));
                        // Values that mention "youtube" open in the video player instead.
                        Intent intent = new Intent(this, VideoPlayerActivity.class);
                        // The player receives a Videos object as JSON with empty title and
                        // description and the value as its URL.
                        Videos videos = new Videos();
                        videos.setTitle("");
                        videos.setDescription("");
                        videos.setVideoUrl(notificationBundle.getString("notificationDirectToScreen"));
                        String mAvailableVideosData = new Gson().toJson(videos);
                        intent.putExtra("availableData", mAvailableVideosData);
                        startActivity(intent);
                    }
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {

                    // The retailer table uses its own codes for the same route names, plus a
                    // sent-request route.
                    if (notificationBundle.getString("notificationDirectToScreen").contains("ECNA6K2XDF")) {
                        navigateToScreen("CLPLIFTING");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("U6GD8ADJ4J")) {
                        navigateToScreen("VIEW_LIFTINGS");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("1VTGE2VIC3")) {
                        navigateToScreen("ORDERS");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("7R4NPB59RJ")) {
                        navigateToScreen("REQUESTSENT");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("5K56IMSK2T")) {
                        navigateToScreen("ONGOINGSCREEN");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("DISVG7OEFY")) {
                        navigateToScreen("DISPATCHEDSCREEN");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("VOGUYBT5R2")) {
                        navigateToScreen("DRAFTSCREEN");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("2U6HLZLX6Z")) {
                        navigateToScreen("SALES");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("2U6HLZLX6Z")) {
                        navigateToScreen("SALES");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("YLI2GCMSNX")) {
                        navigateToScreen("MYNETWORK");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("V4SJYTYHLG")) {
                        navigateToScreen("MYINFLUNCER");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("H6VK8PK7IV")) {
                        navigateToScreen(getResources().getString(R.string.label_mcl));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("QD5S1R1F31")) {
                        navigateToScreen(getResources().getString(R.string.label_water_testing));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("M0C5MF0OZ5")) {
                        navigateToScreen(getResources().getString(R.string.label_site_demo));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("IH1AOMPGIX")) {
                        navigateToScreen(getResources().getString(R.string.label_ask_expert));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("E4M7SC6KUB")) {
                        navigateToScreen(getResources().getString(R.string.label_vaastu));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("JSHL7HX30J")) {
                        navigateToScreen("TIPSANDTOOLS");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("RLYRG054SE")) {
                        navigateToScreen("ARTICLES");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("N83JETRO8K")) {
                        navigateToScreen("COSTCALCULATOR");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("8IC3CHKX72")) {
                        navigateToScreen("TIPS");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("7P7BAKY7RS")) {
                        navigateToScreen("ANNOUNCMENT");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("RO0TI27W8K")) {
                        navigateToScreen("ANNOUNCMENT");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("XELXJR7AOH")) {
                        navigateToScreen("CONTACT_DETAILS");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("ULKA8169W7")) {
                        navigateToScreen(getResources().getString(R.string.label_enquiry));


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("I0H3DA8NTT")) {
                        navigateToScreen(getResources().getString(R.string.label_feedback_and_compliments));

                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("82WR0AQ7JD")) {
                        navigateToScreen(getResources().getString(R.string.label_request_status));


                    } else if (notificationBundle.getString("notificationDirectToScreen") != null &&
                            !notificationBundle.getString("notificationDirectToScreen").toLowerCase().contains("youtube")) {
                        Intent intent = new Intent(this, ExternalNotificationWebActivity.class);
                        notificationBundle.putString("targetUrl", notificationBundle.getString("notificationDirectToScreen"));
                        MyLog.showLogE(TAG, "Notification Promotional fragment" + notificationBundle.getString("notificationDirectToScreen"));
                        intent.putExtras(notificationBundle);
                        startActivity(intent);
                    } else if (notificationBundle.getString("notificationDirectToScreen") != null &&
                            notificationBundle.getString("notificationDirectToScreen").toLowerCase().contains("youtube")) {
                        MyLog.showLogE(TAG, "Notification Promotional fragment" + notificationBundle.getString("notificationDirectToScreen"));
                        Intent intent = new Intent(this, VideoPlayerActivity.class);
                        Videos videos = new Videos();
                        videos.setTitle("");
                        videos.setDescription("");
                        videos.setVideoUrl(notificationBundle.getString("notificationDirectToScreen"));
                        String mAvailableVideosData = new Gson().toJson(videos);
                        intent.putExtra("availableData", mAvailableVideosData);
                        startActivity(intent);
                    }
                } else{

                            // The last table covers influencers and any other role, with store
                            // locating, leads and videos among its routes.
                            if (notificationBundle.getString("notificationDirectToScreen").contains("PL0M88W01S")) {
                                navigateToScreen("LOCATESTORES");

                            } else if (notificationBundle.getString("notificationDirectToScreen").contains("1Z7IIGVQZE")) {
                                navigateToScreen("CLPLIFTING");

                            } else if (notificationBundle.getString("notificationDirectToScreen").contains("SFOJ3EHX1S")) {
                                navigateToScreen("LEADS");

                            }  else if (notificationBundle.getString("notificationDirectToScreen").contains("SNUNNIYLB8")) {
                                navigateToScreen(getResources().getString(R.string.label_mcl));

                            } else if (notificationBundle.getString("notificationDirectToScreen").contains("SBXA5Z32C3")) {
                                navigateToScreen(getResources().getString(R.string.label_water_testing));

                            } else if (notificationBundle.getString("notificationDirectToScreen").contains("0JPC7MZB4Q")) {
                                navigateToScreen(getResources().getString(R.string.label_site_demo));

                            } else if (notificationBundle.getString("notificationDirectToScreen").contains("9QKYDEFCCC")) {
                                navigateToScreen(getResources().getString(R.string.label_ask_expert));

                            } else if (notificationBundle.getString("notificationDirectToScreen").contains("HHU8IY5T41")) {
                                navigateToScreen(getResources().getString(R.string.label_vaastu));

                            } else if (notificationBundle.getString("notificationDirectToScreen").contains("NAAD9P41HG")) {
                                navigateToScreen("Videos");

                            } else if (notificationBundle.getString("notificationDirectToScreen").contains("VAEU6SVBSQ")) {
                                navigateToScreen("ARTICLES");

                            } else if (notificationBundle.getString("notificationDirectToScreen").contains("AZDEGYTR89")) {
                                navigateToScreen("COSTCALCULATOR");

                            } else if (notificationBundle.getString("notificationDirectToScreen").contains("OR3787N9T8")) {
                                MyLog.showLogE(TAG, "Influncer Tips start");
                                navigateToScreen("TIPS");

                            } else if (notificationBundle.getString("notificationDirectToScreen").contains("7P7BAKY7RS")) {
                                navigateToScreen("ANNOUNCMENT");

                            } else if (notificationBundle.getString("notificationDirectToScreen").contains("X8DL56M603")) {
                                navigateToScreen("CONTACT_DETAILS");

                            } else if (notificationBundle.getString("notificationDirectToScreen").contains("H3WTWR22Q6")) {
                                navigateToScreen(getResources().getString(R.string.label_enquiry));

                            } else if (notificationBundle.getString("notificationDirectToScreen").contains("SDIT9BAOGD")) {
                                navigateToScreen(getResources().getString(R.string.label_feedback_and_compliments));

                            } else if (notificationBundle.getString("notificationDirectToScreen").contains("E2BDPB978P")) {
                                navigateToScreen(getResources().getString(R.string.label_request_status));

                            } else if (notificationBundle.getString("notificationDirectToScreen") != null &&
                                    !notificationBundle.getString("notificationDirectToScreen").toLowerCase().contains("youtube")) {
                                Intent intent = new Intent(this, ExternalNotificationWebActivity.class);
                                notificationBundle.putString("targetUrl", notificationBundle.getString("notificationDirectToScreen"));
                                MyLog.showLogE(TAG, "Notification Promotional fragment" + notificationBundle.getString("notificationDirectToScreen"));
                                intent.putExtras(notificationBundle);
                                startActivity(intent);
                            } else if (notificationBundle.getString("notificationDirectToScreen") != null &&
                                    notificationBundle.getString("notificationDirectToScreen").toLowerCase().contains("youtube")) {
                                MyLog.showLogE(TAG, "Notification Promotional fragment" + notificationBundle.getString("notificationDirectToScreen"));
                                Intent intent = new Intent(this, VideoPlayerActivity.class);
                                Videos videos = new Videos();
                                videos.setTitle("");
                                videos.setDescription("");
                                videos.setVideoUrl(notificationBundle.getString("notificationDirectToScreen"));
                                String mAvailableVideosData = new Gson().toJson(videos);
                                intent.putExtra("availableData", mAvailableVideosData);
                                startActivity(intent);
                            }

                }

            }
            else if (notificationBundle.getString("notificationDirectToScreen") != null &&
                    notificationBundle.getString("notificationDirectToScreen").toLowerCase().contains("youtube")) {
                MyLog.showLogE(TAG, "Notification Promotional fragment" + notificationBundle.getString("notificationDirectToScreen"));
                Intent intent = new Intent(this, VideoPlayerActivity.class);
                Videos videos = new Videos();
                videos.setTitle("");
                videos.setDescription("");
                videos.setVideoUrl(notificationBundle.getString("notificationDirectToScreen"));
                String mAvailableVideosData = new Gson().toJson(videos);
                intent.putExtra("availableData", mAvailableVideosData);
                startActivity(intent);
            }
        }
    }



    /**
     * Sends a route name through inAppNotificationRedirections under the same key the notification
     * list returns; the intent and bundle built here are not passed on.
     */
    void navigateToScreen(String navigateTo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("notificationDirectToScreen", navigateTo);
        intent.putExtras(bundle);
        MyLog.showLogE(TAG,  "navigateToScreen_Inapp");
        inAppNotificationRedirections("notificationDirectToScreen", navigateTo);
    }


    /// validateDealerStaff
    private void validateDealerStaff(AppSharedPreferences preferences) {
        // Fetches the onboarding user info. When the server sets the pop-up flag, staff members
        // are loaded for confirmation; the parchi, sto and scpi flags are stored in the activity's
        // own preferences. When offline only a toast is shown.
        if(AppConstants.isConnectionAlive(this)) {
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            // The preferences passed in supply the token and sap code for this request.
            Call<OnBoardUserDetials> call = apiService.getOnBoardUserInfo("Bearer " + preferences.getAccessToken(), preferences.getSapCode());
            call.enqueue(new Callback<OnBoardUserDetials>() {
                @Override
                public void onResponse(Call<OnBoardUserDetials> call, Response<OnBoardUserDetials> response) {

                    if (response.code() == 200) {
                        OnBoardUserDetials userDetials = response.body();
                        if (userDetials != null) {
                            // The staff list is fetched only when the server asks for the pop-up.
                            if(userDetials.isPopUpFlag()) {
                                loadDealerStaffMembers(preferences);
                            }

                            // The flags go into the activity's field, not into the preferences
                            // passed in.
                            if(null != ContainerActivity.this.preferences) {
                                ContainerActivity.this.preferences.setParchi(userDetials.isParchi());
                                MyLog.showLogE(TAG, "parchi flag" + userDetials.isParchi());

                                ContainerActivity.this.preferences.setSto(userDetials.isSto());
                                MyLog.showLogE(TAG,  "sto flag" + userDetials.isSto());

                                // The stored scpi flag is one of the two flags that the driver
                                // routes in inAppNotificationRedirections check.
                                ContainerActivity.this.preferences.setisScpi(userDetials.isScpi());
                                MyLog.showLogE(TAG,  "scpi flag" + userDetials.isScpi());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<OnBoardUserDetials> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
        else {
            AppConstants.showToast(this, getResources().getString(R.string.no_internet));
        }
    }


    /// loading dealer staff members
    private void loadDealerStaffMembers(AppSharedPreferences preferences) {
        // Fetches the dealer's staff members and shows the confirmation dialog when the list has
        // entries. Non-200 answers go to AppConstants.showError with any response message.
        if(AppConstants.isConnectionAlive(this)) {
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            // The request uses the token and sap code from the preferences passed in.
            Call<DealerStaffResponse> call = apiService.fetchDealerStaffMembers("Bearer " + preferences.getAccessToken(), preferences.getSapCode());
            call.enqueue(new Callback<DealerStaffResponse>() {
                @Override
                public void onResponse(Call<DealerStaffResponse> call, Response<DealerStaffResponse> response) {
                    if (response.code() == 200) {
                        DealerStaffResponse dealerStuffResponse = response.body();
                        // An empty or missing list shows nothing.
                        if(null != dealerStuffResponse && null != dealerStuffResponse.getStuffList()
                                && dealerStuffResponse.getStuffList().size() > 0) {
                            showDealerStaffDialog(preferences, dealerStuffResponse);
                        }
                    }
                    else {
                        // For codes outside 2xx Retrofit leaves body() null, so the message stays
                        // null and showError receives only the code.
                        String message = null;
                        if(null != response.body() && null != response.body().getResponseMessage()) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(ContainerActivity.this, response.code(), message);
                    }
                }

                @Override
                public void onFailure(Call<DealerStaffResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
        else {
            AppConstants.showToast(this, getResources().getString(R.string.no_internet));
        }
    }


    /// showing dealer staff
    private void showDealerStaffDialog(AppSharedPreferences preferences, DealerStaffResponse staffResponse) {
        // Shows the dealer's details and staff list in a dialog. Submit sends the response back
        // with a fixed response message; Cancel only closes the dialog. It is built as not
        // cancelable and made cancelable again before it is shown.
        Dialog dialogDealerStaff = new Dialog(this);
        dialogDealerStaff.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Overridden further down, so the shown dialog can be dismissed with back or an outside
        // touch.
        dialogDealerStaff.setCancelable(false);
        dialogDealerStaff.setContentView(R.layout.dialog_dealer_staff);
        dialogDealerStaff.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        RecyclerView recDealerStaffList = (RecyclerView) dialogDealerStaff.findViewById(R.id.recDealerStaffList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recDealerStaffList.setLayoutManager(linearLayoutManager);
        // The adapter is given the response's staff list itself.
        DealerStaffAdapter dealerStaffAdapter = new DealerStaffAdapter(this, staffResponse.getStuffList());
        recDealerStaffList.setAdapter(dealerStaffAdapter);


        TextView tvDealerName = (TextView) dialogDealerStaff.findViewById(R.id.tvDealerName);
        TextView tvSapcode = dialogDealerStaff.findViewById(R.id.tvSapcode);
        TextView tvDealerMobileNo = dialogDealerStaff.findViewById(R.id.tvDealerMobileNo);
        TextView tvDealerEmail = (TextView) dialogDealerStaff.findViewById(R.id.tvDealerEmail);

        // Any missing dealer field shows the not-available label.
        tvDealerName.setText(null != staffResponse.getDealerName()?
                staffResponse.getDealerName() : getResources().getString(R.string.not_available));
        tvSapcode.setText(null != staffResponse.getSapCode()?
                staffResponse.getSapCode() : getResources().getString(R.string.not_available));
        tvDealerMobileNo.setText(null != staffResponse.getMobileNo()?
                staffResponse.getMobileNo() : getResources().getString(R.string.not_available));
        tvDealerEmail.setText(null != staffResponse.getEmail()?
                staffResponse.getEmail() : getResources().getString(R.string.not_available));


        Button btnCancel = (Button) dialogDealerStaff.findViewById(R.id.btnCancel);
        Button btnSubmit = (Button) dialogDealerStaff.findViewById(R.id.btnSubmit);


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDealerStaff.dismiss();
            }
        });

        // The dialog closes before the request is sent, so failures appear only as the loader
        // ending and a possible error.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDealerStaff.dismiss();
                // The same response object, with this message set, is the body of the update
                // request.
                staffResponse.setResponseMessage("Submit Staff Request");
                updateDealerStaffMembers(preferences, staffResponse);
            }
        });

        // Set after the content is built, so the final dialog can be cancelled.
        dialogDealerStaff.setCancelable(true);
        dialogDealerStaff.setCanceledOnTouchOutside(true);
        if (!dialogDealerStaff.isShowing()) {
            dialogDealerStaff.show();
        }
    }


    /// Update dealer staff members
    private void updateDealerStaffMembers(AppSharedPreferences preferences, DealerStaffResponse staffResponse) {
        // Sends the staff response back to the server behind a loader. A 200 answer with a
        // non-empty list shows the confirmation toast; other codes show an error. When offline
        // only a toast is shown.
        if(AppConstants.isConnectionAlive(this)) {
            // Both callbacks dismiss this loader.
            AppConstants.showLoader(this);
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<DealerStaffResponse> call = apiService.updateDealerStaffMember("Bearer " + preferences.getAccessToken(), staffResponse);
            call.enqueue(new Callback<DealerStaffResponse>() {
                @Override
                public void onResponse(Call<DealerStaffResponse> call, Response<DealerStaffResponse> response) {
                    AppConstants.dismissLoader(ContainerActivity.this);
                    // A 200 answer with an empty list shows nothing.
                    if (response.code() == 200) {
                        DealerStaffResponse dealerStuffResponse = response.body();
                        if(null != dealerStuffResponse && null != dealerStuffResponse.getStuffList()
                                && dealerStuffResponse.getStuffList().size() > 0) {
                            AppConstants.showToast(mContext, mContext.getResources().getString(R.string.confirm_staff_message));
                        }
                    }
                    else {
                        String message = null;
                        if(null != response.body() && null != response.body().getResponseMessage()) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(ContainerActivity.this, response.code(), message);
                    }
                }

                @Override
                public void onFailure(Call<DealerStaffResponse> call, Throwable t) {
                    t.printStackTrace();
                    // A network failure dismisses the loader without a message.
                    AppConstants.dismissLoader(ContainerActivity.this);
                }
            });
        }
        else {
            AppConstants.showToast(this, getResources().getString(R.string.no_internet));
        }
    }


    /*--------------------Firebase Analytics Event Log--------------------*/
    private void AnalyticsLog(String message) {
        // Sends an analytics message by starting FirebaseEventLogService; any failure to start it
        // is logged and ignored.
        try {
            Intent intent = new Intent(this, FirebaseEventLogService.class);
            intent.putExtra("logMessage", message);
            startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /// showing request feedback dialogue based on notification coming type
    private void showRequestFeedbackDialog() {
        // Shows the current critical notification in a non-cancelable dialog with up to four
        // answer buttons, one for each non-empty respOne to respFour text. A tap dismisses the
        // dialog and sends that text with the notification id. Any exception while building it is
        // swallowed.
        try {
            // An earlier dialog is dismissed first, so only one shows at a time.
            if (criticalDialog != null)  {
                criticalDialog.dismiss();
                MyLog.showLogE(TAG, "criticalDialog dismiss");
            }
            criticalDialog = new Dialog(mContext);
            // With no cancel path the user must pick one of the visible answers.
            criticalDialog.setCancelable(false);
            criticalDialog.setContentView(R.layout.layout_request_feedback);

            TextView title = criticalDialog.findViewById(R.id.feedback_title);
            TextView desc = criticalDialog.findViewById(R.id.feedback_desc);
            // An empty title falls back to the notification label; an empty description becomes
            // blank.
            title.setText(!TextUtils.isEmpty(criticalNotification.getTitle()) ? criticalNotification.getTitle()
                    : getResources().getString(R.string.label_notification));
            desc.setText(!TextUtils.isEmpty(criticalNotification.getMsgDesc()) ? criticalNotification.getMsgDesc() : "");

            Button button1 = criticalDialog.findViewById(R.id.feedback_button1);
            // Each button starts hidden and becomes visible only when its answer text is
            // non-empty.
            button1.setVisibility(View.GONE);
            if (criticalNotification.getRespOne() != null && criticalNotification.getRespOne().length() > 0) {
                button1.setText(criticalNotification.getRespOne());
                button1.setVisibility(View.VISIBLE);
            }
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    criticalDialog.dismiss();

                    // Sending the answer leads to the next critical-notification fetch on success.
                    sendCriticalNotificationResponse(Integer.toString(criticalNotification.getNotificationId()), criticalNotification.getRespOne());
                }
            });

            Button button2 = criticalDialog.findViewById(R.id.feedback_button2);
            button2.setVisibility(View.GONE);
            if (criticalNotification.getRespTwo() != null && criticalNotification.getRespTwo().length() > 0) {
                button2.setText(criticalNotification.getRespTwo());
                button2.setVisibility(View.VISIBLE);
            }
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    criticalDialog.dismiss();

                    sendCriticalNotificationResponse(Integer.toString(criticalNotification.getNotificationId()), criticalNotification.getRespTwo());
                }
            });

            Button button3 = criticalDialog.findViewById(R.id.feedback_button3);
            button3.setVisibility(View.GONE);
            if (criticalNotification.getRespThree() != null && criticalNotification.getRespThree().length() > 0) {
                button3.setText(criticalNotification.getRespThree());
                button3.setVisibility(View.VISIBLE);
            }
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    criticalDialog.dismiss();

                    sendCriticalNotificationResponse(Integer.toString(criticalNotification.getNotificationId()), criticalNotification.getRespThree());
                }
            });

            Button button4 = criticalDialog.findViewById(R.id.feedback_button4);
            button4.setVisibility(View.GONE);
            if (criticalNotification.getRespFour() != null && criticalNotification.getRespFour().length() > 0) {
                button4.setText(criticalNotification.getRespFour());
                button4.setVisibility(View.VISIBLE);
            }
            button4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    criticalDialog.dismiss();

                    sendCriticalNotificationResponse(Integer.toString(criticalNotification.getNotificationId()), criticalNotification.getRespFour());
                }
            });

            // If every answer text is empty, no button is visible and the dialog cannot be closed.
            criticalDialog.show();
        }
        catch (Exception e) {
        }
    }


    /**
     * Routes links clicked in the terms page: mailto opens a mail app with ACTION_SENDTO, tel
     * opens the dialer with ACTION_DIAL (no call permission needed), and anything else loads in
     * the same WebView.
     */
    private void proceedUrl(WebView view, Uri uri) {
        if (uri.toString().startsWith("mailto:")) {
            Intent mailIntent = new Intent(Intent.ACTION_SENDTO, uri);
            startActivity(mailIntent);
        } else if (uri.toString().startsWith("tel:")) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(callIntent);
        } else {
            // Other schemes, such as https, stay inside the dialog's WebView.
            view.loadUrl(uri.toString());
        }
    }


    /// display terms of use
    private void showTermsOfUseDialog(String termsAndCondition, int tncId) {
        // Shows the terms URL in a full-screen, non-cancelable dialog with a back arrow for page
        // history, a progress bar, link routing and an SSL-error prompt. Continue is accepted only
        // when the checkbox is ticked. getTermsOfUse calls it only with a non-empty URL.
        try {
            // Any earlier terms dialog is dismissed first.
            if(null != termsOfUseDialogue) {
                termsOfUseDialogue.dismiss();
                MyLog.showLogE(TAG,  "terms of use dialogue dismiss");
            }

            termsOfUseDialogue = new Dialog(mContext);

            termsOfUseDialogue.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog cannot be dismissed, so the user has to accept to continue.
            termsOfUseDialogue.setCancelable(false);
            termsOfUseDialogue.setContentView(R.layout.layout_terms_of_use);
            // MATCH_PARENT for both sizes makes the dialog fill the screen.
            termsOfUseDialogue.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            WebView webView = termsOfUseDialogue.findViewById(R.id.webView);
            ImageView imageView = termsOfUseDialogue.findViewById(R.id.imageView_back);
            // The back arrow moves back in page history only; it never closes the dialog.
            imageView.setOnClickListener(view -> {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
            });

            final ProgressBar progressBar = termsOfUseDialogue.findViewById(R.id.progressBar);
            // An empty URL shows an error toast instead of loading.
            if(!TextUtils.isEmpty(termsAndCondition)) {
                progressBar.setVisibility(View.VISIBLE);
                MyLog.showLogE(TAG, "mywebview=" + termsAndCondition);
                // Returning true after proceedUrl means the WebView never loads a clicked link by
                // itself.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        proceedUrl(view, request.getUrl());
                        return true;
                    }

                    // On a certificate error the progress bar is hidden and the user sees the
                    // error kind; either button cancels the pending load through the handler, so
                    // nothing is loaded past the error.
                    @Override
                    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        String message = "SSL Certificate error.";
                        // Error kinds other than these four keep the generic message.
                        switch (error.getPrimaryError()) {
                            case SslError.SSL_UNTRUSTED:
                                message = "The certificate authority is not trusted.";
                                break;
                            case SslError.SSL_EXPIRED:
                                message = "The certificate has expired.";
                                break;
                            case SslError.SSL_IDMISMATCH:
                                message = "The certificate Hostname mismatch.";
                                break;
                            case SslError.SSL_NOTYETVALID:
                                message = "The certificate is not yet valid.";
                                break;
                        }
                        message += " Do you want to continue anyway?";
                        builder.setTitle("SSL Certificate Error");
                        builder.setMessage(message);
                        builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                    // The progress bar is hidden both on page start and on page finish, so it
                    // disappears once loading begins.
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if(null != progressBar) progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        if(null != progressBar) progressBar.setVisibility(View.GONE);
                    }
                });
                WebSettings webSettings = webView.getSettings();
                // JavaScript and DOM storage are enabled for the terms page.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl(termsAndCondition);


                CheckBox checkBox_terms_conditions = termsOfUseDialogue.findViewById(R.id.checkBox_terms_conditions);
                Button button_continue = termsOfUseDialogue.findViewById(R.id.btn_continue_from_terms);
                // Continue sends the acceptance only when the checkbox is ticked; otherwise a
                // toast asks for it.
                button_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(checkBox_terms_conditions.isChecked()) {
                            acceptTermsOfUse(termsOfUseDialogue, checkBox_terms_conditions.isChecked(), tncId);
                        } else {
                            Toast.makeText(ContainerActivity.this, getResources().getString(R.string.err_please_accept_terms_of_use), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } else {
                // The dialog still opens without a page in this branch.
                Toast.makeText(this, getResources().getString(R.string.error_failed_to_load_webpage), Toast.LENGTH_LONG).show();
                if(null != progressBar) progressBar.setVisibility(View.GONE);
            }
            termsOfUseDialogue.show();
        }
        catch (Exception e) {
        }
    }


    /// get terms of use
    void getTermsOfUse() {
        // Fetches the user's terms-of-use state behind a loader, sending sap code, mobile number
        // and language code, with empty strings for missing values and "en" as the language
        // default. Agreed terms lead straight to the critical-notification fetch; unagreed terms
        // with a URL open the terms dialog. Runs on every resume.
        try {
            if (AppConstants.isConnectionAlive(this)) {
                // Both callbacks dismiss this loader.
                AppConstants.showLoader(this);
                String sapCode = !TextUtils.isEmpty(preferences.getSapCode()) ? preferences.getSapCode() : "";
                String mobileNo = !TextUtils.isEmpty(preferences.getmobileNo()) ? preferences.getmobileNo() : "";
                // "en" is the default passed to getLanguageCode.
                String languageType = preferences.getLanguageCode("en");
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<TermsOfUse> call = apiService.getTermsOfUse("Bearer " + preferences.getAccessToken(),
                        sapCode, mobileNo, languageType);
                call.enqueue(new Callback<TermsOfUse>() {
                    @Override
                    public void onResponse(Call<TermsOfUse> call, Response<TermsOfUse> response) {
                        AppConstants.dismissLoader(ContainerActivity.this);
                        if (response.code() == 200 && null != response.body()) {
                            TermsOfUse termsOfUse = response.body();
                            if (termsOfUse != null) {
                                // Only users who have already agreed get the critical-notification
                                // check here; others get it after accepting.
                                if (termsOfUse.isAgreed()) {
                                    getCriticalNotification();
                                } else {
                                    // Unagreed terms without a URL show nothing.
                                    if(!TextUtils.isEmpty(termsOfUse.getTermsAndCondition())) {
                                        showTermsOfUseDialog(termsOfUse.getTermsAndCondition(), termsOfUse.getTncId());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TermsOfUse> call, Throwable t) {
                        AppConstants.dismissLoader(ContainerActivity.this);
                        t.printStackTrace();
                    }
                });
            }
            else {
                AppConstants.showToast(this, getResources().getString(R.string.no_internet));
            }
        }
        catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            // the callbacks dismiss the loader once the request ends
            AppConstants.dismissLoader(this);
        }
    }

    /**
     * Sends the user's acceptance behind a loader with the terms id, agreement flag, sap code,
     * mobile number, user scope as the role, and a device identifier. A 200 answer whose JSON
     * holds "responseMessage" closes the terms dialog and fetches the critical notification; any
     * other answer leaves the dialog open. When offline only a toast is shown.
     */
    private void acceptTermsOfUse(Dialog dialogg, boolean agreeOrNot, int sourceTermId) {
        if (AppConstants.isConnectionAlive(this)) {
            AppConstants.showLoader(this);


            // preferences can be rebuilt here if it is null.
            if(preferences==null){
                preferences=new AppSharedPreferences(this);
            }

            // Optional fields are set only when a value is present.
            AcceptTermsOfUseRequest request = new AcceptTermsOfUseRequest();
            request.setAgreed(agreeOrNot);
            request.setTncId(sourceTermId);

            if(preferences.getSapCode()!=null){
                request.setSapCode(preferences.getSapCode());
            }


            if (!TextUtils.isEmpty(preferences.getmobileNo())) {
                request.setMobileNo(preferences.getmobileNo());
            }

            // The user scope is what is sent as the user role.
            if (!TextUtils.isEmpty(preferences.getUserScope())) {
                request.setUserRole(preferences.getUserScope());
            }


            // A stored IMEI is used as it is; otherwise an identifier is built from Build
            // properties.
            if(preferences.getimeiNo()!=null){
                request.setImeiNumber(preferences.getimeiNo());
            }
            else {
                // Build a device identifier from the build properties
                StringBuilder builder = new StringBuilder();
                try {
                    // Nine Build fields, each preceded by a tab, so the string starts with a tab:
                    // display, model, id, incremental, SDK, board, host, fingerprint and release.
                    builder.append("\t").append(Build.DISPLAY);
                    builder.append("\t").append(Build.MODEL);
                    builder.append("\t").append(Build.ID);
                    builder.append("\t").append(Build.VERSION.INCREMENTAL);
                    builder.append("\t").append(Build.VERSION.SDK);
                    builder.append("\t").append(Build.BOARD);
                    builder.append("\t").append(Build.HOST);
                    builder.append("\t").append(Build.FINGERPRINT);
                    builder.append("\t").append(Build.VERSION.RELEASE);

                    MyLog.showLogE("TAG", "DISPLAY: " + Build.DISPLAY);
                    MyLog.showLogE("TAG", "MODEL: " + Build.MODEL);
                    MyLog.showLogE("TAG", "ID: " + Build.ID);
                    MyLog.showLogE("TAG", "INCREMENTAL " + Build.VERSION.INCREMENTAL);
                    MyLog.showLogE("TAG", "SDK  " + Build.VERSION.SDK_INT);
                    MyLog.showLogE("TAG", "BOARD: " + Build.BOARD);
                    MyLog.showLogE("TAG", "HOST " + Build.HOST);
                    MyLog.showLogE("TAG", "FINGERPRINT: " + Build.FINGERPRINT);
                    MyLog.showLogE("TAG", "Version Code: " + Build.VERSION.RELEASE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The joined Build string is sent in the IMEI field.
                String uniqueIdentifier = builder.toString();

                MyLog.showLogE(TAG_NAME, "uniqueIdentifier=" + uniqueIdentifier);

                request.setImeiNumber(uniqueIdentifier);
            }

            // The sap code is passed separately as well as inside the request body.
            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .acceptTermsOfUse("Bearer " + preferences.getAccessToken(),
                            preferences.getSapCode(), request).enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    AppConstants.dismissLoader(ContainerActivity.this);

                    String errorMsgToBeDisplayed = ContainerActivity.this.getResources().getString(R.string.err_accept_terms_of_use);
                    // Only 200 is treated as success; other codes and parse errors leave the
                    // dialog open and log nothing.
                    if (response.code() == 200) {
                        try {
                            if (response.body() != null && response.isSuccessful()) {
                                // The body string can be read only once.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                String responseMessage = "";
                                // The key must be present for the acceptance to count.
                                if (jsonObject.has("responseMessage")) {
                                    responseMessage = jsonObject.getString("responseMessage");
                                    // The dialog is dismissed on the UI thread.
                                    runOnUiThread(() -> {
                                        if (termsOfUseDialogue != null) {
                                            termsOfUseDialogue.dismiss();
                                            MyLog.showLogE(TAG, "termsOfUseDialogue dismiss");
                                        }

                                    });

                                    // The next step after accepting is the critical-notification
                                    // check.
                                    getCriticalNotification();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    AppConstants.dismissLoader(ContainerActivity.this);
                }
            });
        } else {
            AppConstants.showToast(this, getResources().getString(R.string.no_internet));
        }

    }

    /**
     * POSTs the user's sap code as JSON with OkHttp to the critical-notification endpoint. OkHttp
     * calls back on a background thread, so toasts and dialogs are posted to the UI thread. A 200
     * body that parses as a JSON object becomes a NotificationModel and opens the feedback dialog;
     * other codes show a no-server toast; failures do nothing. When offline nothing is sent.
     */
    private void getCriticalNotification() {
        // No toast here when offline, unlike the other calls.
        if (AppConstants.isConnectionAlive(this)) {
            // Create JSON using JSONObject
            JSONObject jsonObject = new JSONObject();

            try {
                // The body has the single key "sapcode".
                jsonObject.put("sapcode", preferences.getSapCode());
            } catch (JSONException e) {
                MyLog.showLogE("error", e.getMessage());
            }
            OkHttpClient client = Utility.getOkHttpObject();
            // The request body uses the JSON media type from AppConstants.
            RequestBody body = RequestBody.create(AppConstants.JSON, jsonObject.toString());
            String accessToken = preferences.getAccessToken();
            // The bearer token from preferences goes in the Authorization header.
            Request request = new Request.Builder()
                    .url(AppConstants.GET_CRITICAL_NOTIFICATION)
                    .addHeader("Authorization", "Bearer " + preferences.getAccessToken())
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, final IOException e) {
                    // The loader is dismissed on every outcome, even though this method never
                    // showed one itself.
                    AppConstants.dismissLoader(ContainerActivity.this);
                    ContainerActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

                @Override
                public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
                    AppConstants.dismissLoader(ContainerActivity.this);
                    // Any code other than 200 shows the no-server toast.
                    if (response.code() != 200) {
                        ContainerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ContainerActivity.this, getResources().getString(R.string.no_server),
                                        Toast.LENGTH_LONG).show();
                            }
                        });
                    } else {
                        // The body is read here on the callback thread, before posting to the UI
                        // thread, and can be read only once per response.
                        final String resposeData = response.body().string();
                        ContainerActivity.this.runOnUiThread(new Runnable() {
                            @SuppressWarnings("unused")
                            @Override
                            public void run() {
                                try {

                                    // Checks that the body is a JSON object; an empty or
                                    // non-object body throws, the error is logged and no dialog
                                    // appears.
                                    new JSONObject(resposeData);
                                    // Gson maps the same text onto NotificationModel; a non-null
                                    // result opens the dialog.
                                    criticalNotification = new Gson().fromJson(resposeData, NotificationModel.class);
                                    if (criticalNotification != null) {
                                        showRequestFeedbackDialog();

                                    }
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());

                                }
                            }
                        });


                    }
                }
            });
        }
    }

    /**
     * PUTs the chosen answer text to the response endpoint with the notification id appended to
     * the URL, behind a loader. A 200 answer fetches the next critical notification, so answered
     * notifications chain one after another until the server returns nothing usable.
     */
    private void sendCriticalNotificationResponse(String id, String feedback) {
        // Dismissed in both callbacks.
        AppConstants.showLoader(ContainerActivity.this);

        // Create JSON using JSONObject
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();

            // The body has the single key "response" with the answer text.
            jsonObject.put("response", feedback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpClient okHttpClient = Utility.getOkHttpObject();
        RequestBody requestBody = RequestBody.create(AppConstants.JSON, jsonObject.toString());
        String accessToken = preferences.getAccessToken();


        // The id is appended directly to the endpoint constant.
        Request request = new Request.Builder().url(AppConstants.SEND_CRITICAL_NOTIFICATION_RESPONSE + id)
                .addHeader("Authorization", "Bearer " + preferences.getAccessToken())
                .put(requestBody).build();

        // Callbacks arrive on an OkHttp thread; the refetch is posted to the UI thread.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
                AppConstants.dismissLoader(ContainerActivity.this);
                // The response body is read here on the callback thread but not used; only the
                // 200 status matters for re-fetching.
                String resposeData = response.body().string();
                ContainerActivity activity = ContainerActivity.this;
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        // Only a 200 triggers the refetch; any exception in it is ignored.
                        if (response.code() == 200) {
                            try {
                                getCriticalNotification();
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // Failures cancel the call and dismiss the loader, and no message is shown.
                call.cancel();
                AppConstants.dismissLoader(ContainerActivity.this);

            }
        });


    }

    /**
     * Forced-update prompt: not cancelable and with a single Update button. The button opens the
     * store page by market URI and falls back to the web store URL when no app can handle market
     * links.
     */
    private void showNewUpdateDialog() {
        try {
            if (mContext == null) {
                return;
            }
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            alertDialog.setTitle(mContext.getResources().getString(R.string.label_update_titel));
            alertDialog.setMessage(mContext.getResources().getString(R.string.label_update_message));
            // With no cancel button or back dismissal, the user can only go to the store.
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton(this.mContext.getResources().getString(R.string.label_update), new
                    DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            final String appPackageName = getPackageName();
                            try {
                                // The package name from getPackageName fills in the store link.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                // ActivityNotFoundException means no app handles market links, so
                                // the browser URL is used.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }
        catch (Exception e){
            MyLog.showLogE("error",e.getMessage());

        }

    }

    /**
     * Second step of the update chain. It resets forceUpdate, asks the server for the current
     * Android version and force flag, and in every callback outcome continues with the Play update
     * check, which falls back to the string comparison. When offline nothing more happens.
     */
    private void checkAppVersion() {
        // Reset first, so a failed or empty answer counts as not forced.
        forceUpdate = false;
       try{
        // When offline neither the server nor the Play check runs.
        if (AppConstants.isConnectionAlive(this)) {

            // The platform string "android" selects this app's version entry.
            RetrofitClient.getClient().create(RetrofitInterface.class).appVersion("android").enqueue(new Callback<OTPResponse>() {
                @Override
                public void onResponse(Call<OTPResponse> call, Response<OTPResponse> response) {
                    try {
                        if (response.code() == 200) {
                            try {
                                otpResponse = response.body();
                                if (otpResponse != null) {
                                    // A null version keeps the value from the last successful
                                    // answer.
                                    if (otpResponse.getVersion() != null)
                                        versionFromApi = otpResponse.getVersion();
                                    // The force flag is replaced on every 200 answer that has a
                                    // body.
                                    if (otpResponse.isForceUpdate())
                                        forceUpdate = true;
                                    else
                                        forceUpdate = false;
                                }


                            } catch (Exception ex) {
                                MyLog.showLogE("error", ex.getMessage());

                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        // finally makes the Play check run whatever happened while parsing.
                        checkLatestAppReleaseThrouhImmediateAPi();
                    }

                }

                @Override
                public void onFailure(Call<OTPResponse> call, Throwable throwable) {
                    MyLog.showLogE("error", throwable.getMessage());

                    // A network failure still continues with the Play check.
                    checkLatestAppReleaseThrouhImmediateAPi();
                }
            });
        }
    }
       catch (Exception e){
        MyLog.showLogE("error",e.getMessage());
    }
    }

    /**
     * Optional-update prompt with Update and Cancel. Cancel only closes the dialog; it does not
     * set the resume flag, so the prompt can appear again on the next resume.
     */
    private void showNewUpdateDialogWithCancel() {
      try {
          AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
          alertDialog.setTitle(mContext.getResources().getString(R.string.label_update_titel));
          alertDialog.setMessage(mContext.getResources().getString(R.string.label_update_message));
          alertDialog.setCancelable(false);
          alertDialog.setPositiveButton(mContext.getResources().getString(R.string.label_update), new
                  DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int which) {
                          final String appPackageName = getPackageName();
                          try {
                              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                          } catch (ActivityNotFoundException anfe) {
                              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                          }
                          dialog.dismiss();
                      }
                  });
          // Cancel only dismisses the dialog.
          alertDialog.setNegativeButton(mContext.getResources().getString(R.string.label_cancel_logout), new
                  DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int which) {
                          dialog.dismiss();

                      }
                  });
          alertDialog.show();
      }
      catch (Exception e){
          e.printStackTrace();
      }

    }


    /**
     * Detail screens report what changed in an order; the back-stack listener reads these static
     * values when the screen pops and clears them after refreshing. The position and rating are
     * set through their own setters.
     */
    public void passValues(boolean isOrderDetailDataChanged, boolean isOrderDetailEpod, boolean orderDetailDeffer) {
        ContainerActivity.isOrderDetailDataChanged = isOrderDetailDataChanged;
        ContainerActivity.orderDetailEpod = isOrderDetailEpod;
        ContainerActivity.orderDetailDeffer = orderDetailDeffer;


    }

    /**
     * Row index of the changed dispatched order, passed to the RMC list refresh.
     */
    public int getOrderDetailDataChangedPosition() {
        return OrderDetailDataChangedPosition;
    }

    public void setOrderDetailDataChangedPosition(int orderDetailDataChangedPosition) {
        OrderDetailDataChangedPosition = orderDetailDataChangedPosition;
    }

    /**
     * True while a detail change is waiting to be applied; the back-stack listener checks this
     * before doing anything.
     */
    public boolean isOrderDetailDataChanged() {

        return isOrderDetailDataChanged;
    }

    public void setOrderDetailDataChanged(boolean orderDetailDataChanged) {
        isOrderDetailDataChanged = orderDetailDataChanged;
    }

    public boolean isOrderDetailEpod() {
        return orderDetailEpod;
    }

    public void setOrderDetailEpod(boolean orderDetailEpod) {
        ContainerActivity.orderDetailEpod = orderDetailEpod;
    }

    /**
     * Returns the stored rating value, which the listener resets to 0 after each refresh.
     */
    public int isOrderRating() {
        return orderRating;
    }

    public void setOrderRating(int orderRating) {
        ContainerActivity.orderRating = orderRating;
    }

    public boolean isOrderDetailDeffer() {
        return orderDetailDeffer;
    }

    public void setOrderDetailDeffer(boolean orderDetailDeffer) {
        ContainerActivity.orderDetailDeffer = orderDetailDeffer;

    }

    public DispatchedOrderAdapterNew getDispatchedOrderAdapter() {
        return dispatchedOrderAdapter;
    }

    public DispatchedOrderAdapterNewRmc getDispatchedOrderAdapterRMC() {
        return dispatchedOrderAdapterNewRmc;
    }

    public BPDDispatchListAdapter getDispatchedOrderAdapterBPD() {
        return dispatchedOrderAdapterBPD;
    }

    public void setDispatchedOrderAdapter(DispatchedOrderAdapterNew dispatchedOrderAdapter) {
        this.dispatchedOrderAdapter = dispatchedOrderAdapter;
    }

    /**
     * Adapter for the version-2 multi-retailer dispatched list; the non-RMC branch of the
     * back-stack listener checks it for null.
     */
    public void setMultiretailerDispatchedAdapter(v2DispatchedMultiretailerListAdapter dispatchedOrderAdapter) {
        this.v2DispatchedMultiretailerListAdapter = dispatchedOrderAdapter;
    }

    public void setDispatchedOrderAdapterRmc(DispatchedOrderAdapterNewRmc dispatchedOrderAdapter) {
        this.dispatchedOrderAdapterNewRmc = dispatchedOrderAdapter;
    }

    public void setDispatchedOrderAdapterBPD(BPDDispatchListAdapter dispatchedOrderAdapter) {
        this.dispatchedOrderAdapterBPD = dispatchedOrderAdapter;
    }

    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> getDispatchedOrderVOList() {
        return dispatchedOrderVOList;
    }

    public List<GetRmcOrdersByUserIdQuery.OrderVoList> getDispatchedOrderVOListRmc() {
        return dispatchedOrderVOListRMC;
    }

    public List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> getDispatchedOrderVOListBPD() {
        return dispatchedOrderVoListsBPD;
    }

    public void setDispatchedOrderVOList(List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList) {
        this.dispatchedOrderVOList = dispatchedOrderVOList;
    }

    public void setMultiretailerDispatchedOrderVOList(List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> dispatchedOrderVOList) {
        this.multiretailerDispatchedOrderVOList = dispatchedOrderVOList;
    }

    public void setDispatchedOrderVOListRMC(List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList) {
        this.dispatchedOrderVOListRMC = dispatchedOrderVOList;
    }

    public void setDispatchedOrderVOListBPD(List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> dispatchedOrderVOList) {
        this.dispatchedOrderVoListsBPD = dispatchedOrderVOList;
    }

    /**
     * Drops the references to the standard and RMC dispatched adapters and the standard list when
     * the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLog.showLogE(TAG, "onDestroy called");
        setDispatchedOrderAdapterRmc(null);
        setDispatchedOrderAdapter(null);
        setDispatchedOrderVOList(null);

    }

    /**
     * Handles a tapped member code. It stores the code, a role derived from the type ("D" dealer,
     * "R" retailer) and the selected item; "ZGTR" also replaces the main sap code, while other
     * types set the selected-member-type code. After refreshing the header and navigating within
     * the current tab, it restarts the process so that every screen picks up the new code and
     * role. The loader shown first is not dismissed here.
     */
    @Override
    public void OnMemberCodeSelected(Object object) {
        // The restart ends the process, so the loader is not dismissed.
        AppConstants.showLoader(this);
        // A null selection only closes the sheet.
        if (object != null) {
            MemberCodeListItem memberCodeListItem = (MemberCodeListItem) object;
            MyLog.showLogE(TAG, "OnMemberCodeSelected=" + memberCodeListItem.getMemberSapcode());
            if (memberCodeListItem != null && !TextUtils.isEmpty(memberCodeListItem.getMemberSapcode())) {
                if (preferences == null) {
                    preferences = new AppSharedPreferences(this);
                }
                Log.e("sapcode----conatineractivity before",memberCodeListItem.getMemberSapcode());
                // Stored before the role and type decisions below, which read the item again.
                preferences.setMemberCode(memberCodeListItem.getMemberSapcode());
                // Other type values leave the stored role unchanged; a null type would throw.
                if(memberCodeListItem.getType().equalsIgnoreCase("D")){
                    preferences.setUserRole("role_del");
                }else if(memberCodeListItem.getType().equalsIgnoreCase("R")){
                    preferences.setUserRole("role_ret");
                }
                Log.e("sapcode----conatineractivity",preferences.getMemberCode());

                // A BPD code picked on tab 3 first runs the feature check, which always returns
                // false, so processing continues.
                if (memberCodeListItem.getMemberType().equalsIgnoreCase("ZBPD")) {
                    if(tabLayout !=null && tabLayout.getSelectedTabPosition() == 3) {
                        if(checkFetaureAvialbleOrNot()) return;
                    }
                }
                // The whole item is stored so that setMemberCodeHeaderView can rebuild the label
                // after the restart.
                preferences.setObjectValue("pref_key_member_code", memberCodeListItem);

                // Trade codes become the main sap code; other member types, such as ZUMN, set only
                // the selected-member-type code.
                if (memberCodeListItem.getMemberType().equalsIgnoreCase("ZGTR")) {
                    preferences.setSapCode(memberCodeListItem.getMemberSapcode());
                } else if (memberCodeListItem.getMemberType().equalsIgnoreCase("ZUMN")) {
                    preferences.setSapCodeSelectedMemberType(memberCodeListItem.getMemberSapcode());
                } else {
                    preferences.setSapCodeSelectedMemberType(memberCodeListItem.getMemberSapcode());
                }
                // Refreshes the header label before the tab-specific steps run.
                setMemberCodeHeaderView();

                if (tabLayout != null) {
                    int tabPosition = tabLayout.getSelectedTabPosition();
                    // The tab shown when the code was picked decides which screen is reset before
                    // the restart.
                    switch (tabPosition) {

                        // On the home tab the toggle click moves to orders and the home tab is
                        // then selected again, which reruns the tab listener.
                        case 0:

                            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                                if (toglTabOrders != null) {
                                    toglTabOrders.performClick();
                                }
                                if (tabLayout != null) {
                                    TabLayout.Tab tabInboxList = tabLayout.getTabAt(0);
                                    tabInboxList.select();
                                }
                            } else if (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer))) {

                                if (toglTabOrders != null) {
                                    toglTabOrders.performClick();
                                }

                                if (tabLayout != null) {
                                    TabLayout.Tab tabInboxList = tabLayout.getTabAt(0);
                                    tabInboxList.select();
                                }


                            }
                            break;

                        // On the orders tab the order container is replaced with the role's order
                        // tab at "0".
                        case 2:

                            try {
                                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                                    OrderContainerFragment fragmentOrderContainerTab = ((OrderContainerFragment) adapter.getItem(2));
                                    toglTabOrders.performClick();
                                    if (fragmentOrderContainerTab != null) {
                                        FragmentManager fragmentManager = fragmentOrderContainerTab.getParentFragmentManager();
                                        if (fragmentManager != null) {
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            if (fragmentTransaction != null) {
                                                // Dealer and BPD users get OrderFragmentTab;
                                                // retailers get RetailerOrderFragmentTab below.
                                                fragmentTransaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("0"), "FRAGMENT_ORDER_TABS");
                                                fragmentTransaction.commit();
                                            }
                                        }
                                    }
                                } else if (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer))) {
                                    OrderContainerFragment fragmentOrderContainerTab = ((OrderContainerFragment) adapter.getItem(2));

                                    toglTabOrders.performClick();

                                    if (fragmentOrderContainerTab != null) {
                                        FragmentManager fragmentManager = fragmentOrderContainerTab.getParentFragmentManager();
                                        if (fragmentManager != null) {
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            if (fragmentTransaction != null) {
                                                fragmentTransaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("0"), "FRAGMENT_ORDER_TABS");
                                                fragmentTransaction.commit();
                                            }
                                        }
                                    }

                                }
                            } catch (Exception ex) {
                                MyLog.showLogE("error", ex.getMessage());
                            }

                            break;

                        // On the sales tab the toggle click and reselecting tab 3 rerun the tab
                        // listener.
                        case 3:

                            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                                if (toglTabOrders != null) {
                                    toglTabOrders.performClick();
                                }
                                if (tabLayout != null) {
                                    TabLayout.Tab tabInboxList = tabLayout.getTabAt(3);
                                    tabInboxList.select();
                                }
                            }
                            break;

                        // On the more tab the finance screen is opened again if the dashboard
                        // container currently holds one.
                        case 4:

                            try {
                                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                                    // Checks that a fifth page exists before casting it.
                                    if (adapter != null && adapter.getCount() > 4) {
                                        MoreDashboardContainerFragment moreDashboardContainerFragment = ((MoreDashboardContainerFragment) adapter.getItem(4));
                                        Fragment existingFragmentDashboard = moreDashboardContainerFragment.getParentFragmentManager().findFragmentById(R.id.frameDashboardContainer);
                                        if (existingFragmentDashboard != null) {
                                            // Casting the existing dashboard fragment to
                                            // FragmentFinanceTab throws for any other screen, and
                                            // the catch below logs that.
                                            FragmentFinanceTab fragmentFinanceTab = (FragmentFinanceTab) existingFragmentDashboard;
                                            if (fragmentFinanceTab != null) {
                                                MyLog.showLogE(TAG, "fragmentFinanceTab found");
                                                moreDashboardContainerFragment.jumpToFragment("FINANCE");
                                            }
                                        }
                                    }

                                }

                            } catch (Exception ex) {
                                MyLog.showLogE("error", ex.getMessage());
                            }

                            break;

                        default:
                            break;
                    }
                    // Restarts whenever a tab layout exists, so the navigation above happens just
                    // before the process exits.
                    restrtapp();

                }

            }
        }
        // Closes the sheet; this is reached only when the restart did not run.
        if (dialogMemberCodes != null)
            dialogMemberCodes.dismiss();
    }

    // Restarts the app from its launch activity
    public void restrtapp() {
        Context context = getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        // The launcher intent of this package gives the component to restart.
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName = intent.getComponent();
        // makeRestartActivityTask builds an intent that clears the task and starts that activity
        // at its root.
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        // Exits the process right after starting the new task, so no state in memory survives and
        // the next start reads everything from preferences.
        Runtime.getRuntime().exit(0);
    }

    // Called when a ZBPD member code is picked on tab 3; always returns false
    private boolean checkFetaureAvialbleOrNot() {
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
            // Only dealer and BPD users get the chart screen, and only when page 4 is an
            // OrderContainerFragment.
            Fragment fragment = adapter.getItem(4);
            // For any other type at index 4 the check only logs.
            if (fragment instanceof OrderContainerFragment) {
                OrderContainerFragment fragmentOrderContainerTab = (OrderContainerFragment) fragment;
                if (fragmentOrderContainerTab != null) {
                    FragmentManager fragmentManager = fragmentOrderContainerTab.getParentFragmentManager();
                    if (fragmentManager != null) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // Replaces the order container with the grouped bar chart at "0"; the
                        // return value is still false.
                        fragmentTransaction.replace(R.id.frameOrderContainer, GroupedbarChartFragment.getInstance("0"), "FRAGMENT_ORDER_TABS");
                        fragmentTransaction.commit();
                        return false;
                    }
                }
            } else {
                // Handle the case where the fragment is not of the expected type
                Log.e("FeatureCheck", "Fragment at index 4 is not an OrderContainerFragment.");
            }
        }
        return false;
    }

    /**
     * Fetches the user's member codes for dealer, BPD and retailer roles; other roles do nothing.
     * Sap code, user scope and mobile number are AES-encrypted into a map, and each non-empty
     * field of the returned items is decrypted into a new item. The decrypted list is stored in
     * preferences and in a field, a first code is auto-selected when the list has one entry or the
     * user is BPD, and the header is refreshed. When isOpenMemberCodeList is true the selection
     * sheet opens with the result.
     */
    private void getMemberCodes(boolean isOpenMemberCodeList) {
        // Other roles have no member codes.
        if (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_dealer))
                || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))
                || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer))) {
            try {
                if (AppConstants.isConnectionAlive(mContext)) {

                    RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

                    // Every value in the map is encrypted with the same key constant before it is
                    // sent.
                    Map<String, String> map = new HashMap<>();
                    String sapcode = preferences.getSapCode();
                    String userrole = preferences.getUserScope();
                    String mobileno = preferences.getmobileNo();

                    // The user scope, not the role, is what is sent under "userRole".
                    map.put("sapCode", AESEncryption.encryptData(sapcode, "YOUR_AES_KEY_HEX"));
                    map.put("userRole", AESEncryption.encryptData(userrole, "YOUR_AES_KEY_HEX"));
                    map.put("mobileNo", AESEncryption.encryptData(mobileno, "YOUR_AES_KEY_HEX"));

                    // The map is sent with the bearer token; failures are only printed.
                    retrofitInterface.getMemberCodeBySapcodeNew("Bearer " + preferences.getAccessToken(), map).enqueue(new Callback<MemberCodeBySapcodeResponse>() {
                        @Override
                        public void onResponse(Call<MemberCodeBySapcodeResponse> call, Response<MemberCodeBySapcodeResponse> response) {

                            // A 200 answer with a body is required; anything else leaves the
                            // cached list as it was.
                            if (response.code() == 200 && response.body() != null) {
                                try {
                                    MemberCodeBySapcodeResponse memberCodeBySapcodeResponse = response.body();
                                    // An empty list changes nothing, and no sheet opens even when
                                    // one was asked for.
                                    if (preferences != null && memberCodeBySapcodeResponse != null && memberCodeBySapcodeResponse.getList() != null && memberCodeBySapcodeResponse.getList().size() > 0) {

                                        List<MemberCodeListItem> list = new ArrayList<>();
                                        // Each non-null item is rebuilt field by field, and empty
                                        // fields stay unset on the copy.
                                        for (MemberCodeListItem memberCodeListItem : memberCodeBySapcodeResponse.getList()) {

                                            MemberCodeListItem memberCodeListItems = new MemberCodeListItem();

                                            // Null items are skipped, so the decrypted list can be
                                            // shorter than the response.
                                            if (memberCodeListItem != null) {
                                                if (!TextUtils.isEmpty(memberCodeListItem.getMemberSapcode())) {
                                                    // The same key constant decrypts each field.
                                                    String dataDecrpt = AESEncryption.decryptData(memberCodeListItem.getMemberSapcode(), "YOUR_AES_KEY_HEX");
                                                    MyLog.showLogE(TAG, "memberSapcode Encrpted=" + memberCodeListItem.getMemberSapcode());
                                                    MyLog.showLogE(TAG, "memberSapcode Decrapted=" + dataDecrpt);
                                                    memberCodeListItems.setMemberSapcode(dataDecrpt);
                                                }

                                                if (!TextUtils.isEmpty(memberCodeListItem.getMemberType())) {
                                                    String dataDecrpt = AESEncryption.decryptData(memberCodeListItem.getMemberType(), "YOUR_AES_KEY_HEX");
                                                    MyLog.showLogE(TAG, "memberType Encrpted=" + memberCodeListItem.getMemberType());
                                                    MyLog.showLogE(TAG, "memberType Decrapted=" + dataDecrpt);
                                                    memberCodeListItems.setMemberType(dataDecrpt);
                                                }
                                                if (!TextUtils.isEmpty(memberCodeListItem.getTradeSapId())) {
                                                    String dataDecrpt = AESEncryption.decryptData(memberCodeListItem.getTradeSapId(), "YOUR_AES_KEY_HEX");
                                                    MyLog.showLogE(TAG, "getTradeSapId Encrpted=" + memberCodeListItem.getTradeSapId());
                                                    MyLog.showLogE(TAG, "getTradeSapId Decrapted=" + dataDecrpt);
                                                    memberCodeListItems.setTradeSapId(dataDecrpt);
                                                }
                                                if (!TextUtils.isEmpty(memberCodeListItem.getStatus())) {
                                                    String dataDecrpt = AESEncryption.decryptData(memberCodeListItem.getStatus(), "YOUR_AES_KEY_HEX");
                                                    MyLog.showLogE(TAG, "Status Encrpted=" + memberCodeListItem.getStatus());
                                                    MyLog.showLogE(TAG, "Status Decrapted=" + dataDecrpt);
                                                    memberCodeListItems.setStatus(dataDecrpt);
                                                }
                                                if (!TextUtils.isEmpty(memberCodeListItem.getType())) {
                                                    String dataDecrpt = AESEncryption.decryptData(memberCodeListItem.getType(), "YOUR_AES_KEY_HEX");
                                                    MyLog.showLogE(TAG, "getType Encrpted=" + memberCodeListItem.getType());
                                                    MyLog.showLogE(TAG, "getType Decrapted=" + dataDecrpt);
                                                    memberCodeListItems.setType(dataDecrpt);
                                                }
                                                // Only the five decrypted fields are copied to the
                                                // new item.
                                                list.add(memberCodeListItems);
                                            }
                                        }
                                        // A fresh response object keeps the decrypted list and the
                                        // response message, if any.
                                        memberCodeBySapcodeResponseDecrpt = new MemberCodeBySapcodeResponse();
                                        if (!TextUtils.isEmpty(memberCodeBySapcodeResponse.getResponseMessage()))
                                            memberCodeBySapcodeResponseDecrpt.setResponseMessage(memberCodeBySapcodeResponse.getResponseMessage());

                                        memberCodeBySapcodeResponseDecrpt.setList(list);
                                        Log.e("jdoe",list.toString());
                                        // a single member code, or a BPD user, gets the first code selected right away
                                        if (memberCodeBySapcodeResponseDecrpt != null && memberCodeBySapcodeResponseDecrpt.getList()!= null && memberCodeBySapcodeResponseDecrpt.getList().size() == 1) {
                                            // A single code is selected at once, both as the
                                            // stored item and as the selected-member-type sap
                                            // code.
                                            MemberCodeListItem memberCodeListItem = memberCodeBySapcodeResponseDecrpt.getList().get(0);
                                            // set preference
                                            preferences.setObjectValue("pref_key_member_code", memberCodeListItem);
                                            preferences.setSapCodeSelectedMemberType(memberCodeListItem.getMemberSapcode());
                                        }else if(memberCodeBySapcodeResponseDecrpt != null && memberCodeBySapcodeResponseDecrpt.getList()!= null && preferences.getisBPD(false)){
                                            // BPD users also get the first entry selected,
                                            // whatever the list size; this branch reads get(0) on
                                            // the list checked as non-empty above.
                                            MemberCodeListItem memberCodeListItem = memberCodeBySapcodeResponseDecrpt.getList().get(0);
                                            // set preference
                                            preferences.setObjectValue("pref_key_member_code", memberCodeListItem);
                                            preferences.setSapCodeSelectedMemberType(memberCodeListItem.getMemberSapcode());
                                        }

                                        // The sheet opens only for a header tap that found no
                                        // cached list.
                                        if (isOpenMemberCodeList) {
                                            showRmcTrdeChangeDialog(memberCodeBySapcodeResponseDecrpt);
                                        }

                                        // Stored so that setMemberCodeHeaderView, and later
                                        // launches, can read the list from preferences.
                                        preferences.setObjectValue("pref_key_member_code_list", memberCodeBySapcodeResponseDecrpt);

                                        // Shows the label and enables the header when more than
                                        // one code exists.
                                        setMemberCodeHeaderView();


                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MemberCodeBySapcodeResponse> call, Throwable t) {
                            t.printStackTrace();
                        }

                    });
                }
            } catch (Exception ex) {
                MyLog.showLogE("error", ex.getMessage());
            }
        }
    }

    /**
     * Shows the member codes in a bottom sheet whose adapter reports a tap to OnMemberCodeSelected
     * through this activity. The sheet becomes cancelable by back and by an outside touch once
     * shown.
     */
    private void showRmcTrdeChangeDialog(MemberCodeBySapcodeResponse memberCodeBySapcodeResponse) {
        dialogMemberCodes = new BottomSheetDialog(this);
        dialogMemberCodes.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable is set again after show, so the final state allows dismissal.
        dialogMemberCodes.setCancelable(false);
        dialogMemberCodes.setContentView(R.layout.dialog_member_codes_changed);
        dialogMemberCodes.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView lv_member_codes_list_changed = (RecyclerView) dialogMemberCodes.findViewById(R.id.recMemberCodesList);
        lv_member_codes_list_changed.setLayoutManager(new LinearLayoutManager(this));

        memberCodeList = memberCodeBySapcodeResponse.getList();
        // The adapter gets the given list and this activity as its listener.
        lv_member_codes_list_changed.setAdapter(new MemberCodesAdapter(this, memberCodeList, this));

        MyLog.showLogE(TAG, "display dialog");
        dialogMemberCodes.show();

        dialogMemberCodes.setCancelable(true);
        dialogMemberCodes.setCanceledOnTouchOutside(true);//  makes it disappear once user touches outside the bottomsheet

        if (!dialogMemberCodes.isShowing()) {
            dialogMemberCodes.show();
        }
    }

    /**
     * Shows the member-code header only when the argument is true and setMemberCodeHeaderView has
     * found more than one code. In every other case the header is INVISIBLE, which keeps its space
     * in the toolbar.
     */
    public void showDropdownMemberCodeHeader(boolean isShowProfileAndLogoutIcon) {
        MyLog.showLogE(TAG, "showDropdownMemberCodeHeader=" + isShowProfileAndLogoutIcon);
        MyLog.showLogE(TAG, "canWeShowMemberCodeDropDown= 1" + canWeShowMemberCodeDropDown);
        // false always hides the header, whatever the flag.
        if (isShowProfileAndLogoutIcon) {
                if (canWeShowMemberCodeDropDown) {
                    if (layout_member_code != null) {
                        layout_member_code.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (layout_member_code != null) {
                        layout_member_code.setVisibility(View.INVISIBLE);
                    }
                }
        }else {
            if (layout_member_code != null) {
                layout_member_code.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Builds the header label from the stored list and the stored selected code, but only when the
     * list has more than one entry. The label is a type prefix (ZGTR "Trade", ZBPD "BPD", ZUMN
     * "RMC") joined to the sap code with "-", so a ZBPD item with code 1234 shows "BPD-1234", and
     * an unknown type shows only the code. With no stored code the first list entry is used and
     * saved as the selected-member-type code. Lists of one or none leave the header hidden.
     */
    private void setMemberCodeHeaderView() {
        if ((preferences != null && preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_dealer)) || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)) || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer))) && txt_member_code_name != null) {
            try {
                // The list is read back from preferences, so it reflects the last successful
                // getMemberCodes call, even from a previous launch.
                Object objMemCodeList = preferences.getObjectVal("pref_key_member_code_list", "", new MemberCodeBySapcodeResponse());
                if (objMemCodeList != null) {
                    MemberCodeBySapcodeResponse model = (MemberCodeBySapcodeResponse) objMemCodeList;

                    if (model != null) {
                        // One or zero codes leave the flag false, so the dropdown never shows.
                        if (model.getList() != null && model.getList().size() > 1) {
                            boolean wasMemberCodeSet = false;
                            String memType = "";
                            // The selected item is the one stored by getMemberCodes or
                            // OnMemberCodeSelected.
                            Object objMemCode = preferences.getObjectVal("pref_key_member_code", "", new MemberCodeListItem());
                            if (objMemCode != null) {
                                MemberCodeListItem code = (MemberCodeListItem) objMemCode;
                                if (code != null) {
                                    MyLog.showLogE(TAG, " selected meber getType=" + code.getType());
                                    // Types outside the three known ones leave the prefix empty.
                                    if (!TextUtils.isEmpty(code.getMemberType())) {
                                        if (code.getMemberType().equalsIgnoreCase("ZGTR"))
                                            memType = "Trade";
                                        else if (code.getMemberType().equalsIgnoreCase("ZBPD"))
                                            memType = "BPD";
                                        else if (code.getMemberType().equalsIgnoreCase("ZUMN"))
                                            memType = "RMC";
                                    }
                                    // A stored item without a sap code counts as not set, so the
                                    // first list entry is used instead.
                                    if (!TextUtils.isEmpty(code.getMemberSapcode())) {
                                        MyLog.showLogE(TAG, " selected member code=" + code.getMemberSapcode());
                                        wasMemberCodeSet = true;
                                        if (TextUtils.isEmpty(memType)) {
                                            memType = code.getMemberSapcode();
                                        } else {
                                            memType = memType + "-" + code.getMemberSapcode();
                                        }
                                    }
                                }
                            }

                            // No stored member code: fall back to the first entry of the list
                            if (!wasMemberCodeSet) {
                                // The first entry becomes the label and, when it has a sap code,
                                // is also saved as the selected-member-type code.
                                MemberCodeListItem code = model.getList().get(0);
                                if (code != null) {
                                    MyLog.showLogE(TAG, " first meber getType=" + code.getType());
                                    if (!TextUtils.isEmpty(code.getMemberType())) {
                                        if (code.getMemberType().equalsIgnoreCase("ZGTR"))
                                            memType = "Trade";
                                        else if (code.getMemberType().equalsIgnoreCase("ZBPD"))
                                            memType = "BPD";
                                        else if (code.getMemberType().equalsIgnoreCase("ZUMN"))
                                            memType = "RMC";
                                    }
                                    if (!TextUtils.isEmpty(code.getMemberSapcode())) {
                                        MyLog.showLogE(TAG, " First Item of list=" + code.getMemberSapcode());
                                        if (TextUtils.isEmpty(memType)) {
                                            memType = code.getMemberSapcode();
                                        } else {
                                            memType = memType + "-" + code.getMemberSapcode();
                                        }
                                        if (preferences != null) {
                                            // Saves the fallback code so requests that read the
                                            // selected-member-type code use it.
                                            preferences.setSapCodeSelectedMemberType(code.getMemberSapcode());
                                        }
                                        Log.e("setSapCodeSelectedMemberType",
                                                preferences.getSapCodeSelectedMemberType(""));
                                    }
                                }
                            }
                            // From here on, showDropdownMemberCodeHeader(true) shows the header.
                            canWeShowMemberCodeDropDown = true;
                            if (layout_member_code != null) {
                                layout_member_code.setVisibility(View.VISIBLE);
                            }
                            // Shows the label built above; it can be empty when neither the stored
                            // item nor the first entry has a type or a code.
                            txt_member_code_name.setText(memType);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void callNewInfluncerCount() {
        // For retailers, refresh the new influencer count on the home tab. Tab 0 holds
        // RetailerHomeBaseFragment, which places RetailerHomeFragment under this tag.
        if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            // Looked up by tag in the activity's manager; when no fragment carries that tag
            // nothing happens.
            RetailerHomeFragment tab2 = (RetailerHomeFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_HOME_RETAILER_TRADE");
            if (tab2 != null) {
                if (adapter != null)
                    tab2.getViewNewInfluncerCount();
            }
        }
    }

    /**
     * Fetches the BPD cart count for the selected member code and, when the JSON has "cartCount",
     * stores it and shows it on the cart badge. When offline a toast is shown; other answers
     * change nothing.
     */
    public void getBpdProductCartCount() {
        if (AppConstants.isConnectionAlive(mContext)) {
            if (mContext == null) return;

            String memCode = "";
            // An empty selected-member-type code is sent as an empty string.
            if (preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                memCode = preferences.getSapCodeSelectedMemberType("");
            }

            RetrofitInterface userService = RetrofitClient.getClient().create(RetrofitInterface.class);
            // The bearer token and member code select the cart.
            Call<ResponseBody> call = userService.getBpdCartCount("Bearer " + preferences.getAccessToken(), memCode);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.body() != null) {
                        try {
                            // The body string is read once and parsed as a JSON object.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // Without the key the badge and stored count stay as they were.
                            if (jsonObject.has("cartCount")) {
                                cartCount = jsonObject.getInt("cartCount");
                                if (mContext == null) return;
                                // Stored before the badge is updated, so other screens can read
                                // the same count.
                                preferences.setCartCount(cartCount);
                                Log.e("cartCount", cartCount + " ");
                                setBpdCartCount(cartCount);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(mContext, mContext.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * The cart badge and the favourites badge are exclusive: showing one hides the other. Nothing
     * changes before manageToolbar has found the cart view.
     */
    public void showHideBPDAddToCartProductView(boolean toShow) {
        if (layout_bpd_add_to_cart != null) {
            if (toShow) {
                layout_bpd_add_to_cart.setVisibility(View.VISIBLE);
                relBadgeFavourites.setVisibility(View.GONE);
            } else {
                layout_bpd_add_to_cart.setVisibility(View.GONE);
                relBadgeFavourites.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Always shows the cart badge, then writes the count as text; a count of 0 or less leaves it
     * blank, so 3 shows "3" and 0 shows an empty badge.
     */
    public void setBpdCartCount(int cartCount) {
        showHideBPDAddToCartProductView(true);
        if (tv_count_cart_item != null) {
            if (cartCount > 0) {
                tv_count_cart_item.setText(cartCount + "");
            } else {
                tv_count_cart_item.setText("");
            }
        }
    }

    /**
     * Returns whatever request was last stored through setBpdPlaceOrderRequest, or null.
     */
    public BPDPlaceOrderRequest getBpdPlaceOrderRequest() {
        return bpdPlaceOrderRequest;
    }

    public void setBpdPlaceOrderRequest(BPDPlaceOrderRequest request) {
        bpdPlaceOrderRequest = request;
    }

    /**
     * Returns false, so the action bar does not treat any item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return false;
    }


    /**
     * Background task that reads a version string from the Play store web page with Jsoup and
     * returns null on any error. onPostExecute receives that result.
     */
    private class GetLatestVersionCode extends AsyncTask<String, String, String> {
        String newVersion = null;
        String oldVersion = null;

        @Override
        protected String doInBackground(String... params) {
            // The first parameter is stored as the version being compared.
            oldVersion = params[0];
            try {
                // Fetches the page with a 30-second timeout, a desktop user agent and a referrer,
                // then takes the own text of the eighth element matching ".hAyfc .htlgb".
                newVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select(".hAyfc .htlgb").get(7).ownText();
                return newVersion;
            } catch (Exception e) {

                // Any failure, including fewer than eight matches, returns null.
                return newVersion;
            }
        }

        /**
         * Receives the fetched value on the main thread; nothing happens when it is null.
         */
        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            if (newVersion != null) {
                oldVersion.equalsIgnoreCase(newVersion);
            }
        }
    }



}
