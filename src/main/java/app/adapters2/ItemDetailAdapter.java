/*
 * Shows a driver's bar history, one row per BarHistoryItem: the bar reason, who barred, the submit
 * date, who cleared and the clear date. The item list is fixed at construction, and a null list is
 * treated as empty both by getItemCount and by the bind. DetailHolder keeps the
 * DriverBarHistoryBinding, so a bind only reads its five text views.
 */
package app.adapters2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.GetDriverConductorDataResponse;

import java.util.List;

import app.ui.binding.DriverBarHistoryBinding;

/**
 * Adapter used to set the details of each BarHistory item in the recyclerview
 */
public final class ItemDetailAdapter extends RecyclerView.Adapter<ItemDetailAdapter.DetailHolder> {
    private final List<GetDriverConductorDataResponse.BarHistoryItem> items;

    public ItemDetailAdapter(List<GetDriverConductorDataResponse.BarHistoryItem> items) {
        this.items = items;
    }

    private final List<GetDriverConductorDataResponse.BarHistoryItem> getItems() {
        return this.items;
    }

    @Override
    public void onBindViewHolder(DetailHolder holder, int position) {
        List<GetDriverConductorDataResponse.BarHistoryItem> list = this.getItems();
        // With a null list getItemCount is 0, so no bind should arrive. If one does, the null item
        // branch sets every field to null, which a TextView shows as empty text.
        GetDriverConductorDataResponse.BarHistoryItem item = list != null ? list.get(position) : null;
        // Marking each field selected lets it scroll if its layout uses marquee ellipsizing. It is
        // set on every bind because a text view only scrolls while selected.
        holder.getBinding().reasonHistory.setSelected(true);
        holder.getBinding().usernameHistory.setSelected(true);
        holder.getBinding().submitDateHistory.setSelected(true);
        holder.getBinding().clearedByUsername.setSelected(true);
        holder.getBinding().clearDateHistory.setSelected(true);
        holder.getBinding().reasonHistory.setText(item != null ? item.getBarName() : null);
        holder.getBinding().usernameHistory.setText(item != null ? item.getBarredByUserName() : null);
        holder.getBinding().submitDateHistory.setText(item != null ? item.getIsBarredSubmitDate() : null);
        holder.getBinding().clearedByUsername.setText(item != null ? item.getClearByUserName() : null);
        holder.getBinding().clearDateHistory.setText(item != null ? item.getIsBarredClearDate() : null);
    }

    @Override
    public ItemDetailAdapter.DetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DriverBarHistoryBinding binding = DriverBarHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DetailHolder(binding);
    }

    @Override
    public int getItemCount() {
        List<GetDriverConductorDataResponse.BarHistoryItem> list = this.getItems();
        // A null list counts as zero rows, which also keeps onBindViewHolder from being called
        // with it.
        return list != null ? list.size() : 0;
    }

    /**
     * DriverBarHistory layout ViewBinding holder
     */
    public static final class DetailHolder extends RecyclerView.ViewHolder {
        private final DriverBarHistoryBinding binding;

        public DetailHolder(DriverBarHistoryBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public final DriverBarHistoryBinding getBinding() {
            return binding;
        }
    }
}
