/*
 * Shows agent payment vouchers as rows with date, voucher number, credit and debit amounts in
 * rupees, an agent name and a one-based serial number. Rows are read by position from the caller's
 * list with no filtering. Tapping a row passes its voucher and position to the
 * VoucherClickListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentPaymentVoucherResponse.AgentPaymentVoucherItem;

import java.util.List;

public class PaymentVoucherAdapter extends RecyclerView.Adapter<PaymentVoucherAdapter.PaymentVoucherHolder> {
    private final Context context;
    /**
     * Indexed directly by position; the adapter never copies or changes this list.
     */
    private final List<AgentPaymentVoucherItem> items;
    private final VoucherClickListener listener;


    public PaymentVoucherAdapter(Context context, List<AgentPaymentVoucherItem> items, VoucherClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public PaymentVoucherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent_payment_voucher, parent, false);
        return new PaymentVoucherHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentVoucherHolder holder, final int position) {
        final AgentPaymentVoucherItem obj = items.get(position);

        // The click listener keeps this position, which is the voucher's index in items when the
        // row was bound.
        holder.bind(items.get(position), listener, position);

        holder.dateView.setText(obj.getCreateDate());
        holder.voucherNumberView.setText(obj.getABPVVoucherNo());
        // Amounts are appended as text after the rupee sign with no formatting, so a credit of
        // 1500 shows as "₹ 1500".
        holder.creditAmountView.setText("₹ " + obj.getCreditAmount());
        holder.debitAmountView.setText("₹ " + obj.getDebitAmount());
        holder.branchNameView.setText(obj.getAMAgentName());
        // One-based numbering: the first voucher, at position 0, shows "1".
        holder.serialNumberView.setText((position + 1) + "");

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds each text view once, when the row is inflated, so that each bind only sets text.
     */
    static class PaymentVoucherHolder extends RecyclerView.ViewHolder {
        private final TextView dateView;
        private final TextView voucherNumberView;
        private final TextView creditAmountView;
        private final TextView debitAmountView;
        private final TextView branchNameView;
        private final TextView serialNumberView;

        PaymentVoucherHolder(View view) {
            super(view);

            dateView = (TextView) view.findViewById(R.id.txt_date);
            voucherNumberView = (TextView) view.findViewById(R.id.txt_voucher_number);
            creditAmountView = (TextView) view.findViewById(R.id.txt_credit_amount);
            debitAmountView = (TextView) view.findViewById(R.id.txt_debit_amount);
            branchNameView = (TextView) view.findViewById(R.id.txt_branch_name);
            serialNumberView = (TextView) view.findViewById(R.id.txt_serial_number);
        }

        /**
         * Sets a new click listener on every bind so a recycled row reports the voucher and
         * position it now shows, not an earlier one.
         */
        void bind(final AgentPaymentVoucherItem obj, final VoucherClickListener listener, final int position) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(obj, position);
                }
            });
        }
    }

    public interface VoucherClickListener {
        void onItemClick(AgentPaymentVoucherItem obj, int pos);
    }
}
