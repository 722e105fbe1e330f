/*
 * Feeds a RecyclerView with agent outstanding rows and narrows them through an Android Filter. The
 * constructor points items, sourceItems and visibleItems at one caller list. A search runs
 * performFiltering, which builds a fresh list from sourceItems, and publishResults then swaps
 * visibleItems and redraws. onBindViewHolder and getItemCount read only visibleItems, and each
 * row's click handler reports its item with its index in that list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentOutstandingResponse.AgentOutstanding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows agents with city, type and total balance; search narrows by user name.
 */
public class AllAgentOutstandingAdapter extends RecyclerView.Adapter<AllAgentOutstandingAdapter.AgentOutstandingViewHolder> implements Filterable {

    private final Context context;
    /**
     * Returned as the result when the query is empty.
     */
    private final List<AgentOutstanding> items;
    private final AgentOutstandingClickListener listener;
    /**
     * The only list field that is reassigned, and only in publishResults.
     */
    private List<AgentOutstanding> visibleItems;
    /**
     * Searched on every non-empty query and never replaced, so each search starts from the full
     * list rather than from the last result.
     */
    private final List<AgentOutstanding> sourceItems;
    private AgentOutstandingFilter filter;

    public interface AgentOutstandingClickListener {
        void onItemClick(AgentOutstanding item, int position);
    }

    /**
     * The caller's list is shared by all three list fields and is only read by the filter. An
     * empty query restores it.
     */
    public AllAgentOutstandingAdapter(Context context, List<AgentOutstanding> items, AgentOutstandingClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.sourceItems = items;
        this.visibleItems = items;
        // Creates the filter up front, so getFilter later returns this same instance.
        getFilter();
    }

    @Override
    public AgentOutstandingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_agent_outstanding_report, parent, false);
        return new AgentOutstandingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgentOutstandingViewHolder holder, int position) {
        // Rows come from visibleItems so positions agree with getItemCount().
        AgentOutstanding item = visibleItems.get(position);

        holder.bind(visibleItems.get(position), listener, position);

        holder.cityText.setText(item.getCMCityName());
        holder.agentNameText.setText(item.getUserName());
        holder.agentTypeText.setText(item.getUserNameType());
        holder.balanceText.setText("₹ " + item.getTotalBalance());
        // The serial is 1-based inside the filtered view, so it renumbers on each search.
        holder.serialText.setText("" + (position + 1));
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // Created once and reused. Android's Filter calls performFiltering on a background
            // thread, which is why that method only builds a new list and leaves visibleItems
            // alone.
            filter = new AgentOutstandingFilter();
        }
        return filter;
    }

    static class AgentOutstandingViewHolder extends RecyclerView.ViewHolder {
        private final TextView cityText, agentNameText, serialText, agentTypeText, balanceText;

        AgentOutstandingViewHolder(View itemView) {
            super(itemView);
            cityText = itemView.findViewById(R.id.txt_city);
            agentNameText = itemView.findViewById(R.id.txt_agent_name);
            serialText = itemView.findViewById(R.id.txt_serial_number);
            agentTypeText = itemView.findViewById(R.id.txt_agent_type);
            balanceText = itemView.findViewById(R.id.txt_balance);
        }

        void bind(final AgentOutstanding item, final AgentOutstandingClickListener listener, int position) {
            // The index passed to the listener refers to visibleItems.
            itemView.setOnClickListener(v -> listener.onItemClick(item,  position));
        }
    }


    private class AgentOutstandingFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or zero-length query skips the scan and yields the whole list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<AgentOutstanding> filterList = new ArrayList<>();
                for (int i = 0; i < sourceItems.size(); i++) {
                    // Both sides are upper-cased, so the match is a case-insensitive substring
                    // test: a query of "ram" keeps "RAMESH" and "SHRIRAM", in their original
                    // order.
                    if (sourceItems.get(i).getUserName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(sourceItems.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // Hands back items itself rather than a copy, so visibleItems returns to the
                // caller's list.
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This runs on the main thread. notifyDataSetChanged redraws every row, serials
            // included.
            visibleItems = (ArrayList<AgentOutstanding>) results.values;
            notifyDataSetChanged();
        }
    }
}
