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
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class BpdPlaceOrderFragment extends Fragment {

    private String bpdCode;
    private AppCompatActivity activity;


    private String dateOne ;
    private String dateTwo ;
    private String dateThree;

    private String deliveryTime;
    private String deliveryDate;
    private String deliveryTimeName;

    private List<GetDeliveryWindowResponse> deliveryTimeLists = new ArrayList<>();
    private String currentDate;


    private boolean isFromSto = false;

    private Calendar etaCalenderDate;

    private List<WrapperRetailerDetail> wrapperListToBeShown = new ArrayList<>();

    private GetBpdRetailersListV2Query.GetBpdRetailersListV2 getBpdRetailersListV2 = null;

    private DatePickerDialog datePickerDialog;


    private void displayCalendar() {

        Calendar calendar = Calendar.getInstance();


        datePickerDialog = new DatePickerDialog(
                activity,
                (datePicker, year, month, day) -> {
                    // DatePicker months are zero-based, so one is added to get a calendar month.
                    // Parsing and re-formatting below zero-pads it, so month 3 and day 5 become 03
                    // and 05.
                    String selectedDate = year + "-" + (month + 1) + "-" +
                            day;

                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Calendar calNext = Calendar.getInstance();
                    try {

                        calNext.setTime(formatter.parse(selectedDate));
                        String date = formatter.format(calNext.getTime());
                        dateOne = date;
                        toggleButton_date_one.setChecked(true);

                        deliveryDate = dateOne;
                        selectedDeliverDate = dateOne;


                        Log.e("---------dateOneCalendar", dateOne);
                        // A new date re-filters the time slots, so any earlier slot choice is
                        // cleared first.
                        deliveryTimeName = null;
                        deliveryTime = null;
                        showingBundle();
                        DateFormat selectedDateFormator = new SimpleDateFormat("yyyy-MM-dd");
                        Calendar now = Calendar.getInstance();
                        final long oneDayIndex = TimeUnit.DAYS.toMillis(1);

                        // last day of next month, the latest selectable date
                        now.add(Calendar.MONTH, 1);
                        now.set(Calendar.DAY_OF_MONTH, now.getActualMaximum(Calendar.DAY_OF_MONTH));

                        String lastDay = selectedDateFormator.format(now.getTime());
                        lastDay = lastDay + " 00:00:00";
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        long milliseconds = format.parse(lastDay).getTime();


                        long itemDate = calNext.getTimeInMillis();
                        // Both values are local midnights, so equality means the picked date is
                        // the last selectable day. Days two and three would then fall past the
                        // range, so both are disabled.
                        if (itemDate == milliseconds) {
                            MyLog.showLogD("", "getBundleDataFromDrafts() returned: " + "Last day");
                            displayTimeSlot();

                            int year1 = calNext.get(Calendar.YEAR);
                            year1 = year1 % 100;
                            // The label year is two digits, and the year of the first date is
                            // reused for all three labels.
                            toggleButton_date_one.setText(day + AppConstants.dayOfMonthSuffix(day) + " " + AppConstants.getCurrentMonthWithYear("MMM", date) + " " + year1);

                            calNext.setTime(formatter.parse(date));
                            calNext.add(Calendar.DAY_OF_MONTH, +1);
                            String secondDt = formatter.format(calNext.getTime());
                            dateTwo = secondDt;

                            toggleButton_date_two.setText(calNext.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calNext.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", secondDt) + " " + year1);
                            toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                            toggleButton_date_two.setEnabled(false);

                            calNext.setTime(formatter.parse(secondDt));
                            calNext.add(Calendar.DAY_OF_MONTH, +1);
                            String thirdDt = formatter.format(calNext.getTime());
                            dateThree = thirdDt;
                            toggleButton_date_three.setText(calNext.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calNext.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", thirdDt) + " " + year1);
                            toggleButton_date_three.setEnabled(false);
                            toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));

                        } else if (itemDate == milliseconds - oneDayIndex) {
                            toggleButton_date_two.setEnabled(true);
                            toggleButton_date_two.setChecked(true);
                            toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                            MyLog.showLogD("", "getBundleDataFromDrafts() returned: " + "second day");

                            displayTimeSlot();
                            int year1 = calNext.get(Calendar.YEAR);
                            year1 = year1 % 100;


                            toggleButton_date_one.setText(day + AppConstants.dayOfMonthSuffix(day) + " " + AppConstants.getCurrentMonthWithYear("MMM", date) + " " + year1);
                            calNext.setTime(formatter.parse(date));
                            calNext.add(Calendar.DAY_OF_MONTH, +1);
                            String secondDt = formatter.format(calNext.getTime());
                            dateTwo = secondDt;

                            toggleButton_date_two.setText(calNext.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calNext.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", secondDt) + " " + year1);

                            calNext.setTime(formatter.parse(secondDt));
                            calNext.add(Calendar.DAY_OF_MONTH, +1);
                            String thirdDt = formatter.format(calNext.getTime());

                            dateThree = thirdDt;
                            toggleButton_date_three.setText(calNext.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calNext.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", thirdDt) + " " + year1);
                            toggleButton_date_three.setEnabled(false);
                            toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));


                            // In this branch the delivery date defaults to day two, not the picked
                            // day.
                            deliveryDate = dateTwo;
                            selectedDeliverDate = dateTwo;
                            Log.e("----two", dateTwo);
                        } else {
                            toggleButton_date_two.setEnabled(true);
                            toggleButton_date_three.setEnabled(true);
                            toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                            toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));

                            displayTimeSlot();
                            int year1 = calNext.get(Calendar.YEAR);
                            year1 = year1 % 100;
                            toggleButton_date_one.setText(day + AppConstants.dayOfMonthSuffix(day) + " " + AppConstants.getCurrentMonthWithYear("MMM", date) + " " + year1);
                            calNext.setTime(formatter.parse(date));
                            calNext.add(Calendar.DAY_OF_MONTH, +1);
                            String secondDt = formatter.format(calNext.getTime());
                            dateTwo = secondDt;

                            toggleButton_date_two.setText(calNext.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calNext.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", secondDt) + " " + year1);

                            calNext.setTime(formatter.parse(secondDt));
                            calNext.add(Calendar.DAY_OF_MONTH, +1);
                            String thirdDt = formatter.format(calNext.getTime());

                            dateThree = thirdDt;
                            toggleButton_date_three.setText(calNext.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calNext.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", thirdDt) + " " + year1);

                            deliveryDate = dateThree;selectedDeliverDate = dateThree;

                        }

                    } catch (ParseException e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)
        );

        Calendar now = Calendar.getInstance();
        now.add(Calendar.DATE, 0);

        // The lower bound is the current moment, so today stays selectable but earlier days do
        // not.
        datePickerDialog.getDatePicker().setMinDate(now.getTimeInMillis());

        // allow picking up to the end of next month
        int currentdate = now.get(Calendar.DATE);
        int maximumInaMonth = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar sixDayBack = Calendar.getInstance();
        sixDayBack.add(Calendar.MONTH, 1);
        int max = sixDayBack.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Example: on the 20th of a 31-day month, with 28 days in the next month, this adds 31 +
        // 28 - 20 = 39 days, which lands on the 28th of the next month.
        now.add(Calendar.DATE, maximumInaMonth + max - currentdate);
        datePickerDialog.getDatePicker().setMaxDate(now.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Rebuilds the time-slot radio buttons from deliveryTimeLists. Slots are filtered only when
     * the delivery date is today.
     */
    private void displayTimeSlot() {
        if (activity != null) {
            // currentDate is needed for the same-day check below, so it is filled in lazily on
            // first use.
            if (currentDate == null || currentDate.equals("")) {
                getcurrentDate();
            }

            // The view tree is changed here, so the work is posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (deliveryTimeLists != null) {

                        flexBoxLayout_time_slot.removeAllViews();
                        boolean isSelectEnable = true;
                        boolean firstSelected = false;
                        Calendar now = Calendar.getInstance();
                        int  currentTime = now.get(Calendar.HOUR_OF_DAY);
                        int  currentTimeMin = now.get(Calendar.MINUTE);
                        int currentTimeAddedMin=0;
                        int diffInTime = 0;

                        for (int i = 0; i < deliveryTimeLists.size(); i++) {
                            isSelectEnable = true;
                            String start = AppConstants.convertAMToPM(deliveryTimeLists.get(i).getStartTime());
                            String end = AppConstants.convertAMToPM((deliveryTimeLists.get(i).getEndTime()).replaceAll("\\t", ""));
                            try {
                                // Slots are filtered only for same-day delivery. A null date on
                                // either side shows every slot.
                                if (currentDate != null && deliveryDate != null && currentDate.equalsIgnoreCase(deliveryDate)) {
                                    // Only the hour part of the end time is compared. An end time
                                    // without a colon leaves the slot enabled.
                                    String[] timeArray = deliveryTimeLists.get(i).getEndTime().split(":");
                                    if (timeArray.length > 1) {
                                        int end1 = Integer.parseInt(timeArray[0].trim());

                                        // today: hide slots already over or ending within the next few minutes
                                        diffInTime=end1-currentTime;
                                        currentTimeAddedMin=6;
                                        Log.d("currentTime:" ,""+diffInTime+ " min:"+currentTimeAddedMin+ " end:"+end1+" curee:"+currentTime+" currentMin:"+currentTimeMin+" currentDate:"+currentDate);
                                        // With the default of 6 minutes, any slot ending after the
                                        // current hour passes. Only a slot ending exactly one hour
                                        // ahead is checked against the minutes left. Example: at
                                        // 14:56 a slot ending at 15 has 4 minutes left, which is
                                        // not more than 5, so it is hidden. At 14:50 it has 10
                                        // minutes left and is shown.
                                        if(diffInTime==1)
                                            currentTimeAddedMin=60-currentTimeMin;

                                        if(currentTime<end1 && currentTimeAddedMin>5) {
                                            isSelectEnable = true;
                                        } else {

                                            isSelectEnable = false;
                                        }
                                    }
                                } else {
                                    isSelectEnable = true;
                                }


                            } catch (Exception e) {
                                MyLog.showLogE("error", e.getMessage());
                                isSelectEnable = true;
                            }
                            if (isSelectEnable) {
                                // Inflating with the flexbox as root attaches the row to the
                                // flexbox directly.
                                View myAddressView = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout_time_slot);
                                RadioButton radiobuttonTime = myAddressView.findViewById(R.id.radioButton_title);
                                // Giving the button a fresh id keeps the next lookup by
                                // radioButton_title from returning a button added earlier. It also
                                // gives radGrpTime a distinct id to check.
                                radiobuttonTime.setId(ViewCompat.generateViewId());
                                radiobuttonTime.setText(start.toUpperCase() + " - " + end.toUpperCase());
                                // A previously chosen window code is re-checked when its slot is
                                // rebuilt, so the choice survives a redraw.
                                if (deliveryTime != null && deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).getDevlieryWindowCode())) {
                                    radGrpTime.check(radiobuttonTime.getId());
                                    deliveryTimeName = radiobuttonTime.getText().toString();
                                }
                                // In the isFromSto flow only the first enabled slot is kept, and
                                // it is preselected. Later slots are inflated but hidden.
                                if (isFromSto) {

                                    if (!firstSelected) {
                                        deliveryTime = deliveryTimeLists.get(i).getDevlieryWindowCode();
                                        deliveryTimeName = radiobuttonTime.getText().toString();
                                        firstSelected = true;
                                    } else {
                                        radiobuttonTime.setVisibility(View.GONE);
                                    }

                                }

                                // The loop index is copied so the click listener reads the window
                                // code of its own row.
                                final int count = i;

                                radiobuttonTime.setOnClickListener(view -> {
                                    deliveryTime = deliveryTimeLists.get(count).getDevlieryWindowCode();
                                    deliveryTimeName = radiobuttonTime.getText().toString();
                                });

                            }
                        }

                        // The group is emptied and then given back the flexbox holding the new
                        // rows.
                        radGrpTime.removeAllViews();
                        radGrpTime.addView(flexBoxLayout_time_slot);

                    }

                }
            });
        }
    }

    /**
     * Rebuilding the string from the calendar fields and parsing it drops the time of day.
     * currentDate is then a zero-padded yyyy-MM-dd string that can be compared with deliveryDate.
     */
    private void getcurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" +
                calendar.get(Calendar.DAY_OF_MONTH);

        try {
            calendar.setTime(formatter.parse(date));

            calendar.add(Calendar.DAY_OF_MONTH, 0);

            currentDate = formatter.format(calendar.getTime());

            Log.e("currentdateBPD", currentDate);

            // The three date buttons are reset to start from today whenever the current date is
            // recomputed.
            setDateSlot();
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void setDateSlot() {
        Calendar calendar = Calendar.getInstance();
        displayInitialDate(calendar, 1);
    }

    /**
     * Slot list for the isFromSto flow. Filtering is against the ETA hour, not against today's
     * date.
     */
    private void displayTimeSlotSto() {
        if (activity != null) {
            activity.runOnUiThread(() -> {

                if (deliveryTimeLists != null) {
                    flexBoxLayout_time_slot.removeAllViews();
                    boolean isSelectEnable;
                    Calendar calendar1;
                    boolean firstSelected = false;
                    // Without an ETA the current time is used as the cutoff.
                    if (etaCalenderDate == null) {
                        calendar1 = Calendar.getInstance();
                    } else {
                        calendar1 = etaCalenderDate;
                    }

                    MyLog.showLogE("TAGG", "eta calender date ="+etaCalenderDate);
                    int max1 = calendar1.get(Calendar.HOUR_OF_DAY);

                    for (int i = 0; i < deliveryTimeLists.size(); i++) {
                        isSelectEnable = true;
                        String start = AppConstants.convertAMToPM(deliveryTimeLists.get(i).getStartTime());
                        String end = AppConstants.convertAMToPM((deliveryTimeLists.get(i).getEndTime()).replaceAll("\\t", ""));
                        try {
                            String[] timeArray = deliveryTimeLists.get(i).getEndTime().split(":");
                            if (timeArray.length > 1) {
                                int end1 = Integer.parseInt(timeArray[0].trim());
                                // A slot is kept only if its end hour is strictly after the cutoff
                                // hour. A slot ending at that same hour is hidden.
                                if (end1 > max1) {
                                    isSelectEnable = true;
                                } else {
                                    isSelectEnable = false;
                                }
                            }

                            MyLog.showLogE("1234", "delivery time list"+deliveryTimeLists.get(i).getDeliveryWindowDescription());
                            MyLog.showLogE("abcdhe", "isSelectEnable"+isSelectEnable);
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                        if (isSelectEnable) {
                            View myAddressView = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout_time_slot);
                            RadioButton radiobuttonTime = myAddressView.findViewById(R.id.radioButton_title);
                            radiobuttonTime.setId(ViewCompat.generateViewId());
                            radiobuttonTime.setText(start.toUpperCase() + " - " + end.toUpperCase());
                            if (deliveryTime != null && deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).getDevlieryWindowCode())) {
                                radGrpTime.check(radiobuttonTime.getId());
                                deliveryTimeName = radiobuttonTime.getText().toString();
                            }
                            if (isFromSto) {

                                if (!firstSelected) {
                                     deliveryTime = deliveryTimeLists.get(i).getDevlieryWindowCode();
                                    deliveryTimeName = radiobuttonTime.getText().toString();
                                    firstSelected = true;
                                } else {
                                    radiobuttonTime.setVisibility(View.GONE);
                                }

                            }

                            final int count = i;

                            radiobuttonTime.setOnClickListener(view -> {
                                 deliveryTime = deliveryTimeLists.get(count).getDevlieryWindowCode();
                                deliveryTimeName = radiobuttonTime.getText().toString();
                                // Unlike the regular slot list, choosing a slot here also
                                // refreshes the bundle view.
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
     * Labels the three date buttons with the given day and the two following days. The calendar
     * passed in is changed in place, and on return it points at day three.
     */
    private void displayInitialDate(Calendar userProvidedCalendar, int iterationNum) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String date = userProvidedCalendar.get(Calendar.YEAR) + "-" + (userProvidedCalendar.get(Calendar.MONTH) + 1) + "-" +
                userProvidedCalendar.get(Calendar.DAY_OF_MONTH);

        try {
            // Re-parsing the formatted date resets the calendar to midnight of that day.
            userProvidedCalendar.setTime(formatter.parse(date));
            userProvidedCalendar.add(Calendar.DAY_OF_MONTH, 0);
            date = formatter.format(userProvidedCalendar.getTime());
            dateOne = date;
            displayTimeSlot();
            int year1 = userProvidedCalendar.get(Calendar.YEAR);
            year1 = year1 % 100;
            toggleButton_date_one.setText(userProvidedCalendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(userProvidedCalendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", date) + " " + year1);

            MyLog.showLogE("dateSelected", "working: " + userProvidedCalendar.get(Calendar.DAY_OF_MONTH));

            // Each following day is derived from the previous formatted string, so month and year
            // rollover are handled by Calendar.add.
            userProvidedCalendar.setTime(formatter.parse(date));
            userProvidedCalendar.add(Calendar.DAY_OF_MONTH, +1);
            String secondDt = formatter.format(userProvidedCalendar.getTime());
            dateTwo = secondDt;
            toggleButton_date_two.setText(userProvidedCalendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(userProvidedCalendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", secondDt) + " " + year1);

            userProvidedCalendar.setTime(formatter.parse(secondDt));
            userProvidedCalendar.add(Calendar.DAY_OF_MONTH, +1);
            String thirdDt = formatter.format(userProvidedCalendar.getTime());
            dateThree = thirdDt;
            toggleButton_date_three.setText(userProvidedCalendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(userProvidedCalendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", thirdDt) + " " + year1);
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }



    private List<GetBpdRetailersListV2Query.RetailerDetail> retailerDetailList;
    private List<GetBpdRetailersListV2Query.RetailerDetail> sortedRetailerList;
    private List<GetBpdRetailersListV2Query.RetailerDetail> listTobeShownRetailerList;
    private List<GetBpdRetailersListV2Query.RetailerDetail> newListTobeShowRetailerList;
    private GetBpdRetailersListV2Query.RetailerDetail selfObject;
    private RadioGroupPlus radGrpTime;
    private RadioButton toggleButton_date_one, toggleButton_date_two, toggleButton_date_three;
    private FlexboxLayout flexBoxLayout_time_slot;
    RelativeLayout selectDistributorLayout, orderForLayout;
    private TextView ViewAllRetailers;
    String selectedDeliverDate="";




    /**
     * This only copies the retailer details into a fresh list and resets the shown list to empty.
     */
    void showOldRetailersAsChecked(){

        retailerDetailList = new ArrayList<>();
        listTobeShownRetailerList = new ArrayList<>();

        retailerDetailList.addAll(getBpdRetailersListV2.retailerDetails());

    }

    /**
     * Builds the short list shown to the user: a "Self" entry first, then up to four retailers.
     */
    void showRetailerList(){
        retailerDetailList = new ArrayList<>();
        sortedRetailerList = new ArrayList<>();
        listTobeShownRetailerList = new ArrayList<>();
        newListTobeShowRetailerList = new ArrayList<>();


        // Replacing the lists on each call means no entries are kept from an earlier call.
        retailerDetailList.addAll(getBpdRetailersListV2.retailerDetails());
        sortedRetailerList.addAll(retailerDetailList);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

            // The retailers are sorted by descending frequency. Below API level N the server order
            // is kept as it is.
            Collections.sort(sortedRetailerList, Comparator.comparingInt(GetBpdRetailersListV2Query.RetailerDetail::frequency).reversed());
        }
        // The "Self" entry is built from bpdCode with frequency 0. It is added before the
        // retailers, so it always stays first whatever the sort order.
        selfObject = new GetBpdRetailersListV2Query.RetailerDetail("", "", bpdCode, "Self", "", "", "", 0);
        listTobeShownRetailerList.add(selfObject);
        // The short list holds at most five entries: Self plus the top four.
        if (sortedRetailerList != null && sortedRetailerList.size() > 4) {
            listTobeShownRetailerList.addAll(sortedRetailerList.subList(0, 4));
        } else {
            listTobeShownRetailerList.addAll(sortedRetailerList);
        }

    }

    public void showingRetailerListVisibilty() {


        // The retailer data is fetched only when nothing is cached yet. Later calls just show the
        // layouts again.
        if (wrapperListToBeShown.size() == 0) {
            getRetailerMasterDataV2(true);
        }
        orderForLayout.setVisibility(View.VISIBLE);
        ViewAllRetailers.setVisibility(View.VISIBLE);
    }

    public void showingSelectDistributorVisibilty() {
        selectDistributorLayout.setVisibility(View.VISIBLE);
        getdistributorItemList();
    }


}
