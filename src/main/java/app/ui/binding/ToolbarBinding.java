/*
 * Gives typed references to a toolbar layout with a ConstraintLayout root holding back and home
 * ImageViews and a title TextView; bind, the only factory, resolves the three ids in order and
 * throws naming the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {

  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final ImageView homeButton;

  public final TextView titleText;

  private ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView homeButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.homeButton = homeButton;
    this.titleText = titleText;
  }

  /**
   * Takes an already inflated view; its root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Example: img_action_back is found and img_home is absent, so id is left at R.id.img_home and
    // txt_toolbar_title is not searched.
    missingId: {
      id = R.id.img_action_back;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView homeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolbarBinding((ConstraintLayout) rootView, backButton, homeButton, titleText);
    }
    // The remembered id becomes its full resource name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
