/*
 * Shows each route time as a check box labelled with its RTTimeBusCategory text, and keeps the ids
 * of the checked ones in a list held by the adapter rather than by any view. onBindViewHolder
 * restores each box from that list and updates the list on every user toggle. After each toggle it
 * tells the listener which route time changed and where. getSelectedRouteTimes hands out the live
 * list itself, so callers see later toggles too.
 */
package app.selberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.SelbeRelRouteFareResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One check box per route time of the route. The ids of the checked times are what the fare
 * setting saves or stops booking for.
 */
public class RouteTimeAdapter extends RecyclerView.Adapter<RouteTimeAdapter.RouteTimeViewHolder> {

    private final List<SelbeRelRouteFareResponse.RouteTimeDetail> routeTimes;
    private final RouteTimeListener listener;
    /**
     * Holds the selection outside the views because RecyclerView reuses holders for other rows,
     * and a recycled box would otherwise show the previous row's state.
     */
    private final List<String> selectedRouteTimes = new ArrayList<>();

    public RouteTimeAdapter(Context context, List<SelbeRelRouteFareResponse.RouteTimeDetail> routeTimes, RouteTimeListener listener) {
        this.routeTimes = routeTimes;
        this.listener = listener;
    }

    public List<String> getSelectedRouteTimes() {
        return selectedRouteTimes;
    }

    @NonNull
    @Override
    public RouteTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route_time_rm, parent, false);
        return new RouteTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RouteTimeViewHolder holder, int position) {
        SelbeRelRouteFareResponse.RouteTimeDetail routeTime = routeTimes.get(position);
        // Cleared before setChecked so that restoring a recycled box does not fire the previous
        // row's listener and add or remove that row's id.
        holder.routeTimeCheck.setOnCheckedChangeListener(null);
        holder.routeTimeCheck.setText(routeTime.getRTTimeBusCategory());
        // The box state is derived from the id list on every bind, so scrolling away and back
        // shows the same selection.
        holder.routeTimeCheck.setChecked(selectedRouteTimes.contains(routeTime.getRTRouteTimeID()));
        holder.routeTimeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedRouteTimes.add(routeTime.getRTRouteTimeID());
                } else {
                    selectedRouteTimes.remove(routeTime.getRTRouteTimeID());
                }
                // The position is read when the box is toggled, not when it was bound, so it
                // reflects moves since binding; RecyclerView reports NO_POSITION (-1) if the row
                // has left the adapter.
                listener.onRouteTimeClick(routeTime, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return routeTimes.size();
    }

    public interface RouteTimeListener {
        void onRouteTimeClick(SelbeRelRouteFareResponse.RouteTimeDetail routeTime, int position);
    }

    public static class RouteTimeViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox routeTimeCheck;

        RouteTimeViewHolder(View itemView) {
            super(itemView);
            routeTimeCheck = itemView.findViewById(R.id.chk_route_time);
        }
    }
}
