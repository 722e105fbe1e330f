/*
 * Wraps the inflated booking-type PNR layout, whose root must be a LinearLayout, and exposes its
 * single RecyclerView as a field. inflate builds the view tree and hands it to bind. bind looks
 * the child up by id and throws a NullPointerException naming that id if it is absent.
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

public final class BookingTypePnrBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerBookingTypeDetails;

  private BookingTypePnrBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerBookingTypeDetails) {
    this.rootView = rootView;
    this.recyclerBookingTypeDetails = recyclerBookingTypeDetails;
  }

  @NonNull
  public static BookingTypePnrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is left
    // to the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_booking_type_wise_pnrdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingTypePnrBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before the search, so a break out of this block leaves it naming the missing
    // view for the error message below.
    missingId: {
      id = R.id.recycler_booking_type_details;
      RecyclerView recyclerBookingTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBookingTypeDetails == null) {
        break missingId;
      }

      return new BookingTypePnrBinding((LinearLayout) rootView, recyclerBookingTypeDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
