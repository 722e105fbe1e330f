/*
 * Binds the two required child views of a single chart details item, an image and a text view, to
 * final fields under a LinearLayout root. inflate inflates the item layout without attaching and
 * hands its root to bind. bind looks up each id in order and either builds the instance or throws,
 * naming the first missing id. getRoot returns that root so the caller can place the item view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class BusinessShareReportChartDetailsItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView availableColorImage;

  @NonNull
  public final TextView agentNameText;

  private BusinessShareReportChartDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView availableColorImage, @NonNull TextView agentNameText) {
    this.rootView = rootView;
    this.availableColorImage = availableColorImage;
    this.agentNameText = agentNameText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessShareReportChartDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item root itself and not the parent, so bind checks the
    // item's own children; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_chart_details_business_share_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessShareReportChartDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_available_color;
      ImageView availableColorImage = ViewBindings.findChildViewById(rootView, id);
      if (availableColorImage == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView agentNameText = ViewBindings.findChildViewById(rootView, id);
      if (agentNameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after both children were
      // found.
      return new BusinessShareReportChartDetailsItemBinding((LinearLayout) rootView, availableColorImage,
          agentNameText);
    }
    // Reached only through a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
