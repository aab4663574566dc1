/*
 * Builds the guest feedback form. When the fragment becomes visible, it fetches product categories
 * and renders each one as a radio button in a flexbox inside a RadioGroupPlus. Checking a button
 * stores only its category id and name; no product list is loaded. Submit requires a category and
 * posts its name with the comments as FEEDBACK with a null product. A 200 reply clears the
 * comments and selection and rebuilds the buttons. Views are looked up only in prepareControls,
 * which runs from onFragmentVisible, so onCreateView must have run first.
 */
package com.ralsazo.oua.guestuser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.flexbox.FlexboxLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ResCategoryModel;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Callback;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class GuestUserFeedbackAndComplimentsFragment extends UtclBaseFragment implements View.OnClickListener {

	private View rootView;
	private RadioGroupPlus radGrpProducts;
	private FlexboxLayout flexBoxLayout;
	private EditText edtComments;
	private Button button_enquiry_submit;
	private GuestUserContainerActivity activity;
	private CardView crdLoadMoreProducts;

	private List<ResCategoryModel> categoryList;
	private AppSharedPreferences preferences;
	/**
	 * An empty string means no category is chosen. Validation tests categoryId, while submit sends
	 * categoryName; the listener always sets both together.
	 */
	private String categoryId = "", categoryName = "";

	/**
	 * Fragments need a public no-argument constructor so the system can recreate them.
	 */
	public GuestUserFeedbackAndComplimentsFragment() {}

	@Override
	public void onAttach(@NonNull Context context) {
		// activity is set only for a GuestUserContainerActivity host. Otherwise it stays null and
		// displayProductTypes draws nothing.
		super.onAttach(context);
		if (context instanceof GuestUserContainerActivity) {
			activity = (GuestUserContainerActivity) getActivity();
		}
	}

	@Override
	protected void onFragmentVisible() {
		super.onFragmentVisible();
		preferences = new AppSharedPreferences(activity);
		prepareControls();
	}

	public static Fragment newInstance(String availableData) {
		GuestUserFeedbackAndComplimentsFragment fragment = new GuestUserFeedbackAndComplimentsFragment();
		Bundle args = new Bundle();
		args.putString("availableData", availableData);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_feedbackand_compliments, container, false);
		// No controls are prepared here; that waits for onFragmentVisible.
		return rootView;
	}

	private void prepareControls() {
		radGrpProducts = rootView.findViewById(R.id.radioGroup_category);
		flexBoxLayout = rootView.findViewById(R.id.flexBoxLayout);

		edtComments = rootView.findViewById(R.id.edtComments);
		button_enquiry_submit = rootView.findViewById(R.id.button_enquiry_submit);
		button_enquiry_submit.setOnClickListener(this);
		// Starts the category request after the views are assigned, since the callback renders
		// into them.
		getProductList();
	}

	private void getProductList() {
		try {
			if (AppConstants.isConnectionAlive(activity)) {
				AppConstants.showLoader(activity);
				retrofit2.Call<Response> callable = RetrofitClient.getClient().
						create(RetrofitInterface.class).getProductcategoryList();
				callable.enqueue(new Callback<Response>() {
					@Override
					public void onResponse(retrofit2.Call<Response> call, retrofit2.Response<Response> response) {
						AppConstants.dismissLoader(activity);
						// Only 200 counts as success. Any other code shows an error with the
						// body's message when present.
						if (response.code() == 200) {
							categoryList = response.body().getCategoryList();
							displayProductTypes();
						} else {
							String message = null;
							if(response.body() != null && response.body().getResponseMessage() != null){
								message = response.body().getResponseMessage();
							}
							AppConstants.showError(activity, response.code(), message);
						}
					}

					@Override
					public void onFailure(retrofit2.Call<Response> call, Throwable t) {
						// On failure the loader is dismissed and the trace printed; the existing
						// buttons stay as they were.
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

	// display the radio buttons based on categories
	private void displayProductTypes() {
		if (activity != null) {
			activity.runOnUiThread(() -> {
				if (null != categoryList) {
					// Clearing both containers lets the redraw after a submit start with no rows
					// and no checked button.
					flexBoxLayout.removeAllViews();
					radGrpProducts.removeAllViews();
					for (int index = 0; index < categoryList.size(); index++) {
						// Inflating with a root returns the flexbox itself, so the lookup searches
						// all rows. The fresh id set below keeps the next pass from finding this
						// button again.
						View myCustomView = LayoutInflater.from(activity)
								.inflate(R.layout.row_custom_radiobutton, flexBoxLayout);
						RadioButton radioButton = myCustomView.findViewById(R.id.radioButton_title);
						radioButton.setId(ViewCompat.generateViewId());
						radioButton.setTag(categoryList.get(index).getCategoryId());
						radioButton.setText(categoryList.get(index).getCategory());
						// Each pass installs the same listener. It records the checked button's
						// tag as the id and its text as the name.
						radGrpProducts.setOnCheckedChangeListener((group, checkedId) -> {
							RadioButton radioButton1 = flexBoxLayout.findViewById(checkedId);
							if (radioButton1 != null) {
								radioButton1.setChecked(true);
								categoryId = (String) radioButton1.getTag();
								categoryName = radioButton1.getText().toString();
							}
						});
					}
					// adding load-more toggle to the flexbox
					View myCustomView = LayoutInflater.from(activity).inflate(R.layout.layout_product_type_load_more_plus, flexBoxLayout);
					crdLoadMoreProducts = myCustomView.findViewById(R.id.crdLoadMoreProducts);
					// The card is always hidden, and the loop hides no rows, so every category
					// stays visible.
					crdLoadMoreProducts.setVisibility(View.GONE);
					ToggleButton tglLoadMore = myCustomView.findViewById(R.id.toglLoadMore);
					tglLoadMore.setOnCheckedChangeListener((buttonView, isChecked) -> {
						if (isChecked) {
							for (int index = 0; index < categoryList.size(); index++) {
								if (flexBoxLayout.getChildAt(index) != null) {
									if (flexBoxLayout.getChildAt(index) instanceof RadioButton) {
										((RadioButton) flexBoxLayout.getChildAt(index)).setVisibility(View.VISIBLE);
									}
								}
							}
						} else {
							for (int index = 5; index < categoryList.size(); index++) {
								if (flexBoxLayout.getChildAt(index) != null) {
									if (flexBoxLayout.getChildAt(index) instanceof Button) {
										((RadioButton) flexBoxLayout.getChildAt(index)).setVisibility(View.GONE);
									}
								}
							}
						}
					});
					// The group's removeAllViews above leaves the flexbox without that parent.
					// Adding it back lets the group report checked changes from these buttons.
					radGrpProducts.addView(flexBoxLayout);
				}
			});
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.button_enquiry_submit) {
			if (validation()) {
				submitFeedback(edtComments.getText().toString());
			}
		}
	}

	private boolean validation() {
		// A single check: without a chosen category a toast is shown and submit is skipped.
		// Comments may be empty.
		if (categoryId.equalsIgnoreCase("")) {
			AppConstants.showToast(activity, activity.getResources().getString(R.string.message_select_type));
			return false;
		}
		return true;
	}

	private void submitFeedback(String comments) {
		try {
			if (AppConstants.isConnectionAlive(activity)) {
				AppConstants.showLoader(activity);
				Map<String, String> jsonParams = new HashMap<>();
				// depoId and requesttype are fixed values, and the product entry is explicitly
				// null.
				jsonParams.put("depoId", "999");
				jsonParams.put("requesttype", "FEEDBACK");
				jsonParams.put("productCategory", categoryName);
				jsonParams.put("product", null);
				jsonParams.put("comments", comments);
				retrofit2.Call<Response> callable = RetrofitClient.getClient().
						create(RetrofitInterface.class).submitFeedback(jsonParams);
				callable.enqueue(new Callback<Response>() {
					@Override
					public void onResponse(retrofit2.Call<Response> call, retrofit2.Response<Response> response) {
						AppConstants.dismissLoader(activity);
						if (response.code() == 200) {
							// The form resets on any 200 reply, with or without a body. The toast
							// needs a body.
							edtComments.setText("");
							categoryId = "";
							categoryName = "";
							displayProductTypes();
							if (response.body() != null) {
								AppConstants.showToast(activity, response.body().getResponseMessage());
							}
						} else {
							String message = null;
							if(response.body() != null && response.body().getResponseMessage() != null){
								message = response.body().getResponseMessage();
							}
							AppConstants.showError(activity, response.code(), message);
						}
					}

					@Override
					public void onFailure(retrofit2.Call<Response> call, Throwable t) {
						AppConstants.dismissLoader(activity);
						// Transport failures leave the form and its selection untouched.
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
}
