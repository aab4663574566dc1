/*
 * Shows one lead's details and lets the user record follow-up data for it: products, services,
 * financial help, prime membership, construction stage and the enquiry-or-purchase choice.
 * getInstance packs the lead id, name and type into the arguments, and prepareControls reads them
 * back, binds the views and picks the UltraTech or IHB branch, which starts a Retrofit fetch. Its
 * callback hands the LeadDetails to setDetails, setPurchaseHistory and the remark list. setDetails
 * fills the views, seeds the financial and prime fields and starts the stage fetch, which draws
 * the stepper through setupstage and showHorizontalLayout. Adapter and dialog callbacks collect
 * the user's choices in shared fields. The product and service rows then send them as AppSync
 * mutations, and the submit button posts everything in one SampleBean through Retrofit.
 */
package com.ralsazo.oua.views;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.AddIHBBookingMutation;
import com.amazonaws.amplify.generated.graphql.AddIHBProductsMutation;
import com.amazonaws.amplify.generated.graphql.AddTFABookingMutation;
import com.amazonaws.amplify.generated.graphql.AddTFAProductsMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BookCheckBoxAdapter;
import com.ralsazo.oua.adapters.CallcenterRemarkAdapter;
import com.ralsazo.oua.adapters.CheckboxAdapter;
import com.ralsazo.oua.adapters.PurchaseHistoryAdapter;
import com.ralsazo.oua.adapters.SiteDetailsEditAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.AllIHBLeads;
import com.ralsazo.oua.models.BookingList;
import com.ralsazo.oua.models.LeadDetails;
import com.ralsazo.oua.models.Products;
import com.ralsazo.oua.models.RemarksModel;
import com.ralsazo.oua.models.ResponseIhbPincode;
import com.ralsazo.oua.models.SampleBean;
import com.ralsazo.oua.models.StageModel;
import com.ralsazo.oua.models.TransactionList;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CustomGridView;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

import type.BookingInput;
import type.IhbleadVOinput;
import type.ProductInput;
import type.UltraleadVOinput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * The fragment is its own listener for the product and service adapters, view clicks, the dialog
 * radio groups, the checkboxes and radio buttons, and onButtonClick. SiteDetailsEditAdapter
 * reports a stage pick through onButtonClick with code 102.
 */
