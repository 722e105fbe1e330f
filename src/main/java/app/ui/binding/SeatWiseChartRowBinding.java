/*
 * Binds one row of the seat-wise chart: a LinearLayout root holding ten text views, from
 * amountText to tkNoText. inflate builds the row layout and hands its root to bind. bind can also
 * wrap a row that was inflated elsewhere. bind finds the ten children by ID one after another and
 * either returns a binding holding all of them or throws, naming the first ID that was not found.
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

public final class SeatWiseChartRowBinding {
  /**
   * Root of the row; it stays private and is read only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView bkTypeText;

  @NonNull
  public final TextView bookedByText;

  @NonNull
  public final TextView passNameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView pickUpNameText;

  @NonNull
  public final TextView pnrNoText;

  @NonNull
  public final TextView routeNameText;

  @NonNull
  public final TextView sNoText;

  @NonNull
  public final TextView tkNoText;

  private SeatWiseChartRowBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull TextView bkTypeText, @NonNull TextView bookedByText,
      @NonNull TextView passNameText, @NonNull TextView phoneText,
      @NonNull TextView pickUpNameText, @NonNull TextView pnrNoText,
      @NonNull TextView routeNameText, @NonNull TextView sNoText, @NonNull TextView tkNoText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.bkTypeText = bkTypeText;
    this.bookedByText = bookedByText;
    this.passNameText = passNameText;
    this.phoneText = phoneText;
    this.pickUpNameText = pickUpNameText;
    this.pnrNoText = pnrNoText;
    this.routeNameText = routeNameText;
    this.sNoText = sNoText;
    this.tkNoText = tkNoText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatWiseChartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the row view itself is returned, using parent only for layout
    // params.
    View root = inflater.inflate(R.layout.seat_wise_chart_row, parent, false);
    if (attachToParent) {
      // Attaching is explicit, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatWiseChartRowBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its ID.
    int id;
    // Every failed lookup breaks out of this block with id still set to the failing ID. Only a
    // full set of ten reaches the return inside the block.
    missingId: {
      // The ID is spelled tvAmout, while the field is amountText. The field names need not match
      // the IDs, but the layout must define this exact ID or bind fails at its first step.
      id = R.id.tvAmout;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvBKType;
      TextView bkTypeText = ViewBindings.findChildViewById(rootView, id);
      if (bkTypeText == null) {
        break missingId;
      }

      id = R.id.tvBookedBy;
      TextView bookedByText = ViewBindings.findChildViewById(rootView, id);
      if (bookedByText == null) {
        break missingId;
      }

      id = R.id.tvPassName;
      TextView passNameText = ViewBindings.findChildViewById(rootView, id);
      if (passNameText == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tvPickUpName;
      TextView pickUpNameText = ViewBindings.findChildViewById(rootView, id);
      if (pickUpNameText == null) {
        break missingId;
      }

      id = R.id.tvPnrNo;
      TextView pnrNoText = ViewBindings.findChildViewById(rootView, id);
      if (pnrNoText == null) {
        break missingId;
      }

      id = R.id.tvRouteName;
      TextView routeNameText = ViewBindings.findChildViewById(rootView, id);
      if (routeNameText == null) {
        break missingId;
      }

      id = R.id.tvSNo;
      TextView sNoText = ViewBindings.findChildViewById(rootView, id);
      if (sNoText == null) {
        break missingId;
      }

      id = R.id.tvTKNo;
      TextView tkNoText = ViewBindings.findChildViewById(rootView, id);
      if (tkNoText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new SeatWiseChartRowBinding((LinearLayout) rootView, amountText, bkTypeText,
          bookedByText, passNameText, phoneText, pickUpNameText, pnrNoText, routeNameText, sNoText,
          tkNoText);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
