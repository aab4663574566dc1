/*
 * Builds the guest enquiry form. When the view is created, and again each time the fragment
 * becomes visible, it fetches product categories and renders each one as a radio button in a
 * flexbox inside a RadioGroupPlus. Checking a category stores its id and name and loads that
 * category's products into a spinner whose first slot is a placeholder. Submit requires both a
 * category name and a product name. It posts them with the comments as an ENQUIRY. A 200 reply
 * with a body clears the selection, rebuilds the buttons and opens a feedback fragment carrying
 * the returned request id.
 */
package com.ralsazo.oua.guestuser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.flexbox.FlexboxLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ProductSelectionAdapter;
import com.ralsazo.oua.models.ContactsFeedbackResponse;
import com.ralsazo.oua.models.ResCategoryModel;
import com.ralsazo.oua.models.ResModel;
import com.ralsazo.oua.models.ResProductsModel;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Callback;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Handles the submit click and spinner selection. The fields categoryId, categoryName and
 * productName carry the current choice from the category listener and the spinner callback into
 * validation and submit.
 */
public class GuestUserEnquiryFragment extends UtclBaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener{

	private View rootView;
	private RadioGroupPlus radGrpProducts;
	private FlexboxLayout flexBoxLayout;
	private EditText edtComments;
	private Button button_enquiry_submit;
	private GuestUserContainerActivity activity;
	private CardView crdLoadMoreProducts;
	private ProductSelectionAdapter productSelectionAdapter;
	private Spinner spinner_product;

