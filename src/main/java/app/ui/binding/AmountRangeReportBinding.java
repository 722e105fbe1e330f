/*
 * Holds typed references to the views of the amount range report layout, so callers don't repeat
 * id lookups. inflate builds R.layout.activity_amount_range_report, attaches it to the parent if
 * asked, and hands the root to bind. bind finds each required child by id in a fixed order and
 * either returns a fully populated instance or throws, naming the first id it could not find.
 * Every view field is final and set once in the private constructor, so an instance can only come
 * from bind or inflate and never changes afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.galnofen.its.busconnect.R;
import androidx.viewbinding.ViewBindings;

public final class AmountRangeReportBinding {
  /**
   * Top-level view of the layout; bind casts the given root to LinearLayout, so a root of any
   * other type fails with ClassCastException rather than with the missing-view message.
   */
  private final LinearLayout rootView;

  public final BarChart chart1;

  public final BarChart chart2;

  public final ImageView imgNextDayArrow;

  public final ImageView imgPreviousDateArrow;

  public final LinearLayout llCityTitle;

  public final LinearLayout llDate;

  public final LinearLayout llDateTitle;

  public final LinearLayout llFromToCity;

  public final LinearLayout llFromToDate;

  public final Button loadReport;

  public final ScrollView reportScrollView;

  public final Button reportView;

  public final AutoCompleteTextView spFromCity;

  public final AutoCompleteTextView spToCity;

  public final TextView txt;

  public final TextView txtDate;

  public final TextView txtFromDate;

  public final TextView txtToDate;

  public final TextView txtTotalAmt;

  /**
   * Private so that instances are built only by bind, after every child lookup has succeeded.
   * Several parameters share a type (two BarCharts, five LinearLayouts, five TextViews), so
   * swapping two arguments would still compile but wire the wrong view to a field.
   */
  private AmountRangeReportBinding(LinearLayout rootView, BarChart chart1, BarChart chart2,
      ImageView imgNextDayArrow, ImageView imgPreviousDateArrow, LinearLayout llCityTitle,
      LinearLayout llDate, LinearLayout llDateTitle, LinearLayout llFromToCity,
      LinearLayout llFromToDate, Button loadReport, Button reportView, ScrollView reportScrollView,
      AutoCompleteTextView spFromCity, AutoCompleteTextView spToCity, TextView txt, TextView txtDate,
      TextView txtFromDate, TextView txtToDate, TextView txtTotalAmt) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.imgNextDayArrow = imgNextDayArrow;
    this.imgPreviousDateArrow = imgPreviousDateArrow;
    this.llCityTitle = llCityTitle;
    this.llDate = llDate;
    this.llDateTitle = llDateTitle;
    this.llFromToCity = llFromToCity;
    this.llFromToDate = llFromToDate;
    this.loadReport = loadReport;
    this.reportScrollView = reportScrollView;
    this.reportView = reportView;
    this.spFromCity = spFromCity;
    this.spToCity = spToCity;
    this.txt = txt;
    this.txtDate = txtDate;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
    this.txtTotalAmt = txtTotalAmt;
  }

  /**
   * Inflates with attachToRoot set to false and adds the view afterwards, so the parent can still
   * supply layout params during inflation while attachment happens only on request; passing true
   * with a null parent makes parent.addView throw NullPointerException.
   */
  public static AmountRangeReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_amount_range_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups see the same view tree whether or not the root
    // was attached.
    return bind(root);
  }

  /**
   * Looks up nineteen required children under rootView; any one missing makes the whole bind fail,
   * so no instance ever holds a null view.
   */
  public static AmountRangeReportBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // The labeled block is the single exit for failure: each null lookup breaks out with id still
    // holding the view that was not found, and only a full pass reaches the return. For example,
    // if chart1 and chart2 are found but img_next_day_arrow is not, id is R.id.img_next_day_arrow
    // when control leaves the block.
    missingId: {
      id = R.id.chart1;
      BarChart chart1 = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.chart2;
      BarChart chart2 = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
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

      id = R.id.load_report;
      Button loadReport = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loadReport == null) {
        break missingId;
      }

      id = R.id.report_view;
      Button reportView = (Button) ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      // The field is named reportScrollView but is found under R.id.scroll_view, so renaming that
      // id in the layout means changing this line, not the field.
      id = R.id.scroll_view;
      ScrollView reportScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (reportScrollView == null) {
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

      id = R.id.txt;
      TextView txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_from_date;
      TextView txtFromDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFromDate == null) {
        break missingId;
      }

      id = R.id.txt_to_date;
      TextView txtToDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtToDate == null) {
        break missingId;
      }

      id = R.id.txt_total_amt;
      TextView txtTotalAmt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmt == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which puts reportView before
      // reportScrollView even though the constructor assigns those two fields the other way round.
      return new AmountRangeReportBinding((LinearLayout) rootView, chart1, chart2, imgNextDayArrow,
          imgPreviousDateArrow, llCityTitle, llDate, llDateTitle, llFromToCity, llFromToDate,
          loadReport, reportView, reportScrollView, spFromCity, spToCity, txt, txtDate, txtFromDate,
          txtToDate, txtTotalAmt);
    }
    // Reached only through a break, so id is always set here; getResourceName turns the numeric id
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout that lacks a required view fails at
    // binding time instead of leaving a null field to be hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
