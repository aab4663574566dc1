/*
 * Lists purchase bookings, each showing a description, a status icon loaded with Glide, and a
 * "time | date" line rebuilt from the booking date string. A booking with a date gets the green
 * check icon and the formatted line, and one without a date gets the pending icon. All binding
 * runs inside a try that logs any failure, so a bad row is left partly filled and is not skipped.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.TransactionList;
import com.ralsazo.oua.util.MyLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.ItemViewHolder> {

    private Context context;
    private List<TransactionList> transactionLists;

    public PurchaseHistoryAdapter(Context context, List<TransactionList> transactionLists) {
        this.context = context;
        this.transactionLists = transactionLists;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the row's root layout params are not resolved against
        // the parent, and RecyclerView supplies default params instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_purchase_history, null);
        return new ItemViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        try {
            if (transactionLists != null) {
                holder.idPurchaseName.setText(transactionLists.get(position).getBookingDesc());

                if (transactionLists.get(position).getBookingDate() != null) {
                    Glide.with(context).load(R.drawable.green_checkmark_icon).into(holder.iconCheck);

                    String date = transactionLists.get(position).getBookingDate();
                    // The pattern expects input such as "05 Mar 2021 14:30 PM", using the default
                    // locale for month names. HH is a 24-hour field, so the hour comes from the
                    // digits and not from the am/pm marker. A parse failure throws ParseException,
                    // which is caught below, leaving the date text unset.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm a");
                    Date parsedDate = formatter.parse(date);

                    SimpleDateFormat time = new SimpleDateFormat("HH:mm a");
                    String strtTime = time.format(parsedDate);

                    // The marker produced by format is replaced with the one found in the source
                    // string: if the lowercased booking date contains "am", the result ends in AM,
                    // otherwise in PM. Example: "05 Mar 2021 09:15 am" becomes "09:15 AM".
                    strtTime = transactionLists.get(position).getBookingDate().toLowerCase().contains("am") ? (strtTime.replace("PM", "AM").replace("pm", "AM").replace("am", "AM")) :
                            (strtTime.replace("AM", "PM").replace("am", "PM").replace("pm", "PM"));

                    // A two-digit year gives, for the example above, "05 Mar 21", so the row reads
                    // "09:15 AM | 05 Mar 21".
                    SimpleDateFormat monthDateFormat = new SimpleDateFormat("dd MMM yy");
                    String saleTime = monthDateFormat.format(parsedDate);

                    holder.idPurchaseDate.setText(strtTime + " | " + saleTime);
                } else {
                    Glide.with(context).load(R.drawable.ic_pending_check).into(holder.iconCheck);
                }
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, matching the null check in onBindViewHolder.
        return transactionLists == null ? 0 : transactionLists.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView idPurchaseName, idPurchaseTime, idPurchaseDate;
        ImageView iconCheck;

        public ItemViewHolder(View itemView) {
            super(itemView);

            idPurchaseName = itemView.findViewById(R.id.idPurchaseName);
            idPurchaseTime = itemView.findViewById(R.id.idPurchaseTime);
            idPurchaseDate = itemView.findViewById(R.id.idPurchaseDate);
            iconCheck = itemView.findViewById(R.id.iconCheck);
        }
    }

}
