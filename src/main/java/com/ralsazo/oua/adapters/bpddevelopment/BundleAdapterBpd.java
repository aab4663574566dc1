/*
 * Shows each bundle as a card with its name, its joined material names and its minimum-order
 * lines, and lets the user check one card at a time. The checked card is tracked both by
 * selectedPosition and by each model's checked flag. The click handler keeps the two in step and
 * redraws the old card with notifyItemChanged. Every selection change is reported through
 * InfoClickListner: the chosen model, a five-flag transition code, and the card's name and type.
 * When the cart count in preferences is above zero, a change first goes through
 * onChangeSelectionShowPopup and is applied in the ChangeSelection onDone callback, while onCancel
 * keeps the current selection.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.MaterialCategoryDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseEnterSale;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BundleAdapterBpd extends RecyclerView.Adapter<BundleAdapterBpd.BundleViewHolder> {
    /**
     * Used only to read the cart count, which decides whether a selection change needs the host's
     * confirmation first.
     */
    private AppSharedPreferences preferences;

    private List<ResponseEnterSale> responseBundleList = new ArrayList<>();
    /**
     * Index of the checked card, or -1 when none is checked; besides the click handler,
     * clearSelection, clearAll and updateSelectedPosition also set it directly.
     */
    int selectedPosition = -1;
    /**
     * Every click path calls into this listener, so it must be non-null.
     */
    InfoClickListner infoClickListner;
    LayoutInflater layoutInflater;
    Context context;

    public BundleAdapterBpd(List<ResponseEnterSale> responseBundleList, Context context, InfoClickListner infoClickListner) {
        this.responseBundleList = responseBundleList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.infoClickListner = infoClickListner;
        preferences = new AppSharedPreferences(context);

    }

    @NonNull
    @Override
    public BundleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bundle_scrollview, parent, false);
        return new BundleViewHolder(view);
    }

    /**
     * Only the index is reset: the models' checked flags and the drawn checkboxes stay as they
     * are, whereas clearAll also clears every flag.
     */
    public void clearSelection() {
        selectedPosition = -1; // Reset selection (no card is selected)
    }



    @Override
    public void onBindViewHolder(@NonNull BundleViewHolder holder, final int position) {
        final ResponseEnterSale model = responseBundleList.get(position);
        // Any exception in binding, such as a quantity string that is not numeric, is only logged.
        // The text views then keep whatever was bound up to that point, which can include values
        // from a recycled row.
        try {

            if(!(TextUtils.isEmpty(model.getName())))
            {
                holder.textViewName.setText(model.getName());
            }
            else
            {
                holder.textViewName.setText(R.string.not_available);
            }



            if (model.getMaterials() != null && !model.getMaterials().isEmpty()) {
                // Each material is turned into text and joined with a comma and a space, so two
                // materials A and B give "A, B".
                String materialsString = TextUtils.join(", ", model.getMaterials());
                holder.textView1234.setText(materialsString);
            } else {
                holder.textView1234.setText(R.string.not_available);
            }

            // Pattern "0" drops the fraction by rounding half-even, so 1250.75 prints as 1251 and
            // 2.5 prints as 2.
            DecimalFormat df = new DecimalFormat("0");

            // Distributor cards, matched case-insensitively, show only the minimum order value;
            // every other type, including null, shows the dry, liquid and combined quantity lines.
            if ("distributor".equalsIgnoreCase(model.getType())) {
                if(!(TextUtils.isEmpty(model.getQtyValue())))
                {
                    holder.bundlesubtext1.setText("Minimum Order Value: "+ "Rs. "+df.format(Double.parseDouble(model.getQtyValue())));
                }
                else
                {
                    holder.bundlesubtext1.setText(R.string.not_available);
                }


                // Both lines are blanked so that a recycled holder that last showed a plant-style
                // card does not keep its quantity text.
                holder.bundlesubtext2.setText("");
                holder.bundlesubtext3.setText("");
            } else {


                if(!(TextUtils.isEmpty(model.getDryQty())))
                {
                    holder.bundlesubtext1.setText("-Only DRY: Minimum order quantity is " + df.format(Double.parseDouble(model.getDryQty())) + " MT");
                }
                else
                {
                    holder.bundlesubtext1.setText(R.string.not_available);
                }

                if(!(TextUtils.isEmpty(model.getLiquidQty())))
                {
                    holder.bundlesubtext2.setText("-Only Liquid: Minimum order quantity is " + df.format(Double.parseDouble(model.getLiquidQty())) + " Ltr");
                }
                else
                {
                    holder.bundlesubtext2.setText(R.string.not_available);
                }

                // The combined line is built from the dry quantity and the MT unit, not from the
                // liquid quantity.
                if(!(TextUtils.isEmpty(model.getDryQty())))
                {
                    holder.bundlesubtext3.setText("-Both Dry & Liquid: Minimum order quantity is " + df.format(Double.parseDouble(model.getDryQty())) + " MT");
                }
                else
                {
                    holder.bundlesubtext3.setText(R.string.not_available);
                }

            }

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
        try {
            // Hands the host this card's material category details, type and name to display.
            holder.bundleInfocon.setOnClickListener(view -> infoClickListner.click(responseBundleList.get(position).getMaterialCategoryDetails(), model.getType(), model.getName()));

            // If the current item is checked, show the checked icon, otherwise show the unchecked icon
            if (model.isChecked()) {
                holder.bundleCheckbox.setBackground(context.getDrawable(R.drawable.checkbox_selected));
            } else {
                holder.bundleCheckbox.setBackground(context.getDrawable(R.drawable.checkbox_unselected));
            }

            // Handle click events to toggle checked state
            holder.bundleCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Three cases: nothing is checked yet, the checked card is tapped again, or a
                    // different card is tapped while another one is checked; position is the value
                    // captured when this holder was bound.
                    if (selectedPosition == -1) {
                        // If no item is checked, check this item
                        selectedPosition = position;
                        model.setChecked(true);
                        holder.bundleCheckbox.setBackground(context.getDrawable(R.drawable.checkbox_selected));
                        infoClickListner.onCheckPassModel(model);
                        // The first flag marks a first selection, with no earlier card to compare
                        // against.
                        infoClickListner.onChangePlantOrDistributor(true, false, false, false, false);
                        infoClickListner.onCheckChange(model.getName(), model.getType());
                    } else {
                        if (position == selectedPosition) {
                            // If the currently checked item is clicked again, uncheck it
                            // If the cart has items, ask for confirmation first


                            if (preferences.getCartCount() > 0) {
                                // With items in the cart, unchecking waits for the host's answer;
                                // onCancel restores the checked look, and selectedPosition is left
                                // unchanged in that case.
                                infoClickListner.onChangeSelectionShowPopup(new ChangeSelection() {
                                    @Override
                                    public void onDone() {
                                        selectedPosition = -1; // Reset selection (no card is selected)
                                        holder.bundleCheckbox.setBackground(context.getDrawable(R.drawable.checkbox_unselected));
                                        model.setChecked(false);

                                    }

                                    @Override
                                    public void onCancel() {
                                        model.setChecked(true);
                                        holder.bundleCheckbox.setBackground(context.getDrawable(R.drawable.checkbox_selected));

                                    }
                                }, model.getType());


                            } else {
                                // Cart is empty, just uncheck the current item
                                infoClickListner.DistributorDoneCall(model.getType());
                                selectedPosition = -1; // Reset selection (no card is selected)
                                holder.bundleCheckbox.setBackground(context.getDrawable(R.drawable.checkbox_unselected));

                                model.setChecked(false);
                            }
                        } else {
                            // Another item is selected; move the selection to this one
                            if (preferences.getCartCount() > 0) {


                                // Nothing changes until the host calls onDone; onCancel leaves
                                // both cards exactly as they were.
                                infoClickListner.onChangeSelectionShowPopup(new ChangeSelection() {
                                    @Override
                                    public void onDone() {

                                        // Uncheck the previously selected item and check the new one
                                        responseBundleList.get(selectedPosition).setChecked(false);
                                        // Rebinding the old card redraws its checkbox from its
                                        // now-false flag, while this card's checkbox is redrawn by
                                        // hand below.
                                        notifyItemChanged(selectedPosition);

                                        // Both types are read before selectedPosition is
                                        // reassigned. The five flags mean first, plant to plant,
                                        // distributor to distributor, plant to distributor, and
                                        // otherwise. Any pair that is not one of the first three,
                                        // including unknown or null types, takes the last flag.
                                        if ("Plant".equalsIgnoreCase(responseBundleList.get(selectedPosition).getType()) && "Plant".equalsIgnoreCase(responseBundleList.get(position).getType())) {
                                            infoClickListner.onChangePlantOrDistributor(false, true, false, false, false);

                                        } else if ("Distributor".equalsIgnoreCase(responseBundleList.get(selectedPosition).getType()) && "Distributor".equalsIgnoreCase(responseBundleList.get(position).getType())) {
                                            infoClickListner.onChangePlantOrDistributor(false, false, true, false, false);
                                        } else if ("Plant".equalsIgnoreCase(responseBundleList.get(selectedPosition).getType()) && "Distributor".equalsIgnoreCase(responseBundleList.get(position).getType())) {
                                            infoClickListner.onChangePlantOrDistributor(false, false, false, true, false);
                                        } else {
                                            infoClickListner.onChangePlantOrDistributor(false, false, false, false, true);

                                        }
                                        // The new index is assigned only after the transition flag
                                        // is chosen, because that choice reads the old index.
                                        selectedPosition = position;
                                        model.setChecked(true);
                                        holder.bundleCheckbox.setBackground(context.getDrawable(R.drawable.checkbox_selected));

                                        infoClickListner.onCheckPassModel(model);
                                        infoClickListner.onCheckChange(model.getName(), model.getType());
                                    }

                                    @Override
                                    public void onCancel() {


                                    }
                                }, model.getType());

                            } else {


                                // With an empty cart, the host is told through DistributorDoneCall
                                // and the switch then happens at once, using the same steps as
                                // onDone above.
                                infoClickListner.DistributorDoneCall(model.getType());

                                responseBundleList.get(selectedPosition).setChecked(false);
                                notifyItemChanged(selectedPosition);


                                // This is the same four-way choice as in onDone, so for example a
                                // distributor card followed by a plant card falls through to the
                                // last flag.
                                if ("Plant".equalsIgnoreCase(responseBundleList.get(selectedPosition).getType()) && "Plant".equalsIgnoreCase(responseBundleList.get(position).getType())){
                                    infoClickListner.onChangePlantOrDistributor(false,true,false,false,false);

                                }else if ("Distributor".equalsIgnoreCase(responseBundleList.get(selectedPosition).getType()) && "Distributor".equalsIgnoreCase(responseBundleList.get(position).getType())){
                                    infoClickListner.onChangePlantOrDistributor(false,false,true,false,false);
                                }else if ("Plant".equalsIgnoreCase(responseBundleList.get(selectedPosition).getType()) && "Distributor".equalsIgnoreCase(responseBundleList.get(position).getType())){
                                    infoClickListner.onChangePlantOrDistributor(false,false,false,true,false);
                                }else {
                                    infoClickListner.onChangePlantOrDistributor(false,false,false,false,true);

                                }

                                selectedPosition = position;
                                model.setChecked(true);
                                holder.bundleCheckbox.setBackground(context.getDrawable(R.drawable.checkbox_selected));

                                infoClickListner.onCheckPassModel(model);
                                infoClickListner.onCheckChange(model.getName(), model.getType());
                            }
                        }
                    }
                }
            });




        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Clears every model's flag and the index without notifying the adapter, so checkboxes already
     * on screen change only when their rows are bound again.
     */
    public void clearAll() {
        for (ResponseEnterSale item : responseBundleList) {
            item.setChecked(false);
        }
        selectedPosition = -1; // Reset the selected position
    }

    /**
     * Only the index changes; the click handler later unchecks whichever model this index points
     * at, so it needs to match the model whose flag is set.
     */
    public void updateSelectedPosition(int newPosition) {
        selectedPosition = newPosition;
    }


    @Override
    public int getItemCount() {
        // A null list gives a count of 0, although onBindViewHolder reads the list directly.
        return responseBundleList != null ? responseBundleList.size() : 0;
    }

    /**
     * Looks up each card's views once when a row is inflated, so that binding only sets values.
     */
    static class BundleViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout bundleLayout;
        TextView textViewName, textViewtype, textView1234, bundlesubtext1, bundlesubtext2, bundlesubtext3;
        ImageView bundleInfocon;
        Button bundleCheckbox;


        BundleViewHolder(@NonNull View itemView) {
            super(itemView);

            bundleLayout = itemView.findViewById(R.id.bundleScroll);
            textViewName = itemView.findViewById(R.id.textViewName);
            textViewtype = itemView.findViewById(R.id.textViewtype);
            bundleInfocon = itemView.findViewById(R.id.bundleInfocon);
            bundleCheckbox = itemView.findViewById(R.id.bundleCheckbox);
            textView1234 = itemView.findViewById(R.id.textView1234);
            bundlesubtext1 = itemView.findViewById(R.id.bundlesubtext1);
            bundlesubtext2 = itemView.findViewById(R.id.bundlesubtext2);
            bundlesubtext3 = itemView.findViewById(R.id.bundlesubtext3);

        }
    }

    /**
     * Host callbacks for the info icon and for each step of a selection change.
     */
    public interface InfoClickListner {
        void click(List<MaterialCategoryDetail> materialCategoryDetails, String type, String bundleName);

        void onCheckChange(String bundleName, String type);

        /**
         * Called only in the empty-cart paths of the click handler, before the selection is
         * changed.
         */
        void DistributorDoneCall(String type);

        void onCheckPassModel(ResponseEnterSale responseEnterSale);

        /**
         * The host asks the user to confirm and answers through the given ChangeSelection; type is
         * the tapped card's type.
         */
        void onChangeSelectionShowPopup(ChangeSelection changeSelection, String type);
        /**
         * Every call from this adapter sets exactly one of the five flags to true.
         */
        void onChangePlantOrDistributor(boolean first, boolean plant,boolean distributor,boolean plantToDistributor,boolean distributorToPlant);

    }

    /**
     * Reply to onChangeSelectionShowPopup: the adapter applies the selection change only in
     * onDone.
     */
    public interface ChangeSelection {
        void onDone();

        void onCancel();
    }


}
