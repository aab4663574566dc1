package com.ralsazo.oua.views.bpddevelopments;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public class RetailerBpdPlaceOrderFragment extends Fragment {

    private TextView Retailer_costTextView;
    private TextView ViewAllRetailers;
    private AppCompatActivity activity;
    private BundleAdapterBpd adapter;
    private TextView addressSelectSelfTextView;
    private TextView address_selectretailer;
    RelativeLayout bundleLayout;
    private LinearLayout buttonContainer;
    FrameLayout cardOne;
    FrameLayout cardTwo;
    private RadioGroupPlus dateRadioGroup;
    LinearLayout deliveryWindowLayout;
    private AutoCompleteTextView edtDriverName;
    private AutoCompleteTextView edt_driver_mobileno;
    private LinearLayout hide_show;
    RelativeLayout orderForLayout;
    private AppSharedPreferences preferences;
    private LinearLayout proccedToCart;
    private RadioGroupPlus radGrpTime;
    private RetailerAdapter retailerAdapter;
    private EditText retailer_Cont_person;
    TextView retailer_blocks;
    private TextView retailer_contact_phoneNo;
    TextView retailer_dry_quantity;
    TextView retailer_liquid_quantity;
    private TextView retailer_spl_inst;
    TextView retailer_total_items;
    RelativeLayout selectDistributorLayout;
    WrapperRetailerDetail selectedRetailerOne;
    WrapperRetailerDetail selectedRetailerTwo;
    private EditText selfCont_person_name;
    private Button selfVehicleButton;
    TextView self_blocks;
    private EditText self_contact_phoneNo;
    private TextView self_costTextView;
    TextView self_dry_quantity;
    TextView self_liquid_quantity;
    private EditText self_spl_inst;
    TextView self_total_items;
    private RelativeLayout shiptocontainer;
    private TextView textViewShipTo;
    private TextView textView_dealer_ret;
    private TextView textView_distributor_to;
    TextView titleTextViewBundleSelected;
    TextView titleTextViewBundleSelectedSelf;
    private Button ultratechVehicleButton;
    private LinearLayout vehicleLayout;
    ImageView vehiclefav_icon;
    private AutoCompleteTextView vehilenotextview;
    boolean isnewCallForRetailer = true;
    private boolean isFavTruckNumber = false;
    private List<WrapperRetailerDetail> wrapperListToBeShown = new ArrayList<>();
    private String shipToName = "";
    private String shipToCode = "";
    private String dealerName = "";
    private String dealerCode = "";
    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();

    private void clearRetailerCards(WrapperRetailerDetail model) {
        // Retailers are matched by name, ignoring case, not by object identity. The first card
        // wins when the same name is in both cards, so only one card is cleared per call.
        if (retailerAdapter != null && selectedRetailerOne != null && model.getRetailerDetail().retailerName().equalsIgnoreCase(selectedRetailerOne.getRetailerDetail().retailerName())) {
            cardOne.setVisibility(View.GONE);
            addressSelectSelfTextView.setText("");
            selfCont_person_name.setText("");
            self_contact_phoneNo.setText("");
            self_spl_inst.setText("");
            // Card text goes back to the default amount and zero totals, with units in MT for dry
            // and Ltrs for liquid, in the same format used by the other reset methods.
            self_costTextView.setText(getString(R.string.label_amount_default));
            self_total_items.setText("0");
            self_dry_quantity.setText("0 MT");
            self_liquid_quantity.setText("0 Ltrs");
            self_blocks.setText("0");
            // Whichever singleton slot holds the same retailer name as the first card is emptied,
            // so the first card can be backed by either slot.
            if (selectedRetailerOne != null && RetailerSelectodSingleton.getInstance().getretailerSelectedOne() != null && selectedRetailerOne.getRetailerDetail().retailerName().equalsIgnoreCase(RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName())) {
                RetailerSelectodSingleton.getInstance().setretailerSelectedOne(null);
                selectedRetailerOne = null;
            } else {
                RetailerSelectodSingleton.getInstance().setRetailerSelectedTwo(null);
                selectedRetailerTwo = null;
            }
            selectedRetailerOne = null;
        } else if (model != null && selectedRetailerTwo != null && model.getRetailerDetail().retailerName().equalsIgnoreCase(selectedRetailerTwo.getRetailerDetail().retailerName())) {
            // The second card is matched against the singleton's first slot as well, because the
            // slot a retailer sits in need not match the card that shows it.
            if (selectedRetailerTwo != null && RetailerSelectodSingleton.getInstance().getretailerSelectedOne() != null && selectedRetailerTwo.getRetailerDetail().retailerName().equalsIgnoreCase(RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName())) {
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
            Retailer_costTextView.setText(getResources().getString(R.string.label_amount_default));
            retailer_total_items.setText("0");
            retailer_dry_quantity.setText("0 MT");
            retailer_liquid_quantity.setText("0 Ltrs");
            retailer_blocks.setText("0");
        }
        // The cart button row and the proceed bar are hidden only once no personas remain
        // selected; while one card is still filled they stay visible.
        if (singleton.getNoOfPersonnaSelecetd() == 0) {
            buttonContainer.setVisibility(View.GONE);
            proccedToCart.setVisibility(View.GONE);
        }
    }

    /**
     * This asks the user to confirm a distributor change. Confirming wipes the cart and all
     * selections below the distributor; cancelling only tells the adapter to keep its old choice.
     */
    public void showDistributorToDeletePopup(BundleAdapterBpd.ChangeSelection changeSelection, String type) {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_delete_cart);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView cartDelete = (TextView) dialogLogout.findViewById(R.id.messageTextview);
        cartDelete.setText(R.string.label_for_bundle_adapter_change);
        Button cancel_delete_cart = (Button) dialogLogout.findViewById(R.id.btnCancel);
        Button delete_cart = (Button) dialogLogout.findViewById(R.id.btnDone);
        cancel_delete_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelection.onCancel();
                dialogLogout.dismiss();
            }
        });
        delete_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local reset runs before the adapter's done callback. By the time the adapter
                // applies the new selection, the fragment has already cleared the cart state and
                // retailer cards.
                distributorDeletePopupDoneCall(type);
                changeSelection.onDone();
                dialogLogout.dismiss();
                // After the reset the cached list is normally empty, so the retailer master data
                // is fetched again for the new distributor.
                if (wrapperListToBeShown == null || wrapperListToBeShown.size() == 0) {
                    getRetailerMasterDataV2(true);
                }
            }
        });
        // The dialog is first made non-cancelable, then cancelable again before showing, so back
        // press and outside taps can close it. Closing it that way triggers neither onCancel nor
        // onDone on the change selection.
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        // This guard keeps the same dialog instance from being shown twice.
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }

    public void distributorDeletePopupDoneCall(String type) {
        // The persona count is reset before the screen is cleared, so later visibility checks
        // treat the order as having no retailer selected.
        singleton.setNoOfPersonnaSelecetd(0);
        clearDistributorBelowData(type);
        // This flag is raised so the next retailer fetch is treated as a fresh load for the new
        // distributor rather than a refresh of the old list.
        isnewCallForRetailer = true;
        if (wrapperListToBeShown != null || wrapperListToBeShown.size() == 0) {
            getRetailerMasterDataV2(true);
        }
    }

    public void clearDistributorBelowData(String sapCode) {
        // The server cart is cleared only when the stored count shows items. The call is
        // asynchronous, so the local reset below runs before the server answers.
        if (preferences.getCartCount() > 0) {
            callClearCart();
        }
        // Preferences and the cached retailer list are reset before the new distributor's layout
        // is applied. This empties the list that the popup's done handler then tests to decide on
        // a refetch.
        clearPreferences();
        setNewDistributor(sapCode);
    }

    private void callClearCart() {
        try {
            // With no connection, no request is sent and the cart and its local count stay as they
            // are.
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(getActivity());
                // The cart is cleared for the SAP code of the selected member type and is
                // authorised with the stored access token as a bearer header.
                Call<ResponseBody> call = RetrofitClient.getClient().create(RetrofitInterface.class).clearCart("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        AppConstants.dismissLoader(activity);
                        // Only HTTP 200 with a body holding responseMessage counts as success. A
                        // 200 without that key shows no toast and leaves the local cart count as
                        // it was.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                try {
                                    JSONObject bodyObj = new JSONObject(response.body().string());
                                    if (bodyObj.has("responseMessage")) {
                                        AppConstants.showToast(getActivity(), bodyObj.getString("responseMessage"));
                                        // The local count is set to 0 only after the server
                                        // confirms, so it keeps matching the server cart.
                                        preferences.setCartCount(0);

                                        // After a confirmed clear, the summary is reloaded and
                                        // retailer selections are dropped, so no card can point at
                                        // items that are no longer in the cart.
                                        getsummarydata();
                                        clearAllRetailerListSelection();
                                        if (!wrapperListToBeShown.isEmpty() && retailerAdapter != null) {
                                            retailerAdapter.notifyDataSetChanged();
                                        }
                                        // The cart badge lives in the host activity, and two
                                        // activity types can host this fragment, so each is
                                        // checked before the count is refreshed.
                                        if (getActivity() != null) {
                                            if (getActivity() instanceof ContainerActivity) {
                                                ((ContainerActivity) getActivity()).getBpdProductCartCount();
                                            } else if (getActivity() instanceof MarketingUserContainerActivity) {
                                                ((MarketingUserContainerActivity) getActivity()).getBpdProductCartCount();
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    // A body that cannot be read or parsed is reported as a failed
                                    // delete, even though the server returned 200.
                                    e.printStackTrace();
                                    AppConstants.showToast(getActivity(), getResources().getString(R.string.failed_to_delete));
                                }
                            }
                        } else
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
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
     * This resets the screen below the distributor choice. Each card is wiped only if it is
     * visible, so a hidden card keeps its last text until it is reused.
     */
    private void setNewDistributor(String sapcode) {
        selectDistributorLayout.setVisibility(View.GONE);
        orderForLayout.setVisibility(View.GONE);
        ViewAllRetailers.setVisibility(View.GONE);
        if (orderForLayout.getVisibility() == View.VISIBLE) {
            orderForLayout.setVisibility(View.GONE);
            selectedRetailerOne = null;
            selectedRetailerTwo = null;
        }
        if (ViewAllRetailers.getVisibility() == View.VISIBLE) {
            ViewAllRetailers.setVisibility(View.GONE);
        }
        if (cardOne.getVisibility() == View.VISIBLE) {
            selectedRetailerOne = null;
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
        if (buttonContainer.getVisibility() == View.VISIBLE) {
            buttonContainer.setVisibility(View.GONE);
        }
        if(proccedToCart.getVisibility()==View.VISIBLE){
            proccedToCart.setVisibility(View.GONE);
        }
    }


    /**
     * This only replaces the dealer name and code. Unlike setNewDealerData, it leaves the ship-to,
     * vehicle, delivery and retailer state alone.
     */
    private void updateDealerData(String dealerName, String dealerId ) {
        this.dealerName = dealerName;
        preferences.setDealerCode(dealerId);
        this.dealerCode = dealerId;
        textView_dealer_ret.setText(this.dealerName);
    }

    /**
     * Choosing a new dealer invalidates everything chosen after it: ship-to, vehicle, delivery
     * window, bundle, distributor and both retailer cards. The isNewCall argument is not read
     * here.
     */
    private void setNewDealerData(String dealerName, String dealerId, Boolean isNewCall) {
        this.dealerName = dealerName;
        preferences.setDealerCode(dealerId);
        this.dealerCode = dealerId;
        textView_dealer_ret.setText(this.dealerName);
        // Ship-to is cleared both in memory and on screen. The stored preference is left as it is
        // and is reset by clearPreferences.
        shipToName = "";
        shipToCode = "";
        textViewShipTo.setText("");
        AppConstants.closeKeyboard(activity);
        shiptocontainer.setVisibility(View.GONE);
        vehicleLayout.setVisibility(View.GONE);
        hide_show.setVisibility(View.GONE);
        vehilenotextview.setText("");
        edtDriverName.setText("");
        edt_driver_mobileno.setText("");
        // The favourite flag and icon are reset together so the star matches an empty vehicle
        // number.
        isFavTruckNumber = false;
        vehiclefav_icon.setImageResource(R.drawable.icon_favourite_unselected);
        selfVehicleButton.setSelected(false);
        ultratechVehicleButton.setSelected(false);
        if (deliveryWindowLayout.getVisibility() == View.VISIBLE) {
            deliveryWindowLayout.setVisibility(View.GONE);
            // Radio checks are cleared only when the delivery window was visible. A hidden window
            // keeps whatever was checked before.
            radGrpTime.clearCheck();
            dateRadioGroup.clearCheck();
        }

        if (bundleLayout.getVisibility() == View.VISIBLE) {
            // The bundle adapter is emptied and refreshed before its layout is hidden, so a
            // reshown bundle list starts empty.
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
        if (ViewAllRetailers.getVisibility() == View.VISIBLE) {
            ViewAllRetailers.setVisibility(View.GONE);
        }

        // The retailer list is flagged for a fresh fetch and its selections are cleared. The
        // adapter is refreshed only when it exists and has rows to redraw.
        isnewCallForRetailer = true;
        clearAllRetailerListSelection();
        if (!wrapperListToBeShown.isEmpty() && retailerAdapter != null) {
            retailerAdapter.notifyDataSetChanged();
        }

        if (cardOne.getVisibility() == View.VISIBLE) {
            selectedRetailerOne = null;
            // Unlike setNewDistributor, this also clears the bundle title on each card.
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
        if (buttonContainer.getVisibility() == View.VISIBLE) {
            buttonContainer.setVisibility(View.GONE);
        }
        if(proccedToCart.getVisibility()==View.VISIBLE){
            proccedToCart.setVisibility(View.GONE);
        }
    }

    /**
     * A new ship-to keeps the dealer but resets every step after it, in the same order as
     * setNewDealerData. It does not hide the ship-to container or the vehicle layout. The
     * isNewCall argument is not read here.
     */
    private void setNewShipToData(String shipToName, String shipToCode, Boolean isNewCall) {
        this.shipToName = shipToName;
        // The ship-to code is stored in preferences as well as in memory, so later requests use
        // the new code.
        preferences.setShipToCode(shipToCode);
        this.shipToCode = shipToCode;
        textViewShipTo.setText(this.shipToName);
        AppConstants.closeKeyboard(activity);
        hide_show.setVisibility(View.GONE);
        vehilenotextview.setText("");
        edtDriverName.setText("");
        edt_driver_mobileno.setText("");
        isFavTruckNumber = false;
        vehiclefav_icon.setImageResource(R.drawable.icon_favourite_unselected);
        selfVehicleButton.setSelected(false);
        ultratechVehicleButton.setSelected(false);

        if (deliveryWindowLayout.getVisibility() == View.VISIBLE) {
            deliveryWindowLayout.setVisibility(View.GONE);
            radGrpTime.clearCheck();
            dateRadioGroup.clearCheck();
        }

        if (bundleLayout.getVisibility() == View.VISIBLE) {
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
        if (ViewAllRetailers.getVisibility() == View.VISIBLE) {
            ViewAllRetailers.setVisibility(View.GONE);
        }

        isnewCallForRetailer = true;
        clearAllRetailerListSelection();
        if (!wrapperListToBeShown.isEmpty() && retailerAdapter != null) {
            retailerAdapter.notifyDataSetChanged();
        }

        if (cardOne.getVisibility() == View.VISIBLE) {
            selectedRetailerOne = null;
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
        if (buttonContainer.getVisibility() == View.VISIBLE) {
            buttonContainer.setVisibility(View.GONE);
        }
        if(proccedToCart.getVisibility()==View.VISIBLE){
            proccedToCart.setVisibility(View.GONE);
        }
    }

    /**
     * The order reference, ship-to code and local cart count are reset. Selections are cleared
     * before the list is emptied, so no cleared selection points into a removed row.
     */
    private void clearPreferences() {
        preferences.setOrderRefNo("");
        preferences.setShipToCode("");
        preferences.setCartCount(0);
        clearAllRetailerListSelection();
        // An empty list here is what makes the done handler in the delete popup fetch retailers
        // again.
        wrapperListToBeShown.clear();
    }


}
