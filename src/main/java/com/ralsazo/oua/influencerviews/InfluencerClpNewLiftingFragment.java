/*
 * Screen for entering a new lifting record. It loads dealer or retailer names, product types, IHB
 * entries and cement purposes from the server into spinners and a radio group, then posts the
 * filled form. prepareControls, called from onCreateView, binds the views, wires listeners and
 * starts four independent Retrofit loads whose callbacks fill list fields that the spinner
 * adapters already hold, so notifyDataSetChanged is enough to refresh them. Checking a product
 * radio button sets productType and relabels the quantity caption, and picking an IHB fills its
 * contact number. The submit button runs validateNewLifter and then posts the form, and after a
 * success message it resets the form and moves the host's lifting screen to tab index 1.
 */
package com.ralsazo.oua.influencerviews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.flexbox.FlexboxLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ClpCementPurposeAdapter;
import com.ralsazo.oua.adapters.ClpIhbDetailAdapter;
import com.ralsazo.oua.influenceradapter.ClpDealerRetailerAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.ClpCementPurpose;
import com.ralsazo.oua.models.ClpCementPurposeResponse;
import com.ralsazo.oua.models.ClpDealerRetailerInfo;
import com.ralsazo.oua.models.ClpDealerRetailerNamesResponse;
import com.ralsazo.oua.models.ClpIhbDetail;
import com.ralsazo.oua.models.ClpIhbResponse;
import com.ralsazo.oua.models.ClpLifterFind;
import com.ralsazo.oua.models.ClpProductType;
import com.ralsazo.oua.models.ClpProductTypesResponse;
import com.ralsazo.oua.models.ClpSubmitLifterResponse;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.ClpLiftingFragment;
import com.ralsazo.oua.views.UtclBaseFragment;
import com.ralsazo.oua.views.ViewLiftingFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Serves as its own listener for both spinner selections and container-row clicks, and dispatches
 * on the view id.
 */
