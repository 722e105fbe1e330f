/*
 * Shows journey bookings as RecyclerView rows with passenger name, route, seats, PNR and a phone
 * field, and reports row taps to an OnBookingClickListener. onCreateViewHolder inflates a row, and
 * BookingHolder finds its five text views once; onBindViewHolder then fills them from the item at
 * that position. The phone field depends on a hide-phone flag read through SessionPrefs. It shows
 * either the number or "Call", and any non-empty text becomes an underlined link that opens the
 * dialer with the booking's phone.
 */
package app.adapters2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.JourneyListResponse;

import java.util.List;

import app.session.SessionPrefs;

public class BookingAdapter extends RecyclerView.Adapter<BookingAdapter.BookingHolder> {

    private final List<JourneyListResponse.JourneyItem> bookings;
    private final OnBookingClickListener listener;
    private final Context context;
    private final SessionPrefs session;

    public BookingAdapter(Context context, List<JourneyListResponse.JourneyItem> bookings, OnBookingClickListener listener) {
        this.bookings = bookings;
        this.listener = listener;
        this.context = context;
        // SessionPrefs is built once per adapter, so each bind reads the hide-phone flag from it
        // instead of creating a new one per row.
        session = new SessionPrefs(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BookingHolder holder, int position) {
        JourneyListResponse.JourneyItem item = bookings.get(position);
        // Rebinding replaces the row's click listener, so a recycled row always reports the
        // booking now at this position.
        holder.bindClick(bookings.get(position), listener);
        holder.nameText.setText(item.getJMPassengerName());
        holder.routeText.setText(item.getRouteName());
        holder.seatText.setText(item.getJMSeatList());
        holder.pnrText.setText(item.getJMPNRNO());

        // When phone numbers are hidden, show "Call" instead of the number
        if(session.getIsHidePhoneNo().equals("1")){
            // Tapping "Call" still dials item.getJMPhone1(), since the link set below uses the
            // booking's phone and not the shown text.
            holder.mobileText.setText("Call");
        }else {
            // A null phone is shown as empty text, so it is not styled as a link.
            holder.mobileText.setText(item.getJMPhone1() == null ? "" : ""+item.getJMPhone1());
        }

        // Text length decides the link state: "Call" or a number becomes a link, and empty text
        // does not. Example: with the flag "0" and a null phone the text is "", so the else branch
        // runs.
        if (holder.mobileText.getText().toString().length() > 0) {
            holder.mobileText.setPaintFlags(holder.mobileText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.mobileText.setTextColor( Color.BLUE);
            // The anonymous listener captures this bind's item, so the dialled number belongs to
            // the booking the row was last bound to.
            holder.mobileText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failure to start the dialer, for example when no app handles the intent,
                    // is caught and printed, so the tap does nothing instead of crashing.
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + item.getJMPhone1()));
                        context.startActivity(callIntent);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } else {
            // Recycled holders may carry the underline and listener from an earlier linked row, so
            // both are cleared here.
            holder.mobileText.setPaintFlags(holder.mobileText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.mobileText.setOnClickListener(null);
        }

    }

    @Override
    public BookingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookingtype_wisepnr_details, parent, false);
        return new BookingHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    public static class BookingHolder extends RecyclerView.ViewHolder {
        private final TextView mobileText;
        private final TextView nameText;
        private final TextView routeText;
        private final TextView seatText;
        private final TextView pnrText;

        BookingHolder(@NonNull View itemView) {
            super(itemView);
            mobileText = itemView.findViewById(R.id.txt_mobile);
            nameText = itemView.findViewById(R.id.txt_name);
            routeText = itemView.findViewById(R.id.txt_route_name);
            seatText = itemView.findViewById(R.id.txt_seat_number);
            pnrText = itemView.findViewById(R.id.txt_pnr_number);
        }

        /**
         * Makes the whole row the click target and calls the listener with the booking captured at
         * bind time.
         */
        void bindClick(final JourneyListResponse.JourneyItem booking, final OnBookingClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBookingClick(booking);
                }
            });
        }
    }

    public interface OnBookingClickListener {
        void onBookingClick(JourneyListResponse.JourneyItem booking);
    }
}
