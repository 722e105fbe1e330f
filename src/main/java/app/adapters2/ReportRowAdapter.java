/*
 * Builds a month-over-month comparison table with one row per city followed by a single totals
 * row. ReportRowAdapter fills the amount columns, and the nested LineItemAdapter fills a bus-type
 * column from the same data. The city and totals lists are static fields set by the
 * ReportRowAdapter constructor. LineItemAdapter therefore reads whatever the most recently
 * constructed ReportRowAdapter stored, and it can only be used after one has been built. Both
 * adapters count cityItems.size() + 1 rows and treat the last position as the totals row.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.ComparisonResponse;

import java.util.List;

import app.ui.binding.AveragePriceRouteCodeBinding;
import app.ui.binding.ComparisonAverageItemBinding;

public class ReportRowAdapter extends RecyclerView.Adapter {
    /**
     * These lists are static, so every instance and the nested adapter share them; each
     * constructor call replaces them for all.
     */
    private static List<ComparisonResponse.ComparisonData.CityAmountItem> cityItems;
    private static List<ComparisonResponse.ComparisonData.TotalVariationItem> totalItems;
    private Context context;

    public ReportRowAdapter(List<ComparisonResponse.ComparisonData.CityAmountItem> cityItems,
            List<ComparisonResponse.ComparisonData.TotalVariationItem> totalItems, Context context) {
        this.cityItems = cityItems;
        this.totalItems = totalItems;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; the type only keeps city rows and the totals
        // row in separate recycling pools.
        if (viewType == 1) {
            ComparisonAverageItemBinding itemView = ComparisonAverageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SummaryHolder(itemView);
        } else {
            ComparisonAverageItemBinding itemView = ComparisonAverageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SummaryHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position equal to the city count is the extra last row. With 3 cities, positions 0 to
        // 2 show cities and position 3 shows totals. That row reads totalItems.get(0), so the
        // totals list must have at least one entry.
        if (position == cityItems.size()) {

            ComparisonResponse.ComparisonData.TotalVariationItem billItemTotal = totalItems.get(0);
            ((SummaryHolder) holder).binding.cityName.setText(" - ");
            ((SummaryHolder) holder).binding.currentMonthAmount.setText(billItemTotal.getTotalCUMNetAmount());
            ((SummaryHolder) holder).binding.previousMonthAmount.setText(billItemTotal.getTotalPMCUMNetAmount());
            ((SummaryHolder) holder).binding.variationPercent.setText(billItemTotal.getTotalVariation());

        } else {

            ComparisonResponse.ComparisonData.CityAmountItem cityItem = cityItems.get(position);
            ((SummaryHolder) holder).binding.cityName.setText(cityItem.getCityName());
            ((SummaryHolder) holder).binding.currentMonthAmount.setText(cityItem.getCurrentMonthAmount());
            ((SummaryHolder) holder).binding.previousMonthAmount.setText(cityItem.getPreviousMonthAmount());
            ((SummaryHolder) holder).binding.variationPercent.setText(cityItem.getVariationIn());
        }
        ((SummaryHolder) holder).binding.cityName.setSelected(true);
        ((SummaryHolder) holder).binding.currentMonthAmount.setSelected(true);
        ((SummaryHolder) holder).binding.previousMonthAmount.setSelected(true);
        ((SummaryHolder) holder).binding.variationPercent.setSelected(true);
    }

    @Override
    public int getItemCount() {
        // One more than the city count, for the totals row. With no cities the table is just the
        // totals row.
        return cityItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 marks the totals row and type 1 every city row, matching the split in
        // onBindViewHolder.
        if (position == cityItems.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    public static class SummaryHolder extends RecyclerView.ViewHolder {
        private final ComparisonAverageItemBinding binding;

        public SummaryHolder(@NonNull ComparisonAverageItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }

    /**
     * Fills a separate list with bus types for the same rows. It holds no data of its own and
     * reads the outer class's static lists.
     */
    public static class LineItemAdapter extends RecyclerView.Adapter {

        public LineItemAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                AveragePriceRouteCodeBinding itemView = AveragePriceRouteCodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LineItemHolder(itemView);
            } else {
                AveragePriceRouteCodeBinding itemView = AveragePriceRouteCodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LineItemHolder(itemView);
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Follows the same row rule as the outer adapter: the last position shows getTotal()
            // from the first totals entry, and every other position shows that city's
            // getBusType().
            if (position == cityItems.size()) {
                ComparisonResponse.ComparisonData.TotalVariationItem billItemTotal = totalItems.get(0);
                ((LineItemHolder) holder).binding.tvBusType.setText(billItemTotal.getTotal());
            } else {
                ComparisonResponse.ComparisonData.CityAmountItem cityItem = cityItems.get(position);
                ((LineItemHolder) holder).binding.tvBusType.setText(cityItem.getBusType());
            }
            ((LineItemHolder) holder).binding.tvBusType.setSelected(true);
        }

        @Override
        public int getItemCount() {
            // Equal to the outer adapter's count, since both are derived from the same static
            // list.
            return cityItems.size() + 1;
        }

        public static class LineItemHolder extends RecyclerView.ViewHolder {
            private final AveragePriceRouteCodeBinding binding;

            public LineItemHolder(AveragePriceRouteCodeBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }//Line Item Adapter
}