public class LeadsIhbValueDetailsFragment extends Fragment implements CheckboxAdapter.CheckboxAdapterListener,
        View.OnClickListener, BookCheckBoxAdapter.BookCheckBoxAdapterListener, onButtonClick,
        RadioGroupPlus.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Static, so the last getInstance call replaces it for every instance; the submit callback
     * calls it with code 101 whenever it is non-null.
     */
    public static onButtonClick buttonClick;

    /**
     * Assigned in onAttach only when the host is ContainerActivity or
     * MarketingUserContainerActivity; nearly every method dereferences it, so the fragment expects
     * one of those two hosts.
     */
    private AppCompatActivity activity;

    //Financial input
    private BottomSheetDialog dialog, primeDialog;
    private EditText editText_financial_address, editText_financial_pinCode, editText_financial_amount, editText_prime_id, editText_prime_amount;
    /**
     * Filled from the server by setFinancialAndprime, from the sheet by financialValidate and the
     * radio-group callback, and set back to null when the financial checkbox is unchecked.
     */
    private String financial_address, financial_pinCode, product, identified_property, you_are;
    private Button button_prime_submit, button_financial_submit;

    //prime input
    private String prime_id, prime_payment, prime_amount , financial_amount;
    /**
     * Each RadioGroupPlus holds its radio buttons inside a FlexboxLayout, so the group callback
     * looks the checked id up in the matching flexbox, not in the group.
     */
    private FlexboxLayout flexBoxLayout_financial_product, flexBoxLayout_identified_property, flexBoxLayout_you_are, flexBoxLayout_prime_payment;
    private RadioGroupPlus radioGroup_financial_product, radioGroup_identified_property, radioGroup_you_are, radioGroup_prime_payment;

    private String dealerId = null;
    /**
     * Read from the fragment arguments in prepareControls; leadType must be "UltraTech" or "IHB"
     * (any case) for any data to load.
     */
    private String leadId, leadName, leadType;

    private RelativeLayout layout_estimeted_requirement, layout_type, linearLayout_callcenter;
    private LinearLayout linearLayout_ihb_products, linearLayout_ihb_purchase_history, linearLayout_transision,linearLayout_ihb_book_service;
    private LinearLayout feedbackFinancialPrime , here_forLayout,linearLayout_stage;
    private TextView textView_lead_received_date, textView_lead_name, textView_lead_contact_number, textView_lead_address, textView_lead_stage;
    private TextView textView_ihb_area, textView_ihb_type, textView_ihb_estimated_requirement, textView_cement_purchased_value,textView_no_remark;
    private TextView textView_total_visits_value, txtAddress , textView_Pincode , txtPincode;
    private RadioButton radioButton_enquiry , radioButton_purchase;
    /**
     * Label of the checked enquiry or purchase radio; it stays empty until one of them is checked,
     * and validate blocks submission while neither is.
     */
    private String here_for = "";

    private CheckBox checkBox_financial_help, checkBox_prime_member;
    private TableRow tableRow_product_done,tableRow_services;

    private CustomGridView gridView_products , gridView_services;

    private CheckboxAdapter checkboxAdapter;
    private BookCheckBoxAdapter bookingListAdapter;

    private AppSharedPreferences preferences;

    private IhbleadVOinput ihbleadVOinput;
    private UltraleadVOinput ultraleadVOinput;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Rebuilt from selectedProducts each time a product mutation is sent; bookingInputList is
     * rebuilt the same way from selectedBookingList.
     */
    private List<ProductInput> productInputList;
    private List<BookingInput> bookingInputList;
    /**
     * productsList and bookingLists back the grids; selectedProducts and selectedBookingList hold
     * only the ticked items and are changed only by the adapter callbacks and by the success path
     * of submitData.
     */
    private List<Products> productsList, selectedProducts;
    private List<BookingList>  bookingLists, selectedBookingList;

    private LeadDetails leadDetails;
    private RecyclerView recPurchaseHistory,recRemarkcallcenter;
    private PurchaseHistoryAdapter purchaseHistoryAdapter;
    private List<TransactionList> transactionLists;
    private FloatingActionButton button_edit_siteDetails;
    private Button button_submit;
    /**
     * amount_prime and amount_financial are ints parsed with Integer.parseInt and fall back to 0
     * when their checkbox is unchecked.
     */
    private int cement_bags = 0, amount_prime = 0, amount_financial = 0;
    private View rootView;
    /**
     * Set to this in onAttach and passed to the adapters built in setProductList.
     */
    private CheckboxAdapter.CheckboxAdapterListener checkboxAdapterListener;
    private BookCheckBoxAdapter.BookCheckBoxAdapterListener bookCheckboxAdapterListener;

    private boolean cementDailogFlag = false;
    private ImageView imgCancel;

    SiteDetailsEditAdapter siteDetailsEditAdapter;
    private List<RemarksModel> remarkList;
    private CallcenterRemarkAdapter callcenterRemarkAdapter;
    private BottomSheetDialog dialogStage;
    /**
     * Set only when a stage is picked in the edit sheet; while non-null it becomes the first
     * booking entry in submitData.
     */
    private String construction_stage;
    /**
     * allIHBLeads keeps the last stage response for redraws. stageAll is the full stage list, and
     * stageLists holds the stages after the current one, which feed the edit sheet.
     */
    private AllIHBLeads allIHBLeads;
    private List<StageModel> stageAll, stageLists;

    /**
     * previousStatus is the latest enquiry or purchase entry found in the history. currentStatus
     * is the matching radio label for an open lead and stays empty otherwise. submitData sends
     * here_for only when it differs from currentStatus.
     */
    String previousStatus="";
    String currentStatus="";


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * getInstance supplies the real data through arguments.
     */
    public LeadsIhbValueDetailsFragment() {
    }

    /**
     * The three strings go into the Bundle under "lead_id", "lead_name" and "lead_type", the keys
     * prepareControls reads. The listener goes into the static field instead, because a Bundle
     * cannot carry it.
     */
    public static Fragment getInstance(String leadId, String leadName, String leadType, onButtonClick listener) {
        LeadsIhbValueDetailsFragment leadsIhbValueDetailsFragment = new LeadsIhbValueDetailsFragment();
        Bundle bundle = new Bundle();
        buttonClick = listener;
        bundle.putString("lead_id", leadId);
        bundle.putString("lead_name", leadName);
        bundle.putString("lead_type", leadType);
        leadsIhbValueDetailsFragment.setArguments(bundle);
        return leadsIhbValueDetailsFragment;
    }

    /**
     * Runs before onCreateView, so activity and both adapter listeners are set before
     * prepareControls uses them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
        checkboxAdapterListener=this;
        bookCheckboxAdapterListener=this;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * rootView must be assigned before prepareControls, because every lookup there goes through
     * rootView.findViewById.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_leads_ihb_value_details, container, false);


        prepareControls(getArguments());
        return rootView;
    }

    /**
     * Binds views and listeners first, then uses the arguments to set the toolbar title, hide
     * sections by lead type and role, and start the matching details fetch. With a null bundle,
     * nothing is fetched and the views keep their layout defaults.
     */
    private void prepareControls(Bundle bundle ) {
        preferences = new AppSharedPreferences(activity);
        // Sends the screen's log string to FirebaseEventLogService through AnalyticsLog.
        AnalyticsLog(activity.getResources().getString(R.string.log_leads_ihbdetails));

        productsList = new ArrayList<>();
        selectedProducts = new ArrayList<>();

        bookingLists = new ArrayList<>();
        selectedBookingList = new ArrayList<>();

        layout_estimeted_requirement = (RelativeLayout) rootView.findViewById(R.id.layout_estimeted_requirement);
        layout_type = (RelativeLayout) rootView.findViewById(R.id.layout_type);

        linearLayout_ihb_products = (LinearLayout) rootView.findViewById(R.id.linearLayout_ihb_products);
        linearLayout_ihb_book_service = (LinearLayout) rootView.findViewById(R.id.linearLayout_ihb_book_service);

        linearLayout_ihb_purchase_history = (LinearLayout) rootView.findViewById(R.id.linearLayout_ihb_purchase_history);
        linearLayout_stage = (LinearLayout) rootView.findViewById(R.id.linearLayout_stage);
        feedbackFinancialPrime = (LinearLayout) rootView.findViewById(R.id.feedbackFinancialPrime);
        here_forLayout = (LinearLayout) rootView.findViewById(R.id.here_forLayout);

        button_edit_siteDetails = (FloatingActionButton) rootView.findViewById(R.id.button_edit_siteDetails);
        button_edit_siteDetails.setOnClickListener(this);

        button_submit = (Button) rootView.findViewById(R.id.button_submit);
        button_submit.setOnClickListener(this);

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        linearLayout_callcenter= rootView.findViewById(R.id.linearLayout_callcenter);
        recPurchaseHistory = (RecyclerView)rootView.findViewById(R.id.recPurchaseHistory);
        recPurchaseHistory.setLayoutManager(layoutManager);

        LinearLayoutManager remarkLayoutManager = new LinearLayoutManager(activity);
        recRemarkcallcenter = (RecyclerView)rootView.findViewById(R.id.recRemarkcallcenter);
        textView_no_remark = (TextView)rootView.findViewById(R.id.textView_no_remark);
        recRemarkcallcenter.setLayoutManager(remarkLayoutManager);

        // Both the call-center and transaction sections are shown up front; setPurchaseHistory and
        // setRemarkcallcenter only fill them or toggle the empty-remark text.
        linearLayout_callcenter.setVisibility(View.VISIBLE);


        linearLayout_transision = (LinearLayout) rootView.findViewById(R.id.linearLayout_transision);
        linearLayout_transision.setVisibility(View.VISIBLE);
        textView_lead_received_date = (TextView) rootView.findViewById(R.id.textView_lead_received_date);
        textView_lead_name = (TextView) rootView.findViewById(R.id.textView_lead_name);
        textView_lead_contact_number = (TextView) rootView.findViewById(R.id.textView_lead_contact_number);
        textView_lead_address = (TextView) rootView.findViewById(R.id.textView_lead_address);
        textView_lead_stage = (TextView) rootView.findViewById(R.id.textView_lead_stage);
        textView_ihb_area = (TextView) rootView.findViewById(R.id.textView_ihb_area);
        textView_ihb_type = (TextView) rootView.findViewById(R.id.textView_ihb_type);
        textView_ihb_estimated_requirement = (TextView) rootView.findViewById(R.id.textView_ihb_estimated_requirement);
        checkBox_financial_help = (CheckBox) rootView.findViewById(R.id.checkBox_financial_help);
        // Listening here means any setChecked on these boxes also runs onCheckedChanged. That is
        // why setDetails removes the financial listener before it ticks the box from server data:
        // otherwise the sheet would open.
        checkBox_financial_help.setOnCheckedChangeListener(this);
        checkBox_prime_member = (CheckBox) rootView.findViewById(R.id.checkBox_prime_member);
        checkBox_prime_member.setOnCheckedChangeListener(this);

        textView_cement_purchased_value = (TextView) rootView.findViewById(R.id.textView_cement_purchased_value);
        textView_total_visits_value = (TextView) rootView.findViewById(R.id.textView_total_visits_value);
        txtAddress = (TextView) rootView.findViewById(R.id.txtAddress);

        gridView_products = (CustomGridView) rootView.findViewById(R.id.gridView_products);
        tableRow_product_done = (TableRow) rootView.findViewById(R.id.tableRow_product_done);
        tableRow_product_done.setOnClickListener(this);

        gridView_services = (CustomGridView) rootView.findViewById(R.id.gridView_services);
        tableRow_services = (TableRow) rootView.findViewById(R.id.tableRow_services);
        tableRow_services.setOnClickListener(this);

        // The back arrow and notification badge belong to the host layout, so this screen changes
        // the host's toolbar; the arrow just forwards to onBackPressed.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(v -> {
            activity.onBackPressed();
        });

        radioButton_enquiry = (RadioButton) rootView.findViewById(R.id.radioButton_enquiry);
        radioButton_enquiry.setOnCheckedChangeListener(this);

        radioButton_purchase = (RadioButton) rootView.findViewById(R.id.radioButton_purchase);
        radioButton_purchase.setOnCheckedChangeListener(this);

        textView_Pincode = (TextView)rootView.findViewById(R.id.textView_Pincode);
        txtPincode = (TextView)rootView.findViewById(R.id.txtPincode);

        if (bundle != null) {
            leadId = bundle.getString("lead_id");
            leadName = bundle.getString("lead_name");
            leadType = bundle.getString("lead_type");

            // Both host types expose setToolbarTitle, but through no shared type, so each is cast
            // separately; a missing name shows the not_available string.
            if (leadName != null) {
                if (activity instanceof ContainerActivity) {
                    ((ContainerActivity) activity).setToolbarTitle(leadName);
                } else if (activity instanceof MarketingUserContainerActivity) {
                    ((MarketingUserContainerActivity) activity).setToolbarTitle(leadName);
                }
            } else {
                if (activity instanceof ContainerActivity) {
                    ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.not_available));
                } else if (activity instanceof MarketingUserContainerActivity) {
                    ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.not_available));
                }
            }

            // Ultra Tech Leads
            if (leadType.equalsIgnoreCase("UltraTech")) {
                // UltraTech leads get a read-only view: the IHB-only sections, the edit button and
                // submit are hidden, and the estimated-requirement and type rows are shown
                // instead.
                linearLayout_ihb_products.setVisibility(View.GONE);
                linearLayout_ihb_purchase_history.setVisibility(View.GONE);
                here_forLayout.setVisibility(View.GONE);

                feedbackFinancialPrime.setVisibility(View.GONE);
                button_edit_siteDetails.setVisibility(View.GONE);
                button_submit.setVisibility(View.GONE);

                layout_estimeted_requirement.setVisibility(View.VISIBLE);
                layout_type.setVisibility(View.VISIBLE);
                getUltraTechDetails();
            }
            // IHB leads
            else if (leadType.equalsIgnoreCase("IHB")) {
                // For IHB leads the two "done" rows are hidden, so product and service picks reach
                // the server only through submitData, not through the AppSync senders.
                tableRow_services.setVisibility(View.GONE);
                tableRow_product_done.setVisibility(View.GONE);
                // The role "role_inf" gets a read-only view without products, history, editing,
                // submit, the feedback block or the address; every other role sees products and
                // history.
                if(preferences.getUserRole().equalsIgnoreCase("role_inf") ){

                    linearLayout_ihb_products.setVisibility(View.GONE);
                    linearLayout_ihb_purchase_history.setVisibility(View.GONE);

                    button_edit_siteDetails.setVisibility(View.GONE);
                    button_submit.setVisibility(View.GONE);

                    here_forLayout.setVisibility(View.GONE);
                    feedbackFinancialPrime.setVisibility(View.GONE);
                    txtAddress.setVisibility(View.GONE);
                    textView_lead_address.setVisibility(View.GONE);
                }else{
                    linearLayout_ihb_products.setVisibility(View.VISIBLE);
                    linearLayout_ihb_purchase_history.setVisibility(View.VISIBLE);
                }

                getIHBDetails();
            }
        }
    }

    /**
     * Sends the bearer token, SAP code, lead id and lead name. On a 200 with a body, it stores
     * leadDetails, fills the views, builds the purchase history and shows remarks when present; a
     * 200 with no body only dismisses the loader.
     */
    private void getIHBDetails() {

        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .getIHBLeadDetails("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), leadId, leadName).enqueue(new Callback<LeadDetails>() {
                @Override
                public void onResponse(Call<LeadDetails> call, retrofit2.Response<LeadDetails> response) {
                    AppConstants.dismissLoader(activity);
                    // Retrofit leaves body() null for non-2xx responses, so on a 404 or 500 the
                    // message stays null and showError gets only the code.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            leadDetails = response.body();
                            setDetails(leadDetails);
                            setPurchaseHistory(leadDetails);
                           if(leadDetails.getRemarks()!=null){
                               setRemarkcallcenter(leadDetails.getRemarks());
                           }


                        }
                    } else {
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    }
                }

                @Override
                public void onFailure(Call<LeadDetails> call, Throwable t) {
                    t.printStackTrace();
                    AppConstants.dismissLoader(activity);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Only the role_del, role_bpd and role_marketing roles get a history, and only when it is
     * non-empty. setHere_for runs only from here, so in every other case both radios stay
     * unchecked and currentStatus stays empty.
     */
    private void setPurchaseHistory(LeadDetails leadDetails) {
        if ((preferences.getUserRole().equalsIgnoreCase("role_del")|| preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))
                || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_marketing)))) {
            if(leadDetails.getTransactions() != null && leadDetails.getTransactions().size()>0) {
                transactionLists = new ArrayList<>();
                transactionLists.addAll(leadDetails.getTransactions());
                purchaseHistoryAdapter = new PurchaseHistoryAdapter(activity, transactionLists);
                recPurchaseHistory.setAdapter(purchaseHistoryAdapter);
                linearLayout_transision.setVisibility(View.VISIBLE);
                setHere_for();
            }
        }

    }

    /**
     * The caller already skips a null list. An empty list shows the "no remark" text, and a
     * non-empty one replaces the adapter and hides that text.
     */
    private void setRemarkcallcenter(List<RemarksModel> remark) {

        if(remark.size()>0) {
            callcenterRemarkAdapter = new CallcenterRemarkAdapter(activity, remark);
            recRemarkcallcenter.setAdapter(callcenterRemarkAdapter);
            textView_no_remark.setVisibility(View.INVISIBLE);
        }else{

            textView_no_remark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as getIHBDetails, but the lead name is not sent, and only setDetails runs: no
     * purchase history and no remarks.
     */
    private void getUltraTechDetails() {

        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitClient.getClient().create(RetrofitInterface.class).getUltraTechLeadDetails("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), leadId).enqueue(new Callback<LeadDetails>() {
                @Override
                public void onResponse(Call<LeadDetails> call, retrofit2.Response<LeadDetails> response) {
                    AppConstants.dismissLoader(activity);
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            leadDetails = response.body();
                            setDetails(leadDetails);
                        }
                    } else {
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    }
                }

                @Override
                public void onFailure(Call<LeadDetails> call, Throwable t) {
                    t.printStackTrace();
                    AppConstants.dismissLoader(activity);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }


    /**
     * Fills each view from the response or with the not_available string. It then sets up the
     * financial checkbox, starts the stage fetch, applies the closed-lead locks, and finally seeds
     * the financial and prime fields and the product grids.
     */
    private void setDetails(LeadDetails leadDetails) {

        if (leadDetails.getVisitDate() != null){

            // IHB dates are shown as received. Other dates are split on "T" and the part before it
            // is parsed as yyyy-MM-dd; day 3 is shown as " 3" plus the suffix from
            // dayOfMonthSuffix and a space, followed by the month and year text from
            // getCurrentMonthWithYear.
            if(leadType.equalsIgnoreCase("IHB"))
            {
                textView_lead_received_date.setText(leadDetails.getVisitDate());
            }
            else
                {
                    String formatDate = leadDetails.getVisitDate();
                    String setDate[] =formatDate.split("T");
                    SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Calendar cal = Calendar.getInstance();
                    try {
                        cal.setTime(inputDateFormat.parse(setDate[0]));
                        textView_lead_received_date.setText(" "+cal.get(Calendar.DAY_OF_MONTH)+AppConstants.dayOfMonthSuffix(cal.get(Calendar.DAY_OF_MONTH))+" "+ AppConstants.getCurrentMonthWithYear("MMMM, yyyy", setDate[0]));
                    } catch (ParseException e) {
                        // A date that does not parse is logged, and the text view keeps whatever
                        // it showed before.
                        MyLog.showLogE("error",e.getMessage());
                    }

                }
        }
        else
        {
            textView_lead_received_date.setText(activity.getResources().getString(R.string.not_available));
        }


        if (leadDetails.getLeadname() != null) {
            textView_lead_name.setText(leadDetails.getLeadname());
        } else {
            textView_lead_name.setText(activity.getResources().getString(R.string.not_available));
        }



        if (leadDetails.getContactNo() != null) {
            textView_lead_contact_number.setText(leadDetails.getContactNo());

            // Tapping the number dials it only when AppConstants.isSimSupport reports a SIM and
            // the permissions are granted; otherwise a toast explains why not.
            textView_lead_contact_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (AppConstants.isSimSupport(activity)) {
                        showSupportHotlineContacts(leadDetails.getContactNo());
                    } else {
                        // here when there is no sim
                        Toast.makeText(activity, getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            textView_lead_contact_number.setText(activity.getResources().getString(R.string.not_available));
        }

        // An empty or null pincode hides both pincode views. That leaves the view's text
        // unchanged, and getIhbPincodes and displayFinancialHelp later read it.
        if(leadDetails.getPincode() != null && !leadDetails.getPincode().isEmpty()){
            textView_Pincode.setText(leadDetails.getPincode());
        } else {
            txtPincode.setVisibility(View.GONE);
            textView_Pincode.setVisibility(View.GONE);
        }


        MyLog.showLogE("financialIndProp1","ABC" + leadDetails.getFinancialIndProp());
        // "Yes" (any case) locks the box checked, with its listener removed so no sheet opens. Any
        // other non-empty value leaves it unchecked and clickable. With no value but a pincode,
        // getIhbPincodes decides whether the box shows; with neither, the box is hidden.
        if (leadDetails.getFinancialIndProp() != null && !leadDetails.getFinancialIndProp().isEmpty()){
            if (leadDetails.getFinancialIndProp().equalsIgnoreCase("Yes")){
                checkBox_financial_help.setOnCheckedChangeListener(null);
                checkBox_financial_help.setChecked(true);
                checkBox_financial_help.setClickable(false);
            } else {
                // If the box was checked, this change fires onCheckedChanged and clears the
                // financial fields; setFinancialAndprime runs at the end of setDetails and refills
                // them from the server.
                checkBox_financial_help.setChecked(false);
                checkBox_financial_help.setClickable(true);
            }
        } else if (leadDetails != null && leadDetails.getPincode() != null && !leadDetails.getPincode().isEmpty()){
            getIhbPincodes();
        } else {
            checkBox_financial_help.setVisibility(View.GONE);
        }

        if (leadDetails.getAddress() != null) {
            textView_lead_address.setText(leadDetails.getAddress());
        } else {
            textView_lead_address.setText(activity.getResources().getString(R.string.not_available));
        }

        // UltraTech leads read construction_stage and others read stage. A non-null stage both
        // labels the view and starts the stage fetch, which draws the stepper and fills
        // stageLists.
        if (leadType.equalsIgnoreCase("UltraTech")) {
            if (leadDetails.getConstruction_stage() != null) {
                textView_lead_stage.setText(leadDetails.getConstruction_stage());
                getStageDetails(leadDetails.getConstruction_stage());
            } else {
                textView_lead_stage.setText(activity.getResources().getString(R.string.not_available));
            }
        } else {
            if (leadDetails.getStage() != null) {
                textView_lead_stage.setText(leadDetails.getStage());
                getStageDetails(leadDetails.getStage());
            } else {
                textView_lead_stage.setText(activity.getResources().getString(R.string.not_available));
            }
        }

        // The area is parsed as a double and truncated, so "1250.75" shows as 1250; a non-numeric
        // value makes Double.valueOf throw NumberFormatException.
        if (leadDetails.getArea() != null && !leadDetails.getArea().equalsIgnoreCase("")) {
            Double value = Double.valueOf(leadDetails.getArea());
            int intValue = value.intValue();

            textView_ihb_area.setText(String.valueOf(intValue));
        } else {
            textView_ihb_area.setText(activity.getResources().getString(R.string.not_available));
        }
        if (leadDetails.getProdType() != null) {
            textView_ihb_type.setText(leadDetails.getProdType());
        } else {
            textView_ihb_type.setText(activity.getResources().getString(R.string.not_available));
        }
        // getCement is parsed as a double before getFormattedQty formats it; a non-numeric value
        // throws NumberFormatException.
        if (leadDetails.getCement() != null) {
            textView_ihb_estimated_requirement.setText(AppConstants.getFormattedQty(Double.valueOf(Double.parseDouble(leadDetails.getCement()))));
        } else {
            textView_ihb_estimated_requirement.setText(activity.getResources().getString(R.string.not_available));
        }

        if (leadDetails.getCement() != null) {
            textView_cement_purchased_value.setText(AppConstants.getFormattedQty(Double.valueOf(Double.parseDouble(leadDetails.getCement()))));
        } else {
            textView_cement_purchased_value.setText(activity.getResources().getString(R.string.not_available));
        }

        if (leadDetails.getTotalvisit() != null) {
            textView_total_visits_value.setText(leadDetails.getTotalvisit());
        } else {
            textView_total_visits_value.setText(activity.getResources().getString(R.string.not_available));
        }

        // Applies only to the role_del and role_bpd roles. For IHB leads a stored financial
        // product locks the financial box checked, the same way a "Yes" property does above.
        if (preferences.getUserRole().equalsIgnoreCase("role_del")|| preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_bpd))){

            //Financial

            if (leadType.equalsIgnoreCase("IHB"))
            {
                if (leadDetails.getFinancial_product() != null ){
                    checkBox_financial_help.setOnCheckedChangeListener(null);
                    checkBox_financial_help.setChecked(true);
                    checkBox_financial_help.setClickable(false);
                }
            }

            // A closed IHB lead freezes the form: editing, submit, products and the feedback block
            // are hidden, and the checkboxes and radios stop taking clicks. getStatus must be
            // non-null here.
            if (leadType.equalsIgnoreCase("IHB") && leadDetails.getStatus().equalsIgnoreCase("closed")) {

                button_edit_siteDetails.setVisibility(View.GONE);
                button_edit_siteDetails.setClickable(false);

                checkBox_financial_help.setClickable(false);
                checkBox_prime_member.setClickable(false);

                radioButton_enquiry.setClickable(false);
                radioButton_purchase.setClickable(false);

                linearLayout_ihb_products.setVisibility(View.GONE);
                button_submit.setVisibility(View.GONE);

                feedbackFinancialPrime.setVisibility(View.GONE);

            }
        }

        // Runs after the checkbox changes above, so any fields they cleared through
        // onCheckedChanged get the server values back.
        setFinancialAndprime(leadDetails);
        setProductList(leadDetails);


    }

    /**
     * Scans the transactions from the last one back and takes the first description equal to
     * purchase or enquiry (any case), then checks that radio. For [enquiry, visit, purchase,
     * visit] it stops at index 2 and checks purchase. That setChecked also fires onCheckedChanged,
     * which copies the label into here_for.
     */
    private void setHere_for() {

        if (leadDetails.getStatus().equalsIgnoreCase("closed"))
        {
            // set prevoiusStatus for Enquiry and Purchase
            String previousStatus = "" ;
            for (int i = transactionLists.size()-1; i >= 0; i--) {

                if (transactionLists.get(i).getBookingDesc()!= null && (transactionLists.get(i).getBookingDesc().equalsIgnoreCase("purchase") || transactionLists.get(i).getBookingDesc().equalsIgnoreCase("enquiry")))
                {
                    previousStatus =transactionLists.get(i).getBookingDesc();
                    break;
                }

            }
            if (previousStatus.equalsIgnoreCase("purchase")){
                radioButton_purchase.setChecked(true);

            }
            else if (previousStatus.equalsIgnoreCase("enquiry"))
            {
                radioButton_enquiry.setChecked(true);
            }
        }
        else
        {
            // For open leads it writes the field and stores the chosen radio's label in
            // currentStatus. Since here_for then holds the same label, submitData leaves it out
            // unless the user switches radios. If nothing matches, the field keeps any value from
            // an earlier fetch.
            for (int i = transactionLists.size()-1; i >= 0; i--) {
                if (transactionLists.get(i).getBookingDesc() != null && (transactionLists.get(i).getBookingDesc().equalsIgnoreCase("purchase") || transactionLists.get(i).getBookingDesc().equalsIgnoreCase("enquiry"))){
                    previousStatus = transactionLists.get(i).getBookingDesc();
                    break;
                }
            }

            if (previousStatus.equalsIgnoreCase("purchase")) {
                radioButton_purchase.setChecked(true);
                currentStatus = radioButton_purchase.getText().toString();
            } else if (previousStatus.equalsIgnoreCase("enquiry")) {
                radioButton_enquiry.setChecked(true);
                currentStatus = radioButton_enquiry.getText().toString();
            }
        }
    }


    /**
     * Copies the server's prime, pincode, product, income source and property values into the
     * fields that submitData and financialValidate use. Both amounts are parsed with
     * Integer.parseInt; a loan amount such as "12500.50" throws, the exception is logged, and the
     * later assignments (identified property and prime amount) are skipped.
     */
    private void setFinancialAndprime(LeadDetails leadDetails) {

        try {
            prime_id=leadDetails.getPrimeId();
            financial_pinCode=leadDetails.getPincode();
            product=leadDetails.getFinancial_product();
            you_are=leadDetails.getIncome_source();
            financial_amount=leadDetails.getLoanAmount();
            if (financial_amount!=null)
            {
                amount_financial = Integer.parseInt(financial_amount);
            }
            identified_property=leadDetails.getFinancialIndProp();
            if (leadDetails.getAmount()!=null && leadDetails.getAmount()!=null)
            {
                amount_prime= Integer.parseInt(leadDetails.getAmount());
            }
        }catch (Exception e)
        {
            MyLog.showLogE("error",e.getMessage());
        }


    }

    /**
     * Asks for CALL_PHONE, WRITE_EXTERNAL_STORAGE and ACCESS_FINE_LOCATION in one check. Only when
     * all are granted does it start ACTION_CALL with a tel: URI, which places the call directly
     * rather than opening the dialer; any denial just shows a toast.
     */
    public void showSupportHotlineContacts(final String mobileNo) {
        String rationale = "Please provide Call,Storage, & Location Permission";
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        String[] permissions = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
        Permissions.check(activity, permissions, rationale, options, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mobileNo));
                startActivity(intent);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(context, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Refills each backing list in place and builds a new adapter when the response has that list;
     * the lead status goes to CheckboxAdapter. The selected lists are left alone, so earlier picks
     * survive a refresh.
     */
    private void setProductList(LeadDetails leadDetails) {
        if (leadDetails.getProductVOList() != null) {
            productsList.clear();
            productsList.addAll(leadDetails.getProductVOList());
            checkboxAdapter = new CheckboxAdapter(activity, productsList, leadDetails.getStatus(), checkboxAdapterListener);
            gridView_products.setAdapter(checkboxAdapter);

        }

        if (leadDetails.getBookingList()!= null)
        {
            bookingLists.clear();
            bookingLists.addAll(leadDetails.getBookingList());
            bookingListAdapter = new BookCheckBoxAdapter(activity, bookingLists, bookCheckboxAdapterListener);
            gridView_services.setAdapter(bookingListAdapter);
        }

    }

    /**
     * Asks for a cement quantity in its own sheet. Confirming with "25" adds a Products entry
     * "Cement" with quantity 25 and dismisses the sheet; an empty field keeps the sheet open with
     * a toast. Integer.parseInt throws on a non-integer or out-of-range entry.
     */
    private void displayCementBottomSheet(final CompoundButton buttonView) {
        LayoutInflater inflater = getLayoutInflater();
        View view1 = inflater.inflate(R.layout.layout_cement_bottom_sheet, null);
        BottomSheetDialog dialog1 = new BottomSheetDialog(activity);
        dialog1.setContentView(view1);
        dialog1.setCanceledOnTouchOutside(true);
        TextView textView_bottom_sheet_title = (TextView) dialog1.findViewById(R.id.textView_bottom_sheet_title);
        textView_bottom_sheet_title.setText(activity.getResources().getString(R.string.label_product_type));

        TextView textView_bottom_sub_title = (TextView) dialog1.findViewById(R.id.textView_bottom_sub_title);
        textView_bottom_sub_title.setText(activity.getResources().getString(R.string.label_bottom_product_type));
        final EditText editText_cement_quantity = (EditText) dialog1.findViewById(R.id.editText_cement_quantity);
        Button button_cement_quantity = (Button) dialog1.findViewById(R.id.button_cement_quantity);
        button_cement_quantity.setOnClickListener(v -> {
            String qty = editText_cement_quantity.getText().toString();
            if (!qty.isEmpty()) {
                Products products = new Products();
                // The description is always the literal "Cement", whatever the checkbox label's
                // case; submitData matches it with a case-sensitive equals.
                products.setProd_desc("Cement");
                products.setQuantity(Integer.parseInt(qty));
                selectedProducts.add(products);
                dialog1.dismiss();
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.message_enter_qty), Toast.LENGTH_SHORT).show();
            }
        });
        // Cancelling (back or a touch outside) unchecks the box and warns. dismiss() after a valid
        // entry does not fire the cancel listener, so the box stays checked.
        dialog1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                buttonView.setChecked(false);
                Toast.makeText(activity, activity.getResources().getString(R.string.message_enter_qty), Toast.LENGTH_SHORT).show();
            }
        });
        dialog1.show();
    }

    /**
     * Products are keyed by their checkbox label. A checked "cement" (any case) goes through the
     * quantity sheet, and any other product is added with quantity 1. Unchecking removes every
     * entry whose description matches the label, ignoring case.
     */
    @Override
    public void onCheckBoxChecked(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            String desc = buttonView.getText().toString();
            if (desc.equalsIgnoreCase("cement")) {
                displayCementBottomSheet(buttonView);
            } else {
                Products products = new Products();
                products.setProd_desc(desc);
                products.setQuantity(1);
                selectedProducts.add(products);
            }
        } else {
            String rmvDesc = buttonView.getText().toString();
            // Removal goes through the Iterator, because removing from the list inside a for-each
            // loop would throw ConcurrentModificationException.
            Iterator<Products> iterator = selectedProducts.iterator();
            while (iterator.hasNext()) {
                Products products = iterator.next();
                if (products.getProd_desc().equalsIgnoreCase(rmvDesc)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Same pattern for services: a checked label adds one BookingList with that description, and
     * unchecking removes every entry with that description, ignoring case.
     */
    @Override
    public void onBookCheckBoxChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String serviceDesc = buttonView.getText().toString();
            BookingList bookingList = new BookingList();
            bookingList.setServiceDesc(serviceDesc);
            selectedBookingList.add(bookingList);
        } else {
            String rmvDesc = buttonView.getText().toString();
            Iterator<BookingList> iterator = selectedBookingList.iterator();
            while (iterator.hasNext()) {
                BookingList bookingList = iterator.next();
                if (bookingList.getServiceDesc().equalsIgnoreCase(rmvDesc)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Turns selectedProducts into ProductInput items and sends them in an UltraleadVOinput keyed
     * by the raw lead id string. The AppSync client is created on first use and reused. The
     * selection is not cleared afterwards.
     */
    private void addTFAProducts() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
        }
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }

        productInputList = new ArrayList<>();

        for (Products product : selectedProducts) {
            ProductInput productInput = ProductInput.builder()
                    .prod_desc(product.getProd_desc())
                    .quantity(product.getQuantity())
                    .build();
            productInputList.add(productInput);
        }

        ultraleadVOinput = UltraleadVOinput.builder().ultratechLeadId(leadId)
                .leadname(leadName)
                .dealerId(preferences.getSapCode())
                .productVOList(productInputList)
                .build();

        AddTFAProductsMutation addTFAProductsMutation = AddTFAProductsMutation.builder()
                .ultratechLeads(ultraleadVOinput)
                .build();

        // Online, the result goes to addTFAProductCallBack, which dismisses the loader. Offline,
        // no loader was shown, the mutation is enqueued with a null callback, and the success
        // toast shows at once without waiting for any result.
        if (AppConstants.isConnectionAlive(activity)) {
            mAWSAppSyncClient.mutate(addTFAProductsMutation).enqueue(addTFAProductCallBack);
        } else {
            mAWSAppSyncClient.mutate(addTFAProductsMutation).enqueue(null);
            activity.runOnUiThread(() ->
                    Toast.makeText(activity, activity.getResources().getString(R.string.product_request_sent), Toast.LENGTH_SHORT).show()
            );
        }
    }

    /**
     * Dismisses the loader either way. The toast shows only when the response carries
     * addTFAProducts data, and is posted through runOnUiThread so it runs on the main thread
     * whichever thread delivers the callback.
     */
    private GraphQLCall.Callback<AddTFAProductsMutation.Data> addTFAProductCallBack = new GraphQLCall.Callback<AddTFAProductsMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddTFAProductsMutation.Data> response) {
            AppConstants.dismissLoader(activity);
            if (response.data() != null && response.data().addTFAProducts() != null) {
                activity.runOnUiThread(() -> Toast.makeText(activity, activity.getResources().getString(R.string.product_request_sent), Toast.LENGTH_SHORT).show());
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            AppConstants.dismissLoader(activity);
        }
    };

    /**
     * Like addTFAProducts, but the IHB input needs a numeric siteId. A non-numeric leadId makes
     * Integer.parseInt throw before anything is sent, and the loader shown above stays up.
     */
    private void addIHBProducts() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
        }
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }

        productInputList = new ArrayList<>();

        for (Products product : selectedProducts) {
            ProductInput productInput = ProductInput.builder()
                    .prod_desc(product.getProd_desc())
                    .quantity(product.getQuantity())
                    .build();
            productInputList.add(productInput);
        }

        ihbleadVOinput = IhbleadVOinput.builder().dealerId(preferences.getSapCode())
                .siteId(Integer.parseInt(leadId))
                .leadname(leadName)
                .productVOList(productInputList)
                .build();

        AddIHBProductsMutation addIHBProductsMutation = AddIHBProductsMutation.builder()
                .ihbleads(ihbleadVOinput)
                .build();

        if (AppConstants.isConnectionAlive(activity)) {
            // Uses addEventCallback, which also refetches the lead details after a success.
            mAWSAppSyncClient.mutate(addIHBProductsMutation).enqueue(addEventCallback);
        } else {
            mAWSAppSyncClient.mutate(addIHBProductsMutation).enqueue(null);
            activity.runOnUiThread(() ->
                    Toast.makeText(activity, activity.getResources().getString(R.string.product_request_sent), Toast.LENGTH_SHORT).show()
            );
        }
    }

    /**
     * Sends only the service descriptions with the dealer and numeric site id; the lead name is
     * not included, unlike the product sends.
     */
    private void addIHBBookServices() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
        }
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }

        bookingInputList = new ArrayList<>();

        for (BookingList booking : selectedBookingList) {
            BookingInput bookingInput = BookingInput.builder()
                    .serviceDesc(booking.getServiceDesc())
                    .build();
            bookingInputList.add(bookingInput);
        }

        ihbleadVOinput = IhbleadVOinput.builder().dealerId(preferences.getSapCode())
                .siteId(Integer.parseInt(leadId))
                .bookingList(bookingInputList)
                .build();

        AddIHBBookingMutation addIHBBookingMutation = AddIHBBookingMutation.builder()
                .ihbleads(ihbleadVOinput)
                .build();
        if (AppConstants.isConnectionAlive(activity)) {
            mAWSAppSyncClient.mutate(addIHBBookingMutation).enqueue(addIHBBookingCallBack);
        } else {
            mAWSAppSyncClient.mutate(addIHBBookingMutation).enqueue(null);
            activity.runOnUiThread(() ->
                    Toast.makeText(activity, activity.getResources().getString(R.string.booking_request_sent), Toast.LENGTH_SHORT).show()
            );
        }
    }

    /**
     * Builds the same IhbleadVOinput as addIHBBookServices, parsing leadId as an int, but sends it
     * through AddTFABookingMutation with its own callback.
     */
    private void addTFABookServices() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
        }
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }

        bookingInputList = new ArrayList<>();

        for (BookingList booking : selectedBookingList) {
            BookingInput bookingInput = BookingInput.builder()
                    .serviceDesc(booking.getServiceDesc())
                    .build();
            bookingInputList.add(bookingInput);
        }

        ihbleadVOinput = IhbleadVOinput.builder().dealerId(preferences.getSapCode())
                .siteId(Integer.parseInt(leadId))
                .bookingList(bookingInputList)
                .build();

        AddTFABookingMutation addTFABookingMutation = AddTFABookingMutation.builder()
                .ihbleads(ihbleadVOinput)
                .build();
        if (AppConstants.isConnectionAlive(activity)) {
            mAWSAppSyncClient.mutate(addTFABookingMutation).enqueue(addTFABookingCallBack);
        } else{
            mAWSAppSyncClient.mutate(addTFABookingMutation).enqueue(null);
            activity.runOnUiThread(() ->
                    Toast.makeText(activity, activity.getResources().getString(R.string.booking_request_sent), Toast.LENGTH_SHORT).show()
            );
        }
    }

    /**
     * On success it shows the toast and refetches the lead by type. Any exception from starting
     * that refetch is caught and logged, so the toast still shows.
     */
    private GraphQLCall.Callback<AddIHBProductsMutation.Data> addEventCallback = new GraphQLCall.Callback<AddIHBProductsMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddIHBProductsMutation.Data> response) {
            AppConstants.dismissLoader(activity);
            if (response.data() != null && response.data().addIHBProducts() != null) {
                activity.runOnUiThread(() -> {
                    Toast.makeText(activity, activity.getResources().getString(R.string.product_request_sent), Toast.LENGTH_SHORT).show();
                    try {
                        if (leadType.equalsIgnoreCase("UltraTech")) {
                            getUltraTechDetails();
                        } else if (leadType.equalsIgnoreCase("IHB")) {
                            getIHBDetails();
                        }
                    }catch (Exception e)
                    {
                        MyLog.showLogE("error",e.getMessage());
                    }
                });

            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            AppConstants.dismissLoader(activity);
        }
    };

    /**
     * Only a response carrying addIHBBooking data shows the toast; failures dismiss the loader and
     * print the stack trace.
     */
    private GraphQLCall.Callback<AddIHBBookingMutation.Data> addIHBBookingCallBack = new GraphQLCall.Callback<AddIHBBookingMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddIHBBookingMutation.Data> response) {
            AppConstants.dismissLoader(activity);
            if (response.data() != null && response.data().addIHBBooking() != null) {
                activity.runOnUiThread(() -> Toast.makeText(activity, activity.getResources().getString(R.string.booking_request_sent), Toast.LENGTH_SHORT).show());
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            AppConstants.dismissLoader(activity);
            e.printStackTrace();
        }
    };

    /**
     * Same handling for the TFA booking mutation, keyed on addTFABooking data.
     */
    private GraphQLCall.Callback<AddTFABookingMutation.Data> addTFABookingCallBack = new GraphQLCall.Callback<AddTFABookingMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddTFABookingMutation.Data> response) {
            AppConstants.dismissLoader(activity);
            if (response.data() != null && response.data().addTFABooking() != null) {
                activity.runOnUiThread(() -> Toast.makeText(activity, activity.getResources().getString(R.string.booking_request_sent), Toast.LENGTH_SHORT).show());
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            AppConstants.dismissLoader(activity);
            e.printStackTrace();
        }
    };

    /**
     * Dispatches on view id. The financial and prime submit buttons are created inside their
     * sheets, so those cases fire only while a sheet is open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_financial_submit:
                if (financialValidate()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Runs only after validation. A value that is not a whole number, such as
                    // "12.5", or one above Integer.MAX_VALUE throws NumberFormatException here.
                    amount_financial = Integer.parseInt(editText_financial_amount.getText().toString());
                }
                break;

            case R.id.button_prime_submit:
                if (primeValidate()) {
                    if (primeDialog != null) {
                        primeDialog.dismiss();
                    }
                    amount_prime = Integer.parseInt(editText_prime_amount.getText().toString());
                }
                break;

            case R.id.button_submit:
                submitData();
                break;

            // The product and service rows send only when at least one item is selected; otherwise
            // a toast asks for a selection.
            case R.id.tableRow_product_done:

                if (selectedProducts.size()>0){
                    if (leadType.equalsIgnoreCase("UltraTech")) {
                        addTFAProducts();

                    } else if (leadType.equalsIgnoreCase("IHB")) {
                        addIHBProducts();
                    }
                }
                else
                    {
                        Toast.makeText(activity, getString(R.string.select_product), Toast.LENGTH_SHORT).show();
                    }
                 break;

                 case R.id.tableRow_services:

                 if (selectedBookingList.size()>0){
                     if (leadType.equalsIgnoreCase("UltraTech")) {
                         addTFABookServices();

                     } else if (leadType.equalsIgnoreCase("IHB")) {
                         addIHBBookServices();
                     }
                 }
                 else
                 {
                     Toast.makeText(activity, getString(R.string.select_bookservice), Toast.LENGTH_SHORT).show();
                 }
                 break;

            // Opens the stage sheet only when there are stages after the current one. Before the
            // stage fetch returns, or when the lead is already at the last stage, the tap does
            // nothing.
            case R.id.button_edit_siteDetails:

                if(stageLists!=null && stageLists.size()>0) {
                    displaySiteEdit();
                }
                break;

        }

    }

    /**
     * An unchecked radio is ignored, so here_for always holds the label of the radio most recently
     * checked. Unchecking a financial or prime box, including through a cancelled sheet, clears
     * that group's fields and sets its amount to 0.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {

            case R.id.radioButton_enquiry:

                if (isChecked){
                    here_for = radioButton_enquiry.getText().toString();
                }
                break;

            case R.id.radioButton_purchase:
                if (isChecked){
                    here_for = radioButton_purchase.getText().toString();
                }
                break;

            case R.id.checkBox_financial_help:

                if (isChecked) {
                    displayFinancialHelp(buttonView);
                } else {
                    financial_address = null;
                    financial_pinCode = null;
                    product = null;
                    identified_property = null;
                    you_are = null;
                    amount_financial = 0;
                }
                break;

            case R.id.checkBox_prime_member:
                if (isChecked) {
                    displayPrimeMember(buttonView);
                } else {
                    prime_id = null;
                    prime_payment = null;
                    amount_prime = 0;
                }
                break;

        }
    }

    /**
     * Looks up the checked id inside the matching flexbox, re-checks that button and stores its
     * label. A null lookup (no match) leaves the stored value unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        switch (group.getId()) {

            case R.id.radioGroup_financial_product:
                RadioButton radioButton_financial_product = (RadioButton) flexBoxLayout_financial_product.findViewById(checkedId);
                if (radioButton_financial_product != null) {
                    radioButton_financial_product.setChecked(true);
                    product = radioButton_financial_product.getText().toString();

                }
                break;
            case R.id.radioGroup_identified_property:
                RadioButton radioButton_identified_property = (RadioButton) flexBoxLayout_identified_property.findViewById(checkedId);
                if (radioButton_identified_property != null) {
                    radioButton_identified_property.setChecked(true);
                    identified_property = radioButton_identified_property.getText().toString();
                }
                break;

            case R.id.radioGroup_you_are:
                RadioButton radioButton_you_are = (RadioButton) flexBoxLayout_you_are.findViewById(checkedId);
                if (radioButton_you_are != null) {
                    radioButton_you_are.setChecked(true);
                    you_are = radioButton_you_are.getText().toString();
                }
                break;

            case R.id.radioGroup_prime_payment:
                RadioButton radioButton_prime_payment = (RadioButton) flexBoxLayout_prime_payment.findViewById(checkedId);
                if (radioButton_prime_payment != null) {
                    radioButton_prime_payment.setChecked(true);
                    prime_payment = radioButton_prime_payment.getText().toString();

                }
                break;
        }

    }

    /**
     * Builds a fresh financial sheet each time the box is checked, prefilling the pincode from the
     * lead's displayed pincode. The radio groups and the submit button report back to this
     * fragment, and the amounts are stored only after financialValidate passes.
     */
    private void displayFinancialHelp(final CompoundButton buttonView) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_financial_help, null);
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        editText_financial_address = (EditText) dialog.findViewById(R.id.editText_financial_address);
        editText_financial_pinCode = (EditText) dialog.findViewById(R.id.editText_financial_pinCode);
        editText_financial_amount = (EditText) dialog.findViewById(R.id.editText_financial_amount);

        editText_financial_pinCode.setText(textView_Pincode.getText());
        flexBoxLayout_financial_product = (FlexboxLayout) dialog.findViewById(R.id.flexBoxLayout_financial_product);
        radioGroup_financial_product = (RadioGroupPlus) dialog.findViewById(R.id.radioGroup_financial_product);
        radioGroup_financial_product.setOnCheckedChangeListener(this);

        flexBoxLayout_identified_property = (FlexboxLayout) dialog.findViewById(R.id.flexBoxLayout_identified_property);
        radioGroup_identified_property = (RadioGroupPlus) dialog.findViewById(R.id.radioGroup_identified_property);
        radioGroup_identified_property.setOnCheckedChangeListener(this);

        flexBoxLayout_you_are = (FlexboxLayout) dialog.findViewById(R.id.flexBoxLayout_you_are);
        radioGroup_you_are = (RadioGroupPlus) dialog.findViewById(R.id.radioGroup_you_are);
        radioGroup_you_are.setOnCheckedChangeListener(this);

        button_financial_submit = (Button) dialog.findViewById(R.id.button_financial_submit);
        button_financial_submit.setOnClickListener(this);

        imgCancel = (ImageView) dialog.findViewById(R.id.imgCancel);
        // The anonymous listener set a few lines later replaces this one, so the cancel image
        // never reaches onClick.
        imgCancel.setOnClickListener(this);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                buttonView.setChecked(false);
            }
        });

        // dismiss() does not fire the cancel listener, so the box is unchecked here explicitly;
        // that unchecking clears the financial fields.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                buttonView.setChecked(false);


            }
        });

        dialog.show();
    }

    /**
     * Same pattern for the prime sheet. It has no cancel image, so backing out or touching outside
     * fires the cancel listener, which unchecks the box.
     */
    private void displayPrimeMember(final CompoundButton buttonView) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_prime_member, null);
        primeDialog = new BottomSheetDialog(activity);
        primeDialog.setContentView(view);
        primeDialog.setCanceledOnTouchOutside(true);
        editText_prime_id = (EditText) primeDialog.findViewById(R.id.editText_prime_id);
        editText_prime_amount = (EditText) primeDialog.findViewById(R.id.editText_prime_amount);

        radioGroup_prime_payment = (RadioGroupPlus) primeDialog.findViewById(R.id.radioGroup_prime_payment);
        radioGroup_prime_payment.setOnCheckedChangeListener(this);
        flexBoxLayout_prime_payment = (FlexboxLayout) primeDialog.findViewById(R.id.flexBoxLayout_prime_payment);

        button_prime_submit = (Button) primeDialog.findViewById(R.id.button_prime_submit);
        button_prime_submit.setOnClickListener(this);

        primeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                buttonView.setChecked(false);
            }
        });
        primeDialog.show();
    }

    /**
     * Copies the sheet's text into the fields before checking them, so typed values stay stored
     * even when validation fails. The pincode must not start with 0 and must be six characters:
     * "123456" passes, "012345" and "12345" fail. The product, property and income-source values
     * come from the radio callback, or from setFinancialAndprime, so a value loaded from the
     * server also passes.
     */
    private boolean financialValidate() {
        financial_address = editText_financial_address.getText().toString().trim();
        financial_pinCode = editText_financial_pinCode.getText().toString().trim();
        financial_amount = editText_financial_amount.getText().toString().trim();



        if (financial_address.isEmpty()) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_financial_address));
            return false;
        } else if (financial_pinCode.isEmpty()) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_financial_pin_code));
            return false;
        }
        else if (financial_pinCode != null && financial_pinCode.startsWith("0"))
        {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.valid_pincode));
            return false;
        }
        else if (financial_pinCode != null && financial_pinCode.length()!= 6){
            AppConstants.showToast(activity, activity.getResources().getString(R.string.valid_pincode));
            return false;
        }


        else if (product == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_product_category));
            return false;

        }

        else if (identified_property == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_identified_property));
            return false;
        }
        else if (you_are == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_financial_you_are));
            return false;

        } else if (financial_amount.isEmpty()) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_financial_amount));
            return false;
        }

        return true;
    }

    /**
     * Requires a prime id, a payment choice from the radio group, and an amount; the amount is
     * parsed only later, in onClick.
     */
    private boolean primeValidate() {
        prime_id = editText_prime_id.getText().toString().trim();
        prime_amount = editText_prime_amount.getText().toString().trim();

        if (prime_id.isEmpty()) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_prime_id));
            return false;
        } else if (prime_payment == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_prime_payment));
            return false;

        } else if (prime_amount.isEmpty()) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_prime_amount));
            return false;
        }

        return true;
    }

    /**
     * Submission needs one of the two "here for" radios checked; the other choices are optional.
     */
    private boolean validate() {
        if (!radioButton_enquiry.isChecked() && !radioButton_purchase.isChecked()){
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_here_for));
            return false;
        }
        return true;
    }

    /**
     * Sends the whole form as one SampleBean. The booking list is built in this order: the chosen
     * construction stage, the here_for label, the products (Cement with its quantity), then the
     * services. With the purchase label in currentStatus, the enquiry radio checked, a new stage,
     * Cement x20 and one service, it sends four entries.
     */
    private void submitData(){

        if (validate()){
            if(AppConstants.isConnectionAlive(activity)) {
                SampleBean sampleBean = new SampleBean();
                sampleBean.setDealerId(preferences.getSapCode());
                // leadDetails must already be loaded; the submit button is visible before the
                // details fetch returns.
                sampleBean.setLeadId(leadDetails.getLeadId());
                sampleBean.setLeadname(leadDetails.getLeadname());
                sampleBean.setContactNo(leadDetails.getContactNo());
                sampleBean.setPincode(leadDetails.getPincode());
                sampleBean.setAddress(leadDetails.getAddress());
                // The stage is read from the text view, so it carries the sheet's choice, the
                // server value, or the not_available string.
                sampleBean.setStage(textView_lead_stage.getText().toString());


                // Prime and financial values go out only while their checkbox is checked. The loan
                // amount is sent as the text form of the int, so a cleared value goes as "0".
                if (checkBox_prime_member.isChecked()){
                    if (prime_id != null){
                        sampleBean.setPrimeId(prime_id);
                    }
                    sampleBean.setAmount(amount_prime);
                }

                if (checkBox_financial_help.isChecked()){
                    sampleBean.setFinancial_product(product);
                    sampleBean.setFinancialIndProp(identified_property);
                    sampleBean.setIncomeSource(you_are);
                    sampleBean.setLoanAmount(String.valueOf(amount_financial));
                }


                List<SampleBean.BookingListBean> bookingList = new ArrayList<>();

                if (construction_stage!= null)
                {
                    SampleBean.BookingListBean bookingListBean = new SampleBean.BookingListBean();
                    bookingListBean.setServiceDesc(construction_stage);
                    bookingList.add(bookingListBean);
                }


                // With no earlier status, the here_for entry is always added. With one, it is
                // added only when the user picked the other radio, compared ignoring case.
                if (!currentStatus.equalsIgnoreCase(""))
                {
                    if (!currentStatus.equalsIgnoreCase(here_for)){

                        SampleBean.BookingListBean bookingListBean = new SampleBean.BookingListBean();
                        bookingListBean.setServiceDesc(here_for);
                        bookingList.add(bookingListBean);
                    }
                }
                else {
                    SampleBean.BookingListBean bookingListBean = new SampleBean.BookingListBean();
                    bookingListBean.setServiceDesc(here_for);
                    bookingList.add(bookingListBean);
                }


                if (selectedProducts != null) {
                    if (selectedProducts.size() > 0) {
                        for (int i = 0; i < selectedProducts.size(); i++) {
                            // Only Cement carries a quantity; every other product is sent by
                            // description alone.
                            if (selectedProducts.get(i).getProd_desc().equals("Cement")) {
                                SampleBean.BookingListBean bookingListBean = new SampleBean.BookingListBean();
                                bookingListBean.setServiceDesc(selectedProducts.get(i).getProd_desc());
                                bookingListBean.setCementQuantity(selectedProducts.get(i).getQuantity());
                                bookingList.add(bookingListBean);
                            } else {
                                SampleBean.BookingListBean bookingListBean = new SampleBean.BookingListBean();
                                bookingListBean.setServiceDesc(selectedProducts.get(i).getProd_desc());
                                bookingList.add(bookingListBean);
                            }
                        }
                    }
                    // The services loop and setBookingList sit inside the selectedProducts null
                    // check, so they depend on that list existing.
                    if (selectedBookingList!= null )
                    {
                        if (selectedBookingList.size()>0)
                        {
                            for (int i = 0;i<selectedBookingList.size();i++){
                                SampleBean.BookingListBean bookingListBean = new SampleBean.BookingListBean();
                                bookingListBean.setServiceDesc(selectedBookingList.get(i).getServiceDesc());
                                bookingList.add(bookingListBean);
                            }
                        }
                    }

                    sampleBean.setBookingList(bookingList);

                    AppConstants.showLoader(activity);
                    // The lists are cleared, a success toast shows and the screen goes back only
                    // once the server answers 200. The callback calls the static buttonClick, when
                    // it is set, even on an error code.
                    RetrofitClient.getClient().create(RetrofitInterface.class).addIHBLeadDetails("Bearer " + preferences.getAccessToken(), sampleBean).enqueue(new Callback<AllIHBLeads>() {
                        @Override
                        public void onResponse(Call<AllIHBLeads> call, retrofit2.Response<AllIHBLeads> response) {
                            AppConstants.dismissLoader(activity);
                            if (buttonClick != null) {
                                buttonClick.onButtonClick(101, 0, 0);
                            }
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    if (response.body().getResponseMessage() != null)
                                        AppConstants.showToast(activity, response.body().getResponseMessage());
                                    selectedProducts.clear();
                                    // This clears the local list that was just sent;
                                    // selectedBookingList keeps its entries.
                                    bookingList.clear();
                                }
                                activity.runOnUiThread(() -> {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.ihb_entry_added), Toast.LENGTH_SHORT).show();
                                    activity.onBackPressed();
                                });
                            } else {
                                String message = null;
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    message = response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), message);
                            }
                        }

                        @Override
                        public void onFailure(Call<AllIHBLeads> call, Throwable t) {
                            AppConstants.dismissLoader(activity);
                            t.printStackTrace();
                            // String.valueOf turns a null message into the text "null", so a
                            // failure always shows some toast.
                            Toast.makeText(activity, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });


                }
                else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
            }

        }

    }

    /**
     * Lists the stages after the current one, with this fragment as listener: a pick arrives in
     * onButtonClick with code 102. The sheet's button only dismisses it and shows a toast, without
     * changing the stage.
     */
    public void displaySiteEdit() {

        dialogStage = new BottomSheetDialog(activity);
        dialogStage.setCanceledOnTouchOutside(true);
        final View view1= LayoutInflater.from(activity).inflate(R.layout.layout_lead_stage_bottom_sheet, null);
        dialogStage.setContentView(view1);
        TextView textView_bottom_sheet_title = (TextView) dialogStage.findViewById(R.id.tvOrderStatusCategory);
        textView_bottom_sheet_title.setText(activity.getResources().getString(R.string.label_stage_of_construction));
        Button button = dialogStage.findViewById(R.id.button_stage);
        siteDetailsEditAdapter = new SiteDetailsEditAdapter(activity, (R.layout.row_order_status_checklist), stageLists,this);
        ListView listView = (ListView) dialogStage.findViewById(R.id.listView_reject);
        listView.setAdapter(siteDetailsEditAdapter);
        button.setOnClickListener(view -> {
            dialogStage.dismiss();
            Toast.makeText(activity, getResources().getString(R.string.select_any_option), Toast.LENGTH_LONG).show();
        });
        dialogStage.show();

    }

    /**
     * The server expects "TFA" for UltraTech leads and "IHB" otherwise. On a 200 with a body, the
     * response is kept in allIHBLeads and passed to setupstage in first-load mode (empty update
     * string). This fetch shows no loader, but onFailure still dismisses one.
     */
    private void getStageDetails(String ihbstage){
        if (AppConstants.isConnectionAlive(activity)) {
            String leadTypeServer = null;
            if (leadType.equalsIgnoreCase("UltraTech")) {
                leadTypeServer = "TFA";
            } else {
                leadTypeServer = "IHB";
            }
            RetrofitClient.getClient().create(RetrofitInterface.class).fetchConstructionStages("Bearer " + preferences.getAccessToken(), leadTypeServer).enqueue(new Callback<AllIHBLeads>() {
                @Override
                public void onResponse(Call<AllIHBLeads> call, retrofit2.Response<AllIHBLeads> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            allIHBLeads = response.body();
                            setupstage(allIHBLeads.getStageList(),ihbstage,"");
                        }
                    } else {
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = response.body().getResponseMessage();
                        }

                        AppConstants.showError(activity, response.code(), message);
                    }
                }

                @Override
                public void onFailure(Call<AllIHBLeads> call, Throwable t) {
                    t.printStackTrace();
                    AppConstants.dismissLoader(activity);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }



    /**
     * An empty update string means first load: it keeps the full list, finds the current stage by
     * exact match, fills stageLists with the stages after it and draws the stepper. Any other
     * update string only redraws.
     */
    private void setupstage(List<StageModel> stageList, String ihbstage,String update) {

        int index = 0;
        if(update.equalsIgnoreCase("")) {
            if (stageList!= null && stageList.size()>0){
                stageAll=stageList;
                stageLists=new ArrayList<>();
            // The loop breaks on the first match and sets -1 on each miss, so it ends with the
            // match index, or -1 when nothing matches.
            for (int i = 0; i < stageList.size(); i++) {
                if (stageList.get(i).getStage().equals(ihbstage)) {
                    index = i;
                    break;
                } else {
                    index = -1;
                }
            }

            StageModel stageModel = new StageModel();
                // For [A, B, C, D] with current B, index is 1: stageLists becomes [C, D], each
                // flagged false, and the stepper shows 4 steps with 2 green. With no match, index
                // -1 puts all stages in stageLists and no stepper is drawn. The models are the
                // response's own objects, so the flag changes those.
                for (int i=index+1;i<stageList.size();i++)
                {
                    stageModel=stageList.get(i);
                    stageModel.setisStage(false);
                    stageLists.add(stageModel);
                }
            if(index!= -1)
            {
                showHorizontalLayout(stageAll.size(),index);
            }
        }
        }else {
            // In update mode stageLists is not rebuilt, so the edit sheet keeps listing the stages
            // after the server's stage. Both branches draw the same way; with -1, every step is
            // gray.
            if (stageList!= null && stageList.size()>0){

                for (int i = 0; i < stageList.size(); i++) {
                    if (stageList.get(i).getStage().equals(ihbstage)) {
                        index = i;
                        break;
                    } else {
                        index = -1;
                    }
                }
                if(index!= -1)
                {
                    showHorizontalLayout(stageAll.size(),index);
                }
                else
                {
                    showHorizontalLayout(stageAll.size(),index);
                }

            }

        }

    }


    /**
     * Clears the container and inflates one layout_stage per stage. Each inner view gets weight 1
     * so the steps share the width. Steps 0 through currentStage are green and the rest gray:
     * count 4 with currentStage 1 gives green, green, gray, gray.
     */
    private void showHorizontalLayout(int count ,int currentStage){
        View[] view = new View[count];
        //get the layout parems
        LinearLayout.LayoutParams parmsGry =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        linearLayout_stage.removeAllViews();
        LayoutInflater inflater = null;
        View views ;
        LinearLayout linearLayout2;
        View clyHorizontalStepView;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        for(int i=0; i<count; i++){
            inflater = LayoutInflater.from(activity);

            clyHorizontalStepView = inflater.inflate(R.layout.layout_stage, null);

            // get t the view from the layout
            views = clyHorizontalStepView.findViewById(R.id.view_stage_one);
            linearLayout2 = clyHorizontalStepView.findViewById(R.id.linearLayoutView);
            view[i] = linearLayout2;
            view[i].setLayoutParams(params);

            if (i<=currentStage)
            {
                views.setBackground(activity.getResources().getDrawable(R.drawable.background_ihb_step_green));

            }else {
                views.setBackground(activity.getResources().getDrawable(R.drawable.background_ihb_step_gray));
            }

            linearLayout_stage.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout_stage.addView(clyHorizontalStepView);

        }
    }

    /**
     * Only code 102 is handled; its object must be a StageModel. The picked stage updates the
     * label and construction_stage, closes the sheet and redraws the stepper in update mode.
     * allIHBLeads is already set, because the sheet opens only after the stage fetch.
     */
    @Override
    public void onButtonClick(int buttonCode, Object object, int position) {
        if(buttonCode== 102)
        {
            StageModel clickedSite = (StageModel) object;
            textView_lead_stage.setText(clickedSite.getStage());
            construction_stage = clickedSite.getStage();
            dialogStage.dismiss();
            setupstage(allIHBLeads.getStageList(),clickedSite.getStage(),"u");
        }
    }



    /**
     * Passes the message to FirebaseEventLogService under the extra "logMessage". Any exception
     * from starting the service is logged and not rethrown, so logging never stops the screen from
     * loading.
     */
    private void AnalyticsLog(String msg)
    {
        try {
            Intent logServiceIntent = new Intent(activity, FirebaseEventLogService.class);
            logServiceIntent.putExtra("logMessage",msg);
            activity.startService(logServiceIntent);
        } catch (Exception e) {
            MyLog.showLogE("error",e.getMessage());
        }
    }

    /**
     * Filled from the pincode response; existsFlag decides whether the financial-help checkbox is
     * shown.
     */
    private long userDefinedPincode;
    private boolean existsFlag;

    /**
     * Parses the displayed pincode as an int and asks the server whether it is served. A
     * non-numeric pincode throws before the call and is caught by the outer handler. The outer
     * finally runs as soon as the call is enqueued, so the loader shown here is dismissed before
     * the response arrives.
     */
    private void getIhbPincodes(){
        try {
        if (AppConstants.isConnectionAlive(activity)){
            AppConstants.showLoader(this.activity);


            int pin = Integer.parseInt(textView_Pincode.getText().toString().trim());

            RetrofitClient.getClient().create(RetrofitInterface.class)
                        .getPincodeDetails("Bearer " + preferences.getAccessToken(), pin)
                        .enqueue(new Callback<ResponseIhbPincode>() {
                            @Override
                            public void onResponse(Call<ResponseIhbPincode> call, retrofit2.Response<ResponseIhbPincode> response) {
                                try {
                                    // A non-200 reply shows the error with the code only. On a 200
                                    // with a body, the flags are stored and the checkbox is shown
                                    // only when existsFlag is true; the inner finally dismisses
                                    // the loader in every case.
                                    if (response.code() != 200) {
                                        ResponseIhbPincode ihbPincodeResonse = response.body();
                                        AppConstants.dismissLoader(activity);
                                        String message = null;
                                        AppConstants.showError(activity, response.code(), message);
                                    } else if (response.body() != null) {
                                        AppConstants.dismissLoader(activity);
                                        userDefinedPincode = response.body().getPincode();
                                        existsFlag = response.body().isExistsFlag();
                                        if (existsFlag) checkBox_financial_help.setVisibility(View.VISIBLE);
                                        else checkBox_financial_help.setVisibility(View.GONE);
                                    }


                                } catch (Exception e) {
                                    MyLog.showLogE("error",e.getMessage());
                                } finally {
                                    AppConstants.dismissLoader(activity);
                                }

                            }

                            @Override
                            public void onFailure(Call<ResponseIhbPincode> call, Throwable t) {
                                t.printStackTrace();
                                AppConstants.dismissLoader(activity);

                            }
                        });


        }else {
            AppConstants.showToast(activity,activity.getResources().getString(R.string.no_internet));

        }
        } catch (Exception e) {
            MyLog.showLogE("error",e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }

    }

}
