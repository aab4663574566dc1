/*
 * Shows a fixed, locally built list of influencer rows under two month tabs. The fragment reuses
 * the top retailers layout. bindRetailersData, called from onCreateView, adds the month tabs, sets
 * a vertical list and binds a RowsAdapter with eight MyInfluencer entries, using the influencer
 * row layout and call source 6. No data comes from the server, and the tabs are not connected to
 * the list.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.RowsAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.MyInfluencer;

import java.util.ArrayList;
import java.util.List;

public class TopInfluencersFragment extends Fragment {
    private ContainerActivity activity;
    private View rootView;
    /**
     * The call source value passed to RowsAdapter together with the row layout.
     */
    private int MY_NEYWORK_INFLUENCER_CALLSOURCE = 6;
    private TabLayout tabLayout_months;
    RecyclerView recyclerViewRetailerList;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Attaches an empty bundle; no argument is read back by this fragment.
     */
    public static Fragment getInstance() {
        Fragment fragment = new TopInfluencersFragment();

        Bundle arguements = new Bundle();
        fragment.setArguments(arguements);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the retailers layout, so that layout must contain tabLayout_months and
        // recyclerViewRetailerList.
        rootView = inflater.inflate(R.layout.fragment_top_retailers, container, false);
        bindRetailersData();
        return rootView;
    }

    private void bindRetailersData() {
        tabLayout_months = rootView.findViewById(R.id.tabLayout_months);
        // The tabs are labels only. No selection listener is added, so choosing one does not
        // change the list.
        tabLayout_months.addTab(tabLayout_months.newTab().setText("JULY"));
        tabLayout_months.addTab(tabLayout_months.newTab().setText("AUGUST"));

        recyclerViewRetailerList = rootView.findViewById(R.id.recyclerViewRetailerList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerViewRetailerList.setLayoutManager(linearLayoutManager);

        // Every entry has an empty first field and the same three numeric strings; only the name
        // differs.
        List<Object> dataList = new ArrayList<>();
        dataList.add(new MyInfluencer("", "Arun Mehta" ,"22", "34", "900"));
        dataList.add(new MyInfluencer("", "Lakeview Supplies","22", "34", "900"));
        dataList.add(new MyInfluencer("", "Vikram Rao","22", "34", "900"));
        dataList.add(new MyInfluencer("", "Nikhil Bose","22", "34", "900"));

        // This block repeats the first four entries, so the list shows eight rows.
        dataList.add(new MyInfluencer("", "Arun Mehta","22", "34", "900"));
        dataList.add(new MyInfluencer("", "Lakeview Supplies","22", "34", "900"));
        dataList.add(new MyInfluencer("", "Vikram Rao" ,"22", "34", "900"));
        dataList.add(new MyInfluencer("", "Nikhil Bose","22", "34", "900"));
        // The adapter receives the shared list, the influencer row layout and the call source.
        RowsAdapter rowsAdapter = new RowsAdapter(activity, dataList, R.layout.row_my_network_influencer, MY_NEYWORK_INFLUENCER_CALLSOURCE);
        recyclerViewRetailerList.setAdapter(rowsAdapter);
    }

}
