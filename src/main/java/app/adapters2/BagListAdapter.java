/*
 * Renders each BagInfo in the supplied list as one row showing tag number, premium, insured value
 * and a "BAG - n" label. A tap on the row's delete image is passed to the BagClickListener
 * together with that row's BagInfo. The adapter holds the caller's list reference rather than its
 * own copy, so a removal made by the caller appears only after refreshList redraws the rows.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.BagInsuranceItemBinding;
import com.galnofen.its.busconnect.more.BagInfo;

/*
  This adapter binds bag-insurance rows
 */
public class BagListAdapter extends RecyclerView.Adapter<BagListAdapter.BagViewHolder> {

    private final Context context;
    private final List<BagInfo> bags;
    /**
     * Receives delete taps. It must be non-null by the time a delete image is tapped, because the
     * click handler calls it directly.
     */
    private final BagClickListener listener;

    public BagListAdapter(Context context, List<BagInfo> bags, BagClickListener listener) {
        this.bags = bags;
        this.listener = listener;
        this.context = context;
    }

    public interface BagClickListener {
        void onBagClick(BagInfo bagModel);
    }

    @Override
    public BagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself. The parent is
        // still passed so the row's layout params are resolved against it.
        BagInsuranceItemBinding bagInsuranceItemBinding = BagInsuranceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BagViewHolder(bagInsuranceItemBinding);
    }

    @Override
    public void onBindViewHolder(BagViewHolder holder, int position) {
        BagInfo bagModel = bags.get(position);
        // The click handler is set again on every bind, so a recycled holder reports the bag now
        // at this position and not the one it showed earlier.
        holder.bind(bags.get(position), listener);
        holder.binding.txtTagNo.setText(bagModel.getTagNo());
        holder.binding.txtInsurancePremiumValue.setText(bagModel.getPremium());
        holder.binding.txtInsuranceValue.setText(bagModel.getInsuranceValue());
        // Labels are 1-based.
        holder.binding.txtBagNo.setText("BAG - " + (position + 1));
    }

    @Override
    public int getItemCount() {
        return bags.size();
    }

    /** Shows the list again after the screen removed a bag from it. */
    public void refreshList() {
        // Redraws every row, which also renumbers the "BAG - n" labels.
        notifyDataSetChanged();
    }

    public static class BagViewHolder extends RecyclerView.ViewHolder {
        private final BagInsuranceItemBinding binding;

        BagViewHolder(BagInsuranceItemBinding bagInsuranceItemBinding) {
            // The binding root is not attached yet, so getRootView returns the root itself.
            super(bagInsuranceItemBinding.getRoot().getRootView());
            this.binding = bagInsuranceItemBinding;
        }

        void bind(final BagInfo bags, final BagClickListener listener) {
            binding.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBagClick(bags);
                }
            });
        }
    }
}
