/*
 * Wraps the base activity layout so screens reach its header buttons, date navigation labels,
 * footer and wrapper through typed fields instead of repeated view lookups. inflate builds the
 * layout and then calls bind, which is the only place views are resolved. bind checks every
 * required id under the root in a fixed order. It either returns a binding with every field filled
 * or throws naming the first id it could not find. Each field keeps the view found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class BaseActivityBinding {
  private final LinearLayout rootView;

  public final ImageButton backBtn;

  public final TextView headerLogo;

  public final ImageView imgHome;

  public final ImageView imgOccupancyForcastFilter;

  public final ImageView imgReferesh;

  public final ImageView imgScan;

  public final ConstraintLayout lilHeader;

  public final LinearLayout llDateAndNextContainer;

  public final LinearLayout llFooter;

  /**
   * Same object as the root view, exposed under its own layout name, so it is never null for a
   * bound instance.
   */
  public final LinearLayout llRoot;

  public final TextView tvDateday;

  public final TextView txtClearAll;

  public final TextView txtDateExe;

  public final TextView txtNextDate;

  public final TextView txtNextDayChart;

  public final TextView txtPrevDate;

  public final TextView txtPreviousDateChart;

  public final View viewNextDate;

  public final View viewPreviousDate;

  public final RelativeLayout wrapper;

  private BaseActivityBinding(LinearLayout rootView, ImageButton backBtn,
      TextView headerLogo, ImageView imgHome,
      ImageView imgOccupancyForcastFilter, ImageView imgReferesh,
      ImageView imgScan, ConstraintLayout lilHeader,
      LinearLayout llDateAndNextContainer, LinearLayout llFooter, LinearLayout llRoot,
      TextView tvDateday, TextView txtClearAll, TextView txtDateExe,
      TextView txtNextDate, TextView txtNextDayChart,
      TextView txtPrevDate, TextView txtPreviousDateChart,
      View viewNextDate, View viewPreviousDate, RelativeLayout wrapper) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerLogo = headerLogo;
    this.imgHome = imgHome;
    this.imgOccupancyForcastFilter = imgOccupancyForcastFilter;
    this.imgReferesh = imgReferesh;
    this.imgScan = imgScan;
    this.lilHeader = lilHeader;
    this.llDateAndNextContainer = llDateAndNextContainer;
    this.llFooter = llFooter;
    this.llRoot = llRoot;
    this.tvDateday = tvDateday;
    this.txtClearAll = txtClearAll;
    this.txtDateExe = txtDateExe;
    this.txtNextDate = txtNextDate;
    this.txtNextDayChart = txtNextDayChart;
    this.txtPrevDate = txtPrevDate;
    this.txtPreviousDateChart = txtPreviousDateChart;
    this.viewNextDate = viewNextDate;
    this.viewPreviousDate = viewPreviousDate;
    this.wrapper = wrapper;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflated tree has no parent to take layout parameters
   * from and is never attached.
   */
  public static BaseActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it generate the root's layout parameters
    // while leaving attachment to the check below; a null parent with attachToParent true fails on
    // addView.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id it is about to look up in id before searching, so whichever lookup
   * comes back null leaves its id there for the error message after the labeled block.
   */
  public static BaseActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches the descendants of rootView, so these views may sit at any
      // depth under the root, not only as direct children.
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.header_logo;
      TextView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_occupancy_forcast_filter;
      ImageView imgOccupancyForcastFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgOccupancyForcastFilter == null) {
        break missingId;
      }

      id = R.id.img_referesh;
      ImageView imgReferesh = ViewBindings.findChildViewById(rootView, id);
      if (imgReferesh == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.lil_Header;
      ConstraintLayout lilHeader = ViewBindings.findChildViewById(rootView, id);
      if (lilHeader == null) {
        break missingId;
      }

      id = R.id.llDateAndNextContainer;
      LinearLayout llDateAndNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateAndNextContainer == null) {
        break missingId;
      }

      // The root needs no lookup: it is cast and reused, so it can never be the reported missing
      // id, but a root of another type throws ClassCastException here before any later id is
      // checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_dateday;
      TextView tvDateday = ViewBindings.findChildViewById(rootView, id);
      if (tvDateday == null) {
        break missingId;
      }

      id = R.id.txt_clear_all;
      TextView txtClearAll = ViewBindings.findChildViewById(rootView, id);
      if (txtClearAll == null) {
        break missingId;
      }

      id = R.id.txt_date_exe;
      TextView txtDateExe = ViewBindings.findChildViewById(rootView, id);
      if (txtDateExe == null) {
        break missingId;
      }

      id = R.id.txtNextDate;
      TextView txtNextDate = ViewBindings.findChildViewById(rootView, id);
      if (txtNextDate == null) {
        break missingId;
      }

      id = R.id.txtNextDayChart;
      TextView txtNextDayChart = ViewBindings.findChildViewById(rootView, id);
      if (txtNextDayChart == null) {
        break missingId;
      }

      id = R.id.txtPrevDate;
      TextView txtPrevDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPrevDate == null) {
        break missingId;
      }

      id = R.id.txtPreviousDateChart;
      TextView txtPreviousDateChart = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviousDateChart == null) {
        break missingId;
      }

      id = R.id.view_next_date;
      View viewNextDate = ViewBindings.findChildViewById(rootView, id);
      if (viewNextDate == null) {
        break missingId;
      }

      id = R.id.view_previous_date;
      View viewPreviousDate = ViewBindings.findChildViewById(rootView, id);
      if (viewPreviousDate == null) {
        break missingId;
      }

      // The footer is checked after the date views, so if several ids are missing the message
      // names the earliest in this sequence, not the first in the constructor's parameter order.
      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only when all nineteen looked-up views are non-null; rootView is passed twice,
      // once as the private root and once as llRoot.
      return new BaseActivityBinding((LinearLayout) rootView, backBtn, headerLogo, imgHome,
          imgOccupancyForcastFilter, imgReferesh, imgScan, lilHeader, llDateAndNextContainer, llFooter, llRoot,
          tvDateday, txtClearAll, txtDateExe, txtNextDate, txtNextDayChart, txtPrevDate,
          txtPreviousDateChart, viewNextDate, viewPreviousDate, wrapper);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by name, e.g. the back button's id when it is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the missing view's name, rather than
    // as a later null dereference somewhere in the screen code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
