/*
 * Shows bookings as a two-level list: one outer row per named group, each with a nested
 * RecyclerView of seat rows built from BookingItem entries. Group order is the LinkedHashMap's key
 * order, captured once when the adapter is built. Each outer bind creates an inner
 * ServiceSeatAdapter for that group and gives the group's book button a handler that sets a
 * session flag and opens NavigationDrawerActivity. Seat rows pass taps on their icons to the three
 * listener interfaces given to the constructor, and a SessionPrefs value decides whether the
 * non-reported icon shows.
 */
package com.galnofen.its.busconnect.reservation_chart;

import android.app.Activity;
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
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.response.BookingDetailsResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Outer adapter: its positions index groupNames, and each position's seats come from the matching
 * entry in groups.
 */
public class ServiceChartAdapter extends RecyclerView.Adapter<ServiceChartAdapter.ServiceGroupViewHolder> {

    private final Context context;
    /**
     * Group label to bookings. Lists are fetched at bind time, while the set and order of groups
     * is fixed by groupNames.
     */
    private final LinkedHashMap<String, List<BookingDetailsResponse.BookingItem>> groups;
    /**
     * Key snapshot taken in the constructor. Keys later added to or removed from groups are not
     * shown until a new adapter is built.
     */
    private final List<String> groupNames;
    /**
     * Written by the book-button handler and read by every seat bind.
     */
    private final SessionPrefs preferences;
    private final ServiceReservationActionListener actionListener;
    private final ServicePhoneConfirmListener phoneConfirmListener;
    private final ServiceMassMessageListener massMessageListener;

    public ServiceChartAdapter(
            Context context,
            LinkedHashMap<String, List<BookingDetailsResponse.BookingItem>> groups,
            ServiceReservationActionListener actionListener,
            ServicePhoneConfirmListener phoneConfirmListener,
            ServiceMassMessageListener massMessageListener
    ) {
        this.context = context;
        this.groups = groups;
        // Copying the keys gives index access: for keys inserted as "Van 1" then "Van 2", position
        // 0 shows "Van 1".
        this.groupNames = new ArrayList<>(groups.keySet());
        this.preferences = new SessionPrefs(context);
        this.actionListener = actionListener;
        this.phoneConfirmListener = phoneConfirmListener;
        this.massMessageListener = massMessageListener;
    }

