/*
 * Shows daily ledger entries in a RecyclerView, each with bus, journey and route details, the PNR
 * with the passenger name, booking and cancel dates, and five fare amounts. Rows come from
 * visibleItems, which starts as the constructor's list. BookingDetailsFilter matches the query
 * against passenger name or PNR over the full list, and publishResults copies the matching entries
 * into a new visibleItems and redraws. Row clicks go to the listener with the item and its
 * position in the visible list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.dailyoutstanding.response.DailyOutstandingResponse.DailyLedgerEntry;

import java.util.ArrayList;
import java.util.List;

public class BookingDetailsAdapter extends RecyclerView.Adapter<BookingDetailsAdapter.BookingDetailsViewHolder> implements Filterable {

    private final Context context;
    private final List<DailyLedgerEntry> items;
    private final BookingDetailsClickListener listener;
    /**
     * The list every bind and item count read; the filter's publishResults replaces it.
     */
    private List<DailyLedgerEntry> visibleItems;
    /**
     * The same list object as items, kept as the full set the filter searches.
     */
    private final List<DailyLedgerEntry> sourceItems;
    private BookingDetailsFilter filter;

    public interface BookingDetailsClickListener {
        void onItemClick(DailyLedgerEntry item, int position);
    }

    public BookingDetailsAdapter(Context context, List<DailyLedgerEntry> items, BookingDetailsClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.sourceItems = items;
        this.visibleItems = items;
        // Creates the one filter instance now, so later getFilter calls return it.
        getFilter();
    }

    @Override
    public BookingDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_booking_details_dos, parent, false);
        return new BookingDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookingDetailsViewHolder holder, int position) {
        DailyLedgerEntry item = visibleItems.get(position);

        // Attached on every bind so a recycled row reports the item it currently shows.
        holder.bind(visibleItems.get(position), listener, position);

        holder.busNumberText.setText(item.getBMBusNo());
        holder.journeyDateText.setText(item.getJDate());
        holder.routeNameText.setText(item.getServiceName());
        // Joins PNR and passenger name into one field, e.g. "AB123 (NAME)".
        holder.pnrNumberText.setText(item.getJMPNRNO() + " (" + item.getJMPassengerName() + ")");
        holder.bookingDateText.setText(item.getBDate());
        holder.cancelDateText.setText(item.getCDate());
        // Each fare field is "₹ " followed by the value's string form.
        holder.baseFareText.setText("₹ " + item.getBFare());
        holder.avgFareText.setText("₹ " + item.getAFare());
        holder.cancelChargeText.setText("₹ " + item.getCanChgs());
        holder.commissionText.setText("₹ " + item.getComm());
        holder.netAmountText.setText("₹ " + item.getNetAmt());
        // Serials read "1) ", "2) " and so on, counted within the visible list, so a filtered list
        // starts again at "1) ".
        holder.serialText.setText((position + 1) + ") ");
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new BookingDetailsFilter();
        }
        return filter;
    }

    static class BookingDetailsViewHolder extends RecyclerView.ViewHolder {
        private final TextView busNumberText, journeyDateText, serialText, routeNameText, pnrNumberText, bookingDateText, cancelDateText, baseFareText, avgFareText, cancelChargeText, commissionText, netAmountText;

        BookingDetailsViewHolder(View itemView) {
            super(itemView);
            busNumberText = itemView.findViewById(R.id.txt_bus_number);
            journeyDateText = itemView.findViewById(R.id.txt_journey_date);
            serialText = itemView.findViewById(R.id.txt_serial_number);
            routeNameText = itemView.findViewById(R.id.txt_route_name);
            pnrNumberText = itemView.findViewById(R.id.txt_pnr_number);
            bookingDateText = itemView.findViewById(R.id.txt_booking_date);
            cancelDateText = itemView.findViewById(R.id.txt_cancel_date);
            baseFareText = itemView.findViewById(R.id.txt_base_fare);
            avgFareText = itemView.findViewById(R.id.txt_avg_fare);
            cancelChargeText = itemView.findViewById(R.id.txt_cancel_charge);
            commissionText = itemView.findViewById(R.id.txt_commission);
            netAmountText = itemView.findViewById(R.id.txt_net_amount);
        }

        void bind(final DailyLedgerEntry item, final BookingDetailsClickListener listener, int position) {
            // The item and position are captured at bind time and handed to the listener unchanged
            // when the row is tapped.
            itemView.setOnClickListener(v -> listener.onItemClick(item, position));
        }
    }

    private class BookingDetailsFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An entry matches if either its passenger name or its PNR contains the query,
            // ignoring case. "ab1" matches PNR "XAB12" even when the name does not contain it.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<DailyLedgerEntry> filterList = new ArrayList<>();
                for (int i = 0; i < sourceItems.size(); i++) {
                    if (sourceItems.get(i).getJMPassengerName().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            sourceItems.get(i).getJMPNRNO().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(sourceItems.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty query returns the full list itself, not a copy.
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only an ArrayList result replaces the visible list, keeping entries of the expected type
            ArrayList<DailyLedgerEntry> check = new ArrayList<>();
            if (results.values instanceof ArrayList<?>) {
                for (int i = 0; i < ((ArrayList<?>) results.values).size(); i++) {
                    Object obj = ((ArrayList<?>) results.values).get(i);
                    if (obj instanceof DailyLedgerEntry) {
                        check.add((DailyLedgerEntry) obj);
                    }
                }
                // check is always a new list, so after any filter run visibleItems no longer
                // refers to items or to the list the filter returned.
                visibleItems = check;
            }
            // This runs even when results.values was not an ArrayList; the list is then redrawn
            // with visibleItems unchanged.
            notifyDataSetChanged();
        }
    }
}
