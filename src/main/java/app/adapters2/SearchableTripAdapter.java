/*
 * Lists PNR search results and narrows them by schedule code through the Filterable interface. The
 * constructor's list is kept as the full source, and filteredTrips holds the rows on screen.
 * TripFilter builds a match list in performFiltering, swaps it into filteredTrips in
 * publishResults and then refreshes the view. Row taps report the booking and its position in the
 * filtered list to an OnTicketClickListener.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.PnrSearchResponse;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.PnrListItemBinding;

public class SearchableTripAdapter extends RecyclerView.Adapter<SearchableTripAdapter.TicketHolder> implements Filterable {

    /**
     * Returned unchanged when the search term is empty, which brings back every row.
     */
    private final List<PnrSearchResponse.BookingDetail> originalTrips;
    private final OnTicketClickListener listener;
    private final Context context;
    /**
     * Same list as originalTrips; the search loop scans this one.
     */
    private final List<PnrSearchResponse.BookingDetail> allTrips;
    /**
     * Replaced by publishResults. Bind and getItemCount read this list, so positions always refer
     * to the rows currently shown.
     */
    private List<PnrSearchResponse.BookingDetail> filteredTrips;
    private TripFilter filter;

    public SearchableTripAdapter(Context context, List<PnrSearchResponse.BookingDetail> trips, OnTicketClickListener listener) {
        originalTrips = trips;
        filteredTrips = trips;
        this.listener = listener;
        this.context = context;

        allTrips = trips;

        // Creates the filter up front; later getFilter calls return this same instance.
        getFilter();
    }


    @Override
    public void onBindViewHolder(@NonNull TicketHolder holder, int position) {
        PnrSearchResponse.BookingDetail ticket = filteredTrips.get(position);
        // position is captured at bind time, so a click reports the row's index within the list
        // shown at that moment.
        holder.bindClick(filteredTrips.get(position), listener, position);
        holder.binding.pnrNoText.setText("Pnr No. - " + ticket.getPnrNo());
        holder.binding.bookedByText.setText("Booked By - " + ticket.getBookedBy());
        holder.binding.journeyDateText.setText("J. Date - " + ticket.getJourneyDate());
        holder.binding.nameText.setText("Name - " + ticket.getPassengerName());
        holder.binding.routeText.setText("Route - " + ticket.getRouteNameDisplay());
        holder.binding.pnrStatusText.setText(ticket.getBLStatus());

    }

    @Override
    public TicketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PnrListItemBinding binding = PnrListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TicketHolder(binding);
    }


    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new TripFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return filteredTrips.size();
    }

    public static class TicketHolder extends RecyclerView.ViewHolder {

        private final PnrListItemBinding binding;

        TicketHolder(@NonNull PnrListItemBinding itemView) {
            super(itemView.getRoot().getRootView());
            binding = itemView;
        }

        void bindClick(final PnrSearchResponse.BookingDetail ticket, SearchableTripAdapter.OnTicketClickListener listener, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTicketClick(ticket, position);
                }
            });
        }
    }

    public interface OnTicketClickListener {
        void onTicketClick(PnrSearchResponse.BookingDetail ticket, int position);
    }

    private class TripFilter extends Filter {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence searchTerm) {
            Filter.FilterResults results = new Filter.FilterResults();

            if (searchTerm == null || searchTerm.length() <= 0) {
                results.count = originalTrips.size();
                results.values = originalTrips;
            } else {
                // Case-insensitive match on the schedule code
                List<PnrSearchResponse.BookingDetail> searchResult = new ArrayList<>();
                for (int i = 0; i < allTrips.size(); i++) {
                    // Example: the term "ab" becomes "AB" and matches a schedule code "XAB12" but
                    // not "XBA12"; the term may appear anywhere in the code.
                    if (allTrips.get(i).getRTScheduleCode().toUpperCase().contains(searchTerm.toString().toUpperCase())) {
                        searchResult.add(allTrips.get(i));
                    }
                }
                results.count = searchResult.size();
                results.values = searchResult;
            }


            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            List<PnrSearchResponse.BookingDetail> temp = new ArrayList<>();
            // Only an ArrayList result replaces filteredTrips; any other result keeps the current
            // rows, although the adapter still refreshes. Elements that are not BookingDetail are
            // skipped while copying.
            if (results.values instanceof ArrayList) {
                for (int i = 0; i < ((List) results.values).size(); i++) {
                    Object data = ((List) results.values).get(i);
                    if (data instanceof PnrSearchResponse.BookingDetail) {
                        PnrSearchResponse.BookingDetail filteredTrip = (PnrSearchResponse.BookingDetail) ((List) results.values).get(i);
                        temp.add(filteredTrip);

                    }

                }
                filteredTrips = temp;
            }
            // Refreshes the whole list, since the filtered set can differ at any position.
            notifyDataSetChanged();

        }
    }
}
