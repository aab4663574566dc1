/*
 * Drives a RecyclerView list of category header rows and product rows. Each product row lets the
 * user pick a short quantity with a stepper or a typed dialog, choose a reason from a spinner, and
 * attach up to three photos. The adapter keeps the full list in productList and draws rows from
 * filteredDataList, which the filter rebuilds by case-insensitive substring search. Row actions
 * are not carried out here: camera, photo, delete and quantity events go out through the listener
 * interfaces with the row position and its data model, and the host writes photos and image counts
 * back into those models. All reason spinners share one reasonList, into which binding inserts a
 * "Select Reason" hint at index 0.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.BPDProductlistItem;
import com.ralsazo.oua.models.bpddevelopmentmodel.FeedbackReasonModel;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSkuDetails;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSubCategoryAdapterDataModel;
import com.ralsazo.oua.util.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row's data model is the lasting state. Binding reads images, image count, chosen reason and
 * short quantity from it, and spinner choices are written back into it so they survive view
 * recycling.
 */
public class Bpd_PartialEpod_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to dataPass as the edit event code. It has the same value 0 as TYPE_HEADER, but one
     * is an event code and the other a view type, so they are never compared with each other.
     */
    public static final int TYPE_QUANTITY_EDIT = 0;
    /**
     * View types returned by getItemViewType and tested in onCreateViewHolder: 0 for header rows,
     * 1 for product rows.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    PictureClickListner pictureClickListner;
    DeleteClickListner deleteClickListner;
    /**
     * Unfiltered rows. The filter searches this list, and the setters below replace it without
     * changing what is shown.
     */
    private List<ViewCartSubCategoryAdapterDataModel> productList;
    private Context context;
    private boolean isHeaderCategorySelected = true;
    /**
     * Rows actually displayed. getItemCount, getItemViewType, binding and updateQuantity all index
     * this list, so every position handed to a listener is a position here, not in productList.
     */
    private List<ViewCartSubCategoryAdapterDataModel> filteredDataList;
    private List<BPDProductlistItem> bpdProductlistItems;
    CameraClickListner cameraClickListner;
    private AppSharedPreferences preferences;
    private int retailerNumber;
    private int selectedItemposition;
    /**
     * Reason id of the most recent spinner choice on any row. There is one field for the whole
     * adapter, and each selection overwrites it.
     */
    private Integer selectedReasonId = null;
    /**
     * Last non-null item quantity seen in binding, shown in the units label. Because it is a
     * field, a row whose quantity is null shows the value left by the previously bound row.
     */
    private int quantity;
    public BPDProductListClickListener clickListener;
    private QuantityEditListener editListener;
    private QuantityDecrementListener decrementListener;
    private QuantityIncrementListener incrementListener;
    UpdateSummaryListner updateSummaryListner;
    /**
     * Shared by every row's spinner adapter. After binding inserts the hint at index 0, spinner
     * positions are indexes into this list with the hint counted.
     */
    List<FeedbackReasonModel> reasonList;
    /**
     * Set from outside through setBitmapImage and drawn into a row's first photo slot right after
     * a camera tap.
     */
    Bitmap bitmapImage;

    /**
     * Stores the listeners and lists by reference. filteredDataList starts as a new list holding
     * the same item objects as productList, so a change made to an item through either list is
     * seen in both.
     */
    public Bpd_PartialEpod_Adapter(List<ViewCartSubCategoryAdapterDataModel> productList,
                                   Context context, CameraClickListner cameraClickListner,
                                   PictureClickListner pictureClickListner, DeleteClickListner deleteClickListner,
                                   BPDProductListClickListener clickListener, QuantityEditListener editListener,
                                   QuantityDecrementListener decrementListener,
                                   QuantityIncrementListener incrementListener, UpdateSummaryListner updateSummaryListner, List<FeedbackReasonModel> reasonList) {
        this.context = context;
        this.productList = productList;
        this.preferences = new AppSharedPreferences(context);
        this.cameraClickListner = cameraClickListner;
        this.pictureClickListner = pictureClickListner;
        this.deleteClickListner = deleteClickListner;
        this.clickListener = clickListener;
        this.editListener = editListener;
        this.decrementListener = decrementListener;
        this.incrementListener = incrementListener;
        this.updateSummaryListner = updateSummaryListner;
        // A null reason list becomes an empty one, so the spinner code can call size and add
        // without null checks. A non-null list is kept as given and is later changed in place when
        // the hint is inserted.
        this.reasonList = (reasonList != null) ? reasonList : new ArrayList<>();
        this.filteredDataList = new ArrayList<>(productList);
    }

    /**
     * Sets a row's quantity by display position and redraws only that row. A position outside
     * filteredDataList or a null item is ignored without a message; with five rows shown, position
     * 5 does nothing.
     */
    public void updateQuantity(int position, int newQuantity) {
        if (position >= 0 && position < filteredDataList.size()) {
            ViewCartSubCategoryAdapterDataModel item = filteredDataList.get(position);
            if (item != null) {
                item.setQuantity(newQuantity);
                notifyItemChanged(position);
            }
        }
    }

    public List<ViewCartSubCategoryAdapterDataModel> getProductList() {
        return productList;
    }
    /**
     * Replaces only the unfiltered list. The rows on screen still come from filteredDataList until
     * getFilter runs again and publishes a new result.
     */
    public void setProductList(List<ViewCartSubCategoryAdapterDataModel> productList) {
        this.productList = productList;
    }
    /**
     * Inflates the header layout for view type 0 and the product layout for view type 1.
     * getItemViewType produces only these two values, so the null return is not reached.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.partial_epod_productlist_item, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ongoing_detail_list_header, parent, false);
            return new HeaderViewHolder(view);
        }
        return null;
    }

    /**
     * Binds one row from the displayed list. ViewHolders are recycled and the listeners capture
     * this bind's position and item, so every listener and photo slot is set again on each bind;
     * otherwise a row would keep another row's callbacks or photos.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Log.e("adapterdebug", "onbindviewholder");
        // Overwritten on every bind, so it holds the last position bound, not a user's selection.
        selectedItemposition = position;
        ViewCartSubCategoryAdapterDataModel item = filteredDataList.get(position);
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // Joins category, sub-category and count; for example "A", "B" and "4" give "A/B( 4
            // Items)".
            headerHolder.categoryName.setText(item.getHeaderCategory() + "/" + item.getSubHeaderCategory() + "( " + item.getCount() + " Items)");

        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            if (item != null) {
                String status = item.getStatus();
                String productName = item.getMaterial();
                if (item.getQuantity() != null) {
                    quantity = item.getQuantity();
                }
                double price = 0.0;
                if (item.getPrice() != null) {
                    price = item.getPrice();
                }
                String skuDesc = item.getSkuDesc();
                String imageUrl = item.getMediumImage();

                // Each of the three photo slots is either set from the item's bitmap or cleared to
                // null. The clearing matters because a recycled view would otherwise keep a photo
                // from an earlier row.
                if (item.getImage1() != null) {
                    itemViewHolder.uploadImage1.setImageBitmap(item.getImage1());
                } else {
                    itemViewHolder.uploadImage1.setImageBitmap(null);
                }

                if (item.getImage2() != null) {
                    itemViewHolder.uploadImage2.setImageBitmap(item.getImage2());
                } else {
                    itemViewHolder.uploadImage2.setImageBitmap(null);
                }

                if (item.getImage3() != null) {
                    itemViewHolder.uploadImage3.setImageBitmap(item.getImage3());
                } else {
                    itemViewHolder.uploadImage3.setImageBitmap(null);
                }

                // With no photos taken, the quantity stepper resets to 0. Otherwise it shows the
                // row's own short quantity, kept in the item when its photo was asked for, not the
                // text a recycled view still holds from another row.
                if (item.getImageCount() == 0) {
                    itemViewHolder.txtQuantity.setText(String.valueOf(0));
                } else {
                    itemViewHolder.txtQuantity.setText(String.valueOf(item.getDifferenceInQuantity()));
                }

                // bind data  for the reasons

                itemViewHolder.spinnerBPDQuantityVolumeAdapter = new SpinnerBPDQuantityVolumeAdapter(context, R.layout.row_spinner_single_colum, reasonList);
                // A new spinner adapter is built on each bind over the same shared reasonList, so
                // every row shows the same entries in the same order.
                itemViewHolder.spinner_qunatity_vol.setAdapter(itemViewHolder.spinnerBPDQuantityVolumeAdapter);
                Log.e("TAGGG1234", "Reason List Size: " + reasonList.size());
                // implements Hint Text
                /*
                If Reason at index 0 is not "Select Reason",  we add a FeedbackReasonModel named "Select Reason" at that position.*/
                FeedbackReasonModel firstReason = new FeedbackReasonModel();
                firstReason.setReason("Select Reason");
                // The check makes the insertion happen only once: after the first bind, index 0 is
                // already the hint, so later binds skip it. With reasons [A, B], the list becomes
                // [Select Reason, A, B], and A sits at spinner position 1.
                if (reasonList.isEmpty() || !reasonList.get(0).getReason().equalsIgnoreCase("Select Reason")) {
                    reasonList.add(0, firstReason);
                }
                //to set hint text
                if (TextUtils.isEmpty(item.getReasonSelected())) {
                    // An item with no stored reason shows the hint. Otherwise the stored
                    // reasonSelectedId restores the earlier choice; it is a spinner position that
                    // counts the hint, not a reason id.
                    itemViewHolder.spinner_qunatity_vol.setSelection(0, true);
                } else if (item.getReasonSelected() != null) {
                    itemViewHolder.spinner_qunatity_vol.setSelection(item.getReasonSelectedId());

                }

                // Fires when the spinner's selection changes, including changes made by the
                // setSelection calls in binding. The callback writes the choice into the item so
                // it survives recycling, and when the row already has a photo it reports the
                // reason and current quantity through onUpdateSummary.
                itemViewHolder.spinner_qunatity_vol.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int selectedItemPosition, long id) {
                        Log.e("TAGGG", "onItemSelected: " + reasonList + "selectedItemPosition" + selectedItemPosition);
                        // Ignores any spinner position that falls outside the shared list.
                        if (selectedItemPosition >= 0 && selectedItemPosition < reasonList.size()) {
                            FeedbackReasonModel selectedReason = reasonList.get(selectedItemPosition);
                            if (selectedReason != null) {
                                //to set hint text
                                if (!TextUtils.isEmpty(item.getReasonSelected())) {
                                    // the first item is the "Select Reason" hint; restore the previous choice
                                    if (selectedItemPosition == 0) {
                                        itemViewHolder.spinner_qunatity_vol.setSelection(item.getReasonSelectedId());
                                    } else {
                                        // Records the reason id in the adapter-wide field, and the
                                        // reason text and its spinner position in the item. The
                                        // summary update goes out only when at least one photo
                                        // slot is filled, with the quantity parsed from the
                                        // stepper text.
                                        selectedReasonId = selectedReason.getReasonId();
                                        itemViewHolder.spinner_qunatity_vol.setSelection(selectedItemPosition);
                                        item.setReasonSelected(selectedReason.getReason());
                                        item.setReasonSelectedId(selectedItemPosition);
                                        if (filteredDataList.get(position).getImage1() != null || filteredDataList.get(position).getImage2() != null
                                                || filteredDataList.get(position).getImage3() != null) {
                                            updateSummaryListner.onUpdateSummary(position, item, item.getReasonSelected(), Integer.parseInt(itemViewHolder.txtQuantity.getText().toString()));
                                        }
                                    }
                                } else {
                                    // Same recording for a row with no reason yet. If position 0
                                    // arrives here, the hint text "Select Reason" is stored as the
                                    // reason, which is why the camera check also rejects that
                                    // text.
                                    selectedReasonId = selectedReason.getReasonId();
                                    itemViewHolder.spinner_qunatity_vol.setSelection(selectedItemPosition);
                                    item.setReasonSelected(selectedReason.getReason());
                                    item.setReasonSelectedId(selectedItemPosition);
                                    if (filteredDataList.get(position).getImage1() != null || filteredDataList.get(position).getImage2() != null
                                            || filteredDataList.get(position).getImage3() != null) {
                                        updateSummaryListner.onUpdateSummary(position, item, item.getReasonSelected(), Integer.parseInt(itemViewHolder.txtQuantity.getText().toString()));
                                    }
                                }


                            }
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                itemViewHolder.imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("TAGGG", "ImageView2 Clicked");
                        // Tapping the arrow image opens the reason spinner's drop-down as if the
                        // spinner itself were tapped.
                        itemViewHolder.spinner_qunatity_vol.performClick();


                    }
                });

                // Quantity selection dialog
                itemViewHolder.txtQuantity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A view keeps only one OnClickListener, so this replaces the one
                        // installed in ItemViewHolder's constructor. After binding, a tap on the
                        // quantity opens the entry dialog instead of calling dataPass.
                        showQuantitySelectionDialog(itemViewHolder, position, item);
                    }
                });
                Log.e("adapterdebug", String.valueOf(item.getImageCount()));
                // Set the color of the camera icon based on conditions
                if (item.getImageCount() >= 3) {

                    // MULTIPLY tints the icon: gray once three photos exist, yellow while more may
                    // be taken.
                    itemViewHolder.cameraIcon.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                    itemViewHolder.cameraIcon.setClickable(false);

                } else {

                    itemViewHolder.cameraIcon.setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
                    itemViewHolder.cameraIcon.setClickable(false);
                }

                // The delete icon shows only when at least one photo exists.
                if (item.getImageCount() >= 1) {
                    itemViewHolder.delete_icon.setVisibility(View.VISIBLE);

                } else {
                    itemViewHolder.delete_icon.setVisibility(View.GONE);

                }

                itemViewHolder.delete_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the display position and the item; the listener decides which
                        // photo is removed.
                        deleteClickListner.onDeleteClicked(position, item);
                    }
                });


                itemViewHolder.txtMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Handle quantity decrement
                        decrementQuantity(itemViewHolder, position, item);
                    }
                });

                itemViewHolder.txtPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Handle quantity increment
                        incrementQuantity(itemViewHolder, position, item);
                    }
                });

                // A camera tap runs its checks in order. The stepper must be above 0, then a real
                // reason must be chosen, then fewer than three photos may exist. Each failed check
                // shows a toast and sends nothing. On success the host receives the position,
                // item, reason text and stepper quantity, and the first slot is then set to
                // whatever bitmapImage the adapter holds at that moment.
                itemViewHolder.cameraIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(Integer.parseInt(itemViewHolder.txtQuantity.getText().toString())==0){
                            Toast.makeText(context, "Please increase the quantity first", Toast.LENGTH_SHORT).show();
                        }
                        else{
                            // Check if a reason is selected
                            if (TextUtils.isEmpty(item.getReasonSelected()) || item.getReasonSelected().equalsIgnoreCase("Select Reason")) {
                                Toast.makeText(context, "Please select the reason first", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Check the image count
                            if (item.getImageCount() < 3) {
                                // Call cameraClickListener directly without checking image view count
                                cameraClickListner.onCameraClicked(position, item, item.getReasonSelected(), Integer.parseInt(itemViewHolder.txtQuantity.getText().toString()));

                                // Set the image to the ImageView
                                ((ItemViewHolder) holder).uploadImage1.setImageBitmap(bitmapImage);
                            } else {
                                // Display a toast message when the maximum limit (3 images) is reached
                                Toast.makeText(context, "Maximum limit reached (3 images)", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });

                itemViewHolder.uploadImage1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Photo slot taps pass the slot number 1, 2 or 3; the row position is
                        // passed as both the first and the last argument.
                        pictureClickListner.onPicClicked(position, item, 1, position);

                    }
                });
                itemViewHolder.uploadImage2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pictureClickListner.onPicClicked(position, item, 2, position);

                    }
                });
                itemViewHolder.uploadImage3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pictureClickListner.onPicClicked(position, item, 3, position);

                    }
                });


                // Null product name and description become empty strings before they are shown.
                productName = (productName != null) ? productName : "";
                itemViewHolder.product_name.setText(productName);

                // Shows the quantity field; for example, a quantity of 12 appears as "12 Units".
                itemViewHolder.unitsSku.setText(String.valueOf(quantity) + " " + "Units");

                skuDesc = (skuDesc != null) ? skuDesc : "";
                itemViewHolder.product_cost.setText(skuDesc);

                // A non-empty URL is loaded by Glide. Otherwise the default drawable is set, which
                // also replaces any image a recycled view still held.
                if (imageUrl != null && !imageUrl.isEmpty()) {

                    Glide.with(context)
                            .load(imageUrl)
                            .into(itemViewHolder.product_image);
                } else {

                    itemViewHolder.product_image.setImageDrawable(context.getDrawable(R.drawable.ic_defaultimage));
                }
            }
        }
    }

    /**
     * Like setProductList, this changes only the unfiltered list and not the rows shown.
     */
    public void setDataList(List<ViewCartSubCategoryAdapterDataModel> dataList) {
        this.productList = dataList;
    }

    public List<ViewCartSubCategoryAdapterDataModel> getDataList() {
        return productList;  // Return the list of data items
    }

    /**
     * Returns index 0 of the shared list, which after the first bind is the hint entry, or null
     * when the list is empty.
     */
    private FeedbackReasonModel getSelectedReason() {
        if (!reasonList.isEmpty()) {
            return reasonList.get(0);
        }
        return null;
    }

    // Method to get the count of uploaded images
    private int getUploadedImageCount(LinearLayout linearLayout) {
        // Counts only direct children that are ImageViews holding a drawable; nested views and
        // empty image views are skipped. For three slots with two set, the result is 2.
        int count = 0;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View child = linearLayout.getChildAt(i);
            if (child instanceof ImageView) {
                ImageView imageView = (ImageView) child;
                if (imageView.getDrawable() != null) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Whether a row is a header or an item comes from the model's flag, read from the
        // displayed list.
        if (filteredDataList.get(position).isHeader()) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Receives the row position, its item, the photo slot from 1 to 3, and the row position again.
     */
    public interface PictureClickListner {
        void onPicClicked(int pos, ViewCartSubCategoryAdapterDataModel item, int i, int position);
    }

    /**
     * Pairs with setBitmapImage; the camera handler draws this bitmap into the first photo slot.
     */
    public Bitmap getBitmapImage() {
        return bitmapImage;
    }

    public void setBitmapImage(Bitmap bitmapImage) {
        this.bitmapImage = bitmapImage;
    }

    public interface DeleteClickListner {
        void onDeleteClicked(int pos, ViewCartSubCategoryAdapterDataModel item);
    }

    /**
     * Receives the row, its item, the chosen reason text and the stepper quantity as they stand at
     * the camera tap.
     */
    public interface CameraClickListner {
        void onCameraClicked(int position, ViewCartSubCategoryAdapterDataModel viewCartSubCategoryAdapterDataModels, String reasonName, int quantitySelected);
    }

    /**
     * Called when a row that already has a photo changes its reason or quantity, carrying the new
     * reason text and quantity.
     */
    public interface UpdateSummaryListner {
        void onUpdateSummary(int position, ViewCartSubCategoryAdapterDataModel viewCartSubCategoryAdapterDataModels, String reasonName, int quantitySelected);
    }

    /**
     * Counts the displayed rows and returns 0 when the filtered list is null.
     */
    @Override
    public int getItemCount() {
        return (filteredDataList != null) ? filteredDataList.size() : 0;
    }

    /**
     * Stores the flag and rebinds every row.
     */
    public void setHeaderCategorySelected(boolean headerCategorySelected) {
        isHeaderCategorySelected = headerCategorySelected;
        notifyDataSetChanged();
    }

    /**
     * Returns a new Filter on each call. Android's Filter runs performFiltering on a background
     * thread to build a fresh list; publishResults then swaps that list in on the main thread and
     * rebinds all rows.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query is lowercased and trimmed once here, and dataMatchesSearchQuery
                // compares it against lowercased fields. A query that is blank after trimming
                // keeps every row of productList.
                String filterPattern = constraint.toString().toLowerCase().trim();
                List<ViewCartSubCategoryAdapterDataModel> filteredList = new ArrayList<>();

                if (TextUtils.isEmpty(filterPattern)) {
                    filteredList.addAll(productList);
                } else {
                    for (ViewCartSubCategoryAdapterDataModel item : productList) {
                        Log.e("TAG1234", "performFiltering: " + item);
                        if (dataMatchesSearchQuery(item, filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the displayed list as a whole. Positions captured by earlier binds
                // point into the old list until their rows are rebound.
                filteredDataList = (List<ViewCartSubCategoryAdapterDataModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * A row matches when any of its text fields, its image URL, the digits of its quantity or any
     * of its reason names contains the query as a substring. Headers and items are matched alike,
     * so a header stays only if its own fields match. For example, the query "12" matches a
     * quantity of 120.
     */
    private boolean dataMatchesSearchQuery(ViewCartSubCategoryAdapterDataModel item, String query) {
        return item != null && query != null &&
                ((item.getHeaderCategory() != null && item.getHeaderCategory().toLowerCase().contains(query)) ||
                        (item.getSubHeaderCategory() != null && item.getSubHeaderCategory().toLowerCase().contains(query)) ||
                        (item.getCount() != null && item.getCount().toLowerCase().contains(query)) ||
                        (item.getMaterial() != null && item.getMaterial().toLowerCase().contains(query)) ||
                        (item.getSkuDesc() != null && item.getSkuDesc().toLowerCase().contains(query)) ||
                        (item.getStatus() != null && item.getStatus().toLowerCase().contains(query)) ||
                        (item.getMediumImage() != null && item.getMediumImage().toLowerCase().contains(query)) ||
                        convertAndContainsQuantity(item, query) ||
                        (item.getReasonList() != null && containsReason(item.getReasonList(), query)));
    }

    /**
     * Compares the query with the decimal digits of the quantity; a null quantity never matches.
     */
    private boolean convertAndContainsQuantity(ViewCartSubCategoryAdapterDataModel item, String query) {
        if (item.getQuantity() != null && query != null) {
            try {
                String quantityAsString = String.valueOf(item.getQuantity().intValue());
                return quantityAsString.contains(query);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Relies on streams, so below API level 24 this returns false and reasons are not searched.
     */
    private boolean containsReason(List<FeedbackReasonModel> reasonList, String query) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                reasonList != null &&
                reasonList.stream().anyMatch(reason -> reason != null && reason.getReason() != null &&
                        reason.getReason().toLowerCase().contains(query));
    }

    /**
     * dataPass is called with TYPE_QUANTITY_EDIT from the quantity view's first click listener.
     */
    public interface BPDProductListClickListener {
        public void showQuantityDialog(int position, int maxQuantity, ViewCartSkuDetails model, int quantitySelectedVolume);

        public void dataPass(int position, int type);
    }

    public interface QuantityIncrementListener {
        public void onQuantityIncrement(int position, int maxQuantity, ViewCartSkuDetails model, int i);
    }

    public interface QuantityDecrementListener {
        public void onQuantityDecrement(int position, int maxQuantity, ViewCartSkuDetails model, int i);
    }

    public interface QuantityEditListener {
        public void onQuantityEdit(int position, int maxQuantity, ViewCartSkuDetails model);
    }

    /**
     * Holds only the header's text view.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;

        HeaderViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.bpd_cart_header);
        }
    }

    /**
     * An inner class, so its click listener can reach the adapter's clickListener. Some fields
     * name the same view: product_name and txtProductName share one id, as do product_image and
     * imageViewProduct.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView statusCheck;
        TextView ongoing_totalprice;
        TextView product_name;
        ImageView product_image;
        TextView txt_product_price;
        TextView product_cost;
        TextView units_sku;
        public LinearLayout roundedBpdOrderList, dispatchedOrder;
        public LinearLayout layoutProductName;
        public TextView txtProductName;
        public TextView unitsSku, unitsSku2;
        public LinearLayout layoutProductList;
        public Spinner spinnerQuantityVol, spinner_qunatity_vol;
        public ImageView imageViewProduct;
        public ImageView imageView2;
        public ConstraintLayout layoutQuantityMinusPlus;
        public TextView txtMinus, txtQuantity, productQuantity, txtPlus;
        public TextView productSku;
        public LinearLayout imageUploadLayout;
        public ImageView uploadImage1, cameraIcon, uploadImage2, uploadImage3, delete_icon;
        public SpinnerBPDQuantityVolumeAdapter spinnerBPDQuantityVolumeAdapter;


        ItemViewHolder(View itemView) {
            super(itemView);
            roundedBpdOrderList = itemView.findViewById(R.id.rounded_bpd_orderlist);
            dispatchedOrder = itemView.findViewById(R.id.cardView_dispatched_order);
            product_name = itemView.findViewById(R.id.txt_product_name);
            txt_product_price = itemView.findViewById(R.id.txt_product_price);
            ongoing_totalprice = itemView.findViewById(R.id.ongoing_totalprice);
            product_image = itemView.findViewById(R.id.imageView_product);
            product_cost = itemView.findViewById(R.id.product_cost);
            imageViewProduct = itemView.findViewById(R.id.imageView_product);
            layoutProductName = itemView.findViewById(R.id.layout_product_name);
            txtProductName = itemView.findViewById(R.id.txt_product_name);
            unitsSku = itemView.findViewById(R.id.units_sku);
            unitsSku2 = itemView.findViewById(R.id.units_sku2);
            layoutProductList = itemView.findViewById(R.id.layout_productlist);
            spinner_qunatity_vol = itemView.findViewById(R.id.spinner_qunatity_vol);
            imageView2 = itemView.findViewById(R.id.imageView2);
            layoutQuantityMinusPlus = itemView.findViewById(R.id.layout_quantity_minus_plus);
            txtMinus = itemView.findViewById(R.id.txt_minus);
            txtQuantity = itemView.findViewById(R.id.txt_qunatity);
            txtPlus = itemView.findViewById(R.id.txt_plus);
            imageUploadLayout = itemView.findViewById(R.id.imageUploadLayout);
            uploadImage1 = itemView.findViewById(R.id.upload_image1);
            uploadImage2 = itemView.findViewById(R.id.upload_image2);
            uploadImage3 = itemView.findViewById(R.id.upload_image3);
            cameraIcon = itemView.findViewById(R.id.camera_icon);
            delete_icon = itemView.findViewById(R.id.delete_icon);

            // Attach click listener to the quantity view
            txtQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // getAdapterPosition is read at tap time, so the position reflects where
                        // the row is at that moment.
                        int position = getAdapterPosition();
                        clickListener.dataPass(position, TYPE_QUANTITY_EDIT);
                    }
                }
            });
        }


        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Draws reason entries for both the closed spinner and its drop-down from the list the row
     * binding uses, styling position 0 as the hint.
     */
    public class SpinnerBPDQuantityVolumeAdapter extends ArrayAdapter<FeedbackReasonModel> {
        private static final String HINT_TEXT = "Select Reason";
        private LayoutInflater inflater;
        private Context context;

        private List<FeedbackReasonModel> reasonList;

        public SpinnerBPDQuantityVolumeAdapter(Context context, int resource, List<FeedbackReasonModel> reasonList) {
            // ArrayAdapter keeps the list it is given, so its count follows the shared list,
            // including the hint inserted after this adapter is made.
            super(context, resource, reasonList);
            this.context = context;
            this.reasonList = (reasonList != null) ? reasonList : new ArrayList<>();
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @SuppressLint("SetTextI18n")
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call, and convertView is not reused.
            View spinnerRow = inflater.inflate(R.layout.row_spinner_single_colum, parent, false);
            TextView tvPurposeOptions = spinnerRow.findViewById(R.id.tvPurposeOptions);

            if (reasonList != null && reasonList.size() > position) {
                FeedbackReasonModel reason = reasonList.get(position);
                if (reason != null) {
                    String reasonText = reason.getReason();
                    // Position 0 is italic and every other row is normal; both use black text.
                    if (position == 0) {
                        //  Set the hint style and color for the first item
                        tvPurposeOptions.setTextColor(ContextCompat.getColor(context, R.color.black));
                        tvPurposeOptions.setTypeface(tvPurposeOptions.getTypeface(), Typeface.ITALIC);
                    } else {
                        // Set the style for the other items
                        tvPurposeOptions.setTextColor(ContextCompat.getColor(context, R.color.black));
                        tvPurposeOptions.setTypeface(null, Typeface.NORMAL);
                    }

                    // An empty reason leaves the layout's default text in place.
                    if (!TextUtils.isEmpty(reasonText)) {
                        tvPurposeOptions.setText(reasonText);
                    }
                }
            }
            return spinnerRow;
        }
    }

    /**
     * Reads the current value from the stepper text, not from the model, and caps it at the item's
     * quantity. With a maximum of 5, a shown 3 becomes 4, while a shown 5 stays and a toast
     * appears.
     */
    private void incrementQuantity(ItemViewHolder itemViewHolder, int position, ViewCartSubCategoryAdapterDataModel item) {
        int currentQuantity = Integer.parseInt(itemViewHolder.txtQuantity.getText().toString());
        int maxQuantity = item.getQuantity();

        if (currentQuantity + 1 <= maxQuantity) {
            currentQuantity++;
            itemViewHolder.txtQuantity.setText(String.valueOf(currentQuantity));

            // The summary is reported only for rows that already hold a photo. Before that, the
            // camera callback receives the stepper value when a photo is requested.
            if (filteredDataList.get(position).getImage1() != null || filteredDataList.get(position).getImage2() != null
                    || filteredDataList.get(position).getImage3() != null) {
                updateSummaryListner.onUpdateSummary(position, item, item.getReasonSelected(), currentQuantity);
            }
        } else {
            Toast.makeText(context, "Quantity cannot be greater than maximum quantity", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Lowers the stepper by one but never below 1; a shown 1 or 0 stays unchanged without a
     * message. As with incrementing, the summary is sent only when a photo exists.
     */
    public void decrementQuantity(ItemViewHolder itemViewHolder, int position, ViewCartSubCategoryAdapterDataModel item) {
        int currentQuantity = Integer.parseInt(itemViewHolder.txtQuantity.getText().toString());

        if (currentQuantity > 1) {
            currentQuantity--;
            itemViewHolder.txtQuantity.setText(String.valueOf(currentQuantity));
            if (filteredDataList.get(position).getImage1() != null || filteredDataList.get(position).getImage2() != null
                    || filteredDataList.get(position).getImage3() != null) {
                updateSummaryListner.onUpdateSummary(position, item, item.getReasonSelected(), currentQuantity);
            }
        }
    }

    /**
     * Opens a dialog for typing a quantity. OK accepts a whole number from 1 up to the item's
     * quantity, writes it to the stepper, reports it when a photo exists and closes the dialog.
     * Out-of-range input and non-numeric input each show a toast and leave the dialog open.
     */
    private void showQuantitySelectionDialog(ItemViewHolder itemViewHolder, int position, ViewCartSubCategoryAdapterDataModel item) {
        // Create a dialog
        Dialog dialogFeedback = new Dialog(context);

        dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialogFeedback.setCancelable(false);

        dialogFeedback.setContentView(R.layout.dialog_bpd_choose_qunatity);

        // A transparent window background leaves only the layout's own background drawn, and the
        // window is stretched to full width.
        dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogFeedback.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        EditText editTextQuantity = dialogFeedback.findViewById(R.id.editTextQuantity);
        Button btnCancel = dialogFeedback.findViewById(R.id.btnCancel);
        Button btnOk = dialogFeedback.findViewById(R.id.btnOk);

        // Set click listener for Cancel button
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogFeedback.dismiss();
            }
        });

        // Set click listener for OK button
        btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Parse the entered quantity as an integer
                    int enteredQuantity = Integer.parseInt(editTextQuantity.getText().toString());
                    int maxQuantity = item.getQuantity(); // maximum quantity for this item

                    // Check if the entered quantity is within the allowed range
                    if (enteredQuantity >= 1 && enteredQuantity <= maxQuantity) {
                        editTextQuantity.setText(String.valueOf(enteredQuantity));
                        itemViewHolder.txtQuantity.setText(String.valueOf(enteredQuantity));
                        if (filteredDataList.get(position).getImage1() != null || filteredDataList.get(position).getImage2() != null
                                || filteredDataList.get(position).getImage3() != null) {
                            updateSummaryListner.onUpdateSummary(position, item, item.getReasonSelected(), enteredQuantity);
                        }
                        dialogFeedback.dismiss();
                    } else {

                        Toast.makeText(context, "Quantity cannot be greater than maximum quantity", Toast.LENGTH_SHORT).show();
                    }
                } catch (NumberFormatException e) {
                    // Display a toast or handle invalid input
                    Toast.makeText(context, "Please enter a valid quantity", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // These later calls override the earlier setCancelable(false), so the dialog also closes
        // on back or on a touch outside it.
        dialogFeedback.setCancelable(true);
        dialogFeedback.setCanceledOnTouchOutside(true);
        // Show the dialog if it's not already showing
        if (!dialogFeedback.isShowing()) {
            dialogFeedback.show();
        }
    }
}
