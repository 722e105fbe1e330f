/*
 * Shows held-seat ticket rows, filters them by agent name, and lets the user tick rows, open the
 * dialer and report taps. The list passed in is shared by all three list fields. The filter builds
 * a new list from sourceTrips, publishResults puts it in visibleTrips, and notifyDataSetChanged
 * redraws the rows. Ticks are stored on the items themselves through setSelected. Filtered lists
 * hold the same objects, so a tick stays on an item when the filter changes.
 */
package app.adapters2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.HoldLogResponse.TicketHistoryItem;

import app.ui.binding.SeatHoldLogItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists held trips and filters them by agent name. allTrips, sourceTrips and visibleTrips all
 * start as the list passed in.
 */
public class HoldSeatLogAdapter extends RecyclerView.Adapter<HoldSeatLogAdapter.TripViewHolder> implements Filterable {
    /**
     * These two fields are never reassigned and refer to the caller's list, so changes to that
     * list also change what an empty query returns.
     */
    private final List<TicketHistoryItem> allTrips, sourceTrips;
    /**
     * Item count, binding and getSelectedIds all read this list. Once a filter result is published
     * it becomes a copy rather than the caller's list.
     */
    private List<TicketHistoryItem> visibleTrips;
    private final TripClickListener listener;
    private TripFilter filter;
    private final Context context;


    /**
     * Only the visible trips are scanned, so selected trips hidden by the current filter are not
     * returned.
     */
    public List<Integer> getSelectedIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < visibleTrips.size(); i++) {
            if (visibleTrips.get(i).isSelected())
                ids.add(visibleTrips.get(i).getThlId());
        }
        return ids;
    }

    public HoldSeatLogAdapter(Context context, List<TicketHistoryItem> trips, TripClickListener listener) {
        this.allTrips = trips;
        this.visibleTrips = trips;
        this.listener = listener;
        this.context = context;
        this.sourceTrips = trips;
        // Creates the filter up front, so later getFilter calls return this same instance.
        getFilter();
    }

    @Override
    public void onBindViewHolder(@NonNull final TripViewHolder holder, int position) {
        // This item is captured for the dial listener below, so a tap dials the number bound here.
        final TicketHistoryItem trip = visibleTrips.get(holder.getAdapterPosition());
        // The click reports the position at bind time as an index into visibleTrips.
        holder.bindClick(visibleTrips.get(holder.getAdapterPosition()), listener, holder.getAdapterPosition());

        holder.binding.agentNameText.setText(trip.getAMAgentName());
        // Fixed prefixes label the two dates, for example "J Date - " followed by the journey
        // start date.
        holder.binding.journeyDateText.setText("J Date - " + trip.getTHJourneyStartDate());
        holder.binding.holdDateText.setText("Hold Date - " + trip.getCreateDate());
        holder.binding.createDateText.setText(trip.getCreateDate());
        holder.binding.nameText.setText(trip.getTHPassengerName());
        holder.binding.phoneNumberText.setText(trip.getTHPhone1());
        // With time "10:30", from "A" and to "B", this shows "10:30 - A To B".
        holder.binding.fromCityText.setText(trip.getTHJourneyCityTime() + " - " + trip.getFromCity() + " To " + trip.getToCity());
        holder.binding.fromCityText.setSelected(true);
        holder.binding.toCityText.setText(trip.getToCity());
        holder.binding.timeText.setText(trip.getTHJourneyCityTime());

        // Selection checkbox
        holder.binding.deleteCheckBox.setOnCheckedChangeListener(null);
        // The listener was removed just before this, so setting the checked state while binding
        // does not run a listener left from an earlier bind.
        holder.binding.deleteCheckBox.setChecked(trip.isSelected());
        holder.binding.deleteCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The position is read when the box changes, not at bind time, so the tick goes to
            // whatever item the row shows then.
            visibleTrips.get(holder.getAdapterPosition()).setSelected(isChecked);
        });

        // Dial call
        holder.binding.seatLogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in. Any failure to
                    // start it is ignored.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(
                            "tel:" + trip.getTHPhone1()
                    ));
                    context.startActivity(intent);
                }catch (Exception e){}
            }
        });
    }

    @NonNull
    @Override
    public TripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is not attached to the parent here, because RecyclerView adds item views
        // itself.
        SeatHoldLogItemBinding b = SeatHoldLogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TripViewHolder(b);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {

            filter = new TripFilter();
        }

        return filter;
    }

    public interface TripClickListener {
        /**
         * The position is the adapter position when the row was bound, not when it was tapped.
         */
        void onTripClick(TicketHistoryItem trip, int position);
    }

    public static class TripViewHolder extends RecyclerView.ViewHolder {
        private final SeatHoldLogItemBinding binding;

        TripViewHolder(SeatHoldLogItemBinding b) {
            super(b.getRoot().getRootView());
            binding = b;
        }

        void bindClick(final TicketHistoryItem trip, final TripClickListener l, final int i) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View vv) {
                    l.onTripClick(trip, i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return visibleTrips.size();
    }

    private class TripFilter extends Filter {

        /**
         * Filter runs this method on a worker thread and then calls publishResults on the main
         * thread, so visibleTrips is only replaced on the main thread.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults f = new FilterResults();
            // A null or empty query returns allTrips. Otherwise the match is a case-insensitive
            // substring test on the agent name against sourceTrips.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<TicketHistoryItem> tempList = new ArrayList<>();
                // match on agent name
                for (int i = 0; i < sourceTrips.size(); i++) {
                    // Both sides are upper-cased, so agent "Ravi Travels" matches the query "rav"
                    // because "RAVI TRAVELS" contains "RAV".
                    if (sourceTrips.get(i).getAMAgentName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(sourceTrips.get(i));
                    }
                }
                f.count = tempList.size();
                f.values = tempList;
            } else {
                // The unfiltered result is the original list object itself, not a copy.
                f.count = allTrips.size();
                f.values = allTrips;
            }
            return f;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // visibleTrips gets a fresh list, so later filtering never changes the lists the
            // result was built from.
            ArrayList<TicketHistoryItem> filterList = new ArrayList<>();
            // Only an ArrayList result replaces visibleTrips. Elements that are not
            // TicketHistoryItem are dropped while copying.
            if (results.values instanceof ArrayList) {
                for (int i = 0; i < ((List) results.values).size(); i++) {
                    Object o = ((List) results.values).get(i);
                    if (o instanceof TicketHistoryItem)
                        filterList.add((TicketHistoryItem) o);
                }

                visibleTrips = filterList;
            }
            // The adapter is notified even when visibleTrips was left unchanged, so every row is
            // redrawn either way.
            notifyDataSetChanged();
        }
    }

}
