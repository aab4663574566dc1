package com.ralsazo.oua.views.multiretailerdevelopments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import com.amazonaws.amplify.generated.graphql.GetOrderMasterdataQuery;
import com.google.android.flexbox.FlexboxLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.MobileNumberAutoCompleteAdapter;
import com.ralsazo.oua.adapters.TruckAutoCompleteAdapter;
import com.ralsazo.oua.adapters.multiretailerdevelopments.AddRetailersAdapterV2;
import com.ralsazo.oua.models.GetDriverList;
import com.ralsazo.oua.models.RequestFavouriteTruck;
import com.ralsazo.oua.models.ResponseFavouriteTruck;
import com.ralsazo.oua.models.ResponseGetDriverOnboarding;
import com.ralsazo.oua.models.ResponseStoShipTo;
import com.ralsazo.oua.models.StoShipTo;
import com.ralsazo.oua.models.TruckItem;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.PlaceOrderFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class PlaceOrderFragmentV2 extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, RadioGroupPlus.OnCheckedChangeListener,
        TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener,
        AddRetailersAdapterV2.PassQuantityChange, AddRetailersAdapterV2.PickAndUpdateContact {

    private static final String TAGG = PlaceOrderFragment.class.getName();
    private RadioGroupPlus radGrpProducts;
    private FlexboxLayout flexBoxLayout;
    private List<GetOrderMasterdataQuery.ProductList> productLists;
    private TruckAutoCompleteAdapter truckAutoCompleteAdapter;
    private List<String> trucknumberspinnerlist;
    private List<String> mobileSpinnerlisr;
    private MobileNumberAutoCompleteAdapter mobileNumberAutoCompleteAdapter;
    private Calendar etaCalenderDate;
    private RadioButton toggleButton_date_one, toggleButton_date_two, toggleButton_date_three;
    private String dateOne, dateTwo, dateThree;
    private String productType, productAlias;
    private AppCompatActivity activity;
    private AppSharedPreferences preferences;
    private ArrayList<CommonSearchModel> destinationList = new ArrayList<>();
    private ImageView icon_trucknumber_favourite;
    private String currentDate;
    private String deliveryDate;
    private String flag = "";
    private String sloc = null;
    private String vehicleNumber;
    private ArrayList<TruckItem> trucklist =new ArrayList<>();
    private List<GetDriverList> getDriverLists=new ArrayList<>();
    private List<StoShipTo>stoShipTos = new ArrayList<>();
    private boolean isFavTruckNumber = false;
    private boolean isFromSto = false;
    private AutoCompleteTextView edt_Driver_Name;
    private AutoCompleteTextView edt_Truck_Number;


    private void displayProductTypes() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    // A null list leaves the current buttons in place; an empty list clears both
                    // containers and adds back only the empty flexbox.
                    if (productLists != null) {
                        // Both containers are cleared first so a repeat call does not stack a
                        // second set of buttons.
                        flexBoxLayout.removeAllViews();
                        radGrpProducts.removeAllViews();
                        for (int i = 0; i < productLists.size(); i++) {
                            View rowView;
                            // With a root given, inflate attaches the row to flexBoxLayout and
                            // returns flexBoxLayout, not the row.
                            rowView = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout);
                            // The new id keeps the next lookup from finding an earlier row, since
                            // every inflated row starts with this same id.
                            RadioButton radioButton = rowView.findViewById(R.id_2.radioButton_title);
                            radioButton.setId(ViewCompat.generateViewId());
                            radioButton.setTag(productLists.get(i).productCode());
                            radioButton.setText(productLists.get(i).productAlias());
                            // The product code is matched ignoring case, so a stored type
                            // preselects its button.
                            if (productType != null && productType.equalsIgnoreCase(productLists.get(i).productCode()))
                                radGrpProducts.check(radioButton.getId());

                            // A null flag leaves the buttons in their default, enabled state.
                            if (flag != null) {
                                // New and merge requests lock the product choice; any other flag
                                // leaves it editable.
                                if (!flag.equalsIgnoreCase("newrequest") && !flag.equalsIgnoreCase("mergeRequest")) {
                                    radioButton.setEnabled(true);
                                    radioButton.setClickable(true);
                                    radioButton.setFocusable(true);
                                    radGrpProducts.setEnabled(true);
                                    radGrpProducts.setClickable(true);
                                    radGrpProducts.setFocusable(true);
                                } else {
                                    radioButton.setEnabled(false);
                                    radioButton.setClickable(false);
                                    radioButton.setFocusable(false);
                                    radGrpProducts.setEnabled(false);
                                    radGrpProducts.setClickable(false);
                                    radGrpProducts.setFocusable(false);
                                }
                                // An STO order always ends locked and highlighted, whatever the
                                // flag branch above did.
                                if (isFromSto) {
                                    radioButton.setBackgroundColor(activity.getResources().getColor(R.color.orange));
                                    radioButton.setTextColor(Color.WHITE);
                                    radioButton.setEnabled(false);
                                    radioButton.setClickable(false);
                                    radioButton.setFocusable(false);
                                    radGrpProducts.setEnabled(false);
                                    radGrpProducts.setClickable(false);
                                    radGrpProducts.setFocusable(false);
                                }
                            }

                            // The same listener is set again on each pass; only the last one
                            // stays, and it acts the same for every button.
                            radGrpProducts.setOnCheckedChangeListener((group, checkedId) -> {
                                // The lookup goes through flexBoxLayout because the buttons sit
                                // there, not directly in the group.
                                RadioButton radioButton1 = flexBoxLayout.findViewById(checkedId);
                                if (radioButton1 != null) {
                                    radioButton1.setChecked(true);
                                    productType = (String) radioButton1.getTag();
                                    productAlias = radioButton1.getText().toString();
                                    updateStickyBar("product");
                                    AnalyticsLog(activity.getResources().getString(R.string.log_select_product_type));
                                }
                            });
                        }
                        // The flexbox is added back as a child of the group, because
                        // removeAllViews above detached it.
                        radGrpProducts.addView(flexBoxLayout);
                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            });


        }
    }

    /**
     * Loads ship-to points for the current SAP code, with sloc sent as the order type.
     */
    private void getStoShipTo() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                String orderType = null;
                orderType = sloc;
                RetrofitClient.getClient().create(RetrofitInterface.class).getStoOrderShipTo("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), orderType).enqueue(new Callback<ResponseStoShipTo>() {
                    @Override
                    public void onResponse(Call<ResponseStoShipTo> call, Response<ResponseStoShipTo> response) {
                        try {
                            if (response.body() != null) {
                                MyLog.showLogE("dataShipTo", "" + response.body().getResponseMessage());
                            }

                            // Any status other than 200 shows the error helper, even if a body
                            // came back.
                            if (response.code() != 200) {
                                if (response.body() != null) {
                                    response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            } else if (response.body() != null) {
                                MyLog.showLogE("dataShipTo", "" + response.body().toString());
                                // A null list keeps the previous stoShipTos and destinationList.
                                if (response.body().getList() != null) {
                                    stoShipTos = response.body().getList();
                                    // Each entry keeps its index i, so a picked destination maps
                                    // back to stoShipTos by position.
                                    destinationList = new ArrayList<>();
                                    for (int i = 0; i < stoShipTos.size(); i++) {
                                        destinationList.add(new CommonSearchModel(stoShipTos.get(i).getShipToName(), i));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        } finally {
                            AppConstants.dismissLoader(activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseStoShipTo> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            // This runs as soon as the call is queued; the callbacks also dismiss the loader when
            // the reply arrives.
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Fills the truck suggestions with the favourite trucks saved for this SAP code.
     */
    private void getTruckNumber() {
        try {
            if(AppConstants.isConnectionAlive(activity)){
                AppConstants.showLoader(activity);
                RequestFavouriteTruck requestFavouriteTruck = new RequestFavouriteTruck();
                requestFavouriteTruck.setSapCode(preferences.getSapCode());

                RetrofitClient.getClient().create(RetrofitInterface.class).favouriteTruckNumber("Bearer " + preferences.getAccessToken(),requestFavouriteTruck).enqueue(new Callback<ResponseFavouriteTruck>() {
                    @Override
                    public void onResponse(Call<ResponseFavouriteTruck> call, Response<ResponseFavouriteTruck> response) {
                        try{

                            if(response.code() != 200){
                                if(response.body() != null){
                                    response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            }else if(response.body() != null) {
                                if(response.body().getTrcuklist() != null){
                                    trucklist = response.body().getTrcuklist();
                                    for(int i=0;i<trucklist.size();i++){
                                        // Entries are appended to the existing list, which is not
                                        // cleared here.
                                        trucknumberspinnerlist.add(trucklist.get(i).getTruckNumber());
                                        MyLog.showLogE("truck_numbrs", trucklist.get(i).getTruckNumber() +" myv:"+vehicleNumber);
                                        // Only an exact, case-sensitive match with vehicleNumber
                                        // fills the field and sets the star icon.
                                        if(trucklist.get(i).getTruckNumber().equals(vehicleNumber)){
                                            edt_Truck_Number.setText(vehicleNumber);
                                            // The icon comes from isFavTruckNumber, not from the
                                            // fact that the truck is in this list.
                                            if(!isFavTruckNumber) {
                                                icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_unselected);
                                            }else {
                                                icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_selected);
                                            }
                                        }
                                    }
                                    // An empty list leaves the field with no adapter, so no
                                    // suggestions appear.
                                    if(trucknumberspinnerlist.size()>0) {
                                        truckAutoCompleteAdapter = new TruckAutoCompleteAdapter(activity, R.layout.layout_autotext_row, trucknumberspinnerlist);
                                        // Suggestions show after the first typed character.
                                        edt_Truck_Number.setThreshold(1);
                                        edt_Truck_Number.setAdapter(truckAutoCompleteAdapter);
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
                    public void onFailure(Call<ResponseFavouriteTruck> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
            }else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Loads onboarded drivers for this SAP code as suggestions for the driver field.
     */
    private void getDriverList(){
        try {
            if(AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitClient.getClient().create(RetrofitInterface.class).getDriverOnboaedingList("Bearer " + preferences.getAccessToken(), preferences.getSapCode()).enqueue(new Callback<ResponseGetDriverOnboarding>() {
                    @Override
                    public void onResponse(Call<ResponseGetDriverOnboarding> call, Response<ResponseGetDriverOnboarding> response) {
                        try {

                            if (response.code() != 200) {
                                if (response.body() != null) {
                                    response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            } else if (response.body() != null) {
                                if(response.body().getList() != null){
                                    getDriverLists = response.body().getList();
                                    for(int i=0;i<getDriverLists.size();i++){
                                        // Driver names, not numbers, go into this list even though
                                        // the adapter is a mobile-number one; entries are appended
                                        // without clearing.
                                        mobileSpinnerlisr.add(getDriverLists.get(i).getDriverName());
                                    }

                                    if(mobileSpinnerlisr.size()>0){
                                        mobileNumberAutoCompleteAdapter = new MobileNumberAutoCompleteAdapter(activity,R.layout.layout_autotext_row,mobileSpinnerlisr);
                                        edt_Driver_Name.setThreshold(1);
                                        edt_Driver_Name.setAdapter(mobileNumberAutoCompleteAdapter);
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
                    public void onFailure(Call<ResponseGetDriverOnboarding> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
            }else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Sets currentDate to today as yyyy-MM-dd.
     */
    private void getcurrentDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Month and day are not zero-padded here, so day 5 of month 3 gives "Y-3-5"; parsing and
        // formatting again gives "Y-03-05".
        String dateInString = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE);
        try {
            cal.setTime(df.parse(dateInString));
            // Adding zero days leaves the date unchanged.
            cal.add(Calendar.DATE, 0);
            dateInString = df.format(cal.getTime());
            currentDate = dateInString;
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Reads an STO ETA shaped like "<date>T<HH:mm:ss>.<fraction>" and then refreshes currentDate.
     */
    private void getStoEtaDate(String etaDate) {

        if(!TextUtils.isEmpty(etaDate)){
            // A non-empty value with no "T" makes eta[1] throw, and nothing in this method catches
            // that.
            String[] eta = etaDate.split("T");
            AppConstants.getCurrentMonthWithYear("dd MMM yy", eta[0]);
            // The fraction after the dot is dropped so the time matches HH:mm:ss.
            String[] spt = eta[1].split("\\.");
            AppConstants.convertTime(spt[0]);

            Calendar calendar = Calendar.getInstance();
            @SuppressLint("SimpleDateFormat") DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault());

            try {
                Date test = simpleDateFormat.parse(spt[0]);
                // Only the time of day is parsed, so etaCalenderDate keeps that time on the
                // formatter's default date, not on the ETA date.
                calendar.setTime(test);
                etaCalenderDate= calendar;
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }


        // This repeats getcurrentDate and runs even when etaDate is empty.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateInString = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE);
        try {
            cal.setTime(df.parse(dateInString));
            cal.add(Calendar.DATE, 0);
            dateInString = df.format(cal.getTime());
            currentDate = dateInString;
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }


    /**
     * Shows the STO delivery date on the first date button; cal is overwritten and minDay is not
     * read.
     */
    private void displayInitialDateSTO(Calendar cal, int minDay) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // deliveryDate must already be yyyy-MM-dd; a null or other format ends up in the
            // catch, and the button and sticky bar are left unchanged.
            cal.setTime(df.parse(deliveryDate));
            cal.add(Calendar.DATE, 0);
            // Formatting again pads the stored value, so "Y-3-5" is saved back as "Y-03-05".
            deliveryDate = df.format(cal.getTime());
            toggleButton_date_one.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            toggleButton_date_one.setText(cal.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(cal.get(Calendar.DAY_OF_MONTH)) + " "
                    + AppConstants.getCurrentMonthWithYear("MMM", deliveryDate));
            MyLog.showLogE(TAGG,"delivery sto date"+deliveryDate);
            updateStickyBar("date");
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Fills the three date buttons with the date in cal and the two days after it; cal is changed
     * in place and minDay is not read.
     */
    private void displayInitialDate(Calendar cal, int minDay) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateInString = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE);
        try {
            cal.setTime(df.parse(dateInString));
            cal.add(Calendar.DATE, 0);
            dateInString = df.format(cal.getTime());
            // dateOne is set before displayTimeSlot runs, so the time slots use the new first
            // date.
            dateOne = dateInString;
            displayTimeSlot();
            toggleButton_date_one.setText(cal.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(cal.get(Calendar.DAY_OF_MONTH)) + " "
                    + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
            MyLog.showLogE("dateSelected", "working: " + cal.get(Calendar.DATE));
            // Each step starts again from the stored string, so every button matches the value
            // saved for it.
            cal.setTime(df.parse(dateOne));
            // Calendar.add carries over month and year ends, so the last day of a month is
            // followed by day 1 of the next month.
            cal.add(Calendar.DATE, 1);
            dateInString = df.format(cal.getTime());
            dateTwo = dateInString;
            toggleButton_date_two.setText(cal.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(cal.get(Calendar.DAY_OF_MONTH)) + " "
                    + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));
            cal.setTime(df.parse(dateTwo));
            cal.add(Calendar.DATE, 1);
            dateInString = df.format(cal.getTime());
            dateThree = dateInString;
            toggleButton_date_three.setText(cal.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(cal.get(Calendar.DAY_OF_MONTH)) + " "
                    + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

}
