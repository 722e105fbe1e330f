/*
 * Gives typed references to the views of the activity_business_share_satate_with_city_filter
 * screen: two autocomplete inputs, a load button, a calendar icon and text, a progress bar, two
 * RecyclerView lists and several nested layouts. inflate builds the tree and passes its root to
 * bind, which resolves sixteen ids in a fixed order and throws naming the first one not found.
 * contentLayout is not searched for; it is the root itself, so it and rootView are the same
 * ConstraintLayout object. All references are set once and never change.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class BusinessShareCityFilterBinding {

  /**
   * Held privately; the same object is exposed publicly as contentLayout.
   */
  private final ConstraintLayout rootView;

  public final AutoCompleteTextView cityInput;

  public final AutoCompleteTextView stateInput;

  public final Button loadReportButton;

  public final ImageView calendarIcon;

  public final LinearLayout firstLayout;

  public final LinearLayout businessReportLayout;

  /**
   * Not found by id but taken from the root, so it always equals rootView and can never be
   * reported missing.
   */
  public final ConstraintLayout contentLayout;

  public final LinearLayout newLayout;

  public final LinearLayout reportDataLayout;

  public final LinearLayout secondHeaderLayout;

  public final ProgressBar progressBar;

  /**
   * agentNameList and cityFilterList are two separate RecyclerViews found by different ids;
   * neither gets an adapter or layout manager here, so callers must set both before rows appear.
   */
  public final RecyclerView agentNameList;

  public final RecyclerView cityFilterList;

  public final RelativeLayout fromToLayout;

  public final RelativeLayout calendarLayout;

  public final TextView calendarText;

  public final TextView routeCodeTitle;

  /**
   * Private so that every instance comes from bind with all seventeen views resolved.
   */
  private BusinessShareCityFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView cityInput, @NonNull AutoCompleteTextView stateInput,
      @NonNull Button loadReportButton, @NonNull ImageView calendarIcon,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout businessReportLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout newLayout,
      @NonNull LinearLayout reportDataLayout, @NonNull LinearLayout secondHeaderLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView agentNameList,
      @NonNull RecyclerView cityFilterList, @NonNull RelativeLayout fromToLayout,
      @NonNull RelativeLayout calendarLayout, @NonNull TextView calendarText,
      @NonNull TextView routeCodeTitle) {
    this.rootView = rootView;
    this.cityInput = cityInput;
    this.stateInput = stateInput;
    this.loadReportButton = loadReportButton;
    this.calendarIcon = calendarIcon;
    this.firstLayout = firstLayout;
    this.businessReportLayout = businessReportLayout;
    this.contentLayout = contentLayout;
    this.newLayout = newLayout;
    this.reportDataLayout = reportDataLayout;
    this.secondHeaderLayout = secondHeaderLayout;
    this.progressBar = progressBar;
    this.agentNameList = agentNameList;
    this.cityFilterList = cityFilterList;
    this.fromToLayout = fromToLayout;
    this.calendarLayout = calendarLayout;
    this.calendarText = calendarText;
    this.routeCodeTitle = routeCodeTitle;
  }

  @NonNull
  public static BusinessShareCityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is this layout's root, not parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_business_share_satate_with_city_filter, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessShareCityFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the missing view and later ids
    // are not searched. Example: if actv_city and actv_state resolve but
    // btn_load_business_city_filter_report does not, id equals that button's id when the block
    // exits.
    missingId: {
      id = R.id.actv_city;
      // Each cast assumes the layout gives this id to the named widget type; a mismatch throws
      // ClassCastException rather than the missing-view message.
      AutoCompleteTextView cityInput = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.actv_state;
      AutoCompleteTextView stateInput = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.btn_load_business_city_filter_report;
      Button loadReportButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loadReportButton == null) {
        break missingId;
      }

      id = R.id.ivCalender;
      ImageView calendarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ll_business_report;
      LinearLayout businessReportLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (businessReportLayout == null) {
        break missingId;
      }

      // The root cast happens here, between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException before ll_new and the later ids are checked, while id still holds the
      // id of ll_business_report.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ll_new;
      LinearLayout newLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newLayout == null) {
        break missingId;
      }

      id = R.id.ll_report_data;
      LinearLayout reportDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reportDataLayout == null) {
        break missingId;
      }

      id = R.id.ll_second_header;
      LinearLayout secondHeaderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondHeaderLayout == null) {
        break missingId;
      }

      id = R.id.progress_business_citywise_filter;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcv_agent_name;
      RecyclerView agentNameList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (agentNameList == null) {
        break missingId;
      }

      id = R.id.rcv_business_report_city_filter;
      RecyclerView cityFilterList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cityFilterList == null) {
        break missingId;
      }

      id = R.id.relative_from_to;
      RelativeLayout fromToLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fromToLayout == null) {
        break missingId;
      }

      id = R.id.rlCalender;
      RelativeLayout calendarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.tv_calender;
      TextView calendarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calendarText == null) {
        break missingId;
      }

      id = R.id.tv_route_code_title;
      TextView routeCodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routeCodeTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; contentLayout and the cast root passed
      // first are the same view.
      return new BusinessShareCityFilterBinding((ConstraintLayout) rootView, cityInput, stateInput,
          loadReportButton, calendarIcon, firstLayout, businessReportLayout, contentLayout,
          newLayout, reportDataLayout, secondHeaderLayout, progressBar, agentNameList,
          cityFilterList, fromToLayout, calendarLayout, calendarText, routeCodeTitle);
    }
    // getResourceName converts the remembered id into its full package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals any missing view with NullPointerException; the binding is never built partially.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
