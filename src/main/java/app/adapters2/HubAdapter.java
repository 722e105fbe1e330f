/*
 * Shows one expandable card per hub in a business report, with previous-month and cumulative
 * figures and the route name and journey date as titles. The hub list comes from the keys of a
 * HashMap, so row order follows the map's iteration order, and the map's ticket lists are not
 * kept. Expansion is tracked in each HubData's expanded flag (1 for open) together with the
 * adapter's selectedPosition and selectedIcon, which let a tap close the previously opened hub
 * before opening the new one. Every tap, opening or closing, is then reported to the
 * HubClickListener with the hub and its position.
 */
package app.adapters2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BusinessShareReportParentItemBinding;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.BusinessReportMonthResponse;

import app.model.HubData;
import app.util.NumberUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Adapter for Hub List in Business Report
 */
public final class HubAdapter extends RecyclerView.Adapter<HubAdapter.HubHolder> {

    private Context context;
    private List<HubData> hubs;
    private HubClickListener hubListener;
    /**
     * Expand icon view of the row last opened by a tap, so the next opening can switch it back to
     * the plus icon; set to null when that row is closed by a tap.
     */
    private ImageView selectedIcon;
    private String routeName;
    private String journeyDate;
    /**
     * Adapter position of the hub last opened by a tap; null until the first opening.
     */
    private Integer selectedPosition;

    public HubAdapter() {
        super();
    }

