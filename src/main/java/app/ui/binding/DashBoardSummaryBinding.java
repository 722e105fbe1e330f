/*
 * Wraps a dashboard summary layout in one object whose public final fields hold its charts, lists,
 * images, containers, spinner, progress bar, swipe-refresh view and text views, so callers reach
 * them without their own id lookups. Control flows one way: inflate builds the view tree from the
 * layout resource and passes its root to bind, while code that already has a root calls bind
 * directly. bind resolves each id in a fixed sequence and reaches the private constructor only
 * when every lookup succeeded, so no built instance holds a null view. After construction nothing
 * changes; the class keeps no state beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.galnofen.its.busconnect.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * a caller cannot build one with a partial set of views.
 */
public final class DashBoardSummaryBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout there, so the layout must have a
   * LinearLayout at its top or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.chart1; like every other field here it is assigned once in the constructor,
   * never reassigned, and bind guarantees it is not null.
   */
  @NonNull
  public final BarChart chart1;

  @NonNull
  public final BarChart chart2;

  @NonNull
  public final RecyclerView idRvRevenue;

  @NonNull
  public final RecyclerView idRvScheduleSummary;

  @NonNull
  public final RecyclerView idRvServiceOccupancy;

  @NonNull
  public final ImageView imgLeftDateChange;

  @NonNull
  public final ImageView imgOccupancy;

  @NonNull
  public final ImageView imgRevenue;

  @NonNull
  public final ImageView imgRightDateChange;

  @NonNull
  public final LinearLayout llChildMain;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llOccupancyDetails;

  @NonNull
  public final LinearLayout llRevenueDetails;

  @NonNull
  public final LinearLayout llSalesSummaryContainer;

  @NonNull
  public final LinearLayout llScheduleSummary;

  @NonNull
  public final ProgressBar progressbarDashboardSummary;

  @NonNull
  public final RecyclerView rvSalesSummary;

  @NonNull
  public final Spinner spBusCategory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHomeScreen;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateSuffix;

  @NonNull
  public final TextView txtOccupancyDescription;

  @NonNull
  public final TextView txtOccupancyPer;

  @NonNull
  public final TextView txtOccupancyTodayDetails;

  @NonNull
  public final TextView txtOccupancyTomorrowDetails;

  @NonNull
  public final TextView txtOccupancyYesterdayDetails;

  @NonNull
  public final TextView txtRevenueDescription;

  @NonNull
  public final TextView txtRevenuePer;

  @NonNull
  public final TextView txtRevenueTodayDetails;

  @NonNull
  public final TextView txtRevenueTomorrowDetails;

  @NonNull
  public final TextView txtRevenueYesterdayDetails;

  /**
   * Found under the id txt_Schedule_summary_desc, which must match the layout's id exactly,
   * including the capital S, or the lookup in bind returns null.
   */
  @NonNull
  public final TextView txtScheduleSummaryDesc;

  /**
   * Its id is txt_schedule_summary_per rather than one matching the field name, so renaming the
   * field leaves the lookup in bind untouched, while renaming the id means editing that lookup.
   */
  @NonNull
  public final TextView txtSchedulePer;

  @NonNull
  public final TextView txtTodayScheduleSummaryCancel;

  @NonNull
  public final TextView txtTodayScheduleSummarySchedule;

  @NonNull
  public final TextView txtTomorrowScheduleSummaryCancel;

  @NonNull
  public final TextView txtTomorrowScheduleSummarySchedule;

  @NonNull
  public final TextView txtYesterdayScheduleSummaryCancel;

  @NonNull
  public final TextView txtYesterdayScheduleSummarySchedule;

  /**
   * Parameters follow the field declaration order and the order of the lookups in bind; with forty
   * arguments, most of them TextView, a swapped pair still compiles, so the call in bind must keep
   * this exact order.
   */
  private DashBoardSummaryBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart1,
      @NonNull BarChart chart2, @NonNull RecyclerView idRvRevenue,
      @NonNull RecyclerView idRvScheduleSummary, @NonNull RecyclerView idRvServiceOccupancy,
      @NonNull ImageView imgLeftDateChange, @NonNull ImageView imgOccupancy,
      @NonNull ImageView imgRevenue, @NonNull ImageView imgRightDateChange,
      @NonNull LinearLayout llChildMain, @NonNull LinearLayout llDateContainer,
      @NonNull LinearLayout llOccupancyDetails, @NonNull LinearLayout llRevenueDetails,
      @NonNull LinearLayout llSalesSummaryContainer, @NonNull LinearLayout llScheduleSummary,
      @NonNull ProgressBar progressbarDashboardSummary, @NonNull RecyclerView rvSalesSummary,
      @NonNull Spinner spBusCategory, @NonNull SwipeRefreshLayout swipeRefreshHomeScreen,
      @NonNull TextView txtDate, @NonNull TextView txtDateSuffix,
      @NonNull TextView txtOccupancyDescription, @NonNull TextView txtOccupancyPer,
      @NonNull TextView txtOccupancyTodayDetails, @NonNull TextView txtOccupancyTomorrowDetails,
      @NonNull TextView txtOccupancyYesterdayDetails, @NonNull TextView txtRevenueDescription,
      @NonNull TextView txtRevenuePer, @NonNull TextView txtRevenueTodayDetails,
      @NonNull TextView txtRevenueTomorrowDetails, @NonNull TextView txtRevenueYesterdayDetails,
      @NonNull TextView txtScheduleSummaryDesc, @NonNull TextView txtSchedulePer,
      @NonNull TextView txtTodayScheduleSummaryCancel,
      @NonNull TextView txtTodayScheduleSummarySchedule,
      @NonNull TextView txtTomorrowScheduleSummaryCancel,
      @NonNull TextView txtTomorrowScheduleSummarySchedule,
      @NonNull TextView txtYesterdayScheduleSummaryCancel,
      @NonNull TextView txtYesterdayScheduleSummarySchedule) {
    // Plain assignments only; the constructor checks nothing because bind has already rejected
    // every null before calling it.
    this.rootView = rootView;
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.idRvRevenue = idRvRevenue;
    this.idRvScheduleSummary = idRvScheduleSummary;
    this.idRvServiceOccupancy = idRvServiceOccupancy;
    this.imgLeftDateChange = imgLeftDateChange;
    this.imgOccupancy = imgOccupancy;
    this.imgRevenue = imgRevenue;
    this.imgRightDateChange = imgRightDateChange;
    this.llChildMain = llChildMain;
    this.llDateContainer = llDateContainer;
    this.llOccupancyDetails = llOccupancyDetails;
    this.llRevenueDetails = llRevenueDetails;
    this.llSalesSummaryContainer = llSalesSummaryContainer;
    this.llScheduleSummary = llScheduleSummary;
    this.progressbarDashboardSummary = progressbarDashboardSummary;
    this.rvSalesSummary = rvSalesSummary;
    this.spBusCategory = spBusCategory;
    this.swipeRefreshHomeScreen = swipeRefreshHomeScreen;
    this.txtDate = txtDate;
    this.txtDateSuffix = txtDateSuffix;
    this.txtOccupancyDescription = txtOccupancyDescription;
    this.txtOccupancyPer = txtOccupancyPer;
    this.txtOccupancyTodayDetails = txtOccupancyTodayDetails;
    this.txtOccupancyTomorrowDetails = txtOccupancyTomorrowDetails;
    this.txtOccupancyYesterdayDetails = txtOccupancyYesterdayDetails;
    this.txtRevenueDescription = txtRevenueDescription;
    this.txtRevenuePer = txtRevenuePer;
    this.txtRevenueTodayDetails = txtRevenueTodayDetails;
    this.txtRevenueTomorrowDetails = txtRevenueTomorrowDetails;
    this.txtRevenueYesterdayDetails = txtRevenueYesterdayDetails;
    this.txtScheduleSummaryDesc = txtScheduleSummaryDesc;
    this.txtSchedulePer = txtSchedulePer;
    this.txtTodayScheduleSummaryCancel = txtTodayScheduleSummaryCancel;
    this.txtTodayScheduleSummarySchedule = txtTodayScheduleSummarySchedule;
    this.txtTomorrowScheduleSummaryCancel = txtTomorrowScheduleSummaryCancel;
    this.txtTomorrowScheduleSummarySchedule = txtTomorrowScheduleSummarySchedule;
    this.txtYesterdayScheduleSummaryCancel = txtYesterdayScheduleSummaryCancel;
    this.txtYesterdayScheduleSummarySchedule = txtYesterdayScheduleSummarySchedule;
  }

  /**
   * Returns the root that was passed to bind, already typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. The parent goes to the inflater with attach set
   * to false so the root gets layout parameters suited to that parent without being added yet; it
   * is added afterwards only when attachToParent is true, and then parent must be non-null because
   * addView is called on it directly.
   */
  @NonNull
  public static DashBoardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dash_board_summary, parent, false);
    // Adding happens before bind runs, so if a view is missing the exception is thrown after the
    // root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks, in the order below, that each required id resolves under rootView, and builds the
   * binding from the found views. At the first lookup that returns null it stops and throws a
   * NullPointerException naming that id, so later ids are never looked up; a layout missing
   * several views reports only the earliest in this order.
   */
  @NonNull
  public static DashBoardSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step writes id before its lookup, so when a break leaves this labeled block, id still
    // holds the id of the view that was not found; the code after the block relies on that and is
    // reached only through a break.
    missingId: {
      id = R.id.chart1;
      // findChildViewById is generic, so the cast to BarChart happens at this assignment: a view
      // with this id but of another type throws ClassCastException here rather than taking the
      // missing-id path.
      BarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      // Example: if chart1 is found and chart2 is not, id was set to R.id.chart2 just above, the
      // break skips everything below, and the message names chart2.
      id = R.id.chart2;
      BarChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = R.id.idRvRevenue;
      RecyclerView idRvRevenue = ViewBindings.findChildViewById(rootView, id);
      if (idRvRevenue == null) {
        break missingId;
      }

      id = R.id.idRvScheduleSummary;
      RecyclerView idRvScheduleSummary = ViewBindings.findChildViewById(rootView, id);
      if (idRvScheduleSummary == null) {
        break missingId;
      }

      id = R.id.idRvServiceOccupancy;
      RecyclerView idRvServiceOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (idRvServiceOccupancy == null) {
        break missingId;
      }

      id = R.id.img_left_date_change;
      ImageView imgLeftDateChange = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftDateChange == null) {
        break missingId;
      }

      id = R.id.img_occupancy;
      ImageView imgOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (imgOccupancy == null) {
        break missingId;
      }

      id = R.id.img_revenue;
      ImageView imgRevenue = ViewBindings.findChildViewById(rootView, id);
      if (imgRevenue == null) {
        break missingId;
      }

      id = R.id.img_right_date_change;
      ImageView imgRightDateChange = ViewBindings.findChildViewById(rootView, id);
      if (imgRightDateChange == null) {
        break missingId;
      }

      id = R.id.ll_child_main;
      LinearLayout llChildMain = ViewBindings.findChildViewById(rootView, id);
      if (llChildMain == null) {
        break missingId;
      }

      id = R.id.ll_date_container;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_occupancy_details;
      LinearLayout llOccupancyDetails = ViewBindings.findChildViewById(rootView, id);
      if (llOccupancyDetails == null) {
        break missingId;
      }

      id = R.id.ll_revenue_details;
      LinearLayout llRevenueDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRevenueDetails == null) {
        break missingId;
      }

      id = R.id.llSalesSummaryContainer;
      LinearLayout llSalesSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSalesSummaryContainer == null) {
        break missingId;
      }

      id = R.id.ll_schedule_summary;
      LinearLayout llScheduleSummary = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleSummary == null) {
        break missingId;
      }

      id = R.id.progressbar_dashboard_summary;
      ProgressBar progressbarDashboardSummary = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDashboardSummary == null) {
        break missingId;
      }

      id = R.id.rvSalesSummary;
      RecyclerView rvSalesSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesSummary == null) {
        break missingId;
      }

      // Typed as Spinner, so the view with id sp_bus_category must be a Spinner or a subclass; any
      // other type fails with ClassCastException at this assignment.
      id = R.id.sp_bus_category;
      Spinner spBusCategory = ViewBindings.findChildViewById(rootView, id);
      if (spBusCategory == null) {
        break missingId;
      }

      id = R.id.swipeRefreshHomeScreen;
      SwipeRefreshLayout swipeRefreshHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHomeScreen == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_suffix;
      TextView txtDateSuffix = ViewBindings.findChildViewById(rootView, id);
      if (txtDateSuffix == null) {
        break missingId;
      }

      id = R.id.txt_occupancy_description;
      TextView txtOccupancyDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtOccupancyDescription == null) {
        break missingId;
      }

      id = R.id.txt_occupancy_per;
      TextView txtOccupancyPer = ViewBindings.findChildViewById(rootView, id);
      if (txtOccupancyPer == null) {
        break missingId;
      }

      id = R.id.txt_occupancy_today_details;
      TextView txtOccupancyTodayDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtOccupancyTodayDetails == null) {
        break missingId;
      }

      id = R.id.txt_occupancy_tomorrow_details;
      TextView txtOccupancyTomorrowDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtOccupancyTomorrowDetails == null) {
        break missingId;
      }

      id = R.id.txt_occupancy_yesterday_details;
      TextView txtOccupancyYesterdayDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtOccupancyYesterdayDetails == null) {
        break missingId;
      }

      id = R.id.txt_revenue_description;
      TextView txtRevenueDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtRevenueDescription == null) {
        break missingId;
      }

      id = R.id.txt_revenue_per;
      TextView txtRevenuePer = ViewBindings.findChildViewById(rootView, id);
      if (txtRevenuePer == null) {
        break missingId;
      }

      id = R.id.txt_revenue_today_details;
      TextView txtRevenueTodayDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtRevenueTodayDetails == null) {
        break missingId;
      }

      id = R.id.txt_revenue_tomorrow_details;
      TextView txtRevenueTomorrowDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtRevenueTomorrowDetails == null) {
        break missingId;
      }

      id = R.id.txt_revenue_yesterday_details;
      TextView txtRevenueYesterdayDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtRevenueYesterdayDetails == null) {
        break missingId;
      }

      id = R.id.txt_Schedule_summary_desc;
      TextView txtScheduleSummaryDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleSummaryDesc == null) {
        break missingId;
      }

      id = R.id.txt_schedule_summary_per;
      TextView txtSchedulePer = ViewBindings.findChildViewById(rootView, id);
      if (txtSchedulePer == null) {
        break missingId;
      }

      id = R.id.txt_today_schedule_summary_cancel;
      TextView txtTodayScheduleSummaryCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayScheduleSummaryCancel == null) {
        break missingId;
      }

      id = R.id.txt_today_schedule_summary_schedule;
      TextView txtTodayScheduleSummarySchedule = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayScheduleSummarySchedule == null) {
        break missingId;
      }

      id = R.id.txt_tomorrow_schedule_summary_cancel;
      TextView txtTomorrowScheduleSummaryCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtTomorrowScheduleSummaryCancel == null) {
        break missingId;
      }

      id = R.id.txt_tomorrow_schedule_summary_schedule;
      TextView txtTomorrowScheduleSummarySchedule = ViewBindings.findChildViewById(rootView, id);
      if (txtTomorrowScheduleSummarySchedule == null) {
        break missingId;
      }

      id = R.id.txt_yesterday_schedule_summary_cancel;
      TextView txtYesterdayScheduleSummaryCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtYesterdayScheduleSummaryCancel == null) {
        break missingId;
      }

      // Last lookup; once it passes, all thirty-nine child views are known to be non-null.
      id = R.id.txt_yesterday_schedule_summary_schedule;
      TextView txtYesterdayScheduleSummarySchedule = ViewBindings.findChildViewById(rootView, id);
      if (txtYesterdayScheduleSummarySchedule == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast here, so a root that is not a
      // LinearLayout throws ClassCastException even after all views were found.
      return new DashBoardSummaryBinding((LinearLayout) rootView, chart1, chart2, idRvRevenue,
          idRvScheduleSummary, idRvServiceOccupancy, imgLeftDateChange, imgOccupancy, imgRevenue,
          imgRightDateChange, llChildMain, llDateContainer, llOccupancyDetails, llRevenueDetails,
          llSalesSummaryContainer, llScheduleSummary, progressbarDashboardSummary, rvSalesSummary,
          spBusCategory, swipeRefreshHomeScreen, txtDate, txtDateSuffix, txtOccupancyDescription,
          txtOccupancyPer, txtOccupancyTodayDetails, txtOccupancyTomorrowDetails,
          txtOccupancyYesterdayDetails, txtRevenueDescription, txtRevenuePer, txtRevenueTodayDetails,
          txtRevenueTomorrowDetails, txtRevenueYesterdayDetails, txtScheduleSummaryDesc,
          txtSchedulePer, txtTodayScheduleSummaryCancel, txtTodayScheduleSummarySchedule,
          txtTomorrowScheduleSummaryCancel, txtTomorrowScheduleSummarySchedule,
          txtYesterdayScheduleSummaryCancel, txtYesterdayScheduleSummarySchedule);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view as written in resources rather than as a number; if the id has no name in these
    // resources, this call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and inflate see this unchecked exception without either method declaring it;
    // binding ends without returning a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
