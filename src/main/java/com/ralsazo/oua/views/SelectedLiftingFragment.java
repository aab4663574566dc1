/*
 * Shows one lifter, passed in as JSON, and collects a new purchase entry for that lifter: product
 * category, product, member segment, quantity or amount, purchase date, IHB name and contact, and
 * cement purpose. The entry is posted to the server. onCreateView calls prepareControls, which
 * binds the views, parses the lifter and starts the category, IHB and cement-purpose requests. The
 * category response chains into loadClpProductForAllSegments, which fills the product and
 * member-code lists, and displayClpProducts draws the products as radio buttons. Picking a
 * category, product or segment updates the shared fields productType, Category, selctedMemberType
 * and lable, and reloads the bag totals. submitNewLifting validates those fields, builds the
 * request map from them and, on success, resets the form and moves the parent pager to its second
 * tab.
 */
package com.ralsazo.oua.views;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ClpCementPurposeAdapter;
import com.ralsazo.oua.adapters.ClpProductCategoryAdapter;
import com.ralsazo.oua.adapters.ClpProductSegmentAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.BagsResponse;
import com.ralsazo.oua.models.ClpCementPurpose;
import com.ralsazo.oua.models.ClpCementPurposeResponse;
import com.ralsazo.oua.models.ClpIhbDetail;
import com.ralsazo.oua.models.ClpIhbResponse;
import com.ralsazo.oua.models.ClpLifterFind;
import com.ralsazo.oua.models.ClpProductCategoryItem;
import com.ralsazo.oua.models.ClpProductCategoryResponse;
import com.ralsazo.oua.models.ClpProductForAllSegmentsResponse;
import com.ralsazo.oua.models.ClpProductMemberCodesListItem;
import com.ralsazo.oua.models.ClpProductTypesResponse;
import com.ralsazo.oua.models.ClpProductsListItem;
import com.ralsazo.oua.models.ClpSubmitLifterResponse;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.text.ParseException;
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
 * The fragment is its own listener for item selection on the category, segment and cement-purpose
 * spinners, and for clicks on the cement-purpose container and the calendar icon; both handlers
 * dispatch on the view id.
 */
