package com.ralsazo.oua.views.bpddevelopments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.amazonaws.amplify.generated.graphql.GetBpdOrderMasterdataV2Query;
import com.amazonaws.amplify.generated.graphql.GetBpdRetailersListV2Query;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.RetailerAdapter;
import com.ralsazo.oua.main.ActivityInfoListing;
import com.ralsazo.oua.main.ActivityRetailerList;
import com.ralsazo.oua.main.BPDProductCategoryActivity;
import com.ralsazo.oua.models.bpddevelopmentmodel.DistributorDetails;
import com.ralsazo.oua.models.bpddevelopmentmodel.MaterialCategoryDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseEnterSale;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MaterialCategoryDetailsSingleton;
import com.ralsazo.oua.util.RetailerSelectodSingleton;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;
import com.ralsazo.oua.util.v2utils.RetailerDetailSingleton;
import java.util.ArrayList;
import java.util.List;

public class BpdPlaceOrderFragment extends Fragment {
    private AppSharedPreferences preferences;
    private AppCompatActivity activity;
    private String bpdCode;

    private List<GetBpdOrderMasterdataV2Query.ShipToDetail> shipToDetailsLists;

    private RetailerAdapter retailerAdapter;

    private ArrayList<CommonSearchModel> destinationListCommomSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> distributorItemListCommonSearch = new ArrayList<>();

    private List<WrapperRetailerDetail> wrapperListToBeShown = new ArrayList<>();
    private List<DistributorDetails> distributorDetailsArrayList = new ArrayList<>();
    private List<ResponseEnterSale> responseBundleArrayList = new ArrayList<>();

    RelativeLayout bundleLayout;
    ScrollView scrollView;
    ImageView icon_spinner_dropdown1, icon_spinner_dropdown32;
    RelativeLayout orderForLayout;

    ResponseEnterSale responseBundleData;

    private LinearLayout vehicleLayout;

    private TextView ViewAllRetailers;
    private TextView textViewShipTo, textView_distributor_to;

    ImageView dropdownShipto, dropdowndistributor;

    private int countShipToDropdown = 0, countdisttributor = 0;

    private String shipToName = "";
    private String shipToCode = "";

    private String distributorName = "";
    private String distributorCode = "";

    LinearLayout linearLayoutdistributor;
    LinearLayout linearLayoutShipToHolder;
    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();

    private String personnaSpecificCustomerNameForOne;
    private String personnaSpecificCustomerNameForTwo;

    /**
     * Sends the bundle data, the add-to-cart request and the ship-to for the chosen card. The
     * result comes back under request code 2.
     */
    private void startBPDProductCategoryActivity(String card) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("responseBundleData", responseBundleData);
        bundle.putSerializable("BPDAddCartRequest", makingBPDAddToCartRequest(card));
        bundle.putString("ShipToCode", shipToCode);
        bundle.putString("bpdCode", bpdCode);
        bundle.putString("card", card);

        // Only "cardOne" and "cardTwo" set the persona keys. The other card's keys are sent as
        // empty strings, so the next screen sees just one persona. Any other card value sends no
        // persona keys at all.
        if (card.equalsIgnoreCase("cardOne")) {
            bundle.putString("personnaSpecificCustomerNameForOne", personnaSpecificCustomerNameForOne);
            bundle.putString("personnaSpecificCustomerNameForTwo", "");
            bundle.putString("personnaSpecificBpdCodeForOne", personnaSpecificBpdCodeForOne);
            bundle.putString("personnaSpecificBpdCodeForTwo", "");
        }

        if (card.equalsIgnoreCase("cardTwo")) {
            bundle.putString("personnaSpecificCustomerNameForTwo", personnaSpecificCustomerNameForTwo);
            bundle.putString("personnaSpecificBpdCodeForTwo", personnaSpecificBpdCodeForTwo);
            bundle.putString("personnaSpecificBpdCodeForOne", "");
            bundle.putString("personnaSpecificCustomerNameForOne", "");
        }


