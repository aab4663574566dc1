/*
 * Shows one child screen inside the framePlaceOrderContainer frame, picked by the "availableData"
 * mode string in this fragment's arguments. The static factories build that argument bundle.
 * onAttach keeps the host activity. onCreateView inflates the layout and hands the arguments to
 * prepareControls, which uses the activity for preferences and loader dismissal, then commits a
 * replace transaction. The choice is between the order acknowledgement screen,
 * PlaceOrderFragmentV2 in a given mode, or BPDProductListFragment when the stored member code is
 * BPD. placeSelectedOrderDetail works separately: it finds an existing container by tag and swaps
 * the acknowledgement screen into it.
 */
package com.ralsazo.oua.marketinguser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.BPDProductListFragment;
import com.ralsazo.oua.views.multiretailerdevelopments.PlaceOrderFragmentV2;

public class MarketingUserPlaceOrderContainerFragment extends Fragment{

    private View view;
    /**
     * Set only when the attached context is a MarketingUserContainerActivity; otherwise it stays
     * null for prepareControls.
     */
    private MarketingUserContainerActivity activity;
    private static final String TAGG = MarketingUserPlaceOrderContainerFragment.class.getName();
    private AppSharedPreferences preferences;

    public MarketingUserPlaceOrderContainerFragment(){
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MarketingUserContainerActivity)
            this.activity = (MarketingUserContainerActivity) getActivity();
    }


    /**
     * Stores only the mode, so a later getString("object") in prepareControls returns null.
     */
    public static Fragment getInstance(String availableOn) {
        MarketingUserPlaceOrderContainerFragment fragment = new MarketingUserPlaceOrderContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableOn);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds the "object" string, which the draft, newRequest, favourite, mergeRequest, STO and
     * placeOrder branches forward to PlaceOrderFragmentV2.
     */
    public static Fragment getInstance(String availableOn, String object) {
        MarketingUserPlaceOrderContainerFragment fragment = new MarketingUserPlaceOrderContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableOn);
        bundle.putString("object", object);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_place_order_container, container,
                false);

        // When the fragment was built with the bare constructor, getArguments is null and
        // prepareControls only creates preferences and dismisses the loader.
        prepareControls(getArguments());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG, "onResume");
    }

    public void prepareControls(Bundle bundle) {
        // Needed before the branches below, since the placeOrder and fallback paths read the
        // member code from these preferences.
        preferences = new AppSharedPreferences(activity);

        //dismiss global loader from background
        AppConstants.dismissLoader(activity);

        // All mode comparisons ignore case, so "ORDERACK" also selects the acknowledgement screen.
        if (bundle!=null && bundle.containsKey("availableData")){
            if (bundle.getString("availableData").equalsIgnoreCase("orderAck")) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                // Every branch reuses the same tag so placeSelectedOrderDetail can later find
                // whichever screen currently fills the frame.
                transaction.replace(R.id.framePlaceOrderContainer, new MarketingUserOrderAcknowledgeFragment(),
                        "FRAGMENT_PLACE_ORDER_CONTAINER");
                transaction.commit();
            } else if (bundle.getString("availableData").equalsIgnoreCase("draft") ||
                    bundle.getString("availableData").equalsIgnoreCase("newRequest") ||
                    bundle.getString("availableData").equalsIgnoreCase("favourite") ||
                    bundle.getString("availableData").equalsIgnoreCase("mergeRequest") ||
                    bundle.getString("availableData").equalsIgnoreCase("STO")) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                // Passes the mode string through unchanged together with "object", with every flag
                // false and every text argument empty.
                transaction.replace(R.id.framePlaceOrderContainer, PlaceOrderFragmentV2.getInstance(bundle.getString("availableData"),
                        bundle.getString("object"),false,false,false,false,"", "","",false,"",false), "FRAGMENT_PLACE_ORDER_CONTAINER");
                transaction.commit();
            }else if (bundle.getString("availableData").equalsIgnoreCase("placeOrder")){
                // The placeOrder mode splits on member code: BPD gets the product list, any other
                // code gets PlaceOrderFragmentV2 with the literal mode "placeOrder".
                if(Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")){
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.framePlaceOrderContainer, BPDProductListFragment.getInstance(""), "FRAGMENT_PLACE_ORDER_CONTAINER");
                    transaction.commit();
                }else {
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.framePlaceOrderContainer, PlaceOrderFragmentV2.getInstance("placeOrder",
                            bundle.getString("object"), false, false, false, false, "", "", "", false, "", false), "FRAGMENT_PLACE_ORDER_CONTAINER");
                    transaction.commit();
                }
            }else {
                // Any other mode value takes the same member-code split, but PlaceOrderFragmentV2
                // is built from a single empty string and gets no "object".
                if(Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")){
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.framePlaceOrderContainer, BPDProductListFragment.getInstance(""), "FRAGMENT_PLACE_ORDER_CONTAINER");
                    transaction.commit();
                }else {
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.framePlaceOrderContainer, PlaceOrderFragmentV2.getInstance(""), "FRAGMENT_PLACE_ORDER_CONTAINER");
                    transaction.commit();
                }
            }
        }
    }


    /**
     * Reaches the container through two tag lookups: FRAGMENT_ORDER_TABS in the activity's
     * manager, then FRAGMENT_PLACE_ORDER_CONTAINER in that fragment's child manager. It does not
     * depend on this instance's own fields.
     */
    public void placeSelectedOrderDetail(MarketingUserContainerActivity activity, String orderJson) {

        Fragment ordersListFragment = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
        Fragment datafragment = ordersListFragment.getChildFragmentManager().findFragmentByTag("FRAGMENT_PLACE_ORDER_CONTAINER");
        // If no fragment carries the container tag, nothing is replaced.
        if(datafragment != null) {
            // The replace runs in the manager that owns the found fragment, so the new
            // acknowledgement screen takes its place under the same tag.
            FragmentTransaction transaction = datafragment.requireFragmentManager().beginTransaction();
            transaction.replace(R.id.framePlaceOrderContainer, new MarketingUserOrderAcknowledgeFragment(),
                    "FRAGMENT_PLACE_ORDER_CONTAINER");
            transaction.commit();
        }
    }
}
