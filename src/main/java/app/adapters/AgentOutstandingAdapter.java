/*
 * Lists verification items as rows showing city, user name, total balance in rupees and a
 * one-based serial number, and narrows the list by user name through its Filter. The constructor
 * points both the full list and the displayed list at the caller's list, so every item shows until
 * a search runs. performFiltering matches against the full list on a Filter worker thread.
 * publishResults then swaps the matches into filteredItems on the UI thread and refreshes the
 * view, and binding reads only filteredItems. Tapping a row passes its item and displayed position
 * to the AgentClickListener.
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
import com.galnofen.its.busconnect.dailyoutstanding.response.VerificationResponse.VerificationItem;

import java.util.ArrayList;
import java.util.List;

public class AgentOutstandingAdapter extends RecyclerView.Adapter<AgentOutstandingAdapter.AgentOutstandingHolder>
        implements Filterable {
    private final Context context;
    private final List<VerificationItem> originalItems;
    private final AgentClickListener listener;

    private AgentOutstandingFilter filter;
    /**
     * Same list as originalItems. Each search scans all of it, so a new text is matched against
     * every item, not against the previous matches.
     */
    private final List<VerificationItem> sourceItems;
    /**
     * The list the RecyclerView shows. Item count, binding and row positions all refer to it, and
     * publishResults replaces it.
     */
    private List<VerificationItem> filteredItems;

    public AgentOutstandingAdapter(Context context, List<VerificationItem> items, AgentClickListener listener) {
        this.context = context;
        this.originalItems = items;
        this.listener = listener;

        sourceItems = originalItems;
        this.filteredItems = originalItems;

        // Creates the filter here so that later getFilter calls return this one instance.
        getFilter();

    }

    @Override
    public AgentOutstandingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_agent_outstanding_report, parent, false);
        return new AgentOutstandingHolder(view);
    }

    @Override
    public void onBindViewHolder(AgentOutstandingHolder holder, final int position) {
        final VerificationItem obj = filteredItems.get(position);

        // The click listener keeps this position, which indexes filteredItems, so after a search
        // it is not the item's index in the full list.
        holder.bind(filteredItems.get(position), listener, position);


        holder.cityView.setText(obj.getCMCityName());
        holder.agentNameView.setText(obj.getUserName());

        holder.agentTypeView.setVisibility(View.GONE);
        holder.balanceView.setText("₹ " + obj.getTotalBalance());
        // Numbers follow the displayed list, so matches are renumbered from 1 after a search: the
        // third match shows "3".
        holder.serialNumberView.setText((position + 1) + "");

    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new AgentOutstandingFilter();
        }
        return filter;
    }

    static class AgentOutstandingHolder extends RecyclerView.ViewHolder {
        private final TextView cityView;
        private final TextView agentNameView;
        private final TextView serialNumberView;
        private final TextView agentTypeView;
        private final TextView balanceView;

        AgentOutstandingHolder(View view) {
            super(view);

            cityView = (TextView) view.findViewById(R.id.txt_city);
            agentNameView = (TextView) view.findViewById(R.id.txt_agent_name);
            serialNumberView = (TextView) view.findViewById(R.id.txt_serial_number);
            agentTypeView = (TextView) view.findViewById(R.id.txt_agent_type);
            balanceView = (TextView) view.findViewById(R.id.txt_balance);
        }

        /**
         * Replaces the row's click listener on each bind, so a recycled row reports its current
         * item and position.
         */
        void bind(final VerificationItem obj, final AgentClickListener listener, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(obj, position);
                }
            });
        }
    }

    public interface AgentClickListener {
        void onItemClick(VerificationItem obj, int pos);
    }

    private class AgentOutstandingFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults oReturn = new FilterResults();
            // A null or empty text returns the full list rather than an empty result.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<VerificationItem> filterList = new ArrayList<>();

                for (int i = 0; i < sourceItems.size(); i++) {

                    // Case-insensitive substring test on the user name: the text "ent1" becomes
                    // "ENT1" and matches "agent1" and "AGENT12" but not "agent2".
                    if (sourceItems.get(i).getUserName().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(sourceItems.get(i));
                    }
                }

                oReturn.count = filterList.size();
                oReturn.values = filterList;
            } else {
                oReturn.count = originalItems.size();
                oReturn.values = originalItems;
            }
            return oReturn;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            List<VerificationItem> filterList = new ArrayList<>();
            // An ArrayList result is copied item by item into a new list. Any other value leaves
            // filteredItems as it was, though the view still refreshes.
            if (results.values instanceof ArrayList) {
                for (int i = 0; i < ((List<VerificationItem>) results.values).size(); i++) {
                    Object object = ((List<VerificationItem>) results.values).get(i);
                    if (object instanceof VerificationItem) {
                        filterList.add((VerificationItem) object);
                    }
                }
                filteredItems = filterList;
            }
            notifyDataSetChanged();
        }

    }
}
