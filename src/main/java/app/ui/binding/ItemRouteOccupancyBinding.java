/*
 * Declares the abstract data-binding row for item_route_occupancy, which holds five views and two
 * protected variables: the route occupancy item and the click listener. inflate resolves the
 * binding component through DataBindingUtil.getDefaultComponent and passes the layout ID to
 * ViewDataBinding.inflateInternal, returning the binding that call creates.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapters2.ItemListAdapter;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.RouteOccupancyResponse;

/**
 * Data-binding row for item_route_occupancy. Subclasses implement the two setters that store the
 * route occupancy item and the click listener.
 */
public abstract class ItemRouteOccupancyBinding extends ViewDataBinding {
    public final LinearLayout layoutRoot;
    public final TextView seatsText;
    public final TextView nameText;
    public final TextView amountText;
    public final TextView dateText;

    /**
     * Passes its first three arguments unchanged to ViewDataBinding and assigns the views after
     * them to the final fields.
     */
    protected ItemRouteOccupancyBinding(Object unused, View root, int index, LinearLayout layoutRoot, TextView seatsText, TextView nameText, TextView amountText, TextView dateText) {
        super(unused, root, index);
        this.layoutRoot = layoutRoot;
        this.seatsText = seatsText;
        this.nameText = nameText;
        this.amountText = amountText;
        this.dateText = dateText;
    }

    /**
     * Defaults to null and is assigned through the subclass's implementation of setRouteOccupancy.
     */
    protected RouteOccupancyResponse.RouteOccupancyItem routeOccupancy;

    public abstract void setRouteOccupancy(RouteOccupancyResponse.RouteOccupancyItem value);

    protected ItemListAdapter.ItemClickListener occupancySummary;

    public abstract void setOccupancySummary(ItemListAdapter.ItemClickListener value);

    /**
     * Supplies DataBindingUtil's default component, so callers need not pass one.
     */
    public static ItemRouteOccupancyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both overloads inflate the same item_route_occupancy layout; this one takes the component
     * explicitly.
     */
    @Deprecated
    public static ItemRouteOccupancyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return inflateInternal(layoutInflater, R.layout.item_route_occupancy, viewGroup, attachToRoot, component);
    }
}
