/*
 * Loads product categories from the server and shows them as radio buttons inside a FlexboxLayout,
 * which sits within a RadioGroupPlus, so the user can send a feedback request with a category, a
 * pincode and a comment. The category fetch starts from onCreateView. Its callback stores
 * categoryList and redraws the buttons. The checked-change listener copies the chosen button's tag
 * and text into categoryId and categoryName. On submit, validation() reads those fields and stores
 * the trimmed pincode in strPincode, and submitFeedback() then reads all of them, so validation
 * must run first. On success the form is reset, the categories are redrawn and a
 * ContactFeedbackFragment carrying the returned ticket id is opened in the dashboard container.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.flexbox.FlexboxLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.influencerviews.InfluencerMoreDashboardFragment;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ContactsFeedbackRequest;
import com.ralsazo.oua.models.ResCategoryModel;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.retailerviews.RetailerMoreDashboardFragment;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class FeedbackAndComplimentsFragment extends Fragment implements View.OnClickListener {

    /**
     * Assigned only when the attaching context is a ContainerActivity; displayProductTypes returns
     * early when it is null, but the other methods use it directly.
     */
    private ContainerActivity activity;
    private View rootView;
    private AppSharedPreferences preferences;
    private EditText edtComments, edt_pincode;
    private Button button_enquiry_submit;
    private RadioGroupPlus radGrpProducts;
    private FlexboxLayout flexBoxLayout;
    /**
     * An empty categoryId means no category is chosen, and validation rejects that; strPincode is
     * written by validation and read by submitFeedback.
     */
    private String categoryId = "", categoryName = "", strPincode = "";
    private CardView crdLoadMoreProducts;
    /**
     * Holds the list from the last successful fetch; the load-more toggle listener reads it later,
     * so its size must match the buttons that were drawn.
     */
    private List<ResCategoryModel> categoryList;

    public FeedbackAndComplimentsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_feedbackand_compliments, container, false);
        // Built from the activity stored in onAttach, which runs before onCreateView.
        preferences = new AppSharedPreferences(activity);
        prepareControls();
        return rootView;
    }

    /**
     * Logs the screen view, binds the form views, wires the submit click and then starts the
     * asynchronous category fetch.
     */
    private void prepareControls() {
        AnalyticsLog(activity.getResources().getString(R.string.log_feedback));
        radGrpProducts = (RadioGroupPlus) rootView.findViewById(R.id.radioGroup_category);
        flexBoxLayout = (FlexboxLayout) rootView.findViewById(R.id.flexBoxLayout);
        edtComments = rootView.findViewById(R.id.edtComments);
        edt_pincode = rootView.findViewById(R.id.edt_pincode);
        button_enquiry_submit = rootView.findViewById(R.id.button_enquiry_submit);
        button_enquiry_submit.setOnClickListener(this);
        getProductList();
    }

    /**
     * Runs only when a connection is available, and otherwise shows a no-internet toast. On HTTP
     * 200 it stores the list and redraws. Other codes go to showError with the server's message
     * when the body has one. A network failure only prints the stack trace. An exception while
     * building the call is logged and the form stays empty.
     */
    private void getProductList() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                Call<Response> call = RetrofitClient.getClient()
                        .create(RetrofitInterface.class)
                        .getProductcategoryList("Bearer " + preferences.getAccessToken());
                call.enqueue(new Callback<Response>() {
                    @Override
                    public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                        // Every code other than 200, including other 2xx codes, is handled as an
                        // error.
                        if (response.code() != 200) {
                            String errorMeg = null;
                            if ((response.body() != null) && (response.body().getResponseMessage() != null)) {
                                errorMeg = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), errorMeg);
                        } else {
                            categoryList = response.body().getCategoryList();
                            displayProductTypes();

                        }
                    }

                    @Override
                    public void onFailure(Call<Response> call, Throwable t) {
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

    /**
     * Rebuilds the category buttons from categoryList on the UI thread, so it can be called both
     * from the fetch callback and again after a successful submit.
     */
    private void displayProductTypes() {
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            if (categoryList != null) {
                // Clearing both first stops a second call from duplicating buttons, and emptying
                // the group detaches the flexbox so that it can be added back at the end.
                flexBoxLayout.removeAllViews();
                radGrpProducts.removeAllViews();
                for (int i = 0; i < categoryList.size(); i++) {
                    // Because a root is given, the row is attached and inflate returns the flexbox
                    // itself; findViewById then finds the newly added button, since each earlier
                    // button's id was replaced on the next line.
                    View row = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout);
                    RadioButton radioButton = row.findViewById(R.id.radioButton_title);
                    // A generated unique id lets the group track which button is checked and keeps
                    // the lookup above from finding an older button.
                    radioButton.setId(ViewCompat.generateViewId());
                    // The tag carries the category id; it is read back as a String when the button
                    // is checked.
                    radioButton.setTag(categoryList.get(i).getCategoryId());
                    radioButton.setText(categoryList.get(i).getCategory());
                    // The same listener is set on each pass, so only the last one stays, and each
                    // copy behaves the same. It resolves the checked id to its button inside the
                    // flexbox and stores that button's tag and text.
                    radGrpProducts.setOnCheckedChangeListener((group, checkedId) -> {
                        RadioButton radioButtonChecked = (RadioButton) flexBoxLayout.findViewById(checkedId);
                        if (radioButtonChecked != null) {
                            radioButtonChecked.setChecked(true);
                            categoryId = (String) radioButtonChecked.getTag();
                            categoryName = radioButtonChecked.getText().toString();
                        }
                    });
                }
                // Added after every category button, so it is the flexbox's last child; for
                // example, with 8 categories the buttons are children 0 to 7 and this view is
                // child 8.
                View loadMoreView = LayoutInflater.from(activity).inflate(R.layout.layout_product_type_load_more_plus, flexBoxLayout);
                crdLoadMoreProducts = loadMoreView.findViewById(R.id.crdLoadMoreProducts);
                ToggleButton toggleButton = loadMoreView.findViewById(R.id.toglLoadMore);
                crdLoadMoreProducts.setVisibility(View.GONE);
                // Checked shows every category; unchecked hides all after the first five
                toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Child indexes match category indexes because the buttons were added in list
                    // order starting at child 0.
                    if (isChecked) {
                        for (int i = 0; i < categoryList.size(); i++) {
                            if ((flexBoxLayout.getChildAt(i) != null) && (flexBoxLayout.getChildAt(i) instanceof RadioButton)) {
                                ((RadioButton) flexBoxLayout.getChildAt(i)).setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Starting at index 5 keeps children 0 to 4, the first five categories,
                        // visible.
                        for (int i = 5; i < categoryList.size(); i++) {
                            if ((flexBoxLayout.getChildAt(i) != null) && (flexBoxLayout.getChildAt(i) instanceof Button)) {
                                ((RadioButton) flexBoxLayout.getChildAt(i)).setVisibility(View.GONE);
                            }
                        }
                    }
                });
                // Puts the flexbox back into the RadioGroupPlus so that its nested radio buttons
                // are grouped and checking one unchecks the others.
                radGrpProducts.addView(flexBoxLayout);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener.
        switch (v.getId()) {
            case R.id.button_enquiry_submit:
                if (validation()) {
                    submitFeedback(edtComments.getText().toString());
                }
                break;
        }
    }

    /**
     * Checks run in this order: category chosen, pincode not empty, pincode exactly 6 characters,
     * comment not empty, trimmed comment longer than 6 characters. The first failing check shows
     * its message and returns false. For example, "12345" fails the length check, and a comment of
     * "abcdef" (6 characters) fails while "abcdefg" passes. The comment is trimmed only for these
     * checks; submitFeedback receives the untrimmed text.
     */
    private boolean validation() {
        // Stores the trimmed value for submitFeedback to send.
        strPincode = edt_pincode.getText().toString().trim();
        boolean isValid = false;
        if (categoryId.equalsIgnoreCase("")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.message_select_type));
            isValid = false;
        }else if (strPincode.equalsIgnoreCase("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.correct_pincode), Toast.LENGTH_SHORT).show();
            isValid = false;
        } else if (strPincode.length() != 6) {
            Toast.makeText(activity, activity.getResources().getString(R.string.valid_pincode), Toast.LENGTH_SHORT).show();
            isValid = false;
        } else if (edtComments.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment), Toast.LENGTH_SHORT).show();
            isValid = false;
        } else if (edtComments.getText().toString().trim().length() <= 6) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_comment), Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Builds a "Feedback" request from the stored user data and the form fields, then posts it.
     * The loader is shown before the call and dismissed in both callbacks. A non-200 response is
     * reported through showError in the same way as the category fetch.
     */
    private void submitFeedback(String comments) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                ContactsFeedbackRequest request = new ContactsFeedbackRequest();
                request.setSapcode(preferences.getSapCode());
                request.setDepoId(preferences.getLocationCode());
                request.setRequesttype("Feedback");
                request.setProductCategory(categoryName);
                request.setComments(comments);
                request.setEmailId(preferences.getEmail());
                request.setPinCode(strPincode);
                // The contact number is taken from the stored user name.
                request.setContactNo(preferences.getUserName());
                request.setUserType(AppConstants.getLoggedInUserRole(preferences));
                Call<Response> call = RetrofitClient.getClient()
                        .create(RetrofitInterface.class)
                        .submitFeedback("Bearer " + preferences.getAccessToken(), request);
                call.enqueue(new Callback<Response>() {
                    @Override
                    public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            String errorMeg = null;
                            if ((response.body() != null) && (response.body().getResponseMessage() != null)) {
                                errorMeg = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), errorMeg);
                        } else {
                            // These fields are cleared even when the body is null; the block below
                            // clears them again and also clears the pincode.
                            edtComments.setText("");
                            categoryId = "";
                            categoryName = "";
                            Response feedbackResponse = response.body();
                            FragmentManager fm = null;
                            if (feedbackResponse != null) {
                                edtComments.setText("");
                                edt_pincode.setText("");
                                categoryId = "";
                                categoryName = "";
                                // Redrawing replaces the buttons, so none stays checked after
                                // categoryId has been reset to empty.
                                displayProductTypes();
                                // The role decides which class the fragment tagged
                                // FRAGMENT_MORE_DASHBOARD is cast to: "role_del" or the role_bpd
                                // string gives MoreDashboardFragment, "role_ret" gives
                                // RetailerMoreDashboardFragment, and any other role gives
                                // InfluencerMoreDashboardFragment. The tagged fragment must be of
                                // that class.
                                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                                    MoreDashboardFragment fragment = (MoreDashboardFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MORE_DASHBOARD");
                                    if (fragment != null) fm = fragment.getParentFragmentManager();
                                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                                    RetailerMoreDashboardFragment fragment = (RetailerMoreDashboardFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MORE_DASHBOARD");
                                    if (fragment != null) fm = fragment.getParentFragmentManager();
                                } else {
                                    InfluencerMoreDashboardFragment fragment = (InfluencerMoreDashboardFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MORE_DASHBOARD");
                                    if (fragment != null) fm = fragment.getParentFragmentManager();
                                }
                                // Opens the confirmation screen only when a dashboard fragment was
                                // found; otherwise the user sees only the reset form.
                                if (fm != null)
                                    AppConstants.addNestedChildFragment(fm, R.id.frameDashboardContainer, ContactFeedbackFragment.getInstance("" + feedbackResponse.getTicketId(), "Feed"), "FRAGMENT_ENQUIRY_FEEDBACK", "FRAGMENT_ENQUIRY_FEEDBACK");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Response> call, Throwable t) {
                        // Dismissing the loader here as well keeps it from staying on screen after
                        // a network failure.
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

    /**
     * Starts FirebaseEventLogService with the message under the "logMessage" extra; an exception
     * from starting the service is logged and not rethrown.
     */
    private void AnalyticsLog(String message) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", message));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
