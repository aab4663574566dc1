/*
 * Lists GST reversal entries, one per period, and lets the user pick at most one row through its
 * confirm button, reporting each pick to a CheckBoxListener. The list and both listeners come in
 * through the constructor, and setDataSet can replace the list later. selectedPosition and
 * isChecked are shared by all rows. A click updates them and calls the listener, then
 * notifyDataSetChanged rebinds every row so only the row at selectedPosition draws the selected
 * box. Confirmed items get a different row background, and tapping a row's message text asks
 * BalanceGstListener to show a message for that position.
 */
package com.ralsazo.oua.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.GSTReversalYearlyDetailsVO;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;

import java.util.List;

public class Balance_Gst_ReversalAdapter extends RecyclerView.Adapter<Balance_Gst_ReversalAdapter.ItemViewHolder> {
    /**
     * Compared against each bound position in onBindViewHolder to choose the selected or
     * unselected drawable.
     */
    private int selectedPosition = -1; // Default no selection
    private BalanceGstListener adapterlistener;
    private Context context;
    private List<GSTReversalYearlyDetailsVO> gstReversalYearlyDetailsVOS;
    private CheckBoxListener checkBoxListener;

    private int previousPosition = -1;
    /**
     * True while some row is selected; decides whether a click on the selected row clears the
     * selection.
     */
    private boolean isChecked =false;





    /**
     * The list is stored as given, and both listeners are called without null checks, so they must
     * be non-null before rows are bound or clicked.
     */
    public Balance_Gst_ReversalAdapter(Context context ,
                                       List<GSTReversalYearlyDetailsVO> gstReversalYearlyDetailsVOS
            , BalanceGstListener adapterlistener ,
                                       CheckBoxListener checkBoxListener){
        this.context = context;
        this.adapterlistener =adapterlistener;
        this.gstReversalYearlyDetailsVOS =gstReversalYearlyDetailsVOS;
        this.checkBoxListener = checkBoxListener;
    }

    /**
     * selectedPosition is not reset here, so the same index stays selected in the new list.
     */
    public void setDataSet(List<GSTReversalYearlyDetailsVO> GSTReversalYearlyDetailsVOS) {
        this.gstReversalYearlyDetailsVOS = GSTReversalYearlyDetailsVOS;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gst_reversal, parent, false);