    public HubAdapter(HashMap<HubData, List<BusinessReportMonthResponse.Data.Table1Item>> hubMap, String routeName, String journeyDate, Context context, HubClickListener onItemClickListener) {
        this();
        Set<HubData> keySet;
        // A null map gives a null list, which getItemCount reports as zero rows; otherwise the
        // keys are copied into a list in HashMap iteration order.
        this.hubs = (hubMap == null || (keySet = hubMap.keySet()) == null) ? null : kotlin.collections.CollectionsKt.toList(keySet);
        this.routeName = routeName;
        this.journeyDate = journeyDate;
        this.context = context;
        this.hubListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(HubHolder holder, int position) {
        // The hub for this row; below, its name is replaced by "No Hub" when null or blank after
        // trimming, and is otherwise shown untrimmed.
        HubData hub = hubs != null ? hubs.get(position) : null;

        // Hub Name
        holder.getBinding().tvHubName.setText(TextUtils.isEmpty(hub.getHubName() != null ? kotlin.text.StringsKt.trim(hub.getHubName()).toString() : null) ? "No Hub" : hub.getHubName());
        // The selected state lets a TextView with marquee ellipsizing scroll its text; the same is
        // done for the figures and titles below.
        holder.getBinding().tvHubName.setSelected(true);
        // Expand icon follows the hub's stored state, since holders are recycled.
        holder.getBinding().imgExpand.setImageResource(hub.getExpanded() != null && hub.getExpanded() == 1 ? R.drawable.ic_minus : R.drawable.ic_plus);

        // Previous Month Data
        holder.getBinding().tvPrevAvgInRs.setText(NumberUtils.formatAmount(hub.getPrevAvgAmount() != null ? Double.parseDouble(hub.getPrevAvgAmount()) : 0.0));
        // Amounts and counts arrive as strings: null shows as zero, and any non-null value must
        // parse as a double before NumberUtils.formatAmount formats it.
        holder.getBinding().tvPrevNoOfTicketSold.setText(NumberUtils.formatAmount(hub.getPrevSeatsSold() != null ? Double.parseDouble(hub.getPrevSeatsSold()) : 0.0));
        holder.getBinding().tvPrevInPer.setText(hub.getPrevInPercent());
        holder.getBinding().tvPrevAvgInRs.setSelected(true);
        holder.getBinding().tvPrevNoOfTicketSold.setSelected(true);
        holder.getBinding().tvPrevInPer.setSelected(true);

        // Cumulative Data
        holder.getBinding().tvCumAvgInRs.setText(NumberUtils.formatAmount(hub.getCumAvgAmount() != null ? Double.parseDouble(hub.getCumAvgAmount()) : 0.0));
        holder.getBinding().tvCumNoOfTicketSold.setText(NumberUtils.formatAmount(hub.getCumSeatsSold() != null ? Double.parseDouble(hub.getCumSeatsSold()) : 0.0));
        // Percent strings are shown as received, without parsing or formatting.
        holder.getBinding().tvCumInPer.setText(hub.getCumInPercent());
        holder.getBinding().tvCumAvgInRs.setSelected(true);
        holder.getBinding().tvCumNoOfTicketSold.setSelected(true);
        holder.getBinding().tvCumInPer.setSelected(true);

        // Titles
        holder.getBinding().tvCurrentMonthTitle.setText(routeName);
        // The previous-month title shows the journey date, while the current-month title above
        // shows the route name; both are the same on every row.
        holder.getBinding().tvPrevMonthTitle.setText(journeyDate);
        holder.getBinding().tvCurrentMonthTitle.setSelected(true);
        holder.getBinding().tvPrevMonthTitle.setSelected(true);
        holder.getBinding().tvPrevAvgInRsTitle.setSelected(true);
        holder.getBinding().tvPrevAvgInRs.setSelected(true);
        holder.getBinding().tvPrevInPerTitle.setSelected(true);
        holder.getBinding().tvPrevInPer.setSelected(true);
        holder.getBinding().tvPrevNoOfTicketSoldTitle.setSelected(true);
        holder.getBinding().tvPrevNoOfTicketSold.setSelected(true);
        holder.getBinding().tvCumAvgInRsTitle.setSelected(true);
        holder.getBinding().tvCumAvgInRs.setSelected(true);
        holder.getBinding().tvCumInPerTitle.setSelected(true);
        holder.getBinding().tvCumInPer.setSelected(true);
        holder.getBinding().tvCumNoOfTicketSoldTitle.setSelected(true);
        holder.getBinding().tvCumNoOfTicketSold.setSelected(true);

        // Click listener
        holder.getBinding().cardView.setOnClickListener(view -> {
            // Tapping an open hub closes it and forgets the remembered icon; the flag is written
            // to the HubData so a later rebind shows the plus icon.
            if (hub.getExpanded() != null && hub.getExpanded() == 1) {
                hubs.get(position).setExpanded(0);
                holder.getBinding().imgExpand.setImageResource(R.drawable.ic_plus);
                selectedIcon = null;
            } else {
                // Opening a hub first closes the previously opened one in the data and resets the
                // remembered icon. For example, with hub 0 open, tapping hub 2 sets hub 0's flag
                // to 0, turns its icon to plus, and records 2 as selectedPosition.
                if (selectedPosition != null) {
                    hubs.get(selectedPosition).setExpanded(0);
                }
                if (selectedIcon != null) {
                    selectedIcon.setImageResource(R.drawable.ic_plus);
                }
                // getAdapterPosition is read at tap time, while the listener below receives the
                // position captured when the row was bound.
                selectedPosition = holder.getAdapterPosition();
                hub.setExpanded(1);
                holder.getBinding().imgExpand.setImageResource(R.drawable.ic_minus);
                selectedIcon = holder.getBinding().imgExpand;
            }
            // The listener is read into a local and checked for null, so a caller may pass no
            // listener.
            HubClickListener listener = hubListener;
            if (listener != null) {
                listener.onHubSelected(position, hub);
            }
        });
    }

    @Override
    public HubHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BusinessShareReportParentItemBinding binding = BusinessShareReportParentItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new HubHolder(binding);
    }

    @Override
    public int getItemCount() {
        return hubs != null ? hubs.size() : 0;
    }

    // -------------------- Hub ViewHolder --------------------
    public static final class HubHolder extends RecyclerView.ViewHolder {

        /**
         * Generated view binding for the card; onBindViewHolder reaches every view through
         * getBinding.
         */
        private final BusinessShareReportParentItemBinding binding;

        public HubHolder(BusinessShareReportParentItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public final BusinessShareReportParentItemBinding getBinding() {
            return binding;
        }
    }

    // -------------------- Hub Click Listener Interface --------------------
    public interface HubClickListener {
        /**
         * Called after every tap on a hub card, once its expanded flag has been updated.
         */
        void onHubSelected(int position, HubData hub);
    }
}
