/*
 * Binds a horizontally scrolled list of untyped items, shown with a caller-supplied layout, into
 * HorizontalScrollViewHolder rows. The source value decides how items are bound. Only source 3 is
 * handled, and it treats each item as a HomeBookService.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.models.HomeBookService;

import java.util.List;

public class HorizonalScrollAdapter  extends RecyclerView.Adapter<HorizontalScrollViewHolder>{
    private Context context;
    private List<Object> listData;
    private int resource;
    private int source;

    private int BOOK_SERVICE_CALLSOURCE = 3;

    public HorizonalScrollAdapter(Context context, List<Object> listData, int resource, int source){
        this.context = context;
        this.listData = listData;
        this.resource = resource;
        this.source = source;
    }

    @Override
    public HorizontalScrollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets a fixed 100 as its pos and no adapter reference; the holder uses the
        // same source to decide which views to look up.
        return new HorizontalScrollViewHolder(context, LayoutInflater.from(context).inflate(resource, parent, false), source, 100, null);
    }

    @Override
    public void onBindViewHolder(HorizontalScrollViewHolder holder, int position) {
        // Under any other source the row stays as inflated. Under source 3, an item that is not a
        // HomeBookService throws ClassCastException.
        if (listData != null && source == BOOK_SERVICE_CALLSOURCE){
            HomeBookService bookService = (HomeBookService) listData.get(position);
            holder.imgIcon.setImageResource(bookService.getIcon());
            holder.tvCaption.setText(bookService.getCaption());
            // The row view carries its HomeBookService as its tag.
            holder.view.setTag(bookService);
        }
    }

    @Override
    public int getItemCount() {
        if (listData == null){
            return 0;
        }
        return listData.size();
    }

    /**
     * Swaps the list without notifying observers, so rows change only after the caller notifies
     * the adapter.
     */
    public void setAdapter(List<Object> list){
        this.listData = list;
    }
}
