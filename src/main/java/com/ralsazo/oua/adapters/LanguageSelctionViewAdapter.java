/*
 * Lists selectable languages; each row shows the language name, its translated name and a tick
 * when checked. Binding records each row's position in its holder. A tap on a row's radio button
 * uses that position to find the selected item and updates the checked flag of every item that has
 * a language code. It then tells the registered listener and redraws all rows so the ticks follow
 * the flags.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.LanguageListItem;

import java.util.Iterator;
import java.util.List;

public class LanguageSelctionViewAdapter extends RecyclerView.Adapter<LanguageSelctionViewAdapter.ViewHolder> {

    private List<LanguageListItem> languageListItems;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public LanguageSelctionViewAdapter(Context context, List<LanguageListItem> languageListItems) {
        this.mInflater = LayoutInflater.from(context);
        this.languageListItems = languageListItems;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_laguage_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int postionTrack) {

        if (languageListItems != null) {

            LanguageListItem languageItem = languageListItems.get(postionTrack);
            // Stored so onClick can find the bound item, and refreshed on each bind when the
            // holder is recycled.
            holder.postionTrack = postionTrack;

            if (languageItem != null) {

                if (!TextUtils.isEmpty(languageItem.getLanguageName()))
                    holder.circleTextView.setText(languageItem.getLanguageName());

                // INVISIBLE rather than GONE keeps the tick's space in the layout whether or not
                // the item is checked.
                if (languageItem.isChecked()) {
                    holder.imag_tick.setVisibility(View.VISIBLE);
                } else {
                    holder.imag_tick.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(languageItem.getTranslatedLanguage()))
                    holder.translatedLanguage.setText(languageItem.getTranslatedLanguage());

            }

        }



    }

    @Override
    public int getItemCount() {

        // A null list and an empty list both give zero.
        if (languageListItems != null && languageListItems.size() > 0)
            return languageListItems.size();

        return 0;

    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RadioButton radioButton;
        TextView circleTextView, translatedLanguage;
        ImageView imag_tick;

        ViewHolder(View itemView) {
            super(itemView);

            radioButton = itemView.findViewById(R.id.radLanguage);
            circleTextView = itemView.findViewById(R.id.circleTextView);
            imag_tick = itemView.findViewById(R.id.imag_tick);
            translatedLanguage = itemView.findViewById(R.id.translatedLanguage);
            // Only the radio button starts a selection; taps elsewhere on the row are not handled.
            radioButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {



            if (languageListItems != null) {
                Iterator<LanguageListItem> iterator = languageListItems.iterator();

                // Skips the tap if the recorded position is no longer inside the list.
                if (languageListItems.size() > postionTrack) {
                    LanguageListItem selectedItem = languageListItems.get(postionTrack);

                    // mark only the item with the selected language code as checked
                    while (iterator.hasNext()) {
                        LanguageListItem languageItem = iterator.next();
                        // Items with a null or empty code, on either side, are skipped and keep
                        // their previous checked state. Comparison ignores case, so items coded EN
                        // and en are both checked.
                        if (languageItem != null && selectedItem != null &&  !TextUtils.isEmpty(selectedItem.getLanguageCode()) && !TextUtils.isEmpty(languageItem.getLanguageCode())) {
                            if (selectedItem.getLanguageCode().equalsIgnoreCase(languageItem.getLanguageCode())) {
                                languageItem.setChecked(true);
                            } else {
                                languageItem.setChecked(false);
                            }

                        }


                    }

                    if (mClickListener != null)
                        mClickListener.onItemClick(view, getAdapterPosition());

                    // Every row is redrawn because the previously checked item may be anywhere in
                    // the list.
                    notifyDataSetChanged();

                }

            }


        }



        /**
         * Written in onBindViewHolder and read in onClick.
         */
        public int postionTrack;
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // May be left unset, in which case onClick updates the checks without notifying anyone.
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
