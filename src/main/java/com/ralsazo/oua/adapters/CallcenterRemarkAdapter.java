/*
 * A RecyclerView adapter that shows one row per RemarksModel: attribute value, ticket number, next
 * calling date, stage of construction and change time. Each missing field is shown as the
 * not_available string. The list is kept by reference, so the item count follows whatever that
 * list holds. Binding runs inside one try block, so a failure is logged and the row keeps whatever
 * was set before the error.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.RemarksModel;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

public class CallcenterRemarkAdapter extends RecyclerView.Adapter<CallcenterRemarkAdapter.ItemViewHolder> {

    private List<RemarksModel> remarksModelList;
    private Context context;

    public CallcenterRemarkAdapter(Context context, List<RemarksModel> remarksModelList) {
        this.context = context;
        this.remarksModelList = remarksModelList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the inflater does not apply the row root's layout
        // parameters from a parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_remark_list, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int pos) {

        try {
            viewHolder.tvAttributeValue.setText(remarksModelList.get(pos).getAttributeValue()!=null ?
                    remarksModelList.get(pos).getAttributeValue() :
                    context.getResources().getString(R.string.not_available));

            viewHolder.tvTicketNo.setText(remarksModelList.get(pos).getTicketNo()!=null ?
                    remarksModelList.get(pos).getTicketNo() :
                    context.getResources().getString(R.string.not_available));

            // A non-null next calling date goes through AppConstants.getCurrentMonthWithYear with
            // the pattern "dd MMM yy".
            viewHolder.tvNextCallingDate.setText(remarksModelList.get(pos).getNextCallingDate()!=null ? AppConstants.getCurrentMonthWithYear("dd MMM yy", remarksModelList.get(pos).getNextCallingDate()):context.getResources().getString(R.string.not_available));


            viewHolder.tvStageOfConstruction.setText(remarksModelList.get(pos).getStageOfContruction() !=null ?
                    remarksModelList.get(pos).getStageOfContruction():
                    context.getResources().getString(R.string.not_available));

            // The change date is expected as a date part, a "T", then a time with a fractional
            // part. For "<date>T10:15:30.250", splitting on "T" gives "<date>" and "10:15:30.250",
            // and splitting on the dot keeps "10:15:30". The converted time is uppercased and
            // joined to the formatted date as "time | date". A value without a "T" makes
            // date_time[1] throw; the catch below logs it, and txtDate keeps its previous text.
            if (remarksModelList.get(pos).getChangeDate() !=null) {
                String date_time[] = remarksModelList.get(pos).getChangeDate().split("T");
                String Date = date_time[0];
                String cDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", Date);
                String time = date_time[1];
                String splits[] = time.split("\\.");
                time = splits[0];
                String cTime = AppConstants.convertTime(time);
                String start = cTime.toUpperCase() + " | " + cDate;
                viewHolder.txtDate.setText(start);
            } else {
                viewHolder.txtDate.setText(context.getResources().getString(R.string.not_available));
            }
        }catch (Exception e){
            // Only the exception message is logged. Fields bound before the failure show new
            // values, and later ones keep the text of the recycled row.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return remarksModelList.size();
    }


    /**
     * Caches the row's TextViews so that binding does not look them up again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView txtName, txtDate;
        private TextView tvAttributeValue, tvTicketNo, tvNextCallingDate, tvStageOfConstruction;

        public ItemViewHolder(View view) {
            super(view);
            txtDate = (TextView) view.findViewById(R.id.txtDate);
            tvAttributeValue = (TextView) view.findViewById(R.id.tvAttributeValue);
            tvTicketNo = (TextView) view.findViewById(R.id.tvTicketNo);
            tvNextCallingDate = (TextView) view.findViewById(R.id.tvNextCallingDate);
            tvStageOfConstruction = (TextView) view.findViewById(R.id.tvStageOfConstruction);

        }
    }
}
