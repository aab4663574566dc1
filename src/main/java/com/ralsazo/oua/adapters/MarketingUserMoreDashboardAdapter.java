/*
 * Shows menu entries as rows inflated from custom_menus, each with an icon and a title. Every bind
 * sets the title, loads the icon through Glide, and hooks the whole row layout to
 * MenuClickListener. The listener receives the MenuModel that was bound to the row at that time.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.MenuModel;

import java.util.ArrayList;

public class MarketingUserMoreDashboardAdapter extends RecyclerView.Adapter<MarketingUserMoreDashboardAdapter.itemViewHolder> {
    ArrayList<MenuModel> arrayList;
    Context context;
    LayoutInflater layoutInflater;
    MenuClickListener menuClickListener;

    public MarketingUserMoreDashboardAdapter(Context context, ArrayList<MenuModel> menuModelArrayList, MenuClickListener menuClickListener) {
        this.arrayList = menuModelArrayList;
        this.context = context;
        this.menuClickListener = menuClickListener;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public itemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.custom_menus, parent, false);
        return new itemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(itemViewHolder holder, int position) {
        MenuModel menuModel = this.arrayList.get(position);
        holder.titleMenu.setText(menuModel.getTitle());
        // The image value is wrapped as an Integer, so Glide treats it as a drawable resource id.
        // thumbnail(0.1f) first shows a preview at a tenth of the full size.
        Glide.with(this.context).load(Integer.valueOf(menuModel.getImage())).thumbnail(0.1f).into(holder.imageViewMenu);
        // The lambda keeps the model from this bind, so a recycled holder reports whichever item
        // it was bound to last.
        holder.relativeLayoutMenu.setOnClickListener(view -> {
            this.menuClickListener.onMenuClick(menuModel);
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface MenuClickListener {
        void onMenuClick(MenuModel menuModel);

    }

    /**
     * Finds the icon, title and clickable layout once per inflated row, so later binds reuse them
     * without searching the view tree again.
     */
    public static class itemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageViewMenu;
        private final TextView titleMenu;
        private final RelativeLayout relativeLayoutMenu;

        public itemViewHolder(View itemView) {
            super(itemView);
            imageViewMenu = itemView.findViewById(R.id.imageView_menu);
            titleMenu = itemView.findViewById(R.id.title_menu);
            relativeLayoutMenu = itemView.findViewById(R.id.relativeLayout_menu);

        }

    }
}
