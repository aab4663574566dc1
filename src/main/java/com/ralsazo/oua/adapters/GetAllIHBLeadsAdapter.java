/*
 * Shows a list of lead records as card rows in a RecyclerView and handles taps on each card. The
 * row layout is picked from the stored user role. onBindViewHolder colors each card by its status,
 * decides whether the reject control is enabled, and fills in the name, area and stage. The
 * ViewHolder routes clicks: the name or status opens a details fragment in whichever container
 * activity hosts the context, reject goes to the onButtonClick callback, and share builds plain
 * text and offers it through a send chooser. updateList swaps in a new list, and every later bind
 * and click reads from that same field.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.AllIHBLeads;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.views.LeadsIhbValueDetailsFragment;

import java.util.List;

/**
 * Adapter over a list held by reference. Clicks and binds both look up rows in listofLeadArrayList
 * by position, so the list and the positions RecyclerView reports must stay in step.
 */
public class GetAllIHBLeadsAdapter extends RecyclerView.Adapter<GetAllIHBLeadsAdapter.ViewHolder> {

    /**
     * Used for colors, strings and starting activities. On detail clicks it is cast to a host
     * activity, so it must be an activity context for navigation to work.
     */
    private Context context;
    /**
     * Stored as given, not copied. It is replaced only through updateList. A null list makes
     * getItemCount report zero rows.
     */
    private List<AllIHBLeads> listofLeadArrayList;

    /**
     * Read on every create and bind to get the current user role.
     */
    private AppSharedPreferences preferences;
    /**
     * Receives reject clicks and is also handed to each details fragment opened from a row.
     */
    private onButtonClick buttonClick;

    public GetAllIHBLeadsAdapter(Context context, List<AllIHBLeads> listofLeadArrayList, onButtonClick buttonClick) {
        this.context = context;
        this.buttonClick = buttonClick;
        this.listofLeadArrayList = listofLeadArrayList;
        // Built once from the constructor's context and reused for every role check.
        preferences = new AppSharedPreferences(context);
    }

