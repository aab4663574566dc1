/*
 * Lists GST reversal documents, one row per item, showing fiscal year, document number, a
 * reformatted document date and five amounts. The list and a BalanceGstListener arrive through the
 * constructor, and setDataSet can replace the list later. While binding, formatAmountOrEmpty and
 * getFormattedAmount turn each amount into grouped whole digits. Any missing, empty or non-numeric
 * value is shown as the not_available string. Tapping a row's IGST reversal text reports that
 * row's position to the listener.
 */
package com.ralsazo.oua.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.GstreversalQuarterlyDetailsVO;
import com.ralsazo.oua.util.MyLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Balance_gst_quarterly_Adapter extends RecyclerView.Adapter<Balance_gst_quarterly_Adapter.ItemViewHolder> {


    private int selectedPosition = -1; // Default no selection

    private Context context;
    private List<GstreversalQuarterlyDetailsVO> gstReversalQuarterlyDetailsVOS;
    private BalanceGstListener adapterlistener;

    public Balance_gst_quarterly_Adapter(Context context ,
                                         List<GstreversalQuarterlyDetailsVO> gstreversalQuarterlyDetailsVOS
                                        ,  BalanceGstListener adapterlistener ){
        this.context = context;
        // Stored as given; getItemCount and onBindViewHolder both treat a null list as empty.
        this.gstReversalQuarterlyDetailsVOS = gstreversalQuarterlyDetailsVOS;
        this.adapterlistener = adapterlistener;

    }
    /**
     * Swaps the list reference and rebinds every row.
     */
    public void setDataSet(List<GstreversalQuarterlyDetailsVO> resultData) {
        this.gstReversalQuarterlyDetailsVOS = resultData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quaterly_gst, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int position) {
        try {
            Log.d("Adapter", "onBindViewHolder ");

            // Skips binding when the list is null or the position is outside it, so the row keeps
            // its earlier text.
            if (gstReversalQuarterlyDetailsVOS != null && position >= 0 && position < gstReversalQuarterlyDetailsVOS.size()) {
               GstreversalQuarterlyDetailsVO balanceConfirmationBasicResponse = gstReversalQuarterlyDetailsVOS.get(position);
                if (balanceConfirmationBasicResponse != null) {
                    Log.d("Adapter", "Fiscal Year: " + balanceConfirmationBasicResponse.getFiscalYear());
                    Log.d("Adapter", "Document No: " + balanceConfirmationBasicResponse.getDocumentNo());
                    Log.d("Adapter", "Document Date: " + balanceConfirmationBasicResponse.getDocumentDate());
                    Log.d("Adapter", "Gross Amount: " + balanceConfirmationBasicResponse.getGrossAmount());
                    Log.d("Adapter", "CGST Reversal: " + balanceConfirmationBasicResponse.getCgst());
                    Log.d("Adapter", "IGST Reversal: " + balanceConfirmationBasicResponse.getIgst());
                    Log.d("Adapter", "SGST: " + balanceConfirmationBasicResponse.getSgst());




                    String fiscalYear = TextUtils.isEmpty(balanceConfirmationBasicResponse.getFiscalYear()) ? context.getResources().getString(R.string.not_available) : balanceConfirmationBasicResponse.getFiscalYear();
                    itemViewHolder.fical_year.setText(fiscalYear);


                    String documentNo = TextUtils.isEmpty(balanceConfirmationBasicResponse.getDocumentNo())? context.getResources().getString(R.string.not_available) : balanceConfirmationBasicResponse.getDocumentNo();
                    itemViewHolder.document_no.setText(documentNo);

                    String documentDateStr = balanceConfirmationBasicResponse.getDocumentDate();

                    // The date is expected as year-month-day with dashes. It is reprinted as a
                    // two-digit day, the full month name, a comma and a four-digit year, with the
                    // month name taken from the device's default locale.
                    if (!TextUtils.isEmpty(documentDateStr)) {
                        try {
                            // Step 1: Parse the date string into a Date object
                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            Date documentDate = inputFormat.parse(documentDateStr);

                            // Step 2: Format the Date object into the desired format
                            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault());
                            String formattedDate = outputFormat.format(documentDate);

                            // Step 3: Set the formatted date to the TextView
                           itemViewHolder.document_date.setText(formattedDate);
                        } catch (ParseException e) {
                            // Unparsable date falls back to "not available"
                            e.printStackTrace();
                            // Text that does not match the input pattern is shown as not_available
                            // instead of the raw string.
                            itemViewHolder.document_date.setText(context.getResources().getString(R.string.not_available));
                        }
                    } else {
                        itemViewHolder.document_date.setText(context.getResources().getString(R.string.not_available));
                    }
                    // A null, empty or non-numeric amount is shown as not_available.
                    String gross_amount = formatAmountOrEmpty(balanceConfirmationBasicResponse.getGrossAmount());
                    itemViewHolder.gross_amount.setText(TextUtils.isEmpty(gross_amount) ? context.getResources().getString(R.string.not_available) : gross_amount);



                    String basicAmount = formatAmountOrEmpty(balanceConfirmationBasicResponse.getBasicAmount());
                    itemViewHolder.basic_amount.setText(TextUtils.isEmpty(basicAmount) ? context.getResources().getString(R.string.not_available) : basicAmount);

                    String cgstReversal = formatAmountOrEmpty(balanceConfirmationBasicResponse.getCgst());
                    itemViewHolder.cgst_reversal.setText(TextUtils.isEmpty(cgstReversal) ? context.getResources().getString(R.string.not_available) : cgstReversal);


                    // Holds the item's IGST amount, shown in the IGST reversal view.
                    String sgstReversal = formatAmountOrEmpty(balanceConfirmationBasicResponse.getIgst());
                    itemViewHolder.igst_reversal_textview.setText(TextUtils.isEmpty(sgstReversal) ? context.getResources().getString(R.string.not_available) : sgstReversal);

                    // Holds the item's SGST amount, shown in sgst_Textview.
                    String sgstType = formatAmountOrEmpty(balanceConfirmationBasicResponse.getSgst());
                    itemViewHolder.sgst_Textview.setText(TextUtils.isEmpty(sgstType) ? context.getResources().getString(R.string.not_available) : sgstType);




                }
            }
        } catch (Exception e) {
            // Any other failure in binding is only logged.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Formats with Locale.US symbols and no fraction digits. DecimalFormat uses only the last
     * grouping interval of the pattern, so digits are grouped in threes, and fractions round
     * half-even: 1234567.4 becomes "1,234,567" and 2.5 becomes "2".
     */
    public static String getFormattedAmount(Double amount) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("##,##,##,##,###"); // Apply the format pattern
        return formatter.format(amount);
    }

    /**
     * Reads any object through its trimmed toString text and returns an empty string, not null,
     * when that text is missing, blank or non-numeric, so callers test with TextUtils.isEmpty. For
     * example, " 1500.75 " becomes getFormattedAmount(1500.75), which gives "1,501".
     */
    private static String formatAmountOrEmpty(Object raw) {
        if (raw == null || TextUtils.isEmpty(raw.toString().trim())) {
            return "";
        }
        try {
            return getFormattedAmount(Double.valueOf(raw.toString().trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }


    @Override
    public int getItemCount() {
        // Zero when no list is set.
        return gstReversalQuarterlyDetailsVOS != null ? gstReversalQuarterlyDetailsVOS.size() : 0;
    }
    /**
     * Looks up the row's views once when the row is inflated.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
       private TextView fical_year,document_no,document_date,sgst_Textview,gross_amount,cgst_reversal,
               basic_amount,igst_reversal_textview,tvMessage;
       private CheckBox btn_confirm ;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            fical_year = itemView.findViewById(R.id.fical_year);
            document_no = itemView.findViewById(R.id.document_no);
            document_date = itemView.findViewById(R.id.document_date);
            sgst_Textview =itemView.findViewById(R.id.sgst_Textview);
            gross_amount = itemView.findViewById(R.id.gross_amount);
            cgst_reversal = itemView.findViewById(R.id.cgst_reversal);
            basic_amount = itemView.findViewById(R.id.basic_amount);
            igst_reversal_textview = itemView.findViewById(R.id.igst_reversal_textview);
            btn_confirm =itemView.findViewById(R.id.btn_confirm);




            // Registered once per holder, so the position is read at tap time; getAdapterPosition
            // can return RecyclerView.NO_POSITION while the row is not bound to a position.
            itemView.findViewById(R.id.igst_reversal_textview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterlistener.onDisplayMessage(getAdapterPosition(),true);
                }
            });
        }
    }

    /**
     * Separate from the interface of the same name in Balance_Gst_ReversalAdapter; the host
     * receives the tapped row's position and always true.
     */
    public interface BalanceGstListener {
        void onDisplayMessage(int position , boolean isDisplay );
    }
}
