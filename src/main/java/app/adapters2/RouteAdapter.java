/*
 * Shows one card per bus route from a bus check list and passes taps on a card or its book button
 * to a caller-supplied listener. onCreateViewHolder inflates a card, and the view holder looks up
 * its views once. onBindViewHolder fills the text fields and sets row visibility and colour from
 * the route item. bind then attaches the click handlers, which report the item and the position it
 * was bound at.
 */
package app.adapters2;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.BusCheckListDetailsResponse;

import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.RouteViewHolder> {

    /**
     * Both this field and routes are set to the same list the caller passed in, so the adapter
     * holds no copy of its own.
     */
    private final List<BusCheckListDetailsResponse.BusCheckItem> visibleRoutes;
    private final List<BusCheckListDetailsResponse.BusCheckItem> routes;
    private final OnRouteClickListener listener;
    private final Context context;
    /**
     * onRouteClick fires for a tap anywhere on the card, and onBookTicket for the book button;
     * both receive the item and its bound position.
     */
    public interface OnRouteClickListener {
        void onRouteClick(BusCheckListDetailsResponse.BusCheckItem item, int pos);
        void onBookTicket(BusCheckListDetailsResponse.BusCheckItem item, int pos);
    }

    public RouteAdapter(Context context, List<BusCheckListDetailsResponse.BusCheckItem> routes, OnRouteClickListener listener) {
        this.routes = routes;
        this.visibleRoutes = routes;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_buschecking_route, parent, false);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        BusCheckListDetailsResponse.BusCheckItem route = visibleRoutes.get(position);
        // Click handlers are set again on every bind, so a recycled holder always reports the
        // route it now shows.
        holder.bind(visibleRoutes.get(position), listener, position);
        holder.timeText.setText(route.getStartTime()+" - ");
        holder.nameText.setText(route.getRouteName());
        holder.displayNameText.setText(route.getRMRouteNameDisplay());
        // The availability text is parsed as HTML, so markup in it is rendered rather than shown
        // as plain text.
        holder.occupancyText.setText(Html.fromHtml(route.getAvailability()));
        holder.bookedSeatText.setText("Total Booked Seat - "+route.getBookedSeat());
        // The passenger line shows only when the total seats value is non-empty and parses to a
        // number above zero. For example, "12" shows "Total Passenger - 12" and "0" hides it. A
        // non-numeric value makes parseInt throw a NumberFormatException.
        if (!TextUtils.isEmpty(route.getBCLTotalSeats()) &&
                Integer.parseInt(route.getBCLTotalSeats()) > 0) {
            holder.passengerCountText.setVisibility(View.VISIBLE);
            holder.passengerCountText.setText("Total Passenger - "+route.getBCLTotalSeats());
        } else {
            // Every branch sets the visibility explicitly, because holders are reused and would
            // otherwise keep the state of an earlier row.
            holder.passengerCountText.setVisibility(View.GONE);
        }

        // --- Remarks ---
        if (!TextUtils.isEmpty(route.getBCLRemarks())) {
            holder.remarksText.setVisibility(View.VISIBLE);
            holder.remarksText.setText("Remarks - "+route.getBCLRemarks());
        } else {
            holder.remarksText.setVisibility(View.GONE);
        }

        // A route whose isSelected is 1 gets the divider colour and any other value gets white.
        // Setting the colour in both cases resets recycled cards.
        holder.cardView.setCardBackgroundColor(
                route.getIsSelected() == 1
                        ? context.getResources().getColor(R.color.calendar_divider)
                        : context.getResources().getColor(R.color.white)
        );
    }


    @Override
    public int getItemCount() {
        return visibleRoutes.size();
    }

    public static class RouteViewHolder extends RecyclerView.ViewHolder {
        private final TextView timeText, nameText, displayNameText, occupancyText, bookedSeatText;
        private final Button bookButton;
        private final CardView cardView;
        private final TextView passengerCountText, remarksText;

        RouteViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.txt_route_time);
            nameText = itemView.findViewById(R.id.txt_route_name);
            displayNameText = itemView.findViewById(R.id.txt_route_name_display);
            occupancyText = itemView.findViewById(R.id.txt_occupancy);
            bookButton = itemView.findViewById(R.id.btn_book_ticket);
            cardView = itemView.findViewById(R.id.card_main);
            passengerCountText = itemView.findViewById(R.id.txt_total_passenger_count); // Initialize passengerCountText
            remarksText = itemView.findViewById(R.id.txt_remarks); // Initialize remarksText
            bookedSeatText = itemView.findViewById(R.id.txt_booked_seat);
        }

        /**
         * pos is the adapter position at bind time. The handlers keep it until the holder is bound
         * again.
         */
        void bind(final BusCheckListDetailsResponse.BusCheckItem item, final OnRouteClickListener listener, final int pos) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRouteClick(item, pos);
                }
            });
            bookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBookTicket(item, pos);
                }
            });
        }
    }


}
