/*
 * Acts as a host screen that, when its view is built, places STOListFragment in its frame only for
 * members whose type is not RMC and whose role matches the dealer, marketing or bpd role strings;
 * for anyone else the frame stays empty. onAttach captures the activity when the host is a
 * ContainerActivity or a MarketingUserContainerActivity. prepareControls then uses it for
 * preferences, the loader and the keyboard.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

public class STOOrderContainerFragment extends Fragment {

    private static final String TAGG = STOOrderContainerFragment.class.getName();
    private View view;
    private AppCompatActivity activity;
    private AppSharedPreferences preferences;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // For any other kind of host, activity stays null.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
            MyLog.showLogE(TAGG, "onAttach");
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    public static Fragment getInstance(String availableData) {
        Fragment fragment = new STOOrderContainerFragment();
        Bundle fragmentData = new Bundle();
        fragmentData.putString("availableData", availableData);
        fragment.setArguments(fragmentData);
        return fragment;
    }

    /**
     * Also stores object under "object"; like availableData, it is only carried in the arguments.
     */
    public static Fragment getInstance(String availableData, String object) {
        Fragment fragment = new STOOrderContainerFragment();
        Bundle fragmentData = new Bundle();
        fragmentData.putString("availableData", availableData);
        fragmentData.putString("object", object);
        fragment.setArguments(fragmentData);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sto_order_container, container, false);
        prepareControls(getArguments());
        return view;
    }

    /**
     * Runs from onCreateView with the fragment's arguments. Either factory sets arguments, so the
     * null check passes for fragments made through them.
     */
    public void prepareControls(Bundle arguments) {
        try {
            preferences = new AppSharedPreferences(activity);
            AppConstants.dismissLoader(activity);
            AppConstants.hideKeyboard(activity);
            if (arguments != null) {
                String memberType = Utility.checkMemberCode(preferences);
                // The member type is compared with "RMC" and the role with three role strings, all
                // ignoring case. The first role that matches stops the check.
                if (!memberType.equalsIgnoreCase("RMC") && (preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_dealer)) || preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing)) || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction;
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // The tag "FRAGMENT_STOLIST" lets the list be found later through this
                    // fragment's child manager. The list is always created with an empty availableData, whatever
                    // this fragment received.
                    fragmentTransaction.replace(R.id.frameSTOOrderContainer, STOListFragment.getInstance(""), "FRAGMENT_STOLIST");
                    // commit is asynchronous, so the list appears once the transaction runs.
                    // replace removes any child already in the frame, for example when the view is
                    // recreated.
                    fragmentTransaction.commit();
                }
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


}
