/*
 * Lists an order's documents by name, with a view icon and a download icon on each row. A document
 * that has a path is fetched directly through CommonPdfDownloader, which is passed the adapter's
 * invoice number and a flag that is true for download and false for view. A document with no path
 * is handed to the listener instead, which receives the row position and decides how to obtain it.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrderDetailsByOrderIdQuery;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.v2utils.CommonPdfDownloader;

import java.util.List;

public class DocumentAdapterNew extends RecyclerView.Adapter<DocumentAdapterNew.DocumentsViewHolder> {
    private Activity context;
    private List<GetDispatchedDealerOrderDetailsByOrderIdQuery.Document> documentList;
    private DocumentsListener adapterlistener;
    private String multiRetailerInvoiceNumber;


    public DocumentAdapterNew(Activity context, List<GetDispatchedDealerOrderDetailsByOrderIdQuery.Document> documentList, DocumentsListener listener, String multiRetailerInvoiceNumber) {
        this.context = context;
        this.adapterlistener = listener;
        this.documentList = documentList;
        this.multiRetailerInvoiceNumber = multiRetailerInvoiceNumber;
    }

    @NonNull
    @Override
    public DocumentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_documents, parent, false);
        return new DocumentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DocumentsViewHolder holder, final int position) {
        try {
            // Because of the bounds check, an out-of-range position only skips setting the name. A
            // document with an empty name leaves the text view as it was.
            if (documentList != null && documentList.size() > position && position >= 0) {
                GetDispatchedDealerOrderDetailsByOrderIdQuery.Document document = documentList.get(position);
                if (!TextUtils.isEmpty(document.name())) {
                    holder.textViewDocuments.setText(document.name());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The click handlers look up the document by the position captured at bind time, while the
        // listener is given the holder's current adapter position.
        holder.imageDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null path and an empty path both count as missing and are routed to the
                // listener.
                if (documentList.get(position).path() != null && !documentList.get(position).path().equals("")) {
                    // The final true marks this as a download, as opposed to the view handler
                    // below, which passes false.
                    CommonPdfDownloader.downloadUsingUrl(documentList.get(position).path(), context, multiRetailerInvoiceNumber, true);
                } else {
                    // With no listener set, tapping a document that has no path does nothing.
                    if (adapterlistener != null) {
                        adapterlistener.onDocumentsDownload(holder.getAdapterPosition(), true);
                    }
                }


            }
        });


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (documentList.get(position).path() != null && !documentList.get(position).path().equals("")) {
                    CommonPdfDownloader.downloadUsingUrl(documentList.get(position).path(), context, multiRetailerInvoiceNumber, false);
                } else {
                    if (adapterlistener != null) {
                        adapterlistener.onDocumentsShow(holder.getAdapterPosition(), true);
                    }

                }



            }
        });

    }

    @Override
    public int getItemCount() {
        return documentList != null ? documentList.size() : 0;
    }

    class DocumentsViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView imageDownload;
        TextView textViewDocuments;

        public DocumentsViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textViewDocuments = itemView.findViewById(R.id.textViewDocuments);
            imageDownload = itemView.findViewById(R.id.imageDownload);

        }
    }

    /**
     * Callbacks for documents that have no direct path. This adapter always passes true as the
     * boolean in each call.
     */
    public interface DocumentsListener {

        void onDocumentsDownload(int position, boolean isDownload);

        void onDocumentsShow(int position, boolean show);

    }
}
