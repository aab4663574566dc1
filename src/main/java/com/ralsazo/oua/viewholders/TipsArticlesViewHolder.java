/*
 * Caches the thumbnail and four text views of one article row so binding code can fill them
 * through public fields. The constructor also keeps the context, position and RowsAdapter passed
 * in, and registers the holder as the row's click listener, whose onClick does nothing.
 */
package com.ralsazo.oua.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.RowsAdapter;

public class TipsArticlesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Context context;
    View view;
    int pos;
    RowsAdapter adapter;
    public ImageView imgArticleThumbnail;
    public TextView tvArticleTitle;
    public TextView tvArticleOwner ;
    public TextView tvArticleDate ;
    public TextView tvArticleReadingTime;

    public TipsArticlesViewHolder(Context context, View view, int pos, RowsAdapter adapter) {
        super(view);
        this.context = context;
        this.view = view;
        this.view.setOnClickListener(this);
        // Fixed at construction; this class does not update it when the holder is rebound.
        this.pos = pos;
        this.adapter = adapter;
        this.imgArticleThumbnail = (ImageView) this.view.findViewById(R.id.imgArticleThumbnail);
        this.tvArticleTitle = (TextView) this.view.findViewById(R.id.tvArticleTitle);
        // The row layout must contain each of these ids; an absent id leaves its field null.
        this.tvArticleOwner  = (TextView) this.view.findViewById(R.id.tvArticleOwner );
        this.tvArticleDate  = (TextView) this.view.findViewById(R.id.tvArticleDate );
        this.tvArticleReadingTime = (TextView) this.view.findViewById(R.id.tvArticleReadingTime);

    }


    @Override
    public void onClick(View v) {

    }
}
