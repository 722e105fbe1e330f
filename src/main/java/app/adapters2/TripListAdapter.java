/*
 * Lists trips with their passenger count and trip name, and hands a trip to an
 * OnChartClickListener when its chart icon is tapped. TripHolder finds the views once, and
 * onBindViewHolder fills them for each position.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.TripListResponse;

import java.util.List;

public class TripListAdapter extends RecyclerView.Adapter<TripListAdapter.TripHolder> {

    private final List<TripListResponse.TripInfo> trips;
    private final OnChartClickListener listener;
    private final Context context;

    public TripListAdapter(Context context, List<TripListResponse.TripInfo> trips, OnChartClickListener listener) {
        this.trips = trips;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull TripHolder holder, int position) {
        TripListResponse.TripInfo trip = trips.get(position);
        // Rebinding replaces the chart listener, so a recycled row reports the trip now at this
        // position.
        holder.bindChartClick(trips.get(position), listener);
        holder.paxText.setText( trip.getTotalPax() );
        holder.tripNameText.setText(trip.getTripName());

    }

    @Override
    public TripHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip_list, parent, false);
        return new TripHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    public static class TripHolder extends RecyclerView.ViewHolder {
        private final TextView paxText;
        private final TextView tripNameText;
        private final ImageView chartButton;

        TripHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once here, so binding a row does not search the view tree again.
            paxText = itemView.findViewById(R.id.txt_TotalPax);
            tripNameText = itemView.findViewById(R.id.txt_TripName);
            chartButton = itemView.findViewById(R.id.img_view_chart);
        }

        /**
         * Only the chart icon gets a listener; tapping elsewhere in the row triggers nothing from
         * this adapter.
         */
        void bindChartClick(final TripListResponse.TripInfo trip, final OnChartClickListener listener) {
            chartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChartClick(trip);
                }
            });
        }
    }

    /**
     * Called with the trip whose chart icon was tapped.
     */
    public interface OnChartClickListener {
        void onChartClick(TripListResponse.TripInfo trip);
    }
}
