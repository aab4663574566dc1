package com.ralsazo.oua.views.bpddevelopments;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.BundleAdapterBpd;
import com.ralsazo.oua.adapters.bpddevelopment.RetailerAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.RetailerSelectodSingleton;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Suppresses lint's null warnings for the whole class. Views and the host activity are used
 * without null checks, so the fragment must be attached with its views bound.
 */
@SuppressWarnings("ConstantConditions")
public class BpdPlaceOrderFragment extends Fragment {

    private AppCompatActivity activity;
    private LinearLayout buttonContainer;
    private LinearLayout proccedToCart;
    private TextView textView_distributor_to;
    RelativeLayout orderForLayout;
    RelativeLayout selectDistributorLayout;
    RelativeLayout bundleLayout;

    LinearLayout deliveryWindowLayout;
    private TextView textViewShipTo;
    private TextView address_selectretailer;
    TextView titleTextViewBundleSelected;
    TextView titleTextViewBundleSelectedSelf;
    private TextView self_costTextView;
    private TextView Retailer_costTextView;
    private TextView ViewAllRetailers;
    private TextView retailer_spl_inst;
    private EditText retailer_Cont_person;
    private TextView retailer_contact_phoneNo;
    TextView retailer_total_items;
    TextView retailer_dry_quantity;
    TextView retailer_liquid_quantity;
    TextView retailer_blocks;
    private TextView addressSelectSelfTextView;
    private EditText selfCont_person_name;
    private EditText self_contact_phoneNo;
    private EditText self_spl_inst;

    TextView self_total_items;
    TextView self_dry_quantity;
    TextView self_liquid_quantity;
    TextView self_blocks;

    private RadioGroupPlus radGrpTime;
    private RadioGroupPlus dateRadioGroup;
    boolean isnewCallForRetailer = true;
    private BundleAdapterBpd adapter;
    private RetailerAdapter retailerAdapter;
    FrameLayout cardOne;
    FrameLayout cardTwo;
    WrapperRetailerDetail selectedRetailerOne;
    WrapperRetailerDetail selectedRetailerTwo;
    private Button selfVehicleButton;
    private Button ultratechVehicleButton;
    private LinearLayout vehicleLayout;
    private LinearLayout hide_show;
    private AutoCompleteTextView edt_driver_mobileno;
    private AutoCompleteTextView edtDriverName;
    private AutoCompleteTextView vehilenotextview;
    private AppSharedPreferences preferences;
    private boolean isFavTruckNumber = false;
    /**
     * Cached retailer rows behind retailerAdapter. It is emptied when the distributor changes, and
     * a reload is triggered when empty.
     */
    private List<WrapperRetailerDetail> wrapperListToBeShown = new ArrayList<>();
    @SuppressWarnings("FieldCanBeLocal")
    private String shipToName = "";
    @SuppressWarnings("FieldCanBeLocal")
    private String shipToCode = "";
    ImageView vehiclefav_icon;
    /**
     * Shared selection state that outlives this fragment, holding up to two selected personas and
     * their count.
     */
    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();


