/*
 * Binds store records into rows that show the counter name, a joined address and a formatted
 * distance, and passes taps on a row's call icon to the caller's onButtonClick listener. The
 * constructor casts its context to LocateStoreActivity, and that activity supplies the kilometre
 * label used for distances. The list is kept by reference, so getItemCount and the click lookup
 * read whatever the caller's list holds at that moment.
 */
package com.ralsazo.oua.influenceradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.influencerviews.LocateStoreActivity;
import com.ralsazo.oua.models.LocateStores;
import com.ralsazo.oua.util.onButtonClick;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class InfluencerLocateStoreAdapter extends RecyclerView.Adapter<InfluencerLocateStoreAdapter.ViewHolder> {

    private ArrayList<LocateStores> storeList;
    private Context context;
    private LocateStoreActivity activity;
    onButtonClick buttonClick;

    public InfluencerLocateStoreAdapter(Context context, ArrayList<LocateStores> storeList,onButtonClick buttonClick) {
        this.context = context;
        this.buttonClick = buttonClick;
        this.storeList = storeList;
        // A context that is not a LocateStoreActivity throws ClassCastException here, so this
        // adapter can only be built from that activity.
        activity = (LocateStoreActivity) context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_influencer_locate_store, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A null entry is accepted and shows "not available" in the name, address and distance
        // fields.
        LocateStores stores = storeList.get(position);

        if (stores != null) {


                // The counter name is set as it is, with no null fallback.
                holder.influncerStoreName.setText(stores.getCounterName());



            if (stores.getAddressLine1() != null) {
                holder.influncerStoreAddress.setText(stores.getAddressLine1());
            } else {
                holder.influncerStoreAddress.setText("");
            }
            if (stores.getAddressLine2() != null) {
                holder.influncerStoreAddress.setText(holder.influncerStoreAddress.getText() + " " + stores.getAddressLine2());
            } else {
                holder.influncerStoreAddress.setText(holder.influncerStoreAddress.getText());
            }
            if (stores.getAddressLine3() != null) {
                holder.influncerStoreAddress.setText(holder.influncerStoreAddress.getText() + " " + stores.getAddressLine3());
            } else {
                holder.influncerStoreAddress.setText(holder.influncerStoreAddress.getText());
            }

            // The distance must parse as a double, or parseDouble throws NumberFormatException.
            // The "##.##" pattern keeps at most two decimals and drops trailing zeros, so
            // "3.14159" becomes "3.14" and "5.0" becomes "5", each followed by the km label. The
            // decimal separator follows the default locale.
            if (stores.getDistance() != null && !stores.getDistance().equals("")) {
                        DecimalFormat df = new DecimalFormat("##.##");
                        String km = df.format(Double.parseDouble(stores.getDistance()))+activity.getResources().getString(R.string.lable_km);
                        holder.influncerStoreDistance.setText(km);
            } else {
                holder.influncerStoreDistance.setText(context.getResources().getString(R.string.not_available));
            }
        }
        else
        {
            holder.influncerStoreName.setText(context.getResources().getString(R.string.not_available));
            holder.influncerStoreAddress.setText(context.getResources().getString(R.string.not_available));
            holder.influncerStoreDistance.setText(context.getResources().getString(R.string.not_available));

        }

    }


    @Override
    public int getItemCount() {
        return storeList.size();
    }


    /**
     * The call icon is the only view that gets this holder as its click listener, so only that id
     * reaches onClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        private TextView influncerStoreName;
        private TextView influncerStoreAddress;
        private TextView influncerStoreDistance;
        private ImageView influncerStoreImage_locate;
        private ImageView influncerStoreCall_Icon_locate;

        public ViewHolder(View itemView) {
            super(itemView);
            influncerStoreName = itemView.findViewById(R.id.influncerStoreName);
            influncerStoreAddress = itemView.findViewById(R.id.influncerStoreAddress);
            influncerStoreDistance = itemView.findViewById(R.id.influncerStoreDistance);
            influncerStoreImage_locate = itemView.findViewById(R.id.influncerStoreImage_locate);
            influncerStoreCall_Icon_locate = itemView.findViewById(R.id.influncerStoreCall_Icon_locate);
            influncerStoreCall_Icon_locate.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int id =  view.getId();

            switch (id)
            {
                case R.id.influncerStoreCall_Icon_locate:
                    // The current adapter position is passed as both the first and the third
                    // argument, with the tapped store object as the second.
                    buttonClick.onButtonClick( getAdapterPosition(),storeList.get(getAdapterPosition()),getAdapterPosition());
                    break;

            }
        }
    }
}
