/*
 * Wraps the inflated activity_business_share_report_v2 layout in an object whose final fields
 * point at its 45 views, the root included. inflate builds the layout detached, adds it to a
 * parent only when asked, and hands the root to bind. bind walks a fixed array of ids, resolves
 * each one under the root, and passes the resulting array to the private constructor, which
 * unpacks it by position. That position is the only link between an id and its field, so the ids
 * array and the constructor's indices must stay in the same order.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

/**
 * ViewBinding for R.layout.activity_business_share_report_v2, the month by month business share
 * screen. The root is contstraintLayout.
 */
public final class ActivityBusinessShareReportV2Binding {
  /**
   * Holds the same object as contstraintLayout, since bind puts the root in slot 0 of the array it
   * passes to the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from slot 0, which bind fills with the root itself; its id is listed in bind only to
   * hold that position and is never searched for.
   */
  @NonNull
  public final ConstraintLayout contstraintLayout;

  @NonNull
  public final ConstraintLayout constraintTopLayout;

  @NonNull
  public final AutoCompleteTextView spinnerCity;

  @NonNull
  public final AutoCompleteTextView spinnerBranch;

  @NonNull
  public final LinearLayout layoutDateRange;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout layoutOverallSummary;

  @NonNull
  public final TextView tvOverallTitle;

  @NonNull
  public final TextView tvOverallAmount;

  @NonNull
  public final RecyclerView rcvParentBusinessData;

  @NonNull
  public final LinearLayout layoutDetails;

  /**
   * Indices 13 to 36 hold six sort groups of four views each: a layout, a column label, a sort
   * icon and a sort arrow. Group k therefore starts at 13 + 4k; for example the second-share group
   * (k = 5) takes slots 33 to 36.
   */
  @NonNull
  public final LinearLayout layoutSortFirstAmount;

  @NonNull
  public final TextView tvColumnFirstAmount;

  @NonNull
  public final ImageView ivSortIconFirstAmount;

  @NonNull
  public final ImageView ivSortArrowFirstAmount;

  @NonNull
  public final LinearLayout layoutSortFirstNetAmount;

  @NonNull
  public final TextView tvColumnFirstNetAmount;

  @NonNull
  public final ImageView ivSortIconFirstNetAmount;

  @NonNull
  public final ImageView ivSortArrowFirstNetAmount;

  @NonNull
  public final LinearLayout layoutSortFirstShare;

  @NonNull
  public final TextView tvColumnFirstShare;

  @NonNull
  public final ImageView ivSortIconFirstShare;

  @NonNull
  public final ImageView ivSortArrowFirstShare;

  @NonNull
  public final LinearLayout layoutSortSecondAmount;

  @NonNull
  public final TextView tvColumnSecondAmount;

  @NonNull
  public final ImageView ivSortIconSecondAmount;

  @NonNull
  public final ImageView ivSortArrowSecondAmount;

  @NonNull
  public final LinearLayout layoutSortSecondNetAmount;

  @NonNull
  public final TextView tvColumnSecondNetAmount;

  @NonNull
  public final ImageView ivSortIconSecondNetAmount;

  @NonNull
  public final ImageView ivSortArrowSecondNetAmount;

  @NonNull
  public final LinearLayout layoutSortSecondShare;

  @NonNull
  public final TextView tvColumnSecondShare;

  @NonNull
  public final ImageView ivSortIconSecondShare;

  @NonNull
  public final ImageView ivSortArrowSecondShare;

  /**
   * The two variance groups have no label TextView, so they take three slots each: 37 to 39 and 40
   * to 42.
   */
  @NonNull
  public final LinearLayout layoutSortVarianceCum;

  @NonNull
  public final ImageView ivSortIconVarianceCum;

  @NonNull
  public final ImageView ivSortArrowVarianceCum;

  @NonNull
  public final LinearLayout layoutSortVarianceCumNetAmount;

  @NonNull
  public final ImageView ivSortIconVarianceCumNetAmount;

  @NonNull
  public final ImageView ivSortArrowVarianceCumNetAmount;

  @NonNull
  public final RecyclerView rcvAgentName;

  @NonNull
  public final RecyclerView rcvMonthByMonthDetails;

