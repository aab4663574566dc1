/*
 * Shows material categories in a RecyclerView as one flat list, in which each category header row
 * is followed by its material rows. The category list is passed in through getInstance or
 * setResponseEnterSale and held only in a field, not in the argument Bundle. initView binds the
 * views, builds the adapter when a list is present, and wires the back icon. The back icon
 * replaces the dashboard container with BpdPlaceOrderFragment.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.InfoAdapter;
import com.ralsazo.oua.models.bpddevelopmentmodel.MaterialCategoryDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.ParentResponseEnterSales;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BPDInfoListFragment extends UtclBaseFragment {
private View view;
private ImageView imageView_address_back;
private TextView infoCategoryTextView;
private RecyclerView recyclerViewInfoList;
/**
 * Null until setResponseEnterSale is called. While it is null, initView leaves the RecyclerView
 * without an adapter.
 */
private List<MaterialCategoryDetail> responseEnterSale;
private InfoAdapter infoAdapter;
    /**
     * The factory stores the caller's list reference on the new instance, so later changes the
     * caller makes to that list are visible here.
     */
    public static BPDInfoListFragment getInstance(List<MaterialCategoryDetail> responseEnterSale) {
        BPDInfoListFragment infoListFragment = new BPDInfoListFragment();
        infoListFragment.setResponseEnterSale(responseEnterSale);
        return infoListFragment;
    }

    public void setResponseEnterSale(List<MaterialCategoryDetail> responseEnterSale) {
        this.responseEnterSale = responseEnterSale;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_info, container, false);
        initView();
        return view;
    }

    private void initView() {
        // The adapter is only set up when a category list was supplied.
        Log.e("respnseo----",String.valueOf(responseEnterSale));
        recyclerViewInfoList = view.findViewById(R.id.recyclerViewInfoList);
        imageView_address_back = view.findViewById(R.id.imageView_address_back);
        if (responseEnterSale != null) {
            initAdapter();
        }


        if (imageView_address_back != null) {
            imageView_address_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      // Goes through the parent fragment's parent FragmentManager, so this
                      // fragment must be hosted as a child fragment. Using replace swaps the
                      // container's content rather than popping a back stack entry.
                      getParentFragment().getParentFragmentManager().beginTransaction().replace(R.id.frameDashboardContainer, new BpdPlaceOrderFragment()).commit();

                }
            });
        }
    }
    // Flattens categories into a list of header rows followed by their material rows
    List<ParentResponseEnterSales> getFormattedData() {
        // Two categories holding 2 materials and 1 material yield 5 rows: header, child, child,
        // header, child. Each child row also carries its category name. A loop bound of i <=
        // size-1 is the same as i < size.
        List<ParentResponseEnterSales> formattedList = new ArrayList<>();
        for (int i=0; i<= responseEnterSale.size()-1; i++) {
            ParentResponseEnterSales headerItem = new ParentResponseEnterSales();
            headerItem.setHeader(true);
            headerItem.setHeaderCategory(responseEnterSale.get(i).getCategory());
            formattedList.add(headerItem);
            for (int j=0; j<= responseEnterSale.get(i).getMaterialDetails().size()-1; j++) {
                ParentResponseEnterSales childItem = new ParentResponseEnterSales(false,
                        responseEnterSale.get(i).getMaterialDetails().get(j),responseEnterSale.get(i).getCategory());
                formattedList.add(childItem);
            }
        }
        return formattedList;
    }
    private void initAdapter() {
        // Only the first category's name decides whether anything is shown, so the list must be
        // non-empty here. The adapter is built only when that name equals "BPD - Dry Mix",
        // ignoring case.
        if (responseEnterSale.get(0).getCategory() != null && !TextUtils.isEmpty(responseEnterSale.get(0).getCategory())){
            if (responseEnterSale.get(0).getCategory().equalsIgnoreCase("BPD - Dry Mix")){
                infoAdapter = new InfoAdapter(getFormattedData(),requireActivity());
                recyclerViewInfoList.setAdapter(infoAdapter);
                recyclerViewInfoList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            }

        }

    }
}
