/*
 * Hosts the guest user's five bottom tabs in a paging container and keeps the toolbar title and
 * icons in step with the tab or nested fragment on screen. It also offers a call sheet for support
 * numbers. onCreate runs prepareControls, which builds the toolbar and preferences before the
 * tabs, and then getContactDetails, which fetches contact data in the background into
 * contactusModel for showCallDialog. Back presses walk nested fragment back stacks through
 * manageBackEventOnFragments, and after a pop getTitleFromTag maps the top fragment's tag to a
 * title and toolbar icon state. The home page is selected through a separate toggle button rather
 * than through its tab.
 */
package com.ralsazo.oua.guestuser;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amazonaws.amplify.generated.graphql.GetUnReadCountNewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.models.ResContactusModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.AddNewInfluencerFragment;
import com.ralsazo.oua.views.RecentLiftingFragment;
import com.ralsazo.oua.views.RetailerEnterSaleFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuestUserContainerActivity extends AppCompatActivity {

    private ImageView imgNotificationAlert;
    private AWSAppSyncClient mAWSAppSyncClient;
    public ToggleButton toglTabGuestHome;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    private TextView tvToolbarTitle;
    /**
     * Request code saved by passDocs and handed back to callSource in onActivityResult, in place
     * of the code the activity itself received.
     */
    private int rescode;

    /**
     * Null until getContactDetails gets a 200 response with a body; showCallDialog shows nothing
     * while it is null.
     */
    private ResContactusModel contactusModel;

    private GetUnReadCountNewQuery.GetUnReadCountNew notificationUnreadCount;
    private GetUnReadCountNewQuery notificationUnreadQuery;
    private ContainerViewPager pagerContainer;
    private Context mContext;
    /**
     * Fragment that last called passDocs; onActivityResult forwards results to it only when it is
     * an AddNewInfluencerFragment.
     */
    private Fragment callSource;
    public ViewPagerAdapters adapter;
   private AppSharedPreferences preferences;
    /**
     * Set by the first back press and cleared by a handler 2000 ms later; a second press while it
     * is set exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Icons for the five bottom tabs, in the same order as the pages added in manageTabs; the loop
     * there reads one icon per tab index, so both lists must stay the same length.
     */
    private int[] icons = {

            R.drawable.bottom_tab_item_guest_toolstips,
            R.drawable.bottom_tab_item_guest_services,
            R.drawable.bottom_tab_item_guest_home,
            R.drawable.bottom_tab_item_guest_contactus,
            R.drawable.bottom_tab_item_guest_more,

    };
    /**
     * Tag of the fragment left on top after the last back pop on tab 0 or 2.
     */
    private String TAG_NAME="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_user_container);

        mContext = this;
        // prepareControls must run first: manageToolbar inside it creates preferences, which
        // getContactDetails reads for the token and location code.
        prepareControls();
        getContactDetails();
    }

    public void prepareControls() {
        manageToolbar();
        pagerContainer = findViewById(R.id.pagerContainer);
        adapter = new ViewPagerAdapters(getSupportFragmentManager());
        tabLayout = findViewById(R.id.tabLayout);
        toglTabGuestHome = findViewById(R.id.toglTabGuestHome);
        // Keeps all five pages alive off screen, so nested fragments and their back stacks are not
        // destroyed when switching tabs.
        pagerContainer.setOffscreenPageLimit(5);
        mAWSAppSyncClient = ClientFactory.getInstance(this);
        manageTabs();
    }

    /**
     * Sets the toolbar text and registers the toolbar as the action bar again. The marker
     * "FRAGMENT_GALLERY", which getTitleFromTag returns for gallery and influencer profile tags,
     * is replaced with AppConstants.CUSTOME_TITLE instead of being shown.
     */
    public void setToolbarTitle(String title) {
        toolbar = findViewById(R.id.toolbar);
        tvToolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        if (title.equalsIgnoreCase("FRAGMENT_GALLERY")) {
            tvToolbarTitle.setText(AppConstants.CUSTOME_TITLE);
        } else {
            tvToolbarTitle.setText(title);
        }
        imgNotificationAlert = toolbar.findViewById(R.id.imgNotificationAlert);
        imgNotificationAlert.setImageDrawable(getDrawable(R.drawable.icon_notification_alert));
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Page order fixes the tab indices used throughout: 0 tips and tools, 1 services, 2 home, 3
     * contact us, 4 more.
     */
    private void manageTabs() {
        adapter.addFragment(GuestUserToolTipsContainer.newInstance(""),
                getResources().getString(R.string.label_tips_tools));
        adapter.addFragment(GuestUserServicesFragment.newInstance(""),
                getResources().getString(R.string.label_services));

        toglTabGuestHome.setText(getResources().getString(R.string.label_landing_tab_home));
        toglTabGuestHome.setTextOn(getResources().getString(R.string.label_landing_tab_home));
        toglTabGuestHome.setTextOff(getResources().getString(R.string.label_landing_tab_home));

        adapter.addFragment(GuestUserHomeContainer.newInstance(""),
                getResources().getString(R.string.label_landing_tab_home));

        adapter.addFragment(GuestUserContactContainerFragment.newInstance(""),
                getResources().getString(R.string.label_contact_us));

        adapter.addFragment(GuestUserMoreContainerFragment.newInstance(""),
                getResources().getString(R.string.label_landing_tab_more));


        pagerContainer.setAdapter(adapter);
        // Page 3 is set first, then homeOpen below selects tab 2, so the screen opens on home.
        pagerContainer.setCurrentItem(3);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restores a visible indicator after homeOpen set its height to 0. The pixel
                // dimension is divided by screen density, e.g. 6 px at density 2.0 gives a height
                // of 3.
                tabLayout.setSelectedTabIndicatorHeight((int) (getResources().getDimension(R.dimen.bottom_tabs_indicator_height) / getResources().getDisplayMetrics().density));
                // Any real tab selection unchecks the home toggle and drops its bold style,
                // undoing homeOpen.
                toglTabGuestHome.setChecked(false);
                toglTabGuestHome.setTypeface(toglTabGuestHome.getTypeface(), Typeface.NORMAL);
                ((TextView) findViewById(R.id.toolbarTitle)).setText(tab.getText());
                manageToolbarVisiblity(true);

                // Clears every entry on the activity-level back stack, so fragments pushed there
                // do not carry over to the new tab.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                if (tab.getPosition() != 4 && !getSupportActionBar().isShowing()) {
                    toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                    toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                    getSupportActionBar().show();
                }

                if (tab.getPosition() == 0 ||tab.getPosition() == 1||tab.getPosition() == 3) {
                    CardView cv = findViewById(R.id.inclToolbarHolder);
                    cv.setCardElevation(5);
                } else {
                    CardView cv = findViewById(R.id.inclToolbarHolder);
                    cv.setCardElevation(5);
                }


                if (tab.getPosition() == 0) {
                    ((TextView) findViewById(R.id.toolbarTitle)).setText(getResources().getString(R.string.label_tips_tools));
                }
                // These two lines run on every selection, so the back arrow and badge end up
                // invisible whatever the block above set.
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.INVISIBLE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Creates one tab per adapter page, so the custom views below can be set on indices 0 to
        // 4.
        tabLayout.setupWithViewPager(pagerContainer);


        // Replaces each tab's content with an inflated icon and caption; the caption is the page
        // title given to addFragment.
        for (int i = 0; i < icons.length; i++) {
            View mView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_tab_item, null);
            ImageView imgLabel = mView.findViewById(R.id.tabIcon);
            imgLabel.setImageResource(icons[i]);
            TextView tvLabel = mView.findViewById(R.id.tabCaption);
            tvLabel.setText(adapter.getPageTitle(i));
            tabLayout.getTabAt(i).setCustomView(mView);
        }
        homeOpen();


        toglTabGuestHome.setOnClickListener(view -> {
            homeOpen();
        });
    }

    /**
     * Selects tab 2 and then hides the indicator, so only the checked, bold toggle marks home. If
     * tab 2 was not already selected, the selection listener runs first and sets a nonzero
     * indicator height, which the next line overrides.
     */
    private void homeOpen() {
        tabLayout.getTabAt(2).select();
        tabLayout.setSelectedTabIndicatorHeight(0);
        toglTabGuestHome.setChecked(true);
        toglTabGuestHome.setTypeface(toglTabGuestHome.getTypeface(), Typeface.BOLD);
    }

    /**
     * Records the calling fragment and, for the three listed fragment types only, the request code
     * to use when the result comes back; for other types rescode keeps its previous value.
     */
    public void passDocs(Fragment source, int requestCode) {
        callSource = source;
        if (callSource instanceof AddNewInfluencerFragment) {
            rescode = requestCode;
        } else if (callSource instanceof RecentLiftingFragment) {
            rescode = requestCode;
        }else if (callSource instanceof RetailerEnterSaleFragment) {
            rescode = requestCode;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only AddNewInfluencerFragment receives the result, and it gets the saved rescode rather
        // than requestCode.
        if (callSource != null) {
            if (callSource instanceof AddNewInfluencerFragment) {
                callSource.onActivityResult(rescode, resultCode, data);
            }
        }
    }

    public void manageToolbar() {
        // preferences is created here, so getContactDetails and the profile title in
        // getTitleFromTag depend on this having run.
        preferences = new AppSharedPreferences(this);
        toolbar = findViewById(R.id.toolbar);
        tvToolbarTitle = toolbar.findViewById(R.id.toolbarTitle);

        tvToolbarTitle.setText(getString(R.string.label_landing_tab_home));
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        // Back arrow and notification badge start hidden.
        toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
        toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.GONE);


    }


    /**
     * Only ever shows the action bar: passing false, or calling it while the bar is already shown,
     * does nothing.
     */
    public void manageToolbarVisiblity(boolean visibility) {
        if (!getSupportActionBar().isShowing()) {

            if (visibility) {
                getSupportActionBar().show();

            }
        }

    }


    @Override
    public void onBackPressed() {
        // The action bar is shown again before the back event is handled, in case a nested screen
        // hid it.
        manageToolbarVisiblity(true);
        // The double-press exit logic runs only when no fragment back stack, at any depth, takes
        // the event.
        if (!manageBackEventOnFragments(getSupportFragmentManager())) {
            if (doubleBackToExitPressedOnce) {

                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.message_back), Toast.LENGTH_SHORT).show();

            // The handler posts to this thread's looper, here the main thread, and clears the flag
            // after 2000 ms. For example, presses 1.5 s apart exit, while presses 2.5 s apart only
            // show the toast again.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Works depth first: child fragment managers are tried before this manager's own back stack,
     * so the innermost stack is popped first and at most one entry is popped per press. Returns
     * true when the event is taken, false when nothing at this level or below had an entry.
     */
    public boolean manageBackEventOnFragments(FragmentManager fragManager) {
        List<Fragment> fragments = fragManager.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment frag : fragments) {
                if (frag != null && frag.isAdded() && frag.getChildFragmentManager() != null) {
                    if (manageBackEventOnFragments(frag.getChildFragmentManager())) {
                        return true;
                    }
                }
            }
        }
        if (fragManager.getBackStackEntryCount() > 0) {
            fragManager.popBackStack();
            // Runs the pop synchronously, so findFragmentById below sees the fragment now on top,
            // not the one just removed.
            fragManager.executePendingTransactions();

            // Only tabs 0, 2 and 4 have container frames; on tabs 1 and 3 the pop still happens
            // and true is returned.
            switch (tabLayout.getSelectedTabPosition()) {
                case 0:
                    // A false return here means the pop happened but the frame is now empty; the
                    // caller then goes on as if nothing was popped.
                    if (fragManager.findFragmentById(R.id.frameGuestUserToolTipContainer) != null) {
                        TAG_NAME=fragManager.findFragmentById(R.id.frameGuestUserToolTipContainer).getTag();
                        setToolbarTitle(getTitleFromTag(fragManager.findFragmentById(R.id.frameGuestUserToolTipContainer).getTag()));
                        return true;

                    } else return false;

                case 2:
                    if (fragManager.findFragmentById(R.id.frameGuestUserHomeContainer) != null) {
                        TAG_NAME=fragManager.findFragmentById(R.id.frameGuestUserHomeContainer).getTag();
                        setToolbarTitle(getTitleFromTag(fragManager.findFragmentById(R.id.frameGuestUserHomeContainer).getTag()));
                        return true;
                    } else return false;


                case 4:
                    if (fragManager.findFragmentById(R.id.frameGuestUserMoreContainer) != null) {
                        setToolbarTitle(getTitleFromTag(fragManager.findFragmentById(R.id.frameGuestUserMoreContainer).getTag()));
                        return true;
                    } else return false;

            }
            return true;
        }
        return false;
    }


    /**
     * Maps a fragment tag to a toolbar title and, for most tags, sets the back arrow, badges and
     * elevation as a side effect. tag must not be null, since a switch on a null String throws
     * NullPointerException; unknown tags give an empty title.
     */
    public String getTitleFromTag(String tag) {

        switch (tag) {
            case "FRAGMENT_GUEST_HOME_TAB":
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                 return "Home";
            case "FRAGMENT_GUEST_USER_HOME_CONTAINER":
                CardView cv0 =  findViewById(R.id.inclToolbarHolder);
                cv0.setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
               return "Home";
            case "FRAGMENT_MY_PROFILE":
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.GONE);
              // Title is the stored first and last name joined by a space.
              return preferences.getFirstName() + " " + preferences.getLastName();
            case "FRAGMENT_TOOL_TIP_ARTICLES_VIEW_ALL":
                CardView  cv1 =  findViewById(R.id.inclToolbarHolder);
                cv1.setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                // Uses the title stored in AppConstants.TOOLBAR_TITEL and falls back to
                // "Foundation" when that is empty.
                if(!(AppConstants.TOOLBAR_TITEL.equalsIgnoreCase("")))
                    return AppConstants.TOOLBAR_TITEL;
                else
                    return "Foundation";

            case "FRAGMENT_TOOL_TIP_VIDEO_VIEW_ALL":
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                if(!(AppConstants.TOOLBAR_TITEL.equalsIgnoreCase("")))

                    return AppConstants.TOOLBAR_TITEL;
                else
                    return "Foundation";
            case "FRAGMENT_MORE_DASHBOARD":
                CardView cv =  findViewById(R.id.inclToolbarHolder);
                cv.setCardElevation(5);
                 toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
               return "More";

            case "FRAGMENT_GUEST_USER_CONTACTS_CONTAINER":
                CardView cv2 =  findViewById(R.id.inclToolbarHolder);
                cv2.setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
               return "Contact Us";

            // The "FRAGMENT_GALLERY" return is a marker that setToolbarTitle replaces with
            // AppConstants.CUSTOME_TITLE.
            case "FRAGMENT_INFLUENCER_PROFILE":
                return "FRAGMENT_GALLERY";
            case "FRAGMENT_TOOLS_TIPS_TAB":
                CardView cv3 =  findViewById(R.id.inclToolbarHolder);
                cv3.setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                 return "Tips & Tools";

            // Unlike the other cases, this shows the track and notification badges and hides the
            // favourites badge.
            case "FRAGMENT_INFLUENCER_MORE_LEADS":
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeTrack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);

                return "Leads";
            case "FRAGMENT_GALLERY":
                return "FRAGMENT_GALLERY";
            default:
                return "";
        }
    }
    /**
     * Requests call and fine location permissions together; onGranted opens the call sheet and
     * onDenied shows a toast.
     */
    public void showSupportHotlineContacts() {
        Permissions.check(this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION}, "Please provide Call, Location Permission", new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning"), new PermissionHandler() {
            @Override
            public void onGranted() {
                showCallDialog();
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(context, getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void getContactDetails() {
        // With no connection no request is made and contactusModel stays null, so the call sheet
        // shows nothing.
        if (AppConstants.isConnectionAlive(this)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

            // Sends the stored access token as a Bearer header along with the stored location
            // code. The call runs asynchronously, so the user may open the call sheet before the
            // result arrives.
            Call<ResContactusModel> getContact = retrofitInterface.getContactDetails("Bearer " + preferences.getAccessToken(), preferences.getLocationCode());
            getContact.enqueue(new Callback<ResContactusModel>() {
                @Override
                public void onResponse(@NonNull Call<ResContactusModel> call, @NonNull Response<ResContactusModel> response) {
                    // Only a 200 response with a non-null body sets contactusModel; other codes
                    // and failures leave it unchanged.
                    if (response.code() == 200) {
                        if (response.body() != null) {

                            contactusModel = response.body();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResContactusModel> call, @NonNull Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }
    /**
     * Builds a bottom sheet with sales and technical support names and numbers from
     * contactusModel. It does nothing if the contact data has not arrived, and any exception while
     * building it is logged rather than thrown.
     */
    private void showCallDialog() {
        try {
            if (contactusModel != null) {
                View view = getLayoutInflater().inflate(R.layout.layout_notification_call_bottom_sheet, null);
                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(GuestUserContainerActivity.this, R.style.BottomSheetDialog);
                mBottomSheetDialog.setContentView(view);
                mBottomSheetDialog.show();
                TextView tvSalesPersonName = mBottomSheetDialog.findViewById(R.id.tvSalesPersonName);
                TextView tvSalesSupportContact = mBottomSheetDialog.findViewById(R.id.tvSalesSupportContact);
                TextView tvTechnicalPersonName = mBottomSheetDialog.findViewById(R.id.tvTechnicalPersonName);
                TextView tvTechnicalSupportContact = mBottomSheetDialog.findViewById(R.id.tvTechnicalSupportContact);

                tvSalesPersonName.setText(contactusModel.getSalesContactName() != null ? contactusModel.getSalesContactName() : getResources().getString(R.string.not_available));
                // A number of exactly 10 characters gets the "+91" prefix, e.g. "0123456789"
                // becomes "+910123456789". Numbers of other lengths are shown as they are, and
                // null shows the not-available text.
                tvSalesSupportContact.setText(contactusModel.getSalesContactNumber() != null ? contactusModel.getSalesContactNumber().length() == 10 ? "+91" + contactusModel.getSalesContactNumber() : contactusModel.getSalesContactNumber() : getResources().getString(R.string.not_available));

                tvTechnicalPersonName.setText(contactusModel.getContactName() != null ? contactusModel.getContactName() : getResources().getString(R.string.not_available));
                tvTechnicalSupportContact.setText(contactusModel.getContactNumber() != null ? contactusModel.getContactNumber().length() == 10 ? "+91" + contactusModel.getContactNumber() : contactusModel.getContactNumber() : getResources().getString(R.string.not_available));

                // Dials the text shown in the sheet, prefix included, with ACTION_CALL, which
                // needs the CALL_PHONE permission requested in showSupportHotlineContacts.
                mBottomSheetDialog.findViewById(R.id.lnrSalesSupport).setOnClickListener(view1 -> {
                    if (contactusModel.getSalesContactNumber() != null) {
                        Intent i = new Intent(Intent.ACTION_CALL);
                        i.setData(Uri.parse("tel:" + tvSalesSupportContact.getText().toString().trim()));
                        startActivity(i);
                    }
                });

                mBottomSheetDialog.findViewById(R.id.lnrTechnicalSupport).setOnClickListener(view2 -> {
                    if (contactusModel.getContactNumber() != null) {
                        Intent i = new Intent(Intent.ACTION_CALL);
                        i.setData(Uri.parse("tel:" + tvTechnicalSupportContact.getText().toString().trim()));
                        startActivity(i);
                    }
                });
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returning false reports every menu item as not handled here.
        return false;
    }
}
