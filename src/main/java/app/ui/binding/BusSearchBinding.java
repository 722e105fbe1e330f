/*
 * Wraps an already inflated LinearLayout root and exposes its city inputs, date and time pickers,
 * buttons, layouts, progress bar and list as typed final fields. No inflate method exists here, so
 * the caller inflates the layout and passes the root to bind. bind looks up each child in a fixed
 * order and returns a fully populated instance, or throws a NullPointerException naming the first
 * missing id. There is no getRoot and rootView is private, so the root is reached through the
 * scrollview field, which refers to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class BusSearchBinding {
  /**
   * Never read inside this class; the same view is published as scrollview.
   */
  private final LinearLayout rootView;

  /**
   * Holds a ConstraintLayout child, and callers must treat it as that type whatever the field is
   * called.
   */
  public final ConstraintLayout RelativeLayout1;

  public final AutoCompleteTextView actvDestiCity;

  public final AutoCompleteTextView actvHubSearch;

  public final AutoCompleteTextView actvSourceCity;

  public final Button btnFindBuses;

  public final EditText etJourneyDate;

  /**
   * A Spinner rather than a text field, so callers read it by selection, not by text.
   */
  public final Spinner etJourneyTime;

  public final ImageView ibSwap;

  public final LinearLayout ll1;

  public final LinearLayout llNew;

  public final LinearLayout llRouteTime;

  public final LinearLayout llStopBooking;

  public final ProgressBar progressbarSelectJourney;

  public final RelativeLayout relativeFromTo;

  public final RecyclerView rvMainRoute;

  /**
   * Refers to the root view itself, not to a looked-up child, so it and rootView are one object.
   */
  public final LinearLayout scrollview;

  public final TextView tvScheduleTitle;

  public final TextView txtDateExe;

  public final TextView txtMyBooking;

  public final TextView txtRecentSearch;

  /**
   * Private, so instances come only from bind after all lookups pass; several parameters share a
   * type, so the argument order in bind must match this list exactly.
   */
  private BusSearchBinding(LinearLayout rootView, ConstraintLayout RelativeLayout1,
      AutoCompleteTextView actvDestiCity, AutoCompleteTextView actvHubSearch,
      AutoCompleteTextView actvSourceCity, Button btnFindBuses, EditText etJourneyDate,
      Spinner etJourneyTime, ImageView ibSwap, LinearLayout ll1, LinearLayout llNew,
      LinearLayout llRouteTime, LinearLayout llStopBooking, ProgressBar progressbarSelectJourney,
      RelativeLayout relativeFromTo, RecyclerView rvMainRoute, LinearLayout scrollview,
      TextView tvScheduleTitle, TextView txtDateExe, TextView txtMyBooking, TextView txtRecentSearch) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.actvDestiCity = actvDestiCity;
    this.actvHubSearch = actvHubSearch;
    this.actvSourceCity = actvSourceCity;
    this.btnFindBuses = btnFindBuses;
    this.etJourneyDate = etJourneyDate;
    this.etJourneyTime = etJourneyTime;
    this.ibSwap = ibSwap;
    this.ll1 = ll1;
    this.llNew = llNew;
    this.llRouteTime = llRouteTime;
    this.llStopBooking = llStopBooking;
    this.progressbarSelectJourney = progressbarSelectJourney;
    this.relativeFromTo = relativeFromTo;
    this.rvMainRoute = rvMainRoute;
    this.scrollview = scrollview;
    this.tvScheduleTitle = tvScheduleTitle;
    this.txtDateExe = txtDateExe;
    this.txtMyBooking = txtMyBooking;
    this.txtRecentSearch = txtRecentSearch;
  }

  /**
   * Does no inflation: the given root must already contain every listed id beneath it and must
   * itself be a LinearLayout.
   */
  public static BusSearchBinding bind(View rootView) {
    // Looks up every required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.RelativeLayout1;
      ConstraintLayout RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.actv_DestiCity;
      AutoCompleteTextView actvDestiCity = ViewBindings.findChildViewById(rootView, id);
      if (actvDestiCity == null) {
        break missingId;
      }

      id = R.id.actvHubSearch;
      AutoCompleteTextView actvHubSearch = ViewBindings.findChildViewById(rootView, id);
      if (actvHubSearch == null) {
        break missingId;
      }

      id = R.id.actv_SourceCity;
      AutoCompleteTextView actvSourceCity = ViewBindings.findChildViewById(rootView, id);
      if (actvSourceCity == null) {
        break missingId;
      }

      id = R.id.btn_FindBuses;
      Button btnFindBuses = ViewBindings.findChildViewById(rootView, id);
      if (btnFindBuses == null) {
        break missingId;
      }

      id = R.id.et_journeyDate;
      EditText etJourneyDate = ViewBindings.findChildViewById(rootView, id);
      if (etJourneyDate == null) {
        break missingId;
      }

      id = R.id.et_journeyTime;
      Spinner etJourneyTime = ViewBindings.findChildViewById(rootView, id);
      if (etJourneyTime == null) {
        break missingId;
      }

      id = R.id.ib_swap;
      ImageView ibSwap = ViewBindings.findChildViewById(rootView, id);
      if (ibSwap == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_route_time;
      LinearLayout llRouteTime = ViewBindings.findChildViewById(rootView, id);
      if (llRouteTime == null) {
        break missingId;
      }

      id = R.id.ll_stop_booking;
      LinearLayout llStopBooking = ViewBindings.findChildViewById(rootView, id);
      if (llStopBooking == null) {
        break missingId;
      }

      id = R.id.progressbar_select_journey;
      ProgressBar progressbarSelectJourney = ViewBindings.findChildViewById(rootView, id);
      if (progressbarSelectJourney == null) {
        break missingId;
      }

      id = R.id.relative_from_to;
      RelativeLayout relativeFromTo = ViewBindings.findChildViewById(rootView, id);
      if (relativeFromTo == null) {
        break missingId;
      }

      id = R.id.rvMainRoute;
      RecyclerView rvMainRoute = ViewBindings.findChildViewById(rootView, id);
      if (rvMainRoute == null) {
        break missingId;
      }

      // Taken by casting the root, since this field is the root; the cast runs between lookups, so
      // a root that is not a LinearLayout throws ClassCastException here even when a later view is
      // also missing.
      LinearLayout scrollview = (LinearLayout) rootView;

      id = R.id.tvScheduleTitle;
      TextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      id = R.id.txt_date_exe;
      TextView txtDateExe = ViewBindings.findChildViewById(rootView, id);
      if (txtDateExe == null) {
        break missingId;
      }

      id = R.id.txtMyBooking;
      TextView txtMyBooking = ViewBindings.findChildViewById(rootView, id);
      if (txtMyBooking == null) {
        break missingId;
      }

      id = R.id.txt_RecentSearch;
      TextView txtRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentSearch == null) {
        break missingId;
      }

      // Repeats the cast that already succeeded above, so it cannot fail at this point.
      return new BusSearchBinding((LinearLayout) rootView, RelativeLayout1, actvDestiCity,
          actvHubSearch, actvSourceCity, btnFindBuses, etJourneyDate, etJourneyTime, ibSwap, ll1,
          llNew, llRouteTime, llStopBooking, progressbarSelectJourney, relativeFromTo, rvMainRoute,
          scrollview, tvScheduleTitle, txtDateExe, txtMyBooking, txtRecentSearch);
    }
    // id holds the last lookup attempted, the one that returned null; the scrollview cast step
    // does not change it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout without any listed view fails when
    // bound, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
