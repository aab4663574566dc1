/*
 * Picks which order-entry screen to show inside this fragment's frame, from the "availableData"
 * argument, the stored user role and the member code returned by Utility.checkMemberCode. The
 * getInstance factories pack the arguments, onAttach keeps the host activity, and onCreateView
 * inflates the container layout and then calls prepareControls. prepareControls uses the parent
 * fragment manager to replace the content of framePlaceOrderContainer with one child screen,
 * always under the tag FRAGMENT_PLACE_ORDER_CONTAINER. placeSelectedOrderDetail works from
 * outside: it finds that tagged fragment beneath the order-tabs fragment and swaps in the
 * acknowledgement screen. Any exception thrown while choosing the screen is logged, and then no
 * screen is placed.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.retailerviews.RetailerPlaceOrderFragment;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.bpddevelopments.BpdPlaceOrderFragment;
import com.ralsazo.oua.views.bpddevelopments.RetailerBpdPlaceOrderFragment;
import com.ralsazo.oua.views.multiretailerdevelopments.PlaceOrderFragmentV2;

public class PlaceOrderContainerFragment extends Fragment {

    private View view;
    /**
     * Set in onAttach only when the host is a ContainerActivity or a
     * MarketingUserContainerActivity, and stays null for any other host.
     */
    private AppCompatActivity activity;
    private static final String TAGG = PlaceOrderContainerFragment.class.getName();
    /**
     * Created in prepareControls and read there for the user role and the member code.
     */
    private AppSharedPreferences preferences;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both branches store the same getActivity() result. The instanceof checks only decide
        // which host types get stored.
        if (context instanceof ContainerActivity ) {
            this.activity = (ContainerActivity) getActivity();
        } else if(context instanceof MarketingUserContainerActivity){
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * Only "availableData" is stored, so every later bundle.getString("object") returns null for
     * fragments built here.
     */
    public static Fragment getInstance(String availableData){
        PlaceOrderContainerFragment fragment=new PlaceOrderContainerFragment();
        Bundle bundle=new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also stores "object", which prepareControls passes on to the V2 and retailer screens in the
     * draft-style and placeOrder modes.
     */
    public static Fragment getInstance(String availableData ,String object){
        PlaceOrderContainerFragment fragment=new PlaceOrderContainerFragment();
        Bundle bundle=new Bundle();
        bundle.putString("availableData", availableData);
        bundle.putString("object", object);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_place_order_container, container, false);

        // Runs during onCreateView, so the child transaction is committed before this fragment's
        // view is returned.
        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle bundle){
        try {
            // Built from the stored activity, so it depends on onAttach having recognised the
            // host.
            preferences = new AppSharedPreferences(activity);

            // Clears any loader and soft keyboard the host is showing before the child screen
            // appears.
            AppConstants.dismissLoader(activity);
            AppConstants.hideKeyboard(activity);

            // With no bundle, or with no "availableData" key, nothing is placed and the frame
            // stays empty.
            if (bundle!=null) {

                if(bundle.containsKey("availableData")) {
                    // All mode checks use equalsIgnoreCase, so "ORDERACK" selects the
                    // acknowledgement screen too. This mode ignores the role.
                    if (bundle.getString("availableData").equalsIgnoreCase("orderAck")) {
                        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                        transaction.replace(R.id.framePlaceOrderContainer, new OrderAcknowledgeFragment(),
                                "FRAGMENT_PLACE_ORDER_CONTAINER");
                        transaction.commit();
                    } else if(bundle.getString("availableData").equalsIgnoreCase("draft")
                            || bundle.getString("availableData").equalsIgnoreCase("newRequest")
                            ||bundle.getString("availableData").equalsIgnoreCase("favourite")
                            ||bundle.getString("availableData").equalsIgnoreCase("mergeRequest")
                            || bundle.getString("availableData").equalsIgnoreCase("STO")){
                        // Dealer, BPD and marketing roles all get the V2 screen for these five
                        // modes. It receives the mode and the object, plus fixed flags and empty
                        // strings for that factory's other parameters.
                        if (preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_dealer))
                                || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))
                                || preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing))) {
                            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                            transaction.replace(R.id.framePlaceOrderContainer, PlaceOrderFragmentV2.getInstance(bundle.getString("availableData"), bundle.getString("object"),false,false,false,false,"","","",false,"",false), "FRAGMENT_PLACE_ORDER_CONTAINER");
                            transaction.commit();
                        } else if (preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_retailer))) {
                            if(Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
                                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                                transaction.replace(R.id.framePlaceOrderContainer, RetailerBpdPlaceOrderFragment.getInstance("" ), "FRAGMENT_PLACE_ORDER_CONTAINER");
                                transaction.commit();
                            }else if(Utility.checkMemberCode(preferences).equalsIgnoreCase("Trade")){
                                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                                transaction.replace(R.id.framePlaceOrderContainer, RetailerPlaceOrderFragment.getInstance(bundle.getString("availableData"), bundle.getString("object")), "FRAGMENT_PLACE_ORDER_CONTAINER");
                                transaction.commit();
                            }
                        }
                    }
                    else if(bundle.getString("availableData").equalsIgnoreCase("placeOrder")){
                        if(preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_dealer)) ||preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))
                                || preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing))){
                            // A BPD member code gets BpdPlaceOrderFragment with an empty argument,
                            // so the incoming object is not passed on.
                            if(Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
                                //BPD
                                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                                transaction.replace(R.id.framePlaceOrderContainer, BpdPlaceOrderFragment.getInstance(""), "FRAGMENT_PLACE_ORDER_CONTAINER");
                                transaction.commit();
                            }
                            else{
                                //Trade
                                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                                // Any non-BPD code counts as Trade here. This call uses the V2
                                // overload with an extra empty string after the object.
                                transaction.replace(R.id.framePlaceOrderContainer, PlaceOrderFragmentV2.getInstance("placeOrder",bundle.getString("object"),"",false,false,false,false,"","","",false,"",false), "FRAGMENT_PLACE_ORDER_CONTAINER");
                                transaction.commit();
                            }
                        }
                        else if (preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_retailer))) {
                            // Same BPD/Trade split as the draft-style branch, but the Trade screen
                            // always receives the literal "placeOrder" as its mode.
                            if(Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {

                                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                                transaction.replace(R.id.framePlaceOrderContainer, RetailerBpdPlaceOrderFragment.getInstance(""), "FRAGMENT_PLACE_ORDER_CONTAINER");
                                transaction.commit();
                            }
                            else if(Utility.checkMemberCode(preferences).equalsIgnoreCase("Trade")){
                                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                                transaction.replace(R.id.framePlaceOrderContainer, RetailerPlaceOrderFragment.getInstance("placeOrder",bundle.getString("object")), "FRAGMENT_PLACE_ORDER_CONTAINER");
                                transaction.commit();
                            }

                        }
                    }
                    else
                    {
                        // Catch-all for any other mode value, such as an empty string or an
                        // unknown word.
                        if (preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_dealer))  ||preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))
                                || preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing))) {
                            if(Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
                                //BPD
                                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                                transaction.replace(R.id.framePlaceOrderContainer, BpdPlaceOrderFragment.getInstance(""), "FRAGMENT_PLACE_ORDER_CONTAINER");
                                transaction.commit();
                            }
                            else if(preferences.getUserRole().equalsIgnoreCase("role_ret") && Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")){
                                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                                transaction.replace(R.id.framePlaceOrderContainer, RetailerBpdPlaceOrderFragment.getInstance("" ), "FRAGMENT_PLACE_ORDER_CONTAINER");
                                transaction.commit();
                            }
                            else if (preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_retailer)) && Utility.checkMemberCode(preferences).equalsIgnoreCase("Trade")){
                                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                                transaction.replace(R.id.framePlaceOrderContainer, RetailerPlaceOrderFragment.getInstance("placeOrder",bundle.getString("object")), "FRAGMENT_PLACE_ORDER_CONTAINER");
                                transaction.commit();
                            }
                            else {
                                // The fallback for the dealer group is the single-argument V2
                                // factory with an empty string.
                                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                                transaction.replace(R.id.framePlaceOrderContainer, PlaceOrderFragmentV2.getInstance(""), "FRAGMENT_PLACE_ORDER_CONTAINER");
                                transaction.commit();
                            }
                        } else if (preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_retailer))) {
                            if(Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
                                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                                transaction.replace(R.id.framePlaceOrderContainer, RetailerBpdPlaceOrderFragment.getInstance(""), "FRAGMENT_PLACE_ORDER_CONTAINER");
                                transaction.commit();
                            }else if(Utility.checkMemberCode(preferences).equalsIgnoreCase("Trade")){
                                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                                transaction.replace(R.id.framePlaceOrderContainer, RetailerPlaceOrderFragment.getInstance("" ), "FRAGMENT_PLACE_ORDER_CONTAINER");
                                transaction.commit();
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            // Only the exception message is logged. A null message logs as null, and the frame is
            // left as it was.
            MyLog.showLogE("error",e.getMessage());
        }
    }

    /**
     * Needs a fragment tagged FRAGMENT_ORDER_TABS in the activity's support manager; if it is
     * missing, the next call throws a NullPointerException. The object parameter is not read.
     */
    public  void placeSelectedOrderDetail(ContainerActivity activity, String object){
        Fragment orderTabsContainer = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
        // Looked up in the tabs fragment's child manager, so only a container hosted there is
        // found.
        Fragment fragment=orderTabsContainer.getChildFragmentManager().findFragmentByTag("FRAGMENT_PLACE_ORDER_CONTAINER");
        // When no placed container exists, the method does nothing.
        if(fragment !=null) {
            // Uses the manager that holds the found fragment. The acknowledgement screen takes the
            // same tag, so a later call finds it in place of the order screen.
            FragmentTransaction transaction = fragment.requireFragmentManager().beginTransaction();
            transaction.replace(R.id.framePlaceOrderContainer, new OrderAcknowledgeFragment(),
                    "FRAGMENT_PLACE_ORDER_CONTAINER");
            transaction.commit();
        }
    }


}
