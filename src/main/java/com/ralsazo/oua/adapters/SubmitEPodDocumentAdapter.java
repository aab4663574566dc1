/*
 * Shows a fixed grid of five document slots. The first entries of the document list show as images
 * or PDF thumbnails with a remove button, and the remaining slots show an add-image placeholder.
 * Taps on a slot go to DocumentsListener with the slot position. addFile fills the next empty
 * slot, and the remove button drops an entry and inserts a placeholder at the end, so the row
 * count seen by RecyclerView stays at five.
 */
package com.ralsazo.oua.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.EPodDocument;

import java.util.List;

public class SubmitEPodDocumentAdapter extends RecyclerView.Adapter<SubmitEPodDocumentAdapter.DocumentsViewHolder> {

    private Activity context;
    private List<EPodDocument> odcList;
    private SubmitEPodDocumentAdapter.DocumentsListener adapterlistener;

    public SubmitEPodDocumentAdapter(Activity context, List<EPodDocument> odcList, DocumentsListener listener) {
        this.context = context;
        this.adapterlistener = listener;
        this.odcList = odcList;
    }

    @Override
    public SubmitEPodDocumentAdapter.DocumentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.submit_epod_document_row_layout, parent, false);
        return new DocumentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DocumentsViewHolder holder, int position) {
        try {
            // Positions at or beyond the list size are empty slots; with two documents, slots 0
            // and 1 show files and slots 2 to 4 show the placeholder. Only the first five entries
            // can ever be shown.
            if (position < odcList.size()) {
                // The match on "pdf" is exact and case sensitive; any other file type is loaded
                // from its URL as an image.
                if (!odcList.get(position).getDoucFileType().equals("pdf")) {
                    try {
                        Glide.with(context).load(odcList.get(position).getDoucUrl()).centerCrop().into(holder.img);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (odcList.get(position).getDoucThumbnil() != null) {
                        try {
                            Glide.with(context).load(odcList.get(position).getDoucThumbnil()).centerCrop().into(holder.img);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With no thumbnail, the bundled PDF icon is drawn at 100 by 100 pixels
                        // instead.
                        Glide.with(context).load(R.drawable.ic_pdf_file).apply(new RequestOptions().override(100, 100)).centerCrop().into(holder.img);
                    }
                }

                holder.removeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position is read at click time, not the bound position,
                        // because earlier removals shift the rows. The slots stay five, so an empty
                        // slot comes in at the end. A second tap on a slot already going does
                        // nothing.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        odcList.remove(holder.getAdapterPosition());
                        notifyItemRemoved(holder.getAdapterPosition());
                        notifyItemInserted(getItemCount() - 1);
                    }
                });
                // Visibility is reset on every bind because a holder recycled from an empty slot
                // still has the remove button gone.
                holder.removeImage.setVisibility(View.VISIBLE);
            } else {
                // empty slot: show the "add image" placeholder
                holder.removeImage.setVisibility(View.GONE);
                Glide.with(context).load(R.drawable.ic_add_image).apply(new RequestOptions().override(100, 100)).centerCrop().into(holder.img);
            }
        } catch (Exception e) {
            // A failure while binding is only logged, so the row may keep content from its
            // previous binding.
            e.printStackTrace();
        }
    }


    public void addFile(EPodDocument epodDocument) {
        odcList.add(epodDocument);
        // The new entry lands at index size minus one, which was an empty slot until now. A
        // change, not an insert, keeps the count at five; with two documents, adding one refreshes
        // slot 2.
        notifyItemChanged(odcList.size() - 1);
    }


    @Override
    public int getItemCount() {
        // fixed number of document slots
        return 5;
    }

    class DocumentsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img, removeImage;

        public DocumentsViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.imageDoc);
            img.setOnClickListener(this);
            removeImage = (ImageView) itemView.findViewById(R.id.removeImage);
        }

        @Override
        public void onClick(View v) {
            // Empty slots reach here too, so the listener can receive a position at or past the
            // end of the list. The position can also be RecyclerView.NO_POSITION while the list is
            // changing.
            if (v.getId() == R.id.imageDoc && adapterlistener != null) {
                adapterlistener.onDocumentsShow(getAdapterPosition(), true);
            }
        }
    }

    public interface DocumentsListener {
        void onDocumentsShow(int position, boolean isShow);

    }


}
