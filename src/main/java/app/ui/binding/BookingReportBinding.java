/*
 * Holds typed references to every view of the booking report screen: a print button, a progress
 * bar, a recycler list, and text fields for passenger, seat, route, driver, pickup and summary
 * details. The layout is inflated first, and bind then resolves all twenty-six child views by
 * resource ID before anything can use them. Lookups run in a fixed order and stop at the first ID
 * that is absent, which turns into an exception naming that ID. An instance exists only when every
 * lookup succeeded, so no public field is ever null.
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

/**
 * The constructor is private, so instances come only from bind, directly or through inflate, and
 * every instance is fully populated.
 */
public final class BookingReportBinding {
  /**
   * Typed as NestedScrollView because bind casts the root it is given to that type, so the report
   * layout's outermost element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button printButton;

  @NonNull
  public final LinearLayout bookingReportLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView reportRecycler;

  @NonNull
  public final TextView bookingTypeText;

  @NonNull
  public final TextView fromCityText;

  @NonNull
  public final TextView pnrText;

  @NonNull
  public final TextView passengerNameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView reportSummaryText;

  @NonNull
  public final TextView routeNameText;

  @NonNull
  public final TextView seatNoText;

  @NonNull
  public final TextView seatRateText;

  @NonNull
  public final TextView srNoText;

  @NonNull
  public final TextView toCityText;

  @NonNull
  public final TextView totalSeatText;

  @NonNull
  public final TextView driverNameText;

  @NonNull
  public final TextView driverNameTwoText;

  @NonNull
  public final TextView driverPhoneOneText;

  @NonNull
  public final TextView driverPhoneTwoText;

  @NonNull
  public final TextView pickupManNameText;

  @NonNull
  public final TextView pickupManPhoneText;

  @NonNull
  public final TextView reportSummaryLabel;

  @NonNull
  public final TextView reportedSummaryText;

  @NonNull
  public final TextView routeLabelText;

  @NonNull
  public final TextView totalBookingSeatText;

  /**
   * Stores each reference as passed, with no checks of its own; bind has already confirmed every
   * argument is non-null before it reaches this point.
   */
  private BookingReportBinding(@NonNull NestedScrollView rootView, @NonNull Button printButton,
      @NonNull LinearLayout bookingReportLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView reportRecycler, @NonNull TextView bookingTypeText,
      @NonNull TextView fromCityText, @NonNull TextView pnrText,
      @NonNull TextView passengerNameText, @NonNull TextView phoneText,
      @NonNull TextView reportSummaryText, @NonNull TextView routeNameText,
      @NonNull TextView seatNoText, @NonNull TextView seatRateText, @NonNull TextView srNoText,
      @NonNull TextView toCityText, @NonNull TextView totalSeatText,
      @NonNull TextView driverNameText, @NonNull TextView driverNameTwoText,
      @NonNull TextView driverPhoneOneText, @NonNull TextView driverPhoneTwoText,
      @NonNull TextView pickupManNameText, @NonNull TextView pickupManPhoneText,
      @NonNull TextView reportSummaryLabel, @NonNull TextView reportedSummaryText,
      @NonNull TextView routeLabelText, @NonNull TextView totalBookingSeatText) {
    this.rootView = rootView;
    this.printButton = printButton;
    this.bookingReportLayout = bookingReportLayout;
    this.progressBar = progressBar;
    this.reportRecycler = reportRecycler;
    this.bookingTypeText = bookingTypeText;
    this.fromCityText = fromCityText;
    this.pnrText = pnrText;
    this.passengerNameText = passengerNameText;
    this.phoneText = phoneText;
    this.reportSummaryText = reportSummaryText;
    this.routeNameText = routeNameText;
    this.seatNoText = seatNoText;
    this.seatRateText = seatRateText;
    this.srNoText = srNoText;
    this.toCityText = toCityText;
    this.totalSeatText = totalSeatText;
    this.driverNameText = driverNameText;
    this.driverNameTwoText = driverNameTwoText;
    this.driverPhoneOneText = driverPhoneOneText;
    this.driverPhoneTwoText = driverPhoneTwoText;
    this.pickupManNameText = pickupManNameText;
    this.pickupManPhoneText = pickupManPhoneText;
    this.reportSummaryLabel = reportSummaryLabel;
    this.reportedSummaryText = reportedSummaryText;
    this.routeLabelText = routeLabelText;
    this.totalBookingSeatText = totalBookingSeatText;
  }

