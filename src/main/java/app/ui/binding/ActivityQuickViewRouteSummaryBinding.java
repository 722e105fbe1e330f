/*
 * Holds typed references to the quick-view route summary layout: a RelativeLayout root, a
 * seat-details RecyclerView, a nested toolbar binding and nine text views. Both inflate overloads
 * build the layout's view tree and pass its root to bind, which can also be called on a tree built
 * elsewhere. bind looks up each child by ID in a fixed order and only builds the object once all
 * eleven are found, so a returned binding never holds a null view. Every field is final, so a
 * binding keeps the views found at bind time for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class ActivityQuickViewRouteSummaryBinding {
  /**
   * Root of the layout; it stays private and is read only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView seatDetailsList;

  /**
   * A nested binding for the toolbar's own children rather than a plain view; bind builds it from
   * the child whose ID is toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView emptySeatsText;

  @NonNull
  public final TextView emptySleeperText;

  @NonNull
  public final TextView journeyDateText;

  @NonNull
  public final TextView routeNameText;

  @NonNull
  public final TextView subRouteTitleText;

  @NonNull
  public final TextView totalBookedSeatsText;

  @NonNull
  public final TextView totalEmptySeatsText;

  @NonNull
  public final TextView totalEmptySleeperText;

  @NonNull
  public final TextView totalSeatsText;

  private ActivityQuickViewRouteSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView seatDetailsList, @NonNull ToolbarBinding toolbar,
      @NonNull TextView emptySeatsText, @NonNull TextView emptySleeperText,
      @NonNull TextView journeyDateText, @NonNull TextView routeNameText,
      @NonNull TextView subRouteTitleText, @NonNull TextView totalBookedSeatsText,
      @NonNull TextView totalEmptySeatsText, @NonNull TextView totalEmptySleeperText,
      @NonNull TextView totalSeatsText) {
    this.rootView = rootView;
    this.seatDetailsList = seatDetailsList;
    this.toolbar = toolbar;
    this.emptySeatsText = emptySeatsText;
    this.emptySleeperText = emptySleeperText;
    this.journeyDateText = journeyDateText;
    this.routeNameText = routeNameText;
    this.subRouteTitleText = subRouteTitleText;
    this.totalBookedSeatsText = totalBookedSeatsText;
    this.totalEmptySeatsText = totalEmptySeatsText;
    this.totalEmptySleeperText = totalEmptySleeperText;
    this.totalSeatsText = totalSeatsText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickViewRouteSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent supplies layout params for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickViewRouteSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent. A non-null parent still supplies the layout params the root is inflated
    // with.
    View root = inflater.inflate(R.layout.activity_quick_view_route_summary, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation. If attachToParent is true, parent must be
      // non-null, or this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs on every inflated root, so a layout missing a required ID fails at inflate time
    // and not later.
    return bind(root);
  }

  @NonNull
  public static ActivityQuickViewRouteSummaryBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID that just failed.
    // The success path returns from inside the block, so the code after it runs only on failure.
    // For example, if txt_journey_date is absent, the break happens with id set to
    // R.id.txt_journey_date, and the exception names that ID.
    missingId: {
      id = R.id.rv_sub_route_seat_details;
      RecyclerView seatDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (seatDetailsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, before the remaining text views
      // are checked. A missing text view therefore still fails after this call has run.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txt_empty_seats;
      TextView emptySeatsText = ViewBindings.findChildViewById(rootView, id);
      if (emptySeatsText == null) {
        break missingId;
      }

      id = R.id.txt_empty_sleeper;
      TextView emptySleeperText = ViewBindings.findChildViewById(rootView, id);
      if (emptySleeperText == null) {
        break missingId;
      }

      id = R.id.txt_journey_date;
      TextView journeyDateText = ViewBindings.findChildViewById(rootView, id);
      if (journeyDateText == null) {
        break missingId;
      }

      id = R.id.txt_route_name;
      TextView routeNameText = ViewBindings.findChildViewById(rootView, id);
      if (routeNameText == null) {
        break missingId;
      }

      id = R.id.txt_sub_route_title;
      TextView subRouteTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subRouteTitleText == null) {
        break missingId;
      }

      id = R.id.txt_total_booked_seats;
      TextView totalBookedSeatsText = ViewBindings.findChildViewById(rootView, id);
      if (totalBookedSeatsText == null) {
        break missingId;
      }

      id = R.id.txt_total_empty_seats;
      TextView totalEmptySeatsText = ViewBindings.findChildViewById(rootView, id);
      if (totalEmptySeatsText == null) {
        break missingId;
      }

      id = R.id.txt_total_empty_sleeper;
      TextView totalEmptySleeperText = ViewBindings.findChildViewById(rootView, id);
      if (totalEmptySleeperText == null) {
        break missingId;
      }

      id = R.id.txt_total_seats;
      TextView totalSeatsText = ViewBindings.findChildViewById(rootView, id);
      if (totalSeatsText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityQuickViewRouteSummaryBinding((RelativeLayout) rootView, seatDetailsList,
          binding_toolbar, emptySeatsText, emptySleeperText, journeyDateText, routeNameText,
          subRouteTitleText, totalBookedSeatsText, totalEmptySeatsText, totalEmptySleeperText,
          totalSeatsText);
    }
    // Turns the numeric ID into its resource name so the message says which view is missing, not
    // just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
