/*
 * Lists available route schedules, one row per entry, and filters them by schedule code as the
 * user types. allItems, visibleItems and searchSource all start as the same list object. The
 * filter builds a new list on a background thread and swaps it into visibleItems, which is the
 * only list that binding and the row count read. Rows whose stop-booking flag is "1" are drawn in
 * a lighter color, and a tap reports the item and its position to the listener.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.ScheduleResponse;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AvailableRouteBinding;

public class RouteListAdapter extends RecyclerView.Adapter<RouteListAdapter.RouteViewHolder>  implements Filterable {

    private final List<ScheduleResponse.RouteDetail> allItems ;
    /**
     * The list the rows are drawn from. publishResults replaces it, while allItems and
     * searchSource keep pointing to the original list.
     */
    private List<ScheduleResponse.RouteDetail> visibleItems ;
    private final RouteClickListener listener ;

    private final Context context ;

    private RouteFilter filter ;

    private final List<ScheduleResponse.RouteDetail> searchSource ;


    // Constructor
    public RouteListAdapter(Context context, List<ScheduleResponse.RouteDetail> items, RouteClickListener listener) {
        this.allItems = items;
        this.visibleItems = items ;
        this.listener = listener;
        this.context = context ;
        searchSource = items ;
        // Creates the filter right away. Later getFilter calls return this same instance.
        getFilter();
    }

    @Override
    public void onBindViewHolder(
            RouteViewHolder holder, int position) {

        final ScheduleResponse.RouteDetail item = visibleItems.get(position);
        // The click listener is set again on every bind, replacing the one a recycled row held for
        // an earlier item.
        holder.bindItem(visibleItems.get(position),listener,position);
        holder.binding.ottText.setText(item.getRTScheduleCode());
        holder.binding.routeTimeText.setText(item.getStartTime()+" - ");
        holder.binding.routeNameText.setText(item.getRouteName());
        holder.binding.routeNameDisplayText.setText(item.getRMRouteNameDisplay());
        // Availability and fare text are parsed as HTML, so any markup in them is rendered rather
        // than shown as plain text.
        holder.binding.occupancyText.setText(Html.fromHtml(item.getAvailability()));
        holder.binding.fareText.setText(Html.fromHtml("₹ " + item.getFareString()));

        // TextUtils.isEmpty covers both null and "", and trim lets a padded " 1 " still count as
        // stopped. Both branches set every text color, so a recycled row never keeps the colors of
        // its earlier item.
        if(!TextUtils.isEmpty(item.getIsStopBooking()) && item.getIsStopBooking().trim().equals("1")){
           holder.binding.ottText.setTextColor(context.getResources().getColor(R.color.bg_button_light));
           holder.binding.routeTimeText.setTextColor(context.getResources().getColor(R.color.bg_button_light));
           holder.binding.routeNameText.setTextColor(context.getResources().getColor(R.color.bg_button_light));
           holder.binding.routeNameDisplayText.setTextColor(context.getResources().getColor(R.color.bg_button_light));
           holder.binding.occupancyText.setTextColor(context.getResources().getColor(R.color.bg_button_light));
           holder.binding.fareText.setTextColor(context.getResources().getColor(R.color.bg_button_light));
        }
        else
        {
           holder.binding.ottText.setTextColor(context.getResources().getColor(R.color.black));
           holder.binding.routeTimeText.setTextColor(context.getResources().getColor(R.color.black));
           holder.binding.routeNameText.setTextColor(context.getResources().getColor(R.color.color_orange_route_name));
           holder.binding.routeNameDisplayText.setTextColor(context.getResources().getColor(R.color.color_orange_route_name));
           holder.binding.occupancyText.setTextColor(context.getResources().getColor(R.color.color_orange_route_name));
           holder.binding.fareText.setTextColor(context.getResources().getColor(R.color.black));
        }

    }


    @Override
    public RouteListAdapter.RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
               return new RouteListAdapter.RouteViewHolder(AvailableRouteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }


    @Override
    public int getItemCount() { return visibleItems.size(); }


    public interface RouteClickListener {
        void onItemClick(ScheduleResponse.RouteDetail item, int position);
    }

    public static class RouteViewHolder extends RecyclerView.ViewHolder {



        private final AvailableRouteBinding binding ;

        RouteViewHolder(AvailableRouteBinding binding) {
            // The binding root is inflated without being attached to the parent, so it has no
            // parent and getRootView returns the root itself.
            super(binding.getRoot().getRootView());
            this.binding = binding ;


        }

        void bindItem(final ScheduleResponse.RouteDetail item,
                      final RouteClickListener listener, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item,position);
                }
            });

        }

    }


    @Override
    public Filter getFilter() {
        // Created once and reused, so repeated getFilter calls share one filter.
        if (null == filter) {
            filter = new RouteFilter();
        }
        return filter;
    }


    //Filter Class
    private class RouteFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results = new FilterResults();
            // A non-empty query keeps routes whose schedule code contains it, ignoring case. For
            // example, "ab" matches "XAB12". A null or empty query returns the full allItems list.
            if (constraint != null && constraint.length() > 0)
            {
                ArrayList<ScheduleResponse.RouteDetail> filterList = new ArrayList<>();

                // searchSource is the full original list, so each query starts from every route
                // rather than narrowing the previous result.
                for (int i = 0; i < searchSource.size(); i++)
                {
                    if ((searchSource.get(i).getRTScheduleCode().toUpperCase()).contains(constraint.toString().toUpperCase()))
                    {
                        filterList.add(searchSource.get(i));
                    }
                }

                results.count = filterList.size();
                results.values = filterList;
            }
            else
            {
                results.count = allItems.size();
                results.values = allItems;

            }
            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // Runs on the UI thread. Each entry is type-checked as it is copied into a new list,
            // which then becomes visibleItems before the list is redrawn.
            List<ScheduleResponse.RouteDetail> mFilteredList = new ArrayList<>();
            if (results.values instanceof ArrayList) {
                for (int i = 0; i < ((List) results.values).size(); i++)
                {
                    final Object mObject = ((List) results.values).get(i);
                    if (mObject instanceof ScheduleResponse.RouteDetail)
                    {
                        final ScheduleResponse.RouteDetail mHeaderItem = (ScheduleResponse.RouteDetail) mObject;
                        mFilteredList.add(mHeaderItem);
                    }
                }
                 visibleItems = mFilteredList;
            }
            notifyDataSetChanged();
        }

    }

}
