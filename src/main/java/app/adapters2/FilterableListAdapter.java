/*
 * Lists agents by name and narrows them with a text filter. The constructor stores one list under
 * three fields and creates the ItemFilter at once. onBindViewHolder reads only visibleItems, so
 * the RecyclerView shows whatever publishResults last assigned there. Filtering runs in Android's
 * two Filter steps: performFiltering builds the matching list off the main thread, then
 * publishResults copies it into a new visibleItems on the main thread and redraws every row. Row
 * taps report the agent bound to that row to FilterItemListener.
 */
package app.adapters2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.AgentListResponse;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AgentListItemBinding;

/**
 * Filters agents by a case-insensitive substring match on getCAMSetAgentName(). The source lists are never
 * modified; only visibleItems is swapped.
 */
public class FilterableListAdapter extends RecyclerView.Adapter<FilterableListAdapter.FilterItemHolder> implements Filterable {
    private final List<AgentListResponse.AgentItem> sourceItems;
    /**
     * Starts as the constructor's list. After that it is replaced, never changed in place, each
     * time published filter results are an ArrayList.
     */
    private List<AgentListResponse.AgentItem> visibleItems;
    private final List<AgentListResponse.AgentItem> originalItems;
    private ItemFilter filter;


    private final FilterItemListener listener;
    private final Context context;


    public FilterableListAdapter(@NonNull Context context, @NonNull List<AgentListResponse.AgentItem> items, FilterItemListener listener) {
        this.context = context;
        this.sourceItems = items;
        this.originalItems = items;
        this.visibleItems = items;
        this.listener = listener;
        // Called only for its side effect of creating the filter field; the returned Filter is
        // discarded here.
        getFilter();

    }

    @Override
    public void onBindViewHolder(@NonNull FilterItemHolder holder, int position) {
        AgentListResponse.AgentItem item = visibleItems.get(position);

        // Rebinding the click on each bind keeps a recycled row reporting the agent it now shows.
        holder.bindClick(item, listener);
        // An empty getCAMSetAgentName() clears branchName.
        if (!TextUtils.isEmpty(item.getCAMSetAgentName())) {
            holder.binding.branchName.setText(item.getCAMSetAgentName());
        } else {
            holder.binding.branchName.setText("");
        }

    }


    @NonNull
    @Override
    public FilterItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AgentListItemBinding itemView = AgentListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FilterItemHolder(itemView);
    }


    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0; the null check is what keeps size() from being called on a
        // missing list.
        if (visibleItems != null && visibleItems.size() > 0) {
            return visibleItems.size();
        } else {
            return 0;
        }
    }

    public static class FilterItemHolder extends RecyclerView.ViewHolder {
        private final AgentListItemBinding binding;

        FilterItemHolder(AgentListItemBinding binding) {
            super(binding.getRoot().getRootView());
            this.binding = binding;
        }

        void bindClick(AgentListResponse.AgentItem item, FilterItemListener listener) {
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemSelected(item);

                        }
                    }
            );
        }
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The constraint must not be null, because toString is called on it directly.
            String filterString = constraint.toString();
            FilterResults results;
            List<AgentListResponse.AgentItem> nlist;

            // An empty query yields the constructor's list object itself rather than a copy, so
            // every agent is shown again, including those with no name.
            if (filterString.isEmpty()) {
                results = new FilterResults();
                nlist = sourceItems;
            } else {
                nlist = new ArrayList<>();


                // Matching walks originalItems, the full list, not visibleItems. Each query
                // therefore starts from all agents instead of narrowing the previous result.
                for (final AgentListResponse.AgentItem item : originalItems) {
                    // Items with an empty getCAMSetAgentName() never match a non-empty query. Query "abc" matches
                    // "xAbCy".
                    if (!TextUtils.isEmpty(item.getCAMSetAgentName()) && item.getCAMSetAgentName().toUpperCase().contains(filterString.toUpperCase())) {
                        nlist.add(item);
                    }
                }

                results = new FilterResults();
            }


            // Only values is filled in; publishResults never reads count.
            results.values = nlist;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {


            // The result is rebuilt into a fresh list holding only AgentItem elements, so
            // visibleItems never shares the list built in performFiltering.
            List<AgentListResponse.AgentItem> list = new ArrayList<>();

            // Results that are not an ArrayList leave visibleItems as it was, but the notification
            // below still redraws. For an empty query this means the reset only happens when the
            // constructor's list is an ArrayList.
            if (results.values instanceof ArrayList) {
                for (int index = 0; index < ((List<?>) results.values).size(); index++) {
                    Object resultValue = ((List<?>) results.values).get(index);
                    if (resultValue instanceof AgentListResponse.AgentItem) {
                        list.add((AgentListResponse.AgentItem) resultValue);
                    }
                }
                FilterableListAdapter.this.visibleItems = list;

            }

            // All rows are redrawn because the filtered list can differ from the old one at any
            // position.
            FilterableListAdapter.this.notifyDataSetChanged();

        }
    }

    public interface FilterItemListener {
        void onItemSelected(AgentListResponse.AgentItem item);

    }

}
