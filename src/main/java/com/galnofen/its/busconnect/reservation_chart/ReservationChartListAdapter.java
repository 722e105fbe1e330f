/*
 * Lists bus schedules as cards for a reservation chart, with a search filter on schedule code and
 * a callback when a card is tapped. allItems, originalItems and visibleItems all start as the list
 * passed in; counting and binding read visibleItems, while the filter reads the other two and
 * replaces visibleItems when results are published. Each card field is shown only when its value
 * is non-empty and hidden otherwise, so recycled cards carry over no stale text. Taps reach the
 * listener only for schedules whose booked percentage parses to a number above zero.
 */
package com.galnofen.its.busconnect.reservation_chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.BusScheduleResponse.BusSchedule;

import java.util.ArrayList;
import java.util.List;

public class ReservationChartListAdapter
        extends RecyclerView.Adapter<ReservationChartListAdapter.ItemViewHolder>
        implements Filterable {
    /**
     * Source for the empty-query result: clearing the search hands this same list back as the
     * visible rows.
     */
    private final List<BusSchedule> allItems;
    /**
     * Source scanned for non-empty queries.
     */
    private final List<BusSchedule> originalItems;
    /**
     * Rows actually displayed; replaced by publishResults after each filter run.
     */
    private List<BusSchedule> visibleItems;
    private final Context context;
    private ReservationChartListAdapter.ItemFilter filter;
    /**
     * Receives the tapped schedule; see the click handler in onBindViewHolder for when it is
     * called.
     */
    private final ReservationItemListener listener;

    public ReservationChartListAdapter(Context context, List<BusSchedule> itemList, ReservationItemListener listener) {
        this.context = context;
        this.allItems = itemList;
        this.originalItems = itemList;
        this.listener = listener;
        this.visibleItems = itemList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_reservation_chart_list, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {


        // Captured as final so the click listener below refers to this row's schedule even after
        // the holder is rebound.
        final BusSchedule item = visibleItems.get(position);

        if (!TextUtils.isEmpty(item.getRTScheduleCode())) {
            holder.serviceText.setVisibility(View.VISIBLE);
            holder.serviceText.setText(item.getRTScheduleCode());
        } else holder.serviceText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.getRouteName())) {
            holder.routeText.setVisibility(View.VISIBLE);
            // The flags overload of Html.fromHtml exists from API 24 (N); older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.routeText.setText(Html.fromHtml(item.getRouteName(), Html.FROM_HTML_MODE_LEGACY));
            } else holder.routeText.setText(Html.fromHtml(item.getRouteName()));
        } else holder.routeText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.getAvailable())) {
            holder.availableText.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.availableText.setText(Html.fromHtml(item.getAvailable(), Html.FROM_HTML_MODE_LEGACY));
            } else holder.availableText.setText(Html.fromHtml(item.getAvailable()));
        } else holder.availableText.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(item.getBlockSeats())) {
            holder.blockedText.setVisibility(View.VISIBLE);
            holder.blockedText.setText("Blocked " + item.getBlockSeats() + " Seats");
        } else holder.blockedText.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(item.getBookedPercentage())) {
            holder.blockedPerText.setVisibility(View.VISIBLE);
            holder.blockedPerText.setText(item.getBookedPercentage());

            // The colour string goes through Color.parseColor, so it must be a form that method
            // accepts, such as "#RRGGBB". With no colour, the background captured when the holder
            // was created is restored, so a recycled card does not keep another row's colour.
            if (!TextUtils.isEmpty(item.getBookedPercentageColor())) {
                int color = Color.parseColor(item.getBookedPercentageColor());
                // Both gradient stops use the same colour, giving a solid fill; the drawable
                // exists to provide the rounded 10px corners.
                int[] contours = new int[]{color, color};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, contours);
                gd.setCornerRadius(10f);
                holder.blockedPerText.setBackground(gd);
            } else holder.blockedPerText.setBackground(holder.defaultBlockedPerBackground);
        } else holder.blockedPerText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.getDepartureTime())) {
            holder.deptText.setVisibility(View.VISIBLE);
            holder.deptText.setText("Dept: " + item.getDepartureTime());
        } else holder.deptText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.getArrivalTime())) {
            holder.arrText.setVisibility(View.VISIBLE);
            holder.arrText.setText("Arr: " + item.getArrivalTime());
        } else holder.arrText.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.getDuration())) {
            holder.durText.setVisibility(View.VISIBLE);
            holder.durText.setText("Dur: " + item.getDuration());
        } else holder.durText.setVisibility(View.GONE);

        // Alternating colours by even or odd position.
        if (position % 2 == 0)
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        else
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.fill_button_card));

        // Both branches below set the card colour again, so the final colour comes from this
        // check: the schedule's stop-booking colour when inactive (isActive 0), white otherwise.
        // The stop-booking colour is passed to Color.parseColor.
        if (item.getIsActive() == 0) {
            holder.stopBookingText.setVisibility(View.VISIBLE);
            holder.cardView.setCardBackgroundColor(Color.parseColor(item.getStopBookingColor()));
        } else {
            holder.stopBookingText.setVisibility(View.GONE);
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // The pickup-van count and its layout are shown only for a positive count; the text is
        // cleared otherwise so a recycled card does not show an old number.
        if (item.getPickupVanBooking() > 0) {
            holder.pickupVanLayout.setVisibility(View.VISIBLE);
            holder.pickupVanCounter.setText("" + item.getPickupVanBooking());
        } else {
            holder.pickupVanLayout.setVisibility(View.GONE);
            holder.pickupVanCounter.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The percentage text has "%" removed and is trimmed before parsing, for example "
                // 45% " becomes 45.0 and calls the listener, while "0%" does not. Text that is not
                // a number after stripping makes parseDouble throw.
                if (!TextUtils.isEmpty(item.getBookedPercentage()))
                    if (Double.parseDouble(item.getBookedPercentage().replace("%", "").trim()) > 0)
                        listener.onReservationSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    public interface ReservationItemListener {
        void onReservationSelected(BusSchedule item);
    }

    /*Filtering*/
    @Override
    public Filter getFilter() {
        // Created on first request and reused afterwards.
        if (this.filter == null) {
            this.filter = new ReservationChartListAdapter.ItemFilter();
        }

        return this.filter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result;
            String filterString = constraint.toString();

            // An empty query restores the full list without scanning.
            if (filterString.isEmpty()) {
                result = new FilterResults();
                List<BusSchedule> filteredList = allItems;

                result.values = filteredList;

            } else {
                List<BusSchedule> filteredList = new ArrayList<>();

                // Case-insensitive substring match on the schedule code, for example query "ab1"
                // matches "XAB12"; schedules with an empty code never match a non-empty query.
                for (BusSchedule filt : originalItems) {
                    if (!TextUtils.isEmpty(filt.getRTScheduleCode()))
                        if (filt.getRTScheduleCode().toUpperCase().contains(filterString.toUpperCase())) {
                            filteredList.add(filt);
                        }
                }
                result = new FilterResults();
                result.values = filteredList;
            }

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<BusSchedule> filteredList = new ArrayList<>();
            if (results.values instanceof ArrayList<?>) {
                for (int i = 0; i < ((List) results.values).size(); i++) {
                    Object m = ((List) results.values).get(i);
                    if (m instanceof BusSchedule) {
                        filteredList.add((BusSchedule) m);
                    }
                }
                visibleItems = filteredList;
            }
            notifyDataSetChanged();
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView serviceText;
        private final TextView routeText;
        private final TextView availableText;
        private final TextView blockedText;
        private final TextView arrText;
        private final TextView deptText;
        private final TextView durText;
        private final TextView blockedPerText;
        /**
         * The layout's own background for the percentage badge, captured before any binding so it
         * can be put back when a schedule has no colour.
         */
        private final Drawable defaultBlockedPerBackground;
        private final CardView cardView;
        private final TextView stopBookingText;
        private final TextView pickupVanCounter;
        private final RelativeLayout pickupVanLayout;

        ItemViewHolder(View itemView) {
            super(itemView);
            serviceText = itemView.findViewById(R.id.txt_service);
            routeText = itemView.findViewById(R.id.txt_route);
            availableText = itemView.findViewById(R.id.txt_available);
            blockedText = itemView.findViewById(R.id.txt_blocked);
            blockedPerText = itemView.findViewById(R.id.txt_blocked_per);
            defaultBlockedPerBackground = blockedPerText.getBackground();
            deptText = itemView.findViewById(R.id.txt_dept);
            arrText = itemView.findViewById(R.id.txt_arr);
            durText = itemView.findViewById(R.id.txt_dur);
            stopBookingText = itemView.findViewById(R.id.txt_stop_booking);
            cardView = itemView.findViewById(R.id.card_reservation_list);
            pickupVanCounter = itemView.findViewById(R.id.pickup_van_counter);
            pickupVanLayout = itemView.findViewById(R.id.relative_pickup_van);
        }

    }

}
