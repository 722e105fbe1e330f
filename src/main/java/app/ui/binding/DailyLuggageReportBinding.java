/*
 * Exposes the views of the report layout it inflates as typed final fields: a share button, a
 * progress bar, a RecyclerView, a ScrollView, LinearLayouts and many TextViews for headers, rows,
 * groups and totals. inflate inflates detached, optionally adds the view to the parent, then calls
 * bind, and bind can also be used directly on an already inflated root. bind checks each required
 * descendant in a fixed order. It either returns an instance with every field set or throws a
 * NullPointerException naming the first id that was absent. There is no getRoot, so the root
 * LinearLayout is reached through llDailyDetailsReport.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class DailyLuggageReportBinding {
  /**
   * Not read anywhere in this class; the same view is published as llDailyDetailsReport.
   */
  private final LinearLayout rootView;

  /**
   * The only button bound here; bind attaches no listener, so click handling is left to the
   * caller.
   */
  public final Button btnShare;

  /**
   * Each group and text TextView is a separate required child with its own id; a layout that drops
   * any one of them makes bind throw.
   */
  public final TextView groupCartage;

  public final TextView groupFreight;

  public final TextView groupLabour;

  public final TextView groupQTY;

  public final TextView groupTotal;

  public final LinearLayout linearLayoutChildData;

  /**
   * Holds a ScrollView, not a LinearLayout, so code that treats it as a LinearLayout fails at the
   * cast.
   */
  public final ScrollView linearLayoutDailyDetailsReport;

  /**
   * The root view itself rather than a looked-up child, so it and rootView are the same object.
   */
  public final LinearLayout llDailyDetailsReport;

  public final LinearLayout llHeaderPrepaid;

  /**
   * Located only; bind changes no visibility or progress on it or on any other view.
   */
  public final ProgressBar progressbarDailyLuggage;

  /**
   * Only located by bind, which sets no adapter or layout manager on it.
   */
  public final RecyclerView recyclerDailyLuggageDetails;

  public final TextView textCartage;

  public final TextView textFreight;

  public final TextView textFromTo;

  public final TextView textItemName;

  public final TextView textLabour;

  public final TextView textPayType;

  public final TextView textQTY;

  public final TextView textReceiverName;

  public final TextView textReceiverNo;

  public final TextView textRoute;

  public final TextView textSenderName;

  public final TextView textSenderNo;

  public final TextView textTotal;

  public final TextView textViewPrintBy;

  public final TextView textViewPrintDate;

  public final TextView textViewReportAmount;

  /**
   * Required like every other TextView here; findViewById locates views whatever their visibility,
   * so hiding these in the layout does not make bind fail.
   */
  public final TextView textViewReportFromInvisible;

  public final TextView textViewReportRateInvisible;

  public final TextView textViewReportToInvisible;

  public final TextView textViewSrNo;

  public final TextView textViewSrNoInvisible;

  public final TextView textWBNo;

  public final TextView toBranchName;

  public final TextView txtCompanyName;

  public final TextView txtHeaderName;

  public final TextView txtPrintDate;

  public final TextView txtReportNeTotalTotal;

  /**
   * Named with underscores to match the ids, while the constructor receives these values under
   * camelCase parameter names.
   */
  public final TextView txtReport_Net_TotalAmount;

  public final TextView txtReport_Net_TotalSeat;

  /**
   * Private; parameter order must match the argument order in bind exactly, since dozens of
   * neighbouring parameters share the TextView type and a swap would compile yet show data in the
   * wrong view.
   */
  private DailyLuggageReportBinding(LinearLayout rootView, Button btnShare, TextView groupCartage,
      TextView groupFreight, TextView groupLabour, TextView groupQTY, TextView groupTotal,
      LinearLayout linearLayoutChildData, ScrollView linearLayoutDailyDetailsReport,
      LinearLayout llDailyDetailsReport, LinearLayout llHeaderPrepaid,
      ProgressBar progressbarDailyLuggage, RecyclerView recyclerDailyLuggageDetails,
      TextView textCartage, TextView textFreight, TextView textFromTo, TextView textItemName,
      TextView textLabour, TextView textPayType, TextView textQTY, TextView textReceiverName,
      TextView textReceiverNo, TextView textRoute, TextView textSenderName, TextView textSenderNo,
      TextView textTotal, TextView textViewPrintBy, TextView textViewPrintDate,
      TextView textViewReportAmount, TextView textViewReportFromInvisible,
      TextView textViewReportRateInvisible, TextView textViewReportToInvisible,
      TextView textViewSrNo, TextView textViewSrNoInvisible, TextView textWBNo,
      TextView toBranchName, TextView txtCompanyName, TextView txtHeaderName, TextView txtPrintDate,
      TextView txtReportNeTotalTotal, TextView txtReportNetTotalAmount,
      TextView txtReportNetTotalSeat) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.groupCartage = groupCartage;
    this.groupFreight = groupFreight;
    this.groupLabour = groupLabour;
    this.groupQTY = groupQTY;
    this.groupTotal = groupTotal;
    this.linearLayoutChildData = linearLayoutChildData;
    this.linearLayoutDailyDetailsReport = linearLayoutDailyDetailsReport;
    this.llDailyDetailsReport = llDailyDetailsReport;
    this.llHeaderPrepaid = llHeaderPrepaid;
    this.progressbarDailyLuggage = progressbarDailyLuggage;
    this.recyclerDailyLuggageDetails = recyclerDailyLuggageDetails;
    this.textCartage = textCartage;
    this.textFreight = textFreight;
    this.textFromTo = textFromTo;
    this.textItemName = textItemName;
    this.textLabour = textLabour;
    this.textPayType = textPayType;
    this.textQTY = textQTY;
    this.textReceiverName = textReceiverName;
    this.textReceiverNo = textReceiverNo;
    this.textRoute = textRoute;
    this.textSenderName = textSenderName;
    this.textSenderNo = textSenderNo;
    this.textTotal = textTotal;
    this.textViewPrintBy = textViewPrintBy;
    this.textViewPrintDate = textViewPrintDate;
    this.textViewReportAmount = textViewReportAmount;
    this.textViewReportFromInvisible = textViewReportFromInvisible;
    this.textViewReportRateInvisible = textViewReportRateInvisible;
    this.textViewReportToInvisible = textViewReportToInvisible;
    this.textViewSrNo = textViewSrNo;
    this.textViewSrNoInvisible = textViewSrNoInvisible;
    this.textWBNo = textWBNo;
    this.toBranchName = toBranchName;
    this.txtCompanyName = txtCompanyName;
    this.txtHeaderName = txtHeaderName;
    this.txtPrintDate = txtPrintDate;
    this.txtReportNeTotalTotal = txtReportNeTotalTotal;
    // The camelCase parameter is stored in the underscore-named field, so renaming one side needs
    // this assignment and the next one changed with it.
    this.txtReport_Net_TotalAmount = txtReportNetTotalAmount;
    this.txtReport_Net_TotalSeat = txtReportNetTotalSeat;
  }

  /**
   * No single-argument overload exists; a caller without a parent passes null and false, which
   * leaves the root detached.
   */
  public static DailyLuggageReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and adds by hand below, because inflating with true
    // would return the parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_daily_luggage_details_report, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the new root, not the parent, keeps the lookups confined to this layout's own views.
    return bind(root);
  }

  /**
   * Accepts any LinearLayout root that holds all the listed ids beneath it, whether this class or
   * the caller inflated it.
   */
  public static DailyLuggageReportBinding bind(View rootView) {
    // Looks up every required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // order is named in the exception.
      id = R.id.btn_share;
      // The lookup is generic, so a view of another type under this id raises ClassCastException
      // at the assignment rather than yielding null.
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.groupCartage;
      TextView groupCartage = ViewBindings.findChildViewById(rootView, id);
      if (groupCartage == null) {
        break missingId;
      }

      id = R.id.groupFreight;
      TextView groupFreight = ViewBindings.findChildViewById(rootView, id);
      if (groupFreight == null) {
        break missingId;
      }

      id = R.id.groupLabour;
      TextView groupLabour = ViewBindings.findChildViewById(rootView, id);
      if (groupLabour == null) {
        break missingId;
      }

      id = R.id.groupQTY;
      TextView groupQTY = ViewBindings.findChildViewById(rootView, id);
      if (groupQTY == null) {
        break missingId;
      }

      id = R.id.groupTotal;
      TextView groupTotal = ViewBindings.findChildViewById(rootView, id);
      if (groupTotal == null) {
        break missingId;
      }

      id = R.id.linearLayoutChildData;
      LinearLayout linearLayoutChildData = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChildData == null) {
        break missingId;
      }

      id = R.id.linearLayoutDailyDetailsReport;
      // Declared as ScrollView; a view of a different class with this id fails at this assignment
      // rather than being treated as missing.
      ScrollView linearLayoutDailyDetailsReport = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDailyDetailsReport == null) {
        break missingId;
      }

      // Taken by casting the root because this field is the root; the cast runs mid-sequence, so a
      // root that is not a LinearLayout throws ClassCastException after the earlier lookups and
      // before the later ones, and id is left unchanged.
      LinearLayout llDailyDetailsReport = (LinearLayout) rootView;

      id = R.id.llHeaderPrepaid;
      LinearLayout llHeaderPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderPrepaid == null) {
        break missingId;
      }

      id = R.id.progressbar_daily_luggage;
      ProgressBar progressbarDailyLuggage = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDailyLuggage == null) {
        break missingId;
      }

      // The list container for the report rows; only its presence is checked here.
      id = R.id.recyclerDailyLuggageDetails;
      RecyclerView recyclerDailyLuggageDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDailyLuggageDetails == null) {
        break missingId;
      }

      id = R.id.textCartage;
      TextView textCartage = ViewBindings.findChildViewById(rootView, id);
      if (textCartage == null) {
        break missingId;
      }

      id = R.id.textFreight;
      TextView textFreight = ViewBindings.findChildViewById(rootView, id);
      if (textFreight == null) {
        break missingId;
      }

      id = R.id.textFromTo;
      TextView textFromTo = ViewBindings.findChildViewById(rootView, id);
      if (textFromTo == null) {
        break missingId;
      }

      id = R.id.textItemName;
      TextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.textLabour;
      TextView textLabour = ViewBindings.findChildViewById(rootView, id);
      if (textLabour == null) {
        break missingId;
      }

      id = R.id.textPayType;
      TextView textPayType = ViewBindings.findChildViewById(rootView, id);
      if (textPayType == null) {
        break missingId;
      }

      id = R.id.textQTY;
      TextView textQTY = ViewBindings.findChildViewById(rootView, id);
      if (textQTY == null) {
        break missingId;
      }

      id = R.id.textReceiverName;
      TextView textReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (textReceiverName == null) {
        break missingId;
      }

      id = R.id.textReceiverNo;
      TextView textReceiverNo = ViewBindings.findChildViewById(rootView, id);
      if (textReceiverNo == null) {
        break missingId;
      }

      id = R.id.textRoute;
      TextView textRoute = ViewBindings.findChildViewById(rootView, id);
      if (textRoute == null) {
        break missingId;
      }

      id = R.id.textSenderName;
      TextView textSenderName = ViewBindings.findChildViewById(rootView, id);
      if (textSenderName == null) {
        break missingId;
      }

      id = R.id.textSenderNo;
      TextView textSenderNo = ViewBindings.findChildViewById(rootView, id);
      if (textSenderNo == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.textViewPrintBy;
      TextView textViewPrintBy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrintBy == null) {
        break missingId;
      }

      id = R.id.textViewPrintDate;
      TextView textViewPrintDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrintDate == null) {
        break missingId;
      }

      id = R.id.textViewReportAmount;
      TextView textViewReportAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewReportAmount == null) {
        break missingId;
      }

      // This and the other TextViews with the same suffix are still mandatory; their visibility in
      // the layout has no effect on whether bind finds them.
      id = R.id.textViewReportFromInvisible;
      TextView textViewReportFromInvisible = ViewBindings.findChildViewById(rootView, id);
      if (textViewReportFromInvisible == null) {
        break missingId;
      }

      id = R.id.textViewReportRateInvisible;
      TextView textViewReportRateInvisible = ViewBindings.findChildViewById(rootView, id);
      if (textViewReportRateInvisible == null) {
        break missingId;
      }

      id = R.id.textViewReportToInvisible;
      TextView textViewReportToInvisible = ViewBindings.findChildViewById(rootView, id);
      if (textViewReportToInvisible == null) {
        break missingId;
      }

      id = R.id.textViewSrNo;
      TextView textViewSrNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrNo == null) {
        break missingId;
      }

      id = R.id.textViewSrNoInvisible;
      TextView textViewSrNoInvisible = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrNoInvisible == null) {
        break missingId;
      }

      id = R.id.textWBNo;
      TextView textWBNo = ViewBindings.findChildViewById(rootView, id);
      if (textWBNo == null) {
        break missingId;
      }

      id = R.id.toBranchName;
      TextView toBranchName = ViewBindings.findChildViewById(rootView, id);
      if (toBranchName == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtHeaderName;
      TextView txtHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderName == null) {
        break missingId;
      }

      id = R.id.txtPrintDate;
      TextView txtPrintDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPrintDate == null) {
        break missingId;
      }

      // These last three lookups cover the net total views; if any is absent, bind throws after
      // all the earlier lookups have succeeded.
      id = R.id.txtReportNeTotalTotal;
      TextView txtReportNeTotalTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtReportNeTotalTotal == null) {
        break missingId;
      }

      id = R.id.txtReport_Net_TotalAmount;
      TextView txtReportNetTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtReportNetTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtReport_Net_TotalSeat;
      TextView txtReportNetTotalSeat = ViewBindings.findChildViewById(rootView, id);
      if (txtReportNetTotalSeat == null) {
        break missingId;
      }

      // Every argument is non-null by here; the root cast repeats the one that produced
      // llDailyDetailsReport, so it cannot fail at this point.
      return new DailyLuggageReportBinding((LinearLayout) rootView, btnShare, groupCartage,
          groupFreight, groupLabour, groupQTY, groupTotal, linearLayoutChildData,
          linearLayoutDailyDetailsReport, llDailyDetailsReport, llHeaderPrepaid,
          progressbarDailyLuggage, recyclerDailyLuggageDetails, textCartage, textFreight, textFromTo,
          textItemName, textLabour, textPayType, textQTY, textReceiverName, textReceiverNo,
          textRoute, textSenderName, textSenderNo, textTotal, textViewPrintBy, textViewPrintDate,
          textViewReportAmount, textViewReportFromInvisible, textViewReportRateInvisible,
          textViewReportToInvisible, textViewSrNo, textViewSrNoInvisible, textWBNo, toBranchName,
          txtCompanyName, txtHeaderName, txtPrintDate, txtReportNeTotalTotal,
          txtReportNetTotalAmount, txtReportNetTotalSeat);
    }
    // id names the last lookup attempted, which is the one that returned null, so the message
    // points at that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout without any listed view fails at bind
    // time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
