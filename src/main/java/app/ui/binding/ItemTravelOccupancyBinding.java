/*
 * Wraps the layout item_travel_occupancy, exposing its root LinearLayout and its one text view,
 * tv_travel_occ, after bind confirms that view exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class ItemTravelOccupancyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTravelOcc;

  private ItemTravelOccupancyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTravelOcc) {
    this.rootView = rootView;
    this.tvTravelOcc = tvTravelOcc;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Same object that was passed to bind, typed as LinearLayout for callers that add it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ItemTravelOccupancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the layout params. With attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_travel_occupancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelOccupancyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.tv_travel_occ;
      TextView tvTravelOcc = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelOcc == null) {
        break missingId;
      }

      // Cast to LinearLayout; a tree with a different root type throws ClassCastException here,
      // after the child lookup has passed.
      return new ItemTravelOccupancyBinding((LinearLayout) rootView, tvTravelOcc);
    }
    // Only one id is checked, so the message always names tv_travel_occ.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
