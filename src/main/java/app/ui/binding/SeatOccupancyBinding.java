/*
 * Binds one seat occupancy item, whose root must be a CardView, to eleven TextViews. These are
 * route and bus labels, a route time, and two parallel sets of booked, empty, occupancy and total
 * fields, one prefixed cum and one txt. inflate creates the item, optionally attaches it, and
 * calls bind. bind resolves every child by id and throws a NullPointerException naming the first
 * one missing.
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

public final class SeatOccupancyBinding {
  /**
   * Root CardView returned by getRoot. bind obtains it by casting the view it receives, with no id
   * lookup.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView busNumberTxt;

  /**
   * The cum fields parallel the txt fields one for one (Booked, Empty, Occupancy, Total). Their
   * ids are camelCase, while the txt ids are snake_case.
   */
  @NonNull
  public final TextView cumBooked;

  @NonNull
  public final TextView cumEmpty;

  @NonNull
  public final TextView cumOccupancy;

  @NonNull
  public final TextView cumTotal;

  @NonNull
  public final TextView routeNameTxt;

  @NonNull
  public final TextView txtBooked;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtOccupancy;

  @NonNull
  public final TextView txtRouteTime;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private SeatOccupancyBinding(@NonNull CardView rootView, @NonNull TextView busNumberTxt,
      @NonNull TextView cumBooked, @NonNull TextView cumEmpty, @NonNull TextView cumOccupancy,
      @NonNull TextView cumTotal, @NonNull TextView routeNameTxt, @NonNull TextView txtBooked,
      @NonNull TextView txtEmpty, @NonNull TextView txtOccupancy, @NonNull TextView txtRouteTime,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.busNumberTxt = busNumberTxt;
    this.cumBooked = cumBooked;
    this.cumEmpty = cumEmpty;
    this.cumOccupancy = cumOccupancy;
    this.cumTotal = cumTotal;
    this.routeNameTxt = routeNameTxt;
    this.txtBooked = txtBooked;
    this.txtEmpty = txtEmpty;
    this.txtOccupancy = txtOccupancy;
    this.txtRouteTime = txtRouteTime;
    this.txtTotal = txtTotal;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatOccupancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the card gets layout params from the parent
    // while the caller decides, through attachToParent, whether it is added.
    View root = inflater.inflate(R.layout.item_seat_occupancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatOccupancyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id naming the view that
    // was not found.
    missingId: {
      // The first id whose lookup fails in this sequence is the one reported, so this order
      // decides the message when several are missing.
      id = R.id.bus_number_txt;
      TextView busNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (busNumberTxt == null) {
        break missingId;
      }

      // R.id.cumBooked is a compile-time constant. The name here must match the resource id
      // exactly, or the class does not compile.
      id = R.id.cumBooked;
      TextView cumBooked = ViewBindings.findChildViewById(rootView, id);
      if (cumBooked == null) {
        break missingId;
      }

      id = R.id.cumEmpty;
      TextView cumEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cumEmpty == null) {
        break missingId;
      }

      id = R.id.cumOccupancy;
      TextView cumOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (cumOccupancy == null) {
        break missingId;
      }

      id = R.id.cumTotal;
      TextView cumTotal = ViewBindings.findChildViewById(rootView, id);
      if (cumTotal == null) {
        break missingId;
      }

      id = R.id.route_name_txt;
      TextView routeNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (routeNameTxt == null) {
        break missingId;
      }

      id = R.id.txt_booked;
      TextView txtBooked = ViewBindings.findChildViewById(rootView, id);
      if (txtBooked == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_occupancy;
      TextView txtOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (txtOccupancy == null) {
        break missingId;
      }

      id = R.id.txt_route_time;
      TextView txtRouteTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteTime == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The CardView cast happens last. A root of another type surfaces as ClassCastException only
      // after all eleven children were found.
      return new SeatOccupancyBinding((CardView) rootView, busNumberTxt, cumBooked, cumEmpty,
          cumOccupancy, cumTotal, routeNameTxt, txtBooked, txtEmpty, txtOccupancy, txtRouteTime,
          txtTotal);
    }
    // For a layout lacking txt_total, id holds R.id.txt_total here, and the exception message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