    @Override
    public GetAllIHBLeadsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Each view holder is inflated from one of two layouts. The ViewHolder calls
        // setOnClickListener on several views without null checks, so both layouts need those ids.
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View listItem = null;
        // The role test ignores case. Only "role_inf" gets the influencer row layout; every other
        // role gets the standard one.
        if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
            listItem = layoutInflater.inflate(R.layout.row_leads_influncer_ihb, viewGroup, false);
        } else {
            listItem = layoutInflater.inflate(R.layout.row_leads_ihb, viewGroup, false);
        }
        return new GetAllIHBLeadsAdapter.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final GetAllIHBLeadsAdapter.ViewHolder viewHolder, final int position) {

        // Divider visibility is set inside a try. A layout that lacks view1 or view2 then only
        // logs an error instead of stopping the bind.
        try {
            if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                viewHolder.view1.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view1.setVisibility(View.VISIBLE);
                viewHolder.view2.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MyLog.showLogE("error",e.getMessage());
        }



        // The reject control is disabled first because holders are recycled. A holder last bound
        // to an open lead and rebound to a closed one would otherwise stay clickable. If the
        // status is null, the whole block below is skipped: reject stays disabled and the status
        // colors and text are not touched.
        viewHolder.tvMarkReject.setClickable(false);
        viewHolder.tvMarkReject.setEnabled(false);
        if (listofLeadArrayList.get(position).getStatus() != null) {
            // Status comparisons ignore case. Closed gets the close indicator color, gray reject
            // text and the plain cancel icon, and it is the only non-null status that keeps reject
            // disabled.
            if (listofLeadArrayList.get(position).getStatus().equalsIgnoreCase("closed")) {
                viewHolder.tvVerticalIndicatorStatus.setBackgroundColor(context.getResources().getColor(R.color.close_indicator));
                viewHolder.tvCurrentStatus.setTextColor(context.getResources().getColor(R.color.close_indicator));
                viewHolder.tvCurrentStatus.setText(listofLeadArrayList.get(position).getStatus());
                viewHolder.tvMarkReject.setTextColor(context.getResources().getColor(R.color.status_gray));
                viewHolder.imgReject.setImageResource(R.drawable.icon_circular_cancel);
            } else if (listofLeadArrayList.get(position).getStatus().equalsIgnoreCase("open")) {
                viewHolder.tvVerticalIndicatorStatus.setBackgroundColor(context.getResources().getColor(R.color.colr_dark_orange));
                viewHolder.tvCurrentStatus.setTextColor(context.getResources().getColor(R.color.colr_dark_orange));
                viewHolder.tvCurrentStatus.setText(listofLeadArrayList.get(position).getStatus());
                viewHolder.tvMarkReject.setTextColor(context.getResources().getColor(R.color.colr_dark_orange));
                viewHolder.tvMarkReject.setClickable(true);
                viewHolder.tvMarkReject.setEnabled(true);
                viewHolder.imgReject.setImageResource(R.drawable.icon_circular_cancel_orange);
            } else if (listofLeadArrayList.get(position).getStatus().equalsIgnoreCase("promoted")) {
                viewHolder.tvVerticalIndicatorStatus.setBackgroundColor(context.getResources().getColor(R.color.colr_status_promoted));
                viewHolder.tvCurrentStatus.setTextColor(context.getResources().getColor(R.color.colr_status_promoted));
                viewHolder.tvCurrentStatus.setText(listofLeadArrayList.get(position).getStatus());
                viewHolder.tvMarkReject.setTextColor(context.getResources().getColor(R.color.colr_status_promoted));
                viewHolder.tvMarkReject.setClickable(true);
                viewHolder.tvMarkReject.setEnabled(true);
                viewHolder.imgReject.setImageResource(R.drawable.icon_circular_cancel_orange);
            } else {
                viewHolder.tvVerticalIndicatorStatus.setBackgroundColor(context.getResources().getColor(R.color.colr_light_green));
                viewHolder.tvCurrentStatus.setTextColor(context.getResources().getColor(R.color.colr_light_green));
                viewHolder.tvCurrentStatus.setText(listofLeadArrayList.get(position).getStatus());
                viewHolder.tvMarkReject.setTextColor(context.getResources().getColor(R.color.colr_light_green));
                viewHolder.tvMarkReject.setClickable(true);
                viewHolder.tvMarkReject.setEnabled(true);
            }
        }

        // A null lead name shows the not_available string; an empty name is shown as is.
        if (listofLeadArrayList.get(position).getLeadname() != null) {
            viewHolder.tvNameTitle.setText(listofLeadArrayList.get(position).getLeadname());
        } else {
            viewHolder.tvNameTitle.setText(context.getResources().getString(R.string.not_available));
        }

        if (listofLeadArrayList.get(position).getLeadname() != null) {
            viewHolder.tvNameTitle.setText(listofLeadArrayList.get(position).getLeadname());
        } else {
            viewHolder.tvNameTitle.setText(context.getResources().getString(R.string.not_available));
        }
        // The area text is parsed as a double and truncated toward zero for display, e.g.
        // "1250.75" shows as 1250. A non-numeric value such as "n/a" shows as not available.
        if (listofLeadArrayList.get(position).getArea() != null && !listofLeadArrayList.get(position).getArea().equalsIgnoreCase("")) {
            try {
                double val = Double.valueOf(listofLeadArrayList.get(position).getArea());
                int area = (int) val;
                viewHolder.tvArea.setText(String.valueOf(area));
            } catch (NumberFormatException e) {
                viewHolder.tvArea.setText(context.getResources().getString(R.string.not_available));
            }
        } else {
            viewHolder.tvArea.setText(context.getResources().getString(R.string.not_available));
        }
        // Booking text is set only when both the value and the view exist, because findViewById
        // returns null when the inflated layout has no tvBookingDesc.
        if (listofLeadArrayList.get(position).getBookingdesc() != null) {
            if (viewHolder.tvBookingDesc != null) {
                viewHolder.tvBookingDesc.setText(String.valueOf(listofLeadArrayList.get(position).getBookingdesc()));
            }
        }

        // Stage falls back to not_available when null, the same way the name does.
        if (listofLeadArrayList.get(position).getStage() != null) {
            viewHolder.tvProductGot.setText(String.valueOf(listofLeadArrayList.get(position).getStage()));
        } else {
            viewHolder.tvProductGot.setText(context.getResources().getString(R.string.not_available));
        }

        // setMargins takes raw pixels, so the card's spacing changes with screen density. The cast
        // only works if the card's parent gives it MarginLayoutParams. requestLayout makes the new
        // margins take effect on this pass.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.crdUltraTechIhbLeads.getLayoutParams();
        params.setMargins(45, 20, 45, 20);
        viewHolder.crdUltraTechIhbLeads.requestLayout();
    }

    @Override
    public int getItemCount() {

        // Guards against a null list, which the constructor and updateList both accept.
        return listofLeadArrayList != null ? listofLeadArrayList.size() : 0;
    }

    /**
     * Looks up the row's views once, and the holder itself serves as the click listener for the
     * name block, status text, reject text and both share views. onClick tells them apart by view
     * id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView crdUltraTechIhbLeads;
        public LinearLayout linearLayout_ihb_name;
        public TextView tvVerticalIndicatorStatus, tvNameTitle, tvCurrentStatus, tvArea, tvProductGot, tvBookingDesc, tvMarkReject, tvRequirement;
        private ImageView imgShare, imgReject;
        private View view1, view2;

        private RelativeLayout relativeLayout_share, layout_product, layout_req;

        /**
         * The views given listeners here are used without null checks, so the inflated layout must
         * provide each of those ids.
         */
        public ViewHolder(View view) {
            super(view);
            crdUltraTechIhbLeads = (CardView) view.findViewById(R.id.crdUltraTechIhbLeads);
            imgShare = view.findViewById(R.id.imgShare);
            imgReject = view.findViewById(R.id.imgReject);
            imgShare.setOnClickListener(this);
            relativeLayout_share = view.findViewById(R.id.relativeLayout_share);
            relativeLayout_share.setOnClickListener(this);
            linearLayout_ihb_name = view.findViewById(R.id.linearLayout_ihb_name);

            tvVerticalIndicatorStatus = view.findViewById(R.id.tvVerticalIndicatorStatus);
            tvNameTitle = view.findViewById(R.id.tvNameTitle);
            tvCurrentStatus = view.findViewById(R.id.tvCurrentStatus);
            tvCurrentStatus.setOnClickListener(this);

            tvArea = view.findViewById(R.id.tvArea);
            tvProductGot = view.findViewById(R.id.tvProductGot);
            tvBookingDesc = view.findViewById(R.id.tvBookingDesc);
            tvMarkReject = view.findViewById(R.id.tvMarkReject);
            tvMarkReject.setOnClickListener(this);


            layout_product = view.findViewById(R.id.layout_product);

            view2 = view.findViewById(R.id.view2);
            view1 = view.findViewById(R.id.view1);

            linearLayout_ihb_name.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Each case reads the lead at getAdapterPosition() when the tap happens, so a tap
            // after updateList finds the row in the new list.
            switch (v.getId()) {
                // Tapping the name block or the status text opens the same details screen for the
                // lead's id and name, with the type string "IHB".
                case R.id.linearLayout_ihb_name:
                case R.id.tvCurrentStatus:
                    String leadId = listofLeadArrayList.get(getAdapterPosition()).getLeadId();
                    String leadName = listofLeadArrayList.get(getAdapterPosition()).getLeadname();
                    try {
                        // The first attempt treats the context as ContainerActivity and adds the
                        // fragment into frameDashboardContainer. If that cast or the add throws,
                        // the catch repeats the add through MarketingUserContainerActivity into
                        // frameLeadContainer.
                        AppConstants.addNestedChildFragment(((ContainerActivity) context)
                                .getSupportFragmentManager(), R.id.frameDashboardContainer,
                                LeadsIhbValueDetailsFragment.getInstance(leadId, leadName, "IHB", buttonClick),
                                "FRAGMENT_IHB_VALUE_DETAILS",
                                "FRAGMENT_IHB_VALUE_DETAILS");
                    } catch (Exception e) {
                        // The host may be the marketing user container instead
                        try {
                            // Fallback host. If this also fails, both stack traces are printed and
                            // no screen opens.
                            AppConstants.addNestedChildFragment(((MarketingUserContainerActivity) context)
                                            .getSupportFragmentManager(), R.id.frameLeadContainer,
                                    LeadsIhbValueDetailsFragment.getInstance(leadId, leadName, "IHB", buttonClick),
                                    "FRAGMENT_IHB_VALUE_DETAILS",
                                    "FRAGMENT_IHB_VALUE_DETAILS");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        // The first exception is printed even when the fallback succeeds, so its
                        // trace does not by itself mean navigation failed.
                        e.printStackTrace();
                    }
                    break;
                case R.id.tvMarkReject:
                    // Passes code 105, with the adapter position in both position arguments, to
                    // the host's callback, which decides what rejecting means.
                    buttonClick.onButtonClick(105, getAdapterPosition(), getAdapterPosition());
                    break;
                case R.id.imgShare:
                case R.id.relativeLayout_share:
                    try {

                        // Every share field starts as an empty string, so null fields on the lead
                        // are simply dropped from the shared text.
                        String leadNameShare = "";
                        String mobileNumberShare = "";
                        String pincodeShare = "";
                        String stageShare = "";
                        String bookingDescShare = "";
                        String requirementShare = "";
                        String areaShare = "";
                        String productShare = "";

                        // Each field is copied only when the lead's getter returns non-null.
                        if (listofLeadArrayList != null) {
                            if (listofLeadArrayList.get(getAdapterPosition()).getLeadname() != null)
                                leadNameShare = listofLeadArrayList.get(getAdapterPosition()).getLeadname();
                        }

                        if (listofLeadArrayList != null) {
                            if (listofLeadArrayList.get(getAdapterPosition()).getContactNo() != null)
                                mobileNumberShare = listofLeadArrayList.get(getAdapterPosition()).getContactNo();
                        }

                        if (listofLeadArrayList != null) {
                            if (listofLeadArrayList.get(getAdapterPosition()).getPincode() != null)
                                pincodeShare = listofLeadArrayList.get(getAdapterPosition()).getPincode();
                        }

                        if (listofLeadArrayList != null) {
                            if (listofLeadArrayList.get(getAdapterPosition()).getStage() != null)
                                stageShare = listofLeadArrayList.get(getAdapterPosition()).getStage();
                        }
                        if (listofLeadArrayList != null) {
                            if (listofLeadArrayList.get(getAdapterPosition()).getBookingdesc() != null)
                                bookingDescShare = listofLeadArrayList.get(getAdapterPosition()).getBookingdesc();
                        }
                        if (listofLeadArrayList != null) {
                            if (listofLeadArrayList.get(getAdapterPosition()).getRequirement() != null)
                                requirementShare = listofLeadArrayList.get(getAdapterPosition()).getRequirement();
                        }
                        if (listofLeadArrayList != null) {
                            if (listofLeadArrayList.get(getAdapterPosition()).getArea() != null)
                                areaShare = listofLeadArrayList.get(getAdapterPosition()).getArea();
                        }
                        if (listofLeadArrayList != null) {
                            if (listofLeadArrayList.get(getAdapterPosition()).getProduct() != null)
                                productShare = listofLeadArrayList.get(getAdapterPosition()).getProduct();
                        }


                        // The text starts with two fixed header lines. Labeled lines follow in a
                        // fixed order (name, number, booking type, stage, area), each added only
                        // if non-empty. For example, name "A" and area "1200" with nothing else
                        // give the headers, then the name label with "A", then the area label with
                        // "1200sq.ft".
                        if (context != null) {
                            StringBuilder stringBuilder = new StringBuilder();
                            if (!TextUtils.isEmpty("UltraTech Trade Connect app: IHB Value+"))
                                stringBuilder.append("UltraTech Trade Connect app: IHB Value+").append("\n\n");

                            if (!TextUtils.isEmpty("IHB Details"))
                                stringBuilder.append("IHB Details").append("\n");


                            if (!TextUtils.isEmpty(leadNameShare))
                                stringBuilder.append(context.getResources().getString(R.string.label_share_name)).append(leadNameShare).append("\n");

                            if (!TextUtils.isEmpty(mobileNumberShare))
                                stringBuilder.append(context.getResources().getString(R.string.label_share_number)).append(mobileNumberShare).append("\n");

                            if (!TextUtils.isEmpty(bookingDescShare))
                                stringBuilder.append(context.getResources().getString(R.string.label_share_type)).append(bookingDescShare).append("\n");

                            if (!TextUtils.isEmpty(stageShare))
                                stringBuilder.append(context.getResources().getString(R.string.label_share_stage_of_const)).append(stageShare).append("\n");

                            // The area is shared as the raw stored text with "sq.ft" appended
                            // directly. Unlike the row display, it is not truncated.
                            if (!TextUtils.isEmpty(areaShare))
                                stringBuilder.append(context.getResources().getString(R.string.label_share_area)).append(areaShare).append("sq.ft").append("\n");


                            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                                try {
                                    // Sends the text as plain-text ACTION_SEND with a subject,
                                    // wrapped in a chooser titled "Share Via" so the user picks
                                    // the target app.
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_order_detail_title));
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
                                    context.startActivity(Intent.createChooser(sharingIntent, "Share Via"));
                                } catch (Exception e) {
                                    // If starting the chooser throws, a toast is shown and the
                                    // same text is handed to Utility.shareDataWithOtherApp as a
                                    // second route.
                                    AppConstants.showToast(context, context.getResources().getString(R.string.whats_app_error));
                                    Utility.shareDataWithOtherApp(context, stringBuilder.toString());
                                }

                            } else {
                                AppConstants.showToast(context, context.getResources().getString(R.string.no_data_available));
                            }

                        }

                    } catch (Exception e) {
                        // Any other failure while gathering or sharing is printed, and the user
                        // gets the error_share_order toast.
                        e.printStackTrace();
                        AppConstants.showToast(context, context.getResources().getString(R.string.error_share_order));
                    }
                    break;
            }
        }

    }

    /**
     * Stores the given list itself and calls notifyDataSetChanged, which rebinds every visible row
     * at once. Later clicks read this new list. Passing null leaves the adapter empty.
     */
    public void updateList(List<AllIHBLeads> countryModelList) {

        this.listofLeadArrayList = countryModelList;
        notifyDataSetChanged();
    }
}
