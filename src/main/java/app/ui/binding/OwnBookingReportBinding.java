/*
 * Gives direct access to the four views of activity_ownbookingreport under a NestedScrollView
 * root. inflate builds the tree and passes it to bind. bind checks list_reportdata,
 * tv_RouteDetailReport, tv_seatTotalAmount and tv_TotalData in that order, and throws, naming the
 * first one missing, before any instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class OwnBookingReportBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up by list_reportdata; no adapter is set on it here.
   */
  @NonNull
  public final RecyclerView listReportData;

  @NonNull
  public final TextView tvRouteDetailReport;

  @NonNull
  public final TextView tvSeatTotalAmount;

  @NonNull
  public final TextView tvTotalData;

  /**
   * Private, so each instance comes from bind with all four references already checked non-null.
   */
  private OwnBookingReportBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView listReportData, @NonNull TextView tvRouteDetailReport,
      @NonNull TextView tvSeatTotalAmount, @NonNull TextView tvTotalData) {
    this.rootView = rootView;
    this.listReportData = listReportData;
    this.tvRouteDetailReport = tvRouteDetailReport;
    this.tvSeatTotalAmount = tvSeatTotalAmount;
    this.tvTotalData = tvTotalData;
  }

  @NonNull
  public static OwnBookingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true adds the root by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ownbookingreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnBookingReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.list_reportdata;
      RecyclerView listReportData = ViewBindings.findChildViewById(rootView, id);
      if (listReportData == null) {
        break missingId;
      }

      id = R.id.tv_RouteDetailReport;
      TextView tvRouteDetailReport = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteDetailReport == null) {
        break missingId;
      }

      id = R.id.tv_seatTotalAmount;
      TextView tvSeatTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_TotalData;
      TextView tvTotalData = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalData == null) {
        break missingId;
      }

      // The NestedScrollView cast throws ClassCastException if the bound tree's root is of another
      // type.
      return new OwnBookingReportBinding((NestedScrollView) rootView, listReportData,
          tvRouteDetailReport, tvSeatTotalAmount, tvTotalData);
    }
    // For example, a layout without tv_seatTotalAmount but with list_reportdata and
    // tv_RouteDetailReport yields a message ending in id/tv_seatTotalAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
