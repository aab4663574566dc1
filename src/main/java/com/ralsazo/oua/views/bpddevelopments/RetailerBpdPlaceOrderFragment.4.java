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

import androidx.annotation.Nullable;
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

public class RetailerBpdPlaceOrderFragment extends Fragment {

    private AppCompatActivity activity;
    private AppSharedPreferences preferences;

    String address1SelectedForCardOne;
    String address1SelectedForCardTwo;
    String address2SelectedForCardOne;
    String address2SelectedForCardTwo;
    String address3SelectedForCardOne;
    String address3SelectedForCardTwo;
    private TextView addressSelectSelfTextView;
    private TextView address_selectretailer;
    private String conatctNoToBeSharedForCardOne;
    private String conatctNoToBeSharedForCardTwo;
    private String contactNameToBeSharedForCardOne;
    private String contactNameToBeSharedForCardTwo;
    OrderSummaryResponse getOrderSummaryResponse;
    boolean isAddress1Fav;
    boolean isAddress2Fav;
    String pincodeSelectedForCardOne;
    String pincodeSelectedForCardTwo;
    String pincodeToBeSharedForCardOne;
    String pincodeToBeSharedForCardTwo;

    private LinearLayout proccedToCart;
    private EditText self_contact_phoneNo;
    private EditText selfCont_person_name;
    private EditText retailer_Cont_person;
    private TextView retailer_contact_phoneNo;
    private LinearLayout buttonContainer;
    private String bpdCode;
    /**
     * This is captured once when the fragment is created. In onActivityResult, getInstance() is
     * called again, and that may return a different object after onDestroy has reset it.
     */
    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();

