/*
 * Collects a service booking (name, contact number, address, pincode, date and time slot) and
 * posts it to the backend through Retrofit. The "type" argument chooses, in setTop, the service
 * type string, the submit label and the bullet text. Taps in onClick record the chosen date and
 * slot. Submit runs validation, which copies the trimmed inputs into the str fields, and then
 * bookService sends them with values from AppSharedPreferences. A reply of 200 with a body clears
 * the form through resetdata, which also restores the default dates.
 */
package com.ralsazo.oua.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ContactsFeedbackResponse;
import com.ralsazo.oua.models.ServiceRequest;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MCLFragment extends UtclBaseFragment implements View.OnClickListener {

    private AppSharedPreferences preferences;
    /**
     * Set only in onAttach and only when the host is a ContainerActivity; resources, toasts, the
     * loader and preferences are all reached through it.
     */
    private ContainerActivity activity;

    /**
     * Raw "type" argument, compared case-insensitively with string resources in setTop.
     */
    private String Bookingtype = "";
    /**
     * Service type sent in the request; it stays empty when Bookingtype matches none of the labels
     * in setTop.
     */
    private String serviceType = "";
    /**
     * Date string in "yyyy-dd-MM" form (day before month), taken from a date button or the
     * calendar; empty means none chosen, which validation rejects.
     */
    private String deliveryDate = "";
    /**
     * One of the three slot labels below; empty means none chosen.
     */
    private String deliveryTime = "";
    private String strName = "";
    private String strContact = "";
    private String strAddress = "";
    private String strPincode = "";
    /**
     * These labels are sent verbatim as the time slot.
     */
    private String TimeOne = "9am to 12pm";
    private String TimeTwo = "12pm to 3pm";
    private String TimeThree = "3pm to 6pm";
    /**
     * Placed, followed by a space, before each line of the service description.
     */
    private String BULLET_SYMBOL = "\u25cf";

    private View rootView;
    private Button btnsubmit;
    private RadioButton toggleButton_date_one, toggleButton_date_two, toggleButton_date_three;
    private RadioButton toggleButton_time_one, toggleButton_time_three, toggleButton_time_two;
    private EditText edt_pincode, edt_name, edt_contact, edt_address;
    TextInputLayout textInputLayout1;
    /**
     * Formatted "yyyy-dd-MM" strings behind the three date buttons, rebuilt together with the
     * button labels so the text shown matches the value stored.
     */
    private String dateOne, dateTwo, dateThree;
    private CardView cardView_order_calendar;
    /**
     * A new dialog is built on every tap of the calendar card.
     */
    private DatePickerDialog datePickerDialog;
    private TextView txt_service_content;

    /**
     * The id is stored under "type" and read back in initialize to choose the service content.
     */
    public static Fragment getInstance(String id) {
        Fragment fragment = new MCLFragment();
        Bundle args = new Bundle();
        args.putString("type", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        AppConstants.hideKeyboard(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mcl, container, false);
        initialize(getArguments());
        // preferences is first read in bookService, so creating it after initialize is enough.
        preferences = new AppSharedPreferences(activity);
        return rootView;
    }

    /**
     * Reads the type, binds the views, routes every clickable control to onClick, attaches the two
     * watchers, then fills the service text and the default dates.
     */
    private void initialize(Bundle bundle) {
        if (bundle != null) {
            // getString yields null when the key is absent, which is why setTop is guarded below.
            Bookingtype = bundle.getString("type");
        }

        edt_pincode = rootView.findViewById(R.id.edt_pincode);
        edt_name = rootView.findViewById(R.id.edt_name);
        textInputLayout1 = rootView.findViewById(R.id.textInputLayout1);
        edt_address = rootView.findViewById(R.id.edt_address);
        // Address input passes through Utility's shared input filter.
        edt_address.setFilters(new InputFilter[]{Utility.getEditTextFilter()});
        // Focusing the address field first lets the watcher below show its error from the start,
        // since it only acts while that field is focused.
        edt_address.requestFocus();
        edt_contact = rootView.findViewById(R.id.edt_contact);
        txt_service_content = rootView.findViewById(R.id.txt_service_content);

        btnsubmit = rootView.findViewById(R.id.btnsubmit);
        btnsubmit.setOnClickListener(this);

        toggleButton_date_one = rootView.findViewById(R.id.toggleButton_date_one);
        toggleButton_date_one.setOnClickListener(this);
        toggleButton_date_two = rootView.findViewById(R.id.toggleButton_date_two);
        toggleButton_date_two.setOnClickListener(this);
        toggleButton_date_three = rootView.findViewById(R.id.toggleButton_date_three);
        toggleButton_date_three.setOnClickListener(this);

        cardView_order_calendar = rootView.findViewById(R.id.cardView_order_calendar);
        cardView_order_calendar.setOnClickListener(this);

        toggleButton_time_one = rootView.findViewById(R.id.toggleButton_time_one);
        toggleButton_time_one.setOnClickListener(this);
        toggleButton_time_two = rootView.findViewById(R.id.toggleButton_time_two);
        toggleButton_time_two.setOnClickListener(this);
        toggleButton_time_three = rootView.findViewById(R.id.toggleButton_time_three);
        toggleButton_time_three.setOnClickListener(this);

        // Shows an error under textInputLayout1 while the focused address is shorter than 5
        // characters and clears it from 5 on; for example "12 A" (4 characters) shows the error
        // and "12 AB" clears it. validation itself only requires a non-empty address, so this
        // check is display only.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.toString().equals("") || s.length() < 5) {
                    if (edt_address.isFocused()) {
                        textInputLayout1.setError("Minimum 5 characters are required");
                    }

                } else {
                    if (edt_address.isFocused()) {
                        textInputLayout1.setError(null);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {

                    int length = s.length();

                }
            }

        };
        edt_address.addTextChangedListener(textWatcher);


        edt_pincode.addTextChangedListener(new TextWatcher() {

            // Typing "0" as the first digit, or pasting "012345", empties the whole field; the
            // setText("") call fires this watcher again with an empty text, which does not start
            // with "0", so it stops there.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // a pincode may not start with 0
                if (s != null && s.toString().startsWith("0"))
                    edt_pincode.setText("");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Without arguments Bookingtype stays "", setTop still runs, and no label matches, so the
        // description and submit label keep their layout values.
        if (Bookingtype != null) {
            setTop();
        }
        // An increment of 1 makes the first date button tomorrow.
        displayInitialDate(1);

    }


    /**
     * Compares Bookingtype with five label resources in turn, and the first match sets
     * serviceType, the submit label and the bullet lines. MCL, Water Testing and Vastu Tips send
     * fixed service types, while site demo and ask expert send Bookingtype itself. Each
     * Html.fromHtml result is joined into a String, so only its plain text reaches the view. The
     * text starts with a line separator, and further lines are separated by it.
     */
    private void setTop() {
        if (Bookingtype.equalsIgnoreCase(activity.getResources().getString(R.string.label_mcl))) {
            serviceType = "MCL";
            btnsubmit.setText(activity.getResources().getString(R.string.label_book_mcl));

            txt_service_content.setText(System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL+" "+activity.getResources().getString(R.string.mcl_line_1))+System.getProperty("line.separator")+
                    Html.fromHtml(BULLET_SYMBOL+" "+activity.getResources().getString(R.string.mcl_line_2))+System.getProperty("line.separator")+
                    Html.fromHtml(BULLET_SYMBOL+" "+activity.getResources().getString(R.string.mcl_line_3)));

        } else if (Bookingtype.equalsIgnoreCase(activity.getResources().getString(R.string.label_water_testing))) {
            serviceType = "Water Testing";
            btnsubmit.setText(activity.getResources().getString(R.string.book_water_testing));

            // Water testing and site demo reuse the second and third MCL lines after their own
            // first line.
            txt_service_content.setText(System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL+" "+activity.getResources().getString(R.string.water_line_1))+System.getProperty("line.separator")+
                    Html.fromHtml(BULLET_SYMBOL+" "+activity.getResources().getString(R.string.mcl_line_2))+System.getProperty("line.separator")+
                    Html.fromHtml(BULLET_SYMBOL+" "+activity.getResources().getString(R.string.mcl_line_3)));

        } else if (Bookingtype.equalsIgnoreCase(activity.getResources().getString(R.string.label_site_demo))) {
            serviceType = Bookingtype;

            btnsubmit.setText(activity.getResources().getString(R.string.book_site_demo));

            txt_service_content.setText(System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL+" "+activity.getResources().getString(R.string.site_line_1))+System.getProperty("line.separator")+
                    Html.fromHtml(BULLET_SYMBOL+" "+activity.getResources().getString(R.string.mcl_line_2))+System.getProperty("line.separator")+
                    Html.fromHtml(BULLET_SYMBOL+" "+activity.getResources().getString(R.string.mcl_line_3)));
        } else if (Bookingtype.equalsIgnoreCase(activity.getResources().getString(R.string.label_ask_expert))) {
            serviceType = Bookingtype;

            btnsubmit.setText(activity.getResources().getString(R.string.book_ask_expert));

            txt_service_content.setText(System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL+" "+activity.getResources().getString(R.string.ask_line_1))+System.getProperty("line.separator")+
                    Html.fromHtml(BULLET_SYMBOL+" "+activity.getResources().getString(R.string.ask_line_2)));

        } else if (Bookingtype.equalsIgnoreCase(activity.getResources().getString(R.string.label_vaastu))) {
            serviceType = "Vastu Tips";
            btnsubmit.setText(activity.getResources().getString(R.string.book_vastu));

            // Vastu shows its own line and then the third MCL line.
            txt_service_content.setText(System.getProperty("line.separator") + Html.fromHtml( BULLET_SYMBOL+" "+activity.getResources().getString(R.string.vastu_line_1))+System.getProperty("line.separator")+
                    Html.fromHtml( BULLET_SYMBOL+" "+activity.getResources().getString(R.string.mcl_line_3)));
        }

    }

    @Override
    public void onClick(View view) {
        // Date and slot taps only store the matching string, so a later tap overwrites the earlier
        // one.
        switch (view.getId()) {

            case R.id.btnsubmit:
                if (validation()) {
                    bookService();
                }
                break;

            case R.id.toggleButton_date_one:
                deliveryDate = dateOne;
                break;

            case R.id.toggleButton_date_two:
                deliveryDate = dateTwo;
                break;

            case R.id.toggleButton_date_three:
                deliveryDate = dateThree;
                break;

            // The picker's callback sets deliveryDate itself, so no further date tap is needed
            // after a pick.
            case R.id.cardView_order_calendar:
                displayCalendar();
                break;

            case R.id.toggleButton_time_one:
                deliveryTime = TimeOne;
                break;

            case R.id.toggleButton_time_two:
                deliveryTime = TimeTwo;
                break;

            case R.id.toggleButton_time_three:
                deliveryTime = TimeThree;
                break;


        }
    }

    /**
     * Checks the fields in a fixed order, shows a toast for the first failure only, and returns
     * true only when every check passes. Because it fills strName, strContact, strAddress and
     * strPincode, it must run before bookService. The contact must be exactly 10 characters after
     * trimming, so "98765" fails with wrong_ihb_contact. The pincode must be 6 characters and must
     * not start with "0", so "56001" fails with valid_pincode.
     */
    private boolean validation() {

        boolean result = false;
        strName = edt_name.getText().toString().trim();
        strAddress = edt_address.getText().toString().trim();
        strContact =edt_contact.getText().toString().trim();
        strPincode = edt_pincode.getText().toString().trim();

        if (strName.equalsIgnoreCase("")) {
            result = false;
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_ihb_name), Toast.LENGTH_SHORT).show();
        } else if (strContact == null||strContact.equalsIgnoreCase("")) {
            result = false;
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_ihb_contact), Toast.LENGTH_SHORT).show();

        } else if (strContact.length() != 10) {
            result = false;
            Toast.makeText(activity, activity.getResources().getString(R.string.wrong_ihb_contact), Toast.LENGTH_SHORT).show();

        } else if (strAddress.equalsIgnoreCase("")) {
            result = false;
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_address), Toast.LENGTH_SHORT).show();

        } else if (strPincode.equalsIgnoreCase("")) {
            result = false;
            Toast.makeText(activity, activity.getResources().getString(R.string.correct_pincode), Toast.LENGTH_SHORT).show();

        }else if (strPincode != null && strPincode.length() != 6) {

            result = false;
            Toast.makeText(activity, activity.getResources().getString(R.string.valid_pincode), Toast.LENGTH_SHORT).show();
        }
        else if (strPincode != null && strPincode.startsWith("0")) {

            result = false;
            Toast.makeText(activity, activity.getResources().getString(R.string.valid_pincode), Toast.LENGTH_SHORT).show();
        }else if (deliveryDate.equalsIgnoreCase("")) {
            result = false;
            Toast.makeText(activity, activity.getResources().getString(R.string.select_date), Toast.LENGTH_SHORT).show();
        } else if (deliveryTime.equalsIgnoreCase("")) {
            result = false;
            Toast.makeText(activity, activity.getResources().getString(R.string.select_time), Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }


    // Fills the three date buttons with consecutive dates, starting incrementDate days from today
    private void displayInitialDate(int incrementDate) {
        Calendar calendar = Calendar.getInstance();
        // The pattern puts the day before the month, and every dateOne, dateTwo and dateThree
        // string, and so the date sent, keeps that order.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-dd-MM", Locale.getDefault());
        // The year, day and month are joined without padding to match the pattern; parsing them
        // back drops the time of day, leaving midnight.
        String date = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1);
        try {
            calendar.setTime(format.parse(date));
            // Calendar.add rolls over months and years; for example, on the 30th of a 30-day month
            // an increment of 1 gives the 1st of the next month, and the two later buttons get the
            // 2nd and 3rd.
            calendar.add(Calendar.DATE, incrementDate);
            dateOne = format.format(calendar.getTime());
            // The label is the day number, AppConstants' suffix for it, and the output of
            // getCurrentMonthWithYearService with "MMM" for the same date string.
            toggleButton_date_one.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYearService("MMM", dateOne));
            // Unchecks the button; deliveryDate is not touched here, which is why resetdata clears
            // it separately.
            toggleButton_date_one.setChecked(false);

            // Each later date comes from parsing the previous string again and adding one day.
            calendar.setTime(format.parse(dateOne));
            calendar.add(Calendar.DATE, 1);
            dateTwo = format.format(calendar.getTime());
            toggleButton_date_two.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYearService("MMM", dateTwo));
            toggleButton_date_two.setChecked(false);

            calendar.setTime(format.parse(dateTwo));
            calendar.add(Calendar.DATE, 1);
            dateThree = format.format(calendar.getTime());
            toggleButton_date_three.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYearService("MMM", dateThree));
            toggleButton_date_three.setChecked(false);
        } catch (ParseException e) {

            // On a parse error the buttons filled so far keep their new text and the rest keep
            // their old text.
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Opens a picker set to today. A pick becomes the first button's date, is checked, and is
     * stored as deliveryDate at once. The two following days then fill the other buttons.
     */
    private void displayCalendar() {

        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(activity, (view, year1, month1, dayOfMonth) -> {
            // The picker's month is zero-based, hence the +1.
            String date = (year1 + "-" + dayOfMonth + "-" + (month1 + 1));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-dd-MM", Locale.getDefault());
            Calendar date_calendar = Calendar.getInstance();
            try {
                date_calendar.setTime(format.parse(date));
                dateOne = format.format(date_calendar.getTime());
                toggleButton_date_one.setChecked(true);
                deliveryDate = dateOne;
                toggleButton_date_one.setText(dayOfMonth + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYearService("MMM", dateOne));

                date_calendar.setTime(format.parse(dateOne));
                date_calendar.add(Calendar.DATE, 1);
                // Buttons two and three can fall outside the picker range; picking the last
                // allowed day puts them one and two days beyond it.
                dateTwo = format.format(date_calendar.getTime());
                toggleButton_date_two.setText(date_calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(date_calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYearService("MMM", dateTwo));

                date_calendar.setTime(format.parse(dateTwo));
                date_calendar.add(Calendar.DATE, 1);
                dateThree = format.format(date_calendar.getTime());
                toggleButton_date_three.setText(date_calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(date_calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYearService("MMM", dateThree));

            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }

        }, year, month, day);
        // selectable range: tomorrow up to 30 days after that
        Calendar minDate = Calendar.getInstance();
        // Both limits come from the current instant, including its time of day, and the maximum is
        // 31 days after today.
        minDate.add(Calendar.DATE, 1);
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        minDate.add(Calendar.DATE, 30);
        datePickerDialog.getDatePicker().setMaxDate(minDate.getTimeInMillis());
        datePickerDialog.show();
    }


    /**
     * Runs only when AppConstants reports a live connection. It shows the loader, builds a
     * ServiceRequest from the values captured by validation plus stored preferences, and sends it
     * asynchronously, with the loader dismissed in either callback.
     */
    private void bookService() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface api = RetrofitClient.getClient().create(RetrofitInterface.class);

            Map<String, String> params = new HashMap<>();

            ServiceRequest serviceRequest = new ServiceRequest();

            // The stored access token with a "Bearer " prefix is passed as the first argument of
            // the API call.
            String token = "Bearer " + preferences.getAccessToken();
                serviceRequest.setSapcode(preferences.getSapCode());
                serviceRequest.setDepoId(preferences.getLocationCode());
                serviceRequest.setServicetype(serviceType);
                serviceRequest.setName(strName);
                serviceRequest.setContactNo(strContact);
                serviceRequest.setAddress(strAddress);
                serviceRequest.setTimeSlot(deliveryTime);
                serviceRequest.setSelectedDate(deliveryDate);
                serviceRequest.setPinCode(strPincode);
                serviceRequest.setEmail(preferences.getEmail());

                // Both role_del and the role_bpd resource map to "Dealer App"; a role matching
                // none of the four leaves the sub source unset.
                if (preferences.getUserRole().equalsIgnoreCase("role_del")){
                    serviceRequest.setSubSource("Dealer App");
                }else if (preferences.getUserRole().equalsIgnoreCase("role_ret")){
                    serviceRequest.setSubSource("Retailer App");
                }else if (preferences.getUserRole().equalsIgnoreCase("role_inf")){
                    serviceRequest.setSubSource("Influencer App");
                }else if (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    serviceRequest.setSubSource("Dealer App");
                }

            // Retrofit on Android runs these callbacks on the main thread, so they can touch the
            // views directly.
            api.bookService(token, serviceRequest).enqueue(new Callback<ContactsFeedbackResponse>() {

                @Override
                public void onResponse(Call<ContactsFeedbackResponse> call, Response<ContactsFeedbackResponse> response) {
                    AppConstants.dismissLoader(activity);

                    // Every code other than 200 goes to showError. Retrofit returns a null body
                    // for unsuccessful codes, so apiError is only filled for other 2xx codes that
                    // carry a body.
                    if (response.code() != 200) {
                        String apiError = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            apiError = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), apiError);
                    } else if (response.body() != null) {
                        // The form is cleared before the confirmation toast, whichever message
                        // follows.
                        resetdata();

                        // When the reply includes a service request id, the toast shows it between
                        // the two message parts; otherwise a generic message is shown.
                        if (response.body().getSrId() != null) {
                            String message = activity.getResources().getString(R.string.message_book_service_1) + response.body().getSrId() + " " +
                                    activity.getResources().getString(R.string.message_book_service_end);
                            AppConstants.showToast(activity, message);
                        } else {
                            String message = activity.getResources().getString(R.string.message_book_service) +
                                    activity.getResources().getString(R.string.message_book_service_end);
                            AppConstants.showToast(activity, message);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ContactsFeedbackResponse> call, Throwable t) {
                    // On failure the loader is dismissed and a message is shown; the entered data
                    // is kept.
                    t.printStackTrace();
                    AppConstants.dismissLoader(activity);
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
            });
        } else {
            // Nothing is sent and the entered data is kept.
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

    }

    /**
     * Empties the inputs, the stored values and the slot buttons, then rebuilds the dates from
     * tomorrow. A date picked from the calendar is replaced by the defaults, and the date buttons
     * are unchecked. If the address field has focus, clearing it shows the minimum-length error
     * again.
     */
    private void resetdata() {
        edt_name.setText("");
        edt_contact.setText("");
        edt_address.setText("");
        edt_pincode.setText("");
        strName = "";
        strPincode = "";
        strAddress = "";
        strContact = "";
        deliveryTime = "";
        deliveryDate = "";
        toggleButton_time_one.setChecked(false);
        toggleButton_time_two.setChecked(false);
        toggleButton_time_three.setChecked(false);

        displayInitialDate(1);
    }
}
