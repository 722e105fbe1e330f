/*
 * Shows route seat-detail rows with a seat count and seat numbers. Each row's title is the pickup
 * name, drop name or booked-by name, chosen by the searchField code. A row tap is reported to
 * BusClickListener with the item and its position. The same code chooses the field the filter
 * matches, so the displayed and searched values are always the same one. Android's Filter runs the
 * case-insensitive substring match off the main thread, then swaps the typed result into
 * filteredBuses and redraws on the main thread.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ChartSummaryItemBinding;
import com.galnofen.its.busconnect.api.response.RouteDetailResponse;

/*
  Adapter for route seat summary rows, filterable by the field chosen in searchField.
 */
public class BusSearchAdapter extends RecyclerView.Adapter<BusSearchAdapter.BusViewHolder> implements Filterable {

    private final Context context;
    /**
     * This is the same list reference as filteredBuses and sourceBuses at first. An empty query
     * returns it unchanged.
     */
    private final List<RouteDetailResponse.RouteSeatDetail> allBuses;
    private List<RouteDetailResponse.RouteSeatDetail> filteredBuses;
    /**
     * Used for matching on non-empty queries and never replaced, so each query filters the full
     * list and not the previous result.
     */
    private final List<RouteDetailResponse.RouteSeatDetail> sourceBuses;
    private BusClickListener listener;
    private BusFilter busFilter;
    /**
     * "0" selects the pickup name, "1" the drop name, and "2" or "3" the booked-by name. It must
     * be non-null, because every bind and every filter pass calls equals on it.
     */
    private String searchField;

    public BusSearchAdapter(Context context
            , List<RouteDetailResponse.RouteSeatDetail> buses, BusClickListener listener, String field) {
        // Seed both the full list and the currently visible list.
        this.allBuses = buses;
        this.filteredBuses = buses;
        this.listener = listener;
        this.context = context;
        this.searchField = field;
        this.sourceBuses = buses;
        // Creates the single filter instance now. The return value is discarded.
        getFilter();
    }

    public interface BusClickListener {
        void onBusClick(RouteDetailResponse.RouteSeatDetail routeModel, int position);
    }

    @Override
    public BusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the binding and hand the root view to the ViewHolder.
        ChartSummaryItemBinding routeSeatDetailBinding = ChartSummaryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BusViewHolder(routeSeatDetailBinding);
    }

    @Override
    public void onBindViewHolder(BusViewHolder holder, int position) {
        RouteDetailResponse.RouteSeatDetail busModel = filteredBuses.get(position);
        // The position captured here is an index into filteredBuses. After filtering, the listener
        // therefore gets the position within the filtered rows, not within the full list.
        holder.bind(filteredBuses.get(position), listener, position);
        // Search mode decides which value is shown in the title slot.
        if (searchField.equals("0")) {
            holder.binding.nameText.setText(busModel.getPickupName());
        } else if (searchField.equals("1")) {
            holder.binding.nameText.setText(busModel.getDropName());
        } else if (searchField.equals("2")) {
            holder.binding.nameText.setText(busModel.getBookedBy());
        } else if (searchField.equals("3")) {
            holder.binding.nameText.setText(busModel.getBookedBy());
        }
        // Appending "" turns the count into a String, so setText shows it as text and never treats
        // it as a resource id.
        holder.binding.countText.setText(busModel.getTotalSeats() + "");
        holder.binding.seatListText.setText(busModel.getSeatNo());
    }

    @Override
    public int getItemCount() {
        return filteredBuses.size();
    }

    public static class BusViewHolder extends RecyclerView.ViewHolder {
        private final ChartSummaryItemBinding binding;

        BusViewHolder(ChartSummaryItemBinding itemBinding) {
            // The root is not attached yet, so getRootView returns the root view itself.
            super(itemBinding.getRoot().getRootView());
            this.binding = itemBinding;
        }

        void bind(final RouteDetailResponse.RouteSeatDetail users, final BusClickListener listener, final int position) {
            // Set again on every bind so a recycled row reports its current item and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBusClick(users, position);
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        if (busFilter == null) {
            busFilter = new BusFilter();
        }
        return busFilter;
    }

    private class BusFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Example: with code "0", the query "pun" matches a pickup name "Pune Station" because
            // both sides are upper-cased first. A code outside "0" to "3" matches nothing.
            if (constraint != null && constraint.length() > 0) {
                List<RouteDetailResponse.RouteSeatDetail> tempList = new ArrayList<RouteDetailResponse.RouteSeatDetail>();
                for (int i = 0; i < sourceBuses.size(); i++) {
                    // Filter by the field chosen in searchField.
                    if (searchField.equals("0")) {
                        if (sourceBuses.get(i).getPickupName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            tempList.add(sourceBuses.get(i));
                        }
                    } else if (searchField.equals("1")) {
                        if (sourceBuses.get(i).getDropName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            tempList.add(sourceBuses.get(i));
                        }
                    } else if (searchField.equals("2")) {
                        if (sourceBuses.get(i).getBookedBy().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            tempList.add(sourceBuses.get(i));
                        }
                    } else if (searchField.equals("3")) {
                        if (sourceBuses.get(i).getBookedBy().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            tempList.add(sourceBuses.get(i));
                        }
                    }
                }

                filterResults.count = tempList.size();
                filterResults.values = tempList;
            } else {
                // Empty search restores the unfiltered copy.
                filterResults.count = allBuses.size();
                filterResults.values = allBuses;
            }
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<RouteDetailResponse.RouteSeatDetail> temp = new ArrayList<RouteDetailResponse.RouteSeatDetail>();
            // Only an ArrayList result replaces filteredBuses. If the empty-query path returns an
            // allBuses list of another List type, the previous rows stay visible. Elements that
            // are not RouteSeatDetail are skipped.
            if (results.values instanceof ArrayList) {
                // Rebuild a typed list from the raw filter output.
                for (int i = 0; i < ((List) results.values).size(); i++) {
                    Object object = ((List) results.values).get(i);
                    if (object instanceof RouteDetailResponse.RouteSeatDetail) {
                        temp.add((RouteDetailResponse.RouteSeatDetail) object);
                    }
                }
                filteredBuses = temp;
            }
            // Redraws every row, since the filtered list can differ in size.
            notifyDataSetChanged();
        }
    }

}
