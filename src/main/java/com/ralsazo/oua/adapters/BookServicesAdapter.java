/*
 * Shows HomeBookService entries as icon-and-caption items and routes a tap to the services section
 * of the hosting screen. Each holder listens for clicks on its own view. A click reads the tapped
 * item's caption and casts the context to ContainerActivity. It then takes page 4 of that
 * activity's adapter as a MoreDashboardContainerFragment. After 500 ms it asks that fragment to
 * jump to "ServicesFragment/" plus the caption and selects tab 4. The context passed in must
 * therefore be a ContainerActivity for clicks to work.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.HomeBookService;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.MoreDashboardContainerFragment;

import java.util.List;

public class BookServicesAdapter extends RecyclerView.Adapter<BookServicesAdapter.BookServicesHolder> {
    private Context context;
    private FragmentManager manager;
    private List<HomeBookService> listData = null;
    private static final String TAGG = BookServicesAdapter.class.getName();

    public BookServicesAdapter(Context context, List<HomeBookService> listData, FragmentManager manager) {
        this.context = context;
        this.listData = listData;
        this.manager = manager;

    }

    @Override
    public BookServicesHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null root, so the item's root layout params come from the RecyclerView's
        // defaults when the item is attached.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_book_service_item, null);
        return new BookServicesAdapter.BookServicesHolder(view);
    }

    @Override
    public void onBindViewHolder(BookServicesHolder holder, int position) {
        HomeBookService homeBookService = listData.get(position);
        Glide.with(context).load(homeBookService.getIcon()).into(holder.imgIcon);
        holder.tvCaption.setText(homeBookService.getCaption());

        // The model is stored as the view's tag, but onClick looks the item up by adapter position
        // instead.
        holder.view.setTag(homeBookService);

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class BookServicesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        ImageView imgIcon;
        TextView tvCaption;

        public BookServicesHolder(View view) {
            super(view);
            this.view = view;
            imgIcon = (ImageView) view.findViewById(R.id.imgtvHomeBookServiceIcon);
            tvCaption = (TextView) view.findViewById(R.id.tvHomeBookServiceCaption);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ContainerActivity activity;


            // The caption comes from the item at the holder's current adapter position at tap
            // time. For example, a caption "Repair" builds the route "ServicesFragment/Repair".
            final String type = listData.get(getAdapterPosition()).getCaption();


            if (context != null) {

                // The cast throws ClassCastException if the adapter was built with a context that
                // is not a ContainerActivity.
                activity = (ContainerActivity) context;
                // Page index 4 of the activity's pager adapter is paired with tab index 4 below,
                // so the fragment asked to jump is the one whose tab gets selected.
                final MoreDashboardContainerFragment callServicesFragment = (MoreDashboardContainerFragment) (activity.adapter.getItem(4));

                // The no-argument Handler binds to the current thread's looper. A click arrives on
                // the main thread, so the delayed task also runs there.
                Handler handler = new Handler();

                // Switch to the services tab after a short delay
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        MyLog.showLogE(TAGG, "jumpToFragment ServicesFragment=" + type);

                        // Without the container fragment, neither the jump nor the tab switch
                        // happens.
                        if (callServicesFragment == null)
                            return;
                        callServicesFragment.jumpToFragment("ServicesFragment" + "/" + type);

                        // The fragment still gets the jump request when tabLayout is null. Only
                        // the tab selection is skipped.
                        if (activity.tabLayout != null) {
                            activity.tabLayout.getTabAt(4).select();
                        }
                    }
                }, 500);


            }
        }
    }
}
