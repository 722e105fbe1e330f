/*
 * Renders a reservation chart as a two-level list: one outer row per named group, each holding a
 * nested RecyclerView of passenger seats. The outer adapter copies the map's keys once, in
 * LinkedHashMap insertion order. On each bind it builds a fresh inner SeatAdapter over that
 * group's passenger list. The inner adapter fills one seat row from a PassengerDetail and wires
 * the row's icons to the three listener interfaces given to the constructor, which it reaches
 * through the enclosing instance. A SessionPrefs value read on every seat bind decides whether the
 * non-reported icon shows.
 */
package com.galnofen.its.busconnect.reservation_chart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.SessionPrefs;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.SeatInfoResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Outer adapter: its positions index groupNames, and each row's content comes from the matching
 * entry in groups.
 */
public class ReservationChartAdapter extends RecyclerView.Adapter<ReservationChartAdapter.GroupViewHolder> {

    private final Context context;
    /**
     * Maps a group label to its passengers. The lists are looked up again at each bind, so they
     * are read as they stand at that moment, while which groups appear and in what order is fixed
     * by groupNames.
     */
    private final LinkedHashMap<String, List<SeatInfoResponse.PassengerDetail>> groups;
    /**
     * Snapshot of the keys of groups taken in the constructor. Keys added to or removed from the
     * map afterwards do not change the outer list until a new adapter is built.
     */
    private final List<String> groupNames;
    /**
     * Reassigned on every outer bind, so it only ever refers to the manager made for the most
     * recently bound group.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Read during every seat bind to choose the non-reported icon's visibility.
     */
    private final SessionPrefs preferences;
    private final ReservationActionListener actionListener;
    private final PhoneConfirmListener phoneConfirmListener;
    private final MassMessageListener massMessageListener;

