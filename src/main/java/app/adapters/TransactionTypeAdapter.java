/*
 * Lists transaction details as rows with opening balance, closing balance and amount in rupees,
 * plus transaction type, collection date and a one-based serial number, and narrows them by
 * transaction type through its Filter. The constructor points both the full and displayed lists at
 * the caller's list, so all rows show until a search runs. performFiltering matches against the
 * full list on a Filter worker thread. publishResults then makes the result list itself the
 * displayed list on the UI thread and refreshes. A row tap passes the item and its displayed
 * position to the TransactionTypeClickListener.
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
import com.galnofen.its.busconnect.dailyoutstanding.response.TransactionTypeResponse.TransactionDetail;

import java.util.ArrayList;
import java.util.List;

public class TransactionTypeAdapter extends RecyclerView.Adapter<TransactionTypeAdapter.TransactionTypeHolder>
            implements Filterable {
    private final Context context;
    private final List<TransactionDetail> originalItems;
    private final TransactionTypeClickListener listener;

    private TransactionTypeFilter filter;
    /**
     * Same list as originalItems; each search scans all of it rather than the previous matches.
     */
    private final List<TransactionDetail> sourceItems;
    /**
     * What the RecyclerView shows. publishResults replaces it with the filter's own result list,
     * not a copy.
     */
    private List<TransactionDetail> filteredItems;


    public TransactionTypeAdapter(Context context, List<TransactionDetail> items, TransactionTypeClickListener listener) {
        this.context = context;
        this.originalItems = items;
        this.listener = listener;

        sourceItems = originalItems;
        this.filteredItems = originalItems;

        // Creates the filter now so that later getFilter calls return this same instance.
        getFilter();

    }

    @Override
    public TransactionTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_transaction_type, parent, false);
        return new TransactionTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(TransactionTypeHolder holder, final int position) {
        final TransactionDetail obj = filteredItems.get(position);

        // The click listener keeps this position, an index into filteredItems, so after a search
        // it differs from the item's index in the full list.
        holder.bind(filteredItems.get(position), listener, position);

        holder.openingBalanceView.setText("₹ " + obj.getOSALOpeningBalance());
        holder.closingBalanceView.setText("₹ " + obj.getOSALClosingBalance());
        holder.tranRefView.setText(obj.getTransctionType());
        holder.dateView.setText(obj.getCollectionDate());
        holder.amountView.setText("₹ " + obj.getOSALAmount());
        // Numbering follows the displayed list, so the first match after a search shows "1".
        holder.serialNumberView.setText((position+1)+"");

    }


    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new TransactionTypeFilter();
        }
        return filter;
    }

    static class TransactionTypeHolder extends RecyclerView.ViewHolder {
        private final TextView openingBalanceView;
        private final TextView closingBalanceView;
        private final TextView serialNumberView;
        private final TextView tranRefView;
        private final TextView dateView;
        private final TextView amountView;

        TransactionTypeHolder(View view) {
            super(view);

            openingBalanceView = (TextView) view.findViewById(R.id.txt_opening_balance);
            closingBalanceView = (TextView) view.findViewById(R.id.txt_closing_balance);
            serialNumberView = (TextView) view.findViewById(R.id.txt_serial_number);
            tranRefView = (TextView) view.findViewById(R.id.txt_tran_ref);
            dateView = (TextView) view.findViewById(R.id.txt_date);
            amountView = (TextView) view.findViewById(R.id.txt_amount);
        }

        void bind(final TransactionDetail obj, final TransactionTypeClickListener listener, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(obj, position);
                }
            });
        }
    }

    public interface TransactionTypeClickListener {
        void onItemClick(TransactionDetail obj, int pos);
    }

    private class TransactionTypeFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults oReturn = new FilterResults();
            // A null or empty text returns the caller's list instead of an empty result.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<TransactionDetail> filterList = new ArrayList<>();

                for (int i = 0; i < sourceItems.size(); i++) {

                    // Case-insensitive substring test on the transaction type: "cash" becomes
                    // "CASH" and matches "Cash Deposit" and "PETTY CASH".
                    if (sourceItems.get(i).getTransctionType().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(sourceItems.get(i));
                    }
                }

                oReturn.count = filterList.size();
                oReturn.values = filterList;
            } else {
                oReturn.count = originalItems.size();
                oReturn.values = originalItems;
            }
            return oReturn;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            // The cast requires an ArrayList. The matching branch always builds one, but an empty
            // text hands back originalItems, so the caller's list must also be an ArrayList. With
            // an empty text, the display again shares the caller's list.
            filteredItems = (ArrayList<TransactionDetail>) results.values;
            notifyDataSetChanged();
        }

    }
}
