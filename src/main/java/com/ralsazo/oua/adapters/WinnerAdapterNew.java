package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetWinnersQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

/**
 * Shows each winner's name and profile image; a tap on a row goes to WinnerListener with the row
 * index.
 */
public class WinnerAdapterNew extends RecyclerView.Adapter<WinnerAdapterNew.ViewHolder> {
    private final static String TAGG = "com.ralsazo.oua.adapters.WinnerAdapterNew";
    private Activity activity;
    private List<GetWinnersQuery.Winner> winnerList;
    private WinnerListener winnerListener;

    public WinnerAdapterNew(Activity activity, List<GetWinnersQuery.Winner> winnerList, WinnerListener winnerListener) {
        this.activity = activity;
        this.winnerList = winnerList;
        this.winnerListener = winnerListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_winner_item_new, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding is logged and the rest of this row's binding is skipped. The
        // list does not stop drawing.
        try {
            GetWinnersQuery.Winner winner = winnerList.get(position);
            if (winner.winnerName() != null) {
                holder.txtName.setText(winner.winnerName());
            } else {
                holder.txtName.setText(activity.getResources().getString(R.string.not_available));
            }
            // The placeholder also covers a missing image, so a recycled row never keeps the
            // previous winner's picture.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.banner_placeholder);
            requestOptions.error(R.drawable.banner_placeholder);
            // Glide ties the load to the activity's lifecycle and cancels an earlier load into the
            // same ImageView. A recycled row therefore never gets a late image meant for another
            // winner.
            Glide.with(activity).load(winner.winnerImage()).apply(requestOptions).into(holder.img_profile);
        } catch (Exception e) {
            MyLog.showLogE(TAGG, e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return winnerList == null ? 0 : winnerList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img_profile;
        private TextView txtName;

        public ViewHolder(View itemView) {
            super(itemView);
            img_profile = itemView.findViewById(R.id.img_profile);
            txtName = itemView.findViewById(R.id.txtName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A row being removed or not yet laid out reports NO_POSITION. The tap is dropped
            // rather than passing -1 to the listener.
            if (winnerListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                winnerListener.onCardWinnerClicked(getAdapterPosition());
            }
        }
    }

    public interface WinnerListener {
        void onCardWinnerClicked(int position);
    }
}
