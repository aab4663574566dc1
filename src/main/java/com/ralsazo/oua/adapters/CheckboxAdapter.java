/*
 * Shows a list of Products as checkboxes labelled with each product's description. Each box's tick
 * is kept per position in checkedStates, so scrolling and view reuse do not lose it, and every
 * change is forwarded to the CheckboxAdapterListener. When the status is "closed" in any letter
 * case, the boxes are made unclickable.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.Products;

import java.util.List;

public class CheckboxAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener{

    private List<Products> productsList;
    private Activity context;
    private String status;
    private CheckboxAdapterListener checkboxAdapterListener;
    private LayoutInflater inflater;
    /**
     * Keyed by list position; a position never ticked reads as false.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();

    public CheckboxAdapter(Activity context, List<Products> productsList, String status, CheckboxAdapterListener checkboxAdapterListener) {
        this.context = context;
        this.productsList = productsList;
        this.checkboxAdapterListener = checkboxAdapterListener;
        this.status = status;

        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null product list is reported as empty instead of failing.
        if (productsList != null)
            return productsList.size();

        return 0;
    }

    @Override
    public Object getItem(int i) {

        return productsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = inflater.inflate(R.layout.row_checkbox_item, null);
        }

        CheckBox checkBox = view.findViewById(R.id.checkBox_item);
        checkBox.setText(productsList.get(i).getProd_desc());
        // The listener is set after the text; the checked state is restored per position, so a
        // recycled checkbox does not keep its previous tick.
        checkBox.setOnCheckedChangeListener(null);
        // The tag carries the position, so onCheckedChanged can tell which entry changed.
        checkBox.setTag(i);
        // The listener is detached at this point, so restoring the saved tick neither calls
        // onCheckedChanged nor notifies the caller.
        checkBox.setChecked(checkedStates.get(i));
        checkBox.setOnCheckedChangeListener(this);

        // status must be non-null here, because equalsIgnoreCase is called on it.
        if(status.equalsIgnoreCase("closed"))
            checkBox.setClickable(false);

        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton b, boolean b1) {
        // The state is stored before the caller is told, so a caller that refreshes the list
        // already sees the new tick.
        checkedStates.put((Integer) b.getTag(), b1);
        checkboxAdapterListener.onCheckBoxChecked(b, b1);
    }


   public interface CheckboxAdapterListener {
        void onCheckBoxChecked(CompoundButton b, boolean b1);
    }
}
