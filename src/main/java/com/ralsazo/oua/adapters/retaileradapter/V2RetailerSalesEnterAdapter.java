/*
 * Binds each dealer sale entry to a card showing its invoice, product, vehicle and ship-to
 * details, the retailers already recorded against it in a three-column grid, and an editable child
 * list of retailers being added. The add button checks the retailer limit and the quantities
 * already entered, then opens a bottom dialog where retailers fetched over AppSync for the entry's
 * ship-to code are searched and ticked into a working copy. Confirming that dialog copies the
 * selection into the entry's child list and rebuilds the card's child list. The confirm button
 * re-validates quantities and, after a bottom-sheet confirmation, hands the entry and its child
 * list to OnItemConfirmListener. The fetched retailer list, its ship-to code and the current
 * search adapter are fields shared by every dialog this adapter opens, and a Filter narrows the
 * shown entries by text.
 */
package com.ralsazo.oua.adapters.retaileradapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetRetailerListQuery;
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.retailerdev2.AddRetailer_entersale;
import com.ralsazo.oua.models.retailerdev2.retailersalesentry.SaleEntryDealer;
import com.ralsazo.oua.models.retailerdev2.retailersalesentry.SalesEntryRetailer;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.v2utils.GridMiddleItemDecorator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

public class V2RetailerSalesEnterAdapter extends RecyclerView.Adapter<V2RetailerSalesEnterAdapter.ViewHolder>  {

    private Context context;
    /**
     * The list currently shown; the filter replaces it with its results, so positions always refer
     * to this field and not to the constructor's list.
     */
    private List<SaleEntryDealer> saleEntryDealerList;
    /**
     * Holds the list given to the constructor, so an empty search can restore the full set after
     * filtering.
     */
    private List<SaleEntryDealer> saleEntryDealerOriginal ;

    /**
     * Notified only from the confirmation bottom sheet, after the user accepts it.
     */
    private OnItemConfirmListener onItemConfirmListner;

    /**
     * Retailer choices for the add dialog. They are reused by later dialogs for the same ship-to
     * code, and showRetailerDialog fetches them again when this list is empty or the code differs.
     */
    List<GetRetailerListQuery.RetailerList> retailerLists = new ArrayList<>();
    /**
     * Ship-to code that retailerLists was last fetched for, stored as String.valueOf of the
     * entry's ship-to id; it is set before the fetch returns, so another dialog for the same code
     * fetches again only while retailerLists is still empty.
     */
    private String retailerListsShipTo;
    /**
     * Holds the child adapter created by the latest dialog confirmation; each card gets its own
     * instance, so this field keeps only the most recent one.
     */
    EnterSale_childAdapter enterSaleChildAdapter;
    /**
     * Search adapter of the most recently opened dialog; the selected-retailer callback reads it
     * through this field, so opening another dialog sends those refreshes to the new adapter.
     */
    SearchAddRetailerAdapter searchAddRetailerAdapter = null;

    public V2RetailerSalesEnterAdapter(Context context, List<SaleEntryDealer> saleEntryDealerList, OnItemConfirmListener onItemClickListener) {
        this.context = context;
        this.saleEntryDealerList = saleEntryDealerList;
        // Both fields start as the same list object; the filter later points saleEntryDealerList
        // at a new list while this one keeps the caller's list.
        this.saleEntryDealerOriginal = saleEntryDealerList;
        this.onItemConfirmListner = onItemClickListener;

    }

