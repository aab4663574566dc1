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

public class ContainerActivity extends BaseActivity implements MemberCodesAdapter.MemberCodeListener {
    public DispatchedOrderAdapterNew dispatchedOrderAdapter;
    public DispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;
    public BPDDispatchListAdapter dispatchedOrderAdapterBPD;
    public v2DispatchedMultiretailerListAdapter v2DispatchedMultiretailerListAdapter;
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    public List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> dispatchedOrderVoListsBPD;
    public List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> multiretailerDispatchedOrderVOList;
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOListRMC;

    private BottomSheetDialog dialogMemberCodes;
    private BroadcastReceiver broadcastReceiver;
    private View relBadgeFavourites, imgMoveBack, layout_bpd_add_to_cart, layout_member_code;
    private TextView tv_count_cart_item, txt_member_code_name;
    private boolean isLayoutClicked = false;
    public Toolbar toolbar;
    public ToggleButton toglTabOrders;
    private TextView tvToolbarTitle;
    private ImageView imageviewDheeyantra;
    private ImageView imgNotificationAlert;
    private Context mContext;
    private Dialog dialogProgress;
    private AWSAppSyncClient mAWSAppSyncClient;
    public TabLayout tabLayout;
    public ViewPagerAdapters adapter;
    private ContainerViewPager pagerContainer; //ViewPager
    private GetUnReadCountNewQuery notificationUnreadQuery;
    private Handler handler = new Handler();
    private AppSharedPreferences preferences;
    boolean doubleBackToExitPressedOnce = false;
    private GetUnReadCountNewQuery.GetUnReadCountNew notificationUnreadCount;
    /**
     * One icon per bottom tab, in tab order; the home icon is used at both positions 0 and 2.
     */
    private int[] icons = {R.drawable.bottom_tab_item_home, R.drawable.bottom_tab_item_clip_lifting, R.drawable.bottom_tab_item_home, R.drawable.bottom_tab_item_sales, R.drawable.bottom_tab_item_more};
    private Dialog termsOfUseDialogue;
    private int cartCount = 0;
    /**
     * Used as the log tag in the back-stack handler; holds the same value as TAG.
     */
    private String TAG_NAME = ContainerActivity.class.getName();
    private boolean canWeShowMemberCodeDropDown = false;
    private List<MemberCodeListItem> memberCodeList = new ArrayList<>();
    private MemberCodeBySapcodeResponse memberCodeBySapcodeResponseDecrpt;

    private ResContactusModel contactusModel;
    private NotificationModel criticalNotification;
    private Dialog criticalDialog;

    private int rescode;
    private OTPResponse otpResponse;
    public WeakReference<DispatchedOrderAdapterNew> dispatchedOrderAdapterNewWeakReference;
    public WeakReference<List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList>> dispatchedOrderVOListWeakReference;
    BPDPlaceOrderRequest bpdPlaceOrderRequest;
    private Fragment callSource;
    /**
     * These static fields carry an order-detail change across fragments until the next back-stack
     * change reads them and then clears them.
     */
    private static int OrderDetailDataChangedPosition;
    private static boolean isOrderDetailDataChanged;
    private static boolean orderDetailDeffer;
    private static boolean orderDetailEpod;
    private static int orderRating;
    private boolean forceUpdate = false;
    String versionFromApi = "";
    private boolean isUserCancelUpdateForForeceUpdateFalse = false;
    private AppUpdateManager appUpdateManager;
    private static final String TAG = ContainerActivity.class.getName();
    /**
     * Request code used for both in-app update flows started from this activity.
     */
    private static final int APP_UPDATE_REQUEST_CODE = 301;
    private boolean isMemberDropdownClicked=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        mContext = this;
        isUserCancelUpdateForForeceUpdateFalse = false;
        MyLog.showLogE(TAG, "onCreate");
        AppConstants.disableAwsLog();
        AppConstants.SCREEN_WANT_TO_OPEN_SERIVICES = getResources().getString(R.string.label_mcl);

