/*
 * Gives typed access to the views of the hold seat log layout, including a nested binding for its
 * included toolbar. inflate builds the tree and hands the root to bind, which resolves each
 * required id in a fixed order. The toolbar's root view is found like the others and then bound by
 * ToolbarBinding.bind, so its own children are reached through that nested object. Any absent id
 * stops the whole bind with its resource name in the message, so a returned instance has no null
 * field. The root must be a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class HoldSeatLogBinding {
  private final RelativeLayout rootView;

  public final AutoCompleteTextView actvFromCity;

  public final AutoCompleteTextView actvToCity;

  public final Button btnDeleteLog;

  public final Button btnLoad;

  public final LinearLayout llCityTitle;

  public final LinearLayout llDateTitle;

  public final LinearLayout llFromToCityContainer;

  public final LinearLayout llFromToDateContainer;

  public final RadioButton rbHoldDate;

  public final RadioButton rbJourneyDate;

  public final RadioGroup rgDateType;

  public final RecyclerView rvHoldSeatList;

  /**
   * Holds a binding rather than a view: the included toolbar layout's children are accessed
   * through it, and its root is the view found under the toolbar id.
   */
  public final ToolbarBinding toolbar;

  public final TextView tvFromDate;

  public final TextView tvToDate;

  private HoldSeatLogBinding(RelativeLayout rootView,
      AutoCompleteTextView actvFromCity, AutoCompleteTextView actvToCity,
      Button btnDeleteLog, Button btnLoad, LinearLayout llCityTitle,
      LinearLayout llDateTitle, LinearLayout llFromToCityContainer,
      LinearLayout llFromToDateContainer, RadioButton rbHoldDate,
      RadioButton rbJourneyDate, RadioGroup rgDateType,
      RecyclerView rvHoldSeatList, ToolbarBinding toolbar,
      TextView tvFromDate, TextView tvToDate) {
    this.rootView = rootView;
    this.actvFromCity = actvFromCity;
    this.actvToCity = actvToCity;
    this.btnDeleteLog = btnDeleteLog;
    this.btnLoad = btnLoad;
    this.llCityTitle = llCityTitle;
    this.llDateTitle = llDateTitle;
    this.llFromToCityContainer = llFromToCityContainer;
    this.llFromToDateContainer = llFromToDateContainer;
    this.rbHoldDate = rbHoldDate;
    this.rbJourneyDate = rbJourneyDate;
    this.rgDateType = rgDateType;
    this.rvHoldSeatList = rvHoldSeatList;
    this.toolbar = toolbar;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no parent-derived layout parameters.
   */
  public static HoldSeatLogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HoldSeatLogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only contributes layout parameters; attaching happens
    // below, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_hold_seat_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its id so that, when one returns null, the code after the labeled
   * block knows which name to report.
   */
  public static HoldSeatLogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.actvFromCity;
      AutoCompleteTextView actvFromCity = ViewBindings.findChildViewById(rootView, id);
      if (actvFromCity == null) {
        break missingId;
      }

      id = R.id.actvToCity;
      AutoCompleteTextView actvToCity = ViewBindings.findChildViewById(rootView, id);
      if (actvToCity == null) {
        break missingId;
      }

      id = R.id.btnDeleteLog;
      Button btnDeleteLog = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLog == null) {
        break missingId;
      }

      id = R.id.btnLoad;
      Button btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.llCityTitle;
      LinearLayout llCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCityTitle == null) {
        break missingId;
      }

      id = R.id.llDateTitle;
      LinearLayout llDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDateTitle == null) {
        break missingId;
      }

      id = R.id.llFromToCityContainer;
      LinearLayout llFromToCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFromToCityContainer == null) {
        break missingId;
      }

      id = R.id.llFromToDateContainer;
      LinearLayout llFromToDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFromToDateContainer == null) {
        break missingId;
      }

      // The two radio buttons are checked before their group, so a layout missing both rbHoldDate
      // and rgDateType is reported as missing rbHoldDate.
      id = R.id.rbHoldDate;
      RadioButton rbHoldDate = ViewBindings.findChildViewById(rootView, id);
      if (rbHoldDate == null) {
        break missingId;
      }

      id = R.id.rbJourneyDate;
      RadioButton rbJourneyDate = ViewBindings.findChildViewById(rootView, id);
      if (rbJourneyDate == null) {
        break missingId;
      }

      id = R.id.rgDateType;
      RadioGroup rgDateType = ViewBindings.findChildViewById(rootView, id);
      if (rgDateType == null) {
        break missingId;
      }

      id = R.id.rvHoldSeatList;
      RecyclerView rvHoldSeatList = ViewBindings.findChildViewById(rootView, id);
      if (rvHoldSeatList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only ToolbarBinding needs its concrete type; the null
      // check here covers the include itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the two date labels are checked, so anything it throws comes
      // ahead of their lookups.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the nested toolbar binding is passed
      // instead of the raw view.
      return new HoldSeatLogBinding((RelativeLayout) rootView, actvFromCity, actvToCity,
          btnDeleteLog, btnLoad, llCityTitle, llDateTitle, llFromToCityContainer,
          llFromToDateContainer, rbHoldDate, rbJourneyDate, rgDateType, rvHoldSeatList,
          binding_toolbar, tvFromDate, tvToDate);
    }
    // The message carries the full resource name of the first id, in lookup order, that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