  @NonNull
  public static BookingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use the parent for layout parameters without attaching
    // the view, so attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_booking_report_api, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; with a null parent, pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so lookups search the inflated subtree either way and the
    // result is the same whether or not the view was added.
    return bind(root);
  }

  @NonNull
  public static BookingReportBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block serves as a single failure exit: any lookup that returns null breaks out
    // past the return, and control lands on the error code below with id still set.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds exactly the ID that
      // was not found.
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
      TextView bookingTypeText = ViewBindings.findChildViewById(rootView, id);
      if (bookingTypeText == null) {
        break missingId;
      }

      id = R.id.textViewFromCity;
      TextView fromCityText = ViewBindings.findChildViewById(rootView, id);
      if (fromCityText == null) {
        break missingId;
      }

      id = R.id.textViewPNR;
      TextView pnrText = ViewBindings.findChildViewById(rootView, id);
      if (pnrText == null) {
        break missingId;
      }

      id = R.id.textViewPassengerName;
      TextView passengerNameText = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameText == null) {
        break missingId;
      }

      id = R.id.textViewPhone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.textViewReportSummary;
      TextView reportSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (reportSummaryText == null) {
        break missingId;
      }

      id = R.id.textViewRouteName;
      TextView routeNameText = ViewBindings.findChildViewById(rootView, id);
      if (routeNameText == null) {
        break missingId;
      }

      id = R.id.textViewSeatNo;
      TextView seatNoText = ViewBindings.findChildViewById(rootView, id);
      if (seatNoText == null) {
        break missingId;
      }

      id = R.id.textViewSeatRate;
      TextView seatRateText = ViewBindings.findChildViewById(rootView, id);
      if (seatRateText == null) {
        break missingId;
      }

      id = R.id.textViewSrNo;
      TextView srNoText = ViewBindings.findChildViewById(rootView, id);
      if (srNoText == null) {
        break missingId;
      }

      id = R.id.textViewToCity;
      TextView toCityText = ViewBindings.findChildViewById(rootView, id);
      if (toCityText == null) {
        break missingId;
      }

      id = R.id.textViewTotalSeat;
      TextView totalSeatText = ViewBindings.findChildViewById(rootView, id);
      if (totalSeatText == null) {
        break missingId;
      }

      id = R.id.txtDrivername;
      TextView driverNameText = ViewBindings.findChildViewById(rootView, id);
      if (driverNameText == null) {
        break missingId;
      }

      id = R.id.txtDrivername_two;
      TextView driverNameTwoText = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTwoText == null) {
        break missingId;
      }

      id = R.id.txtDriverphone_one;
      TextView driverPhoneOneText = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoneOneText == null) {
        break missingId;
      }

      id = R.id.txtDriverphone_two;
      TextView driverPhoneTwoText = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoneTwoText == null) {
        break missingId;
      }

      id = R.id.txtPickupManName;
      TextView pickupManNameText = ViewBindings.findChildViewById(rootView, id);
      if (pickupManNameText == null) {
        break missingId;
      }

      id = R.id.txtPickupManPhone;
      TextView pickupManPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (pickupManPhoneText == null) {
        break missingId;
      }

      id = R.id.txtReportSummary;
      TextView reportSummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportSummaryLabel == null) {
        break missingId;
      }

      id = R.id.txtReportedSummary;
      TextView reportedSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (reportedSummaryText == null) {
        break missingId;
      }

      id = R.id.txtRouteName;
      TextView routeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (routeLabelText == null) {
        break missingId;
      }

      id = R.id.txtTotalBookingSeat;
      TextView totalBookingSeatText = ViewBindings.findChildViewById(rootView, id);
      if (totalBookingSeatText == null) {
        break missingId;
      }

      // The root itself is cast, not searched for; if the inflated layout's top element is not a
      // NestedScrollView, this throws ClassCastException even though every child was found.
      return new BookingReportBinding((NestedScrollView) rootView, printButton, bookingReportLayout,
          progressBar, reportRecycler, bookingTypeText, fromCityText, pnrText, passengerNameText,
          phoneText, reportSummaryText, routeNameText, seatNoText, seatRateText, srNoText,
          toCityText, totalSeatText, driverNameText, driverNameTwoText, driverPhoneOneText,
          driverPhoneTwoText, pickupManNameText, pickupManPhoneText, reportSummaryLabel,
          reportedSummaryText, routeLabelText, totalBookingSeatText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form, so a missing textViewPNR gives a message ending in id/textViewPNR.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
