package com.ralsazo.oua.views.bpddevelopments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDAddToCartRequest;
import com.ralsazo.oua.models.bpddevelopmentmodel.GetViewCartResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseEnterSale;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.RetailerSelectodSingleton;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BpdPlaceOrderFragment extends Fragment {
    private LinearLayout buttonContainer, proccedToCart;
    private EditText retailer_Cont_person, self_contact_phoneNo, selfCont_person_name;
    private TextView retailer_contact_phoneNo;
    private String contactNameToBeSharedForCardOne, conatctNoToBeSharedForCardOne,
            contactNameToBeSharedForCardTwo, conatctNoToBeSharedForCardTwo;
    String address1SelectedForCardOne, address2SelectedForCardOne, address3SelectedForCardOne,
            pincodeSelectedForCardOne, address1SelectedForCardTwo,
            address2SelectedForCardTwo, address3SelectedForCardTwo, pincodeSelectedForCardTwo;
    String pincodeToBeSharedForCardOne, pincodeToBeSharedForCardTwo;
    private String conatctTobeSet = "";
    private AppCompatActivity activity;

    private TextView address_selectretailer, addressSelectSelfTextView;
    private AppSharedPreferences preferences;
    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();
    private String bpdCode;
    boolean isAddress1Fav, isAddress2Fav;
    OrderSummaryResponse getOrderSummaryResponse;

    /**
     * Records which card the picked contact should fill before the picker opens. Without
     * READ_CONTACTS the picker is not started. hasPermissions asks for the permission instead, and
     * the user has to tap again once it is granted.
     */
    public void pickAndUpdateContactInfo(String buttonTag) {
        conatctTobeSet = buttonTag;
        if (BpdPlaceOrderFragment.hasPermissions(activity)) {
            Intent contactPickerIntent =
                    new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(contactPickerIntent, 101);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared retailer selection, so the next instance of this screen does not
        // inherit retailers chosen here.
        RetailerSelectodSingleton.setSingle_instance(null);

    }

    /**
     * Returns true only when READ_CONTACTS is already granted. Otherwise it starts a permission
     * request with code 101 and returns false straight away, before the user has answered.
     */
    public static boolean hasPermissions(Activity activity) {
        boolean hastoreturn = false;
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}
                    , 101);
            hastoreturn = false;
        } else {
            hastoreturn = true;
        }
        return hastoreturn;
    }

    /**
     * Fills the phone and name of the chosen card from the first row of the picked contact entry.
     */
    private void setChosenContactInfo(Intent data){

        Uri uri = data.getData();
        // Query the picked contact's phone entry
        Cursor cursor = getActivity().getContentResolver().query(
                uri, null, null, null, null);
        String number = null;
        String name = null;
        if (cursor.moveToFirst()) {
            int phoneNumberColumnIndex = cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            number = cursor.getString(phoneNumberColumnIndex);
            name = cursor.getString(nameColumnIndex);

            Log.e("onActivityResult()", phoneNumberColumnIndex + " " + number + " " + nameColumnIndex + " " + name);
        }

        cursor.close();
        // Numbers longer than ten characters have spaces and dashes removed and only the last ten
        // characters kept, so "+91 98765-43210" becomes "9876543210". Numbers of ten characters or
        // fewer are used exactly as picked.
        if (number.length() > 10) {
            String numberTobeSet = number.replaceAll(" ", "");
            String numberfinalToBeSet = numberTobeSet.replaceAll("-", "");
            number = numberfinalToBeSet.substring(numberfinalToBeSet.length() - 10, numberfinalToBeSet.length());
        }
        // The tag "contactOne" (in any letter case) fills the self card; every other tag fills the
        // retailer card.
        if (conatctTobeSet.equalsIgnoreCase("contactOne")) {
            self_contact_phoneNo.setText(number);
            selfCont_person_name.setText(name);
        } else {
            retailer_contact_phoneNo.setText(number);
            retailer_Cont_person.setText(name);
        }
    }



    /**
     * Sends the add-to-cart request. Any successful body that contains "responseMessage" opens the
     * cart screen with the current bpdCode. An error body shows its own responseMessage when it is
     * non-empty, and the generic add-to-cart error text otherwise.
     */
    private void callAddToCartApi(BPDAddToCartRequest requestModel) {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<ResponseBody> call = retrofitInterface.addCartProduct("Bearer " + preferences.getAccessToken(),
                    requestModel);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    AppConstants.dismissLoader(activity);
                    // The body and the error body are checked independently of each other rather
                    // than as if/else.
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("responseMessage")) {
                                Intent intent = new Intent(getContext(), BpdAddtoCartActivity.class);
                                intent.putExtra("bpdCode", bpdCode);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, getResources().getString(R.string.error_add_to_cart_bpd_product));
                        }
                    }

                    // If the error body cannot be parsed or has no responseMessage, the generic
                    // add-to-cart message is shown instead.
                    if (response.errorBody() != null) {
                        String errorMsg = getResources().getString(R.string.error_add_to_cart_bpd_product);
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String error = jsonObject.getString("responseMessage");
                            if (!TextUtils.isEmpty(error)) {
                                Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                    AppConstants.showToast(activity, getResources().getString(R.string.error_add_to_cart_bpd_product));
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 101 matches the request code used when the contact picker is launched.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
                    setChosenContactInfo(data);
                }

        // Code 0 returns a delivery address. The "cardOne" and "cardTwo" extras decide which card
        // receives it. Both are checked separately, so a single result carrying both extras fills
        // both cards.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                String addressSelectedForDelivery = data.getStringExtra("address");
                Log.e("addressSelectedForDelivery",addressSelectedForDelivery);
                if (data.getStringExtra("cardOne")!=null) {
                    addressSelectSelfTextView.setText(addressSelectedForDelivery);

                    contactNameToBeSharedForCardOne = data.getStringExtra("contactNameToBeShared");
                    conatctNoToBeSharedForCardOne = data.getStringExtra("conatctNoToBeShared");
                    selfCont_person_name.setText(contactNameToBeSharedForCardOne);
                    self_contact_phoneNo.setText(conatctNoToBeSharedForCardOne);

                    address1SelectedForCardOne = data.getStringExtra("address1");
                    address2SelectedForCardOne = data.getStringExtra("address2");
                    address3SelectedForCardOne = data.getStringExtra("address3");
                    pincodeSelectedForCardOne = data.getStringExtra("pincode");
                    pincodeToBeSharedForCardOne = data.getStringExtra("pinCodeToBeShared");
                    // isFav defaults to false when the extra is absent.
                    isAddress1Fav = data.getBooleanExtra("isFav", false);
                    
                }
                if (data.getStringExtra("cardTwo")!=null) {
                     contactNameToBeSharedForCardTwo = data.getStringExtra("contactNameToBeShared");
                    conatctNoToBeSharedForCardTwo = data.getStringExtra("conatctNoToBeShared");
                    address_selectretailer.setText(addressSelectedForDelivery);
                    retailer_Cont_person.setText(contactNameToBeSharedForCardTwo);
                    retailer_contact_phoneNo.setText(conatctNoToBeSharedForCardTwo);
                    Log.e("address_selectretailer","clearRetailerCards setting delivery address"+addressSelectedForDelivery);
                    address1SelectedForCardTwo = data.getStringExtra("address1");
                    address2SelectedForCardTwo = data.getStringExtra("address2");
                    address3SelectedForCardTwo = data.getStringExtra("address3");
                    pincodeSelectedForCardTwo = data.getStringExtra("pincode");
                    pincodeToBeSharedForCardTwo = data.getStringExtra("pinCodeToBeShared");
                    // Each card keeps its own favourite flag, taken from the same "isFav" extra.
                    isAddress2Fav = data.getBooleanExtra("isFav", false);

                }

            }
        } else if (requestCode == 1) {

            if (resultCode == Activity.RESULT_OK) {
                // When no "UpdatedPersonnas" extra comes back, -1 is stored as the persona count.
                int updatePersonna = data.getIntExtra("UpdatedPersonnas", -1);
                singleton.setNoOfPersonnaSelecetd(updatePersonna);

                RetailerSelectodSingleton rtetailerSingleInstance = RetailerSelectodSingleton.getInstance();

                // Refreshes whichever selected retailer's name matches getUpdateItemName, ignoring
                // case. Retailer one is checked first, so if both names match, only retailer one
                // is refreshed.
                if(rtetailerSingleInstance.getretailerSelectedOne()!=null && (!TextUtils.isEmpty(rtetailerSingleInstance.getUpdateItemName())&&rtetailerSingleInstance.getUpdateItemName().equalsIgnoreCase(rtetailerSingleInstance.getretailerSelectedOne().getRetailerDetail().retailerName()))){
                    setRetailerAdapterWithnewData(rtetailerSingleInstance.getretailerSelectedOne());
                }else if(rtetailerSingleInstance.getRetailerSelectedTwo()!=null && (!TextUtils.isEmpty(rtetailerSingleInstance.getUpdateItemName())&&rtetailerSingleInstance.getUpdateItemName().equalsIgnoreCase(rtetailerSingleInstance.getRetailerSelectedTwo().getRetailerDetail().retailerName()))){
                    setRetailerAdapterWithnewData(rtetailerSingleInstance.getRetailerSelectedTwo());
                }

                // The same matching is repeated for getUpdateSecondItemName, so one result can
                // refresh two different retailers.
                if(rtetailerSingleInstance.getretailerSelectedOne()!=null && (!TextUtils.isEmpty(rtetailerSingleInstance.getUpdateSecondItemName())&&rtetailerSingleInstance.getUpdateSecondItemName().equalsIgnoreCase(rtetailerSingleInstance.getretailerSelectedOne().getRetailerDetail().retailerName()))){
                    setRetailerAdapterWithnewData(rtetailerSingleInstance.getretailerSelectedOne());
                }else if(rtetailerSingleInstance.getRetailerSelectedTwo()!=null && (!TextUtils.isEmpty(rtetailerSingleInstance.getUpdateSecondItemName())&&rtetailerSingleInstance.getUpdateSecondItemName().equalsIgnoreCase(rtetailerSingleInstance.getRetailerSelectedTwo().getRetailerDetail().retailerName()))){
                    setRetailerAdapterWithnewData(rtetailerSingleInstance.getRetailerSelectedTwo());
                }

            }


        }
        else if (requestCode == 2) {

            // After code 2 succeeds, the order summary is reloaded and the action buttons take the
            // place of the proceed-to-cart view.
            if (resultCode == Activity.RESULT_OK) {
                String retailSelected = data.getStringExtra("card");
                getsummarydata();
                buttonContainer.setVisibility(View.VISIBLE);
                proccedToCart.setVisibility(View.GONE);


            }


        }
        else if (requestCode == 10) {

            if (resultCode == Activity.RESULT_OK) {
                 String  strProdCat = data.getStringExtra("product_category");
                 String strProdSubCat = data.getStringExtra("product_sub_category");

                Log.d("category123", "onActivityResult321: "+data.getStringExtra("product_category"));
                Log.d("categorysub123", "onActivityResult124: "+data.getStringExtra("product_sub_category"));


            }


        }

    }
    
    private void getsummarydata() {
        if (AppConstants.isConnectionAlive(activity)) {
            // Requests the summary for the current bpdCode, with an empty string as the last
            // argument.
            RetrofitClient.getClient().create(RetrofitInterface.class).getBPDOrderSummary("Bearer " + preferences.getAccessToken(), bpdCode,"").enqueue(new Callback<OrderSummaryResponse>() {
                @Override
                public void onResponse(Call<OrderSummaryResponse> call, Response<OrderSummaryResponse> response) {
                    AppConstants.dismissLoader(activity);

                    try {

                        // Only HTTP 200 is processed here; any other status code leaves the screen
                        // unchanged.
                        if (response.code() == 200) {
                            Log.d("OrderSummary", "onResponse: " + response.code());

                            if (response.isSuccessful()) {
                                Log.e("ordersummary",""+ response.body().toString());
                                getOrderSummaryResponse = response.body();

                                Log.e("--------",getOrderSummaryResponse.toString());
                                // Both cards' lower sections are filled from the same summary
                                // response.
                                if(getOrderSummaryResponse!=null) {
                                    setCardOneBelowData(getOrderSummaryResponse);
                                    setCardTwoBelowData(getOrderSummaryResponse);
                                }
                            } else {
                                String json = null;
                                if (response.errorBody() != null) {
                                    Log.d("Response Body", response.toString());
                                    Log.e("Error Body", json);
                                    json = response.errorBody().string();
                                }
                                AppConstants.showError(activity, response.code(), json);
                            }
                        }
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    } finally {
                        // The loader is dismissed again in finally, so it is closed on every path
                        // through onResponse, including exceptions.
                        AppConstants.dismissLoader(activity);
                    }
                }

                @Override
                public void onFailure(Call<OrderSummaryResponse> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                }
            });
        } else {
            MyLog.showLogE("no internet", "no123");
            AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
        }
    }
    
    private void getCartData() {
        try {
            Log.i("TAG", "getCartData: ");
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                // The cart is requested for the SAP code of the selected member type, with empty
                // strings for the remaining two arguments.
                RetrofitClient.getClient().create(RetrofitInterface.class).getViewCartdata("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""), "","").enqueue(new Callback<GetViewCartResponse>() {
                    @Override
                    public void onResponse(Call<GetViewCartResponse> call, Response<GetViewCartResponse> response) {
                        AppConstants.dismissLoader(activity);

                        if (response.code() == 200) {
                            // once the cart data has been handed to the UI the loader is not dismissed again
                            boolean updated = false;
                            try {
                                Log.d("ViewCartdata", "onResponse: " + response.code());

                                if (response.isSuccessful()) {
                                    GetViewCartResponse oriGetViewCartResponse = response.body();
                                    if (oriGetViewCartResponse != null) {
                                        updated = true;
                                        updateUIWithViewCartData(oriGetViewCartResponse);
                                    }
                                } else {
                                    if (response.errorBody() != null) {
                                        Log.d("Response Body", response.toString());
                                        Log.e("Error Body", null);
                                        response.errorBody().string();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            } finally {
                                if (!updated) {
                                    AppConstants.dismissLoader(activity);
                                }
                            }
                        } else {
                            // Any status code other than 200 shows the generic load-failure toast.
                            Toast.makeText(requireActivity(), getResources().getString(R.string.error_failed_to_load), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetViewCartResponse> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            AppConstants.dismissLoader(activity);
        }
    }
    
    
    /**
     * Returns the index of the first entry whose name matches, ignoring case. Returns -1 when
     * there is no match or the list is null or empty.
     */
    private int isContainBundleName(String name, List<ResponseEnterSale> mDataList) {
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getName().equalsIgnoreCase(name)) {
                    return i;
                }
            }
        }
        return -1;
    }
    
    /**
     * Returns the index of the first retailer whose name matches, ignoring case. Returns -1 when
     * there is no match or the list is null or empty.
     */
    private int isContainRetailerName(String name, List<WrapperRetailerDetail> mDataList) {
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getRetailerDetail().retailerName().equalsIgnoreCase(name)) {
                    return i;
                }
            }
        }
        return -1;
    }

}
