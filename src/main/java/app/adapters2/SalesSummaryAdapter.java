/*
 * Shows dashboard sales summaries as rows of a header label and an amount, each with a divider
 * view, and reports row taps to SalesItemListener. onCreateViewHolder inflates item_sales_summary,
 * and the holder looks up its three views once. onBindViewHolder then only sets the texts, the
 * divider visibility and the click target.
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

import java.util.List;

public class SalesSummaryAdapter extends RecyclerView.Adapter<SalesSummaryAdapter.SalesSummaryHolder> {
    private final List<DashboardDetailResponse.SalesSummary> items;
    private final SalesItemListener listener;
    private final Context context;


    public SalesSummaryAdapter(@NonNull Context context, @NonNull List<DashboardDetailResponse.SalesSummary> items, SalesItemListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull SalesSummaryHolder holder, int position) {
        // The click is rebound on each bind, so a recycled row reports the summary it now shows.
        holder.bindClick(items.get(position), listener);

        // The unit text comes from the header and the amount from the amount.
        holder.unitView.setText(items.get(position).getHeader());
        holder.amountView.setText(items.get(position).getAmount());

        // Odd positions hide the divider: position 0 shows it, 1 hides it and 2 shows it. Both
        // states are set because a recycled holder keeps its previous visibility.
        if (position % 2 == 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public SalesSummaryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_summary, parent, false);
        return new SalesSummaryHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SalesSummaryHolder extends RecyclerView.ViewHolder {
        private final TextView unitView, amountView;
        private final View divider;

        public SalesSummaryHolder(@NonNull View view) {
            super(view);
            // The views are looked up once per holder, not on each bind.
            unitView = view.findViewById(R.id.tvUnit);
            amountView = view.findViewById(R.id.tvAmount);
            divider = view.findViewById(R.id.view);
        }

        void bindClick(DashboardDetailResponse.SalesSummary item, SalesItemListener listener) {
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(item);
                        }
                    }
            );
        }
    }

    public interface SalesItemListener {
        void onItemClick(DashboardDetailResponse.SalesSummary salesitem);

    }
}
