/*
 * Enquiry form that loads product categories from the server and draws them as radio buttons.
 * Picking a category loads that category's products into a spinner, and the submit button
 * validates the choices, pincode and comment before posting an enquiry. State moves through
 * fields: categoryName and productName are filled by the listeners, strPincode by validation, and
 * submitFeedback reads all three, so validation must run right before each submit. Every network
 * call sends the stored access token, runs asynchronously and updates the views from its callback.
 * A successful submit resets the form and opens ContactFeedbackFragment with the returned ticket
 * id.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.flexbox.FlexboxLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ProductSelectionAdapter;
import com.ralsazo.oua.influencerviews.InfluencerMoreDashboardFragment;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ContactsFeedbackRequest;
import com.ralsazo.oua.models.ContactsFeedbackResponse;
import com.ralsazo.oua.models.ResCategoryModel;
import com.ralsazo.oua.models.ResModel;
import com.ralsazo.oua.models.ResProductsModel;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.retailerviews.RetailerMoreDashboardFragment;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Registers itself as the submit button's click listener and the product spinner's item listener,
 * so onClick and onItemSelected check the view id to tell sources apart.
 */
public class EnquiryFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private View rootView;
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    private FlexboxLayout flexBoxLayout;
    private RadioGroupPlus radGrpProducts;
    private Button button_enquiry_submit;
    private Spinner spinner_product;
    private EditText edtComments, edt_pincode;
    private ProductSelectionAdapter productSelectionAdapter;
    /**
     * After a product load, index 0 holds a copy of the first product that acts as the spinner
     * hint, so real products start at index 1.
     */
    private List<ResProductsModel> productList = new ArrayList<>();
    /**
     * Empty strings mean nothing is chosen yet, which lets validation compare against "" without
     * null checks.
     */
    private String categoryId = "", categoryName = "", productName = "", strPincode = "";
    private CardView crdLoadMoreProducts;
    /**
     * Stays null until the category request succeeds; displayProductTypes and the load-more toggle
     * both read it.
     */
    private List<ResCategoryModel> categoryList;

    public EnquiryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host is not a ContainerActivity; every network callback
        // uses this reference.
        activity = (ContainerActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_enquiry, container, false);
        // Must be created before prepareControls, because the category request reads the access
        // token from it.
        preferences = new AppSharedPreferences(activity);
        prepareControls();
        return rootView;
    }

    private void prepareControls() {

        AnalyticsLog(activity.getResources().getString(R.string.log_enquiry));

        spinner_product = rootView.findViewById(R.id.spinner_product);
        spinner_product.setOnItemSelectedListener(this);

        radGrpProducts = rootView.findViewById(R.id.radioGroup_category);
        flexBoxLayout = rootView.findViewById(R.id.flexBoxLayout);
        edtComments = rootView.findViewById(R.id.edtComments);
        edt_pincode = rootView.findViewById(R.id.edt_pincode);

        button_enquiry_submit = rootView.findViewById(R.id.button_enquiry_submit);
        button_enquiry_submit.setOnClickListener(this);

        MyLog.showLogD("Logs", "In categ");

        // Runs last, after every view is found, because its callback draws into flexBoxLayout and
        // radGrpProducts.
        getcategoryProductList();
    }

    private void getcategoryProductList() {
        try {

            // When offline, only a toast is shown; no request is made and nothing retries it
            // later.
            if (AppConstants.isConnectionAlive(activity)) {

                Retrofit retrofit = RetrofitClient.getClient();
                RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
                // The stored access token is sent with the "Bearer " prefix; the same pattern is
                // used for every call in this class.
                Call<Response> categoryListCall = retrofitInterface.getProductcategoryList("Bearer " + preferences.getAccessToken());
                categoryListCall.enqueue(new Callback<Response>() {
                    @Override
                    public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                        // For any status other than 200, the server's message is passed to
                        // showError when the body carries one; otherwise null is passed.
                        if (response.code() != HttpURLConnection.HTTP_OK) {

                            String errorMessage = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), errorMessage);

                        } else {

                            categoryList = response.body().getCategoryList();
                            displayProductTypes();
                        }
                    }

                    @Override
                    public void onFailure(Call<Response> call, Throwable t) {

                        // A failed request is only logged: the user sees no message, and no loader
                        // was shown for this call.
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    private void displayProductTypes() {
        // If the fragment has been detached and activity is null, nothing is drawn.
        if (activity != null) {
            activity.runOnUiThread(() -> {

                if (categoryList != null) {

                    // Clearing both containers lets a repeat call, such as the redraw after a
                    // submit, rebuild the rows instead of adding to them.
                    flexBoxLayout.removeAllViews();
                    radGrpProducts.removeAllViews();

                    for (int i = 0; i < categoryList.size(); i++) {

                        // Inflating with a root attaches the row and returns flexBoxLayout itself,
                        // so v.findViewById searches every row. The new id set just below takes
                        // the earlier button off radioButton_title, so on each pass the lookup
                        // finds only the row just added.
                        View v = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout);
                        RadioButton radioButton = v.findViewById(R.id.radioButton_title);

                        radioButton.setId(ViewCompat.generateViewId());
                        // The tag holds the category id and the text holds its name; the checked
                        // listener reads both back.
                        radioButton.setTag(categoryList.get(i).getCategoryId());
                        radioButton.setText(categoryList.get(i).getCategory());

                        // Set again on each pass, and the last one stays. It looks the checked id
                        // up inside flexBoxLayout, where the buttons live, then stores the
                        // category and loads its products by name.
                        radGrpProducts.setOnCheckedChangeListener((group, checkedId) -> {

                            RadioButton rb = flexBoxLayout.findViewById(checkedId);
                            if (null != rb) {
                                rb.setChecked(true);
                                categoryId = (String) rb.getTag();
                                categoryName = rb.getText().toString();
                                getProductList(categoryName);
                            }
                        });
                    }
                    //add show more button
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    // The load-more row goes after all the category rows, and its card starts
                    // hidden.
                    View view = inflater.inflate(R.layout.layout_product_type_load_more_plus, flexBoxLayout);

                    crdLoadMoreProducts = view.findViewById(R.id.crdLoadMoreProducts);
                    crdLoadMoreProducts.setVisibility(View.GONE);

                    //event on toggle button
                    ToggleButton toggleButton = view.findViewById(R.id.toglLoadMore);

                    // Checked shows each child whose index is below the category count and that is
                    // a radio button. Unchecked hides children from index 5 onward; for example,
                    // with 8 categories it hides children 5, 6 and 7. A RadioButton is a Button,
                    // so that cast holds for radio rows.
                    toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {

                        if (isChecked) {

                            for (int i = 0; i < categoryList.size(); i++) {

                                if (flexBoxLayout.getChildAt(i) != null) {
                                    if (flexBoxLayout.getChildAt(i) instanceof RadioButton) {
                                        ((RadioButton) flexBoxLayout.getChildAt(i)).setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {

                            // keep only the first five categories visible
                            for (int i = 5; i < categoryList.size(); i++) {

                                if (flexBoxLayout.getChildAt(i) != null) {
                                    if (flexBoxLayout.getChildAt(i) instanceof Button) {
                                        ((RadioButton) flexBoxLayout.getChildAt(i)).setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    });
                    // Adds the view to the layout
                    radGrpProducts.addView(flexBoxLayout);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

        // Only the submit button is registered with this listener.
        if (v.getId() == R.id.button_enquiry_submit) {

            if (validation()) {

                //submit the details
                String comments = edtComments.getText().toString();
                // The untrimmed comment text is sent; validation trims it only for its checks.
                submitFeedback(comments);
            }
        }
    }

    private boolean validation() {
        // Stored in a field because submitFeedback reads the trimmed pincode from it rather than
        // from the view.
        strPincode = edt_pincode.getText().toString().trim();

        // Checks run in order, and the first failure shows its message and returns false:
        // category, product, empty pincode, pincode length, empty comment, then comment length.
        if (categoryName.equalsIgnoreCase("")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.message_select_type));
            return false;
        } else if (productName.equalsIgnoreCase("")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.message_select_sub_category));
            return false;
        } else if (strPincode.equalsIgnoreCase("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.correct_pincode), Toast.LENGTH_SHORT).show();
            return false;
        } else if (strPincode.length() != 6) {
            Toast.makeText(activity, activity.getResources().getString(R.string.valid_pincode), Toast.LENGTH_SHORT).show();
            return false;
        } else if (edtComments.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment), Toast.LENGTH_SHORT).show();
            return false;
        } else if (edtComments.getText().toString().trim().length() <= 6) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_comment), Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    private void submitFeedback(String strComments) {
        try {

            if (AppConstants.isConnectionAlive(activity)) {

                // The loader shown here is dismissed in both the response and the failure
                // callbacks.
                AppConstants.showLoader(activity);

                Map<String, String> jsonParams = new HashMap<>();

                ContactsFeedbackRequest emailRequest = new ContactsFeedbackRequest();

                // Identity fields come from stored preferences; the contact number is the stored
                // user name, and the request type is always "Enquiry".
                emailRequest.setSapcode(preferences.getSapCode());
                emailRequest.setDepoId(preferences.getLocationCode());
                emailRequest.setRequesttype("Enquiry");
                emailRequest.setProductCategory(categoryName);
                emailRequest.setProduct(productName);
                emailRequest.setComments(strComments);
                emailRequest.setEmailId(preferences.getEmail());
                emailRequest.setPinCode(strPincode);
                emailRequest.setContactNo(preferences.getUserName());
                emailRequest.setUserType(AppConstants.getLoggedInUserRole(preferences));

                Retrofit retrofit = RetrofitClient.getClient();
                RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
                Call<ContactsFeedbackResponse> responseCall = retrofitInterface.submitEnquiryFeedback("Bearer " + preferences.getAccessToken(), emailRequest);
                responseCall.enqueue(new Callback<ContactsFeedbackResponse>() {
                    @Override
                    public void onResponse(Call<ContactsFeedbackResponse> call, retrofit2.Response<ContactsFeedbackResponse> response) {

                        // Dismissed before the status check, so the loader goes away for any HTTP
                        // result.
                        AppConstants.dismissLoader(activity);

                        if (response.code() != HttpURLConnection.HTTP_OK) {

                            String errorMessage = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), errorMessage);

                        } else {

                            ContactsFeedbackResponse feedbackResponse = response.body();

                            // A 200 response with no body leaves the form as it is and does not
                            // navigate.
                            if (feedbackResponse != null) {

                                // Resetting the fields and redrawing from the cached categoryList
                                // leaves no category selected; removing the spinner adapter
                                // empties the product choice.
                                edtComments.setText("");
                                edt_pincode.setText("");
                                categoryId = "";
                                categoryName = "";
                                displayProductTypes();
                                productList.clear();

                                spinner_product.setAdapter(null);

                                FragmentManager childFragmentManager = null;

                                // The role decides which dashboard class the
                                // FRAGMENT_MORE_DASHBOARD fragment is cast to. The cast must match
                                // that fragment's real class, or the callback throws
                                // ClassCastException outside any catch. The role_bpd match comes
                                // from a string resource.
                                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {

                                    MoreDashboardFragment moreDashboardFragment = (MoreDashboardFragment)
                                            activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MORE_DASHBOARD");
                                    if (moreDashboardFragment != null) {
                                        childFragmentManager = moreDashboardFragment.getParentFragmentManager();
                                    }
                                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {

                                    RetailerMoreDashboardFragment dashboardFragment = (RetailerMoreDashboardFragment)
                                            activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MORE_DASHBOARD");
                                    if (dashboardFragment != null) {
                                        childFragmentManager = dashboardFragment.getParentFragmentManager();
                                    }
                                } else {
                                    //for influencer
                                    InfluencerMoreDashboardFragment influencerMoreDashboardFragment = (InfluencerMoreDashboardFragment)
                                            activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MORE_DASHBOARD");
                                    if (influencerMoreDashboardFragment != null) {
                                        childFragmentManager = influencerMoreDashboardFragment.getParentFragmentManager();
                                    }
                                }
                                // If no dashboard fragment is found, the form is still reset but
                                // no feedback screen opens.
                                if (childFragmentManager != null) {
                                    // The ticket id is turned into a string by concatenating it
                                    // with an empty string, and "Enq" is passed as the second
                                    // argument.
                                    AppConstants.addNestedChildFragment(childFragmentManager, R.id.frameDashboardContainer, ContactFeedbackFragment.
                                            getInstance("" + feedbackResponse.getTicketId(), "Enq"), "FRAGMENT_ENQUIRY_FEEDBACK", "FRAGMENT_ENQUIRY_FEEDBACK");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ContactsFeedbackResponse> call, Throwable t) {

                        // A failed request hides the loader and only logs the error.
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void getProductList(String selected_category) {
        try {

            if (AppConstants.isConnectionAlive(activity)) {

                // The old products and productName are cleared before the request, so a product
                // from the previous category cannot be submitted with the new one.
                productList.clear();
                spinner_product.setAdapter(null);
                productName = "";
                AppConstants.showLoader(activity);

                Retrofit retrofit = RetrofitClient.getClient();
                RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
                Call<ResModel> productListCall = retrofitInterface.getcategorisedProductList("Bearer " + preferences.getAccessToken(), selected_category);
                productListCall.enqueue(new Callback<ResModel>() {
                    @Override
                    public void onResponse(Call<ResModel> call, retrofit2.Response<ResModel> response) {

                        // Dismissed first, so the loader goes away whatever the status.
                        AppConstants.dismissLoader(activity);

                        if (response.code() != HttpURLConnection.HTTP_OK) {

                            String errorMessage = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), errorMessage);

                        } else {
                            // A null list from the server is replaced with an empty one, so no
                            // spinner adapter is set.
                            productList = response.body().getProductList();
                            if (productList == null) productList = new ArrayList<>();

                            if (productList != null && productList.size() > 0) {

                                //hint for product spinner
                                productList.add(0, productList.get(0));

                                // The adapter wraps productList directly, and onItemSelected reads
                                // names from the same list.
                                activity.runOnUiThread(() -> {
                                    productSelectionAdapter = new ProductSelectionAdapter(activity, R.layout.layout_spinner_row, productList);
                                    spinner_product.setAdapter(productSelectionAdapter);

                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResModel> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Position 0 is the hint copy and means no product, so productName is reset to "".
        if (parent.getId() == R.id.spinner_product) {
            if (position > 0)
                productName = productList.get(position).getProductName();
            else
                productName = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Any exception from starting the logging service is logged and dropped, so analytics cannot
     * break view creation.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
