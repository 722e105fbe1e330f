/*
 * Shows transaction detail rows in a RecyclerView and narrows them by transaction number. The
 * constructor's list stays the full set, while visibleItems is what every bind and item count
 * read. TransactionFilter builds a new list of matches from the full set, and publishResults puts
 * it into visibleItems and redraws. A row click gives the listener the item and its position in
 * the visible list.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.dailyoutstanding.response.TransactionTypeDetailResponse.TransactionTypeDetailItem;

import java.util.ArrayList;
import java.util.List;

public class AgentReportTransactionDetailAdapter extends RecyclerView.Adapter<AgentReportTransactionDetailAdapter.TransactionViewHolder> implements Filterable {

    private final Context context;
    /**
     * The constructor assigns items and sourceItems the same list, so both filter branches draw
     * from one set of rows.
     */
    private final List<TransactionTypeDetailItem> items;
    private final TransactionClickListener listener;
    /**
     * Starts as the full list and after a filter run holds that run's result, so positions given
     * to the view and the listener index this list, not items.
     */
    private List<TransactionTypeDetailItem> visibleItems;
    private final List<TransactionTypeDetailItem> sourceItems;
    private TransactionFilter filter;

    public interface TransactionClickListener {
        void onItemClick(TransactionTypeDetailItem item, int position);
    }

    public AgentReportTransactionDetailAdapter(Context context, List<TransactionTypeDetailItem> items, TransactionClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.sourceItems = items;
        this.visibleItems = items;
        // Creates the filter now, so every later getFilter call returns this same instance.
        getFilter();
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_branch_transaction_details, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        TransactionTypeDetailItem item = visibleItems.get(position);

        // The click handler is set again on each bind because a row view is reused for different
        // items.
        holder.bind(visibleItems.get(position), listener, position);

        holder.txnIdText.setText("Txn Id - " + item.getTransactionNo());
        holder.paymentTypeText.setText(item.getModeOfPayment());
        holder.amountText.setText("₹ " + item.getAmount());
        // Serial numbers count from 1 within the visible list: position 0 shows "1", and a
        // filtered list is renumbered from 1.
        holder.serialText.setText("" + (position + 1));

        // Both branches are needed because holders are recycled: a row that showed remarks earlier
        // would keep them if an item with empty or null remarks did not hide the view.
        if (!TextUtils.isEmpty(item.getRemarks())) {
            holder.remarksText.setVisibility(View.VISIBLE);
            holder.remarksText.setText(item.getRemarks());
        } else {
            holder.remarksText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new TransactionFilter();
        }
        return filter;
    }

    static class TransactionViewHolder extends RecyclerView.ViewHolder {
        private final TextView amountText, remarksText, serialText, txnIdText, paymentTypeText;

        TransactionViewHolder(View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.txt_amount);
            remarksText = itemView.findViewById(R.id.txt_remarks);
            serialText = itemView.findViewById(R.id.txt_serial_number);
            txnIdText = itemView.findViewById(R.id.txt_transaction_id);
            paymentTypeText = itemView.findViewById(R.id.txt_payment_type);
        }

        void bind(final TransactionTypeDetailItem item, final TransactionClickListener listener, int position) {
            // position is fixed when the row is bound, so the listener gets the index in
            // visibleItems as it stood at that bind.
            itemView.setOnClickListener(v -> listener.onItemClick(item, position));
        }
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread, so
     * only publishResults changes visibleItems and notifies the view.
     */
    private class TransactionFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query brings back the full list. Otherwise matching is a
            // case-insensitive substring test: "ab12" matches transaction number "XAB123" because
            // both sides are upper-cased first.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<TransactionTypeDetailItem> filterList = new ArrayList<>();
                for (int i = 0; i < sourceItems.size(); i++) {
                    if (sourceItems.get(i).getTransactionNo().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(sourceItems.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            visibleItems = (ArrayList<TransactionTypeDetailItem>) results.values;
            // The whole list is redrawn because the new set can differ in size and order from the
            // last one.
            notifyDataSetChanged();
        }
    }
}
