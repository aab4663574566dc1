package com.ralsazo.oua.views.multiretailerdevelopments;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import com.amazonaws.amplify.generated.graphql.GetOrderMasterdataQuery;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.AddRetailersAdapterV2;
import com.ralsazo.oua.main.SearchActivity;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.PlaceOrderFragment;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class PlaceOrderFragmentV2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener
        , RadioGroupPlus.OnCheckedChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, AddRetailersAdapterV2.PassQuantityChange, AddRetailersAdapterV2.PickAndUpdateContact {
    private static final String TAGG = PlaceOrderFragment.class.getName();
    private AppCompatActivity activity;
    private RelativeLayout relativeLayout_order_retailer;
    private String currentDate;
    private LinearLayout linearLayout_order_retailer;
    private RadioGroupPlus radGrpTime;
    private FlexboxLayout flexBoxLayout_time_slot;
    private List<GetOrderMasterdataQuery.DeliveryTimeList> deliveryTimeLists;
    private EditText editText_retailer_quantity, editText_self_quantity;
    private TextView textView_label_retailer_name, textView_label_retailer_contact,
            balanceQuantityTextview;
    private ToggleButton toggle_order_self_check, toggleButton;
    private RadioButton toggleButton_date_one, toggleButton_date_two, toggleButton_date_three;

    private AppSharedPreferences preferences;
    private String dateOne, dateTwo, dateThree;
    private String deliveryDate, deliveryTime, deliveryTimeName;
    private HashSet<String> newRequestSet = new HashSet<>();
    private String shipToCode = null;
    private boolean isNotBack = true;

    private double doubBalanceQuantity = 0.0;

    private double currentEnterQuantity = 0.0;
    private double doubTruckQuantity;

    private boolean isFromSto = false;
    private Calendar etaCalenderDate;
    private List<Retailer> retailerList;

    /**
     * Fills the three date buttons starting from the calendar passed in, which is moved as it
     * goes. Type 0 offers today, tomorrow and the day after, with only today selectable. Any other
     * type offers yesterday, today and tomorrow, with the third day disabled.
     */
    private void displayNextMonthLastDate(Calendar calendar, int type) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The month and day are not zero-padded here. Parsing this with "yyyy-MM-dd" still accepts
        // one-digit fields, and it drops the time of day so later day arithmetic starts from
        // midnight.
        String dateNow = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        try {

            if (type == 0) {

                calendar.setTime(simpleDateFormat.parse(dateNow));
                calendar.add(Calendar.DAY_OF_MONTH, 0);
                dateOne = simpleDateFormat.format(calendar.getTime());
                toggleButton_date_one.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                toggleButton_date_one.setChecked(true);

                calendar.setTime(simpleDateFormat.parse(dateOne));
                // Calendar.add carries across month and year ends. For example, adding one day to
                // the 31st of a 31-day month gives the 1st of the next month, and the button label
                // follows that.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                dateTwo = simpleDateFormat.format(calendar.getTime());
                toggleButton_date_two.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));

                // Only the first date can be picked in this mode, so the later two are greyed out
                // and disabled.
                toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                toggleButton_date_two.setEnabled(false);


                calendar.setTime(simpleDateFormat.parse(dateTwo));

                calendar.add(Calendar.DAY_OF_MONTH, 1);
                dateThree = simpleDateFormat.format(calendar.getTime());
                toggleButton_date_three.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                toggleButton_date_three.setEnabled(false);
            } else {

                calendar.setTime(simpleDateFormat.parse(dateNow));
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                dateOne = simpleDateFormat.format(calendar.getTime());
                toggleButton_date_one.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                toggleButton_date_one.setChecked(true);

                calendar.setTime(simpleDateFormat.parse(dateOne));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                dateTwo = simpleDateFormat.format(calendar.getTime());
                toggleButton_date_two.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));

                // Each step re-parses the previous formatted date rather than reusing the
                // calendar, so each day is exactly one day after the one before it.
                calendar.setTime(simpleDateFormat.parse(dateTwo));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                dateThree = simpleDateFormat.format(calendar.getTime());
                toggleButton_date_three.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                // In this mode the first two dates stay selectable and only the last one is
                // disabled.
                toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                toggleButton_date_three.setEnabled(false);
            }


        } catch (ParseException exception) {

            // If parsing fails, the date fields from the step that failed onward keep their
            // earlier values.
            MyLog.showLogE("error", exception.getMessage());
        }
    }

    /**
     * Rebuilds the time-slot buttons for the selected delivery date. Slots are filtered against
     * the clock only when the delivery date is today.
     */
    private void displayTimeSlot() {
        if (activity != null) {
            if (currentDate == null || currentDate.equals("")) {
                getcurrentDate();
            }
            activity.runOnUiThread(() -> {
                if (deliveryTimeLists != null) {
                    // Old buttons are cleared first, so calling this again after a date change
                    // does not stack duplicate slots.
                    flexBoxLayout_time_slot.removeAllViews();

                    Calendar calendar = Calendar.getInstance();
                    int currentHours = calendar.get(Calendar.HOUR_OF_DAY);
                    int currentMinute = calendar.get(Calendar.MINUTE);
                    boolean isFirstTime = false;

                    for (int i = 0; i < deliveryTimeLists.size(); i++) {
                        String str_time = AppConstants.convertAMToPM(deliveryTimeLists.get(i).startTime());
                        String END_time = AppConstants.convertAMToPM(deliveryTimeLists.get(i).endTime().replaceAll("\\t", ""));
                        boolean isTimeEnable = true;
                        try {
                            // For today's delivery, hide slots that have ended or end within five minutes
                            if (currentDate != null && deliveryDate != null && currentDate.equalsIgnoreCase(deliveryDate)) {
                                // Only the hour part of the end time is compared, so an end time
                                // of 14:30 is treated as hour 14.
                                String[] time = deliveryTimeLists.get(i).endTime().split(":");
                                if (time.length > 1) {
                                    int intEndTIme = Integer.parseInt(time[0].trim());

                                    int hourDiff = intEndTIme - currentHours;
                                    int minDiff;
                                    // The default of 6 passes the "more than 5 minutes" test. The
                                    // minute check therefore only matters when the slot ends in
                                    // the next hour.
                                    int min = 6;
                                    minDiff = min;
                                    if (hourDiff == 1) {
                                        // Example: the slot ends at hour 14 and it is now 13:56,
                                        // so 60 - 56 = 4, which is not more than 5, and the slot
                                        // is hidden. At 13:50 the value is 10, and the slot is
                                        // shown.
                                        int currentminutetodays = (60 - currentMinute);
                                        minDiff = currentminutetodays;
                                    }

                                    Log.d("currentTime:", hourDiff + " min:" + min
                                            + " end:" + intEndTIme
                                            + " curee:" + currentHours
                                            + " currentMin:" + currentMinute
                                            + " currentDate:" + currentDate);
                                    // A slot whose end hour is the current hour or earlier is
                                    // always hidden, whatever the minutes.
                                    if (currentHours < intEndTIme && minDiff > 5) {
                                        isTimeEnable = true;
                                    } else {
                                        isTimeEnable = false;
                                    }
                                }
                            }
                        } catch (Exception exception) {

                            // If an end time does not parse, isTimeEnable stays true and the slot
                            // is shown.
                            MyLog.showLogE("error", exception.getMessage());
                        }

                        if (isTimeEnable) {


                            // Passing the flexbox as root attaches the new row to it. findViewById
                            // then returns the first view still carrying the layout id.
                            LayoutInflater.from(activity)
                                    .inflate(R.layout.row_custom_radiobutton,
                                            flexBoxLayout_time_slot);
                            RadioButton radioButton = flexBoxLayout_time_slot
                                    .findViewById(R.id.radioButton_title);
                            // Giving the button a fresh id takes it out of the next findViewById
                            // lookup, so the next row's button is found instead of this one. This
                            // also gives radGrpTime a unique id to check.
                            radioButton.setId(ViewCompat.generateViewId());
                            radioButton.setText(str_time.toUpperCase() + " - "
                                    + END_time.toUpperCase());
                            // Restores an earlier choice when the list is rebuilt, matching by
                            // window code without regard to case.
                            if (deliveryTime != null && deliveryTime.
                                    equalsIgnoreCase(deliveryTimeLists.get(i).devlieryWindowCode())) {
                                radGrpTime.check(radioButton.getId());
                                deliveryTimeName = radioButton.getText().toString();
                                updateStickyBar("time");

                            }
                            // In the STO flow only the first slot that survives filtering is
                            // shown, and it is selected automatically. Every later slot is hidden.
                            if (isFromSto) {
                                if (!isFirstTime) {
                                    deliveryTime = deliveryTimeLists.get(i).devlieryWindowCode();
                                    deliveryTimeName = radioButton.getText().toString();
                                    updateStickyBar("time");
                                    isFirstTime = true;
                                } else {
                                    radioButton.setVisibility(View.GONE);
                                }
                            }

                            // Copies the loop index into a local variable so the lambda captures
                            // this row's position and not the final value of i.
                            int position = i;
                            radioButton.setOnClickListener(view -> {

                                deliveryTime = deliveryTimeLists.get(position).devlieryWindowCode();

                                deliveryTimeName = radioButton.getText().toString();
                                updateStickyBar("time");

                            });
                        }
                    }


                    // The flexbox becomes the single child of the radio group, so radGrpTime can
                    // check the buttons nested inside it.
                    radGrpTime.removeAllViews();
                    radGrpTime.addView(flexBoxLayout_time_slot);

                }
            });
        }
    }

    /**
     * STO version of the slot list. It compares against the ETA time when one is set, otherwise
     * the current time. It applies no date check and no five-minute margin.
     */
    private void displayTimeSlotSto() {

        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (deliveryTimeLists != null) {
                    flexBoxLayout_time_slot.removeAllViews();
                    Calendar calendar;
                    if (etaCalenderDate == null) {
                        calendar = Calendar.getInstance();
                    } else {
                        calendar = etaCalenderDate;
                    }
                    MyLog.showLogE(TAGG, "eta calender date =" + this.etaCalenderDate);
                    int currentHours = calendar.get(Calendar.HOUR_OF_DAY);
                    boolean isFirstTime = false;
                    for (int i = 0; i < deliveryTimeLists.size(); i++) {
                        String str_time = AppConstants.convertAMToPM(deliveryTimeLists.get(i).startTime());
                        String END_time = AppConstants.convertAMToPM(deliveryTimeLists.get(i).endTime().replaceAll("\\t", ""));
                        boolean isSelectEnable = true;
                        try {
                            String[] time = deliveryTimeLists.get(i).endTime().split(":");
                            if (time.length > 1) {

                                int intEndTIme = Integer.parseInt(time[0].trim());
                                // A slot stays only while its end hour is after the reference
                                // hour. For example, with an ETA at 15:xx, a slot ending at 15:00
                                // is dropped and one ending at 16:00 is kept.
                                isSelectEnable = currentHours < intEndTIme;
                            }
                            MyLog.showLogE(TAGG, "delivery time list" + deliveryTimeLists.get(i).deliveryWindowDescription());
                            MyLog.showLogE(TAGG, "isSelectEnable" + isSelectEnable);

                        } catch (Exception exception) {

                            MyLog.showLogE("error", exception.getMessage());
                        }

                        if (isSelectEnable) {
                            LayoutInflater.from(activity)
                                    .inflate(R.layout.row_custom_radiobutton,
                                            flexBoxLayout_time_slot);
                            RadioButton radioButton = flexBoxLayout_time_slot.findViewById(R.id.radioButton_title);
                            // A new id is needed for the same reason as in displayTimeSlot: the
                            // next inflated row must be found by findViewById, not this one.
                            radioButton.setId(ViewCompat.generateViewId());
                            radioButton.setText(str_time.toUpperCase() + " - " + END_time.toUpperCase());
                            if (deliveryTime != null && deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).devlieryWindowCode())) {
                                radGrpTime.check(radioButton.getId());
                                deliveryTimeName = radioButton.getText().toString();
                                updateStickyBar("time");
                            }
                            // As in displayTimeSlot, STO shows and auto-selects only the first
                            // slot that remains.
                            if (isFromSto) {
                                if (!isFirstTime) {
                                    deliveryTime = deliveryTimeLists.get(i).devlieryWindowCode();
                                    deliveryTimeName = radioButton.getText().toString();
                                    updateStickyBar("time");
                                    isFirstTime = true;
                                } else {
                                    radioButton.setVisibility(View.GONE);
                                }
                            }
                            int position = i;
                            radioButton.setOnClickListener(view -> {

                                deliveryTime = deliveryTimeLists.get(position).devlieryWindowCode();
                                deliveryTimeName = radioButton.getText().toString();
                                updateStickyBar("time");

                            });
                        }
                    }


                    radGrpTime.removeAllViews();
                    radGrpTime.addView(flexBoxLayout_time_slot);

                }
            });
        }

    }

    private String calculateCurrentTimePlusFiveMin(String timeTo) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        try {
            String currentTime = AppConstants.getCurrentDateandTimePattern("hh:mm aa");

            MyLog.showLogE("difference", AppConstants.getDateDiff(simpleDateFormat, timeTo, currentTime)
                    + " currentTime:" + currentTime + " input:" + timeTo);

            return "currentTime";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Adds one retailer card to the end of linearLayout_order_retailer. A card's child index is
     * used as its index into retailerList, so the two must stay in the same order.
     */
    private void manageRetailer() {
        try {

            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_order_retailer_card, null);
            CardView cardView_order_retailer = view.findViewById(R.id.cardView_order_retailer);
            textView_label_retailer_name = view.findViewById(R.id.textView_label_retailer_name);

            // The card root is stored as a tag on its child views so handlers can find which card
            // a view belongs to.
            textView_label_retailer_name.setTag(view);
            textView_label_retailer_contact = view.findViewById(R.id.textView_label_retailer_contact);

            editText_retailer_quantity = view.findViewById(R.id.editText_retailer_quantity);
            editText_retailer_quantity.setTag(view);

            // Quantity starts disabled and is not enabled here.
            editText_retailer_quantity.setEnabled(false);
            relativeLayout_order_retailer = view.findViewById(R.id.relativeLayout_order_retailer);
            editText_retailer_quantity.setOnFocusChangeListener(this);

            toggleButton = view.findViewById(R.id.toggle_order_retailer_check);
            toggleButton.setTag(view);


            linearLayout_order_retailer.addView(view, linearLayout_order_retailer.getChildCount());
            relativeLayout_order_retailer.setTag(toggleButton);

            // This empty listener takes clicks on the card body so they do nothing.
            relativeLayout_order_retailer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {

                    // For dealers who are not AD dealers, retailer and self orders cannot both be
                    // selected, so checking a retailer clears the self toggle.
                    if (!preferences.getisADDealer()) {
                        toggle_order_self_check.setChecked(false);
                    }
                    editText_retailer_quantity.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            MyLog.showLogE(TAGG, "retailer onTextChanged" + s.toString());

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            MyLog.showLogE(TAGG, "retailer afterTextChanged" + s.toString());
                            if (s.length() > 0) {
                                if (linearLayout_order_retailer.getChildCount() > 0 && view != null) {
                                    // The card's position in the layout selects the matching
                                    // Retailer. Cards beyond the end of the list are ignored.
                                    int pos = linearLayout_order_retailer.indexOfChild(view);
                                    if (retailerList != null && pos >= 0 && retailerList.size() > pos) {
                                        retailerList.get(pos).setQuantity(s.toString());
                                    }
                                }


                            } else {
                                if (linearLayout_order_retailer.getChildCount() > 0 && view != null) {
                                    int pos = linearLayout_order_retailer.indexOfChild(view);
                                    if (retailerList != null && pos >= 0 && retailerList.size() > pos) {
                                        // Clearing the field stores null, so the total below skips
                                        // this retailer.
                                        retailerList.get(pos).setQuantity(null);
                                    }
                                }
                            }

                            if (isFromSto) {
                                Double currentQuantity = 0.0;
                                Double selfQuantityLocal = 0.0;
                                Double retailerQuantityCurrent = 0.0;
                                if (s.length() > 0) {
                                    // The text must parse as a number here. Empty text counts as
                                    // 0.
                                    currentQuantity = Double.parseDouble(s.toString());
                                }
                                retailerQuantityCurrent = currentQuantity;
                                if (editText_self_quantity != null && !TextUtils.isEmpty(editText_self_quantity.getText().toString())) {
                                    selfQuantityLocal = Double.valueOf(editText_self_quantity.getText().toString());
                                }
                                Double retailerQuantityLocal = 0.0;
                                if (retailerList != null && retailerList.size() > 0) {

                                    for (Retailer retailer : retailerList
                                    ) {
                                        if (!TextUtils.isEmpty(retailer.getQuantity())) {
                                            // retailerList already holds the value just entered,
                                            // because it was stored above. Every retailer is
                                            // summed, including this one.
                                            retailerQuantityLocal = retailerQuantityLocal + Double.parseDouble(retailer.getQuantity());
                                            MyLog.showLogE(TAGG, "get retailer quantity" + Double.parseDouble(retailer.getQuantity()));
                                        }
                                    }
                                }


                                currentEnterQuantity = selfQuantityLocal + retailerQuantityLocal;
                                // Example: truck 20, self 5, retailers 8 and 4 gives a balance of
                                // 20 - (5 + 12) = 3. A negative balance means the entries exceed
                                // the truck.
                                doubBalanceQuantity = doubTruckQuantity - currentEnterQuantity;
                                balanceQuantityTextview.setText("" + doubBalanceQuantity);
                                MyLog.showLogE(TAGG, "selfQuantityLocal" + (selfQuantityLocal));
                                MyLog.showLogE(TAGG, "currentEnterQuantity" + currentEnterQuantity);
                                MyLog.showLogE(TAGG, "retailerQuantityLocal" + (retailerQuantityLocal));
                                MyLog.showLogE(TAGG, "totalOrderQuantity" + doubTruckQuantity);
                                MyLog.showLogE(TAGG, "doubBalanceQuantity" + doubBalanceQuantity);
                                MyLog.showLogE(TAGG, "retailerQuantityCurrent" + retailerQuantityCurrent);


                                if (doubBalanceQuantity < 0) {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.message_error_quantity));
                                }

                            }

                        }
                    });
                    // Only a toggle visible on screen opens the search. Checking it while the card
                    // is not shown only attaches the watcher.
                    if (buttonView.isShown()) {
                        AnalyticsLog(activity.getResources().getString(R.string.log_retailer_select));

                        Gson jsonObject = new Gson();

                        checkshipCode();
                        Intent i = new Intent(activity, SearchActivity.class);
                        i.putExtra("shipToCode", shipToCode);
                        if (retailerList != null && retailerList.size() > 0) {
                            i.putExtra("retailerList", jsonObject.toJson(retailerList));
                        }

                        // The result comes back under request code 123.
                        startActivityForResult(i, 123);

                    }

                } else {


                    try {
                        int pos = linearLayout_order_retailer.indexOfChild(view);

                        boolean oldrequest = false;
                        if (newRequestSet != null && newRequestSet.size() > 0) {
                            // A retailer whose code is in newRequestSet cannot be unchecked. The
                            // toggle is set back on and the card is kept.
                            if (retailerList != null && retailerList.size() > 0 && retailerList.get(pos).getRetailer_code() != null) {
                                if (newRequestSet.contains(retailerList.get(pos).getRetailer_code())) {
                                    buttonView.setChecked(true);
                                    oldrequest = true;
                                }

                            }
                        }

                        if (!oldrequest) {
                            // When isNotBack is false, removal is skipped once and the flag is
                            // reset to true below.
                            if (isNotBack) {
                                if (retailerList.size() > 0)
                                    retailerList.remove(pos);
                                linearLayout_order_retailer.removeView(view);


                                int totalCount = linearLayout_order_retailer.getChildCount();
                                // After a removal, a new empty card is added only when the list
                                // and layout counts match and the layout holds 0 or 2 cards.
                                if (retailerList.size() == totalCount && (linearLayout_order_retailer.getChildCount() == 0 || linearLayout_order_retailer.getChildCount() == 2))
                                    manageRetailer();
                            }


                            isNotBack = true;
                        }

                    } catch (Exception exception) {

                        MyLog.showLogE("error", exception.getMessage());
                    }

                }

            });


        } catch (Exception exception) {

            MyLog.showLogE("error", exception.getMessage());
        }
    }

}
