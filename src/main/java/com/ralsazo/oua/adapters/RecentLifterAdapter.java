/*
 * Shows recent lifters as items with a circular profile image and a name, using the "not
 * available" string when the name is missing. Tapping the image serializes that lifter to JSON
 * with Gson and opens a SelectedLiftingFragment in frameNewLiftingContainer through the
 * FragmentManager the adapter was given.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.RecentLifters;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.CircleImageView;
import com.ralsazo.oua.views.SelectedLiftingFragment;

import java.util.List;

public class RecentLifterAdapter extends RecyclerView.Adapter<RecentLifterAdapter.ItemViewHolder> {

    private Context context;
    private List<RecentLifters> recentLiftersList;
    private FragmentManager manager;

    public RecentLifterAdapter(Context context, List<RecentLifters> recentLiftersList, FragmentManager manager) {
        this.context = context;
        this.recentLiftersList = recentLiftersList;
        this.manager = manager;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cliplifting_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.textView_profile_name.setText(recentLiftersList.get(position).getName() != null ?
                recentLiftersList.get(position).getName() : context.getResources().getString(R.string.not_available));
    }

    @Override
    public int getItemCount() {
        // size is called directly, so the list passed to the constructor must be non-null.
        return recentLiftersList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView imageView_profile_icon;
        private TextView textView_profile_name;

        public ItemViewHolder(View itemView) {
            super(itemView);

            imageView_profile_icon = itemView.findViewById(R.id.imageView_profile_icon);
            textView_profile_name = itemView.findViewById(R.id.textView_profile_name);

            // Only the profile image is clickable, not the whole row.
            imageView_profile_icon.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it follows the current list order. The lifter
            // goes to the fragment as a JSON string, meaning the fragment rebuilds its own object
            // instead of sharing this list's instance.
            AppConstants.addNestedChildFragment(manager, R.id.frameNewLiftingContainer, SelectedLiftingFragment.getInstance(new Gson().toJson(recentLiftersList.get(getAdapterPosition()))),
                    "FRAGMENT_SELECTED_LIFTING", "FRAGMENT_SELECTED_LIFTING");
        }
    }
}
