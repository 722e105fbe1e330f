/*
 * Shows one list row per DashboardDetail, filling a date text and an occupancy text from each
 * entry. RecyclerView asks getItemCount for the row count, creates holders through
 * onCreateViewHolder, which look up both TextViews once, and calls onBindViewHolder to write one
 * entry's two values into a holder.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.DashboardDetailResponse.DashboardDetail;

import java.util.ArrayList;

/**
 * One row per dashboard entry, showing its date text and occupancy.
 */
public class DashboardOccupancyAdapter extends RecyclerView.Adapter<DashboardOccupancyAdapter.OccupancyViewHolder> {
    private final ArrayList<DashboardDetail> occupancyList;
    private final Context context;


    public DashboardOccupancyAdapter(Context context, ArrayList<DashboardDetail> occupancyList) {
        // Keeps the caller's list, not a copy. Later changes by the caller show only after a
        // notify call.
        this.occupancyList = occupancyList;
        this.context = context;
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class OccupancyViewHolder extends RecyclerView.ViewHolder {

        TextView dateView, percentageView;

        public OccupancyViewHolder(View view) {
            super(view);
            dateView = view.findViewById(R.id.idDate);
            percentageView = view.findViewById(R.id.idPercentage);

        }
    }

    @Override
    public OccupancyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_service_occupancy_adapter, parent, false);
        return new OccupancyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OccupancyViewHolder holder, int position) {
        // position is below getItemCount, so it is a valid index; an entry that is null makes the
        // getter calls below throw.
        DashboardDetail data = occupancyList.get(position);
        holder.dateView.setText(data.getDateText());
        // The value goes to setText unchanged; no formatting or percent sign is added here.
        holder.percentageView.setText(data.getOccupancy());
    }

    @Override
    public int getItemCount() {
        return occupancyList.size();
    }
}
