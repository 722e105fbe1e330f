/*
 * Binds the pickup-van screen layout: a button, a mobile-number EditText, a calendar image, a date
 * row, a RecyclerView for trips, several TextViews and a plain label View, all under a
 * LinearLayout root. inflate creates the layout detached and optionally adds it to the parent,
 * then bind looks up each required child by id in a fixed order and passes them to the private
 * constructor, which only stores them. The first id not found stops bind with a
 * NullPointerException naming that resource, so no partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class PickupVanBinding {
  /**
   * The inflated root as passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetTrips;

  @NonNull
  public final EditText edtMobile;

  /**
   * Looked up by R.id.img_calender; the field name spells it differently.
   */
  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final RelativeLayout relativeDate;

  @NonNull
  public final TextView titleDate;

  /**
   * Found under R.id.triplist_recycler; bind only stores it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView triplistRecycler;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTotalPax;

  @NonNull
  public final TextView txtTripName;

  @NonNull
  public final TextView txtViewChart;

  /**
   * Typed as a plain View, so any view class under R.id.view_label satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View viewLabel;

  /**
   * Parameter order must match the call in bind; several share the TextView type, so a swap would
   * compile but wire the wrong views.
   */
  private PickupVanBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetTrips,
      @NonNull EditText edtMobile, @NonNull ImageView imgCalendar, @NonNull LinearLayout llLabel,
      @NonNull RelativeLayout relativeDate, @NonNull TextView titleDate,
      @NonNull RecyclerView triplistRecycler, @NonNull TextView txtDate,
      @NonNull TextView txtTotalPax, @NonNull TextView txtTripName, @NonNull TextView txtViewChart,
      @NonNull View viewLabel) {
    this.rootView = rootView;
    this.btnGetTrips = btnGetTrips;
    this.edtMobile = edtMobile;
    this.imgCalendar = imgCalendar;
    this.llLabel = llLabel;
    this.relativeDate = relativeDate;
    this.titleDate = titleDate;
    this.triplistRecycler = triplistRecycler;
    this.txtDate = txtDate;
    this.txtTotalPax = txtTotalPax;
    this.txtTripName = txtTripName;
    this.txtViewChart = txtViewChart;
    this.viewLabel = viewLabel;
  }

  @NonNull
  public static PickupVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root only when asked; parent must be
    // non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.activity_pickup_van, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupVanBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if btn_get_trips and edt_mobile are found but img_calender is not, the exception
    // names img_calender and the nine ids after it are never searched.
    missingId: {
      id = R.id.btn_get_trips;
      Button btnGetTrips = ViewBindings.findChildViewById(rootView, id);
      if (btnGetTrips == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      // The view under R.id.edt_mobile must be an EditText, or the assignment from the generic
      // lookup throws ClassCastException.
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.img_calender;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.relative_date;
      RelativeLayout relativeDate = ViewBindings.findChildViewById(rootView, id);
      if (relativeDate == null) {
        break missingId;
      }

      id = R.id.title_date;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.triplist_recycler;
      RecyclerView triplistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (triplistRecycler == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_TotalPax;
      TextView txtTotalPax = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPax == null) {
        break missingId;
      }

      id = R.id.txt_TripName;
      TextView txtTripName = ViewBindings.findChildViewById(rootView, id);
      if (txtTripName == null) {
        break missingId;
      }

      id = R.id.txt_view_chart;
      TextView txtViewChart = ViewBindings.findChildViewById(rootView, id);
      if (txtViewChart == null) {
        break missingId;
      }

      id = R.id.view_label;
      View viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast can still throw
      // ClassCastException if the root is not a LinearLayout.
      return new PickupVanBinding((LinearLayout) rootView, btnGetTrips, edtMobile, imgCalendar,
          llLabel, relativeDate, titleDate, triplistRecycler, txtDate, txtTotalPax, txtTripName,
          txtViewChart, viewLabel);
    }
    // Only reached through a break; getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
