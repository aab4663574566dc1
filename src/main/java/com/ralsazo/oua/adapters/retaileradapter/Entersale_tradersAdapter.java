/*
 * Shows each SalesEntryRetailer of the caller's list as a read-only row with name, code and
 * ordered quantity. The list is held by reference with no setter, so the caller changes it and
 * then notifies the adapter.
 */
package com.ralsazo.oua.adapters.retaileradapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.retailerdev2.retailersalesentry.SalesEntryRetailer;

import java.util.ArrayList;

public class Entersale_tradersAdapter extends RecyclerView.Adapter<Entersale_tradersAdapter.itemViewHolder >{
    public Entersale_tradersAdapter onClickListener;
    ArrayList<SalesEntryRetailer> arrayList = new ArrayList<>();
    LayoutInflater layoutInflater;
    Context context;
    public Entersale_tradersAdapter(Context context, ArrayList<SalesEntryRetailer> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public itemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = layoutInflater.inflate(R.layout.custom_viewsale_trader,parent,false);
        return  new itemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(itemViewHolder holder, int position) {
        SalesEntryRetailer retailerList = arrayList.get(position);
        // Logs the retailer name on every bind.
        Log.d("working","" + retailerList.getRetailerName());
        holder.retailerName1.setText(retailerList.getRetailerName());
        holder.retailerCode1.setText(retailerList.getretailerCode());
        // A space separates the unit, so an ordered quantity of 5 is shown as "5 MT".
        holder.qty1.setText(retailerList.getRetailerOrderedQty()+" MT");
    }


    @Override
    public int getItemCount() {
        // A null list passed to the constructor would make this throw NullPointerException.
        return  arrayList.size();
    }
    public class itemViewHolder extends RecyclerView.ViewHolder {
        private TextView retailerName1,retailerCode1;
        private TextView qty1;

        public itemViewHolder(View itemView) {
            super(itemView);

             // Views are looked up once per holder.
             qty1 = (TextView) itemView.findViewById(R.id.qty1);
            retailerCode1 = (TextView) itemView.findViewById(R.id.retailerCode1);
            retailerName1 = (TextView) itemView.findViewById(R.id.retailerName1);
        }
    }
}
