/*
 * Backs a ListView in which each BookingList row is a checkbox labelled with its service
 * description. Checked flags are kept per row position in a SparseBooleanArray, separate from the
 * recycled views, so each row shows its own state when it is redrawn. A user toggle is first
 * recorded for that position and then passed through the adapter's own onCheckedChanged to the
 * BookCheckBoxAdapterListener given at construction.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.util.SparseBooleanArray;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.BookingList;

import java.util.List;

public class BookCheckBoxAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {


    private List<BookingList> bookingLists;
    private LayoutInflater inflater;
    private Activity context;
    private BookCheckBoxAdapterListener checkboxAdapterListener;
    /**
     * Keyed by row position. Positions that were never toggled read as false, so every row starts
     * unchecked.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();

    public BookCheckBoxAdapter(Activity context, List<BookingList> banners, BookCheckBoxAdapterListener checkboxAdapterListener) {

        this.context = context;
        this.bookingLists = banners;
        this.checkboxAdapterListener = checkboxAdapterListener;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of throwing.
        return bookingLists != null ? bookingLists.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return bookingLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position is the id, so ids are not stable if the list order changes.
        return i;
    }

    @Override
    public View getView(int i, final View viw, final ViewGroup viewGroup) {

        View view = viw;
        // Reuses the recycled view when one is supplied and inflates a new row only when none is.
        if (view == null) {
            view = inflater.inflate(R.layout.row_checkbox_item, null);
        }

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox_item);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(bookingLists.get(i).getServiceDesc());
        // The listener is cleared before the row's own checked state is restored, so a recycled
        // row shows and reports the state of the row it now displays.
        checkBox.setChecked(checkedStates.get(i));
        // A final copy of the position is captured, so each listener records against the row it
        // was bound for, not the one a recycled view shows later.
        final int position = i;
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The state is stored before forwarding, so it survives scrolling even if the
                // outer listener does nothing with it.
                checkedStates.put(position, b);
                BookCheckBoxAdapter.this.onCheckedChanged(compoundButton, b);
            }
        });

        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Forwards only the button and its new state, not the position, so receivers must identify
        // the row from the CompoundButton.
        checkboxAdapterListener.onBookCheckBoxChecked(compoundButton, b);
    }

    public interface BookCheckBoxAdapterListener {
        void onBookCheckBoxChecked(CompoundButton compoundButton, boolean b);
    }
}
