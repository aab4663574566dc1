package com.ralsazo.oua.views.multiretailerdevelopments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderMasterdataQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.AddRetailersAdapterV2;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.models.multiretailerdev.V2AddRetailerModel;
import com.ralsazo.oua.models.multiretailerdev.V2EndUserResponseModel;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.PlaceOrderFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class PlaceOrderFragmentV2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroupPlus.OnCheckedChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, AddRetailersAdapterV2.PassQuantityChange, AddRetailersAdapterV2.PickAndUpdateContact {

    private static final String TAGG = PlaceOrderFragment.class.getName();

    private AppCompatActivity activity;

    private AppSharedPreferences preferences;

    /**********
     * getting Data From Bundle
     *****************/

    private String requestId, shipToCode = null;

    private String stoOrderIdSap = "";

    private String shipToName, userFullNameParam, productType, productAlias, deliveryDate, deliveryTime, vehicleType, vehicleNumber, setDriverMobileNumber = "", setDriverName = "";

    private String sloc = null;

    private boolean isFavTruckNumber = false;

    private boolean isparchiConsent = false;

    private View rootView;

    private String deliveryTimeName;


    private double doubBalanceQuantity = 0, totalOrderQuantity = 0;
    private List<GetOrderMasterdataQuery.ProductList> productLists;
    private GetOrderMasterdataQuery.ProductList stoProductList;
    private TextView textView_sto_document_value, balanceQuantityTextview, truckQuantityTextview;
    private CheckBox parchi_concent_check;
    private RadioButton radio_own_vehicle, radio_ultraTech_vehicle;
    private RadioButton toggleButton_date_one, toggleButton_date_two, toggleButton_date_three;
    private List<Retailer> retailerList;
    private boolean isPlaceOrderFav = false;
    View linear_truckQuantity;
    private boolean isFromSto = false;
    private LinearLayout order_calendar_holder;
    private double doubTruckQuantity;
    AddRetailersAdapterV2 addRetailersAdapter;
    ArrayList<V2AddRetailerModel> addRetailerModelArrayList = new ArrayList<>();
    ArrayList<V2EndUserResponseModel.EndUsersList> v2EndUserResponseModelArrayList = new ArrayList<>();
    private int lay_height = 0;
    private int height_of_progress_status = 0;
    boolean isSelfAvailableWithFlag = false;


    public void loadSTOOrderFromBundle(Bundle bundle){
        // The bundle's "object" string holds the draft order as JSON and is parsed into an
        // OrderVoList. A missing or malformed string fails here, before any field is read.
        GetDraftsOrdersByUserIdNewQuery.OrderVoList responseSTO = new Gson().fromJson(bundle.getString("object"), GetDraftsOrdersByUserIdNewQuery.OrderVoList.class);
        MyLog.showLogE("responseSTO: ", bundle.getString("object") + "");

        // getting Product Type
        productType = responseSTO.productType();
        productAlias = responseSTO.productAlias();
        productLists = new ArrayList<>();
        // The product list gets a single entry built only from the order's product type and alias.
        // Its other fields are empty or null, so only type and alias are usable downstream.
        GetOrderMasterdataQuery.ProductList productList = new GetOrderMasterdataQuery.ProductList("", "", null, productType, productAlias);
        stoProductList = productList;
        productLists.add(productList);
        displayProductTypes();
        // [/END] getting Product Type

        if (responseSTO.shippingLocationValue() != null) {
            shipToCode = responseSTO.shippingLocation();
            shipToName = responseSTO.shippingLocationValue();
        }
        deliveryDate = responseSTO.deliveryDetails().deliveryDate();
        deliveryTime = responseSTO.deliveryDetails().deliveryTimeSlot();
        vehicleType = responseSTO.deliveryDetails().deliveryVehicleType();
        if (responseSTO.vehicleDetail() != null) {
            vehicleNumber = responseSTO.vehicleDetail().vehicleNumber();
            setDriverName = responseSTO.vehicleDetail().driverName();
            setDriverMobileNumber = responseSTO.vehicleDetail().driverMobileNumber();
            isFavTruckNumber = (responseSTO.vehicleDetail().isFav() == null ? false : responseSTO.vehicleDetail().isFav());
        }
        if (responseSTO.orderDetails() != null) {
            // Quantity data


            totalOrderQuantity = 0;
            doubTruckQuantity = 0;
            if (isFromSto) {
                if (responseSTO != null && responseSTO.orderDetails() != null) {
                    for (int i = 0; i < responseSTO.orderDetails().size(); i++) {
                        try {
                            double quantity1 = responseSTO.orderDetails().get(i).quantity();
                            // Each order line becomes a retailer row. For self orders, or when the
                            // retailer name is null or blank, the user's full name is shown. Self
                            // orders use the user's own SAP code instead of the retailer id. The
                            // unit falls back to "MT" when missing. The quantity is passed as
                            // text.
                            addRetailerModelArrayList.add(new V2AddRetailerModel(
                                            (responseSTO.orderDetails().get(i).retailerName() != null
                                                    && !responseSTO.orderDetails().get(i).retailerName().equals("") && !responseSTO.orderDetails().get(i).selfOrder()) ?
                                                    responseSTO.orderDetails().get(i).retailerName() : userFullNameParam
                                            , responseSTO.orderDetails().get(i).selfOrder() ? preferences.getSapCode() : responseSTO.orderDetails().get(i).retailerId()
                                            , ((responseSTO.productUnit() != null && !responseSTO.productUnit().equals("")) ? responseSTO.productUnit() : "MT")
                                            , "", "", "", "", "", "", "" + String.valueOf(quantity1)
                                            , "", true, new ArrayList<Retailer>(), responseSTO.shippingLocation(), ""
                                            , true, responseSTO.orderId(), false, responseSTO.orderDetails().get(i).selfOrder(), false, true
                                    )
                            );

                            // This flags that at least one line is the user's own order.
                            if (responseSTO.orderDetails().get(i).selfOrder().equals(true)) {
                                isSelfAvailableWithFlag = true;
                            }

                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());

                        }
                        // This sum sits outside the try, so a line whose row failed to build still
                        // counts toward the total when its quantity is non-null.
                        if (responseSTO.orderDetails().get(i) != null && responseSTO.orderDetails().get(i).quantity() != null) {
                            totalOrderQuantity += responseSTO.orderDetails().get(i).quantity();
                            // The truck quantity tracks the running sum of all line quantities,
                            // for example 10 + 5 gives 15.
                            doubTruckQuantity = totalOrderQuantity;
                            MyLog.showLogE(TAGG, "total order quantity" + totalOrderQuantity);
                        }

                    }
                    truckQuantityTextview.setText(doubTruckQuantity + "");
                    setAddRetailerAdapter();
                }
            }
            if (isFromSto) {
                // In STO mode the whole truck quantity is already split across the lines, so the
                // balance shown is 0.
                doubBalanceQuantity = 0;
                balanceQuantityTextview.setText(doubBalanceQuantity + "");
            }

        }
        requestId = responseSTO.orderId();
        isPlaceOrderFav = responseSTO.favourite();
        sloc = responseSTO.sloc();
        if (responseSTO.orderIdSAP() != null) {
            stoOrderIdSap = responseSTO.orderIdSAP();
        }
        getStoShipTo();
        getPinCodes();
        updateUIFromBundleSTO(responseSTO);

        endUserMaterialApi();
        // get truck number
        if (AppConstants.isConnectionAlive(activity)) {
            MyLog.showLogE("truck_numbrs_v", vehicleNumber + "");
            getTruckNumber();
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
        // get driver List
        if (AppConstants.isConnectionAlive(activity)) {
            getDriverList();
        }
        // [/end get driver List
    }

    /**
     * Update ui.
     *
     * @param responseSTO the response sto
     */
    private void updateUIFromBundleSTO(GetDraftsOrdersByUserIdNewQuery.OrderVoList responseSTO) {

        // View updates run on the UI thread so this method can be called from a network callback.
        activity.runOnUiThread(() -> {

            updateStickyBar("product");
            updateStickyBar("shipto");
            updateStickyBar("quantity");


            if (isFromSto) {
                textView_sto_document_value.setVisibility(View.VISIBLE);
                textView_sto_document_value.setText(activity.getResources().getString(R.string.label_sto_document) + stoOrderIdSap);
            } else {
                textView_sto_document_value.setVisibility(View
                        .GONE);
            }
            if (!isparchiConsent) {
                parchi_concent_check.setChecked(false);
            } else {
                parchi_concent_check.setChecked(true);
            }

            if (productType != null && !productType.equals("")) {

            }
            if (responseSTO != null) {
                // The slot's display name and its id are stored apart. The name feeds the sticky
                // bar, and deliveryTime ends up holding the id when one is present.
                if (responseSTO.deliveryDetails().deliveryTimeSlot() != null) {
                    deliveryTimeName = responseSTO.deliveryDetails().deliveryTimeSlot();
                    updateStickyBar("time");
                } if(responseSTO.deliveryDetails().deliveryTimeSlotId() != null){
                    deliveryTime = responseSTO.deliveryDetails().deliveryTimeSlotId();
                }
                deliveryDate =  responseSTO.deliveryDetails().deliveryDate();
                    updateStickyBar("date");
                    MyLog.showLogE(TAGG, "delivery sto date" + deliveryDate);

                    if (deliveryDate != null) {
                        String[] arrayOfDeliveryDate = deliveryDate.split("T");

                        try {
                            // In STO mode the date is fixed. Only the first date toggle stays,
                            // checked and disabled, and the calendar holder cannot be used.
                            if (isFromSto) {
                                toggleButton_date_one.setBackgroundColor(activity.getResources().getColor(R.color.orange));
                                toggleButton_date_one.setChecked(true);
                                toggleButton_date_one.setPressed(false);
                                toggleButton_date_one.setEnabled(false);
                                toggleButton_date_two.setVisibility(View.GONE);
                                toggleButton_date_three.setVisibility(View.GONE);
                                radio_own_vehicle.setChecked(false);
                                order_calendar_holder.setEnabled(false);
                                order_calendar_holder.setFocusable(false);
                                linear_truckQuantity.setVisibility(View.VISIBLE);
                                displayInitialDateSTO(Calendar.getInstance(), 1);
                                getDeliveryTimeSlotSto();

                            } else {
                                // Only the date part before "T" is kept, for example
                                // "2024-05-10T00:00:00" becomes "2024-05-10".
                                deliveryDate = arrayOfDeliveryDate[0];
                                updateStickyBar("date");
                                Calendar calendar = Calendar.getInstance();
                                Calendar chosenCalendarDate = Calendar.getInstance();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                chosenCalendarDate.setTime(sdf.parse(arrayOfDeliveryDate[0]));

                                // date about today days
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                // Today is formatted and parsed back with a 00:00:00 time to get
                                // midnight today in milliseconds. That makes it comparable with
                                // the chosen date, which was parsed without a time.
                                String formattedDateToHaveLastMonthDays = dateFormat.format(new Date());
                                long CurrentDateInMilli = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(formattedDateToHaveLastMonthDays + " 00:00:00").getTime();
                                long ChosenDateInMilli = chosenCalendarDate.getTimeInMillis();
                                // [/end] date about today days

                                // date about days on next month
                                Calendar calEnd = Calendar.getInstance();
                                // calEnd is moved to the last day of next month, for example from
                                // 15 March to 30 April.
                                calEnd.add(Calendar.MONTH, 1);
                                calEnd.set(Calendar.DATE, calEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
                                String endDate = dateFormat.format(calEnd.getTime());
                                long EndDateInMilli = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endDate + " 00:00:00").getTime();
                                // [/end] date about days on next month

                                if (ChosenDateInMilli < CurrentDateInMilli) {
                                    deliveryDate = null;
                                    deliveryTimeName = null;
                                    deliveryTime = null;
                                    updateStickyBar("date");
                                    updateStickyBar("time");
                                    displayInitialDate(calendar, 1);
                                } else {
                                    // Dates on the last day of next month, or the day before it,
                                    // get their own display path. Any other valid date is shown as
                                    // the first toggle.
                                    if (ChosenDateInMilli == EndDateInMilli) {
                                        displayNextMonthLastDate(calEnd, 0);
                                        MyLog.showLogD("", "getBundleDataFromDrafts() returned: Last day");

                                    } else if (ChosenDateInMilli == (EndDateInMilli - 86400000L)) {
                                        displayNextMonthLastDate(calEnd, -1);
                                        MyLog.showLogD("", "getBundleDataFromDrafts() returned: second day");

                                    } else {
                                        toggleButton_date_one.setChecked(true);
                                        displayInitialDate(chosenCalendarDate, 0);
                                    }
                                }
                            }


                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }

                    }
                    vehicleType = responseSTO.deliveryDetails().deliveryVehicleType();
                    updateStickyBar("vehicle");
                    if ((vehicleType != null && !vehicleType.isEmpty())) {

                        try {
                            // Vehicle type "1" selects own vehicle and "2" selects the UltraTech
                            // vehicle. A value that is not a number is logged and left unselected.
                            int vtype = Integer.parseInt(vehicleType);
                            if (vtype == 1) {
                                radio_own_vehicle.setChecked(true);
                                setUpOwnVehicle();
                            }

                            //if vehicle type is uT - 2
                            if (vtype == 2) {
                                radio_ultraTech_vehicle.setChecked(true);
                                setUpUltratechvehicle();
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }
                }

        });
    }
    private void calculatePlaceOfStickyBar() {
        final CardView layout = rootView.findViewById(R.id_2.cardviewStatus);
        ViewTreeObserver vto = layout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the card height is taken once, after the first
                // layout.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = layout.getMeasuredWidth();
                height_of_progress_status = layout.getMeasuredHeight();

            }
        });
    }

    private void setUIOfStickyBar() {
        final CardView stickybarCard = rootView.findViewById(R.id_2.stickybarCard);
        final CardView stickybarCard2 = rootView.findViewById(R.id_2.stickybarCard2);
        final ScrollView scrollView = rootView.findViewById(R.id_2.scrollView);

        scrollView.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // The visibility switch is posted so it runs after the current scroll
                        // callback.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                int scrollX = scrollView.getScrollX();
                                int scrollY = scrollView.getScrollY();
                                // The sticky bar swaps once the scroll passes the measured status
                                // card height plus lay_height.
                                int getHeight_toApproach_sticky = lay_height + height_of_progress_status;
                                if (scrollY >= getHeight_toApproach_sticky) {
                                    stickybarCard.setVisibility(View.INVISIBLE);
                                    stickybarCard2.setVisibility(View.VISIBLE);

                                } else if (scrollY < getHeight_toApproach_sticky) {

                                    stickybarCard.setVisibility(View.VISIBLE);
                                    stickybarCard2.setVisibility(View.GONE);

                                }
                            }
                        });
                    }
                });

    }

    public static boolean hasPermissions(Activity activity) {
        // 0 is PackageManager.PERMISSION_GRANTED. When the permission is missing it is requested
        // and false is returned, so the caller does nothing until the user acts again.
        if (ActivityCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS") != 0) { //Permission is not granted
            // Request code 101 is also used for the contact pick below.
            activity.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 101);
            return false;
        }
        return true;
    }

    int adapterContactPosition = -1;
    V2AddRetailerModel v2AddRetailerModel;
    AddRetailersAdapterV2.ItemViewHolder holder;
    boolean isFromEndUser = false;

    @Override
    public void pickAndUpdateContactInfo(int position, V2AddRetailerModel addRetailerModel, boolean isEndUser, AddRetailersAdapterV2.ItemViewHolder viewHolder) {
        // Position, model, end-user flag and view holder are kept so the picked contact can be
        // applied to the right row when the result comes back.
        if (hasPermissions(activity)) {
            adapterContactPosition = position;
            v2AddRetailerModel = addRetailerModel;
            isFromEndUser = isEndUser;
            holder = viewHolder;
            // The picker lists phone numbers rather than whole contacts.
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 101);

        }


    }
    /**
     * This clears all rows and puts the user's own entry back as the only one.
     */
    private void resetListofDealerAndRetailer() {
        addRetailerModelArrayList.clear();

        addSelfDataIntoTheList("", true);
        totalOrderQuantity = 0;
        if (isFromSto) {
            // In STO mode the balance goes back to the full truck quantity because nothing is
            // allocated yet.
            doubBalanceQuantity = doubTruckQuantity;
            truckQuantityTextview.setText(doubTruckQuantity + "");
            balanceQuantityTextview.setText(doubBalanceQuantity + "");
        } else {
            doubBalanceQuantity = 0;
        }
        resetEndUsers();
        updateStickyBar("quantity");
    }

    private void resetEndUsers() {
        // These are static fields on the adapter, so clearing them affects every adapter instance.
        AddRetailersAdapterV2.endUserContactDetail = "";
        AddRetailersAdapterV2.endUserDesc = "";
        AddRetailersAdapterV2.endUserId = "";
        // The end-user section is redrawn only when a holder was kept from an earlier contact
        // pick.
        if (holder != null) {
            try {
                if (v2EndUserResponseModelArrayList.size() > 0) {
                    holder.endUsersHolder.setVisibility(View.VISIBLE);
                    addRetailersAdapter.displayEndUsers(holder);
                } else {
                    holder.endUsersHolder.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void resetAndDisableSelfCard() {
        // Index 0 is the self card, so the list must not be empty here. Its name, code and unit
        // are kept, every entered value is blanked, and the card is marked not selected.
        V2AddRetailerModel v2AddRetailerModel1 = new V2AddRetailerModel(addRetailerModelArrayList.get(0).getRetailerDealerName(), addRetailerModelArrayList.get(0).getCode()
                , addRetailerModelArrayList.get(0).getUom(), "", "", "", "", "", "", "", "", false, retailerList
                , shipToCode, "", false, "", false, true, false, false
        );
        addRetailerModelArrayList.set(0, v2AddRetailerModel1);
        resetEndUsers();
        // Only the first row is rebound.
        addRetailersAdapter.notifyItemChanged(0);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
