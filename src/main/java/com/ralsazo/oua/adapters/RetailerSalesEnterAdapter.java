/*
 * Shows a list of invoices, each with its number, its time and date, its total quantity and one
 * nested line per retailer share. Invoices flagged editable also show an edit button, an
 * add-retailer link, a confirm button and an approval area, and their quantities are drawn in a
 * dark shade. Other invoices hide those controls and draw their quantities in orange. On confirm,
 * the invoice position goes to RetailerSelectedListener. On edit or add, the bound invoice,
 * serialized with Gson, opens RetailerEditSaleFragment along with the same listener. The invoice
 * reaches the holder's click handler through the tag on the row root, which onBindViewHolder sets.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.RetailerSaleInvoice;
import com.ralsazo.oua.models.RetailerSalesViewList;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.views.RetailerEditSaleFragment;

import java.util.List;

public class RetailerSalesEnterAdapter extends RecyclerView.Adapter<RetailerSalesEnterAdapter.ViewHolder> {

    private Context context;
    private List<RetailerSaleInvoice> retailerInvoiceList;
    /**
     * Called by the confirm button of each row. It is also handed to the edit fragment, so that
     * screen can report back through the same callback.
     */
    private RetailerSelectedListener retailerSelectedListener;

    public RetailerSalesEnterAdapter(Context context, List<RetailerSaleInvoice> retailerInvoiceList, RetailerSelectedListener retailerSelectedListener) {

        this.context = context;
        this.retailerInvoiceList = retailerInvoiceList;
        this.retailerSelectedListener = retailerSelectedListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_retailer_sales_enter_sale, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A present number reads as the invoice label, then " #", then the number. For example,
        // number 42 gives the label followed by " #42".
        if (retailerInvoiceList.get(position).getInvoiceNo() != null) {

            holder.textView_invoice_value.setText(context.getResources().getString(R.string.label_invoice) + " #" + retailerInvoiceList.get(position).getInvoiceNo());

        } else {
            holder.textView_invoice_value.setText(context.getResources().getString(R.string.not_available));
        }

        // A non-null date must contain "T". The part after it is cut at the first "." and goes to
        // convertTime, and the part before it is formatted with "dd MMM yy". The two are joined as
        // "time | date".
        holder.textView_invoice_date.setText(retailerInvoiceList.get(position).getDate() != null ? AppConstants.convertTime(retailerInvoiceList.get(position).getDate().split("T")[1].split("\\.")[0]) + " | " + AppConstants.getCurrentMonthWithYear("dd MMM yy", retailerInvoiceList.get(position).getDate().split("T")[0]) : context.getResources().getString(R.string.not_available));
        // getTotalQTY passes through Double.valueOf before getFormattedQty, and the MT label is
        // added after it.
        holder.textView_invoice_quantity_value.setText(AppConstants.getFormattedQty(Double.valueOf(retailerInvoiceList.get(position).getTotalQTY())) + " " + context.getResources().getString(R.string.label_mt_value));

        // Recycled holders still hold the nested lines of their last invoice, so these are cleared
        // before new ones are added.
        holder.linearLayout_retailer.removeAllViews();
        // The flag is applied here as well as in the loop, so an invoice with no retailers still
        // gets the right control state and quantity colour.
        boolean editable = retailerInvoiceList.get(position).isEditable();
        holder.fabEditSale.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
        holder.textView_add_retailer.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
        holder.button_confirm.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
        // When not editable, the approval area uses GONE and gives up its space, while the other
        // controls use INVISIBLE and keep their space.
        holder.relativeLayout_approval_container.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.textView_invoice_quantity_value.setTextColor(context.getResources().getColor(editable ? R.color.black_shade : R.color.orange));
        // With a null retailer list the nested container stays empty.
        if (retailerInvoiceList.get(position).getRetailerVo() != null) {

            for (int i = 0; i < retailerInvoiceList.get(position).getRetailerVo().size(); i++) {

                RetailerSalesViewList retailerSalesViewList = retailerInvoiceList.get(position).getRetailerVo().get(i);
                // A fresh nested row is inflated for every retailer on every bind; none are
                // reused.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.row_nested_retailer_enter_sale, null);
                TextView textView_retailer = linearLayout.findViewById(R.id.tvReatilerSaleRelation);
                TextView textView_retailer_quantity = linearLayout.findViewById(R.id.edtRetailerSaleQty);
                TextView textView_retailer_reference_number = linearLayout.findViewById(R.id.tvReatilerSaleReference);
                // getRetailerType must be non-null. A "selftQty" share in any letter case shows
                // the self label, the self quantity and the dealer SAP code; any other share shows
                // its retailer name, quantity and code.
                if (retailerSalesViewList.getRetailerType().equalsIgnoreCase("selftQty")) {

                    textView_retailer.setText(context.getResources().getString(R.string.label_self));
                    textView_retailer_quantity.setText(retailerSalesViewList != null ? AppConstants.getFormattedQty(Double.valueOf(retailerSalesViewList.getSelfQty())) + " " + context.getResources().getString(R.string.label_mt_value) : context.getString(R.string.not_available));
                    textView_retailer_reference_number.setText(retailerSalesViewList != null && retailerSalesViewList.getDealerSapCode() != null ? retailerSalesViewList.getDealerSapCode() : context.getString(R.string.not_available));

                } else {

                    textView_retailer.setText(retailerSalesViewList != null && retailerSalesViewList.getReatailerName() != null ? retailerSalesViewList.getReatailerName() : context.getString(R.string.not_available));
                    textView_retailer_quantity.setText(retailerSalesViewList != null ? AppConstants.getFormattedQty(Double.valueOf(retailerSalesViewList.getRetailerQuantity())) + " " + context.getResources().getString(R.string.label_mt_value) : context.getString(R.string.not_available));
                    textView_retailer_reference_number.setText(retailerSalesViewList != null && retailerSalesViewList.getRetailerCode() != null ? retailerSalesViewList.getRetailerCode() : context.getString(R.string.not_available));

                }
                // The editable flag is applied again inside the loop, where it also sets the
                // colour of each nested quantity.
                if (retailerInvoiceList.get(position).isEditable()) {

                    holder.fabEditSale.setVisibility(View.VISIBLE);
                    holder.textView_add_retailer.setVisibility(View.VISIBLE);
                    holder.button_confirm.setVisibility(View.VISIBLE);
                    holder.textView_invoice_quantity_value.setTextColor(context.getResources().getColor(R.color.black_shade));
                    textView_retailer_quantity.setTextColor(context.getResources().getColor(R.color.black_shade));

                    holder.relativeLayout_approval_container.setVisibility(View.VISIBLE);

                } else {

                    holder.fabEditSale.setVisibility(View.INVISIBLE);
                    textView_retailer_quantity.setTextColor(context.getResources().getColor(R.color.orange));
                    holder.textView_invoice_quantity_value.setTextColor(context.getResources().getColor(R.color.orange));
                    holder.textView_add_retailer.setVisibility(View.INVISIBLE);
                    holder.relativeLayout_approval_container.setVisibility(View.GONE);
                    holder.button_confirm.setVisibility(View.INVISIBLE);
                }

                if (i == retailerInvoiceList.get(position).getRetailerVo().size() - 1) {
                    linearLayout.findViewById(R.id.viwSeperator).setVisibility(View.GONE);
                } else {
                    linearLayout.findViewById(R.id.viwSeperator).setVisibility(View.VISIBLE);
                }

                holder.linearLayout_retailer.addView(linearLayout);
            }
        }

        // The invoice stored here is what the holder's onClick serializes into the edit fragment,
        // so the tag must be set on every bind.
        holder.carriedData.setTag(retailerInvoiceList.get(position));
        // setOnClickListener replaces the previous listener, so the confirm button always reports
        // the position from the latest bind, together with the value 1.
        holder.button_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                retailerSelectedListener.onRetailerSelect(position, 1);
            }
        });



    }

    @Override
    public int getItemCount() {

        return retailerInvoiceList != null ? retailerInvoiceList.size() : 0;
    }

    /**
     * Implemented by the screen that owns the list, and passed unchanged into
     * RetailerEditSaleFragment.
     */
    public interface RetailerSelectedListener {

        void onRetailerSelect(int position, int checkRequired);
    }

    /**
     * Handles the edit button and the add-retailer link itself. The confirm button gets its
     * listener in onBindViewHolder, because that listener needs the position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View carriedData;

        private Button button_confirm;
        private FloatingActionButton fabEditSale;
        private LinearLayout linearLayout_retailer;
        public TextView textView_add_retailer;
        public TextView textView_invoice_value;
        public TextView textView_invoice_date;
        public TextView textView_invoice_quantity_value;
        public RelativeLayout relativeLayout_approval_container;

        public ViewHolder(View itemView) {

            super(itemView);
            carriedData = itemView;
            fabEditSale = itemView.findViewById(R.id.fabEditSale);
            // These listeners are set once per holder, so their behaviour depends only on the
            // current tag of carriedData and never on a position.
            fabEditSale.setOnClickListener(this);
            button_confirm = itemView.findViewById(R.id.button_confirm);
            textView_add_retailer = itemView.findViewById(R.id.textView_add_retailer);
            textView_add_retailer.setOnClickListener(this);
            textView_invoice_value = itemView.findViewById(R.id.textView_invoice_value);
            textView_invoice_date = itemView.findViewById(R.id.textView_invoice_date);
            textView_invoice_quantity_value = itemView.findViewById(R.id.textView_invoice_quantity_value);
            relativeLayout_approval_container = itemView.findViewById(R.id.relativeLayout_approval_container);
            linearLayout_retailer = itemView.findViewById(R.id.linearLayout_nested_retailers);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.fabEditSale:
                case R.id.textView_add_retailer:
                    // The context must be a ContainerActivity or this cast throws. If no fragment
                    // is tagged "FRAGMENT_RETAILER_SALES", the click does nothing.
                    Fragment fragment = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_RETAILER_SALES");
                    if (fragment != null) {
                        // Goes through the parent manager of that fragment, so the edit screen
                        // lands in frameDashboardContainer beside it, under the tag
                        // "FRAGMENT_RETAILER_EDIT_SALE".
                        AppConstants.addNestedChildFragment(fragment.getParentFragmentManager(), R.id.frameDashboardContainer, RetailerEditSaleFragment.getInstance(new Gson().toJson(carriedData.getTag()), retailerSelectedListener), "FRAGMENT_RETAILER_EDIT_SALE", "FRAGMENT_RETAILER_EDIT_SALE");
                    }
                    break;
            }
        }
    }
}
