/*
 * Gives typed access to the child views of the activity_cancellation layout, whose root is a
 * ScrollView. inflate creates that layout and delegates to bind. bind resolves each child id in a
 * fixed order, and only when all of them resolve does it pass them to the private constructor,
 * which stores them in final fields. A single absent id ends the lookup and throws a
 * NullPointerException naming that id, so a returned binding never has a null field. The binding
 * keeps these references for its whole lifetime and never queries the view tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class CancellationBinding {
  /**
   * The ScrollView root, held privately; every public field below was found beneath it by bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText ETtReason;

  @NonNull
  public final EditText ETtRefundCharge;

  @NonNull
  public final EditText EtRefundAmt;

  @NonNull
  public final EditText EtRemarks;

  @NonNull
  public final LinearLayout LinearBlackList;

  @NonNull
  public final LinearLayout LinearRefundcharge;

  @NonNull
  public final RadioButton RbtAgent;

  @NonNull
  public final RadioButton RbtBranchUser;

  /**
   * The radio group and each of its buttons are required separately, so a layout that lacks the
   * group fails bind even if both buttons exist. The checked child is read with
   * getCheckedRadioButtonId, which returns -1 while none is selected.
   */
  @NonNull
  public final RadioGroup Rgroup;

  /**
   * An AutoCompleteTextView shows suggestions only after a caller sets an adapter on it; this
   * binding sets none.
   */
  @NonNull
  public final AutoCompleteTextView actvBranchName;

  @NonNull
  public final AutoCompleteTextView actvBranchUser;

  @NonNull
  public final Button btnConfirmCancel;

  @NonNull
  public final CheckBox chkFullRefund;

  @NonNull
  public final CheckBox chkReason;

  /**
   * Typed as plain View, so bind does no cast for it and accepts any widget class under dr_line.
   */
  @NonNull
  public final View drLine;

  @NonNull
  public final LinearLayout linearAgent;

  @NonNull
  public final LinearLayout llBranchDetails;

  /**
   * The binding does not change visibility, checked state or text on any of these views; they
   * start as the layout declares them.
   */
  @NonNull
  public final ProgressBar progressbarCancellation;

  @NonNull
  public final TextView tvCancelmsg;

  @NonNull
  public final TextView tvConfirmMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPnrNo;

  @NonNull
  public final TextView tvPnrNoFix;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSeatFix;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CancellationBinding(@NonNull ScrollView rootView, @NonNull EditText ETtReason,
      @NonNull EditText ETtRefundCharge, @NonNull EditText EtRefundAmt,
      @NonNull EditText EtRemarks, @NonNull LinearLayout LinearBlackList,
      @NonNull LinearLayout LinearRefundcharge, @NonNull RadioButton RbtAgent,
      @NonNull RadioButton RbtBranchUser, @NonNull RadioGroup Rgroup,
      @NonNull AutoCompleteTextView actvBranchName, @NonNull AutoCompleteTextView actvBranchUser,
      @NonNull Button btnConfirmCancel, @NonNull CheckBox chkFullRefund,
      @NonNull CheckBox chkReason, @NonNull View drLine, @NonNull LinearLayout linearAgent,
      @NonNull LinearLayout llBranchDetails, @NonNull ProgressBar progressbarCancellation,
      @NonNull TextView tvCancelmsg, @NonNull TextView tvConfirmMessage, @NonNull TextView tvMessage,
      @NonNull TextView tvPnrNo, @NonNull TextView tvPnrNoFix, @NonNull TextView tvSeat,
      @NonNull TextView tvSeatFix) {
    this.rootView = rootView;
    this.ETtReason = ETtReason;
    this.ETtRefundCharge = ETtRefundCharge;
    this.EtRefundAmt = EtRefundAmt;
    this.EtRemarks = EtRemarks;
    this.LinearBlackList = LinearBlackList;
    this.LinearRefundcharge = LinearRefundcharge;
    this.RbtAgent = RbtAgent;
    this.RbtBranchUser = RbtBranchUser;
    this.Rgroup = Rgroup;
    this.actvBranchName = actvBranchName;
    this.actvBranchUser = actvBranchUser;
    this.btnConfirmCancel = btnConfirmCancel;
    this.chkFullRefund = chkFullRefund;
    this.chkReason = chkReason;
    this.drLine = drLine;
    this.linearAgent = linearAgent;
    this.llBranchDetails = llBranchDetails;
    this.progressbarCancellation = progressbarCancellation;
    this.tvCancelmsg = tvCancelmsg;
    this.tvConfirmMessage = tvConfirmMessage;
    this.tvMessage = tvMessage;
    this.tvPnrNo = tvPnrNo;
    this.tvPnrNoFix = tvPnrNoFix;
    this.tvSeat = tvSeat;
    this.tvSeatFix = tvSeatFix;
  }

  @NonNull
  public static CancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the call returns the ScrollView root itself rather than the
    // parent. Attaching is then done by hand, and this requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so that after a break it still holds the id that
      // failed, which the code after the block turns into the error message.
      id = R.id.ETt_Reason;
      // A view found under this id but of another class fails the cast with ClassCastException,
      // not with the missing-view message.
      EditText ETtReason = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ETtReason == null) {
        break missingId;
      }

      id = R.id.ETt_refundCharge;
      EditText ETtRefundCharge = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ETtRefundCharge == null) {
        break missingId;
      }

      id = R.id.Et_refundAmt;
      EditText EtRefundAmt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (EtRefundAmt == null) {
        break missingId;
      }

      id = R.id.Et_Remarks;
      EditText EtRemarks = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (EtRemarks == null) {
        break missingId;
      }

      // Container layouts are looked up exactly like leaf widgets; bind checks only that they
      // exist, not their visibility or their children.
      id = R.id.Linear_BlackList;
      LinearLayout LinearBlackList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LinearBlackList == null) {
        break missingId;
      }

      id = R.id.Linear_refundcharge;
      LinearLayout LinearRefundcharge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LinearRefundcharge == null) {
        break missingId;
      }

      id = R.id.Rbt_Agent;
      RadioButton RbtAgent = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (RbtAgent == null) {
        break missingId;
      }

      id = R.id.Rbt_BranchUser;
      RadioButton RbtBranchUser = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (RbtBranchUser == null) {
        break missingId;
      }

      id = R.id.Rgroup;
      RadioGroup Rgroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (Rgroup == null) {
        break missingId;
      }

      id = R.id.actv_BranchName;
      AutoCompleteTextView actvBranchName = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvBranchName == null) {
        break missingId;
      }

      id = R.id.actv_BranchUser;
      AutoCompleteTextView actvBranchUser = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvBranchUser == null) {
        break missingId;
      }

      id = R.id.btn_confirmCancel;
      Button btnConfirmCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCancel == null) {
        break missingId;
      }

      id = R.id.chkFullRefund;
      CheckBox chkFullRefund = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkFullRefund == null) {
        break missingId;
      }

      id = R.id.chk_Reason;
      CheckBox chkReason = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkReason == null) {
        break missingId;
      }

      id = R.id.dr_line;
      // No cast, matching the plain View field type.
      View drLine = ViewBindings.findChildViewById(rootView, id);
      if (drLine == null) {
        break missingId;
      }

      id = R.id.linear_agent;
      LinearLayout linearAgent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearAgent == null) {
        break missingId;
      }

      id = R.id.ll_branch_details;
      LinearLayout llBranchDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBranchDetails == null) {
        break missingId;
      }

      id = R.id.progressbar_cancellation;
      ProgressBar progressbarCancellation = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbarCancellation == null) {
        break missingId;
      }

      id = R.id.tv_cancelmsg;
      TextView tvCancelmsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelmsg == null) {
        break missingId;
      }

      id = R.id.tv_ConfirmMessage;
      TextView tvConfirmMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmMessage == null) {
        break missingId;
      }

      id = R.id.tv_Message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_PnrNo;
      TextView tvPnrNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPnrNo == null) {
        break missingId;
      }

      id = R.id.tv_PnrNo_Fix;
      TextView tvPnrNoFix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPnrNoFix == null) {
        break missingId;
      }

      id = R.id.tv_Seat;
      TextView tvSeat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tv_Seat_Fix;
      TextView tvSeatFix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeatFix == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every child lookup succeeded; a root of any
      // other type throws ClassCastException here.
      return new CancellationBinding((ScrollView) rootView, ETtReason, ETtRefundCharge, EtRefundAmt,
          EtRemarks, LinearBlackList, LinearRefundcharge, RbtAgent, RbtBranchUser, Rgroup,
          actvBranchName, actvBranchUser, btnConfirmCancel, chkFullRefund, chkReason, drLine,
          linearAgent, llBranchDetails, progressbarCancellation, tvCancelmsg, tvConfirmMessage,
          tvMessage, tvPnrNo, tvPnrNoFix, tvSeat, tvSeatFix);
    }
    // getResourceName turns the numeric id into its package-qualified name ending in id/ plus the
    // name, so the message shows a readable name such as id/tv_Seat. Because only the first
    // failure is reported, a layout missing both tv_Seat and tv_Seat_Fix produces a message naming
    // only tv_Seat.
    String missingId = rootView.getResources().getResourceName(id);
    // bind declares no checked exception, so this unchecked exception propagates to whoever called
    // inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
