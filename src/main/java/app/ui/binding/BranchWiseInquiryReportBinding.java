/*
 * Holds typed references to every view of the branch-wise inquiry report layout, so callers reach
 * them without their own lookups. inflate builds the layout detached, optionally adds it to the
 * parent, then hands the root to bind. bind looks up each required child by id in a fixed order
 * and passes them all to the private constructor, which only stores them. The first id not found
 * stops the lookup and is reported through a NullPointerException naming that resource, so a
 * binding is either complete or never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class BranchWiseInquiryReportBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollBranchWiseInquiry;

  /**
   * Looked up by R.id.linearLayoutChildData, an id spelled differently from this field.
   */
  @NonNull
  public final LinearLayout childDataLayout;

  /**
   * This and headerPrepaidLayout come from R.id.llFooter and R.id.llHeaderPrepaid.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerPrepaidLayout;

  /**
   * Found under R.id.progressbar_branch_wise_inquiry; bind only stores it and leaves its
   * visibility as the layout sets it.
   */
  @NonNull
  public final ProgressBar progressBarBranchWiseInquiry;

  /**
   * Found under R.id.recyclerBranchWiseInquiry; this binding only references it and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerBranchWiseInquiry;

  @NonNull
  public final TextView textAgentQuota;

  /**
   * Looked up by R.id.textBKGFare, whose casing differs from this field name.
   */
  @NonNull
  public final TextView textBkgFare;

  @NonNull
  public final TextView textBusNumber;

  @NonNull
  public final TextView textCityName;

  @NonNull
  public final TextView textConductorName;

  @NonNull
  public final TextView textCustomerName;

  @NonNull
  public final TextView textDriverName;

  @NonNull
  public final TextView textDriverPhone;

  @NonNull
  public final TextView textDropoffName;

  @NonNull
  public final TextView textFare;

  /**
   * The four textGrandTotal fields come from ids with the same names, except this one, which uses
   * R.id.textGrandTotalBKGFare.
   */
  @NonNull
  public final TextView textGrandTotalBkgFare;

  @NonNull
  public final TextView textGrandTotalFare;

  @NonNull
  public final TextView textGrandTotalSTax;

  @NonNull
  public final TextView textGrandTotalSeats;

  @NonNull
  public final TextView textPhoneNum;

  @NonNull
  public final TextView textPickupMan;

  @NonNull
  public final TextView textPickupName;

  @NonNull
  public final TextView textRemarks;

  @NonNull
  public final TextView textSTax;

  @NonNull
  public final TextView textSeats;

  @NonNull
  public final TextView textTotalSeats;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textUser;

  /**
   * Looked up by R.id.textViewPNRTkt.
   */
  @NonNull
  public final TextView textViewPnrTkt;

  /**
   * This and the next three Invisible fields are required like every other view; bind does not
   * change their visibility.
   */
  @NonNull
  public final TextView textViewReportFromInvisible;

  @NonNull
  public final TextView textViewReportRateInvisible;

  @NonNull
  public final TextView textViewReportToInvisible;

  @NonNull
  public final TextView textViewSrNoInvisible;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtHeaderName;

  /**
   * Looked up by R.id.txtReportNeTotalTotal, spelled differently from the field, so renaming that
   * id in the layout makes bind fail here.
   */
  @NonNull
  public final TextView txtReportNetTotalTotal;

  /**
   * This field and txtReportNetTotalSeat use the underscored ids txtReport_Net_TotalAmount and
   * txtReport_Net_TotalSeat.
   */
  @NonNull
  public final TextView txtReportNetTotalAmount;

  @NonNull
  public final TextView txtReportNetTotalSeat;

  /**
   * Only stores its arguments. The 42 parameters are positional and must keep the same order as
   * the call at the end of bind: most share the TextView type, so a swap would still compile but
   * wire the wrong view to a field.
   */
  private BranchWiseInquiryReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView scrollBranchWiseInquiry,
      @NonNull LinearLayout childDataLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout headerPrepaidLayout, @NonNull ProgressBar progressBarBranchWiseInquiry,
      @NonNull RecyclerView recyclerBranchWiseInquiry, @NonNull TextView textAgentQuota,
      @NonNull TextView textBkgFare, @NonNull TextView textBusNumber, @NonNull TextView textCityName,
      @NonNull TextView textConductorName, @NonNull TextView textCustomerName,
      @NonNull TextView textDriverName, @NonNull TextView textDriverPhone,
      @NonNull TextView textDropoffName, @NonNull TextView textFare,
      @NonNull TextView textGrandTotalBkgFare, @NonNull TextView textGrandTotalFare,
      @NonNull TextView textGrandTotalSTax, @NonNull TextView textGrandTotalSeats,
      @NonNull TextView textPhoneNum, @NonNull TextView textPickupMan,
      @NonNull TextView textPickupName, @NonNull TextView textRemarks, @NonNull TextView textSTax,
      @NonNull TextView textSeats, @NonNull TextView textTotalSeats, @NonNull TextView textType,
      @NonNull TextView textUser, @NonNull TextView textViewPnrTkt,
      @NonNull TextView textViewReportFromInvisible,
      @NonNull TextView textViewReportRateInvisible,
      @NonNull TextView textViewReportToInvisible, @NonNull TextView textViewSrNoInvisible,
      @NonNull TextView txtCompanyName, @NonNull TextView txtHeaderName,
      @NonNull TextView txtReportNetTotalTotal, @NonNull TextView txtReportNetTotalAmount,
      @NonNull TextView txtReportNetTotalSeat) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.contentLayout = contentLayout;
    this.scrollBranchWiseInquiry = scrollBranchWiseInquiry;
    this.childDataLayout = childDataLayout;
    this.footerLayout = footerLayout;
    this.headerPrepaidLayout = headerPrepaidLayout;
    this.progressBarBranchWiseInquiry = progressBarBranchWiseInquiry;
    this.recyclerBranchWiseInquiry = recyclerBranchWiseInquiry;
    this.textAgentQuota = textAgentQuota;
    this.textBkgFare = textBkgFare;
    this.textBusNumber = textBusNumber;
    this.textCityName = textCityName;
    this.textConductorName = textConductorName;
    this.textCustomerName = textCustomerName;
    this.textDriverName = textDriverName;
    this.textDriverPhone = textDriverPhone;
    this.textDropoffName = textDropoffName;
    this.textFare = textFare;
    this.textGrandTotalBkgFare = textGrandTotalBkgFare;
    this.textGrandTotalFare = textGrandTotalFare;
    this.textGrandTotalSTax = textGrandTotalSTax;
    this.textGrandTotalSeats = textGrandTotalSeats;
    this.textPhoneNum = textPhoneNum;
    this.textPickupMan = textPickupMan;
    this.textPickupName = textPickupName;
    this.textRemarks = textRemarks;
    this.textSTax = textSTax;
    this.textSeats = textSeats;
    this.textTotalSeats = textTotalSeats;
    this.textType = textType;
    this.textUser = textUser;
    this.textViewPnrTkt = textViewPnrTkt;
    this.textViewReportFromInvisible = textViewReportFromInvisible;
    this.textViewReportRateInvisible = textViewReportRateInvisible;
    this.textViewReportToInvisible = textViewReportToInvisible;
    this.textViewSrNoInvisible = textViewSrNoInvisible;
    this.txtCompanyName = txtCompanyName;
    this.txtHeaderName = txtHeaderName;
    this.txtReportNetTotalTotal = txtReportNetTotalTotal;
    this.txtReportNetTotalAmount = txtReportNetTotalAmount;
    this.txtReportNetTotalSeat = txtReportNetTotalSeat;
  }

  @NonNull
  public static BranchWiseInquiryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters, then adds the
    // root itself when asked; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_branch_wise_inquiry_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view lookup and the failure on a missing id happen in bind.
    return bind(root);
  }

  @NonNull
  public static BranchWiseInquiryReportBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup can still be read after
    // break missingId.
    int id;
    missingId: {
      // Each step sets id before searching, so a null result leaves id naming that view. For
      // example, if btn_share is found but linearLayoutBranchWiseInquiryReport is not, the break
      // leaves id at R.id.linearLayoutBranchWiseInquiryReport, the exception names it, and no
      // later ids are searched.
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The root is cast, not searched, so this step cannot break out; a root that is not a
      // LinearLayout throws ClassCastException here instead.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.linearLayoutBranchWiseInquiryReport;
      NestedScrollView scrollBranchWiseInquiry = ViewBindings.findChildViewById(rootView, id);
      if (scrollBranchWiseInquiry == null) {
        break missingId;
      }

      id = R.id.linearLayoutChildData;
      LinearLayout childDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (childDataLayout == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.llHeaderPrepaid;
      LinearLayout headerPrepaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerPrepaidLayout == null) {
        break missingId;
      }

      id = R.id.progressbar_branch_wise_inquiry;
      ProgressBar progressBarBranchWiseInquiry = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBranchWiseInquiry == null) {
        break missingId;
      }

      id = R.id.recyclerBranchWiseInquiry;
      RecyclerView recyclerBranchWiseInquiry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBranchWiseInquiry == null) {
        break missingId;
      }

      id = R.id.textAgentQuota;
      TextView textAgentQuota = ViewBindings.findChildViewById(rootView, id);
      if (textAgentQuota == null) {
        break missingId;
      }

      id = R.id.textBKGFare;
      TextView textBkgFare = ViewBindings.findChildViewById(rootView, id);
      if (textBkgFare == null) {
        break missingId;
      }

      id = R.id.textBusNumber;
      TextView textBusNumber = ViewBindings.findChildViewById(rootView, id);
      if (textBusNumber == null) {
        break missingId;
      }

      id = R.id.textCityName;
      TextView textCityName = ViewBindings.findChildViewById(rootView, id);
      if (textCityName == null) {
        break missingId;
      }

      id = R.id.textConductorName;
      TextView textConductorName = ViewBindings.findChildViewById(rootView, id);
      if (textConductorName == null) {
        break missingId;
      }

      id = R.id.textCustomerName;
      TextView textCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerName == null) {
        break missingId;
      }

      id = R.id.textDriverName;
      TextView textDriverName = ViewBindings.findChildViewById(rootView, id);
      if (textDriverName == null) {
        break missingId;
      }

      id = R.id.textDriverPhone;
      TextView textDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (textDriverPhone == null) {
        break missingId;
      }

      id = R.id.textDropoffName;
      TextView textDropoffName = ViewBindings.findChildViewById(rootView, id);
      if (textDropoffName == null) {
        break missingId;
      }

      id = R.id.textFare;
      TextView textFare = ViewBindings.findChildViewById(rootView, id);
      if (textFare == null) {
        break missingId;
      }

      id = R.id.textGrandTotalBKGFare;
      TextView textGrandTotalBkgFare = ViewBindings.findChildViewById(rootView, id);
      if (textGrandTotalBkgFare == null) {
        break missingId;
      }

      id = R.id.textGrandTotalFare;
      TextView textGrandTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (textGrandTotalFare == null) {
        break missingId;
      }

      id = R.id.textGrandTotalSTax;
      TextView textGrandTotalSTax = ViewBindings.findChildViewById(rootView, id);
      if (textGrandTotalSTax == null) {
        break missingId;
      }

      id = R.id.textGrandTotalSeats;
      TextView textGrandTotalSeats = ViewBindings.findChildViewById(rootView, id);
      if (textGrandTotalSeats == null) {
        break missingId;
      }

      id = R.id.textPhoneNum;
      TextView textPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNum == null) {
        break missingId;
      }

      id = R.id.textPickupMan;
      TextView textPickupMan = ViewBindings.findChildViewById(rootView, id);
      if (textPickupMan == null) {
        break missingId;
      }

      id = R.id.textPickupName;
      TextView textPickupName = ViewBindings.findChildViewById(rootView, id);
      if (textPickupName == null) {
        break missingId;
      }

      id = R.id.textRemarks;
      TextView textRemarks = ViewBindings.findChildViewById(rootView, id);
      if (textRemarks == null) {
        break missingId;
      }

      id = R.id.textSTax;
      TextView textSTax = ViewBindings.findChildViewById(rootView, id);
      if (textSTax == null) {
        break missingId;
      }

      id = R.id.textSeats;
      TextView textSeats = ViewBindings.findChildViewById(rootView, id);
      if (textSeats == null) {
        break missingId;
      }

      id = R.id.textTotalSeats;
      TextView textTotalSeats = ViewBindings.findChildViewById(rootView, id);
      if (textTotalSeats == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.textUser;
      TextView textUser = ViewBindings.findChildViewById(rootView, id);
      if (textUser == null) {
        break missingId;
      }

      id = R.id.textViewPNRTkt;
      TextView textViewPnrTkt = ViewBindings.findChildViewById(rootView, id);
      if (textViewPnrTkt == null) {
        break missingId;
      }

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

      id = R.id.textViewSrNoInvisible;
      TextView textViewSrNoInvisible = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrNoInvisible == null) {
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

      id = R.id.txtReportNeTotalTotal;
      TextView txtReportNetTotalTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtReportNetTotalTotal == null) {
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

      // Reached only when all 40 lookups succeed; the root is passed twice, as rootView and as
      // contentLayout.
      return new BranchWiseInquiryReportBinding((LinearLayout) rootView, btnShare, contentLayout,
          scrollBranchWiseInquiry, childDataLayout, footerLayout, headerPrepaidLayout,
          progressBarBranchWiseInquiry, recyclerBranchWiseInquiry, textAgentQuota, textBkgFare,
          textBusNumber, textCityName, textConductorName, textCustomerName, textDriverName,
          textDriverPhone, textDropoffName, textFare, textGrandTotalBkgFare, textGrandTotalFare,
          textGrandTotalSTax, textGrandTotalSeats, textPhoneNum, textPickupMan, textPickupName,
          textRemarks, textSTax, textSeats, textTotalSeats, textType, textUser, textViewPnrTkt,
          textViewReportFromInvisible, textViewReportRateInvisible, textViewReportToInvisible,
          textViewSrNoInvisible, txtCompanyName, txtHeaderName, txtReportNetTotalTotal,
          txtReportNetTotalAmount, txtReportNetTotalSeat);
    }
    // Only reached through a break, so id holds the first required view not found; getResourceName
    // turns it into the full resource name for the message, and itself throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
