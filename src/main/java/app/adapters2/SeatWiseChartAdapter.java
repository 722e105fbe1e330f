/*
 * Renders a seat-wise booking chart with one row per booking: serial number, PNR, ticket number,
 * booking type, passenger, route, pickup, booked-by and amount. The phone column is filled only
 * when the session preference for showing phone numbers equals "1". SessionPrefs is built once
 * from the given context and read on every bind.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.BookingListResponse;

import java.util.List;

import app.session.SessionPrefs;
import app.ui.binding.SeatWiseChartRowBinding;

public class SeatWiseChartAdapter extends RecyclerView.Adapter<SeatWiseChartAdapter.RouteViewHolder> {
    private final Context context;
    private final List<BookingListResponse.BookingItem> routes;

    private final SessionPrefs prefs;

    public SeatWiseChartAdapter(Context context, List<BookingListResponse.BookingItem> routes) {
        this.context = context;
        this.routes = routes;
        prefs = new SessionPrefs(context);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        BookingListResponse.BookingItem route = routes.get(position);

        // Concatenating with "" turns non-string values into text, and a null value becomes
        // "null".
        holder.binding.pnrNoText.setText(""+route.getPNRNO());
        holder.binding.tkNoText.setText(""+route.getTicketNo());
        holder.binding.bkTypeText.setText(""+route.getBookingTypeName());
        // Serial numbers start at 1, so position 0 is shown as "1".
        holder.binding.sNoText.setText(""+(position+1));
        holder.binding.passNameText.setText(route.getCustomerName());

        // The preference is read again on every bind. Any value other than "1" blanks the phone
        // field, which also clears text left from a recycled row.
        if (prefs.getDisplayPhoneNoInBusConnect().equals("1"))
            holder.binding.phoneText.setText(""+route.getPhone());
        else holder.binding.phoneText.setText("");

        holder.binding.routeNameText.setText(route.getRouteName());
        holder.binding.pickUpNameText.setText(route.getPickUpName());
        holder.binding.bookedByText.setText(route.getBookingType());
        // "%.0f" prints no decimals and rounds half up, so 499.5 is shown as "500".
        holder.binding.amountText.setText(String.format("%.0f", route.getAmount()));
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SeatWiseChartRowBinding binding = SeatWiseChartRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RouteViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    public static class RouteViewHolder extends  RecyclerView.ViewHolder {
        private final SeatWiseChartRowBinding binding;

        RouteViewHolder(SeatWiseChartRowBinding binding) {
            super(binding.getRoot().getRootView());
            this.binding = binding;
        }
    }
}
