/*
 * Shows a list of tips in a RecyclerView, each as a title over a description, with the share icon
 * hidden. A missing title falls back to the not_available string, and a missing description falls
 * back to the title.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.Tips;

import java.util.List;

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.ViewHolder> {
    private Activity context;
    private List<Tips> tipsList;

    public TipsAdapter(Activity context, List<Tips> tipsList) {
        this.context = context;
        this.tipsList = tipsList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View groupRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tooltips_tips, parent, false);
        return new ViewHolder(groupRow);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Hidden on every bind, so no row, new or recycled, shows the share icon.
        holder.imageView_share.setVisibility(View.GONE);
        if (tipsList.get(position).getTitle() != null) {
            holder.tvTips.setText(tipsList.get(position).getTitle());
        } else {
            holder.tvTips.setText(context.getResources().getString(R.string.not_available));
        }

        if (tipsList.get(position).getDescription() != null) {
            holder.tvTipsDescription.setText(tipsList.get(position).getDescription());
        } else {
            // A null description falls back to the title, which can itself be null, leaving the
            // description empty.
            holder.tvTipsDescription.setText(tipsList.get(position).getTitle());
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of an exception. onBindViewHolder is then never
        // called, so it can assume the list exists.
        if (tipsList != null) {
            return tipsList.size();
        }

        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView_share;
        private TextView tvTips;
        private TextView tvTipsDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView_share = itemView.findViewById(R.id.imageView_share);
            tvTips = itemView.findViewById(R.id.tvTips);
            tvTipsDescription = itemView.findViewById(R.id.tvTipsDescription);

        }

    }


}
