/*
 * Gives typed access to the activity_recentbooking layout: inflate inflates it, optionally
 * attaches it to the parent and passes the root to bind, which finds the one required RecyclerView
 * and builds the binding, or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_recentbooking, with a RelativeLayout root and a single RecyclerView.
 */
public final class RecentBookingBinding {

  private final RelativeLayout rootView;

  public final RecyclerView recentBookingList;

  private RecentBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recentBookingList) {
    this.rootView = rootView;
    this.recentBookingList = recentBookingList;
  }

  @NonNull
  public static RecentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while the
    // parent is still used to build its layout params.
    View root = inflater.inflate(R.layout.activity_recentbooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentBookingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.rv_recent_booking;
      RecyclerView recentBookingList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recentBookingList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new RecentBookingBinding((RelativeLayout) rootView, recentBookingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
