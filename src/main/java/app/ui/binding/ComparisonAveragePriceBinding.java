/*
 * Holds typed references to the views of the activity_comparison_average_price layout: a
 * ConstraintLayout root with text inputs, sort icons, header rows, two RecyclerViews and a
 * ProgressBar. inflate creates the view tree and hands its root to bind. bind checks every
 * required child in a fixed order before calling the private constructor. A missing child aborts
 * with a NullPointerException naming its id, so a binding that is returned has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class ComparisonAveragePriceBinding {
  /**
   * Typed as ConstraintLayout. bind fills this field and container with the same cast root, so
   * both refer to one view.
   */
  private final ConstraintLayout rootView;

  public final AutoCompleteTextView actvBusType;

  public final AutoCompleteTextView actvCity;

  public final Button btnLoadPriceComparisionReport;

  /**
   * Not looked up by id: it aliases the root view, so changing its layout params or visibility
   * affects the whole bound tree.
   */
  public final ConstraintLayout container;

  public final ImageView imgDefaultSortCurrentMonthAmount;

  public final ImageView imgDefaultSortPreviousMonthAmount;

  public final ImageView imgDefaultSortVariationInPer;

  public final ImageView imgSortCurrentMonthAmount;

  public final ImageView imgSortPreviousMonthAmount;

  public final ImageView imgSortVariationInPer;

  public final ImageView ivCalender;

  public final LinearLayout linearLayout;

  /**
   * Bound to the id ll1 even though the field is named llFirst, so searching the layout for
   * llFirst will not find it.
   */
  public final LinearLayout llFirst;

  public final LinearLayout llCalender;

  public final LinearLayout llNew;

  public final LinearLayout llPriceComparisonHeader;

  public final ProgressBar progressAveragePrice;

  public final RecyclerView rcvBusType;

  public final RecyclerView rcvPricingComparisionReport;

  public final RelativeLayout relativeFromTo;

  public final RelativeLayout rlCurrentMonthAmount;

  public final RelativeLayout rlPreviousMonthAmount;

  public final RelativeLayout rlVariationInPer;

  public final TextView tvBusTypeTitle;

  public final TextView tvCalender;

  public final TextView tvCityNameTitle;

  public final TextView tvCurrentMonthAmountTitle;

  public final TextView tvPreviousMonthAmountTitle;

  public final TextView tvVariationInPerTitle;

  /**
   * Many parameters share a type, such as the six sort ImageViews, so swapping two arguments
   * compiles silently. The parameter order here, the argument order in bind's call and the
   * assignments below must stay aligned.
   */
  private ComparisonAveragePriceBinding(ConstraintLayout rootView,
      AutoCompleteTextView actvBusType, AutoCompleteTextView actvCity,
      Button btnLoadPriceComparisionReport, ConstraintLayout container,
      ImageView imgDefaultSortCurrentMonthAmount,
      ImageView imgDefaultSortPreviousMonthAmount,
      ImageView imgDefaultSortVariationInPer,
      ImageView imgSortCurrentMonthAmount,
      ImageView imgSortPreviousMonthAmount, ImageView imgSortVariationInPer,
      ImageView ivCalender, LinearLayout linearLayout,
      LinearLayout llFirst, LinearLayout llCalender,
      LinearLayout llNew, LinearLayout llPriceComparisonHeader,
      ProgressBar progressAveragePrice, RecyclerView rcvBusType,
      RecyclerView rcvPricingComparisionReport, RelativeLayout relativeFromTo,
      RelativeLayout rlCurrentMonthAmount,
      RelativeLayout rlPreviousMonthAmount, RelativeLayout rlVariationInPer,
      TextView tvBusTypeTitle, TextView tvCalender,
      TextView tvCityNameTitle, TextView tvCurrentMonthAmountTitle,
      TextView tvPreviousMonthAmountTitle, TextView tvVariationInPerTitle) {
    this.rootView = rootView;
    this.actvBusType = actvBusType;
    this.actvCity = actvCity;
    this.btnLoadPriceComparisionReport = btnLoadPriceComparisionReport;
    this.container = container;
    this.imgDefaultSortCurrentMonthAmount = imgDefaultSortCurrentMonthAmount;
    this.imgDefaultSortPreviousMonthAmount = imgDefaultSortPreviousMonthAmount;
    this.imgDefaultSortVariationInPer = imgDefaultSortVariationInPer;
    this.imgSortCurrentMonthAmount = imgSortCurrentMonthAmount;
    this.imgSortPreviousMonthAmount = imgSortPreviousMonthAmount;
    this.imgSortVariationInPer = imgSortVariationInPer;
    this.ivCalender = ivCalender;
    this.linearLayout = linearLayout;
    this.llFirst = llFirst;
    this.llCalender = llCalender;
    this.llNew = llNew;
    this.llPriceComparisonHeader = llPriceComparisonHeader;
    this.progressAveragePrice = progressAveragePrice;
    this.rcvBusType = rcvBusType;
    this.rcvPricingComparisionReport = rcvPricingComparisionReport;
    this.relativeFromTo = relativeFromTo;
    this.rlCurrentMonthAmount = rlCurrentMonthAmount;
    this.rlPreviousMonthAmount = rlPreviousMonthAmount;
    this.rlVariationInPer = rlVariationInPer;
    this.tvBusTypeTitle = tvBusTypeTitle;
    this.tvCalender = tvCalender;
    this.tvCityNameTitle = tvCityNameTitle;
    this.tvCurrentMonthAmountTitle = tvCurrentMonthAmountTitle;
    this.tvPreviousMonthAmountTitle = tvPreviousMonthAmountTitle;
    this.tvVariationInPerTitle = tvVariationInPerTitle;
  }

  /**
   * The fields of the returned binding point into the newly inflated tree. When attachToParent is
   * false, the caller must place that tree in a parent itself.
   */
  public static ComparisonAveragePriceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false gives the root layout params generated by
    // the parent without adding it to the parent. addView then attaches it only on request, so a
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_comparison_average_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComparisonAveragePriceBinding bind(View rootView) {
    int id;
    // Each step records its id before searching and breaks out of this labeled block when the view
    // is absent. The break skips the return, so control reaches the throw with id still holding
    // the failed lookup.
    missingId: {
      // Lookups run in constructor-parameter order. When several views are missing, the exception
      // names the earliest, e.g. actv_city is reported before ivCalender.
      id = R.id.actv_bus_type;
      // The cast relies on the layout: a view with this id but of another class raises
      // ClassCastException instead of the missing-id exception.
      AutoCompleteTextView actvBusType = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvBusType == null) {
        break missingId;
      }

      // actv_city is also the id looked up by RouteOccupancyReportBinding. Resource ids are shared
      // across layouts, and each binding searches only under its own root.
      id = R.id.actv_city;
      AutoCompleteTextView actvCity = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvCity == null) {
        break missingId;
      }

      id = R.id.btn_load_price_comparision_report;
      Button btnLoadPriceComparisionReport = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLoadPriceComparisionReport == null) {
        break missingId;
      }

      // Read from the root itself without a lookup, so container never triggers the missing-id
      // path. A root of another class fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The default-sort and sort icons use ids with mixed-case segments, and the field names are
      // their camel-cased forms, e.g. img_default_sort_Variation_in_per becomes
      // imgDefaultSortVariationInPer.
      id = R.id.img_default_sort_CurrentMonthAmount;
      ImageView imgDefaultSortCurrentMonthAmount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDefaultSortCurrentMonthAmount == null) {
        break missingId;
      }

      id = R.id.img_default_sort_PreviousMonthAmount;
      ImageView imgDefaultSortPreviousMonthAmount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDefaultSortPreviousMonthAmount == null) {
        break missingId;
      }

      id = R.id.img_default_sort_Variation_in_per;
      ImageView imgDefaultSortVariationInPer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDefaultSortVariationInPer == null) {
        break missingId;
      }

      id = R.id.img_sort_CurrentMonthAmount;
      ImageView imgSortCurrentMonthAmount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSortCurrentMonthAmount == null) {
        break missingId;
      }

      id = R.id.img_sort_PreviousMonthAmount;
      ImageView imgSortPreviousMonthAmount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSortPreviousMonthAmount == null) {
        break missingId;
      }

      id = R.id.img_sort_Variation_in_per;
      ImageView imgSortVariationInPer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSortVariationInPer == null) {
        break missingId;
      }

      id = R.id.ivCalender;
      ImageView ivCalender = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout llFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_calender;
      LinearLayout llCalender = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCalender == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_price_comparison_header;
      LinearLayout llPriceComparisonHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPriceComparisonHeader == null) {
        break missingId;
      }

      // The progress bar is required like every other view here, so a layout variant without it
      // cannot be bound.
      id = R.id.progress_average_price;
      ProgressBar progressAveragePrice = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressAveragePrice == null) {
        break missingId;
      }

      id = R.id.rcv_bus_type;
      RecyclerView rcvBusType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvBusType == null) {
        break missingId;
      }

      // Both RecyclerViews are only located here; the binding sets no adapter or layout manager on
      // them.
      id = R.id.rcv_pricing_comparision_report;
      RecyclerView rcvPricingComparisionReport = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvPricingComparisionReport == null) {
        break missingId;
      }

      id = R.id.relative_from_to;
      RelativeLayout relativeFromTo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeFromTo == null) {
        break missingId;
      }

      id = R.id.rl_CurrentMonthAmount;
      RelativeLayout rlCurrentMonthAmount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentMonthAmount == null) {
        break missingId;
      }

      id = R.id.rl_PreviousMonthAmount;
      RelativeLayout rlPreviousMonthAmount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPreviousMonthAmount == null) {
        break missingId;
      }

      id = R.id.rl_Variation_in_per;
      RelativeLayout rlVariationInPer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVariationInPer == null) {
        break missingId;
      }

      // The six title TextViews are checked last, so a missing title is reported only after every
      // earlier view was found.
      id = R.id.tv_BusType_title;
      TextView tvBusTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBusTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_Calender;
      TextView tvCalender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalender == null) {
        break missingId;
      }

      id = R.id.tv_cityname_title;
      TextView tvCityNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCityNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_CurrentMonthAmount_title;
      TextView tvCurrentMonthAmountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonthAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_PreviousMonthAmount_title;
      TextView tvPreviousMonthAmountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousMonthAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_Variation_in_per_title;
      TextView tvVariationInPerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVariationInPerTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once already cast as container, so the two
      // fields hold the same view.
      return new ComparisonAveragePriceBinding((ConstraintLayout) rootView, actvBusType, actvCity,
          btnLoadPriceComparisionReport, container, imgDefaultSortCurrentMonthAmount,
          imgDefaultSortPreviousMonthAmount, imgDefaultSortVariationInPer, imgSortCurrentMonthAmount,
          imgSortPreviousMonthAmount, imgSortVariationInPer, ivCalender, linearLayout, llFirst,
          llCalender, llNew, llPriceComparisonHeader, progressAveragePrice, rcvBusType,
          rcvPricingComparisionReport, relativeFromTo, rlCurrentMonthAmount, rlPreviousMonthAmount,
          rlVariationInPer, tvBusTypeTitle, tvCalender, tvCityNameTitle, tvCurrentMonthAmountTitle,
          tvPreviousMonthAmountTitle, tvVariationInPerTitle);
    }
    // Reached only through a break. id still holds the missing view's id, resolved to a readable
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
