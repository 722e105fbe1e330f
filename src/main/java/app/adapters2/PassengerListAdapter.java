/*
 * Lists booking history entries, one row per Booking, showing PNR, booking time, route, seat
 * numbers, seat count and total amount through a view binding. The adapter only displays rows and
 * has no click handling.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.BookingHistoryResponse;

import java.util.List;

import app.ui.binding.OwnBookingReportItemBinding;

public class PassengerListAdapter extends RecyclerView.Adapter<PassengerListAdapter.PassengerHolder> {

    private final Context context;
    private final List<BookingHistoryResponse.Booking> passengers;

    public PassengerListAdapter(Context context, List<BookingHistoryResponse.Booking> passengers) {
        this.passengers = passengers;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull PassengerHolder holder, int position) {
        BookingHistoryResponse.Booking booking = passengers.get(position);
        // Prefixing "" turns each value into a String whatever its type, so setText takes it as
        // text; a null field shows as "null".
        holder.binding.tvPnrNo.setText("" +booking.getPNRNo());
        holder.binding.tvBookingDateTime.setText("" +booking.getBookingDateTime());
        holder.binding.tvRouteName.setText("" +booking.getRouteName());
        holder.binding.tvSeatNo.setText("" +booking.getSeatNo());
        holder.binding.tvTotalSeat.setText("" +booking.getTotalSeat());
        holder.binding.tvTotalAmount.setText("" +booking.getTotalAmount());
    }

    @Override
    public PassengerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OwnBookingReportItemBinding binding = OwnBookingReportItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new PassengerHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list on each call, so the list passed in must not be null.
        return passengers.size();
    }

    public static class PassengerHolder extends RecyclerView.ViewHolder {
        private final OwnBookingReportItemBinding binding;


        PassengerHolder(@NonNull OwnBookingReportItemBinding itemView) {
            // The root of a binding inflated with attachToRoot false has no parent, so getRootView
            // returns that same root view.
            super(itemView.getRoot().getRootView());
            binding = itemView;
        }
    }

}
