/*
 * Lists booking records as rows of pickup time, PNR, passenger name, phone, seat number and
 * booking type, each with a checkbox for selecting that passenger. The checkbox state follows only
 * the adapter-wide allChecked flag, which selectAllSeats and deselectAllSeats set before
 * refreshing every row. Each checkbox change is sent to the listener with its record and holder,
 * so the caller tracks the individual selections. getItemViewType returns one value for every
 * position, so only one kind of row is created.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.BookingResponse;

import java.util.List;

import app.ui.binding.SendSmsAddressPnrBinding;

public final class SeatSelectionAdapter extends RecyclerView.Adapter<SeatSelectionAdapter.SeatViewHolder> {
    private List<BookingResponse.BookingRecord> seats;
    private final Context context;
    /**
     * Set to 1 in the constructor, and returned by getItemViewType for every position.
     */
    private final int viewTypeSeat;
    private final int viewTypeOther = 2;

    /**
     * Shared select-all state for all rows. It stays false until selectAllSeats is called.
     */
    private boolean allChecked;

    private OnSeatClickListener listener;

    public interface OnSeatClickListener{
        void onSeatClick(BookingResponse.BookingRecord data, SeatViewHolder holder);
    }

    public SeatSelectionAdapter(Context context, List<BookingResponse.BookingRecord> listSeatDetails,
                                OnSeatClickListener onItemClickListener) {
        super();
        this.context = context;
        seats = listSeatDetails;
        listener = onItemClickListener;
        viewTypeSeat = 1;
    }

    @Override
    public void onBindViewHolder(SeatViewHolder holder, int position) {
        final BookingResponse.BookingRecord data = seats.get(position);
        holder.getBinding().tvPickupName.setText(data.getPickUPTime());
        holder.getBinding().tvPassengerPnrno.setText(data.getJMPNRNO());
        holder.getBinding().tvPassengerName.setText(data.getJMPassengerName());
        holder.getBinding().tvPassengerPhone.setText(data.getJMPhone1());
        holder.getBinding().tvPassengerSeatNo.setText(data.getTempBADSeatNo());
        holder.getBinding().tvPassengerBookingType.setText(data.getBookingTypeName());
        // The selected state lets marquee-ellipsized text views scroll long values.
        holder.getBinding().tvPickupName.setSelected(true);
        holder.getBinding().tvPassengerPnrno.setSelected(true);
        holder.getBinding().tvPassengerName.setSelected(true);
        holder.getBinding().tvPassengerPhone.setSelected(true);
        holder.getBinding().tvPassengerSeatNo.setSelected(true);
        holder.getBinding().tvPassengerBookingType.setSelected(true);

        // The box follows only the adapter-wide flag, so every rebind resets it to the last
        // select-all or deselect-all choice. Individual ticks are not kept.
        // This record's listener is attached before setChecked, so a box that select all or
        // deselect all changes here is reported for this record, not for the record the holder
        // showed before. It fires on both checking and unchecking.
        holder.getBinding().chkIsSendEmailPnr.setOnCheckedChangeListener(( buttonView,  isChecked)-> listener.onSeatClick(data,holder));
        if (!allChecked){
            holder.getBinding().chkIsSendEmailPnr.setChecked(false);
        }else {
            holder.getBinding().chkIsSendEmailPnr.setChecked(true);
        }
    }

    @Override
    public SeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SeatSelectionAdapter.SeatViewHolder holder;

        // Both branches inflate the same binding. Because getItemViewType always returns
        // viewTypeSeat, this first branch is the one taken.
        if (viewType == this.viewTypeSeat) {
            final SendSmsAddressPnrBinding binding = SendSmsAddressPnrBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );

            holder = new SeatViewHolder(binding);
        } else {
            final SendSmsAddressPnrBinding binding = SendSmsAddressPnrBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );

            holder = new SeatViewHolder(binding);
        }

        return holder;
    }

    public static final class SeatViewHolder extends RecyclerView.ViewHolder {
        private final SendSmsAddressPnrBinding binding;

        public SeatViewHolder(SendSmsAddressPnrBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public final SendSmsAddressPnrBinding getBinding() {
            return binding;
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, and each rebound box that flips reports through the
     * listener. For example, with three unticked rows bound, selecting all yields one callback per
     * rebound row.
     */
    public final void selectAllSeats(){
        allChecked = true;
        notifyDataSetChanged();
    }

    /**
     * Rebinding unticks every box. A box that was ticked reports its change through the listener,
     * just as in selectAllSeats.
     */
    public final void deselectAllSeats(){
        allChecked = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return seats.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeSeat;
    }
}
