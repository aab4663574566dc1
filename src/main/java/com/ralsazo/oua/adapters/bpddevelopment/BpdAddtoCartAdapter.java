/*
 * Lists cart items in a RecyclerView and lets the user change each item's quantity in steps of its
 * multiplier. Plus and minus taps change the ShoppingCartProducts in the list passed to the
 * constructor, which getProductList returns. Each tap then reports the position through
 * SwipeViewUserListener.onCartUpdate and redraws every row. Delete and quantity taps are only
 * reported to the listener, leaving any change to the list to the caller. onBindViewHolder fills
 * the name, image, quantity, SKU and rupee price for each row.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.MemberCodeListItem;
import com.ralsazo.oua.models.ShoppingCartProducts;
import com.ralsazo.oua.models.UserList;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.bpddevelopments.BpdAddtoCartActivity;

import java.util.List;

public class BpdAddtoCartAdapter extends RecyclerView.Adapter<BpdAddtoCartAdapter.SwipeViewHolder> {
    private static final String TAGG = BpdAddtoCartAdapter.class.getName();
    /**
     * Held by reference, so quantity changes made here are seen by whoever owns the list.
     */
    private List<ShoppingCartProducts> productLists;
    private List<MemberCodeListItem> memberCodeListItems;
    private Activity context;
    private SwipeViewUserListener adapterlistener;
    private List<UserList> usersListFiletered;
    /**
     * Type code sent with dataPass when the quantity text is tapped.
     */
    public static int TYPE_QUANTITY_EDIT = 0;
    public static int TYPE_ADD_TO_CART = 1;
    /**
     * Public field that the caller must set before quantity taps are reported through dataPass.
     */
    public BpdAddtoCartActivity clickListener;

    public BpdAddtoCartAdapter(Activity context, List<ShoppingCartProducts> productLists, SwipeViewUserListener adapterlistener) {
        this.context = context;
        this.productLists = productLists;
        this.adapterlistener = adapterlistener;
    }

    /**
     * Returns the same list instance, including any quantity changes made by the plus and minus
     * buttons.
     */
    public List<ShoppingCartProducts> getProductList() {
        return productLists;
    }

    @Override
    public SwipeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses one layout; viewType is not read.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_shopping_cart_bpd_adapterview, viewGroup, false);
        return new SwipeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SwipeViewHolder holder, int position) {
        ShoppingCartProducts product_details = productLists.get(position);


       if (product_details.getProductName() != null){
            MyLog.showLogE(TAGG, "product name" +product_details.getProductName());
           holder.txt_product_name.setText(product_details.getProductName());
        }
        // The small image is loaded, or the default image is shown when none is set.
        if (product_details != null) {

            // Glide shows the default image while loading and on error, and caches on disk. With
            // an empty image URL, any pending load is cleared so a reused row does not show
            // another item's picture.
            RequestOptions options = new RequestOptions();
            if (product_details != null) {
                if (!TextUtils.isEmpty(product_details.getSmallImage())) {
                    options.placeholder(R.drawable.ic_defaultimage);
                    options.error(R.drawable.ic_defaultimage);
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    RequestBuilder<Drawable> requestBuilder = Glide
                            .with(context)
                            .load(product_details.getSmallImage())
                            .fitCenter();
                    requestBuilder
                            .apply(options)
                            .into(holder.imageView_product);
                } else {
                    Glide.with(context).clear(holder.imageView_product);
                    holder.imageView_product.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_defaultimage));
                }
            } else {
                Glide.with(context).clear(holder.imageView_product);
                holder.imageView_product.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_defaultimage));
            }
        }
        // The int quantity is turned into text by appending an empty string.
        holder.txt_qunatity.setText(product_details.getProductQuantity() + "");

        if (!TextUtils.isEmpty(product_details.getProductSku())) {
            holder.productVol.setText(product_details.getProductSku());
        }
        // Price text is the rupee label followed directly by getTotalPrice().
        holder.txt_product_price.setText(context.getResources().getString(R.string.label_amount_rupees) + product_details.getTotalPrice());
    }


    @Override
    public int getItemCount() {
        return productLists.size();
    }

    /**
     * Holds one cart row's views; the button handlers read the row's current adapter position at
     * tap time.
     */
    class SwipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_product_name, productVol, txt_product_price, txt_product_desc, txt_minus, txt_qunatity, txt_plus;
        ImageView imageView_product, deleteImage;


        public SwipeViewHolder(View itemView) {
            super(itemView);

            txt_product_name = itemView.findViewById(R.id.txt_product_name);
            productVol = itemView.findViewById(R.id.productVol);
            txt_product_price = itemView.findViewById(R.id.txt_product_price);
            txt_product_desc = itemView.findViewById(R.id.txt_product_desc);
            txt_minus = itemView.findViewById(R.id.txt_minus);
            // These listeners are replaced further down in this constructor, so for minus, plus
            // and quantity the holder's own onClick never runs; only deleteImage keeps it.
            txt_minus.setOnClickListener(this);
            txt_qunatity = itemView.findViewById(R.id.txt_qunatity);
            txt_qunatity.setOnClickListener(this);
            txt_plus = itemView.findViewById(R.id.txt_plus);
            txt_plus.setOnClickListener(this);
            imageView_product = itemView.findViewById(R.id.imageView_product);
            deleteImage = itemView.findViewById(R.id.deleteImage);
            deleteImage.setOnClickListener(this);

            txt_minus = itemView.findViewById(R.id.txt_minus);
            txt_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.showLogE(TAGG, "getAdapterPosition()=" + getAdapterPosition());
                    if (v == null) {
                        return;
                    }
                    // Ignores taps on a row that has no adapter position, such as one being
                    // removed, and positions past the end of the list.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (productLists == null) {
                        return;
                    }
                    if (productLists.size() <= getAdapterPosition()) {
                        return;
                    }
                    ShoppingCartProducts productVo = productLists.get(getAdapterPosition());
                    if (productVo == null || productVo == null) {
                        return;
                    }
                    int noOfCases = productVo.getProductQuantity();
                    // Lowers the quantity by one multiplier step, e.g. 30 with multiplier 10
                    // becomes 20. A step that would go below zero is skipped.
                    if (noOfCases > 0) {
                        int multiplierQty = productVo.getMultiplierQty();
                        if (multiplierQty > 0 && noOfCases >= multiplierQty) {
                            noOfCases = noOfCases - multiplierQty;
                            productVo.setProductQuantity(noOfCases);
                            MyLog.showLogE(TAGG, "getMultiplierQty=" + multiplierQty);

                        }
                    }


                    // Reported even when the quantity did not change; for example, a quantity of 5
                    // with multiplier 10 stays 5, but onCartUpdate still fires.
                    if (adapterlistener != null) {
                        adapterlistener.onCartUpdate(getAdapterPosition(), true);
                    }
                    // Rebinds every row, not just the one that changed.
                    notifyDataSetChanged();
                }
            });
            txt_plus = itemView.findViewById(R.id.txt_plus);
            txt_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.showLogE(TAGG, "getAdapterPosition()=" + getAdapterPosition());
                    if (v == null) {
                        return;
                    }
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (productLists == null) {
                        return;
                    }
                    if (productLists.size() <= getAdapterPosition()) {
                        return;
                    }
                    ShoppingCartProducts productVo = productLists.get(getAdapterPosition());
                    if (productVo == null || productVo == null) {
                        return;
                    }
                    int noOfCases = productVo.getProductQuantity();
                    int multiplierQty = productVo.getMultiplierQty();
                    // A multiplier of 0 or less leaves the quantity as it was.
                    if (productVo.getMultiplierQty() > 0) {
                        noOfCases = noOfCases + productVo.getMultiplierQty();
                        // quantities of 1000 or more are not accepted
                        if (noOfCases < 1000) {
                            // For example, 980 with multiplier 10 becomes 990, but 990 plus 10
                            // gives 1000, so the stored quantity stays 990.
                            productVo.setProductQuantity(noOfCases);
                        }

                        MyLog.showLogE(TAGG, "getMultiplierQty=" + multiplierQty);

                    }

                    // As with minus, the update is reported whether or not the quantity changed.
                    if (adapterlistener != null) {
                        adapterlistener.onCartUpdate(getAdapterPosition(), true);
                    }
                    notifyDataSetChanged();
                }
            });

            txt_qunatity = itemView.findViewById(R.id.txt_qunatity);
            txt_qunatity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TYPE_QUANTITY_EDIT is reported only when both adapterlistener and
                    // clickListener are set.
                    if (adapterlistener != null) {
                        if (clickListener != null) {
                            adapterlistener.dataPass(getAdapterPosition(), TYPE_QUANTITY_EDIT);
                        }
                    }
                }
            });

        }

        /**
         * Only handles deleteImage; removing the item is left to whoever receives onCartDelete.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.deleteImage:

                    adapterlistener.onCartDelete(getAdapterPosition(), true);
                    break;



            }

        }
    }

    /**
     * Callbacks to the screen that owns the cart. Positions are adapter positions, and this
     * adapter always passes true as the boolean argument.
     */
    public interface SwipeViewUserListener {
        void onCartUpdate(int position, boolean add);

        void onCartDelete(int position, boolean delete);

        void dataPass(int position, int type);
    }
}