        Intent intent = new Intent(getActivity(), BPDProductCategoryActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);


    }

    /**
     * The category list goes through the singleton rather than the intent extras. The next screen
     * reads it from there.
     */
    private void openInfoListingFragment(List<MaterialCategoryDetail> list, String bundleType, String bundleName) {


        MaterialCategoryDetailsSingleton materialCategoryDetailsSingleton = MaterialCategoryDetailsSingleton.getInstance();
        materialCategoryDetailsSingleton.setResponseEnterSales(list);

        Intent intent = new Intent(requireActivity(), ActivityInfoListing.class);
        intent.putExtra("BundleType", bundleType);
        intent.putExtra("BundleName", bundleName);
        startActivity(intent);


    }

    boolean isPreviousCartLoaded = false;
    boolean isnewCallForRetailer = true;


    /**
     * The retailer list goes through the singleton, and the persona count goes as an extra. The
     * result comes back under request code 1.
     */
    private void openRetailerListFragment(List<GetBpdRetailersListV2Query.RetailerDetail> list) {
        RetailerDetailSingleton retailerDetailSingleton = RetailerDetailSingleton.getInstance();
        retailerDetailSingleton.setRetailerlist(list);

        Intent intent = new Intent(requireActivity(), ActivityRetailerList.class);
        intent.putExtra("NoOfPersonnas", singleton.getNoOfPersonnaSelecetd());
        startActivityForResult(intent, 1);


    }

    /**
     * Returns the adapter position of the retailer with the same name, or -1 when the item is null
     * or not listed.
     */
    int checkifDataExistInListToBeShown(WrapperRetailerDetail selectedItem) {

        if (selectedItem != null) {
            for (int i = 0; i < retailerAdapter.getDataList().size(); i++) {

                // Retailers are matched by name, ignoring case, and the first match wins. Two
                // retailers with the same name would map to the same row.
                if (retailerAdapter.getDataList().get(i).getRetailerDetail().retailerName().equalsIgnoreCase(selectedItem.getRetailerDetail().retailerName())) {
                    return i;
                }

            }
        }
        return -1;
    }

    private List<WrapperRetailerDetail> newWrapperListTobeShown;

    /**
     * A retailer that is not yet listed is put in at position 1. One that is already listed is
     * only marked checked in place. Both paths then refresh the card view for the current persona
     * count.
     */
    void setRetailerAdapterWithnewData(WrapperRetailerDetail selectedItem) {
        if (selectedItem != null) {
            int posCheck = checkifDataExistInListToBeShown(selectedItem);

            if (posCheck == -1) {
                newWrapperListTobeShown = new ArrayList<>();
                newWrapperListTobeShown.add(retailerAdapter.getDataList().get(0));
                newWrapperListTobeShown.add(selectedItem);
                // This needs at least four items in the adapter list, or subList throws. The new
                // list is item 0, then the selected retailer, then items 1 to 3, so it always
                // holds five entries. For example, with [A,B,C,D,E] and a new pick X, the list
                // becomes [A,X,B,C,D] and E drops out.
                newWrapperListTobeShown.addAll(retailerAdapter.getDataList().subList(1, 4));
                wrapperListToBeShown.clear();
                wrapperListToBeShown.addAll(newWrapperListTobeShown);


                retailerAdapter.setDataList(wrapperListToBeShown);
                retailerAdapter.notifyDataSetChanged();
                Log.e("updatecradview", "vertical list click new item inster");

                updateCardView(selectedItem, true, singleton.getNoOfPersonnaSelecetd());


            } else {
                retailerAdapter.getDataList().get(posCheck).setChecked(true);
                retailerAdapter.notifyItemChanged(posCheck);

                Log.e("updatecradview", "vertical list click old item updatae");
                updateCardView(selectedItem, true, singleton.getNoOfPersonnaSelecetd());


            }

        }
    }

    /**
     * Wraps each retailer with the same checked flag. An empty input gives an empty list.
     */
    List<WrapperRetailerDetail> getRetailerAdapterList(List<GetBpdRetailersListV2Query.RetailerDetail> retailerDetailList, boolean isToCheckposition) {
        List<WrapperRetailerDetail> wrapperList = new ArrayList<>();

        for (GetBpdRetailersListV2Query.RetailerDetail retailerDetail : retailerDetailList) {

            wrapperList.add(new WrapperRetailerDetail(isToCheckposition, retailerDetail));

        }

        return wrapperList;
    }


    void showingBundle() {
        // The bundle list is fetched only when it is empty. Otherwise the cached entries are
        // shown.
        if (responseBundleArrayList.size() == 0) {
            getBundlelist(false);
        }
        bundleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back from the confirmation screen resets the stored cart state and the ship-to
        // before the summary is loaded again.
        if (BPDConfirmationActivity.isFromConfirmationScreen) {
            clearPreferences();

            setNewShipToData("", "", true);

        }
        getsummarydata();

        // The flag is reset here so that a later resume from anywhere else keeps the current
        // state.
        BPDConfirmationActivity.isFromConfirmationScreen = false;

        // Posting the scroll makes it run after the pending layout pass, so FOCUS_DOWN reaches the
        // real bottom.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    private void onClick(Bundle savedInstanceState) {

        linearLayoutdistributor.setOnClickListener(view -> {
            Log.d("on124", "onClick12323: ");

            if (distributorItemListCommonSearch.size() > 0) {
                // countdisttributor is 0 when the popup is closed and 1 when it is open. It goes
                // back to 0 on selection or on the closing tap.
                if (countdisttributor == 0) {
                    dropdowndistributor.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));
                    // mutate() lets the tint apply to this copy only, so other users of the same
                    // drawable resource keep their colour.
                    Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow).mutate();
                    drawable = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_dark));
                    icon_spinner_dropdown32.setImageDrawable(drawable);
                    CommonAlertDialog.showPopupSearchWindow(requireActivity(), distributorItemListCommonSearch, view, new onButtonClick() {
                        @Override
                        public void onButtonClick(int requestCode, Object object, int position) {

                            Log.e("position", "" + position);

                            View view = activity.getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                            // A selection whose string form is empty leaves the current
                            // distributor unchanged.
                            if (!object.toString().isEmpty()) {
                                CommonSearchModel commonSearchModel = (CommonSearchModel) object;

                                // The position stored in the search model indexes
                                // distributorDetailsArrayList, so both lists must keep the same
                                // order.
                                distributorName = distributorDetailsArrayList.get(commonSearchModel.getPosition()).getDistributorName();
                                distributorCode = distributorDetailsArrayList.get(commonSearchModel.getPosition()).getDistributorCode();
                                textView_distributor_to.setText(distributorName);


                            }

                            // Retailers are fetched only while none are listed. Later distributor
                            // picks reuse the loaded list.
                            if (wrapperListToBeShown.size() == 0) {

                                getRetailerMasterDataV2(isnewCallForRetailer);
                            }
                                orderForLayout.setVisibility(View.VISIBLE);
                                ViewAllRetailers.setVisibility(View.VISIBLE);


                            dropdowndistributor.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                            icon_spinner_dropdown32.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.icon_spinner_dropdown));


                            countdisttributor = 0;
                        }
                    });

                    countdisttributor = 1;
                } else {
                    dropdowndistributor.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                    CommonAlertDialog.dismissPopupSearchWindow();
                    countdisttributor = 0;
                }
            } else {
                Toast.makeText(requireActivity(), getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
            }
            AppConstants.closeKeyboard(activity);

        });

        linearLayoutShipToHolder.setOnClickListener(view -> {

            Log.d("on124", "onClick123: ");

            // The earlier cart is reloaded only once per fragment. This happens only when an order
            // reference or a cart count exists and no ship-to has been chosen yet. After that,
            // taps fall through to the normal dropdown.
            if (!isPreviousCartLoaded && (!TextUtils.isEmpty(preferences.getOrderRefNo()) || preferences.getCartCount() > 0) && textViewShipTo.getText().toString().isEmpty()) {
                getBundlelist(true);
                // After a cart reload, the next retailer fetch is told it is not a fresh call.
                isnewCallForRetailer = false;
                isPreviousCartLoaded = true;

            } else {

                if (destinationListCommomSearch.size() > 0) {
                    // countShipToDropdown is 0 when the popup is closed and 1 when it is open. A
                    // second tap closes the popup instead of opening another one.
                    if (countShipToDropdown == 0) {


                        dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));
                        Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow).mutate();
                        drawable = DrawableCompat.wrap(drawable);
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_dark));
                        icon_spinner_dropdown1.setImageDrawable(drawable);
                        CommonAlertDialog.showPopupSearchWindow(requireActivity(), destinationListCommomSearch, view, new onButtonClick() {
                            @Override
                            public void onButtonClick(int requestCode, Object object, int position) {

                                View view = activity.getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                // This path never asks for earlier data to be cleared. Clearing
                                // happens only through the dialogs below.
                                Boolean clearPreviousData = false;
                                if (!object.toString().isEmpty()) {
                                    CommonSearchModel commonSearchModel = (CommonSearchModel) object;

                                    if (shipToName.isEmpty()) {
                                        // The search model position indexes shipToDetailsLists, so
                                        // that list must match destinationListCommomSearch in
                                        // order.
                                        setNewShipToData(shipToDetailsLists.get(commonSearchModel.getPosition()).shipToDesc(), shipToDetailsLists.get(commonSearchModel.getPosition()).shipToCode(), clearPreviousData);

                                    } else {

                                        // Picking the same ship-to again, ignoring case, changes
                                        // nothing.
                                        if (!shipToName.equalsIgnoreCase(shipToDetailsLists.get(commonSearchModel.getPosition()).shipToDesc())) {


                                            // Switching ship-to while the cart has items needs
                                            // confirmation, because the cart is cleared first.
                                            // With an empty cart the switch happens at once.
                                            if (preferences.getCartCount() > 0) {
                                                showShipToDeletePopup(shipToDetailsLists.get(commonSearchModel.getPosition()).shipToDesc(), shipToDetailsLists.get(commonSearchModel.getPosition()).shipToCode());
                                            } else {
                                                setNewShipToData(shipToDetailsLists.get(commonSearchModel.getPosition()).shipToDesc(), shipToDetailsLists.get(commonSearchModel.getPosition()).shipToCode(), clearPreviousData);

                                            }


                                        }
                                    }
                                }


                                    // The vehicle section is shown after any popup callback, even
                                    // when the ship-to did not change.
                                    vehicleLayout.setVisibility(View.VISIBLE);


                                dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                                icon_spinner_dropdown1.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.icon_spinner_dropdown));

                                countShipToDropdown = 0;
                            }
                        });

                        countShipToDropdown = 1;
                    } else {
                        dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                        CommonAlertDialog.dismissPopupSearchWindow();

                        countShipToDropdown = 0;
                    }
                } else {
                    Toast.makeText(requireActivity(), getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
                }
            }
            AppConstants.closeKeyboard(activity);

        });

    }

    /**
     * Done reloads the earlier cart. Cancel drops it, calling the clear-cart service only when the
     * cart has items, and then resets the ship-to.
     */
    public void showAlreadyCartDataPopup() {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.bpd_cart_reload);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button buttonCancel = dialogLogout.findViewById(R.id_2.btnCancel);
        Button buttonDone = dialogLogout.findViewById(R.id_2.btnDone);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                if (preferences.getCartCount() > 0) {
                    callClearCart();
                }

                clearPreferences();
                setNewShipToData("", "", true);

            }
        });

        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                getBundlelist(true);
                isnewCallForRetailer = false;

                isPreviousCartLoaded = true;

            }
        });
        // These calls replace the earlier setCancelable(false), so back press and outside touches
        // dismiss the dialog without running either button.
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing())
            dialogLogout.show();

    }

    /**
     * Done clears the cart on the server and locally, and resets the ship-to to empty. Cancel only
     * closes the dialog.
     */
    public void showClearCartPopUp() {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.bpd_layout_clear);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button buttonCancel = dialogLogout.findViewById(R.id_2.btnCancel);
        Button buttonDone = dialogLogout.findViewById(R.id_2.btnDone);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
            }
        });
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                callClearCart();

                clearPreferences();
                setNewShipToData("", "", true);


            }
        });
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing())
            dialogLogout.show();

    }

    String personnaSpecificBpdCodeForOne = "", personnaSpecificBpdCodeForTwo = "";


    /**
     * Done clears the cart and then applies the new ship-to. Passing false keeps the new selection
     * instead of wiping it.
     */
    public void showShipToDeletePopup(String newShipTpname, String newShipTocode) {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_delete_cart);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button buttonCancel = dialogLogout.findViewById(R.id_2.btnCancel);
        Button buttonDone = dialogLogout.findViewById(R.id_2.btnDone);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
            }
        });
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                callClearCart();

                clearPreferences();
                // The cart is cleared before the new ship-to is set, so the cart never mixes items
                // from two ship-to points.
                setNewShipToData(newShipTpname, newShipTocode, false);


            }
        });
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing())
            dialogLogout.show();

    }

}
