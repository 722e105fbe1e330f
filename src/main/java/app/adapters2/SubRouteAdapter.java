/*
 * Lists sub-routes from a seat availability response, one row each with the sub-route name, its
 * seat numbers and its passenger total, on alternating backgrounds. A tap on a row hands that
 * row's SubRouteSeat to the SubRouteClickListener. The adapter reads the caller's list directly,
 * so the list must not be null, and changes to it show only after the caller notifies the adapter.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.SeatAvailabilityResponse;

import java.util.List;

/**
 * Adapter for Sub Route Details
 */
public class SubRouteAdapter extends RecyclerView.Adapter<SubRouteAdapter.SubRouteHolder> {

    private final Context context;
    private final List<SeatAvailabilityResponse.SubRouteSeat> subRoutes;
    private final SubRouteClickListener subRouteListener;

    public SubRouteAdapter(Context context, List<SeatAvailabilityResponse.SubRouteSeat> subRoutes, SubRouteClickListener subRouteListener) {
        this.context = context;
        this.subRouteListener = subRouteListener;
        this.subRoutes = subRoutes;
    }

    @Override
    public void onBindViewHolder(SubRouteHolder holder, int position) {
        // Each field is read from the list again by position rather than cached in the holder.
        holder.subRouteName.setText(subRoutes.get(position).getSubRoute());
        holder.seatList.setText(subRoutes.get(position).getSeatNo());
        holder.totalSeats.setText(subRoutes.get(position).getTotalPassengers());

        // Click listener
        holder.bindClick(subRoutes.get(position), subRouteListener);

        // Alternate row color
        int rowNum = position % 2;
        // Odd positions use the white colour resource and even positions the colour parsed from
        // the hex string, so position 0 gets the parsed colour and position 1 white.
        holder.mainLayout.setBackgroundColor(rowNum == 1 ? context.getResources().getColor(R.color.white) : Color.parseColor("#F7FBFC"));
    }

    @Override
    public SubRouteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_qv_subroute_details, parent, false);
        return new SubRouteHolder(view);
    }

    @Override
    public int getItemCount() {
        return subRoutes.size();
    }

    // -------------------- ViewHolder --------------------
    public static class SubRouteHolder extends RecyclerView.ViewHolder {

        private final TextView totalSeats;
        private final TextView seatList;
        private final TextView subRouteName;
        private final LinearLayout mainLayout;

        /**
         * Finds the four views once per inflated row; each id must exist in
         * item_qv_subroute_details.
         */
        public SubRouteHolder(View itemView) {
            super(itemView);
            totalSeats = itemView.findViewById(R.id.txt_total_seats);
            seatList = itemView.findViewById(R.id.txt_seat_list);
            subRouteName = itemView.findViewById(R.id.txt_sub_route_name);
            mainLayout = itemView.findViewById(R.id.ll_main);
        }

        // Bind item click
        void bindClick(SeatAvailabilityResponse.SubRouteSeat subRoute, SubRouteClickListener listener) {
            // A fresh listener per bind captures the row's current SubRouteSeat, so a recycled row
            // never reports the record it showed earlier.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSubRouteClick(subRoute);
                }
            });
        }
    }

    // -------------------- Click Listener Interface --------------------
    public interface SubRouteClickListener {
        /**
         * Receives the tapped sub-route record, not its position.
         */
        void onSubRouteClick(SeatAvailabilityResponse.SubRouteSeat subRoute);
    }
}
