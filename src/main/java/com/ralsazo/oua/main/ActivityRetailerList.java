package com.ralsazo.oua.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetBpdRetailersListV2Query;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.util.RetailerSelectodSingleton;
import com.ralsazo.oua.util.v2utils.RetailerDetailSingleton;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists all of the BPD's retailers (handed over in RetailerDetailSingleton) so that up to two
 * personas can be picked beyond the few the order screen shows. A pick is stored in
 * RetailerSelectodSingleton as retailer one or two, with its name as the update item name, and the
 * screen returns RESULT_OK with "UpdatedPersonnas", the number of personas now selected.
 */
public class ActivityRetailerList extends AppCompatActivity {

    private static final int MAX_PERSONNAS = 2;
    private final RetailerSelectodSingleton selectedSingleton = RetailerSelectodSingleton.getInstance();
    private List<WrapperRetailerDetail> retailerList = new ArrayList<>();
    private RecyclerView recyclerViewRetailerList;
    private TextView textView_no_data;
    private int noOfPersonnas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_list);
        noOfPersonnas = getIntent().getIntExtra("NoOfPersonnas", 0);
        // Names from an earlier visit must not be taken for picks made now.
        selectedSingleton.setUpdateItemName("");
        selectedSingleton.setUpdateSecondItemName("");
        initView();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.label_retailers));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recyclerViewRetailerList = findViewById(R.id.recyclerViewRetailerList);
        textView_no_data = findViewById(R.id.textView_no_data);
        Button buttonDone = findViewById(R.id.buttonDone);
        buttonDone.setOnClickListener(v -> returnSelection());

        List<GetBpdRetailersListV2Query.RetailerDetail> retailerDetails = RetailerDetailSingleton.getInstance().getRetailerlist();
        if (retailerDetails != null) {
            for (GetBpdRetailersListV2Query.RetailerDetail retailerDetail : retailerDetails) {
                // Retailers already chosen on the order screen show as ticked.
                retailerList.add(new WrapperRetailerDetail(isAlreadySelected(retailerDetail), retailerDetail));
            }
        }
        if (retailerList.isEmpty()) {
            textView_no_data.setVisibility(View.VISIBLE);
            recyclerViewRetailerList.setVisibility(View.GONE);
        } else {
            textView_no_data.setVisibility(View.GONE);
            recyclerViewRetailerList.setVisibility(View.VISIBLE);
            recyclerViewRetailerList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerViewRetailerList.setAdapter(new RetailerListAdapter());
        }
    }

    /**
     * A retailer counts as selected when its name matches retailer one or two, ignoring case, as
     * the order screen matches them.
     */
    private boolean isAlreadySelected(GetBpdRetailersListV2Query.RetailerDetail retailerDetail) {
        return isSameRetailer(selectedSingleton.getretailerSelectedOne(), retailerDetail)
                || isSameRetailer(selectedSingleton.getRetailerSelectedTwo(), retailerDetail);
    }

    private boolean isSameRetailer(WrapperRetailerDetail selected, GetBpdRetailersListV2Query.RetailerDetail retailerDetail) {
        return selected != null && selected.getRetailerDetail() != null
                && !TextUtils.isEmpty(retailerDetail.retailerName())
                && retailerDetail.retailerName().equalsIgnoreCase(selected.getRetailerDetail().retailerName());
    }

    /**
     * Ticks a retailer as the next persona. An already ticked one stays as it is (it is removed on
     * the order screen), and no more than two personas can be ticked.
     */
    private void onRetailerPicked(WrapperRetailerDetail wrapperItem, int position) {
        if (wrapperItem.isChecked()) {
            return;
        }
        if (noOfPersonnas >= MAX_PERSONNAS) {
            Toast.makeText(this, R.string.max_retailer, Toast.LENGTH_LONG).show();
            return;
        }
        wrapperItem.setChecked(true);
        noOfPersonnas++;
        if (selectedSingleton.getretailerSelectedOne() == null) {
            selectedSingleton.setretailerSelectedOne(wrapperItem);
        } else {
            selectedSingleton.setRetailerSelectedTwo(wrapperItem);
        }
        if (TextUtils.isEmpty(selectedSingleton.getUpdateItemName())) {
            selectedSingleton.setUpdateItemName(wrapperItem.getRetailerDetail().retailerName());
        } else {
            selectedSingleton.setUpdateSecondItemName(wrapperItem.getRetailerDetail().retailerName());
        }
        recyclerViewRetailerList.getAdapter().notifyItemChanged(position);
    }

    private void returnSelection() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("UpdatedPersonnas", noOfPersonnas);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        returnSelection();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            returnSelection();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class RetailerListAdapter extends RecyclerView.Adapter<RetailerListAdapter.RetailerViewHolder> {

        @NonNull
        @Override
        public RetailerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.retailer_list_item, parent, false);
            return new RetailerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RetailerViewHolder holder, int position) {
            WrapperRetailerDetail wrapperItem = retailerList.get(position);
            GetBpdRetailersListV2Query.RetailerDetail retailerDetail = wrapperItem.getRetailerDetail();
            String retailerName = retailerDetail.retailerName();
            if (!TextUtils.isEmpty(retailerName)) {
                // Initials as on the order screen: "Asha Devi" shows "AD".
                int index = retailerName.lastIndexOf(' ');
                holder.retailerNameTextView.setText((retailerName.substring(0, 1) + retailerName.substring(index + 1, Math.min(index + 2, retailerName.length()))).toUpperCase());
            } else {
                holder.retailerNameTextView.setText("NA");
            }
            holder.retailerFullNameTextView.setText(retailerName);
            holder.retailerCode.setText(!TextUtils.isEmpty(retailerDetail.retailerCode()) ? retailerDetail.retailerCode() : "");
            holder.retailerCheckBox.setBackground(getDrawable(wrapperItem.isChecked() ? R.drawable.checkbox_selected : R.drawable.checkbox_unselected));
            holder.retailerCheckBox.setOnClickListener(v -> onRetailerPicked(wrapperItem, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return retailerList.size();
        }

        class RetailerViewHolder extends RecyclerView.ViewHolder {
            TextView retailerNameTextView, retailerFullNameTextView, retailerCode;
            Button retailerCheckBox;

            RetailerViewHolder(View itemView) {
                super(itemView);
                retailerNameTextView = itemView.findViewById(R.id.retailerNameTextView);
                retailerFullNameTextView = itemView.findViewById(R.id.retailerFullNameTextView);
                retailerCode = itemView.findViewById(R.id.retailerCode);
                retailerCheckBox = itemView.findViewById(R.id.retailerCheckBox);
            }
        }
    }
}
