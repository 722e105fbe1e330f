/*
 * Binds one item of the own-booking report layout: a LinearLayout root and six TextViews. inflate
 * creates the item detached and optionally attaches it to the parent, bind finds each TextView by
 * id, and the constructor only stores them for getRoot and direct field access. The first id not
 * found ends bind with a NullPointerException naming it.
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

public final class OwnBookingReportItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBookingDateTime;

  /**
   * Looked up by R.id.tv_PNRNo; the other five fields map to tv_ ids with matching names.
   */
  @NonNull
  public final TextView tvPnrNo;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvSeatNo;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalSeat;

  /**
   * All six view parameters are TextViews, so their order must match the call in bind; a swap
   * would compile and show data in the wrong view.
   */
  private OwnBookingReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBookingDateTime, @NonNull TextView tvPnrNo, @NonNull TextView tvRouteName,
      @NonNull TextView tvSeatNo, @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalSeat) {
    this.rootView = rootView;
    this.tvBookingDateTime = tvBookingDateTime;
    this.tvPnrNo = tvPnrNo;
    this.tvRouteName = tvRouteName;
    this.tvSeatNo = tvSeatNo;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalSeat = tvTotalSeat;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnBookingReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_ownbookingreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnBookingReportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first id not found stays in id and is named by the
      // exception below, and later ids are not searched.
      id = R.id.tv_BookingDateTime;
      TextView tvBookingDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDateTime == null) {
        break missingId;
      }

      id = R.id.tv_PNRNo;
      TextView tvPnrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPnrNo == null) {
        break missingId;
      }

      id = R.id.tv_RouteName;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tv_SeatNo;
      TextView tvSeatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNo == null) {
        break missingId;
      }

      id = R.id.tv_TotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_TotalSeat;
      TextView tvTotalSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSeat == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast, so a non-LinearLayout root
      // throws ClassCastException here.
      return new OwnBookingReportItemBinding((LinearLayout) rootView, tvBookingDateTime, tvPnrNo,
          tvRouteName, tvSeatNo, tvTotalAmount, tvTotalSeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
