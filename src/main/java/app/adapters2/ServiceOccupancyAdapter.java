/*
 * Shows one row per dashboard detail: its date text and its comma-formatted revenue text. The list
 * is held by reference, and each row is read by position at bind time.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.DashboardDetailResponse;

import java.util.ArrayList;

public class ServiceOccupancyAdapter extends RecyclerView.Adapter<ServiceOccupancyAdapter.OccupancyViewHolder> {

    private final ArrayList<DashboardDetailResponse.DashboardDetail> items;
    private final Context context;

    public ServiceOccupancyAdapter(Context context,ArrayList<DashboardDetailResponse.DashboardDetail> items){
        this.items = items;
        this.context = context;
    }
    @Override
    public void onBindViewHolder(@NonNull ServiceOccupancyAdapter.OccupancyViewHolder holder, int position) {
        holder.date.setText(items.get(position).getDateText());
        // The view named percentage is given the comma-formatted revenue text from
        // getRevenueWithComma.
        holder.percentage.setText(items.get(position).getRevenueWithComma());
    }

    @NonNull
    @Override
    public ServiceOccupancyAdapter.OccupancyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_service_occupancy_adapter, parent, false);
        return new ServiceOccupancyAdapter.OccupancyViewHolder(view);
    }

    @Override
    public int getItemCount() { return items.size(); }

    /**
     * Looks up the date and value cells once, and onBindViewHolder reads them directly.
     */
    public class OccupancyViewHolder extends RecyclerView.ViewHolder{

        TextView date,percentage;

        public OccupancyViewHolder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.idDate);
            percentage = itemView.findViewById(R.id.idPercentage);
        }
    }
}
