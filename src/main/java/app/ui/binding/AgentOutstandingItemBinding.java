/*
 * Gives typed, final references to the child views of one inflated item_agent_outstanding row: a
 * voucher checkbox, credit, discount and remarks inputs, a status spinner and seven text fields.
 * inflate builds the view tree and hands its root to bind. bind looks up each child by id in a
 * fixed order, then either constructs the binding or throws naming the first id it could not find.
 * Every reference is assigned once in the private constructor, so a binding either holds all its
 * views or does not exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class AgentOutstandingItemBinding {

  private final LinearLayout rootView;

  public final CheckBox voucherCheckBox;

  public final EditText creditAmountInput;

  public final EditText discountAmountInput;

  public final EditText remarksInput;

  public final Spinner statusSpinner;

  public final TextView commissionText;

  public final TextView pendingAmountText;

  public final TextView serialNoText;

  public final TextView tdsNetAmountText;

  public final TextView totalAmountText;

  public final TextView totalCreditedText;

  public final TextView voucherNoText;

  /**
   * Private so instances come only from bind, which has already checked every view for null.
   */
  private AgentOutstandingItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox voucherCheckBox, @NonNull EditText creditAmountInput,
      @NonNull EditText discountAmountInput, @NonNull EditText remarksInput,
      @NonNull Spinner statusSpinner, @NonNull TextView commissionText,
      @NonNull TextView pendingAmountText, @NonNull TextView serialNoText,
      @NonNull TextView tdsNetAmountText, @NonNull TextView totalAmountText,
      @NonNull TextView totalCreditedText, @NonNull TextView voucherNoText) {
    this.rootView = rootView;
    this.voucherCheckBox = voucherCheckBox;
    this.creditAmountInput = creditAmountInput;
    this.discountAmountInput = discountAmountInput;
    this.remarksInput = remarksInput;
    this.statusSpinner = statusSpinner;
    this.commissionText = commissionText;
    this.pendingAmountText = pendingAmountText;
    this.serialNoText = serialNoText;
    this.tdsNetAmountText = tdsNetAmountText;
    this.totalAmountText = totalAmountText;
    this.totalCreditedText = totalCreditedText;
    this.voucherNoText = voucherNoText;
  }

  /**
   * Returns the view that was passed to bind, now typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentOutstandingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned root is the row itself, not the
    // parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_agent_outstanding, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentOutstandingItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view; since lookups run in this order, only the first missing one is reported. Example:
    // chkVoucher and edtCreditAmt are found and edtDisAmt is absent, so the block exits with id =
    // R.id.edtDisAmt and the remaining nine ids are never searched.
    missingId: {
      id = R.id.chkVoucher;
      // The cast assumes this id sits on a CheckBox in the layout; another widget type fails with
      // ClassCastException instead of the missing-view message.
      CheckBox voucherCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (voucherCheckBox == null) {
        break missingId;
      }

      id = R.id.edtCreditAmt;
      EditText creditAmountInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (creditAmountInput == null) {
        break missingId;
      }

      id = R.id.edtDisAmt;
      EditText discountAmountInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (discountAmountInput == null) {
        break missingId;
      }

      id = R.id.edtRemarks;
      EditText remarksInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (remarksInput == null) {
        break missingId;
      }

      id = R.id.spStatus;
      Spinner statusSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.tvComm;
      TextView commissionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commissionText == null) {
        break missingId;
      }

      id = R.id.tv_pending_amount;
      TextView pendingAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pendingAmountText == null) {
        break missingId;
      }

      id = R.id.tvSerialNo;
      TextView serialNoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serialNoText == null) {
        break missingId;
      }

      id = R.id.tvTdsNetAmt;
      TextView tdsNetAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tdsNetAmountText == null) {
        break missingId;
      }

      id = R.id.tvTotalAmt;
      TextView totalAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.tv_total_credited_amt;
      TextView totalCreditedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalCreditedText == null) {
        break missingId;
      }

      id = R.id.tvVchrNo;
      TextView voucherNoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherNoText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast needs the layout's top
      // element to be a LinearLayout.
      return new AgentOutstandingItemBinding((LinearLayout) rootView, voucherCheckBox,
          creditAmountInput, discountAmountInput, remarksInput, statusSpinner, commissionText,
          pendingAmountText, serialNoText, tdsNetAmountText, totalAmountText, totalCreditedText,
          voucherNoText);
    }
    // Turns the numeric id into its full resource name in the package:id/name form, e.g. ending in
    // id/edtDisAmt.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a missing view always ends in this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
