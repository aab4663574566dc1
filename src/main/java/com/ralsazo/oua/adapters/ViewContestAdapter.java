/*
 * Binds a list of Contest items to card rows in a RecyclerView. Each row shows the survey title
 * and description, falling back to a not-available text, plus a forward arrow only when a survey
 * URL is present. A tap on a card is not handled here. It goes to the onButtonClick callback as
 * code 202, together with the type string given at construction and the row position, so the
 * caller decides what opening a contest means.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.Contest;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.util.List;

public class ViewContestAdapter extends RecyclerView.Adapter<ViewContestAdapter.ViewHolder> {


    private Context context;
    private List<Contest> contestList;
    private onButtonClick buttonClick;
    /**
     * Not used for display; it is only passed back to the callback with each card tap.
     */
    private String type;


    public ViewContestAdapter(Context context, List<Contest> contestList, String type, onButtonClick buttonClick) {
        this.context = context;
        this.contestList = contestList;
        this.buttonClick = buttonClick;
        this.type = type;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed only so the row's XML layout params are applied; attachToRoot is
        // false because RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_view_contest_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A failure while binding is logged and swallowed, so a recycled row can keep values from
        // its previous item for any step not reached.
        try {
            if (contestList.get(position).getContestSurveyTitle() != null)
                holder.contestTitle.setText(contestList.get(position).getContestSurveyTitle());
            else
                holder.contestTitle.setText(context.getResources().getString(R.string.not_available));

            if (contestList.get(position).getContestSurveyDescription() != null)
                holder.contestSubTitle.setText(contestList.get(position).getContestSurveyDescription());
            else
                holder.contestSubTitle.setText(context.getResources().getString(R.string.not_available));

            // A null or empty URL hides the arrow with GONE so it takes no space; the VISIBLE
            // branch is needed because recycled rows may arrive with the arrow hidden.
            if (contestList.get(position).getContestSurveyUrl() != null && !contestList.get(position).getContestSurveyUrl().equals("")) {
                holder.imgForward.setVisibility(View.VISIBLE);
            } else {
                holder.imgForward.setVisibility(View.GONE);
            }

            holder.cardview_contest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position reported is the one captured when the row was bound, not one
                    // read at tap time.
                    buttonClick.onButtonClick(202, type, position);
                }
            });

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return contestList == null ? 0 : contestList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView cardview_contest;
        private TextView contestTitle, contestSubTitle;
        ImageView imgForward;

        public ViewHolder(View itemView) {
            super(itemView);

            cardview_contest = (CardView) itemView.findViewById(R.id.cardview_contest);
            contestSubTitle = (TextView) itemView.findViewById(R.id.contestSubTitle);
            contestTitle = (TextView) itemView.findViewById(R.id.contestTitle);
            imgForward = (ImageView) itemView.findViewById(R.id.imgForward);
        }


        @Override
        public void onClick(View view) {

            switch (view.getId()) {


            }
        }
    }
}
