/*
 * Drives a home dashboard fragment that shows a banner carousel built from CMS content, a credit
 * summary read through an AppSync GraphQL query with a cache fallback, and sales figures filtered
 * by cascading category, sub-category and product spinners. onCreateView binds the views in
 * prepareControls, which also starts the CMS and credit requests, and then loads the category
 * list. Each spinner pick clears the levels below it, fetches the next level's choices and asks
 * Retrofit again for the month's sales. Network replies arrive in callbacks that write shared
 * fields (the selected filters, imagesList, getCreditinformation, the isFirst and isSecond flags)
 * and then update views, mostly through runOnUiThread. The full-screen loader hides only after
 * both the CMS call and the credit call have reported, and the banner auto-scroll timer is started
 * on resume and cancelled on pause.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.amazonaws.amplify.generated.graphql.GetCreditinformationBpdQuery;
import com.amazonaws.amplify.generated.graphql.GetDashBoardOverviewQuery;
import com.amazonaws.amplify.generated.graphql.GetLeadCountQuery;
import com.amazonaws.amplify.generated.graphql.GetMonthSalesDetailsQuery;
import com.amazonaws.amplify.generated.graphql.GetRequestCountForDealerQuery;
import com.amazonaws.amplify.generated.graphql.GetSalesOverviewDetailsQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.HomeBannerAdapter;
import com.ralsazo.oua.components.RoundedCornersTransformation;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.CmsDetails;
import com.ralsazo.oua.models.ContentDetails;
import com.ralsazo.oua.models.ResponseViewNewInfluncerCount;
import com.ralsazo.oua.models.bpddevelopmentmodel.MonthSalesOverviewResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.SalesOverviewResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.SubProduct;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RefreshToken;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CarouselEffectTransformer;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeBPDFragment extends UtclBaseFragment implements View.OnClickListener, onButtonClick {
    private static final String TAG = com.ralsazo.oua.views.HomeBPDFragment.class.getName();
    /**
     * Timer behind the banner auto-scroll. autoScroll replaces it and onPause cancels it. Each
     * Timer runs its own background thread, so an old one must be cancelled before a new one is
     * made.
     */
    Timer timer;
    private static final String TAGG = com.ralsazo.oua.views.HomeBPDFragment.class.getName();
    private ScrollView parentLayout;
    private DecoView arcView;

    /**
     * Read once in prepareControls from the selected member type, then sent as the sapCode
     * argument of the month sales and lead count GraphQL queries.
     */
    private String sapCode = null;
    private TextView textView_previous_month_percentage,
            textView_balance_unit, textView_balance_achieve, textView_sales_month, textView_achieved_value,
            textView_target_value, textView_target_unit, textView_ongoing_value, textView_ongoing_unit, current_month_units,
            textView_balance_value, textView_todays_rate_value,
            textView_target_month, lastmonth_mt, textView_total_credit, textView_outstanding_amount_value, textView_available_credit_value, textView_achieved_unit;
    private TextView textView_current_month_value, textView_previous_month_value, textView_last_month_percentage, textView_last_month_value, textView_remaining_amount,
            tvCaption, textView_last_month_value_mt, textView_today_mt;

    private RelativeLayout relOngoingOrders, relDispatchedToday, relPendingAcknowledgement, relDirectToIhbValueEntry;

    private View view;
    private ProgressBar progressBar,progressBarSales,progress_credit_information;
    private TextView textView_network_influencer_out_of_value,
            textView_network_retailer_out_of_value, textView_current_month,
            textView_network_influencer_value, textView_network_retailer_value,
            textView_previous_month, textView_network_month, textView_active_retailer_month, textView_active_influencer_month;
    private ImageButton imageView_leads_next, imageView_leads_previous;
    private ImageView imgPrevious, imgNext, imageView_green_upward, imageView_red_downward, imageView_network_retailer, imageView_network_influencer, imageView_product, imageView_nudge;
    private View view_green, view_red, view_active_network_retailer, view_active_network_influencer;
    private Button btnDirectPlaceOrder, buttonPayNow;
    private ViewPager viewPager;
    private GetSalesOverviewDetailsQuery getSalesOverviewDetailsQuery;
    private GetSalesOverviewDetailsQuery.GetSalesOverviewDetails salesOverviewDetailsVo;
    private GetSalesOverviewDetailsQuery.GetSalesOverviewDetails getSalesOverviewDetails;
    private AWSAppSyncClient mAWSAppSyncClient;
    private AppSharedPreferences preferences;
    private GetMonthSalesDetailsQuery getMonthSalesDetailsQuery;
    private GetMonthSalesDetailsQuery.GetMonthSalesDetails getMonthSalesDetails;
    private GetLeadCountQuery getLeadCountQuery;
    private GetLeadCountQuery.GetLeadCount getLeadCount;
    private int leadsFinancialMonth;
    /**
     * Both are static, so the month offset is shared by every instance of this fragment and
     * outlives a view rebuild. setUserVisibleHint puts monthSelectInt back to 0, which means the
     * current month.
     */
    private static int leadsMonth, monthSelectInt;
    /**
     * How many months the left arrow may step back, computed in prepareControls from an
     * April-start financial year. didSelectLeftMonthSales stops at this value.
     */
    private int currentFinancialMonth;
    private GetCreditinformationBpdQuery getCreditinformationQuery;
    private GetCreditinformationBpdQuery.GetCreditinformationBpd getCreditinformation;
    /**
     * Captured once in prepareControls. setSalesOverViewDetails counts the days left in the month
     * from this moment, not from the time of a later redraw.
     */
    private Calendar calendar;

    private GetDashBoardOverviewQuery getDashBoardOverviewQuery;
    private GetDashBoardOverviewQuery.GetDashBoardOverview getDashBoardOverview;
    private GetDashBoardOverviewQuery.CreditInformationDetails creditInformationDetails;
    private GetDashBoardOverviewQuery.OrderOverviewVO orderOverviewVO;
    private List<GetDashBoardOverviewQuery.NetworkOverviewVO> networkOverviewVOList;

    private GetRequestCountForDealerQuery getRequestCountForDealerQuery;
    /**
     * True once setUserVisibleHint has run with a created view and has already started the CMS and
     * credit fetches. prepareControls checks it so the same fetches are not started twice.
     */
    private boolean isViewShown = false;
    /**
     * Banner image paths handed to HomeBannerAdapter. prepareControls pads it to five empty slots
     * so that getCmsContent can write indices 0 to 4 with set().
     */
    private List<String> imagesList = new ArrayList<>();
    /**
     * Dashboard banner entries kept from the last CMS reply, at most five. onButtonClick matches a
     * tapped banner path against these entries to find its link and remarks.
     */
    private List<CmsDetails> imageCMS = new ArrayList<>();
    private List<CmsDetails> tipsToolsimageCMS = new ArrayList<>();
    /**
     * Index of the next page autoScroll shows. It wraps to 0 when it reaches the number of
     * banners.
     */
    int currentPage = 0;
    /**
     * Count from getRequestCount that setRequestCount writes into the toolbar badge.
     */
    int newrquest = 0;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    /**
     * Interval between auto-scroll steps, 7000 ms.
     */
    final long PERIOD_MS = 7000;
    /**
     * Path of the first dashboard nudge image found in CMS content. Once it is set, later CMS
     * replies do not reload the nudge image for this fragment instance.
     */
    private String nudgePath;
    //spinner product
    private Spinner spinner_product_sub_catgory, spinner_productCategory, spinner_product;
    private TextView textView_product_category_value, textView_product_sub_category_value,
            textView_product_sub_category,
            textView_image_value;
    private LinearLayout Selected_product_header, home_monthly_header;
    private LinearLayout layoutCreditView;
    /**
     * isFirst is set when the CMS depot call finishes and isSecond when the network credit call
     * finishes. hideLoader hides the full-screen loader only when both are true.
     */
    private Boolean isFirst = false, isSecond = false, isThree = false, isFour = false, isHide = false;
    private RelativeLayout layout_progress, layoutCreditScale, layoutRemaining;
    private ImageView ivProgress;
    /**
     * Set in onAttach. Most methods use it without a null check, so they depend on the fragment
     * being attached to a ContainerActivity.
     */
    private ContainerActivity activity;
    /**
     * Current filter values. An empty string means that level has no selection and is sent to the
     * sales endpoints as such.
     */
    private String selectedCategory="";
    private String selectedSubCategory="";
    private String selectedProduct="";
    private String date="";
    /**
     * Raw server lists without the prompt entry. products differs: populateProductSpinner puts the
     * prompt at index 0 and uses the list itself as the adapter's data.
     */
    private List<String> productCategories = new ArrayList<>();
    private List<String> subCategories = new ArrayList<>();
    private List<String> products = new ArrayList<>();
    private TextView text_refresh;
    private TextView text_salesrefresh;
    private CardView cardView_pay_now;
    private TableRow tableRow_view_reports, tblrDirectDiscountDetails;

    /**
     * Requests the sales summary for the chosen filters. The bearer token and the selected member
     * SAP code come from preferences. A 200 with a body fills the summary views, a 200 without a
     * body shows a toast, and any other status goes to AppConstants.showError. A network failure
     * is only printed, so the views keep their earlier values. Unlike fetchMonthSalesOverview,
     * this method never shows or hides the loader.
     */
    private void fetchSalesOverview(String category, String subCategory, String product) {
        try {
            if (AppConstants.isConnectionAlive(this.activity)) {
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<SalesOverviewResponse> call = apiService.getSalesOverview("Bearer " + preferences.getAccessToken(),
                        preferences.getSapCodeSelectedMemberType(""), category, subCategory, product);
                call.enqueue(new Callback<SalesOverviewResponse>() {
                    @Override
                    public void onResponse(Call<SalesOverviewResponse> call, Response<SalesOverviewResponse> response) {
                        // Only exactly 200 counts as success. Other 2xx codes such as 204 take the
                        // error branch.
                        if (response.code() == 200) {
                            SalesOverviewResponse salesOverviewResponse = response.body();
                            if (salesOverviewResponse != null) {
                                displaySalesOverview(salesOverviewResponse);
                            } else {
                                AppConstants.showToast(activity, "No data available.");
                            }
                        } else {
                            String errorMessage = response.message();
                            AppConstants.showError(activity, response.code(), errorMessage);
                        }
                    }
                    @Override
                    public void onFailure(Call<SalesOverviewResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(this.activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            MyLog.showLogE("", ex.getMessage());
        }
    }

    /**
     * Writes the summary numbers with String.valueOf, so they appear without the
     * AppConstants.getFormattedQty formatting used by setSalesOverViewDetails. The unit labels are
     * filled and shown only when the reply has a unit. With a null unit they keep whatever
     * visibility they had before.
     */
    private void displaySalesOverview(SalesOverviewResponse salesOverviewResponse) {
        textView_achieved_value.setText(String.valueOf(salesOverviewResponse.getAchieved()));

        if (salesOverviewResponse.getUnit()!= null) {
            textView_achieved_unit.setText(salesOverviewResponse.getUnit());
            textView_target_unit.setText(salesOverviewResponse.getUnit());
            textView_ongoing_unit.setText(salesOverviewResponse.getUnit());
            textView_balance_unit.setText(salesOverviewResponse.getUnit());
            textView_target_unit.setVisibility(View.VISIBLE);
            textView_ongoing_unit.setVisibility(View.VISIBLE);
            textView_today_mt.setText("-");
            textView_achieved_unit.setVisibility(View.VISIBLE);
        }

        textView_target_value.setText(String.valueOf(salesOverviewResponse.getTarget()));

        textView_ongoing_value.setText(String.valueOf(salesOverviewResponse.getOnGoing()));

        textView_balance_value.setText(String.valueOf(salesOverviewResponse.getBalance()));

        // Any server message is shown as a toast, even alongside data that has just been
        // displayed.
        if (salesOverviewResponse.getResponseMessage() != null) {
            AppConstants.showToast(this.activity,salesOverviewResponse.getResponseMessage());
        }


    }

    /**
     * Shows the loader and then requests the figures for one month under the given filters. Every
     * response and failure path calls hideLoader. That hides the loader only once isFirst and
     * isSecond are both true, so the loader stays up until the CMS and credit calls have also
     * reported. The no-connection branch never shows the loader.
     */
    private void fetchMonthSalesOverview(String category, String date, String subCategory, String product) {
        try {
            if (AppConstants.isConnectionAlive(this.activity)) {
                showLoader();
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<MonthSalesOverviewResponse> call = apiService.getMonthSalesOverview(
                        "Bearer " + preferences.getAccessToken(),
                        preferences.getSapCodeSelectedMemberType(""), category, date, subCategory, product);
                call.enqueue(new Callback<MonthSalesOverviewResponse>() {
                    @Override
                    public void onResponse(Call<MonthSalesOverviewResponse> call, Response<MonthSalesOverviewResponse> response) {
                        if (response.code() == 200) {
                            MonthSalesOverviewResponse monthSalesOverviewResponse = response.body();
                            if (monthSalesOverviewResponse != null) {
                                setMonthSalesDetails(monthSalesOverviewResponse);
                            } else {
                                AppConstants.showToast(activity, "No data available.");
                            }
                        } else {
                            String errorMessage = response.message();
                            AppConstants.showError(activity, response.code(), errorMessage);
                        }
                        hideLoader();
                    }
                    @Override
                    public void onFailure(Call<MonthSalesOverviewResponse> call, Throwable t) {
                        t.printStackTrace();
                        hideLoader();
                    }
                });
            } else {
                AppConstants.showToast(this.activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            MyLog.showLogE("", ex.getMessage());
            hideLoader();
        }
    }

    /**
     * Fills the month comparison panel on the UI thread and does nothing when activity is null. A
     * quantity of zero is treated as no data: the value shows not_available and the unit label is
     * cleared, so a real zero never appears as "0". Any exception inside the posted runnable is
     * thrown later on the UI thread, outside this try block.
     */
    private void setMonthSalesDetails(MonthSalesOverviewResponse monthSalesOverviewResponse) {
        try {
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    if (monthSalesOverviewResponse.getPreviousMonthTotalQuantity() != 0) {
                        textView_last_month_value.setText(AppConstants.getFormattedQty(monthSalesOverviewResponse.getPreviousMonthTotalQuantity()));
                        textView_last_month_value_mt.setText(monthSalesOverviewResponse.getUnit());
                    } else {
                        textView_last_month_value.setText(activity.getResources().getString(R.string.not_available));
                        textView_last_month_value_mt.setText("");
                    }

                    if (monthSalesOverviewResponse.getPreviousMonthSalesStatus() != null) {
                        // Status match ignores case: "up" or "high" paints the bar green with an
                        // up arrow, and "down" or "low" paints it red with a down arrow. Any other
                        // non-null value leaves the previous colour and icon as they were.
                        if (monthSalesOverviewResponse.getPreviousMonthSalesStatus().equalsIgnoreCase("up") || monthSalesOverviewResponse.getPreviousMonthSalesStatus().equalsIgnoreCase("high")) {
                            view_green.setBackgroundColor(activity.getResources().getColor(R.color.green));
                            imageView_green_upward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_green_arrow_up));
                        } else if (monthSalesOverviewResponse.getPreviousMonthSalesStatus().equalsIgnoreCase("down") || monthSalesOverviewResponse.getPreviousMonthSalesStatus().equalsIgnoreCase("low")) {
                            view_green.setBackgroundColor(activity.getResources().getColor(R.color.blood_red));
                            imageView_green_upward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_red_arrow_down));
                        }
                    }

                    // The caption is the formatted percentage, then "% from ", then
                    // getSameMonthLastYear rendered as "MMMM yy". A value of exactly 0.0 shows
                    // not_available instead.
                    if (monthSalesOverviewResponse.getPreviousMonthSalesPercent() != 0.0) {
                        String previousMonthSalesPercent = AppConstants.getFormattedAmount(monthSalesOverviewResponse.getPreviousMonthSalesPercent());
                        textView_last_month_percentage.setText(previousMonthSalesPercent + "% from " + AppConstants.getCurrentMonthWithYear("MMMM yy", monthSalesOverviewResponse.getSameMonthLastYear()));
                    } else {
                        textView_last_month_percentage.setText(activity.getResources().getString(R.string.not_available));
                    }

                    // Month headings are rendered as full month name plus four-digit year. A null
                    // date shows not_available.
                    if (monthSalesOverviewResponse.getCurrentSalesDate() != null) {
                        textView_current_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", monthSalesOverviewResponse.getCurrentSalesDate()));
                    } else {
                        textView_current_month.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (monthSalesOverviewResponse.getCurrentTotalQuantity() != 0) {
                        textView_current_month_value.setText(AppConstants.getFormattedQty(monthSalesOverviewResponse.getCurrentTotalQuantity()));
                        current_month_units.setText(monthSalesOverviewResponse.getUnit());
                    } else {
                        textView_current_month_value.setText(activity.getResources().getString(R.string.not_available));
                        current_month_units.setText("");
                    }

                    if (monthSalesOverviewResponse.getPreviousYearSalesDate() != null) {
                        textView_previous_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", monthSalesOverviewResponse.getPreviousYearSalesDate()));
                    } else {
                        textView_previous_month.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (monthSalesOverviewResponse.getPreviousYearTotalQuantity() != 0) {
                        textView_previous_month_value.setText(AppConstants.getFormattedQty(monthSalesOverviewResponse.getPreviousYearTotalQuantity()));
                        lastmonth_mt.setText(monthSalesOverviewResponse.getUnit());
                    } else {
                        textView_previous_month_value.setText(activity.getResources().getString(R.string.not_available));
                        lastmonth_mt.setText("");
                    }

                    // The previous-year percentage caption names the month of getCurrentSalesDate,
                    // not of getPreviousYearSalesDate.
                    if (monthSalesOverviewResponse.getPreviousYearSalesPercent() != 0) {
                        String previousYearSalesPercent = AppConstants.getFormattedAmount(monthSalesOverviewResponse.getPreviousYearSalesPercent());
                        textView_previous_month_percentage.setText(previousYearSalesPercent + "% from " + AppConstants.getCurrentMonthWithYear("MMMM yy", monthSalesOverviewResponse.getCurrentSalesDate()));
                    } else {
                        textView_previous_month_percentage.setText(activity.getResources().getString(R.string.not_available));
                    }

                    // Same colour and arrow rule as the first status row, applied to the second
                    // indicator pair (view_red and imageView_red_downward).
                    if (monthSalesOverviewResponse.getPreviousYearSalesStatus() != null) {
                        if (monthSalesOverviewResponse.getPreviousYearSalesStatus().equalsIgnoreCase("up") || monthSalesOverviewResponse.getPreviousYearSalesStatus().equalsIgnoreCase("high")) {
                            view_red.setBackgroundColor(activity.getResources().getColor(R.color.green));
                            imageView_red_downward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_green_arrow_up));
                        } else if (monthSalesOverviewResponse.getPreviousYearSalesStatus().equalsIgnoreCase("down") || monthSalesOverviewResponse.getPreviousYearSalesStatus().equalsIgnoreCase("low")) {
                            view_red.setBackgroundColor(activity.getResources().getColor(R.color.blood_red));
                            imageView_red_downward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_red_arrow_down));
                        }
                    }
                });
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Fills the same panel as setMonthSalesDetails on the UI thread, but leaves the unit labels
     * untouched. Each field falls back to not_available on a null date or a zero value.
     */
    private void displayMonthSalesOverview(MonthSalesOverviewResponse monthSalesOverviewResponse) {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (monthSalesOverviewResponse.getCurrentSalesDate() != null) {
                    textView_current_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", monthSalesOverviewResponse.getCurrentSalesDate()));
                }else{
                    textView_current_month.setText(activity.getResources().getString(R.string.not_available));
                }
                if (monthSalesOverviewResponse.getCurrentTotalQuantity() != 0) {

                    textView_current_month_value.setText(AppConstants.getFormattedQty(monthSalesOverviewResponse.getCurrentTotalQuantity()));
                }else{
                    textView_current_month_value.setText(activity.getResources().getString(R.string.not_available));
                }

                if (monthSalesOverviewResponse.getPreviousMonthSalesDate() != null) {
                    textView_previous_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", monthSalesOverviewResponse.getPreviousMonthSalesDate()));
                }else{
                    textView_previous_month.setText(activity.getResources().getString(R.string.not_available));
                }

                if (monthSalesOverviewResponse.getPreviousMonthTotalQuantity() != 0) {

                    textView_previous_month_value.setText(AppConstants.getFormattedQty(monthSalesOverviewResponse.getPreviousMonthTotalQuantity()));
                }else{
                    textView_previous_month_value.setText(activity.getResources().getString(R.string.not_available));
                }

                if (monthSalesOverviewResponse.getPreviousMonthSalesPercent() != 0.0) {
                    String previousMonthSalesPercent = AppConstants.getFormattedAmount(monthSalesOverviewResponse.getPreviousMonthSalesPercent());
                    textView_last_month_percentage.setText(previousMonthSalesPercent + "% from " + AppConstants.getCurrentMonthWithYear("MMMM yy", monthSalesOverviewResponse.getSameMonthLastYear()));
                }else{
                    textView_last_month_percentage.setText(activity.getResources().getString(R.string.not_available));
                }

                if (monthSalesOverviewResponse.getPreviousMonthSalesStatus() != null) {
                    if (monthSalesOverviewResponse.getPreviousMonthSalesStatus().equalsIgnoreCase("up") || monthSalesOverviewResponse.getPreviousMonthSalesStatus().equalsIgnoreCase("high")) {
                        view_green.setBackgroundColor(activity.getResources().getColor(R.color.green));
                        imageView_green_upward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_green_arrow_up));
                    } else if (monthSalesOverviewResponse.getPreviousMonthSalesStatus().equalsIgnoreCase("down") || monthSalesOverviewResponse.getPreviousMonthSalesStatus().equalsIgnoreCase("low")) {
                        view_green.setBackgroundColor(activity.getResources().getColor(R.color.blood_red));
                        imageView_green_upward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_red_arrow_down));
                    }
                }

                if (monthSalesOverviewResponse.getPreviousYearSalesDate() != null) {
                    textView_previous_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", monthSalesOverviewResponse.getPreviousYearSalesDate()));
                }else{
                    textView_previous_month.setText(activity.getResources().getString(R.string.not_available));
                }
                if (monthSalesOverviewResponse.getPreviousYearTotalQuantity() != 0) {
                    textView_previous_month_value.setText(AppConstants.getFormattedQty(monthSalesOverviewResponse.getPreviousYearTotalQuantity()));
                }else{
                    textView_previous_month_value.setText(activity.getResources().getString(R.string.not_available));
                }
                if (monthSalesOverviewResponse.getPreviousYearSalesPercent() != 0) {
                    String SalesPercent = AppConstants.getFormattedAmount(monthSalesOverviewResponse.getPreviousYearSalesPercent());
                    textView_previous_month_percentage.setText(SalesPercent + "% from " + AppConstants.getCurrentMonthWithYear("MMMM yy", monthSalesOverviewResponse.getCurrentSalesDate()));

                }else{
                    textView_previous_month_percentage.setText(activity.getResources().getString(R.string.not_available));
                }
            });
        }
    }

    /**
     * First step of the spinner cascade, called from onCreateView. The reply replaces the
     * productCategories field. A null or empty list shows a toast and hides the selected-product
     * header, and no spinner adapter is set.
     */
    private void getProductCategories() {
        try {
            if (AppConstants.isConnectionAlive(this.activity)) {
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<String>> call = apiService.getProductCategories("Bearer " + preferences.getAccessToken(),
                        preferences.getSapCodeSelectedMemberType(""));
                call.enqueue(new Callback<List<String>>() {
                    @Override
                    public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                        if (response.code() == 200) {
                            // The response body is assigned directly. A null body leaves the field
                            // null and takes the empty branch just below.
                            productCategories = response.body();
                            if (productCategories != null && !productCategories.isEmpty()) {
                                prepareProductCategories(productCategories);
                            } else {
                                AppConstants.showToast(activity, "Please select Product category");
                                Selected_product_header.setVisibility(View.GONE);
                            }
                        } else {
                            String errorMessage = response.message();
                            AppConstants.showError(activity, response.code(), errorMessage);
                        }
                    }
                    @Override
                    public void onFailure(Call<List<String>> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(this.activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            MyLog.showLogE("", ex.getMessage());
        }
    }

    /**
     * Builds a copy of the list with a prompt at index 0. Spinner positions therefore index
     * categoryList directly, while the sub-category and product listeners subtract one from the
     * position. The dropdown draws the prompt in grey and real entries in black.
     */
    private void prepareProductCategories(List<String> productCategories) {

        List<String> categoryList = new ArrayList<>();
        categoryList.add("Please select product category");
        categoryList.addAll(productCategories);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, categoryList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View dropdownItem = super.getDropDownView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) dropdownItem).setTextColor(Color.GRAY);
                } else {
                    ((TextView) dropdownItem).setTextColor(Color.BLACK);
                }
                return dropdownItem;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_productCategory.setAdapter(adapter);

        spinner_productCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Kept per listener. It turns false on the first pick that is not the prompt, and
            // after that a non-prompt pick follows the same path. Position 0 always resets the
            // lower levels and returns.
            boolean categoryFirstInteraction = true;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting the adapter fires onItemSelected for position 0. Position 0 is the
                // prompt, so it only hides the sub-category spinner and loads nothing.
                if (categoryFirstInteraction || position == 0) {
                    if (position == 0) {
                        resetSubCategorySpinner();
                        spinner_product_sub_catgory.setVisibility(View.GONE);
                        return;
                    }
                    categoryFirstInteraction = false;
                }
                // categoryList holds the prompt, so position 2 reads the second server category
                // with no offset.
                selectedCategory = categoryList.get(position);
                textView_product_category_value.setText(selectedCategory);
                Selected_product_header.setVisibility(View.VISIBLE);
                home_monthly_header.setVisibility(View.VISIBLE);
                textView_product_sub_category.setVisibility(View.GONE);
                // The lower levels are cleared before the requests below. The sales calls
                // therefore go out with empty sub-category and product, which covers the whole
                // category.
                subCategories.clear();
                subCategories.add("Please select product sub category");
                products.clear();
                products.add("Please select product");
                selectedSubCategory = "";
                selectedProduct = "";
                textView_product_sub_category_value.setText("");
                textView_image_value.setText("");
                imageView_product.setImageResource(R.drawable.default_image);
                Log.d("fetchMonthSalesOverview", "Category: " + selectedCategory + ", Date: " + AppConstants.getCurrentDate() + ", SubCategory: " + selectedSubCategory + ", Product: " + selectedProduct);
                // Three independent asynchronous requests start here. Their callbacks can arrive
                // in any order and each one updates different views.
                getProductSubCategories(selectedCategory);
                fetchSalesOverview(selectedCategory, selectedSubCategory, selectedProduct);
                fetchMonthSalesOverview(selectedCategory, AppConstants.getCurrentDate(), selectedSubCategory, selectedProduct); // Make sure this is the correct order of parameters
                spinner_product_sub_catgory.setSelection(0);
                spinner_product_sub_catgory.setVisibility(View.VISIBLE);
                spinner_product.setSelection(0);
                textView_product_sub_category_value.setText("");
                textView_image_value.setText("");
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Hides the sub-category spinner, cuts products down to its prompt and shows the default
     * product image. selectedSubCategory and selectedProduct are not cleared here.
     */
    private void resetSubCategorySpinner() {
        spinner_product_sub_catgory.setVisibility(View.GONE);
        products.clear();
        products.add("Please select product");
        spinner_product.setSelection(0);
        textView_image_value.setText("");
        imageView_product.setImageResource(R.drawable.default_image);
    }

    /**
     * Second step of the cascade. The reply replaces the subCategories field, which holds no
     * prompt. An empty reply swaps in a fresh empty list, hides the selected-product header and
     * shows a toast. A null reply takes the same path.
     */
    private void getProductSubCategories(String productCategory) {
        try {
            if (AppConstants.isConnectionAlive(this.activity)) {
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<String>> call = apiService.getProductSubCategories("Bearer " + preferences.getAccessToken(),
                        preferences.getSapCodeSelectedMemberType(""), productCategory);
                call.enqueue(new Callback<List<String>>() {
                    @Override
                    public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                        if (response.code() == 200) {
                            subCategories = response.body();
                            if (subCategories != null && !subCategories.isEmpty()) {
                                populateSubCategorySpinner(productCategory);
                            } else {
                                subCategories = new ArrayList<>();
                                Selected_product_header.setVisibility(View.GONE);
                                AppConstants.showToast(activity, "No subcategories available.");
                            }
                        } else {
                            String errorMessage = response.message();
                            AppConstants.showError(activity, response.code(), errorMessage);
                        }
                    }
                    @Override
                    public void onFailure(Call<List<String>> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(this.activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            MyLog.showLogE("", ex.getMessage());
        }
    }

    /**
     * Adds the prompt ahead of the subCategories field for the adapter. The listener keeps the
     * productCategory it was built with rather than reading selectedCategory.
     */
    private void populateSubCategorySpinner(String productCategory) {


        List<String> subCategoryList = new ArrayList<>();
        subCategoryList.add("Please select product sub category");
        subCategoryList.addAll(subCategories);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, subCategoryList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View dropdownItem = super.getDropDownView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) dropdownItem).setTextColor(Color.GRAY);
                } else {
                    ((TextView) dropdownItem).setTextColor(Color.BLACK);
                }
                return dropdownItem;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_product_sub_catgory.setAdapter(adapter);

        spinner_product_sub_catgory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 also comes when a new adapter is set. It clears the sub-category,
                // hides the product spinner and requests month sales for the whole category.
                // selectedProduct is passed as it stands.
                if (position == 0) {
                    resetProductSpinner();
                    spinner_product.setVisibility(View.GONE);
                    selectedSubCategory = "";
                    fetchMonthSalesOverview(productCategory, AppConstants.getCurrentDate(), selectedSubCategory, selectedProduct);
                    return;
                }

                if (position != 0) {
                    // The field has no prompt, so spinner position 3 maps to subCategories.get(2).
                    // The size check covers the field being replaced by a shorter list from a
                    // later reply.
                    if (subCategories.size() > (position - 1)) {
                        selectedSubCategory = subCategories.get(position - 1);
                        textView_product_sub_category_value.setText(selectedSubCategory);
                        textView_product_sub_category.setVisibility(View.VISIBLE);
                        products.clear();
                        products.add("Please select product");
                        textView_image_value.setText("");
                        imageView_product.setImageResource(R.drawable.default_image);
                        // The product list and the month sales for the new sub-category are
                        // requested in parallel. selectedProduct still holds whatever it had at
                        // this point.
                        fetchSubProducts(productCategory, selectedSubCategory);
                        fetchMonthSalesOverview(productCategory, AppConstants.getCurrentDate(), selectedSubCategory, selectedProduct);
                        spinner_product.setSelection(0);
                        spinner_product.setVisibility(View.VISIBLE);
                    } else {
                        AppConstants.showToast(activity, "Invalid selection. Please try again.");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Returns the product spinner to its prompt and clears the product caption and image.
     * selectedProduct itself is not cleared here.
     */
    private void resetProductSpinner() {
        spinner_product.setSelection(0);
        textView_image_value.setText("");
        imageView_product.setImageResource(R.drawable.default_image);
    }

    /**
     * Third step of the cascade. A non-empty reply rebuilds the product spinner. An empty or null
     * reply only shows a toast, so the spinner keeps its earlier adapter.
     */
    private void fetchSubProducts(String productCategory, String subCategory) {
        try {
            if (AppConstants.isConnectionAlive(this.activity)) {
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<SubProduct>> call = apiService.getSubProducts("Bearer " + preferences.getAccessToken(),
                        preferences.getSapCodeSelectedMemberType(""), productCategory, subCategory);
                call.enqueue(new Callback<List<SubProduct>>() {
                    @Override
                    public void onResponse(Call<List<SubProduct>> call, Response<List<SubProduct>> response) {
                        if (response.code() == 200) {
                            List<SubProduct> subProducts = response.body();
                            if (subProducts != null && !subProducts.isEmpty()) {
                                populateProductSpinner(subProducts);
                            } else {
                                AppConstants.showToast(activity, "No Products.");
                            }
                        } else {
                            String errorMessage = response.message();
                            AppConstants.showError(activity, response.code(), errorMessage);
                        }
                    }
                    @Override
                    public void onFailure(Call<List<SubProduct>> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(this.activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            MyLog.showLogE("", ex.getMessage());
        }
    }

    /**
     * Refills the products field with the prompt followed by each sub-product name. The adapter is
     * built over that same list, so the clear() and add() calls made on products in the category
     * listener and resetSubCategorySpinner change this adapter's contents as well.
     */
    private void populateProductSpinner(List<SubProduct> subProducts) {
        products.clear();
        products.add("Please select product");
        for (SubProduct subProduct : subProducts) {
            products.add(subProduct.getSubProduct());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, products) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View dropdownItem = super.getDropDownView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) dropdownItem).setTextColor(Color.GRAY);
                } else {
                    ((TextView) dropdownItem).setTextColor(Color.BLACK);
                }
                return dropdownItem;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_product.setAdapter(adapter);

        spinner_product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // subProducts is the reply list, which has no prompt, so position 3 selects
                    // subProducts.get(2).
                    SubProduct selectedSubProduct = subProducts.get(position - 1);
                    selectedProduct = selectedSubProduct.getSubProduct();
                    textView_image_value.setText(selectedSubProduct.getSubProduct());
                    // Glide loads the product's medium image into the product view and shows
                    // ic_defaultimage if the load fails.
                    Glide.with(activity)
                            .load(selectedSubProduct.getMediumImage())
                            .error(R.drawable.ic_defaultimage).into(imageView_product);
                    // This request uses the selectedCategory field, whereas the sub-category
                    // listener passes the category captured when its spinner was built.
                    fetchMonthSalesOverview(selectedCategory, AppConstants.getCurrentDate(), selectedSubCategory, selectedProduct);
                }else{
                    // The prompt row clears the product filter, shows the border image and
                    // requests month sales for the sub-category level.
                    selectedProduct = "";
                    textView_image_value.setText("");
                    imageView_product.setImageResource(R.drawable.image_border);
                    fetchMonthSalesOverview(selectedCategory, AppConstants.getCurrentDate(), selectedSubCategory, selectedProduct);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * strAmount holds the HTML for the "pay" line of the credit card. selectedMonthdate is the
     * yyyy-MM-dd date picked with the month arrows, and setNASales reads it for its headings.
     */
    private String strAmount = "", selectedMonthdate = "";

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay. Arguments go through getInstance.
     */
    public HomeBPDFragment() {

    }

    /**
     * activity is set only when the host is a ContainerActivity. With any other host it stays
     * null.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
        }

    }

    private String role;
    private String mobileNo;
    private MonthSalesOverviewResponse monthSalesOverviewResponse;
    private ResponseViewNewInfluncerCount responseViewNewInfluncerCount;

    /**
     * Stores availableData in the argument bundle under the key "availableData" and returns a new
     * instance.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new HomeBPDFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData",availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * prepareControls must run first. It creates preferences and binds the spinners that the
     * category callback uses.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_home_bpd, container, false);
        MyLog.showLogE(TAG, "onCreateView");
        prepareControls();
        getProductCategories();
        return view;
    }

    /**
     * Binds every view, fills placeholders ("-" or not_available), sets up the sales arc and
     * computes the financial-month bound. It also pads the banner list, creates the AppSync client
     * if needed and, unless a visibility hint already did so, starts the CMS and credit requests.
     */
    public void prepareControls() {
        // preferences must exist before any request, because each one reads the access token and
        // member code from it.
        preferences = new AppSharedPreferences(activity);
        AppConstants.hideKeyboard(activity);

        sapCode = preferences.getSapCodeSelectedMemberType("");
        activity.setToolbarTitle(preferences.getFirstName() + " " + preferences.getLastName());
        if (activity != null) {
            activity.showDropdownMemberCodeHeader(true);
        }

        layout_progress =  view.findViewById(R.id.layout_progress);
        ivProgress =  view.findViewById(R.id.ivProgress);
        // Glide loads the loader animation into ivProgress once, and the loader layout then starts
        // hidden. showLoader makes it visible later.
        Glide.with(activity)
                .load(R.drawable.utcl_loader)
                .into(ivProgress);
        layout_progress.setVisibility(View.GONE);

        imageView_nudge = (ImageView) view.findViewById(R.id.imageView_nudge);
        imageView_nudge.setVisibility(View.GONE);

        progressBar = view.findViewById(R.id.progressBar);

        spinner_product_sub_catgory = (Spinner) view.findViewById(R.id.spinner_product_sub_catgory);
        spinner_productCategory = (Spinner) view.findViewById(R.id.spinner_productCategory);
        spinner_product = (Spinner) view.findViewById(R.id.spinner_product);
        layoutCreditScale = (RelativeLayout) view.findViewById(R.id.layoutCreditScale);
        layoutRemaining = (RelativeLayout) view.findViewById(R.id.layoutRemaining);
        layoutCreditView = (LinearLayout) view.findViewById(R.id.layoutCreditView);
        Selected_product_header = (LinearLayout) view.findViewById(R.id.Selected_product_header);
        home_monthly_header = (LinearLayout) view.findViewById(R.id.home_monthly_header);
        imageView_product = (ImageView) view.findViewById(R.id.imageView_product);
        tblrDirectDiscountDetails = (TableRow) view.findViewById(R.id.tblrDirectDiscountDetails);
        tblrDirectDiscountDetails.setOnClickListener(this);
        text_refresh = view.findViewById(R.id.text_refresh);
        text_refresh.setVisibility(View.VISIBLE);

        progressBar.setVisibility(View.GONE);
        Selected_product_header.setVisibility(View.GONE);
        home_monthly_header.setVisibility(View.GONE);

        text_refresh.setOnClickListener(this);
        progress_credit_information = view.findViewById(R.id.progress_credit_information);
        current_month_units = view.findViewById(R.id.current_month_units);
        textView_last_month_value_mt = view.findViewById(R.id.textView_last_month_value_mt);
        lastmonth_mt = view.findViewById(R.id.lastmonth_mt);
        textView_total_credit = (TextView) view.findViewById(R.id.textView_total_credit);
        textView_total_credit.setText("-");
        textView_outstanding_amount_value = (TextView) view.findViewById(R.id.textView_outstanding_amount_value);
        textView_outstanding_amount_value.setText("-");
        textView_available_credit_value = (TextView) view.findViewById(R.id.textView_available_credit_value);
        textView_available_credit_value.setText("-");
        textView_remaining_amount = view.findViewById(R.id.textView_remaining_amount);
        // HTML for the pay line: label_pay, then a bold rupee sign with "-", then
        // label_slab_today. setCreditInformationDetails replaces the dash with the net value.
        strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + "- </b>" + activity.getResources().getString(R.string.label_slab_today);
        textView_remaining_amount.setText(Html.fromHtml(strAmount));
        parentLayout = (ScrollView) view.findViewById(R.id.parentLayout);
        textView_target_unit =  view.findViewById(R.id.textView_target_unit);
        textView_ongoing_unit =  view.findViewById(R.id.textView_ongoing_unit);
        textView_today_mt =  view.findViewById(R.id.textView_today_mt);
        textView_achieved_unit =  view.findViewById(R.id.textView_achieved_unit);
        textView_target_unit.setVisibility(View.GONE);
        textView_ongoing_unit.setVisibility(View.GONE);
        textView_today_mt.setVisibility(View.GONE);
        textView_achieved_unit.setVisibility(View.GONE);


        progressBarSales = view.findViewById(R.id.progressBarSales);
        text_salesrefresh = view.findViewById(R.id.text_salesrefresh);

        text_salesrefresh.setVisibility(View.GONE);
        progressBarSales.setVisibility(View.GONE);


        text_salesrefresh.setOnClickListener(this);
        arcView = (DecoView) view.findViewById(R.id.chart_sales_overview);
        // The background track is drawn as a full series (range 0 to 100, starting at 100) in a
        // light fixed colour.
        final SeriesItem seriesItem1 = new SeriesItem.Builder(Color.argb(255, 245, 244, 242))
                .setRange(0, 100, 100)
                .setLineWidth(50f)
                .build();
        arcView.addSeries(seriesItem1);

        // The progress arc starts at 0 and hidden. The EVENT_SHOW event then reveals the series.
        final SeriesItem arcOrange = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                .setRange(0, 100, 0)
                .setInitialVisibility(false)
                .setLineWidth(50f)
                .build();
        arcView.addSeries(arcOrange);
        arcView.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());

        textView_sales_month = (TextView) view.findViewById(R.id.textView_sales_month);
        textView_achieved_value = (TextView) view.findViewById(R.id.textView_achieved_value);
        textView_achieved_value.setText("-");
        textView_target_value = (TextView) view.findViewById(R.id.textView_target_value);
        textView_target_value.setText("-");
        textView_target_month = (TextView) view.findViewById(R.id.textView_target_month);
        textView_ongoing_value = (TextView) view.findViewById(R.id.textView_ongoing_value);
        textView_ongoing_value.setText("-");
        textView_balance_value = (TextView) view.findViewById(R.id.textView_balance_value);
        textView_balance_value.setText("-");
        textView_balance_unit = (TextView) view.findViewById(R.id.textView_balance_unit);
        textView_balance_unit.setVisibility(View.GONE);
        textView_balance_achieve = (TextView) view.findViewById(R.id.textView_balance_achieve);
        textView_balance_achieve.setText("-");
        textView_todays_rate_value = (TextView) view.findViewById(R.id.textView_todays_rate_value);
        textView_todays_rate_value.setText("-");

        imgPrevious = (ImageView) view.findViewById(R.id.imgPrevious);
        imgPrevious.setOnClickListener(this);
        imgNext = (ImageView) view.findViewById(R.id.imgNext);
        imgNext.setOnClickListener(this);

        imageView_green_upward = (ImageView) view.findViewById(R.id.imageView_green_upward);
        imageView_red_downward = (ImageView) view.findViewById(R.id.imageView_red_downward);

        view_green = view.findViewById(R.id.view_green);
        view_red = view.findViewById(R.id.view_red);
        tvCaption = view.findViewById(R.id.tvCaption);

        textView_last_month_value = (TextView) view.findViewById(R.id.textView_last_month_value);
        textView_last_month_value.setText(activity.getResources().getString(R.string.not_available));
        textView_last_month_percentage = (TextView) view.findViewById(R.id.textView_last_month_percentage);
        textView_last_month_percentage.setText(activity.getResources().getString(R.string.not_available));

        textView_current_month = (TextView) view.findViewById(R.id.textView_current_month);
        textView_current_month_value = (TextView) view.findViewById(R.id.textView_current_month_value);
        textView_current_month_value.setText(activity.getResources().getString(R.string.not_available));

        textView_previous_month = (TextView) view.findViewById(R.id.textView_previous_month);
        textView_previous_month_value = (TextView) view.findViewById(R.id.textView_previous_month_value);
        textView_previous_month_value.setText(activity.getResources().getString(R.string.not_available));

        textView_previous_month_percentage = (TextView) view.findViewById(R.id.textView_previous_month_percentage);
        textView_previous_month_percentage.setText(activity.getResources().getString(R.string.not_available));


        textView_product_category_value = (TextView) view.findViewById(R.id.textView_product_category_value);
        textView_product_sub_category_value = (TextView) view.findViewById(R.id.textView_product_sub_category_value);
        textView_product_sub_category = (TextView) view.findViewById(R.id.textView_product_sub_category);
        textView_image_value = (TextView) view.findViewById(R.id.textView_image_value);
        textView_product_sub_category.setVisibility(View.GONE);

        relOngoingOrders = (RelativeLayout) view.findViewById(R.id.relOngoingOrders);
        relDispatchedToday = (RelativeLayout) view.findViewById(R.id.relDispatchedToday);

        btnDirectPlaceOrder = (Button) view.findViewById(R.id.btnDirectPlaceOrder);
        btnDirectPlaceOrder.setOnClickListener(this);

        tableRow_view_reports = (TableRow) view.findViewById(R.id.tableRow_view_reports);
        tableRow_view_reports.setOnClickListener(this);
        tableRow_view_reports.setVisibility(View.GONE);

        cardView_pay_now = (CardView) view.findViewById(R.id.cardView_pay_now);
        cardView_pay_now.setOnClickListener(this);

        buttonPayNow = (Button) view.findViewById(R.id.buttonPayNow);
        buttonPayNow.setOnClickListener(this);

        Date currectDate = new Date();
        String dateNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currectDate);
        // The caption reads the current month name plus label_sales. AppConstants.getCurrentMonth
        // receives today's date as yyyy-MM-dd.
        tvCaption.setText(AppConstants.getCurrentMonth(dateNow) + " " + activity.getResources().getString(R.string.label_sales));

        calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        // Financial year starts in April
        if (currentMonth >= Calendar.APRIL) {
            // Calendar.MONTH is zero-based. June (5) gives 5 - 3 + 1 = 3 steps back, and April (3)
            // gives 1.
            currentFinancialMonth = currentMonth - 3 + 1;
        } else {
            // January (0) gives 9 and March (2) gives 11.
            currentFinancialMonth = currentMonth + 9;
        }

        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        viewPager.setClipChildren(false);
        viewPager.setPageTransformer(false, new CarouselEffectTransformer(getActivity()));

        // Five empty placeholder slots make the list long enough for getCmsContent, which writes
        // up to five banner paths with set() by index.
        if (imagesList.size() < 5) {
            for (int i = 0; i < 5; i++) {
                imagesList.add("");//placeholder banner slots
            }
        }

        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

        // Fetch here only when setUserVisibleHint has not already run with a created view and
        // started these two calls.
        if (!isViewShown) {
            getCmsDetailsByDepo();
            getCashCreditDetails();
        }

        // Tapping a selection caption puts its spinner back on the prompt. When the position
        // changes, the spinner listener then resets the levels below it.
        textView_product_category_value.setOnClickListener(v -> spinner_productCategory.setSelection(0));

        textView_product_sub_category_value.setOnClickListener(v -> spinner_product_sub_catgory.setSelection(0));
    }

    /**
     * Asks for content details by location code, user role and SAP code. Only the first entry is
     * used: its audience, depot, region, zone and category ids form the parameters for
     * getCmsContent, and the depot, region and zone ids are saved to preferences. Every callback
     * path sets isFirst, so the loader can hide once the credit call has also reported.
     */
    private void getCmsDetailsByDepo() {


        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<com.ralsazo.oua.models.Response> call = apiService.getCmsDetailsByDepo("Bearer " + preferences.getAccessToken(),
                    preferences.getLocationCode(),
                    preferences.getUserRole(),
                    preferences.getSapCode());
            call.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(Call<com.ralsazo.oua.models.Response> call, Response<com.ralsazo.oua.models.Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            com.ralsazo.oua.models.Response responseBody = response.body();
                            if (responseBody.getContentDetailsVO() != null && !responseBody.getContentDetailsVO().isEmpty()) {
                                List<ContentDetails> cmsDetails = new ArrayList<>();
                                cmsDetails.addAll(responseBody.getContentDetailsVO());
                                Map<String, String> param = new HashMap<>();
                                param.put("audienceId", cmsDetails.get(0).getAudienceId());
                                param.put("depoId", cmsDetails.get(0).getDepoId());
                                param.put("regionId", cmsDetails.get(0).getRegionId());
                                param.put("zoneId", cmsDetails.get(0).getZoneId());
                                param.put("audienceCategorySubcategoryId", cmsDetails.get(0).getAudienceCategorySubcategoryId());
                                preferences.setDepoId(cmsDetails.get(0).getDepoId());
                                preferences.setRegionId(cmsDetails.get(0).getRegionId());
                                preferences.setZoneId(cmsDetails.get(0).getZoneId());
                                AnalyticsLog(activity.getResources().getString(R.string.log_home_dealer));
                                getCmsContent(param);
                            }
                        }
                    }
                    // Set after any response status, not only after 200, so a failed content
                    // lookup never keeps the loader up by itself.
                    isFirst = true;
                    hideLoader();
                }
                @Override
                public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                    t.printStackTrace();
                    isFirst = true;
                    hideLoader();
                }
            });
        }
        else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * On 200, each CMS item with a page section is sorted. Dashboard banners with a description
     * fill imageCMS and Tips and Tools banners fill tipsToolsimageCMS, at most five each, and the
     * first dashboard nudge loads into the nudge image. On 400, the server message is shown and
     * the pager is rebuilt. Other status codes and failures are ignored.
     */
    private void getCmsContent(Map<String, String> param) {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<com.ralsazo.oua.models.Response> call = apiService.getCmsContent("Bearer " + preferences.getAccessToken(), param);
            call.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(Call<com.ralsazo.oua.models.Response> call, Response<com.ralsazo.oua.models.Response> response) {
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                List<ContentDetails> cmsDetails = new ArrayList<>();
                                com.ralsazo.oua.models.Response responseBody = response.body();
                                if (responseBody.getContentDetailsVO() != null) {
                                    cmsDetails.addAll(responseBody.getContentDetailsVO());
                                    // Both banner lists are rebuilt from scratch on each reply, so
                                    // banners from an earlier reply do not carry over.
                                    imageCMS = new ArrayList<>(5);
                                    tipsToolsimageCMS = new ArrayList<>(5);
                                    for (ContentDetails contentDetails : cmsDetails) {
                                        for (CmsDetails cms : contentDetails.getCmsDetailsVO()) {
                                            if (cms.getPageSectionVO() != null) {
                                                if (cms.getPageSectionVO().getPageName().equalsIgnoreCase("dashboard") && cms.getPageSectionVO().getSectionName().equalsIgnoreCase("banner")) {
                                                    if (cms.getCmsDetailsDescription() != null) {
                                                        if (imageCMS.size() < 5) {
                                                            imageCMS.add(cms);
                                                        }
                                                    }
                                                } else if (cms.getPageSectionVO().getPageName().equalsIgnoreCase("Tips and Tools") && cms.getPageSectionVO().getSectionName().equalsIgnoreCase("banner")) {
                                                    if (cms.getCmsDetailsDescription() != null) {
                                                        if (tipsToolsimageCMS.size() < 5) {
                                                            tipsToolsimageCMS.add(cms);
                                                        }
                                                    }
                                                }
                                                // The nudgePath == null check means only the first
                                                // nudge item ever loaded by this instance is shown.
                                                // Later replies skip this block.
                                                if (nudgePath == null && cms.getPageSectionVO().getPageName().equalsIgnoreCase("dashboard") && cms.getPageSectionVO().getSectionName().equalsIgnoreCase("nudge")) {
                                                    if (cms.getCmsDetailsDescription() != null) {
                                                        nudgePath = cms.getCmsDetailsDescription();
                                                        RequestOptions requestOptions = new RequestOptions();
                                                        requestOptions.placeholder(R.drawable.banner_placeholder);
                                                        requestOptions.error(R.drawable.banner_placeholder);
                                                        // The image is center-cropped and then given rounded
                                                        // corners. The placeholder drawable shows while
                                                        // loading and on error.
                                                        requestOptions.transforms(new CenterCrop(),
                                                                new RoundedCornersTransformation(10, 2));
                                                        Glide.with(activity).load(cms.getCmsDetailsDescription())
                                                                .apply(requestOptions)
                                                                .into(imageView_nudge);
                                                        imageView_nudge.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // set() needs imagesList to hold at least imageCMS.size()
                                    // entries. The five placeholders and the five-item cap
                                    // guarantee that. Slots from imageCMS.size() to the end keep
                                    // whatever they held before.
                                    if (imageCMS.size() > 0) {
                                        for (int i = 0; i < imageCMS.size(); i++) {
                                            imagesList.set(i, imageCMS.get(i).getCmsDetailsDescription());
                                        }
                                    }

                                    if (tipsToolsimageCMS.size() > 0) {
                                        // The static tips banner list is replaced only when this
                                        // reply has at least one tips banner. Otherwise the
                                        // previous list stays.
                                        AppConstants.tipsToolsBannerList = new ArrayList<>();
                                        for (int i = 0; i < tipsToolsimageCMS.size(); i++) {
                                            AppConstants.tipsToolsBannerList.add(tipsToolsimageCMS.get(i).getCmsDetailsDescription());
                                        }
                                    }

                                    loadViewPager();
                                }
                            }
                            break;
                        case 400:
                            if (response.body() != null) {
                                com.ralsazo.oua.models.Response responseBody = response.body();
                                if (responseBody.getResponseMessage() != null) {
                                    AppConstants.showToast(activity, responseBody.getResponseMessage());
                                    // The error message is appended to imagesList as an extra
                                    // entry before the pager is rebuilt.
                                    imagesList.add(responseBody.getResponseMessage());
                                }
                                loadViewPager();
                            }
                            break;
                    }
                }
                @Override
                public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                }
            });
        }
        else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Whenever the view exists, the CMS and credit data are fetched again, whether the hint is
     * true or false. Only a visible hint scrolls to the top. The month arrows, caption and both
     * summary cards are put back to their current-month placeholders.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppConstants.hideKeyboard(activity);

        if (this.getView() != null) {
            isViewShown = true;
            getCmsDetailsByDepo();
            getCashCreditDetails();
            if (parentLayout != null && getUserVisibleHint()) {
                // post() runs the scroll after the pending layout pass, so the ScrollView already
                // has its content size.
                parentLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        parentLayout.scrollTo(0, 0);
                    }
                });
            }

            Log.i("Analytics ", "On Home Fragemt");
            // Back to offset 0, the current month. The previous arrow is shown in orange as
            // available and the next arrow in grey.
            monthSelectInt = 0;
            Date currectDate = new Date();
            String dateNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currectDate);
            tvCaption.setText(AppConstants.getCurrentMonth(dateNow) + " " + activity.getResources().getString(R.string.label_sales));

            imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
            imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next_gray));

            resetSalesOverViewDetails();
            resetCreditInformationDetails();
        }
        else {
            isViewShown = false;
            Log.i("Analytics HOME FALSE ", "On Home Fragemt");
        }
    }

    /**
     * The loader hides only when both the CMS depot call (isFirst) and the network credit call
     * (isSecond) have finished. The catch logs the exception thrown when activity is null.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                if (isFirst && isSecond) {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }

    /**
     * Hides the loader at once, without checking isFirst or isSecond. The month sales and lead
     * count GraphQL callbacks use it.
     */
    public void hideSingleLoader(){
        try{
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }

    /**
     * The connection is checked again when the runnable runs, so the loader stays hidden if the
     * device went offline in the meantime.
     */
    private void showLoader() {
        activity.runOnUiThread(() -> {
            if (AppConstants.isConnectionAlive(activity)) {
                layout_progress.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the small credit progress bar, then queries credit data for the selected member code
     * (plant "") from the network only. Data is written to the AppSync store and rendered. An
     * empty reply without errors falls back to the cache. Errors show a toast and may refresh the
     * token and retry. With no connection the method goes straight to the cache path.
     */
    private void getCashCreditDetails() {
        progressBar.setVisibility(View.VISIBLE);
        if (AppConstants.isConnectionAlive(activity)) {
            getCreditinformationQuery = GetCreditinformationBpdQuery.builder().build();
            mAWSAppSyncClient.query(GetCreditinformationBpdQuery.builder()
                            .bpdCode(preferences.getSapCodeSelectedMemberType(""))
                            .plant("")
                            .build())
                    .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                    .enqueue(new GraphQLCall.Callback<GetCreditinformationBpdQuery.Data>() {
                        @Override
                        public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetCreditinformationBpdQuery.Data> response) {
                            // isSecond is set before anything else so hideLoader can clear the
                            // full-screen loader whatever the outcome.
                            isSecond = true;
                            hideLoader();
                            activity.runOnUiThread(() -> progressBar.setVisibility(View.GONE));
                            if (response.data() != null) {
                                if (response.data().getCreditinformationBpd() != null) {
                                    getCreditinformation = response.data().getCreditinformationBpd();
                                    GetCreditinformationBpdQuery.Data data = new GetCreditinformationBpdQuery.Data(getCreditinformation);
                                    // The cached copy is written without a callback, so a failed
                                    // store write is not reported.
                                    mAWSAppSyncClient.getStore().write(getCreditinformationQuery, data).enqueue(null);
                                    showCreditCard();
                                } else if (response.data().getCreditinformationBpd() == null && !response.hasErrors()) {
                                    // If the network gives no credit data and no errors, the last
                                    // cached copy is shown instead.
                                    getCashCreditDetailsOffline();
                                } else if (response.hasErrors()) {
                                    activity.runOnUiThread(() -> {
                                        progressBar.setVisibility(View.GONE);
                                        AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                                    });
                                    // Only the first error's custom attributes are checked. Any
                                    // value equal to "401" refreshes the token, and a non-null new
                                    // token reruns this whole method.
                                    for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                        if (entry.getValue().equals("401")) {
                                            try {
                                                RefreshToken refreshToken = new RefreshToken(activity);
                                                String responseValue = refreshToken.generateToken();
                                                if (responseValue != null) {
                                                    getCashCreditDetails();
                                                }
                                            } catch (Exception ex) {
                                                MyLog.showLogE("error", ex.getMessage());
                                            }
                                        }
                                    }
                                }
                            } else {
                                activity.runOnUiThread(() -> {
                                    progressBar.setVisibility(View.GONE);
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                                });
                            }
                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            isSecond = true;
                            hideLoader();
                            e.printStackTrace();
                            activity.runOnUiThread(() -> {
                                progressBar.setVisibility(View.GONE);
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                            });
                        }
                    });
        } else {
            getCashCreditDetailsOffline();
        }
    }

    /**
     * Reads credit data from the AppSync cache only. A hit is written back and rendered. Errors
     * show a toast, and a "401" attribute refreshes the token and then calls the network method
     * getCashCreditDetails. This path never sets isSecond.
     */
    private void getCashCreditDetailsOffline() {
        activity.runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
        getCreditinformationQuery = GetCreditinformationBpdQuery.builder().build();
        mAWSAppSyncClient.query(GetCreditinformationBpdQuery.builder()
                        .bpdCode(preferences.getSapCodeSelectedMemberType(""))
                        .plant("")
                        .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                .enqueue(new GraphQLCall.Callback<GetCreditinformationBpdQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetCreditinformationBpdQuery.Data> response) {
                        if (response.data() != null) {
                            activity.runOnUiThread(() -> progressBar.setVisibility(View.GONE));
                            if (response.data().getCreditinformationBpd() != null) {
                                getCreditinformation = response.data().getCreditinformationBpd();
                                GetCreditinformationBpdQuery.Data data = new GetCreditinformationBpdQuery.Data(getCreditinformation);
                                mAWSAppSyncClient.getStore().write(getCreditinformationQuery, data).enqueue(null);
                                showCreditCard();
                            } else if (response.hasErrors()) {
                                activity.runOnUiThread(() -> {
                                    progressBar.setVisibility(View.GONE);
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                                });
                                for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                    if (entry.getValue().equals("401")) {
                                        try {
                                            RefreshToken refreshToken = new RefreshToken(activity);
                                            String responseValue = refreshToken.generateToken();
                                            if (responseValue != null) {
                                                getCashCreditDetails();
                                            }
                                        } catch (Exception ex) {
                                            MyLog.showLogE("error", ex.getMessage());
                                        }
                                    }
                                }
                            }
                        } else {
                            activity.runOnUiThread(() -> {
                                progressBar.setVisibility(View.GONE);
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                            });
                        }
                    }
                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(() -> {
                            progressBar.setVisibility(View.GONE);
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                        });
                    }
                });
    }

    /**
     * Renders the credit card on the UI thread. The catch means a bad value, for example a
     * non-numeric limit that fails Double parsing, is only logged and the remaining fields are not
     * filled.
     */
    private void showCreditCard() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    if (getCreditinformation != null) {
                        MyLog.showLogD("", "showCreditCard() returned: " + getCreditinformation.outStandingAmount());
                    }
                    progressBar.setVisibility(View.GONE);
                    setCreditInformationDetails();
                } catch (Exception ex) {
                    MyLog.showLogE("error", ex.getMessage());
                }
            });
        }
    }

    /**
     * Copies the credit, order and network parts of getDashBoardOverview into fields on the UI
     * thread. A null part leaves the matching field with its previous value.
     */
    private void setDashboardDetails() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    if (getDashBoardOverview.creditInformationDetails() != null) {
                        creditInformationDetails = getDashBoardOverview.creditInformationDetails();
                    }
                    if (getDashBoardOverview.orderOverviewVO() != null) {
                        orderOverviewVO = getDashBoardOverview.orderOverviewVO();
                    }
                    if (getDashBoardOverview.networkOverviewVO() != null) {
                        networkOverviewVOList = getDashBoardOverview.networkOverviewVO();
                    }
                } catch (Exception ex) {
                    MyLog.showLogE("error", ex.getMessage());
                }
            });
        }
    }

    /**
     * Puts the credit card back to placeholders: dashes, the pay line with a dash amount, an empty
     * bar and a hidden progress spinner.
     */
    private void resetCreditInformationDetails() {
        textView_available_credit_value.setText("-");
        strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + "- </b>" + activity.getResources().getString(R.string.label_slab_today);
        textView_remaining_amount.setText(Html.fromHtml(strAmount));
        textView_total_credit.setText("-");
        textView_outstanding_amount_value.setText("-");
        progress_credit_information.setProgress(0);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Redraws the arc as an empty orange series over a full background track and returns every
     * sales field to "-" for the current month. The balance caption reads "(0 days to achieve)".
     */
    private void resetSalesOverViewDetails() {
        progressBarSales.setVisibility(View.GONE);
        final SeriesItem seriesItem1 = new SeriesItem.Builder(Color.argb(255, 245, 244, 242))
                .setRange(0, 100, 100)
                .setLineWidth(50f)
                .build();
        arcView.addSeries(seriesItem1);

        final SeriesItem arcOrange = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                .setRange(0, 100, 0)
                .setInitialVisibility(false)
                .setLineWidth(50f)
                .build();
        arcView.addSeries(arcOrange);
        arcView.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());

        textView_sales_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", AppConstants.getCurrentDate()));
        textView_achieved_value.setText("-");
        textView_achieved_unit.setVisibility(View.GONE);
        textView_target_value.setText("-");
        textView_target_unit.setVisibility(View.GONE);
        textView_target_month.setText("(for " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", AppConstants.getCurrentDate()) + ")");
        textView_ongoing_value.setText("-");
        textView_ongoing_unit.setVisibility(View.GONE);
        textView_balance_value.setText("-");
        textView_balance_unit.setVisibility(View.GONE);
        textView_balance_achieve.setText("(" + "0 days to achieve)");
        textView_todays_rate_value.setText("-");
        textView_today_mt.setVisibility(View.GONE);
    }

    /**
     * The limits arrive as strings and are parsed with Double.valueOf or parseDouble. The
     * outstanding bar needs both the total and the outstanding amount. If either is missing, both
     * labels show "-" and the bar shows 0.
     */
    private void setCreditInformationDetails() {
        if (getCreditinformation.avaliableCreditLimit() != null) {
            Double availableCredit = Double.valueOf(getCreditinformation.avaliableCreditLimit());
            textView_available_credit_value.setText(AppConstants.getFormattedQty2digitupto(availableCredit));
        } else {
            textView_available_credit_value.setText("-");
        }

        if (getCreditinformation.netValue() != null) {
            strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + AppConstants.getFormattedQty2digitupto(getCreditinformation.netValue()) + " </b>" + activity.getResources().getString(R.string.label_slab_today);
        } else {
            strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + "- </b>" + activity.getResources().getString(R.string.label_slab_today);
        }

        textView_remaining_amount.setText(Html.fromHtml(strAmount));

        if (getCreditinformation.totalcreditLimit() != null && getCreditinformation.outStandingAmount() != null) {
            Double totalAmount = Double.parseDouble(getCreditinformation.totalcreditLimit());
            textView_total_credit.setText(AppConstants.getFormattedQty2digitupto(totalAmount));
            Double outStandingAmount = Double.parseDouble(getCreditinformation.outStandingAmount());
            textView_outstanding_amount_value.setText(AppConstants.getFormattedQty2digitupto(outStandingAmount));
            // Outstanding as a whole percentage of the total limit. For example, 50000 outstanding
            // on a 200000 limit gives 50000 / 200000 * 100 = 25.
            int progressVal = (int) (outStandingAmount / totalAmount*100);
            progress_credit_information.setProgress(progressVal);

        } else {
            textView_total_credit.setText("-");
            textView_outstanding_amount_value.setText("-");
            progress_credit_information.setProgress(0);
        }

        // The sales card is drawn after the credit card and depends on salesOverviewDetailsVo.
        setSalesOverViewDetails();
    }

    /**
     * Computes the achieved percentage, draws the arc, fills achieved, target, ongoing, balance
     * and asking rate, and writes the number of days left in the month.
     */
    private void setSalesOverViewDetails() {

        float percentage = 0;
        if (salesOverviewDetailsVo.achieved() != null && salesOverviewDetailsVo.target() != null) {
            // intValue drops any fraction, so 45.9 becomes 45 before the percentage is computed.
            int achievedVal = Double.valueOf(salesOverviewDetailsVo.achieved()).intValue();
            int targetVal = Double.valueOf(salesOverviewDetailsVo.target()).intValue();

            try {

                if (targetVal != 0 && achievedVal != 0) {

                    // Integer arithmetic: 45 achieved of a 60 target gives 4500 / 60 = 75, and 50
                    // of 60 gives 83 with the fraction dropped. The guard leaves 0 when target or
                    // achieved is zero, which also avoids an int division by zero.
                    percentage = (achievedVal * 100) / targetVal;
                }
            } catch (Exception ex) {
                MyLog.showLogE("error", ex.getMessage());
            }
        }

        arcView = (DecoView) view.findViewById(R.id.chart_sales_overview);
        final SeriesItem seriesItem1 = new SeriesItem.Builder(Color.argb(255, 245, 244, 242))
                .setRange(0, 100, 100)
                .setLineWidth(50f)
                .build();
        arcView.addSeries(seriesItem1);

        // The arc range ends at 100, so 130 achieved of a 100 target is drawn as 100.
        if (percentage > 100) {
            percentage = 100;
        }

        final SeriesItem arcOrange = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                .setRange(0, 100, percentage)
                .setInitialVisibility(false)
                .setLineWidth(50f)
                .build();
        arcView.addSeries(arcOrange);
        arcView.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());

        textView_sales_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", AppConstants.getCurrentDate()));

        if (salesOverviewDetailsVo.achieved() != null) {
            Double achievedValue = salesOverviewDetailsVo.achieved();
            textView_achieved_value.setText(AppConstants.getFormattedQty(achievedValue));
        } else {
            textView_achieved_value.setText("-");
        }
        if (salesOverviewDetailsVo.target() != null) {
            textView_target_value.setText(AppConstants.getFormattedQty(salesOverviewDetailsVo.target()));
        } else {
            textView_target_value.setText("-");
        }
        textView_target_month.setText("(for " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", AppConstants.getCurrentDate()) + ")");
        if (salesOverviewDetailsVo.onGoing() != null) {
            textView_ongoing_value.setText(AppConstants.getFormattedQty(salesOverviewDetailsVo.onGoing()));
        } else {
            textView_ongoing_value.setText("-");
        }
        if (salesOverviewDetailsVo.balance() != null) {
            // A balance of zero or less shows "-" and hides both the unit label and the
            // days-to-achieve caption.
            if (salesOverviewDetailsVo.balance() > 0) {
                textView_balance_value.setText(AppConstants.getFormattedQty(salesOverviewDetailsVo.balance()));
                textView_balance_achieve.setVisibility(View.VISIBLE);
                textView_balance_unit.setVisibility(View.VISIBLE);
            } else {
                textView_balance_value.setText("-");
                textView_balance_achieve.setVisibility(View.GONE);
                textView_balance_unit.setVisibility(View.GONE);
            }
        } else {
            textView_balance_value.setText("-");
            textView_balance_unit.setVisibility(View.GONE);
        }

        // Days left in the month from the calendar captured in prepareControls. In a 30-day month
        // on the 12th this gives 30 - 12 = 18.
        int remainingDays = calendar.getActualMaximum(Calendar.DATE) - calendar.get(Calendar.DATE);

        textView_balance_achieve.setText("(" + remainingDays + " days to achieve)");

        if (salesOverviewDetailsVo.todaysAskingRate() != null) {
            textView_todays_rate_value.setText(AppConstants.getFormattedQty(salesOverviewDetailsVo.todaysAskingRate()));
        } else {
            textView_todays_rate_value.setText("-");
        }
    }

    /**
     * Queries one month's sales from the network only. A result is only written to the AppSync
     * store. The views change only through setNASales, when data is missing or the call fails. The
     * loader is hidden unconditionally.
     */
    private void getMonthSalesDetails(final String date) {

        getMonthSalesDetailsQuery = GetMonthSalesDetailsQuery.builder().build();
        mAWSAppSyncClient.query(GetMonthSalesDetailsQuery.builder()
                        .sapCode(sapCode)
                        .dateValue(date)
                        .build())
                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                .enqueue(new GraphQLCall.Callback<GetMonthSalesDetailsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetMonthSalesDetailsQuery.Data> response) {
                        hideSingleLoader();
                        if (response.data() != null) {
                            if (response.data().getMonthSalesDetails() != null) {
                                getMonthSalesDetails = response.data().getMonthSalesDetails();
                                GetMonthSalesDetailsQuery.Data data = new GetMonthSalesDetailsQuery.Data(getMonthSalesDetails);
                                mAWSAppSyncClient.getStore().write(getMonthSalesDetailsQuery, data).enqueue(null);
                            } else {
                                setNASales();
                            }
                        }else{
                            setNASales();
                        }
                    }
                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        hideSingleLoader();
                        setNASales();
                    }
                });
    }

    /**
     * Marks every month comparison value as not_available. When a month has been picked with the
     * arrows, both month headings show that month.
     */
    private void setNASales(){
        if(activity!=null){
            activity.runOnUiThread(() -> {
                if(!selectedMonthdate.equalsIgnoreCase("")){
                    textView_current_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", selectedMonthdate));
                    textView_previous_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", selectedMonthdate));
                }
                textView_current_month_value.setText(activity.getResources().getString(R.string.not_available));
                textView_last_month_value.setText(activity.getResources().getString(R.string.not_available));
                textView_previous_month_value.setText(activity.getResources().getString(R.string.not_available));
                textView_last_month_percentage.setText(activity.getResources().getString(R.string.not_available));
                textView_previous_month_percentage.setText(activity.getResources().getString(R.string.not_available));
                textView_last_month_percentage.setText(activity.getResources().getString(R.string.not_available));
            });
        }
    }

    /**
     * Queries the lead count for a date from the network only and writes a non-null result to the
     * AppSync store. The loader is hidden on every path.
     */
    private void getLeadsCount(final String date) {

        getLeadCountQuery = GetLeadCountQuery.builder().build();
        mAWSAppSyncClient.query(GetLeadCountQuery.builder()
                        .sapCode(sapCode)
                        .dateValue(date)
                        .build())
                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                .enqueue(new GraphQLCall.Callback<GetLeadCountQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetLeadCountQuery.Data> response) {
                        hideSingleLoader();
                        if (response.data() != null) {
                            if (response.data().getLeadCount() != null) {
                                getLeadCount = response.data().getLeadCount();
                                GetLeadCountQuery.Data data = new GetLeadCountQuery.Data(getLeadCount);
                                mAWSAppSyncClient.getStore().write(getLeadCountQuery, data).enqueue(null);
                            }
                        }
                    }
                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        hideSingleLoader();
                        MyLog.showLogE("error", e.getMessage());
                    }
                });
    }

    /**
     * A new adapter is built over imagesList each time, with this fragment passed as the
     * onButtonClick listener, and auto-scroll then gets a chance to start.
     */
    public void loadViewPager() {
        HomeBannerAdapter homeBannerAdapter = new HomeBannerAdapter(activity, imagesList, this);
        viewPager.setAdapter(homeBannerAdapter);
        autoScroll();
    }

    /**
     * Runs only while AppConstants.isBannerLoad is true and clears it straight away. Only the
     * first pager load after onResume starts a timer, and later CMS reloads reuse the running one.
     */
    private void autoScroll() {
        if (AppConstants.isBannerLoad) {
            AppConstants.isBannerLoad = false;
            try {
                // A no-argument Handler binds to the calling thread's Looper, so Update, which
                // moves the ViewPager, runs on that thread and not on the Timer's thread.
                final Handler handler = new Handler();
                final Runnable Update = new Runnable() {
                    public void run() {
                        MyLog.showLogE(TAG, "autoScroll called");
                        // With five banners the pages go 0, 1, 2, 3, 4, and then currentPage is
                        // reset to 0.
                        if (imagesList != null && currentPage == imagesList.size()) {
                            currentPage = 0;
                        }
                        if (viewPager != null) {
                            viewPager.setCurrentItem(currentPage++, true);
                        }
                    }
                };
                // The previous timer is cancelled first so two timers never advance the pager
                // together.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer(); // This will create a new Thread
                // The first step comes after DELAY_MS (500 ms) and then one every PERIOD_MS (7000
                // ms).
                timer.schedule(new TimerTask() { // task to be scheduled
                    @Override
                    public void run() {
                        handler.post(Update);
                    }
                }, DELAY_MS, PERIOD_MS);
            } catch (Exception ex) {
                MyLog.showLogE("error", ex.getMessage());
            }
        }
    }

    /**
     * Sets isHide and dispatches on the clicked view id. Navigation cases take tab fragments from
     * activity.adapter by index and cast them. The catch prints any exception, such as a failed
     * cast or a missing tab, instead of letting it escape the click handler.
     */
    @Override
    public void onClick(View v) {
        try {
            isHide = true;
            switch (v.getId()) {
                case R.id.imgPrevious:
                    didSelectLeftMonthSales();
                    break;
                case R.id.imgNext:

                    didSelectRightMonthSales();

                    break;

                case R.id.btnDirectPlaceOrder:
                    // The orders tab is clicked first. The order container is then replaced with
                    // OrderFragmentTab under the tag FRAGMENT_ORDER_TABS in its parent fragment
                    // manager.
                    OrderContainerFragment orderContainerFragment = (OrderContainerFragment) activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();
                    if (orderContainerFragment == null) return;
                    FragmentManager fm = orderContainerFragment.getParentFragmentManager();
                    if (fm == null) return;
                    FragmentTransaction ft = fm.beginTransaction();
                    if (ft == null) return;
                    ft.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("0"), "FRAGMENT_ORDER_TABS");
                    ft.commit();
                    break;

                case R.id.tblrMyNetworkUpdateViewReports:
                    // Tab 4's container is asked to switch to the named screen, and then tab 4 is
                    // selected so that screen is visible.
                    MoreDashboardContainerFragment moreDashboardContainerFragment2 = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                    moreDashboardContainerFragment2.jumpToFragment("MyNetworkRetailer");
                    activity.tabLayout.getTabAt(4).select();
                    break;

                case R.id.tblrViewNewInfluncer:
                    if (activity != null && activity.adapter != null) {
                        MoreDashboardContainerFragment MoreDashboardContainerFragment = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                        MoreDashboardContainerFragment.jumpToFragment(activity.getResources().getString(R.string.label_tabs_mynetwork_viewnew_influncer));
                        if (activity.tabLayout != null) {
                            activity.tabLayout.getTabAt(4).select();
                        }
                    }
                    break;

                case R.id.tblrMyNetworkUpdateViewInfluencers:
                    MoreDashboardContainerFragment moreDashboardContainerFragment1 = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                    MyLog.showLogE(TAGG, "PressButton");
                    moreDashboardContainerFragment1.jumpToFragment("MyNetworkInfluencer");
                    if(activity != null && activity.tabLayout!=null)
                        activity.tabLayout.getTabAt(4).select();
                    break;

                case R.id.tblrDirectAddNewInfluencer:
                    MoreDashboardContainerFragment moreDashboardContainerFragment = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                    moreDashboardContainerFragment.jumpToFragment("MyNetworkAddNewInfluencer");
                    activity.tabLayout.getTabAt(4).select();
                    break;
                case R.id.tblrDirectDiscountDetails:
                    MoreDashboardContainerFragment moreDashboardContainerFragment4 = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                    moreDashboardContainerFragment4.jumpToFragment("DiscountDetailFragment");
                    activity.tabLayout.getTabAt(4).select();
                    break;

                case R.id.cardView_pay_now:
                    // Same steps as the place-order case, but the order container shows
                    // PayNowFragment. buttonPayNow below does the same.
                    OrderContainerFragment salesFragment1 = (OrderContainerFragment) activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();
                    FragmentManager fm1 = salesFragment1.getParentFragmentManager();
                    if (fm1 == null) return;
                    FragmentTransaction ft1 = fm1.beginTransaction();
                    if (ft1 == null) return;
                    ft1.replace(R.id.frameOrderContainer, PayNowFragment.getInstance("1"), "FRAGMENT_ORDER_TABS");
                    ft1.commit();
                    break;
                case R.id.buttonPayNow:
                    OrderContainerFragment salesFragment2 = (OrderContainerFragment) activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();
                    FragmentManager fm2 = salesFragment2.getParentFragmentManager();
                    if (fm2 == null) return;
                    FragmentTransaction ft2 = fm2.beginTransaction();
                    if (ft2 == null) return;
                    ft2.replace(R.id.frameOrderContainer, PayNowFragment.getInstance("1"), "FRAGMENT_ORDER_TABS");
                    ft2.commit();
                    break;
                case R.id.text_refresh:
                    AnalyticsLog(activity.getResources().getString(R.string.log_credit_info));
                    // Logs the analytics event and re-requests credit data from the network,
                    // falling back to the cache when offline.
                    getCashCreditDetails();
                    break;
                case R.id.tableRow_view_reports:
                    // Tab 3's SalesFragment opens its report with an empty argument before the tab
                    // is selected.
                    SalesFragment salesFragment = (SalesFragment) activity.adapter.getItem(3);
                    salesFragment.openSalesReport("");
                    if(activity!=null && activity.tabLayout!=null)
                        activity.tabLayout.getTabAt(3).select();
                    break;
                //refresh
                case R.id.text_salesrefresh:
                    // Only hides the refresh label and logs an analytics event. No data is
                    // requested.
                    text_salesrefresh.setVisibility(View.GONE);
                    AnalyticsLog(activity.getResources().getString(R.string.log_sales_details));

                    break;

                case R.id.relDirectToIhbValueEntry:
                    MoreDashboardContainerFragment moreDashboardContainerFragment3 = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                    moreDashboardContainerFragment3.jumpToFragment("AddIhbValueEntry");
                    activity.tabLayout.getTabAt(4).select();
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Steps one month back while the offset is below currentFinancialMonth. For example, in June
     * the offset can go 0, 1, 2, 3. At the limit the previous arrow changes to its plain icon. The
     * date comes from AppConstants.getPreviousMonth as yyyy-MM-dd and is stored in
     * selectedMonthdate. The caption shows that month, and month sales are fetched with the
     * current filters.
     */
    private void didSelectLeftMonthSales() {
        if (monthSelectInt < currentFinancialMonth) {
            monthSelectInt++;
            Log.d("SalesNavigation", "Navigating left to month: " + monthSelectInt);
            String previousDate = AppConstants.getPreviousMonth();
            Log.d("SalesNavigation", "Previous Date: " + previousDate);
            if (monthSelectInt == currentFinancialMonth) {
                imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous));
                imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            } else {
                imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            }
            // If the date fails to parse, the offset and arrow icons have already changed but the
            // caption and data stay on the old month.
            try {
                SimpleDateFormat serverDf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date inputDate = serverDf.parse(previousDate);
                Calendar c = Calendar.getInstance();
                c.setTime(inputDate);
                selectedMonthdate = serverDf.format(c.getTime());
                tvCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(c.getTime()) + " " + activity.getResources().getString(R.string.label_sales));
                fetchMonthSalesOverview(selectedCategory, previousDate, selectedSubCategory, selectedProduct);
                Log.d("SalesNavigation", "Data refreshed for previous date: " + previousDate);
            } catch (ParseException ex) {
                MyLog.showLogE("error", ex.getMessage());
            }
        } else {
            Log.d("SalesNavigation", "Cannot navigate left: Selected month exceeds current financial month.");
        }
    }
    /**
     * Steps one month forward while the offset is above 0. Back at 0, the next arrow turns grey.
     * The date comes from AppConstants.getNextMonth and is handled the same way as in the left
     * step.
     */
    private void didSelectRightMonthSales() {
        if (monthSelectInt > 0) {
            monthSelectInt--;
            Log.d("SalesNavigation", "Navigating right to month: " + monthSelectInt);
            if (monthSelectInt == 0) {
                imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next_gray));
            } else {
                imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {
                String nextDate = AppConstants.getNextMonth();
                Log.d("SalesNavigation", "Next Date: " + nextDate);
                SimpleDateFormat serverDf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date inputDate = serverDf.parse(nextDate);
                Calendar c = Calendar.getInstance();
                c.setTime(inputDate);
                selectedMonthdate = serverDf.format(c.getTime());
                tvCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(c.getTime()) + " " + activity.getResources().getString(R.string.label_sales));
                fetchMonthSalesOverview(selectedCategory, nextDate, selectedSubCategory, selectedProduct);
                Log.d("SalesNavigation", "Data refreshed for next date: " + nextDate);
            } catch (ParseException ex) {
                MyLog.showLogE("error", ex.getMessage());
            }
        } else {
            Log.d("SalesNavigation", "Cannot navigate right: Selected month is at the beginning of the navigation.");
        }
    }

    /**
     * Has no body. onResume calls it after the pager is loaded.
     */
    public void loadBookservice() {
    }

    /**
     * isBannerLoad is set before loadViewPager so autoScroll starts a fresh timer after the one
     * cancelled in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAG, "onResume");
        AppConstants.isBannerLoad = true;
        loadViewPager();
        loadBookservice();
    }

    @Override
    public void onPause() {
        super.onPause();
        MyLog.showLogE(TAG, "onPause");
        // Cancelling stops the timer thread, so the pager is not advanced while the fragment is
        // paused.
        if (timer != null) {
            timer.cancel(); // This will properly dispose the timer
            MyLog.showLogE(TAG, "Timer is closed");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MyLog.showLogE(TAG, "onStop");

    }


    /**
     * Handles banner taps with request code 201. obj is the tapped banner's image path. Other
     * request codes are ignored.
     */
    @Override
    public void onButtonClick(int requestCode, Object obj, int pos) {
        switch (requestCode) {
            case 201:
                try {
                    String id = (String) obj;
                    if (!id.equalsIgnoreCase("")) {

                        if (imageCMS != null && imageCMS.size() > 0) {
                            StringBuilder bannerDescription = new StringBuilder();
                            String url = "";
                            String remarks = "";
                            for (CmsDetails cms : imageCMS) {
                                // Every banner with this path is checked, so the last match sets
                                // the link. Remarks are taken only from a match whose remarks are
                                // not empty.
                                if (id.equalsIgnoreCase(cms.getCmsDetailsDescription())) {
                                    url = cms.getRefurl();
                                    if (!TextUtils.isEmpty(cms.getRemarks()))
                                        remarks = cms.getRemarks();
                                }
                            }
                            if (!url.equalsIgnoreCase("")) {
                                if (preferences == null) {
                                    if (activity != null) {
                                        preferences = new AppSharedPreferences(activity);
                                    }
                                }
                                if (preferences != null) {
                                    // The saved description is the SAP code and the remarks joined
                                    // by "-", for example "A1" and "promo" give "A1-promo". With
                                    // no SAP code it is just "promo".
                                    if (preferences.getSapCode() != null) {
                                        bannerDescription.append(preferences.getSapCode());
                                    }
                                    if (!TextUtils.isEmpty(remarks)) {
                                        if (TextUtils.isEmpty(bannerDescription.toString()))
                                            bannerDescription.append(remarks);
                                        else {
                                            bannerDescription.append("-");
                                            bannerDescription.append(remarks);
                                        }
                                    }
                                    preferences.setBannerDesc(bannerDescription.toString());
                                }
                                AnalyticsLog(activity.getResources().getString(R.string.log_bannerclick_dealer));
                                // The link opens with ACTION_VIEW. If no app can handle it,
                                // startActivity throws, and the catch only logs the error.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            }
                        }
                    }
                } catch (Exception ex) {
                    MyLog.showLogE("error", ex.getMessage());
                }
                break;
        }
    }

    /**
     * Queries the pending request count with CACHE_AND_NETWORK, so the callback can run twice,
     * once from the cache and once from the network. A "401" error attribute refreshes the token
     * and reruns the query.
     */
    private void getRequestCount() {
        getRequestCountForDealerQuery = GetRequestCountForDealerQuery.builder().build();
        mAWSAppSyncClient.query(GetRequestCountForDealerQuery.builder()
                        .sapCode(preferences.getSapCodeSelectedMemberType(""))
                        .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetRequestCountForDealerQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetRequestCountForDealerQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getRequestCountForDealer() != null) {
                                try {
                                    newrquest = response.data().getRequestCountForDealer().count();
                                    setRequestCount();
                                } catch (NullPointerException ex) {
                                    MyLog.showLogE("error", ex.getMessage());
                                }
                            } else if (response.hasErrors()) {
                                for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                    if (entry.getValue().equals("401")) {
                                        try {
                                            RefreshToken refreshToken = new RefreshToken(activity);
                                            String responseValue = refreshToken.generateToken();
                                            if (responseValue != null) {
                                                getRequestCount();
                                            }
                                        } catch (Exception ex) {
                                            MyLog.showLogE("error", ex.getMessage());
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
     * Writes the count into the toolbar badge on the UI thread. A count of 0 leaves the badge's
     * existing text unchanged.
     */
    private void setRequestCount() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    TextView txtView = activity.toolbar.findViewById(R.id.tvBadgeFaviourites4);
                    if (newrquest != 0) {
                        txtView.setText("" + newrquest);
                    }
                } catch (Exception ex) {
                    MyLog.showLogE("error", ex.getMessage());
                }
            });
        }
    }
    /**
     * Sends the message to FirebaseEventLogService as the "logMessage" extra. startService can
     * throw, for example while the app is in the background on newer Android versions, and that is
     * only logged.
     */
    private void AnalyticsLog(String loginMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", loginMessage));
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }
}