        return new ItemViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int position) {
        try {
            if (gstReversalYearlyDetailsVOS != null && position >= 0 && position < gstReversalYearlyDetailsVOS.size()) {
                GSTReversalYearlyDetailsVO balanceConfirmationBasicResponse = gstReversalYearlyDetailsVOS.get(position);

                if (balanceConfirmationBasicResponse != null) {
                    Log.d("Adapter", "Fiscal Year: " + balanceConfirmationBasicResponse.getFiscalYear());
                    Log.d("Adapter", "Document No: " + balanceConfirmationBasicResponse.getPeriod());


                    String period = TextUtils.isEmpty(balanceConfirmationBasicResponse.getPeriod()) ? context.getResources().getString(R.string.not_available) : balanceConfirmationBasicResponse.getPeriod();
                    itemViewHolder.tvPeriodtextview.setText(period);


                    // Basic amount goes straight to AppConstants.getFormattedAmount. The tax
                    // amounts below go through getFormattedAmountFromString, which returns null
                    // for empty or non-numeric text.
                    String basicAmount = AppConstants.getFormattedAmount(balanceConfirmationBasicResponse.getBasicAmount());
                    itemViewHolder.basic_amount_textview.setText(TextUtils.isEmpty(basicAmount) ? context.getResources().getString(R.string.not_available) : basicAmount);

                    String cgst = getFormattedAmountFromString(balanceConfirmationBasicResponse.getCgst());
                    itemViewHolder.cgst_textview.setText(cgst == null ? context.getResources().getString(R.string.not_available) : cgst);


                    String sgst = getFormattedAmountFromString(balanceConfirmationBasicResponse.getSgstreversal());
                    itemViewHolder.sgst_Textview.setText(sgst == null ? context.getResources().getString(R.string.not_available) : sgst);



                    String ugst = getFormattedAmountFromString(balanceConfirmationBasicResponse.getUgstreversal());
                    itemViewHolder.ugst_textview.setText(ugst == null ? context.getResources().getString(R.string.not_available) : ugst);


                    String igst = getFormattedAmountFromString(balanceConfirmationBasicResponse.getIgstreversal());
                    itemViewHolder.igst_textview.setText(igst == null ? context.getResources().getString(R.string.not_available) : igst);




                    String totalAmount = getFormattedAmountFromString(balanceConfirmationBasicResponse.getTotalAmount());
                    // The total is shown in tvMessage, the same view whose click asks the listener
                    // to display a message.
                    itemViewHolder.tvMessage.setText(TextUtils.isEmpty(totalAmount) ? context.getResources().getString(R.string.not_available) : totalAmount);


                    // Set on every bind because views are recycled; without the else branch a
                    // reused row would keep the selected drawable of the row it showed before.
                    if (selectedPosition == position) {
                        itemViewHolder.btn_confirm.setBackground
                                (context.getDrawable(R.drawable.checkbox_selected_for_gst));

                    } else {
                        itemViewHolder.btn_confirm.setBackground
                                (context.getDrawable(R.drawable.checkbox_unselected_for_gst));

                    }


                    // The null check avoids unboxing a null Boolean, so a null confirm flag is
                    // treated like false.
                    if(balanceConfirmationBasicResponse.getConfirm() != null &&
                           balanceConfirmationBasicResponse.getConfirm() ){
                        itemViewHolder.layout_quarter_list_item.setBackgroundColor
                                (ContextCompat.getColor(context, R.color.light_bg_grey));
                    }else {
                        itemViewHolder.layout_quarter_list_item.setBackgroundColor
                                (ContextCompat.getColor(context, R.color.light_grey));
                    }







                    // A new listener is set on every bind and captures this bind's position and
                    // item, which is why every branch below rebinds all rows.
                    itemViewHolder.btn_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Worked case: with nothing selected, tapping row 2 sets
                            // selectedPosition to 2 and reports (2, true). Tapping row 2 again
                            // clears it and reports (2, false). Tapping row 4 while row 2 is
                            // selected moves the selection to 4 and reports only (4, true), with
                            // no false call for row 2.
                            if(isChecked){
                                // A button is selected
                                if (selectedPosition == position) {
                                    // Deselect the current position
                                    selectedPosition = -1;
                                    checkBoxListener.onCheckBoxStateChanged(position
                                            , false , balanceConfirmationBasicResponse.getId()
                                            ,balanceConfirmationBasicResponse.getConfirm(),
                                            balanceConfirmationBasicResponse.getPeriod());

                                    itemViewHolder.btn_confirm.setBackground
                                            (context.getDrawable(R.drawable.checkbox_unselected_for_gst));
                                    isChecked = false ;
                                    // Rebinding all rows redraws each one from selectedPosition,
                                    // so the drawable set directly above is replaced by the
                                    // rebind.
                                    notifyDataSetChanged(); // Reset or refresh the list



                                } else {
                                    // Select new position
                                    selectedPosition = position;
                                    itemViewHolder.btn_confirm.setBackground(context.getDrawable(R.drawable.checkbox_selected_for_gst));
                                    checkBoxListener.onCheckBoxStateChanged(position
                                            , true , balanceConfirmationBasicResponse.getId()
                                            ,balanceConfirmationBasicResponse.getConfirm()
                                    ,balanceConfirmationBasicResponse.getPeriod());
                                    isChecked = true ;
                                    notifyDataSetChanged(); // Reset or refresh the list
                                }

                            }else {
                                selectedPosition = position;
                                itemViewHolder.btn_confirm.setBackground(context.getDrawable(R.drawable.checkbox_selected_for_gst));
                                checkBoxListener.onCheckBoxStateChanged(position
                                      , true , balanceConfirmationBasicResponse.getId()
                                        ,balanceConfirmationBasicResponse.getConfirm()
                                ,balanceConfirmationBasicResponse.getPeriod());
                                isChecked = true ;
                                notifyDataSetChanged(); // Reset or refresh the list
                            }

                        }
                    });




                }
            }
        } catch (Exception e) {
            // Errors in binding are only logged, and the row keeps whatever it showed before.
            MyLog.showLogE("error", e.getMessage());
        }

    }
    /**
     * Returns null rather than an empty string for empty or unparsable input, and callers test for
     * null to show not_available. For example, "abc" gives null, while "1500" is parsed to 1500.0
     * and formatted by AppConstants.
     */
    public static String getFormattedAmountFromString(String amountString) {
        if (TextUtils.isEmpty(amountString)) {
            return null;
        }

        try {
            Double amount = Double.parseDouble(amountString);
            return AppConstants.getFormattedAmount(amount);
        } catch (NumberFormatException e) {
            // Unparsable amount
            return null;
        }
    }


    @Override
    public int getItemCount() {
        // Zero when the list is null.
        return gstReversalYearlyDetailsVOS != null ? gstReversalYearlyDetailsVOS.size() : 0;
    }



    public class ItemViewHolder extends RecyclerView.ViewHolder {
      private TextView tvPeriodtextview,basic_amount_textview,cgst_textview;
        private TextView sgst_Textview, igst_textview,total_amount,tvMessage,ugst_textview;
        private LinearLayout layout_quarter_list_item;
        private Button btn_confirm ;





        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_quarter_list_item  = itemView.findViewById(R.id.layout_quarter_list_item);
            tvPeriodtextview = itemView.findViewById(R.id.tvPeriodtextview);
            basic_amount_textview = itemView.findViewById(R.id.basic_amount_textview);
             cgst_textview = itemView.findViewById(R.id.cgst_textview);
            sgst_Textview = itemView.findViewById(R.id.sgst_Textview);
            ugst_textview =itemView.findViewById(R.id.ugst_textview);
            igst_textview = itemView.findViewById(R.id.igst_textview);
            total_amount = itemView.findViewById(R.id.total_amount);
            tvMessage =itemView.findViewById(R.id.tvMessage);
            btn_confirm = itemView.findViewById(R.id.btn_confirm);





            // Set once per holder, so the position is read at click time; getAdapterPosition can
            // return RecyclerView.NO_POSITION while the holder is not bound to a position.
            itemView.findViewById(R.id.tvMessage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterlistener.onDisplayMessage(getAdapterPosition(),true);
                }
            });
        }


    }
    /**
     * Implemented by the host to react to a tap on a row's message text; this adapter always
     * passes true for isDisplay.
     */
    public interface BalanceGstListener {
        void onDisplayMessage(int position , boolean isDisplay );
    }
    /**
     * Receives the row index, whether that row is now selected, and the item's id, confirm flag
     * and period.
     */
    public interface CheckBoxListener {
        void onCheckBoxStateChanged(int position , boolean isChecked , Integer id,
                                    Boolean confirm , String quaterName);
    }
}
