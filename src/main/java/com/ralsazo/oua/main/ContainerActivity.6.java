package com.ralsazo.oua.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ToggleButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.MemberCodesAdapter;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.influencerviews.InfluencerAppToolTipContainer;
import com.ralsazo.oua.models.Videos;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.MoreDashboardContainerFragment;

public class ContainerActivity extends BaseActivity implements MemberCodesAdapter.MemberCodeListener {

    private static final String TAG = ContainerActivity.class.getSimpleName();

    public ViewPagerAdapters adapter;

    public TabLayout tabLayout;

    private AppSharedPreferences preferences;
    public ToggleButton toglTabOrders;


    private void pushNotificationRedirections() {

        if (!AppConstants.pushNotificationRedirections.equalsIgnoreCase("")) {

            if (AppConstants.pushNotificationRedirections.equalsIgnoreCase("ORDERS") ||
                    AppConstants.pushNotificationRedirections.equalsIgnoreCase("ORDER")) {

                //tablayout = orders
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase("role_ret") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppConstants.dismissLoader(ContainerActivity.this);
                            tabLayout.getTabAt(2).select();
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

            AppConstants.pushNotificationRedirections = "";
            return;
        }

        // Each notification code maps to a screen depending on the user's role;
        // anything else is treated as a promotional link or video.
        Bundle notificationBundle = getIntent().getExtras();
        if (notificationBundle != null) {

            if (notificationBundle.containsKey("notificationDirectToScreen")) {

                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {

                    if (notificationBundle.getString("notificationDirectToScreen").contains("KZYVMMJ97E")) {
                        AppConstants.CLPLIFTING_SCREEN_WANT_TO_OPEN = "CLPLIFTING";
                        navigateToScreen("CLPLIFTING");


                    } else if (notificationBundle.getString("notificationDirectToScreen").contains("VDZ3ZO003J")) {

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
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {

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

}
