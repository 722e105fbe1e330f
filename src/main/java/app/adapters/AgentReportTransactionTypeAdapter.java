/*
 * Lists outstanding-report rows in a RecyclerView, one per transaction type, showing opening and
 * closing balances, amount and collection date. Binding and counting read visibleItems, which
 * starts as the full list given to the constructor. TransactionTypeFilter swaps in the rows whose
 * transaction type contains the query. Clicks go to the listener with the item and its position in
 * the visible list.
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
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentOutStandingReportResponse.AgentOutStandingReportItem;

import java.util.ArrayList;
import java.util.List;

public class AgentReportTransactionTypeAdapter extends RecyclerView.Adapter<AgentReportTransactionTypeAdapter.TransactionTypeViewHolder> implements Filterable {

    private final Context context;
    private final List<AgentOutStandingReportItem> items;
    private final TransactionTypeClickListener listener;
    /**
     * Every bind and getItemCount read this list, so it is the only list whose change the view
     * sees.
     */
    private List<AgentOutStandingReportItem> visibleItems;
    /**
     * Holds the same list object as items, so matching and the empty-query reset see the same
     * rows.
     */
    private final List<AgentOutStandingReportItem> sourceItems;
    private TransactionTypeFilter filter;

    public interface TransactionTypeClickListener {
        void onItemClick(AgentOutStandingReportItem item, int position);
    }

    public AgentReportTransactionTypeAdapter(Context context, List<AgentOutStandingReportItem> items, TransactionTypeClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.sourceItems = items;
        this.visibleItems = items;
        // Builds the single filter instance up front, so getFilter never creates a second one.
        getFilter();
    }

    @Override
    public TransactionTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_branch_transaction_type, parent, false);
        return new TransactionTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransactionTypeViewHolder holder, int position) {
        AgentOutStandingReportItem item = visibleItems.get(position);

        // The click handler is attached on each bind, replacing the one left by the item this
        // recycled row showed before.
        holder.bind(visibleItems.get(position), listener, position);

        // Each money field is the value's string form after a "₹ " prefix, so a balance of 250
        // shows as "₹ 250".
        holder.openingBalanceText.setText("₹ " + item.getOSALOpeningBalance());
        holder.closingBalanceText.setText("₹ " + item.getOSALClosingBalance());
        holder.tranRefText.setText(item.getTransctionType());

        holder.dateText.setText(item.getCollectionDate());
        holder.amountText.setText("₹ " + item.getOSALAmount());
        // Numbering follows the visible list, so after filtering the first match is "1" whatever
        // its place in the full list.
        holder.serialText.setText("" + (position + 1));
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new TransactionTypeFilter();
        }
        return filter;
    }

    static class TransactionTypeViewHolder extends RecyclerView.ViewHolder {
        private final TextView closingBalanceText, amountText, serialText, openingBalanceText, tranRefText, dateText;

        TransactionTypeViewHolder(View itemView) {
            super(itemView);
            openingBalanceText = itemView.findViewById(R.id.txt_opening_balance);
            closingBalanceText = itemView.findViewById(R.id.txt_closing_balance);
            serialText = itemView.findViewById(R.id.txt_serial_number);
            tranRefText = itemView.findViewById(R.id.txt_tran_ref);
            dateText = itemView.findViewById(R.id.txt_date);
            amountText = itemView.findViewById(R.id.txt_amount);
        }

        void bind(final AgentOutStandingReportItem item, final TransactionTypeClickListener listener, int position) {
            // The lambda keeps the item and position given at bind time and passes them on click.
            itemView.setOnClickListener(v -> listener.onItemClick(item, position));
        }
    }

    private class TransactionTypeFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty or null query returns the full list. Any other query keeps the rows whose
            // transaction type contains it, ignoring case: "cash" matches "CASH RECEIPT".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<AgentOutStandingReportItem> filterList = new ArrayList<>();
                for (int i = 0; i < sourceItems.size(); i++) {
                    if (sourceItems.get(i).getTransctionType().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(sourceItems.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // Here the count and values come from items itself, not a copy, so visibleItems
                // goes back to the constructor's list.
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering and replaces visibleItems before the
            // full redraw that follows.
            visibleItems = (ArrayList<AgentOutStandingReportItem>) results.values;
            notifyDataSetChanged();
        }
    }
}
