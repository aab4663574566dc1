/*
 * Collects a new IHB lead and submits it as an AppSync GraphQL mutation. The main form holds name,
 * contact, area, pincode, construction stage, enquiry or purchase choice and the checked products;
 * optional financial-help and prime-member details come from bottom sheets. When the view is
 * created, prepareControls binds the views and loads the product and construction-stage lists over
 * Retrofit. A ten-character contact starts a lookup that either warns about a closed lead or opens
 * that lead's details, and a valid pincode starts a check that shows or hides the financial-help
 * checkbox. Listeners, validators and addIHBValue all share the same fields, so a submit sends
 * whatever the listeners last stored.
 */
package com.ralsazo.oua.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.CheckboxAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.AllIHBLeads;
import com.ralsazo.oua.models.Products;
import com.ralsazo.oua.models.ResponseIhbPincode;
import com.ralsazo.oua.models.StageModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CustomGridView;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

import type.BookingInput;
import type.IhbleadVOinput;
import type.ProductInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * One instance handles clicks, checkbox and radio-button toggles, product-grid checkbox callbacks
 * and RadioGroupPlus selections, and each handler switches on the view id to find the source.
 */
public class AddNewIHBEntryFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,CheckboxAdapter.CheckboxAdapterListener, RadioGroupPlus.OnCheckedChangeListener {

    private static final String TAGG = AddNewIHBEntryFragment.class.getName();
    private View rootView;
    /**
     * Choices made in the sheets and the form. you_are, identified_property and product come from
     * the financial sheet, prime_payment from the prime sheet, construction_stage from the stage
     * group and here_for from the enquiry/purchase buttons. Each stays null until chosen, and the
     * financial and prime ones go back to null when their checkbox is unchecked.
     */
    private String you_are,identified_property,product,prime_payment,prime_id,prime_amount,construction_stage,here_for,dealerId = null;
    /**
     * Filled by validate() and financialValidate() from the trimmed text of their fields;
     * edtPincode is the main-form pincode that goes into the mutation.
     */
    private String financial_address,financial_amount,financial_pinCode,area,contact,name,edtPincode;
    private String productType;
    /**
     * Set in prepareControls: false when the stored flag is "0" or "2", true for any other value,
     * and left false when no flag is stored.
     */
    private boolean ubsFlag;
    private long ihbPincode;
    /**
     * Pincode returned by the last successful pincode lookup in getIhbPincodes.
     */
    private long userDefinedPincode;
    /**
     * Result of the pincode lookup; true shows the financial-help checkbox and false hides it.
     */
    private boolean existsFlag;
    /**
     * Static, so every instance shares it and each getInstance call replaces it. The mutation
     * callback notifies it with code 101 after a successful insert, and navigateEdit passes it on
     * to the details fragment.
     */
    public static onButtonClick buttonClick;
    /**
     * cement_bags holds the last confirmed cement quantity. amount_prime and amount_financial are
     * parsed when a sheet is submitted and reset to 0 when their checkbox is unchecked; all three
     * are sent as ints.
     */
    private int cement_bags=0,amount_prime=0,amount_financial=0;
    private FlexboxLayout flexBoxLayout_financial_product,flexBoxLayout_identified_property,flexBoxLayout_you_are,flexBoxLayout_prime_payment,flexBoxLayout_construction_stage;
    private AppCompatActivity activity;
    /**
     * productsList backs the product grid and is refilled by getProducts. selectedProducts holds
     * the products the user has checked: cement with its entered quantity, any other product with
     * quantity 1.
     */
    private List<Products> productsList,selectedProducts;
    private CustomGridView gridView_products;
    private EditText editText_ihb_name,editText_ihb_contact,editText_ihb_area,editText_pincode;
    private RadioGroupPlus radioGroupStage,radioGroup_financial_product,radioGroup_identified_property,radioGroup_you_are,radioGroup_prime_payment;
    private RadioButton radioButton_enquiry,radioButton_purchase;
    private CheckBox checkBox_financial_help,checkBox_prime_member;
    private EditText editText_prime_id, editText_prime_amount,editText_financial_address,editText_financial_pinCode,editText_financial_amount;
    /**
     * Set to this in onAttach and handed to each new CheckboxAdapter, so grid toggles arrive in
     * onCheckBoxChecked.
     */
    private CheckboxAdapter.CheckboxAdapterListener adapterListener;
    /**
     * Hold the most recently opened financial and prime sheets so onClick can dismiss them; each
     * is replaced every time its sheet opens.
     */
    private BottomSheetDialog dialog,primeDialog;
    private ImageView imgCancel;
    private CheckboxAdapter checkboxAdapter;
    private Button button_ihb_submit,button_financial_submit,button_prime_submit;
    private AWSAppSyncClient mAWSAppSyncClient;
    private RelativeLayout layout_progress;
    private AppSharedPreferences preferences;
    private List<ProductInput> productInputList;
    /**
     * Stays empty unless the "availableData" argument matches one of the two order-acknowledge
     * constants. It then holds that constant object itself, so navigateEdit can match it with ==.
     */
    private String comingFrom = "";
    private List<BookingInput> bookingInputList;

