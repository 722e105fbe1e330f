package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.BusOccupancyResponse;

import java.util.List;

import app.ui.binding.SeatOccupancyBinding;

/**
 * One row per BusOccupancy, showing daily figures next to cumulative (CUM) ones.
 */
public class StatsAdapter extends RecyclerView.Adapter<StatsAdapter.StatsViewHolder> {

    private final List<BusOccupancyResponse.BusOccupancy> stats;
    private final Context context;

    public StatsAdapter(Context context, List<BusOccupancyResponse.BusOccupancy> stats) {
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
        BusOccupancyResponse.BusOccupancy stat = stats.get(position);
        holder.binding.routeNameTxt.setText(stat.getRTRouteName());
        holder.binding.txtRouteTime.setText(stat.getRTTime());
        // Figures go through String.valueOf or "" + so that setText always receives text, never an
        // int resource id.
        holder.binding.txtTotal.setText(String.valueOf(stat.getDailyTotalSeat()));
        holder.binding.txtBooked.setText(String.valueOf(stat.getDailySeatsSold()));
        holder.binding.txtEmpty.setText(String.valueOf(stat.getDailyEmpty()));
        // For example, an ORDaily of 75 shows as "75  %". A null object value would show as
        // "null".
        holder.binding.txtOccupancy.setText(""+stat.getORDaily()+"  %");
        holder.binding.busNumberTxt.setText(""+stat.getBusNo()+"  -  ");
        holder.binding.cumBooked.setText(""+stat.getCUMSeatsSold());
        holder.binding.cumEmpty.setText(""+stat.getCUMEmpty());
        holder.binding.cumOccupancy.setText(""+stat.getORCUM()+"  %");
        holder.binding.cumTotal.setText(""+stat.getCUMTotalSeat());
    }

    @Override
    public int getItemCount() {
        return stats.size();
    }

    public static class StatsViewHolder extends RecyclerView.ViewHolder {
        private final SeatOccupancyBinding binding;

        StatsViewHolder(SeatOccupancyBinding binding) {
            // The binding was inflated unattached, so at this point getRootView() returns the
            // binding's own root.
            super(binding.getRoot().getRootView());
            this.binding = binding;
        }
    }
}
