package com.ralsazo.oua.views.multiretailerdevelopments;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.amazonaws.amplify.generated.graphql.GetOrderMasterdataQuery;
import com.amazonaws.amplify.generated.graphql.GetPinCodesForShipToCodeQuery;
import com.amazonaws.amplify.generated.graphql.GetRetailerListQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.AddRetailersAdapterV2;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.models.StoShipTo;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;
import com.ralsazo.oua.models.multiretailerdev.V2AddRetailerModel;
import com.ralsazo.oua.models.multiretailerdev.V2EndUserResponseModel;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;
import com.ralsazo.oua.util.v2utils.CommonSearchDialogForRetailers;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class PlaceOrderFragmentV2 extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, RadioGroupPlus.OnCheckedChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener,
        View.OnFocusChangeListener, AddRetailersAdapterV2.PassQuantityChange, AddRetailersAdapterV2.PickAndUpdateContact {
    TextView textViewShipTo, dashLabelShipTo;
    ImageView dropdownShipto;
    LinearLayout linearLayoutShipToHolder, linear_layout_add_retailer;
    private AppCompatActivity activity;
    private String flag = "";
    private ArrayList<CommonSearchModel> destinationList = new ArrayList<>();
    private List<StoShipTo> stoShipTos = new ArrayList<>();
    private String sapCode;
    private String userFullNameParam;
    private List<String> list;
    private boolean isFromSto = false;
    int countShipToDropdown = 0;
    /*Retailer Adapter*/
    AddRetailersAdapterV2 addRetailersAdapter;
    private String shipToName;
    private AppSharedPreferences preferences;
    private List<Retailer> retailerList;
    private List<GetOrderMasterdataQuery.ShipToDetatilsList> shipToDetailsLists;
    private List<GetPinCodesForShipToCodeQuery.PincodeVOList> pincodeVOLists;
    private String shipToCode = null;
    private GetPinCodesForShipToCodeQuery.GetPinCodesForShipToCode pinCodesForShipToCode;
    private GetPinCodesForShipToCodeQuery getPinCodesForShipToCodeQuery;
    private AWSAppSyncClient mAWSAppSyncClient;
    /*Retailer Arraylist*/
    ArrayList<V2AddRetailerModel> addRetailerModelArrayList = new ArrayList<>();
    ArrayList<V2EndUserResponseModel.EndUsersList> v2EndUserResponseModelArrayList = new ArrayList<>();
    public List<GetRetailerListQuery.RetailerList> retailerListsTotal = new ArrayList<>();
    boolean isSelfAvailableWithFlag = false;

    /**
     * Both listeners read state from the fields, so they must be attached after the views and
     * preferences are set.
     */
    private void onClicks(Bundle savedInstanceState) {
        linearLayoutShipToHolder.setOnClickListener(view -> {

            // With no destinations, the popup is never shown and the toggle state stays as it is.
            if(destinationList.size()>0) {
                // countShipToDropdown is 0 when the popup is closed and 1 when open; each tap
                // flips it.
                if (countShipToDropdown == 0) {
                    dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));
                    CommonAlertDialog.showPopupSearchWindow(requireActivity(), destinationList, view, new onButtonClick() {

                        @Override
                        public void onButtonClick(int buttonId, Object model, int position) {
                            // The popup's search field may hold focus, so the keyboard is hidden
                            // before the screen updates.
                            View view = activity.getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                            // An empty selection leaves the ship-to unchanged but still resets the
                            // arrow and the toggle below.
                            if (!model.toString().isEmpty()) {
                                // The picked model's position indexes the list that built
                                // destinationList, which is the STO list or the order master data
                                // list. Both must stay in the same order as the popup entries.
                                if (isFromSto) {
                                    shipToName = stoShipTos.get(((CommonSearchModel) model).getPosition()).getShipToName();
                                    shipToCode = stoShipTos.get(((CommonSearchModel) model).getPosition()).getShipToCode();
                                } else {
                                    shipToName = shipToDetailsLists.get(((CommonSearchModel) model).getPosition()).shipToName();
                                    shipToCode = shipToDetailsLists.get(((CommonSearchModel) model).getPosition()).shipToCode();
                                }
                                textViewShipTo.setText(shipToName);
                                dashLabelShipTo.setVisibility(View.VISIBLE);
                                updateStickyBar("shipto");
                                // Dealer and retailer lists are reset before pin codes are
                                // fetched, so the rebuilt adapter never mixes entries from the old
                                // ship-to.
                                resetListofDealerAndRetailer();
                                getPinCodes();
                                AppConstants.hideKeyboard(activity);
                            }
                            dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                            // Reset here so the next tap on the holder opens the popup again
                            // instead of trying to dismiss it.
                            countShipToDropdown = 0;
                        }
                    });
                    countShipToDropdown = 1;
                } else {
                    dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                    CommonAlertDialog.dismissPopupSearchWindow();
                    countShipToDropdown = 0;
                }
            }else{
                Toast.makeText(requireActivity(),getResources().getString(R.string.no_data_available),Toast.LENGTH_LONG).show();
            }
        });

        // Which limit applies depends on whether the user is an AD dealer and whether the self
        // entry is present.
        linear_layout_add_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.showLogE("isSelfAvailableWithFlag", "" + isSelfAvailableWithFlag);
                if (!preferences.getisADDealer()) {
                    // For non-AD dealers, the presence of the self entry alone blocks adding
                    // anyone else.
                    if (isSelfAvailableWithFlag) {
                        if (!preferences.getisADDealer()) {
                            Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_ad), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_reatiler), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Non-AD dealers may hold the self entry or two entries in all; reaching
                        // two blocks further adds.
                        if (addRetailerModelArrayList.size() == 2) {
                            if (!preferences.getisADDealer()) {
                                Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_ad), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_reatiler), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            addRetailerNow(view);
                        }
                    }
                } else {
                    // AD dealers cap at four entries when the self entry is counted and five when
                    // it is not. Equality is enough only because each add goes through this check
                    // first.
                    if (isSelfAvailableWithFlag && addRetailerModelArrayList.size() == 4) {
                        Toast.makeText(activity, getResources().getString(R.string.max_three_retailers_msg), Toast.LENGTH_LONG).show();
                    } else if (!isSelfAvailableWithFlag && addRetailerModelArrayList.size() == 5) {
                        Toast.makeText(activity, getResources().getString(R.string.max_four_retailers_msg), Toast.LENGTH_LONG).show();
                    } else {
                        addRetailerNow(view);
                    }

                }
            }
        });
    }

    private void addRetailerNow(View view) {
        // The dialog receives the current entries and the full retailer list, so it can see who is
        // already added.
        new CommonSearchDialogForRetailers(shipToCode, requireActivity(), addRetailerModelArrayList, new onButtonClick() {
            @Override
            public void onButtonClick(int buttonId, Object model, int position) {
                GetRetailerListQuery.RetailerList data = (GetRetailerListQuery.RetailerList) model;
                // A searched retailer is added under the current shipToCode, so a later ship-to
                // change relies on the reset in the ship-to picker.
                V2AddRetailerModel v2AddRetailerModel = new V2AddRetailerModel(
                        data.fullName(), data.sapCode(), "MT", "", "", "", "", "",
                        "", "", "", true,
                        retailerList, shipToCode, "", true, "", false,
                        false, false, false
                );
                addRetailerModelArrayList.add(v2AddRetailerModel);
                // The new entry is always last, so only that position is notified instead of
                // redrawing the whole list.
                addRetailersAdapter.notifyItemInserted(addRetailerModelArrayList.size() - 1);
                // With no self entry, the self card is reset and disabled once the list is full:
                // five entries for an AD dealer, two otherwise. The size is checked after the add,
                // so it trips on the entry that fills the list.
                if (!isSelfAvailableWithFlag && (addRetailerModelArrayList.size() == 5
                        || (!preferences.getisADDealer() && addRetailerModelArrayList.size() == 2))) {
                    resetAndDisableSelfCard();
                }
            }
        }, retailerListsTotal).onCreateView(view);

    }

    private void endUserMaterialApi() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                // The access token is sent as a Bearer header. The loader shown here is dismissed
                // in every callback path.
                RetrofitClient.getClient().create(RetrofitInterface.class).endUserApiV2("Bearer " +
                        preferences.getAccessToken()).enqueue(new Callback<V2EndUserResponseModel>() {
                    @Override
                    public void onResponse(Call<V2EndUserResponseModel> call, retrofit2.Response<V2EndUserResponseModel> response) {
                        AppConstants.dismissLoader(activity);
                        // On a non-200 response the message comes from the body when present,
                        // otherwise from the JSON error body's responseMessage.
                        if (response.code() != 200) {
                            try {
                                if (response.body() != null && response.body().getResponseMessage() != null && response.body().getResponseMessage().equalsIgnoreCase("")) {
                                    Toast.makeText(activity, response.body().getResponseMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    JSONObject responseObject = null;
                                    responseObject = new JSONObject(response.errorBody().string());
                                    String responseMsg = responseObject.getString("responseMessage");
                                    if (!TextUtils.isEmpty(responseMsg) && responseMsg != "null") {
                                        Toast.makeText(activity, responseMsg, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // End users are appended, not replaced, so each call adds to any
                            // entries already in the list.
                            v2EndUserResponseModelArrayList.addAll(response.body().getEndUsersList());
                        }
                        // The self entry is requested on success, error, failure and offline
                        // alike, except for STO orders.
                        if (!flag.equalsIgnoreCase("STO")) {
                            addSelfDataIntoTheList("end_user_material", true);
                        }
                    }

                    @Override
                    public void onFailure(Call<V2EndUserResponseModel> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        if (!flag.equalsIgnoreCase("STO")) {
                            addSelfDataIntoTheList("end_user_material", true);
                        }
                    }
                });
            } else {
                if (!flag.equalsIgnoreCase("STO")) {
                    addSelfDataIntoTheList("end_user_material", true);
                }
                AppConstants.showToast(requireActivity(), activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            // A thrown exception still requests the self entry and dismisses the loader, so the
            // screen is not left blocked.
            if (!flag.equalsIgnoreCase("STO")) {
                addSelfDataIntoTheList("end_user_material", true);
            }
            flag.equalsIgnoreCase("draft");
            AppConstants.dismissLoader(requireActivity());
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * availability sets both availability flags on the self entry. comingFrom only decides whether
     * saved or merged flows skip the entry, and it is used for logging.
     */
    private void addSelfDataIntoTheList(String comingFrom, boolean availability) {
        /* Saved or merged requests get the self entry only when not coming from the end user call */
        if (flag.equalsIgnoreCase("draft") || flag.equalsIgnoreCase("favourite") || flag.equalsIgnoreCase("newRequest") || flag.equalsIgnoreCase("mergeRequest")) {
            if (comingFrom.equalsIgnoreCase("end_user_material")) {
                /* Empty block */
            } else {
                MyLog.showLogE("addSelfDataAdapter2", "comingFrom:" + comingFrom);
                /* :: Add object :: */
                V2AddRetailerModel v2AddRetailerModel = new V2AddRetailerModel(userFullNameParam, preferences.getSapCode(), "MT", "", "",
                        "", "", "", "", "", "", availability,
                        retailerList, shipToCode, "", availability, "", false,
                        true, false, false
                );
                addRetailerModelArrayList.add(v2AddRetailerModel);
            }
        } else {
            MyLog.showLogE("addSelfDataAdapter2", "comingFrom:" + comingFrom);
            /* :: Add Object :: */
            V2AddRetailerModel v2AddRetailerModel = new V2AddRetailerModel(userFullNameParam, preferences.getSapCode(), "MT", "", "",
                    "", "", "", "", "", "", availability,
                    retailerList, shipToCode, "", availability, "", false,
                    true, false, false
            );
            addRetailerModelArrayList.add(v2AddRetailerModel);
        }
        // The adapter is built here only for a fresh order with an empty flag. Other flows build
        // it elsewhere.
        if (flag.equals("")) {
            MyLog.showLogE("addSelfDataAdapter", "comingFrom:" + comingFrom);
            setAddRetailerAdapter();
        }
    }

    private void getPinCodes() {
        getPinCodesForShipToCodeQuery = GetPinCodesForShipToCodeQuery.builder().build();
        // CACHE_AND_NETWORK can deliver a cached result and then a network result, so onResponse,
        // and with it setAddRetailerAdapter, may run twice for one ship-to.
        mAWSAppSyncClient.query(GetPinCodesForShipToCodeQuery.builder().shipToCode(shipToCode).build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetPinCodesForShipToCodeQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetPinCodesForShipToCodeQuery.Data> response) {
                if (response.data() != null && response.data().getPinCodesForShipToCode() != null) {
                    pinCodesForShipToCode = response.data().getPinCodesForShipToCode();
                    if (pinCodesForShipToCode.pincodeVOList() != null) {
                        // The result is copied into a new list. When the response has no list,
                        // pincodeVOLists keeps its value from the previous ship-to.
                        pincodeVOLists = new ArrayList<>(pinCodesForShipToCode.pincodeVOList());
                    }
                }
                // The adapter is rebuilt whether or not pin codes came back, so the retailer
                // section appears even with no pin data.
                setAddRetailerAdapter();
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // A failed pin code fetch still rebuilds the adapter, using whatever pin codes
                // were loaded before.
                setAddRetailerAdapter();
                e.printStackTrace();
            }
        });
    }

}
