package com.ralsazo.oua.adapters.multiretailerdevelopments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;

import java.util.ArrayList;

/*
 * Custom adapter that displays the item name of the list
 * It also has search/filtering code also when the user types what needs to be search
 * the respective word that the user typed will appear after search
 */
public class SearchAdapterV2 extends RecyclerView.Adapter<SearchAdapterV2.ItemViewHolder> implements Filterable {

    ArrayList<CommonSearchModel> arrayList = new ArrayList<>();
    ArrayList<CommonSearchModel> filteredArrayList = new ArrayList<>();
    private onClickListener onClickListener;
    LayoutInflater layoutInflater;
    Context context;
    int viewType = 0;

    /*
     @Param arrayList: data list from respective activity
     @Param context: for layout inflater
     @Param onClickListener: click callback from the respective activity
     @Param viewType: 0 - view with radio holder, otherwise simple search view
     */
    public SearchAdapterV2(ArrayList<CommonSearchModel> arrayList, Context context, SearchAdapterV2.onClickListener onClickListener, int viewType) {
        this.arrayList = arrayList;
        // Both fields start as the same list object, so until a non-empty search runs, the
        // filtered view and the source list are one instance.
        this.filteredArrayList = arrayList;
        this.context = context;
        this.viewType = viewType;
        this.onClickListener = onClickListener;
        layoutInflater = LayoutInflater.from(context);
    }

    // click callback for a chosen item
    public interface onClickListener {
        void onClicks(CommonSearchModel commonSearchModel, int adapterPosition);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent but does not attach it, so RecyclerView keeps control of adding
        // the row and layout params from the parent apply.
        View view = layoutInflater.inflate(R.layout.v2_custom_search_layout, parent, false);
        return new ItemViewHolder(view);
    }

    //bind the data from the respective textview
    @Override
    public void onBindViewHolder(@NonNull SearchAdapterV2.ItemViewHolder holder, int position) {
        // viewType is fixed at construction and decides which of the two row layouts is shown; 0
        // shows the radio holder, any other value shows the simple search row.
        if (viewType == 0) {
            holder.textName.setText(filteredArrayList.get(position).getItemName());
            holder.simpleSearchLinear.setVisibility(View.GONE);
            holder.layoutRadioHolder.setVisibility(View.VISIBLE);
        } else {
            holder.textSearch.setText(filteredArrayList.get(position).getItemName());
            holder.simpleSearchLinear.setVisibility(View.VISIBLE);
            holder.layoutRadioHolder.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so it never carries a stale row; the position is
        // read at click time rather than captured from the bind argument.
        holder.linearLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both arguments use the position at click time, which indexes the filtered list,
                // not the source list.
                int clickedPosition = holder.getAdapterPosition();
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                onClickListener.onClicks(filteredArrayList.get(clickedPosition), clickedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredArrayList.size();
    }

    //custom view holder of the textview
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView textSearch;
        private TextView textName;
        private TextView textCode;
        private RadioButton radioButtonSearch;
        private LinearLayout linearLayoutSearch, layoutRadioHolder, simpleSearchLinear;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textSearch = (TextView) itemView.findViewById(R.id.text_search);
            textName = (TextView) itemView.findViewById(R.id.textName);
            textCode = (TextView) itemView.findViewById(R.id.textCode);
            radioButtonSearch = (RadioButton) itemView.findViewById(R.id.radio_button_search);
            linearLayoutSearch = (LinearLayout) itemView.findViewById(R.id.linearLayoutSearch);
            layoutRadioHolder = (LinearLayout) itemView.findViewById(R.id.layoutRadioHolder);

            this.simpleSearchLinear = (LinearLayout) itemView.findViewById(R.id.simpleSearchLinear);
        }
    }

    //this method defines the filter by which the data will be filtered/searched
    @Override
    public Filter getFilter() {
        return filter;
    }

    //filter the data from the filter logic
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Throws if constraint is null; the Filter framework passes whatever CharSequence
            // filter() was given.
            String charString = constraint.toString();
            ArrayList<CommonSearchModel> result;
            if (charString.isEmpty()) {
                // An empty query restores the full source list, so every row shows again.
                result = arrayList;
            } else {
                ArrayList<CommonSearchModel> filteredList = new ArrayList<>();
                for (CommonSearchModel row : arrayList) {
                    // Case-insensitive substring match on the item name only; a null item name
                    // throws here.
                    if (row.getItemName().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            // performFiltering runs on a worker thread, so it only builds the result here;
            // publishResults assigns filteredArrayList on the main thread.
            filterResults.values = result;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            filteredArrayList = (ArrayList<CommonSearchModel>) filterResults.values;
            notifyDataSetChanged();
        }
    };
}
