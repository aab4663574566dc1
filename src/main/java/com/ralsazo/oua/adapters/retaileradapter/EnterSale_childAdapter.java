/*
 * Lists the traders picked for a sale entry, each row showing name and code with an editable
 * quantity that is written back into its AddRetailer_entersale as the user types. The cancel icon
 * removes a row from the caller's list, which this adapter shares, then shows the parent
 * V2RetailerSalesEnterAdapter.ViewHolder's bottom line and confirm button only while at least one
 * row is left. Each bind swaps the row's text watcher so edits reach the model of the row now
 * shown.
 */
package com.ralsazo.oua.adapters.retaileradapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.retailerdev2.AddRetailer_entersale;

import java.util.ArrayList;

public class EnterSale_childAdapter extends RecyclerView.Adapter<EnterSale_childAdapter.itemViewHolder> {
    public EnterSale_childAdapter onClickListener;
    ArrayList<AddRetailer_entersale> arrayList = new ArrayList<>();
    LayoutInflater layoutInflater;
    Context context;
    /**
     * Parent row whose bottom line and confirm button track whether this list is empty; it must
     * not be null when a row is removed.
     */
    private V2RetailerSalesEnterAdapter.ViewHolder v2RetailerSalesHolder;
    public EnterSale_childAdapter(Context context, ArrayList<AddRetailer_entersale> arrayList, V2RetailerSalesEnterAdapter.ViewHolder v2RetailerSalesHolder) {
        this.arrayList = arrayList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.v2RetailerSalesHolder=v2RetailerSalesHolder;
    }

    @Override
    public itemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.custom_entersale_child,parent,false);
        return  new itemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(itemViewHolder holder, int position) {
        // The watcher below captures this model, so typing in the row updates this object until
        // the next bind replaces the watcher.
        AddRetailer_entersale addRetailer_entersale = arrayList.get(position);
        // A fresh holder has no watcher yet, so removal is skipped on its first bind.
        if (holder.qtyWatcher != null) {
            holder.editTextqty.removeTextChangedListener(holder.qtyWatcher);
        }
        // Text is set while no watcher is attached, so binding does not write back into the model.
        holder.editTextqty.setText(addRetailer_entersale.getEditTextqty());
        holder.trader_EnterSale_name.setText(addRetailer_entersale.getTraderEnterSalename());
        holder.trader_text_code.setText(addRetailer_entersale.getTradertext_code());
        // A new listener replaces the previous one on every bind.
        holder.cancelSymbol1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder position is read before removal so the list and the notification use
                // the same index; a row already being removed reports -1 and is ignored.
                int removedPosition = holder.getAdapterPosition();
                if (removedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                arrayList.remove(removedPosition);
                // Removing only this item lets later rows shift up by one; their positions are
                // read again on their next click.
                notifyItemRemoved(removedPosition);
                // For example, removing the only row leaves size 0, which hides both parent
                // controls.
                if (arrayList.size()>0){
                    v2RetailerSalesHolder.view_bottom_line.setVisibility(View.VISIBLE);
                    v2RetailerSalesHolder.buttonConfirmEnd.setVisibility(View.VISIBLE);
                }else {
                    v2RetailerSalesHolder.view_bottom_line.setVisibility(View.GONE);
                    v2RetailerSalesHolder.buttonConfirmEnd.setVisibility(View.GONE);
                }
            }
        });

        // The watcher from the previous bind is removed before setText, so a recycled EditText
        // only writes into the model of the row it is currently bound to.
        holder.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the field stores an empty quantity.
                if (charSequence != null) {
                    Log.d("textChanges", "" + charSequence.toString());
                    // The raw text is stored without parsing, so "2.5" or an empty string is kept
                    // exactly as typed.
                    addRetailer_entersale.setEditTextqty(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.editTextqty.addTextChangedListener(holder.qtyWatcher);

    }


    @Override
    public int getItemCount() {
        return  arrayList.size();
    }
    public class itemViewHolder extends RecyclerView.ViewHolder {
        private TextView trader_EnterSale_name,trader_text_code;
        private EditText editTextqty;
        private ImageView cancelSymbol1;
        /**
         * Kept on the holder so the next bind can detach it.
         */
        private TextWatcher qtyWatcher;

        public itemViewHolder(View itemView) {
            super(itemView);
            trader_EnterSale_name = (TextView) itemView.findViewById(R.id.traderEnterSalename);
            trader_text_code = (TextView) itemView.findViewById(R.id.tradertext_code);
            editTextqty = (EditText) itemView.findViewById(R.id.editTextqty);
            cancelSymbol1 = (ImageView)itemView.findViewById(R.id.cancelSymbol1);
        }
    }

}
