/*
 * Shows seat details from one SeatData response for one of four categories, picked once by the
 * constructor's type argument. Types 1 to 3 use the reported, non-reported and pending seat lists,
 * one row per seat. Type 4 groups sub-route entries by schedule code and shows one row per code,
 * with that code's sub-routes as lines. The constructor, getItemCount and onBindViewHolder all
 * branch on the same stored type, and any other type value gives an empty list.
 */
package com.galnofen.its.busconnect.reservation_chart;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.SeatInfoResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PendingDetailsAdapter extends RecyclerView.Adapter<PendingDetailsAdapter.PendingDetailsViewHolder> {
    /**
     * Fixed at construction and selects which of the list fields below is filled and read; only
     * one of them is ever set for a given adapter.
     */
    private final int viewType;
    private List<SeatInfoResponse.ReportedSeat> typeOneItems;
    private List<SeatInfoResponse.NonReportedSeat> typeTwoItems;
    private List<SeatInfoResponse.PendingSeat> typeThreeItems;
    private List<SeatInfoResponse.SubRouteSeat> typeFourItems;
    /**
     * Schedule code mapped to "subRoute | totalSeats" lines; a LinkedHashMap keeps codes in
     * first-seen order, so rows follow the response order.
     */
    private LinkedHashMap<String, List<String>> groupedDetails;
    /**
     * Snapshot of the map's keys, giving each type-4 row position a schedule code.
     */
    private List<String> groupKeys;

    PendingDetailsAdapter(SeatInfoResponse.SeatData seatData, int type) {
        this.viewType = type;
        if (this.viewType == 1)
            this.typeOneItems = seatData.getReportedSeats();
        else if (this.viewType == 2)
            this.typeTwoItems = seatData.getNonReportedSeats();
        else if (this.viewType == 3)
            this.typeThreeItems = seatData.getPendingSeats();
        else if (this.viewType == 4) {
            this.typeFourItems = seatData.getSubRoute();

            // Grouping example: entries (S1, A-B, 10), (S2, C-D, 5), (S1, B-C, 8) give S1 -> ["A-B
            // | 10", "B-C | 8"] and S2 -> ["C-D | 5"], shown as two rows in the order S1, S2.
            groupedDetails = new LinkedHashMap<>();
            for (SeatInfoResponse.SubRouteSeat sr : typeFourItems) {

                // Entries with an empty or null schedule code are skipped and appear in no row.
                if (!TextUtils.isEmpty(sr.getScheduleCode()))
                    if (!groupedDetails.containsKey(sr.getScheduleCode())) {
                        List<String> details = new ArrayList<>();
                        details.add(sr.getSubRoute() + " | " + sr.getTotalSeats());
                        groupedDetails.put(sr.getScheduleCode(), details);
                    } else if (groupedDetails != null && groupedDetails.size() > 0) {
                        List<String> details = groupedDetails.get(sr.getScheduleCode());
                        details.add(sr.getSubRoute() + " | " + sr.getTotalSeats());
                        groupedDetails.put(sr.getScheduleCode(), details);
                    }
            }

            // Built after grouping finishes, so the key list matches the map.
            groupKeys = new ArrayList<>(groupedDetails.keySet());
        }
    }


    @Override
    public void onBindViewHolder(PendingDetailsViewHolder holder, int position) {
        if (this.viewType == 1) {
            holder.routeCodeText.setText(typeOneItems.get(position).getScheduleCode());
            holder.totalSeatText.setText("Total Seat - " + typeOneItems.get(position).getTotalSeats());
            holder.seatNumberText.setText(typeOneItems.get(position).getSeatNo());
        } else if (this.viewType == 2) {
            holder.routeCodeText.setText(typeTwoItems.get(position).getScheduleCode());
            holder.totalSeatText.setText("Total Seat - " + typeTwoItems.get(position).getTotalSeats());
            holder.seatNumberText.setText(typeTwoItems.get(position).getSeatNo());
        } else if (this.viewType == 3) {
            holder.routeCodeText.setText(typeThreeItems.get(position).getScheduleCode());
            holder.totalSeatText.setText("Total Seat - " + typeThreeItems.get(position).getTotalSeats());
            holder.seatNumberText.setText(typeThreeItems.get(position).getSeatNo());
        } else if (this.viewType == 4) {
            // Type-4 rows show the schedule code where the other types show it too, and hide the
            // total-seat line because totals appear inside each grouped line.
            holder.routeCodeText.setText(groupKeys.get(position)); //passing key
            holder.totalSeatText.setVisibility(View.GONE);


            // Joins the group's lines with newlines and no trailing newline, for example "A-B |
            // 10\nB-C | 8".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < groupedDetails.get(groupKeys.get(position)).size(); i++) {
                if (sb.length() > 0)
                    sb.append("\n");
                sb.append(groupedDetails.get(groupKeys.get(position)).get(i));
            }

            holder.seatNumberText.setText(sb.toString());
        }
    }

    @Override
    public PendingDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rpt_nonrpt_pending_details_rc, parent, false);
        return new PendingDetailsViewHolder(v);
    }

    @Override
    public int getItemCount() {

        // The row count must come from the same list onBindViewHolder indexes for this type; type
        // 4 counts schedule codes, not sub-route entries.
        if (this.viewType == 1)
            return this.typeOneItems.size();
        else if (this.viewType == 2)
            return this.typeTwoItems.size();
        else if (this.viewType == 3)
            return this.typeThreeItems.size();
        else if (this.viewType == 4)
            return groupKeys.size();
        else
            return 0;
    }

    /**
     * Returning the position gives every row its own view type; onCreateViewHolder ignores it and
     * inflates the same layout for every row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;

    }

    public static class PendingDetailsViewHolder extends RecyclerView.ViewHolder {
        private final TextView routeCodeText;
        private final TextView totalSeatText;
        private final TextView seatNumberText;

        public PendingDetailsViewHolder(View itemView) {
            super(itemView);
            routeCodeText = itemView.findViewById(R.id.txt_route_schedule_code);
            seatNumberText = itemView.findViewById(R.id.txt_seat_number);
            totalSeatText = itemView.findViewById(R.id.txt_total_Seat);
        }

    }
}
