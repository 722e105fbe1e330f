/*
 * Displays seat bookings as a list of groups. Each group row shows its key with the summed
 * passenger count, followed by an inner list of that group's bookings sorted by pickup name. The
 * group order comes from groupKeys, a snapshot of the map's keys that updateGroups must refresh
 * whenever the data changes. Icons and buttons on each booking row forward the booking to the
 * host's SeatActionListener. The change button opens Activity_SetPickUpForPickUpVan with the
 * booking's details as extras. The book button sets a pickup-van flag in SessionPrefs and opens
 * NavigationDrawerActivity.
 */
package com.galnofen.its.busconnect.pickup_van;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.SessionPrefs;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.response.SeatBookingResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class PickupVanGroupAdapter extends RecyclerView.Adapter<PickupVanGroupAdapter.GroupViewHolder> {
    private final Context context;
    /**
     * Maps each group key to its bookings. The lists are held by reference and are sorted in place
     * when a group is bound.
     */
    private LinkedHashMap<String, List<SeatBookingResponse.SeatBooking>> groupedSeats;
    /**
     * Gives the group key for each row position; getItemCount and onBindViewHolder read only this
     * list, not the map's key set.
     */
    private final List<String> groupKeys;
    private final SeatActionListener listener;

    /**
     * Implemented by the host screen, and each method receives the booking of the row that was
     * tapped. onCallClick also receives that row's group list, and sendMassMessage receives the
     * whole group.
     */
    public interface SeatActionListener {
        void markReported(SeatBookingResponse.SeatBooking model, boolean isReported);
        void onTextMessage(SeatBookingResponse.SeatBooking model);
        void onNotReachable(SeatBookingResponse.SeatBooking model);
        void onNotShow(SeatBookingResponse.SeatBooking model);
        void onCallClick(SeatBookingResponse.SeatBooking model,List<SeatBookingResponse.SeatBooking> seatBooking);
        void onSmsLog(SeatBookingResponse.SeatBooking model);
        void onConfirmPhone(SeatBookingResponse.SeatBooking model);
        void sendMassMessage(List<SeatBookingResponse.SeatBooking> seats);
    }

    /**
     * Used to store the from-pickup-van flag and to read the journey date and the non-reported
     * setting while binding.
     */
    private final  SessionPrefs session;

    public PickupVanGroupAdapter(Context context, LinkedHashMap<String, List<SeatBookingResponse.SeatBooking>> groupedSeats,SeatActionListener listener) {
        this.groupedSeats = groupedSeats;
        // Row count and order come from this key snapshot, which follows the map's insertion order
        // at construction and is refreshed in updateGroups.
        this.groupKeys = new ArrayList<>(groupedSeats.keySet());
        this.context = context;
        this.listener = listener;
        session = new SessionPrefs(context);
    }

    /**
     * If a different map object is passed, the old map is emptied first, which also empties it for
     * anyone else holding it. Passing the same map skips that clear so the data is not lost. The
     * keys are then rebuilt in the new map's insertion order and every row is rebound.
     */
    public void updateGroups(LinkedHashMap<String, List<SeatBookingResponse.SeatBooking>> groups) {
        if (this.groupedSeats != groups) {
            this.groupedSeats.clear();
        }
        this.groupedSeats = new LinkedHashMap<>();
        this.groupedSeats = groups;
        this.groupKeys.clear();
        this.groupKeys.addAll(groups.keySet());
        notifyDataSetChanged();
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        private final TextView pickupNameView;
         private final RecyclerView seatRecycler;
        private final Button bookButton;


        GroupViewHolder(View itemView) {
            super(itemView);


            pickupNameView = itemView.findViewById(R.id.txt_pickup_name);
            seatRecycler = itemView.findViewById(R.id.recycler_seat_details);
            bookButton = itemView.findViewById(R.id.btn_book_ticket);


        }
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, final int position) {
        // Sums totalPassengers over the group's bookings. For example, bookings with "2", "1" and
        // "3" give a heading of "Key - (6)". Each value must be a decimal integer string, or
        // parseInt throws NumberFormatException; a null group gives a count of 0.
        int seatCount=0;
        if(groupedSeats.get(groupKeys.get(position))!=null) {
            if(groupedSeats.get(groupKeys.get(position)).size()>0) {
                for (int i = 0; i < groupedSeats.get(groupKeys.get(position)).size(); i++) {

                    seatCount = seatCount + Integer.parseInt(groupedSeats.get(groupKeys.get(position)).get(i).getTotalPassengers());

                }
            }
        }
        holder.pickupNameView.setText(groupKeys.get(position)+" - ("+seatCount+")" );
        // Set up the inner RecyclerView for seat details with its own LayoutManager and adapter
         RecyclerView.LayoutManager seatLayoutManager =
                                new LinearLayoutManager(context);

        // Building the inner adapter sorts this group's list in place, and that changes the order
        // in groupedSeats as well.
        SeatDetailsAdapter seatAdapter = new SeatDetailsAdapter(context, groupedSeats.get(groupKeys.get(position)));
        holder.seatRecycler.setLayoutManager(seatLayoutManager);
         holder.seatRecycler.setAdapter(seatAdapter);

        // The context must be an Activity, because the cast is needed to check isFinishing before
        // launching. The flag is written to the session before NavigationDrawerActivity starts.
        holder.bookButton.setOnClickListener(v -> {
            // Ensure the context is valid before starting the activity
            if (context != null && !((Activity) context).isFinishing()) {
                session.setFromPickupVan(true);

                Intent intent = new Intent(context , NavigationDrawerActivity.class);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                 R.layout.item_pickupadapter_main, parent, false
        );
        return new GroupViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return groupKeys.size();
    }


    /**
     * A non-static inner class, so its rows use the outer adapter's context, session and listener.
     */
    public class SeatDetailsAdapter extends RecyclerView.Adapter<SeatDetailsAdapter.SeatDetailsViewHolder> {
        List<SeatBookingResponse.SeatBooking> seats;

        public SeatDetailsAdapter(Context context, List<SeatBookingResponse.SeatBooking> seats) {
            this.seats = seats;

            // Sorts by pickup name, ignoring case, so that bookings with the same pickup name sit
            // next to each other, which the heading logic in onBindViewHolder relies on.
            // String.valueOf turns a null name into "null", which sorts among the names starting
            // with n.
            Collections.sort(seats, new Comparator<SeatBookingResponse.SeatBooking>() {
                @Override
                public int compare(SeatBookingResponse.SeatBooking v1, SeatBookingResponse.SeatBooking v2) {
                    return String.valueOf(v1.getPickupName()).compareToIgnoreCase(String.valueOf(v2.getPickupName()));
                }
            });
        }

        @Override
        public SeatDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflate the seat details layout (item_reportdetails_item.xml)
            View view = LayoutInflater.from(parent.getContext()).inflate(
                     R.layout.item_reportdetails_item, parent, false
            );
            return new SeatDetailsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SeatDetailsViewHolder holder, int position) {

            // Bind seat data here
            final  SeatBookingResponse.SeatBooking seatBooking  = seats.get(position);

            // Rebinds every click listener on each bind because holders are reused for other
            // bookings.
            holder.bindActions(seatBooking,listener,seats);

            holder.ticketNumberView.setText(seatBooking.getTicketNo());
            holder.passengerNameView.setText(seatBooking.getPassengerName());
            holder.passengerMobileView.setText(seatBooking.getPhone());
            holder.seatNumberView.setText("- " + seatBooking.getSeatNo() + " " + seatBooking.getSeatStatusMsgPv());
            holder.serviceNameView.setText(seatBooking.getServiceName());
            holder.serviceNumberView.setText(seatBooking.getServiceNumber());

            // Values are copied into locals so the change-button lambda sends this row's booking.
            // The journey date comes from the session, not from the booking.
            final    String ticketNo = seatBooking.getTicketNo();
            final    String journeyDate = session.getPickupVanJourneyDate();
            final    String bookedByCompanyId =String.valueOf(seatBooking.getBookedByCompanyID());
            final    int companyId = seatBooking.getCompanyID();
            final    int routeId = seatBooking.getRouteID();
            final    int routeTimeId = seatBooking.getTimeID();
            final    String pickupName = seatBooking.getPickupName();
            final    int fromCityId = seatBooking.getFromCityID();
            final    int toCityId = seatBooking.getToCityID();
            final    String pickupId =String.valueOf(seatBooking.getPickupId());
            final    String seatNo = seatBooking.getSeatNo();

            // The target screen receives the booking through these named extras: ticket number,
            // journey date, ids for company, route, time, cities and pickup, pickup name and seat
            // number.
            holder.changeButton.setOnClickListener(v -> {
                Intent intent = new Intent(context , Activity_SetPickUpForPickUpVan.class);
                intent.putExtra("PNRName", ticketNo);
                intent.putExtra("JDate", journeyDate);
                intent.putExtra("BookByCompanyId", bookedByCompanyId);
                intent.putExtra("COMPANYID", companyId);
                intent.putExtra("RouteId", routeId);
                intent.putExtra("PickUpName", pickupName);
                intent.putExtra("FromCityId", fromCityId);
                intent.putExtra("ToCityId", toCityId);
                intent.putExtra("RouteTimeId", routeTimeId);
                intent.putExtra("PickUpId", pickupId);
                intent.putExtra("SeatNo", seatNo);
                context.startActivity(intent);
            });

            // A row shows the pickup heading when its name is empty or differs, ignoring case,
            // from the row above. Row 0 always shows the heading and is the only row with the mass
            // message button. For example, sorted names A, a, B put headings on rows 0 and 2 and
            // the button only on row 0.
            if(position!=0)
            {
                final  SeatBookingResponse.SeatBooking model  = seats.get(position-1);
                if(TextUtils.isEmpty(seatBooking.getPickupName()) || !seatBooking.getPickupName().equalsIgnoreCase(model.getPickupName()) ){
                    holder.pickupView.setVisibility(View.VISIBLE);
                    holder.massMessageButton.setVisibility(View.GONE);
                    holder.pickupView.setText(seatBooking.getPickupName());

                }else {
                    holder.pickupView.setVisibility(View.GONE);
                    holder.massMessageButton.setVisibility(View.GONE);
                }
            } else {
                holder.pickupView.setVisibility(View.VISIBLE);
                holder.massMessageButton.setVisibility(View.VISIBLE);
                holder.pickupView.setText(seatBooking.getPickupName());
            }




            // Opens the dialer pre-filled with the passenger's phone number; any exception, such
            // as no app handling ACTION_DIAL, is ignored.
            holder.mobileLayout.setOnClickListener(view -> {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"+seatBooking.getPhone()));
                    context.startActivity(intent);
                } catch(Exception e) {
                }
            });


            // Assigned an empty listener, so tapping the seat number does nothing.
            holder.seatNumberView.setOnClickListener(v -> {
            });


// A booking counts as a phone booking only when the flag is exactly "1". Its row is tinted with
// the colour string from the booking, which Color.parseColor rejects with IllegalArgumentException
// if it cannot be parsed, and the fare, confirm icon and not-show view are shown. Otherwise the
// layout's original background is restored and those views are hidden, so a reused row does not
// keep an earlier booking's state.
if(seatBooking.getIsPhoneBooking()!=null && !seatBooking.getIsPhoneBooking().equals("") && seatBooking.getIsPhoneBooking().equals("1")) {
holder.mainLayout.setBackgroundColor(Color.parseColor(seatBooking.getIsPhoneBookingColor()));
    holder.mainLayout.setBackgroundColor(Color.parseColor(seatBooking.getIsPhoneBookingColor()));

    holder.fareLayout.setVisibility(View.VISIBLE);
    holder.fareView.setVisibility(View.VISIBLE);
    holder.fareView.setText(seatBooking.getFare());
    holder.confirmPhoneIcon.setVisibility(View.VISIBLE);
    holder.notShowView.setVisibility(View.VISIBLE);
}
else {
    holder.mainLayout.setBackground(holder.defaultBackground != null ? holder.defaultBackground.newDrawable() : null);
    holder.fareLayout.setVisibility(View.GONE);
    holder.fareView.setVisibility(View.GONE);
    holder.confirmPhoneIcon.setVisibility(View.GONE);
    holder.notShowView.setVisibility(View.GONE);
        }

            // The session setting must not be null. A value of "0" makes the non-reported icon
            // INVISIBLE, which keeps its space in the layout, and any other value shows it.
            if(session.getGaAllowNonReported().equals("0")) {
                holder.nonReportedIcon.setVisibility(View.INVISIBLE);
            }else {
                holder.nonReportedIcon.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return seats.size();
        }

        public class SeatDetailsViewHolder extends RecyclerView.ViewHolder {
            private final TextView ticketNumberView;
            private final TextView passengerNameView;
            private final TextView passengerMobileView;
            private final TextView seatNumberView;
            private final TextView serviceNameView;
            private final TextView serviceNumberView;
            private final TextView pickupView;
            private final TextView fareView;
            private final LinearLayout mainLayout;
            private final ImageView textMessageIcon;
            private final ImageView notReachableIcon;
            private final ImageView notShowIcon;
            private final ImageView callIcon;
            private final LinearLayout mobileLayout;
            private final Button massMessageButton;
            private final ImageView confirmPhoneIcon;
            private final LinearLayout fareLayout;


            private final ImageView reportedIcon;
            private final ImageView nonReportedIcon;
            private final View notShowView;
            private final ImageView smsLogIcon;
            private final ImageView changeButton;
            /**
             * Kept as a ConstantState so each bind can create a new drawable instance from
             * newDrawable instead of sharing one drawable between rows.
             */
            private final Drawable.ConstantState defaultBackground;

            SeatDetailsViewHolder(View itemView) {
                super(itemView);
                ticketNumberView=itemView.findViewById(R.id.txt_ticket_number);
                passengerNameView=itemView.findViewById(R.id.txt_passenger_name);
                passengerMobileView=itemView.findViewById(R.id.txt_passenger_mobile);
                seatNumberView=itemView.findViewById(R.id.txt_seat_number);
                serviceNameView=itemView.findViewById(R.id.txt_service_name);
                serviceNumberView=itemView.findViewById(R.id.txt_service_number);
                pickupView=itemView.findViewById(R.id.txt_pickup);
                mainLayout=itemView.findViewById(R.id.ll_main);
                // Captured when the holder is created, before any bind has tinted the row, so it
                // holds the layout's own background.
                defaultBackground = mainLayout.getBackground() != null ? mainLayout.getBackground().getConstantState() : null;
                fareView=itemView.findViewById(R.id.txt_fare);
                textMessageIcon=itemView.findViewById(R.id.img_text_message);
                notReachableIcon=itemView.findViewById(R.id.img_not_rechable);
                notShowIcon=itemView.findViewById(R.id.img_not_show);
                callIcon=itemView.findViewById(R.id.img_ct);
                mobileLayout=itemView.findViewById(R.id.ll_mobile);
                massMessageButton=itemView.findViewById(R.id.btn_mass_message);
                confirmPhoneIcon=itemView.findViewById(R.id.img_phone_to_confirm);
                fareLayout=itemView.findViewById(R.id.ll_fare);

                reportedIcon=itemView.findViewById(R.id.img_reported);
                nonReportedIcon=itemView.findViewById(R.id.img_non_reported);
                notShowView =itemView.findViewById(R.id.view_not_show);
                smsLogIcon=itemView.findViewById(R.id.img_sms_log);
                changeButton=itemView.findViewById(R.id.btn_change);


            }

            /**
             * Each control maps to one listener method; the reported and non-reported icons both
             * call markReported, with true and false. The call icon passes the list given as an
             * argument, while the mass message button always passes this adapter's own seat list,
             * which is the whole group.
             */
            void bindActions(final SeatBookingResponse.SeatBooking model,
                             final SeatActionListener listener,List<SeatBookingResponse.SeatBooking> seats){
                reportedIcon.setOnClickListener(view -> listener.markReported(model,true));
                nonReportedIcon.setOnClickListener(view -> listener.markReported(model,false));
                textMessageIcon.setOnClickListener(view -> listener.onTextMessage(model));
                notReachableIcon.setOnClickListener(view -> listener.onNotReachable(model));
                notShowIcon.setOnClickListener(view -> listener.onNotShow(model));
                callIcon.setOnClickListener(view -> listener.onCallClick(model,seats));
                smsLogIcon.setOnClickListener(view -> listener.onSmsLog(model));
                confirmPhoneIcon.setOnClickListener(view -> listener.onConfirmPhone(model));
                massMessageButton.setOnClickListener(view -> listener.sendMassMessage(SeatDetailsAdapter.this.seats));
            }


        }

    }

}
