/*
 * Shows average ticket price rows in a RecyclerView, with each item's agent and city, its
 * formatted fare average and its bus type written into a row inflated from the generated binding.
 * The adapter stores the caller's list reference and reads it on every bind, so later changes to
 * that list appear only after the caller notifies the adapter.
 */
package app.adapters2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.AverageTicketPriceResponse;

import java.util.List;

import app.ui.binding.AverageTicketPriceReportItemBinding;
import app.util.NumberUtils;

public final class AvgTicketPriceAdapter extends RecyclerView.Adapter<AvgTicketPriceAdapter.AvgTicketPriceViewHolder> {

    private final List<AverageTicketPriceResponse.AverageTicketPriceItem> items;

    public AvgTicketPriceAdapter(List<AverageTicketPriceResponse.AverageTicketPriceItem> listOfAvgTicketPrice) {
        super();
        items = listOfAvgTicketPrice;
    }

    @Override
    public void onBindViewHolder(AvgTicketPriceViewHolder holder, int position) {
        AverageTicketPriceResponse.AverageTicketPriceItem item = items.get(position);

        holder.getBinding().tvCityName.setText(item.getAgent() + " - " + item.getCityName());
        // A null fare average is formatted as 0.0 instead of being unboxed, which would throw.
        holder.getBinding().tvAvgRs.setText(NumberUtils.formatAmount(item.getFareAverage() != null ? item.getFareAverage() : 0.0));
        holder.getBinding().tvBusType.setText(item.getBusType());

        // Marking the text views selected lets a TextView whose layout uses marquee ellipsizing
        // scroll long text. Without a marquee setting it has no visible effect.
        holder.getBinding().tvCityName.setSelected(true);
        holder.getBinding().tvAvgRs.setSelected(true);
        holder.getBinding().tvBusType.setSelected(true);
    }

    @Override
    public AvgTicketPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. The parent is passed so
        // the row's layout params are resolved against it.
        final AverageTicketPriceReportItemBinding binding = AverageTicketPriceReportItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );

        return new AvgTicketPriceViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class AvgTicketPriceViewHolder extends RecyclerView.ViewHolder {
        private final AverageTicketPriceReportItemBinding binding;

        public AvgTicketPriceViewHolder(AverageTicketPriceReportItemBinding itemView) {
            // The binding's root becomes the holder's item view, and the binding is kept so binds
            // reach child views without lookups.
            super(itemView.getRoot());
            binding = itemView;
        }

        public final AverageTicketPriceReportItemBinding getBinding() {
            return binding;
        }
    }
}
