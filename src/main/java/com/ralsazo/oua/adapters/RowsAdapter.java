/*
 * One adapter serves several list screens, chosen by the source code given to the constructor
 * rather than by per-item view types. For that source, onCreateViewHolder inflates the supplied
 * layout and wraps it in the matching holder class, and onBindViewHolder casts each list element
 * to that screen's model and hands it to a setup method. The setup methods copy model fields into
 * the holder's views, colour lead statuses, pick button labels and store the model as the row
 * view's tag. The element type in listData must therefore match the source, or the cast throws.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.LeadsIhbValue;
import com.ralsazo.oua.models.MyInfluencer;
import com.ralsazo.oua.models.MyRetailer;
import com.ralsazo.oua.models.ReatilerSaleEnter;
import com.ralsazo.oua.models.RowLiftingInfo;
import com.ralsazo.oua.models.UltratechLeads;
import com.ralsazo.oua.viewholders.EnterSalesViewHolder;
import com.ralsazo.oua.viewholders.LeadsIhbViewHolder;
import com.ralsazo.oua.viewholders.LeadsUltratechViewHolder;
import com.ralsazo.oua.viewholders.NetworkInfluencerViewHolder;
import com.ralsazo.oua.viewholders.NetworkRetailerViewHolder;
import com.ralsazo.oua.viewholders.TipsArticlesViewHolder;
import com.ralsazo.oua.viewholders.TipsViewHolder;
import com.ralsazo.oua.viewholders.ViewLiftingViewHolder;

import java.util.List;

public class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Untyped rows; each element must be the model class the source expects, for example
     * MyRetailer when source is 5.
     */
    private List<Object> listData;
    private Context context;
    /**
     * One layout used for every row of this adapter, whatever the source.
     */
    private int resource;
    /**
     * Fixed at construction and compared against the codes below in both create and bind, so one
     * adapter instance shows only one kind of row.
     */
    private int source;

    /**
     * Codes a caller passes as source; 17 and 18 both map to TipsArticlesViewHolder.
     */
    private int VIEW_LIFTING_CALLSOURCE = 4;
    private int MY_NEYWORK_RETAILER_CALLSOURCE = 5;
    private int MY_NEYWORK_INFLUENCER_CALLSOURCE = 6;
    private int LEADS_ULTRATECH_CALLSOURCE = 7;
    private int LEADS_IHBNEW_CALLSOURCE = 8;
    private int ENTER_SALES_CALLSOURCE = 9;
    private int TIPS_CALLSOURCE = 16;
    private int TIPS_ARTICLES_FOUNDATION_CALLSOURCE = 17;
    private int TIPS_ARTICLES_TREATMENT_CALLSOURCE = 18;

    public RowsAdapter(Context context, List<Object> listData, int layoutResourceId, int source) {
        this.context = context;
        this.listData = listData;
        this.resource = layoutResourceId;
        this.source = source;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Every branch inflates the same resource with attachToRoot false; only the holder class
        // differs. itemViewType is ignored, so all rows share one holder type.
        if (source == VIEW_LIFTING_CALLSOURCE) {
            View row = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            viewHolder = new ViewLiftingViewHolder(context, row, 100, null);
        } else if (source == (MY_NEYWORK_RETAILER_CALLSOURCE)) {
            View row = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            viewHolder = new NetworkRetailerViewHolder(context, row, 100, null);
        } else if (source == (MY_NEYWORK_INFLUENCER_CALLSOURCE)) {
            View row = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            viewHolder = new NetworkInfluencerViewHolder(context, row, 100, null);
        } else if (source == (LEADS_ULTRATECH_CALLSOURCE)) {
            View row = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            viewHolder = new LeadsUltratechViewHolder(context, row, 100, null);
        } else if (source == (LEADS_IHBNEW_CALLSOURCE)) {
            View row = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            viewHolder = new LeadsIhbViewHolder(context, row, 100, null);
        } else if (source == (ENTER_SALES_CALLSOURCE)) {
            View row = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            viewHolder = new EnterSalesViewHolder(context, row, 100, null);
        } else if (source == (TIPS_CALLSOURCE)) {
            View row = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            viewHolder = new TipsViewHolder(context, row, 100, null);
        }  else if (source == (TIPS_ARTICLES_FOUNDATION_CALLSOURCE)) {
            View row = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            viewHolder = new TipsArticlesViewHolder(context, row, 100, null);
        }  else if (source == (TIPS_ARTICLES_TREATMENT_CALLSOURCE)) {
            View row = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            viewHolder = new TipsArticlesViewHolder(context, row, 100, null);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null list binds nothing; otherwise the element at position is cast to the source's
        // model and passed to its setup method.
        if (listData != null)
            if (source == (VIEW_LIFTING_CALLSOURCE)) {
                RowLiftingInfo rowData = (RowLiftingInfo) listData.get(position);
                setupViewLifting(rowData, holder);
            } else if (source == (MY_NEYWORK_RETAILER_CALLSOURCE)) {
                MyRetailer rowData = (MyRetailer) listData.get(position);
                setupNetworkRetailer(rowData, holder);
            } else if (source == (MY_NEYWORK_INFLUENCER_CALLSOURCE)) {
                MyInfluencer rowData = (MyInfluencer) listData.get(position);
                setupNetworkInfluencer(rowData, holder);
            } else if (source == (LEADS_ULTRATECH_CALLSOURCE)) {
                UltratechLeads rowData = (UltratechLeads) listData.get(position);
                setupLeadsUltratech(rowData, holder);
            } else if (source == (LEADS_IHBNEW_CALLSOURCE)) {
                LeadsIhbValue rowData = (LeadsIhbValue) listData.get(position);
                setupLeadsIhb(rowData, holder);
            } else if (source == (ENTER_SALES_CALLSOURCE)) {
                ReatilerSaleEnter rowData = (ReatilerSaleEnter) listData.get(position);
                setupEnterSales(rowData, holder);
            }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the null guard in onBindViewHolder.
        if (listData == null) {
            return 0;
        } else {
            return listData.size();
        }
    }

    /**
     * Only swaps the list reference; it does not notify observers, so the caller must call
     * notifyDataSetChanged or a similar notify method afterwards for the RecyclerView to redraw.
     */
    public void setAdapter(List<Object> listData) {
        this.listData = listData;
    }

    /**
     * Copies date, name, type and bag count into the row, then tags the row view with the model so
     * code that receives the view can get the record back.
     */
    private void setupViewLifting(RowLiftingInfo listitem, RecyclerView.ViewHolder holder) {
        ViewLiftingViewHolder viewLiftingViewHolder = (ViewLiftingViewHolder) holder;
        viewLiftingViewHolder.tvDate.setText(listitem.getDate());
        viewLiftingViewHolder.tvName.setText(listitem.getName());
        viewLiftingViewHolder.tvType.setText(listitem.getType());
        viewLiftingViewHolder.tvBagsCount.setText(listitem.getTotalBags());
        viewLiftingViewHolder.view.setTag(listitem);
    }

    /**
     * Fills the retailer's name and its influence and quantity figures; the MTD view receives
     * getRetailerTotalQty, and the model becomes the view's tag.
     */
    private void setupNetworkRetailer(MyRetailer listItem, RecyclerView.ViewHolder holder) {
        NetworkRetailerViewHolder networkRetailerViewHolder = (NetworkRetailerViewHolder) holder;
        networkRetailerViewHolder.tvMyNetworkRetailerName.setText(listItem.getRetailerName());
        networkRetailerViewHolder.tvMyNetworkActiveInfluenceGot.setText(listItem.getRetailerActiveInfluencesGot());
        networkRetailerViewHolder.tvMyNetworkActiveInfluenceTotal.setText(listItem.getRetailerActiveInfluencesTotal());
        networkRetailerViewHolder.tvMyNetworkActiveInfluenceQty.setText(listItem.getRetailerQtyLifted());
        networkRetailerViewHolder.tvMyNetworkActiveInfluenceMtd.setText(listItem.getRetailerTotalQty());
        networkRetailerViewHolder.view.setTag(listItem);
    }

    /**
     * Fills the influencer's name with its got, total and year-to-date quantities, and tags the
     * row view with the model.
     */
    private void setupNetworkInfluencer(MyInfluencer listItem, RecyclerView.ViewHolder holder) {
        NetworkInfluencerViewHolder networkInfluencerViewHolder = (NetworkInfluencerViewHolder) holder;
        networkInfluencerViewHolder.tvMyNetworkInfluencerName.setText(listItem.getInfluencerName());
        networkInfluencerViewHolder.tvMyNetworkInfluencerGotMtd.setText(listItem.getInfluencerQtyGot());
        networkInfluencerViewHolder.tvMyNetworkInfluencerTotalMtd.setText(listItem.getInfluencerQtyTotal());
        networkInfluencerViewHolder.tvMyNetworkInfluencerQtyYtd.setText(listItem.getInfluencerQtyYtd());
        networkInfluencerViewHolder.view.setTag(listItem);
    }

    private void setupLeadsUltratech(UltratechLeads listitem, RecyclerView.ViewHolder holder) {
        LeadsUltratechViewHolder leadsUltratechViewHolder = (LeadsUltratechViewHolder) holder;

        // The match ignores case: "On-going" or "ON-GOING" paints the indicator and status text
        // dark orange, any other status light green. getStatus must not be null, since
        // equalsIgnoreCase is called on it.
        if (listitem.getStatus().equalsIgnoreCase("On-going")) {
            leadsUltratechViewHolder.tvVerticalIndicatorStatus.setBackgroundColor(context.getResources().getColor(R.color.colr_dark_orange));
            leadsUltratechViewHolder.tvCurrentStatus.setTextColor(context.getResources().getColor(R.color.colr_dark_orange));
        } else {
            leadsUltratechViewHolder.tvVerticalIndicatorStatus.setBackgroundColor(context.getResources().getColor(R.color.colr_light_green));
            leadsUltratechViewHolder.tvCurrentStatus.setTextColor(context.getResources().getColor(R.color.colr_light_green));
        }
        leadsUltratechViewHolder.tvCurrentStatus.setText(listitem.getStatus());
        leadsUltratechViewHolder.tvNameTitle.setText(listitem.getTitle());
        leadsUltratechViewHolder.tvArea.setText(listitem.getArea());
        leadsUltratechViewHolder.tvProductGot.setText(listitem.getProduct());
        leadsUltratechViewHolder.tvRequirement.setText(listitem.getRequirementBags());

        // INVISIBLE rather than GONE keeps the approval container's space in the layout when it is
        // hidden.
        if (listitem.isApprovalVisibility()) {
            leadsUltratechViewHolder.lnrApprovalContainer.setVisibility(View.VISIBLE);
        } else {
            leadsUltratechViewHolder.lnrApprovalContainer.setVisibility(View.INVISIBLE);
        }
        leadsUltratechViewHolder.view.setTag(listitem);
    }

    private void setupLeadsIhb(LeadsIhbValue listitem, RecyclerView.ViewHolder holder) {
        LeadsIhbViewHolder leadsIhbViewHolder = (LeadsIhbViewHolder) holder;

        // Same colour scheme as setupLeadsUltratech, but keyed on "Enquiry": that status in any
        // case is dark orange, every other status light green; a null status throws.
        if (listitem.getStatus().equalsIgnoreCase("Enquiry")) {
            leadsIhbViewHolder.tvVerticalIndicatorStatus.setBackgroundColor(context.getResources().getColor(R.color.colr_dark_orange));
            leadsIhbViewHolder.tvCurrentStatus.setTextColor(context.getResources().getColor(R.color.colr_dark_orange));
        } else {
            leadsIhbViewHolder.tvVerticalIndicatorStatus.setBackgroundColor(context.getResources().getColor(R.color.colr_light_green));
            leadsIhbViewHolder.tvCurrentStatus.setTextColor(context.getResources().getColor(R.color.colr_light_green));
        }
        leadsIhbViewHolder.tvCurrentStatus.setText(listitem.getStatus());
        leadsIhbViewHolder.tvNameTitle.setText(listitem.getTitle());
        leadsIhbViewHolder.tvArea.setText(listitem.getArea());
        leadsIhbViewHolder.tvProductGot.setText(listitem.getProduct());
        leadsIhbViewHolder.tvRequirement.setText(listitem.getRequirementBags());

        if (listitem.isApprovalVisibility()) {
            leadsIhbViewHolder.lnrApprovalContainer.setVisibility(View.VISIBLE);
        } else {
            leadsIhbViewHolder.lnrApprovalContainer.setVisibility(View.INVISIBLE);
        }
        leadsIhbViewHolder.view.setTag(listitem);
    }

    private void setupEnterSales(ReatilerSaleEnter rowData, RecyclerView.ViewHolder holder) {
        EnterSalesViewHolder enterSalesViewHolder = (EnterSalesViewHolder) holder;

        // "Confirm" in any case gets the confirm label; every other status, including an empty
        // one, gets the submit label; a null status throws.
        if (rowData.getActionStatus().equalsIgnoreCase("Confirm")) {
            enterSalesViewHolder.btnReatilerAction.setText(context.getResources().getString(R.string.label_confirm_button));
        } else {
            enterSalesViewHolder.btnReatilerAction.setText(context.getResources().getString(R.string.label_submit));
        }
        enterSalesViewHolder.tvInvoiceNo.setText(rowData.getInvoiceNo());
        enterSalesViewHolder.tvSaleDateTime.setText(rowData.getIonvoiceDateTime());
        enterSalesViewHolder.tvRetailerSaleQty.setText(rowData.getQuantity());
        enterSalesViewHolder.tvReatilerSaleRelation.setText(rowData.getRelation());
        enterSalesViewHolder.tvReatilerSaleReference.setText(rowData.getInvoiceReference());
        // The quantity goes into both the read-only text and the editable field, so the edit field
        // starts from the current value.
        enterSalesViewHolder.edtRetailerSaleQty.setText(rowData.getQuantity());
        enterSalesViewHolder.view.setTag(rowData);
    }

}
