/*
 * Gives typed access to the single TextView of the layout it inflates, and bind checks that the
 * view exists before any instance is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class AveragePriceRouteCodeBinding {
  private final LinearLayout rootView;

  public final TextView tvBusType;

  private AveragePriceRouteCodeBinding(LinearLayout rootView, TextView tvBusType) {
    this.rootView = rootView;
    this.tvBusType = tvBusType;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload takes a parent; it inflates detached, attaches by hand when asked,
   * then binds the new root, so parent must be non-null if attachToParent is true.
   */
  public static AveragePriceRouteCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_average_price_routecode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AveragePriceRouteCodeBinding bind(View rootView) {
    // Looks up the required child view; if it is missing, the exception below is thrown.
    int id;
    missingId: {
      id = R.id.tv_BusType;
      TextView tvBusType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusType == null) {
        break missingId;
      }

      // The cast follows the lookup, so a missing tv_BusType is reported before a root that is not
      // a LinearLayout would fail the cast.
      return new AveragePriceRouteCodeBinding((LinearLayout) rootView, tvBusType);
    }
    // id is the one that just failed, and its resource name makes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
