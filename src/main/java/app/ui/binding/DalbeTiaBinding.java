/*
 * Inflates or attaches to the average fare tab layout and holds its LinearLayout root and its two
 * seat RecyclerViews. inflate always inflates detached, adds the root to the parent only when
 * asked, then passes it to bind, which looks up each list in turn and throws NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

/**
 * Binds the average fare tab layout (fragment_dalbe_tia). Only the two seat lists are fields; the
 * fragment looks up every other view on getRoot.
 */
public final class DalbeTiaBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSeatFare;

  @NonNull
  public final RecyclerView recyclerSeatType;

  private DalbeTiaBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerSeatFare,
      @NonNull RecyclerView recyclerSeatType) {
    this.rootView = rootView;
    this.recyclerSeatFare = recyclerSeatFare;
    this.recyclerSeatType = recyclerSeatType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalbeTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent supply layout parameters. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_dalbe_tia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalbeTiaBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the missing view. The fare list is checked
    // first, so if both lists are missing, the fare id is reported.
    missingId: {
      id = R.id.recycler_seat_fare;
      RecyclerView recyclerSeatFare = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeatFare == null) {
        break missingId;
      }

      id = R.id.recycler_seat_type;
      RecyclerView recyclerSeatType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeatType == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DalbeTiaBinding((LinearLayout) rootView, recyclerSeatFare, recyclerSeatType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
