/*
 * Spinner adapter that shows each BPDProductCatgory by its material group name, using the same
 * single-column row for the closed spinner and its dropdown.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.BPDProductCatgory;

import java.util.List;

public class BPDProductCatgoryAdapter extends ArrayAdapter<BPDProductCatgory> {

    private List<BPDProductCatgory> bpdProductCategoryList;
    private Context context;
    private LayoutInflater inflater;

    /**
     * The list must be non-null, since its size is logged during construction; the inflater comes
     * from the given activity.
     */
    public BPDProductCatgoryAdapter(AppCompatActivity context, int textViewResourceId, List<BPDProductCatgory> bpdProductCategoryList) {
        super(context, textViewResourceId, bpdProductCategoryList);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.bpdProductCategoryList = bpdProductCategoryList;
        Log.d("bpdProductCategoryList", "BPDProductCatgoryAdapter: " + bpdProductCategoryList.size());
    }

    /**
     * Both the dropdown and the selected view delegate to getCustomView, so they look the same.
     */
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Inflates a new row on every call and does not reuse convertView; when the material group
     * name is empty, the label keeps the layout's default text.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(R.layout.row_spinner_single_colum, parent, false);
        TextView label = (TextView) row.findViewById(R.id.tvPurposeOptions);
        if (!TextUtils.isEmpty(bpdProductCategoryList.get(position).getMaterialGpName())) {
            label.setText(bpdProductCategoryList.get(position).getMaterialGpName());
        }
        return row;
    }
}
