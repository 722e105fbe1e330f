/*
 * Builds a two-level booking report. Each outer row is one pickup point, in the LinkedHashMap's
 * insertion order, and holds a nested RecyclerView whose PassengerAdapter lists that pickup's
 * bookings. The outer adapter creates SessionPrefs once, and the inner adapters share it as inner
 * classes. Its flag decides whether phone numbers are shown or replaced by a "Call" link. Tapping
 * the phone text opens the dialer with the booking's number either way.
 */
package app.adapters2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.BookingDetailsResponse.BookingItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.session.SessionPrefs;

public class PickupWiseBookingReportAdapter extends RecyclerView.Adapter<PickupWiseBookingReportAdapter.BookingViewHolder> {

    private final Context context;
    private final LinkedHashMap<String, List<BookingItem>> bookingsByPickup;
    private final List<String> pickupNames;
    private final SessionPrefs prefManager;

    public PickupWiseBookingReportAdapter(Context context, LinkedHashMap<String, List<BookingItem>> bookingsByPickup) {
        this.context = context;
        this.bookingsByPickup = bookingsByPickup;
        // Keys are copied so that row i maps to the i-th pickup in insertion order; the map lookup
        // in onBindViewHolder relies on this.
        this.pickupNames = new ArrayList<>(bookingsByPickup.keySet());
        prefManager = new SessionPrefs(context);

    }

    @Override
    public BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_report, parent, false);
        return new BookingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookingViewHolder viewHolderCustom, int i) {
        viewHolderCustom.pickupNameView.setText(pickupNames.get(i));

        // A new LayoutManager and PassengerAdapter are made on every bind. A LayoutManager can be
        // attached to only one RecyclerView, and the nested list must show this row's group.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        PassengerAdapter adapter = new PassengerAdapter(context, bookingsByPickup.get(pickupNames.get(i)));

        viewHolderCustom.seatDetailsList.setLayoutManager(layoutManager);
        viewHolderCustom.seatDetailsList.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return pickupNames.size();
    }

    public static class BookingViewHolder extends RecyclerView.ViewHolder {
        private final TextView pickupNameView;
        private final RecyclerView seatDetailsList;

        BookingViewHolder(View view) {
            super(view);
            pickupNameView = view.findViewById(R.id.txt_pickup_name);
            seatDetailsList = view.findViewById(R.id.recycler_seat_details);
        }
    }

    /**
     * Not static, so it can read the outer adapter's prefManager.
     */
    public class PassengerAdapter extends RecyclerView.Adapter<PassengerAdapter.PassengerViewHolder> {
        private final List<BookingItem> bookings;
        private final Context context;

        // Constructor
        public PassengerAdapter(Context context, List<BookingItem> bookings) {
            this.context = context;
            this.bookings = bookings;
        }

        @Override
        public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bookingreport_layout_child,
                            parent, false);
            return new PassengerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PassengerViewHolder holder, int position) {
            // A flag of "1" hides the number behind an underlined "Call"; the tap handler below
            // still dials the real number.
            if (prefManager.getIsHidePhoneNo().equals("1")) {
                holder.phoneView.setText(Html.fromHtml("<u>Call</u>"));
            } else {
                holder.phoneView.setText(Html.fromHtml("<u>" + bookings.get(position).getPhone() + "</u>"));
            }


            holder.phoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call. The listener keeps the bind-time position.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bookings.get(position).getPhone()));
                    context.startActivity(intent);
                }
            });

            holder.phoneView.setTextColor(Color.BLUE);

            // Serial numbers restart at 1 in each pickup group: position 0 shows "1".
            holder.serialNoView.setText(String.valueOf(position + 1));
            holder.pnrView.setText(bookings.get(position).getPNRTicketNo());
            holder.passengerNameView.setText(bookings.get(position).getCustomerName());
            // Seat count with the seat list on the next line, e.g. 2 and "A1,A2" give "2" then
            // "(A1,A2)".
            holder.totalSeatView.setText(bookings.get(position).getTotalSeats() + "\n(" + bookings.get(position).getSeatNo() + ")");
            holder.toCityView.setText(bookings.get(position).getFromToCity());
            holder.seatNoView.setText(bookings.get(position).getSeatNo());
            holder.bookingTypeView.setText(bookings.get(position).getBookingType());

            // Remarks show only when non-null and non-empty. Otherwise GONE removes the line's
            // space.
            if (bookings.get(position).getRemarks() != null && !bookings.get(position).getRemarks().equals("")) {
                holder.remarksView.setVisibility(View.VISIBLE);
                holder.remarksView.setText("Remarks :- " + bookings.get(position).getRemarks());
            } else {
                holder.remarksView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return bookings.size();
        }

        /**
         * Finds each TextView once per holder, so binds don't repeat findViewById.
         */
        public class PassengerViewHolder extends RecyclerView.ViewHolder {
            private final TextView serialNoView;
            private final TextView pnrView;
            private final TextView passengerNameView;
            private final TextView totalSeatView;
            private final TextView phoneView;
            private final TextView toCityView;
            private final TextView seatNoView;
            private final TextView bookingTypeView;
            private final TextView remarksView;

            PassengerViewHolder(View view) {
                super(view);
                serialNoView = view.findViewById(R.id.textViewSrNo);
                pnrView = view.findViewById(R.id.textViewPNR);
                passengerNameView = view.findViewById(R.id.textViewPassengerName);
                totalSeatView = view.findViewById(R.id.textViewTotalSeat);
                phoneView = view.findViewById(R.id.textViewPhone);
                toCityView = view.findViewById(R.id.textViewToCity);
                seatNoView = view.findViewById(R.id.textViewSeatNo);
                bookingTypeView = view.findViewById(R.id.textViewBookingType);
                remarksView = view.findViewById(R.id.text_remarks);
            }
        }
    }
}
