/*
 * Binds one item of the cargo report layout: ten typed child views plus the LinearLayout root.
 * inflate creates the item detached and optionally attaches it; bind finds each child by id in a
 * fixed order; the constructor only stores them; getRoot returns the root. A missing id stops bind
 * with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class CargoReportItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView grnNo;

  /**
   * Looked up by R.id.grn_ReceiverName, which differs in case and underscores from the field name.
   */
  @NonNull
  public final TextView grnReceiverName;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView textViewSrNo;

  @NonNull
  public final TextView txtBookingTypeName;

  @NonNull
  public final TextView txtReceiverNo;

  @NonNull
  public final TextView txtSenderName;

  @NonNull
  public final TextView txtSenderNo;

  @NonNull
  public final TextView txtTotalCharge;

  /**
   * Looked up by R.id.txt_TotalQuentity; the field keeps that spelling.
   */
  @NonNull
  public final TextView txtTotalQuentity;

  /**
   * Parameter order must match the call in bind, since nine of them share the TextView type and a
   * swap would still compile.
   */
  private CargoReportItemBinding(@NonNull LinearLayout rootView, @NonNull TextView grnNo,
      @NonNull TextView grnReceiverName, @NonNull LinearLayout llTitle,
      @NonNull TextView textViewSrNo, @NonNull TextView txtBookingTypeName,
      @NonNull TextView txtReceiverNo, @NonNull TextView txtSenderName,
      @NonNull TextView txtSenderNo, @NonNull TextView txtTotalCharge,
      @NonNull TextView txtTotalQuentity) {
    this.rootView = rootView;
    this.grnNo = grnNo;
    this.grnReceiverName = grnReceiverName;
    this.llTitle = llTitle;
    this.textViewSrNo = textViewSrNo;
    this.txtBookingTypeName = txtBookingTypeName;
    this.txtReceiverNo = txtReceiverNo;
    this.txtSenderName = txtSenderName;
    this.txtSenderNo = txtSenderNo;
    this.txtTotalCharge = txtTotalCharge;
    this.txtTotalQuentity = txtTotalQuentity;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_cargo_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoReportItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so on break id names the first missing view. For
    // example, if grn_no is present but grn_ReceiverName is absent, the message names
    // grn_ReceiverName and the remaining eight ids are never searched.
    missingId: {
      id = R.id.grn_no;
      TextView grnNo = ViewBindings.findChildViewById(rootView, id);
      if (grnNo == null) {
        break missingId;
      }

      id = R.id.grn_ReceiverName;
      TextView grnReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (grnReceiverName == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.textViewSrNo;
      TextView textViewSrNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrNo == null) {
        break missingId;
      }

      id = R.id.txt_BookingTypeName;
      TextView txtBookingTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txtBookingTypeName == null) {
        break missingId;
      }

      id = R.id.txt_ReceiverNo;
      TextView txtReceiverNo = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiverNo == null) {
        break missingId;
      }

      id = R.id.txt_SenderName;
      TextView txtSenderName = ViewBindings.findChildViewById(rootView, id);
      if (txtSenderName == null) {
        break missingId;
      }

      id = R.id.txt_SenderNo;
      TextView txtSenderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSenderNo == null) {
        break missingId;
      }

      id = R.id.txt_TotalCharge;
      TextView txtTotalCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCharge == null) {
        break missingId;
      }

      id = R.id.txt_TotalQuentity;
      TextView txtTotalQuentity = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalQuentity == null) {
        break missingId;
      }

      // The root is cast, not searched; a root that is not a LinearLayout throws
      // ClassCastException here even after every lookup succeeded.
      return new CargoReportItemBinding((LinearLayout) rootView, grnNo, grnReceiverName, llTitle,
          textViewSrNo, txtBookingTypeName, txtReceiverNo, txtSenderName, txtSenderNo,
          txtTotalCharge, txtTotalQuentity);
    }
    // Only reached by a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
