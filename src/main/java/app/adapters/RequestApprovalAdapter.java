/*
 * Lists payment collection requests with date, mode, rupee amount, remarks, status, branch, branch
 * user and a one-based serial number, and lets the user tick pending requests. Ticks pass through
 * selectionListener, which records the item in selectedItems before forwarding the change to the
 * caller's ApprovalClickListener. onBindViewHolder restores each checkbox from that set, so ticks
 * survive row recycling. The ABPRIsApprove code decides whether a row shows the checkbox or the
 * approval or rejection details, and the ViewHolder saves the status view's layout colours so
 * pending rows can undo green or red left by an earlier bind.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.dailyoutstanding.response.PaymentCollectionResponse.PaymentCollection;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RequestApprovalAdapter extends RecyclerView.Adapter<RequestApprovalAdapter.RequestApprovalHolder> {
    private final Context context;
    private final List<PaymentCollection> items;
    private final ApprovalClickListener listener;
    /**
     * Requests the user has ticked; membership relies on PaymentCollection's equals and hashCode.
     * Ticks are kept here rather than in the checkboxes because each bind resets a reused row's
     * checked state from this set.
     */
    private final Set<PaymentCollection> selectedItems = new HashSet<>();
    /**
     * Wraps the caller's listener so the set is updated first. The caller then sees each change
     * with selectedItems already current.
     */
    private final ApprovalClickListener selectionListener = new ApprovalClickListener() {
        @Override
        public void onApprovalChanged(PaymentCollection obj, int pos, boolean isChecked) {
            if (isChecked) {
                selectedItems.add(obj);
            } else {
                selectedItems.remove(obj);
            }
            listener.onApprovalChanged(obj, pos, isChecked);
        }
    };

    public RequestApprovalAdapter(Context context, List<PaymentCollection> items, ApprovalClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RequestApprovalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent_request_approval, parent, false);
        return new RequestApprovalHolder(view);
    }

    @Override
    public void onBindViewHolder(RequestApprovalHolder holder, final int position) {
        final PaymentCollection obj = items.get(position);

        // Removes the old listener before setChecked. Otherwise, restoring a recycled row's state
        // would fire the previous item's listener and add or remove the wrong request.
        holder.actionCheckBox.setOnCheckedChangeListener(null);
        holder.actionCheckBox.setChecked(selectedItems.contains(obj));
        // Binds the wrapping listener, not the caller's, so that ticks are recorded in
        // selectedItems.
        holder.bind(items.get(position), selectionListener, position);

        holder.collectionDateView.setText(obj.getABPRCollectionDate());
        holder.paymentTypeView.setText(obj.getModeOfPayment());
        holder.amountView.setText("₹ " + obj.getABPRAmount());
        holder.remarksView.setText(obj.getABPRRemarks());
        holder.approveStatusView.setText(obj.getAprroveStatus());
        holder.branchNameView.setText(obj.getCollectionUserBranch());
        holder.branchUserView.setText(obj.getCollectionUser());
        // One-based numbering: position 0 shows "1".
        holder.serialNumberView.setText((position + 1) + "");

/* 0 for no action, 1 for approve, 2 for reject*/

        if (obj.getABPRIsApprove().equals("0")) {
            // for approve/reject request
            holder.actionCheckBox.setVisibility(View.VISIBLE);
            // A pending row gets its layout colour back, since a reused row may still carry green
            // or red.
            holder.approveStatusView.setTextColor(holder.defaultStatusColors);
            holder.detailsLayout.setVisibility(View.GONE);
        } else {
            // show details
            holder.detailsLayout.setVisibility(View.VISIBLE);
            // Any code other than "0" shows the details and hides the checkbox. Only "1" and "2"
            // then fill the detail texts and status colour below.
            holder.actionCheckBox.setVisibility(View.GONE);
        }

        // Code "1" sets green text with "Approval Details" and "2" sets red text with "Rejection
        // Details", and each fills the approver, date and remarks. The code must not be null, as
        // equals is called on it.
        if (obj.getABPRIsApprove().equals("1")) {
            holder.approveStatusView.setTextColor(Color.GREEN);
            holder.approveByView.setText(obj.getApproveByUser());
            holder.approveDateView.setText(obj.getABPRApproveDate());
            holder.approveRemarksView.setText(obj.getABPRApproveRemarks());
            holder.approveRejectTitleView.setText("Approval Details");
        } else if (obj.getABPRIsApprove().equals("2")) {
            holder.approveStatusView.setTextColor(Color.RED);
            holder.approveByView.setText(obj.getApproveByUser());
            holder.approveDateView.setText(obj.getABPRApproveDate());
            holder.approveRemarksView.setText(obj.getABPRApproveRemarks());
            holder.approveRejectTitleView.setText("Rejection Details");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RequestApprovalHolder extends RecyclerView.ViewHolder {
        private final TextView collectionDateView;
        private final TextView branchUserView;
        private final TextView paymentTypeView;
        private final TextView amountView;
        private final TextView remarksView;
        private final TextView approveStatusView;
        private final TextView branchNameView;
        private final TextView serialNumberView;
        private final CheckBox actionCheckBox;
        private final TextView approveByView;
        private final TextView approveDateView;
        private final TextView approveRemarksView;
        private final TextView approveRejectTitleView;
        private final LinearLayout detailsLayout;
        private final ColorStateList defaultStatusColors;

        RequestApprovalHolder(View view) {
            super(view);

            collectionDateView = (TextView) view.findViewById(R.id.txt_collection_date);
            branchUserView = (TextView) view.findViewById(R.id.txt_branch_user);
            paymentTypeView = (TextView) view.findViewById(R.id.txt_payment_type);
            amountView = (TextView) view.findViewById(R.id.txt_amount);
            remarksView = (TextView) view.findViewById(R.id.txt_remarks);
            approveStatusView = (TextView) view.findViewById(R.id.txt_approve_status);
            branchNameView = (TextView) view.findViewById(R.id.txt_branch_name);
            serialNumberView = (TextView) view.findViewById(R.id.txt_serial_number);
            actionCheckBox = (CheckBox) view.findViewById(R.id.chk_action);
            approveByView = (TextView) view.findViewById(R.id.txt_approve_by);
            approveDateView = (TextView) view.findViewById(R.id.txt_approve_date);
            approveRemarksView = (TextView) view.findViewById(R.id.txt_approve_remarks);
            approveRejectTitleView = (TextView) view.findViewById(R.id.txt_approve_reject_title);
            detailsLayout = (LinearLayout) view.findViewById(R.id.ll_app_rej_details);
            // Read once at creation, before any bind recolours the status, so it holds the
            // layout's own colours.
            defaultStatusColors = approveStatusView.getTextColors();
        }

        /**
         * The checked-change listener keeps this item and position; onBindViewHolder detaches the
         * previous listener before changing the checkbox.
         */
        void bind(final PaymentCollection obj, final ApprovalClickListener listener, final int position) {
            actionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    listener.onApprovalChanged(obj, position, isChecked);
                }
            });
        }
    }

    public interface ApprovalClickListener {
        void onApprovalChanged(PaymentCollection obj, int pos, boolean isChecked);
    }
}
