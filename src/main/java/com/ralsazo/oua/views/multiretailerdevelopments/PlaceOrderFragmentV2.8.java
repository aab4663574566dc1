package com.ralsazo.oua.views.multiretailerdevelopments;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.amazonaws.amplify.generated.graphql.GetAddressForCustomerOrderNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderMasterdataQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.api.Response;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.AddRetailersAdapterV2;
import com.ralsazo.oua.models.RequestPlaceModel;
import com.ralsazo.oua.models.ResponsePlaceorderModel;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.models.multiretailerdev.V2AddRetailerModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.OrderFragmentTab;
import com.ralsazo.oua.views.PlaceOrderFragment;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class PlaceOrderFragmentV2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroupPlus.OnCheckedChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, AddRetailersAdapterV2.PassQuantityChange, AddRetailersAdapterV2.PickAndUpdateContact {

	private static final String TAGG = PlaceOrderFragment.class.getName();

	private LinearLayout linearLayout_order_retailer;

	private ToggleButton toggle_order_self_check;
	private EditText editText_self_quantity, editText_contact_person, editText_contact_no, editText_instructions;
	private RadioButton radio_own_vehicle, radio_ultraTech_vehicle;

	 View LinearLayout_truckNumber, LinearLayout_DriverName;

	private AutoCompleteTextView edt_Truck_Number;
	private ImageView icon_trucknumber_favourite;


    TextView textViewStickyBarTop,textViewStickyBarBottom;

	private AppCompatActivity activity;
	private AppSharedPreferences preferences;
	private String productType, productAlias;
	private String shipToCode = null, shipToName, sloc = null,deliveryTimeName;
	private String deliveryDate, deliveryTime;
	private String vehicleType, vehicleNumber;
	private String specialInstruction;
	private String requestId, flag = "", stoOrderIdSap = "",contactNumber;
	private String setDriverMobileNumber = "", setDriverName = "", currentDate;
	private List<Retailer> retailerList;
	private List<String> list;

	String contactName = "";

	private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddress;
	private List<GetOrderMasterdataQuery.ShipToDetatilsList> shipToDetailsLists;
	private int driverId = 0;

	private boolean isFavTruckNumber = false;
	private boolean isFavAddress = false;
	private boolean isDriverFavourite = false;
	private boolean isparchiConsent = false;

	

	private double totalOrderQuantity = 0.0;


	private boolean isPlaceOrderFav = false;
   private boolean isFromSto = false;
	private double doubTruckQuantity;
	ArrayList<V2AddRetailerModel> addRetailerModelArrayList = new ArrayList<>();



	private void saveToDraft() {
		AnalyticsLog(activity.getResources().getString(R.string.log_save_order));
		if (mAWSAppSyncClient == null)
			mAWSAppSyncClient = ClientFactory.getInstance(activity);

		RequestPlaceModel requestPlaceModel = new RequestPlaceModel();

		ArrayList<RequestPlaceModel.OrderDetails> orderDetailsArrayList = new ArrayList<>();
		RequestPlaceModel.OrderDetails orderDetails = new RequestPlaceModel.OrderDetails();
		String fetchQueryOrderId = null;
		// An order id is sent only when this screen was opened on a draft, so saving again updates
		// that draft instead of creating a new one.
		if (flag != null && flag.equalsIgnoreCase("draft")) {
			fetchQueryOrderId = requestId;
		}
		// The self order, when toggled on, is always the first entry, ahead of every retailer
		// entry, and its quantity is sent as the trimmed text of the field, even if empty.
		if (toggle_order_self_check.isChecked()) {
			orderDetails.setSelfOrder(true);
			orderDetails.setQuantity("" + editText_self_quantity.getText().toString().trim());
			orderDetailsArrayList.add(orderDetails);
		}
		if (retailerList != null) {
			for (int i = 0; i < retailerList.size(); i++) {
				RequestPlaceModel.OrderDetails retailerOrderDetail = new RequestPlaceModel.OrderDetails();
				retailerOrderDetail.setSelfOrder(false);
				retailerOrderDetail.setQuantity(retailerList.get(i).getQuantity());
				retailerOrderDetail.setRetailerId(retailerList.get(i).getRetailer_code());
				retailerOrderDetail.setRetailerName(retailerList.get(i).getRetailer_name());

				orderDetailsArrayList.add(retailerOrderDetail);
			}
		}
		RequestPlaceModel.DeliveryAddress deliveryAddress = new RequestPlaceModel.DeliveryAddress();
		// customerAddress is dereferenced without a null check, so an address must have been
		// chosen before a draft can be saved.
		deliveryAddress.setDeliveryAddressLine1(customerAddress.addressLine1());
		deliveryAddress.setDeliveryAddressLine2(customerAddress.addressLine2());
		deliveryAddress.setDeliveryAddressLine3(customerAddress.addressLine3());
		deliveryAddress.setDeliveryContactName(contactName);
		deliveryAddress.setDeliveryContactNumber(contactNumber);
		deliveryAddress.setPincode(customerAddress.pincode());
		deliveryAddress.setFav(isFavAddress);
		if (customerAddress.addressId() != null)
			deliveryAddress.setAddressId(customerAddress.addressId());
		RequestPlaceModel.DeliveryDetails deliveryDetails = new RequestPlaceModel.DeliveryDetails();
		deliveryDetails.setDeliveryAddress(deliveryAddress);
		deliveryDetails.setDeliveryDate(deliveryDate);
		deliveryDetails.setDeliveryTimeSlotId(deliveryTime);
		deliveryDetails.setDeliveryVehicleType(vehicleType);
		deliveryDetails.setDeliveryRemarks(editText_instructions.getText().toString());
		deliveryDetails.setDeliveryTimeSlot(deliveryTimeName);
		RequestPlaceModel.VehicleDetail vehicleDetail = new RequestPlaceModel.VehicleDetail();
			vehicleDetail.setVehicleNumber(vehicleNumber);
			vehicleDetail.setFav(isFavTruckNumber);
			vehicleDetail.setDriverName(setDriverName);
			vehicleDetail.setDriverMobileNumber(setDriverMobileNumber);
			vehicleDetail.setDriverFav(isDriverFavourite);

		requestPlaceModel.setProductType(productType);
		requestPlaceModel.setProductAlias(productAlias);
		requestPlaceModel.setShippingLocation(shipToCode);
		requestPlaceModel.setShippingLocationValue(shipToName);
		requestPlaceModel.setParchiConsent(isparchiConsent);
		if (fetchQueryOrderId != null)
			requestPlaceModel.setOrderId(fetchQueryOrderId);
		requestPlaceModel.setUserId(preferences.getSapCode());
		requestPlaceModel.setOrderDetails(orderDetailsArrayList);
		requestPlaceModel.setDeliveryDetails(deliveryDetails);
		requestPlaceModel.setVehicleDetail(vehicleDetail);
		requestPlaceModel.setFav(isPlaceOrderFav);
		requestPlaceModel.setParchiConsent(isparchiConsent);

		// Without a connection nothing is sent and only a toast is shown; the loader is never
		// started on that path.
		if (AppConstants.isConnectionAlive(activity)) {
			try {
				new Gson().toJson(requestPlaceModel);
				AppConstants.showLoader(activity);
				// The trailing true is passed on every call from this method; placing a final
				// order does not go through here.
				Call<ResponsePlaceorderModel> responseCall = RetrofitClient.getClient().create(RetrofitInterface.class).placeorder("Bearer " + preferences.getAccessToken(), requestPlaceModel, true);
				responseCall.enqueue(new Callback<ResponsePlaceorderModel>() {
					@Override
					public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {
						AppConstants.dismissLoader(activity);
						OrderFragmentTab orderFragment = (OrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
						FragmentTransaction fr;
						// 200 and 201 are handled identically: show the saved-draft toast and
						// reload the order tabs. Any other status code only hides the loader, with
						// no message to the user.
						switch (response.code()) {
							case 200:
								if (response.body() != null) {
									Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_LONG).show();
								}
								if (orderFragment != null) {
									fr = orderFragment.getParentFragmentManager().beginTransaction();
									// "1.2" is the argument given to OrderFragmentTab.getInstance
									// when reopening the tabs after a save; the tag must stay
									// "FRAGMENT_ORDER_TABS" so the findFragmentByTag lookup above
									// can find it next time.
									fr.replace(R.id_2.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
									fr.commit();
								}
								break;
							case 201:
								if (response.body() != null) {
									Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_LONG).show();
								}
								if (orderFragment != null) {
									fr = orderFragment.getParentFragmentManager().beginTransaction();
									fr.replace(R.id_2.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
									fr.commit();
								}
								break;
							default:
								break;
						}
					}

					@Override
					public void onFailure(Call<ResponsePlaceorderModel> call, Throwable t) {
						AppConstants.dismissLoader(activity);
						t.printStackTrace();
					}
				});
			} catch (Exception e) {
				AppConstants.dismissLoader(activity);
				MyLog.showLogE("error", e.getMessage());
			}
		} else {
			AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
		}
	}

	private AWSAppSyncClient mAWSAppSyncClient;


	/**
	 * Sends the event name to FirebaseEventLogService; any failure to start the service is logged
	 * and swallowed so analytics never interrupts the order flow.
	 */
	private void AnalyticsLog(String activity_name) {
		try {
			Intent intent = new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", activity_name);
			activity.startService(intent);
		} catch (Exception e) {
			MyLog.showLogE("error", e.getMessage());
		}
	}


	/**
	 * Packs the whole form into a Bundle for SummaryFragmentV2; the keys here must match the ones
	 * that fragment reads.
	 */
	private void gotoSummary() {
		AnalyticsLog(activity.getResources().getString(R.string.log_next_order));
		Bundle bundle = new Bundle();
		bundle.putString("flag", flag);
		bundle.putString("requestId", requestId);
		bundle.putString("callSource", "FRAGMENT_ORDER_SUMMARY");
		bundle.putString("productType", productType);

		// For STO orders the truck quantity is passed as the total, together with the SAP STO
		// order id; otherwise the summed order quantity is used.
		if(isFromSto){
			bundle.putDouble("totalquantity", doubTruckQuantity);
			bundle.putString("stoOrderIdSap", stoOrderIdSap);

		}
		else
			bundle.putDouble("totalquantity", totalOrderQuantity);

		bundle.putString("productAlias", productAlias);

		bundle.putString("shipToCode", shipToCode);
		bundle.putString("sloc", sloc);
		bundle.putString("shipToName", shipToName);
		bundle.putString("deliveryDate", deliveryDate);
		bundle.putString("deliveryTime", deliveryTime);
		bundle.putString("deliveryTimeName", deliveryTimeName);
		bundle.putString("orderPlaceDate", currentDate);
		bundle.putString("vehicleType", vehicleType);
		bundle.putString("vehicleNumber", vehicleNumber);
		bundle.putBoolean("isFavTruckNumber", isFavTruckNumber);
		bundle.putString("setDriverName", setDriverName);
		bundle.putBoolean("isDriverFavourite", isDriverFavourite);
		bundle.putString("setDriverMobileNumber", setDriverMobileNumber);
		bundle.putInt("driverId", driverId);
		bundle.putBoolean("isparchiConsent",isparchiConsent);

		bundle.putString("specialInstruction", specialInstruction);
		bundle.putBoolean("PlaceOrderFav", isPlaceOrderFav);

		// The end-user code, name and contact come from static fields on AddRetailersAdapterV2, so
		// they hold whatever was last set there.
		bundle.putString("code", AddRetailersAdapterV2.endUserId);
		bundle.putString("contactPerson", AddRetailersAdapterV2.endUserDesc);
		bundle.putString("mobileNumber", AddRetailersAdapterV2.endUserContactDetail);
		bundle.putString("stickybarTop",textViewStickyBarTop.getText().toString());
		bundle.putString("stickybarBottom",textViewStickyBarBottom.getText().toString());

		bundle.putSerializable("retailerList",addRetailerModelArrayList);


		Fragment summaryFragment = new SummaryFragmentV2();
		summaryFragment.setArguments(bundle);
		// The summary is added on top with a back-stack entry rather than replacing this fragment,
		// so pressing back returns to this form with its state intact.
		activity.getSupportFragmentManager().beginTransaction().add(R.id_2.framePlaceOrderContainer, summaryFragment).addToBackStack("").commit();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		int selectedSpinner = parent.getId();
		if (selectedSpinner == R.id_2.spinner_destination_code) {
			MyLog.showLogE(TAGG, "spinner_destination_code");
			// Position 0 is skipped, so selecting it keeps the previously chosen ship-to code and
			// name; list indices are assumed to line up with spinner positions.
			if (position > 0) {
				shipToCode = shipToDetailsLists.get(position).shipToCode();
				shipToName = shipToDetailsLists.get(position).shipToName();
			}
		}
	}




	@Override
	public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
		// Each branch checks isPressed so the vehicle setup runs only for a user tap, not when a
		// button is checked from code.
		switch (checkedId) {
			case R.id_2.radio_own_vehicle:

				MyLog.showLogE(TAGG, "onCheckedChanged radio_own_vehicle=" + radio_own_vehicle.isPressed());
				if (radio_own_vehicle.isPressed())
					setUpOwnVehicle();
				break;
			case R.id_2.radio_ultraTech_vehicle:
				MyLog.showLogE(TAGG, "onCheckedChanged radio_ultraTech_vehicle=" + radio_ultraTech_vehicle.isPressed());
				if (radio_ultraTech_vehicle.isPressed())
					setUpUltratechvehicle();
		}
	}


	/**
	 * Vehicle type "2": the truck number and driver rows are hidden, and the number and its
	 * favourite flag are cleared so no stale truck is sent with the order.
	 */
	private void setUpUltratechvehicle() {
		vehicleType = "2";
		LinearLayout_truckNumber.setVisibility(View.GONE);
		LinearLayout_DriverName.setVisibility(View.GONE);
		if (edt_Truck_Number != null) {
			edt_Truck_Number.setText("");
		}
		vehicleNumber = "";

       if(isFavTruckNumber){
		   isFavTruckNumber=false;
		   icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_unselected);
	   }

		updateStickyBar("vehicle");
	}

	/**
	 * Vehicle type "1": the truck number row is always shown, while the driver row appears only
	 * when the parchi preference is true.
	 */
	private void setUpOwnVehicle() {
		vehicleType = "1";
		LinearLayout_truckNumber.setVisibility(View.VISIBLE);
		if (preferences.getParchi(false)) {
			LinearLayout_DriverName.setVisibility(View.VISIBLE);
		} else if (!preferences.getParchi(false)) {
			LinearLayout_DriverName.setVisibility(View.GONE);
		} else {
			LinearLayout_DriverName.setVisibility(View.GONE);
		}
		updateStickyBar("vehicle");
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The Editable instance is compared by identity to tell which field changed, since this
		// one watcher serves several fields. Stored values are trimmed.
		if (s == editText_contact_person.getEditableText())
			contactName = s.toString().trim();

		if (s == editText_contact_no.getEditableText()) {
			contactNumber = s.toString().trim();
		}
		if (s == editText_instructions.getEditableText()) {
			specialInstruction = s.toString().trim();
		}


	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
			case R.id_2.toggle_order_self_check:



				// Turning on the self order for a non-AD dealer removes every retailer row and
				// starts an empty list, so self and retailer entries are not mixed. Turning it off
				// clears and disables the quantity field.
				if (isChecked) {
					editText_self_quantity.setEnabled(true);
					if(!preferences.getisADDealer()){
						linearLayout_order_retailer.removeAllViews();
						retailerList = new ArrayList<>();
						manageRetailer();
					}
				} else {
					editText_self_quantity.setText("");
					editText_self_quantity.setEnabled(false);
				}
				break;

		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// Every listed field shows the keyboard on gaining focus and closes it on losing focus.
		switch (v.getId()) {
			case R.id_2.editText_self_quantity:
				if (hasFocus) {
					AppConstants.showKeyboard(activity, v);
				} else {
					AppConstants.closeKeyboard(activity);
				}
				break;
			case R.id_2.editText_contact_person:
				if (hasFocus) {
					AppConstants.showKeyboard(activity, v);
				} else {
					AppConstants.closeKeyboard(activity);
				}
				break;
			case R.id_2.editText_contact_no:

				if (hasFocus) {
					AppConstants.showKeyboard(activity, v);
				} else {
					AppConstants.closeKeyboard(activity);
				}
				break;

			case R.id_2.editText_instructions:

				if (hasFocus) {
					AppConstants.showKeyboard(activity, v);
				} else {
					AppConstants.closeKeyboard(activity);
				}
				break;
			case R.id_2.editText_retailer_quantity:
				if (hasFocus) {
					AppConstants.showKeyboard(activity, v);
				} else {
					AppConstants.closeKeyboard(activity);
				}
				break;
		}
	}

}
