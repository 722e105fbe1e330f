/*
 * Shows one row per RangeSummary from the caller's list, with its range name, record count, ticket
 * total and amount total. Rows have no click handling.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.AmountRangeReportViewItemBinding;
import com.galnofen.its.busconnect.api.response.RangeSummaryResponse;

/*
  This adapter binds summary rows.
 */
public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder> {

    private final Context context;
    /**
     * Read directly from the caller's list. Changes to it appear only after the adapter is
     * notified.
     */
    private final List<RangeSummaryResponse.RangeSummary> items;

    public SummaryAdapter(Context context, List<RangeSummaryResponse.RangeSummary> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row view itself.
        AmountRangeReportViewItemBinding summaryBinding = AmountRangeReportViewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SummaryViewHolder(summaryBinding);
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {
        // All four fields are set on every bind, so a recycled row never keeps values from an
        // earlier summary.
        RangeSummaryResponse.RangeSummary summary = items.get(position);
        holder.binding.totalAmount.setText(summary.getTotalAmount());
        holder.binding.totalTicket.setText(summary.getTotalTickets());
        holder.binding.rangeName.setText(summary.getRangeName());
        holder.binding.recordCount.setText(summary.getRecord());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SummaryViewHolder extends RecyclerView.ViewHolder {
        private final AmountRangeReportViewItemBinding binding;

        SummaryViewHolder(AmountRangeReportViewItemBinding itemBinding) {
            // The binding root is passed directly as the row view.
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
