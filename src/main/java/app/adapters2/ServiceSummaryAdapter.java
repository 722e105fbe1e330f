/*
 * Shows parcel bookings as display-only rows with no click handling, using the
 * CargoReportItemBinding layout. Each row shows the GRN number, the booking type, the sender and
 * receiver names and numbers, the total quantity and the total charge, all read from the held list
 * by position.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.CargoReportItemBinding;

import com.galnofen.its.busconnect.api.response.ParcelBookingResponse;

public class ServiceSummaryAdapter extends RecyclerView.Adapter<ServiceSummaryAdapter.SummaryViewHolder> {

    private final Context context ;
    /**
     * Held by reference, so the row count follows the caller's list once the adapter is notified.
     */
    private final List<ParcelBookingResponse.ParcelBooking> items ;

    // Constructor
    public ServiceSummaryAdapter(Context context, List<ParcelBookingResponse.ParcelBooking> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ServiceSummaryAdapter.SummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         return new  ServiceSummaryAdapter.SummaryViewHolder(CargoReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceSummaryAdapter.SummaryViewHolder holder, int position) {
         // Each getter's result is passed straight to setText on the matching binding view for
         // this position.
         holder.binding.txtTotalCharge.setText(items.get(position).getTotalCharge());
         holder.binding.txtTotalQuentity.setText(items.get(position).getTotalQuantity());
        holder.binding.txtReceiverNo.setText(items.get(position).getReceiverNo());
        holder.binding.grnReceiverName.setText(items.get(position).getReceiverName());
        holder.binding.txtSenderNo.setText(items.get(position).getSenderNo());
        holder.binding.txtSenderName.setText(items.get(position).getSenderName());
        holder.binding.txtBookingTypeName.setText(items.get(position).getBookingTypeName());
        holder.binding.grnNo.setText(items.get(position).getGrnNo());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SummaryViewHolder extends RecyclerView.ViewHolder {

        private final CargoReportItemBinding binding ;

          /**
           * The binding root is inflated unattached, so getRootView returns that same root. The
           * binding is kept to reach the row's views.
           */
          SummaryViewHolder(CargoReportItemBinding binding) {
            super(binding.getRoot().getRootView());
            this.binding = binding ;

        }
    }
}
