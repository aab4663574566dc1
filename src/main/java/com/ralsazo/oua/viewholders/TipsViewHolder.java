/*
 * Holds the image and two text views of one tips row so an adapter can fill them without looking
 * them up again, and keeps the context, adapter and position it was created with.
 */
package com.ralsazo.oua.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.RowsAdapter;

public class TipsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    Context context;
    View view;
    RowsAdapter adapter;
    int pos;
    public ImageView imgTips;
    public TextView tvTips, tvTipsDescription;

    /**
     * The whole row view becomes the click target, and the three child views are found once here;
     * pos keeps the value passed at construction.
     */
    public TipsViewHolder(Context mContext, @NonNull View mView, int position, RowsAdapter mAdapter) {
        super(mView);
        this.context = mContext;
        this.view = mView;
        this.view.setOnClickListener(this);
        this.pos = position;
        this.adapter = mAdapter;
        imgTips = view.findViewById(R.id.imgTips);
        tvTips = view.findViewById(R.id.tvTips);
        tvTipsDescription = view.findViewById(R.id.tvTipsDescription);
    }

    @Override
    public void onClick(View v) {

    }
}
