package com.ralsazo.oua.views.multiretailerdevelopments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.amazonaws.amplify.generated.graphql.GetAddressForCustomerOrderNewQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.AddRetailersAdapterV2;
import com.ralsazo.oua.main.AddNewAddressActivity;
import com.ralsazo.oua.main.AddressActivity;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.models.multiretailerdev.V2AddRetailerModel;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.PlaceOrderFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Order-placement screen that collects delivery date, time slot, address and per-retailer contact
 * and quantity; it handles clicks, picker results and callbacks from the retailer list adapter.
 */
public class PlaceOrderFragmentV2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        RadioGroupPlus.OnCheckedChangeListener, TextWatcher,
        CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, AddRetailersAdapterV2.PassQuantityChange, AddRetailersAdapterV2.PickAndUpdateContact {

    private static final String TAGG = PlaceOrderFragment.class.getName();
    private AppCompatActivity activity;
    private AppSharedPreferences preferences;
    private List<Retailer> retailerList;

    private TextView textView_label_retailer_name, textView_label_retailer_contact;
    private TextView textView_selected_address;
    private EditText editText_contact_person, editText_contact_no;

    private String deliveryDate, deliveryTime, deliveryTimeName, deliveryAddress;
    private String shipToCode = null, dateOne, dateTwo, dateThree;

    private boolean isFavAddress = false, isparchiConsent = false, isNotBack = true, isAddressClick = true, isFromSto = false;

    private RadioButton toggleButton_date_one, toggleButton_date_two, toggleButton_date_three;

    private ImageView icon_favourite_address;

    private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddress;

    private DatePickerDialog datePickerDialog;

    private ToggleButton toggleButton;

    private EditText editText_retailer_quantity;

    ArrayList<V2AddRetailerModel> addRetailerModelArrayList = new ArrayList<>();
    V2AddRetailerModel v2AddRetailerModel;
    int adapterContactPosition = -1;
    AddRetailersAdapterV2.ItemViewHolder holder;
    boolean isFromEndUser = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id_2.button_next:
                if (validateAll())
                    gotoSummary();
                break;

            case R.id_2.order_calendar_holder:
                displayCalendar();
                break;

            case R.id_2.button_save:
                if (validateAll())
                    saveToDraftNew();
                break;

            case R.id_2.parchi_concent_check:
                setParchiConsent();
                break;

            case R.id_2.icon_driverName_favourite:
                setFavouriteDriver();
                break;

            case R.id_2.icon_favourite_address:
                setFavAddress();
                break;

            case R.id_2.icon_trucknumber_favourite:
                setFavTruck();
                break;

            case R.id_2.textView_add_new_address:
                openAddressScreen();
                break;

            case R.id_2.textView_selected_address:
                openAddressScreen();
                break;

            case R.id_2.tableRow_contact_name:
                editText_contact_person.requestFocus();
                break;

            case R.id_2.tableRow_contact_number:
                editText_contact_no.requestFocus();
                break;

            // Picking another date clears the time slot, since slots are shown per date, then
            // refreshes the bar and the slot list.
            case R.id_2.toggleButton_date_one:
                deliveryDate = dateOne;
                deliveryTimeName = null;
                deliveryTime = null;
                updateStickyBar("date");
                updateStickyBar("time");
                displayTimeSlot();
                break;
            case R.id_2.toggleButton_date_two:
                deliveryDate = dateTwo;
                deliveryTimeName = null;
                deliveryTime = null;
                updateStickyBar("date");
                updateStickyBar("time");
                displayTimeSlot();
                break;
            case R.id_2.toggleButton_date_three:
                deliveryDate = dateThree;
                deliveryTimeName = null;
                deliveryTime = null;
                updateStickyBar("date");
                updateStickyBar("time");
                displayTimeSlot();
                break;
        }
    }

    /**
     * This flips the consent flag. No icon is updated here, unlike the favourite toggles.
     */
    private void setParchiConsent() {
        if (this.isparchiConsent) {
            this.isparchiConsent = false;
        } else {
            this.isparchiConsent = true;
        }
    }

    private boolean isFavTruckNumber = false;
    private ImageView icon_trucknumber_favourite;

    /**
     * Each favourite toggle keeps its flag and icon in step. Both must change together or the
     * saved value and the screen will disagree.
     */
    private void setFavTruck() {
        if (this.isFavTruckNumber) {
            this.isFavTruckNumber = false;
            this.icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            this.isFavTruckNumber = true;
            this.icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    private boolean isDriverFavourite = false;
    private ImageView icon_driverName_favourite;

    private void setFavouriteDriver() {
        if (this.isDriverFavourite) {
            this.isDriverFavourite = false;
            this.icon_driverName_favourite.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            this.isDriverFavourite = true;
            this.icon_driverName_favourite.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    private void setFavAddress() {
        if (this.isFavAddress) {
            this.isFavAddress = false;
            this.icon_favourite_address.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            this.isFavAddress = true;
            this.icon_favourite_address.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    private void openAddressScreen() {
        // The ship-to check runs first because it may set shipToCode, which is required before the
        // address screen can open.
        if (isFromSto)
            checkStoshipCode();
        else
            checkshipCode();
        // This flag blocks launching the address screen again until a result comes back and sets
        // it to true.
        if (isAddressClick) {
            if (this.shipToCode != null) {
                AnalyticsLog(requireActivity().getResources().getString(R.string.log_add_address));
                Intent intent = new Intent(getActivity(), AddNewAddressActivity.class);
                Bundle args = new Bundle();
                args.putString("shipToCode", this.shipToCode);
                // The list is cast to ArrayList because putSerializable needs a Serializable type,
                // so retailerList must actually be an ArrayList or this throws.
                args.putSerializable("retailerList", (ArrayList<Retailer>) retailerList);
                intent.putExtras(args);
                startActivityForResult(intent, 100);
                isAddressClick = false;
            } else {
                Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.select_ship_to_code), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * This opens the saved-address list with request code 101. It is guarded by the same
     * isAddressClick flag as the new-address screen.
     */
    private void selecedAddressFlow() {
        checkshipCode();
        if (isAddressClick) {
            if (this.shipToCode != null) {
                AnalyticsLog(activity.getResources().getString(R.string.log_select_address));
                Intent intent = new Intent(getActivity(), AddressActivity.class);
                Bundle args = new Bundle();
                args.putString("shipToCode", this.shipToCode);
                args.putSerializable("retailerList", (ArrayList<Retailer>) retailerList);
                intent.putExtras(args);
                startActivityForResult(intent, 101);
                isAddressClick = false;
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.select_ship_to_code), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void displayCalendar() {

        Calendar calendarInstance = Calendar.getInstance();

        datePickerDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
                // The month from the picker is zero-based, hence the +1. The string is parsed back
                // so single-digit parts come out zero-padded, for example 2024-3-5 becomes
                // 2024-03-05.
                String dateString = year + "-" + (month + 1) + "-" + dayOfMonth ;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar date1 = Calendar.getInstance();
                try {
                    // The chosen date always becomes the first of the three date buttons, and any
                    // time slot picked earlier is cleared because it belonged to the previous
                    // date.
                    date1.setTime(sdf.parse(dateString));
                    final String strDate = sdf.format(date1.getTime());
                    dateOne = strDate;
                    toggleButton_date_one.setChecked(true);
                    deliveryDate = dateOne;
                    deliveryTimeName = null;
                    deliveryTime = null;
                    final DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar ca = Calendar.getInstance();
                    // This repeats the picker's upper bound, the last day of next month at
                    // midnight, so the chosen day can be compared against it in milliseconds.
                    ca.add(Calendar.MONTH, 1); // add 1 month
                    ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DATE)); //set last day of the month
                    String last_day_of_months = format.format(ca.getTime());
                    // The time is parsed as midnight so it matches the midnight value produced
                    // from the "yyyy-MM-dd" round trip of the chosen date.
                    long last_day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(last_day_of_months + " 00:00:00").getTime();
                    long current_day = date1.getTimeInMillis();
                    // When the chosen day is the last selectable day, the next two days fall past
                    // the maximum, so their buttons get labels but are disabled.
                    if (current_day == last_day) {
                        MyLog.showLogD("", "getBundleDataFromDrafts() returned: Last day");
                        displayTimeSlot();
                        toggleButton_date_one.setText(new StringBuilder().append(dayOfMonth)
                                .append(AppConstants.dayOfMonthSuffix(dayOfMonth)).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate)));

                        // Each following day is derived by re-parsing the previous formatted date
                        // and adding one day, so month ends roll over, for example the 31st
                        // followed by the 1st.
                        date1.setTime(sdf.parse(strDate));
                        date1.add(Calendar.DATE, 1);
                        final String strDate2 = sdf.format(date1.getTime());
                        dateTwo = strDate2;
                        toggleButton_date_two.setText(new StringBuilder().append(date1.get(Calendar.DAY_OF_MONTH))
                                .append(AppConstants.dayOfMonthSuffix(date1.get(Calendar.DAY_OF_MONTH))).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate2)));
                        toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                        toggleButton_date_two.setEnabled(false);
                        date1.setTime(sdf.parse(strDate2));
                        date1.add(Calendar.DATE, 1);
                        final String strDate3 = sdf.format(date1.getTime());
                        dateThree = strDate3;
                        toggleButton_date_three.setText(new StringBuilder().append(date1.get(Calendar.DAY_OF_MONTH))
                                .append(AppConstants.dayOfMonthSuffix(date1.get(Calendar.DAY_OF_MONTH))).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate3)));
                        toggleButton_date_three.setEnabled(false);
                        toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                    } else if (current_day == (last_day - (24 * 60 * 60 * 1000))) {
                        toggleButton_date_two.setEnabled(true);
                        toggleButton_date_two.setChecked(true);
                        toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                        MyLog.showLogD("", "getBundleDataFromDrafts() returned: second day");
                        displayTimeSlot();
                        toggleButton_date_one.setText(new StringBuilder().append(dayOfMonth)
                                .append(AppConstants.dayOfMonthSuffix(dayOfMonth)).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate)));

                        date1.setTime(sdf.parse(strDate));
                        date1.add(Calendar.DATE, 1);
                        final String strDate2 = sdf.format(date1.getTime());
                        dateTwo = strDate2;
                        toggleButton_date_two.setText(new StringBuilder().append(date1.get(Calendar.DAY_OF_MONTH))
                                .append(AppConstants.dayOfMonthSuffix(date1.get(Calendar.DAY_OF_MONTH))).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate2)));

                        date1.setTime(sdf.parse(strDate2));
                        date1.add(Calendar.DATE, 1);
                        final String strDate3 = sdf.format(date1.getTime());
                        dateThree = strDate3;
                        toggleButton_date_three.setText(new StringBuilder().append(date1.get(Calendar.DAY_OF_MONTH))
                                .append(AppConstants.dayOfMonthSuffix(date1.get(Calendar.DAY_OF_MONTH))).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate3)));
                        toggleButton_date_three.setEnabled(false);
                        toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                    } else {
                        toggleButton_date_two.setEnabled(true);
                        toggleButton_date_three.setEnabled(true);
                        toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                        toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                        displayTimeSlot();
                        toggleButton_date_one.setText(new StringBuilder().append(dayOfMonth)
                                .append(AppConstants.dayOfMonthSuffix(dayOfMonth)).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate)));

                        date1.setTime(sdf.parse(strDate));
                        date1.add(Calendar.DATE, 1);
                        final String strDate2 = sdf.format(date1.getTime());
                        dateTwo = strDate2;
                        toggleButton_date_two.setText(new StringBuilder().append(date1.get(Calendar.DAY_OF_MONTH))
                                .append(AppConstants.dayOfMonthSuffix(date1.get(Calendar.DAY_OF_MONTH))).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate2)));

                        date1.setTime(sdf.parse(strDate2));
                        date1.add(Calendar.DATE, 1);
                        final String strDate3 = sdf.format(date1.getTime());
                        dateThree = strDate3;
                        toggleButton_date_three.setText(new StringBuilder().append(date1.get(Calendar.DAY_OF_MONTH))
                                .append(AppConstants.dayOfMonthSuffix(date1.get(Calendar.DAY_OF_MONTH))).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate3)));
                    }

                    // Both sticky-bar entries are refreshed because the date changed and the time
                    // was cleared.
                    updateStickyBar("date");
                    updateStickyBar("time");
                } catch (ParseException e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            },
            calendarInstance.get(Calendar.YEAR), calendarInstance.get(Calendar.MONTH), calendarInstance.get(Calendar.DAY_OF_MONTH));

        // Adding 0 days leaves the minimum at the current moment, so today is still selectable.
        Calendar calendarStartDate = Calendar.getInstance();
        calendarStartDate.add(Calendar.DATE, 0);
        datePickerDialog.getDatePicker().setMinDate(calendarStartDate.getTimeInMillis());

        // The day of month and the current month's length feed the offset that moves the start
        // date to the maximum date.
        int startDate = calendarStartDate.get(Calendar.DAY_OF_MONTH);
        int givenEndDate = calendarStartDate.getActualMaximum(Calendar.DATE);

        Calendar calendarEndDate = Calendar.getInstance();
        calendarEndDate.add(Calendar.MONTH, 1); // add 1 month
        int nextEndDate = calendarEndDate.getActualMaximum(Calendar.DATE); //get last day of the month
        // latest selectable day is the last day of next month
        calendarStartDate.add(Calendar.DATE, ((nextEndDate + givenEndDate) - startDate));
        datePickerDialog.getDatePicker().setMaxDate(calendarStartDate.getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The same request code 101 is also used by selecedAddressFlow for the address list.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            setChosenContactInfo(data);
        }

        // A result code of -1 is the same as Activity.RESULT_OK.
        if (requestCode == 100 && resultCode == -1) {
            if (data == null) {
                return;
            }

            boolean isDropDown = true;
            // When the extra is absent, the result is treated as a typed address. When the extra
            // is true, it is handled as a pick from the dropdown.
            if (data.hasExtra("isdropdownAddress")) {
                isDropDown = !data.getBooleanExtra("isdropdownAddress", false);
            }
            if (isDropDown) {
                String address_one, address_two, address_three, address_pincode;
                address_one = data.getStringExtra("address_one");
                address_two = data.getStringExtra("address_two");
                address_three = data.getStringExtra("address_three");
                address_pincode = data.getStringExtra("pinCode");


                // A typed address has no id, company or contact, so only the lines and pin code
                // are filled and the rest are left null.
                customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList(
                        "",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        address_one,
                        address_two,
                        address_three,
                        null,
                        address_pincode,
                        null,
                        null,
                        "");

                // Empty or null parts are skipped, and later parts are joined with ", ". For
                // example, "A", "", "C" with pin code 123 gives "A, C - 123". A missing pin code
                // prints as "null".
                String addressLine1 = "";
                if (address_one != null && !address_one.equalsIgnoreCase("")) {
                    addressLine1 = addressLine1 + address_one;
                }
                if (address_two != null && !address_two.equalsIgnoreCase("")) {
                    addressLine1 = addressLine1 + ", " + address_two;
                }
                if (address_three != null && !address_three.equalsIgnoreCase("")) {
                    addressLine1 = addressLine1 + ", " + address_three;
                }

                deliveryAddress = String.valueOf(addressLine1 + " - " + address_pincode);
                textView_selected_address.setText(deliveryAddress);
                // The contact fields are cleared because a new typed address carries no contact
                // person.
                editText_contact_person.setText("");
                editText_contact_no.setText("");
                isAddressClick = true;
            } else {
                addressSelectFromDropDown(data);
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            if (data != null) {
                // A missing name or code means nothing was picked, so the toggle is unchecked.
                // isNotBack is set to false first, so that uncheck is treated differently from a
                // user action.
                if (data.getStringExtra("retailer_name") == null || data.getStringExtra("retailer_code") == null) {
                    isNotBack = false;
                    toggleButton.setChecked(false);
                } else if (!data.getStringExtra("retailer_name").equalsIgnoreCase("")) {
                    textView_label_retailer_name.setText(data.getStringExtra("retailer_name"));
                    textView_label_retailer_contact.setText(data.getStringExtra("retailer_code"));
                    editText_retailer_quantity.setEnabled(true);
                    Retailer retailer = new Retailer();
                    retailer.setRetailer_name(textView_label_retailer_name.getText().toString());
                    retailer.setRetailer_code(textView_label_retailer_contact.getText().toString());
                    retailerList.add(retailer);
                    // For an AD dealer the retailer flow is offered again only while fewer than
                    // three retailers have been added.
                    if (preferences.getisADDealer() && retailerList.size() < 3) {
                        manageRetailer();
                    }
                } else {
                    isNotBack = false;
                    toggleButton.setChecked(false);
                }
            } else {
                isNotBack = false;
                toggleButton.setChecked(false);
            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            addressSelectFromDropDown(data);

        }
    }

    /**
     * This reads the picked contact's number into the retailer row at adapterContactPosition. It
     * relies on holder, v2AddRetailerModel and the position having been set by
     * pickAndUpdateContact first.
     */
    private void setChosenContactInfo(Intent data) {
        Uri contactUri = data.getData();

        Cursor cursor = this.getActivity().getContentResolver().query(contactUri, null, null, null, null);

        String phone = null;
        // An empty cursor leaves phone null.
        if (cursor.moveToFirst()) {
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int phoneIndex1 = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            phone = cursor.getString(phoneIndex);
            Log.e("onActivityResult()", phoneIndex + " " + phone + " " + phoneIndex1 + " " + cursor.getString(phoneIndex1));
        }
        cursor.close();

        // keep only the last 10 digits of the number
        if (phone.length() > 10) {
            phone = phone.replace(" ", "");
            phone = phone.substring(phone.length() - 10, phone.length());
        }
        // isFromEndUser decides whether the number goes to the retailer row model or to the
        // adapter's shared end-user contact.
        if (!isFromEndUser) {
            v2AddRetailerModel.setContact(phone);
            holder.editText_contact_no.setText(phone);
        } else {
            AddRetailersAdapterV2.endUserContactDetail = phone;
            holder.editText_contact_no_end_users.setText(phone);
        }
        // The edited model is written back into the list so the adapter's data matches what the
        // row shows.
        addRetailerModelArrayList.set(adapterContactPosition, v2AddRetailerModel);
        Log.d("v2AddRetailerModel1", "pos:"+adapterContactPosition+" address:"+addRetailerModelArrayList.get(adapterContactPosition).getAddressLine1()+" quantity:"+addRetailerModelArrayList.get(adapterContactPosition).getQuantity());
    }

    private void addressSelectFromDropDown(Intent data) {
        isAddressClick = true;
        // Only the exact value "favaourite" (case ignored) marks the address as a favourite. Any
        // other value, or an empty one, clears the mark. When the extra is absent, the current
        // mark is kept.
        if (data.hasExtra("identify")) {
            String isAddressIdentity = data.getStringExtra("identify");
            if (TextUtils.isEmpty(isAddressIdentity) || !isAddressIdentity.equalsIgnoreCase("favaourite")) {
                isFavAddress = false;
                setFavAddressView();
            } else {
                MyLog.showLogE(TAGG, "isAddressIdentity=" + isAddressIdentity);
                isFavAddress = true;
                setFavAddressView();
            }
        }
        String company_name, address_one, address_two, address_three, address_four,
                address_city, address_pincode, person_name, person_contact;
        company_name = data.getStringExtra("company_name");
        address_one = data.getStringExtra("address_one");
        address_two = data.getStringExtra("address_two");
        address_three = data.getStringExtra("address_three");
        address_four = data.getStringExtra("address_four");
        address_city = data.getStringExtra("address_city");
        // An id of -1 means none was sent, and it is stored as null rather than -1.
        int addressId = data.getIntExtra("addressId", -1);
        address_pincode = data.getStringExtra("address_pincode");
        person_name = data.getStringExtra("person_name");
        person_contact = data.getStringExtra("person_contact");


        customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList(
                "",
                null,
                addressId == -1 ? null : addressId,
                null,
                company_name,
                null,
                null,
                null,
                address_city,
                address_one,
                address_two,
                address_three,
                address_four,
                address_pincode,
                person_contact,
                person_name,
                "");

        // This joins the lines the same way as the typed-address path, leaving out address_four
        // and the city.
        String addressLine1 = "";
        if (address_one != null && !address_one.equalsIgnoreCase("")) {
            addressLine1 = addressLine1 + address_one;
        }
        if (address_two != null && !address_two.equalsIgnoreCase("")) {
            addressLine1 = addressLine1 + ", " + address_two;
        }
        if (address_three != null && !address_three.equalsIgnoreCase("")) {
            addressLine1 = addressLine1 + ", " + address_three;
        }

        deliveryAddress = String.valueOf(addressLine1 + " - " + address_pincode);
        textView_selected_address.setText(deliveryAddress);
        if (person_name != null) {
            editText_contact_person.setText(person_name);
        }
        if (person_contact != null) {
            // Only the last 10 characters of a longer contact number are kept. Unlike the
            // contact-picker path, spaces are not removed first.
            if (person_contact.length() > 10) {
                editText_contact_no.setText(person_contact.substring(person_contact.length() - 10));
            } else {
                editText_contact_no.setText(person_contact);
            }

        }
        // Cleared so later toggle changes are not treated as returns from the retailer screen.
        isNotBack = false;
    }
}
