/*
 * Lists cart products in a RecyclerView and lets each row change its own quantity. Rows bind name,
 * image, quantity, SKU and total price from the ShoppingCartProducts list. That list is held by
 * reference and returned by getProductList, so quantities changed by the plus and minus buttons
 * land in the caller's list. After each step the holder calls SwipeViewUserListener.onCartUpdate
 * and rebinds every row. Tapping the quantity calls dataPass and the delete icon calls
 * onCartDelete, leaving the host to act on the list.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.MemberCodeListItem;
import com.ralsazo.oua.models.ShoppingCartProducts;
import com.ralsazo.oua.models.UserList;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

public class ShoppingCartBpdAdapter extends RecyclerView.Adapter<ShoppingCartBpdAdapter.SwipeViewHolder> {

    private Activity context;
    private List<UserList> usersListFiletered;
    private List<ShoppingCartProducts> productLists;
    private List<MemberCodeListItem> memberCodeListItems;

    /**
     * These are type codes for SwipeViewUserListener.dataPass; only TYPE_QUANTITY_EDIT is sent by
     * this class.
     */
    public static int TYPE_ADD_TO_CART = 1;
    public static int TYPE_QUANTITY_EDIT = 0;
    private static final String TAGG = ShoppingCartBpdAdapter.class.getName();

    private SwipeViewUserListener adapterlistener;

    /**
     * Returns the live list, not a copy, so it reflects the quantity changes made by the row
     * buttons.
     */
    public List<ShoppingCartProducts> getProductList() {
        return productLists;
    }
    public ShoppingCartBpdAdapter(Activity context, List<ShoppingCartProducts> productLists, SwipeViewUserListener adapterlistener) {
        this.context = context;
        this.productLists = productLists;
        this.adapterlistener = adapterlistener;
    }

    @NonNull
    @Override
    public SwipeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_shopping_cart_bpd_adapterview, viewGroup, false);
        return new SwipeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SwipeViewHolder holder, int position) {
        ShoppingCartProducts productList = productLists.get(position);
        if (productList.getProductName()!=null){
            MyLog.showLogE(TAGG, "product name" + productList.getProductName());
            holder.txt_product_name.setText(productList.getProductName());
        }
        // The small image is loaded when present; otherwise the default picture is shown.
        if (productList != null) {
            RequestOptions requestOptions = new RequestOptions();
            if (productList != null) {
                if (!TextUtils.isEmpty(productList.getSmallImage())) {
                    requestOptions.placeholder(R.drawable.ic_defaultimage);
                    requestOptions.error(R.drawable.ic_defaultimage);
                    requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                    // The placeholder shows while the image loads and the same default picture
                    // shows on failure; DiskCacheStrategy.ALL caches both the fetched data and the
                    // transformed image on disk.
                    Glide.with(context).load(productList.getSmallImage()).fitCenter().apply(requestOptions).into(holder.imageView_product);
                } else {
                    // Clearing cancels any Glide request still aimed at this recycled ImageView,
                    // so an earlier product's image cannot arrive after the default picture is
                    // set.
                    Glide.with(context).clear(holder.imageView_product);
                    holder.imageView_product.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_defaultimage));
                }
            } else {
                Glide.with(context).clear(holder.imageView_product);
                holder.imageView_product.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_defaultimage));
            }
        }
        // Appending "" turns the int into text, because setText with a bare int would be read as a
        // string resource id.
        holder.txt_qunatity.setText(productList.getProductQuantity()+"");
        if (!TextUtils.isEmpty(productList.getProductSku())){
            holder.productVol.setText(productList.getProductSku());
        }
        // The price text is the rupee label resource followed directly by the string form of
        // getTotalPrice.
        holder.txt_product_price.setText(context.getResources().getString(R.string.label_amount_rupees) +
                productList.getTotalPrice());
    }

    @Override
    public int getItemCount() {
        return productLists.size();
    }


    /**
     * The host gets dataPass for a tap on the quantity, onCartUpdate after a plus or minus press,
     * and onCartDelete for the delete icon; this class passes true for the boolean in each call.
     */
    public interface SwipeViewUserListener {
        public void dataPass(int position, int type);

        public void onCartUpdate(int position, boolean b);

        public void onCartDelete(int position, boolean b);
    }

    /**
     * The holder is an inner, non-static class, so its click handlers read and change the
     * adapter's productLists and call adapterlistener and notifyDataSetChanged directly.
     */
    class SwipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_product_name, productVol, txt_product_price, txt_product_desc, txt_minus, txt_qunatity, txt_plus;
        ImageView imageView_product, deleteImage;

        public SwipeViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_product_name = (TextView) itemView.findViewById(R.id.txt_product_name);
            productVol=(TextView)itemView.findViewById(R.id.productVol);
            txt_product_price = (TextView) itemView.findViewById(R.id.txt_product_price);
            txt_product_desc = (TextView) itemView.findViewById(R.id.txt_product_desc);
            txt_minus = (TextView) itemView.findViewById(R.id.txt_minus);
            // The holder first registers itself for minus, quantity, plus and delete. The minus,
            // plus and quantity listeners are replaced further down, so the holder's onClick ends
            // up handling only deleteImage.
            txt_minus.setOnClickListener(this);
            txt_qunatity = (TextView) itemView.findViewById(R.id.txt_qunatity);
            txt_qunatity.setOnClickListener(this);

            txt_plus = (TextView) itemView.findViewById(R.id.txt_plus);
            txt_plus.setOnClickListener(this);

            imageView_product = (ImageView) itemView.findViewById(R.id.imageView_product);
            deleteImage = (ImageView) itemView.findViewById(R.id.deleteImage);
