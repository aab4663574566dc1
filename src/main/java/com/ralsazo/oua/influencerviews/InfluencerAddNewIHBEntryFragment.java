/*
 * Collects a new individual-home-builder lead and submits it as an AppSync GraphQL mutation. The
 * form holds a name, contact, area, construction stage, products, optional financial-help and
 * prime-member details, and an optional profile photo. When the view is created, the form is wired
 * and two Retrofit requests start: one fills the product checkbox grid and the other builds the
 * construction-stage radio buttons. Listener callbacks write each choice into fields such as
 * here_for, construction_stage, selectedProducts and the financial and prime values, and
 * addIHBValue reads all of them once validate() passes on submit. Typing a 10-digit contact
 * triggers a phone lookup that either reports a closed lead or opens the existing lead's details.
 * Checking either checkbox opens a bottom sheet whose submit fills the related fields, and
 * unchecking it clears them.
 */
package com.ralsazo.oua.influencerviews;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.amplify.generated.graphql.AddnewIHBLeadsMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.CheckboxAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.AllIHBLeads;
import com.ralsazo.oua.models.Products;
import com.ralsazo.oua.models.StageModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CustomGridView;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.views.LeadsIhbValueDetailsFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

import type.BookingInput;
import type.IhbleadVOinput;
import type.ProductInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * The fragment is its own click, compound-button, product-adapter and RadioGroupPlus listener, so
 * each callback switches on the view or group id to decide which field to update.
 */
public class InfluencerAddNewIHBEntryFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, CheckboxAdapter.CheckboxAdapterListener, RadioGroupPlus.OnCheckedChangeListener {
    /**
     * Subfolder name appended by saveImage under the app-specific external Pictures directory.
     */
    private static final String IMAGE_DIRECTORY = "/utcl";
    /**
     * Set only in onAttach when the context is a ContainerActivity; nearly every method
     * dereferences it for resources, toolbar views, loaders and back navigation, so it must be set
     * before prepareControls runs.
     */
    private ContainerActivity activity;
    private View rootView;
    private EditText editText_ihb_name, editText_ihb_contact, editText_ihb_area;
    private RadioGroupPlus radioGroupStage, radioGroup_financial_product, radioGroup_identified_property, radioGroup_you_are, radioGroup_prime_payment;
    private FlexboxLayout flexBoxLayout_construction_stage, flexBoxLayout_financial_product, flexBoxLayout_identified_property, flexBoxLayout_you_are, flexBoxLayout_prime_payment;
    private RadioButton radioButton_enquiry, radioButton_purchase;
    private CheckBox checkBox_financial_help, checkBox_prime_member;
    private EditText editText_financial_pinCode, editText_prime_id, editText_prime_amount;
    private BottomSheetDialog dialog;
    private BottomSheetDialog primeDialog;
    private Button button_ihb_submit, button_financial_submit, button_prime_submit;
    private ImageView imgCancel, imageView_profile;
    private CustomGridView gridView_products;
    private CheckboxAdapter checkboxAdapter;
    private List<Products> productsList;
    /**
     * Static, so a callback stored by the two-argument newInstance is shared by every instance and
     * stays set until overwritten; the one-argument newInstance leaves any earlier value in place.
     */
    public static onButtonClick buttonClick;
    private EditText editText_financial_address, editText_financial_amount;
    /**
     * name, contact and area are refreshed from the text fields each time validate() runs.
     */
    private String area, contact, name, dealerId = null;
    /**
     * Filled by financialValidate from the financial bottom sheet and reset to null when the
     * financial checkbox is unchecked.
     */
    private String financial_address, financial_pinCode, financial_amount;
    /**
     * product, identified_property, you_are and prime_payment come from the radio-group callback;
     * prime_id and prime_amount are read by primeValidate.
     */
    private String product, identified_property, you_are, productType, prime_payment, prime_id, prime_amount;
    /**
     * here_for holds the text of the enquiry or purchase radio button, construction_stage holds
     * the text of the chosen stage button, and profile_image holds the saved photo path, or ""
     * when none was saved.
     */
    private String here_for, construction_stage, profile_image = "";
    private List<ProductInput> productInputList;
    /**
     * Both input lists are rebuilt from scratch on every submit, so earlier attempts leave nothing
     * behind.
     */
    private List<BookingInput> bookingInputList = null;
    private AppSharedPreferences preferences;
    /**
     * False when the preference is "0" or "2", true for any other non-null value, and left false
     * when the preference is null.
     */
    private boolean ubsFlag;
    /**
     * Quantity typed in the cement sheet; it is sent as the mutation's cement count in addition to
     * the Cement product entry.
     */
    private int cement_bags = 0;
    /**
     * Parsed when the prime sheet is submitted and reset to 0 on uncheck, so the mutation sends 0
     * unless the sheet was submitted.
     */
    private int amount_prime = 0;
    /**
     * Parsed when the financial sheet is submitted and reset to 0 on uncheck; it is sent as the
     * loan amount.
     */
    private int amount_financial = 0;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Points at this fragment and is handed to each CheckboxAdapter, so product checkbox toggles
     * reach onCheckBoxChecked.
     */
    private CheckboxAdapter.CheckboxAdapterListener adapterListener;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * a gallery pick from a camera capture.
     */
    private final int PROFILE_GALLERY = 1;
    private final int PROFILE_CAMERA = 2;
    /**
     * Products the user has ticked, each with a quantity: Cement gets the typed quantity and every
     * other product gets 1. addIHBValue turns this list into product and booking inputs.
     */
    private List<Products> selectedProducts;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
            adapterListener = this;
        }
    }


    /**
     * Stores the callback statically so the mutation callback can call it with 101, 0, 0 after a
     * successful save; "availableData" decides the back-button tab behaviour.
     */
    public static Fragment newInstance(String availableData, onButtonClick buttonClick) {
        InfluencerAddNewIHBEntryFragment fragment = new InfluencerAddNewIHBEntryFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        InfluencerAddNewIHBEntryFragment.buttonClick = buttonClick;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the other factory but leaves the static buttonClick untouched.
     */
    public static Fragment newInstance(String availableData) {
        InfluencerAddNewIHBEntryFragment fragment = new InfluencerAddNewIHBEntryFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_influencer_add_new_ihbentry, container, false);
        prepareControls(getArguments());
        return rootView;
    }

    /**
     * Adjusts the shared toolbar, binds the form views and listeners, reads preferences, ensures
     * an AppSync client exists, starts the two data loads and installs the phone-lookup watcher.
     */
    private void prepareControls(Bundle bundle) {
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_add_new_lead_value));
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.imgChangeLanguage).setVisibility(View.GONE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        // Pops the back stack first; if the fragment was opened with "Home" (case-insensitive),
        // the first tab is then reselected, and the back arrow is hidden afterwards.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(view -> {
            activity.onBackPressed();
            if (null != bundle && bundle.containsKey("availableData")) {
                if (bundle.getString("availableData").equalsIgnoreCase("Home")) {
                    activity.tabLayout.getTabAt(0).select();
                }
            }
            activity.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
        });
        preferences = new AppSharedPreferences(activity);
        // Checked for null first because equalsIgnoreCase is called on the stored string.
        if (null != preferences.getUbsFlag()) {
            if (preferences.getUbsFlag().equalsIgnoreCase("0") || preferences.getUbsFlag().equalsIgnoreCase("2")) {
                ubsFlag = false;
            } else {
                ubsFlag = true;
            }
        }
        dealerId = preferences.getSapCode();
        // Both lists are created before getProducts runs, so the asynchronous callback and
        // checkbox events never meet a null list.
        productsList = new ArrayList<>();
        selectedProducts = new ArrayList<>();

        imageView_profile = rootView.findViewById(R.id.imageView_profile);
        imageView_profile.setOnClickListener(this);
        editText_ihb_name = rootView.findViewById(R.id.editText_ihb_name);
        editText_ihb_contact = rootView.findViewById(R.id.editText_ihb_contact);
        editText_ihb_area = rootView.findViewById(R.id.editText_ihb_area);
        radioButton_enquiry = rootView.findViewById(R.id.radioButton_enquiry);
        radioButton_enquiry.setOnCheckedChangeListener(this);
        radioButton_purchase = rootView.findViewById(R.id.radioButton_purchase);
        radioButton_purchase.setOnCheckedChangeListener(this);
        flexBoxLayout_construction_stage = rootView.findViewById(R.id.flexBoxLayout_construction_stage);
        radioGroupStage = rootView.findViewById(R.id.radioGroupStage);
        radioGroupStage.setOnCheckedChangeListener(this);
        gridView_products = rootView.findViewById(R.id.gridView_products);
        checkBox_financial_help = rootView.findViewById(R.id.checkBox_financial_help);
        checkBox_financial_help.setOnCheckedChangeListener(this);
        checkBox_prime_member = rootView.findViewById(R.id.checkBox_prime_member);
        checkBox_prime_member.setOnCheckedChangeListener(this);
        button_ihb_submit = rootView.findViewById(R.id.button_ihb_submit);
        button_ihb_submit.setOnClickListener(this);

        // Reuses an existing client so a recreated view does not replace it.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

        // The two requests run concurrently; their callbacks fill the product grid and the stage
        // buttons independently.
        getProducts();
        getStageDetails();


        editText_ihb_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (null != editable) {
                    // The lookup fires whenever the text length becomes exactly 10. For example,
                    // typing the tenth digit triggers it, and deleting one digit and retyping it
                    // triggers it again.
                    if (editable.length() == 10) {
                        searchIHBLeadByPhone(editable.toString());
                    }
                }
            }
        });
    }

    /**
     * Looks up an existing lead by the contact number, sending the bearer token and the SAP code.
     * A non-200 reply shows an error with the server message when the body has one. A 200 reply
     * with a body goes to searchByPhone, while transport failures are only printed.
     */
    private void searchIHBLeadByPhone(String contactNo) {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<AllIHBLeads> responseCall = retrofitInterface.searchIHBLeadByPhone("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), contactNo);
            responseCall.enqueue(new Callback<AllIHBLeads>() {
                @Override
                public void onResponse(Call<AllIHBLeads> call, retrofit2.Response<AllIHBLeads> response) {
                    if (response.code() != 200) {
                        String message = null;
                        if (response.body() != null) {
                            if (response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                        }
                        AppConstants.showError(activity, response.code(), message);
                    } else {
                        if (response.body() != null) {
                            searchByPhone(response.body());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AllIHBLeads> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Replaces productsList with the server's list and builds a new CheckboxAdapter on the grid.
     * Nothing changes when the body or its product list is null.
     */
    private void getProducts() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<com.ralsazo.oua.models.Response> responseCall = retrofitInterface.getProducts("Bearer " + preferences.getAccessToken());
            responseCall.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(Call<com.ralsazo.oua.models.Response> call, retrofit2.Response<com.ralsazo.oua.models.Response> response) {
                    if (response.code() != 200) {
                        String message = null;
                        if (response.body() != null) {
                            if (response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                        }
                        AppConstants.showError(activity, response.code(), message);
                    } else {
                        if (response.body() != null && response.body().getProductList() != null) {

                            // Clearing before addAll keeps a repeated load from duplicating
                            // products in the grid.
                            productsList.clear();
                            productsList.addAll(response.body().getProductList());

                            // A new adapter is created on each successful load, passing "" and the
                            // fragment listener; checkbox state therefore starts fresh.
                            checkboxAdapter = new CheckboxAdapter(activity, productsList, "", adapterListener);
                            gridView_products.setAdapter(checkboxAdapter);
                        }
                    }

                }

                @Override
                public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Builds the GraphQL lead input from the fields that validate, the bottom sheets and the
     * listeners have filled, then enqueues the mutation. Callers must run validate() first,
     * because the area text is parsed without a guard.
     */
    private void addIHBValue() {
        if (AppConstants.isConnectionAlive(activity)) {
            // The loader is shown only when online, matching the callback that dismisses it on the
            // online path.
            AppConstants.showLoader(activity);
        }
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        productInputList = new ArrayList<>();

        // validate() has already rejected an empty or zero area. For example, " 1200 " is trimmed
        // and parsed to 1200.
        int parsedArea = Integer.parseInt(editText_ihb_area.getText().toString().trim());

        bookingInputList = new ArrayList<>();

        // The enquiry or purchase choice becomes its own booking entry, and only when one of the
        // two was picked.
        if (null != here_for && (!here_for.equalsIgnoreCase(""))) {
            BookingInput bookingInputEnquiry = BookingInput.builder().serviceDesc(here_for).build();
            bookingInputList.add(bookingInputEnquiry);
        }

        // Each selected product yields a ProductInput and a matching BookingInput. For example,
        // with here_for set, Cement 50 and one other product (quantity 1) give two product inputs
        // and three booking entries.
        for (Products products : selectedProducts) {
            ProductInput productInput = ProductInput.builder().prod_desc(products.getProd_desc()).quantity(products.getQuantity()).build();
            productInputList.add(productInput);

            BookingInput inputEnquiry = BookingInput.builder().serviceDesc(products.getProd_desc()).cementQuantity(products.getQuantity()).build();
            bookingInputList.add(inputEnquiry);
        }

        // ubsFlag is parsed again from the preference string rather than taken from the boolean
        // field. loanAmount and amount are 0 unless the financial or prime sheet was submitted,
        // and address is the financial-sheet address.
        IhbleadVOinput ihbleadInput = IhbleadVOinput.builder().emailId(preferences.getEmail())
                .leadType(here_for).userType(AppConstants.getLoggedInUserRole(preferences))
                .ubsFlag(Integer.parseInt(preferences.getUbsFlag())).dealerId(preferences.getSapCode()).leadname(name).siteId(null)
                .contactNo(contact).address(financial_address).area(parsedArea).requirement(0)
                .primeId(prime_id).amount(amount_prime).prodType(productType)
                .financial_product(product)
                .financialIndProp(identified_property).incomeSource(you_are).stage(construction_stage)
                .loanAmount(amount_financial).cement(cement_bags).productVOList(productInputList).bookingList(bookingInputList).build();

        AddnewIHBLeadsMutation mutation = AddnewIHBLeadsMutation.builder()
                .ihbleads(ihbleadInput)
                .build();
        // Online, the mutation reports through callback. Offline, it is enqueued with no callback,
        // and the success toast and back navigation happen at once.
        if (AppConstants.isConnectionAlive(activity)) {
            mAWSAppSyncClient.mutate(mutation).enqueue(callback);
        } else {
            mAWSAppSyncClient.mutate(mutation).enqueue(null);
            activity.runOnUiThread(() -> {
                Toast.makeText(activity, activity.getResources().getString(R.string.ihb_entry_added), Toast.LENGTH_SHORT).show();
                activity.onBackPressed();
            });
        }
    }

    /**
     * Dismisses the loader in both outcomes. Only a response carrying addnewIHBLeads data notifies
     * buttonClick, shows the toast and pops the screen; UI work is posted to the main thread. A
     * response without data and a failure leave the screen open, and a failure is only printed.
     */
    private GraphQLCall.Callback<AddnewIHBLeadsMutation.Data> callback = new GraphQLCall.Callback<AddnewIHBLeadsMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddnewIHBLeadsMutation.Data> response) {
            AppConstants.dismissLoader(activity);
            if ((response.data() != null) && (response.data().addnewIHBLeads() != null)) {
                activity.runOnUiThread(() -> {
                    if (null != buttonClick) {
                        buttonClick.onButtonClick(101, 0, 0);
                    }
                    Toast.makeText(activity, activity.getResources().getString(R.string.ihb_entry_added), Toast.LENGTH_SHORT).show();
                    activity.onBackPressed();
                });
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            AppConstants.dismissLoader(activity);
            e.printStackTrace();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_profile:
                // Both request codes are passed along so the later choice between gallery and
                // camera keeps its own code.
                showStorePermission(PROFILE_GALLERY, PROFILE_CAMERA);
                break;
            case R.id.button_ihb_submit:
                // Nothing is sent unless every check in validate() passes; each failing check
                // shows its own toast.
                if (validate()) {
                    addIHBValue();
                }
                break;
            case R.id.button_financial_submit:
                if (financialValidate()) {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    // financialValidate has confirmed the amount text is non-empty; the value is
                    // kept for the mutation's loanAmount.
                    amount_financial = Integer.parseInt(editText_financial_amount.getText().toString());
                }
                break;
            case R.id.button_prime_submit:
                if (primeValidate()) {
                    if (null != primeDialog) {
                        primeDialog.dismiss();
                    }
                    // primeValidate has confirmed the amount text is non-empty; the value is kept
                    // for the mutation's amount.
                    amount_prime = Integer.parseInt(editText_prime_amount.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // isChecked is not consulted for the two radio buttons, so here_for ends up holding
            // the text of whichever button reported last.
            case R.id.radioButton_enquiry:
                here_for = radioButton_enquiry.getText().toString();
                break;
            case R.id.radioButton_purchase:
                here_for = radioButton_purchase.getText().toString();
                break;
            case R.id.checkBox_financial_help:
                // Checking opens the financial sheet. Unchecking, including the programmatic
                // uncheck from the sheet's cancel paths, clears every financial value and zeroes
                // the loan amount.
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
                // Checking opens the prime sheet; unchecking clears the prime id, payment choice
                // and amount.
                if (isChecked) {
                    displayPrimeMember();
                } else {
                    prime_id = null;
                    prime_payment = null;
                    amount_prime = 0;
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: name present, name characters, contact
     * present, contact pattern, area present, area non-zero, stage chosen. An area of "0" or "00"
     * parses to 0 and is rejected.
     */
    private boolean validate() {
        name = editText_ihb_name.getText().toString().trim();
        contact = editText_ihb_contact.getText().toString().trim();
        area = editText_ihb_area.getText().toString().trim();

        if (name.isEmpty()) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_ihb_name));
            return false;
        } else if (!name.matches("^[\\p{L} .'-]+$")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_ihb_name_validation));
            return false;
        } else if (contact.isEmpty()) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_ihb_contact));
            return false;
        } else if (!contact.matches(AppConstants.CONTACT_NO_REGEX)) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.invalid_mobile));
            return false;
        } else if (area.isEmpty()) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_ihb_area));
            return false;
        } else if (Integer.parseInt(area) == 0) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_ihb_area_zero));
            return false;
        } else if (construction_stage == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_construction_stage));
            return false;
        }
        return true;
    }


    /**
     * The trimmed values are stored before checking, so the fields hold the latest text even when
     * validation fails.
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
        } else if (financial_pinCode != null && financial_pinCode.startsWith("0")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.valid_pincode));
            return false;
        } else if (financial_pinCode != null && financial_pinCode.length() != 6) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.valid_pincode));
            return false;
        } else if (product == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_product_category));
            return false;
        } else if (identified_property == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_identified_property));
            return false;
        } else if (you_are == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_financial_you_are));
            return false;
        } else if (financial_amount.isEmpty()) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_financial_amount));
            return false;
        }
        return true;
    }

    /**
     * Requires a prime id, a payment choice and an amount, in that order, and stores the trimmed
     * id and amount text first.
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
     * Builds a new bottom sheet on every check and rebinds the financial fields to its views.
     * compoundButton is the financial checkbox, so every cancel path unchecks it, and
     * onCheckedChanged then clears the financial values.
     */
    private void displayFinancialHelp(CompoundButton compoundButton) {
        View view = getLayoutInflater().inflate(R.layout.layout_financial_help, null);

        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        editText_financial_address = dialog.findViewById(R.id.editText_financial_address);
        editText_financial_pinCode = dialog.findViewById(R.id.editText_financial_pinCode);
        editText_financial_pinCode.setEnabled(true);
        editText_financial_pinCode.setFocusable(true);
        editText_financial_amount = dialog.findViewById(R.id.editText_financial_amount);

        // Each radio group has a flexbox holding its buttons; the RadioGroupPlus callback looks
        // the checked id up in that flexbox.
        flexBoxLayout_financial_product = dialog.findViewById(R.id.flexBoxLayout_financial_product);
        radioGroup_financial_product = dialog.findViewById(R.id.radioGroup_financial_product);
        radioGroup_financial_product.setOnCheckedChangeListener(this);

        flexBoxLayout_identified_property = dialog.findViewById(R.id.flexBoxLayout_identified_property);
        radioGroup_identified_property = dialog.findViewById(R.id.radioGroup_identified_property);
        radioGroup_identified_property.setOnCheckedChangeListener(this);

        flexBoxLayout_you_are = dialog.findViewById(R.id.flexBoxLayout_you_are);
        radioGroup_you_are = dialog.findViewById(R.id.radioGroup_you_are);
        radioGroup_you_are.setOnCheckedChangeListener(this);

        button_financial_submit = dialog.findViewById(R.id.button_financial_submit);
        button_financial_submit.setOnClickListener(this);

        imgCancel = dialog.findViewById(R.id.imgCancel);
        // This listener is replaced below by one that dismisses the sheet and unchecks the
        // checkbox.
        imgCancel.setOnClickListener(this);

        // A back press or an outside touch cancels the sheet; unchecking the box keeps the
        // checkbox in step with the cleared data.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                compoundButton.setChecked(false);
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Dismissing alone does not trigger the cancel listener, so the box is unchecked
                // explicitly here.
                compoundButton.setChecked(false);
            }
        });

        dialog.show();


        // Clears the field as soon as its text starts with "0". Typing "0" first empties it
        // immediately, which backs up the leading-zero rule in financialValidate.
        editText_financial_pinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (null != charSequence) {
                    if (charSequence.toString().startsWith("0")) {
                        editText_financial_pinCode.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Builds a new prime-member sheet each time the checkbox is checked. It has no cancel
     * listener, so dismissing it without submitting leaves the checkbox checked and the prime
     * values as they were.
     */
    private void displayPrimeMember() {
        View view = getLayoutInflater().inflate(R.layout.layout_prime_member, null);

        primeDialog = new BottomSheetDialog(activity);
        primeDialog.setContentView(view);
        primeDialog.setCanceledOnTouchOutside(true);


        editText_prime_id = primeDialog.findViewById(R.id.editText_prime_id);
        editText_prime_amount = primeDialog.findViewById(R.id.editText_prime_amount);

        radioGroup_prime_payment = primeDialog.findViewById(R.id.radioGroup_prime_payment);
        radioGroup_prime_payment.setOnCheckedChangeListener(this);
        flexBoxLayout_prime_payment = primeDialog.findViewById(R.id.flexBoxLayout_prime_payment);

        button_prime_submit = primeDialog.findViewById(R.id.button_prime_submit);
        button_prime_submit.setOnClickListener(this);

        primeDialog.show();
    }


    /**
     * Asks for the cement quantity when the Cement product is ticked, and outside touches do not
     * close it. Submitting dismisses the sheet first. An empty quantity shows a toast and adds no
     * product; otherwise the quantity goes into cement_bags and a Cement entry is added to
     * selectedProducts.
     */
    private void displayCementBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.layout_cement_bottom_sheet, null);

        BottomSheetDialog dialog1 = new BottomSheetDialog(activity);
        dialog1.setContentView(view);
        dialog1.setCanceledOnTouchOutside(false);

        TextView textView_bottom_sheet_title = dialog1.findViewById(R.id.textView_bottom_sheet_title);
        textView_bottom_sheet_title.setText(activity.getResources().getString(R.string.label_product_type));

        TextView textView_bottom_sub_title = dialog1.findViewById(R.id.textView_bottom_sub_title);
        textView_bottom_sub_title.setText(activity.getResources().getString(R.string.label_bottom_product_type));

        EditText editText_cement_quantity = dialog1.findViewById(R.id.editText_cement_quantity);
        Button button_cement_quantity = dialog1.findViewById(R.id.button_cement_quantity);

        button_cement_quantity.setOnClickListener(view1 -> {
            dialog1.dismiss();
            String cementQty = editText_cement_quantity.getText().toString();
            if (!cementQty.isEmpty()) {
                // The same typed value is parsed twice: once for the mutation's cement count and
                // once for the product's quantity.
                cement_bags = Integer.valueOf(cementQty);
                Products products = new Products();
                products.setProd_desc("Cement");
                products.setQuantity(Integer.parseInt(cementQty));
                selectedProducts.add(products);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.message_enter_qty), Toast.LENGTH_SHORT).show();
            }
        });

        dialog1.show();
    }

    /**
     * Called by CheckboxAdapter when a product checkbox changes. Checking Cement
     * (case-insensitive) opens the quantity sheet, and any other product is added with quantity 1.
     * Unchecking removes every entry whose description matches ignoring case, so repeated Cement
     * entries all go.
     */
    @Override
    public void onCheckBoxChecked(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            String productDesc = compoundButton.getText().toString();
            if (productDesc.equalsIgnoreCase("cement")) {
                displayCementBottomSheet();
            } else {
                Products products = new Products();
                products.setProd_desc(productDesc);
                products.setQuantity(1);
                selectedProducts.add(products);
            }
        } else {
            String productDesc = compoundButton.getText().toString();
            // Removal goes through the iterator so the list can shrink during the loop without a
            // concurrent-modification error.
            for (Iterator<Products> iterator = selectedProducts.iterator(); iterator.hasNext(); ) {
                Products value = iterator.next();
                if (value.getProd_desc().equalsIgnoreCase(productDesc)) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        RadioButton radioButton_checked;
        switch (group.getId()) {
            case R.id.radioGroup_financial_product:
                radioButton_checked = flexBoxLayout_financial_product.findViewById(checkedId);
                if (null != radioButton_checked) {
                    radioButton_checked.setChecked(true);
                    product = radioButton_checked.getText().toString();
                }
                break;
            case R.id.radioGroup_identified_property:
                radioButton_checked = flexBoxLayout_identified_property.findViewById(checkedId);
                if (null != radioButton_checked) {
                    radioButton_checked.setChecked(true);
                    identified_property = radioButton_checked.getText().toString();
                }
                break;
            case R.id.radioGroup_you_are:
                radioButton_checked = flexBoxLayout_you_are.findViewById(checkedId);
                if (null != radioButton_checked) {
                    radioButton_checked.setChecked(true);
                    you_are = radioButton_checked.getText().toString();
                }
                break;
            case R.id.radioGroup_prime_payment:
                radioButton_checked = flexBoxLayout_prime_payment.findViewById(checkedId);
                if (null != radioButton_checked) {
                    radioButton_checked.setChecked(true);
                    prime_payment = radioButton_checked.getText().toString();
                }
                break;
        }
    }

    /**
     * Asks for the media-read (before Android 13, storage) and camera permissions before offering a
     * choice between gallery and camera. If they are denied, only a toast is shown.
     */
    public void showStorePermission(int GALLERY, int CAMERA) {
        // Android 13 and later split storage access into per-media permissions, so the request
        // list depends on the running SDK level.
        String[] PERMISSIONS_STORAGE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA}
                : new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        // The picture dialog opens only from onGranted, and the two request codes pass through
        // unchanged.
        Permissions.check(activity, PERMISSIONS_STORAGE, "Please provide Storage Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                showPictureDialog(GALLERY, CAMERA);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(context, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The item index decides the source: 0 is gallery and 1 is camera, matching the order of
     * pictureDialogItems.
     */
    private void showPictureDialog(int galleryRequestCode, int cameraRequestCode) {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(activity);
        pictureDialog.setTitle(activity.getResources().getString(R.string.label_select_photo));
        String[] pictureDialogItems = {activity.getResources().getString(R.string.label_gallery), activity.getResources().getString(R.string.label_camera)};
        pictureDialog.setItems(pictureDialogItems,
                (dialog, which) -> {
                    switch (which) {
                        case 0:
                            choosePhotoFromGallery(galleryRequestCode);
                            break;
                        case 1:
                            takePhotoFromCamera(cameraRequestCode);
                            break;
                    }
                });
        pictureDialog.show();
    }


    public void choosePhotoFromGallery(int requestCode) {
        // Marks the pending pick as a gallery pick in the shared AppConstants.CALLBACK before
        // launching; takePhotoFromCamera writes "C" instead.
        AppConstants.CALLBACK = "G";
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Launched from the fragment, so the result arrives in this fragment's onActivityResult
        // with the same request code.
        startActivityForResult(galleryIntent, requestCode);
    }

    private void takePhotoFromCamera(int requestCode) {
        AppConstants.CALLBACK = "C";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PROFILE_GALLERY:
                // The gallery branch checks only for a non-null intent, not resultCode; a
                // cancelled pick usually returns no data and is skipped.
                if (data != null) {
                    Uri contentURI = data.getData();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), contentURI);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        double filePathLength = (double) (bytes.toByteArray().length) / 1024.0;
                        if (filePathLength > AppConstants.MAX_FILE_SIZE) {
                            Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                        } else {
                            profile_image = saveImage(bitmap);
                            imageView_profile.setImageBitmap(bitmap);
                        }
                    } catch (IOException e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
                break;
            case PROFILE_CAMERA:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    // the camera returns only a thumbnail bitmap in the "data" extra
                    if (data != null) {
                        try {
                            // The bitmap is read only when the "data" extra exists, so a capture
                            // without it changes nothing.
                            if (data.getExtras() != null && data.hasExtra("data")) {
                                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                double filePathLength = (double) (bytes.toByteArray().length) / 1024.0;
                                if (filePathLength > AppConstants.MAX_FILE_SIZE) {
                                    Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                                } else {
                                    imageView_profile.setImageBitmap(bitmap);
                                    profile_image = saveImage(bitmap);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Re-compresses at JPEG quality 60 into Pictures/utcl under the app-specific external
     * directory, names the file from the current time in milliseconds, and asks the media scanner
     * to index it. Returns the absolute path, or "" after logging an IOException.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
        File wallpaperDirectory = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            // mkdirs also creates any missing parent directories.
            wallpaperDirectory.mkdirs();
        }
        try {
            File f = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            MediaScannerConnection.scanFile(activity,
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            fo.close();
            return f.getAbsolutePath();
        } catch (IOException e1) {
            MyLog.showLogE("error", e1.getMessage());
        }
        return "";
    }

    /**
     * Fetches the construction stages for lead type "IHB" behind a loader that both callbacks
     * dismiss. A 200 reply with a body is handed to constructionStage; other codes show an error
     * with the server message when present.
     */
    private void getStageDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<AllIHBLeads> responseCall = retrofitInterface.fetchConstructionStages("Bearer " + preferences.getAccessToken(), "IHB");

            responseCall.enqueue(new Callback<AllIHBLeads>() {
                @Override
                public void onResponse(Call<AllIHBLeads> call, retrofit2.Response<AllIHBLeads> response) {
                    AppConstants.dismissLoader(activity);
                    if (response.code() != 200) {
                        String message = null;
                        if (response.body() != null) {
                            if (response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                        }
                        AppConstants.showError(activity, response.code(), message);
                    } else {
                        if (response.body() != null) {
                            constructionStage(response.body().getStageList());
                        }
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
     * Does nothing for a null or empty list or when the activity is gone. Otherwise it rebuilds
     * the stage buttons on the main thread, since the Retrofit callback may arrive on another
     * thread.
     */
    private void constructionStage(List<StageModel> stageModelList) {
        if (null != stageModelList) {
            if (stageModelList.size() > 0) {
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        // Both containers are emptied first so a repeated load does not duplicate
                        // the buttons.
                        flexBoxLayout_construction_stage.removeAllViews();
                        radioGroupStage.removeAllViews();
                        // add a radio button per stage to the flexbox
                        for (int i = 0; i < stageModelList.size(); i++) {
                            final LayoutInflater inflater = LayoutInflater.from(activity);
                            // inflate with a root attaches the row to the flexbox and returns the
                            // flexbox itself. findViewById then finds the only button still
                            // carrying the layout id, because each earlier button was already
                            // given a generated id.
                            final View v = inflater.inflate(R.layout.row_custom_radiobutton, flexBoxLayout_construction_stage);
                            final RadioButton radioButton_title = v.findViewById(R.id.radioButton_title);
                            // Unique ids let the group and the lookup in the listener tell the
                            // buttons apart; this step must follow the lookup, or the next row's
                            // lookup would find the wrong button.
                            radioButton_title.setId(ViewCompat.generateViewId());
                            // The tag keeps the stage serial number, but only the displayed text
                            // is stored in construction_stage.
                            radioButton_title.setTag(stageModelList.get(i).getSrno());
                            radioButton_title.setText(stageModelList.get(i).getStage());
                        }
                        // This lambda replaces the fragment-level listener set in prepareControls
                        // and sets construction_stage from the checked button's text.
                        radioGroupStage.setOnCheckedChangeListener((group, checkedId) -> {
                            RadioButton radioButton_checked = flexBoxLayout_construction_stage.findViewById(checkedId);
                            if (null != radioButton_checked) {
                                radioButton_checked.setChecked(true);
                                construction_stage = radioButton_checked.getText().toString();
                            }
                        });
                        // Adds the flexbox to the group so RadioGroupPlus manages the buttons
                        // nested inside it.
                        radioGroupStage.addView(flexBoxLayout_construction_stage);
                    });
                }
            }
        }
    }


    /**
     * A status of "closed" (case-insensitive) shows a blocking dialog whose button clears the
     * contact; the cleared text has length 0, so no new lookup fires. Any other non-null status
     * opens the existing lead, and a null status does nothing.
     */
    private void searchByPhone(AllIHBLeads responseData) {
        if (responseData != null && responseData.getStatus() != null) {
            if (responseData.getStatus().equalsIgnoreCase("closed")) {
                new android.app.AlertDialog.Builder(activity)
                        .setTitle(R.string.label_success)
                        .setMessage(activity.getResources().getString(R.string.lead_already_added))
                        .setCancelable(false)
                        .setPositiveButton(activity.getResources().getString(R.string.label_okay), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                editText_ihb_contact.setText("");
                            }
                        }).show();
            } else {
                navigateEdit(responseData.getLeadId(), responseData.getLeadname());
            }
        }
    }


    /**
     * Opens the existing lead's details in place of the frameEnquiryContainer content. It uses the
     * fragment manager that owns the fragment tagged "FRAGMENT_MORE_DASHBOARD" and passes the lead
     * id, the name and the type "IHB".
     */
    private void navigateEdit(String leadId, String leadname) {
        preferences.getUserRole().equalsIgnoreCase("");
        InfluencerMoreDashboardFragment moreDashboardFragment = (InfluencerMoreDashboardFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MORE_DASHBOARD");
        FragmentManager fragmentManager = null;

        if (null != moreDashboardFragment) {
            fragmentManager = moreDashboardFragment.getParentFragmentManager();
        }
        LeadsIhbValueDetailsFragment fragment = new LeadsIhbValueDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lead_id", leadId);
        bundle.putString("lead_name", leadname);
        bundle.putString("lead_type", "IHB");
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace swaps the container's current fragment for the details screen, tagged so it can
        // be found later.
        fragmentTransaction.replace(R.id.frameEnquiryContainer, fragment, "FRAGMENT_IHB_VALUE_DETAILS");
        fragmentTransaction.commit();
    }
}