    public ReservationChartAdapter(
            Context context,
            LinkedHashMap<String, List<SeatInfoResponse.PassengerDetail>> groups,
            ReservationActionListener actionListener,
            PhoneConfirmListener phoneConfirmListener,
            MassMessageListener massMessageListener
    ) {
        this.context = context;
        this.groups = groups;
        // A list gives positional access that the map lacks: for keys inserted as "Stop A" then
        // "Stop B", position 1 shows "Stop B".
        this.groupNames = new ArrayList<>(groups.keySet());
        preferences = new SessionPrefs(context);
        this.actionListener = actionListener;
        this.phoneConfirmListener = phoneConfirmListener;
        this.massMessageListener = massMessageListener;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_reservation_chart_details_main, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        holder.pickupName.setText(groupNames.get(position));

        // A LayoutManager can be attached to only one RecyclerView at a time, so each group's
        // nested list gets a new one instead of sharing.
        layoutManager = new LinearLayoutManager(context);
        SeatAdapter adapter = new SeatAdapter(context, groups.get(groupNames.get(position)));
        holder.seatList.setLayoutManager(layoutManager);
        holder.seatList.setAdapter(adapter);
        // The group layout's book button is hidden for every group, and this adapter gives it no
        // click action.
        holder.bookButton.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return groupNames.size();
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        private final TextView pickupName;
        private final RecyclerView seatList;
        private final LinearLayout mainLayout;
        private final Button bookButton;

        GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            pickupName = itemView.findViewById(R.id.txt_pickup_name);
            seatList = itemView.findViewById(R.id.recycler_seat_details);
            mainLayout = itemView.findViewById(R.id.ll_main);
            bookButton = itemView.findViewById(R.id.btn_book_ticket);
        }
    }

    /**
     * Non-static inner class so that seat rows can reach the listeners and preferences held by the
     * outer adapter.
     */
    public class SeatAdapter extends RecyclerView.Adapter<SeatAdapter.SeatViewHolder> {

        private final Context context;
        /**
         * The same list object that is stored in groups. It is handed unchanged to the call,
         * SMS-log and mass-message callbacks so they receive the whole group.
         */
        private final List<SeatInfoResponse.PassengerDetail> seats;

        private SeatAdapter(Context context, List<SeatInfoResponse.PassengerDetail> seats) {
            this.context = context;
            this.seats = seats;
        }

        @NonNull
        @Override
        public SeatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_reservation_chart_details, parent, false);
            return new SeatViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final SeatViewHolder holder, int position) {
            final SeatInfoResponse.PassengerDetail seatDetail = seats.get(position);

            // Listeners are bound again on every bind; a recycled holder would otherwise keep
            // handlers that capture the passenger it showed before.
            holder.bindActions(seatDetail, actionListener, seats);
            holder.bindPhoneConfirm(seatDetail, phoneConfirmListener);

            holder.ticketNumber.setText(seatDetail.getPNRNO());
            holder.passengerName.setText(seatDetail.getPassengerName());
            holder.passengerMobile.setText(seatDetail.getPAXMobileNo());
            String seatStatus = "";
            // Requires at least one '|' in the message so that index 1 exists. For example,
            // message "A|Reported", seat 12 and amount 450 give "- 12 Reported (450)".
            if (!TextUtils.isEmpty(seatDetail.getReportedNonReportedMsg())) {
                // The status text is the second '|'-separated part of the message.
                String[] bookingStatus = seatDetail.getReportedNonReportedMsg().split("\\|");
                seatStatus = bookingStatus[1];
                holder.seatNumber.setText("- " + seatDetail.getSeatNo() + " " + seatStatus + " (" + seatDetail.getTotalamount() + ")");
            } else {
                // With no message the status is left out, so the same seat shows as "- 12 (450)".
                holder.seatNumber.setText("- " + seatDetail.getSeatNo() + " (" + seatDetail.getTotalamount() + ")");
            }
            holder.serviceName.setText(seatDetail.getServiceName());
            holder.serviceNumber.setText(seatDetail.getScheduleCode());

            // The rows of a group are compared in list order, and the first row has no
            // predecessor.
            if (position != 0) {
                SeatInfoResponse.PassengerDetail previousSeatDetail = seats.get(position - 1);

                // The current pickup name is dereferenced only when non-empty, and a null
                // previous name counts as different. The comparison ignores case.
                if (!TextUtils.isEmpty(seatDetail.getPickupName()) && seatDetail.getPickupName().equalsIgnoreCase(previousSeatDetail.getPickupName())) {
                    // The pickup label stays GONE in every branch. Only the mass-message button
                    // differs, and it is visible only at position 0, so each group shows a single
                    // button.
                    holder.pickup.setVisibility(View.GONE);
                    holder.massMessageButton.setVisibility(View.GONE);
                } else {
                    // The name is still written into the hidden view, so making it visible later
                    // would show this row's own pickup.
                    holder.pickup.setVisibility(View.GONE);
                    holder.massMessageButton.setVisibility(View.GONE);
                    holder.pickup.setText(seatDetail.getPickupName());
                }
            } else {
                holder.pickup.setVisibility(View.GONE);
                holder.massMessageButton.setVisibility(View.VISIBLE);
                holder.pickup.setText(seatDetail.getPickupName());
            }

            // ACTION_DIAL opens the dialer with the number filled in and places no call. Any
            // exception, such as no app handling the intent, is swallowed, so the tap then does
            // nothing.
            holder.mobileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + seatDetail.getPAXMobileNo()));
                        context.startActivity(callIntent);
                    } catch (Exception ignore) {
                    }
                }
            });

            holder.seatNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Sends the whole group's list, not just this row's passenger.
            holder.massMessageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    massMessageListener.onMassMessage(seats);
                }
            });

            // The phone-booking style needs both a non-null color and booking type 2. The color
            // must be a string that Color.parseColor accepts, such as "#FFEEAA".
            if (seatDetail.getPhoneBookigColor() != null && seatDetail.getBookingTypeID() == 2) {
                holder.mainLayout.setBackground(new ColorDrawable(Color.parseColor(seatDetail.getPhoneBookigColor())));
                holder.mainLayout.setBackgroundColor(Color.parseColor(seatDetail.getPhoneBookigColor()));
                holder.fareLayout.setVisibility(View.VISIBLE);
                holder.fare.setVisibility(View.VISIBLE);
                holder.fare.setText(String.valueOf(seatDetail.getTotalamount()));
                holder.phoneConfirmIcon.setVisibility(View.VISIBLE);
                holder.notShowView.setVisibility(View.VISIBLE);
            } else {
                // Recycled holders may arrive still styled for a phone booking. Restoring the
                // captured background and hiding the fare and confirm views resets the row.
                holder.mainLayout.setBackground(holder.defaultBackground);
                holder.fareLayout.setVisibility(View.GONE);
                holder.fare.setVisibility(View.GONE);
                holder.phoneConfirmIcon.setVisibility(View.GONE);
                holder.notShowView.setVisibility(View.GONE);
            }

            // Any stored value other than "0" shows the icon. INVISIBLE still reserves the icon's
            // space, so the neighbouring icons keep their positions.
            if (preferences.getGaAllowNonReported().equals("0")) {
                holder.nonReportedIcon.setVisibility(View.INVISIBLE);
            } else {
                holder.nonReportedIcon.setVisibility(View.VISIBLE);
            }
            // Van rows get a trailing separator: schedule "S1", from "X" and to "Y" give "S1 | X -
            // Y | ", and "S1 | X - Y" otherwise.
            if (seatDetail.getIsPickupVan() == 1) {
                holder.pickupVanIcon.setVisibility(View.VISIBLE);
                holder.fromToCity.setText(seatDetail.getScheduleCode()+" | "+seatDetail.getFromCity() + " - " + seatDetail.getToCity() + " | ");
            } else {
                holder.pickupVanIcon.setVisibility(View.GONE);
                holder.fromToCity.setText(seatDetail.getScheduleCode()+" | "+seatDetail.getFromCity() + " - " + seatDetail.getToCity());
            }
        }

        @Override
        public int getItemCount() {
            return seats.size();
        }

        public class SeatViewHolder extends RecyclerView.ViewHolder {
            private final TextView ticketNumber;
            private final TextView passengerName;
            private final TextView passengerMobile;
            private final TextView seatNumber;
            private final TextView serviceName;
            private final TextView serviceNumber;
            private final TextView pickup;
            private final LinearLayout mainLayout;
            private final TextView fare;
            private final ImageView textMessageIcon;
            private final ImageView notReachableIcon;
            private final ImageView smsLogIcon;
            private final ImageView notShowIcon;
            private final ImageView callIcon;
            private final LinearLayout mobileLayout;
            private final Button massMessageButton;
            private final ImageView phoneConfirmIcon;
            private final LinearLayout fareLayout;
            private final ImageView reportedIcon;
            private final ImageView nonReportedIcon;
            private final View notShowView;
            private final TextView fromToCity;
            private final ImageView pickupVanIcon;
            private final Drawable defaultBackground;

            SeatViewHolder(@NonNull View itemView) {
                super(itemView);
                ticketNumber = itemView.findViewById(R.id.txt_ticket_number);
                passengerName = itemView.findViewById(R.id.txt_passenger_name);
                passengerMobile = itemView.findViewById(R.id.txt_passenger_mobile);
                seatNumber = itemView.findViewById(R.id.txt_seat_number);
                serviceName = itemView.findViewById(R.id.txt_service_name);
                serviceNumber = itemView.findViewById(R.id.txt_service_number);
                pickup = itemView.findViewById(R.id.txt_pickup);
                mainLayout = itemView.findViewById(R.id.ll_main);
                // Captured right after the lookup and before any bind sets a color, so it holds
                // the layout's own background for the reset in the non-phone-booking branch.
                defaultBackground = mainLayout.getBackground();
                fare = itemView.findViewById(R.id.txt_fare);
                textMessageIcon = itemView.findViewById(R.id.img_text_message);
                notReachableIcon = itemView.findViewById(R.id.img_not_rechable);
                smsLogIcon = itemView.findViewById(R.id.img_sms_log);
                notShowIcon = itemView.findViewById(R.id.img_not_show);
                callIcon = itemView.findViewById(R.id.img_ct);
                mobileLayout = itemView.findViewById(R.id.ll_mobile);
                massMessageButton = itemView.findViewById(R.id.btn_mass_message);
                phoneConfirmIcon = itemView.findViewById(R.id.img_phone_to_confirm);
                fareLayout = itemView.findViewById(R.id.ll_fare);
                reportedIcon = itemView.findViewById(R.id.img_reported);
                nonReportedIcon = itemView.findViewById(R.id.img_non_reported);
                notShowView = itemView.findViewById(R.id.view_not_show);
                fromToCity = itemView.findViewById(R.id.txt_from_to_city);
                pickupVanIcon = itemView.findViewById(R.id.img_pickup_van);
            }

            /**
             * Each handler reports the passenger captured at bind time. The call and SMS-log
             * handlers also pass the full group list received from the caller.
             */
            void bindActions(final SeatInfoResponse.PassengerDetail passenger, final ReservationActionListener actionListener, final List<SeatInfoResponse.PassengerDetail> seats) {
                reportedIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onReportedChanged(passenger, true);
                    }
                });

                nonReportedIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onReportedChanged(passenger, false);
                    }
                });

                textMessageIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onTextMessage(passenger);
                    }
                });

                notReachableIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onNotReachable(passenger);
                    }
                });

                notShowIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onNotShow(passenger);
                    }
                });

                callIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onCall(passenger, seats);
                    }
                });

                smsLogIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onSmsLog(passenger, seats);
                    }
                });
            }

            /**
             * Wired on every row, but it is reachable only while the icon is visible, which the
             * bind allows only for phone bookings.
             */
            void bindPhoneConfirm(final SeatInfoResponse.PassengerDetail passenger, final PhoneConfirmListener listener) {
                phoneConfirmIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPhoneConfirm(passenger);
                    }
                });
            }
        }
    }

    /**
     * Implemented by the host screen. The reported and non-reported icons share onReportedChanged,
     * and the boolean tells which one was tapped: true for reported, false for non-reported.
     */
    public interface ReservationActionListener {
        void onReportedChanged(SeatInfoResponse.PassengerDetail passenger, boolean isReported);

        void onTextMessage(SeatInfoResponse.PassengerDetail passenger);

        void onNotReachable(SeatInfoResponse.PassengerDetail passenger);

        void onNotShow(SeatInfoResponse.PassengerDetail passenger);

        void onCall(SeatInfoResponse.PassengerDetail passenger, List<SeatInfoResponse.PassengerDetail> seats);

        void onSmsLog(SeatInfoResponse.PassengerDetail passenger, List<SeatInfoResponse.PassengerDetail> seats);
    }

    /**
     * Triggered only by the phone-confirm icon, which is visible only on phone-booking rows.
     */
    public interface PhoneConfirmListener {
        void onPhoneConfirm(SeatInfoResponse.PassengerDetail passenger);
    }

    /**
     * Receives one group's whole passenger list from the button shown on that group's first row.
     */
    public interface MassMessageListener {
        void onMassMessage(List<SeatInfoResponse.PassengerDetail> seats);
    }
}
