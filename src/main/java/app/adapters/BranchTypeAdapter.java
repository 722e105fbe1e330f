/*
 * Lists branch transaction-type records in a RecyclerView and filters them by a case-insensitive
 * substring of their transaction-type text. The constructor points allItems, sourceItems and
 * visibleItems at the caller's list. TypeFilter collects matches from sourceItems, and
 * publishResults replaces visibleItems with a copy, after which binding and the item count follow
 * the filtered list. A row click passes its record and the position it was bound at to the
 * TypeClickListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.dailyoutstanding.response.BranchTransactionTypeResponse.BranchTransactionType;

import java.util.ArrayList;
import java.util.List;

public class BranchTypeAdapter extends RecyclerView.Adapter<BranchTypeAdapter.TypeViewHolder> implements Filterable {

    private final Context context;
    private final List<BranchTransactionType> allItems;
    private final List<BranchTransactionType> sourceItems;
    private final TypeClickListener listener;
    /**
     * Rows currently displayed; this starts as the caller's list and becomes a new list each time
     * a filter result with an ArrayList is published.
     */
    private List<BranchTransactionType> visibleItems;
    private TypeFilter filter;

    public BranchTypeAdapter(Context context, List<BranchTransactionType> items, TypeClickListener listener) {
        this.context = context;
        this.allItems = items;
        this.listener = listener;
        this.sourceItems = items;
        this.visibleItems = items;
        // Creates TypeFilter up front, so getFilter returns this single instance on every call.
        getFilter();
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        final BranchTransactionType model = visibleItems.get(position);
        holder.bind(visibleItems.get(position), listener, position);
        // Concatenating with "" turns each balance and amount into its string form before it is
        // set on the view.
        holder.openingBalanceView.setText("" + model.getOSALOpeningBalance());
        holder.closingBalanceView.setText("" + model.getOSALClosingBalance());
        holder.tranRefView.setText(model.getTransctionType());
        holder.dateView.setText(model.getCollectionDate());
        holder.amountView.setText("" + model.getOSALAmount());
        // The serial number is one-based and has no suffix: position 2 shows "3".
        holder.serialNumberView.setText("" + (position + 1));
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored context field; passing false
        // leaves attaching the row to RecyclerView.
        return new TypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_transaction_type, parent, false));
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new TypeFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    public interface TypeClickListener {
        void onTypeClick(BranchTransactionType branchTransactionType, int position);
    }

    static class TypeViewHolder extends RecyclerView.ViewHolder {
        private final TextView openingBalanceView;
        private final TextView closingBalanceView;
        private final TextView serialNumberView;
        private final TextView dateView;
        private final TextView tranRefView;
        private final TextView amountView;

        TypeViewHolder(View view) {
            super(view);
            this.openingBalanceView = view.findViewById(R.id.txt_opening_balance);
            this.closingBalanceView = view.findViewById(R.id.txt_closing_balance);
            this.serialNumberView = view.findViewById(R.id.txt_serial_number);
            this.tranRefView = view.findViewById(R.id.txt_tran_ref);
            this.dateView = view.findViewById(R.id.txt_date);
            this.amountView = view.findViewById(R.id.txt_amount);
        }

        /**
         * The position is captured at bind time and is relative to the filtered list: after a
         * search, the first match reports 0 whatever its index in the full list.
         */
        void bind(final BranchTransactionType listener, final BranchTypeAdapter.TypeClickListener transactionClickListener, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    transactionClickListener.onTypeClick(listener, position);
                }
            });
        }
    }

    private class TypeFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            ArrayList<BranchTransactionType> list;
            // A null or empty constraint returns allItems unchanged, so clearing the search shows
            // every record again.
            if (constraint != null && constraint.length() > 0) {
                list = new ArrayList<>();
                for (int i = 0; i < sourceItems.size(); i++) {
                    // Both texts are upper-cased before contains, so the constraint "abc" matches
                    // "XABCY".
                    if (sourceItems.get(i).getTransctionType().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        list.add(sourceItems.get(i));
                    }
                }
                results.count = list.size();
                results.values = list;
            } else {
                results.count = allItems.size();
                results.values = allItems;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            final ArrayList<BranchTransactionType> list = new ArrayList<>();
            // Rebuilds a typed list and keeps only BranchTransactionType elements. When
            // results.values is not an ArrayList, visibleItems stays as it was and only the
            // refresh below runs.
            if (results.values instanceof ArrayList<?>) {
                for (int i = 0; i < ((List) results.values).size(); i++) {
                    final Object o = ((List) results.values).get(i);
                    if (o instanceof BranchTransactionType) {
                        list.add((BranchTransactionType) o);
                    }
                }
                visibleItems = list;
            }
            // Uses a full refresh, since the filtered list can change anywhere.
            notifyDataSetChanged();
        }

    }
}
