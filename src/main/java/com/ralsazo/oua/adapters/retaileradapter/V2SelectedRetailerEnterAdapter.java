/*
 * Lists the retailers chosen for a sale entry; each row shows a name and a clear icon that removes
 * that retailer. The adapter works directly on the list passed to its constructor, so removals
 * change the caller's list, and OnItemRemoveListener then receives the removed item and the new
 * list size.
 */
package com.ralsazo.oua.adapters.retaileradapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.retailerdev2.AddRetailer_entersale;

import java.util.ArrayList;
import java.util.List;

public class V2SelectedRetailerEnterAdapter extends RecyclerView.Adapter<V2SelectedRetailerEnterAdapter.ViewHolder> {

    private List<AddRetailer_entersale> v2AddRetailerModelsList=new ArrayList<>();

    private Context context;
    private OnItemRemoveListener onItemRemoveListener;

    /**
     * Called after a row is removed, with the removed item and the number of rows left; a size of
     * 0 means the last retailer was cleared.
     */
    public interface OnItemRemoveListener {
        void onItemClick(AddRetailer_entersale itemRemoved, int arrayListSize);
    }

    public V2SelectedRetailerEnterAdapter(Context context, List<AddRetailer_entersale> v2AddRetailerModelsList, OnItemRemoveListener onItemRemoveListener) {
        this.context = context;
        this.v2AddRetailerModelsList=v2AddRetailerModelsList;
        this.onItemRemoveListener = onItemRemoveListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_retailer_custom_slected_sales, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AddRetailer_entersale retailer_entersale = v2AddRetailerModelsList.get(position);
        // The name is set only when it is not null.
        if (retailer_entersale.getTraderEnterSalename()!=null){
            holder.textView_name_retailer_dealer.setText(""+retailer_entersale.getTraderEnterSalename());

        }

        holder.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens rather than taken from the bound
                // position, because earlier removals shift rows and the bound value can be stale.
                // NO_POSITION, which a row has while it is being removed, is ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    AddRetailer_entersale itemRemoved = v2AddRetailerModelsList.get(pos);
                    v2AddRetailerModelsList.remove(pos);
                    // notifyItemRemoved reports the single removal, and notifyDataSetChanged then
                    // rebinds every remaining row.
                    notifyItemRemoved(pos);
                    notifyDataSetChanged();
                    // The listener is optional and runs only after the list has shrunk, so the
                    // size it gets already excludes the removed item.
                    if (null != onItemRemoveListener) {
                        onItemRemoveListener.onItemClick(itemRemoved, v2AddRetailerModelsList.size());
                    }
                }
            }
        });




    }



    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return v2AddRetailerModelsList != null ? v2AddRetailerModelsList.size():0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_name_retailer_dealer;
        private ImageView clearImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView_name_retailer_dealer=itemView.findViewById(R.id.textView_name_retailer_dealer);
            this.clearImage=itemView.findViewById(R.id.clearImage);
        }
    }
}
