/*
 * Shows draft orders from a GraphQL query result in a RecyclerView, one card per draft with its
 * order number, product alias and up to four delivery-address slots laid out in two rows of two.
 * The caller hands over the list through setDataSets, and the adapter keeps that same list object,
 * so add, remove and clear change the caller's list too. A null element at the end, together with
 * the loading flag, is drawn as a progress footer instead of a card. Tapping a card's edit button
 * serializes that draft to JSON and swaps the order-tabs fragment for a draft-editing tab, picked
 * by the user role stored in shared preferences. setDataSets must run before any layout pass or
 * list operation, because the list starts out null.
 */
package com.ralsazo.oua.adapters.multiretailerdevelopments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersBySapcodeNewQuery;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.retailerviews.RetailerOrderFragmentTab;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.OrderFragmentTab;

import java.util.List;

public class DraftsOrderAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a normal draft card; getItemViewType returns this unless every footer
     * condition holds.
     */
    private static final int ITEM = 0;
    /**
     * View type for the progress footer row, which only a null last element can produce.
     */
    private static final int LOADING = 1;
    /**
     * Used for string resources and, on an edit tap, to reach a fragment manager. Only
     * ContainerActivity and MarketingUserContainerActivity lead to a fragment swap.
     */
    private Activity context;
    /**
     * Null until setDataSets. It is the caller's own list, not a copy, and it may hold a null
     * placeholder as its last element.
     */
    private List<GetDraftsOrdersBySapcodeNewQuery.List> retailerLists;
    /**
     * Stays null if the constructor's creation fails. Every role lookup that reads it sits inside
     * a try block, so a null here is caught and logged rather than crashing bind or click.
     */
    private AppSharedPreferences preferences;

    public DraftsOrderAdapterV2(Activity context) {
        this.context = context;
        try {
            preferences = new AppSharedPreferences(context);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear. Only getItemViewType
     * reads it.
     */
    private boolean isLoadingAdded = false;

    @Override
    public int getItemViewType(int position) {
        // The footer is not an extra entry: only a placeholder (null) last element is reported as
        // LOADING, so a real draft is never hidden behind the spinner. Position 0 is never a
        // footer. Needs retailerLists set before any layout pass.
        return (position == retailerLists.size() - 1 && isLoadingAdded && position != 0 && retailerLists.get(position) == null) ? LOADING : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two constants, but getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:
                View vItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_list_drafts_new, parent, false);
                viewHolder = new DraftsItemViewHolder(vItem);
                break;
            case LOADING:
                View vLoading = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(vLoading);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Footer rows get no binding, because the progress layout has no data to fill.
        if (getItemViewType(position) == ITEM) {
            DraftsItemViewHolder draftsItemViewHolder = (DraftsItemViewHolder) viewHolder;
            try {
                // role_del shows the order label and role_ret shows the request caption. For any
                // other role the recycled view keeps whatever label it already had.
                if (preferences.getUserRole().equalsIgnoreCase("role_del"))
                    draftsItemViewHolder.textView_label_order.setText(context.getResources().getString(R.string.label_order));
                else if (preferences.getUserRole().equalsIgnoreCase("role_ret"))
                    draftsItemViewHolder.textView_label_order.setText(context.getResources().getString(R.string.label_caption_request));
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
            // For example, orderId 1234 displays as "#1234". If orderId is null the text view is
            // left untouched.
            if (retailerLists.get(position).orderId() != null) {
                draftsItemViewHolder.tvOrderNo.setText("#" + retailerLists.get(position).orderId());
            }
            // Every slot and layer is hidden first because holders are reused, so a card must not
            // show slots left over from a previous draft. When orderAddressDetails is null this
            // reset is skipped as well.
            if (retailerLists.get(position).orderAddressDetails() != null) {
                draftsItemViewHolder.layout_retailers_first_layer.setVisibility(View.GONE);
                draftsItemViewHolder.layout_retailers_second_layer.setVisibility(View.GONE);
                draftsItemViewHolder.layout_retailer_one.setVisibility(View.GONE);
                draftsItemViewHolder.layout_retailer_two.setVisibility(View.GONE);
                draftsItemViewHolder.layout_retailer_three.setVisibility(View.GONE);
                draftsItemViewHolder.layout_retailer_four.setVisibility(View.GONE);

                // The first layer holds slots one and two and shows for one or more addresses. The
                // second layer holds slots three and four and shows for three or more. For
                // example, three addresses show both layers and fill slots one to three, while
                // slot four stays hidden.
                if (retailerLists.get(position).orderAddressDetails().size() > 0)
                    draftsItemViewHolder.layout_retailers_first_layer.setVisibility(View.VISIBLE);
                if (retailerLists.get(position).orderAddressDetails().size() > 2)
                    draftsItemViewHolder.layout_retailers_second_layer.setVisibility(View.VISIBLE);
                // These dividers sit between the two slots of a layer. Each one is turned back on
                // only when the second slot of its layer, at index 1 or 3, is filled.
                draftsItemViewHolder.view_retailer_one.setVisibility(View.GONE);
                draftsItemViewHolder.view_retailer_three.setVisibility(View.GONE);
                // Only indexes 0 to 3 have a slot, so a fifth address or later is looped over but
                // not shown. A null entry leaves its slot hidden, although its layer may still be
                // visible.
                for (int i = 0; i < retailerLists.get(position).orderAddressDetails().size(); i++) {
                    GetDraftsOrdersBySapcodeNewQuery.OrderAddressDetail response1 = retailerLists.get(position).orderAddressDetails().get(i);
                    if (response1 != null) {
                        if (i == 0) {
                            fillRetailersList(position, response1, draftsItemViewHolder.layout_retailer_one, draftsItemViewHolder.textView_retailer_one_id,
                                    draftsItemViewHolder.textView_retailer_one_name, draftsItemViewHolder.tvOrderLocation_one, draftsItemViewHolder.textView_retailer_one_quantity);

                        } else if (i == 1) {
                            draftsItemViewHolder.view_retailer_one.setVisibility(View.VISIBLE);
                            fillRetailersList(position, response1, draftsItemViewHolder.layout_retailer_two, draftsItemViewHolder.textView_retailer_two_id,
                                    draftsItemViewHolder.textView_retailer_two_name, draftsItemViewHolder.tvOrderLocation_two, draftsItemViewHolder.textView_retailer_two_quantity);

                        } else if (i == 2) {
                            fillRetailersList(position, response1, draftsItemViewHolder.layout_retailer_three, draftsItemViewHolder.textView_retailer_three_id,
                                    draftsItemViewHolder.textView_retailer_three_name, draftsItemViewHolder.tvOrderLocation_three, draftsItemViewHolder.textView_retailer_three_quantity);

                        } else if (i == 3) {
                            draftsItemViewHolder.view_retailer_three.setVisibility(View.VISIBLE);
                            fillRetailersList(position, response1, draftsItemViewHolder.layout_retailer_four, draftsItemViewHolder.textView_retailer_four_id,
                                    draftsItemViewHolder.textView_retailer_four_name, draftsItemViewHolder.tvOrderLocation_four, draftsItemViewHolder.textView_retailer_four_quantity);

                        }
                    }
                }
            }
            // Falls back to the not_available string so a recycled card never shows the previous
            // draft's product.
            if (retailerLists.get(position).productAlias() != null)
                draftsItemViewHolder.textView_product_name.setText(retailerLists.get(position).productAlias());
            else
                draftsItemViewHolder.textView_product_name.setText(context.getResources().getString(R.string.not_available));
        }
    }

    /**
     * Fills one address slot and makes it visible. Retailer fields come from the address entry,
     * but the location text comes from the parent draft at position, so every slot of a card shows
     * the same shipping location.
     */
    private void fillRetailersList(int position, GetDraftsOrdersBySapcodeNewQuery.OrderAddressDetail response, ConstraintLayout layout_retailer, TextView textView_retailer_id, TextView textView_retailer_name, TextView tvOrderLocation, TextView textView_retailer_quantity) {
        boolean selfOrderCondition = response.selfOrder();
        layout_retailer.setVisibility(View.VISIBLE);
        // A self order shows the label_self text in the id field, hides the name and removes the
        // location. The id is first made invisible and then visible again, so it ends up visible.
        if (selfOrderCondition) {
            textView_retailer_id.setVisibility(View.INVISIBLE);
            textView_retailer_name.setVisibility(View.INVISIBLE);
            tvOrderLocation.setVisibility(View.GONE);
            textView_retailer_id.setVisibility(View.VISIBLE);
            textView_retailer_id.setText(context.getResources().getString(R.string.label_self));
        } else {
            // For a non-self entry, the id and name are updated only when they are non-null.
            // Otherwise they keep the visibility and text of the recycled view.
            tvOrderLocation.setVisibility(View.VISIBLE);
            if (response.customerCode() != null) {
                textView_retailer_id.setVisibility(View.VISIBLE);
                textView_retailer_id.setText(response.customerCode() != null ? response.customerCode() : context.getResources().getString(R.string.not_available));
            }
            if (response.customerName() != null) {
                textView_retailer_name.setVisibility(View.VISIBLE);
                textView_retailer_name.setText(response.customerName() != null ? response.customerName() : context.getResources().getString(R.string.not_available));
            }
        }
        // The location text is set even for self orders, where the view has just been set to GONE,
        // so it only matters if the view is shown again.
        if (retailerLists.get(position).shippingLocationValue() != null)
            tvOrderLocation.setText(retailerLists.get(position).shippingLocationValue());
        else
            tvOrderLocation.setText(context.getResources().getString(R.string.not_available));

        // A Double is concatenated through its decimal string form. For example, 12.5 becomes
        // "12.5 " followed by the label_mt_value string, and 10 becomes "10.0 …". A null quantity
        // leaves the previous text in place.
        if (response.orderQuantity() != null) {
            Double quantity = response.orderQuantity();
            textView_retailer_quantity.setText(quantity + " " + context.getResources().getString(R.string.label_mt_value));
        }
    }

    @Override
    public int getItemCount() {
        // Counts a footer placeholder too, because it is a list entry.
        return retailerLists != null ? retailerLists.size() : 0;
    }

    /**
     * Looks up the card's views once per holder so binding can reuse them. Only the edit button
     * listens for clicks.
     */
    class DraftsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvOrderNo, textView_label_order;
        public LinearLayout lnrOrderHolder;
        public ImageView imgIsFavourite;
        public FloatingActionButton fabEdit;
        ConstraintLayout layout_itrack, layout_epod, lnrTrackVehicle, relRateService, layout_retailer_one, layout_retailer_two, layout_retailer_three, layout_retailer_four;
        TextView textView_retailer_one_id, textView_retailer_one_name, tvOrderLocation_one, textView_retailer_one_quantity,
                textView_retailer_two_id, textView_retailer_two_name, tvOrderLocation_two, textView_retailer_two_quantity,
                textView_retailer_three_id, textView_retailer_three_name, tvOrderLocation_three, textView_retailer_three_quantity,
                textView_retailer_four_id, textView_retailer_four_name, tvOrderLocation_four, textView_retailer_four_quantity,
                textView_product_name;
        ConstraintLayout layout_retailers_first_layer, layout_retailers_second_layer;
        View view_retailer_one, view_retailer_three;
        private CardView crdOrderListDrafts;


        public DraftsItemViewHolder(@NonNull View view) {
            super(view);
            textView_label_order = view.findViewById(R.id.textView_label_order);
            tvOrderNo = view.findViewById(R.id.tvOrderNo);
            fabEdit = view.findViewById(R.id.fabEdit);
            crdOrderListDrafts = view.findViewById(R.id.crdOrderListDrafts);
            fabEdit.setOnClickListener(this);

            textView_retailer_one_id = view.findViewById(R.id.textView_retailer_one_id);
            textView_retailer_one_name = view.findViewById(R.id.textView_retailer_one_name);
            tvOrderLocation_one = view.findViewById(R.id.tvOrderLocation_one);
            textView_retailer_one_quantity = view.findViewById(R.id.textView_retailer_one_quantity);
            layout_retailer_one = view.findViewById(R.id.layout_retailer_one);

            textView_retailer_two_id = view.findViewById(R.id.textView_retailer_two_id);
            textView_retailer_two_name = view.findViewById(R.id.textView_retailer_two_name);
            tvOrderLocation_two = view.findViewById(R.id.tvOrderLocation_two);
            textView_retailer_two_quantity = view.findViewById(R.id.textView_retailer_two_quantity);
            layout_retailer_two = view.findViewById(R.id.layout_retailer_two);

            textView_retailer_three_id = view.findViewById(R.id.textView_retailer_three_id);
            textView_retailer_three_name = view.findViewById(R.id.textView_retailer_three_name);
            tvOrderLocation_three = view.findViewById(R.id.tvOrderLocation_three);
            textView_retailer_three_quantity = view.findViewById(R.id.textView_retailer_three_quantity);
            layout_retailer_three = view.findViewById(R.id.layout_retailer_three);

            textView_retailer_four_id = view.findViewById(R.id.textView_retailer_four_id);
            textView_retailer_four_name = view.findViewById(R.id.textView_retailer_four_name);
            tvOrderLocation_four = view.findViewById(R.id.tvOrderLocation_four);
            textView_retailer_four_quantity = view.findViewById(R.id.textView_retailer_four_quantity);
            layout_retailer_four = view.findViewById(R.id.layout_retailer_four);

            textView_product_name = view.findViewById(R.id.textView_product_name);
            layout_retailers_first_layer = view.findViewById(R.id.layout_retailers_first_layer);
            layout_retailers_second_layer = view.findViewById(R.id.layout_retailers_second_layer);
            view_retailer_one = view.findViewById(R.id.view_retailer_one);
            view_retailer_three = view.findViewById(R.id.view_retailer_three);
        }

        @Override
        public void onClick(View v) {
            // Reacts only to the edit button, which is the only view registered with this
            // listener.
            if (v.getId() == R.id.fabEdit) {

                Fragment fragment = null;

                // Finds the current order-tabs fragment by its tag in the host activity. Any other
                // host type leaves fragment null, and the tap does nothing.
                if (context instanceof ContainerActivity) {
                    fragment = ((ContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                } else if (context instanceof MarketingUserContainerActivity) {
                    fragment = ((MarketingUserContainerActivity) context).getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                }

                if (fragment != null) {

                    // Takes the draft at the holder's current adapter position, so the row that
                    // was tapped is the one edited even if rows shifted after binding.
                    GetDraftsOrdersBySapcodeNewQuery.List list = retailerLists.get(getAdapterPosition());

                    Fragment currentFragment = fragment;

                    // The transaction runs on the manager that holds the found fragment, so the
                    // replacement goes into the same container hierarchy.
                    FragmentTransaction transaction = currentFragment.getParentFragmentManager().beginTransaction(); // Getting manager

                    // Replacing current fragment with a new fragment
                    try {
                        // role_del and role_marketing open OrderFragmentTab, and role_ret opens
                        // RetailerOrderFragmentTab, each in "draft" mode with the draft as JSON.
                        // The new fragment reuses the FRAGMENT_ORDER_TABS tag, so a later tap
                        // finds it again. For any other role no replace is added, and an empty
                        // transaction is committed.
                        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                            MyLog.showLogE("draftData", "" + new Gson().toJson(list));

                            transaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("draft", new Gson().toJson(list)), "FRAGMENT_ORDER_TABS");
                        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                            transaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("draft", new Gson().toJson(list)), "FRAGMENT_ORDER_TABS");
                        }
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                    transaction.commit(); // Performing transaction
                }
            }
        }

    }


    /**
     * The id is the row index, so an id follows the position rather than the draft it shows.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends and notifies only the new index. A null may be appended as the loading placeholder.
     * Needs setDataSets first.
     */
    public void add(GetDraftsOrdersBySapcodeNewQuery.List mc) {
        retailerLists.add(mc);
        notifyItemInserted(retailerLists.size() - 1);
    }

    /**
     * Replaces the list reference and redraws everything. Passing null makes getItemCount return
     * 0.
     */
    public void setDataSets(List<GetDraftsOrdersBySapcodeNewQuery.List> mcList) {
        this.retailerLists = mcList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changing it bypasses the adapter's notify calls.
     */
    public List<GetDraftsOrdersBySapcodeNewQuery.List> getDataSet() {
        return retailerLists;
    }

    /**
     * Sends one insert notification per element. For example, adding three items to a list of five
     * notifies indexes 5, 6 and 7.
     */
    public void addAll(List<GetDraftsOrdersBySapcodeNewQuery.List> mcList) {
        for (GetDraftsOrdersBySapcodeNewQuery.List mc : mcList) {
            add(mc);
        }
    }

    /**
     * Removes the first element that equals city and notifies its index. A value not in the list
     * does nothing.
     */
    public void remove(GetDraftsOrdersBySapcodeNewQuery.List city) {
        int position = retailerLists.indexOf(city);
        if (position > -1) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Resets the footer flag, then removes index 0 until nothing is left, sending one removal
     * notification per element. A null placeholder is removed as well, because indexOf(null) finds
     * it.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * A list holding only a footer placeholder still counts as non-empty, and a null list counts
     * as empty.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Only sets the flag: no notify call is made, and no placeholder is added, so no real draft
     * becomes the footer.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
    }

    /**
     * Removes the last element only when it is a placeholder (null); real drafts stay. An empty
     * list has nothing to remove.
     */
    public void removeLoadingFooter() {
        // Clearing the flag first means getItemViewType stops reporting LOADING even when no
        // placeholder is removed.
        isLoadingAdded = false;

        // For example, [A, B, null] gives position 2 and a null item, so it is removed and index 2
        // is notified. [A, B] keeps B.
        int position = retailerLists.size() - 1;
        GetDraftsOrdersBySapcodeNewQuery.List item = position >= 0 ? getItem(position) : null;

        if (position >= 0 && item == null) {
            retailerLists.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Reads the list directly with no bounds check, so an index outside the list throws
     * IndexOutOfBoundsException, as List.get does.
     */
    public GetDraftsOrdersBySapcodeNewQuery.List getItem(int position) {
        return retailerLists.get(position);
    }


    /**
     * Wraps the progress layout. onBindViewHolder binds nothing for it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

}
