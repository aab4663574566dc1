package com.ralsazo.oua.views.bpddevelopments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDRetailersDealers;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseEnterSale;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.RetailerSelectodSingleton;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetailerBpdPlaceOrderFragment extends Fragment {
    private AppCompatActivity activity;
    private AppSharedPreferences preferences;
    private RelativeLayout shiptocontainer;
    private List<BPDRetailersDealers> dealersLists;
    private ArrayList<CommonSearchModel> destinationListCommomSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> dealersListCommomSearch = new ArrayList<>();
    ImageView dropdownShipto,dropdownDealer,icon_spinner_dropdown1,icon_spinner_dealer;
    private TextView textViewShipTo,textView_dealer_ret;
    ScrollView scrollView ;
    private List<GetBpdOrderMasterdataV2Query.ShipToDetail> shipToDetailsLists;
    private List<ResponseEnterSale> responseBundleArrayList = new ArrayList<>();
    LinearLayout deliveryWindowLayout, linearLayoutdealer, linearLayoutShipToHolder;
    RelativeLayout bundleLayout;
    boolean isPreviousCartLoaded = false;

    /**
     * Wraps each retailer together with the same isFromSearch flag. An empty input gives an empty
     * list.
     */
    List<WrapperRetailerDetail> getRetailerAdapterList(List<GetBpdRetailersListV2Query.RetailerDetail> RetailerDetailList, boolean isFromSearch) {
        List<WrapperRetailerDetail> retailerAdapterList = new ArrayList<>();
        for (GetBpdRetailersListV2Query.RetailerDetail retailer : RetailerDetailList) {
            retailerAdapterList.add(new WrapperRetailerDetail(isFromSearch, retailer));
        }
        return retailerAdapterList;
    }

    /**
     * Bundles are fetched only while the list is empty. The layout is shown either way.
     */
    void showingBundle() {
        if (responseBundleArrayList.size() == 0) {
            getBundlelist(false);
        }
        bundleLayout.setVisibility(View.VISIBLE);
    }
    /*Ship-to and dealer dropdown click listeners */
    private void onClick(Bundle bundle) {

        linearLayoutShipToHolder.setOnClickListener(view -> {
            Log.d("on124", "onClick123: ");

            // The first tap with items in the cart and no ship-to chosen reloads the previous cart
            // instead of opening the dropdown. isPreviousCartLoaded then keeps later taps from
            // reloading it again.
            if (!isPreviousCartLoaded && preferences.getCartCount() > 0 && textViewShipTo.getText().toString().isEmpty()) {
                getBundlelist(true);
                isnewCallForRetailer = false;
                isPreviousCartLoaded = true;
            } else if (destinationListCommomSearch.size() > 0) {
                // The counter acts as an open/closed toggle for the popup. At 0 a tap opens it,
                // and at 1 a tap closes it.
                if (countShipToDropdown == 0) {
                    dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));
                    // mutate() gives this drawable its own state, so the orange tint does not
                    // spread to other users of up_arrow.
                    Drawable drawableProduct = DrawableCompat.wrap(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow).mutate());
                    DrawableCompat.setTint(drawableProduct, ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_dark)); // Change color
                    icon_spinner_dropdown1.setImageDrawable(drawableProduct);

                    CommonAlertDialog.showPopupSearchWindow(requireActivity(), destinationListCommomSearch,
                            view, new onButtonClick() {
                                @Override
                                public void onButtonClick(final int position, Object object, int whichOne) {
                                    final View view = activity.getCurrentFocus();
                                    if (view != null) {
                                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }
                                    // An object whose toString() is empty counts as no selection.
                                    // The object is cast to CommonSearchModel only after this
                                    // check.
                                    if (!object.toString().isEmpty()) {
                                        CommonSearchModel model = (CommonSearchModel) object;
                                        if (shipToName.isEmpty()) {
                                            // model.getPosition() indexes straight into
                                            // shipToDetailsLists, so destinationListCommomSearch
                                            // must keep the same order as that list or the wrong
                                            // ship-to is applied.
                                            setNewShipToData(shipToDetailsLists.get(model.getPosition()).shipToDesc(), shipToDetailsLists.get(model.getPosition()).shipToCode(), false);
                                        } else {
                                            // Picking the ship-to already shown does nothing,
                                            // compared ignoring case. Changing to a different one
                                            // while the cart has items goes through a confirmation
                                            // that clears the cart.
                                            if (!shipToName.equalsIgnoreCase(shipToDetailsLists.get(model.getPosition()).shipToDesc())) {
                                                if (preferences.getCartCount() > 0) {
                                                    showShipToDeletePopup(shipToDetailsLists.get(model.getPosition()).shipToDesc(), shipToDetailsLists.get(model.getPosition()).shipToCode());
                                                } else {
                                                    setNewShipToData(shipToDetailsLists.get(model.getPosition()).shipToDesc(), shipToDetailsLists.get(model.getPosition()).shipToCode(), false);
                                                }
                                            }
                                        }
                                    }

                                    // The arrows are reset and the toggle set back to 0 even when
                                    // nothing was picked, so the next tap opens the popup again.
                                    deliveryWindowLayout.setVisibility(View.VISIBLE);
                                    dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                                    icon_spinner_dropdown1.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.icon_spinner_dropdown));
                                    countShipToDropdown = 0;
                                }
                            });
                    // The popup is marked open only after it has been shown. The callback resets
                    // the toggle to 0 when an item is chosen.
                    countShipToDropdown = 1;
                } else {
                    dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                    CommonAlertDialog.dismissPopupSearchWindow();
                    countShipToDropdown = 0;
                }
            } else {
                Toast.makeText(requireActivity(), getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
            }
            AppConstants.closeKeyboard(activity);
        });


        linearLayoutdealer.setOnClickListener(view -> {
            Log.d("on124", "onClick123: ");

            // Same first-tap rule as the ship-to holder, keyed on the dealer text being empty.
            if (!isPreviousCartLoaded && preferences.getCartCount() > 0 && textView_dealer_ret.getText().toString().isEmpty()) {
                getBundlelist(true);
                isnewCallForRetailer = false;
                isPreviousCartLoaded = true;
            } else if (dealersListCommomSearch.size() > 0) {
                // The dealer popup uses the same open/closed toggle through countDealerDropdown.
                if (countDealerDropdown == 0) {
                    dropdownDealer.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));
                    Drawable drawableProduct = DrawableCompat.wrap(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow).mutate());
                    DrawableCompat.setTint(drawableProduct, ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_dark)); // Change color
                    icon_spinner_dealer.setImageDrawable(drawableProduct);

                    CommonAlertDialog.showPopupSearchWindow(requireActivity(), dealersListCommomSearch, view, new onButtonClick() {
                        @Override
                        public void onButtonClick(int p, Object object, int whichOne) {
                            final View view = activity.getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                            if (!object.toString().isEmpty()) {
                                CommonSearchModel model = (CommonSearchModel) object;
                                if (dealerName.isEmpty()) {
                                    // model.getPosition() indexes into dealersLists, so
                                    // dealersListCommomSearch must be built in the same order.
                                    setNewDealerData(dealersLists.get(model.getPosition()).getDealerName(), dealersLists.get(model.getPosition()).getDealerCode(), false);

                                } else {
                                    // A different dealer goes to updateDealerData here, with no
                                    // cart-count check in this listener.
                                    if (!dealerName.equalsIgnoreCase(dealersLists.get(model.getPosition()).getDealerName())) {
                                        updateDealerData(dealersLists.get(model.getPosition()).getDealerName(), dealersLists.get(model.getPosition()).getDealerCode());
                                    }
                                }
                            }
                            // The ship-to section appears once the dealer popup closes through a
                            // selection.
                            shiptocontainer.setVisibility(View.VISIBLE);
                            dropdownDealer.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                            icon_spinner_dealer.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.icon_spinner_dropdown));
                            countDealerDropdown = 0;
                        }
                    });
                    countDealerDropdown = 1;
                } else {
                    dropdownDealer.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                    CommonAlertDialog.dismissPopupSearchWindow();
                    countDealerDropdown = 0;
                }
            } else {
                Toast.makeText(requireActivity(), getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
            }
            AppConstants.closeKeyboard(activity);
        });

    }
    private int countShipToDropdown = 0, countDealerDropdown = 0;
    private String shipToName = "", shipToCode = "", dealerName = "";

    @Override
    public void onResume() {
        super.onResume();
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).showHideBPDAddToCartProductView(true);

                ((ContainerActivity) activity).getBpdProductCartCount();
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).showHideBPDAddToCartProductView(true);
                ((MarketingUserContainerActivity) activity).getBpdProductCartCount();
            }
        }
        // Coming back from the confirmation screen resets the cart preferences and the dealer
        // before the summary reloads.
        if (RetailerBpdConfirmationActivity.isFromConfirmationScreen) {
            clearPreferences();
            setNewDealerData("", "", true);
        }

        getsummarydata();
        // The flag is cleared only after the reset and the reload, so the reset happens only once
        // for each return from confirmation.
        RetailerBpdConfirmationActivity.isFromConfirmationScreen = false;
        // post() defers the scroll until after the pending layout pass, so fullScroll sees the
        // final content height.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    public void showAlreadyCartDataPopup() {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.bpd_cart_reload);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);

        Button btnDone = dialogLogout.findViewById(R.id.btnDone);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();

                // The server cart is cleared only when the count shows items. Local preferences
                // and the ship-to are reset in every case.
                if (preferences.getCartCount() > 0) {
                    callClearCart();
                }
                clearPreferences();
                setNewShipToData("", "", true);
            }

        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();

                // Restores the previous cart and sets the same flags as the first-tap path, so the
                // dropdown listeners do not reload it.
                getBundlelist(true);
                isnewCallForRetailer = false;
                isPreviousCartLoaded = true;
            }
        });
        // These calls override the earlier setCancelable(false), so back and outside taps close
        // the dialog without running either button.
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }
    boolean isnewCallForRetailer = true;
    public void showClearCartPopUp() {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.bpd_layout_clear);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);

        Button btnDone = dialogLogout.findViewById(R.id.btnDone);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
            }

        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                // Clears the server cart, local state, dealer and ship-to all at once. The cart is
                // not checked for items first.
                callClearCart();
                clearPreferences();
                setNewDealerData("", "", true);
                setNewShipToData("", "", true);
            }
        });
        // These calls override the earlier setCancelable(false), so back and outside taps close
        // the dialog without running either button.
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }

    public void showShipToDeletePopup(String newShipTpname, String newShipTocode) {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_delete_cart);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);

        Button btnDone = dialogLogout.findViewById(R.id.btnDone);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
            }

        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                // The cart is cleared before the new ship-to is applied, so no items stay tied to
                // the old ship-to.
                callClearCart();
                clearPreferences();
                setNewShipToData(newShipTpname, newShipTocode, false);
            }
        });
        // These calls override the earlier setCancelable(false), so back and outside taps close
        // the dialog without running either button.
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }

    public void showDealerDeletePopup(String newDealerName, String newDealerCode) {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_delete_dealer);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);

        Button btnDone = dialogLogout.findViewById(R.id.btnDone);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
            }

        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                // The cart is cleared before the new dealer is applied.
                callClearCart();

                clearPreferences();
                setNewDealerData(newDealerName, newDealerCode, false);
            }
        });
        // These calls override the earlier setCancelable(false), so back and outside taps close
        // the dialog without running either button.
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }

    /*remove Retailer from personnas*/
    private void callRemovePersonna(WrapperRetailerDetail retialerDetail) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(getActivity());
                // The access token is sent as a Bearer header together with the retailer code and
                // the current order reference number.
                final Call<ResponseBody> responseBodyCall = RetrofitClient.getClient().create(RetrofitInterface.class).
                        removePersonna("Bearer " + preferences.getAccessToken(), retialerDetail.getRetailerDetail().retailerCode(), preferences.getOrderRefNo());
                responseBodyCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        AppConstants.dismissLoader(activity);

                        // Every status other than 200 is treated as a failed delete, including
                        // other 2xx codes.
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else {
                            if (response.body() != null) {
                                try {


                                    final JSONObject jsonObject = new JSONObject(response.body().string());
                                    // Only a body containing responseMessage counts as success. A
                                    // 200 without it changes nothing and shows no message.
                                    if (jsonObject.has("responseMessage")) {

                                        clearRetailerCards(retialerDetail);
                                        getsummarydata();
                                        // When the removed retailer's name matches slot one,
                                        // ignoring case, slot one is cleared. In every other case,
                                        // including any null along the chain, slot two is cleared.
                                        if ((retialerDetail != null) && (retialerDetail.getRetailerDetail() != null) && (retialerDetail.getRetailerDetail().retailerName() != null) &&
                                                (RetailerSelectodSingleton.getInstance().getretailerSelectedOne() != null) &&
                                                (RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail() != null) &&
                                                (RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName() != null) &&
                                                retialerDetail.getRetailerDetail().retailerName().equalsIgnoreCase(RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName())) {
                                            RetailerSelectodSingleton.getInstance().setretailerSelectedOne(null);
                                        } else {
                                            RetailerSelectodSingleton.getInstance().setRetailerSelectedTwo(null);
                                        }
                                        AppConstants.showToast(getActivity(), jsonObject.getString("responseMessage"));
                                        // The cart count is refreshed on whichever container
                                        // activity hosts this fragment. Any other host is skipped.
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
                                    // delete.
                                    e.printStackTrace();
                                    AppConstants.showToast(getActivity(), getResources().getString(R.string.failed_to_delete));
                                }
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
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }

    }

}
