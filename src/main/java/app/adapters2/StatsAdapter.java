/*
 * Fills a view-binding layout with each bus's route, time and seat counts from the report's list,
 * with no click handling. Fields are read through the generated binding instead of findViewById.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.SeatStatusReportResponse;

import java.util.List;

import app.ui.binding.SeatOccupancyBinding;

/**
 * One row per bus of the seat occupancy report.
 */
public class StatsAdapter extends RecyclerView.Adapter<StatsAdapter.StatsViewHolder> {

    private final List<SeatStatusReportResponse.BusInfo> stats;
    private final Context context;

    public StatsAdapter(Context context, List<SeatStatusReportResponse.BusInfo> stats) {
        this.context = context;
        this.stats = stats;
    }

    @Override
    public StatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SeatOccupancyBinding binding = SeatOccupancyBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new StatsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StatsViewHolder holder, int position) {
        SeatStatusReportResponse.BusInfo stat = stats.get(position);
        holder.binding.routeNameTxt.setText(stat.getRMRouteNameDisplay());
        holder.binding.txtRouteTime.setText(stat.getRTTime());
        // String.valueOf turns each value into text first. An int passed straight to setText would
        // be taken as a string resource id.
        holder.binding.txtTotal.setText(String.valueOf(stat.getTS()));
        holder.binding.txtBooked.setText(String.valueOf(stat.getBS()));
        holder.binding.txtEmpty.setText(String.valueOf(stat.getES()));
        // For example, a BookedPer of 75 shows as "75  %". A null value would show as "null".
        holder.binding.txtOccupancy.setText(""+stat.getBookedPer()+"  %");
        // A bus number of 12 shows as "12  -  ". The string concatenation also turns a null value
        // into the text "null".
        holder.binding.busNumberTxt.setText(""+stat.getBusNo()+"  -  ");
    }

    @Override
    public int getItemCount() {
        return stats.size();
    }

    public static class StatsViewHolder extends RecyclerView.ViewHolder {
        private final SeatOccupancyBinding binding;

        StatsViewHolder(SeatOccupancyBinding binding) {
            // The binding was inflated without attaching to the parent, so getRootView returns the
            // binding's own root view, which becomes the holder's itemView.
            super(binding.getRoot().getRootView());
            this.binding = binding;
        }
    }
}
