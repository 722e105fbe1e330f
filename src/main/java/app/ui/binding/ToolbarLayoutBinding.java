/*
 * Binds a toolbar screen made of a CoordinatorLayout root, a mike image, a title text, the Toolbar
 * itself, and an included container that has its own BusSearchBinding. bind finds each view by ID
 * in order, binds the included container in turn, and fails on the first ID that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class ToolbarLayoutBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView mikeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BusSearchBinding viewContainer;

  private ToolbarLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView mikeImage,
      @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull BusSearchBinding viewContainer) {
    this.rootView = rootView;
    this.mikeImage = mikeImage;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.viewContainer = viewContainer;
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_mike;
      ImageView mikeImage = ViewBindings.findChildViewById(rootView, id);
      if (mikeImage == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_container;
      // The container is first looked up as a plain View, because it is kept as a nested binding
      // rather than a widget field.
      View viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }
      // Binding the container searches only its own subtree; the null check above covers only the
      // container itself, not the views inside it.
      BusSearchBinding binding_viewContainer = BusSearchBinding.bind(viewContainer);

      return new ToolbarLayoutBinding((CoordinatorLayout) rootView, mikeImage, titleText, toolbar,
          binding_viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
