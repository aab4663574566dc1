/*
 * Lists service requests as cards, each showing the SR id, creation date, category and a status
 * button. The card whose position equals the static RequestStatusFragment.selectPos is fully
 * opaque, and every other card is dimmed. A status of "Resolved" in any case gives a green done
 * icon, while any other status, including none, gives an orange status icon. Tapping a card
 * reports code 101 and the position through onButtonClick. Any exception during binding is printed
 * and leaves the row partly bound.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.RequestStatusModel;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.views.RequestStatusFragment;

import java.util.List;

public class RequestStatusAdapter extends RecyclerView.Adapter<RequestStatusAdapter.ViewHolder> {

    private Context context;
    private List<RequestStatusModel> requestStatusList;
    private onButtonClick buttonClick;

    public RequestStatusAdapter(Context context, List<RequestStatusModel> requestStatusList, onButtonClick buttonClick) {
        this.context = context;
        this.requestStatusList = requestStatusList;
        this.buttonClick = buttonClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_request_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // selectPos is static state owned by the fragment, and the alpha changes only when a
            // row is rebound, so the caller must notify the adapter after changing it. With
            // selectPos 2, row 2 gets alpha 1 and rows 0, 1 and 3 get 0.4.
            if (RequestStatusFragment.selectPos != position) {
                holder.cardView_request_status.setAlpha(0.4f);
            }else {
                holder.cardView_request_status.setAlpha(1f);
            }
            if (requestStatusList.get(position).getSrId() != null) {
                holder.textView_sr_number.setText(requestStatusList.get(position).getSrId());
            }
            if (requestStatusList.get(position).getCreationDate() != null) {
                // Splitting at "T" keeps only the date part of a timestamp such as date-T-time.
                // That part is then reformatted by AppConstants with the "dd/MM/YYYY" output
                // pattern.
                String date = AppConstants.getCurrentMonthWithYear("dd/MM/YYYY", requestStatusList.get(position).getCreationDate().split("T")[0]);
                holder.textView_placed_on.setText(date + "");
            }
            if (requestStatusList.get(position).getCategory() != null) {
                holder.textView_category_value.setText(requestStatusList.get(position).getCategory());
            }
            if (requestStatusList.get(position).getStatus() != null) {
                if (requestStatusList.get(position).getStatus().equalsIgnoreCase("Resolved")) {
                    holder.floatingActionButton.setImageResource(R.drawable.ic_done_black_24dp);
                    // Icon and tint are set in every branch, since a recycled card would otherwise
                    // keep the previous row's status look.
                    holder.floatingActionButton.setBackgroundTintList(context.getResources().getColorStateList(R.color.green));
                } else {
                    holder.floatingActionButton.setImageResource(R.drawable.icon_status);
                    holder.floatingActionButton.setBackgroundTintList(context.getResources().getColorStateList(R.color.orange));
                }
            } else {
                holder.floatingActionButton.setImageResource(R.drawable.icon_status);
                holder.floatingActionButton.setBackgroundTintList(context.getResources().getColorStateList(R.color.orange));
            }

            //On click
            holder.cardView_request_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttonClick.onButtonClick(101,position,position);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the default, so the adapter declares no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Delegates to the default, so every row uses the same view type and the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding is never asked for an index into a null list.
        if (requestStatusList == null)
            return 0;
        else
            return requestStatusList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textView_sr_number, textView_placed_on, textView_category_value;
        private FloatingActionButton floatingActionButton;
        private CardView cardView_request_status;

        public ViewHolder(View itemView) {
            super(itemView);

            textView_sr_number = itemView.findViewById(R.id.textView_sr_number);
            cardView_request_status = itemView.findViewById(R.id.cardView_request_status);
            textView_placed_on = itemView.findViewById(R.id.textView_placed_on);
            textView_category_value = itemView.findViewById(R.id.textView_category_value);
            floatingActionButton = itemView.findViewById(R.id.floatingButton_action);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
