/*
 * Holds the date, name, type and bag-count text views of one row so an adapter can fill them
 * without looking them up again, and keeps the context, adapter and position it was created with.
 */
package com.ralsazo.oua.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.RowsAdapter;

public class ViewLiftingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    Context context;
    public View view;
    RowsAdapter adapter;
    int pos;
    public TextView tvDate, tvName, tvType, tvBagsCount;

    /**
     * The whole row view becomes the click target, and the four text views are found once here;
     * pos keeps the value passed at construction.
     */
    public ViewLiftingViewHolder(Context mContext, @NonNull View mView, int position, RowsAdapter mAdapter) {
        super(mView);
        this.context = mContext;
        this.view = mView;
        this.view.setOnClickListener(this);
        this.pos = position;
        this.adapter = mAdapter;
        tvDate = view.findViewById(R.id.tvDate);
        tvName = view.findViewById(R.id.tvName);
        tvType = view.findViewById(R.id.tvType);
        tvBagsCount = view.findViewById(R.id.tvBagsCount);
    }

    @Override
    public void onClick(View v) {

    }
}
