/*
 * Gives typed access to the views of the live bus tracking screen: a back image, a recenter
 * button, a details container, direction and distance text, a bus status image and a stop address
 * line. inflate builds the layout and hands its root to bind. bind resolves the seven children in
 * a fixed order and stops at the first one that is missing, raising an exception that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class LiveBusTrackingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button recenterButton;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView busStatusImage;

  @NonNull
  public final TextView stopAddressText;

  private LiveBusTrackingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull Button recenterButton, @NonNull LinearLayout detailsLayout,
      @NonNull TextView directionText, @NonNull TextView distanceText,
      @NonNull ImageView busStatusImage, @NonNull TextView stopAddressText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recenterButton = recenterButton;
    this.detailsLayout = detailsLayout;
    this.directionText = directionText;
    this.distanceText = distanceText;
    this.busStatusImage = busStatusImage;
    this.stopAddressText = stopAddressText;
  }

  /**
   * Returns the RelativeLayout that bind received as its root, which is the view to install as the
   * screen's content.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the result takes no layout parameters from
   * any container.
   */
  @NonNull
  public static LiveBusTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBusTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_livebus_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBusTrackingBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the error path; id keeps the last ID tried, so
    // the exception names the first view that is absent.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_recenter;
      Button recenterButton = ViewBindings.findChildViewById(rootView, id);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.detLin;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.direct;
      TextView directionText = ViewBindings.findChildViewById(rootView, id);
      if (directionText == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.img_bus_status;
      ImageView busStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (busStatusImage == null) {
        break missingId;
      }

      id = R.id.st_add;
      TextView stopAddressText = ViewBindings.findChildViewById(rootView, id);
      if (stopAddressText == null) {
        break missingId;
      }

      // Assumes the layout's top element is a RelativeLayout; any other root type fails here with
      // a ClassCastException rather than the missing-view message.
      return new LiveBusTrackingBinding((RelativeLayout) rootView, backButton, recenterButton,
          detailsLayout, directionText, distanceText, busStatusImage, stopAddressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException so a missing view fails at bind time, never later as a null field
    // on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
