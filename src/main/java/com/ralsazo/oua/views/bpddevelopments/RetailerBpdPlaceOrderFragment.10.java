package com.ralsazo.oua.views.bpddevelopments;

import android.app.DatePickerDialog;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import com.amazonaws.amplify.generated.graphql.GetBpdRetailersListV2Query;
import com.google.android.flexbox.FlexboxLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.GetDeliveryWindowResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class RetailerBpdPlaceOrderFragment extends Fragment {

    private List<GetDeliveryWindowResponse> deliveryTimeLists = new ArrayList<>();
    private DatePickerDialog datePickerDialog;
    RelativeLayout orderForLayout;
    private AppCompatActivity activity;
    private String dateOne, dateTwo, dateThree;
    private RadioButton toggleButton_date_one, toggleButton_date_two, toggleButton_date_three;
    private RadioGroupPlus radGrpTime;
    private FlexboxLayout flexBoxLayout_time_slot;
    private TextView ViewAllRetailers;
    private String bpdCode, deliveryDate, deliveryTime;
    private String currentDate, deliveryTimeName;
    private List<WrapperRetailerDetail> wrapperListToBeShown = new ArrayList<>();
    private GetBpdRetailersListV2Query.GetBpdRetailersListV2 getBpdRetailersListV2 = null;
    private List<GetBpdRetailersListV2Query.RetailerDetail> retailerDetailList;
    private List<GetBpdRetailersListV2Query.RetailerDetail> sortedRetailerList;
    private List<GetBpdRetailersListV2Query.RetailerDetail> listTobeShownRetailerList;
    private List<GetBpdRetailersListV2Query.RetailerDetail> newListTobeShowRetailerList;
    private Calendar etaCalenderDate;
    private GetBpdRetailersListV2Query.RetailerDetail selfObject;
    private boolean isFromSto = false;
    String selectedDeliverDate = "";

    /**
     * Opens the date picker, limited to today through the last day of next month. The picked date
     * becomes the first of three consecutive date buttons. How many of the later two stay enabled
     * depends on how close the pick is to that limit.
     */
    private void displayCalendar() {


        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {

            // DatePicker months are zero-based, hence month + 1. The string is not zero-padded,
            // for example "-3-5" for month 3 day 5. Parsing and re-formatting through df turns it
            // into the padded "-03-05" form used by the other yyyy-MM-dd values.
            String date_ = year + "-" + (month + 1) + "-" + dayOfMonth;

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(df.parse(date_));
                dateOne = df.format(c.getTime());
                toggleButton_date_one.setChecked(true);
                deliveryDate = dateOne;
                selectedDeliverDate = dateOne;
                Log.e("---------dateOneCalendar", dateOne);
                // A new date clears the chosen time window, so a slot valid for the old date is
                // not carried over.
                deliveryTimeName = null;
                deliveryTime = null;
                showingBundle();

                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                // Last day of next month, the furthest date that can be picked
                Calendar cMonth = Calendar.getInstance();
                cMonth.add(Calendar.MONTH, 1);
                cMonth.set(Calendar.DAY_OF_MONTH, cMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
                String formattedDate = dateFormat.format(cMonth.getTime());

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Parsed at midnight, like c, which came from a date-only string. The millisecond
                // comparisons below are therefore true only for the same calendar day.
                Date date = simpleDateFormat.parse(formattedDate + " 00:00:00");
                long lastDayinMillis = date.getTime();

                Date currentTimeDate = c.getTime();
                long millisCurrentDate = currentTimeDate.getTime();

                // The pick is the last selectable day. The following two days fall past the
                // picker's maximum, so both buttons are shown but disabled, and the picked day
                // stays selected.
                if (millisCurrentDate == lastDayinMillis) {
                    MyLog.showLogD("", "getBundleDataFromDrafts() returned: " + "Last day");

                    displayTimeSlot();
                    int y = c.get(Calendar.YEAR);
                    int yearShort = y % 100;
                    // The two-digit year is taken from the picked date and reused for the next two
                    // buttons, even when they roll into the next year.
                    toggleButton_date_one.setText(dayOfMonth + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne) + " " + yearShort);

                    c.setTime(df.parse(dateOne));
                    c.add(Calendar.DATE, 1);
                    dateTwo = df.format(c.getTime());
                    toggleButton_date_two.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo) + " " + yearShort);
                    toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                    toggleButton_date_two.setEnabled(false);
                    c.setTime(df.parse(dateTwo));
                    c.add(Calendar.DATE, 1);
                    dateThree = df.format(c.getTime());
                    toggleButton_date_three.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree) + " " + yearShort);
                    toggleButton_date_three.setEnabled(false);
                    toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                } else if (millisCurrentDate == (lastDayinMillis - 86400000)) {
                    toggleButton_date_two.setEnabled(true);
                    toggleButton_date_two.setChecked(true);
                    toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));

                    MyLog.showLogD("", "getBundleDataFromDrafts() returned: " + "second day");
                    displayTimeSlot();
                    int y = c.get(Calendar.YEAR);
                    int yearShort = y % 100;
                    toggleButton_date_one.setText(dayOfMonth + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne) + " " + yearShort);


                    c.setTime(df.parse(dateOne));
                    c.add(Calendar.DATE, 1);
                    dateTwo = df.format(c.getTime());
                    toggleButton_date_two.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo) + " " + yearShort);
                    c.setTime(df.parse(dateTwo));
                    c.add(Calendar.DATE, 1);
                    dateThree = df.format(c.getTime());
                    toggleButton_date_three.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree) + " " + yearShort);
                    toggleButton_date_three.setEnabled(false);
                    toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                    deliveryDate = dateTwo;
                    selectedDeliverDate = dateTwo;
                    Log.e("----two", dateTwo);
                } else {
                    toggleButton_date_two.setEnabled(true);
                    toggleButton_date_three.setEnabled(true);
                    toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                    toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                    displayTimeSlot();
                    int y = c.get(Calendar.YEAR);
                    int yearShort = y % 100;
                    toggleButton_date_one.setText(dayOfMonth + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne) + " " + yearShort);
                    c.setTime(df.parse(dateOne));
                    c.add(Calendar.DATE, 1);
                    dateTwo = df.format(c.getTime());
                    toggleButton_date_two.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo) + " " + yearShort);
                    c.setTime(df.parse(dateTwo));
                    c.add(Calendar.DATE, 1);
                    dateThree = df.format(c.getTime());
                    toggleButton_date_three.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree) + " " + yearShort);
                    selectedDeliverDate = deliveryDate = dateThree;
                }
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }


        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        Calendar calendar2 = Calendar.getInstance();
        // Adding zero days leaves calendar2 at the current moment. It is used as the picker's
        // minimum, so today stays selectable.
        calendar2.add(Calendar.DATE, 0);

        datePickerDialog.getDatePicker().setMinDate(calendar2.getTimeInMillis());
        // Calendar max date: last day of next month
        final int currentDay = calendar2.get(Calendar.DAY_OF_MONTH);
        final int currentMonthMaxDay = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);

        Calendar nextCalendar = Calendar.getInstance();
        nextCalendar.add(Calendar.MONTH, 1);
        final int nextMonthMaxDay = nextCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // This moves from today to the last day of next month. Example: on day 10 of a 31-day
        // month followed by a 28-day month, 28 + 31 − 10 = 49 days lands on day 28 of next month.
        calendar2.add(Calendar.DAY_OF_MONTH, (nextMonthMaxDay + currentMonthMaxDay) - currentDay);
        datePickerDialog.getDatePicker().setMaxDate(calendar2.getTimeInMillis());


        datePickerDialog.show();
    }

    /**
     * Rebuilds the time-slot radio buttons for deliveryDate on the UI thread. When deliveryDate is
     * today, slots that are already over or nearly over are left out.
     */
    private void displayTimeSlot() {
        if (activity != null) {
            // Computes today's date lazily. getcurrentDate ends up calling displayTimeSlot again,
            // but by then currentDate is set, so this branch is not re-entered.
            if (currentDate == null || currentDate.equals("")) {
                getcurrentDate();
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (deliveryTimeLists != null) {
                        flexBoxLayout_time_slot.removeAllViews();
                        Calendar calendarInstance = Calendar.getInstance();
                        int currenthrs = 0;
                        currenthrs = calendarInstance.get(Calendar.HOUR_OF_DAY);
                        int currentMins = 0;
                        currentMins = calendarInstance.get(Calendar.MINUTE);
                        boolean istimefristSelected = false;
                        for (int i = 0; i < deliveryTimeLists.size(); i++) {
                            boolean isSelectEnable = true;
                            String starTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).getStartTime());
                            String endTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).getEndTime().replaceAll("\\t", ""));
                            try {
                                // For today, hide slots that have ended or end within five minutes
                                if (currentDate != null && deliveryDate != null && currentDate.equalsIgnoreCase(deliveryDate)) {
                                    String[] separated = deliveryTimeLists.get(i).getEndTime().split(":");
                                    if (separated.length > 1) {
                                        int endHrs = Integer.parseInt(separated[0].trim());
                                        int temphrs = 0;
                                        temphrs = endHrs - currenthrs;
                                        // The default of 6 passes the "> 5" check. Only a slot
                                        // ending in the next hour gets its real margin, which is
                                        // the minutes left in the current hour. Example: at 14:56,
                                        // a slot ending at 15 leaves 4 minutes and is hidden; at
                                        // 14:50 it leaves 10 and is shown.
                                        int endMin = 6;
                                        Log.d("currentTime:", "" + temphrs + " min:" + endMin + " end:" + endHrs + " curee:" + currenthrs + " currentMin:" + currentMins + " currentDate:" +
                                                currentDate);
                                        if (temphrs == 1) {
                                            endMin = 60 - currentMins;
                                        }
                                        if (currenthrs < endHrs && endMin > 5) {
                                            isSelectEnable = true;
                                        } else {
                                            isSelectEnable = false;
                                        }

                                    } else {
                                        isSelectEnable = true;
                                    }
                                } else {
                                    isSelectEnable = true;
                                }
                            } catch (Exception e) {
                                // If the end time cannot be parsed, the slot is shown rather than
                                // dropped.
                                isSelectEnable = true;
                                MyLog.showLogE("error", e.getMessage());

                            }
                            if (isSelectEnable) {

                                // Inflating with a root attaches the row and returns the root
                                // itself. findViewById therefore returns the first view with this
                                // id that has not been renamed yet.
                                View psrRowView = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout_time_slot);
                                RadioButton radioButton = psrRowView.findViewById(R.id_2.radioButton_title);
                                // Giving each button a fresh id keeps the next row's lookup from
                                // finding this one again. It also gives radGrpTime a distinct id
                                // to check.
                                radioButton.setId(ViewCompat.generateViewId());
                                radioButton.setText(starTime.toUpperCase() + " - " + endTime.toUpperCase());
                                // Restores a previously chosen window when its slot is still
                                // offered after the rebuild.
                                if (deliveryTime != null && deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).getDevlieryWindowCode())) {
                                    radGrpTime.check(radioButton.getId());


                                    deliveryTimeName = radioButton.getText().toString();

                                }
                                // In the sto flow only one slot is offered. The first enabled slot
                                // is selected automatically, and the rest are inflated but hidden.
                                if (isFromSto) {
                                    if (!istimefristSelected) {
                                        deliveryTime = deliveryTimeLists.get(i).getDevlieryWindowCode();
                                        deliveryTimeName = radioButton.getText().toString();
                                        istimefristSelected = true;
                                    } else {
                                        radioButton.setVisibility(View.GONE);

                                    }

                                }
                                // Copy of the loop index so the click listener can capture it.
                                int index = i;
                                radioButton.setOnClickListener(v -> {
                                    deliveryTime = deliveryTimeLists.get(index).getDevlieryWindowCode();
                                    deliveryTimeName = radioButton.getText().toString();
                                });
                            }
                        }
                        // The flexbox holds the buttons, so it is placed back inside the radio
                        // group after every rebuild.
                        radGrpTime.removeAllViews();
                        radGrpTime.addView(flexBoxLayout_time_slot);
                    }
                }
            });


        }
    }

    /**
     * Stores today's date as yyyy-MM-dd in currentDate, then fills the three date buttons starting
     * from today.
     */
    private void getcurrentDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedDate = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);

        try {
            c.setTime(df.parse(formattedDate));
            c.add(Calendar.DATE, 0);
            currentDate = df.format(c.getTime());
            Log.e("currentdateBPD", currentDate);
            setDateSlot();

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());

        }
    }

    private void setDateSlot() {
        Calendar c = Calendar.getInstance();
        displayInitialDate(c, 1);
    }

    /**
     * Sto variant of the slot list. Slots are filtered against the hour of etaCalenderDate, or
     * against the current hour when there is no ETA, with no five-minute margin. The filter
     * applies whatever date is selected.
     */
    private void displayTimeSlotSto() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (deliveryTimeLists != null) {
                    flexBoxLayout_time_slot.removeAllViews();
                    Calendar calendarInstance = etaCalenderDate;
                    if (etaCalenderDate == null) {
                        calendarInstance = Calendar.getInstance();
                    }
                    MyLog.showLogE("TAGG", "eta calender date =" + etaCalenderDate);
                    int currenthrs = 0;
                    currenthrs = calendarInstance.get(Calendar.HOUR_OF_DAY);
                    boolean istimefristSelected = false;
                    for (int i = 0; i < deliveryTimeLists.size(); i++) {
                        boolean isSelectEnable = true;
                        String starTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).getStartTime());
                        String endTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).getEndTime().replaceAll("\\t", ""));
                        try {
                            String[] separated = deliveryTimeLists.get(i).getEndTime().split(":");
                            if (separated.length > 1) {
                                int endHrs = Integer.parseInt(separated[0].trim());


                                // A slot whose end hour equals the reference hour is excluded,
                                // even if its end minutes are still ahead.
                                if (currenthrs < endHrs) {
                                    isSelectEnable = true;
                                } else {
                                    isSelectEnable = false;
                                }
                            }
                            MyLog.showLogE("1234", "delivery time list" + deliveryTimeLists.get(i).getDeliveryWindowDescription());
                            MyLog.showLogE("abcdhe", "isSelectEnable" + isSelectEnable);
                        } catch (Exception e) {
                            isSelectEnable = true;
                            MyLog.showLogE("error", e.getMessage());
                        }
                        if (isSelectEnable) {
                            View psrRowView = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout_time_slot);
                            RadioButton radioButton = psrRowView.findViewById(R.id_2.radioButton_title);
                            radioButton.setId(ViewCompat.generateViewId());
                            radioButton.setText(starTime.toUpperCase() + " - " + endTime.toUpperCase());
                            if (deliveryTime != null && deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).getDevlieryWindowCode())) {
                                radGrpTime.check(radioButton.getId());


                                deliveryTimeName = radioButton.getText().toString();

                            }
                            if (isFromSto) {
                                if (!istimefristSelected) {
                                    deliveryTime = deliveryTimeLists.get(i).getDevlieryWindowCode();
                                    deliveryTimeName = radioButton.getText().toString();
                                    istimefristSelected = true;
                                } else {
                                    radioButton.setVisibility(View.GONE);


                                }

                            }
                            int index = i;
                            radioButton.setOnClickListener(v -> {
                                deliveryTime = deliveryTimeLists.get(index).getDevlieryWindowCode();
                                deliveryTimeName = radioButton.getText().toString();
                                // Unlike displayTimeSlot, choosing a slot here also refreshes the
                                // bundle view.
                                showingBundle();
                            });
                        }

                    }
                    radGrpTime.removeAllViews();
                    radGrpTime.addView(flexBoxLayout_time_slot);
                }

            });
        }
    }

    /**
     * Sets dateOne, dateTwo and dateThree to the given day and the two days after it, and labels
     * the buttons. The passed calendar is modified: it ends two days ahead at midnight.
     */
    private void displayInitialDate(Calendar calendar, int numberOfDays) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date_ = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        try {
            calendar.setTime(df.parse(date_));
            calendar.add(Calendar.DATE, 0);
            dateOne = df.format(calendar.getTime());
            // Runs before the button labels are set. The slot list depends only on deliveryDate
            // and currentDate, not on these labels.
            displayTimeSlot();
            int y = calendar.get(Calendar.YEAR);
            int yearShort = y % 100;
            toggleButton_date_one.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne) + " " + yearShort);
            MyLog.showLogE("dateSelected", "working: " + calendar.get(Calendar.DAY_OF_MONTH));

            calendar.setTime(df.parse(dateOne));
            calendar.add(Calendar.DATE, 1);
            dateTwo = df.format(calendar.getTime());
            toggleButton_date_two.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo) + " " + yearShort);

            calendar.setTime(df.parse(dateTwo));
            calendar.add(Calendar.DATE, 1);

            dateThree = df.format(calendar.getTime());
            toggleButton_date_three.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree) + " " + yearShort);
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }


    }

    /**
     * Copies the retailers of the loaded bpd list into retailerDetailList
     */
    void showOldRetailersAsChecked() {
        // Both lists are replaced with new instances, so references taken earlier keep the old
        // contents.
        retailerDetailList = new ArrayList<>();
        listTobeShownRetailerList = new ArrayList<>();
        retailerDetailList.addAll(getBpdRetailersListV2.retailerDetails());


    }

    /**
     * This method shows - Show retailer list
     */
    void showRetailerList() {
        // Builds the short retailer list: a "Self" entry first, then up to the four most frequent
        // retailers. At most five entries are shown.
        retailerDetailList = new ArrayList<>();
        sortedRetailerList = new ArrayList<>();
        listTobeShownRetailerList = new ArrayList<>();
        newListTobeShowRetailerList = new ArrayList<>();

        retailerDetailList.addAll(getBpdRetailersListV2.retailerDetails());
        // Create a copy of the list for sorting
        sortedRetailerList.addAll(retailerDetailList);

        // Sort the "sortedRetailerList" by "frequency", highest first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The sort needs Comparator.comparingInt, which is available from API level 24. On
            // older devices the list keeps the order returned by the query.
            Collections.sort(sortedRetailerList, Comparator.comparingInt(GetBpdRetailersListV2Query.RetailerDetail::frequency).reversed());
        }


        // The "Self" entry carries bpdCode and a frequency of 0. It is added separately, so it is
        // always first and is not ranked by the sort.
        selfObject = new GetBpdRetailersListV2Query.RetailerDetail("", "",
                bpdCode, "Self", "", "", "", 0);
        listTobeShownRetailerList.add(selfObject);

        // Showing top 4 retailers - order by frequency
        if (sortedRetailerList != null && sortedRetailerList.size() > 4) {
            listTobeShownRetailerList.addAll(sortedRetailerList.subList(0, 4));
        } else {
            listTobeShownRetailerList.addAll(sortedRetailerList);
        }


    }

    public void showingRetailerListVisibilty() {
        // Retailer master data is fetched only while no wrapped retailers are present. The layout
        // is shown immediately either way.
        if (wrapperListToBeShown.size() == 0) {
            getRetailerMasterDataV2(true);
        }
        orderForLayout.setVisibility(View.VISIBLE);
        ViewAllRetailers.setVisibility(View.GONE);
    }
}
