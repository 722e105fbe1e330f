/*
 * Shows tickets grouped under headings as a two-level list: an outer RecyclerView with one row per
 * map key, each row holding a nested RecyclerView of that key's tickets. The outer adapter fixes
 * the key order once at construction from the LinkedHashMap's insertion order, and maps each
 * position to a key. Binding a group row builds a fresh layout manager and CancelChildAdapter over
 * that key's ticket list. The child adapter is an inner class so its holders can receive the outer
 * adapter's group listener, and each child row copies fields of one ticket into fourteen text
 * views.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.BookingReportResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Adapter for Cancel By Route/Time
 */
public class CancelGroupAdapter extends RecyclerView.Adapter<CancelGroupAdapter.CancelGroupHolder> {

    private final Context context;
    /**
     * Insertion-ordered map from heading text to the tickets under it; the adapter keeps the
     * caller's map itself and reads ticket lists from it at bind time.
     */
    private final LinkedHashMap<String, List<BookingReportResponse.BookingReportItem>> ticketsByRoute;
    /**
     * Snapshot of the map's keys taken in the constructor, giving each adapter position a key;
     * keys added to the map afterwards are not counted by getItemCount.
     */
    private final List<String> routeKeys;
    private final CancelGroupListener groupListener;

    public CancelGroupAdapter(Context context, LinkedHashMap<String, List<BookingReportResponse.BookingReportItem>> ticketsByRoute, CancelGroupListener groupListener) {
        this.context = context;
        this.ticketsByRoute = ticketsByRoute;
        this.routeKeys = new ArrayList<>(ticketsByRoute.keySet());
        this.groupListener = groupListener;
    }

    @Override
    public void onBindViewHolder(CancelGroupHolder holder, int position) {
        // The position indexes routeKeys, so the header text and the ticket list both come from
        // the same key.
        holder.groupHeader.setText(routeKeys.get(position));
        // A new layout manager and child adapter are made on every bind because a recycled group
        // row may have shown another key's tickets, and one LinearLayoutManager cannot be attached
        // to several RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        CancelChildAdapter childAdapter = new CancelChildAdapter(ticketsByRoute.get(routeKeys.get(position)));
        holder.seatRecycler.setLayoutManager(layoutManager);
        holder.seatRecycler.setAdapter(childAdapter);
    }

    @Override
    public CancelGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_cancelby_routetime, parent, false);
        return new CancelGroupHolder(view);
    }

    @Override
    public int getItemCount() {
        // One row per group key, so an empty map gives an empty list.
        return routeKeys.size();
    }

    // -------------------- Child Adapter --------------------
    public class CancelChildAdapter extends RecyclerView.Adapter<CancelChildAdapter.CancelChildHolder> {

        /**
         * Tickets for one group, read by position; this is the list stored in the outer map, not a
         * copy.
         */
        private final List<BookingReportResponse.BookingReportItem> tickets;

        /**
         * Private, so other classes cannot create child adapters; the outer adapter makes one per
         * group bind.
         */
        private CancelChildAdapter(List<BookingReportResponse.BookingReportItem> tickets) {
            this.tickets = tickets;
        }

        @Override
        public void onBindViewHolder(CancelChildHolder holder, int position) {
            BookingReportResponse.BookingReportItem ticket = tickets.get(position);

            holder.bind(ticket, groupListener, tickets);

            holder.pnrTktNo.setText(ticket.getPNRTKT());
            holder.userCode.setText(ticket.getBUMUserName());
            holder.branchCode.setText(ticket.getBMBranchCode());
            holder.bookingDate.setText(ticket.getJMBookingDateTime());
            holder.ticketType.setText(ticket.getBookingType());
            holder.cancelBy.setText(ticket.getCancelBy());
            holder.cancelBranch.setText(ticket.getCancelBranch());
            holder.cancelDate.setText(ticket.getJMCancelDate());
            holder.paxName.setText(ticket.getJMPassengerName());
            holder.seatList.setText(ticket.getJMSeatList());
            holder.passengerPhone.setText(ticket.getJMPhone1());
            // Concatenating with an empty string turns the amount into a String before it reaches
            // setText.
            holder.payableAmount.setText(ticket.getJMPayableAmount() + "");
            holder.cityTime.setText(ticket.getJMJourneyCityTime());
            holder.journey.setText(ticket.getJourney());
        }

        @Override
        public CancelChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_child_cancelby_routetime, parent, false);
            return new CancelChildHolder(view);
        }

        @Override
        public int getItemCount() {
            return tickets.size();
        }

        // -------------------- Child ViewHolder --------------------
        public class CancelChildHolder extends RecyclerView.ViewHolder {

            private final TextView pnrTktNo;
            private final TextView userCode;
            private final TextView branchCode;
            private final TextView bookingDate;
            private final TextView ticketType;
            private final TextView cancelBy;
            private final TextView cancelBranch;
            private final TextView cancelDate;
            private final TextView paxName;
            private final TextView seatList;
            private final TextView passengerPhone;
            private final TextView payableAmount;
            private final TextView cityTime;
            private final TextView journey;

            /**
             * Looks up each text view once per inflated row so binding only sets text; each id
             * must exist in item_child_cancelby_routetime, since findViewById returns null for a
             * missing id.
             */
            CancelChildHolder(View itemView) {
                super(itemView);
                pnrTktNo = itemView.findViewById(R.id.pnr_tkt_no);
                userCode = itemView.findViewById(R.id.txt_user_code);
                branchCode = itemView.findViewById(R.id.txt_branch_code);
                bookingDate = itemView.findViewById(R.id.txt_booking_date);
                ticketType = itemView.findViewById(R.id.txt_type);
                cancelBy = itemView.findViewById(R.id.txt_cancel_by);
                cancelBranch = itemView.findViewById(R.id.txt_cancel_branch);
                cancelDate = itemView.findViewById(R.id.txt_cancel_date);
                paxName = itemView.findViewById(R.id.txt_pax_name);
                seatList = itemView.findViewById(R.id.txt_seat_list);
                passengerPhone = itemView.findViewById(R.id.txt_passenger_phone);
                payableAmount = itemView.findViewById(R.id.txt_payable_amount);
                cityTime = itemView.findViewById(R.id.txt_city_time);
                journey = itemView.findViewById(R.id.txt_Journey);
            }

            void bind(BookingReportResponse.BookingReportItem ticket, CancelGroupListener listener, List<BookingReportResponse.BookingReportItem> tickets) {
            }
        }
    }

    // -------------------- Group ViewHolder --------------------
    public static class CancelGroupHolder extends RecyclerView.ViewHolder {

        /**
         * Heading and nested list of one group row; the nested list gets its layout manager and
         * adapter only in onBindViewHolder.
         */
        private final TextView groupHeader;
        private final RecyclerView seatRecycler;

        CancelGroupHolder(View itemView) {
            super(itemView);
            groupHeader = itemView.findViewById(R.id.txt_group_by_header);
            seatRecycler = itemView.findViewById(R.id.recycler_seat_details);
        }
    }

    // -------------------- Group Listener Interface --------------------
    public interface CancelGroupListener {
    }
}
