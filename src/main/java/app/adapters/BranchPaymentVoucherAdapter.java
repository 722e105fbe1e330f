/*
 * Shows branch payment vouchers in a RecyclerView: date, voucher number, credit and debit amounts,
 * branch name and a serial number. It has no filter, so rows map straight to the constructor's
 * list by position. A row click gives the listener the item and its position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.dailyoutstanding.response.BranchPaymentVoucherResponse.BranchPaymentVoucherItem;

import java.util.List;

public class BranchPaymentVoucherAdapter extends RecyclerView.Adapter<BranchPaymentVoucherAdapter.PaymentVoucherViewHolder> {

    private final Context context;
    /**
     * The only list this adapter reads; the row count and every bind use it directly.
     */
    private final List<BranchPaymentVoucherItem> items;
    private final PaymentVoucherClickListener listener;

    public interface PaymentVoucherClickListener {
        void onItemClick(BranchPaymentVoucherItem item, int position);
    }

    public BranchPaymentVoucherAdapter(Context context, List<BranchPaymentVoucherItem> items, PaymentVoucherClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public PaymentVoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_branch_payment_voucher, parent, false);
        return new PaymentVoucherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentVoucherViewHolder holder, int position) {
        BranchPaymentVoucherItem item = items.get(position);

        // The click handler is set on each bind because a row view is reused for other vouchers.
        holder.bind(items.get(position), listener, position);
        holder.dateText.setText(item.getCreateDate());
        holder.voucherNumberText.setText(item.getABPVVoucherNo());
        // Credit and debit each get a "₹ " prefix on the value's string form, e.g. "₹ 500" and "₹
        // 0".
        holder.creditAmountText.setText("₹ " + item.getCreditAmount());
        holder.debitAmountText.setText("₹ " + item.getDebitAmount());
        holder.branchNameText.setText(item.getBMBranchName());
        // Serial numbers start at 1, so position 0 shows "1".
        holder.serialText.setText((position + 1) + "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PaymentVoucherViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateText, voucherNumberText, creditAmountText, debitAmountText, branchNameText, serialText;

        PaymentVoucherViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txt_date);
            voucherNumberText = itemView.findViewById(R.id.txt_voucher_number);
            creditAmountText = itemView.findViewById(R.id.txt_credit_amount);
            debitAmountText = itemView.findViewById(R.id.txt_debit_amount);
            branchNameText = itemView.findViewById(R.id.txt_branch_name);
            serialText = itemView.findViewById(R.id.txt_serial_number);
        }

        void bind(final BranchPaymentVoucherItem item, final PaymentVoucherClickListener listener, int position) {
            // The lambda keeps the voucher and position given at bind time and passes both to the
            // listener on click.
            itemView.setOnClickListener(v -> listener.onItemClick(item, position));
        }
    }
}
