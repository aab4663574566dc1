/*
 * Holds the views of one RecyclerView row. The constructor registers the holder as the row's click
 * listener, keeps the context, position and RowsAdapter passed in, and looks up only tvInvoiceNo.
 * The constructor leaves the other public view fields null, and onClick does nothing.
 */
package com.ralsazo.oua.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.RowsAdapter;

public class EnterSalesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Context context;
    public View view;
    private int pos;
    private RowsAdapter adapter;
    public TextView tvReatilerSaleRelation;
    public TextView tvInvoiceNo;
    public TextView tvSaleDateTime;
    public TextView tvRetailerSaleQty;
    public TextView tvReatilerSaleReference;
    public TextView tvAddRetailer;
    public EditText edtRetailerSaleQty;
    public Button btnReatilerAction;

    public EnterSalesViewHolder(Context context, View view, int pos, RowsAdapter adapter) {
        super(view);
        this.context=context;
        this.view = view;
        this.view.setOnClickListener(this);
        // pos is the position given at construction; this class never updates it, so it does not
        // follow the holder when it is rebound to another position.
        this.pos = pos;
        this.adapter = adapter;
        tvInvoiceNo=this.view.findViewById(R.id.tvInvoiceNo);
    }


    @Override
    public void onClick(View v) {

    }


}
