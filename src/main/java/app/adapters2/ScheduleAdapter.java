package app.adapters2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.DepartureResponse;

import java.util.List;

/**
 * Lists departure records of on-time buses, one row per record, and reports a tapped record to a
 * listener. Each row shows the bus number, the actual pickup time and the GPS time. A fixed
 * message stands in for the GPS time when it is missing.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {
    private final Context context;
    private final List<DepartureResponse.OntimeBusRecord> schedules;
    private final OnScheduleClickListener listener;

    /**
     * Receives only the tapped record, not its position.
     */
    public interface OnScheduleClickListener {
        void onScheduleClick(DepartureResponse.OntimeBusRecord schedule);
    }

    public ScheduleAdapter(Context context, List<DepartureResponse.OntimeBusRecord> schedules, OnScheduleClickListener listener) {
        this.context = context;
        this.schedules = schedules;
        this.listener = listener;
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bus_schedule_details, parent, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        DepartureResponse.OntimeBusRecord schedule = schedules.get(position);
        // The position is passed along, but the click handler uses only the record.
        holder.bind(schedule, listener, position);
        holder.busNumberText.setText(schedule.getBMBusNo());
        holder.actualTimeText.setText(schedule.getActualPickupDatetime());

        // TextUtils.isEmpty covers both null and "", so either case shows "No data found" instead
        // of a blank cell.
        String gpsTime = TextUtils.isEmpty(schedule.getBLDTime()) ? "No data found" : schedule.getBLDTime();
        holder.gpsTimeText.setText(gpsTime);
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        private final TextView busNumberText;
        private final TextView actualTimeText;
        private final TextView gpsTimeText;

        ScheduleViewHolder(View itemView) {
            super(itemView);
            busNumberText = itemView.findViewById(R.id.txt_bus_number);
            actualTimeText = itemView.findViewById(R.id.txt_actual_time);
            gpsTimeText = itemView.findViewById(R.id.txt_gps_time);
        }

        /**
         * The click handler is replaced on each bind, so a reused row reports the record it
         * currently shows.
         */
        void bind(final DepartureResponse.OntimeBusRecord schedule,
                  final OnScheduleClickListener listener, final int pos) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onScheduleClick(schedule);
                }
            });
        }
    }
}