public class SelectedLiftingFragment extends UtclBaseFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private static final String TAGG = SelectedLiftingFragment.class.getName();

    private View view;
    private TextView textView_clp_person_name;
    private ImageView imageView_clp_person;
    private TextView tvLifterContactNo;
    private TextView tvLifterCardNo;
    private TextView tvClpCategory, txt_label_qty;
    private EditText edtQuantity;
    private List<ClpProductsListItem> clpProductTypeList;
    private List<ClpIhbDetail> clpIhbDetailList;
    private List<ClpCementPurpose> clpCementPurposeList;
    private RadioGroupPlus radGrpProducts;
    private FlexboxLayout flexBoxLayout;
    private RelativeLayout tblrIhbNameContainer;
    private RelativeLayout tblrCementPurposeContainer;
    private Spinner spinner_cement_purpose;
    private Button btnSubmitNewLifting;
    private EditText editText_calendar_date;
    private DatePickerDialog datePickerDialog;
    private ImageView imageView_calendar;

    private RelativeLayout layout_progress;
    private ImageView ivProgress;
    private TextView total_Bags_remaining, total_Bags;

    /**
     * Set only in onAttach, and only for the two known container activities; view setup, resource
     * lookups and every network callback go through it, so the fragment must be attached to one of
     * those activities.
     */
    private AppCompatActivity activity;
    /**
     * Parsed from the "availableData" argument; stays null when the argument is missing, in which
     * case the header shows not_available texts.
     */
    private ClpLifterFind clpLifter;
    private AppSharedPreferences preferences;
    /**
     * productType holds the product id taken from the checked radio button's tag, is set to an
     * empty string on a category change and set to null after a successful submit.
     * purchaseDateToSend is a year-day-month string used both for the bag query and as
     * purchaseDate in the submit body.
     */
    private String productType, purchaseDateToSend;
    private String startDate;
    private Dialog dialogProgress;
    private FirebaseAnalytics mFirebaseAnalytics;
    private ClpCementPurposeAdapter clpCementPurposeAdapter;
    private Boolean isFirst = false, isSecond = false, isThree = false, isFour = false, isHide = false;


    /**
     * Casts the host to the shared AppCompatActivity type only when it is one of the two container
     * activities; for any other host, activity stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
            MyLog.showLogE(TAGG, "onAttach");
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }

    }

    /**
     * availableData must be a JSON form of ClpLifterFind, because prepareControls parses it back
     * with Gson under the same key.
     */
    public static Fragment getInstance(String availableData) {
        SelectedLiftingFragment simpleFragment = new SelectedLiftingFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        simpleFragment.setArguments(args);
        return simpleFragment;
    }

    /**
     * Controls are prepared right after inflation, so every field that the listeners and callbacks
     * use is assigned before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_selected_lifting, container, false);
        prepareControls(getArguments());
        return view;
    }

    /**
     * Hides the soft keyboard once the host activity exists, and only when the view is already
     * attached to a window; without a window token there is nothing to hide from.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (inputManager != null && getView() != null && getView().getWindowToken() != null)
                inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    /**
     * Binds every view, builds the adapters over the lists that the network callbacks later fill,
     * applies role-based visibility, reads the lifter and starts the requests. preferences and
     * activity are read first because every later step depends on them.
     */
    public void prepareControls(Bundle ags) {
        preferences = new AppSharedPreferences(activity);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        txt_label_qty = view.findViewById(R.id.txt_label_qty);
        textView_clp_person_name = view.findViewById(R.id.textView_clp_person_name);
        tvLifterContactNo = view.findViewById(R.id.tvLifterContactNo);
        tvLifterCardNo = view.findViewById(R.id.tvLifterCardNo);
        tvClpCategory = view.findViewById(R.id.tvClpCategory);
        total_Bags_remaining = view.findViewById(R.id.total_Bags_remaining);
        total_Bags = view.findViewById(R.id.total_Bags);
        clpProductTypeList = new ArrayList<>();
        edtQuantity = view.findViewById(R.id.edtQuantity);
        edtIhbName = view.findViewById(R.id.edtIhbName);
        layout_progress = view.findViewById(R.id.layout_progress);
        ivProgress = view.findViewById(R.id.ivProgress);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        layoutBags_remaining = view.findViewById(R.id.layoutBags_remaining);
        layoutBags = view.findViewById(R.id.layoutBags);
        // The bag totals stay hidden until a segment or a product is chosen; a category change
        // hides them again.
        layoutBags.setVisibility(View.GONE);
        layoutBags_remaining.setVisibility(View.GONE);
        layout_progress.setVisibility(View.GONE);
        clpIhbDetailList = new ArrayList<>();
        edtIhbContactNo = view.findViewById(R.id.edtIhbContactNo);
        clpCementPurposeList = new ArrayList<>();
        radGrpProducts = view.findViewById(R.id.radGrpProducts);
        flexBoxLayout = view.findViewById(R.id.flexBoxLayout);
        spinner_cement_purpose = view.findViewById(R.id.spinner_cement_purpose);
        relProductType = view.findViewById(R.id.relProductType);
        label_product_type_header = view.findViewById(R.id.label_product_type_header);
        txt_no_product = view.findViewById(R.id.txt_no_product);
        txt_no_product.setVisibility(View.GONE);
        // The adapter is backed by clpCementPurposeList itself, so loadCementPurpose only has to
        // add to that list and call notifyDataSetChanged.
        clpCementPurposeAdapter = new ClpCementPurposeAdapter(activity, R.layout.row_spinner_single_colum, clpCementPurposeList);
        btnSubmitNewLifting = view.findViewById(R.id.btnSubmitNewLifting);
        tblrIhbNameContainer = view.findViewById(R.id.tblrIhbNameContainer);
        tblrCementPurposeContainer = view.findViewById(R.id.tblrCementPurposeContainer);
        spinner_cement_purpose.setAdapter(clpCementPurposeAdapter);
        spinner_cement_purpose.setOnItemSelectedListener(this);
        // Returning false lets the spinner still handle the touch and open after the keyboard is
        // hidden; the other two spinners use the same pattern.
        spinner_cement_purpose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppConstants.hideKeyboard(activity);
                return false;
            }
        });
        spinner_product_category = view.findViewById(R.id.spinner_product_category);
        clpProductCategoryItemList = new ArrayList<>();
        clpProductCategoryAdapter = new ClpProductCategoryAdapter(activity, R.layout.row_spinner_single_colum, clpProductCategoryItemList);
        spinner_product_category.setAdapter(clpProductCategoryAdapter);
        spinner_product_category.setOnItemSelectedListener(this);
        spinner_product_category.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppConstants.hideKeyboard(activity);
                return false;
            }
        });

        layout_segment = view.findViewById(R.id.layout_segment);

        layout_category = view.findViewById(R.id.layout_category);

        // The del, marketing and bpd roles see both the category and the segment rows, while
        // role_ret sees only the category. Any other role keeps whatever visibility the layout
        // declares.
        if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing)) ||
                preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
            layout_category.setVisibility(View.VISIBLE);
            layout_segment.setVisibility(View.VISIBLE);
        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            layout_category.setVisibility(View.VISIBLE);
            layout_segment.setVisibility(View.GONE);
        }

        spinner_product_segment = view.findViewById(R.id.spinner_product_segment);
        clpProductSementItemList = new ArrayList<>();
        // Placeholder at index 0 so the spinner has a prompt; onItemSelected ignores position 0
        // for the segment spinner, and updateQtyLable later replaces the whole list.
        ClpProductMemberCodesListItem clpProductMemberCodesListItem = new ClpProductMemberCodesListItem();
        clpProductMemberCodesListItem.setMemberType(activity.getResources().getString(R.string.select_clp_segment));

        clpProductSementItemList.add(clpProductMemberCodesListItem);
        clpProductSegmentAdapter = new ClpProductSegmentAdapter(activity, R.layout.row_spinner_single_colum, clpProductSementItemList);
        spinner_product_segment.setAdapter(clpProductSegmentAdapter);

        spinner_product_segment.setOnItemSelectedListener(this);
        spinner_product_segment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppConstants.hideKeyboard(activity);
                return false;
            }
        });

        tblrIhbNameContainer.setOnClickListener(this);
        tblrCementPurposeContainer.setOnClickListener(this);
        // Submit is wired with its own lambda, so the onClick switch does not need a case for it.
        btnSubmitNewLifting.setOnClickListener(v -> submitNewLifting());

        // Parsed only when the key is present; otherwise clpLifter stays null and the else branch
        // below fills the header with not_available.
        if (ags != null && ags.containsKey("availableData")) {
            clpLifter = new Gson().fromJson(ags.getString("availableData"), ClpLifterFind.class);
        }

        // Categories are requested whether or not a lifter was parsed; the IHB and cement-purpose
        // lists below are fetched only for a parsed lifter.
        loadProductCategory();
        if (clpLifter != null) {
            textView_clp_person_name.setText(clpLifter.getName() != null ? clpLifter.getName() : activity.getResources().getString(R.string.not_available));
            // A present contact is shown with the lable_91 string as a prefix, so
            // validateNewLifter's not_available check fails only when the contact was null.
            tvLifterContactNo.setText(clpLifter.getContactNo() != null ? activity.getResources().getString(R.string.lable_91) + clpLifter.getContactNo() : activity.getResources().getString(R.string.not_available));
            tvLifterCardNo.setText(clpLifter.getCardNo() != null ? clpLifter.getCardNo() : activity.getResources().getString(R.string.not_available));
            tvClpCategory.setText(clpLifter.getInfType() != null ? clpLifter.getInfType() : activity.getResources().getString(R.string.not_available));

            if (AppConstants.isConnectionAlive(activity)) {
                loadIhbDetail();
                loadCementPurpose();
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }

        } else {
            textView_clp_person_name.setText(activity.getResources().getString(R.string.not_available));
            tvLifterContactNo.setText(activity.getResources().getString(R.string.not_available));
            tvLifterCardNo.setText(activity.getResources().getString(R.string.not_available));
        }


        editText_calendar_date = view.findViewById(R.id.editText_calendar_date);
        // The date field is not editable by hand; it changes only through the calendar icon, which
        // opens showCalendar.
        editText_calendar_date.setEnabled(false);
        editText_calendar_date.setFocusable(false);
        editText_calendar_date.setFocusableInTouchMode(false);
        editText_calendar_date.setClickable(false);
        imageView_calendar = view.findViewById(R.id.imageView_calendar);
        imageView_calendar.setOnClickListener(this);
        // Defaults the purchase date to today. The value sent uses the year-day-month pattern,
        // while the display goes through year-month-day and AppConstants.getCurrentMonthWithYear.
        // Any formatting exception is only printed.
        try {
            final Calendar calendar = Calendar.getInstance();
            purchaseDateToSend = new SimpleDateFormat("yyyy-dd-MM", Locale.getDefault()).format(new Date(calendar.getTimeInMillis()));

            String currentdate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(calendar.getTimeInMillis()));
            if (!TextUtils.isEmpty(currentdate)) {
                editText_calendar_date.setText(AppConstants.getCurrentMonthWithYear("dd/MM/yyyy", currentdate) + "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Fetches the IHB records for the current user's SAP code. A 200 response with a non-empty
     * list appends the records, builds the name and contact lists in the same order, and then
     * wires the two autocomplete fields. Other status codes go to AppConstants.showError with the
     * server message when present; a network failure is only printed.
     */
    private void loadIhbDetail() {
        if (AppConstants.isConnectionAlive(activity)) {

            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .getClpIhbDetails("Bearer " + preferences.getAccessToken(), AppConstants.getLoggedInUserRole(preferences), preferences.getSapCode())
                    .enqueue(new Callback<ClpIhbResponse>() {
                        @Override
                        public void onResponse(Call<ClpIhbResponse> call, Response<ClpIhbResponse> response) {
                            if (response.code() != 200) {
                                String errrorMessage = null;
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    errrorMessage = response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), errrorMessage);
                            } else {
                                ClpIhbResponse clpIhbResponse = response.body();
                                if (clpIhbResponse.getList() != null && clpIhbResponse.getList().size() > 0) {
                                    // addAll appends rather than replaces, and the loop then walks
                                    // the whole list, so each stored record adds one name and one
                                    // contact; prepareControls calls this once per view creation.
                                    clpIhbDetailList.addAll(clpIhbResponse.getList());
                                    for (ClpIhbDetail clpIhb : clpIhbDetailList) {
                                        ihbNameList.add(clpIhb.getIhbName());
                                        ihbContactList.add(clpIhb.getIhbMobileNo());
                                    }
                                    autoSpinnerName();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ClpIhbResponse> call, Throwable e) {
                            e.printStackTrace();
                        }
                    });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Sets up the two autocomplete fields so that choosing in one fills the other. Both open their
     * full drop-down on touch and start suggesting after one typed character.
     */
    private void autoSpinnerName() {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>
                (activity, android.R.layout.select_dialog_item, ihbNameList);
        edtIhbName.setThreshold(1);
        edtIhbName.setAdapter(spinnerArrayAdapter);
        edtIhbName.setTextColor(Color.RED);
        edtIhbName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtIhbName.showDropDown();
                edtIhbName.requestFocus();
                return false;
            }
        });

        edtIhbName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selection = parent.getItemAtPosition(position).toString();
                if (clpIhbDetailList != null && clpIhbDetailList.size() > 0) {
                    for (int i = 0; i < clpIhbDetailList.size(); i++) {
                        // Matches with contains, so the first record whose name contains the
                        // chosen text wins; choosing "A" picks an earlier "AB" record if that
                        // comes first in the list.
                        if (clpIhbDetailList.get(i).getIhbName().contains(selection)) {
                            String contact = clpIhbDetailList.get(i).getIhbMobileNo();
                            // Keeps only the last ten characters of a longer number; a
                            // 12-character value with a two-digit prefix becomes substring(2).
                            // Numbers of ten characters or fewer are copied unchanged.
                            if (contact.length() > 10) {
                                String lastTen = contact.substring(contact.length() - 10);
                                edtIhbContactNo.setText(lastTen);
                            } else {
                                edtIhbContactNo.setText(contact);
                            }
                            break;
                        }
                    }
                }
            }
        });

        ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>
                (activity, android.R.layout.select_dialog_item, ihbContactList);
        edtIhbContactNo.setThreshold(1);
        edtIhbContactNo.setAdapter(spinnerArrayAdapter2);
        edtIhbContactNo.setTextColor(Color.RED);
        edtIhbContactNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtIhbContactNo.showDropDown();
                edtIhbContactNo.requestFocus();
                return false;
            }
        });

        edtIhbContactNo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selection = parent.getItemAtPosition(position).toString();

                if (clpIhbDetailList != null && clpIhbDetailList.size() > 0) {
                    for (int i = 0; i < clpIhbDetailList.size(); i++) {
                        // Reverse lookup from a chosen contact to its name, again by contains, so
                        // the first record whose mobile number contains the selection supplies the
                        // name.
                        if (clpIhbDetailList.get(i).getIhbMobileNo().contains(selection)) {
                            edtIhbName.setText(clpIhbDetailList.get(i).getIhbName());
                            break;
                        }
                    }
                }
            }
        });

    }

    /**
     * Fetches the cement-purpose options. When the server returns at least one option, a prompt
     * item is inserted at index 0 before the adapter is notified; with an empty list, no prompt is
     * added either. Errors are handled the same way as in loadIhbDetail.
     */
    private void loadCementPurpose() {
        if (AppConstants.isConnectionAlive(activity)) {

            RetrofitClient.getClient().create(RetrofitInterface.class)
                    .getClpCementPurpose("Bearer " + preferences.getAccessToken(), AppConstants.getLoggedInUserRole(preferences), preferences.getSapCode())
                    .enqueue(new Callback<ClpCementPurposeResponse>() {
                        @Override
                        public void onResponse(Call<ClpCementPurposeResponse> call, Response<ClpCementPurposeResponse> response) {
                            if (response.code() != 200) {
                                String errrorMessage = null;
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    errrorMessage = response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), errrorMessage);
                            } else {
                                ClpCementPurposeResponse cementPurposeResponse = response.body();
                                if (cementPurposeResponse.getList() != null && cementPurposeResponse.getList().size() > 0) {
                                    clpCementPurposeList.addAll(cementPurposeResponse.getList());
                                    ClpCementPurpose clpCementPurpose = new ClpCementPurpose();
                                    // The prompt carries the select label as its purchReason, and
                                    // submitNewLifting sends the selected item's purchReason, so
                                    // leaving the spinner at index 0 sends that label text.
                                    clpCementPurpose.setPurchReason(activity.getResources().getString(R.string.label_select_cement_purpose));
                                    clpCementPurpose.setResponseMessage("");
                                    clpCementPurposeList.add(0, clpCementPurpose);
                                    clpCementPurposeAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ClpCementPurposeResponse> call, Throwable e) {
                            e.printStackTrace();
                        }
                    });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Dispatches on the id of the spinner that fired. Spinners also fire this when their selection
     * is set from code, such as setSelection(1) in updateQtyLable or the resets after a successful
     * submit.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spnrIhbName:
                if (position > 0 && clpIhbDetailList.get(position) != null && clpIhbDetailList.get(position).getIhbMobileNo() != null &&
                        clpIhbDetailList.get(position).getIhbMobileNo().trim().length() != 0) {
                    edtIhbContactNo.setText(clpIhbDetailList.get(position).getIhbMobileNo().trim());
                }
                break;
            case R.id.spinner_cement_purpose:
                if (position > 0 && clpCementPurposeList.get(position) != null) {
                    clpCementPurposeList.get(position).getPurchReason();
                }
                break;
            // A new category clears the product, requests that category's products and resets the
            // bag totals. Because the products call is asynchronous, the bag query here still
            // carries the previous Category and an empty productType.
            case R.id.spinner_product_category:
                productType = "";
                loadClpProductForAllSegments(position);

                resetBagFields();
                loadTotalAndRemainingBags(purchaseDateToSend, productType, Category);
                layoutBags.setVisibility(View.GONE);
                layoutBags_remaining.setVisibility(View.GONE);
                break;

            // Position 0 is the placeholder and is skipped. A real segment stores its member type
            // and SAP code, then refreshes and shows the bag totals for it.
            case R.id.spinner_product_segment:
                if (position > 0 && clpProductSementItemList.get(position) != null && clpProductSementItemList.get(position).getMemberType() != null) {
                    selctedMemberType = clpProductSementItemList.get(position).getMemberType();
                    selctedMembercode = clpProductSementItemList.get(position).getMemberSapcode();

                    resetBagFields();
                    loadTotalAndRemainingBags(purchaseDateToSend, productType, Category);
                    layoutBags.setVisibility(View.VISIBLE);
                    layoutBags_remaining.setVisibility(View.VISIBLE);
                }

                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Requests product types for a product group chosen from the UBS flag: a null flag, "0" or "2"
     * gives "CEM", and any other value, for example "1", gives "UBS".
     */
    private void loadClpProducts() {
        if (AppConstants.isConnectionAlive(activity)) {

            String productGroup = preferences.getUbsFlag() != null && !preferences.getUbsFlag().equalsIgnoreCase("0") &&
                    !preferences.getUbsFlag().equalsIgnoreCase("2") ? "UBS" : "CEM";

            RetrofitClient.getClient().create(RetrofitInterface.class).getClpProductTypes("Bearer " + preferences.getAccessToken(), AppConstants.getLoggedInUserRole(preferences), preferences.getSapCode(), productGroup)
                    .enqueue(new Callback<ClpProductTypesResponse>() {
                        @Override
                        public void onResponse(Call<ClpProductTypesResponse> call, Response<ClpProductTypesResponse> response) {
                            if (response.code() != 200) {
                                String errrorMessage = null;
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    errrorMessage = response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), errrorMessage);
                            } else {
                                ClpProductTypesResponse clpProductTypesResponse = response.body();
                                if (clpProductTypesResponse.getList() != null && clpProductTypesResponse.getList().size() > 0) {
                                    clpProductTypeList.clear();
                                    displayClpProducts();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ClpProductTypesResponse> call, Throwable e) {
                            e.printStackTrace();
                        }
                    });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Member codes from the last products response; updateQtyLable filters them by the chosen
     * product's member type to build the segment options.
     */
    List<ClpProductMemberCodesListItem> clpProductMemberCodesListItems;
    /**
     * Parallel lists filled by loadIhbDetail; index i in both comes from the same IHB record, and
     * they back the two autocomplete adapters.
     */
    private ArrayList<String> ihbNameList = new ArrayList<>();
    private ArrayList<String> ihbContactList = new ArrayList<>();

    /**
     * Rebuilds the product radio buttons inside flexBoxLayout and then puts that flexbox into
     * radGrpProducts, so that checking one button unchecks the others. A fresh id is generated for
     * each button and the product id is kept in its tag.
     */
    private void displayClpProducts() {
        if (clpProductTypeList != null) {
            flexBoxLayout.removeAllViews();
            radGrpProducts.removeAllViews();
            for (int i = 0; i < clpProductTypeList.size(); i++) {
                // inflate with a root attaches the row and returns the flexbox itself. Each
                // earlier button has already been given a generated id, so findViewById below
                // finds only the row just added.
                View view = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout);
                RadioButton radioButton = view.findViewById(R.id.radioButton_title);
                radioButton.setId(ViewCompat.generateViewId());
                radioButton.setTag(clpProductTypeList.get(i).getProductId());
                radioButton.setText(clpProductTypeList.get(i).getProductDesc());
                // The just-added child sits at index i when each row inflates a single view, so
                // rows beyond index 20 start hidden until the load-more toggle shows them.
                if (i > 20 && flexBoxLayout.getChildAt(i) instanceof RadioButton) {
                    ((RadioButton) flexBoxLayout.getChildAt(i)).setVisibility(View.GONE);
                }

                // The same listener is set again on each pass, and the last assignment is the one
                // that stays. On a check it reads the product id from the tag, updates the
                // quantity label and the segment options, and then refreshes the bag totals and
                // shows them.
                radGrpProducts.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupPlus radioGroup, int checkedId) {
                        MyLog.showLogE(TAGG, "radGrpProducts onCheckedChanged  ");
                        RadioButton radioButton = flexBoxLayout.findViewById(checkedId);
                        if (radioButton != null) {
                            radioButton.setChecked(true);
                            productType = (String) radioButton.getTag();

                            MyLog.showLogE(TAGG, "Product Type: " + productType);
                            MyLog.showLogE(TAGG, "Member SAP Code: " + selctedMembercode);

                            updateQtyLable(productType);

                        }

                        resetBagFields();
                        loadTotalAndRemainingBags(purchaseDateToSend, productType, Category);
                        layoutBags.setVisibility(View.VISIBLE);
                        layoutBags_remaining.setVisibility(View.VISIBLE);
                    }
                });
            }

            // More than 20 products adds a load-more toggle after the rows. Checking it shows
            // every radio row; unchecking hides the rows from index 20 on.
            if (clpProductTypeList.size() > 20) {
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_product_type_load_more_plus, flexBoxLayout);
                ToggleButton toggleLoadMore = view.findViewById(R.id.toglLoadMore);
                toggleLoadMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean loadMore) {
                        MyLog.showLogE(TAGG, "toggleLoadMore onCheckedChanged loadMore " + loadMore);
                        if (loadMore) {
                            for (int i = 0; i < clpProductTypeList.size(); i++) {
                                if (flexBoxLayout.getChildAt(i) != null && flexBoxLayout.getChildAt(i) instanceof RadioButton) {
                                    ((RadioButton) flexBoxLayout.getChildAt(i)).setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            for (int i = 20; i < clpProductTypeList.size(); i++) {
                                // RadioButton extends Button, so this test matches the radio rows
                                // and the cast below holds.
                                if (flexBoxLayout.getChildAt(i) != null && flexBoxLayout.getChildAt(i) instanceof Button) {
                                    ((RadioButton) flexBoxLayout.getChildAt(i)).setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }
            // radGrpProducts.removeAllViews above has already detached the flexbox, so re-adding
            // it on a redraw does not fail because the child already has a parent.
            radGrpProducts.addView(flexBoxLayout);
        }

    }

    /**
     * segmentOptionList holds the member codes whose type matches the chosen product.
     * selectedProductMemberType is that product's member type, read from the product list.
     */
    List<ClpProductMemberCodesListItem> segmentOptionList;
    private String selectedProductMemberType;

    /**
     * Finds the chosen product by id, case-insensitively, and takes its label and member type. It
     * then rewrites the quantity caption and, when matching member codes exist, replaces the
     * segment spinner's items with them. Any exception is logged and leaves the screen as it was.
     */
    private void updateQtyLable(String productType) {

        try {
            lable = "";
            if (clpProductTypeList != null && clpProductTypeList.size() > 0) {
                for (int i = 0; i < clpProductTypeList.size(); i++) {
                    if (clpProductTypeList.get(i).getProductId().equalsIgnoreCase(productType)) {
                        lable = clpProductTypeList.get(i).getLabel();
                        selectedProductMemberType = "";
                        selectedProductMemberType = clpProductTypeList.get(i).getMemberType();
                        break;
                    }

                }
            }

            // A label of "RS", in any case, switches the caption to an amount in rupees. Any other
            // label, including an empty one, gives a quantity caption with the label as its unit.
            if (!TextUtils.isEmpty(lable) && lable.equalsIgnoreCase("RS")) {
                txt_label_qty.setText(activity.getResources().getString(R.string.label_caption_amount) + " " + activity.getResources().getString(R.string.label_in) + " " + activity.getResources().getString(R.string.rs) + " )");
            } else {
                txt_label_qty.setText(activity.getResources().getString(R.string.label_caption_quantity) + " " + activity.getResources().getString(R.string.label_in) + " " + lable + " )");
            }

            if (!TextUtils.isEmpty(selectedProductMemberType)) {
                MyLog.showLogE(TAGG, "selectedProductMemberType=" + selectedProductMemberType);
                segmentOptionList = new ArrayList<>();
                if (clpProductMemberCodesListItems != null && clpProductMemberCodesListItems.size() > 0) {
                    for (int i = 0; i < clpProductMemberCodesListItems.size(); i++) {
                        ClpProductMemberCodesListItem clpProductMemberCodesListItem = clpProductMemberCodesListItems.get(i);
                        if (clpProductMemberCodesListItem != null && !TextUtils.isEmpty(clpProductMemberCodesListItem.getMemberType())) {
                            if (selectedProductMemberType.equalsIgnoreCase(clpProductMemberCodesListItem.getMemberType())) {
                                segmentOptionList.add(clpProductMemberCodesListItems.get(i));
                            }
                        }
                    }

                    // Only a non-empty match replaces the segment items; when nothing matches, the
                    // previous options stay in the spinner.
                    if (segmentOptionList != null && segmentOptionList.size() > 0) {
                        if (clpProductSementItemList != null && clpProductSementItemList.size() > 0) {
                            clpProductSementItemList.clear();
                        }

                        clpProductSementItemList.addAll(segmentOptionList);
                        if (preferences != null) {
                            if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                                    preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing)) ||
                                    preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {

                                ClpProductMemberCodesListItem clpProductMemberCodesListItem1 = new ClpProductMemberCodesListItem();
                                clpProductMemberCodesListItem1.setMemberType(activity.getResources().getString(R.string.select_clp_segment));
                                // For del, marketing and bpd the prompt goes back at index 0 and
                                // the first real option is preselected. setSelection(1) fires
                                // onItemSelected, which stores the member SAP code and reloads the
                                // bags.
                                clpProductSementItemList.add(0, clpProductMemberCodesListItem1);

                                clpProductSegmentAdapter.notifyDataSetChanged();
                                if (clpProductSementItemList != null && clpProductSementItemList.size() > 1) {
                                    spinner_product_segment.setSelection(1);
                                    selctedMemberType = clpProductSementItemList.get(1).getMemberType();
                                }
                            } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                                // role_ret gets no prompt, so index 0 is already the first real
                                // member code and its type becomes selctedMemberType.
                                if (clpProductSementItemList != null && clpProductSementItemList.size() > 0 && clpProductSementItemList.get(0) != null) {
                                    selctedMemberType = clpProductSementItemList.get(0).getMemberType();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }

    }

    /**
     * Checks the entry in a fixed order and stops at the first failure with its own toast. The
     * order is card number present, product chosen, quantity or amount filled, and contact
     * present. The quantity message depends on whether lable is "RS".
     */
    private boolean validateNewLifter() {
        if (tvLifterCardNo.getText().toString().trim().equalsIgnoreCase(activity.getResources().getString(R.string.not_available))) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.message_clp_id_mandatory));
            return false;
        } else if (productType == null) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.message_clp_select_a_product));
            return false;
        } else if (edtQuantity.getText().toString().trim().length() == 0) {

            if (lable.equalsIgnoreCase("RS")) {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.message_clp_amount));
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.message_clp_qty));
            }

            return false;
        } else if (tvLifterContactNo.getText().toString().trim().equalsIgnoreCase(activity.getResources().getString(R.string.not_available))) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.message_clp_contact_id_mandatory));
            return false;
        }
        return true;
    }

    /**
     * Shows the progress overlay and asks the server for the total and remaining bags of one SAP
     * code, date, product and category. role_ret uses its own SAP code; other roles use the member
     * SAP code of the selected segment item. The server strings are shown as they arrive.
     */
    private void loadTotalAndRemainingBags(String purchaseDateToSend, String productType, String category) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                showLoader();
                String sapCode = "";
                if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    sapCode = preferences.getSapCode();
                } else {
                    sapCode = ((ClpProductMemberCodesListItem) spinner_product_segment.getSelectedItem()).getMemberSapcode();
                }

                RetrofitClient.getClient().create(RetrofitInterface.class).getTotalAndRemainingBags("Bearer " + preferences.getAccessToken(), sapCode, purchaseDateToSend, productType, category)
                        .enqueue(new Callback<BagsResponse>() {
                            @Override
                            public void onResponse(Call<BagsResponse> call, Response<BagsResponse> response) {
                                hideSingleLoader();
                                if (response.code() == 200) {
                                    BagsResponse bagsResponse = response.body();
                                    if (bagsResponse != null && bagsResponse.getResponseMessage() != null && bagsResponse.getResponseMessage().equalsIgnoreCase("Success")) {
                                        String remainingBags = bagsResponse.getRemainingBags();
                                        String totalBags = bagsResponse.getTotalBags();
                                        if (remainingBags != null && !remainingBags.trim().isEmpty() && totalBags != null && !totalBags.trim().isEmpty()) {
                                            // Only digits decide the colour: "1,250 Bags" becomes
                                            // 1250 and shows green, while "0" or a text with no
                                            // digits becomes 0 and shows red. A digit run beyond
                                            // int range makes parseInt throw inside this callback,
                                            // which the surrounding try does not cover because the
                                            // callback runs later.
                                            String processedRemaining = remainingBags.replaceAll("[^0-9]", "");
                                            String processedTotal = totalBags.replaceAll("[^0-9]", "");
                                            int remaining = processedRemaining.isEmpty() ? 0 : Integer.parseInt(processedRemaining);
                                            Integer total = processedTotal.isEmpty() ? null : Integer.parseInt(processedTotal);
                                            total_Bags_remaining.setText(remainingBags);
                                            total_Bags.setText(totalBags);
                                            if (remaining == 0) {
                                                total_Bags_remaining.setTextColor(ContextCompat.getColor(activity, R.color.red));
                                            } else {
                                                total_Bags_remaining.setTextColor(ContextCompat.getColor(activity, R.color.green));
                                            }
                                        } else {
                                            total_Bags_remaining.setText("NA");
                                            total_Bags.setText("NA");
                                            total_Bags_remaining.setTextColor(ContextCompat.getColor(activity, R.color.black));
                                        }
                                    } else {
                                        total_Bags_remaining.setText("NA");
                                        total_Bags.setText("NA");
                                        total_Bags_remaining.setTextColor(ContextCompat.getColor(activity, R.color.black));
                                    }
                                } else {
                                    total_Bags_remaining.setText("NA");
                                    total_Bags.setText("NA");
                                    total_Bags_remaining.setTextColor(ContextCompat.getColor(activity, R.color.black));
                                    String errorMessage = null;
                                    if (response.body() != null) {
                                        errorMessage = response.body().getResponseMessage();
                                    }
                                    AppConstants.showError(activity, response.code(), errorMessage);
                                }
                            }
                            @Override
                            public void onFailure(Call<BagsResponse> call, Throwable e) {
                                e.printStackTrace();
                                total_Bags_remaining.setText("NA");
                                total_Bags.setText("NA");
                                total_Bags_remaining.setTextColor(ContextCompat.getColor(activity, R.color.black));
                            }
                        });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Puts " NA" in both counters while a new query is pending, so totals from the earlier
     * selection are not left on screen.
     */
    private void resetBagFields(){
        total_Bags.setText(" NA");
        total_Bags_remaining.setText(" NA");
        total_Bags.invalidate();
        total_Bags_remaining.invalidate();
    }

    /**
     * Posts to the UI thread and shows the overlay only when a connection is present;
     * loadTotalAndRemainingBags has already checked that before calling it.
     */
    private void showLoader() {
        activity.runOnUiThread(() -> {
            if (AppConstants.isConnectionAlive(activity)) {
                layout_progress.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hides the overlay without any condition; the bag callback calls it as soon as any response
     * arrives.
     */
    public void hideSingleLoader() {

        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
            });

        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Hides the overlay only when both isFirst and isSecond are true.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                if (isFirst && isSecond) {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Validates the form, logs the submit event, shows the blocking loader, builds the request map
     * from the shared fields and posts it. Every branch of the response closes the loader before
     * any message appears.
     */
    private void submitNewLifting() {
        if (validateNewLifter()) {
            if (AppConstants.isConnectionAlive(activity)) {

                AnalyticsLog(activity.getResources().getString(R.string.log_clp_submit));

                AppConstants.showLoader(activity);
                Map<String, String> requestBody = new HashMap<>();

                // Same SAP code rule as the bag query: role_ret sends its own code, and other
                // roles send the selected segment's member SAP code.
                if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    requestBody.put("delRetSapCode", preferences.getSapCode());
                } else {
                    requestBody.put("delRetSapCode", ((ClpProductMemberCodesListItem) spinner_product_segment.getSelectedItem()).getMemberSapcode());

                }

                requestBody.put("userType", AppConstants.getLoggedInUserRole(preferences));
                requestBody.put("infCardNo", tvLifterCardNo.getText().toString().trim());
                requestBody.put("productId", productType);
                requestBody.put("purchaseQTY", edtQuantity.getText().toString().trim());
                MyLog.showLogE(TAGG, "purchaseDateToSend=" + purchaseDateToSend);
                requestBody.put("purchaseDate", purchaseDateToSend);
                requestBody.put("submitedSource", "MOBILE");
                requestBody.put("submitedBy", preferences.getUserName());
                requestBody.put("ihbName", edtIhbName.getText().toString());
                requestBody.put("ihbMobileNo", edtIhbContactNo.getText().toString().trim());
                // cementRequiredReason is sent only when an option is selected and its purchReason
                // is non-null; otherwise the key is left out of the map.
                if (spinner_cement_purpose.getSelectedItem() != null && ((ClpCementPurpose) spinner_cement_purpose.getSelectedItem()).getPurchReason() != null) {
                    requestBody.put("cementRequiredReason", ((ClpCementPurpose) spinner_cement_purpose.getSelectedItem()).getPurchReason());
                }

                requestBody.put("memberType", selctedMemberType);

                // An empty location code is sent as an empty string rather than being left out.
                String location = !TextUtils.isEmpty(preferences.getLocationCode()) ? preferences.getLocationCode() : "";
                requestBody.put("locationCode", location);

                RetrofitClient.getClient().create(RetrofitInterface.class).submitNewLifter("Bearer " + preferences.getAccessToken(), requestBody)
                        .enqueue(new Callback<ClpSubmitLifterResponse>() {
                            @Override
                            public void onResponse(Call<ClpSubmitLifterResponse> call, Response<ClpSubmitLifterResponse> response) {
                                AppConstants.dismissLoader(activity);
                                String message = activity.getResources().getString(R.string.message_failed_clp_lifting);

                                switch (response.code()) {
                                    case 200:
                                        try {
                                            ClpSubmitLifterResponse submitLifterResponse = response.body();
                                            if (submitLifterResponse != null) {
                                                // A non-blank server message gets a success dialog
                                                // that cannot be cancelled; a blank one falls
                                                // through to a toast. A null message throws inside
                                                // the try and is only logged.
                                                if (!submitLifterResponse.getMessage().trim().equalsIgnoreCase("")) {
                                                    new AlertDialog.Builder(activity)
                                                            .setTitle(R.string.label_success)
                                                            .setMessage(submitLifterResponse.getMessage().trim())
                                                            .setCancelable(false)
                                                            .setPositiveButton(R.string.label_okay, new DialogInterface.OnClickListener() {
                                                                // OK resets the form: product cleared and hidden,
                                                                // category back to index 0 with its products
                                                                // reloaded, and bag counters, quantity, date text,
                                                                // segment, IHB fields and cement purpose cleared.
                                                                // Then the parent ClpLiftingFragment is looked up
                                                                // and moved to tab 1.
                                                                public void onClick(DialogInterface dialog, int whichButton) {

                                                                    productType = null;

                                                                    if (relProductType != null) {
                                                                        relProductType.setVisibility(View.GONE);
                                                                    }
                                                                    if (spinner_product_category != null) {
                                                                        spinner_product_category.setSelection(0);
                                                                    }
                                                                    loadClpProductForAllSegments(0);
                                                                    resetBagFields();
                                                                    if (edtQuantity != null) {
                                                                        edtQuantity.setText("");
                                                                    }
                                                                    // Only the shown date text is cleared;
                                                                    // purchaseDateToSend keeps the last chosen date for
                                                                    // the next entry.
                                                                    if (editText_calendar_date != null) {
                                                                        editText_calendar_date.setText("");
                                                                    }
                                                                    if (spinner_product_segment != null) {
                                                                        spinner_product_segment.setSelection(0);
                                                                    }

                                                                    if (edtIhbName != null) {
                                                                        edtIhbName.setText("");
                                                                    }
                                                                    if (edtIhbContactNo != null) {
                                                                        edtIhbContactNo.setText("");
                                                                    }
                                                                    if (spinner_cement_purpose != null) {
                                                                        spinner_cement_purpose.setSelection(0);
                                                                    }

                                                                    ClpLiftingFragment clpLiftingFragment = null;

                                                                    // The parent fragment is found differently for each
                                                                    // host: item 1 of ContainerActivity's adapter, or
                                                                    // createFragment(0) of
                                                                    // MarketingUserContainerActivity's adapter. Any
                                                                    // other host leaves it null and no tab switch
                                                                    // happens.
                                                                    if (activity instanceof ContainerActivity) {
                                                                        clpLiftingFragment = (ClpLiftingFragment) ((ContainerActivity) activity).adapter.getItem(1);

                                                                    } else if (activity instanceof MarketingUserContainerActivity) {
                                                                        clpLiftingFragment = (ClpLiftingFragment) ((MarketingUserContainerActivity) activity).adapter.createFragment(0);
                                                                    }
                                                                    if (clpLiftingFragment != null) {
                                                                        clpLiftingFragment.switchToTab(1);
                                                                        try {
                                                                            ViewLiftingFragment viewLiftingFragment = (ViewLiftingFragment) clpLiftingFragment.pagerAdapters.getItem(1);
                                                                        } catch (Exception ex) {
                                                                            MyLog.showLogE("error", ex.getMessage());
                                                                        }
                                                                    }
                                                                }
                                                            })
                                                            .show();

                                                } else {
                                                    if (!TextUtils.isEmpty(submitLifterResponse.getMessage())) {
                                                        AppConstants.showToast(activity, submitLifterResponse.getMessage().trim());
                                                    } else {
                                                        AppConstants.showToast(activity, message);
                                                    }
                                                }
                                            }
                                        } catch (Exception ex) {
                                            MyLog.showLogE("error", ex.getMessage());
                                        }
                                        break;

                                    // A 401 reads responseMessage from the raw error body. A
                                    // missing key or a body that is not JSON throws, and that
                                    // exception is only logged, with no toast.
                                    case 401:
                                        try {
                                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                                            if (!TextUtils.isEmpty(jObjError.getString("responseMessage"))) {
                                                AppConstants.showToast(activity, jObjError.getString("responseMessage"));
                                            } else {
                                                AppConstants.showToast(activity, message);
                                            }
                                        } catch (Exception ex) {
                                            MyLog.showLogE("error", ex.getMessage());
                                        }
                                        break;

                                    // Other status codes show the server's responseMessage through
                                    // showError when one exists, and the generic failure text
                                    // otherwise.
                                    default:
                                        String errrorMessage = null;
                                        if (response.body() != null && response.body().getResponseMessage() != null) {
                                            errrorMessage = response.body().getResponseMessage();
                                        }
                                        if (!TextUtils.isEmpty(errrorMessage)) {
                                            AppConstants.showError(activity, response.code(), errrorMessage);
                                        } else {
                                            AppConstants.showToast(activity, message);
                                        }

                                        break;
                                }
                            }

                            // A failed call, with no HTTP response, closes the loader and shows
                            // the generic failure message.
                            @Override
                            public void onFailure(Call<ClpSubmitLifterResponse> call, Throwable e) {
                                AppConstants.dismissLoader(activity);
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.message_failed_clp_lifting));
                            }
                        });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        }
    }

    /**
     * The cement-purpose container forwards its click to the spinner so the whole row opens it;
     * the calendar icon opens the date picker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tblrCementPurposeContainer:
                spinner_cement_purpose.performClick();
                break;

            case R.id.imageView_calendar:
                showCalendar();
                break;
        }
    }

    /**
     * Hands the event text to FirebaseEventLogService as the "logMessage" extra; any exception
     * from starting the service is logged and the submit goes on.
     */
    private void AnalyticsLog(String log) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", log));
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }


    /**
     * Opens a date picker limited to the range from the first day of the previous month up to now.
     * A chosen date updates purchaseDateToSend in year-day-month form and the display in
     * dd/MM/yyyy through AppConstants.
     */
    private void showCalendar() {

        final Calendar today = Calendar.getInstance();
        final Calendar oneMonthAgo = Calendar.getInstance();

        // earliest selectable date is the first day of the previous month
        if (today.get(Calendar.MONTH) == 0) {
            oneMonthAgo.set(today.get(Calendar.YEAR) - 1, 11, 1); // December of previous year
        } else {
            oneMonthAgo.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH) - 1, 1);
        }

        datePickerDialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            // DatePicker months are zero-based, so one is added. The unpadded year-day-month
            // string is parsed and reformatted with the same pattern to pad it, so day 5 of month
            // 3 comes out as year-05-03.
            month = month + 1;
            startDate = year + "-" + day + "-" + month;
            MyLog.showLogE(TAGG, "startDate=" + startDate);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-dd-MM", Locale.getDefault());
            Calendar getDate = Calendar.getInstance();
            try {
                getDate.setTime(dateFormat.parse(startDate));
                startDate = dateFormat.format(getDate.getTime());
                purchaseDateToSend = startDate;

                Calendar currentCalendar = Calendar.getInstance();
                // Builds the display date in year-month-day order and normalises it the same way
                // before handing it to AppConstants.getCurrentMonthWithYear.
                String currentdate = year + "-" + month + "-" + day;

                SimpleDateFormat currentFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                currentCalendar.setTime(currentFormat.parse(currentdate));
                currentdate = currentFormat.format(currentCalendar.getTime());
                editText_calendar_date.setText(AppConstants.getCurrentMonthWithYear("dd/MM/yyyy", currentdate) + "");
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setMinDate(oneMonthAgo.getTimeInMillis());
        datePickerDialog.show();

        // This runs as soon as the dialog opens, not after a pick, so it queries with the
        // purchaseDateToSend held before this dialog; the pick callback does not reload the bags.
        loadTotalAndRemainingBags(purchaseDateToSend, productType, Category);
    }


    /**
     * Category is the category segment name of the last category whose products loaded, and it is
     * sent as the bag query's category. selctedMemberType is sent as memberType on submit, and
     * selctedMembercode is the member SAP code of the chosen segment.
     */
    String Category = "", selctedMemberType = "", selctedMembercode = "";
    ClpProductCategoryAdapter clpProductCategoryAdapter;
    ClpProductSegmentAdapter clpProductSegmentAdapter;
    private List<ClpProductCategoryItem> clpProductCategoryItemList;
    private List<ClpProductMemberCodesListItem> clpProductSementItemList;
    private Spinner spinner_product_category;
    private View layout_segment;
    private Spinner spinner_product_segment;
    private View relProductType;
    private View label_product_type_header;
    private View txt_no_product;
    private View layout_category;
    /**
     * Bag-counter rows, hidden until a segment or product is chosen; resetBagFields and the bag
     * callback fill the text views inside them.
     */
    private LinearLayout layoutBags_remaining, layoutBags;
    private AutoCompleteTextView edtIhbName, edtIhbContactNo;
    /**
     * Unit label of the chosen product, set by updateQtyLable; "RS" in any case means the entry is
     * an amount, which changes both the caption and the empty-quantity message.
     */
    String lable = "";

    /**
     * Fetches the product categories using the raw user role rather than
     * AppConstants.getLoggedInUserRole. For the four known roles it notifies the spinner and loads
     * the products of the first category, so the product area is filled without a user pick.
     */
    private void loadProductCategory() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitClient.getClient().create(RetrofitInterface.class).getClpProductCategory("Bearer " + preferences.getAccessToken(), preferences.getUserRole(), preferences.getSapCode())
                    .enqueue(new Callback<ClpProductCategoryResponse>() {
                        @Override
                        public void onResponse(Call<ClpProductCategoryResponse> call, Response<ClpProductCategoryResponse> response) {
                            if (response.code() != 200) {
                                String errrorMessage = null;
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    errrorMessage = response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), errrorMessage);
                            } else {
                                ClpProductCategoryResponse clpProductsListResponse = response.body();
                                if (clpProductsListResponse.getList() != null && clpProductsListResponse.getList().size() > 0) {
                                    // Appended to the list that backs the category adapter;
                                    // prepareControls calls this once per view creation, so the
                                    // list starts empty.
                                    clpProductCategoryItemList.addAll(clpProductsListResponse.getList());
                                    if (preferences != null) {
                                        if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                                                preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_marketing)) ||
                                                preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)) ||
                                                preferences.getUserRole().equalsIgnoreCase("role_ret")) {

                                            ClpProductCategoryItem clpProductCategoryItem = new ClpProductCategoryItem();

                                            clpProductCategoryAdapter.notifyDataSetChanged();

                                            loadClpProductForAllSegments(0);
                                        }
                                    }

                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ClpProductCategoryResponse> call, Throwable e) {
                            e.printStackTrace();
                        }
                    });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Loads the products and member codes of the category at position and posts the six category
     * fields as the body. Only a 200 response changes the screen. With products it shows the
     * product area and redraws the radio buttons; with none it hides the area and shows the
     * no-product text. Other codes and failures change nothing.
     */
    private void loadClpProductForAllSegments(int position) {
        ClpProductCategoryItem clpProductCategoryItem = null;
        if (clpProductCategoryItemList != null && clpProductCategoryItemList.size() > position && clpProductCategoryItemList.get(position) != null) {
            clpProductCategoryItem = clpProductCategoryItemList.get(position);

            if (clpProductCategoryItem == null) {
                return;
            }

            clpProductTypeList = new ArrayList<>();
        }

        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retro = RetrofitClient.getClient().create(RetrofitInterface.class);

            Map<String, Object> body = new HashMap<>();
            body.put("categoryId", clpProductCategoryItem.getCategoryId());
            body.put("categorySegmentCode", clpProductCategoryItem.getCategorySegmentCode());
            body.put("categorySegmentName", clpProductCategoryItem.getCategorySegmentName());
            body.put("businessSegmentId", clpProductCategoryItem.getBusinessSegmentId());
            body.put("businessSegmentCode", clpProductCategoryItem.getBusinessSegmentCode());
            body.put("businessSegmentName", clpProductCategoryItem.getBusinessSegmentName());


            String locationCode = preferences.getLocationCode();

            // An effectively final copy, so the UI-thread lambda can read the category and set
            // Category from it.
            ClpProductCategoryItem finalClpProductCategoryItem = clpProductCategoryItem;
            retro.getClpProductForAllSegments("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), preferences.getUserRole(), locationCode, body).enqueue(new Callback<ClpProductForAllSegmentsResponse>() {
                @Override
                public void onResponse(Call<ClpProductForAllSegmentsResponse> call, Response<ClpProductForAllSegmentsResponse> response) {
                    if (response.code() == 200) {
                        ClpProductForAllSegmentsResponse response1 = response.body();
                        if (response1 != null && response1.getProductsList().size() > 0) {

                            if (activity != null) {
                                // View changes run on the UI thread. The product list is replaced,
                                // not appended, so a category switch never mixes products from two
                                // categories.
                                activity.runOnUiThread(() -> {
                                    label_product_type_header.setVisibility(View.VISIBLE);
                                    relProductType.setVisibility(View.VISIBLE);


                                    // Only del, marketing and bpd get the segment row back here,
                                    // which matches the role rule in prepareControls that keeps it
                                    // hidden for role_ret.
                                    if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                                            preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_marketing)) ||
                                            preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                                        layout_segment.setVisibility(View.VISIBLE);
                                    }

                                    txt_no_product.setVisibility(View.GONE);

                                    clpProductTypeList = new ArrayList<>();
                                    clpProductTypeList.addAll(response1.getProductsList());

                                    Category = finalClpProductCategoryItem.getCategorySegmentName();
                                    displayClpProducts();
                                });
                            }

                            // Member codes are replaced only when the response has them, so a
                            // response without them keeps the previous codes for updateQtyLable to
                            // filter.
                            if (response1.getMemberCodesList() != null) {
                                clpProductMemberCodesListItems = new ArrayList<>();
                                clpProductMemberCodesListItems = response1.getMemberCodesList();
                            }

                        } else {

                            // An empty product list hides the product header, the product block
                            // and the segment row, and shows the no-product text instead.
                            if (activity != null) {
                                activity.runOnUiThread(() -> {
                                    label_product_type_header.setVisibility(View.GONE);
                                    relProductType.setVisibility(View.GONE);
                                    layout_segment.setVisibility(View.GONE);
                                    txt_no_product.setVisibility(View.VISIBLE);
                                });
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ClpProductForAllSegmentsResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });

        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }


}