deleteImage.setOnClickListener(this);


            txt_minus = (TextView) itemView.findViewById(R.id.txt_minus);
            txt_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.showLogE(TAGG, "getAdapterPosition()=" + getAdapterPosition());
                    if (v != null) {
                        // The guards drop the click when the holder has no adapter position, as
                        // while a change is pending, or when the position lies past the end of the
                        // list.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            if (productLists != null && productLists.size() > (getAdapterPosition())) {
                                ShoppingCartProducts cartProduct = productLists.get(getAdapterPosition());
                                if (cartProduct != null) {
                                    if (cartProduct != null) {
                                        int currentValue = cartProduct.getProductQuantity();
                                        // The quantity is only lowered while it is above zero, and
                                        // the step stops at zero, e.g. 2 - 5 = 0;
                                        // onCartUpdate fires even when nothing changed.
                                        if (currentValue > 0) {
                                            int multiplier = cartProduct.getMultiplierQty();
                                            // A multiplier of zero or below leaves the quantity as
                                            // it was.
                                            if (multiplier > 0) {
                                                cartProduct.setProductQuantity(Math.max(0, currentValue - multiplier));
                                                MyLog.showLogE(TAGG, "getMultiplierQty=" + multiplier);
                                            }
                                        }
                                        if (adapterlistener != null) {
                                            adapterlistener.onCartUpdate(getAdapterPosition(), true);
                                        }
                                        // Rebinds every row so the new quantity text shows; the
                                        // listener has already been told by this point.
                                        notifyDataSetChanged();

                                    }
                                }
                            }

                        }

                    }
                }
            });
            txt_plus = (TextView) itemView.findViewById(R.id.txt_plus);
            txt_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.showLogE(TAGG, "getAdapterPosition()=" + getAdapterPosition());
                    if (v != null) {
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            if (productLists != null && productLists.size() > (getAdapterPosition())) {
                                ShoppingCartProducts cartProduct = productLists.get(getAdapterPosition());
                                if (cartProduct != null) {
                                    if (cartProduct != null) {
                                        int currentValue = cartProduct.getProductQuantity();
                                        int multiplier = cartProduct.getMultiplierQty();
                                        // The step is the product's multiplier, and the new total
                                        // is stored only when it is below 1000. For example, 985 +
                                        // 10 = 995 is kept, while 990 + 10 = 1000 leaves the
                                        // quantity at 990. onCartUpdate and the rebind happen in
                                        // either case.
                                        if (cartProduct.getMultiplierQty() > 0) {
                                            currentValue += cartProduct.getMultiplierQty();
                                            if (currentValue < 1000) {
                                                cartProduct.setProductQuantity(currentValue);
                                            }
                                            MyLog.showLogE(TAGG, "getMultiplierQty=" + multiplier);
                                        }
                                        if (adapterlistener != null) {
                                            adapterlistener.onCartUpdate(getAdapterPosition(), true);
                                        }
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
            });
            txt_qunatity = (TextView) itemView.findViewById(R.id.txt_qunatity);
            txt_qunatity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterlistener != null) {
                        // The quantity is not changed here; the listener gets the row position
                        // together with TYPE_QUANTITY_EDIT.
                        adapterlistener.dataPass(getAdapterPosition(), TYPE_QUANTITY_EDIT);
                    }
                }
            });

        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch(id){
                case R.id.deleteImage:
                    // The row is not removed from productLists here; only its position is passed
                    // on for the host to delete.
                    adapterlistener.onCartDelete(getAdapterPosition(),true);

        }

    }
    }
}
