/*
 * Shows the signed-in member's insurance policy cards and a support number that can be dialled.
 * onCreateView inflates the layout and calls prepareControls. That method adjusts the host toolbar
 * and back arrow, logs an analytics event through a service, wires the call row and the terms
 * toggle, and when online calls getPolicyDetails. The request runs asynchronously with the stored
 * access token and SAP code. On a 200 response carrying a policy list, it fills policyDetailsList,
 * and setPolicyDetails adds one card per member of each policy. Tapping the call row checks for a
 * SIM, then asks for the phone-call permission before dialling the number shown in txtMobileNo.
 */
package com.ralsazo.oua.views;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.MemberDetails;
import com.ralsazo.oua.models.PolicyDetails;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class PolicyDetailFragment extends Fragment implements CompoundButton.OnCheckedChangeListener ,View.OnClickListener{
    /**
     * Cast from getActivity() in onAttach, so any host other than ContainerActivity fails there
     * with a ClassCastException.
     */
    private ContainerActivity activity;
    private View rootView;
    private AppSharedPreferences preferences;
    private ToggleButton toggle_button_policy;
    private TextView textView_policy_terms_conditions,txtMobileNo;
    private LinearLayout linearLayout_policy_call,linearLayout_policy_detail;
    /**
     * Replaced by a new list on each successful response that has policy data, then read by
     * setPolicyDetails.
     */
    private ArrayList<PolicyDetails> policyDetailsList;

    /**
     * Stores "availableData" in the arguments that onCreateView hands to prepareControls.
     */
    public static PolicyDetailFragment newInstance(String availableData){
        PolicyDetailFragment fragment = new PolicyDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (ContainerActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_policy_detail,container,false);
        // Called after inflation because prepareControls looks up views in rootView.
        prepareControls(getArguments());
        return rootView;
    }

    private void prepareControls(Bundle bundle){
        preferences = new AppSharedPreferences(activity);
        // Logged each time the view is created, before the toolbar is changed.
        AnalyticsLog(activity.getResources().getString(R.string.log_policy_details));
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_my_policy_details));
        // Shows the back arrow, hides the notification badge and raises the toolbar card to
        // elevation 5 while this screen is open.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        ((CardView) activity.findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
        // Undoes each toolbar change, restoring the name title, hiding the arrow, showing the
        // badge and setting elevation 0, before onBackPressed leaves the screen.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(view -> {
            activity.setToolbarTitle(preferences.getFirstName()+" "+
                    preferences.getLastName());
            activity.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
            activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
            ((CardView) activity.findViewById(R.id.inclToolbarHolder)).setCardElevation(0);
            activity.onBackPressed();
        });
        txtMobileNo = rootView.findViewById(R.id.txtMobileNo);
        linearLayout_policy_call = rootView.findViewById(R.id.linearLayout_policy_call);
        linearLayout_policy_call.setOnClickListener(this);
        toggle_button_policy = rootView.findViewById(R.id.toggle_button_policy);
        textView_policy_terms_conditions = rootView.findViewById(R.id.textView_policy_terms_conditions);
        // Registered after the terms view is found, because onCheckedChanged changes that view's
        // visibility.
        toggle_button_policy.setOnCheckedChangeListener(this);

        // When offline at start, only this toast appears and no request is made.
        if(AppConstants.isConnectionAlive(activity)){
            getPolicyDetails();
        } else {
            AppConstants.showToast(activity,activity.getResources().getString(R.string.no_internet));
        }
    }

    private void getPolicyDetails() {

        if(AppConstants.isConnectionAlive(activity)){
            // Shown before the call is queued. Both onResponse and onFailure dismiss it, so it
            // never outlives the request.
            AppConstants.showLoader(activity);
            Retrofit retrofit = RetrofitClient.getClient();
            RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
            // The token is sent as a Bearer authorization value, and the stored SAP code selects
            // whose policies are returned.
            Call<com.ralsazo.oua.models.Response> call = retrofitInterface.fetchPolicyDetails("Bearer "+preferences.getAccessToken(),preferences.getSapCode());
            call.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(Call<com.ralsazo.oua.models.Response> call, retrofit2.Response<com.ralsazo.oua.models.Response> response) {
                    AppConstants.dismissLoader(activity);
                    // Only status 200 counts as success. A 201, for example, goes to the error
                    // branch.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            com.ralsazo.oua.models.Response response1 = response.body();
                            // A null body or a null policy list leaves the screen without cards
                            // and without any message.
                            if (response1.getNewPolicyDetails() != null) {
                                policyDetailsList = new ArrayList<>();
                                policyDetailsList.addAll(response1.getNewPolicyDetails());
                                setPolicyDetails();
                            }
                        }
                    } else {
                        // showError receives the status code and a message that stays null unless
                        // the body carries one.
                        String errorMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null)
                            errorMessage = response.body().getResponseMessage();
                        AppConstants.showError(activity, response.code(), errorMessage);
                    }
                }

                @Override
                public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                    // A network or parsing failure only prints the stack trace, and the user sees
                    // no message.
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                }
            });
        }else {
            AppConstants.showToast(activity,activity.getResources().getString(R.string.no_internet));
        }
    }

    private void setPolicyDetails() {
        // An empty or null list adds nothing, and txtMobileNo keeps its current text.
        if(policyDetailsList != null && policyDetailsList.size()>0){

            // Only the first policy's toll-free number is shown, and it becomes the number dialled
            // from the call row.
            if(policyDetailsList.get(0).getVendorTollFreeNumber() !=null){
                txtMobileNo.setText(policyDetailsList.get(0).getVendorTollFreeNumber());
            }

            linearLayout_policy_detail = rootView.findViewById(R.id.linearLayout_policy_detail);
            // Cards are appended and never cleared first. Each call adds more cards, but a fresh
            // view from onCreateView starts empty. A policy without a member list adds no card.
            for (PolicyDetails policyDetails : policyDetailsList){
                if(policyDetails.getNewMemberDetails() != null && policyDetails.getNewMemberDetails().size() > 0){
                    for (MemberDetails memberDetails : policyDetails.getNewMemberDetails()){
                        // Inflating with a null parent drops the card's root layout params, and
                        // addView supplies default ones. The activity's inflater also serves an
                        // answer that arrives after the user left.
                        View view=LayoutInflater.from(activity).inflate(R.layout.layout_policy_card, null);
                        TextView textView_employee_policy_name = view.findViewById(R.id.textView_employee_policy_name);
                        LinearLayout linearLayout_policy_age = view.findViewById(R.id.linearLayout_policy_age);
                        // The age row is forced visible on every card, whether or not the layout
                        // hides it.
                        linearLayout_policy_age.setVisibility(View.VISIBLE);
                        TextView textView_policy_number = view.findViewById(R.id.textView_policy_number);
                        TextView textView_policy_date_of_birth = view.findViewById(R.id.textView_policy_date_of_birth);
                        TextView textView_policy_age = view.findViewById(R.id.textView_policy_age);
                        TextView textView_policy_gender = view.findViewById(R.id.textView_policy_gender);
                        TextView textView_policy_valid_upto = view.findViewById(R.id.textView_policy_valid_upto);
                        TextView textView_policy_medi_card = view.findViewById(R.id.textView_policy_medi_card);
                        TextView textView_policy_corporate_name = view.findViewById(R.id.textView_policy_corporate_name);
                        TextView textView_policy_employee_number = view.findViewById(R.id.textView_policy_employee_number);
                        TextView textView_policy_relationship = view.findViewById(R.id.textView_policy_relationship);

                        if(memberDetails.getMemberName() !=null){
                            textView_employee_policy_name.setText(memberDetails.getMemberName());
                        }
                        else {
                            textView_employee_policy_name.setText(activity.getResources().getString(R.string.not_available));
                        }
                        // Gender, medi-card and employee number are always set to the
                        // not-available text, whatever the response holds.
                        textView_policy_gender.setText(activity.getResources().getString(R.string.not_available));
                        textView_policy_number.setText((policyDetails.getPolicyNumber() !=null) ? policyDetails.getPolicyNumber()
                                : activity.getResources().getString(R.string.not_available));
                        if(memberDetails.getDob() !=null) {
                            String dob = memberDetails.getDob();
                            // Keeps the date part before "T". For example, "1990-05-12T00:00:00"
                            // gives "1990-05-12", which is passed with the pattern dd/MM/yyyy. A
                            // string without "T" is passed whole.
                            String[] intialSplit = dob.split("T");
                            textView_policy_date_of_birth.setText(AppConstants.getCurrentMonthWithYear("dd/MM/yyyy",
                                    intialSplit[0]));
                        }
                        else {
                            textView_policy_date_of_birth.setText(activity.getResources().getString(R.string.not_available));
                        }
                        if(memberDetails.getAge() !=null) {
                            // An age of 34 shows as "34 YEARS".
                            textView_policy_age.setText(memberDetails.getAge() + " "+ "YEARS");
                        }
                        else {
                            textView_policy_age.setText(activity.getResources().getString(R.string.not_available));
                        }
                        // The valid-to date comes from the policy, not the member, so every member
                        // card of one policy shows the same date.
                        if(policyDetails.getValidTo() !=null) {
                            String validTo = policyDetails.getValidTo();
                            String[] intialSplit = validTo.split("T");
                            textView_policy_valid_upto.setText(AppConstants.getCurrentMonthWithYear("dd/MM/yyyy",
                                    intialSplit[0]));
                        }
                        else {
                            textView_policy_valid_upto.setText(activity.getResources().getString(R.string.not_available));
                        }
                        textView_policy_medi_card.setText(activity.getResources().getString(R.string.not_available));
                        textView_policy_corporate_name.setText((policyDetails.getVendorPolicyName() !=null) ? policyDetails.getVendorPolicyName()
                        : activity.getResources().getString(R.string.not_available));
                        textView_policy_employee_number.setText(activity.getResources().getString(R.string.not_available));
                        textView_policy_relationship.setText((memberDetails.getRelation() !=null) ? memberDetails.getRelation()
                                : activity.getResources().getString(R.string.not_available));
                        linearLayout_policy_detail.addView(view);
                    }
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // GONE removes the terms text from the layout when unchecked, instead of only hiding it.
        if(b){
            textView_policy_terms_conditions.setVisibility(View.VISIBLE);
        } else {
            textView_policy_terms_conditions.setVisibility(View.GONE);
        }
    }

    /**
     * Starts FirebaseEventLogService with the message as the "logMessage" extra. If starting it
     * throws, the exception is logged and the screen carries on.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMessage);
            activity.startService(intent);
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // The call row is the only view registered with this listener.
        if (view.getId() == R.id.linearLayout_policy_call) {
            // The SIM check comes before the permission request, so a device without a SIM only
            // gets a toast.
            if(AppConstants.isSimSupport(activity)) {
                // The number is read from the text view, so it is the first policy's toll-free
                // number, or whatever text the view held if none arrived.
                showSupportHotlineContacts(txtMobileNo.getText().toString());
            } else {
                AppConstants.showToast(activity,activity.getString(R.string.label_sim_not_found));
            }
        }
    }
    public void showSupportHotlineContacts( final String mobileNo) {
        String[] PERMISSIONS = {
                Manifest.permission.CALL_PHONE
        };

        // Sets the titles of the rationale dialog and the settings dialog the permission library
        // may show.
        Permissions.Options options = new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");
        Permissions.check(activity /*context*/, PERMISSIONS, "Please provide Call Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                // ACTION_CALL starts the call directly, without the dialler's confirmation, which
                // is why CALL_PHONE must be granted first.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + mobileNo));
                activity.startActivity(callIntent);
            }
            // On denial, the feature stops at a toast built with the context the library passes
            // in.
            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // permission denied, block the feature.
                Toast.makeText(context, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }

        });
    }
}
