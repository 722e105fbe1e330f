/*
 * Lists seat-type fare totals, one row per SeatTypeDetail, in the order of the given list. Each
 * row shows the item's date text and its total fare in the list_service_occupancy_adapter layout.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.BusCheckingResponse.SeatTypeDetail;

import java.util.ArrayList;

public class SeatTypeTotalFareAdapter extends RecyclerView.Adapter<SeatTypeTotalFareAdapter.OccupancyViewHolder> {
    public class OccupancyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The percentage view receives the fare text, not a percentage.
         */
        TextView date, percentage;

        public OccupancyViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.idDate);
            percentage = itemView.findViewById(R.id.idPercentage);
        }
    }

    private final ArrayList<SeatTypeDetail> items;
    private final Context context;

    public SeatTypeTotalFareAdapter(Context context, ArrayList<SeatTypeDetail> data) {
        this.items = data;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(OccupancyViewHolder holder, final int position) {
        final SeatTypeDetail item = items.get(position);

        holder.date.setText(item.getDateText());
        // Adds the rupee sign and a space in front, so a total fare of 1500 reads as the rupee
        // sign followed by 1500.
        holder.percentage.setText("\u20b9 " + item.getTotalFare());

    }

    @Override
    public OccupancyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_service_occupancy_adapter, parent, false);
        return new OccupancyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
