/*
 * Shows a list of lead records as cards in a RecyclerView, colouring each card by its status and
 * offering accept, reject, share and detail actions. onBindViewHolder fills a card from the list
 * entry at the given position, using a not-available string for null or unparseable fields. It
 * hands accept and reject taps to the onButtonClick callback passed to the constructor. The
 * ViewHolder handles share and name taps itself, reading the entry at getAdapterPosition from
 * whatever list updateList last set. Share builds a plain-text summary and opens the system
 * chooser; a name tap adds a detail fragment to the hosting activity's container.
 */
package com.ralsazo.oua.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.UltraTechList;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.views.LeadsIhbValueDetailsFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class GetAllUltraTechLeadsAdapter extends RecyclerView.Adapter<GetAllUltraTechLeadsAdapter.ViewHolder> {
    /**
     * Used for resources, for starting the share chooser, and in the ViewHolder for checking which
     * activity hosts the list so the detail fragment lands in the right container.
     */
    private Context context;
    /**
     * Read by both binding and the ViewHolder's click handling; when it is null, getItemCount
     * reports zero and no row is bound.
     */
    private List<UltraTechList> listofLeadArrayList;
    /**
     * Receives accept and reject taps, and is also handed to the detail fragment opened from a
     * name tap.
     */
    private onButtonClick buttonClick;

    public GetAllUltraTechLeadsAdapter(Context context, List<UltraTechList> listofLeadArrayList, onButtonClick buttonClick) {
        this.context = context;
        this.listofLeadArrayList = listofLeadArrayList;
        this.buttonClick = buttonClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_leads_utltratech_leads, parent, false);
        return new GetAllUltraTechLeadsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Colour, status text and action buttons all depend on status, so when status is null this
        // whole block is skipped.
        if (listofLeadArrayList.get(position).getStatus() != null) {


            // Matching ignores case. open and the ongoing spellings use dark orange, Rejected uses
            // red, and any other value, Completed included, falls through to light green. The text
            // is shown as received, e.g. OPEN still displays as OPEN.
            if (listofLeadArrayList.get(position).getStatus().equalsIgnoreCase("open")) {
                holder.tvVerticalIndicatorStatus.setBackgroundColor(context.getResources().getColor(R.color.colr_dark_orange));
                holder.tvCurrentStatus.setTextColor(context.getResources().getColor(R.color.colr_dark_orange));
                holder.tvCurrentStatus.setText(listofLeadArrayList.get(position).getStatus());
                // Open leads relabel the complete button as accept; the same label is set again
                // after the visibility reset below.
                holder.tvMarkCompleted.setText(context.getResources().getString(R.string.label_accept));
            } else if (listofLeadArrayList.get(position).getStatus().equalsIgnoreCase("Rejected")) {
                holder.tvVerticalIndicatorStatus.setBackgroundColor(context.getResources().getColor(R.color.colr_red));
                holder.tvCurrentStatus.setTextColor(context.getResources().getColor(R.color.colr_red));
                holder.tvCurrentStatus.setText(listofLeadArrayList.get(position).getStatus());
            } else if (listofLeadArrayList.get(position).getStatus().equalsIgnoreCase("Ongoing") || listofLeadArrayList.get(position).getStatus().equalsIgnoreCase("on going") || listofLeadArrayList.get(position).getStatus().equalsIgnoreCase("on-going")) {
                holder.tvVerticalIndicatorStatus.setBackgroundColor(context.getResources().getColor(R.color.colr_dark_orange));
                holder.tvCurrentStatus.setTextColor(context.getResources().getColor(R.color.colr_dark_orange));
                holder.tvCurrentStatus.setText(listofLeadArrayList.get(position).getStatus());
            } else {
                holder.tvVerticalIndicatorStatus.setBackgroundColor(context.getResources().getColor(R.color.colr_light_green));
                holder.tvCurrentStatus.setTextColor(context.getResources().getColor(R.color.colr_light_green));
                holder.tvCurrentStatus.setText(listofLeadArrayList.get(position).getStatus());
            }
            // Buttons are shown first and then hidden for "Completed" and "Rejected", so a recycled
            // row matches the lead it now shows.
            holder.tvMarkCompleted.setVisibility(View.VISIBLE);
            holder.tvMarkReject.setVisibility(View.VISIBLE);
            holder.viewOne.setVisibility(View.VISIBLE);
            // Only Completed and Rejected hide both action buttons and the divider; open and every
            // other status keep them visible.
            if (listofLeadArrayList.get(position).getStatus().equalsIgnoreCase("open")) {
                holder.tvMarkCompleted.setText(context.getResources().getString(R.string.label_accept));
            } else if (listofLeadArrayList.get(position).getStatus().equalsIgnoreCase("Completed")) {
                holder.tvMarkCompleted.setVisibility(View.GONE);
                holder.tvMarkReject.setVisibility(View.GONE);
                holder.viewOne.setVisibility(View.GONE);
            } else if (listofLeadArrayList.get(position).getStatus().equalsIgnoreCase("Rejected")) {
                holder.tvMarkCompleted.setVisibility(View.GONE);
                holder.tvMarkReject.setVisibility(View.GONE);
                holder.viewOne.setVisibility(View.GONE);
            }
        }

        // A null name shows the not-available string instead of leaving the recycled row's old
        // name.
        if (listofLeadArrayList.get(position).getLeadName() != null) {
            holder.tvNameTitle.setText(listofLeadArrayList.get(position).getLeadName());
        } else {
            holder.tvNameTitle.setText(context.getResources().getString(R.string.not_available));
        }

        if (listofLeadArrayList.get(position).getArea() != null) {
            // Area is parsed as a double and truncated toward zero for display, e.g. "1250.75"
            // shows as 1250. A non-numeric string shows as not available.
            try {
                Double area = Double.valueOf(listofLeadArrayList.get(position).getArea());
                int areaInt = area.intValue();
                holder.tvArea.setText(String.valueOf(areaInt));
            } catch (NumberFormatException ex) {
                holder.tvArea.setText(context.getResources().getString(R.string.not_available));
            }
        } else {
            holder.tvArea.setText(context.getResources().getString(R.string.not_available));
        }

        if (listofLeadArrayList.get(position).getProd_type() != null) {
            holder.tvProductGot.setText(String.valueOf(listofLeadArrayList.get(position).getProd_type()));
        } else {
            holder.tvProductGot.setText(context.getResources().getString(R.string.not_available));
        }


        if (listofLeadArrayList.get(position).getQuantity() != null) {
            // Quantity is parsed the same way and passed to AppConstants.getFormattedQty. A
            // non-numeric value shows as not available as well.
            try {
                Double quantity = Double.valueOf(listofLeadArrayList.get(position).getQuantity());
                holder.tvRequirement.setText(String.valueOf(AppConstants.getFormattedQty(quantity)));
            } catch (NumberFormatException ex) {
                holder.tvRequirement.setText(context.getResources().getString(R.string.not_available));
            }
        } else {
            holder.tvRequirement.setText(context.getResources().getString(R.string.not_available));
        }

        if (listofLeadArrayList.get(position).getCreatedDate() != null) {
            // Splitting at T keeps only the date part of a timestamp in the form
            // yyyy-MM-ddTHH:mm:ss; a value with no T is used whole.
            String createdDate[] = listofLeadArrayList.get(position).getCreatedDate().split("T");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar mCalendar = Calendar.getInstance();
            try {
                // The parse checks the date part against yyyy-MM-dd before the label is written.
                // If parsing or formatting throws, the error is logged and tvHere keeps whatever
                // text it already had.
                mCalendar.setTime(format.parse(createdDate[0]));
                // The displayed date comes from AppConstants.getCurrentMonthWithYear with the
                // pattern dd MMM yy, after a fixed label.
                holder.tvHere.setText("Created Date :" + AppConstants.getCurrentMonthWithYear("dd MMM yy", createdDate[0]));
            } catch (Exception ex) {
                MyLog.showLogE("error", ex.getMessage());
            }
        } else {
            holder.tvHere.setText(context.getResources().getString(R.string.not_available));
        }

        // Listeners are replaced on every bind, so a recycled row reports the position it was last
        // bound to. Code 101 marks reject and 102 marks the accept or complete button; the bound
        // position is passed as both trailing arguments.
        holder.tvMarkReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClick.onButtonClick(101, position, position);
            }
        });

        holder.tvMarkCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClick.onButtonClick(102, position, position);
            }
        });

        // Margins are given in raw pixels, 45 left and right and 20 top and bottom, and set on
        // each bind. The cast requires the card's layout params to be margin params. requestLayout
        // makes the card re-measure with the new margins.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.crdUltraTechLeads.getLayoutParams();
        layoutParams.setMargins(45, 20, 45, 20);
        holder.crdUltraTechLeads.requestLayout();


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        if (null != listofLeadArrayList) {
            return listofLeadArrayList.size();
        }
        return 0;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * on the next bind. notifyDataSetChanged redraws every row.
     */
    public void updateList(List<UltraTechList> listofLeadArrayList) {
        this.listofLeadArrayList = listofLeadArrayList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once and handles share and name taps. Tap data is read from the
     * list at getAdapterPosition when the tap happens, not at bind time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View viewOne;

        public CardView crdUltraTechLeads;
        public TextView tvVerticalIndicatorStatus, tvHere, tvProductGot, tvRequirement, tvArea, tvNameTitle, tvMarkCompleted, tvMarkReject, tvCurrentStatus;
        public RelativeLayout relativeLayout_share, linearLayout_ihb_name;
        private ImageView imgShare;

        public ViewHolder(View itemView) {
            super(itemView);

            crdUltraTechLeads = itemView.findViewById(R.id.crdUltraTechLeads);
            imgShare = itemView.findViewById(R.id.imgShare);
            // The share icon and its surrounding layout both route to onClick and fall into the
            // same case.
            imgShare.setOnClickListener(this);
            relativeLayout_share = itemView.findViewById(R.id.relativeLayout_share);
            relativeLayout_share.setOnClickListener(this);
            linearLayout_ihb_name = itemView.findViewById(R.id.linearLayout_ihb_name);
            tvVerticalIndicatorStatus = itemView.findViewById(R.id.tvVerticalIndicatorStatus);
            tvNameTitle = itemView.findViewById(R.id.tvNameTitle);
            tvCurrentStatus = itemView.findViewById(R.id.tvCurrentStatus);
            tvArea = itemView.findViewById(R.id.tvArea);
            tvHere = itemView.findViewById(R.id.tvHere);
            tvProductGot = itemView.findViewById(R.id.tvProductGot);
            tvRequirement = itemView.findViewById(R.id.tvRequirement);
            tvMarkCompleted = itemView.findViewById(R.id.tvMarkCompleted);
            tvMarkReject = itemView.findViewById(R.id.tvMarkReject);
            viewOne = itemView.findViewById(R.id.viewOne);
            // The name area opens the lead's detail screen through the same onClick.
            linearLayout_ihb_name.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // Dispatches on the tapped view's id; an id other than the three registered here does
            // nothing.
            switch (v.getId()) {

                case R.id.relativeLayout_share:
                case R.id.imgShare: {
                    // Each non-null field is appended as its label string plus value and a
                    // newline, with construction stage last and no trailing newline. With only
                    // name and quantity set, the text is two labelled lines.
                    String details = "";

                    if (listofLeadArrayList.get(getAdapterPosition()).getLeadName() != null) {
                        details = details.concat(context.getResources().getString(R.string.label_Lead_name) + listofLeadArrayList.get(getAdapterPosition()).getLeadName() + "\n");
                    }
                    if (listofLeadArrayList.get(getAdapterPosition()).getContactNo() != null) {
                        details = details.concat(context.getResources().getString(R.string.label_Lead_contactNo) + listofLeadArrayList.get(getAdapterPosition()).getContactNo() + "\n");
                    }
                    if (listofLeadArrayList.get(getAdapterPosition()).getAddress() != null) {
                        details = details.concat(context.getResources().getString(R.string.label_Lead_Address) + listofLeadArrayList.get(getAdapterPosition()).getAddress() + "\n");
                    }
                    if (listofLeadArrayList.get(getAdapterPosition()).getQuantity() != null) {
                        details = details.concat(context.getResources().getString(R.string.label_Lead_Quantity) + listofLeadArrayList.get(getAdapterPosition()).getQuantity() + "\n");
                    }
                    if (listofLeadArrayList.get(getAdapterPosition()).getConstruction_stage() != null) {
                        details = details.concat(context.getResources().getString(R.string.label_Lead_Construction) + listofLeadArrayList.get(getAdapterPosition()).getConstruction_stage());
                    }


                    // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                    // summary, offered through a chooser titled Share Via.
                    try {
                        Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "All IHB Leads");
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, details);
                        context.startActivity(Intent.createChooser(whatsappIntent, "Share Via"));
                    } catch (ActivityNotFoundException e) {
                        AppConstants.showToast(context, context.getResources().getString(R.string.whats_app_error));
                        Utility.shareDataWithOtherApp(context, details);
                    }

                    break;
                }

                case R.id.linearLayout_ihb_name: {
                    // Id and name are read at tap time and passed to the detail fragment together
                    // with a fixed source label and the adapter's callback.
                    String leadId = listofLeadArrayList.get(getAdapterPosition()).getLeadId();
                    String leadName = listofLeadArrayList.get(getAdapterPosition()).getLeadName();
                    // The container depends on the host: frameDashboardContainer under
                    // ContainerActivity, frameLeadContainer under MarketingUserContainerActivity.
                    // Under any other host the tap does nothing.
                    if (context instanceof ContainerActivity) {
                        AppConstants.addNestedChildFragment(
                                ((ContainerActivity) context).getSupportFragmentManager(),
                                R.id.frameDashboardContainer,
                                LeadsIhbValueDetailsFragment.getInstance(leadId, leadName,
                                        "UltraTech", buttonClick),
                                "FRAGMENT_IHB_VALUE_DETAILS",
                                "FRAGMENT_IHB_VALUE_DETAILS"
                        );
                    }
                    else if (context instanceof MarketingUserContainerActivity) {
                        AppConstants.addNestedChildFragment(
                                ((MarketingUserContainerActivity) context).getSupportFragmentManager(),
                                R.id.frameLeadContainer,
                                LeadsIhbValueDetailsFragment.getInstance(leadId, leadName,
                                        "UltraTech", buttonClick),
                                "FRAGMENT_IHB_VALUE_DETAILS",
                                "FRAGMENT_IHB_VALUE_DETAILS"
                        );
                    }
                    break;
                }

            }
        }
    }
}
