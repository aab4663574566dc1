/*
 * Lets a guest book one of several services. The service name passed in the arguments picks the
 * submit label and the bullet text, and the form collects a name, contact number, address,
 * pincode, date and time slot. The three date buttons show either the next three days or, after a
 * date-picker choice, the picked day and the two days after it. Their yyyy-MM-dd values live in
 * dateOne to dateThree, and a tap copies one into deliveryDate, while a time tap copies the slot
 * label into deliveryTime. On submit, validation runs first and also copies the trimmed text into
 * the str fields; bookService then sends everything in a ServiceRequest through Retrofit, and on a
 * 200 with a body resetdata clears the form. Setup happens in initialize, which runs on every
 * onFragmentVisible call, so rootView must already be inflated by then.
 */
package com.ralsazo.oua.guestuser;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ContactsFeedbackResponse;
import com.ralsazo.oua.models.ServiceRequest;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuestUserMCLFragment extends UtclBaseFragment implements View.OnClickListener {

    private View rootView;
    /**
     * Set only in onAttach, and only when the host is GuestUserContainerActivity; resources,
     * toasts, the loader and preferences all go through it.
     */
    private GuestUserContainerActivity activity;
    private EditText edt_pincode;
    private EditText edt_address;
    private EditText edt_name;
    private RadioButton toggleButton_date_one;
    private RadioButton toggleButton_date_two;
    private RadioButton toggleButton_date_three;
    private RadioButton toggleButton_time_one;
    private RadioButton toggleButton_time_two;
    private RadioButton toggleButton_time_three;
    private Button btnsubmit;
    /**
     * The yyyy-MM-dd dates behind the three date buttons. displayInitialDate and the picker
     * callback write them, and a date-button tap reads them.
     */
    private String dateOne;
    private String dateTwo;
    private String dateThree;

    /**
     * The service name from the "type" argument. setTop matches it against five exact names, and
     * bookService sends it as the service type.
     */
    private String Bookingtype = "";
    /**
     * Both stay empty until a date or time is chosen, and validation refuses to submit while
     * either is empty.
     */
    private String deliveryDate = "";
    private String deliveryTime = "";
    private AppSharedPreferences preferences;
    private CardView cardView_order_calendar;
    private EditText edt_contact;
    private String strName = "";
    private String strContact = "";
    private String strAddress = "";
    private String strPincode = "";
    private DatePickerDialog datePickerDialog;
    /**
     * Each slot string is both the button text and the value sent as the time slot, so editing one
     * changes what the server receives.
     */
    private String TimeOne = "10am - 03pm";
    private String TimeTwo = "04pm - 10pm";
    private String TimeThree = "11pm - 04am";
    private TextView txt_service_content;
    private String BULLET_SYMBOL = "●";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves activity null.
        if (context instanceof GuestUserContainerActivity) {
            activity = (GuestUserContainerActivity) getActivity();
        }
    }

    /**
     * Stores the service name under "type", the key initialize reads back into Bookingtype.
     */
    public static Fragment newInstance(String availableData) {

        Fragment fragment = new GuestUserMCLFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // The whole setup runs each time the base class reports the fragment visible, so listeners
        // are rebound and the date buttons refilled on every return.
        initialize(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mcl, container, false);
        return rootView;
    }

    /**
     * Called with the fragment arguments; a null bundle leaves Bookingtype as the empty string.
     */
    private void initialize(Bundle savedInstanceState) {
        preferences = new AppSharedPreferences(activity);

        if (savedInstanceState != null) {
            // getString returns null when the key is absent, which the check before setTop has to
            // handle.
            Bookingtype = savedInstanceState.getString("type");
        }

        edt_pincode = rootView.findViewById(R.id.edt_pincode);
        edt_name = rootView.findViewById(R.id.edt_name);
        edt_address = rootView.findViewById(R.id.edt_address);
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
        // The shared layout shows MCLFragment's slots; the guest books its own.
        toggleButton_time_one.setText(TimeOne);
        toggleButton_time_two.setText(TimeTwo);
        toggleButton_time_three.setText(TimeThree);

        // A switch on a null String throws NullPointerException, so setTop runs only when a type
        // was found. An empty type matches no case and leaves the layout's own label and text.
        if (Bookingtype != null) {
            setTop();
        }
        // Offset 1 fills the buttons with tomorrow and the two days after it, matching the
        // picker's earliest allowed day. The buttons come back unchecked, so the held date is
        // cleared too.
        deliveryDate = "";
        displayInitialDate(1);
    }

    /**
     * Sets the submit label and a bullet list for the five known service names. Each entry starts
     * with the system line separator and the bullet symbol. Html.fromHtml parses each resource
     * string, and concatenating the result with strings keeps only its characters.
     */
    private void setTop() {
        switch (Bookingtype) {
            case "Mobile Concrete Lab":
                btnsubmit.setText(activity.getResources().getString(R.string.label_book_mcl));
                txt_service_content.setText(
                        System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL + " " + activity.getResources().getString(R.string.mcl_line_1))
                                + System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL + " " + activity.getResources().getString(R.string.mcl_line_2))
                                + System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL + " " + activity.getResources().getString(R.string.mcl_line_3)));
                break;
            // Water Quality Test and Site Demo reuse the second and third MCL bullet lines; only
            // their first line is their own.
            case "Water Quality Test":
                btnsubmit.setText(activity.getResources().getString(R.string.book_water_testing));
                txt_service_content.setText(
                        System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL + " " + activity.getResources().getString(R.string.water_line_1))
                                + System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL + " " + activity.getResources().getString(R.string.mcl_line_2))
                                + System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL + " " + activity.getResources().getString(R.string.mcl_line_3)));
                break;
            case "Site Demo":
                btnsubmit.setText(activity.getResources().getString(R.string.book_site_demo));
                txt_service_content.setText(
                        System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL + " " + activity.getResources().getString(R.string.site_line_1))
                                + System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL + " " + activity.getResources().getString(R.string.mcl_line_2))
                                + System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL + " " + activity.getResources().getString(R.string.mcl_line_3)));
                break;
            // Vaastu shows two bullets: its own line and the third MCL line.
            case "Vaastu":
                btnsubmit.setText(activity.getResources().getString(R.string.book_vastu));
                txt_service_content.setText(
                        System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL + " " + activity.getResources().getString(R.string.vastu_line_1))
                                + System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL + " " + activity.getResources().getString(R.string.mcl_line_3)));
                break;
            case "Ask the Expert":
                btnsubmit.setText(activity.getResources().getString(R.string.book_ask_expert));
                txt_service_content.setText(
                        System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL + " " + activity.getResources().getString(R.string.ask_line_1))
                                + System.getProperty("line.separator") + Html.fromHtml(BULLET_SYMBOL + " " + activity.getResources().getString(R.string.ask_line_2)));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Date and time taps only copy the value behind the button. Nothing is sent until submit,
        // which validates first and then checks connectivity.
        switch (view.getId()) {
            case R.id.cardView_order_calendar:
                displayCalendar();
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
            case R.id.toggleButton_time_one:
                deliveryTime = TimeOne;
                break;
            case R.id.toggleButton_time_two:
                deliveryTime = TimeTwo;
                break;
            case R.id.toggleButton_time_three:
                deliveryTime = TimeThree;
                break;
            case R.id.btnsubmit:
                if (validation()) {
                    if (AppConstants.isConnectionAlive(activity)) {
                        bookService();
                    } else {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                    }
                }
                break;
        }
    }

    /**
     * Reads and trims all four inputs into the str fields that bookService sends, so it must run
     * before bookService. Checks go in a fixed order, and the first failure shows its toast and
     * returns false. Only length is tested: a contact typed as " 98765 43210 " trims to 11
     * characters and gets the wrong-contact toast.
     */
    private boolean validation() {
        strName = edt_name.getText().toString().trim();
        strAddress = edt_address.getText().toString().trim();
        strContact = edt_contact.getText().toString().trim();
        strPincode = edt_pincode.getText().toString().trim();

        if (strName.equalsIgnoreCase("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_ihb_name), Toast.LENGTH_SHORT).show();
            return false;
        } else if (strContact == null || strContact.equalsIgnoreCase("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_ihb_contact), Toast.LENGTH_SHORT).show();
            return false;
        } else if (strContact.length() != 10) {
            Toast.makeText(activity, activity.getResources().getString(R.string.wrong_ihb_contact), Toast.LENGTH_SHORT).show();
            return false;
        } else if (strAddress.equalsIgnoreCase("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_address), Toast.LENGTH_SHORT).show();
            return false;
        } else if (strPincode.equalsIgnoreCase("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.correct_pincode), Toast.LENGTH_SHORT).show();
            return false;
        } else if (strPincode.length() != 6) {
            Toast.makeText(activity, activity.getResources().getString(R.string.valid_pincode), Toast.LENGTH_SHORT).show();
            return false;
        } else if (deliveryDate.equalsIgnoreCase("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_date), Toast.LENGTH_SHORT).show();
            return false;
        } else if (deliveryTime.equalsIgnoreCase("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_time), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Fills the three date buttons with the days at offsets i, i+1 and i+2 from today and unchecks
     * them. Callers pass 1, so the buttons start at tomorrow.
     */
    private void displayInitialDate(int i) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The string is not zero-padded (month 3, day 5 give "-3-5"), but the parser still reads
        // it. Parsing also drops the current time, so the dates run from midnight.
        String formattedDate = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);

        try {
            c.setTime(df.parse(formattedDate));
            // Calendar.add rolls over month and year ends, so with i of 1 on the last day of a
            // month, dateOne falls on the first of the next month.
            c.add(Calendar.DATE, i);
            // Formatting pads the stored value to a two-digit month and day.
            dateOne = df.format(c.getTime());
            // The label is the day number, its suffix from AppConstants.dayOfMonthSuffix, a space,
            // then whatever getCurrentMonthWithYear returns for pattern MMM and this date.
            toggleButton_date_one.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
            toggleButton_date_one.setChecked(false);

            // Each later day comes from reparsing the previous stored date and adding one, so the
            // three buttons always hold consecutive days.
            c.setTime(df.parse(dateOne));
            c.add(Calendar.DATE, 1);
            dateTwo = df.format(c.getTime());
            toggleButton_date_two.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));
            toggleButton_date_two.setChecked(false);

            c.setTime(df.parse(dateTwo));
            c.add(Calendar.DATE, 1);
            dateThree = df.format(c.getTime());
            toggleButton_date_three.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
            toggleButton_date_three.setChecked(false);
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Opens a picker initialised with today's date but limited to tomorrow through 31 days from
     * now. A choice rewrites all three date buttons starting from that day.
     */
    private void displayCalendar() {
        // calendar class's instance and get current date , month and year from calendar
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog

        datePickerDialog = new DatePickerDialog(activity, (view, year, monthOfYear, dayOfMonth) -> {
            // the picked date and the two following days fill the date buttons
            String formattedDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar c1 = Calendar.getInstance();

            try {
                c1.setTime(df.parse(formattedDate));

                dateOne = df.format(c1.getTime());
                // Unlike the quick buttons, the picked day is selected right away: button one is
                // checked and deliveryDate is set. Buttons two and three only get new labels and
                // dates.
                toggleButton_date_one.setChecked(true);
                deliveryDate = dateOne;
                // The picker's dayOfMonth is used directly here, while the later buttons read
                // their day back from the calendar.
                toggleButton_date_one.setText(dayOfMonth + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));

                c1.setTime(df.parse(dateOne));
                c1.add(Calendar.DATE, 1);
                dateTwo = df.format(c1.getTime());
                toggleButton_date_two.setText(c1.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c1.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));

                c1.setTime(df.parse(dateTwo));
                c1.add(Calendar.DATE, 1);
                dateThree = df.format(c1.getTime());
                toggleButton_date_three.setText(c1.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c1.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));

            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }, mYear, mMonth, mDay);

        // Both bounds come from the current time: the minimum is now plus one day, the maximum now
        // plus 31 days.
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.DATE, 1);
        datePickerDialog.getDatePicker().setMinDate(c1.getTimeInMillis()); //tomorrow
        c1.add(Calendar.DATE, 30);
        datePickerDialog.getDatePicker().setMaxDate(c1.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Builds the request from the values validation stored plus the chosen date and slot, shows
     * the loader, and sends it asynchronously. Both callbacks dismiss the loader.
     */
    private void bookService() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface apiService =
                    RetrofitClient.getClient().create(RetrofitInterface.class);

            final HashMap<String, String> header = new HashMap<>();
            preferences.getAccessToken();

            ServiceRequest serviceRequest = new ServiceRequest();
            serviceRequest.setSapcode("");
            serviceRequest.setDepoId("999");
            serviceRequest.setServicetype(Bookingtype);
            serviceRequest.setName(strName);
            serviceRequest.setContactNo(strContact);
            serviceRequest.setAddress(strAddress);
            serviceRequest.setTimeSlot(deliveryTime);
            serviceRequest.setSelectedDate(deliveryDate);
            serviceRequest.setPinCode(strPincode);

            // The sub source follows the stored user role; any other role, or none, leaves it
            // unset.
            if ("role_del".equalsIgnoreCase(preferences.getUserRole())) {
                serviceRequest.setSubSource("Dealer App");
            } else if ("role_ret".equalsIgnoreCase(preferences.getUserRole())) {
                serviceRequest.setSubSource("Retailer App");
            } else if ("role_inf".equalsIgnoreCase(preferences.getUserRole())) {
                serviceRequest.setSubSource("Influencer App");
            }
            // Retrofit on Android delivers these callbacks on the main thread, so they can touch
            // views directly.
            Call<ContactsFeedbackResponse> mService = apiService.bookService(serviceRequest);
            mService.enqueue(new Callback<ContactsFeedbackResponse>() {
                @Override
                public void onResponse(Call<ContactsFeedbackResponse> call, Response<ContactsFeedbackResponse> response) {

                    AppConstants.dismissLoader(activity);

                    // Any status other than 200, including other 2xx codes, goes to showError.
                    // Retrofit gives a body only for 2xx responses, so outside that range the
                    // message stays null and only the code is passed on.
                    if (response.code() != 200) {
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    } else {
                        // A 200 with an empty body only dismisses the loader, and the form stays
                        // filled.
                        if (response.body() != null) {
                            // The form is cleared before the toast. The toast includes the service
                            // request id when the server returns one.
                            resetdata();
                            if (response.body().getSrId() != null) {
                                String message = activity.getResources().getString(R.string.message_book_service_1) + response.body().getSrId() + activity.getResources().getString(R.string.message_book_service_end);
                                AppConstants.showToast(activity, message);
                            } else {
                                String message = activity.getResources().getString(R.string.message_book_service) + activity.getResources().getString(R.string.message_book_service_end);
                                AppConstants.showToast(activity, message);
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<ContactsFeedbackResponse> call, Throwable t) {
                    t.printStackTrace();
                    AppConstants.dismissLoader(activity);
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Clears the inputs, the held values and the time selection. displayInitialDate(1) then puts
     * tomorrow and the next two days back on the date buttons, unchecked, so the next booking
     * starts from the same state as a fresh screen.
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
