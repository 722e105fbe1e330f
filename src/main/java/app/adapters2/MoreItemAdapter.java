/*
 * Shows a list of bookings, one card per BookingEntity, filling the card's text fields straight
 * from the entity's getters.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.more.BookingEntity;

import java.util.List;

import app.ui.binding.MyBookingDetailBinding;

public class MoreItemAdapter extends RecyclerView.Adapter<MoreItemAdapter.MoreItemViewHolder> {
    /**
     * Kept by reference, not copied. Changes made through this list appear only after the adapter
     * is notified.
     */
    private final List<BookingEntity> items;
    private final Context context;

    public MoreItemAdapter(Context context, List<BookingEntity> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Ids follow position, not booking, so a booking gets a different id if it moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(MoreItemViewHolder itemViewHolder, int position) {
        // No null checks: each getter's value goes straight to setText.
        BookingEntity item = items.get(position);

        itemViewHolder.binding.passengerNameText.setText(item.getPassengerName());
        itemViewHolder.binding.passengerPhoneText.setText(item.getPassengerPhone());
        itemViewHolder.binding.seatDetailText.setText(item.getSeatDetail());
        itemViewHolder.binding.totalSeatText.setText(item.getTotalSeat());
        itemViewHolder.binding.totalAmountText.setText(item.getTotalAmount());
        itemViewHolder.binding.pnrText.setText(item.getPnr());
        itemViewHolder.binding.journeyDateText.setText(item.getJourneyDate());
        itemViewHolder.binding.routeNameText.setText(item.getRouteName());

    }

    @Override
    public MoreItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyBookingDetailBinding binding = MyBookingDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MoreItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MoreItemViewHolder extends RecyclerView.ViewHolder {
        private final MyBookingDetailBinding binding;


        MoreItemViewHolder(MyBookingDetailBinding itemBinding) {
            // An inflated view not attached to a parent is its own root, so this passes the card
            // root.
            super(itemBinding.getRoot().getRootView());
            binding = itemBinding;
        }

    }
}
