/*
 * Shows the getTotal text of each stop item, one row per list entry, in the shared
 * travel-occupancy item layout. It reaches the single text view through view binding rather than
 * findViewById.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.OccupancyRevenueResponse.OccupancyRevenueData.OccupancyItem;

import app.ui.binding.ItemTravelOccupancyBinding;

import java.util.ArrayList;

public final class StopNameAdapter extends RecyclerView.Adapter<StopNameAdapter.StopNameViewHolder> {
    private final Context context;
    /**
     * The caller's list is stored as given, so the row count follows its current size.
     */
    private final ArrayList<OccupancyItem> stops;

    public StopNameAdapter(Context context, ArrayList<OccupancyItem> listOfTravelBuses) {
        this.context = context;
        this.stops = listOfTravelBuses;
    }

    @Override
    public void onBindViewHolder(StopNameAdapter.StopNameViewHolder holder, int position) {
        OccupancyItem item = this.stops.get(position);
        holder.getBinding().tvTravelOcc.setText(item.getTotal());
        // Selecting the view lets a marquee ellipsize, if the layout sets one, scroll long values.
        holder.getBinding().tvTravelOcc.setSelected(true);
    }

    @Override
    public StopNameAdapter.StopNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTravelOccupancyBinding binding = ItemTravelOccupancyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StopNameAdapter.StopNameViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.stops.size();
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach tvTravelOcc directly.
     */
    public static final class StopNameViewHolder extends RecyclerView.ViewHolder {
        private final ItemTravelOccupancyBinding binding;

        public final ItemTravelOccupancyBinding getBinding() {
            return this.binding;
        }

        public StopNameViewHolder(ItemTravelOccupancyBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
