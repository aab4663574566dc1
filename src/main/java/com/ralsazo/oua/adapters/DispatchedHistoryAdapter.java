/*
 * Shows an order's dispatch history as cards, one per dispatch. Each card has an optional truck
 * number, the dispatched quantity in CUM, and a time and date taken from the dispatch timestamp.
 * Each bind also logs the size of the list.
 */
package com.ralsazo.oua.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.RmcOrderVo;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

public class DispatchedHistoryAdapter extends RecyclerView.Adapter<DispatchedHistoryAdapter.DispatchedHistoryViewHolder> {

    private static final String TAGG = DispatchedHistoryAdapter.class.getName();

    private List<RmcOrderVo> dispatchedHistoryResponseArrayList;
    private Activity context;

    public DispatchedHistoryAdapter(Activity context, List<RmcOrderVo> tList) {
        this.context = context;
        this.dispatchedHistoryResponseArrayList = tList;

    }

    @NonNull
    @Override
    public DispatchedHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_card_dispatched_history_rmc, null);
        return new DispatchedHistoryViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DispatchedHistoryViewHolder holder, int position) {
        RmcOrderVo model = dispatchedHistoryResponseArrayList.get(position);

        // With no vehicle number the truck label is cleared, so a recycled row shows no truck.
        if (!TextUtils.isEmpty(model.getVehicleNumber()))
            holder.tvDispatchedTruckNumber.setText("" + context.getResources().getString(R.string.truck_label_history) + model.getVehicleNumber());
        else
            holder.tvDispatchedTruckNumber.setText("");

        // The quantity is turned into text and then the unit is appended, so the view shows the
        // value followed by a space and CUM.
        holder.tvQuantityNumber.setText(String.valueOf(model.getDispatchedQuantity()));
        holder.tvQuantityNumber.append(" CUM");

        // The dispatched date must contain a T followed by a time. The part before the T is shown
        // as dd MMM yy, and the time is cut at its first dot, dropping fractional seconds, before
        // convertTime formats it.
        String[] dd = model.getDispatchedDate().split("T");
        String date = AppConstants.getCurrentMonthWithYear("dd MMM yy", dd[0]);
        String tiime = AppConstants.convertTime(dd[1].split("\\.")[0]);

        // The card shows a leading space, the upper-cased time, a vertical bar, then the date.
        holder.tvdateTime.setText(" " + tiime.toUpperCase() + " | " + date);

        MyLog.showLogE(TAGG, "dispatched history list size" + dispatchedHistoryResponseArrayList.size());


    }

    @Override
    public int getItemCount() {

        // A null list gives zero cards instead of throwing.
        return dispatchedHistoryResponseArrayList == null ? 0 : dispatchedHistoryResponseArrayList.size();
    }

    class DispatchedHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvDispatchedTruckNumber, tvQuantityNumber, tvdateTime;

        public DispatchedHistoryViewHolder(View itemView) {
            super(itemView);
            tvDispatchedTruckNumber = (TextView) itemView.findViewById(R.id.tvDispatchedTruckNumber);
            tvQuantityNumber = (TextView) itemView.findViewById(R.id.tvQuantityNumber);
            tvdateTime = (TextView) itemView.findViewById(R.id.tvdateTime);

        }
    }


    public interface DispatchedHistoryListener {

    }
}
