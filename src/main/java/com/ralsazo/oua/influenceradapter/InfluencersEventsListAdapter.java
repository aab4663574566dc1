/*
 * Shows a month's events as rows with day, month, description and venue, plus three response
 * buttons. Each tap calls the caller's onButtonClick with a fixed action code, the event and its
 * position. Rows are the GraphQL-generated GetEventDetailsofMonthsQuery records. The buttons'
 * click listeners and their enabled state are set on each bind, not in the holder. The event's
 * response field decides whether the buttons are disabled or get their icons.
 */
package com.ralsazo.oua.influenceradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetEventDetailsofMonthsQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.onButtonClick;

import java.util.List;

public class InfluencersEventsListAdapter extends RecyclerView.Adapter<InfluencersEventsListAdapter.ViewHolder> {

    private Context context;
    private List<GetEventDetailsofMonthsQuery.EventDetailsVOList> eventsList;
    onButtonClick buttonClick;

    public InfluencersEventsListAdapter(Context context, List<GetEventDetailsofMonthsQuery.EventDetailsVOList> eventsList,onButtonClick buttonClick)
    {
        this.context = context;
        this.eventsList = eventsList;
        this.buttonClick = buttonClick;
    }

    @Override
    public InfluencersEventsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_influencerapp_events_this_month, parent, false);
        return new InfluencersEventsListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(InfluencersEventsListAdapter.ViewHolder holder, int position) {

        // A null entry leaves the row unbound, so a recycled holder keeps the previous event's
        // text and listeners.
        if (eventsList.get(position) != null)
        {
            if (eventsList.get(position).eventDateAndTime() != null)
            {
                // The date part before "T" is formatted twice, with "dd" for the day number and
                // with "MMM" for the short month name.
                String sdate = eventsList.get(position).eventDateAndTime();
                String[] parts = sdate.split("T");
                holder.tvDate.setText(AppConstants.getCurrentMonthWithYear("dd", parts[0]));
                holder.tvMonth.setText(AppConstants.getCurrentMonthWithYear("MMM", parts[0]));
            }
            else
            {
                holder.tvDate.setText(context.getResources().getString(R.string.not_available));
                holder.tvMonth.setText(context.getResources().getString(R.string.not_available));
            }
            // A null description or venue sets no text, so the field keeps what the holder showed
            // before.
            if (eventsList.get(position).eventDesc()!=null)
            {
                holder.tvEventName.setText(eventsList.get(position).eventDesc());
            }
            if (eventsList.get(position).venue()!=null)
            {
                holder.tvLocation.setText(eventsList.get(position).venue());
            }
            // Each lambda captures the position from bind time. The going button sends 101, maybe
            // sends 103 and not going sends 102.
            holder.layoutGoing.setOnClickListener(v -> {
                buttonClick.onButtonClick(101, eventsList.get(position), position);
            });
            holder.layoutMayBe.setOnClickListener(v -> {
                buttonClick.onButtonClick(103, eventsList.get(position), position);
            });
            holder.layoutNotGoing.setOnClickListener(v -> {
                buttonClick.onButtonClick(102, eventsList.get(position), position);
            });
            holder.layoutGoing.setEnabled(true);
            holder.layoutMayBe.setEnabled(true);
            holder.layoutNotGoing.setEnabled(true);
            if (eventsList.get(position).eventRespondedOrNot() != null)
            {
                // A "Confirm" response, compared ignoring case, disables all three buttons; every
                // bind re-enables them first, so recycled holders do not keep that state. Any
                // other value, or none, sets the icons instead.
                if (eventsList.get(position).eventRespondedOrNot().equalsIgnoreCase("Confirm"))
                {
                    // These clickable flags do not carry over to the next bind, because
                    // setOnClickListener there makes each view clickable again.
                    holder.layoutGoing.setClickable(false);
                    holder.layoutMayBe.setClickable(false);
                    holder.layoutNotGoing.setClickable(false);

                    holder.layoutGoing.setEnabled(false);
                    holder.layoutMayBe.setEnabled(false);
                    holder.layoutNotGoing.setEnabled(false);
                }else
                {
                    // Icons are set only in these two branches, so a confirmed row keeps whatever
                    // icons the holder last had.
                    holder.imgGoing.setImageResource(R.drawable.vector_icon_done);
                    holder.imgMayBe.setImageResource(R.drawable.vector_img_error);
                    holder.imgNotGoing.setImageResource(R.drawable.vector_icon_cancel);
                }
            } else
            {
                holder.imgGoing.setImageResource(R.drawable.vector_icon_done);
                holder.imgMayBe.setImageResource(R.drawable.vector_img_error);
                holder.imgNotGoing.setImageResource(R.drawable.vector_icon_cancel);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if (eventsList == null)
        {
            return 0;
        }else
        {
            return eventsList.size();
        }
    }


    /**
     * Finds each row's views once at creation, so onBindViewHolder does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        private TextView tvDate;
        private TextView tvMonth;
        private TextView tvEventName;
        private TextView tvLocation;
        private TextView tvGoing;
        private TextView tvNotGoing;
        private TextView tvMayBe;
        private RelativeLayout layoutMayBe;
        private RelativeLayout layoutNotGoing;
        private RelativeLayout layoutGoing;
        private ImageView imgNotGoing;
        private ImageView imgGoing;
        private ImageView imgMayBe;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvMonth = itemView.findViewById(R.id.tvMonth);
            tvEventName = itemView.findViewById(R.id.tvEventName);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            tvGoing = itemView.findViewById(R.id.tvGoing);
            tvNotGoing = itemView.findViewById(R.id.tvNotGoing);
            tvMayBe = itemView.findViewById(R.id.tvMayBe);
            layoutMayBe = itemView.findViewById(R.id.layoutMayBe);
            layoutNotGoing = itemView.findViewById(R.id.layoutNotGoing);
            layoutGoing = itemView.findViewById(R.id.layoutGoing);
            imgNotGoing = itemView.findViewById(R.id.imgNotGoing);
            imgGoing = itemView.findViewById(R.id.imgGoing);
            imgMayBe = itemView.findViewById(R.id.imgMayBe);

        }

        @Override
        public void onClick(View view) {
            int id =  view.getId();

            switch (id)
            {
                case R.id.imgNotGoing:

                    break;
            }
        }
    }
}
