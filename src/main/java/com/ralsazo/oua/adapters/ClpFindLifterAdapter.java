/*
 * A RecyclerView adapter that lists ClpLifterFind entries with name, card number and contact
 * number, and can be searched through a Filter. Tapping a row reports its entry to the hosting
 * context through ClpFindLifterAdapterCallback. clpLifterList is the source the filter searches,
 * and clpLifterFilteredList is what binding, counting and clicks read. Filtering swaps the second
 * for a new list and leaves the source untouched.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ClpLifterFind;

import java.util.ArrayList;

public class ClpFindLifterAdapter extends RecyclerView.Adapter<ClpFindLifterAdapter.ItemViewHolder>  implements Filterable{


    private ArrayList<ClpLifterFind> clpLifterList;
    private ArrayList<ClpLifterFind> clpLifterFilteredList;
    private Context context;
    private ClpFindLifterAdapterCallback clpFindLifterCallback;

    public ClpFindLifterAdapter(Context context, ArrayList<ClpLifterFind> items) {
        this.context = context;
        // The context has to implement ClpFindLifterAdapterCallback, or this cast throws
        // ClassCastException when the adapter is created.
        this.clpFindLifterCallback = (ClpFindLifterAdapterCallback) context;
        this.clpLifterList = items;
        // Both fields start as the same list. Filtering replaces only clpLifterFilteredList, so
        // the caller's list is never rewritten.
        this.clpLifterFilteredList = items;
    }

    public interface ClpFindLifterAdapterCallback{
        void onLifterSelect(ClpLifterFind model);
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_find_lifter, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        holder.tvTraderName.setText(clpLifterFilteredList.get(position).getName()!=null ? clpLifterFilteredList.get(position).getName(): context.getResources().getString(R.string.not_available));
        // tvLocation is filled with the card number.
        holder.tvLocation.setText(clpLifterFilteredList.get(position).getCardNo()!=null ? clpLifterFilteredList.get(position).getCardNo(): context.getResources().getString(R.string.not_available));
        // A present contact number is prefixed with the lable_91 string resource.
        holder.tvContactNo.setText(clpLifterFilteredList.get(position).getContactNo()!=null ? context.getResources().getString(R.string.lable_91)+clpLifterFilteredList.get(position).getContactNo() : context.getResources().getString(R.string.not_available));
    }

    @Override
    public int getItemCount() {
        return clpLifterFilteredList.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTraderName, tvLocation, tvContactNo;
        private ImageView imgLifterIcon;
        private View viw;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.viw = itemView;
            tvTraderName = itemView.findViewById(R.id.tvTraderName);
            tvLocation = viw.findViewById(R.id.tvLocation);
            tvContactNo = viw.findViewById(R.id.tvContactNo);

            viw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up from the filtered list at click time, so it matches
                    // the row as currently shown.
                    ClpLifterFind clpLifter = clpLifterFilteredList.get(getAdapterPosition());
                    clpFindLifterCallback.onLifterSelect(clpLifter);
                }
            });
        }
    }



    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The filtered list is replaced by reference. An empty query hands back
                // clpLifterList itself, so the full list reappears.
                clpLifterFilteredList = (ArrayList<ClpLifterFind>) filterResults.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence sequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<ClpLifterFind> filteredArrayList = new ArrayList<>();

                // If the source list is null, it is rebuilt as a copy of the list currently shown.
                if (clpLifterList == null) {
                    clpLifterList = new ArrayList<>(clpLifterFilteredList); // saves the original data
                }

                // A null or empty query matches everything.
                if (sequence == null || sequence.length() == 0) {
                    filterResults.count = clpLifterList.size();
                    filterResults.values = clpLifterList;
                }
                else {
                    // Contact and card numbers are matched as typed, and only the name is compared
                    // in lowercase. For example, "ram" matches the name "Ramesh", and "123"
                    // matches the card "A1234".
                    CharSequence charSequence = sequence.toString();
                    for (int i = 0; i < clpLifterList.size(); i++) {
                        // A null contactNo, cardNo or name is treated as empty and does not match.
                        String contactNo = clpLifterList.get(i).getContactNo() != null ? clpLifterList.get(i).getContactNo() : "";
                        String cardNo = clpLifterList.get(i).getCardNo() != null ? clpLifterList.get(i).getCardNo() : "";
                        String name = clpLifterList.get(i).getName() != null ? clpLifterList.get(i).getName().toLowerCase() : "";
                        if (contactNo.contains(charSequence.toString()) || cardNo.contains(charSequence.toString()) || name.contains(charSequence.toString().toLowerCase())) {
                            // Each match is copied into a new ClpLifterFind whose first
                            // constructor argument is an empty string, so filtered rows are not
                            // the same objects as the source entries.
                            ClpLifterFind filteredList = new ClpLifterFind("", clpLifterList.get(i).getCardNo(), clpLifterList.get(i).getName(), clpLifterList.get(i).getContactNo(), clpLifterList.get(i).getInfType() );
                            filteredArrayList.add(filteredList);
                        }
                    }

                    // count and values are both set so that publishResults receives the new list.
                    filterResults.count = filteredArrayList.size();
                    filterResults.values = filteredArrayList;
                }
                return filterResults;

            }
        };
    }
}
