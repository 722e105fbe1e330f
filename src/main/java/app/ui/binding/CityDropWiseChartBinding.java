/*
 * Binds the city drop-wise chart screen, a NestedScrollView, to typed references for its print
 * button, progress bar, report list, column headers and the route and crew details shown above the
 * list. inflate creates the tree and hands it to bind. bind looks up each child ID in the same
 * order as the constructor's parameters. At the first missing ID it throws a NullPointerException
 * that carries that ID's resource name. Every public field is final and non-null once bind
 * returns, so callers can use any of them without checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class CityDropWiseChartBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button printButton;

  @NonNull
  public final LinearLayout bookingReportLayout;

  /**
   * Bound to progressbar_booking_report. No code here changes its visibility or state; that is
   * left to callers.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The report rows go in this RecyclerView. Its adapter and layout manager are not set here and
   * must be supplied by callers before rows appear.
   */
  @NonNull
  public final RecyclerView reportRecycler;

  @NonNull
  public final TextView bookingType;

  @NonNull
  public final TextView fromCity;

  @NonNull
  public final TextView pnr;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView phone;

  /**
   * Three similar names map to three different IDs: reportSummary to textViewReportSummary,
   * reportSummaryText to txtReportSummary, and reportedSummary to txtReportedSummary. Setting text
   * on the wrong one shows it in a different place on screen.
   */
  @NonNull
  public final TextView reportSummary;

  /**
   * routeNameLabel is bound to textViewRouteName, while routeName below is bound to txtRouteName.
   * The two are separate views even though their names overlap.
   */
  @NonNull
  public final TextView routeNameLabel;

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
  public final TextView busNumber;

  @NonNull
  public final TextView companyName;

  /**
   * driverName uses txtDrivername with no suffix, and driverNameTwo uses txtDrivername_two. The
   * phones use _one and _two, so the first name and the first phone are not named symmetrically.
   */
  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView driverNameTwo;

  @NonNull
  public final TextView driverPhoneOne;

  @NonNull
  public final TextView driverPhoneTwo;

  @NonNull
  public final TextView pickupManName;

  @NonNull
  public final TextView pickupManPhone;

  @NonNull
  public final TextView printedBy;

  @NonNull
  public final TextView reportSummaryText;

  @NonNull
  public final TextView reportedSummary;

  @NonNull
  public final TextView routeAddress;

  @NonNull
  public final TextView routeDate;

  @NonNull
  public final TextView routeHeader;

  @NonNull
  public final TextView routeName;

  @NonNull
  public final TextView routeTime;

  @NonNull
  public final TextView totalBookingSeat;

  /**
   * Assigns the arguments in order, with no checks. bind is the only caller and rejects a null for
   * every argument before it calls this constructor.
   */
  private CityDropWiseChartBinding(@NonNull NestedScrollView rootView, @NonNull Button printButton,
      @NonNull LinearLayout bookingReportLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView reportRecycler, @NonNull TextView bookingType,
      @NonNull TextView fromCity, @NonNull TextView pnr, @NonNull TextView passengerName,
      @NonNull TextView phone, @NonNull TextView reportSummary, @NonNull TextView routeNameLabel,
      @NonNull TextView seatNo, @NonNull TextView seatRate, @NonNull TextView srNo,
      @NonNull TextView toCity, @NonNull TextView totalSeat, @NonNull TextView busNumber,
      @NonNull TextView companyName, @NonNull TextView driverName, @NonNull TextView driverNameTwo,
      @NonNull TextView driverPhoneOne, @NonNull TextView driverPhoneTwo,
      @NonNull TextView pickupManName, @NonNull TextView pickupManPhone,
      @NonNull TextView printedBy, @NonNull TextView reportSummaryText,
      @NonNull TextView reportedSummary, @NonNull TextView routeAddress,
      @NonNull TextView routeDate, @NonNull TextView routeHeader, @NonNull TextView routeName,
      @NonNull TextView routeTime, @NonNull TextView totalBookingSeat) {
    this.rootView = rootView;
    this.printButton = printButton;
    this.bookingReportLayout = bookingReportLayout;
    this.progressBar = progressBar;
    this.reportRecycler = reportRecycler;
    this.bookingType = bookingType;
    this.fromCity = fromCity;
    this.pnr = pnr;
    this.passengerName = passengerName;
    this.phone = phone;
    this.reportSummary = reportSummary;
    this.routeNameLabel = routeNameLabel;
    this.seatNo = seatNo;
    this.seatRate = seatRate;
    this.srNo = srNo;
    this.toCity = toCity;
    this.totalSeat = totalSeat;
    this.busNumber = busNumber;
    this.companyName = companyName;
    this.driverName = driverName;
    this.driverNameTwo = driverNameTwo;
    this.driverPhoneOne = driverPhoneOne;
    this.driverPhoneTwo = driverPhoneTwo;
    this.pickupManName = pickupManName;
    this.pickupManPhone = pickupManPhone;
    this.printedBy = printedBy;
    this.reportSummaryText = reportSummaryText;
    this.reportedSummary = reportedSummary;
    this.routeAddress = routeAddress;
    this.routeDate = routeDate;
    this.routeHeader = routeHeader;
    this.routeName = routeName;
    this.routeTime = routeTime;
    this.totalBookingSeat = totalBookingSeat;
  }

  @NonNull
  public static CityDropWiseChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params. The attach is a separate addView
    // call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_city_drop_wise_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityDropWiseChartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any single failed lookup jump straight to the throw after the block.
    // A full set of views returns from inside the block, so the lines after it run only on
    // failure.
    missingId: {
      // Each lookup first stores its ID in id, so whichever lookup breaks leaves its own ID there
      // for the error message.
      id = R.id.btn_print;
      Button printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.linearLayoutBookingReport;
      LinearLayout bookingReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingReportLayout == null) {
        break missingId;
      }

      id = R.id.progressbar_booking_report;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_report;
      RecyclerView reportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reportRecycler == null) {
        break missingId;
      }

      id = R.id.textViewBookingType;
      TextView bookingType = ViewBindings.findChildViewById(rootView, id);
      if (bookingType == null) {
        break missingId;
      }

      // textViewFromCity is needed here, so a layout that carries only a to-city column fails at
      // this step, and every lookup after it is skipped.
      id = R.id.textViewFromCity;
      TextView fromCity = ViewBindings.findChildViewById(rootView, id);
      if (fromCity == null) {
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

      id = R.id.textViewReportSummary;
      TextView reportSummary = ViewBindings.findChildViewById(rootView, id);
      if (reportSummary == null) {
        break missingId;
      }

      id = R.id.textViewRouteName;
      TextView routeNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (routeNameLabel == null) {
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

      id = R.id.txtBusNumber;
      TextView busNumber = ViewBindings.findChildViewById(rootView, id);
      if (busNumber == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      // From here on the IDs use the txt prefix rather than textView. They are matched by exact
      // resource ID, so the difference in naming style has no effect on the lookup.
      id = R.id.txtDrivername;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.txtDrivername_two;
      TextView driverNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTwo == null) {
        break missingId;
      }

      id = R.id.txtDriverphone_one;
      TextView driverPhoneOne = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoneOne == null) {
        break missingId;
      }

      id = R.id.txtDriverphone_two;
      TextView driverPhoneTwo = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoneTwo == null) {
        break missingId;
      }

      id = R.id.txtPickupManName;
      TextView pickupManName = ViewBindings.findChildViewById(rootView, id);
      if (pickupManName == null) {
        break missingId;
      }

      id = R.id.txtPickupManPhone;
      TextView pickupManPhone = ViewBindings.findChildViewById(rootView, id);
      if (pickupManPhone == null) {
        break missingId;
      }

      id = R.id.txtPrintBy;
      TextView printedBy = ViewBindings.findChildViewById(rootView, id);
      if (printedBy == null) {
        break missingId;
      }

      // txtReportSummary is also used in the cargo report layout. The search stays within this
      // rootView's subtree, so the two layouts do not affect each other.
      id = R.id.txtReportSummary;
      TextView reportSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (reportSummaryText == null) {
        break missingId;
      }

      id = R.id.txtReportedSummary;
      TextView reportedSummary = ViewBindings.findChildViewById(rootView, id);
      if (reportedSummary == null) {
        break missingId;
      }

      id = R.id.txtRouteAddress;
      TextView routeAddress = ViewBindings.findChildViewById(rootView, id);
      if (routeAddress == null) {
        break missingId;
      }

      id = R.id.txtRouteDate;
      TextView routeDate = ViewBindings.findChildViewById(rootView, id);
      if (routeDate == null) {
        break missingId;
      }

      id = R.id.txtRouteHeader;
      TextView routeHeader = ViewBindings.findChildViewById(rootView, id);
      if (routeHeader == null) {
        break missingId;
      }

      id = R.id.txtRouteName;
      TextView routeName = ViewBindings.findChildViewById(rootView, id);
      if (routeName == null) {
        break missingId;
      }

      id = R.id.txtRouteTime;
      TextView routeTime = ViewBindings.findChildViewById(rootView, id);
      if (routeTime == null) {
        break missingId;
      }

      id = R.id.txtTotalBookingSeat;
      TextView totalBookingSeat = ViewBindings.findChildViewById(rootView, id);
      if (totalBookingSeat == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only on this success path. The argument order must
      // match the constructor's parameter order exactly, because many parameters share the
      // TextView type and a swap would still compile.
      return new CityDropWiseChartBinding((NestedScrollView) rootView, printButton,
          bookingReportLayout, progressBar, reportRecycler, bookingType, fromCity, pnr,
          passengerName, phone, reportSummary, routeNameLabel, seatNo, seatRate, srNo, toCity,
          totalSeat, busNumber, companyName, driverName, driverNameTwo, driverPhoneOne,
          driverPhoneTwo, pickupManName, pickupManPhone, printedBy, reportSummaryText,
          reportedSummary, routeAddress, routeDate, routeHeader, routeName, routeTime,
          totalBookingSeat);
    }
    // Example: if txtRouteTime is absent while all the earlier views exist, id holds
    // R.id.txtRouteTime, and the message ends with package:id/txtRouteTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
