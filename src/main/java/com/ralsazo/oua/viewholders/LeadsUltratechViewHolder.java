/*
 * Caches the approval container and six text views of one RecyclerView row in public fields, so
 * binding code can fill them directly. The constructor also stores the context, position and
 * RowsAdapter passed in and registers the holder as the row's click listener. That listener's
 * onClick is empty, so tapping the row does nothing.
 */
package com.ralsazo.oua.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.RowsAdapter;

public class LeadsUltratechViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Context context;
    public View view;
    public TextView tvVerticalIndicatorStatus;
    public TextView tvNameTitle;
    public TextView tvCurrentStatus;
    public TextView tvArea;
    public TextView tvProductGot;
    public TextView tvRequirement;
    public LinearLayout lnrApprovalContainer;
    int pos;
    RowsAdapter adapter;

    public LeadsUltratechViewHolder(Context context, View view, int pos, RowsAdapter adapter) {
        super(view);
        this.context = context;
        this.view = view;
        this.view.setOnClickListener(this);
        // Set once from the constructor argument and not changed by this class, so it does not
        // follow later rebinding.
        this.pos = pos;
        this.adapter = adapter;
        // The casts assume these ids name a LinearLayout and TextViews in the row layout; an
        // absent id leaves its field null.
        this.lnrApprovalContainer = (LinearLayout) this.view.findViewById(R.id.lnrApprovalContainer);
        this.tvVerticalIndicatorStatus = (TextView) this.view.findViewById(R.id.tvVerticalIndicatorStatus);
        this.tvNameTitle = (TextView) this.view.findViewById(R.id.tvNameTitle);
        this.tvCurrentStatus = (TextView) this.view.findViewById(R.id.tvCurrentStatus);
        this.tvArea = (TextView) this.view.findViewById(R.id.tvArea);
        this.tvProductGot = (TextView) this.view.findViewById(R.id.tvProductGot);
        this.tvRequirement = (TextView) this.view.findViewById(R.id.tvRequirement);
    }


    @Override
    public void onClick(View v) {

    }
}