    /**
     * Stores the host only when it is one of the two container activities. Any other host leaves
     * activity null, and prepareControls uses activity without a check, so the fragment needs one
     * of these hosts.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof ContainerActivity){
            this.activity = (ContainerActivity)getActivity();
        }else if(context instanceof MarketingUserContainerActivity){
            this.activity = (MarketingUserContainerActivity)getActivity();
        }
        adapterListener = this;
    }

    /**
     * Stores comingFrom under "availableData" and sets the static listener. Values such as "Home",
     * "Sales" or the order-acknowledge constants later decide what the back arrow and a phone
     * match do.
     */
    public static Fragment getInstance(String comingFrom, onButtonClick onButtonClickListener){
        AddNewIHBEntryFragment fragment = new AddNewIHBEntryFragment();
        Bundle bundle=new Bundle();
        bundle.putString("availableData",comingFrom);
        fragment.setArguments(bundle);
        buttonClick = onButtonClickListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before prepareControls runs, because every form view is looked up
        // from it.
        rootView = inflater.inflate(R.layout.fragment_add_new_ihbentry, container, false);
        prepareControls(getArguments());
        return rootView;
    }

    /**
     * Sets up the host toolbar, decodes the caller argument, binds views and listeners, and starts
     * the product and stage fetches. It also attaches the watchers that start the phone and
     * pincode lookups.
     */
    private void prepareControls(Bundle bundle) {
        if(activity instanceof ContainerActivity)
            ((ContainerActivity)activity).setToolbarTitle(activity.getResources().getString(R.string.label_add_new_ihb_value_entry));
        else if(activity instanceof MarketingUserContainerActivity)
            ((MarketingUserContainerActivity)activity).setToolbarTitle(activity.getResources().getString(R.string.label_add_new_ihb_value_entry));
        // The back arrow and notification badge belong to the host activity's layout, not this
        // fragment's view, so they are reached through activity.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        // Example: an argument equal to ORDER_ACKNOWLEDGE_PAGE, ignoring case, sets comingFrom to
        // that constant, while "Home" or "Sales" leave comingFrom as "".
        if(bundle!=null && bundle.containsKey("availableData")){
            if(bundle.getString("availableData").equalsIgnoreCase(AppConstants.ORDER_ACKNOWLEDGE_PAGE)){
                comingFrom = AppConstants.ORDER_ACKNOWLEDGE_PAGE;
            }else if(bundle.getString("availableData").equalsIgnoreCase(AppConstants.ORDER_ACKNOWLEDGE_PAGE_MARKETING)){
                comingFrom = AppConstants.ORDER_ACKNOWLEDGE_PAGE_MARKETING;
            }
        }
        // "Home" selects host tab 0, "Sales" selects tab 3, and any other value pops back. With no
        // bundle at all it also pops back, but a bundle without the key makes the arrow do
        // nothing.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(view ->{
            if(bundle!=null){
                if(bundle.containsKey("availableData")){
                    if(bundle.getString("availableData").equalsIgnoreCase("Home")){
                        if(activity instanceof ContainerActivity)
                            ((ContainerActivity)activity).tabLayout.getTabAt(0).select();
                        else if(activity instanceof  MarketingUserContainerActivity)
                            ((MarketingUserContainerActivity)activity).tabLayout.getTabAt(0).select();
                    }else if(bundle.getString("availableData").equalsIgnoreCase("Sales")){
                        if(activity instanceof ContainerActivity)
                            ((ContainerActivity)activity).tabLayout.getTabAt(3).select();
                        else if(activity instanceof MarketingUserContainerActivity)
                            ((MarketingUserContainerActivity)activity).tabLayout.getTabAt(3).select();
                    }else{
                        activity.onBackPressed();
                    }
                }
            }else{
                activity.onBackPressed();
            }
        });
        preferences = new AppSharedPreferences(activity);

        // Example: a stored "2" gives false and "1" gives true. The mutation parses this same
        // preference as an int, so submitting needs a numeric stored value.
        if(preferences.getUbsFlag()!=null) {
            if (preferences.getUbsFlag().equalsIgnoreCase("0") || preferences.getUbsFlag().equalsIgnoreCase("2")) {
                ubsFlag = false;
            } else {
                ubsFlag = true;
            }
        }
        // addIHBValue reads the SAP code from preferences again rather than from this field.
        dealerId = preferences.getSapCode();
        productsList = new ArrayList<>();
        selectedProducts = new ArrayList<>();
        editText_ihb_name = rootView.findViewById(R.id.editText_ihb_name);
        editText_ihb_contact = rootView.findViewById(R.id.editText_ihb_contact);
        editText_ihb_area = rootView.findViewById(R.id.editText_ihb_area);
        editText_pincode = rootView.findViewById(R.id.editText_pincode);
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
        // Hidden at first; only a pincode lookup that reports existsFlag true makes it visible.
        checkBox_financial_help.setVisibility(View.GONE);
        checkBox_prime_member = rootView.findViewById(R.id.checkBox_prime_member);
        checkBox_prime_member.setOnCheckedChangeListener(this);
        button_ihb_submit = rootView.findViewById(R.id.button_ihb_submit);
        button_ihb_submit.setOnClickListener(this);
        layout_progress = rootView.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);
        // The AppSync client is fetched once per instance; addIHBValue repeats the null check
        // before it mutates.
        if(mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        // Both lists load only when a connection exists at this moment, and nothing in this class
        // fetches them again later.
        if(AppConstants.isConnectionAlive(activity)) {
            getProducts();
            getStageDetails();
        }else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
        editText_ihb_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup fires whenever the text length becomes exactly 10, so deleting and
                // retyping the last digit fires it again.
                if (s.length() == 10){
                    searchIHBLeadByPhone(s.toString());
                }
            }
        });
        editText_pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A leading zero empties the field. That setText runs this watcher again with
                // empty text, which fails the regex and shows the pincode error.
                if(charSequence != null && charSequence.toString().startsWith("0")) {
                    editText_pincode.setText("");
                }
                // Each change that matches the pincode regex discards any entered financial
                // details, unchecking the checkbox, and starts a new lookup. Changing the pincode
                // therefore always throws away earlier financial data.
                if(charSequence != null && charSequence.toString().matches(AppConstants.PINCODE_NO_REGEX)){
                    editText_pincode.setError(null);
                    resetFinancialDialogueData();
                    getIhbPincodes();
                }
                else {
                    // Any non-matching text hides the financial checkbox until a valid pincode
                    // passes the lookup again.
                    checkBox_financial_help.setVisibility(View.GONE);
                    editText_pincode.setError(activity.getResources().getString(R.string.valid_pincode));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    /**
     * Sends the bearer token, the SAP code and the phone number. A non-200 reply shows the server
     * message when one is present, a 200 reply with a body goes to searchByPhone, and a network
     * failure is only logged.
     */
    private void searchIHBLeadByPhone(String phoneNumber) {
        if(AppConstants.isConnectionAlive(activity)) {
            Retrofit retrofit = RetrofitClient.getClient();
            RetrofitInterface service = retrofit.create(RetrofitInterface.class);
            Call<AllIHBLeads> call = service.searchIHBLeadByPhone("Bearer " + preferences.getAccessToken(), preferences.getSapCode(),phoneNumber);
            call.enqueue(new Callback<AllIHBLeads>() {
                @Override
                public void onResponse(Call<AllIHBLeads> call, retrofit2.Response<AllIHBLeads> response) {
                    if(response.code()!=200){
                        String responseMessage = null;
                        if(response.body()!=null && response.body().getResponseMessage()!=null)
                            responseMessage = response.body().getResponseMessage();
                        AppConstants.showError(activity,response.code(),responseMessage);
                    }else{
                        if(response.body() != null){
                            searchByPhone(response.body());
                        }
                    }
                }
                @Override
                public void onFailure(Call<AllIHBLeads> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }
    /**
     * Posts to the UI thread so it can be called from a background callback; any exception is
     * logged rather than thrown.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error",e.getMessage());
        }

    }
    /**
     * Touches the view directly, so it must be called on the UI thread.
     */
    private void showLoader(){
        layout_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Treats 200 and 201 as success. The list is refilled in place and a new CheckboxAdapter is
     * built each time, so a reload shows the grid with fresh checkbox views.
     */
    private void getProducts(){
        if(AppConstants.isConnectionAlive(activity)) {
            Retrofit retrofitMy = RetrofitClient.getClient();
            RetrofitInterface service = retrofitMy.create(RetrofitInterface.class);
            Call<com.ralsazo.oua.models.Response> call = service.getProducts("Bearer " + preferences.getAccessToken());
            call.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(Call<com.ralsazo.oua.models.Response> call, retrofit2.Response<com.ralsazo.oua.models.Response> response) {
                    if (response.code() != 200 && response.code() != 201) {
                        String responseMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null)
                            responseMessage = response.body().getResponseMessage();
                        AppConstants.showError(activity, response.code(), responseMessage);
                    } else {
                        if (response.body() != null && response.body().getProductList() != null) {
                            productsList.clear();
                            productsList.addAll(response.body().getProductList());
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
        }else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    private void getConstructionStages() {

        Retrofit retrofitMy = RetrofitClient.getClient();
        RetrofitInterface service = retrofitMy.create(RetrofitInterface.class);
    }

    /**
     * Needs validate() to have returned true first, because it reads name, contact, area and
     * edtPincode as validate left them. Bookings are added in this order: the stage, then
     * here_for, then one per selected product. Example: stage S, here_for "Enquiry" and products
     * Cement (50) and Steel give bookings [S, Enquiry, Cement qty 50, Steel] and products [Cement
     * qty 50, Steel with no quantity].
     */
    private void addIHBValue() {
        // The global loader appears only when online; the offline branch below never shows it.
        if(AppConstants.isConnectionAlive(activity))
            AppConstants.showLoader(activity);
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        productInputList = new ArrayList<>();
        bookingInputList = new ArrayList<>();
        // validate() already rejected an empty or zero area, so this parses text that passed those
        // checks.
        int areaMeasurement = Integer.parseInt(editText_ihb_area.getText().toString().trim());
        if(construction_stage!=null){
            BookingInput input = BookingInput.builder().serviceDesc(construction_stage).build();
            bookingInputList.add(input);
        }
        if(here_for!=null && !here_for.equalsIgnoreCase("")){
            BookingInput input = BookingInput.builder().serviceDesc(here_for).build();
            bookingInputList.add(input);
        }
        for(int i=0;i<selectedProducts.size();i++){
            Products products = selectedProducts.get(i);
            // Only a product whose description equals "cement", ignoring case, carries a quantity
            // in either list.
            if(products.getProd_desc().equalsIgnoreCase("cement")){
                BookingInput input = BookingInput.builder().serviceDesc(products.getProd_desc()).cementQuantity(products.getQuantity()).build();
                bookingInputList.add(input);
                ProductInput productInput = ProductInput.builder().prod_desc(products.getProd_desc()).quantity(products.getQuantity()).build();
                productInputList.add(productInput);
            } else {
                BookingInput input = BookingInput.builder().serviceDesc(products.getProd_desc()).build();
                bookingInputList.add(input);
                ProductInput productInput = ProductInput.builder().prod_desc(products.getProd_desc()).build();
                productInputList.add(productInput);
            }
        }
        // The pincode is the one entered in the form, as read and checked by validate().
        IhbleadVOinput ihbleadVOinput = IhbleadVOinput.builder()
                .emailId(preferences.getEmail())
                .leadType(here_for)
                .userType(AppConstants.getLoggedInUserRoleForIhb(preferences))
                .ubsFlag(Integer.parseInt(preferences.getUbsFlag()))
                .pincode(edtPincode)
                .dealerId(preferences.getSapCode())
                .leadname(name)
                .siteId(null)
                .contactNo(contact)
                .address(financial_address)
                .area(areaMeasurement)
                .requirement(0)
                .primeId(prime_id)
                .amount(amount_prime)
                .prodType(productType)
                .financial_product(product)
                .financialIndProp(identified_property)
                .incomeSource(you_are)
                .stage(construction_stage)
                .loanAmount(amount_financial)
                .cement(cement_bags)
                .productVOList(productInputList)
                .bookingList(bookingInputList)
                .build();
        AddnewIHBLeadsMutation addIhbMutation = AddnewIHBLeadsMutation.builder().
                ihbleads(
                        ihbleadVOinput).
                build();
        // Online, the callback field handles the reply. Offline, the mutation is queued with no
        // callback, and the success toast and back navigation run at once without a server reply;
        // buttonClick is not notified on this path.
        if(AppConstants.isConnectionAlive(activity))
            mAWSAppSyncClient.mutate(addIhbMutation).enqueue(callback);
        else {
            mAWSAppSyncClient.mutate(addIhbMutation).enqueue(null);
            activity.runOnUiThread(() -> {
                Toast.makeText(activity, activity.getResources().getString(R.string.ihb_entry_added), Toast.LENGTH_SHORT).show();
                activity.onBackPressed();
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The log line runs whether or not validation passed.
            case R.id.button_ihb_submit:
                if(validate()) {
                    addIHBValue();
                }
                MyLog.showLogE(TAGG,"clicked submit");
                break;

            case R.id.button_financial_submit:
                // If validation fails the sheet stays open with its toast; on success the sheet
                // closes and the amount is parsed.
                if(financialValidate()){
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                    // financialValidate only checks that the amount is non-empty, so the parse
                    // relies on the input accepting digits only.
                    amount_financial = Integer.parseInt(editText_financial_amount.getText().toString());
                }
                break;

            case R.id.button_prime_submit:
                if(primeValidate()){
                    if(primeDialog!=null)
                        primeDialog.dismiss();
                    // Parsed only after primeValidate has confirmed the amount text is non-empty.
                    amount_prime = Integer.parseInt(editText_prime_amount.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()){
            case R.id.checkBox_financial_help:
                if(b){
                    displayFinancialHelp(compoundButton);
                }else {
                    // Clears the same fields as resetFinancialDialogueData, but leaves the
                    // checkbox as it is, since this runs because the checkbox was just unchecked.
                    financial_address = null;
                    financial_pinCode = null;
                    product = null;
                    identified_property = null;
                    you_are = null;
                    amount_financial=0;
                }
                break;

            case R.id.checkBox_prime_member:
                if(b){
                    displayPrimeMember(compoundButton);
                }else {
                    prime_id = null;
                    prime_payment = null;
                    amount_prime = 0;
                }
                break;

            case R.id.radioButton_enquiry:
                if(b){
                    here_for = radioButton_enquiry.getText().toString();
                }
                break;

            case R.id.radioButton_purchase:
                if(b){
                    here_for = radioButton_purchase.getText().toString();
                }
                break;
        }
    }

    /**
     * Reads the form into fields as a side effect and checks them in order, showing a toast and
     * stopping at the first failure.
     */
    private boolean validate() {
        name = editText_ihb_name.getText().toString().trim();
        contact = editText_ihb_contact.getText().toString().trim();
        area = editText_ihb_area.getText().toString().trim();
        edtPincode = editText_pincode.getText().toString().trim();
        if (name.isEmpty()) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_ihb_name));
            return false;
        }
        else if(!name.matches("^[\\p{L} .'-]+$")){
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_ihb_name_validation_for_special_char));
            return false;
        }
        else if (contact.isEmpty()) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_ihb_contact));
            return false;
        }else if (!contact.matches(AppConstants.CONTACT_NO_REGEX)) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.invalid_mobile));
            return false;
        }
        else if (area.isEmpty()) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_ihb_area));
            return false;
        }
        else if (Integer.parseInt(area) == 0) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_ihb_area_zero));
            return false;
        }
        else if (edtPincode.isEmpty() || !edtPincode.matches(AppConstants.PINCODE_NO_REGEX)){
            AppConstants.showToast(activity, activity.getResources().getString(R.string.valid_pincode));
            return false;
        }
        else if(construction_stage==null){
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_construction_stage));
            return false;
        }
        else if(!radioButton_enquiry.isChecked() && !radioButton_purchase.isChecked()){
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_here_for));
            return false;
        }
        return true;
    }

    /**
     * Pincode rules in order: not empty, no leading zero, exactly six characters. For example
     * "012345" fails the leading-zero check and "12345" fails the length check. The three radio
     * choices come next, and the amount only has to be non-empty.
     */
    private boolean financialValidate() {
        financial_address = editText_financial_address.getText().toString().trim();
        financial_pinCode = editText_financial_pinCode.getText().toString().trim();
        financial_amount = editText_financial_amount.getText().toString().trim();

        if (financial_address.isEmpty()) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_financial_address));
            return false;
        }else if (financial_pinCode.isEmpty()) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_financial_pin_code));
            return false;
        }else if (financial_pinCode != null && financial_pinCode.startsWith("0")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.valid_pincode));
            return false;
        }else if (financial_pinCode != null && financial_pinCode.length()!=6) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.valid_pincode));
            return false;
        }
        else if(product==null){
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_product_category));
            return false;
        }else if(identified_property==null){
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_identified_property));
            return false;
        }else if(you_are==null){
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_financial_you_are));
            return false;

        }else if (financial_amount.isEmpty()) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_financial_amount));
            return false;
        }
        return true;
    }

    /**
     * Stores prime_id and prime_amount from the sheet, then requires the id, a chosen payment type
     * and a non-empty amount, in that order.
     */
    private boolean primeValidate() {
        prime_id = editText_prime_id.getText().toString().trim();
        prime_amount = editText_prime_amount.getText().toString().trim();
        if(prime_id.isEmpty()){
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_prime_id));
            return false;
        }
        else if(prime_payment==null){
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_prime_payment));
            return false;
        }
        else if(prime_amount.isEmpty()){
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_prime_amount));
            return false;
        }
        return true;
    }





    /**
     * Builds a fresh sheet on every check and rebinds the financial fields to its views, so
     * earlier entries are not restored. The pincode is copied from the main form.
     */
    private void displayFinancialHelp(final CompoundButton compoundButton) {
        View sheetView = getLayoutInflater().inflate(R.layout.layout_financial_help, null);
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(sheetView);
        dialog.setCanceledOnTouchOutside(true);
        editText_financial_address = dialog.findViewById(R.id.editText_financial_address);
        editText_financial_pinCode = dialog.findViewById(R.id.editText_financial_pinCode);
        editText_financial_pinCode.setText(editText_pincode.getText());
        editText_financial_amount = dialog.findViewById(R.id.editText_financial_amount);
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
        imgCancel.setOnClickListener(this);
        // Cancelling by back press or by touching outside unchecks the checkbox, and
        // onCheckedChanged then clears the financial fields.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                compoundButton.setChecked(false);
            }
        });
        // This replaces the listener set on the cancel icon just above, so a tap on the icon runs
        // this code and never reaches onClick.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // dismiss() does not fire the cancel listener, so the checkbox has to be unchecked
                // here as well.
                compoundButton.setChecked(false);
            }
        });
        dialog.show();
    }

    /**
     * Same pattern as the financial sheet: a new sheet each time, and a cancel unchecks the prime
     * checkbox, which clears the prime fields.
     */
    private void displayPrimeMember(final CompoundButton compoundButton){
        View sheetView = getLayoutInflater().inflate(R.layout.layout_prime_member, null);
        primeDialog = new BottomSheetDialog(activity);
        primeDialog.setContentView(sheetView);
        primeDialog.setCanceledOnTouchOutside(true);
        editText_prime_id = primeDialog.findViewById(R.id.editText_prime_id);
        editText_prime_amount = primeDialog.findViewById(R.id.editText_prime_amount);
        radioGroup_prime_payment = primeDialog.findViewById(R.id.radioGroup_prime_payment);
        radioGroup_prime_payment.setOnCheckedChangeListener(this);
        flexBoxLayout_prime_payment = primeDialog.findViewById(R.id.flexBoxLayout_prime_payment);
        button_prime_submit = primeDialog.findViewById(R.id.button_prime_submit);
        button_prime_submit.setOnClickListener(this);
        primeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                compoundButton.setChecked(false);
            }
        });
        primeDialog.show();
    }

    /**
     * Touching outside does not close this sheet, but a back press still cancels it and unchecks
     * the grid checkbox. The confirm button keeps the sheet open with a toast for an empty or zero
     * quantity. A valid quantity is stored in cement_bags and added to selectedProducts as
     * "Cement".
     */
    private void displayCementBottomSheet(final CompoundButton compoundButton) {
        View sheetView = getLayoutInflater().inflate(R.layout.layout_cement_bottom_sheet, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(sheetView);
        dialog.setCanceledOnTouchOutside(false);
        TextView textView_bottom_sheet_title = (TextView)dialog.findViewById(R.id.textView_bottom_sheet_title);
        textView_bottom_sheet_title.setText(activity.getResources().getString(R.string.label_product_type));
        TextView textView_bottom_sub_title = (TextView)dialog.findViewById(R.id.textView_bottom_sub_title);
        textView_bottom_sub_title.setText(activity.getResources().getString(R.string.label_bottom_product_type));
        EditText editText_cement_quantity = (EditText)dialog.findViewById(R.id.editText_cement_quantity);
        // Despite the variable name, this button confirms the quantity.
        Button btnCancel = (Button)dialog.findViewById(R.id.button_cement_quantity);
        btnCancel.setOnClickListener((View view) ->{
            String qty = editText_cement_quantity.getText().toString().trim();
            if(qty.isEmpty()){
                Toast.makeText(activity,activity.getResources().getString(R.string.message_enter_qty),Toast.LENGTH_SHORT).show();
            }
            else if (Integer.parseInt(qty)==0) {
                Toast.makeText(activity,activity.getResources().getString(R.string.enter_ihb_cement_quantity),Toast.LENGTH_SHORT).show();
            }else {
                cement_bags = Integer.valueOf(qty);
                Products products = new Products();
                products.setProd_desc("Cement");
                products.setQuantity(Integer.parseInt(qty));
                selectedProducts.add(products);
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                compoundButton.setChecked(false);
            }
        });
        dialog.show();
    }

    @Override
    public void onCheckBoxChecked(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked){
            String name = compoundButton.getText().toString();
            if(name.equalsIgnoreCase("cement")) {
                displayCementBottomSheet(compoundButton);
            }
            else {
                Products products = new Products();
                products.setProd_desc(name);
                products.setQuantity(1);
                selectedProducts.add(products);
            }
        }
        else{
            String name = compoundButton.getText().toString();
            Iterator<Products> iterator = selectedProducts.iterator();
            while(iterator.hasNext()) {
                if(iterator.next().getProd_desc().equalsIgnoreCase(name))
                    iterator.remove();
            }
        }

    }

    /**
     * Both methods can run off the UI thread, so UI work is posted with runOnUiThread. A reply
     * whose data or addnewIHBLeads is null only closes the loader and stays on the form. A failure
     * closes the loader directly and logs the error.
     */
    private GraphQLCall.Callback<AddnewIHBLeadsMutation.Data> callback = new GraphQLCall.Callback<AddnewIHBLeadsMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddnewIHBLeadsMutation.Data> response) {
            if(activity!=null)
                activity.runOnUiThread(()-> AppConstants.dismissLoader(activity));
            if(response.data() != null && response.data().addnewIHBLeads() != null){
                activity.runOnUiThread(() -> {
                    if (buttonClick != null) {
                        // 101 tells the caller that a lead was added; the two zeros fill the other
                        // arguments.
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
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        switch (group.getId()){
            case R.id.radioGroup_financial_product:
                RadioButton radioButton = flexBoxLayout_financial_product.findViewById(checkedId);
                if (radioButton != null) {
                    radioButton.setChecked(true);
                    product = radioButton.getText().toString();
                }
                break;

            case R.id.radioGroup_identified_property:
                RadioButton radioButton1 = flexBoxLayout_identified_property.findViewById(checkedId);
                if (radioButton1 != null) {
                    radioButton1.setChecked(true);
                    identified_property = radioButton1.getText().toString();
                }
                break;

            case R.id.radioGroup_you_are:
                RadioButton radioButton2 = flexBoxLayout_you_are.findViewById(checkedId);
                if (radioButton2 != null) {
                    radioButton2.setChecked(true);
                    you_are = radioButton2.getText().toString();
                }
                break;

            case R.id.radioGroup_prime_payment:
                RadioButton radioButton3 = flexBoxLayout_prime_payment.findViewById(checkedId);
                if (radioButton3 != null) {
                    radioButton3.setChecked(true);
                    prime_payment = radioButton3.getText().toString();
                }
                break;
        }
    }

    /**
     * Shows the global loader and asks for the stages of type "IHB". The loader is closed on every
     * path: on the UI thread for a reply, and directly on a failure.
     */
    private void getStageDetails(){
        if(AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            Retrofit retrofitMy = RetrofitClient.getClient();
            RetrofitInterface service = retrofitMy.create(RetrofitInterface.class);
            Call<AllIHBLeads> call = service.fetchConstructionStages("Bearer " + preferences.getAccessToken(), "IHB");
            call.enqueue(new Callback<AllIHBLeads>() {
                @Override
                public void onResponse(Call<AllIHBLeads> call, retrofit2.Response<AllIHBLeads> response) {
                    if(activity != null){
                        activity.runOnUiThread(()->{
                            AppConstants.dismissLoader(activity);
                        });
                    }
                    if (response.code() != 200) {
                        String responseMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null)
                            responseMessage = response.body().getResponseMessage();
                        AppConstants.showError(activity, response.code(), responseMessage);
                    } else {
                        if(response.body()!=null) {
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
        }else{
            AppConstants.showToast(activity,activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Rebuilds the stage buttons on the UI thread, and only when the list is non-empty.
     */
    private void constructionStage(List<StageModel> stageModelList) {
        if(stageModelList!=null && stageModelList.size()>0){
            if(activity!=null) {
                activity.runOnUiThread(()->{
                    flexBoxLayout_construction_stage.removeAllViews();
                    // Removing all children of the radio group detaches the flexbox, so it can be
                    // added back below without already having a parent.
                    radioGroupStage.removeAllViews();

                    for (int i = 0; i < stageModelList.size(); i++) {
                        // Because a parent is given, inflate attaches the row and returns the
                        // flexbox itself, so the lookup below searches every row added so far.
                        View view1 = LayoutInflater.from(activity)
                                .inflate(R.layout.row_custom_radiobutton, flexBoxLayout_construction_stage);
                        RadioButton radioButton = view1.findViewById(R.id.radioButton_title);
                        // A new id right after the lookup means later iterations only find the
                        // newly inflated button by radioButton_title, and the group can tell the
                        // buttons apart.
                        radioButton.setId(ViewCompat.generateViewId());
                        radioButton.setTag(stageModelList.get(i).getSrno());
                        radioButton.setText(stageModelList.get(i).getStage());
                        // The same listener is set on every pass, replacing the one from
                        // prepareControls; it stores the checked button's label as
                        // construction_stage.
                        radioGroupStage.setOnCheckedChangeListener((radioGroup, i1) -> {
                            RadioButton selectedRadioButton = flexBoxLayout_construction_stage.findViewById(i1);
                            if (selectedRadioButton != null) {
                                selectedRadioButton.setChecked(true);
                                construction_stage = selectedRadioButton.getText().toString();
                            }
                        });
                    }
                    // The flexbox goes inside the RadioGroupPlus so the group can manage the radio
                    // buttons nested in it.
                    radioGroupStage.addView(flexBoxLayout_construction_stage);
                });
            }
        }
    }
    /**
     * A lead with status "closed", ignoring case, gets a dialog whose OK button clears the contact
     * field. Any other status opens that lead's details, and a null lead or status does nothing.
     */
    private void searchByPhone(AllIHBLeads ihbLead) {
        if(ihbLead!=null && ihbLead.getStatus()!=null){
            if(ihbLead.getStatus().equalsIgnoreCase("closed")){
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.label_success)
                        .setMessage(activity.getResources().getString(R.string.lead_already_added))
                        .setCancelable(false)
                        .setPositiveButton(activity.getResources().getString(R.string.label_okay), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                editText_ihb_contact.setText("");
                            }
                        })
                        .show();
            }else{
                navigateEdit(ihbLead.getLeadId(), ihbLead.getLeadname());
            }
        }
    }

    /**
     * For either order-acknowledge origin, the details screen replaces the content of
     * frameOrderContainer through the parent manager, with no back-stack entry. For any other
     * origin it is added over frameDashboardContainer through the dashboard fragment's parent
     * manager and put on the back stack. Exceptions are logged.
     */
    private void navigateEdit(String leadId, String leadName) {
        try{
            if(comingFrom!=null && !comingFrom.equalsIgnoreCase("")){
                if(comingFrom == AppConstants.ORDER_ACKNOWLEDGE_PAGE){
                    FragmentManager fragmentManager = getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameOrderContainer, LeadsIhbValueDetailsFragment.getInstance(leadId, leadName,"IHB",buttonClick), "FRAGMENT_IHB_VALUE_DETAILS");
                    fragmentTransaction.commit();
                }
                else if(comingFrom == AppConstants.ORDER_ACKNOWLEDGE_PAGE_MARKETING){
                    FragmentManager fragmentManager = getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameOrderContainer, LeadsIhbValueDetailsFragment.getInstance(leadId, leadName,"IHB",buttonClick), "FRAGMENT_IHB_VALUE_DETAILS");
                    fragmentTransaction.commit();
                }
                else{
                    MoreDashboardFragment moreDashboardFragment = (MoreDashboardFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MORE_DASHBOARD");
                    FragmentManager fragmentManager = null;
                    if(moreDashboardFragment!=null)
                        fragmentManager = moreDashboardFragment.getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.frameDashboardContainer, LeadsIhbValueDetailsFragment.getInstance(leadId, leadName,"IHB",buttonClick), "FRAGMENT_IHB_VALUE_DETAILS").addToBackStack("");
                    fragmentTransaction.commit();
                }
            }else{
                MoreDashboardFragment moreDashboardFragment = (MoreDashboardFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MORE_DASHBOARD");
                FragmentManager fragmentManager = null;
                    if(moreDashboardFragment!=null)
                        fragmentManager = moreDashboardFragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.frameDashboardContainer, LeadsIhbValueDetailsFragment.getInstance(leadId, leadName,"IHB",buttonClick), "FRAGMENT_IHB_VALUE_DETAILS").addToBackStack("");
                fragmentTransaction.commit();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The outer finally closes the loader as soon as the request is queued, and the reply handlers
     * close it again. On a 200 reply with a body, the returned pincode and existsFlag are stored
     * and the financial checkbox is shown or hidden to match.
     */
    private void getIhbPincodes(){
        try{
            if(AppConstants.isConnectionAlive(activity)) {
                MyLog.showLogE(TAGG,"pincode function");
                AppConstants.showLoader(activity);
                // Runs only after the watcher's regex matched, and a leading zero was already
                // cleared.
                int pincode = Integer.parseInt(editText_pincode.getText().toString().trim());

                Retrofit retrofit = RetrofitClient.getClient();
                RetrofitInterface service = retrofit.create(RetrofitInterface.class);
                Call<ResponseIhbPincode> call = service.getPincodeDetails("Bearer " + preferences.getAccessToken(), pincode);
                call.enqueue(new Callback<ResponseIhbPincode>() {
                    @Override
                    public void onResponse(Call<ResponseIhbPincode> call, retrofit2.Response<ResponseIhbPincode> response) {
                        try {
                            if (response.code() != 200) {
                                AppConstants.dismissLoader(activity);
                                AppConstants.showError(activity, response.code(), null);

                            } else {
                                if (response.body() != null) {
                                    AppConstants.dismissLoader(activity);
                                    userDefinedPincode = response.body().getPincode();
                                    existsFlag = response.body().isExistsFlag();
                                    if (existsFlag) {
                                        checkBox_financial_help.setVisibility(View.VISIBLE);
                                    }else {
                                        checkBox_financial_help.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }catch (Exception e){
                            MyLog.showLogE("error",e.getMessage());
                        }finally {
                            AppConstants.dismissLoader(activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseIhbPincode> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
            }else{
                AppConstants.showToast(activity,activity.getResources().getString(R.string.no_internet));
            }
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }finally {
            AppConstants.dismissLoader(activity);
        }
    }

    private void setConstructionStages(){

    }

    /**
     * Unchecking the checkbox fires onCheckedChanged only if it was checked, so the fields are
     * cleared here directly in either case.
     */
    private void resetFinancialDialogueData(){
        financial_address = null;
        financial_pinCode = null;
        product = null;
        identified_property = null;
        you_are = null;
        amount_financial=0;
        checkBox_financial_help.setChecked(false);
    }
}
