/*
 * Holds typed references to the views of the activity_route_occupancy_report layout, rooted in a
 * CoordinatorLayout with an app bar, collapsing toolbar, city input, date text, button and
 * RecyclerView. inflate produces the tree and passes it to bind. bind resolves the seven children
 * in order and constructs the binding only when all are present. The root is kept in a private
 * field set by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class RouteOccupancyReportBinding {
  private final CoordinatorLayout rootView;

  public final AutoCompleteTextView actvCity;

  public final AppBarLayout appbarOccupancy;

  public final Button btnGenerateReport;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final LinearLayout llQuickReport;

  public final RecyclerView rvRouteOccupancy;

  public final TextView txtDate;

  private RouteOccupancyReportBinding(CoordinatorLayout rootView,
      AutoCompleteTextView actvCity, AppBarLayout appbarOccupancy,
      Button btnGenerateReport, CollapsingToolbarLayout collapsingToolbar,
      LinearLayout llQuickReport, RecyclerView rvRouteOccupancy,
      TextView txtDate) {
    this.rootView = rootView;
    this.actvCity = actvCity;
    this.appbarOccupancy = appbarOccupancy;
    this.btnGenerateReport = btnGenerateReport;
    this.collapsingToolbar = collapsingToolbar;
    this.llQuickReport = llQuickReport;
    this.rvRouteOccupancy = rvRouteOccupancy;
    this.txtDate = txtDate;
  }

  public static RouteOccupancyReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params. parent
    // must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_route_occupancy_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RouteOccupancyReportBinding bind(View rootView) {
    int id;
    // id is updated before each search. Breaking out of the labeled block skips the return, so the
    // throw below always sees the id that failed.
    missingId: {
      // Shares the actv_city id with ComparisonAveragePriceBinding. The two lookups do not
      // interfere because each searches under the root it is given.
      id = R.id.actv_city;
      AutoCompleteTextView actvCity = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvCity == null) {
        break missingId;
      }

      id = R.id.appbar_occupancy;
      AppBarLayout appbarOccupancy = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarOccupancy == null) {
        break missingId;
      }

      id = R.id.btn_generate_report;
      Button btnGenerateReport = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateReport == null) {
        break missingId;
      }

      // Looked up separately from appbar_occupancy. Whether it sits inside the app bar does not
      // matter, because each direct child of the root is searched through its whole subtree.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ll_quick_report;
      LinearLayout llQuickReport = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQuickReport == null) {
        break missingId;
      }

      id = R.id.rv_route_occupancy;
      RecyclerView rvRouteOccupancy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRouteOccupancy == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new RouteOccupancyReportBinding((CoordinatorLayout) rootView, actvCity, appbarOccupancy,
          btnGenerateReport, collapsingToolbar, llQuickReport, rvRouteOccupancy, txtDate);
    }
    // Reached only by a break. The name in the message comes from id, e.g. ending in id/txt_date
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
