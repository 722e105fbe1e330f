/*
 * Fills a monthly business report table from a list of Table1Item rows, using two adapters over
 * the same list. BusinessReportMonthAdapter binds the figure columns and the nested StatusAdapter
 * binds the agent name, so both lists have one row per item. Each holder wraps a view binding
 * created in onCreateViewHolder and exposed through getBinding. Numeric fields arrive as strings,
 * are parsed to double and are formatted with NumberUtils.formatAmount. Text fields such as the
 * city name and the ORCUM and variance columns are shown as received.
 */
package app.adapters2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.BusinessReportMonthResponse;

import java.util.List;

import app.ui.binding.BusinessShareReportFirstColumnBinding;
import app.ui.binding.BusinessShareReportItemBinding;
import app.util.NumberUtils;

public final class BusinessReportMonthAdapter extends RecyclerView.Adapter<BusinessReportMonthAdapter.PaymentHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private final List<BusinessReportMonthResponse.Data.Table1Item> items;

    public BusinessReportMonthAdapter(List<BusinessReportMonthResponse.Data.Table1Item> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(PaymentHolder holder, int position) {
        // Stays null only when items is null; every field below checks it, so a null item gives 0
        // amounts and null text.
        BusinessReportMonthResponse.Data.Table1Item item = null;

            if (items != null) item = items.get(position);
            // Missing numeric values are shown as 0
            holder.getBinding().tvPmCumNetAmount.setText(NumberUtils.formatAmount(item != null && item.getPMCUMNetAmount() != null ? Double.parseDouble(item.getPMCUMNetAmount()) : 0.0));
            holder.getBinding().tvPmCumSeatsSold.setText(NumberUtils.formatAmount(item != null && item.getPMCUMSeatsSold() != null ? Double.parseDouble(item.getPMCUMSeatsSold()) : 0.0));

            holder.getBinding().tvCumNetAmount.setText(NumberUtils.formatAmount(item != null && item.getCUMNetAmount() != null ? Double.parseDouble(item.getCUMNetAmount()) : 0.0));
            holder.getBinding().tvCumSeatsSold.setText(NumberUtils.formatAmount(item != null && item.getCUMSeatsSold() != null ? Double.parseDouble(item.getCUMSeatsSold()) : 0.0));

            // These columns are set straight from the item's strings without parsing, so whatever
            // text the response carries is shown.
            holder.getBinding().tvCityName.setText(item != null ? item.getCityName() : null);
            holder.getBinding().tvPmOrcum.setText(item != null ? item.getPMORCUM() : null);
            holder.getBinding().tvOrcum.setText(item != null ? item.getORCUM() : null);
            holder.getBinding().tvVarianceCum.setText(item != null ? item.getVarianceCUM() : null);
            holder.getBinding().tvVarianceCumNetAmount.setText(NumberUtils.formatAmount(item != null && item.getVarianceCUMNetAmount() != null ? Double.parseDouble(item.getVarianceCUMNetAmount()) : 0.0));


            // Marks each text view selected. A TextView needs this to run marquee scrolling when
            // its layout sets that ellipsize mode, which lets long values scroll within a fixed
            // column.
            holder.getBinding().tvCityName.setSelected(true);
            holder.getBinding().tvPmCumNetAmount.setSelected(true);
            holder.getBinding().tvPmCumSeatsSold.setSelected(true);
            holder.getBinding().tvPmOrcum.setSelected(true);
            holder.getBinding().tvOrcum.setSelected(true);
            holder.getBinding().tvCumNetAmount.setSelected(true);
            holder.getBinding().tvCumSeatsSold.setSelected(true);
            holder.getBinding().tvVarianceCum.setSelected(true);
            holder.getBinding().tvVarianceCumNetAmount.setSelected(true);
    }

    @Override
    public PaymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        BusinessShareReportItemBinding binding = BusinessShareReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PaymentHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Holds the inflated binding so that bind can reach each column view without findViewById.
     */
    public static final class PaymentHolder extends RecyclerView.ViewHolder {
        private final BusinessShareReportItemBinding binding;

        public PaymentHolder(BusinessShareReportItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public final BusinessShareReportItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Agent-name column for the same Table1Item list used by BusinessReportMonthAdapter. It has the same null
     * handling and the same row count.
     */
    public static final class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusHolder> {

        private final List<BusinessReportMonthResponse.Data.Table1Item> items;

        public StatusAdapter(List<BusinessReportMonthResponse.Data.Table1Item> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull StatusHolder holder,final int position) {
            BusinessReportMonthResponse.Data.Table1Item  item = null;
                if (items != null) item = items.get(position);
                // Selected for marquee scrolling of long agent names, as in the figure columns.
                holder.getBinding().tvAgentName.setSelected(true);
                holder.getBinding().tvAgentName.setText(item != null ? item.getAgent() : null);
        }

        @Override
        public StatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the first-column layout, which is a different binding from the figure rows.
            BusinessShareReportFirstColumnBinding binding = BusinessShareReportFirstColumnBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new StatusHolder(binding);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        public static final class StatusHolder extends RecyclerView.ViewHolder {

            private final BusinessShareReportFirstColumnBinding binding;

            public StatusHolder(BusinessShareReportFirstColumnBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public final BusinessShareReportFirstColumnBinding getBinding() {
                return binding;
            }
        }
    }
}
