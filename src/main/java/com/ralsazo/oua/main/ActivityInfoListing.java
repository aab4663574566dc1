/*
 * Shows material details grouped under their categories, taking the data from a shared singleton
 * rather than from the intent. onCreate reads that list, treating null as empty, and reads the
 * title from the intent extras. initView sets up the toolbar and calls initAdapter, which flattens
 * the categories through getFormattedData into one row list. The flattened list holds a header row
 * for each category followed by one row per detail.
 */
package com.ralsazo.oua.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.InfoAdapter;
import com.ralsazo.oua.models.bpddevelopmentmodel.MaterialCategoryDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.ParentResponseEnterSales;
import com.ralsazo.oua.util.MaterialCategoryDetailsSingleton;
import com.ralsazo.oua.views.bpddevelopments.BpdPlaceOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityInfoListing extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView infoCategoryTextView;
    private String type, name;
    private View view;
    /**
     * Fetched when the activity object is constructed, so the singleton must already hold the list
     * before this activity is launched.
     */
    MaterialCategoryDetailsSingleton singleton = MaterialCategoryDetailsSingleton.getInstance();
    private List<MaterialCategoryDetail> responseEnterSale;
    private RecyclerView recyclerViewInfoList;
    private InfoAdapter infoAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is read before the layout is set up. A missing list is treated as empty, and
        // initAdapter only reads the first element when there is one.
        responseEnterSale = singleton.getResponseEnterSales();
        if (responseEnterSale == null)
            responseEnterSale = new ArrayList<>();
        type = this.getIntent().getStringExtra("BundleType");
        name = this.getIntent().getStringExtra("BundleName");
        setContentView(R.layout.fragment_info);
        initView();
    }

    private void initView() {
        Log.e("respnseo----", responseEnterSale.toString());
        recyclerViewInfoList = findViewById(R.id.recyclerViewInfoList);
        toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        // Without a "BundleName" extra the toolbar keeps its default title.
        if (name != null)
            getSupportActionBar().setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        initAdapter();
    }

    @Override
    public boolean onSupportNavigateUp() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameDashboardContainer,new BpdPlaceOrderFragment())
                .commit();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The home item is the up arrow enabled in initView, and it behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Flattens each category into a header row followed by its detail rows. Example: category A
     * with two details and B with one yields five rows: header A, A1, A2, header B, B1. Every
     * category's getMaterialDetails must be non-null, or the inner loop throws.
     */
    List<ParentResponseEnterSales> getFormattedData(){
        List<ParentResponseEnterSales> listInfo = new ArrayList<>();
        for (int i = 0; i <= responseEnterSale.size()-1; i++) {
            ParentResponseEnterSales parentResponseEnterSales = new ParentResponseEnterSales();
            parentResponseEnterSales.setHeader(true);
            parentResponseEnterSales.setHeaderCategory(responseEnterSale.get(i).getCategory());
            listInfo.add(parentResponseEnterSales);
            for (int j = 0; j <= responseEnterSale.get(i).getMaterialDetails().size()-1; j++) {
                listInfo.add(new ParentResponseEnterSales(false, responseEnterSale.get(i).getMaterialDetails().get(j),
                        responseEnterSale.get(i).getCategory()));
            }
        }
        return listInfo;
    }

    private void initAdapter(){
        // Only the first category's name is checked. If it is empty, or there are no categories,
        // no adapter or layout manager is set and the list stays blank.
        if (!responseEnterSale.isEmpty() && !TextUtils.isEmpty(responseEnterSale.get(0).getCategory())){
            infoAdapter = new InfoAdapter(getFormattedData(), this);
            recyclerViewInfoList.setAdapter(infoAdapter);
            recyclerViewInfoList.setLayoutManager(new LinearLayoutManager(ActivityInfoListing.this, RecyclerView.VERTICAL, false));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's reference to the shared singleton; the instance itself is left as
        // it is.
        singleton = null;
    }
}
