/*
 * Shows daily schedule figures from dashboard details: a date, a bus schedule total, an overall
 * schedule total and a cancelled count per row. Holders find their four text views once at
 * creation. Each bind overwrites all four, so no value carries over from a recycled row. The list
 * is held by reference and read by position.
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

import app.dalbetia.DashboardSummaryFragment;

public class ScheduleSummaryAdapter extends RecyclerView.Adapter<ScheduleSummaryAdapter.ScheduleSummaryHolder> {

    private final ArrayList<DashboardDetailResponse.DashboardDetail> adapterItems;
    private final Context context;
    private DashboardSummaryFragment listener;

    public ScheduleSummaryAdapter(Context context, ArrayList<DashboardDetailResponse.DashboardDetail> adapterItems, DashboardSummaryFragment listener) {
        this.adapterItems = adapterItems;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ScheduleSummaryAdapter.ScheduleSummaryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_schedule_summary, viewGroup, false);
        return new ScheduleSummaryHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ScheduleSummaryAdapter.ScheduleSummaryHolder holder, int position) {
        // The item is fetched by position, so the list must not shrink without notifying the
        // adapter.
        DashboardDetailResponse.DashboardDetail item = adapterItems.get(position);

        holder.dateView.setText(item.getDateText());
        holder.busScheduleView.setText(item.getTotalBusSchedule());
        holder.totalScheduleView.setText(item.getTotalSchedule());
        holder.cancelView.setText(item.getCancelSchedule());
    }

    @Override
    public int getItemCount() {
        return adapterItems.size();
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to its adapter
     * instance.
     */
    public class ScheduleSummaryHolder extends RecyclerView.ViewHolder {
        TextView dateView, busScheduleView, totalScheduleView, cancelView;

        public ScheduleSummaryHolder(@NonNull View view) {
            super(view);
            dateView = view.findViewById(R.id.idDate);
            busScheduleView = view.findViewById(R.id.totalBusSchedule);
            totalScheduleView = view.findViewById(R.id.totalSchedule);
            cancelView = view.findViewById(R.id.txt_yesterday_schedule_summary_cancel);
        }
    }

}
