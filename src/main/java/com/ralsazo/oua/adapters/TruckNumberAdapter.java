package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.TruckItem;

import java.util.List;

/**
 * RecyclerView adapter listing truck numbers with a delete icon that reports the row position to
 * the host.
 */
public class TruckNumberAdapter extends RecyclerView.Adapter<TruckNumberAdapter.ViewHolder> {

    private Activity context;
    private List<TruckItem> truckList;
    private TruckNumberListener adapterlistener;

    /**
     * Interface used for passing delete clicks from the
     * adapter to its host.
     */
    public interface TruckNumberListener {
        /**
         * This function is a custom listener created and will be invoked
         * whenever a item has to be deleted.
         *
         * @param position, the index value of the truck list
         */
        public void onTruckNumberDelete(int position, boolean truckNumberVal);
    }

    /**
     * A constructor to assign the values of the context and list of trucks.
     *
     * @param context
     * @param truckList
     * @param listener
     */
    public TruckNumberAdapter(Activity context, List<TruckItem> truckList, TruckNumberListener listener) {
        this.context = context;
        this.truckList = truckList;
        this.adapterlistener = listener;
    }

    /**
     * A method to assign the view for the adapter and pass to the viewholder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trucknumber, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A method to set the truck details to list items
     */
    @Override
    public void onBindViewHolder(TruckNumberAdapter.ViewHolder holder, int position) {
        // A null entry shows the not-available text instead of throwing.
        if (truckList.get(position) != null) {
            holder.tvTruckNumber.setText(truckList.get(position).getTruckNumber());
        } else {
            holder.tvTruckNumber.setText(context.getResources().getString(R.string.not_available));
        }
    }

    /**
     * A method to return the size of the truck list.
     */
    @Override
    public int getItemCount() {
        if (truckList != null) {
            return truckList.size();
        }
        return 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvTruckNumber;
        public ImageView imageView_delete;

        public ViewHolder(View view) {
            super(view);
            /*Finding view by id's*/
            imageView_delete = view.findViewById(R.id.imageView_delete);
            imageView_delete.setOnClickListener(this);
            tvTruckNumber = view.findViewById(R.id.tvTruckNumber);
        }

        /**
         * Listening the click event of the item which user has selected.
         *
         * @param view
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.imageView_delete:
                    // The host receives the current adapter position, which can be NO_POSITION
                    // while the list is being updated; the flag is always true.
                    adapterlistener.onTruckNumberDelete(getAdapterPosition(), true);
                    break;
            }
        }
    }
}
