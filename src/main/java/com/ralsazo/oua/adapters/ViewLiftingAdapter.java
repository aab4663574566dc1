/*
 * Lists lifting records (date, name, type and a bag count) in a RecyclerView and filters them by
 * name through Filterable. Two fields share the job: viewLiftingsList is the full source, and
 * viewLiftingsListFiltered is what is drawn and counted. Both start as the same list, and
 * filtering replaces only the drawn one. Binding formats the count as money when the label is RS,
 * otherwise as a quantity followed by the label, and colours it by a Y/N status flag.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ClpViewLiftings;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;

public class ViewLiftingAdapter extends RecyclerView.Adapter<ViewLiftingAdapter.ItemViewHolder> implements Filterable {
    private FragmentManager manager;
    private Context context;
    private ArrayList<ClpViewLiftings> viewLiftingsList, viewLiftingsListFiltered;


    public ViewLiftingAdapter(Context context, ArrayList<ClpViewLiftings> PlanListData, FragmentManager
            childFragmentManager) {
        this.context = context;
        this.viewLiftingsList = PlanListData;
        // Both fields start as the caller's list, so until a filter publishes, the rows reflect
        // that list directly; getItemCount requires it to be non-null.
        this.viewLiftingsListFiltered = PlanListData;
        this.manager = childFragmentManager;

    }


    @Override
    public ViewLiftingAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_view_liftings, parent, false);
        return new ViewLiftingAdapter.ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewLiftingAdapter.ItemViewHolder holder, final int position) {
        try {
            // The fallback is set first and overwritten only when a date exists, so a recycled row
            // never keeps the previous item's date, and a throwing conversion leaves the fallback
            // in place.
            holder.tvDate.setText(context.getResources().getString(R.string.not_available));
            if (viewLiftingsListFiltered.get(position).getDate() != null) {
                holder.tvDate.setText(AppConstants.dateFormateddConversion(viewLiftingsListFiltered.get(position).getDate()));
            }
            holder.tvName.setText(viewLiftingsListFiltered.get(position).getName() != null ? viewLiftingsListFiltered.get(position).getName() : context.getResources().getString(R.string.not_available));
            holder.tvType.setText(viewLiftingsListFiltered.get(position).getType() != null ? viewLiftingsListFiltered.get(position).getType() : context.getResources().getString(R.string.not_available));

            // There are three cases for the count. Label RS gives the rs string, a space and the
            // amount from getFormattedAmount. Any other non-empty label, say Bags, gives
            // getFormattedQty of the count, a space and Bags. A null or empty label gives the
            // formatted amount alone.
            if (viewLiftingsListFiltered.get(position).getLabel() != null && !viewLiftingsListFiltered.get(position).getLabel().isEmpty()) {
                if (viewLiftingsListFiltered.get(position).getLabel().equalsIgnoreCase("RS")) {
                    holder.tvBagsCount.setText(context.getResources().getString(R.string.rs) + " " + AppConstants.getFormattedAmount(viewLiftingsListFiltered.get(position).getBags()));
                } else {
                    holder.tvBagsCount.setText(AppConstants.getFormattedQty(viewLiftingsListFiltered.get(position).getBags()) + " " + viewLiftingsListFiltered.get(position).getLabel());
                }
            } else {
                holder.tvBagsCount.setText(AppConstants.getFormattedAmount(viewLiftingsListFiltered.get(position).getBags()));
            }
            // Y is green, N is red and any other value is black; a null status sets no colour, so
            // the row keeps whatever colour the recycled view had.
            if (viewLiftingsListFiltered.get(position)
                    .getStatus() != null) {
                if (viewLiftingsListFiltered.get(position).getStatus().equalsIgnoreCase("Y")) {
                    holder.tvBagsCount.setTextColor(context.getResources().getColor(R.color.green));
                } else if (viewLiftingsListFiltered.get(position).getStatus().equalsIgnoreCase("N")) {
                    holder.tvBagsCount.setTextColor(context.getResources().getColor(R.color.colr_red));
                } else {
                    holder.tvBagsCount.setTextColor(context.getResources().getColor(R.color.clp_black));
                }
            }
        } catch (
                Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return viewLiftingsListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter; Android runs performFiltering on a worker thread and
        // publishResults on the UI thread.
        return new Filter() {

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults
                    filterResults) {
                // The drawn list must be swapped before notifyDataSetChanged, otherwise the
                // refresh would redraw the old rows.
                viewLiftingsListFiltered = (ArrayList<ClpViewLiftings>) filterResults.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                ArrayList<ClpViewLiftings> FilteredArrayData = new ArrayList<>();
                // If the source is null, it is rebuilt as a copy of the drawn list before
                // searching.
                if (viewLiftingsList == null)
                    viewLiftingsList = new ArrayList<>(viewLiftingsListFiltered);
                // An empty or null query publishes the source list object itself, restoring every
                // row.
                if (charSequence == null || charSequence.length() == 0) {
                    results.count = viewLiftingsList.size();
                    results.values = viewLiftingsList;
                } else {
                    charSequence = charSequence.toString();
                    for (int i = 0; i < viewLiftingsList.size(); i++) {
                        // The match is a case-insensitive substring on the name only, and a null
                        // name never matches.
                        if (viewLiftingsList.get(i).getName() != null && viewLiftingsList.get(i).getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            // Matches are added as new ClpViewLiftings built from the source
                            // fields, with an empty string as the first constructor argument, so
                            // the filtered rows are copies rather than the source objects.
                            FilteredArrayData.add(new ClpViewLiftings("",
                                    viewLiftingsList.get(i).getDate(),
                                    viewLiftingsList.get(i).getName(),
                                    viewLiftingsList.get(i).getType(),
                                    viewLiftingsList.get(i).getBags(),
                                    viewLiftingsList.get(i).getLabel(),
                                    viewLiftingsList.get(i).getStatus()));

                        }
                    }
                    results.count = FilteredArrayData.size();
                    results.values = FilteredArrayData;
                }
                return results;
            }
        };
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private View viw;
        private TextView tvDate, tvName, tvType, tvBagsCount;

        public ItemViewHolder(View viw) {
            super(viw);
            this.viw = viw;
            tvDate = viw.findViewById(R.id.tvDate);
            tvName = this.viw.findViewById(R.id.tvName);
            tvType = this.viw.findViewById(R.id.tvType);
            tvBagsCount = this.viw.findViewById(R.id.tvBagsCount);
        }
    }
}
