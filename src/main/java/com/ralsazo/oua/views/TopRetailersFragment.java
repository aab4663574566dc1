/*
 * Shows a month tab strip above a vertical list of retailer rows built from fixed in-code data.
 * The fragment keeps a reference to its host activity when attached, inflates its layout, then
 * fills the tabs and the list in a single pass. The host reference must therefore be set before
 * the view is built.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.RowsAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.MyRetailer;

import java.util.ArrayList;
import java.util.List;

public class TopRetailersFragment extends Fragment {

    private View rootView;
    RecyclerView recyclerViewRetailerList;
    private TabLayout tabLayout_months;
    private ContainerActivity activity;
    /**
     * Passed unchanged as the last argument to RowsAdapter, together with the row layout; this
     * fragment never reads it otherwise.
     */
    private int MY_NEYWORK_RETAILER_CALLSOURCE = 5;

    public TopRetailersFragment() {
    }

    /**
     * Returns a new fragment with an empty argument Bundle, so getArguments() is non-null in later
     * lifecycle calls.
     */
    public static Fragment getInstance() {

        Fragment fragment = new TopRetailersFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ContainerActivity, or this cast throws ClassCastException. onAttach
        // runs before onCreateView, so this field is set by the time bindRetailersData uses it as
        // a Context.
        activity = (ContainerActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_top_retailers, container, false);
        // Must follow the inflate, since bindRetailersData looks up its views inside rootView.
        bindRetailersData();
        return rootView;
    }

    private void bindRetailersData() {
        tabLayout_months = rootView.findViewById(R.id.tabLayout_months);
        // The tabs are labels only: no selection listener is attached, so switching months leaves
        // the list unchanged.
        tabLayout_months.addTab(tabLayout_months.newTab().setText("JULY"));
        tabLayout_months.addTab(tabLayout_months.newTab().setText("AUGUST"));


        recyclerViewRetailerList = rootView.findViewById(R.id.recyclerViewRetailerList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerViewRetailerList.setLayoutManager(linearLayoutManager);


        // Fixed sample rows for the list
        List<Object> myRetailerList = new ArrayList<>();
        // Every row carries the same four numeric strings, and the names repeat, giving five rows
        // from three distinct names.
        myRetailerList.add(new MyRetailer("", "Alpha Hardware Store", "22", "34", "400", "900"));
        myRetailerList.add(new MyRetailer("", "Delta Supply Co", "22", "34", "400", "900"));
        myRetailerList.add(new MyRetailer("", "Gamma Builders Mart", "22", "34", "400", "900"));
        myRetailerList.add(new MyRetailer("", "Alpha Hardware Store", "22", "34", "400", "900"));
        myRetailerList.add(new MyRetailer("", "Delta Supply Co", "22", "34", "400", "900"));

        RowsAdapter rowsAdapter = new RowsAdapter(activity, myRetailerList, R.layout.row_my_network_retailer, MY_NEYWORK_RETAILER_CALLSOURCE);
        recyclerViewRetailerList.setAdapter(rowsAdapter);

    }

}
