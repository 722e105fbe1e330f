/*
 * Shows one row per collection item, filling seven text views with route, seat, fare, tax and
 * total values from an inflated item layout. Each bind also attaches a click handler that passes
 * the item and its bind-time position to the caller's listener.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.CollectionReportResponse;

import java.util.List;

public class BranchMemoAdapter extends RecyclerView.Adapter<BranchMemoAdapter.BranchMemoViewHolder> {


    private Context context;
    /**
     * The caller's list is used as is, so the rows change only when the caller changes this list
     * and notifies the adapter.
     */
    private List<CollectionReportResponse.CollectionItem> items;
    private OnMemoClickListener listener;

    public BranchMemoAdapter(Context context, List<CollectionReportResponse.CollectionItem> items, OnMemoClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;

    }


    @Override
    public void onBindViewHolder(BranchMemoViewHolder holder, int position) {
        CollectionReportResponse.CollectionItem currentItem = items.get(position);
        // The handler keeps the position from this bind. A row that is moved without being rebound
        // still reports its old index.
        holder.bindClick(items.get(position), listener, position);
        // Origin and destination are joined with " To ", so cities A and B read "A To B".
        holder.fromToView.setText(currentItem.getFromCityName() + " To " + currentItem.getToCityName());
        holder.seatsView.setText(currentItem.getSeatNo());
        // Appending "" turns each value into its string form before setText. A null value prints
        // as "null".
        holder.baseFareView.setText(currentItem.getBaseFare() + "");
        holder.gstView.setText(currentItem.getServiceTax() + "");
        holder.amtPerSeatView.setText(currentItem.getAmount() + "");
        holder.totalSeatsView.setText(currentItem.getTotalSeat() + "");
        holder.totalAmountView.setText(currentItem.getTotalAmount() + "");


    }

    @Override
    public BranchMemoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, because RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_wise_branch_memo, parent, false);
        return new BranchMemoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BranchMemoViewHolder extends RecyclerView.ViewHolder {
        private TextView fromToView;
        private TextView seatsView;
        private TextView baseFareView;
        private TextView gstView;
        private TextView amtPerSeatView;
        private TextView totalSeatsView;
        private TextView totalAmountView;

        BranchMemoViewHolder(View view) {
            super(view);
            fromToView = (TextView) view.findViewById(R.id.txt_from_to_city);
            seatsView = (TextView) view.findViewById(R.id.txt_seats_name);
            baseFareView = (TextView) view.findViewById(R.id.txt_base_fare);
            gstView = (TextView) view.findViewById(R.id.txt_gst);
            amtPerSeatView = (TextView) view.findViewById(R.id.txt_amt_per_Seat);
            totalSeatsView = (TextView) view.findViewById(R.id.txt_total_seats);
            totalAmountView = (TextView) view.findViewById(R.id.txt_total_amount);
        }

        /**
         * Setting the listener replaces the one from an earlier bind, so a recycled row reports
         * only the item it was last bound to.
         */
        void bindClick(final CollectionReportResponse.CollectionItem item, final OnMemoClickListener listener, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMemoClick(item, position);
                }
            });

        }

    }

    /**
     * Receives the tapped item together with the adapter position it had when the row was bound.
     */
    public interface OnMemoClickListener {

        void onMemoClick(CollectionReportResponse.CollectionItem item, int index);
    }

}
