/*
 * Lists routes with their schedule code, time ID, category, time, route mean, seat arrangement and
 * from-to cities, and filters them by schedule code. The type string chosen at construction
 * decides which set of actions is prepared and whether the time label includes the journey start
 * date. A tap on the actions text reports the route, its position and that view to the listener,
 * and a tap on the via-city text opens a tooltip with the via cities. RouteFilter always searches
 * the full list kept in allRoutes and swaps the shown list in routes.
 */
package app.selberel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.DisplayRouteResponse;

import app.util.tooltip.TooltipLibrary;

import java.util.ArrayList;
import java.util.List;

public class RouteListingAdapter extends RecyclerView.Adapter<RouteListingAdapter.RouteViewHolder>
        implements Filterable {
    /**
     * Same list object as the routes passed in; RouteFilter always filters from it, never from the
     * currently shown list.
     */
    private final List<DisplayRouteResponse.DisplayRouteItem> allRoutes;
    private final RouteActionListener listener;
    private final Context context;
    private List<DisplayRouteResponse.DisplayRouteItem> routes;
    private RouteFilter filter;
    private final List<Drawable> icons;
    private final List<String> labels;
    /**
     * type must not be null because both the constructor and onBindViewHolder call equals on it.
     * The value "3" switches to a shorter action set and a dated time label.
     */
    private String type;

    public interface RouteActionListener {
        void onRouteAction(DisplayRouteResponse.DisplayRouteItem item, int pos, TextView actions);
    }

    public RouteListingAdapter(Context context,
                               List<DisplayRouteResponse.DisplayRouteItem> routes,
                               RouteActionListener listener,
                               String type) {
        this.routes = routes;
        this.listener = listener;
        this.context = context;
        allRoutes = routes;
        getFilter();
        this.type = type;
        // icons and labels are parallel lists, with the drawable at index i going with the label
        // at index i. Any new action must be added to both lists at the same point.
        icons = new ArrayList<>();
        labels = new ArrayList<>();

        // Type "3" builds 3 actions, and any other type builds 11. In the longer set "Edit Route"
        // appears twice, at indexes 1 and 9, each with a different icon.
        if (type.equals("3")) {
            icons.add(context.getResources().getDrawable(R.drawable.ic_time_sub_route_rm));
            labels.add("Time Sub Route");
            icons.add(context.getResources().getDrawable(R.drawable.ic_pickup_drop_rm));
            labels.add("Pickup Drop");
            icons.add(context.getResources().getDrawable(R.drawable.ic_edit_sub_route_rm));
            labels.add("Edit Route");
        } else {
            icons.add(context.getResources().getDrawable(R.drawable.ic_main_sub_route_rm));
            labels.add("Main Sub Route");
            icons.add(context.getResources().getDrawable(R.drawable.ic_edit_sub_route_rm));
            labels.add("Edit Route");
            icons.add(context.getResources().getDrawable(R.drawable.ic_time_sub_route_rm));
            labels.add("Time Sub Route");
            icons.add(context.getResources().getDrawable(R.drawable.ic_comission_rm));
            labels.add("Commission");
            icons.add(context.getResources().getDrawable(R.drawable.ic_new_time_rm));
            labels.add("Time");
            icons.add(context.getResources().getDrawable(R.drawable.ic_fare_rm));
            labels.add("Fare");
            icons.add(context.getResources().getDrawable(R.drawable.ic_pickup_drop_rm));
            labels.add("Pickup Drop");
            icons.add(context.getResources().getDrawable(R.drawable.ic_reverse_route_rm));
            labels.add("Reverse Route");
            icons.add(context.getResources().getDrawable(R.drawable.ic_copy_time_rm));
            labels.add("Copy Route");
            icons.add(context.getResources().getDrawable(R.drawable.ic_edit_time));
            labels.add("Edit Route");
            icons.add(context.getResources().getDrawable(R.drawable.ic_one_day_route));
            labels.add("Date Wise");
        }
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route_listing_rm, parent, false);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {

        DisplayRouteResponse.DisplayRouteItem item = routes.get(position);
        // Only the actions text view gets a click listener; the listener receives the item, its
        // position and that view.
        holder.bindClick(routes.get(position), listener, position, holder.actions);
        holder.scheduleCode.setText(item.getRTScheduleCode());
        holder.timeId.setText(item.getRTRouteTimeID());
        holder.category.setText(item.getRTCategory());

        // For type "3" the time is prefixed with the journey start date and a space. Otherwise
        // only the time is shown.
        if (type.equals("3")) {
            holder.routeTime.setText(item.getJMJourneyStartDate() + " " + item.getRTime());
        } else {
            holder.routeTime.setText(item.getRTime());
        }

        holder.routeMean.setText(item.getRTMean());
        holder.arrangementType.setText(item.getCAMArrangement());
        holder.fromToCity.setText(item.getFromCity() + " - " + item.getToCity());
        // Tapping the via-city text opens a tooltip anchored to it, showing the item's via-city
        // text. The tooltip can be cancelled, a tap on it does not dismiss it, and its corner
        // radius is 20.
        holder.viaCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TooltipLibrary.TooltipBuilder(
                        v,
                        R.style.Tooltip2)
                        .setCancelable(true)
                        .setDismissOnClick(false)
                        .setCornerRadius(20.0F)
                        .setText(item.getViaCity())
                        .show();
            }
        });

    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new RouteFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        // There is no null check, so routes must be non-null from the constructor on.
        return routes.size();
    }

    public static class RouteViewHolder extends RecyclerView.ViewHolder {
        private final TextView scheduleCode, timeId, fromToCity, category, routeTime, routeMean, viaCity, actions, arrangementType;

        RouteViewHolder(View itemView) {
            super(itemView);
            scheduleCode = itemView.findViewById(R.id.txt_schedule_code);
            timeId = itemView.findViewById(R.id.txt_time_id);
            fromToCity = itemView.findViewById(R.id.txt_from_to_city);
            category = itemView.findViewById(R.id.txt_category);
            routeTime = itemView.findViewById(R.id.txt_route_time);
            routeMean = itemView.findViewById(R.id.txt_route_mean);
            viaCity = itemView.findViewById(R.id.txt_via_city);
            actions = itemView.findViewById(R.id.txt_actions);
            arrangementType = itemView.findViewById(R.id.txt_arrangement_type);

        }

        /**
         * Sets a new click listener on each bind, so a tap reports the entry and position from the
         * latest binding.
         */
        void bindClick(final DisplayRouteResponse.DisplayRouteItem item,
                       final RouteActionListener listener,
                       final int pos, final TextView imgActions) {
            imgActions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRouteAction(item, pos, imgActions);
                }
            });
        }
    }

    private class RouteFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Keeps routes whose schedule code contains the text, ignoring case, so "ab" matches
            // "XAB12". A null or empty constraint restores all routes.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<DisplayRouteResponse.DisplayRouteItem> tempList = new ArrayList<>();
                for (int i = 0; i < allRoutes.size(); i++) {
                    if (allRoutes.get(i).getRTScheduleCode().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(allRoutes.get(i));
                    }
                }
                filterResults.count = tempList.size();
                filterResults.values = tempList;
            } else {
                filterResults.count = allRoutes.size();
                filterResults.values = allRoutes;
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replacing routes and notifying rebinds the list against the filtered items. After
            // this, positions given to the listener are positions in the filtered list.
            routes = (ArrayList<DisplayRouteResponse.DisplayRouteItem>) results.values;
            notifyDataSetChanged();
        }
    }
}
