/*
 * Displays invoice records in a RecyclerView. When a row's download icon is tapped, it requests
 * that invoice's document from the server and hands the returned bytes to CommonPdfDownloader. The
 * comingFrom string decides several things: which number field each row shows and sends (challan
 * number for "rmc", invoiceNumber for "bpd", invoiceNo otherwise), whether the product alias and
 * quantity columns appear, and which download endpoint is called. Below Android 13 a tap first
 * goes through a storage-write permission check from the Permissions library, and only a grant
 * reaches getInvoiceDocuments. The context is cast to Activity for the loader and error dialogs,
 * so it has to be an Activity.
 */
package com.ralsazo.oua.adapters;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.ByteArrayInvoiceCopyModel;
import com.ralsazo.oua.models.RequestInvoiceNumber;
import com.ralsazo.oua.models.SecondInvoiceCopyGetInvoicesResponse;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.v2utils.CommonPdfDownloader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecondInvoiceCopyRecordAdapter extends RecyclerView.Adapter<SecondInvoiceCopyRecordAdapter.ViewHolder> {
    /**
     * Rows to display. getItemCount treats null as an empty list, but onBindViewHolder indexes
     * into it directly.
     */
    private List<SecondInvoiceCopyGetInvoicesResponse> accountSettingsList;
    private Context context;
    /**
     * comingFrom is compared case-insensitively with "rmc", "bpd" and "trade" and must be
     * non-null, because equalsIgnoreCase is called on it. sapCode is sent with every download
     * request.
     */
    private String comingFrom, sapCode;

    /**
     * The context is later cast to Activity in getInvoiceDocuments, so passing a non-Activity
     * context fails on the first download.
     */
    public SecondInvoiceCopyRecordAdapter(Context context, List<SecondInvoiceCopyGetInvoicesResponse> accountSettingsList, String sapCode, String comingFrom) {
        this.context = context;
        this.accountSettingsList = accountSettingsList;
        this.comingFrom = comingFrom;
        this.sapCode = sapCode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row layout params taken from
        // the RecyclerView. RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_second_invoice_table, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SecondInvoiceCopyGetInvoicesResponse model = accountSettingsList.get(position);
        // A null or empty date shows "NA" instead of calling the converter.
        if (model.getInvoiceDate() != null && !model.getInvoiceDate().equals("")) {
            String invoiceDate = model.getInvoiceDate();
            // Only values containing "T", such as a date-time timestamp, are reformatted to "dd
            // MMM yyyy". Any other non-empty value is shown exactly as received.
            if (invoiceDate.contains("T"))
                invoiceDate = AppConstants.dateFormateDOTConversion("dd MMM yyyy", model.getInvoiceDate());
            holder.textView_invoice_date.setText(invoiceDate);
        } else {
            holder.textView_invoice_date.setText("NA");
        }
        // The branch order here matches the one used when downloading, so the number a user sees
        // is the number requested.
        if (comingFrom.equalsIgnoreCase("rmc")) {
            holder.textView_invoice.setText(model.getChallanNumber());
        } else if (comingFrom.equalsIgnoreCase("bpd")) {
            holder.textView_invoice.setText(model.getInvoiceNumber());
        } else
            holder.textView_invoice.setText(model.getInvoiceNo());

        // Because both branches set visibility explicitly, the product alias column appears only
        // for "trade" whatever state the recycled holder was in.
        if (comingFrom.equalsIgnoreCase("trade")) {
            holder.productHolderAlias.setVisibility(View.VISIBLE);
            holder.textViewProductAlias.setText(model.getProductAlias());

        } else {
            holder.productHolderAlias.setVisibility(View.GONE);
        }

        // "bpd" rows have no quantity column. "rmc" shows the dispatched quantity, and every other
        // source shows the invoice quantity.
        if (comingFrom.equalsIgnoreCase("bpd")) {
            holder.qtyHolder.setVisibility(View.GONE);
        } else {
            if (comingFrom.equalsIgnoreCase("rmc")) {
                holder.textView_Qty.setText(model.getDispatchedQuantity());
            } else
                holder.textView_Qty.setText(model.getInvoiceQty());
            holder.qtyHolder.setVisibility(View.VISIBLE);
        }

        //handle the download invoice
        holder.image_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The runtime storage-write permission is requested only below API 33. On API 33
                // and later the download starts directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

                    // Titles for the rationale and settings dialogs the Permissions library shows
                    // when the user has refused before.
                    Permissions.Options options = new Permissions.Options()
                            .setRationaleDialogTitle("Info")
                            .setSettingsDialogTitle("Warning");

                    // On grant, the download runs with the same number selection used for display.
                    // On denial, only a toast is shown and no request is made.
                    Permissions.check(context, permission, "Please provide Storage Permission", options, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            if (comingFrom.equalsIgnoreCase("rmc")) {
                                getInvoiceDocuments(true, model.getChallanNumber());
                            } else if (comingFrom.equalsIgnoreCase("bpd")) {
                                getInvoiceDocuments(true, model.getInvoiceNumber());
                            } else
                                getInvoiceDocuments(true, model.getInvoiceNo());

                        }

                        @Override
                        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                            AppConstants.showToast(context, "Please provide storage permission to download the file");

                        }
                    });
                } else {
                    // Every call from this adapter passes isFromDownload as true.
                    if (comingFrom.equalsIgnoreCase("rmc")) {
                        getInvoiceDocuments(true, model.getChallanNumber());
                    } else if (comingFrom.equalsIgnoreCase("bpd")) {
                        getInvoiceDocuments(true, model.getInvoiceNumber());
                    } else
                        getInvoiceDocuments(true, model.getInvoiceNo());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls onBindViewHolder.
        return accountSettingsList == null ? 0 : accountSettingsList.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding a recycled row does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView_invoice_date, textView_invoice, textView_Qty, textViewProductAlias;
        private ImageView image_download;
        private LinearLayout invoiceDateHolder, invoiceHolder, qtyHolder, downloadHolder, productHolderAlias;

        public ViewHolder(View view) {
            super(view);
            this.textView_invoice_date = (TextView) view.findViewById(R.id.textView_invoice_date);
            this.textView_invoice = (TextView) view.findViewById(R.id.textView_invoice);
            this.textView_Qty = (TextView) view.findViewById(R.id.textView_Qty);
            this.image_download = (ImageView) view.findViewById(R.id.image_download);

            this.invoiceDateHolder = (LinearLayout) view.findViewById(R.id.invoiceDateHolder);
            this.invoiceHolder = (LinearLayout) view.findViewById(R.id.invoiceHolder);
            this.qtyHolder = (LinearLayout) view.findViewById(R.id.qtyHolder);
            this.downloadHolder = (LinearLayout) view.findViewById(R.id.downloadHolder);
            productHolderAlias = (LinearLayout) view.findViewById(R.id.productHolderAlias);
            textViewProductAlias = (TextView) view.findViewById(R.id.textView_product_alias);
        }
    }

    //getting invoice documents from server
    @SuppressLint("LongLogTag")
    private void getInvoiceDocuments(final boolean isFromDownload, final String invoiceNo) {
        // Offline, a no_internet toast is shown and no request or loader is started.
        if (AppConstants.isConnectionAlive(context)) {
            Log.d("getInvoiceDocuments", "Requesting invoice documents for invoice number: " + invoiceNo);

            // The loader is shown before the request and dismissed in both onResponse and
            // onFailure, so every completed call closes it.
            AppConstants.showLoader((Activity) context);
            final AppSharedPreferences prefs = new AppSharedPreferences(context);
            // This request body is sent only by the "trade" endpoint. The "bpd" and "rmc"
            // endpoints take the number and sapCode as separate arguments.
            RequestInvoiceNumber invoicedData = new RequestInvoiceNumber();
            invoicedData.setInvoiceNo(invoiceNo);
            invoicedData.setSapCode(sapCode);
            RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<ByteArrayInvoiceCopyModel> call = null;

            // Each recognised comingFrom value picks its own endpoint, and all of them send the
            // access token from shared preferences as a Bearer header.
            if (comingFrom.equalsIgnoreCase("trade")) {
                call = apiService.invoiceDownloadDocumentsTrade("Bearer " + prefs.getAccessToken(), invoicedData);
            } else if (comingFrom.equalsIgnoreCase("bpd")) {
                call = apiService.invoiceDownloadDocumentsBPD("Bearer " + prefs.getAccessToken(), invoiceNo, sapCode);
            } else if (comingFrom.equalsIgnoreCase("rmc")) {
                call = apiService.invoiceDownloadDocumentsRMC("Bearer " + prefs.getAccessToken(), invoiceNo, sapCode);
            }

            // enqueue runs the request asynchronously, and Retrofit on Android delivers the
            // callbacks on the main thread, so the toasts and dialogs below can touch the UI.
            call.enqueue(new Callback<ByteArrayInvoiceCopyModel>() {
                @SuppressLint("LongLogTag")
                @Override
                public void onResponse(Call<ByteArrayInvoiceCopyModel> call, Response<ByteArrayInvoiceCopyModel> response) {
                    AppConstants.dismissLoader((Activity) context);
                    Log.d("getInvoiceDocuments", "Response received with code: " + response.code());
                    // Only HTTP 200 counts as success. Then, if the body has an invoice copy, it
                    // is written to disk under the invoice number. Without a copy, the server's
                    // responseMessage is toasted if non-empty, otherwise the
                    // invoice_detail_not_found string. A 200 with a null body shows nothing.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            ByteArrayInvoiceCopyModel invoiceCopyModel = response.body();
                            if (invoiceCopyModel.getInvoiceCopy() != null) {

                                CommonPdfDownloader.writeResponseBodyToDisk(invoiceCopyModel.getInvoiceCopy(), context, invoiceNo, isFromDownload);

                            } else if (invoiceCopyModel.getResponseMessage() != null && !invoiceCopyModel.getResponseMessage().equals("")) {
                                Toast.makeText(context, "" + invoiceCopyModel.getResponseMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "" + context.getResources().getString(R.string.invoice_detail_not_found), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // For any other status, the error body is parsed as JSON and its
                        // responseMessage is shown with the status code. If the body is
                        // unreadable, is not JSON, or lacks that key, the message falls back to
                        // invoice_detail_not_found.
                        try {
                            JSONObject jsonObjectError = new JSONObject(response.errorBody().string());
                            AppConstants.showError((Activity) context, response.code(), jsonObjectError.getString("responseMessage"));
                        } catch (IOException e) {
                            AppConstants.showError((Activity) context, response.code(), "" + context.getResources().getString(R.string.invoice_detail_not_found));
                            e.printStackTrace();
                        } catch (JSONException e) {
                            AppConstants.showError((Activity) context, response.code(), "" + context.getResources().getString(R.string.invoice_detail_not_found));
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ByteArrayInvoiceCopyModel> call, Throwable t) {
                    // Network or conversion failures are only logged and the loader dismissed; the
                    // user sees no message.
                    Log.e("getInvoiceDocuments", "Failed to fetch invoice documents: " + t.getMessage());

                    t.printStackTrace();
                    AppConstants.dismissLoader((Activity) context);
                }
            });
        } else {
            AppConstants.showToast(context, context.getResources().getString(R.string.no_internet));
        }

    }

}
