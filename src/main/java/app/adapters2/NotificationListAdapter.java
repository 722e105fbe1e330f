/*
 * Shows notification entries from RouteMatrixData items with a running serial number, rendering
 * the title and label as HTML. The layout is chosen once for the whole adapter by the viewType
 * given to the constructor. A value of 1 picks the notification list row, and any other value
 * picks the driver-license-expired row. Tapping a row copies the label, without its HTML markup,
 * to the clipboard and confirms with a toast.
 */
package app.adapters2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.more.RouteMatrixData;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder> {

    private final List<RouteMatrixData> items;
    /**
     * This layout selector is fixed at construction and stands apart from the RecyclerView view
     * type, which this adapter never varies.
     */
    private final int viewType;
    private final Context context;

    public NotificationListAdapter(Context context, List<RouteMatrixData> items, int viewType) {
        this.context = context;
        this.items = items;
        this.viewType = viewType;
    }


    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {

        RouteMatrixData item = items.get(position);
        // The nine seat fields are blanked on every bind so a recycled holder never shows old
        // text. This adapter never fills them.
        holder.busNo.setText("");
        holder.time.setText("");
        holder.totalSeat.setText("");
        holder.bookedSeat.setText("");
        holder.availableSeat.setText("");
        holder.officeSeatBooked.setText("");
        holder.redbusSeatBooked.setText("");
        holder.itsSeatBooked.setText("");
        holder.b2cSeatBooked.setText("");

        holder.routeName.setText(Html.fromHtml(item.getTitle()));
        holder.bodyText.setText(Html.fromHtml(item.getLabel()));
        // The address text goes into the date_time view.
        holder.dateTime.setText(item.getAddress());
        // Serial numbers start at one: position 0 shows 1.
        holder.serialNumber.setText("" + (position + 1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // HtmlCompat parses the label and toString drops the markup, so the clipboard gets
                // plain text. For example, <b>Bus</b> late becomes Bus late.
                String plainMessageTxt = HtmlCompat.fromHtml(item.getLabel(), 0).toString();

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Description", plainMessageTxt);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Notification Copied", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter is ignored in favour of the field, so every row in one adapter
        // uses the same layout.
        if (this.viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_notification_list, parent, false);
            return new NotificationViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_driver_license_expired, parent, false);
            return new NotificationViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both layouts need all thirteen ids, because onBindViewHolder calls setText on each of
         * these views.
         */
        private final TextView busNo, time, totalSeat, bookedSeat, availableSeat, officeSeatBooked, redbusSeatBooked, itsSeatBooked, b2cSeatBooked, routeName, bodyText, dateTime, serialNumber;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            busNo = itemView.findViewById(R.id.txt_bus_no);
            time = itemView.findViewById(R.id.txt_time);
            totalSeat = itemView.findViewById(R.id.txt_total_seat);
            bookedSeat = itemView.findViewById(R.id.txt_booked_seat);
            availableSeat = itemView.findViewById(R.id.txt_available_seat);
            officeSeatBooked = itemView.findViewById(R.id.txt_office_seat_booked);
            redbusSeatBooked = itemView.findViewById(R.id.txt_redbus_seat_booked);
            itsSeatBooked = itemView.findViewById(R.id.txt_its_seat_booked);
            b2cSeatBooked = itemView.findViewById(R.id.txt_b2c_seat_booked);
            routeName = itemView.findViewById(R.id.txt_route_name);
            bodyText = itemView.findViewById(R.id.txt_body_display);
            dateTime = itemView.findViewById(R.id.date_time);
            serialNumber = itemView.findViewById(R.id.txt_serial_number);

        }


    }


}
