/*
 * Shows a searchable, paged list of products in a RecyclerView. In each row the user picks a SKU
 * volume from a spinner, steps the quantity up or down and asks to add the product to the cart.
 * Two list references are kept: a displayed list that binding, clicks and the paging helpers read,
 * and an unfiltered list that the filter searches. setDataSets points both at one list object, and
 * the filter later replaces only the displayed one. Quantity and volume changes are written into
 * the model items and appear when notifyDataSetChanged rebinds the rows. Events reach the host
 * through BPDProductListClickListener.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.BPDProductImagesItem;
import com.ralsazo.oua.models.BPDProductlistItem;
import com.ralsazo.oua.models.ProductSkuDetailsItem;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

public class BPDProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * TYPE_ADD_TO_CART and TYPE_QUANTITY_EDIT are type codes passed to dataPass.
     * TYPE_QUANTITY_EDIT has no initializer, so it starts at 0.
     */
    public static int TYPE_ADD_TO_CART = 1;
    public static int TYPE_QUANTITY_EDIT;
    /**
     * View types returned by getItemViewType: ITEM for product rows and LOADING for the paging
     * footer row.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final String TAGG = BPDProductListAdapter.class.getName();
    /**
     * The list that every adapter position refers to. Binding, clicks, getItemCount, add/remove
     * and the footer helpers all read it, and publishResults replaces it with the search results.
     */
    private List<BPDProductlistItem> bpdProductlistItems;
    /**
     * Despite its name, this holds the full unfiltered list that the filter searches. setDataSets
     * sets it, and add() and removeLoadingFooter keep it in step while a search result is
     * displayed.
     */
    private List<BPDProductlistItem> bpdProductListFiletered;
    /**
     * When true, the last position (other than position 0) is rendered as the progress row instead
     * of a product.
     */
    private boolean isLoadingAdded = false;
    private Activity context;
    private String role_type;
    private AppSharedPreferences preferences;
    public BPDProductListClickListener clickListener;

    public List<BPDProductlistItem> getDataSet() {
        return bpdProductlistItems;
    }

    /**
     * Both fields get the same list object. Until a search runs, additions therefore land in it
     * once, and an empty search restores exactly this list.
     */
    public void setDataSets(List<BPDProductlistItem> bpdProductlistItems) {
        this.bpdProductlistItems = bpdProductlistItems;
        this.bpdProductListFiletered = bpdProductlistItems;
        notifyDataSetChanged();
    }

    public BPDProductListAdapter(Activity context, BPDProductListClickListener bpdProductListClickListener) {
        this.context = context;
        preferences = new AppSharedPreferences(context);
        this.clickListener = bpdProductListClickListener;
    }

    /**
     * Replaces only the displayed list. The unfiltered list keeps what setDataSets gave it, so
     * clearing a later search brings that list back.
     */
    public void updateOriginalList(List<BPDProductlistItem> bpdProductlistItems, BPDProductlistItem bpdProductlistItem) {
        this.bpdProductlistItems = bpdProductlistItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 items and the footer flag set, position 4 is LOADING and positions 0 to
        // 3 are ITEM. A one-item list stays ITEM because of the position != 0 check.
        return (position == bpdProductlistItems.size() - 1 && isLoadingAdded && position != 0) ? LOADING : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:
                View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bpd_productlist_item, parent, false);
                viewHolder = new ItemViewHolder(viewItem);
                break;
            case LOADING:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Out-of-range positions skip binding, so the recycled row keeps the views it
                // already had.
                if (bpdProductlistItems != null && bpdProductlistItems.size() > position) {
                    BPDProductlistItem bpdProductlistItem = bpdProductlistItems.get(position);
                    if (bpdProductlistItem != null) {
                        // load image from server....
                        if (bpdProductlistItem.getBpdProductImagesItem() != null) {
                            BPDProductImagesItem bpdProductImagesItem = bpdProductlistItem.getBpdProductImagesItem();
                            if (bpdProductImagesItem != null) {
                                // Glide loads the small image with the default drawable as both
                                // placeholder and error image, and caches source and resized data
                                // on disk. An empty URL shows the default drawable directly.
                                if (bpdProductImagesItem.getSmallImage() != null && !TextUtils.isEmpty(bpdProductImagesItem.getSmallImage())) {
                                    RequestOptions options = new RequestOptions();
                                    options.placeholder(R.drawable.ic_defaultimage);
                                    options.error(R.drawable.ic_defaultimage);
                                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                                    Glide.with(context).load(bpdProductImagesItem.getSmallImage()).fitCenter().apply(options).into(itemViewHolder.imageView_product);

                                } else {
                                    itemViewHolder.imageView_product.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_defaultimage));
                                }
                            } else {
                                itemViewHolder.imageView_product.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_defaultimage));
                            }
                        } else {
                            // Clearing the Glide request first stops a load started for this
                            // recycled view's previous product from replacing the default image
                            // afterwards.
                            Glide.with(context).clear(itemViewHolder.imageView_product);
                            itemViewHolder.imageView_product.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_defaultimage));
                        }

                        // volume spinner....
                        if (bpdProductlistItem.getProductSkuDetails()!=null && bpdProductlistItem.getProductSkuDetails().size()>0){
                            // A new spinner adapter backed by the product's SKU list is built on
                            // every bind. The volume stored on the model is then restored; a
                            // stored -1 skips setSelection, so the spinner keeps the adapter's
                            // first entry.
                            itemViewHolder.spinnerBPDQuantityVolumeAdapter = new SpinnerBPDQuantityVolumeAdapter(context, R.layout.row_spinner_single_colum, bpdProductlistItem);
                            itemViewHolder.spinner_qunatity_vol.setAdapter(itemViewHolder.spinnerBPDQuantityVolumeAdapter);
                            if (bpdProductlistItem.getVolumeSelctedPosition() != -1) {
                                itemViewHolder.spinner_qunatity_vol.setSelection(bpdProductlistItem.getVolumeSelctedPosition());
                            }
                        }

                        if (!TextUtils.isEmpty(bpdProductlistItem.getProductName())) {
                            itemViewHolder.txt_product_name.setText(bpdProductlistItem.getProductName());
                        }
                        if (!TextUtils.isEmpty(bpdProductlistItem.getProductDesc())) {
                        }

                        // These flags record whether the SKU lookup below filled in the fields,
                        // and they drive the reset further down.
                        boolean productprice=false;
                        boolean productQuantity=false;
                        if (bpdProductlistItem.getProductSkuDetails() != null) {
                            // Read after the setSelection above, so price and quantity come from
                            // the SKU shown in the spinner. A spinner with no adapter returns -1,
                            // so the position is checked before the get below.
                            int selectedSpinner=itemViewHolder.spinner_qunatity_vol.getSelectedItemPosition();
                            MyLog.showLogE(TAGG, "product price selectedSpinner=" + selectedSpinner);
                            if (selectedSpinner >= 0 && bpdProductlistItem.getProductSkuDetails().size()>selectedSpinner) {
                                ProductSkuDetailsItem productSkuDetailsItem = bpdProductlistItem.getProductSkuDetails().get(selectedSpinner);
                                if (productSkuDetailsItem != null) {
                                    // The price has two decimals in the default locale. The amount
                                    // is the displayed quantity times the price: quantity 3 and
                                    // price 12.5 give 37.50.
                                    itemViewHolder.txt_product_price.setText("" + String.format("%.2f", productSkuDetailsItem.getPrice()));
                                    itemViewHolder.txt_qunatity.setText(""+productSkuDetailsItem.getProductQuantity());
                                    productprice=true;
                                    productQuantity=true;

                                    int QNT = 0;
                                    try {
                                        // The quantity is parsed back from the text just set from
                                        // getProductQuantity. If parsing fails, QNT stays 0 and
                                        // the amount shows 0.00.
                                        QNT = Integer.parseInt(itemViewHolder.txt_qunatity.getText().toString());
                                    } catch (NumberFormatException nfe) {

                                    }

                                    double amount = QNT * productSkuDetailsItem.getPrice();
                                    itemViewHolder.amount_calculate.setText(String.format("%.2f",amount));

                                }
                            }
                        }
                        // Rows are recycled, so price, quantity and amount are cleared when no SKU
                        // matched. Otherwise they would keep the values from the previous product.
                        if (!productprice) {
                            itemViewHolder.txt_product_price.setText("");
                            itemViewHolder.amount_calculate.setText("");
                        }
                        if (!productQuantity) {
                            itemViewHolder.txt_qunatity.setText("0");
                        }

                    }
                }
                break;
            case LOADING:
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Counts every element of the displayed list, including the footer placeholder.
        if (bpdProductlistItems != null) {
            return bpdProductlistItems.size();
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter. performFiltering runs on a background thread and
        // publishResults on the main thread, and both read the adapter's fields directly.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<BPDProductlistItem> filteredList = new ArrayList<>();

                if (bpdProductListFiletered == null) {
                    List<BPDProductlistItem> originalList = bpdProductlistItems;
                }
                // An empty query returns the unfiltered list object itself, so both fields
                // afterwards point at the same list again.
                if (constraint == null || constraint.length() == 0) {

                    results.count = bpdProductListFiletered != null ? bpdProductListFiletered.size() : 0;
                    results.values = bpdProductListFiletered;


                } else {
                    // Matching is a case-insensitive substring test on the product name, so "oil"
                    // matches "Olive OIL". Items with a null name never match, and the unfiltered
                    // list's order is kept.
                    String filterPattern = constraint.toString();

                    for (int i = 0; i < bpdProductListFiletered.size(); i++) {
                        boolean isMatched = false;
                        if (bpdProductListFiletered.get(i).getProductName() != null && bpdProductListFiletered.get(i).getProductName().toLowerCase().contains(filterPattern.toString().toLowerCase())) {
                            isMatched = true;
                        }

                        if (isMatched) {
                            filteredList.add(bpdProductListFiletered.get(i));

                        }
                    }
                    results.count = filteredList.size();
                    results.values = filteredList;
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The results list becomes the displayed list and every row refreshes. The
                // listener then gets the match count in the position argument, with 10 as the
                // type.
                bpdProductlistItems = (ArrayList<BPDProductlistItem>) results.values;
                notifyDataSetChanged();
                if (clickListener != null && results != null) {
                    clickListener.dataPass(results.count, 10);
                }
            }
        };
    }

    /*
       Helpers
       _________________________________________________________________________________________________
    */

    public void add(BPDProductlistItem r) {
        // Throws if no data set has been given yet. While a search shows its own list, the item
        // also goes into the unfiltered list, so clearing the search keeps it.
        bpdProductlistItems.add(r);
        // The reference check keeps the item from being added twice when both fields hold the same
        // list.
        if (bpdProductListFiletered != null && bpdProductListFiletered != bpdProductlistItems) {
            bpdProductListFiletered.add(r);
        }
        notifyItemInserted(bpdProductlistItems.size() - 1);
    }

    /**
     * Each item goes through add(), so each one gets its own insert notification and also enters
     * the unfiltered list during a search.
     */
    public void addAll(List<BPDProductlistItem> moveResults) {
        for (BPDProductlistItem result : moveResults) {
            add(result);
        }
    }

    public void remove(BPDProductlistItem r) {
        // indexOf finds the item through equals on the model. Only the displayed list loses the
        // item; the unfiltered list keeps it.
        int position = bpdProductlistItems.indexOf(r);
        if (position > -1) {
            bpdProductlistItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The footer flag is dropped first so that no remaining row is treated as loading.
        // Position 0 is then removed repeatedly, with one removal notification per item.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever a row before it is added or
        // removed.
        return position;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        // The flag is set before the empty placeholder item is appended through add(), so the new
        // last position renders as the progress row. During a search the placeholder also enters
        // the unfiltered list.
        isLoadingAdded = true;
        add(new BPDProductlistItem());
    }

    /**
     * Assumes the last element is the footer. On an empty list, size - 1 is -1 and getItem throws.
     * While a search is shown, the unfiltered list's last element, the footer add() put there,
     * goes too.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = bpdProductlistItems.size() - 1;
        BPDProductlistItem item = getItem(position);
        if (item != null) {
            bpdProductlistItems.remove(position);
            // Same reference check as in add(), so a shared list loses only one element.
            if (bpdProductListFiletered != null && bpdProductListFiletered != bpdProductlistItems) {
                bpdProductListFiletered.remove(bpdProductListFiletered.size() - 1);
            }
            notifyItemRemoved(position);
        }
    }

    public BPDProductlistItem getItem(int position) {
        // There is no bounds check here; an out-of-range position throws from the list itself.
        return bpdProductlistItems.get(position);
    }


    /**
     * Holds one product row's views. Its click handlers change the bound product's model and ask
     * the adapter to rebind, rather than editing the views directly.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView_product;
        public TextView txt_product_name;
        public TextView txt_product_desc;
        public TextView txt_product_price;
        public TextView amount_calculate;
        public TextView txt_minus;
        public TextView txt_plus;
        public TextView txt_qunatity;
        View layout_add_to_cart;
        Spinner spinner_qunatity_vol;
        public SpinnerBPDQuantityVolumeAdapter spinnerBPDQuantityVolumeAdapter;
        /**
         * Set by a touch on the spinner and consumed by the next selection event, so only
         * selections the user starts are acted on.
         */
        boolean userSelectSpinner=false;

        public ItemViewHolder(View view) {
            super(view);
            imageView_product = (ImageView) view.findViewById(R.id.imageView_product);
            txt_product_name = (TextView) view.findViewById(R.id.txt_product_name);
            txt_product_price = (TextView) view.findViewById(R.id.txt_product_price);
            amount_calculate = (TextView) view.findViewById(R.id.amount_calculate);
            txt_product_desc = (TextView) view.findViewById(R.id.txt_product_desc);
            txt_minus = (TextView) view.findViewById(R.id.txt_minus);
            txt_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.showLogE(TAGG, "getAdapterPosition()=" + getAdapterPosition());
                    // getAdapterPosition returns NO_POSITION while the row is being removed or an
                    // adapter update is pending, and the click is ignored then.
                    if (v != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (bpdProductlistItems != null && bpdProductlistItems.size() > getAdapterPosition()) {
                            BPDProductlistItem productSkuDetails = bpdProductlistItems.get(getAdapterPosition());
                            if (productSkuDetails != null && productSkuDetails.getProductSkuDetails() != null) {
                                int selectedSpinner=spinner_qunatity_vol.getSelectedItemPosition();
                                MyLog.showLogE(TAGG, "txt_minus selectedSpinner=" + selectedSpinner);
                                // Uses the SKU currently shown in the spinner. The quantity drops
                                // by one multiplier step, so 6 with a multiplier of 2 becomes 4. A
                                // quantity of 0 or a multiplier of 0 leaves it unchanged.
                                if (productSkuDetails.getProductSkuDetails().size()>selectedSpinner) {
                                    ProductSkuDetailsItem productSkuDetailsItem = productSkuDetails.getProductSkuDetails().get(selectedSpinner);
                                    if (productSkuDetailsItem != null) {
                                        int QTY = 0;
                                        QTY = productSkuDetailsItem.getProductQuantity();
                                        if (QTY > 0) {
                                            int multiplierQty = 0;
                                            multiplierQty = productSkuDetailsItem.getMultiplierQty();
                                            if (multiplierQty > 0) {
                                                productSkuDetailsItem.setProductQuantity(QTY - multiplierQty);
                                                MyLog.showLogE(TAGG, "getMultiplierQty=" + multiplierQty);
                                            }
                                        }
                                        // Rebinding every row shows the new quantity and
                                        // recomputes the amount from the model.
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        }

                    }
                }
            });
            txt_plus = (TextView) view.findViewById(R.id.txt_plus);
            txt_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.showLogE(TAGG, "getAdapterPosition()=" + getAdapterPosition());
                    if (v != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (bpdProductlistItems != null && bpdProductlistItems.size() > getAdapterPosition()) {


                            BPDProductlistItem productSkuDetails = bpdProductlistItems.get(getAdapterPosition());

                            if (productSkuDetails != null && productSkuDetails.getProductSkuDetails() != null) {

                                int selectedSpinner=spinner_qunatity_vol.getSelectedItemPosition();
                                MyLog.showLogE(TAGG, "txt_plus selectedSpinner=" + selectedSpinner);
                                if (productSkuDetails.getProductSkuDetails().size()>selectedSpinner) {
                                    ProductSkuDetailsItem productSkuDetailsItem = productSkuDetails.getProductSkuDetails().get(selectedSpinner);
                                    int multiplierQty = productSkuDetailsItem.getMultiplierQty();
                                    if (productSkuDetailsItem != null) {
                                        int QTY = productSkuDetailsItem.getProductQuantity();

                                        // Adds one multiplier step but only stores totals below
                                        // 1000. For example, 990 + 5 is stored as 995, while 995 +
                                        // 10 = 1005 leaves the quantity at 995.
                                        if (productSkuDetailsItem.getMultiplierQty() > 0) {
                                            int total = QTY + productSkuDetailsItem.getMultiplierQty();
                                            if (total < 1000) {
                                                productSkuDetailsItem.setProductQuantity(total);
                                            }
                                            MyLog.showLogE(TAGG, "getMultiplierQty=" + multiplierQty);
                                        }
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        }

                    }
                }

            });

            txt_qunatity = (TextView) view.findViewById(R.id.txt_qunatity);
            txt_qunatity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Passes the row position with TYPE_QUANTITY_EDIT (0) so the host can
                        // handle editing of the quantity.
                        clickListener.dataPass(getAdapterPosition(), TYPE_QUANTITY_EDIT);
                    }
                }
            });
            spinner_qunatity_vol = (Spinner) view.findViewById(R.id.spinner_qunatity_vol);
            layout_add_to_cart = view.findViewById(R.id.layout_add_to_cart);
            layout_add_to_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null){
                        int pos = getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION && bpdProductlistItems.size()>pos) {
                            BPDProductlistItem productSkuDetailsList = bpdProductlistItems.get(pos);
                            int quantity = 0;
                            try{
                                // Reads the quantity shown in the row. Empty or non-numeric text
                                // counts as 0, which shows a toast instead of notifying the host.
                                quantity = Integer.parseInt(txt_qunatity.getText().toString().trim());
                            }catch (NumberFormatException nfe){}
                            if (quantity > 0){
                                clickListener.dataPass(pos, TYPE_ADD_TO_CART);
                            } else {
                                Toast.makeText(context, "Please enter product quantity", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
            // Create an on touch listener and assign it to the spinner
            SpinnerInteractionListener listener = new SpinnerInteractionListener();
            // One listener serves both roles: the touch sets the flag and the selection callback
            // reads it.
            spinner_qunatity_vol.setOnTouchListener(listener);

            // Assign the listener to the spinner
            spinner_qunatity_vol.setOnItemSelectedListener(listener);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.layout_share) {
                if (clickListener != null) {

                }
            }
        }


        /**
         * Separates user selections from programmatic ones. The setSelection in onBindViewHolder
         * and the spinner's initial selection fire onItemSelected without a touch, so they are
         * ignored.
         */
        class SpinnerInteractionListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                userSelectSpinner = true;
                // Returning false lets the spinner handle the touch itself and open its popup.
                return false;
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                MyLog.showLogE(TAGG, "onItemSelected");
                if (userSelectSpinner){
                    MyLog.showLogE(TAGG, "spinner_qunatity_vol isPressed");
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (bpdProductlistItems != null && bpdProductlistItems.size() > getAdapterPosition()) {
                            BPDProductlistItem productSkuDetails = bpdProductlistItems.get(getAdapterPosition());
                            if (productSkuDetails != null) {
                               if (pos != -1){
                                   // The chosen volume is stored on the model so the rebind
                                   // restores it and reads price and quantity from that SKU. When
                                   // that rebind runs, the quantity text is set again from the
                                   // newly selected SKU.
                                   productSkuDetails.setVolumeSelctedPosition(pos);
                                   notifyDataSetChanged();
                                   txt_qunatity.setText("0");
                               }

                            }

                        }

                    }
                    // Reset so the next selection without a touch, such as the one made during the
                    // rebind, is ignored.
                    userSelectSpinner = false;
                } else{
                    MyLog.showLogE(TAGG, "spinner_qunatity_vol Not isPressed");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        }

    }

    /**
     * Holder for the footer row; onBindViewHolder leaves it as inflated.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);

        }
    }

    /**
     * Host callback shared by three events. Add to cart sends (row position, TYPE_ADD_TO_CART),
     * quantity edit sends (row position, TYPE_QUANTITY_EDIT) and the filter sends (match count,
     * 10).
     */
    public interface BPDProductListClickListener {
        void dataPass(int positionOfParentAdapter, int TYPE);
    }

    /**
     * Shows the parsed quantity times the selected SKU's multiplier as a whole number: quantity 3
     * with a multiplier of 2 shows 6.
     */
    private void calculateAmount(ItemViewHolder itemViewHolder, BPDProductlistItem bpdProductlistItem) {
        int selectedSpinner=itemViewHolder.spinner_qunatity_vol.getSelectedItemPosition();
        MyLog.showLogE(TAGG, "product price selectedSpinner=" + selectedSpinner);

        if (bpdProductlistItem.getProductSkuDetails().size() > selectedSpinner) {
            ProductSkuDetailsItem productSkuDetailsItem = bpdProductlistItem.getProductSkuDetails().get(selectedSpinner);
            if (productSkuDetailsItem != null) {
                int QNT = 0;
                try{
                    QNT = Integer.parseInt(itemViewHolder.txt_qunatity.getText().toString());
                }catch (NumberFormatException nfe){}

                int amount = QNT * productSkuDetailsItem.getMultiplierQty();
                itemViewHolder.amount_calculate.setText(String.valueOf(amount));


            }
        }
    }

    /* ------------------------BPDSpinner Unit Adapter ---------------------------*/
    class SpinnerBPDQuantityVolumeAdapter extends ArrayAdapter {
        private Context context;
        private List<ProductSkuDetailsItem> bpdProductUnitList;
        private LayoutInflater inflater;

        /**
         * Backs the spinner with the product's SKU list, so spinner positions are indexes into
         * getProductSkuDetails(). The bind code and the click handlers look SKUs up with the same
         * index.
         */
        public SpinnerBPDQuantityVolumeAdapter(Context context, int resource, BPDProductlistItem bpdProductlistItem) {
            super(context, resource, bpdProductlistItem.getProductSkuDetails());
            this.context = context;
            this.bpdProductUnitList = bpdProductlistItem.getProductSkuDetails();
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // It gets a View that displays in the drop down popup the data at the specified position
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        // It gets a View that displays the data at the specified position
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused. The label shows
            // the SKU's volume, and an empty volume leaves the layout's own text.
            View row = inflater.inflate(R.layout.row_spinner_single_colum, parent, false);
            TextView label = row.findViewById(R.id.tvPurposeOptions);

            if (bpdProductUnitList != null && bpdProductUnitList.size() > position) {
                ProductSkuDetailsItem reportHeaderStatusResponse = bpdProductUnitList.get(position);
                if (reportHeaderStatusResponse != null) {
                    if (!TextUtils.isEmpty(reportHeaderStatusResponse.getProductVolume())) {
                        label.setText(reportHeaderStatusResponse.getProductVolume());
                    }
                }
            }
            return row;
        }

    }
}
