/*
 * Lists route schedules and narrows them by a typed query. getFilter supplies one ListFilter. Its
 * performFiltering, run off the main thread by Filter, keeps the routes in originalItems whose
 * schedule code contains the query, ignoring case. publishResults then copies the matches into
 * filteredItems, which getItemCount and onBindViewHolder read. updateList swaps in new data shown
 * unfiltered, and a row click reports the route and its bind-time position to the
 * ItemClickListener.
 */
package app.adapters2;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.api.response.ScheduleResponse;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.MainRouteItemBinding;

public class FilterableRouteListAdapter extends RecyclerView.Adapter<FilterableRouteListAdapter.ItemViewHolder> implements Filterable {
    private final ItemClickListener listener;
    private ListFilter filter;
    private List<ScheduleResponse.RouteDetail> originalItems;
    private List<ScheduleResponse.RouteDetail> filteredItems;
    private final List<ScheduleResponse.RouteDetail> allItems;
    private final Context context;

    public FilterableRouteListAdapter(Context context, List<ScheduleResponse.RouteDetail> items, ItemClickListener listener) {
        // All three fields start as the caller's same list. updateList replaces originalItems and
        // filteredItems with copies, but allItems keeps the constructor's list. Filtering
        // searches originalItems.
        this.originalItems = items;
        this.filteredItems = items;
        this.listener = listener;
        this.context = context;
        this.allItems = items;
        // Only builds the ListFilter now; the returned filter is not used here.
        getFilter();
    }

    /**
     * Both lists become copies, so later changes to the caller's list are not seen. Any earlier
     * filter result is dropped until the filter runs again.
     */
    public void updateList(List<ScheduleResponse.RouteDetail> list) {
        this.originalItems = new ArrayList<>();
        this.originalItems.addAll(list);
        this.filteredItems = new ArrayList<>();
        this.filteredItems.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FilterableRouteListAdapter.ItemViewHolder holder, int position) {
        ScheduleResponse.RouteDetail item = filteredItems.get(position);
        // bind attaches the click listener; the lines below set text from the same item.
        holder.bind(filteredItems.get(position), listener, position);

        // Expects "From-To": "X-Y" gives ["X", "Y"]. A value without "-" gives one element, so
        // index 1 throws ArrayIndexOutOfBoundsException. Extra hyphens split further, and only the
        // first two parts are shown.
        String[] fromToCityArr = item.getFromCityToCity().split("-");
        holder.binding.tvFromCity.setText(fromToCityArr[0]);
        holder.binding.tvToCity.setText(fromToCityArr[1]);
        holder.binding.tvTime.setText(item.getRouteTime());
        holder.binding.tvBusNo.setText(item.getBusNo());
        // Availability is rendered as HTML when non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(item.getAvailability())){
            holder.binding.tvOccupancy.setText(Html.fromHtml(item.getAvailability()));
        } else {
            holder.binding.tvOccupancy.setText("");
        }


    }

    @Override
    public FilterableRouteListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MainRouteItemBinding binding = MainRouteItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ListFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    private class ListFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            // A null or empty query returns originalItems itself, not a copy.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ScheduleResponse.RouteDetail> tempList = new ArrayList<>();

                for (int i = 0; i < originalItems.size(); i++) {
                    // Both sides are upper-cased, so the query "ab" matches the code "xAB1".
                    if (originalItems.get(i).getRTScheduleCode().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        tempList.add(originalItems.get(i));
                    }
                }

                filterResults.count = tempList.size();
                filterResults.values = tempList;
            } else {
                filterResults.count = originalItems.size();
                filterResults.values = originalItems;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<ScheduleResponse.RouteDetail> list = new ArrayList<>();
            // Only an ArrayList result replaces filteredItems, and only RouteDetail elements are
            // copied into the new list. notifyDataSetChanged runs either way.
            if (results.values instanceof  ArrayList){
                for (int i = 0; i<((List) results.values).size(); i++){
                    Object obj = ((List) results.values).get(i);
                    if (obj instanceof ScheduleResponse.RouteDetail){
                        list.add(((ScheduleResponse.RouteDetail) obj));
                    }
                }
                filteredItems = list;
            }
            notifyDataSetChanged();
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final MainRouteItemBinding binding;

        ItemViewHolder(MainRouteItemBinding itemBinding) {
            // An inflated view not attached to a parent is its own root, so this passes the card
            // root.
            super(itemBinding.getRoot().getRootView());
            binding = itemBinding;
        }

        /**
         * Runs on every bind, so a recycled holder reports its current item and position rather
         * than an earlier row's.
         */
        void bind(ScheduleResponse.RouteDetail item,
                  final ItemClickListener listener,
                  int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, position);
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClick(ScheduleResponse.RouteDetail item, int pos);
    }
}