        preferences = new AppSharedPreferences(this);
        // The device ID is read only on API 34 and above, and only while none has been stored yet.
        if (preferences.getDeviceID() == null || preferences.getDeviceID() == "") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                getDeviceId();
            }
        }
        prepareControls();
        try {

            AppSharedPreferences preferences = new AppSharedPreferences(ContainerActivity.this);
            // Validation applies only to parent accounts with the dealer or BPD role; an error
            // here is logged and does not stop the activity from starting.
            if (preferences.getisParent() && (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))) {

                validateDealerStaff(preferences);

            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        // The token-sent check also runs in prepareControls, so it runs twice during onCreate.
        Utility.checkFirebaseTokenSentOrNot(preferences, ContainerActivity.this);

    }


    private void checkLatestAppReleaseThrouhImmediateAPi() {
        MyLog.showLogE(TAG, "checkLatestAppReleaseThrouhImmediateAPi");
        try {
            appUpdateManager = AppUpdateManagerFactory.create(this);

            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

// Checks that the platform will allow the specified type of update.
            appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    // The in-app flow runs only when Play reports an update and allows the
                    // IMMEDIATE type; every other result, failure or exception falls back to
                    // comparing version names by hand.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        // Request the update.
                        MyLog.showLogE(TAG, "UPDATE_AVAILABLE");
                        try {
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, ContainerActivity.this, APP_UPDATE_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            // If the update intent cannot be launched, the user is still asked to
                            // update through the manual dialog.
                            appVersioncheckMannualy();
                        }
                    } else {
                        MyLog.showLogE(TAG, "UPDATE NOT AVAILABLE");
                        appVersioncheckMannualy();
                    }
                }
            });
            appUpdateInfoTask.addOnFailureListener(e -> {
                MyLog.showLogE(TAG, "error=" + e);
                appVersioncheckMannualy();
            });
        } catch (Exception e) {
            e.printStackTrace();
            appVersioncheckMannualy();
        }
    }

    private void appVersioncheckMannualy() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionCurrent = pInfo.versionName;
            MyLog.showLogE(TAG, "versionCurrent=" + versionCurrent);
            MyLog.showLogE(TAG, "versionFromApi=" + versionFromApi);
            // Any difference in version name counts as an update, not only a higher one: with
            // "2.1" from the API and "2.1.0" installed the dialog is still shown. Nothing is shown
            // while versionFromApi is still empty.
            if (!TextUtils.isEmpty(versionFromApi) && !TextUtils.isEmpty(versionCurrent) && !versionFromApi.equalsIgnoreCase(versionCurrent)) {
                // forceUpdate picks a dialog with no way to cancel; otherwise the user may dismiss
                // it.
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

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyLog.showLogE(TAG, "onNewIntent");
        // A return from draft editing reopens place order for the stored member code in edit-draft
        // mode; any other new intent is treated as a push-notification redirect.
        if (intent.getBooleanExtra("isFromDraftAddProducts", false)) {
            preferences.setIsEditDraft(true);
            showPlaceOrder("placeOrder", preferences.getMemberCode());
        } else {
            pushNotificationRedirections();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.showLogE(TAG, "onResume");
        MyLog.showLogE(TAG, "forceUpdate=" + forceUpdate);
        // Once the user has declined an optional update, later resumes stop checking for updates.
        // The flag is cleared in onCreate, so a new instance checks again.
        if (isUserCancelUpdateForForeceUpdateFalse == false) {
            checkUpdateIsInstallOrNot();
        }
        getTermsOfUse();

    }

    private void checkUpdateIsInstallOrNot() {
        try {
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
                            appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    ContainerActivity.this,
                                    APP_UPDATE_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            // Each path that does not resume an update, including launch errors
                            // and task failures, ends in checkAppVersion, so a version check
                            // always follows.
                            checkAppVersion();
                        }
                    } else {
                        checkAppVersion();
                    }
                }
            }).addOnFailureListener(e -> {
                checkAppVersion();
            });
        } catch (Exception e) {
            e.printStackTrace();
            checkAppVersion();
        }
    }

    public void prepareControls() {
        /*This method is used for initialization */
        manageToolbar();
        // Built before the network loads below, which may show this dialog.
        dialogProgress = AppConstants.getProgressDialog(ContainerActivity.this, R.layout.dialog_progress_bar, getResources().getString(R.string.label_please_wait));
        pagerContainer = findViewById(R.id.pagerContainer);
        adapter = new ViewPagerAdapters(getSupportFragmentManager());
        tabLayout = findViewById(R.id.tabLayout);
        toglTabOrders = findViewById(R.id.toglTabOrders);
        imageviewDheeyantra = findViewById(R.id.imageviewDheeyantra);
        // Five off-screen pages keep every tab's fragment alive, which the back-stack handler
        // depends on when it looks up a fragment by page index.
        pagerContainer.setOffscreenPageLimit(5);
        mAWSAppSyncClient = ClientFactory.getInstance(mContext);
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(task -> {
                    // A failed token task returns quietly; the failure listener logs the error.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    if (task.getResult() != null) {
                        String token = Objects.requireNonNull(task.getResult());
                        if (token != null) {
                            FirebaseToken firetoken = new FirebaseToken(mContext);
                            // Every successful fetch sends the token again on each onCreate, even
                            // when it has not changed.
                            firetoken.sendToken(token);
                            MyLog.showLogE(TAG, "send token");
                            MyLog.showLogE("firebase token", "received");
                        }
                    }

                }).addOnFailureListener(e -> {
            Log.e("firebase token failure", e.getMessage());
        }).addOnCanceledListener(() -> {
        });

        Utility.checkFirebaseTokenSentOrNot(preferences, ContainerActivity.this);
        // Tabs must exist before the counters, profile and member-code loads below fill in their
        // views.
        manageTabs();
        loadNotificationCounter();
        getProfileImage();
        getContactDetails();
        // false is passed on this first load; the flag's meaning is set inside getMemberCodes.
        getMemberCodes(false);
        if (preferences.getUserScope().equalsIgnoreCase("role_ret")) {
            imageviewDheeyantra.setVisibility(View.GONE);
        } else {
            imageviewDheeyantra.setVisibility(View.GONE);
        }
        onClicks();

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                MyLog.showLogE(TAG_NAME, "onBackStackChanged=");
                // get the current displaying fragment
                try {
                    FragmentManager manager = getSupportFragmentManager();
                    // The pager's fragment list is indexed by the current page, so this assumes
                    // the support manager's fragments line up one to one with the pager pages; any
                    // exception here is caught below and the refresh is skipped.
                    Fragment fragment = (Fragment) getSupportFragmentManager().getFragments().get(pagerContainer.getCurrentItem());
                    // Order screens are swapped inside frameOrderContainer of the page's parent
                    // manager, so the top of that container is the screen the user has just
                    // returned to.
                    Fragment currentFragment = fragment.getParentFragmentManager().findFragmentById(R.id.frameOrderContainer);
                    // Nothing is refreshed unless a detail screen marked the data as changed; the
                    // flags are static so they outlive the detail fragment that set them.
                    if (currentFragment != null && isOrderDetailDataChanged()) {
                        MyLog.showLogE(TAG_NAME, "isOrderDetailDataChanged=");
                        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                            if (preferences != null && Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC")) {
                                //code changes for RMC
                                if (currentFragment instanceof OrderFragmentTab) {
                                    MyLog.showLogE(TAG, "instanceof OrderFragmentTab ");
                                    try {
                                        OrderFragmentTab fragmentTab = (OrderFragmentTab) currentFragment;
                                        if (fragmentTab != null) {
                                            dispatchedOrderAdapterNewRmc = getDispatchedOrderAdapterRMC();
                                            dispatchedOrderVOListRMC = getDispatchedOrderVOListRmc();
                                            if (isOrderDetailDataChanged() && dispatchedOrderAdapterNewRmc != null && dispatchedOrderVOListRMC != null && dispatchedOrderVOListRMC.size() > 0) {
                                                // The changed row is patched in place from the
                                                // position, ePOD, defer and rating values recorded
                                                // by the detail screen, and only when both the
                                                // adapter and a non-empty list are available.
                                                fragmentTab.updateDispatchListTriggerRMC(dispatchedOrderAdapterNewRmc, dispatchedOrderVOListRMC, getOrderDetailDataChangedPosition(), isOrderDetailEpod(), isOrderDetailDeffer(), isOrderRating());
                                            }
                                            // All four flags are cleared after the check, even
                                            // when no update ran, so a later back-stack change
                                            // cannot apply the same edit twice.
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
                                        // On the RMC detail screen only the ePOD flag is passed
                                        // on, and the shared flags are left set for the next
                                        // back-stack change.
                                        fragmentTab.updateViewData(isOrderDetailEpod());
                                    }
                                }
                            } else {
                                // Outside the RMC branch the top fragment is cast straight to
                                // OrderFragmentTab; any other type throws and falls into the catch
                                // below.
                                OrderFragmentTab fragmentTab = (OrderFragmentTab) currentFragment;
                                if (fragmentTab != null) {
                                    setToolbarTitle(getTitleFromTag(manager.findFragmentById(R.id.frameOrderContainer).getTag()));
                                    dispatchedOrderAdapter = getDispatchedOrderAdapter();
                                    dispatchedOrderVOList = getDispatchedOrderVOList();
                                    if (isOrderDetailDataChanged() && v2DispatchedMultiretailerListAdapter != null && dispatchedOrderVOList != null) {
                                        dispatchedOrderVOList.size();
                                    }
                                    // Reset in the same order as the RMC branch, so each detail
                                    // edit is handled only once.
                                    setOrderDetailDataChanged(false);
                                    setOrderDetailDeffer(false);
                                    setOrderDetailEpod(false);
                                    setOrderRating(0);
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onClicks() {
        imageviewDheeyantra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, DheeyantraActivity.class));
            }
        });
    }

    private void getProfileImage() {
        try {
            // With no connection a toast is shown and the stored profile image URL stays as it
            // was.
            if (AppConstants.isConnectionAlive(mContext)) {
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The access token is sent as a Bearer header, and the stored SAP code selects the
                // user.
                Call<ResProfileDetailsModel> call = retrofitInterface.getOnBoardUserDetials("Bearer " + preferences.getAccessToken(), preferences.getSapCode());
                call.enqueue(new Callback<ResProfileDetailsModel>() {
                    @Override
                    public void onResponse(Call<ResProfileDetailsModel> call, Response<ResProfileDetailsModel> response) {

                        // Only a 200 response updates the stored image URL; other codes and
                        // failures leave it unchanged.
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



}
