/*
 * Lists agent detail rows with a case-insensitive filter on agent name, and keeps a seat count
 * label and an amount total label matching the rows shown. Both the constructor and the filter's
 * publishResults sum over visibleItems. The filter searches sourceItems, returns originalItems for
 * empty text, then updates the labels, shows or hides the summary layout and redraws. All three
 * lists start as the caller's list.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemQuickviewAgentdetailsBinding;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.QuickViewResponse;

import java.util.ArrayList;
import java.util.List;

public class SummaryFilterAdapter extends RecyclerView.Adapter<SummaryFilterAdapter.SummaryViewHolder> implements Filterable {

    private Context context;
    private SummaryFilter filter;
    /**
     * originalItems is restored by an empty filter, sourceItems is searched by a non-empty one,
     * and visibleItems drives binding, the row count and the totals.
     */
    private List<QuickViewResponse.AgentDetail> originalItems;
    private List<QuickViewResponse.AgentDetail> sourceItems;
    private List<QuickViewResponse.AgentDetail> visibleItems;
    private TextView countView;
    private TextView totalView;
    /**
     * totalAmount adds the amounts and totalCount adds the seat counts of the visible rows.
     */
    private Double totalAmount;
    private int totalCount;


    private LinearLayout summaryLayout;

    public SummaryFilterAdapter(Context context, List<QuickViewResponse.AgentDetail> originalItems, TextView countView, TextView totalView, LinearLayout summaryLayout) {
        this.context = context;
        this.originalItems = originalItems;
        sourceItems = originalItems;
        visibleItems = originalItems;
        getFilter();
        this.countView = countView;
        this.totalView = totalView;
        this.summaryLayout = summaryLayout;

        totalCount = 0;
        totalAmount = 0.0;
        for (int i = 0; i < visibleItems.size(); i++) {
            // Both values are parsed from strings. Rows with seats "2" and "3" and amounts "500"
            // and "750" give a count of 5 and "₹ 1250.00". A seat value that is not a whole number
            // makes Integer.parseInt throw.
            totalAmount = totalAmount + Double.parseDouble(visibleItems.get(i).getAmount());
            totalCount = totalCount + Integer.parseInt(visibleItems.get(i).getSeat());
        }
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        this.totalView.setText("₹ " + String.format("%.2f", totalAmount));
        this.countView.setText("" + totalCount);
    }


    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {
        QuickViewResponse.AgentDetail currentItem = visibleItems.get(position);

        holder.binding.cityNameTxt.setText(currentItem.getCMCityName());
        holder.binding.agentNameTxt.setText(currentItem.getAMAgentName());
        holder.binding.totalSeatsTxt.setText(currentItem.getSeat());
        holder.binding.amountTxt.setText(currentItem.getAmount());
        // Numbering starts at 1 with no trailing space, so position 0 shows "1)".
        holder.binding.txtSrNo.setText((position + 1) + ")");

        // Odd positions get a white card and even positions, including the first, get the fixed
        // light color.
        int x = (position % 2);
        holder.binding.cardView.setCardBackgroundColor(x == 1 ? context.getResources().getColor(R.color.white) : Color.parseColor("#F7FBFC"));
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemQuickviewAgentdetailsBinding binding = ItemQuickviewAgentdetailsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new SummaryViewHolder(binding);
    }

    @Override
    public Filter getFilter() {
        // One filter is created on first request and reused after that.
        if (filter == null) {
            filter = new SummaryFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    public static class SummaryViewHolder extends RecyclerView.ViewHolder {

        private final ItemQuickviewAgentdetailsBinding binding;

        SummaryViewHolder(ItemQuickviewAgentdetailsBinding binding) {
            super(binding.getRoot().getRootView());
            this.binding = binding;
        }

    }


    private class SummaryFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                List<QuickViewResponse.AgentDetail> arrayList = new ArrayList<>();
                for (int i = 0; i < sourceItems.size(); i++) {
                    // Only the agent name is searched; both sides are uppercased, so "ra" matches
                    // a name containing "RA".
                    if (sourceItems.get(i).getAMAgentName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        arrayList.add(sourceItems.get(i));
                    }
                }
                filterResults.count = arrayList.size();
                filterResults.values = arrayList;
            } else {
                // A null or empty constraint brings back the full original list.
                filterResults.count = originalItems.size();
                filterResults.values = originalItems;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence prefix, FilterResults result) {
            List<QuickViewResponse.AgentDetail> tmpUsePref = new ArrayList<>();
            // Only an ArrayList result replaces visibleItems, and its elements are copied into a
            // fresh list. If originalItems is not an ArrayList, an empty constraint leaves the
            // previous visible rows in place.
            if (result.values instanceof ArrayList) {
                for (int i = 0; i < ((List<?>) result.values).size(); i++) {
                    Object object = ((List<?>) result.values).get(i);
                    if (object instanceof QuickViewResponse.AgentDetail) {
                        tmpUsePref.add((QuickViewResponse.AgentDetail) object);
                    }
                }
                visibleItems = tmpUsePref;
            }

            // Totals are rebuilt from zero over the visible rows, so they reflect the current
            // filter.
            totalCount = 0;
            totalAmount = 0.0;
            for (int i = 0; i < visibleItems.size(); i++) {
                totalAmount = totalAmount + Double.parseDouble(visibleItems.get(i).getAmount());
                totalCount = totalCount + Integer.parseInt(visibleItems.get(i).getSeat());
            }
            totalView.setText("₹ " + String.format("%.2f", totalAmount));
            countView.setText("" + totalCount);

            // The summary is hidden when no agent matches.
            if (visibleItems.size() > 0) {
                summaryLayout.setVisibility(View.VISIBLE);
            } else {
                summaryLayout.setVisibility(View.GONE);
            }


            // The whole list may have changed, so the full data set is redrawn.
            notifyDataSetChanged();
        }
    }

}