    @NonNull
    @Override
    public ServiceGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_reservation_chart_details_main, parent, false);
        return new ServiceGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceGroupViewHolder holder, int position) {
        holder.pickupName.setText(groupNames.get(position));

        // A local manager per bind, because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        ServiceSeatAdapter adapter = new ServiceSeatAdapter(context, groups.get(groupNames.get(position)));
        holder.seatList.setLayoutManager(layoutManager);
        holder.seatList.setAdapter(adapter);

        // Unlike ReservationChartAdapter, which hides this button, here it stays in whatever
        // visibility the layout gives it and opens a new screen.
        holder.bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter to be built with an Activity context. Nothing
                // happens while that Activity is finishing.
                if (context != null && !((Activity) context).isFinishing()) {
                    // The flag is written before the activity starts, so it is already stored when
                    // the new screen opens.
                    preferences.setFromReservationChartVan(true);
                    Intent intent = new Intent(context, NavigationDrawerActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupNames.size();
    }

    public static class ServiceGroupViewHolder extends RecyclerView.ViewHolder {
        private final TextView pickupName;
        private final RecyclerView seatList;
        private final Button bookButton;

        ServiceGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            pickupName = itemView.findViewById(R.id.txt_pickup_name);
            seatList = itemView.findViewById(R.id.recycler_seat_details);
            bookButton = itemView.findViewById(R.id.btn_book_ticket);
        }
    }

    /**
     * Inner class so seat rows can use the outer adapter's listeners and preferences.
     */
    public class ServiceSeatAdapter extends RecyclerView.Adapter<ServiceSeatAdapter.ServiceSeatViewHolder> {

        private final Context context;
        /**
         * The group's list as stored in groups; the call, SMS-log and mass-message callbacks
         * receive this same list.
         */
        private final List<BookingDetailsResponse.BookingItem> seats;

        private ServiceSeatAdapter(Context context, List<BookingDetailsResponse.BookingItem> seats) {
            this.context = context;
            this.seats = seats;
        }

        @NonNull
        @Override
        public ServiceSeatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_reservation_chart_details, parent, false);
            return new ServiceSeatViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ServiceSeatViewHolder holder, int position) {
            final BookingDetailsResponse.BookingItem seatDetail = seats.get(position);

            // Rebinding on every call replaces handlers that a recycled holder captured for its
            // previous booking.
            holder.bindActions(seatDetail, actionListener, seats);
            holder.bindPhoneConfirm(seatDetail, phoneConfirmListener);

            holder.ticketNumber.setText(seatDetail.getJM_PNRNo());
            holder.passengerName.setText(seatDetail.getCustomerName());
            holder.passengerMobile.setText(seatDetail.getPhone());
            // Always includes the status message: seat 7, status "Confirmed" and amount 300 give
            // "- 7 Confirmed (300)". A null status appears as the text "null".
            holder.seatNumber.setText("- " + seatDetail.getSeatNo() + " " + seatDetail.getSeatStatusMsg() + " (" + seatDetail.getAmt() + ")");
            holder.serviceName.setText(seatDetail.getServiceName());
            holder.serviceNumber.setText(seatDetail.getServiceNo());

            // Position 0 is the group's first booking and has no predecessor to compare with.
            if (position != 0) {
                BookingDetailsResponse.BookingItem previousSeatDetail = seats.get(position - 1);

                // The current pickup name is dereferenced only when non-empty, and a null
                // previous name counts as different. The comparison ignores case.
                if (!TextUtils.isEmpty(seatDetail.getPickUpName()) && seatDetail.getPickUpName().equalsIgnoreCase(previousSeatDetail.getPickUpName())) {
                    // The pickup label stays GONE in every branch. The mass-message button shows
                    // only at position 0, so each group gets exactly one.
                    holder.pickup.setVisibility(View.GONE);
                    holder.massMessageButton.setVisibility(View.GONE);
                } else {
                    holder.pickup.setVisibility(View.GONE);
                    holder.massMessageButton.setVisibility(View.GONE);
                    // The text is set even though the label is hidden, so revealing it later would
                    // show this row's pickup.
                    holder.pickup.setText(seatDetail.getPickUpName());
                }
            } else {
                holder.pickup.setVisibility(View.GONE);
                holder.massMessageButton.setVisibility(View.VISIBLE);
                holder.pickup.setText(seatDetail.getPickUpName());
            }

            // ACTION_DIAL fills the dialer with the number without calling. Any exception, such as
            // no app handling the intent, is ignored.
            holder.mobileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + seatDetail.getPhone()));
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

            // Passes the whole group's list to the listener, whichever row's button is tapped.
            holder.massMessageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    massMessageListener.onMassMessage(seats);
                }
            });

            // Only the exact string "1" selects phone-booking styling; null, empty or any other
            // value falls to the default branch. The color string must be one that
            // Color.parseColor accepts, such as "#FFEEAA".
            if (seatDetail.getIsPhoneBooking() != null && !seatDetail.getIsPhoneBooking().equals("") && seatDetail.getIsPhoneBooking().equals("1")) {
                holder.mainLayout.setBackground(new ColorDrawable(Color.parseColor(seatDetail.getIsPhoneBookingColor())));
                holder.mainLayout.setBackgroundColor(Color.parseColor(seatDetail.getIsPhoneBookingColor()));
                holder.fareLayout.setVisibility(View.VISIBLE);
                holder.fare.setVisibility(View.VISIBLE);
                holder.fare.setText(String.valueOf(seatDetail.getFare()));
                holder.phoneConfirmIcon.setVisibility(View.VISIBLE);
                holder.notShowView.setVisibility(View.VISIBLE);
            } else {
                // Resets a recycled row that last showed a phone booking: restores the captured
                // background and hides the fare, confirm icon and view_not_show.
                holder.mainLayout.setBackground(holder.defaultBackground);
                holder.fareLayout.setVisibility(View.GONE);
                holder.fare.setVisibility(View.GONE);
                holder.phoneConfirmIcon.setVisibility(View.GONE);
                holder.notShowView.setVisibility(View.GONE);
            }

            // Any value other than "0" shows the icon; INVISIBLE keeps its space so the icon row
            // does not shift.
            if (preferences.getGaAllowNonReported().equals("0")) {
                holder.nonReportedIcon.setVisibility(View.INVISIBLE);
            } else {
                holder.nonReportedIcon.setVisibility(View.VISIBLE);
            }

            // Van rows end with " | ": from "X" and getFromToCity "Y" give "X - Y | ", and "X - Y"
            // otherwise.
            if (seatDetail.getIsPickupVan() == 1) {
                holder.pickupVanIcon.setVisibility(View.VISIBLE);
                holder.fromToCity.setText(seatDetail.getFromCity() + " - " + seatDetail.getFromToCity() + " | ");
            } else {
                holder.pickupVanIcon.setVisibility(View.GONE);
                holder.fromToCity.setText(seatDetail.getFromCity() + " - " + seatDetail.getFromToCity());
            }
        }

        @Override
        public int getItemCount() {
            return seats.size();
        }

        public class ServiceSeatViewHolder extends RecyclerView.ViewHolder {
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

            ServiceSeatViewHolder(@NonNull View itemView) {
                super(itemView);
                ticketNumber = itemView.findViewById(R.id.txt_ticket_number);
                passengerName = itemView.findViewById(R.id.txt_passenger_name);
                passengerMobile = itemView.findViewById(R.id.txt_passenger_mobile);
                seatNumber = itemView.findViewById(R.id.txt_seat_number);
                serviceName = itemView.findViewById(R.id.txt_service_name);
                serviceNumber = itemView.findViewById(R.id.txt_service_number);
                pickup = itemView.findViewById(R.id.txt_pickup);
                mainLayout = itemView.findViewById(R.id.ll_main);
                // Taken before any bind alters the background, so it is the layout's own drawable,
                // used to undo phone-booking colors.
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
             * Each handler passes the booking captured at bind time. The call and SMS-log handlers
             * also pass the list given here.
             */
            void bindActions(final BookingDetailsResponse.BookingItem seatDetail, final ServiceReservationActionListener actionListener, final List<BookingDetailsResponse.BookingItem> seats) {
                reportedIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onReportedChanged(seatDetail, true);
                    }
                });

                nonReportedIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onReportedChanged(seatDetail, false);
                    }
                });

                textMessageIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onTextMessage(seatDetail);
                    }
                });

                notReachableIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onNotReachable(seatDetail);
                    }
                });

                notShowIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onNotShow(seatDetail);
                    }
                });

                callIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onCall(seatDetail, seats);
                    }
                });

                smsLogIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onSmsLog(seatDetail, seats);
                    }
                });
            }

            /**
             * Bound on every row, but the icon can be tapped only where the bind makes it visible,
             * which is on phone bookings.
             */
            void bindPhoneConfirm(final BookingDetailsResponse.BookingItem seatDetail, final ServicePhoneConfirmListener phoneConfirmListener) {
                phoneConfirmIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phoneConfirmListener.onPhoneConfirm(seatDetail);
                    }
                });
            }
        }
    }

    /**
     * Implemented by the host screen. One method per seat-row icon, except that the reported and
     * non-reported icons share onReportedChanged with true and false respectively.
     */
    public interface ServiceReservationActionListener {
        void onReportedChanged(BookingDetailsResponse.BookingItem passenger, boolean isReported);

        void onTextMessage(BookingDetailsResponse.BookingItem passenger);

        void onNotReachable(BookingDetailsResponse.BookingItem passenger);

        void onNotShow(BookingDetailsResponse.BookingItem passenger);

        void onCall(BookingDetailsResponse.BookingItem passenger, List<BookingDetailsResponse.BookingItem> seats);

        void onSmsLog(BookingDetailsResponse.BookingItem passenger, List<BookingDetailsResponse.BookingItem> seats);
    }

    /**
     * Fired only from the phone-confirm icon, which shows only when getIsPhoneBooking is "1".
     */
    public interface ServicePhoneConfirmListener {
        void onPhoneConfirm(BookingDetailsResponse.BookingItem passenger);
    }

    /**
     * Receives one group's full booking list from the button on that group's first row.
     */
    public interface ServiceMassMessageListener {
        void onMassMessage(List<BookingDetailsResponse.BookingItem> seats);
    }
}
