/*
 * Hosts the order tabs by putting either the dealer tabs or the retailer tabs into
 * frameOrderContainer, chosen by the "availableData" argument. The currentTab field works as a
 * one-shot latch: prepareControls builds the tabs only while it is 1, then sets it to 0.
 * setUserVisibleHint sets it back to 1 and rebuilds the tabs when the fragment becomes visible
 * again. The shared AppConstants.isDeepLink flag picks the "1.1" start tab once and is then
 * cleared. getInstance also empties the shared new-request address list.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.retailerviews.RetailerOrderFragmentTab;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.multiretailerdevelopments.OrderNewRequestFragmentV2;

import java.util.ArrayList;

public class OrderContainerFragment extends Fragment {

	private static final String TAGG = OrderContainerFragment.class.getName();
	private View view;
	private ContainerActivity activity;
	/**
	 * Starts at 1 so the first onCreateView builds the tabs; 0 means the tabs are already in
	 * place.
	 */
	private int currentTab = 1;

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		if (context instanceof ContainerActivity)
		{
			activity = (ContainerActivity) getActivity();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		MyLog.showLogE(TAGG,"setUserVisibleHint");
		// Rebuilds only when the user sees the fragment and it is already shown, and only after an
		// earlier build set currentTab to 0, so onCreateView and this call never build twice in a
		// row.
		if (isVisibleToUser & isVisible()) {
			if (currentTab == 0) {
				currentTab = 1;
				prepareControls(getArguments());
			}
		}
	}

	/**
	 * Creates the order container for the given user type and resets the new request address list.
	 * 
	 * @return OrderContainerFragment instance
	 */
	public static Fragment getInstance(String availableData) {
		MyLog.showLogE(TAGG,"getInstance");
		final OrderContainerFragment fragment = new OrderContainerFragment();
		final Bundle bundle = new Bundle();
		bundle.putString("availableData", availableData);
		// Each new container starts with a fresh shared address list, so addresses from an earlier
		// order request are dropped.
		AppConstants.newRequestAddressList = new ArrayList<>();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_order_container,container, false);
		MyLog.showLogE(TAGG,"onCreateView");
		prepareControls(getArguments());
		return view;
	}

	/**
	 * Needs bund to hold "availableData", as getInstance sets it; the value is compared without
	 * regard to case.
	 */
	public void prepareControls(Bundle bund) {
		MyLog.showLogE(TAGG,"prepareControls="+currentTab);
		// Clears the shared merge flag on every call, even when the tabs are not rebuilt.
		OrderNewRequestFragmentV2.isMerge = false;
		if (currentTab == 1)
		{
			currentTab = 0;
			final FragmentTransaction transaction = getParentFragmentManager().beginTransaction();

			if (bund.getString("availableData").equalsIgnoreCase("dealer")) {

				// a deep link opens the tabs at "1.1" once, otherwise at "0"
				if(AppConstants.isDeepLink)
				{
					// Cleared before the replace so that only the first build after a deep link
					// opens at "1.1"; later builds open at "0".
					AppConstants.isDeepLink = false;
					transaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.1"),
							"FRAGMENT_ORDER_TABS");
				}
				else
				{
					transaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("0"),
							"FRAGMENT_ORDER_TABS");
				}


			} else if (bund.getString("availableData").equalsIgnoreCase("retailer")) {


				if(AppConstants.isDeepLink)
				{
					AppConstants.isDeepLink = false;
					transaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("1.1"),
							"FRAGMENT_ORDER_TABS");
				}
				else
				{
					transaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("0"),
							"FRAGMENT_ORDER_TABS");
				}
			}

			// Commits even when availableData is neither "dealer" nor "retailer", in which case
			// the transaction holds no change.
			transaction.commit();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
