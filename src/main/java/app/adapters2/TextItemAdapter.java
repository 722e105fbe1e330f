/*
 * Shows a list of strings, one text row each, and reports taps to OnItemClickListener. Every row
 * passes the same clickTag from the constructor, so a listener learns which adapter a tap came
 * from, while the row is known only by its string.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.DocumentTypeItemBinding;

public class TextItemAdapter extends RecyclerView.Adapter<TextItemAdapter.ItemHolder> {
    private final List<String> items;
    private final OnItemClickListener listener;
    private final Context context;
    private final int clickTag;


    public TextItemAdapter(int clickTag,@NonNull Context context, @NonNull List<String> items, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.clickTag = clickTag;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // The third argument is clickTag, not position, so onItemClick receives the constructor's
        // tag as its position argument for every row. With a tag of 2, tapping any row calls
        // onItemClick with that row's text and 2.
        holder.bindClick(items.get(position), listener, clickTag);
        holder.binding.documentTypeText.setText(items.get(position));
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DocumentTypeItemBinding itemView = DocumentTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        private final DocumentTypeItemBinding binding;

        ItemHolder(DocumentTypeItemBinding itemView) {
            super(itemView.getRoot().getRootView());
            this.binding = itemView;
        }

        /**
         * The parameter named position holds whatever the caller passes; from onBindViewHolder
         * that is clickTag.
         */
        void bindClick(String item, OnItemClickListener listener, int position) {
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(item, position);

                        }
                    }
            );
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String item, int position);

    }

}
