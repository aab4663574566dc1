/*
 * Shows winners as items with a name and a profile image loaded through Glide. onBindViewHolder
 * reads each GraphQL winner record by position and catches any exception during binding. A row
 * that fails to bind is left as it was, and the list does not crash.
 */
package com.ralsazo.oua.influenceradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetWinnersQuery;
import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;

import java.util.List;

public class WinnerListAdapter extends RecyclerView.Adapter<WinnerListAdapter.BookServicesHolder>{

    private List<GetWinnersQuery.Winner> listData;
    private Context context;

    public WinnerListAdapter(Context context, List<GetWinnersQuery.Winner> listData)
    {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public BookServicesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The item is inflated with a null parent, so the inflater does not apply the layout
        // parameters of the XML root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_winner_item, null);

        return new BookServicesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookServicesHolder holder, int position) {

        try {

            holder.txtName.setText(listData.get(position).winnerName());

            // With no image, Glide clears the view, so a recycled holder drops the earlier winner's
            // picture.
            if (listData.get(position).winnerImage() != null)
                Glide.with(context).load(listData.get(position).winnerImage()).into(holder.img_profile);
            else
                Glide.with(context).clear(holder.img_profile);

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // listData must not be null, since size() is called on it directly.
        return listData.size();
    }

    /**
     * Keeps the item root plus the name and image views, found once when the holder is created.
     */
    class BookServicesHolder extends RecyclerView.ViewHolder {
        View view;
        TextView txtName;
        ImageView img_profile;
        public BookServicesHolder(View view) {
            super(view);
            this.view = view;
            img_profile = view.findViewById(R.id.img_profile);
            txtName = view.findViewById(R.id.txtName);

        }
    }
}