  /**
   * Index i of views must be the view found for ids[i] in bind. A view of the wrong class throws
   * ClassCastException here, while two views of the same class in swapped positions still bind,
   * each to the other's field.
   */
  private ActivityBusinessShareReportV2Binding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    // Slot 0 is the root, so this field and rootView end up as one object.
    this.contstraintLayout = (ConstraintLayout) views[0];
    this.constraintTopLayout = (ConstraintLayout) views[1];
    this.spinnerCity = (AutoCompleteTextView) views[2];
    this.spinnerBranch = (AutoCompleteTextView) views[3];
    this.layoutDateRange = (LinearLayout) views[4];
    this.tvDateRange = (TextView) views[5];
    this.btnSearch = (Button) views[6];
    this.progressBar = (ProgressBar) views[7];
    this.layoutOverallSummary = (LinearLayout) views[8];
    this.tvOverallTitle = (TextView) views[9];
    this.tvOverallAmount = (TextView) views[10];
    this.rcvParentBusinessData = (RecyclerView) views[11];
    this.layoutDetails = (LinearLayout) views[12];
    this.layoutSortFirstAmount = (LinearLayout) views[13];
    this.tvColumnFirstAmount = (TextView) views[14];
    this.ivSortIconFirstAmount = (ImageView) views[15];
    this.ivSortArrowFirstAmount = (ImageView) views[16];
    this.layoutSortFirstNetAmount = (LinearLayout) views[17];
    this.tvColumnFirstNetAmount = (TextView) views[18];
    this.ivSortIconFirstNetAmount = (ImageView) views[19];
    this.ivSortArrowFirstNetAmount = (ImageView) views[20];
    this.layoutSortFirstShare = (LinearLayout) views[21];
    this.tvColumnFirstShare = (TextView) views[22];
    this.ivSortIconFirstShare = (ImageView) views[23];
    this.ivSortArrowFirstShare = (ImageView) views[24];
    this.layoutSortSecondAmount = (LinearLayout) views[25];
    this.tvColumnSecondAmount = (TextView) views[26];
    this.ivSortIconSecondAmount = (ImageView) views[27];
    this.ivSortArrowSecondAmount = (ImageView) views[28];
    this.layoutSortSecondNetAmount = (LinearLayout) views[29];
    this.tvColumnSecondNetAmount = (TextView) views[30];
    this.ivSortIconSecondNetAmount = (ImageView) views[31];
    this.ivSortArrowSecondNetAmount = (ImageView) views[32];
    this.layoutSortSecondShare = (LinearLayout) views[33];
    this.tvColumnSecondShare = (TextView) views[34];
    this.ivSortIconSecondShare = (ImageView) views[35];
    this.ivSortArrowSecondShare = (ImageView) views[36];
    this.layoutSortVarianceCum = (LinearLayout) views[37];
    this.ivSortIconVarianceCum = (ImageView) views[38];
    this.ivSortArrowVarianceCum = (ImageView) views[39];
    this.layoutSortVarianceCumNetAmount = (LinearLayout) views[40];
    this.ivSortIconVarianceCumNetAmount = (ImageView) views[41];
    this.ivSortArrowVarianceCumNetAmount = (ImageView) views[42];
    this.rcvAgentName = (RecyclerView) views[43];
    this.rcvMonthByMonthDetails = (RecyclerView) views[44];
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessShareReportV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind casts; a
    // given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_business_share_report_v2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a view throws with the root already added
    // to parent.
    return bind(root);
  }

  /** Fails on the first missing view, naming its id. */
  @NonNull
  public static ActivityBusinessShareReportV2Binding bind(@NonNull View rootView) {
    // 45 ids, one per constructor slot and in the same order; entry 0 names the root and only
    // keeps the indices aligned.
    int[] ids = {
        R.id.contstraint_layout,
        R.id.constraint_top_layout,
        R.id.spinner_city,
        R.id.spinner_branch,
        R.id.layout_date_range,
        R.id.tv_date_range,
        R.id.btn_search,
        R.id.progress_bar,
        R.id.layout_overall_summary,
        R.id.tv_overall_title,
        R.id.tv_overall_amount,
        R.id.rcv_parent_business_data,
        R.id.layout_details,
        R.id.layout_sort_first_amount,
        R.id.tv_column_first_amount,
        R.id.iv_sort_icon_first_amount,
        R.id.iv_sort_arrow_first_amount,
        R.id.layout_sort_first_net_amount,
        R.id.tv_column_first_net_amount,
        R.id.iv_sort_icon_first_net_amount,
        R.id.iv_sort_arrow_first_net_amount,
        R.id.layout_sort_first_share,
        R.id.tv_column_first_share,
        R.id.iv_sort_icon_first_share,
        R.id.iv_sort_arrow_first_share,
        R.id.layout_sort_second_amount,
        R.id.tv_column_second_amount,
        R.id.iv_sort_icon_second_amount,
        R.id.iv_sort_arrow_second_amount,
        R.id.layout_sort_second_net_amount,
        R.id.tv_column_second_net_amount,
        R.id.iv_sort_icon_second_net_amount,
        R.id.iv_sort_arrow_second_net_amount,
        R.id.layout_sort_second_share,
        R.id.tv_column_second_share,
        R.id.iv_sort_icon_second_share,
        R.id.iv_sort_arrow_second_share,
        R.id.layout_sort_variance_cum,
        R.id.iv_sort_icon_variance_cum,
        R.id.iv_sort_arrow_variance_cum,
        R.id.layout_sort_variance_cum_net_amount,
        R.id.iv_sort_icon_variance_cum_net_amount,
        R.id.iv_sort_arrow_variance_cum_net_amount,
        R.id.rcv_agent_name,
        R.id.rcv_month_by_month_details
    };
    // Sized from ids, so an id added here without a matching constructor line is never read, and a
    // removed one makes the constructor index past the end.
    View[] views = new View[ids.length];
    views[0] = rootView;
    // Starts at 1 because findChildViewById looks through the root's children and their
    // descendants, never the root itself. The throw ends the loop at the first null, so later ids
    // go unchecked.
    for (int i = 1; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message carries the resource name in package:type/entry form; for example a missing
        // search button gives a name ending in id/btn_search.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The cast comes after every lookup, so a missing view is reported before a root of the wrong
    // class fails with ClassCastException.
    return new ActivityBusinessShareReportV2Binding((ConstraintLayout) rootView, views);
  }
}
