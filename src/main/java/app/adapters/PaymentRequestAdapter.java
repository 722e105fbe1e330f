/*
 * Displays payment-request approval records in a RecyclerView, one row per item of the list given
 * at construction, with no filtering. onCreateViewHolder inflates item_payment_request.
 * onBindViewHolder copies the collection, payment, remark and approval fields of the record at
 * that position into the row's text views. A row click hands the record and its position to the
 * PaymentRequestClickListener. The adapter keeps the caller's list reference, so changes the
 * caller makes to that list appear only after the caller notifies the adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.dailyoutstanding.response.BranchPaymentRequestApprovalResponse.BranchPaymentRequestApprovalItem;

import java.util.List;

public class PaymentRequestAdapter extends RecyclerView.Adapter<PaymentRequestAdapter.PaymentRequestViewHolder> {

    private final Context context;
    /**
     * This is the caller's list, held by reference; getItemCount and binding both read it
     * directly, so its size and order define the rows.
     */
    private final List<BranchPaymentRequestApprovalItem> items;
    private final PaymentRequestClickListener listener;

    public PaymentRequestAdapter(Context context, List<BranchPaymentRequestApprovalItem> items, PaymentRequestClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PaymentRequestViewHolder holder, int position) {
        final BranchPaymentRequestApprovalItem model = items.get(position);
        // The click handler captures this position; it stays correct only while the list order is
        // unchanged or the row is rebound.
        holder.bind(items.get(position), listener, position);
        holder.collectionDateView.setText(model.getABPRCollectionDate());
        holder.paymentTypeView.setText(model.getModeOfPayment());
        // Concatenating with "" turns the amount into its string form before it is set on the
        // view.
        holder.amountView.setText("" + model.getABPRAmount());
        holder.remarksView.setText(model.getABPRRemarks());
        holder.approveStatusView.setText(model.getAprroveStatus());
        holder.approveDateView.setText(model.getABPRApproveDate());
        holder.approveByView.setText(model.getApproveByUser());
        holder.approveRemarksView.setText(model.getABPRApproveRemarks());
    }

    @Override
    public PaymentRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the context field is not used here; passing false
        // lets RecyclerView attach the row itself.
        return new PaymentRequestViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_payment_request, parent, false
                ));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface PaymentRequestClickListener {
        void onPaymentRequestClick(BranchPaymentRequestApprovalItem requestApprovalItem, int position);
    }

    static class PaymentRequestViewHolder extends RecyclerView.ViewHolder {
        private final TextView collectionDateView;
        private final TextView paymentTypeView;
        private final TextView amountView;
        private final TextView remarksView;
        private final TextView approveStatusView;
        private final TextView approveDateView;
        private final TextView approveByView;
        private final TextView approveRemarksView;

        PaymentRequestViewHolder(View view) {
            super(view);
            this.collectionDateView = view.findViewById(R.id.txt_collection_date);
            this.paymentTypeView = view.findViewById(R.id.txt_payment_type);
            this.amountView = view.findViewById(R.id.txt_amount);
            this.remarksView = view.findViewById(R.id.txt_remarks);
            this.approveStatusView = view.findViewById(R.id.txt_approve_status);
            this.approveDateView = view.findViewById(R.id.txt_approve_date);
            this.approveByView = view.findViewById(R.id.txt_approve_by);
            this.approveRemarksView = view.findViewById(R.id.txt_approve_remarks);
        }

        /**
         * The first parameter is the record reported on click, and the second is the listener that
         * receives it. Both are captured with the position when the row is bound, so a click
         * reports the record and position from that bind.
         */
        void bind(final BranchPaymentRequestApprovalItem listener, final PaymentRequestClickListener TypeClickListener, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    TypeClickListener.onPaymentRequestClick(listener, position);
                }
            });
        }
    }
}
