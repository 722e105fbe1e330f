/*
 * Lists prepaid branch recharge entries, one row per item, in the order of the list given to the
 * constructor. Each row shows a serial number starting at 1, plus the item's branch name, amount,
 * payment mode, date, status, reference number, vehicle number, person name and bank name.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.PrePaidBranchRechargeResponse.PrePaidBranchRechargeItem;

import java.util.ArrayList;

public class PrepaidDepositAdapter extends RecyclerView.Adapter<PrepaidDepositAdapter.PrepaidDepositViewHolder> {
    private final ArrayList<PrePaidBranchRechargeItem> items;
    private final Context context;

    public PrepaidDepositAdapter(Context context, ArrayList<PrePaidBranchRechargeItem> data) {
        // The caller's list is stored as given, so the row count follows its current size.
        this.items = data;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PrepaidDepositViewHolder holder, final int position) {
        final PrePaidBranchRechargeItem item = items.get(position);
        // Position 0 shows serial 1.
        holder.serialNo.setText(String.valueOf(position + 1));
        holder.branchName.setText(item.getBMBranchName());
        // String.valueOf turns these values into text. A numeric value passed straight to
        // setText(int) would be looked up as a string resource id instead.
        holder.amount.setText(String.valueOf(item.getPBFTAmount()));
        holder.paymentMode.setText(String.valueOf(item.getPBFTPaymentMode()));
        holder.date.setText(item.getPBFTDate());
        holder.status.setText(item.getPBFTStatus());
        holder.refNumber.setText(item.getPBFTRefrenceNumber());
        holder.vehicleNumber.setText(item.getPBFTVehicleNumber());
        holder.personName.setText(item.getPBFTPersonName());
        holder.bankName.setText(item.getPBFTBankName());
    }

    @Override
    public PrepaidDepositViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prepaid_deposit_report, parent, false);
        return new PrepaidDepositViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the ten text views of item_prepaid_deposit_report once per holder, for reuse across
     * binds.
     */
    public class PrepaidDepositViewHolder extends RecyclerView.ViewHolder {
        TextView serialNo, branchName, paymentMode, amount, date, status,refNumber,vehicleNumber,personName,bankName;

        public PrepaidDepositViewHolder(View itemView) {
            super(itemView);
            serialNo = itemView.findViewById(R.id.srNo);
            branchName = itemView.findViewById(R.id.idBranchName);
            paymentMode = itemView.findViewById(R.id.idPayMentMode);
            amount = itemView.findViewById(R.id.idAmount);
            date = itemView.findViewById(R.id.idDate);
            status = itemView.findViewById(R.id.idStatus);
            refNumber = itemView.findViewById(R.id.refNumber);
            vehicleNumber = itemView.findViewById(R.id.vehicleNum);
            personName = itemView.findViewById(R.id.personName);
            bankName = itemView.findViewById(R.id.bankName);
        }
    }
}
