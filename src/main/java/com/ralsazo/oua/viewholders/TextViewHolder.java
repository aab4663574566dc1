/*
 * Holds one text row for a RecyclerView adapter. The constructor keeps the context, position and
 * RowsAdapter, registers an empty click listener on the row, and leaves tvMonthSeperator unset.
 */
package com.ralsazo.oua.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.adapters.RowsAdapter;

public class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Context context;
    View view;
    int pos;
    RowsAdapter adapter;
    public TextView tvMonthSeperator;

    public TextViewHolder(Context context, View view, int pos, RowsAdapter adapter) {
        super(view);
        this.context = context;
        this.view = view;
        this.view.setOnClickListener(this);
        this.pos = pos;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
