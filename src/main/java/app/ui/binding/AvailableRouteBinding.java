/*
 * Wraps a card layout that shows one route in six text views, found once by id so callers read
 * fields instead of searching again. inflate builds the layout and hands the view to bind. bind
 * looks up each required child, throws as soon as one is absent, and casts the root to a card. The
 * private constructor only stores what bind found, and missing turns an id into the exception for
 * an absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

/**
 * View binding for the {@code list_available_route} layout.
 */
public final class AvailableRouteBinding {

    /**
     * The inflated root. getRoot returns it typed as a CardView, so callers can add it to a list
     * or container without casting.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView fareText;

    @NonNull
    public final TextView occupancyText;

    @NonNull
    public final TextView ottText;

    @NonNull
    public final TextView routeNameText;

    @NonNull
    public final TextView routeNameDisplayText;

    @NonNull
    public final TextView routeTimeText;

    private AvailableRouteBinding(@NonNull CardView rootView,
                                  @NonNull TextView fareText,
                                  @NonNull TextView occupancyText,
                                  @NonNull TextView ottText,
                                  @NonNull TextView routeNameText,
                                  @NonNull TextView routeNameDisplayText,
                                  @NonNull TextView routeTimeText) {
        this.rootView = rootView;
        this.fareText = fareText;
        this.occupancyText = occupancyText;
        this.ottText = ottText;
        this.routeNameText = routeNameText;
        this.routeNameDisplayText = routeNameDisplayText;
        this.routeTimeText = routeTimeText;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AvailableRouteBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params that
        // suit that parent without adding the view. The view is added by hand below, so parent
        // must be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.list_available_route, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AvailableRouteBinding bind(@NonNull View view) {
        // The id variable is reassigned before each lookup, so a failure reports the id just
        // searched. Lookups run in field order, so only the first absent view is named: if both
        // the fare and time views are missing, the message names only the fare view.
        int id = R.id.tvFareString;
        TextView fareText = ViewBindings.findChildViewById(view, id);
        if (fareText == null) {
            throw missing(view, id);
        }

        id = R.id.txt_occupancy;
        TextView occupancyText = ViewBindings.findChildViewById(view, id);
        if (occupancyText == null) {
            throw missing(view, id);
        }

        id = R.id.txt_ott;
        TextView ottText = ViewBindings.findChildViewById(view, id);
        if (ottText == null) {
            throw missing(view, id);
        }

        id = R.id.txt_route_name;
        TextView routeNameText = ViewBindings.findChildViewById(view, id);
        if (routeNameText == null) {
            throw missing(view, id);
        }

        id = R.id.txt_route_name_display;
        TextView routeNameDisplayText = ViewBindings.findChildViewById(view, id);
        if (routeNameDisplayText == null) {
            throw missing(view, id);
        }

        id = R.id.txt_route_time;
        TextView routeTimeText = ViewBindings.findChildViewById(view, id);
        if (routeTimeText == null) {
            throw missing(view, id);
        }

        // The cast requires the bound root to be a CardView. Any other root type throws
        // ClassCastException here, after all the child lookups have already succeeded.
        return new AvailableRouteBinding((CardView) view,
                fareText, occupancyText, ottText, routeNameText,
                routeNameDisplayText, routeTimeText);
    }

    /**
     * Returns the exception rather than throwing it, so callers write "throw missing(...)" and the
     * compiler sees that the branch ends. The message uses the id's full resource name from the
     * view's resources.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
