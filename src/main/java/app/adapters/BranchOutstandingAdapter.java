/*
 * Lists each branch user's outstanding balance with city, user name and user type in a
 * RecyclerView. All binding and counting read visibleItems, which starts as the constructor's
 * list. BranchOutstandingFilter replaces it with the users whose name contains the query. A row
 * click gives the listener the item and its position in the visible list.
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
import com.galnofen.its.busconnect.dailyoutstanding.response.BranchOutstandingResponse.BranchOutstanding;

import java.util.ArrayList;
import java.util.List;

public class BranchOutstandingAdapter extends RecyclerView.Adapter<BranchOutstandingAdapter.BranchOutstandingViewHolder> implements Filterable {

    private final Context context;
    private final List<BranchOutstanding> items;
    private final BranchOutstandingClickListener listener;
    /**
     * The list the view shows; a filter run assigns it the run's result.
     */
    private List<BranchOutstanding> visibleItems;
    /**
     * Refers to the same list as items, so the full set is shared by both filter branches.
     */
    private final List<BranchOutstanding> sourceItems;
    private BranchOutstandingFilter filter;

    public interface BranchOutstandingClickListener {
        void onItemClick(BranchOutstanding item, int position);
    }

    public BranchOutstandingAdapter(Context context, List<BranchOutstanding> items, BranchOutstandingClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.sourceItems = items;
        this.visibleItems = items;
        // Builds the filter once, so each later getFilter call returns the same object.
        getFilter();
    }

    @Override
    public BranchOutstandingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_branch_outstanding_report, parent, false);
        return new BranchOutstandingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BranchOutstandingViewHolder holder, int position) {
        BranchOutstanding item = visibleItems.get(position);

        // Re-attached on every bind because rows are reused for other users.
        holder.bind(visibleItems.get(position), listener, position);

        holder.cityText.setText(item.getCMCityName());
        holder.agentNameText.setText(item.getUserName());
        // The type ends with a "  |  " separator, so a type "AGENT" reads "AGENT  |  ".
        holder.agentTypeText.setText(item.getUserNameType() + "  |  ");
        // Unlike AllAgentOutstandingAdapter, the balance has no "₹ " prefix; appending "" only turns
        // it into text.
        holder.balanceText.setText(item.getTotalBalance() + "");
        // Plain numbers from 1 within the visible list, with no ")" suffix as in
        // BookingDetailsAdapter.
        holder.serialText.setText((position + 1) + "");
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new BranchOutstandingFilter();
        }
        return filter;
    }

    static class BranchOutstandingViewHolder extends RecyclerView.ViewHolder {
        private final TextView cityText, agentNameText, serialText, agentTypeText, balanceText;

        BranchOutstandingViewHolder(View itemView) {
            super(itemView);
            cityText = itemView.findViewById(R.id.txt_city);
            agentNameText = itemView.findViewById(R.id.txt_agent_name);
            serialText = itemView.findViewById(R.id.txt_serial_number);
            agentTypeText = itemView.findViewById(R.id.txt_agent_type);
            balanceText = itemView.findViewById(R.id.txt_balance);
        }

        void bind(final BranchOutstanding item, final BranchOutstandingClickListener listener, int position) {
            // Clicks report the item and position this row held when it was last bound.
            itemView.setOnClickListener(v -> listener.onItemClick(item, position));
        }
    }

    private class BranchOutstandingFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Only the user name is searched, ignoring case: "ra" matches a user name "KIRAN"
            // after both are upper-cased. An empty or null query restores the full list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<BranchOutstanding> filterList = new ArrayList<>();
                for (int i = 0; i < sourceItems.size(); i++) {
                    if (sourceItems.get(i).getUserName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(sourceItems.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // The reset branch hands back items itself, so visibleItems again refers to the
                // constructor's list.
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the main thread, so visibleItems changes there, and the full
            // redraw follows.
            visibleItems = (ArrayList<BranchOutstanding>) results.values;
            notifyDataSetChanged();
        }
    }
}
