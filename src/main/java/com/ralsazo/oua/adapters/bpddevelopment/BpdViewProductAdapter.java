/*
 * Renders one retailer's cart as a RecyclerView built from a single flat list in which category
 * header rows and product rows sit together, each element flagged by isHeader. getItemViewType
 * picks the row kind from that flag, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the row and attaches its click handlers. The adapter never edits the list
 * itself: deletes, quantity taps and plus/minus presses are passed to the callbacks given to the
 * constructor, each with retailerNumber. Plus and minus rewrite the displayed quantity text first
 * and only then notify their listener with the new value.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSkuDetails;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSubCategoryAdapterDataModel;

import java.util.List;

public class BpdViewProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These two values are only the keys that getItemViewType returns and onCreateViewHolder
     * matches to choose a layout.
     */
    private static final int TYPE_HEADER = 0;

    private static final int TYPE_ITEM = 1;

    private ItemDeleteCallback deleteCallback;
    private List<ViewCartSubCategoryAdapterDataModel> productList;

    /**
     * Passed unchanged to the delete, decrement, increment and quantity-dialog callbacks, so each
     * receiver gets the retailer together with the row.
     */
    private int retailerNumber;
    private Context context;
    /**
     * Called only from the quantity-text tap, and only when editListener is non-null.
     */
    public BPDProductListClickListener clickListener;
    private QuantityEditListener editListener;
    private QuantityDecrementListener decrementListener;
    private QuantityIncrementListener incrementListener;

    public BpdViewProductAdapter(Context context, List<ViewCartSubCategoryAdapterDataModel> productList,
                                 ItemDeleteCallback deleteCallback, int retailerNumber, QuantityEditListener editListener,
                                 QuantityDecrementListener decrementListener, QuantityIncrementListener incrementListener,
                                 BPDProductListClickListener clickListener) {
        this.context = context;
        this.productList = productList;
        this.deleteCallback = deleteCallback;
        this.retailerNumber = retailerNumber;
        this.editListener = editListener;
        this.decrementListener = decrementListener;
        this.incrementListener = incrementListener;
        this.clickListener = clickListener;
        // Serialises the whole list to JSON with Gson for a debug log, so this costs time in
        // proportion to the list size each time an adapter is created.
        Log.d("TAGihb", "onClick8y100: " + new Gson().toJson(productList));
    }

    public List<ViewCartSubCategoryAdapterDataModel> getProductList() {
        return productList;
    }

    /**
     * Replaces the list reference and nothing else; the caller must call a notify method for the
     * RecyclerView to redraw, after which getItemViewType and onBindViewHolder both read the new
     * list.
     */
    public void setProductList(List<ViewCartSubCategoryAdapterDataModel> productList) {
        this.productList = productList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Handles exactly the two constants that getItemViewType can return.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cart_product_list_item, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cart_product_list_header, parent, false);
            return new HeaderViewHolder(view);
        }
        return null;
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position indexes the mixed list of headers and products, so this is the same element
        // whose isHeader flag chose the holder type.
        ViewCartSubCategoryAdapterDataModel item = productList.get(position);
        Log.e("item", item.toString());
        Log.d("TAGihb", "onClick8y100: " + new Gson().toJson(productList));
        // This logs the element bound at this position.
        Log.d("TAGihb", "onClick8y101: " + new Gson().toJson(item));
        Log.d("TAG", "onBindViewHolder123: " + item.getViewCartSkuDetails());
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // For header "Paints", sub-header "Interior" and count 4, this shows "Paints/Interior(
            // 4 Items)".
            headerViewHolder.categoryName.setText(item.getHeaderCategory() + "/" + item.getSubHeaderCategory() + "( " + item.getCount() + " Items)");
            headerViewHolder.delete_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("TAGihb", "onClick8y8: " + new Gson().toJson(item));
                    // item is captured when the row is bound, so a recycled holder that is rebound
                    // gets a new listener carrying its new row.
                    deleteCallback.deleteProductCategory(item, retailerNumber);
                }
            });
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            ViewCartSkuDetails viewCartSkuDetails = item.getViewCartSkuDetails();
            // The amount needs both a non-zero quantity and a non-null price: quantity 3 and price
            // 12.5 give the rupee label followed by "37.50", while quantity 0 or a null price
            // shows "N/A".
            if (viewCartSkuDetails != null) {
            int quantity = viewCartSkuDetails.getQuantity();
            Double price = viewCartSkuDetails.getPrice();
            if (quantity != 0 && price != null) {
                // The int quantity is multiplied by the unboxed Double price, which the null check
                // just above permits.
                double calculateAmount = quantity * price;
                itemViewHolder.amount_calculate.setText(context.getResources().getString(R.string.label_amount_rupees) + " " + String.format("%.2f", calculateAmount));
            } else {
                // Handle the case where quantity or price is 0 or null
                itemViewHolder.amount_calculate.setText(context.getResources().getString(R.string.label_amount_rupees) + " " + "N/A");
            }
            } else {
                itemViewHolder.amount_calculate.setText(context.getResources().getString(R.string.label_amount_rupees) + " " + "N/A");
            }

            // These lines run only when the product row has SKU details.
            if (viewCartSkuDetails != null) {
            // productQuantity and txt_qunatity are found by the same view id, so the quantity
            // written here is the text that the tap, minus and plus handlers later parse.
            itemViewHolder.product_name.setText(item.getViewCartSkuDetails().getMaterial());
            itemViewHolder.productQuantity.setText(String.valueOf(item.getViewCartSkuDetails().getQuantity()));
            itemViewHolder.product_cost.setText(String.format("%.2f", item.getViewCartSkuDetails().getPrice()));
            itemViewHolder.productSku.setText(String.valueOf(item.getViewCartSkuDetails().getSkuDesc()));
            // A non-empty URL is loaded through Glide. Otherwise clear cancels any Glide load
            // still pending for this recycled ImageView before the default drawable is set, so an
            // image requested for an earlier row cannot arrive afterwards.
            if (item.getViewCartSkuDetails().getMediumImage() != null &&! item.getViewCartSkuDetails().getMediumImage().isEmpty()) {
                Glide.with(context).load(item.getViewCartSkuDetails().getMediumImage()).into(itemViewHolder.product_image);
            } else {
                Glide.with(context).clear(itemViewHolder.product_image);
                itemViewHolder.product_image.setImageDrawable(context.getDrawable(R.drawable.ic_defaultimage));
            }
            }
            itemViewHolder.delete_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens rather than at bind time, so it
                    // follows rows that have moved since; it can be RecyclerView.NO_POSITION (-1)
                    // while a layout is pending.
                    deleteCallback.deleteItem(item, retailerNumber, itemViewHolder.getAdapterPosition());
                }
            });
           // The quantity text must hold an integer, or parseInt throws NumberFormatException.
           // Both the edit callback and the dialog callback run only when editListener is set.
           itemViewHolder.txt_qunatity.setOnClickListener(view -> {
                // Handle click event of the quantity TextView
                int currentQuantity = Integer.parseInt(itemViewHolder.txt_qunatity.getText().toString());
                // Show the quantity edit dialog
                if (editListener != null) {
                    editListener.onQuantityEdit(itemViewHolder.getAdapterPosition(), currentQuantity, item.getViewCartSkuDetails());
                    clickListener.showQuantityDialog(itemViewHolder.getAdapterPosition(),BpdAddtoCartAdapter.TYPE_QUANTITY_EDIT,item.getViewCartSkuDetails(),retailerNumber);
                }
            });

            itemViewHolder.txt_minus.setOnClickListener(view -> {
                int currentQuantity = Integer.parseInt(itemViewHolder.txt_qunatity.getText().toString());
                // The decrement happens only above 1, so the displayed quantity never drops below
                // 1; at 1 the tap does nothing and no listener is called. For example "2" becomes
                // "1" and the listener receives 1.
                if (currentQuantity > 1) {
                    currentQuantity--;
                    itemViewHolder.txt_qunatity.setText(String.valueOf(currentQuantity));
                    if (decrementListener != null) {
                        decrementListener.onQuantityDecrement(itemViewHolder.getAdapterPosition(), currentQuantity, item.getViewCartSkuDetails(),retailerNumber);
                    }
                }
            });

            itemViewHolder.txt_plus.setOnClickListener(view -> {
                int currentQuantity = Integer.parseInt(itemViewHolder.txt_qunatity.getText().toString());
                // There is no upper bound. The text is updated first, then the listener receives
                // the new value, so "5" becomes "6" and 6 is passed on.
                currentQuantity++;
                itemViewHolder.txt_qunatity.setText(String.valueOf(currentQuantity));
                if (incrementListener != null) {
                    incrementListener.onQuantityIncrement(itemViewHolder.getAdapterPosition(), currentQuantity, item.getViewCartSkuDetails(),retailerNumber);
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (productList.get(position).isHeader()) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        if (productList != null) {
            return productList.size();
        }
        return 0;
    }

    /**
     * deleteProductCategory is fired from header rows; deleteItem is fired from product rows and
     * also gets the row's adapter position.
     */
    public interface ItemDeleteCallback {
        public void deleteProductCategory(ViewCartSubCategoryAdapterDataModel item, int retailNumber);

        public void deleteItem(ViewCartSubCategoryAdapterDataModel item, int retailNumber, int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView product_name;
        TextView productQuantity;
        public TextView product_cost;
        public ImageView product_image;
        public TextView amount_calculate;
        public ImageView delete_item;
        public TextView productSku;
        Spinner spinner_qunatity_vol;
        TextView txt_minus, txt_plus, txt_qunatity;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            product_name = itemView.findViewById(R.id.txt_product_name);
            productQuantity = itemView.findViewById(R.id.txt_qunatity);
            product_cost = itemView.findViewById(R.id.txt_product_price);
            product_image = itemView.findViewById(R.id.imageView_product);
            amount_calculate = itemView.findViewById(R.id.amount_calculate);
            delete_item = itemView.findViewById(R.id.delete_item);
            productSku = itemView.findViewById(R.id.productSku);
            spinner_qunatity_vol = itemView.findViewById(R.id.spinner_qunatity_vol);
            txt_minus = itemView.findViewById(R.id.txt_minus);
            txt_plus = itemView.findViewById(R.id.txt_plus);
            txt_qunatity = itemView.findViewById(R.id.txt_qunatity);
            // A View holds only one click listener, so the listeners that onBindViewHolder sets on
            // txt_minus and txt_plus replace these two; incrementQuantity and decrementQuantity
            // run only for a holder that has not yet been bound.
            txt_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decrementQuantity();
                }
            });

            txt_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    incrementQuantity();
                }
            });
        }

        /**
         * Reads the quantity and the unit cost back from the displayed text, so product_cost must
         * hold a plain number that Double.parseDouble accepts. For example, quantity "2" and cost
         * "10.50" become quantity "3" and amount "31.5", with no rupee label and no fixed
         * decimals.
         */
        private void incrementQuantity() {
            int currentQuantity = Integer.parseInt(txt_qunatity.getText().toString());
            currentQuantity++;
            txt_qunatity.setText(String.valueOf(currentQuantity));

            // Calculate the amount based on the updated quantity
            double amount = currentQuantity * Double.parseDouble(product_cost.getText().toString());
            amount_calculate.setText(String.valueOf(amount));
        }

        private void decrementQuantity() {
            int currentQuantity = Integer.parseInt(txt_qunatity.getText().toString());
            // Uses the same floor of 1 as the minus handler set during bind.
            if (currentQuantity > 1) {
                currentQuantity--;
                txt_qunatity.setText(String.valueOf(currentQuantity));

                // Calculate the amount based on the updated quantity
                double amount = currentQuantity * Double.parseDouble(product_cost.getText().toString());
                amount_calculate.setText(String.valueOf(amount));
            }
        }
    }

    /**
     * Holds the category text and the delete button that onBindViewHolder wires to
     * deleteProductCategory.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;
        Button delete_button;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.bpd_cart_header);
            delete_button = itemView.findViewById(R.id.delete_button);
        }
    }

    public interface QuantityEditListener {
        void onQuantityEdit(int position, int newQuantity,ViewCartSkuDetails viewCartSkuDetails);
    }

    public interface QuantityDecrementListener {
        void onQuantityDecrement(int position, int newQuantity,ViewCartSkuDetails viewCartSkuDetails,int retailerId);
    }
    /**
     * Called after the displayed quantity has already been raised, with the new value.
     */
    public interface QuantityIncrementListener {
        void onQuantityIncrement(int position, int newQuantity,ViewCartSkuDetails ViewCartSkuDetails,int retailerId);
    }
    public interface SwipeViewUserListener {
        void onCartDelete(int position, boolean success);
    }

    public interface BPDProductListClickListener {
        void showQuantityDialog(int position, int itemTypeQuantityEdit, ViewCartSkuDetails viewCartSkuDetails, int retailerId);

    }
}
