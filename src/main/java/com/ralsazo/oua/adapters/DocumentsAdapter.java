/*
 * Shows each document of one order-by-id query result as a row_documents row with its name, and
 * reports taps on the row's image to the caller through DocumentsListener. The list given to the
 * constructor is kept by reference and read on every bind and count, so a null list shows no rows.
 * A tap on the image calls onDocumentsShow with the row's adapter position and true.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetOrderByOrderIdQuery;
import com.ralsazo.oua.R;

import java.util.List;

/**
 * Adapter content :
 * used to show the list of the documents available for a particular order.
 */
public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.DocumentsViewHolder> {
    private Activity context;
    private DocumentsListener adapterlistener;
    /**
     * Held as passed, not copied, and may be null.
     */
    private List<GetOrderByOrderIdQuery.Document> documentList;

    public DocumentsAdapter(Activity context, List<GetOrderByOrderIdQuery.Document> documentList, DocumentsListener adapterlistener) {
        this.context = context;
        this.adapterlistener = adapterlistener;
        this.documentList = documentList;
    }

    @Override
    public DocumentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_documents, parent, false);
        return new DocumentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DocumentsViewHolder holder, int position) {
        try {
            // The bounds check skips binding for a position outside the list instead of throwing.
            if (documentList != null && documentList.size() > position && position >= 0) {
                GetOrderByOrderIdQuery.Document document = documentList.get(position);
                // A null or empty name leaves the text view as it is.
                if (!TextUtils.isEmpty(document.name())) {
                    holder.textViewDocuments.setText(document.name());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return documentList != null ? documentList.size() : 0;
    }


    class DocumentsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        TextView textViewDocuments;

        public DocumentsViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            // Only the image reacts to taps, not the whole row.
            imageView.setOnClickListener(this);
            textViewDocuments = itemView.findViewById(R.id.textViewDocuments);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.imageView) {
                if (adapterlistener != null) {
                    adapterlistener.onDocumentsShow(getAdapterPosition(), true);
                }
            }
        }
    }

    public interface DocumentsListener {
        /**
         * This adapter passes true as iShow on every call.
         */
        void onDocumentsShow(int index, boolean iShow);
    }

}
