/*
 * Shows the getBookingPer text of each bus item, one row per list entry, in the shared
 * travel-occupancy item layout. It reaches the single text view through view binding rather than
 * findViewById.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.OccupancyRevenueResponse.OccupancyRevenueData.OccupancyBusItem;

import app.ui.binding.ItemTravelOccupancyBinding;

import java.util.ArrayList;

public final class BusNameAdapter extends RecyclerView.Adapter<BusNameAdapter.BusNameViewHolder> {
    private final Context context;
    /**
     * The caller's list is stored as given, so the row count follows its current size.
     */
    private final ArrayList<OccupancyBusItem> buses;

    public BusNameAdapter(Context context, ArrayList<OccupancyBusItem> listOfTravelBuses) {
        this.context = context;
        this.buses = listOfTravelBuses;
    }

    @Override
    public void onBindViewHolder(BusNameAdapter.BusNameViewHolder holder, int position) {
        OccupancyBusItem item = this.buses.get(position);
        holder.getBinding().tvTravelOcc.setText(item.getBookingPer());
        // Selecting the view lets a marquee ellipsize, if the layout sets one, scroll long values.
        holder.getBinding().tvTravelOcc.setSelected(true);
    }

    @Override
    public BusNameAdapter.BusNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTravelOccupancyBinding binding = ItemTravelOccupancyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BusNameAdapter.BusNameViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.buses.size();
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach tvTravelOcc directly.
     */
    public static final class BusNameViewHolder extends RecyclerView.ViewHolder {
        private final ItemTravelOccupancyBinding binding;

        public final ItemTravelOccupancyBinding getBinding() {
            return this.binding;
        }

        public BusNameViewHolder(ItemTravelOccupancyBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