	private List<ResCategoryModel> categoryList;
	/**
	 * Starts empty and is replaced by each product response. Index 0 is a duplicated placeholder,
	 * so spinner positions line up with list indexes.
	 */
	private List<ResProductsModel> productList = new ArrayList<>();
	private AppSharedPreferences preferences;
	/**
	 * An empty string means nothing is chosen. Validation calls equalsIgnoreCase on these values,
	 * so they must never be set to null.
	 */
	private String categoryId = "", categoryName = "", productName = "";

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		activity = (GuestUserContainerActivity) getActivity();
	}

	@Override
	protected void onFragmentVisible() {
		super.onFragmentVisible();
		preferences = new AppSharedPreferences(activity);
		prepareControls();
	}

	public static Fragment newInstance(String availableData) {
		// Packs the given string into the arguments bundle under the key "availableData".
		GuestUserEnquiryFragment fragment = new GuestUserEnquiryFragment();
		Bundle args = new Bundle();
		args.putString("availableData", availableData);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_enquiry, container, false);
		// Wires the listeners and starts the category request as soon as the view exists.
		prepareControls();
		return rootView;
	}

	private void prepareControls() {
		spinner_product = rootView.findViewById(R.id.spinner_product);
		// The listener is set before any adapter exists. Selections arrive later through
		// onItemSelected once getProductList installs one.
		spinner_product .setOnItemSelectedListener(this);

		radGrpProducts = rootView.findViewById(R.id.radioGroup_category);
		flexBoxLayout = rootView.findViewById(R.id.flexBoxLayout);

		edtComments = rootView.findViewById(R.id.edtComments);
		button_enquiry_submit = rootView.findViewById(R.id.button_enquiry_submit);
		button_enquiry_submit.setOnClickListener(this);

		// Called last so every view field is assigned before the asynchronous callback renders
		// into them.
		getcategoryProductList();
	}

	/**
	 * fetch product category list
	 */
	private void getcategoryProductList() {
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
						// server's message when the body has one, otherwise with a null message.
						if (response.code() == 200) {
							// Replaces the stored list; displayProductTypes reads it on the UI
							// thread.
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
						// On transport failure the loader is dismissed and the trace printed.
						// categoryList keeps its previous value and nothing is redrawn.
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
		// Rendering is skipped while no activity is attached. Otherwise the work is posted to the
		// UI thread.
		if (activity != null) {
			activity.runOnUiThread(() -> {
				if (null != categoryList) {
					// Clearing both containers lets repeated calls, such as the reset after a
					// submit, redraw without duplicate rows or a lingering checked button.
					flexBoxLayout.removeAllViews();
					radGrpProducts.removeAllViews();
					for (int index = 0; index < categoryList.size(); index++) {
						// Inflating with a root attaches the row and returns the flexbox itself,
						// so the lookup below searches every row added so far.
						View myCustomView = LayoutInflater.from(activity)
								.inflate(R.layout.row_custom_radiobutton, flexBoxLayout);
						RadioButton radioButton = myCustomView.findViewById(R.id.radioButton_title);
						// A fresh id removes radioButton_title from this button. The next pass's
						// lookup then finds only the newly inflated row, and the group sees a
						// distinct id for each button.
						radioButton.setId(ViewCompat.generateViewId());
						// The tag holds the category id, which the checked listener reads back as
						// a String.
						radioButton.setTag(categoryList.get(index).getCategoryId());
						radioButton.setText(categoryList.get(index).getCategory());
						// hide more buttons by default
						if (index > 4) {
							if(flexBoxLayout.getChildAt(index) instanceof RadioButton)
							((RadioButton) flexBoxLayout.getChildAt(index)).setVisibility(View.GONE);
						}
						// Each pass installs the same listener on the group. It finds the checked
						// button inside the flexbox, records its tag and text, and requests
						// products by category name rather than id.
						radGrpProducts.setOnCheckedChangeListener((group, checkedId) -> {
							RadioButton radioButton1 = flexBoxLayout.findViewById(checkedId);
							if (radioButton1 != null) {
								radioButton1.setChecked(true);
								categoryId = (String) radioButton1.getTag();
								categoryName = radioButton1.getText().toString();
								getProductList(categoryName);
							}
						});
					}
					// adding load-more toggle to the flexbox
					View myCustomView = LayoutInflater.from(activity).inflate(R.layout.layout_product_type_load_more_plus, flexBoxLayout);
					// myCustomView is again the flexbox, so the card is found among all children.
					crdLoadMoreProducts = myCustomView.findViewById(R.id.crdLoadMoreProducts);
					// The load-more card is shown only when there are more than five categories.
					crdLoadMoreProducts.setVisibility(categoryList.size() > 5 ? View.VISIBLE : View.GONE);
					ToggleButton tglLoadMore = myCustomView.findViewById(R.id.toglLoadMore);
					// When checked, every RadioButton among the first categoryList.size() children
					// of the flexbox is made visible.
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
					// Adding it back places the buttons inside the group that reports checked
					// changes.
					radGrpProducts.addView(flexBoxLayout);
				}
			});
		}
	}

	@Override
	public void onClick(View view) {
		// Only the submit button is handled; other clicks are ignored.
		if (view.getId() == R.id.button_enquiry_submit) {
			if (validation()) {
				// Comments are sent as typed and may be empty, because validation does not check
				// them.
				submitFeedback(edtComments.getText().toString());
			}
		}
	}

	/**
	 * The category is tested first, then the product. The first empty one shows its toast and
	 * returns false; for example, a category with no product picked yields the sub-category
	 * message.
	 */
	private boolean validation() {
		if (categoryName.equalsIgnoreCase("")) {
			AppConstants.showToast(activity, activity.getResources().getString(R.string.message_select_type));
			return false;
		}
		if (productName.equalsIgnoreCase("")) {
			AppConstants.showToast(activity, activity.getResources().getString(R.string.message_select_sub_category));
			return false;
		}
		return true;
	}

	private void submitFeedback(String comments) {
		try {
			if (AppConstants.isConnectionAlive(activity)) {
				AppConstants.showLoader(activity);
				Map<String, String> jsonParams = new HashMap<>();
				// depoId and requesttype are fixed values. Category and product are sent by
				// display name.
				jsonParams.put("depoId", "999");
				jsonParams.put("requesttype", "ENQUIRY");
				jsonParams.put("productCategory", categoryName);
				jsonParams.put("product", productName);
				jsonParams.put("comments", comments);
				retrofit2.Call<ContactsFeedbackResponse> callable = RetrofitClient.getClient().
						create(RetrofitInterface.class).submitGuestUserEnquiryFeedback(jsonParams);
				callable.enqueue(new Callback<ContactsFeedbackResponse>() {
					@Override
					public void onResponse(retrofit2.Call<ContactsFeedbackResponse> call, retrofit2.Response<ContactsFeedbackResponse> response) {
						AppConstants.dismissLoader(activity);
						if (response.code() == 200) {
							ContactsFeedbackResponse feedbackResponse = response.body();
							// With a 200 reply but no body, nothing is reset and no toast appears.
							if(null != feedbackResponse){
								edtComments.setText("");
								// The selections are reset here, so a later submit needs a new
								// category and product.
								categoryId = "";
								categoryName = "";
								productName = "";
								// Rebuilds the buttons so none stays checked after the fields are
								// cleared.
								displayProductTypes();
								// reset the spinner selection
								productList.clear();
								spinner_product.setAdapter(null);
								// Expects the adapter item at index 3 to be a
								// GuestUserContactContainerFragment; any other type throws
								// ClassCastException.
								GuestUserContactContainerFragment containerFragment = (GuestUserContactContainerFragment) activity.adapter.getItem(3);
								if (null != containerFragment) {
									FragmentManager guestUserHomeContainer = containerFragment.getParentFragmentManager();
									if (null != guestUserHomeContainer) {
										// Adds the feedback screen into
										// frameGuestContactsContainer through the container's
										// parent manager. The request id is turned into a String
										// by concatenation.
										AppConstants.addNestedChildFragment(guestUserHomeContainer, R.id.frameGuestContactsContainer,
												GuestUserContactFeedbackFragment.newInstance(feedbackResponse.getRequestId() + ""),
												"FRAGMENT_GUEST_USER_ENQUIRY_CONTAINER", "FRAGMENT_GUEST_USER_ENQUIRY_CONTAINER");
									}
								}
							}
							// The message is shown only when a body was returned.
							if (null != feedbackResponse) {
								AppConstants.showToast(activity, feedbackResponse.getResponseMessage());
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
					public void onFailure(retrofit2.Call<ContactsFeedbackResponse> call, Throwable t) {
						AppConstants.dismissLoader(activity);
						t.printStackTrace();
						// Besides the trace, the failure message is logged at debug level; the
						// form keeps its selection.
						MyLog.showLogD("Logs", "Failed:" + t.getMessage());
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
	 * fetch product list by sending category as parameter
	 * @param category
	 */
	private void getProductList(String category) {
		try {
			if (AppConstants.isConnectionAlive(activity)) {
				// Clearing the list, the adapter and productName before the request means a
				// product from the previous category can never be submitted, and the spinner stays
				// empty while loading.
				productList.clear();
				this.spinner_product.setAdapter(null);
				productName = "";
				AppConstants.showLoader(activity);
				retrofit2.Call<ResModel> callable = RetrofitClient.getClient().
						create(RetrofitInterface.class).getcategorisedProductList(category);
				callable.enqueue(new Callback<ResModel>() {
					@Override
					public void onResponse(retrofit2.Call<ResModel> call, retrofit2.Response<ResModel> response) {
						AppConstants.dismissLoader(activity);
						if (response.code() == 200) {
							productList = response.body().getProductList();
							// A null product list becomes empty. An empty list leaves the spinner
							// without an adapter, so productName stays "" and validation blocks
							// submit.
							if (productList == null) productList = new ArrayList<>();
							if (productList != null && productList.size() > 0) {
								// For example, a reply of [A, B] becomes [A, A, B]: position 0 is
								// ignored, position 1 selects A and position 2 selects B.
								productList.add(0, productList.get(0)); // position 0 acts as the placeholder entry
								activity.runOnUiThread(() -> {
									productSelectionAdapter = new ProductSelectionAdapter(activity, R.layout.layout_spinner_row, productList);
									spinner_product.setAdapter(productSelectionAdapter);
								});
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
					public void onFailure(retrofit2.Call<ResModel> call, Throwable t) {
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
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		if (adapterView.getId() == R.id.spinner_product) {
			// Spinner reports position 0 when an adapter is set. Skipping it keeps productName
			// empty until the user picks a real product.
			if (position > 0) {
				productName = productList.get(position).getProductName();
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) { }

}
