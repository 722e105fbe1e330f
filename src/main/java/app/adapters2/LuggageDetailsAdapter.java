/*
 * Shows one row per luggage report entry. It puts the waybill number, the sender and receiver
 * names and numbers, the item name, the destination, the quantity, the charges and the payment
 * type into fixed cells. The serial number comes from the adapter position.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.LuggageReportResponse;

import java.util.ArrayList;

public class LuggageDetailsAdapter extends RecyclerView.Adapter<LuggageDetailsAdapter.LuggageViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show up after it notifies the
     * adapter.
     */
    private final ArrayList<LuggageReportResponse.LuggageItem> items ;
    private final Context context ;

    public LuggageDetailsAdapter(Context context,ArrayList<LuggageReportResponse.LuggageItem> items){
        this.items = items ;
        this.context = context ;
    }


    @Override
    public void onBindViewHolder(@NonNull LuggageDetailsAdapter.LuggageViewHolder holder, int position) {

        LuggageReportResponse.LuggageItem item = items.get(position) ;
        // Serial number follows the adapter position so it stays correct when rows are rebound
        holder.srNo.setText(String.valueOf(position + 1));
        holder.wbNo.setText(item.getWBNO());
        // Selecting a TextView is what lets marquee ellipsizing scroll long text, so each text
        // cell that may overflow is selected right after it is set.
        holder.wbNo.setSelected(true);
        holder.senderName.setText(item.getPBMSenderName());
        holder.senderName.setSelected(true);
        holder.senderNo.setText(item.getPBMSenderNo());
        holder.senderNo.setSelected(true);
        holder.receiverName.setText(item.getPBMReceiverName());
        holder.receiverName.setSelected(true);
        holder.receiverNo.setText(item.getPBMReceiverNo());
        holder.receiverNo.setSelected(true);
        holder.itemName.setText(item.getItemName());
        holder.itemName.setSelected(true);
        holder.route.setText(item.getToCityName());
        holder.route.setSelected(true);
        // String.valueOf turns the quantity and the amounts into text. Passing an int straight to
        // setText would be read as a string resource id.
        holder.qty.setText(String.valueOf(item.getPBMTotalQuentity()));
        holder.freight.setText(String.valueOf(item.getPBMFreightAmount()));
        holder.cartage.setText(String.valueOf(item.getPBMLoadingCharge()));
        holder.labour.setText(String.valueOf(item.getPBMLocalTransportationCharge()));
        holder.total.setText(String.valueOf(item.getPBMTotalAmount()));
        holder.payType.setText(item.getPBTTypeName());
        holder.payType.setSelected(true);
    }

    @Override
    public LuggageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.daily_luggage_details_item_list, parent, false);
        return new LuggageDetailsAdapter.LuggageViewHolder(view);
    }

    @Override
    public int getItemCount() { return items.size(); }


    public class LuggageViewHolder extends RecyclerView.ViewHolder{

        /**
         * The fields are package-private and filled once in the constructor, and onBindViewHolder
         * reads them directly.
         */
        TextView srNo,wbNo,senderName,senderNo,receiverName,receiverNo,itemName,reportAmount,route,qty, freight,cartage,labour,total,payType;

        public LuggageViewHolder(@NonNull View itemView) {
            super(itemView);

            srNo = itemView.findViewById(R.id.textViewSrNo);
            wbNo = itemView.findViewById(R.id.textWBNo);
            senderName = itemView.findViewById(R.id.textSenderName);
            senderNo = itemView.findViewById(R.id.textSenderNo);
            receiverName = itemView.findViewById(R.id.textReceiverName);
            receiverNo = itemView.findViewById(R.id.textReceiverNo);
            itemName = itemView.findViewById(R.id.textItemName);
            reportAmount = itemView.findViewById(R.id.textViewReportAmount);
            route = itemView.findViewById(R.id.textRoute);
            qty = itemView.findViewById(R.id.textQTY);
            freight = itemView.findViewById(R.id.textFreight);
            cartage = itemView.findViewById(R.id.textCartage);
            labour = itemView.findViewById(R.id.textLabour);
            total = itemView.findViewById(R.id.textTotal);
            payType = itemView.findViewById(R.id.textPayType);
        }
    }

}
