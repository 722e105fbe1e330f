/*
 * Shows a list of document records as rows, each labelled with its type and a 1-based counter, and
 * routes three kinds of taps to one DocumentActionListener. onCreateViewHolder inflates a
 * DocumentViewBinding row. onBindViewHolder fills that row and wires three click listeners through
 * the holder: the whole row triggers share, the download icon triggers download, and the preview
 * image triggers preview. Every callback receives the record plus both image views of that row, so
 * the listener can act on them directly. The list is held by reference, so changes to it only
 * appear after the adapter is notified.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.DocumentListResponse;

import java.util.List;

import app.ui.binding.DocumentViewBinding;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentHolder> {
    private final List<DocumentListResponse.DocumentRecord> documents;
    private final DocumentActionListener listener;
    private final Context context;


    public DocumentAdapter(@NonNull Context context, @NonNull List<DocumentListResponse.DocumentRecord> documents, DocumentActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.documents = documents;
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentHolder holder, int position) {

        DocumentListResponse.DocumentRecord item = documents.get(position);

        // The counter is the position plus one, so a record of type "Invoice" in the first row
        // reads "Invoice (1)". The number follows the row's place in the list, not anything stored
        // in the record.
        holder.binding.txtDocumentName.setText(item.getDocumentType() + " (" + (position + 1) + ")");

        // Hide the preview image for PDF documents
        if (item.getDocumentFileType() != null && item.getDocumentFileType().equalsIgnoreCase("PDF")) {
            holder.binding.imgViewDocument.setVisibility(View.GONE);
        } else {
            holder.binding.imgViewDocument.setVisibility(View.VISIBLE);
        }

        // Click handlers
        holder.bindShareClick(documents.get(position), listener, holder.binding.imgViewDocument, holder.binding.imgDownload);
        holder.bindDownloadClick(documents.get(position), listener, holder.binding.imgViewDocument, holder.binding.imgDownload);
        holder.bindPreviewClick(documents.get(position), listener, holder.binding.imgViewDocument, holder.binding.imgDownload);
    }

    @NonNull
    @Override
    public DocumentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DocumentViewBinding itemView = DocumentViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DocumentHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public static class DocumentHolder extends RecyclerView.ViewHolder {
        private final DocumentViewBinding binding;

        DocumentHolder(DocumentViewBinding binding) {
            super(binding.getRoot().getRootView());
            this.binding = binding;
        }

        /**
         * The share listener sits on the whole row. Taps on the two image views go to their own
         * listeners instead, so share fires for the rest of the row.
         */
        void bindShareClick(DocumentListResponse.DocumentRecord document, DocumentActionListener listener,
                            ImageView img, ImageView imgDownload) {
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onShare(document, img, imgDownload);

                        }
                    }
            );
        }

        void bindDownloadClick(DocumentListResponse.DocumentRecord document, DocumentActionListener listener,
                               ImageView img, ImageView imgDownload) {
            imgDownload.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onDownload(document, img, imgDownload);

                        }
                    }
            );
        }

        void bindPreviewClick(DocumentListResponse.DocumentRecord document, DocumentActionListener listener,
                              ImageView img, ImageView imgDownload) {
            img.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onPreview(document, img, imgDownload);

                        }
                    }
            );
        }



    }

    /**
     * Receives row actions. Each method gets the record bound at the row's last bind, together
     * with that row's preview and download image views.
     */
    public interface DocumentActionListener {
        void onPreview(DocumentListResponse.DocumentRecord document, ImageView img, ImageView imgDownload);

        void onDownload(DocumentListResponse.DocumentRecord document, ImageView img, ImageView imgDownload);

        void onShare(DocumentListResponse.DocumentRecord document, ImageView img, ImageView imgDownload);

    }
}
