/*
 * Holds the icon and caption views of one horizontal-scroll row. It looks them up only when the
 * call source is 3, so under any other source they stay null. The whole row is registered for
 * clicks, but onClick does nothing.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;

public class HorizontalScrollViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * pos and adapter are stored exactly as given; HorizonalScrollAdapter passes 100 and null.
     */
    Context context;
    int callSource;
    View view;
    int pos;

    HorizonalScrollAdapter adapter;

    ImageView imgIcon;
    TextView tvCaption;

    int BOOK_SERVICE_CALLSOURCE = 3;

    public HorizontalScrollViewHolder(Context context, View itemView, int callSource, int pos, HorizonalScrollAdapter adapter){
        super(itemView);
        this.context = context;
        this.callSource = callSource;
        this.view = itemView;
        itemView.setOnClickListener(this);
        this.pos = pos;
        this.adapter = adapter;

        if (callSource == BOOK_SERVICE_CALLSOURCE) {
            imgIcon = (ImageView)  view.findViewById(R.id.imgtvHomeBookServiceIcon);
            tvCaption = (TextView)  view.findViewById(R.id.tvHomeBookServiceCaption);
        }
    }

    @Override
    public void onClick(View view) {
    }
}
