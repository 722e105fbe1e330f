/*
 * Shows collection records as rows with city, collection date, payment mode, rupee amount,
 * requester, remarks, status and approval fields, numbered from 1 in list order. onBindViewHolder
 * fills every text field, then uses the ABPRIsApprove code to colour the status and to show or
 * hide the approval or rejection details. Each ViewHolder saves the status view's layout colours
 * when it is created, so a pending item can restore them on a reused row. Tapping a row hands its
 * item and position to the ItemClickListener.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentAndBranchCollectionResponse.AgentAndBranchCollectionItem;

import java.util.List;

public class BranchCollectionAdapter extends RecyclerView.Adapter<BranchCollectionAdapter.BranchCollectionHolder> {
    private final Context context;
    /**
     * Indexed directly by position with no copy or filtering; the adapter itself never changes
     * this list.
     */
    private final List<AgentAndBranchCollectionItem> items;
    private final ItemClickListener listener;


    public BranchCollectionAdapter(Context context, List<AgentAndBranchCollectionItem> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public BranchCollectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent_branch_collection_report, parent, false);
        return new BranchCollectionHolder(view);
    }

    @Override
    public void onBindViewHolder(BranchCollectionHolder holder, final int position) {
        final AgentAndBranchCollectionItem obj = items.get(position);

        // The click listener keeps this position, which is the item's index in items at bind time.
        holder.bind(items.get(position), listener, position);

        holder.cityView.setText(obj.getCMCityName());
        holder.collectionDateView.setText(obj.getABPRCollectionDate());
        holder.paymentTypeView.setText(obj.getModeOfPayment());
        holder.amountView.setText("₹ " + obj.getABPRAmount());
        holder.requestByView.setText(obj.getRequestedBy());
        holder.remarksView.setText(obj.getABPRRemarks());
        holder.statusView.setText(obj.getAprroveStatus());
        holder.approveDateView.setText(obj.getABPRApproveDate());
        holder.approveRemarksView.setText(obj.getABPRApproveRemarks());
        holder.approveByView.setText(obj.getCollectionUser());
        // One-based: position 0 shows "1".
        holder.serialNumberView.setText((position + 1) + "");

        // Code "1" gives green text and the "Approval Details" heading, and "2" gives red text and
        // "Rejection Details". Any other value, such as "0", restores the default colour and hides
        // the details. The code must not be null, as equals is called on it.
        if (obj.getABPRIsApprove().equals("1")) {
            holder.statusView.setTextColor(Color.GREEN);
            holder.detailsLayout.setVisibility(View.VISIBLE);
            holder.approveRejectTitleView.setText("Approval Details");
        } else if (obj.getABPRIsApprove().equals("2")) {
            holder.statusView.setTextColor(Color.RED);
            holder.detailsLayout.setVisibility(View.VISIBLE);
            holder.approveRejectTitleView.setText("Rejection Details");
        } else {
            // Every branch sets both colour and visibility because rows are recycled. Without
            // this, a row last bound to an approved item would stay green with its details shown.
            holder.statusView.setTextColor(holder.defaultStatusColors);
            holder.detailsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class BranchCollectionHolder extends RecyclerView.ViewHolder {
        private final TextView cityView;
        private final TextView collectionDateView;
        private final TextView paymentTypeView;
        private final TextView amountView;
        private final TextView requestByView;
        private final TextView serialNumberView;
        private final TextView remarksView;
        private final TextView statusView;
        /**
         * The layout's own status colours, read before any bind changes them. The else branch uses
         * them to undo green or red.
         */
        private final ColorStateList defaultStatusColors;
        private final TextView approveDateView;
        private final TextView approveRemarksView;
        private final TextView approveByView;

        private final TextView approveRejectTitleView;
        private final LinearLayout detailsLayout;

        BranchCollectionHolder(View view) {
            super(view);

            cityView = (TextView) view.findViewById(R.id.txt_city);
            collectionDateView = (TextView) view.findViewById(R.id.txt_collection_date);
            paymentTypeView = (TextView) view.findViewById(R.id.txt_payment_type);
            amountView = (TextView) view.findViewById(R.id.txt_amount);
            requestByView = (TextView) view.findViewById(R.id.txt_request_by);
            serialNumberView = (TextView) view.findViewById(R.id.txt_serial_number);
            remarksView = (TextView) view.findViewById(R.id.txt_remarks);
            statusView = (TextView) view.findViewById(R.id.txt_status);
            // This must be read here, before any bind, so it holds the layout colours rather than
            // a colour set for a previous item.
            defaultStatusColors = statusView.getTextColors();
            approveDateView = (TextView) view.findViewById(R.id.txt_approve_date);
            approveRemarksView = (TextView) view.findViewById(R.id.txt_approve_remarks);
            approveByView = (TextView) view.findViewById(R.id.txt_approve_by);

            approveRejectTitleView = (TextView) view.findViewById(R.id.txt_approve_reject_title);
            detailsLayout = (LinearLayout) view.findViewById(R.id.ll_app_rej_details);
        }

        /**
         * Sets a new click listener on every bind so that a reused row reports its current item
         * and position.
         */
        void bind(final AgentAndBranchCollectionItem obj, final ItemClickListener listener, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(obj, position);
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClick(AgentAndBranchCollectionItem obj, int pos);
    }
}