    /**
     * This holds the pick target, either "contactOne" or anything else for the retailer card. It
     * is read when the contact result comes back.
     */
    private String conatctTobeSet = "";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The retailer selection is held in a process-wide singleton. Clearing it here keeps the
        // next opening of this screen from starting with stale retailers. The field "singleton"
        // still points at the old instance after this call.
        RetailerSelectodSingleton.setSingle_instance(null);
    }
    public void pickAndUpdateContactInfo(String type){
        conatctTobeSet = type;
        if(hasPermissions(activity)){
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, 101);
        }
    }

    /**
     * This returns true only if READ_CONTACTS is already granted. Otherwise it asks for the
     * permission and returns false, so the caller must start the pick again after the user grants
     * it.
     */
    public static boolean hasPermissions(Activity context){
        if(ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED){
            context.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 101);
            return false;
        }else{
            return true;
        }
    }

    private void setChosenContactInfo(Intent data) {
        Uri contactData = data.getData();
        Cursor c = getActivity().getContentResolver().query(contactData, null, null, null, null);
        String number = null;
        String contact_name = null;
        // Only the first row of the picked phone entry is read. If the cursor is empty, number and
        // name stay null.
        if (c.moveToFirst()) {
            int numberIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int contact_name_index = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            number = c.getString(numberIndex);
            contact_name = c.getString(contact_name_index);
            Log.e("onActivityResult()", numberIndex + " " + number +
                    " " + contact_name_index + " " + contact_name);
        }
        c.close();
        // Numbers longer than ten characters have spaces and dashes removed and only the last ten
        // digits kept, so a picked "+91 98765-43210" becomes "9876543210". Numbers of ten
        // characters or fewer are stored exactly as the contact holds them.
        if (number.length() > 10){
            String number_non_sp = number.replaceAll(" ", "");
            number_non_sp = number_non_sp.replaceAll("-", "");
            number = number_non_sp.substring(number_non_sp.length() - 10, number_non_sp.length());
        }
        // The target card is chosen by the type stored in pickAndUpdateContactInfo before the
        // picker opened. "contactOne" in any letter case fills the self card, and any other value
        // fills the retailer card.
        if (conatctTobeSet.equalsIgnoreCase("contactOne")){
            self_contact_phoneNo.setText(number);
            selfCont_person_name.setText(contact_name);
        }else {
            retailer_contact_phoneNo.setText(number);
            retailer_Cont_person.setText(contact_name);
        }
    }

    /**
     * The cart screen opens only when the success body is JSON with a "responseMessage" key.
     * Unparseable success bodies show the add-to-cart error toast instead.
     */
    private void callAddToCartApi(BPDAddToCartRequest bpdAddToCartRequest) {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            Call<ResponseBody> call = RetrofitClient.getClient().create(RetrofitInterface.class).addCartProduct("Bearer " + preferences.getAccessToken(), bpdAddToCartRequest);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    AppConstants.dismissLoader(activity);
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());;

                            if (jsonObject.has("responseMessage")) {
                                Intent intent = new Intent(getContext(), RetailerBpdAddToCartActivity.class);
                                intent.putExtra("bpdCode", bpdCode);
                                intent.putExtra("isFromProccedToCart", true);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, getResources().getString(R.string.error_add_to_cart_bpd_product));
                        }
                    }
                    // For error responses, the server's "responseMessage" is shown if it is
                    // non-empty. A missing key, an empty message or a body that is not JSON falls
                    // back to the generic add-to-cart error.
                    if (response.errorBody() != null) {
                        String errorDesc = getResources().getString(R.string.error_add_to_cart_bpd_product);
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String resMsg = jsonObject.getString("responseMessage");
                            if (!TextUtils.isEmpty(resMsg)){
                                Toast.makeText(activity, resMsg, Toast.LENGTH_LONG).show();
                            }else{
                                Toast.makeText(activity, errorDesc, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e){
                            Toast.makeText(activity, errorDesc, Toast.LENGTH_LONG).show();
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is shared with the READ_CONTACTS permission request in hasPermissions,
        // so it must stay in step with the code passed to startActivityForResult in
        // pickAndUpdateContactInfo.
        if (resultCode == Activity.RESULT_OK && requestCode == 101){
            setChosenContactInfo(data);
        }

      // Request codes used here: 0 is the address picker, 1 is the persona update, 2 means the
      // cart changed and the summary is reloaded, and 10 is the product category pick. Code 101 is
      // handled above and falls through all of these branches.
      if (requestCode==0)
      {
          if (resultCode == Activity.RESULT_OK) {

              String addressSelectedForDelivery = data.getStringExtra("address");
              Log.e("addressSelectedForDelivery", addressSelectedForDelivery);
              // The returned intent flags which card the address belongs to by carrying a non-null
              // "cardOne" or "cardTwo" extra. Both blocks run if both extras are present. The same
              // keys ("address1", "pincode", "isFav" and so on) are read for either card.
              if (data.getStringExtra("cardOne") != null) {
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
                  // isAddress1Fav and isAddress2Fav default to false when the caller sends no
                  // "isFav" extra.
                  isAddress1Fav = data.getBooleanExtra("isFav",false);

              }
              if (data.getStringExtra("cardTwo") != null) {
                  contactNameToBeSharedForCardTwo = data.getStringExtra("contactNameToBeShared");
                  conatctNoToBeSharedForCardTwo = data.getStringExtra("conatctNoToBeShared");
                  address_selectretailer.setText(addressSelectedForDelivery);
                  retailer_Cont_person.setText(contactNameToBeSharedForCardTwo);
                  retailer_contact_phoneNo.setText(conatctNoToBeSharedForCardTwo);
                  Log.e("address_selectretailer", "clearRetailerCards setting delivery address"+addressSelectedForDelivery);

                  address1SelectedForCardTwo = data.getStringExtra("address1");
                  address2SelectedForCardTwo = data.getStringExtra("address2");
                  address3SelectedForCardTwo = data.getStringExtra("address3");
                  pincodeSelectedForCardTwo = data.getStringExtra("pincode");
                  pincodeToBeSharedForCardTwo = data.getStringExtra("pinCodeToBeShared");
                  isAddress2Fav = data.getBooleanExtra("isFav",false);
              }
          }


      }

        else if (requestCode==1){
            if (resultCode == Activity.RESULT_OK){
                // -1 means the caller did not send "UpdatedPersonnas". The value is still stored
                // in the singleton as it is.
                int personanCount = data.getIntExtra("UpdatedPersonnas", -1);

                singleton.setNoOfPersonnaSelecetd(personanCount);
                RetailerSelectodSingleton singleInstance = RetailerSelectodSingleton.getInstance();
                // The updated item name is matched against the first and then the second selected
                // retailer, ignoring case. The first match wins, so if both retailers share the
                // name, only retailer one is refreshed.
                if (singleInstance.getretailerSelectedOne()!=null && !TextUtils.isEmpty(singleInstance.getUpdateItemName()) && singleInstance.getUpdateItemName().
                        equalsIgnoreCase(singleInstance.getretailerSelectedOne().getRetailerDetail().retailerName())) {
                    setRetailerAdapterWithnewData(singleInstance.getretailerSelectedOne());
                } else   if (singleInstance.getRetailerSelectedTwo()!=null &&!TextUtils.isEmpty(singleInstance.getUpdateItemName()) && singleInstance.getUpdateItemName().
                        equalsIgnoreCase(singleInstance.getRetailerSelectedTwo().getRetailerDetail().retailerName())){
                    setRetailerAdapterWithnewData(singleInstance.getRetailerSelectedTwo());
                }
                // The second updated name is checked on its own, so one result can refresh both
                // retailer cards, or the same card twice.
                if (singleInstance.getretailerSelectedOne()!=null &&!TextUtils.isEmpty(singleInstance.getUpdateSecondItemName()) && singleInstance.getUpdateSecondItemName().
                        equalsIgnoreCase(singleInstance.getretailerSelectedOne().getRetailerDetail().retailerName())){
                    setRetailerAdapterWithnewData(singleInstance.getretailerSelectedOne());
                } else   if (singleInstance.getRetailerSelectedTwo()!=null &&!TextUtils.isEmpty(singleInstance.getUpdateSecondItemName()) && singleInstance.getUpdateSecondItemName().
                        equalsIgnoreCase(singleInstance.getRetailerSelectedTwo().getRetailerDetail().retailerName())){
                    setRetailerAdapterWithnewData(singleInstance.getRetailerSelectedTwo());
                }

            }
        }


        else if (requestCode==2){
            if (resultCode==Activity.RESULT_OK){
                String card = data.getStringExtra("card");
                // Reloading the summary refreshes both cards. The cart and button containers are
                // made visible right away rather than after the summary response arrives.
                getsummarydata();
                buttonContainer.setVisibility(View.VISIBLE);
                proccedToCart.setVisibility(View.VISIBLE);


            }

        }else if (requestCode==10){
            if(resultCode==Activity.RESULT_OK)
            {

                String Category = data.getStringExtra("product_category");
                String SubCategory = data.getStringExtra("product_sub_category");
                Log.d("category123", "onActivityResult321: "+data.getStringExtra("product_category"));
                Log.d("categorysub123", "onActivityResult124: "+data.getStringExtra("product_sub_category"));
            }
        }



    }

    private void getsummarydata() {

        if (!AppConstants.isConnectionAlive(activity)) {
                MyLog.showLogE("no internet", "no123");
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));

        } else {
            // The empty third argument asks for the summary of this bpdCode without any further
            // filter value. No loader is shown before this call, but both callbacks still dismiss
            // it.
            Call<OrderSummaryResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).getBPDOrderSummary("Bearer " + preferences.getAccessToken(), bpdCode, "");
            call.enqueue(new Callback<OrderSummaryResponse>() {
                @Override
                public void onResponse(Call<OrderSummaryResponse> call, Response<OrderSummaryResponse> response) {
                    AppConstants.dismissLoader(activity);
                    try {
                        int statusCode = response.code();
                        // Only HTTP 200 is handled. Other status codes are ignored without a
                        // message, and the isSuccessful() else branch is reached only for a 200
                        // response.
                        if (statusCode == 200) {

                            Log.d("OrderSummary", "onResponse: "+response.code());

                            if (response.isSuccessful()) {
                                Log.e("ordersummary",response.body().toString()+"");
                                getOrderSummaryResponse = response.body();
                                Log.e("--------",getOrderSummaryResponse.toString());
                                // The summary fills card one first and then card two, both from
                                // the same response object, which is also kept in
                                // getOrderSummaryResponse.
                                if (getOrderSummaryResponse != null) {
                                    setCardOneBelowData(getOrderSummaryResponse);
                                    setCardTwoBelowData(getOrderSummaryResponse);
                                }

                            }else{
                                String errorBody = null;
                                if (response.errorBody() != null) {
                                    Log.d("Response Body", response.toString());
                                    Log.e("Error Body", null);
                                    errorBody=response.errorBody().string();

                                }
                                AppConstants.showError(activity, response.code(),errorBody);
                            }
                        }
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    } finally {
                        // The loader is dismissed again here so it closes even when parsing or UI
                        // updates throw.
                        AppConstants.dismissLoader(activity);
                    }
                }

                @Override
                public void onFailure(Call<OrderSummaryResponse> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                }
            });
        }
    }
    private void getCartData() {
        try {
            Log.i("TAG", "getCartData: " );
            if (AppConstants.isConnectionAlive(activity)) {
             AppConstants.showLoader(activity);
                // The cart is requested for the member SAP code saved in preferences, with "" as
                // the fallback and no filter arguments.
                Call<GetViewCartResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).getViewCartdata("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""),null,null);
                call.enqueue(new Callback<GetViewCartResponse>() {
                    @Override
                    public void onResponse(Call<GetViewCartResponse> call, Response<GetViewCartResponse> response) {

                        AppConstants.dismissLoader(activity);
                        int statusCode = response.code();
                        if (statusCode == 200) {
                            // once the cart data reaches the UI the loader is left as the UI update set it
                            boolean cartDataShown = false;
                            try {
                                Log.d("ViewCartdata", "onResponse: "+response.code());

                                if (response.isSuccessful()) {

                                    GetViewCartResponse getViewcartResponse = response.body();
                                    if (getViewcartResponse != null) {
                                        cartDataShown = true;
                                        updateUIWithViewCartData(getViewcartResponse); // Update UI with ViewCart data
                                    }

                                } else{
                                    if (response.errorBody() != null) {
                                        Log.d("Response Body", response.toString());
                                        Log.e("Error Body", null);
                                        response.errorBody().string();

                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            }finally {
                                if (!cartDataShown) {
                                    AppConstants.dismissLoader(activity);
                                }
                            }
                        }else {
                            // requireActivity() throws if the fragment has been detached before a
                            // non-200 response arrives.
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
        }catch (Exception e){
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * This returns the index of the first entry whose name equals bundleTopItemName, ignoring
     * case. It returns -1 for a null list, an empty list or no match.
     */
    private int isContainBundleName(String bundleTopItemName, List<ResponseEnterSale> allData) {
        if (allData != null && allData.size() > 0) {
            for (int i = 0; i < allData.size(); i++) {
                if(allData.get(i).getName().equalsIgnoreCase(bundleTopItemName)){
                    return i;
                }
            }
        }
        return -1;

    }
    /**
     * This returns the index of the first retailer whose name equals retailerName, ignoring case,
     * or -1 when the list is null or empty or nothing matches.
     */
    private int isContainRetailerName(String retailerName, List<WrapperRetailerDetail> allData) {
        if (allData != null && allData.size() > 0) {
            for (int i = 0; i < allData.size(); i++) {
                if(allData.get(i).getRetailerDetail().retailerName().equalsIgnoreCase(retailerName)){
                    return i;
                }
            }
        }
        return -1;

    }

}
