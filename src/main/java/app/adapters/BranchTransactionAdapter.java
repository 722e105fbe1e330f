/*
 * Lists agent payments as rows with transaction number, payment mode, rupee amount, optional
 * remarks and a one-based serial number, and narrows them by transaction number through its
 * Filter. The constructor points both the full list and the displayed list at the caller's list,
 * so all payments show until a search runs. performFiltering matches against the full list on a
 * Filter worker thread. publishResults then copies the matches into filteredItems on the UI thread
 * and refreshes, and binding reads only filteredItems. A row tap passes the payment and its
 * displayed position to the TransactionClickListener.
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
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentPaymentResponse.AgentPayment;

import java.util.ArrayList;
import java.util.List;

public class BranchTransactionAdapter extends RecyclerView.Adapter<BranchTransactionAdapter.BranchTransactionHolder>
        implements Filterable {
    private final Context context;
    private final List<AgentPayment> originalItems;
    private final TransactionClickListener listener;

    private TransactionFilter filter;
    /**
     * Same list as originalItems. Every search scans all of it, so each new text starts from the
     * full set of payments.
     */
    private final List<AgentPayment> sourceItems;
    /**
     * What the RecyclerView shows; the count, binding and click positions all index this list.
     */
    private List<AgentPayment> filteredItems;

    public BranchTransactionAdapter(Context context, List<AgentPayment> items, TransactionClickListener listener) {
        this.context = context;
        this.originalItems = items;
        this.listener = listener;

        sourceItems = originalItems;
        this.filteredItems = originalItems;

        // Creates the filter now so that each later getFilter call returns the same instance.
        getFilter();

    }

    @Override
    public BranchTransactionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_transaction_details, parent, false);
        return new BranchTransactionHolder(view);
    }

    @Override
    public void onBindViewHolder(BranchTransactionHolder holder, final int position) {
        final AgentPayment obj = filteredItems.get(position);

        holder.bind(filteredItems.get(position), listener, position);

        // The transaction number follows a fixed "Txn Id - " prefix, so number 1001 shows as "Txn
        // Id - 1001".
        holder.transactionIdView.setText("Txn Id - " + obj.getTransactionNo());
        holder.paymentTypeView.setText(obj.getModeOfPayment());
        holder.amountView.setText("₹ " + obj.getAmount());
        // Numbering follows the displayed list, so the first match after a search shows "1".
        holder.serialNumberView.setText((position + 1) + "");

        // TextUtils.isEmpty counts both null and "" as empty, so either one hides the remarks. The
        // else branch must reset visibility because a recycled row may still show an earlier
        // item's remarks.
        if (!TextUtils.isEmpty(obj.getRemarks())) {
            holder.remarksView.setVisibility(View.VISIBLE);
            holder.remarksView.setText(obj.getRemarks());
        } else {
            holder.remarksView.setVisibility(View.GONE);
        }
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new TransactionFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    static class BranchTransactionHolder extends RecyclerView.ViewHolder {
        private final TextView transactionIdView;
        private final TextView paymentTypeView;
        private final TextView amountView;
        private final TextView remarksView;
        private final TextView serialNumberView;

        BranchTransactionHolder(View view) {
            super(view);

            amountView = (TextView) view.findViewById(R.id.txt_amount);
            remarksView = (TextView) view.findViewById(R.id.txt_remarks);
            serialNumberView = (TextView) view.findViewById(R.id.txt_serial_number);
            transactionIdView = (TextView) view.findViewById(R.id.txt_transaction_id);
            paymentTypeView = (TextView) view.findViewById(R.id.txt_payment_type);
        }

        /**
         * Sets a fresh click listener on each bind so a reused row reports its current payment and
         * position, an index into filteredItems.
         */
        void bind(final AgentPayment obj, final TransactionClickListener listener, final int position) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(obj, position);
                }
            });
        }
    }

    public interface TransactionClickListener {
        void onItemClick(AgentPayment obj, int pos);
    }

    private class TransactionFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults oReturn = new FilterResults();
            // A null or empty text returns the full list instead of an empty result.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<AgentPayment> filterList = new ArrayList<>();

                for (int i = 0; i < sourceItems.size(); i++) {

                    // Case-insensitive substring test on the transaction number: the text "a7"
                    // becomes "A7" and matches "A7B" and "xa7", but not "A-7".
                    if (sourceItems.get(i).getTransactionNo().toUpperCase()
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
            List<AgentPayment> filterList = new ArrayList<>();
            // Only an ArrayList result is copied into a new list of AgentPayment entries. Any
            // other value keeps the current filteredItems, though the view still refreshes.
            if (results.values instanceof ArrayList) {
                for (int i = 0; i < ((List<AgentPayment>) results.values).size(); i++) {
                    Object object = ((List<AgentPayment>) results.values).get(i);
                    if (object instanceof AgentPayment) {
                        filterList.add((AgentPayment) object);
                    }
                }
                filteredItems = filterList;
            }
            notifyDataSetChanged();
        }

    }
}
