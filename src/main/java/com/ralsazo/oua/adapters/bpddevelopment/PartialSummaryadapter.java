/*
 * Shows a summary row for each cart item: its product name, quantity in units, SKU description,
 * product image and selected reason, plus up to three captured photos. The product image is loaded
 * from a URL with Glide, or the default drawable is shown when there is no URL. Each photo slot
 * that holds a bitmap becomes tappable and reports the bind-time position, the item and its slot
 * number to PictureClickListner. Slots without a bitmap are emptied and lose their listener.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSubCategoryAdapterDataModel;

import java.util.List;

public class PartialSummaryadapter extends RecyclerView.Adapter<PartialSummaryadapter.PartialSummaryViewHolder> {

    private Context context;
    PictureClickListner pictureClickListner;
    private List<ViewCartSubCategoryAdapterDataModel> summaryList;

    /**
     * The slot number is 1, 2 or 3, matching getImage1, getImage2 or getImage3 on the reported
     * item.
     */
    public interface PictureClickListner {

        void onPicClicked(int position, ViewCartSubCategoryAdapterDataModel item, int number);


    }

    public PartialSummaryadapter(List<ViewCartSubCategoryAdapterDataModel> summaryList, Context context, PictureClickListner pictureClickListner) {

        this.context = context;
        this.summaryList = summaryList;
        this.pictureClickListner = pictureClickListner;
    }

    @NonNull
    @Override
    public PartialSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.partial_epod_summary, parent, false);
        return new PartialSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartialSummaryViewHolder holder, final int position) {

        final ViewCartSubCategoryAdapterDataModel item = summaryList.get(position);

        String status = item.getStatus();
        String productName = item.getMaterial();
        // The quantity is shown with a " Units" suffix, so 4 appears as "4 Units".
        int unitsSku2 = item.getQuantity();
        double price = item.getPrice();
        double price_80 = item.getPrice80();
        String skuDesc = item.getSkuDesc();
        String productImageUrl = item.getMediumImage(); // URL of the product image

        // Each image slot is bound only when its bitmap is present. Otherwise the slot is cleared, so
        // a recycled holder does not keep an earlier item's bitmap or click listener.
        if (item.getImage1() != null) {


            holder.uploadImage1.setImageBitmap(item.getImage1());
            holder.uploadImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured when this row was bound, not looked up at tap
                    // time.
                    pictureClickListner.onPicClicked(position, item, 1);
                }
            });
        } else {
            holder.uploadImage1.setImageDrawable(null);
            holder.uploadImage1.setOnClickListener(null);
        }
        if (item.getImage2() != null) {


            holder.uploadImage2.setImageBitmap(item.getImage2());
            holder.uploadImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pictureClickListner.onPicClicked(position, item, 2);

                }
            });
        } else {
            holder.uploadImage2.setImageDrawable(null);
            holder.uploadImage2.setOnClickListener(null);
        }
        if (item.getImage3() != null) {


            holder.uploadImage3.setImageBitmap(item.getImage3());
            holder.uploadImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pictureClickListner.onPicClicked(position, item, 3);

                }
            });
        } else {
            holder.uploadImage3.setImageDrawable(null);
            holder.uploadImage3.setOnClickListener(null);
        }


        // A null name or SKU description becomes empty text, so a recycled holder never shows an
        // earlier item's values.
        holder.productName.setText(productName != null ? productName : "");

        holder.unitsSku2.setText(String.valueOf(unitsSku2) + " Units");
        holder.unitsSku1.setText(skuDesc != null ? skuDesc : "");


        if (productImageUrl != null && !productImageUrl.isEmpty()) {
            Glide.with(context).load(productImageUrl).into(holder.productImage);
        } else {
            // Clearing first cancels any pending Glide load on this holder, so a late result for
            // an earlier item cannot replace the default image.
            Glide.with(context).clear(holder.productImage);
            holder.productImage.setImageDrawable(context.getDrawable(R.drawable.ic_defaultimage));
        }

        // The reason is shown exactly as stored on the item.
        holder.partialEpodShortage1.setText(item.getReasonSelected());


    }

    @Override
    public int getItemCount() {
        // The list's size is read directly, so the list passed to the constructor must be
        // non-null.
        return summaryList.size();
    }

    /**
     * Looks up each row's views once at inflation: the card, the product image and text, three
     * photo slots and the reason text.
     */
    static class PartialSummaryViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView productImage;
        TextView productName;
        TextView unitsSku1, unitsSku2;
        ImageView uploadImage1, uploadImage2, uploadImage3;
        TextView partialEpodShortage1;


        PartialSummaryViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            productImage = itemView.findViewById(R.id.imageView_product);
            productName = itemView.findViewById(R.id.txt_product_name);
            unitsSku1 = itemView.findViewById(R.id.units_sku1);
            unitsSku2 = itemView.findViewById(R.id.units_sku2);
            uploadImage1 = itemView.findViewById(R.id.upload_image1);
            uploadImage2 = itemView.findViewById(R.id.upload_image2);
            uploadImage3 = itemView.findViewById(R.id.upload_image3);
            partialEpodShortage1 = itemView.findViewById(R.id.partial_epodShortage1);

        }
    }
}
