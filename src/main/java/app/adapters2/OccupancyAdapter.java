/*
 * Lists seat type details as rows showing a date text and an amount prefixed with the rupee sign,
 * inflated from a fixed layout. The adapter keeps the caller's list and reads it on each bind.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.BusCheckingResponse;

import java.util.ArrayList;

public class OccupancyAdapter extends  RecyclerView.Adapter<OccupancyAdapter.OccupancyViewHolder> {

    private final ArrayList<BusCheckingResponse.SeatTypeDetail> items;
    private final Context context;

    public OccupancyAdapter(Context context, ArrayList<BusCheckingResponse.SeatTypeDetail> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(OccupancyViewHolder holder, int position) {
        BusCheckingResponse.SeatTypeDetail item = items.get(position);
        holder.dateView.setText(item.getDateText());
        holder.percentageView.setText("\u20b9 "+item.getDalbeTia());
    }

    @Override
    public OccupancyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_service_occupancy_adapter, parent, false);
        return new OccupancyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This is an inner, non-static class, so each holder holds a reference to its adapter.
     */
    public class OccupancyViewHolder extends  RecyclerView.ViewHolder {
        TextView dateView, percentageView;

        public OccupancyViewHolder(View view) {
            super(view);
            dateView = view.findViewById(R.id.idDate);
            percentageView = view.findViewById(R.id.idPercentage);
        }
    }
}
