/*
 * Shows a booking report as a two-level list: each outer row is one group key from the map, shown
 * as a header, and holds a nested RecyclerView listing that group's bookings through
 * PassengerAdapter. The outer positions come from groupKeys, a snapshot of the map's keys in
 * insertion order. Each inner row reads the enclosing adapter's SessionPrefs at bind time to
 * decide whether the phone number is printed or replaced by a "Call" link.
 */
package app.adapters2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.SessionPrefs;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.BookingDetailsResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BookingReportAdapter extends RecyclerView.Adapter<BookingReportAdapter.GroupViewHolder> {

    private final Context context ;
    /**
     * Kept by reference, but the outer row count comes from groupKeys, so a key added to the map
     * after construction gets no row.
     */
    private final LinkedHashMap<String, List<BookingDetailsResponse.BookingItem>> groupedPassengers ;
    private final List<String> groupKeys ;

    private final SessionPrefs session ;

    // Constructor
    public BookingReportAdapter(Context context, LinkedHashMap<String, List<BookingDetailsResponse.BookingItem>> groupedPassengers) {
        this.context = context;
        this.groupedPassengers = groupedPassengers;
        // Copying the key set into a list gives index access by position, and LinkedHashMap keeps
        // insertion order, so position 0 is the first key put into the map.
        this.groupKeys = new ArrayList<>(groupedPassengers.keySet());
        // Built once per adapter and read on every passenger bind, so a change to the stored
        // hide-phone flag shows up when rows are next bound.
        session = new SessionPrefs(context);

    }

    @NonNull
    @Override
    public BookingReportAdapter.GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_report, parent, false);
        return new BookingReportAdapter.GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookingReportAdapter.GroupViewHolder holder, int position) {
        holder.pickupName.setText(groupKeys.get(position));
        
        // A fresh layout manager is needed on every bind because a LayoutManager can belong to
        // only one RecyclerView, and a recycled holder may now show a different group, so the
        // inner adapter is rebuilt too.
        LinearLayoutManager llm = new LinearLayoutManager(context);
        PassengerAdapter passengerAdapter = new PassengerAdapter(context, groupedPassengers.get(groupKeys.get(position)));
        holder.seatDetails.setLayoutManager(llm);
        holder.seatDetails.setAdapter(passengerAdapter);

    }

    @Override
    public int getItemCount() {
        return groupKeys.size();
    }


    /**
     * An inner, non-static class, so it can read the outer adapter's session field when binding
     * each row.
     */
    @SuppressLint("SetTextI18n")
    public class PassengerAdapter extends RecyclerView.Adapter<PassengerAdapter.PassengerViewHolder>
    {
         private final Context context ;
         List<BookingDetailsResponse.BookingItem> passengers ;

        // Constructor
        public PassengerAdapter(Context context, List<BookingDetailsResponse.BookingItem> passengers) {
            this.context = context;
            this.passengers = passengers;
        }


        @NonNull
        @Override
        public PassengerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bookingreport_layout_child, parent, false);
            return new PassengerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PassengerViewHolder holder, int position) {


            // Only the exact text "1" hides the number. Any other value prints the stored phone
            // number, underlined.
            if(session.getIsHidePhoneNo().equals("1")) {
                holder.phone.setText(Html.fromHtml("<u>Call</u>"));
            }
            else
            {
                holder.phone.setText(Html.fromHtml("<u>"+ passengers.get(position).getPhone()+"</u>"));
            }
            // The dial intent always uses the stored number, even when the row only shows "Call".
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            holder.phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + passengers.get(position).getPhone()));
                    context.startActivity(intent);
                }
            });

            holder.phone.setTextColor(Color.BLUE);
            // Shows a 1-based serial number. Java evaluates position + 1 first as an int and then
            // joins it to the empty string, so position 4 shows "5", not "41".
            holder.srNo.setText(position +1 + "");
            holder.pnr.setText(passengers.get(position).getPNRTicketNo());

            holder.passengerName.setText(passengers.get(position).getCustomerName());
            // Seat count on one line with the seat numbers in brackets below it, e.g. 2 seats and
            // "A1,A2" give "2" and then "(A1,A2)".
            holder.totalSeats.setText(passengers.get(position).getTotalSeats() +"\n("+passengers.get(position).getSeatNo()+")");
            holder.toCity.setText(passengers.get(position).getFromToCity());
            holder.seatNo.setText(passengers.get(position).getSeatNo());
            holder.bookingType.setText(passengers.get(position).getBookingType());
            // Both null and empty remarks hide the view. The else branch must set GONE because a
            // recycled row may still be visible from an earlier booking that had remarks.
            if(passengers.get(position).getRemarks()!= null && !passengers.get(position).getRemarks().equals("")){
                holder.remarks.setVisibility(View.VISIBLE);
                holder.remarks.setText("Remarks :- "+passengers.get(position).getRemarks());
            }
            else {
                holder.remarks.setVisibility(View.GONE);
            }




        }

        @Override
        public int getItemCount() {
            return passengers.size();
        }

        /**
         * Looks up every cell once when the row is created, so that binding only sets text.
         */
        public class PassengerViewHolder extends RecyclerView.ViewHolder
        {

            private final TextView srNo ;
            private final TextView pnr ;

            private final TextView passengerName ;
            private final TextView totalSeats ;
            private final TextView phone ;
            private final TextView toCity ;

            private final TextView seatNo ;

            private final TextView bookingType ;

            private final TextView remarks ;

            PassengerViewHolder(View itemView) {
                super(itemView);
                srNo = itemView.findViewById(R.id.textViewSrNo);
                pnr = itemView.findViewById(R.id.textViewPNR);
                passengerName = itemView.findViewById(R.id.textViewPassengerName);
                totalSeats = itemView.findViewById(R.id.textViewTotalSeat);
                phone = itemView.findViewById(R.id.textViewPhone);
                toCity = itemView.findViewById(R.id.textViewToCity);
                seatNo = itemView.findViewById(R.id.textViewSeatNo);
                bookingType = itemView.findViewById(R.id.textViewBookingType);
                remarks = itemView.findViewById(R.id.text_remarks);

            }
        }

    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder
    {
          /**
           * Header text for the group key. seatDetails is the nested list that gets a new adapter
           * on each bind.
           */
          private final TextView pickupName ;
           private final RecyclerView seatDetails ;

        GroupViewHolder(View itemView) {
            super(itemView);
            pickupName = itemView.findViewById(R.id.txt_pickup_name);
            seatDetails = itemView.findViewById(R.id.recycler_seat_details);

        }

    }

}
