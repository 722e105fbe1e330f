/*
 * Connects the views of the activity_business_share_report layout to typed final fields, so a
 * screen can reach each one without repeating lookups. inflate builds the view tree from the
 * layout resource, adds it to a parent if asked, and passes the root to bind. bind looks up each
 * required child by ID, in a fixed order, inside a labeled block. The first lookup that finds
 * nothing breaks out of the block and throws NullPointerException naming that ID; when every
 * lookup succeeds, all the views go to the private constructor, which stores them in fields that
 * never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.galnofen.its.busconnect.R;

/**
 * Holds 37 child views of R.layout.activity_business_share_report plus its LinearLayout root. If
 * any single one is absent, bind throws, and no partial binding is returned.
 */
public final class ActivityBusinessShareReportBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout. That cast is done only after every
   * child lookup has succeeded, so a layout whose top element is another view type fails with
   * ClassCastException rather than with the missing-ID error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.ll_business_share_report by its own lookup. It is separate from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout businessShareReportLayout;

  @NonNull
  public final ImageView calendarImage;

  /**
   * Bound from R.id.rcv_chart_details. Field names do not match the IDs, so when changing the
   * layout, find a field's ID by its lookup in bind, not by its name.
   */
  @NonNull
  public final RecyclerView chartDetailsList;

  @NonNull
  public final RelativeLayout calendarLayout;

  @NonNull
  public final TextView calendarText;

  @NonNull
  public final TextView chartRevenueTitleText;

  /**
   * Bound from R.id.rcv_business_report_date_range.
   */
  @NonNull
  public final RecyclerView dateRangeList;

  @NonNull
  public final LinearLayout dateLayout;

  /**
   * Bound from R.id.img_default_sort_asp. Its partner sortAspImage comes from R.id.img_sort_asp,
   * and bind requires both images.
   */
  @NonNull
  public final ImageView defaultSortAspImage;

  @NonNull
  public final ImageView defaultSortRevenuePerImage;

  @NonNull
  public final ImageView defaultSortRevenueRsImage;

  @NonNull
  public final ImageView defaultSortTicketPerImage;

  @NonNull
  public final ImageView defaultSortTicketSoldImage;

  /**
   * Bound from R.id.rcv_business_report_agent_name, which bind checks first among the three lists.
   */
  @NonNull
  public final RecyclerView agentNameList;

  @NonNull
  public final TextView agentTitleText;

  @NonNull
  public final RelativeLayout aspLayout;

  @NonNull
  public final TextView aspTitleText;

  @NonNull
  public final LinearLayout mainPieChartLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView pieChartTitleText;

  /**
   * Bound from R.id.switch_pie_chart. It must be a SwitchCompat or a subclass of it.
   */
  @NonNull
  public final SwitchCompat pieChartSwitch;

  /**
   * Bound from R.id.piechart_revenue_chart_per. Its type comes from the charting library, not from
   * the platform widgets.
   */
  @NonNull
  public final PieChart revenueChart;

  @NonNull
  public final RelativeLayout revenuePerLayout;

  @NonNull
  public final TextView revenuePerTitleText;

  @NonNull
  public final RelativeLayout revenueRsLayout;

  @NonNull
  public final TextView revenueRsTitleText;

  /**
   * Bound from R.id.rl_no_of_ticket_in_per. Its title text comes from
   * tv_no_of_ticket_in_per_title.
   */
  @NonNull
  public final RelativeLayout ticketPerLayout;

  @NonNull
  public final TextView ticketPerTitleText;

  @NonNull
  public final RelativeLayout ticketSoldLayout;

  @NonNull
  public final TextView ticketSoldTitleText;

  /**
   * Bound from R.id.img_show_chart, the sixth ID that bind checks.
   */
  @NonNull
  public final ImageView showChartImage;

  @NonNull
  public final ImageView sortAspImage;

  @NonNull
  public final ImageView sortRevenuePerImage;

  @NonNull
  public final ImageView sortRevenueRsImage;

  @NonNull
  public final ImageView sortTicketPerImage;

  @NonNull
  public final ImageView sortTicketSoldImage;

  /**
   * Bound from R.id.ll_togle. It is read as a RelativeLayout even though its ID has the ll_ prefix
   * that the LinearLayout IDs use.
   */
  @NonNull
  public final RelativeLayout toggleLayout;

  /**
   * Private, and bind is the only caller shown. Parameters follow the order in which the fields
   * are declared, so adding a view means adding a field, a parameter, an assignment, a lookup in
   * bind, and an argument in the matching position.
   */
  private ActivityBusinessShareReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout businessShareReportLayout, @NonNull ImageView calendarImage,
      @NonNull RecyclerView chartDetailsList, @NonNull RelativeLayout calendarLayout,
      @NonNull TextView calendarText, @NonNull TextView chartRevenueTitleText,
      @NonNull RecyclerView dateRangeList, @NonNull LinearLayout dateLayout,
      @NonNull ImageView defaultSortAspImage, @NonNull ImageView defaultSortRevenuePerImage,
      @NonNull ImageView defaultSortRevenueRsImage, @NonNull ImageView defaultSortTicketPerImage,
      @NonNull ImageView defaultSortTicketSoldImage, @NonNull RecyclerView agentNameList,
      @NonNull TextView agentTitleText, @NonNull RelativeLayout aspLayout,
      @NonNull TextView aspTitleText, @NonNull LinearLayout mainPieChartLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView pieChartTitleText,
      @NonNull SwitchCompat pieChartSwitch, @NonNull PieChart revenueChart,
      @NonNull RelativeLayout revenuePerLayout, @NonNull TextView revenuePerTitleText,
      @NonNull RelativeLayout revenueRsLayout, @NonNull TextView revenueRsTitleText,
      @NonNull RelativeLayout ticketPerLayout, @NonNull TextView ticketPerTitleText,
      @NonNull RelativeLayout ticketSoldLayout, @NonNull TextView ticketSoldTitleText,
      @NonNull ImageView showChartImage, @NonNull ImageView sortAspImage,
      @NonNull ImageView sortRevenuePerImage, @NonNull ImageView sortRevenueRsImage,
      @NonNull ImageView sortTicketPerImage, @NonNull ImageView sortTicketSoldImage,
      @NonNull RelativeLayout toggleLayout) {
    // Views are stored as given, without any null check. The @NonNull contract holds only because
    // bind has already tested every lookup result.
    this.rootView = rootView;
    this.businessShareReportLayout = businessShareReportLayout;
    this.calendarImage = calendarImage;
    this.chartDetailsList = chartDetailsList;
    this.calendarLayout = calendarLayout;
    this.calendarText = calendarText;
    this.chartRevenueTitleText = chartRevenueTitleText;
    this.dateRangeList = dateRangeList;
    this.dateLayout = dateLayout;
    this.defaultSortAspImage = defaultSortAspImage;
    this.defaultSortRevenuePerImage = defaultSortRevenuePerImage;
    this.defaultSortRevenueRsImage = defaultSortRevenueRsImage;
    this.defaultSortTicketPerImage = defaultSortTicketPerImage;
    this.defaultSortTicketSoldImage = defaultSortTicketSoldImage;
    this.agentNameList = agentNameList;
    this.agentTitleText = agentTitleText;
    this.aspLayout = aspLayout;
    this.aspTitleText = aspTitleText;
    this.mainPieChartLayout = mainPieChartLayout;
    this.progressBar = progressBar;
    this.pieChartTitleText = pieChartTitleText;
    this.pieChartSwitch = pieChartSwitch;
    this.revenueChart = revenueChart;
    this.revenuePerLayout = revenuePerLayout;
    this.revenuePerTitleText = revenuePerTitleText;
    this.revenueRsLayout = revenueRsLayout;
    this.revenueRsTitleText = revenueRsTitleText;
    this.ticketPerLayout = ticketPerLayout;
    this.ticketPerTitleText = ticketPerTitleText;
    this.ticketSoldLayout = ticketSoldLayout;
    this.ticketSoldTitleText = ticketSoldTitleText;
    this.showChartImage = showChartImage;
    this.sortAspImage = sortAspImage;
    this.sortRevenuePerImage = sortRevenuePerImage;
    this.sortRevenueRsImage = sortRevenueRsImage;
    this.sortTicketPerImage = sortTicketPerImage;
    this.sortTicketSoldImage = sortTicketSoldImage;
    this.toggleLayout = toggleLayout;
  }

  /**
   * Use this when no view tree exists yet. For a tree that is already inflated, call bind
   * directly, which skips inflation and attaching.
   */
  @NonNull
  public static ActivityBusinessShareReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step, so bind always
    // receives the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_share_report, parent, false);
    // When this is false, the returned root is not in any hierarchy, and the caller must add it to
    // one before it can be shown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search down from root and never through parent, so attaching first does not change
    // which views bind finds.
    return bind(root);
  }

  /**
   * Accepts a root from inflate or one the caller inflated. The root must contain every listed ID
   * and must itself be a LinearLayout, or bind throws.
   */
  @NonNull
  public static ActivityBusinessShareReportBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Views are looked up in this order, not in field or constructor order. This sequence alone
      // decides which ID the error reports when more than one view is missing.
      id = R.id.img_default_sort_asp;
      // findChildViewById returns a generic type, so the declared type of each variable is the
      // view class expected. A view of the wrong class fails with ClassCastException, not with the
      // missing-ID message.
      ImageView defaultSortAspImage = ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the labeled block with id still holding this ID. That is how the code
      // after the block knows which view to name.
      if (defaultSortAspImage == null) {
        break missingId;
      }

      id = R.id.img_default_sort_no_of_ticket_in_per;
      ImageView defaultSortTicketPerImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultSortTicketPerImage == null) {
        break missingId;
      }

      // Here the letter case is No_of, while the previous ID uses no_of. R.id names are
      // case-sensitive, so the layout must spell each ID exactly as written here.
      id = R.id.img_default_sort_No_of_ticket_sold;
      ImageView defaultSortTicketSoldImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultSortTicketSoldImage == null) {
        break missingId;
      }

      id = R.id.img_default_sort_Revenue_in_per;
      ImageView defaultSortRevenuePerImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultSortRevenuePerImage == null) {
        break missingId;
      }

      id = R.id.img_default_sort_Revenue_in_Rs;
      ImageView defaultSortRevenueRsImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultSortRevenueRsImage == null) {
        break missingId;
      }

      // Example: if both img_show_chart and tvCalender are absent, this check breaks first. The
      // error names img_show_chart, and tvCalender is never looked up.
      id = R.id.img_show_chart;
      ImageView showChartImage = ViewBindings.findChildViewById(rootView, id);
      if (showChartImage == null) {
        break missingId;
      }

      // The img_sort_* images are required for the same five suffixes as the img_default_sort_*
      // images above. One absent image in either set fails the whole bind.
      id = R.id.img_sort_asp;
      ImageView sortAspImage = ViewBindings.findChildViewById(rootView, id);
      if (sortAspImage == null) {
        break missingId;
      }

      id = R.id.img_sort_no_of_ticket_in_per;
      ImageView sortTicketPerImage = ViewBindings.findChildViewById(rootView, id);
      if (sortTicketPerImage == null) {
        break missingId;
      }

      id = R.id.img_sort_No_of_ticket_sold;
      ImageView sortTicketSoldImage = ViewBindings.findChildViewById(rootView, id);
      if (sortTicketSoldImage == null) {
        break missingId;
      }

      id = R.id.img_sort_Revenue_in_per;
      ImageView sortRevenuePerImage = ViewBindings.findChildViewById(rootView, id);
      if (sortRevenuePerImage == null) {
        break missingId;
      }

      id = R.id.img_sort_Revenue_in_Rs;
      ImageView sortRevenueRsImage = ViewBindings.findChildViewById(rootView, id);
      if (sortRevenueRsImage == null) {
        break missingId;
      }

      // The calendar image, container and text come from ivCalender, rlCalender and tvCalender,
      // each spelled as shown.
      id = R.id.ivCalender;
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.ll_business_share_report;
      LinearLayout businessShareReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessShareReportLayout == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.ll_main_pie_chart;
      LinearLayout mainPieChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainPieChartLayout == null) {
        break missingId;
      }

      // The element under ll_togle must be a RelativeLayout or a subclass of it, or the assignment
      // fails with ClassCastException.
      id = R.id.ll_togle;
      RelativeLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      id = R.id.piechart_revenue_chart_per;
      // The declared type of the variable is what the found view gets cast to. The layout must
      // therefore declare this ID as the charting library's PieChart, or assignment fails with
      // ClassCastException.
      PieChart revenueChart = ViewBindings.findChildViewById(rootView, id);
      if (revenueChart == null) {
        break missingId;
      }

      id = R.id.progress_business_share_report;
      // The progress bar is required like any other view. A layout variant without it cannot be
      // bound by this class.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The three lists are only located here. Adapters and layout managers are not set, so they
      // stay empty until the caller configures them.
      id = R.id.rcv_business_report_agent_name;
      RecyclerView agentNameList = ViewBindings.findChildViewById(rootView, id);
      if (agentNameList == null) {
        break missingId;
      }

      id = R.id.rcv_business_report_date_range;
      RecyclerView dateRangeList = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeList == null) {
        break missingId;
      }

      id = R.id.rcv_chart_details;
      RecyclerView chartDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (chartDetailsList == null) {
        break missingId;
      }

      // Each of the five sortable columns (asp, ticket count in percent, tickets sold, revenue in
      // percent, revenue in Rs) needs four lookups: its rl_ container here, its tv_ title below,
      // and both sort images above. Removing a column from the layout therefore means removing
      // four lookups, four fields and four constructor arguments.
      id = R.id.rl_asp;
      RelativeLayout aspLayout = ViewBindings.findChildViewById(rootView, id);
      if (aspLayout == null) {
        break missingId;
      }

      id = R.id.rlCalender;
      RelativeLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.rl_no_of_ticket_in_per;
      RelativeLayout ticketPerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketPerLayout == null) {
        break missingId;
      }

      id = R.id.rl_no_of_ticket_sold;
      RelativeLayout ticketSoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketSoldLayout == null) {
        break missingId;
      }

      // Here the IDs use Revenue with a capital R, while their image counterparts mix
      // img_sort_Revenue_in_per and img_sort_Revenue_in_Rs. The spelling must match the layout
      // exactly.
      id = R.id.rl_Revenue_in_per;
      RelativeLayout revenuePerLayout = ViewBindings.findChildViewById(rootView, id);
      if (revenuePerLayout == null) {
        break missingId;
      }

      id = R.id.rl_Revenue_in_Rs;
      RelativeLayout revenueRsLayout = ViewBindings.findChildViewById(rootView, id);
      if (revenueRsLayout == null) {
        break missingId;
      }

      id = R.id.switch_pie_chart;
      // The variable is typed as the AppCompat SwitchCompat. A layout using the platform Switch
      // under this ID would fail the cast.
      SwitchCompat pieChartSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pieChartSwitch == null) {
        break missingId;
      }

      id = R.id.tv_Agent_title;
      TextView agentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (agentTitleText == null) {
        break missingId;
      }

      id = R.id.tv_asp_title;
      TextView aspTitleText = ViewBindings.findChildViewById(rootView, id);
      if (aspTitleText == null) {
        break missingId;
      }

      // tvCalender is the text view. Its siblings ivCalender and rlCalender were checked earlier,
      // so the calendar group is not checked in one place.
      id = R.id.tvCalender;
      TextView calendarText = ViewBindings.findChildViewById(rootView, id);
      if (calendarText == null) {
        break missingId;
      }

      id = R.id.tv_chart_revenue_title;
      TextView chartRevenueTitleText = ViewBindings.findChildViewById(rootView, id);
      if (chartRevenueTitleText == null) {
        break missingId;
      }

      id = R.id.tv_no_of_ticket_in_per_title;
      TextView ticketPerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ticketPerTitleText == null) {
        break missingId;
      }

      id = R.id.tv_no_of_ticket_sold_title;
      TextView ticketSoldTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ticketSoldTitleText == null) {
        break missingId;
      }

      id = R.id.tv_pie_chart_title;
      TextView pieChartTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pieChartTitleText == null) {
        break missingId;
      }

      id = R.id.tv_Revenue_in_per_title;
      TextView revenuePerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (revenuePerTitleText == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 37 children were found under
      // rootView.
      id = R.id.tv_Revenue_in_Rs_title;
      TextView revenueRsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (revenueRsTitleText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type (12 ImageViews,
      // 9 TextViews, 7 RelativeLayouts, 3 RecyclerViews, 3 LinearLayouts), so a swapped pair still
      // compiles but wires the wrong view to a field.
      return new ActivityBusinessShareReportBinding((LinearLayout) rootView, businessShareReportLayout,
          calendarImage, chartDetailsList, calendarLayout, calendarText, chartRevenueTitleText,
          dateRangeList, dateLayout, defaultSortAspImage, defaultSortRevenuePerImage,
          defaultSortRevenueRsImage, defaultSortTicketPerImage, defaultSortTicketSoldImage,
          agentNameList, agentTitleText, aspLayout, aspTitleText, mainPieChartLayout, progressBar,
          pieChartTitleText, pieChartSwitch, revenueChart, revenuePerLayout, revenuePerTitleText,
          revenueRsLayout, revenueRsTitleText, ticketPerLayout, ticketPerTitleText,
          ticketSoldLayout, ticketSoldTitleText, showChartImage, sortAspImage, sortRevenuePerImage,
          sortRevenueRsImage, sortTicketPerImage, sortTicketSoldImage, toggleLayout);
    }
    // id holds the ID of the lookup that broke out of the block. Every earlier ID was found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name from getResourceName, in
    // package:id/entry form. For example, if ll_date were the first view missing, the message
    // would end in id/ll_date. The exception is a NullPointerException even though no null was
    // dereferenced, so code that catches it is handling a layout mismatch, not a programming null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
