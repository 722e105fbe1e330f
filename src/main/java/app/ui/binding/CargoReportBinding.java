/*
 * Binds the cargo report screen, whose root is a LinearLayout, to typed references for its title
 * row, its report list, its column-header text views and two plain views. inflate builds the tree
 * and delegates to bind. bind checks the IDs in a fixed order, stops at the first one that is
 * absent, and throws with that ID's resource name. As a result, a returned binding has every field
 * filled. The constructor is private, so instances come only from bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class CargoReportBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerCargoReport;

  @NonNull
  public final TextView bookingType;

  @NonNull
  public final TextView pnr;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView reportSummary;

  @NonNull
  public final TextView seatNo;

  @NonNull
  public final TextView seatRate;

  @NonNull
  public final TextView srNo;

  @NonNull
  public final TextView toCity;

  @NonNull
  public final TextView totalSeat;

  @NonNull
  public final TextView routeDetailReport;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final View divider;

  @NonNull
  public final View routeView;

  /**
   * Stores the arguments as given. bind is the only caller and has already checked each one for
   * null.
   */
  private CargoReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerCargoReport, @NonNull TextView bookingType,
      @NonNull TextView pnr, @NonNull TextView passengerName, @NonNull TextView phone,
      @NonNull TextView reportSummary, @NonNull TextView seatNo, @NonNull TextView seatRate,
      @NonNull TextView srNo, @NonNull TextView toCity, @NonNull TextView totalSeat,
      @NonNull TextView routeDetailReport, @NonNull TextView summaryText, @NonNull View divider,
      @NonNull View routeView) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.recyclerCargoReport = recyclerCargoReport;
    this.bookingType = bookingType;
    this.pnr = pnr;
    this.passengerName = passengerName;
    this.phone = phone;
    this.reportSummary = reportSummary;
    this.seatNo = seatNo;
    this.seatRate = seatRate;
    this.srNo = srNo;
    this.toCity = toCity;
    this.totalSeat = totalSeat;
    this.routeDetailReport = routeDetailReport;
    this.summaryText = summaryText;
    this.divider = divider;
    this.routeView = routeView;
  }

  @NonNull
  public static CargoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The view is added to
    // parent on the next line only if asked, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_cargo_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoReportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs. Each failed lookup breaks to the throw below the
    // block, and the success path returns from inside it, so code after the block runs only on
    // failure.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, so an ID needs to be unique
      // within this layout alone. The same textView IDs used in other screens' layouts do not
      // interfere.
      id = R.id.recycler_cargo_report;
      RecyclerView recyclerCargoReport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCargoReport == null) {
        break missingId;
      }

      id = R.id.textViewBookingType;
      TextView bookingType = ViewBindings.findChildViewById(rootView, id);
      if (bookingType == null) {
        break missingId;
      }

      id = R.id.textViewPNR;
      TextView pnr = ViewBindings.findChildViewById(rootView, id);
      if (pnr == null) {
        break missingId;
      }

      id = R.id.textViewPassengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.textViewPhone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // textViewReportSummary feeds reportSummary, while txtReportSummary further down feeds
      // summaryText. Swapping these two IDs would still compile but would put text into the wrong
      // view.
      id = R.id.textViewReportSummary;
      TextView reportSummary = ViewBindings.findChildViewById(rootView, id);
      if (reportSummary == null) {
        break missingId;
      }

      id = R.id.textViewSeatNo;
      TextView seatNo = ViewBindings.findChildViewById(rootView, id);
      if (seatNo == null) {
        break missingId;
      }

      id = R.id.textViewSeatRate;
      TextView seatRate = ViewBindings.findChildViewById(rootView, id);
      if (seatRate == null) {
        break missingId;
      }

      id = R.id.textViewSrNo;
      TextView srNo = ViewBindings.findChildViewById(rootView, id);
      if (srNo == null) {
        break missingId;
      }

      id = R.id.textViewToCity;
      TextView toCity = ViewBindings.findChildViewById(rootView, id);
      if (toCity == null) {
        break missingId;
      }

      id = R.id.textViewTotalSeat;
      TextView totalSeat = ViewBindings.findChildViewById(rootView, id);
      if (totalSeat == null) {
        break missingId;
      }

      id = R.id.tv_RouteDetailReport;
      TextView routeDetailReport = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailReport == null) {
        break missingId;
      }

      id = R.id.txtReportSummary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // divider is resolved by ID here, unlike the root, because it sits below rootView where the
      // child search can reach it.
      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_route;
      View routeView = ViewBindings.findChildViewById(rootView, id);
      if (routeView == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups pass. The arguments follow the constructor's
      // parameter order, which differs from field names only in naming, so each ID-to-field
      // pairing is fixed by position.
      return new CargoReportBinding((LinearLayout) rootView, llTitle, recyclerCargoReport,
          bookingType, pnr, passengerName, phone, reportSummary, seatNo, seatRate, srNo, toCity,
          totalSeat, routeDetailReport, summaryText, divider, routeView);
    }
    // Example: if view_route is the first ID missing, the earlier lookups have all passed, id
    // equals R.id.view_route, and the message ends with the name package:id/view_route.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
