/*
 * Shows a list of charge-detail records in a RecyclerView, either as transaction rows or as charge
 * rows depending on the transaction type fixed at construction, and narrows that list by a search
 * string. The constructor makes allItems, sourceItems and visibleItems refer to one list.
 * TransactionFilter builds a matching subset from sourceItems on a worker thread, and
 * publishResults swaps it into visibleItems on the UI thread and refreshes the view.
 * onBindViewHolder and getItemCount read only visibleItems, so each row position refers to the
 * current filtered list, and a row click reports its record and position to the supplied listener.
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
import com.galnofen.its.busconnect.dailyoutstanding.response.ChargeDetailResponse.ChargeDetail;

import java.util.ArrayList;
import java.util.List;

public class BranchTransactionDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private final Context context;
    private final List<ChargeDetail> allItems;
    private final List<ChargeDetail> sourceItems;
    private final TransactionClickListener listener;
    /**
     * Value that getItemViewType returns for transaction rows; onCreateViewHolder compares against
     * the literal 1, so the two must stay equal.
     */
    private final int defaultViewType = 1;
    /**
     * Rows currently shown; publishResults replaces it with a new list after a filter pass instead
     * of changing it in place.
     */
    private List<ChargeDetail> visibleItems;
    private TransactionFilter filter;
    /**
     * Chooses both the row layout and the field the filter searches. It must be non-null, because
     * getItemViewType and performFiltering call equals on it.
     */
    private String transactionType;

    public BranchTransactionDetailsAdapter(Context context, List<ChargeDetail> allItems, TransactionClickListener listener, String transactionType) {
        this.context = context;
        this.allItems = allItems;
        this.listener = listener;
        this.transactionType = transactionType;
        this.sourceItems = allItems;
        this.visibleItems = allItems;
        // Creates the filter eagerly, so every later getFilter call returns this same
        // TransactionFilter instance.
        getFilter();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below must match the holder that onCreateViewHolder made for this view type;
        // that holds because getItemViewType gives every position the same type.
        if (getItemViewType(position) == defaultViewType) {
            TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;
            final ChargeDetail model = visibleItems.get(position);
            // The click handler captures this position at bind time, so after filtering it is the
            // index within the filtered list, not the original one.
            transactionViewHolder.bind(visibleItems.get(position), listener, position);
            transactionViewHolder.remarksView.setText(model.getRemarks());
            transactionViewHolder.transactionIdView.setText("Txn Id - " + model.getTransactionNo());
            transactionViewHolder.paymentTypeView.setText(model.getModeOfPayment());
            transactionViewHolder.amountView.setText("₹ " + model.getAmount());
            // The serial number is one-based: position 0 prints "1 - " and position 4 prints "5 -
            // ".
            transactionViewHolder.serialNumberView.setText((position + 1) + " - ");
        } else {
            ChargeViewHolder chargeViewHolder = (ChargeViewHolder) holder;
            final ChargeDetail model = visibleItems.get(position);
            chargeViewHolder.bind(visibleItems.get(position), listener, position);
            chargeViewHolder.chargeAmountView.setText("₹ " + model.getCHCMChargeAmount());
            chargeViewHolder.chargeTypeView.setText(model.getChargeType());
            chargeViewHolder.journeyDateView.setText(model.getJourneyDate());
            chargeViewHolder.paxCountView.setText(model.getNoOfPassengers());
            chargeViewHolder.pnrNumberView.setText(model.getJMPNRNO());
            chargeViewHolder.totalAmountView.setText("₹ " + model.getCHBDTotalCharge());
            chargeViewHolder.serialNumberView.setText((position + 1) + " - ");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The literal 1 mirrors defaultViewType; the only other value getItemViewType produces is
        // 2, which inflates the charge layout. Passing false lets RecyclerView attach the row
        // itself.
        if (viewType == 1) {
            final View view = LayoutInflater.from(context).inflate(R.layout.item_branch_transaction_details, parent, false);
            return new TransactionViewHolder(view);
        } else {
            final View view = LayoutInflater.from(context).inflate(R.layout.item_branch_transaction_details_charge, parent, false);
            return new ChargeViewHolder(view);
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
        return visibleItems.size();
    }

    // Transaction type "4" shows charge rows, every other type shows transaction rows.
    @Override
    public int getItemViewType(int position) {
        // Position is ignored, so the list never mixes the two row kinds.
        return transactionType.equals("4") ? 2 : 1;
    }

    public interface TransactionClickListener {
        void onTransactionClick(ChargeDetail transactionDetail, int position);
    }


    static class TransactionViewHolder extends RecyclerView.ViewHolder {
        private final TextView amountView;
        private final TextView remarksView;
        private final TextView serialNumberView;
        private final TextView transactionIdView;
        private final TextView paymentTypeView;

        TransactionViewHolder(View view) {
            super(view);
            this.amountView = view.findViewById(R.id.txt_amount);
            this.remarksView = view.findViewById(R.id.txt_remarks);
            this.serialNumberView = view.findViewById(R.id.txt_serial_number);
            this.transactionIdView = view.findViewById(R.id.txt_transaction_id);
            this.paymentTypeView = view.findViewById(R.id.txt_payment_type);

        }

        /**
         * The first parameter is the record handed back on click. The record, the listener and the
         * position are captured, so a click reports the position the row had when it was last
         * bound.
         */
        void bind(final ChargeDetail listener, final TransactionClickListener transactionClickListener, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    transactionClickListener.onTransactionClick(listener, position);
                }
            });
        }
    }
    static class ChargeViewHolder extends RecyclerView.ViewHolder {
        private final TextView serialNumberView;
        private final TextView pnrNumberView;
        private final TextView chargeTypeView;
        private final TextView journeyDateView;
        private final TextView paxCountView;
        private final TextView chargeAmountView;
        private final TextView totalAmountView;

        ChargeViewHolder(View view) {
            super(view);
            this.chargeAmountView = view.findViewById(R.id.txt_charge_amt);
            this.totalAmountView = view.findViewById(R.id.txt_total_amt);
            this.serialNumberView = view.findViewById(R.id.txt_serial_number);
            this.chargeTypeView = view.findViewById(R.id.txt_charge_type);
            this.pnrNumberView = view.findViewById(R.id.txt_pnr_number);
            this.journeyDateView = view.findViewById(R.id.txt_journey_date);
            this.paxCountView = view.findViewById(R.id.txt_no_of_pax);
        }

        void bind(final ChargeDetail listener, final TransactionClickListener transactionClickListener, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    transactionClickListener.onTransactionClick(listener, position);
                }
            });
        }
    }


    private class TransactionFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            ArrayList<ChargeDetail> list;
            // A null or empty constraint skips matching and returns allItems itself, which
            // restores the full list.
            if (constraint != null && constraint.length() > 0) {
                list = new ArrayList<>();

                for (int i = 0; i < sourceItems.size(); i++) {
                    // Matching is a case-insensitive substring test: both sides are upper-cased,
                    // so the constraint "ab7" matches "XAB71" but not "XA-B7". Type "4" tests
                    // getJMPNRNO; every other type tests getTransactionNo.
                    if (transactionType.equals("4")) {
                        if (sourceItems.get(i).getJMPNRNO().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            list.add(sourceItems.get(i));
                        }
                    } else {
                        if (sourceItems.get(i).getTransactionNo().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            list.add(sourceItems.get(i));
                        }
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
            final ArrayList<ChargeDetail> list = new ArrayList<>();
            // Copies element by element into a new list and keeps only ChargeDetail instances. If
            // results.values is not an ArrayList, as when the unfiltered allItems is another List
            // type, visibleItems keeps its previous contents and only the refresh below runs.
            if (results.values instanceof ArrayList<?>) {
                for (int i = 0; i < ((List) results.values).size(); i++) {
                    final Object o = ((List) results.values).get(i);
                    if (o instanceof ChargeDetail) {
                        list.add((ChargeDetail) o);
                    }
                }
                visibleItems = list;
            }
            // Uses a full refresh because the new list can differ from the old one at any
            // position.
            notifyDataSetChanged();
        }

    }
}
