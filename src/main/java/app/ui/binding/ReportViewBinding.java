/*
 * Binds the activity_report_view layout, whose root is a RelativeLayout, to a holder of typed
 * child views. inflate builds the layout and passes its root to bind. bind checks each required id
 * in a fixed order and constructs the holder only if all are present, so every public field is
 * non-null. On the first absent id it stops and throws a NullPointerException carrying that id's
 * resource name. The holder does no drawing and fills in no data; it only stores references for
 * the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class ReportViewBinding {
  /**
   * RelativeLayout root, held privately; unlike the scrollView field it is not looked up by id,
   * but it must be the view handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CardView here comes from androidx.cardview, so the layout must use that class, or the cast in
   * bind fails.
   */
  @NonNull
  public final CardView cardLabel;

  @NonNull
  public final Button graphviewBtn;

  @NonNull
  public final ImageView imgNextDayArrow;

  @NonNull
  public final ImageView imgPreviousDateArrow;

  @NonNull
  public final LinearLayout llCityTitle;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDateTitle;

  @NonNull
  public final LinearLayout llFromToCity;

  @NonNull
  public final LinearLayout llFromToDate;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final Button loadReport;

  /**
   * A RecyclerView shows nothing until a caller gives it a layout manager and an adapter; bind
   * does neither.
   */
  @NonNull
  public final RecyclerView recyclerRangeReport;

  /**
   * A ScrollView nested under the root, separate from the RelativeLayout root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * These AutoCompleteTextViews offer suggestions only once a caller sets an adapter; bind leaves
   * them without one.
   */
  @NonNull
  public final AutoCompleteTextView spFromCity;

  @NonNull
  public final AutoCompleteTextView spToCity;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalSeat;

  @NonNull
  public final TextView txtAverage;

  @NonNull
  public final TextView txtBooked;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtRouteTime;

  @NonNull
  public final TextView txtToDate;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private constructor: only bind creates instances, and only after every argument has been
   * found.
   */
  private ReportViewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardLabel,
      @NonNull Button graphviewBtn, @NonNull ImageView imgNextDayArrow,
      @NonNull ImageView imgPreviousDateArrow, @NonNull LinearLayout llCityTitle,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llDateTitle,
      @NonNull LinearLayout llFromToCity, @NonNull LinearLayout llFromToDate,
      @NonNull LinearLayout llTotal, @NonNull Button loadReport,
      @NonNull RecyclerView recyclerRangeReport, @NonNull ScrollView scrollView,
      @NonNull AutoCompleteTextView spFromCity, @NonNull AutoCompleteTextView spToCity,
      @NonNull TextView totalAmount, @NonNull TextView totalSeat, @NonNull TextView txtAverage,
      @NonNull TextView txtBooked, @NonNull TextView txtDate, @NonNull TextView txtEmpty,
      @NonNull TextView txtFromDate, @NonNull TextView txtRouteTime, @NonNull TextView txtToDate,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.cardLabel = cardLabel;
    this.graphviewBtn = graphviewBtn;
    this.imgNextDayArrow = imgNextDayArrow;
    this.imgPreviousDateArrow = imgPreviousDateArrow;
    this.llCityTitle = llCityTitle;
    this.llDate = llDate;
    this.llDateTitle = llDateTitle;
    this.llFromToCity = llFromToCity;
    this.llFromToDate = llFromToDate;
    this.llTotal = llTotal;
    this.loadReport = loadReport;
    this.recyclerRangeReport = recyclerRangeReport;
    this.scrollView = scrollView;
    this.spFromCity = spFromCity;
    this.spToCity = spToCity;
    this.totalAmount = totalAmount;
    this.totalSeat = totalSeat;
    this.txtAverage = txtAverage;
    this.txtBooked = txtBooked;
    this.txtDate = txtDate;
    this.txtEmpty = txtEmpty;
    this.txtFromDate = txtFromDate;
    this.txtRouteTime = txtRouteTime;
    this.txtToDate = txtToDate;
    this.txtTotal = txtTotal;
  }

  @NonNull
  public static ReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is this layout's root and not the parent.
    // Attaching is done afterwards, and when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookups start at card_label and run in a fixed order. That order decides which id is
      // reported when several are missing.
      id = R.id.card_label;
      // A view under this id that is not a CardView throws ClassCastException here, not the
      // missing-view error.
      CardView cardLabel = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.graphview_btn;
      Button graphviewBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (graphviewBtn == null) {
        break missingId;
      }

      id = R.id.img_next_day_arrow;
      ImageView imgNextDayArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNextDayArrow == null) {
        break missingId;
      }

      id = R.id.img_previous_date_arrow;
      ImageView imgPreviousDateArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousDateArrow == null) {
        break missingId;
      }

      id = R.id.ll_city_title;
      LinearLayout llCityTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCityTitle == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_date_title;
      LinearLayout llDateTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDateTitle == null) {
        break missingId;
      }

      id = R.id.ll_from_to_city;
      LinearLayout llFromToCity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFromToCity == null) {
        break missingId;
      }

      id = R.id.ll_from_to_date;
      LinearLayout llFromToDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFromToDate == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.load_report;
      Button loadReport = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loadReport == null) {
        break missingId;
      }

      // Only the list view itself must exist at bind time; its rows are created later by an
      // adapter and are not part of this check.
      id = R.id.recycler_range_report;
      RecyclerView recyclerRangeReport = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerRangeReport == null) {
        break missingId;
      }

      // The nested scroll_view is required like any leaf widget, even though other fields may sit
      // inside it.
      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sp_from_city;
      AutoCompleteTextView spFromCity = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spFromCity == null) {
        break missingId;
      }

      id = R.id.sp_to_city;
      AutoCompleteTextView spToCity = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spToCity == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_seat;
      TextView totalSeat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalSeat == null) {
        break missingId;
      }

      id = R.id.txt_average;
      TextView txtAverage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAverage == null) {
        break missingId;
      }

      id = R.id.txt_booked;
      TextView txtBooked = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBooked == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_from_date;
      TextView txtFromDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFromDate == null) {
        break missingId;
      }

      id = R.id.txt_route_time;
      TextView txtRouteTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRouteTime == null) {
        break missingId;
      }

      id = R.id.txt_to_date;
      TextView txtToDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtToDate == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Runs only after all lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ReportViewBinding((RelativeLayout) rootView, cardLabel, graphviewBtn,
          imgNextDayArrow, imgPreviousDateArrow, llCityTitle, llDate, llDateTitle, llFromToCity,
          llFromToDate, llTotal, loadReport, recyclerRangeReport, scrollView, spFromCity, spToCity,
          totalAmount, totalSeat, txtAverage, txtBooked, txtDate, txtEmpty, txtFromDate,
          txtRouteTime, txtToDate, txtTotal);
    }
    // id still holds the last id tried, so the message names the first missing view, for example
    // id/txt_date when both txt_date and txt_total are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