    @NonNull
    @Override
    public V2RetailerSalesEnterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new V2RetailerSalesEnterAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_enter_sales, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull V2RetailerSalesEnterAdapter.ViewHolder holder, int position) {

        // Every text field falls back to a not-available value when its source is null, so a
        // recycled card never keeps text from the entry it showed before.
        SaleEntryDealer model = saleEntryDealerList.get(position);

        if(model.getInvoiceNo()!=null){
            holder.textViewInvoiceNumber.setText("#"+model.getInvoiceNo());
        }else {
            holder.textViewInvoiceNumber.setText(context.getResources().getString(R.string.not_available));
        }

        // A self quantity of 0 is shown as not available rather than as 0 MT.
        if(model.getSelfQty()!=0){
            holder.ProductQty.setText(model.getSelfQty()+" MT");
        }else {
            holder.ProductQty.setText(context.getResources().getString(R.string.not_available));
        }

        if(model.getInvoiceDate()!=null){
            holder.editTextDate1.setText(AppConstants.dateFormateDOTConversion("dd MMM yyyy", model.getInvoiceDate()));
        }else {
            holder.editTextDate1.setText("NA");
        }
        if(model.getInvoiceDate()!=null){
            // Only the time part of the invoice date is shown here; an invoice time of 14:05:00
            // displays as 02:05 PM.
            holder.editTextTime1.setText(AppConstants.getTimeFormatted("yyyy-MM-dd'T'HH:mm:ss","hh:mm a",model.getInvoiceDate()));
        }else {
            holder.editTextTime1.setText(context.getResources().getString(R.string.not_available));
        }

        // Vehicle number and total quantity are joined by " & ", with NA for whichever part is
        // missing; a null vehicle with a total of 12 shows "NA & 12 MT".
        if (model.getVehicleNo()!=null){
            if(model.getTotalQty()!=null){
                holder.VehicleNo.setText(model.getVehicleNo()+" & "+model.getTotalQty()+" MT");
            }else {
                holder.VehicleNo.setText(model.getVehicleNo()+" & NA");
            }
        }else {
            if(model.getTotalQty()!=null){
                holder.VehicleNo.setText("NA"+" & "+model.getTotalQty()+" MT");
            }else {
                holder.VehicleNo.setText("NA"+" & NA");
            }
        }

        if (model.getProductName()!=null){
            holder.ProductName.setText(""+model.getProductName());
        }else {
            holder.ProductName.setText(context.getResources().getString(R.string.not_available));
        }

        if (model.getShipToName()!=null){
            holder.ShipToName.setText(model.getShipToName());
        }else {
            holder.ShipToName.setText(context.getResources().getString(R.string.not_available));
        }

        // Opening the dialog needs three checks in order: room for another retailer, a valid
        // quantity on every retailer already in the child list, and at least 0.5 MT of self
        // quantity still unassigned.
        holder.buttonAddOrChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Zero means no more retailers fit, either because ten are already recorded or
                // because the self quantity cannot give another 0.5 MT share.
                int totalRetToBeAdded = validationCheckForTotalRetailer(model);
                if(totalRetToBeAdded == 0){
                    Toast.makeText(context, context.getResources().getString(R.string.max_10_retailers_validation), Toast.LENGTH_SHORT).show();
                    return;
                }

                // validateCheckForRetQty shows its own toast when it fails, so no message is
                // needed here for that case.
                boolean isQuantityValidation = validateCheckForRetQty(model);
                if(isQuantityValidation){
                    double selfQty = model.getSelfQty(); // Total quantity available
                    double usedQty = 0.0;

                    // Calculate the total quantity used by retailers
                    for (int k = 0; k < model.getAddRetailerEntersaleArrayListChild().size(); k++) {
                        // Blank and unparseable quantities were already rejected by
                        // validateCheckForRetQty, so this parse does not throw.
                        String editTextQty = model.getAddRetailerEntersaleArrayListChild().get(k).getEditTextqty();
                        if (editTextQty != null && !editTextQty.equals("")) {
                            double qty = Double.parseDouble(editTextQty);
                            usedQty += qty; // Add each retailer's quantity
                        }
                    }

                    // Check if remaining quantity is below 0.5
                    double remainingQty = selfQty - usedQty;
                    // Example: self quantity 2 with 1.6 already entered leaves 0.4, so the dialog
                    // is not opened. An entry with self quantity 0 is not capped by
                    // validationCheckForTotalRetailer but stops here, because 0 is below 0.5.
                    if (remainingQty < 0.5) {
                        isQuantityValidation = false;

                        if(model.getAddRetailerEntersaleArrayListChild().size()<totalRetToBeAdded &&
                                !(totalRetToBeAdded==0)){
                            Toast.makeText(context, context.getResources().getString(R.string.retailer_min_quantity_validation),
                                    Toast.LENGTH_LONG).show();
                        }else if(totalRetToBeAdded == 0){
                            Toast.makeText(context, context.getResources().getString(R.string.max_10_retailers_validation),
                                    Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(context, context.getResources().getString(R.string.retailer_min_quantity_validation),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                if(isQuantityValidation) {
                    try {
                        // The dialog opens only when the current selection does not already exceed
                        // the allowed count.
                        if (model.getAddRetailerEntersaleArrayListChild().size() > totalRetToBeAdded || (totalRetToBeAdded == 0)) {

                            if (totalRetToBeAdded == 0) {
                                Toast.makeText(context, context.getResources().getString(R.string.max_10_retailers_validation), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.retailer_min_quantity_validation), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            showRetailerDialog(holder, model, totalRetToBeAdded);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

        });

        holder.buttonConfirmEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Confirmation is offered only when every child retailer has a quantity within
               // range and the total does not exceed the self quantity.
               boolean isFormValidate= validateCheckForRetQty(model);
               if(isFormValidate) {
                   showConfirmDialogPopup(model);
               }
            }
        });

        // Both lists get fresh adapters on every bind, since the holder may last have shown a
        // different entry.
        try {
            holder.enterSale_child.setLayoutManager(new LinearLayoutManager(context));
            holder.enterSale_child.setAdapter(new EnterSale_childAdapter(context, model.getAddRetailerEntersaleArrayListChild(), holder));
            // A fresh card shows the confirm button, which also confirms the retailers already
            // recorded, so a recycled card gets it back even when the previous one hid it.
            holder.buttonConfirmEnd.setVisibility(View.VISIBLE);
            holder.view_bottom_line.setVisibility(View.VISIBLE);
            holder.custom_entersale_trader.setHasFixedSize(false);
            // Already-recorded retailers are laid out three per row, separate from the editable
            // child list above.
            holder.custom_entersale_trader.setLayoutManager(new GridLayoutManager(context,3));
            holder.custom_entersale_trader.addItemDecoration(new GridMiddleItemDecorator(context, 2));
            Entersale_tradersAdapter entersale_tradersAdapter = new Entersale_tradersAdapter(context
                    , model.getSalesEntryRetailer());
            holder.custom_entersale_trader.setAdapter(entersale_tradersAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The root view carries the bound entry as its tag, so code holding only the view can
        // reach the model.
        holder.carriedData.setTag(model);
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return saleEntryDealerList != null ? saleEntryDealerList.size() : 0;
    }

    public interface OnItemConfirmListener {
        /**
         * Receives the entry and its child retailer list once the user accepts the confirmation
         * sheet.
         */
        void onItemClick(SaleEntryDealer saleEntryDealer, ArrayList<AddRetailer_entersale> addRetailerEntersaleArrayList);
    }

    private void updateSelectedRetailerText(TextView textView, int maxRetailers, ArrayList<AddRetailer_entersale> selectedList) {
        StringBuilder builder = new StringBuilder();
        builder.append("Select up to ");
        builder.append(maxRetailers);
        builder.append(" Retailers (");
        builder.append(selectedList.size());
        builder.append("/");
        builder.append(maxRetailers);
        builder.append(" selected");

        if (!selectedList.isEmpty()) {
            builder.append(": ");
            for (int i = 0; i < selectedList.size(); i++) {
                if (i != selectedList.size()-1) {
                    builder.append(", ");
                }
            }
        }

        builder.append(")");
        textView.setText(builder.toString());
    }

    /**
     * Example: a limit of 3 with two selected shows "*Select up to 3 Retailers (2 Selected)"; an
     * empty selection drops the bracketed count.
     */
    private void updateSelectedRetailer(TextView totalRetTobeAddedText, int totalRet, ArrayList<AddRetailer_entersale> tempAddRetailerList) {
        if (tempAddRetailerList.size() <= 0) {
            totalRetTobeAddedText.setText("*Select up to " + totalRet + " Retailers");
        } else {
            totalRetTobeAddedText.setText("*Select up to " + totalRet + " Retailers" + " (" + tempAddRetailerList.size() + " Selected)");
        }
    }

    /**
     * Builds a bottom-anchored dialog for choosing retailers. Choices go into a working copy and
     * reach the entry only when the confirm button passes its check; closing the dialog any other
     * way discards them.
     */
    private void showRetailerDialog(ViewHolder holder, SaleEntryDealer model,int totalRet){
        Dialog bs = new Dialog(context, R.style.TransparentDialogNew);
        bs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bs.setContentView(R.layout.fragment_entersale_addretailer);
        bs.setCancelable(true);
        bs.setCanceledOnTouchOutside(true);

        Window window = bs.getWindow();
        WindowManager.LayoutParams windowManager = window.getAttributes();
        windowManager.gravity = Gravity.BOTTOM;
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        window.setAttributes(windowManager);

        // The dialog takes 80% of the screen height, e.g. 1600 px on a 2000 px display; getHeight
        // returns 0 when metrics cannot be read, and the dialog then wraps its content.
        double height = getHeight(context);
        double bottomsheetHeight = height * 0.8;
        if (bottomsheetHeight > 0) {
            bs.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) bottomsheetHeight);
        } else {
            bs.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        bs.show();
        RecyclerView dialogRecyclerview = bs.findViewById(R.id.V2recyclerEnterSales);
        RecyclerView selectedRecyclerview = bs.findViewById(R.id.selectedRetailersRecyclerView);
        Button button_confirm_add = bs.findViewById(R.id.button_confirm_add);
        EditText editText = bs.findViewById(R.id.edtSearch);
        TextView totalRetTobeAddedText = bs.findViewById(R.id.dialogText_msg);
        int retailerAdded = model.getAddRetailerEntersaleArrayListChild().size();
        totalRetTobeAddedText.setText("*Select up to "+totalRet+" Retailers");

        // Working copy seeded with the current child list, so retailers chosen earlier appear
        // selected and are kept unless removed.
        ArrayList<AddRetailer_entersale> tempAddRetailerList = new ArrayList<>();

        tempAddRetailerList.addAll(model.getAddRetailerEntersaleArrayListChild());

        selectedRecyclerview.setLayoutManager(new GridLayoutManager(context, 3 , GridLayoutManager.VERTICAL, false));
        updateSelectedRetailer(totalRetTobeAddedText, totalRet, tempAddRetailerList);
        // After an item is removed from the selected grid, the search list is refreshed so its
        // checkboxes match, and the count text is rewritten.
        V2SelectedRetailerEnterAdapter v2SelectedRetailerEnterAdapter = new V2SelectedRetailerEnterAdapter(context,tempAddRetailerList,(dialogRetailerList, getPosition) ->
        {
            // Handle item remove from the list
            if (searchAddRetailerAdapter != null) {
                searchAddRetailerAdapter.notifyDataSetChanged();
            }

            updateSelectedRetailer(totalRetTobeAddedText, totalRet, tempAddRetailerList);

        });
        selectedRecyclerview.setAdapter(v2SelectedRetailerEnterAdapter);


        dialogRecyclerview.setHasFixedSize(true);
        dialogRecyclerview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The context must be an Activity, as this cast and the loader calls in getRetailerList
        // require. The callback enforces the limit: a tick is ignored once the working copy holds
        // totalRet entries.
        searchAddRetailerAdapter = new SearchAddRetailerAdapter((Activity) context,retailerLists,tempAddRetailerList, 0 ,(retailerList, isChecked, selectAll, itemHolder) ->
        {

            Log.d("totalSizess", tempAddRetailerList.size()+ " max: "+totalRet);
            // At the limit the checkbox is forced back to unchecked, so the row never looks
            // selected without being added.
            if(tempAddRetailerList.size()>=totalRet){
                itemHolder.checkboxButtonSearch.setChecked(false);
            }else {
                itemHolder.checkboxButtonSearch.setClickable(true);
                itemHolder.checkboxButtonSearch.setEnabled(true);
            }


            if (isChecked) {
                // New entries start with an empty quantity, which validateCheckForRetQty rejects
                // until the user fills it in.
                if (tempAddRetailerList.size()<totalRet){
                    AddRetailer_entersale addRetailerEntersale = new AddRetailer_entersale();
                    addRetailerEntersale.setTraderEnterSalename(retailerList.fullName());
                    addRetailerEntersale.setTradertext_code(retailerList.sapCode());
                    addRetailerEntersale.setEditTextqty("");
                    tempAddRetailerList.add(addRetailerEntersale);
                }

            } else {
                // Remove from list when unchecked
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // An entry matches when its code is the same reference as the SAP code or
                    // equals it ignoring case. The pre-Nougat loop compares case-insensitively
                    // only.
                    tempAddRetailerList.removeIf
                            (addRetailer -> addRetailer.getTradertext_code() == retailerList.sapCode()
                                    || (addRetailer.getTradertext_code() != null
                                    && addRetailer.getTradertext_code().equalsIgnoreCase(retailerList.sapCode())));
                } else {
                    for (int i = 0; i < tempAddRetailerList.size(); i++) {
                        if (tempAddRetailerList.get(i).getTradertext_code().equalsIgnoreCase(retailerList.sapCode())) {
                            tempAddRetailerList.remove(i);
                        }
                    }
                }

            }


            // Collapses duplicate entries; what counts as a duplicate depends on
            // AddRetailer_entersale's equals and hashCode, and the selection order may change
            // after this step.
            Set<AddRetailer_entersale> set = new HashSet<>();
            set.addAll(tempAddRetailerList);
            tempAddRetailerList.clear();
            tempAddRetailerList.addAll(set);

            if (v2SelectedRetailerEnterAdapter != null) {
                v2SelectedRetailerEnterAdapter.notifyDataSetChanged();
            }
            updateSelectedRetailer( totalRetTobeAddedText, totalRet, tempAddRetailerList);

        });
        dialogRecyclerview.setAdapter(searchAddRetailerAdapter);

        // The retailer list is fetched when empty or when the ship-to code changes. Later dialogs
        // for the same ship-to code reuse what is already in retailerLists.
        String shipTo = String.valueOf(model.getShipToId());
        // Clearing and notifying before the fetch keeps the previous ship-to's retailers from
        // showing while the new list loads.
        if(retailerLists.size()==0 || !shipTo.equals(retailerListsShipTo)){
            retailerLists.clear();
            searchAddRetailerAdapter.notifyDataSetChanged();
            retailerListsShipTo = shipTo;
            getRetailerList(holder,model,dialogRecyclerview,searchAddRetailerAdapter,tempAddRetailerList);
        }

        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Text is trimmed before filtering; an empty field passes an empty constraint to the
            // search adapter's filter.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !s.toString().isEmpty()) {
                    searchAddRetailerAdapter.getFilter().filter(s.toString().trim());
                } else {
                    searchAddRetailerAdapter.getFilter().filter("");
                }
            }
        });

        button_confirm_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit is recomputed on confirm rather than reusing totalRet, and a selection
                // over it keeps the dialog open with a toast.
                int totalRetToBeAdded =  validationCheckForTotalRetailer(model);

                try {
                    if(tempAddRetailerList.size()>totalRetToBeAdded){
                        Toast.makeText(context,"You can select maximum "+totalRetToBeAdded + " retailers", Toast.LENGTH_SHORT).show();
                    }else {
                        // Contents are replaced in place, so the entry keeps the same list object
                        // while its child adapter is rebuilt.
                        model.getAddRetailerEntersaleArrayListChild().clear();
                        model.getAddRetailerEntersaleArrayListChild().addAll(tempAddRetailerList);

                        holder.enterSale_child.setHasFixedSize(false);
                        holder.enterSale_child.setLayoutManager(new LinearLayoutManager(context));
                        enterSaleChildAdapter = new EnterSale_childAdapter(context, model.getAddRetailerEntersaleArrayListChild(),holder);
                        holder.enterSale_child.setAdapter(enterSaleChildAdapter);

                        // The confirm button and its divider are hidden when the selection ends up
                        // empty, and shown otherwise.
                        if (model.getAddRetailerEntersaleArrayListChild().size()>0){
                            holder.buttonConfirmEnd.setVisibility(View.VISIBLE);
                            holder.view_bottom_line.setVisibility(View.VISIBLE);
                        }else {
                            holder.buttonConfirmEnd.setVisibility(View.GONE);
                            holder.view_bottom_line.setVisibility(View.GONE);
                        }
                        bs.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The limit is ten retailers minus those already recorded, further capped at one retailer per
     * 0.5 MT of self quantity. Example: 7 recorded and self quantity 1.2 gives 10 - 7 = 3, then
     * 1.2 / 0.5 = 2.4, so the result is 2. A self quantity of 0 applies no cap.
     */
    private int validationCheckForTotalRetailer(SaleEntryDealer model) {
        int totalRetToBeAdded = 10-model.getSalesEntryRetailer().size();
        double totalRetailerBasedOnQty = 0.0;
        if(model.getSelfQty()!=0) {
            totalRetailerBasedOnQty = model.getSelfQty() / 0.5;
            if (totalRetailerBasedOnQty < totalRetToBeAdded) {
                // The cast truncates toward zero, so 0.3 MT gives 0.6 and then 0.
                totalRetToBeAdded = (int) totalRetailerBasedOnQty;
            }
        }
        return totalRetToBeAdded;
    }

    /**
     * Walks the child list and stops at the first problem, showing one toast and returning false.
     * An empty child list returns true.
     */
    private boolean validateCheckForRetQty(SaleEntryDealer model) {
        boolean isFormValidate=false;
        // String.valueOf of the numeric quantity is never null or empty, so the parse below always
        // runs.
        String selfQty = String.valueOf(model.getSelfQty());
        double selfQtyValue = 0.0;
        if(selfQty!=null && !selfQty.equals("")){
             selfQtyValue = Double.parseDouble(selfQty);
        }
        double totalEnteredQty = 0.0;

        for (int k = 0; k < model.getAddRetailerEntersaleArrayListChild().size(); k++) {
            String editTextQty = model.getAddRetailerEntersaleArrayListChild().get(k).getEditTextqty();
            if(editTextQty !=null && !editTextQty.equals("")){
               double qty;
               try {
                   qty = Double.parseDouble(editTextQty);
               } catch (NumberFormatException e) {
                   Toast.makeText(context, context.getResources().getString(R.string.retailer_enter_quantity_validation),
                           Toast.LENGTH_LONG).show();
                   return isFormValidate;
               }
               totalEnteredQty = totalEnteredQty + qty;
               // Each quantity must lie in [0.5, self quantity]; with self quantity 3, a value of
               // 0.4 or 3.5 fails here.
               if(qty<0.5 || qty>selfQtyValue){
                   Toast.makeText(context, context.getResources().getString(R.string.retailer_quantity_range_validation)
                           +" MT for "+ model.getAddRetailerEntersaleArrayListChild().get(k).getTraderEnterSalename(), Toast.LENGTH_LONG).show();
                    return isFormValidate;
               }

               // The running total is checked after each entry. Example: self quantity 3 with
               // entries 1.5 and 2 passes the first, but the total of 3.5 fails at the second.
               if(totalEnteredQty>selfQtyValue){
                   Toast.makeText(context,context.getResources().getString(R.string.retailer_total_quantity_validation_msg),Toast.LENGTH_LONG).show();
                   return isFormValidate;
               }

            }else {
                Toast.makeText(context, context.getResources().getString(R.string.retailer_enter_quantity_validation),
                        Toast.LENGTH_LONG).show();
                return isFormValidate;
            }
        }

        isFormValidate=true;
        return isFormValidate;
    }


    private int getHeight(Context mContext) {
        // Returns 0 when the display metrics cannot be read, which showRetailerDialog treats as
        // wrap-content.
        int height = 0;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // From API 30 the context's own display gives real metrics. Older releases read the
            // Activity window manager's default display, which needs an Activity context; any
            // exception is caught and leaves 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                mContext.getDisplay().getRealMetrics(displayMetrics);
                height = displayMetrics.heightPixels;
            } else {
                ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                height = displayMetrics.heightPixels;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }




    /**
     * Fetches retailers for the entry's ship-to code and the SAP code saved in shared preferences,
     * fills retailerLists and refreshes the dialog's search list. A loader shows until a response
     * or failure arrives.
     */
    private void getRetailerList(V2RetailerSalesEnterAdapter.ViewHolder holder, SaleEntryDealer model, RecyclerView dialogRecyclerview, SearchAddRetailerAdapter searchAddRetailerAdapter, ArrayList<AddRetailer_entersale> tempAddRetailerList) {

        AppSharedPreferences spref = new AppSharedPreferences(context);

        AWSAppSyncClient finalMAWSAppSyncClient = ClientFactory.getInstance((Activity) context);
        AppConstants.showLoader((Activity) context);

        GetRetailerListQuery getRetailerListQuery = GetRetailerListQuery.builder().build();
        // With CACHE_AND_NETWORK, AppSync can answer from the cache first and again from the
        // network, so onResponse may run twice and each run replaces the list.
        finalMAWSAppSyncClient.query(GetRetailerListQuery.builder()
                .shipToCode(model.getShipToId())
                .sapCode(spref.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetRetailerListQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRetailerListQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getRetailerList() != null) {

                                GetRetailerListQuery.GetRetailerList allRetailerList = response.data().getRetailerList();
                                if (allRetailerList.retailerList() != null) {

                                    GetRetailerListQuery.Data dataNew = new GetRetailerListQuery.Data(allRetailerList);
                                    finalMAWSAppSyncClient.getStore().write(getRetailerListQuery, dataNew).enqueue(null);

                                    // The shared list is emptied and refilled in place, since the
                                    // search adapter was built with this same list object.
                                    retailerLists.clear();
                                    retailerLists.addAll(allRetailerList.retailerList());



                                    // Callbacks arrive off the main thread, so views are changed
                                    // only inside runOnUiThread.
                                    ThreadUtils.runOnUiThread(() -> {

                                        // An empty result hides the search list instead of showing
                                        // an empty one.
                                        if (retailerLists.size() > 0) {
                                            searchAddRetailerAdapter.notifyDataSetChanged();
                                            dialogRecyclerview.setVisibility(View.VISIBLE);
                                        } else {
                                            dialogRecyclerview.setVisibility(View.GONE);
                                        }
                                        AppConstants.dismissLoader((Activity) context);
                                    });
                                } else {
                                    // Every path where the data, the list wrapper or the retailer
                                    // list is null hides the search list and dismisses the loader.
                                    ThreadUtils.runOnUiThread(() -> {
                                        dialogRecyclerview.setVisibility(View.GONE);
                                    });
                                    AppConstants.dismissLoader((Activity) context);
                                }
                            } else {
                                ThreadUtils.runOnUiThread(() -> {
                                    dialogRecyclerview.setVisibility(View.GONE);
                                });
                                AppConstants.dismissLoader((Activity) context);
                            }

                        } else {
                            ThreadUtils.runOnUiThread(() -> {
                                dialogRecyclerview.setVisibility(View.GONE);
                            });
                            AppConstants.dismissLoader((Activity) context);
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // On failure the list is hidden and the message logged; the loader is
                        // dismissed so the screen is not left blocked.
                        ThreadUtils.runOnUiThread(() -> {
                            dialogRecyclerview.setVisibility(View.GONE);

                            MyLog.showLogE("", e.getMessage());
                        });
                        AppConstants.dismissLoader((Activity) context);
                    }
                });
    }

    /**
     * Shows a bottom sheet asking the user to confirm the entry. Deny and close only dismiss it;
     * confirm notifies the listener first and then dismisses.
     */
    private void showConfirmDialogPopup(SaleEntryDealer model) {
        BottomSheetDialog bs = new BottomSheetDialog(context, R.style.TransparentDialogNew);
        bs.setContentView(R.layout.entersales_qty_confirm);
        bs.show();

        Button confirmButton = bs.findViewById(R.id.confirmButton);
        Button denyButton = bs.findViewById(R.id.denyButton);
        ImageView img_back = bs.findViewById(R.id.closeImage);

        // A transparent window background lets the layout's own shape show.
        bs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        denyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bs.dismiss();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bs.dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the entry together with the child list as it stands after
                // validation in the card's confirm handler.
                onItemConfirmListner.onItemClick(model,model.getAddRetailerEntersaleArrayListChild());
                bs.dismiss();
            }
        });
    }





    /**
     * Holds the card's views looked up once by id; the outer adapter reads the private recycler
     * fields directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup linearLayout_retailer;
        public TextView textViewInvoiceNumber, editTextTime1;
        public TextView editTextDate1, textViewProductSelf, ProductName, ProductQty, textViewVehicleNo, VehicleNo, VehicleTQty,ShipToName,retailerName1,retailerCode1,selfQty15;
        public TextView textViewAddRetailer,to,title,noofcards,fixedText;
        public Button buttonAddOrChange,buttonConfirmEnd;
        public View viewseprator25,carriedData, view_bottom_line;
        private RecyclerView enterSale_child, custom_entersale_trader;
        EditText editText;


        public ViewHolder(View view) {
            super(view);

            // The root view is kept separately so onBindViewHolder can tag it with the bound
            // entry.
            carriedData = view;

            textViewInvoiceNumber = view.findViewById(R.id.textViewInvoiceNumber);
            editTextTime1 = view.findViewById(R.id.editTextTime1);
            editTextDate1 = view.findViewById(R.id.editTextDate1);
            textViewProductSelf = view.findViewById(R.id.textViewProductSelf);

            ProductName = view.findViewById(R.id.ProductName);
            ProductQty = view.findViewById(R.id.ProductQty);
            textViewVehicleNo = view.findViewById(R.id.textViewVehicleNo);

            VehicleNo = view.findViewById(R.id.VehicleNo);
            VehicleTQty = view.findViewById(R.id.VehicleTQty);
            ShipToName = view.findViewById(R.id.ShipToName);
            retailerName1 = view.findViewById(R.id.retailerName1);
            retailerCode1 = view.findViewById(R.id.retailerCode1);

            textViewAddRetailer = view.findViewById(R.id.textViewAddRetailer);
            selfQty15 = view.findViewById(R.id.selfQty15);
            buttonAddOrChange = view.findViewById(R.id.ButtonAddOrChange);
            buttonConfirmEnd = view.findViewById(R.id.buttonConfirmEnd);

            // One recycler lists retailers being added; the other shows retailers already recorded
            // in a grid.
            enterSale_child = view.findViewById(R.id.enterSale_child);
            custom_entersale_trader = view.findViewById(R.id.entersale_trader);

            editText = view.findViewById(R.id.edtSearch);

            noofcards = view.findViewById(R.id.noofcards);
            fixedText = view.findViewById(R.id.fixedText);
            view_bottom_line = view.findViewById(R.id.view_bottom_line);
            viewseprator25 = view.findViewById(R.id.viewseprator25);

        }
    }

    // Inside V2RetailerSalesEnterAdapter
    private Filter filter = new Filter() {
        // Runs on a background thread and matches case-insensitively against invoice number,
        // product name, formatted invoice date and vehicle number, then falls back to the recorded
        // retailers' names and codes. Example: "ab12" matches a vehicle number "AB12CD".
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<SaleEntryDealer> tempFilterList = new ArrayList<>();

            if (saleEntryDealerOriginal == null) {
                saleEntryDealerOriginal = new ArrayList<>(saleEntryDealerList);
            }
            // A null or empty constraint returns the constructor's list itself, which restores the
            // full set.
            if (constraint == null || constraint.length() == 0) {
                filterResults.count = saleEntryDealerOriginal.size();
                filterResults.values = saleEntryDealerOriginal;
            } else {
                String pattern = constraint.toString().toLowerCase();
                for (SaleEntryDealer item : saleEntryDealerOriginal) {

                    String invoiceNo = item.getInvoiceNo();
                    String productName = item.getProductName();
                    String vehicleNo = item.getVehicleNo();
                    // The date is matched in its displayed "dd MMM yyyy" form, so users can search
                    // by what the card shows.
                    String invoiceDate = AppConstants.dateFormateDOTConversion("dd MMM yyyy", item.getInvoiceDate());

                    // Check for nulls
                    invoiceNo = invoiceNo != null ? invoiceNo : "";
                    productName = productName != null ? productName : "";
                    vehicleNo = vehicleNo != null ? vehicleNo : "";
                    invoiceDate = invoiceDate != null ? invoiceDate : "";

                    // Search in these fields
                    if (invoiceNo.toLowerCase().contains(pattern) ||
                            productName.toLowerCase().contains(pattern) ||
                            invoiceDate.toLowerCase().contains(pattern) ||
                            vehicleNo.toLowerCase().contains(pattern)) {
                        tempFilterList.add(item);
                    } else {

                        // Search in SalesEntryRetailerList
                        try {
                            // The first matching retailer adds the dealer once and stops. A null
                            // retailer code throws here; the catch ends that dealer's retailer
                            // search without failing the whole filter.
                            for (SalesEntryRetailer retailer : item.getSalesEntryRetailer()) {
                                String retailerName = retailer.getRetailerName();
                                String retailerCode = retailer.getretailerCode();

                                retailerName = retailerName != null ? retailerName : "";

                                if (retailerName.toLowerCase().contains(pattern) ||
                                        retailerCode.toLowerCase().contains(pattern)) {
                                    tempFilterList.add(item);
                                    break;
                                }

                            }
                        }catch (Exception exception){
                            exception.printStackTrace();
                        }
                    }
                }

                filterResults.count = tempFilterList.size();
                filterResults.values = tempFilterList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread and swaps in the result list, which is either the
            // constructor's list or a new filtered one.
            saleEntryDealerList = (ArrayList<SaleEntryDealer>) results.values;
            notifyDataSetChanged();
        }
    };

    /**
     * The same Filter instance is returned on each call, so it always works from
     * saleEntryDealerOriginal.
     */
    public Filter getFilter() {
        return filter;
    }

}
