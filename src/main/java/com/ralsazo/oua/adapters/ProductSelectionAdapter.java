/*
 * Fills a product spinner, drawing the closed spinner and its drop-down rows with the same layout
 * and label. Position 0 shows the label_choose_product prompt rather than its entry, and isEnabled
 * makes that row unselectable. Every other row shows the product name.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ResProductsModel;

import java.util.List;

public class ProductSelectionAdapter extends ArrayAdapter {

    private Activity context;
    private List<ResProductsModel> productsModelList;
    private LayoutInflater inflater;
    private ResProductsModel toDetailsList;

    /**
     * This resource id only reaches the ArrayAdapter superclass; rows are drawn with
     * layout_spinner_row.
     */
    public ProductSelectionAdapter(Activity context, int imageResourceId, List<ResProductsModel> productsModelList) {
        super(context, imageResourceId, productsModelList);
        this.context = context;
        this.productsModelList = productsModelList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(R.layout.layout_spinner_row, parent, false);
        // The item is fetched even at position 0, so the list needs a placeholder entry there.
        toDetailsList = productsModelList.get(position);

        TextView label = row.findViewById(R.id.textView_spinner_label);
        if (position == 0) {
            label.setText(context.getResources().getString(R.string.label_choose_product));
        } else {
            label.setText(toDetailsList.getProductName());
        }
        return row;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disabling position 0 stops the prompt row from being picked in the drop-down, although
        // the spinner can still show it as the initial selection.
        if (position == 0) {
            return false;
        } else {
            return true;
        }
    }
}