    /**
     * Removes one retailer persona from the current order reference. On success it clears the
     * matching card, the singleton slot and the summary, and refreshes the host's cart badge.
     */
    private void callRemovePersonna(WrapperRetailerDetail retialerDetail) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(getActivity());
                // The retailer code and order reference are read when the call is made, so the
                // preferences must already hold the active order.
                RetrofitClient.getClient().create(RetrofitInterface.class).removePersonna("Bearer " +
                                preferences.getAccessToken(), retialerDetail.getRetailerDetail().retailerCode(),
                        preferences.getOrderRefNo()).
                        enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                AppConstants.dismissLoader(activity);
                                // Any status other than 200 counts as failure. A 200 with a null
                                // body does nothing, and a 200 body without "responseMessage" also
                                // leaves the cards and singleton untouched.
                                if (response.code() != 200) {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                                } else if (response.body() != null) {
                                    try {
                                        JSONObject object = new JSONObject(response.body().string());
                                        if (object.has("responseMessage")) {
                                            // Cards are cleared before the singleton lookup below,
                                            // because clearRetailerCards compares against
                                            // selectedRetailerOne and the singleton while both
                                            // still hold the removed retailer.
                                            clearRetailerCards(retialerDetail);
                                            getsummarydata();
                                            // Names are compared case-insensitively. When the
                                            // removed retailer is not the singleton's first
                                            // selection, it is taken to be the second, so the else
                                            // branch clears slot two.
                                            if (retialerDetail != null && retialerDetail.getRetailerDetail() != null
                                                    && retialerDetail.getRetailerDetail().retailerName() != null
                                                    && RetailerSelectodSingleton.getInstance().getretailerSelectedOne() != null
                                                    && RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail() != null
                                                    && RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName() != null
                                                    && retialerDetail.getRetailerDetail().retailerName().equalsIgnoreCase(
                                                    RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName())) {
                                                RetailerSelectodSingleton.getInstance().setretailerSelectedOne(null);
                                            } else {
                                                RetailerSelectodSingleton.getInstance().setRetailerSelectedTwo(null);

                                            }

                                            AppConstants.showToast(getActivity(), object.getString("responseMessage"));
                                            // The cart badge lives on whichever host activity
                                            // holds this fragment. Other hosts are left alone, and
                                            // nothing runs once the fragment is detached.
                                            if (getActivity() != null) {
                                                if (getActivity() instanceof ContainerActivity) {
                                                    ((ContainerActivity) getActivity()).getBpdProductCartCount();
                                                } else if (getActivity() instanceof MarketingUserContainerActivity) {
                                                    ((MarketingUserContainerActivity) getActivity()).getBpdProductCartCount();
                                                }
                                            }

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        AppConstants.showToast(getActivity(), getResources().getString(R.string.failed_to_delete));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                AppConstants.dismissLoader(activity);
                                t.printStackTrace();
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_remove_personna));
                            }
                        });
            } else
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Empties whichever card, one or two, shows the given retailer, and drops that retailer from
     * both the local fields and the singleton. It hides the action bar once no persona is left
     * selected.
     */
    private void clearRetailerCards(WrapperRetailerDetail retialerDetail) {

        // Card one is checked first. If both cards carry the same name, case-insensitively, only
        // card one is cleared on this call.
        if (retailerAdapter != null && selectedRetailerOne != null &&
                (retialerDetail.getRetailerDetail().retailerName()).equalsIgnoreCase(
                        (selectedRetailerOne.getRetailerDetail().retailerName()))) {

            cardOne.setVisibility(View.GONE);
            addressSelectSelfTextView.setText("");
            selfCont_person_name.setText("");
            self_contact_phoneNo.setText("");
            self_spl_inst.setText("");
            self_costTextView.setText(getString(R.string.label_amount_default));
            self_total_items.setText("0");
            self_dry_quantity.setText("0 MT");
            self_liquid_quantity.setText("0 Ltrs");
            self_blocks.setText("0");
            // The singleton's slot may not line up with the card. If its first slot holds this
            // retailer, that slot is cleared, otherwise its second slot is.
            if (selectedRetailerOne != null && RetailerSelectodSingleton.getInstance().getretailerSelectedOne() != null &&
                    (selectedRetailerOne.getRetailerDetail().retailerName()).equalsIgnoreCase(
                            (RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName()))) {
                RetailerSelectodSingleton.getInstance().setretailerSelectedOne(null);
                selectedRetailerOne = null;
            } else {
                RetailerSelectodSingleton.getInstance().setRetailerSelectedTwo(null);
                selectedRetailerTwo = null;


            }
            // Card one is now empty, so its local reference is reset whichever singleton branch
            // ran.
            selectedRetailerOne = null;
        } else if (retialerDetail != null && selectedRetailerTwo != null &&
                (retialerDetail.getRetailerDetail().retailerName()).equalsIgnoreCase(
                        (selectedRetailerTwo.getRetailerDetail().retailerName()))) {
            // Card two can map to the singleton's first slot, so the name is matched against that
            // slot before the second slot is assumed.
            if (selectedRetailerTwo != null && RetailerSelectodSingleton.getInstance().getretailerSelectedOne() != null &&
                    (selectedRetailerTwo.getRetailerDetail().retailerName()).equalsIgnoreCase(
                            (RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName()))) {
                RetailerSelectodSingleton.getInstance().setretailerSelectedOne(null);
                selectedRetailerOne = null;
            } else {
                RetailerSelectodSingleton.getInstance().setRetailerSelectedTwo(null);
                selectedRetailerTwo = null;


            }
            cardTwo.setVisibility(View.GONE);
            Log.e("address_selectretailer", "clearRetailerCards going to clear1" + address_selectretailer.getText().toString().trim());
            address_selectretailer.setText("");
            Log.e("address_selectretailer", "clearRetailerCards going to clear2" + address_selectretailer.getText().toString().trim());
            retailer_Cont_person.setText("");
            retailer_contact_phoneNo.setText("");
            retailer_spl_inst.setText("");
            selectedRetailerTwo = null;
            Retailer_costTextView.setText(getString(R.string.label_amount_default));
            retailer_total_items.setText("0");
            retailer_dry_quantity.setText("0 MT");
            retailer_liquid_quantity.setText("0 Ltrs");
            retailer_blocks.setText("0");
        }
        // The button bar and proceed-to-cart are hidden only when the singleton's persona count
        // reaches zero. Removing one of two personas leaves them showing.
        if (singleton.getNoOfPersonnaSelecetd() == 0) {
            buttonContainer.setVisibility(View.GONE);
            proccedToCart.setVisibility(View.GONE);
        }
    }



    /**
     * Asks the user to confirm changing the distributor, which wipes the current selection. Cancel
     * passes onCancel back to the caller; Done clears the data first and then calls onDone.
     */
    public void showDistributorToDeletePopup(final BundleAdapterBpd.ChangeSelection changeSelection, final String type) {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_delete_cart);
        dialogLogout.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView txt_delete_full_order =  dialogLogout.findViewById(R.id.messageTextview);
        txt_delete_full_order.setText(R.string.label_for_bundle_adapter_change);
        Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);
        Button btnDone = dialogLogout.findViewById(R.id.btnDone);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelection.onCancel();
                dialogLogout.dismiss();
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing runs before onDone so the caller sees the reset state when it reacts.
                distributorDeletePopupDoneCall(type);
                changeSelection.onDone();
                dialogLogout.dismiss();
                // A fresh retailer list is fetched only when none is cached. clearPreferences
                // empties the list during the Done call above, so this normally fires.
                if (wrapperListToBeShown == null || wrapperListToBeShown.size() == 0) {
                    getRetailerMasterDataV2(true);
                }
            }
        });

        // These override the setCancelable(false) set above, so back or an outside tap dismisses
        // the dialog without calling onCancel.
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing())
            dialogLogout.show();
    }

    /**
     * Resets the persona count and all distributor-dependent data, then marks the next retailer
     * load as a new call.
     */
    public void distributorDeletePopupDoneCall(String type) {
        singleton.setNoOfPersonnaSelecetd(0);
        clearDistributorBelowData(type);
        isnewCallForRetailer = true;
        if (wrapperListToBeShown != null || wrapperListToBeShown.size() == 0) {
            getRetailerMasterDataV2(true);
        }

    }


    /**
     * The server cart is cleared only when the stored count is positive, which skips a needless
     * request on an empty cart. Local preferences are cleared at once, without waiting for the
     * response.
     */
    public void clearDistributorBelowData(String type) {
        if (preferences.getCartCount() > 0)
            callClearCart();
        clearPreferences();
        setNewDistributor(type);
    }

    /**
     * Clears the server cart for the selected member's SAP code. On success it zeroes the cached
     * count, refreshes the summary and retailer list, and updates the host's cart badge.
     */
    private void callClearCart() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(getActivity());
                RetrofitClient.getClient().create(RetrofitInterface.class).clearCart(
                        "Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType("")
                ).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else if (response.body() != null) {
                            try {
                                JSONObject object = new JSONObject(response.body().string());
                                // Success is judged by the "responseMessage" key being present. A
                                // 200 body without it leaves the local count unchanged.
                                if (object.has("responseMessage")) {
                                    AppConstants.showToast(getActivity(), object.getString("responseMessage"));
                                    preferences.setCartCount(0);
                                    getsummarydata();
                                    clearAllRetailerListSelection();
                                    // The adapter is refreshed only when it exists and has rows,
                                    // since an empty list needs no redraw.
                                    if (!wrapperListToBeShown.isEmpty() && retailerAdapter != null)
                                        retailerAdapter.notifyDataSetChanged();
                                    if (getActivity() != null) {
                                        if (getActivity() instanceof ContainerActivity) {
                                            ((ContainerActivity) getActivity()).getBpdProductCartCount();
                                        } else if (getActivity() instanceof MarketingUserContainerActivity) {
                                            ((MarketingUserContainerActivity) getActivity()).getBpdProductCartCount();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppConstants.showToast(getActivity(), getResources().getString(R.string.failed_to_delete));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }


    /**
     * Hides the distributor, order-for and retailer sections, and empties each retailer card that
     * is showing, so the next distributor starts from a blank form.
     */
    private void setNewDistributor(String type) {

        selectDistributorLayout.setVisibility(View.GONE);
        orderForLayout.setVisibility(View.GONE);
        ViewAllRetailers.setVisibility(View.GONE);
        if (orderForLayout.getVisibility() == View.VISIBLE) {
            orderForLayout.setVisibility(View.GONE);
            selectedRetailerOne = null;
            selectedRetailerTwo = null;
        }
        if (ViewAllRetailers.getVisibility() == View.VISIBLE)
            ViewAllRetailers.setVisibility(View.GONE);
        // Card fields are reset only while the card is visible, so a hidden card keeps its last
        // text.
        if (cardOne.getVisibility() == View.VISIBLE) {
            selectedRetailerOne = null;

            addressSelectSelfTextView.setText("");
            selfCont_person_name.setText("");
            self_contact_phoneNo.setText("");
            // The amount falls back to the string resource default, and the quantities to zero
            // with their MT and Ltrs units, matching an empty card.
            self_spl_inst.setText("");
            self_costTextView.setText(getString(R.string.label_amount_default));
            self_total_items.setText("0");
            self_dry_quantity.setText("0 MT");
            self_liquid_quantity.setText("0 Ltrs");
            self_blocks.setText("0");

            cardOne.setVisibility(View.GONE);
        }
        if (cardTwo.getVisibility() == View.VISIBLE) {
            selectedRetailerTwo = null;
            address_selectretailer.setText("");
            retailer_Cont_person.setText("");
            retailer_contact_phoneNo.setText("");
            retailer_spl_inst.setText("");
            Retailer_costTextView.setText(getString(R.string.label_amount_default));
            retailer_total_items.setText("0");
            retailer_dry_quantity.setText("0 MT");
            retailer_liquid_quantity.setText("0 Ltrs");
            retailer_blocks.setText("0");

            cardTwo.setVisibility(View.GONE);
        }
        if (buttonContainer.getVisibility() == View.VISIBLE)
            buttonContainer.setVisibility(View.GONE);
        if (proccedToCart.getVisibility() == View.VISIBLE)
            proccedToCart.setVisibility(View.GONE);
    }

    /**
     * Stores the new ship-to and resets everything chosen under the previous one: vehicle, driver,
     * delivery window, bundles, distributor, retailer selection and both cards.
     */
    private void setNewShipToData(String name, String code, Boolean hideVehicleLayout) {
        shipToName = name;
        // The code goes to preferences as well as the field, so later requests read the new
        // ship-to.
        preferences.setShipToCode(code);
        shipToCode = code;
        textViewShipTo.setText(shipToName);
        AppConstants.closeKeyboard(activity);

        // The vehicle section shows only when hideVehicleLayout is false. Passing null throws on
        // unboxing.
        if (hideVehicleLayout)
            vehicleLayout.setVisibility(View.GONE);
        else
            vehicleLayout.setVisibility(View.VISIBLE);
        hide_show.setVisibility(View.GONE);

        vehilenotextview.setText("");
        edtDriverName.setText("");
        edt_driver_mobileno.setText("");
        // The favourite flag and icon are reset together so the star does not show for an empty
        // vehicle number.
        isFavTruckNumber = false;
        vehiclefav_icon.setImageResource(R.drawable.icon_favourite_unselected);
        selfVehicleButton.setSelected(false);
        ultratechVehicleButton.setSelected(false);
        // Radio checks are cleared only when the window section was visible, otherwise earlier
        // choices survive.
        if (deliveryWindowLayout.getVisibility() == View.VISIBLE) {
            deliveryWindowLayout.setVisibility(View.GONE);
            radGrpTime.clearCheck();
            dateRadioGroup.clearCheck();
        }

        if (bundleLayout.getVisibility() == View.VISIBLE) {

            // Bundles are cleared only while the bundle section is visible; the adapter is then
            // told so the list empties on screen.
            adapter.clearAll();
            adapter.notifyDataSetChanged();
            bundleLayout.setVisibility(View.GONE);

        }
        if (selectDistributorLayout.getVisibility() == View.VISIBLE) {
            selectDistributorLayout.setVisibility(View.GONE);
            textView_distributor_to.setText("");
        }
        if (orderForLayout.getVisibility() == View.VISIBLE) {
            orderForLayout.setVisibility(View.GONE);
            selectedRetailerOne = null;
            selectedRetailerTwo = null;
        }
        if (ViewAllRetailers.getVisibility() == View.VISIBLE)
            ViewAllRetailers.setVisibility(View.GONE);
        // Marks the next retailer fetch as a fresh load for the new ship-to.
        isnewCallForRetailer = true;
        // Selection flags are cleared before the adapter refresh so the redraw shows no retailer
        // checked.
        clearAllRetailerListSelection();

        if (!wrapperListToBeShown.isEmpty() && retailerAdapter != null)
            retailerAdapter.notifyDataSetChanged();

        if (cardOne.getVisibility() == View.VISIBLE) {
            selectedRetailerOne = null;
            // Unlike setNewDistributor, this also clears the bundle titles on each card.
            titleTextViewBundleSelectedSelf.setText("");
            addressSelectSelfTextView.setText("");
            selfCont_person_name.setText("");
            self_contact_phoneNo.setText("");
            self_spl_inst.setText("");
            self_costTextView.setText(getString(R.string.label_amount_default));
            self_total_items.setText("0");
            self_dry_quantity.setText("0 MT");
            self_liquid_quantity.setText("0 Ltrs");
            self_blocks.setText("0");

            cardOne.setVisibility(View.GONE);
        }
        if (cardTwo.getVisibility() == View.VISIBLE) {
            selectedRetailerTwo = null;
            titleTextViewBundleSelected.setText("");
            address_selectretailer.setText("");
            retailer_Cont_person.setText("");
            retailer_contact_phoneNo.setText("");
            retailer_spl_inst.setText("");
            Retailer_costTextView.setText(getString(R.string.label_amount_default));
            retailer_total_items.setText("0");
            retailer_dry_quantity.setText("0 MT");
            retailer_liquid_quantity.setText("0 Ltrs");
            retailer_blocks.setText("0");

            cardTwo.setVisibility(View.GONE);
        }
        if (buttonContainer.getVisibility() == View.VISIBLE)
            buttonContainer.setVisibility(View.GONE);
        if (proccedToCart.getVisibility() == View.VISIBLE)
            proccedToCart.setVisibility(View.GONE);
    }

    /**
     * Drops the order reference, ship-to code and cart count, then empties the cached retailer
     * list. An empty list makes the Done handler load the retailer master data again.
     */
    private void clearPreferences() {
        preferences.setOrderRefNo("");
        preferences.setShipToCode("");
        preferences.setCartCount(0);
        clearAllRetailerListSelection();
        wrapperListToBeShown.clear();
    }
}
