/*
 * Holds typed references to the views of the item_main_route layout, whose root is a CardView.
 * inflate creates the tree and passes it to bind. bind finds the eight required children by id, in
 * order, and throws with the first one that is missing. getRoot returns the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class MainRouteItemBinding {
  /**
   * Exposed only through getRoot, which returns it typed as CardView.
   */
  private final CardView rootView;

  public final RelativeLayout relativeMain;

  public final RelativeLayout rlRouteNameContainer;

  public final TextView tvBusNo;

  public final TextView tvFromCity;

  public final TextView tvOccupancy;

  public final TextView tvTime;

  public final TextView tvToCity;

  public final TextView txtTo;

  private MainRouteItemBinding(CardView rootView, RelativeLayout relativeMain,
      RelativeLayout rlRouteNameContainer, TextView tvBusNo,
      TextView tvFromCity, TextView tvOccupancy, TextView tvTime,
      TextView tvToCity, TextView txtTo) {
    this.rootView = rootView;
    this.relativeMain = relativeMain;
    this.rlRouteNameContainer = rlRouteNameContainer;
    this.tvBusNo = tvBusNo;
    this.tvFromCity = tvFromCity;
    this.tvOccupancy = tvOccupancy;
    this.tvTime = tvTime;
    this.tvToCity = tvToCity;
    this.txtTo = txtTo;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static MainRouteItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the card without the card being attached. A null
    // parent works only when attachToParent is false, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.item_main_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainRouteItemBinding bind(View rootView) {
    int id;
    // Every lookup records its id before searching. A break leaves the block with id naming the
    // absent view, so missing views are reported in this order, relative_main first and txtTo
    // last.
    missingId: {
      id = R.id.relative_main;
      RelativeLayout relativeMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeMain == null) {
        break missingId;
      }

      id = R.id.rlRouteNameContainer;
      RelativeLayout rlRouteNameContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRouteNameContainer == null) {
        break missingId;
      }

      id = R.id.tvBusNo;
      TextView tvBusNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBusNo == null) {
        break missingId;
      }

      id = R.id.tvFromCity;
      TextView tvFromCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromCity == null) {
        break missingId;
      }

      id = R.id.tvOccupancy;
      TextView tvOccupancy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOccupancy == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvToCity;
      TextView tvToCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToCity == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      // The CardView cast happens only after all children were found. A root of another ViewGroup
      // class that contains them all therefore fails here with ClassCastException.
      return new MainRouteItemBinding((CardView) rootView, relativeMain, rlRouteNameContainer,
          tvBusNo, tvFromCity, tvOccupancy, tvTime, tvToCity, txtTo);
    }
    // getResourceName turns the saved id into package:id/name form, e.g. ending in id/tvTime when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