public class InfluencerClpNewLiftingFragment extends UtclBaseFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Root layout inflated in onCreateView; prepareControls looks up every child view through it,
     * so it must be set before that call.
     */
    private View view;
    private EditText edtQuantity, edtIhbContactNo;
    private TextView txt_label_qty;

    private Spinner spnrDealerRetailerName, spnrIhbName, spinner_cement_purpose;

    private ClpDealerRetailerAdapter clpDealerRetailerAdapter;
    /**
     * Backing list shared with clpDealerRetailerAdapter. After loading, index 0 holds a
     * placeholder prompt row with the server rows after it, which is why the selection handlers
     * skip position 0.
     */
    private List<ClpDealerRetailerInfo> clpDealerRetailerList;

    private ClpIhbDetailAdapter clpIhbDetailAdapter;
    private List<ClpIhbDetail> clpIhbDetailList;

    private ClpCementPurposeAdapter clpCementPurposeAdapter;
    private List<ClpCementPurpose> clpCementPurposeList;

    private Button btnSubmitNewLifting;

    private RadioGroupPlus radGrpProducts;
    private FlexboxLayout flexBoxLayout;

    /**
     * Product types from the last successful load; displayClpProducts builds one radio button per
     * entry and updateQtyLable searches it by product id.
     */
    private List<ClpProductType> clpProductTypeList;
    /**
     * Product id of the checked radio button. It stays null until the user checks one and is reset
     * to null after a successful submit, and validateNewLifter rejects null.
     */
    private String productType;

    /**
     * Host activity, set in onAttach only when the context is one of the two container activities;
     * it supplies resources, toasts and preferences everywhere else.
     */
    private AppCompatActivity activity;

    private RelativeLayout tblrDealerRetailerNameContainer, tblrIhbNameContainer, tblrCementPurposeContainer;

    private ClpLifterFind clpLifter;

    private AppSharedPreferences preferences;
    /**
     * Card number sent with every request: the member code when one is stored, otherwise the SAP
     * code.
     */
    private String sapCode = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both branches store getActivity(); the instanceof checks only decide whether the field
        // is set at all.
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * Packs someData into the fragment arguments under the key availableData, so it is kept in the
     * arguments bundle across fragment recreation.
     */
    public static Fragment newInstance(String someData) {
        InfluencerClpNewLiftingFragment fragment = new InfluencerClpNewLiftingFragment();
        Bundle args = new Bundle();
        args.putString("availableData", someData);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the returned view itself.
        view = inflater.inflate(R.layout.fragment_influencer_clp_new_lifting, container, false);
        prepareControls();
        return view;
    }

    public void prepareControls() {
        // Relies on activity from onAttach, which the fragment lifecycle runs before onCreateView.
        preferences = new AppSharedPreferences(activity);
        // The member code wins whenever it is non-null, so only a null member code falls back to
        // the SAP code; an empty member code is still used.
        if (preferences.getMemberCode() == null) {
            sapCode = preferences.getSapCode();
        } else {
            sapCode = preferences.getMemberCode();
        }
        AppConstants.hideKeyboard(activity);

        clpProductTypeList = new ArrayList<>();
        edtQuantity = (EditText) view.findViewById(R.id.edtQuantity);
        clpDealerRetailerList = new ArrayList<>();
        txt_label_qty = (TextView) view.findViewById(R.id.txt_label_qty);

        spnrDealerRetailerName = view.findViewById(R.id.spnrDealerRetailerName);
        // The adapters receive the same list objects the loaders later fill, so adding rows and
        // calling notifyDataSetChanged updates the spinners without replacing adapters.
        clpDealerRetailerAdapter = new ClpDealerRetailerAdapter(activity, R.layout.row_spinner_single_colum, clpDealerRetailerList);

        clpIhbDetailList = new ArrayList<>();
        spnrIhbName = view.findViewById(R.id.spnrIhbName);
        clpIhbDetailAdapter = new ClpIhbDetailAdapter(activity, R.layout.row_spinner_single_colum, clpIhbDetailList);

        edtIhbContactNo = (EditText) view.findViewById(R.id.edtIhbContactNo);

        clpCementPurposeList = new ArrayList<>();
        radGrpProducts = (RadioGroupPlus) view.findViewById(R.id.radGrpProducts);
        flexBoxLayout = (FlexboxLayout) view.findViewById(R.id.flexBoxLayout);

        spinner_cement_purpose = view.findViewById(R.id.spinner_cement_purpose);
        clpCementPurposeAdapter = new ClpCementPurposeAdapter(activity, R.layout.row_spinner_single_colum, clpCementPurposeList);

        btnSubmitNewLifting = (Button) view.findViewById(R.id.btnSubmitNewLifting);

        tblrDealerRetailerNameContainer = (RelativeLayout) view.findViewById(R.id.tblrDealerRetailerNameContainer);
        tblrIhbNameContainer = (RelativeLayout) view.findViewById(R.id.tblrIhbNameContainer);
        tblrCementPurposeContainer = (RelativeLayout) view.findViewById(R.id.tblrCementPurposeContainer);

        spnrDealerRetailerName.setAdapter(clpDealerRetailerAdapter);
        spnrIhbName.setAdapter(clpIhbDetailAdapter);
        spinner_cement_purpose.setAdapter(clpCementPurposeAdapter);

        spnrDealerRetailerName.setOnItemSelectedListener(this);
        spnrIhbName.setOnItemSelectedListener(this);
        spinner_cement_purpose.setOnItemSelectedListener(this);

        // The surrounding rows are clickable too; onClick forwards each tap to performClick on the
        // matching spinner so its dropdown opens.
        tblrDealerRetailerNameContainer.setOnClickListener(this);
        tblrIhbNameContainer.setOnClickListener(this);
        tblrCementPurposeContainer.setOnClickListener(this);

        // Validation and the network post both happen inside submitNewLifting.
        btnSubmitNewLifting.setOnClickListener(v -> submitNewLifting());

        // The four loads are enqueued together and can complete in any order. Each one touches
        // only its own list and adapter, so the order does not matter, and each loader checks
        // connectivity again itself.
        if (AppConstants.isConnectionAlive(activity)) {
            loadDealerRetailerNames();
            loadClpProducts();
            loadIhbDetail();
            loadCementPurpose();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the dealer and retailer spinner. Every outcome except a non-200 status or a null list
     * leaves the prompt row at index 0.
     */
    private void loadDealerRetailerNames() {
        if (AppConstants.isConnectionAlive(activity)) {

            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            // Sends the bearer token, the logged-in role, sapCode and the location code. Retrofit
            // on Android delivers the callback on the main thread, so it can touch the adapter
            // directly.
            Call<ClpDealerRetailerNamesResponse> call = retrofitInterface.getClpDealerRetailerNames("Bearer " + preferences.getAccessToken(), AppConstants.getLoggedInUserRole(preferences), sapCode, preferences.getLocationCode());
            call.enqueue(new Callback<ClpDealerRetailerNamesResponse>() {
                @Override
                public void onResponse(Call<ClpDealerRetailerNamesResponse> call, Response<ClpDealerRetailerNamesResponse> response) {

                    // Any status other than 200 shows an error built from the body's response
                    // message when there is one, and leaves the spinner empty.
                    if (response.code() != 200) {
                        String errorMessage = (response.body() != null && response.body().getResponseMessage() != null) ? response.body().getResponseMessage() : null;
                        AppConstants.showError(activity, response.code(), errorMessage);
                        return;
                    }
                    ClpDealerRetailerNamesResponse clpModel = response.body();
                    // A null list adds nothing, not even the placeholder.
                    if (clpModel.getList() != null) {
                        if (clpModel.getList().size() > 0) {
                            // Server rows go in first, then the placeholder inserted at index 0
                            // pushes them down by one. With three dealers the list ends as prompt,
                            // dealer 1, dealer 2, dealer 3.
                            clpDealerRetailerList.addAll(clpModel.getList());

                            ClpDealerRetailerInfo clpDealerRetailerInfo1 = new ClpDealerRetailerInfo();
                            clpDealerRetailerInfo1.setFirstName(activity.getResources().getString(R.string.label_select_clp_dealer_retailer_name));
                            clpDealerRetailerInfo1.setLastName("");
                            clpDealerRetailerInfo1.setResponseMessage("");
                            clpDealerRetailerList.add(0, clpDealerRetailerInfo1);

                            clpDealerRetailerAdapter.notifyDataSetChanged();
                        } else {
                            // An empty list still gets the prompt row, so the spinner shows a hint
                            // and validateNewLifter can reject it.
                            ClpDealerRetailerInfo clpDealerRetailerInfo1 = new ClpDealerRetailerInfo();
                            clpDealerRetailerInfo1.setFirstName(activity.getResources().getString(R.string.label_select_clp_dealer_retailer_name));
                            clpDealerRetailerInfo1.setLastName("");
                            clpDealerRetailerInfo1.setResponseMessage("");
                            clpDealerRetailerList.add(0, clpDealerRetailerInfo1);

                            clpDealerRetailerAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ClpDealerRetailerNamesResponse> call, Throwable t) {
                    t.printStackTrace();
                    MyLog.showLogD("Logs", "In Error 1");
                    // On a network failure the spinner gets the prompt row alone, so validation
                    // then fails with the select-dealer message.
                    ClpDealerRetailerInfo clpDealerRetailerInfo1 = new ClpDealerRetailerInfo();
                    clpDealerRetailerInfo1.setFirstName(activity.getResources().getString(R.string.label_select_clp_dealer_retailer_name));
                    clpDealerRetailerInfo1.setLastName("");
                    clpDealerRetailerInfo1.setResponseMessage("");
                    clpDealerRetailerList.add(0, clpDealerRetailerInfo1);

                    clpDealerRetailerAdapter.notifyDataSetChanged();
                }
            });

        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Fills the IHB spinner in the same way as the dealer list, except that a failed call leaves
     * it empty.
     */
    private void loadIhbDetail() {
        if (AppConstants.isConnectionAlive(activity)) {

            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            // Unlike the dealer call, this request carries no location code.
            Call<ClpIhbResponse> call = retrofitInterface.getClpIhbDetails("Bearer " + preferences.getAccessToken(), AppConstants.getLoggedInUserRole(preferences), sapCode);
            call.enqueue(new Callback<ClpIhbResponse>() {
                @Override
                public void onResponse(Call<ClpIhbResponse> call, Response<ClpIhbResponse> response) {

                    if (response.code() != 200) {
                        String errorMessage = (response.body() != null && response.body().getResponseMessage() != null) ? response.body().getResponseMessage() : null;
                        AppConstants.showError(activity, response.code(), errorMessage);
                        return;
                    }
                    ClpIhbResponse clpModel = response.body();
                    // Same layout as the dealer list: the prompt row at index 0 with an empty
                    // mobile number, and the server rows after it.
                    if (clpModel.getList() != null) {
                        if (clpModel.getList().size() > 0) {
                            clpIhbDetailList.addAll(clpModel.getList());

                            ClpIhbDetail clpDetail = new ClpIhbDetail();
                            clpDetail.setIhbName(activity.getResources().getString(R.string.label_select_clp_ihb_name));
                            clpDetail.setIhbMobileNo("");
                            clpDetail.setResponseMessage("");
                            clpIhbDetailList.add(0, clpDetail);

                            clpIhbDetailAdapter.notifyDataSetChanged();
                        } else {
                            ClpIhbDetail clpDetail = new ClpIhbDetail();
                            clpDetail.setIhbName(activity.getResources().getString(R.string.label_select_clp_ihb_name));
                            clpDetail.setIhbMobileNo("");
                            clpDetail.setResponseMessage("");
                            clpIhbDetailList.add(0, clpDetail);

                            clpIhbDetailAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ClpIhbResponse> call, Throwable t) {
                    // A failure only prints the trace. The IHB spinner stays empty,
                    // getSelectedItem returns null, and submitNewLifting then sends an empty
                    // ihbName.
                    t.printStackTrace();
                }
            });

        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Fills the cement purpose spinner; only a non-empty list produces any rows.
     */
    private void loadCementPurpose() {
        if (AppConstants.isConnectionAlive(activity)) {

            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<ClpCementPurposeResponse> call = retrofitInterface.getClpCementPurpose("Bearer " + preferences.getAccessToken(), AppConstants.getLoggedInUserRole(preferences), sapCode);
            call.enqueue(new Callback<ClpCementPurposeResponse>() {
                @Override
                public void onResponse(Call<ClpCementPurposeResponse> call, Response<ClpCementPurposeResponse> response) {

                    if (response.code() != 200) {
                        String errorMessage = (response.body() != null && response.body().getResponseMessage() != null) ? response.body().getResponseMessage() : null;
                        AppConstants.showError(activity, response.code(), errorMessage);
                        return;
                    }
                    ClpCementPurposeResponse clpModel = response.body();
                    // The prompt row is added only when the server returns at least one purpose.
                    // With none, the spinner stays empty and an empty cementRequiredReason is
                    // sent.
                    if (clpModel.getList() != null && clpModel.getList().size() > 0) {
                        clpCementPurposeList.addAll(clpModel.getList());

                        ClpCementPurpose clpCementPurpose = new ClpCementPurpose();
                        clpCementPurpose.setPurchReason(activity.getResources().getString(R.string.label_select_cement_purpose));
                        clpCementPurpose.setResponseMessage("");
                        clpCementPurposeList.add(0, clpCementPurpose);

                        clpCementPurposeAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<ClpCementPurposeResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });

        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

        // All three spinners share this listener, and the view id picks the branch. When a list
        // has rows, index 0 is the prompt row, so each branch ignores position 0.
        switch (adapterView.getId()) {

            case R.id.spinner_cement_purpose:
                if (position > 0 && clpCementPurposeList.get(position) != null)
                    clpCementPurposeList.get(position).getPurchReason();
                break;

            case R.id.spnrDealerRetailerName:
                if (position > 0 && clpDealerRetailerList.get(position) != null)
                    clpDealerRetailerList.get(position).getFirstName();
                break;

            case R.id.spnrIhbName:
                // Picking an IHB copies its trimmed mobile number into the contact field. A blank
                // number leaves whatever the field already holds, and returning to the prompt does
                // not clear it.
                if (position > 0 && clpIhbDetailList.get(position) != null) {
                    if (clpIhbDetailList.get(position).getIhbMobileNo() != null && clpIhbDetailList.get(position).getIhbMobileNo().trim().length() != 0) {
                        edtIhbContactNo.setText(clpIhbDetailList.get(position).getIhbMobileNo().trim());
                    }
                }
                break;

            default:
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Requests the product types for CEM or UBS, depending on the stored flag, and redraws the
     * radio buttons from the result.
     */
    private void loadClpProducts() {

        if (AppConstants.isConnectionAlive(activity)) {
            String tempProductType = "CEM";
            // A flag that is null, 0 or 2 requests CEM products; any other value, for example 1,
            // requests UBS.
            if (preferences.getUbsFlag() != null && !preferences.getUbsFlag().equalsIgnoreCase("0") && !preferences.getUbsFlag().equalsIgnoreCase("2")) {
                tempProductType = "UBS";
            }
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<ClpProductTypesResponse> call = retrofitInterface.getClpProductTypes("Bearer " + preferences.getAccessToken(), AppConstants.getLoggedInUserRole(preferences), sapCode, tempProductType);
            call.enqueue(new Callback<ClpProductTypesResponse>() {
                @Override
                public void onResponse(Call<ClpProductTypesResponse> call, Response<ClpProductTypesResponse> response) {

                    if (response.code() != 200) {
                        String errorMessage = (response.body() != null && response.body().getResponseMessage() != null) ? response.body().getResponseMessage() : null;
                        AppConstants.showError(activity, response.code(), errorMessage);
                        return;
                    }
                    ClpProductTypesResponse clpProductTypesResponse = response.body();
                    if (clpProductTypesResponse.getList() != null && clpProductTypesResponse.getList().size() > 0) {
                        // Clearing before adding keeps a reload from duplicating entries. An empty
                        // or missing list leaves the previous entries and buttons untouched.
                        clpProductTypeList.clear();
                        clpProductTypeList.addAll(clpProductTypesResponse.getList());
                        displayClpProducts();
                    }
                }

                @Override
                public void onFailure(Call<ClpProductTypesResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });

        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    private void displayClpProducts() {

        // Called after each product load and after a successful submit; rebuilding the buttons
        // also drops any checked state.
        if (clpProductTypeList != null) {
            // Both containers are emptied first. If flexBoxLayout is a child of radGrpProducts,
            // this detaches it, which the addView at the end needs because Android refuses to add
            // a view that still has a parent.
            flexBoxLayout.removeAllViews();
            radGrpProducts.removeAllViews();

            // Dynamically creating radio buttons in Flexbox layout
            for (int i = 0; i < clpProductTypeList.size(); i++) {

                // With a non-null root, inflate attaches the row to flexBoxLayout and returns
                // flexBoxLayout itself, so this view is the flexbox, not the row.
                View view = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout);
                // The lookup by the layout's fixed id finds the newly added button only because
                // every earlier button has already been given a generated id.
                RadioButton radioButton = view.findViewById(R.id.radioButton_title);

                // A unique id lets radGrpProducts report which button was checked and lets the
                // listener find that button again with findViewById.
                radioButton.setId(ViewCompat.generateViewId());
                // The button text is the product id, which becomes productType when the button is
                // checked.
                radioButton.setText(clpProductTypeList.get(i).getProductId());

                // only the first five buttons are shown until the "load more" toggle is checked
                if (i > 4) {
                    // Index 5 onward, meaning the sixth button and later, start hidden; the
                    // instanceof check skips a child at index i that is not a RadioButton.
                    if (flexBoxLayout.getChildAt(i) instanceof RadioButton) {
                        ((RadioButton) flexBoxLayout.getChildAt(i)).setVisibility(View.GONE);
                    }
                }

                // Each pass installs a new listener in place of the previous one, so the one set
                // on the last pass handles every check.
                radGrpProducts.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus viewGroup, int checkedId) {
                        // The checked id is one produced by generateViewId, so it is looked up
                        // inside flexBoxLayout where the buttons live.
                        RadioButton radioButton = flexBoxLayout.findViewById(checkedId);
                        if (radioButton != null) {
                            radioButton.setChecked(true);
                            // productType takes the button text, so it equals a product id exactly
                            // and updateQtyLable can find its label.
                            productType = radioButton.getText().toString();
                            updateQtyLable(productType);
                        }
                    }
                });
            }

            // Appends the load-more toggle after the product buttons. As with the buttons, the
            // returned view is flexBoxLayout, and findViewById locates the toggle inside it.
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_product_type_load_more_plus, flexBoxLayout);
            ToggleButton toggleButton = view.findViewById(R.id.toglLoadMore);

            toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // When checked, reveals every RadioButton among the first
                    // clpProductTypeList.size() children; when unchecked, it targets those from
                    // index 5 on.
                    if (isChecked) {
                        for (int i = 0; i < clpProductTypeList.size(); i++) {

                            if (flexBoxLayout.getChildAt(i) != null) {
                                if (flexBoxLayout.getChildAt(i) instanceof RadioButton) {
                                    ((RadioButton) flexBoxLayout.getChildAt(i)).setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {

                        for (int i = 5; i < clpProductTypeList.size(); i++) {

                            if (flexBoxLayout.getChildAt(i) != null) {
                                if (flexBoxLayout.getChildAt(i) instanceof Button) {
                                    ((RadioButton) flexBoxLayout.getChildAt(i)).setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            });

            if (clpProductTypeList.size() > 5) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            // Puts the rebuilt flexbox back under the radio group so its buttons take part in
            // checking.
            radGrpProducts.addView(flexBoxLayout);
        }
    }

    /**
     * Takes the label of the first product whose id matches seletedType, ignoring case. A label of
     * RS in any case switches the caption to an amount with the rs string, and anything else,
     * including no match, gives a quantity in bags. For example, a product labelled rs gives the
     * amount caption, while an unknown id leaves label empty and gives the bags caption.
     */
    private void updateQtyLable(String seletedType) {
        try {
            String label = "";
            if (clpProductTypeList != null && clpProductTypeList.size() > 0) {
                for (int i = 0; i < clpProductTypeList.size(); i++) {
                    if (clpProductTypeList.get(i).getProductId().equalsIgnoreCase(seletedType)) {
                        label = clpProductTypeList.get(i).getLabel();
                        break;
                    }
                }
            }

            if (label.equalsIgnoreCase("RS")) {
                txt_label_qty.setText(activity.getResources().getString(R.string.label_caption_amount) + activity.getResources().getString(R.string.label_in) + " " + activity.getResources().getString(R.string.rs) + " )");
            } else {
                txt_label_qty.setText(activity.getResources().getString(R.string.label_caption_quantity) + activity.getResources().getString(R.string.label_in) + " " + activity.getResources().getString(R.string.label_bags) + " )");
            }
        } catch (Exception e) {
            // Any exception, such as a null product id or label, is logged and leaves the caption
            // as it was.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast. A product
     * must be checked, the quantity must be non-blank after trimming, and the dealer spinner must
     * hold a real row rather than the prompt, which is recognised by its first name matching the
     * prompt text. IHB and cement purpose are not checked here.
     */
    private boolean validateNewLifter() {

        if (productType == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.message_clp_select_a_product));
            return false;
        }
        if (edtQuantity.getText().toString().trim().length() == 0) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.message_clp_quantity_mandatory));
            return false;
        }
        // A null selection covers a dealer list that never loaded.
        if (spnrDealerRetailerName.getSelectedItem() == null || ((ClpDealerRetailerInfo) spnrDealerRetailerName.getSelectedItem()).getFirstName().equalsIgnoreCase(activity.getResources().getString(R.string.label_select_clp_dealer_retailer_name))) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.message_clp_select_dealer_retailer_name));
            return false;
        }

        return true;
    }

    /**
     * Posts the form only when validation passes and a connection is available.
     */
    private void submitNewLifting() {

        if (validateNewLifter()) {

            if (AppConstants.isConnectionAlive(activity)) {
                // The loader is dismissed in both callbacks, so every path after enqueue hides it
                // again.
                AppConstants.showLoader(activity);
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_MONTH, 0);

                Map<String, String> requestParams = new HashMap<>();
                // A null SAP code on the selected dealer is sent as an empty string.
                requestParams.put("delRetSapCode", ((ClpDealerRetailerInfo) spnrDealerRetailerName.getSelectedItem()).getSapCode() != null ? ((ClpDealerRetailerInfo) spnrDealerRetailerName.getSelectedItem()).getSapCode() : "");
                requestParams.put("userType", AppConstants.getLoggedInUserRole(preferences));
                requestParams.put("infCardNo", sapCode);
                requestParams.put("productId", productType);
                requestParams.put("purchaseQTY", edtQuantity.getText().toString().trim());

                // The purchase date comes from the current calendar time, formatted with the given
                // pattern in the device locale.
                requestParams.put("purchaseDate", new SimpleDateFormat("yyyy-dd-MM", Locale.getDefault()).format(new Date(cal.getTimeInMillis())));

                requestParams.put("submitedSource", "MOBILE");
                requestParams.put("submitedBy", preferences.getUserName());

                // These optional fields fall back to empty strings when their spinner has no
                // selection.
                requestParams.put("ihbName", spnrIhbName.getSelectedItem() != null ? ((ClpIhbDetail) spnrIhbName.getSelectedItem()).getIhbName() : "");
                requestParams.put("ihbMobileNo", edtIhbContactNo.getText().toString().trim());

                requestParams.put("cementRequiredReason", spinner_cement_purpose.getSelectedItem() != null ? ((ClpCementPurpose) spinner_cement_purpose.getSelectedItem()).getPurchReason() : "");

                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The whole form travels as the string map built above, alongside the bearer
                // token.
                Call<ClpSubmitLifterResponse> call = retrofitInterface.submitNewLifter("Bearer " + preferences.getAccessToken(), requestParams);
                call.enqueue(new Callback<ClpSubmitLifterResponse>() {
                    @Override
                    public void onResponse(Call<ClpSubmitLifterResponse> call, Response<ClpSubmitLifterResponse> response) {

                        AppConstants.dismissLoader(activity);
                        // Status 200 alone does not reset the form. Only the exact success
                        // message, trimmed and compared ignoring case, does, and any other 200
                        // message is just shown as a toast.
                        int code = response.code();
                        switch (code) {
                            case 200:
                                try {
                                    ClpSubmitLifterResponse clpModel = response.body();
                                    if (clpModel != null) {
                                        AppConstants.showToast(activity, clpModel.getMessage());
                                        if (clpModel.getMessage().trim().equalsIgnoreCase("LIFTING ADDED SUCCESSFULLY")) {
                                            // Clearing productType and rebuilding the buttons
                                            // forces a fresh product choice, and selection 0
                                            // returns each spinner to its prompt row.
                                            productType = null;
                                            displayClpProducts();
                                            edtQuantity.setText("");
                                            spnrDealerRetailerName.setSelection(0);
                                            spnrIhbName.setSelection(0);
                                            edtIhbContactNo.setText("");
                                            spinner_cement_purpose.setSelection(0);

                                            // The lifting container fragment is fetched from the
                                            // host's pager adapter at a host-specific position and
                                            // cast. These calls sit inside the try, so a mismatch
                                            // is logged instead of crashing.
                                            ClpLiftingFragment clpLiftingFragment = null;
                                            if (activity instanceof ContainerActivity) {
                                                clpLiftingFragment = (ClpLiftingFragment) ((ContainerActivity) activity).adapter.getItem(2);
                                            } else if (activity instanceof MarketingUserContainerActivity) {
                                                clpLiftingFragment = (ClpLiftingFragment) ((MarketingUserContainerActivity) activity).adapter.createFragment(0);
                                            }

                                            // Switch to the view lifting tab
                                            if (clpLiftingFragment != null) {

                                                // Moves the container to tab index 1.
                                                clpLiftingFragment.switchToTab(1);
                                                try {
                                                    ViewLiftingFragment viewLiftingFragment = (ViewLiftingFragment) clpLiftingFragment.pagerAdapters.getItem(1);
                                                } catch (Exception e) {
                                                    MyLog.showLogE("error", e.getMessage());
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());
                                }
                                break;
                            // A 401 reads the error body as JSON and toasts its responseMessage;
                            // parsing problems are only logged.
                            case 401:
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    AppConstants.showToast(activity, jsonObject.getString("responseMessage"));
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());
                                }
                                break;
                            default:
                                // For other codes response.body() is normally null, because
                                // Retrofit puts non-2xx content in errorBody, so showError usually
                                // receives a null message.
                                String errorMessage = (response.body() != null && response.body().getResponseMessage() != null) ? response.body().getResponseMessage() : null;
                                AppConstants.showError(activity, response.code(), errorMessage);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<ClpSubmitLifterResponse> call, Throwable t) {
                        // On a network failure, hides the loader and shows a fixed message.
                        AppConstants.dismissLoader(activity);
                        AppConstants.showToast(activity, "Failed to submit new lifting");
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Only the three container rows are registered here, and each one opens its spinner's
        // dropdown.
        switch (view.getId()) {
            case R.id.tblrDealerRetailerNameContainer:
                spnrDealerRetailerName.performClick();
                break;

            case R.id.tblrIhbNameContainer:
                spnrIhbName.performClick();
                break;

            case R.id.tblrCementPurposeContainer:
                spinner_cement_purpose.performClick();
                break;
        }
    }
}
