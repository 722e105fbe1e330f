/*
 * Binds the orange route list screen, whose root is a ConstraintLayout, to its text input, its
 * progress bar and its route RecyclerView. inflate creates the tree and hands it to bind. bind
 * resolves each child by ID and casts the root, and it throws with the resource name of the first
 * child ID that is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class RouteListOrangeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtOtt;

  /**
   * Same object as rootView. It comes from a cast, not a lookup, because the child search never
   * matches the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView routeListRecycler;

  private RouteListOrangeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtOtt,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView routeListRecycler) {
    this.rootView = rootView;
    this.edtOtt = edtOtt;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.routeListRecycler = routeListRecycler;
  }

  @NonNull
  public static RouteListOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_route_list_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteListOrangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // edt_OTT is checked before the root is cast. If this ID is missing, the error names it,
      // even when the root is also of the wrong type.
      id = R.id.edt_OTT;
      EditText edtOtt = ViewBindings.findChildViewById(rootView, id);
      if (edtOtt == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the
      // NullPointerException used for missing IDs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.progressbar_orange_route_list;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_route_list;
      RecyclerView routeListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (routeListRecycler == null) {
        break missingId;
      }

      return new RouteListOrangeBinding((ConstraintLayout) rootView, edtOtt, contentLayout,
          progressBar, routeListRecycler);
    }
    // Example: if recycler_view_route_list is absent, id still holds it, and the message ends with
    // package:id/recycler_view_route_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
