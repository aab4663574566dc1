/*
 * Shows a profile's staff counts (sales and back office) and fleet counts (small, medium and large
 * vehicles), lets the user edit them, and sends the whole profile back to the server. newInstance
 * puts the profile JSON in the arguments and keeps the callback in a static field. onCreateView
 * then calls initialize, which parses the profile, sets up the host toolbar and fills the fields
 * according to the user role. Pressing save runs validation, then updateData copies the fields
 * into the parsed profile, then updateStaffFleet sends it with Retrofit. On success the static
 * callback gets code 101 and a dialog returns to the previous screen.
 */
package com.ralsazo.oua.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.FleetDetails;
import com.ralsazo.oua.models.Profile;
import com.ralsazo.oua.models.StaffDetails;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyStaffFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so every instance shares it and the last newInstance call decides which listener the
     * success response notifies.
     */
    public static onButtonClick buttonClick;
    private AppSharedPreferences preferences;
    private LinearLayout lnrMyStaffHolder;
    private ContainerActivity activity;
    private EditText editText_staff_sales, editText_staff_back, editText_small_vehicle, editText_medium_vehicle;
    private EditText editText_large_vehicle;
    private Button button_staff_save;
    private View rootView;
    /**
     * The five strings below hold trimmed field text captured by validation and are only read
     * there.
     */
    private String salesEmployee;
    private String backOfficeEmployee;
    private String noOfSmallVechicles;
    private String noOfMediumVehicles;
    private String noOfLargeVehicles;
    /**
     * Parsed from the "availableData" argument; updateData writes the edited counts into it and it
     * is sent as the request body.
     */
    Profile profile;
    /**
     * Stays null unless the profile carried fleet details or updateData creates one from non-empty
     * vehicle fields.
     */
    FleetDetails fleetDetails;
    StaffDetails staffDetails;

    public MyStaffFragment() {
    }

    /**
     * availableData is expected to be Profile JSON, since initialize parses it with Gson into
     * Profile.
     */
    public static MyStaffFragment newInstance(String availableData, onButtonClick onButtonClick) {
        MyStaffFragment fragment = new MyStaffFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        buttonClick = onButtonClick;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires a ContainerActivity host; any other activity throws ClassCastException
        // here.
        activity = (ContainerActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_staff, container, false);
        // rootView must be assigned first because initialize looks up every field inside it.
        initialize(getArguments());
        return rootView;
    }

    private void initialize(Bundle bundle) {
        if (bundle != null) {
            Gson gson = new Gson();
            profile = gson.fromJson(bundle.getString("availableData"), Profile.class);
            // Either part may be absent from the JSON, leaving the matching field null so the form
            // starts empty for it.
            if (profile.getFleetDetails() != null) {
                fleetDetails = profile.getFleetDetails();
            }
            if (profile.getStaffDetails() != null) {
                staffDetails = profile.getStaffDetails();
            }
        }

        // Source of the user role, access token and SAP code used below.
        preferences = new AppSharedPreferences(activity);

        activity.setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_dealer_profile));
        // Shows the host back arrow, routes its clicks to this fragment's onClick and hides the
        // notification badge; the imgMoveBack case in onClick reverses this.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(this);

        lnrMyStaffHolder = rootView.findViewById(R.id.lnrMyStaffHolder);
        editText_staff_sales = rootView.findViewById(R.id.editText_staff_sales);
        editText_staff_back = rootView.findViewById(R.id.editText_staff_back);
        editText_small_vehicle = rootView.findViewById(R.id.editText_small_vehicle);
        editText_medium_vehicle = rootView.findViewById(R.id.editText_medium_vehicle);
        editText_large_vehicle = rootView.findViewById(R.id.editText_large_vehicle);
        button_staff_save = rootView.findViewById(R.id.button_staff_save);
        button_staff_save.setOnClickListener(this);

        // Dealers ("role_del") and the role_bpd string role see the staff section, and both staff
        // and fleet values are prefilled.
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
            activity.setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_dealer_profile));
            lnrMyStaffHolder.setVisibility(View.VISIBLE);
            if (staffDetails != null) {
                editText_staff_sales.setText(String.valueOf(staffDetails.getNoOfSalesEmployee()));
                editText_staff_back.setText(String.valueOf(staffDetails.getNoOfBackOfficeEmployee()));
            }

            if (fleetDetails != null) {
                editText_small_vehicle.setText(String.valueOf(fleetDetails.getNoOfSmallVehicles()));
                editText_medium_vehicle.setText(String.valueOf(fleetDetails.getNoOfMediumVehicles()));
                editText_large_vehicle.setText(String.valueOf(fleetDetails.getNoOfLargeVehicles()));

            }
        }

        // Retailers get the retailer title, the staff section is hidden and only fleet values are
        // prefilled.
        if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            activity.setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_retailer_profile));
            lnrMyStaffHolder.setVisibility(View.GONE);
            if (fleetDetails != null) {
                editText_small_vehicle.setText(String.valueOf(fleetDetails.getNoOfSmallVehicles()));
                editText_medium_vehicle.setText(String.valueOf(fleetDetails.getNoOfMediumVehicles()));
                editText_large_vehicle.setText(String.valueOf(fleetDetails.getNoOfLargeVehicles()));

            }
        }
    }

    // Send the updated staff and fleet details
    private void updateStaffFleet() {
        // With no connection only a toast is shown and no request is made.
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            // Sends the access token as a Bearer header, the whole edited profile as the body and
            // the SAP code as the third argument.
            Call<Profile> call = apiService.updateStaffFleet("Bearer " + preferences.getAccessToken(), profile, preferences.getSapCode());
            call.enqueue(new Callback<Profile>() {
                @Override
                public void onResponse(Call<Profile> call, Response<Profile> response) {
                    MyLog.showLogD("", "onResponse() returned: " + response);
                    // A non-2xx response ends here without the callback or the dialog.
                    if (!response.isSuccessful()) {
                        return;
                    }

                    String message;
                    // Retailers get a different success text from dealers and other roles.
                    if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        message = activity.getResources().getString(R.string.message_staff_fleat_r_details);
                    } else {
                        message = activity.getResources().getString(R.string.message_staff_fleat_details);
                    }
                    // Tells the listener about the save with code 101 before the dialog appears.
                    buttonClick.onButtonClick(101, 0, 0);

                    // Not cancelable, so the dialog can only be closed with OK, which also leaves
                    // this screen.
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.label_success)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.label_okay, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    activity.onBackPressed();
                                }
                            })
                            .show();
                }

                @Override
                public void onFailure(Call<Profile> call, Throwable t) {
                    // A network failure is only logged; the user sees no message.
                    MyLog.showLogD("", "onFailure() returned: " + t);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onClick(View v) {

        // Save proceeds only when validation passes; back restores the arrow and badge state set
        // in initialize before leaving.
        switch (v.getId()) {
            case R.id.button_staff_save:
                if (validation()) {
                    updateData();
                }
                break;
            case R.id.imgMoveBack:
                activity.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                activity.onBackPressed();
                break;
        }
    }

    /**
     * A StaffDetails is created only if the two staff fields together hold some text, for example
     * "" and "3"; both empty leaves it null.
     */
    private void updateData() {
        if (staffDetails == null && !(editText_staff_sales.getText().toString() + editText_staff_back.getText().toString()).isEmpty())
            staffDetails = new StaffDetails();
        if (fleetDetails == null && !(editText_small_vehicle.getText().toString() + editText_medium_vehicle.getText().toString() + editText_large_vehicle.getText().toString()).isEmpty())
            fleetDetails = new FleetDetails();
        // Each non-empty field is parsed with Integer.parseInt, so "12" sets 12; empty fields keep
        // their earlier values.
        if (!editText_staff_sales.getText().toString().equalsIgnoreCase(""))
            staffDetails.setNoOfSalesEmployee(Integer.parseInt(editText_staff_sales.getText().toString()));
        if (!editText_staff_back.getText().toString().equalsIgnoreCase(""))
            staffDetails.setNoOfBackOfficeEmployee(Integer.parseInt(editText_staff_back.getText().toString()));
        if (!editText_small_vehicle.getText().toString().equalsIgnoreCase(""))
            fleetDetails.setNoOfSmallVehicles(Integer.parseInt(editText_small_vehicle.getText().toString()));
        if (!editText_medium_vehicle.getText().toString().equalsIgnoreCase(""))
            fleetDetails.setNoOfMediumVehicles(Integer.parseInt(editText_medium_vehicle.getText().toString()));
        if (!editText_large_vehicle.getText().toString().equalsIgnoreCase(""))
            fleetDetails.setNoOfLargeVehicles(Integer.parseInt(editText_large_vehicle.getText().toString()));

        // Writes the objects back so the profile sent by updateStaffFleet carries the edited
        // counts.
        profile.setFleetDetails(fleetDetails);
        profile.setStaffDetails(staffDetails);

        updateStaffFleet();

    }

    // Form Field Validation

    private boolean validation() {
        // Checks fields in order and stops at the first empty one, showing a toast that names it.
        boolean result = true;

        salesEmployee = editText_staff_sales.getText().toString().trim();
        backOfficeEmployee = editText_staff_back.getText().toString().trim();
        noOfSmallVechicles = editText_small_vehicle.getText().toString().trim();
        noOfMediumVehicles = editText_medium_vehicle.getText().toString().trim();
        noOfLargeVehicles = editText_large_vehicle.getText().toString().trim();


        // The staff fields are required only for the roles that see the staff section; the three
        // vehicle fields are required for every role.
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
            if ((salesEmployee == null) || (salesEmployee.equalsIgnoreCase(""))) {
                result = false;
                AppConstants.showToast(activity, getResources().getString(R.string.salesEmployee));
                return result;
            }
            if ((backOfficeEmployee == null) || (backOfficeEmployee.equalsIgnoreCase(""))) {
                result = false;
                AppConstants.showToast(activity, getResources().getString(R.string.backOfficeEmployee));
                return result;
            }
        }
        if ((noOfSmallVechicles == null) || (noOfSmallVechicles.equalsIgnoreCase(""))) {
            result = false;
            AppConstants.showToast(activity, getResources().getString(R.string.noOfSmallVechicles));
            return result;
        }

        if ((noOfMediumVehicles == null) || (noOfMediumVehicles.equalsIgnoreCase(""))) {
            result = false;
            AppConstants.showToast(activity, getResources().getString(R.string.noOfMediumVehicles));
            return result;
        }

        if ((noOfLargeVehicles == null) || (noOfLargeVehicles.equalsIgnoreCase(""))) {
            result = false;
            AppConstants.showToast(activity, getResources().getString(R.string.noOfLargeVehicles));
            return result;
        }

        // True only when every required field is non-empty; whether the text is a number is not
        // checked here.
        return result;
    }
}
