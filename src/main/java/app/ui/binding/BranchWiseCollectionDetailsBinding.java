/*
 * Gives direct field access to the views of the activity_branch_wise_collection_details layout, so
 * callers avoid repeated id lookups. A caller either calls inflate, which builds the tree and
 * hands it to bind, or passes an already inflated tree to bind. bind looks up twenty-six child
 * views by id in a fixed order. It builds the object only when every one is found; the first
 * absent id ends the lookups with an exception naming it. All fields are final and set once in the
 * private constructor, so an instance never changes after bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class BranchWiseCollectionDetailsBinding {
  /**
   * Set from the tree given to bind, cast to ConstraintLayout. A root of any other type fails that
   * cast with ClassCastException, and only after all child lookups have already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ll_header_collection_item, the first id bind checks, so a layout without it is
   * reported before any other view is looked up.
   */
  @NonNull
  public final LinearLayout llHeaderCollectionItem;

  @NonNull
  public final LinearLayout llHeaderDataItem;

  @NonNull
  public final ProgressBar progressbarBranchReport;

  /**
   * Both RecyclerViews are bare references: this class sets no adapter or layout manager on them,
   * so they show nothing until the caller does.
   */
  @NonNull
  public final RecyclerView rcvBranchuserWiseDetails;

  @NonNull
  public final RecyclerView rcvTotalAmountInDetails;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBookingTypeTitle;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvBranchUserwiseFor;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvFareTitle;

  @NonNull
  public final TextView tvGstTitle;

  @NonNull
  public final TextView tvJDateTitle;

  @NonNull
  public final TextView tvJTimeTitle;

  /**
   * Looked up by tv_PNR_TicketNO_title; the id's casing differs from the field name, so search the
   * layout by the id, not the field.
   */
  @NonNull
  public final TextView tvPnrTicketNoTitle;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvPendingAmtTitle;

  @NonNull
  public final TextView tvReceivedTitle;

  /**
   * Looked up by tv_Receivedamt_title, which differs in casing from this field; tvReceivedTitle is
   * a separate view with id tv_received_title.
   */
  @NonNull
  public final TextView tvReceivedAmtTitle;

  @NonNull
  public final TextView tvRefChrgTitle;

  /**
   * Unlike most TextView fields here, this one and tvReportDate's neighbours tvBranchName,
   * tvCompanyName and tvAmount carry no _title suffix in their ids.
   */
  @NonNull
  public final TextView tvReportDate;

  @NonNull
  public final TextView tvRouteNameTitle;

  @NonNull
  public final TextView tvSeatsTitle;

  @NonNull
  public final TextView tvSrnoTitle;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvUserNameTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null. The parameters follow the lookup order in bind, and each is stored unchanged.
   */
  private BranchWiseCollectionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHeaderCollectionItem, @NonNull LinearLayout llHeaderDataItem,
      @NonNull ProgressBar progressbarBranchReport, @NonNull RecyclerView rcvBranchuserWiseDetails,
      @NonNull RecyclerView rcvTotalAmountInDetails, @NonNull TextView tvAmount,
      @NonNull TextView tvBookingTypeTitle, @NonNull TextView tvBranchName,
      @NonNull TextView tvBranchUserwiseFor, @NonNull TextView tvCompanyName,
      @NonNull TextView tvFareTitle, @NonNull TextView tvGstTitle, @NonNull TextView tvJDateTitle,
      @NonNull TextView tvJTimeTitle, @NonNull TextView tvPnrTicketNoTitle,
      @NonNull TextView tvPaymentTitle, @NonNull TextView tvPendingAmtTitle,
      @NonNull TextView tvReceivedTitle, @NonNull TextView tvReceivedAmtTitle,
      @NonNull TextView tvRefChrgTitle, @NonNull TextView tvReportDate,
      @NonNull TextView tvRouteNameTitle, @NonNull TextView tvSeatsTitle,
      @NonNull TextView tvSrnoTitle, @NonNull TextView tvTypeTitle,
      @NonNull TextView tvUserNameTitle) {
    this.rootView = rootView;
    this.llHeaderCollectionItem = llHeaderCollectionItem;
    this.llHeaderDataItem = llHeaderDataItem;
    this.progressbarBranchReport = progressbarBranchReport;
    this.rcvBranchuserWiseDetails = rcvBranchuserWiseDetails;
    this.rcvTotalAmountInDetails = rcvTotalAmountInDetails;
    this.tvAmount = tvAmount;
    this.tvBookingTypeTitle = tvBookingTypeTitle;
    this.tvBranchName = tvBranchName;
    this.tvBranchUserwiseFor = tvBranchUserwiseFor;
    this.tvCompanyName = tvCompanyName;
    this.tvFareTitle = tvFareTitle;
    this.tvGstTitle = tvGstTitle;
    this.tvJDateTitle = tvJDateTitle;
    this.tvJTimeTitle = tvJTimeTitle;
    this.tvPnrTicketNoTitle = tvPnrTicketNoTitle;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvPendingAmtTitle = tvPendingAmtTitle;
    this.tvReceivedTitle = tvReceivedTitle;
    this.tvReceivedAmtTitle = tvReceivedAmtTitle;
    this.tvRefChrgTitle = tvRefChrgTitle;
    this.tvReportDate = tvReportDate;
    this.tvRouteNameTitle = tvRouteNameTitle;
    this.tvSeatsTitle = tvSeatsTitle;
    this.tvSrnoTitle = tvSrnoTitle;
    this.tvTypeTitle = tvTypeTitle;
    this.tvUserNameTitle = tvUserNameTitle;
  }

  @NonNull
  public static BranchWiseCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater use parent only to build layout
    // params for the root. That way the root's width and height attributes take effect without
    // adding the view yet.
    View root = inflater.inflate(R.layout.activity_branch_wise_collection_details, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind, so a layout missing a required view makes inflate throw too.
    return bind(root);
  }

  @NonNull
  public static BranchWiseCollectionDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // The labeled block lets any failed lookup jump to the error path below with one break,
    // instead of nesting twenty-six if statements.
    missingId: {
      id = R.id.ll_header_collection_item;
      LinearLayout llHeaderCollectionItem = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderCollectionItem == null) {
        break missingId;
      }

      id = R.id.ll_header_data_item;
      LinearLayout llHeaderDataItem = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderDataItem == null) {
        break missingId;
      }

      id = R.id.progressbar_branch_report;
      ProgressBar progressbarBranchReport = ViewBindings.findChildViewById(rootView, id);
      if (progressbarBranchReport == null) {
        break missingId;
      }

      id = R.id.rcv_branchuser_wise_details;
      RecyclerView rcvBranchuserWiseDetails = ViewBindings.findChildViewById(rootView, id);
      if (rcvBranchuserWiseDetails == null) {
        break missingId;
      }

      id = R.id.rcv_total_amount_in_details;
      RecyclerView rcvTotalAmountInDetails = ViewBindings.findChildViewById(rootView, id);
      if (rcvTotalAmountInDetails == null) {
        break missingId;
      }

      // Lookups run in this order, which is also the constructor's argument order. If both
      // tv_Amount and tv_branch_name were absent, only tv_Amount would be reported, since it is
      // checked first.
      id = R.id.tv_Amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_BookingType_title;
      TextView tvBookingTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_branch_userwise_for;
      TextView tvBranchUserwiseFor = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchUserwiseFor == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_Fare_title;
      TextView tvFareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFareTitle == null) {
        break missingId;
      }

      id = R.id.tv_GST_title;
      TextView tvGstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGstTitle == null) {
        break missingId;
      }

      id = R.id.tv_J_Date_title;
      TextView tvJDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_J_Time_title;
      TextView tvJTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_PNR_TicketNO_title;
      TextView tvPnrTicketNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPnrTicketNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_PendingAmt_title;
      TextView tvPendingAmtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingAmtTitle == null) {
        break missingId;
      }

      id = R.id.tv_received_title;
      TextView tvReceivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTitle == null) {
        break missingId;
      }

      id = R.id.tv_Receivedamt_title;
      TextView tvReceivedAmtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAmtTitle == null) {
        break missingId;
      }

      id = R.id.tv_Ref_Chrg_title;
      TextView tvRefChrgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefChrgTitle == null) {
        break missingId;
      }

      // tv_report_date is looked up here like the header titles; this class never sets its text.
      id = R.id.tv_report_date;
      TextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDate == null) {
        break missingId;
      }

      id = R.id.tv_Route_Name_title;
      TextView tvRouteNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_Seats_title;
      TextView tvSeatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsTitle == null) {
        break missingId;
      }

      id = R.id.tv_srno_title;
      TextView tvSrnoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSrnoTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_userName_title;
      TextView tvUserNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned a view, so every field of the new
      // instance is non-null.
      return new BranchWiseCollectionDetailsBinding((ConstraintLayout) rootView,
          llHeaderCollectionItem, llHeaderDataItem, progressbarBranchReport,
          rcvBranchuserWiseDetails, rcvTotalAmountInDetails, tvAmount, tvBookingTypeTitle,
          tvBranchName, tvBranchUserwiseFor, tvCompanyName, tvFareTitle, tvGstTitle,
          tvJDateTitle, tvJTimeTitle, tvPnrTicketNoTitle, tvPaymentTitle, tvPendingAmtTitle,
          tvReceivedTitle, tvReceivedAmtTitle, tvRefChrgTitle, tvReportDate, tvRouteNameTitle,
          tvSeatsTitle, tvSrnoTitle, tvTypeTitle, tvUserNameTitle);
    }
    // Turns the int id into its full resource name, such as <package>:id/tv_report_date when that
    // was the first view not found, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not catch it. A layout that lacks a view fails at
    // the first bind rather than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
