/*
 * Binds the branch fund transfer screen, whose root must be a RelativeLayout, to typed fields for
 * its buttons, input widgets and spinner. inflate builds the tree and passes it to bind. bind
 * resolves eight children by id in a fixed order and constructs the object only when every one is
 * present. The first absent id stops the search and is reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class BranchFundTransferBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself, with no id lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final TextView edtDate;

  @NonNull
  public final AutoCompleteTextView etBranchName;

  @NonNull
  public final EditText etChequeNo;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etCreditAmount;

  @NonNull
  public final Spinner spPaymentMode;

  private BranchFundTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull Button btnCancel, @NonNull Button btnTransfer,
      @NonNull TextView edtDate, @NonNull AutoCompleteTextView etBranchName,
      @NonNull EditText etChequeNo, @NonNull EditText etRemarks, @NonNull EditText etCreditAmount,
      @NonNull Spinner spPaymentMode) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.btnCancel = btnCancel;
    this.btnTransfer = btnTransfer;
    this.edtDate = edtDate;
    this.etBranchName = etBranchName;
    this.etChequeNo = etChequeNo;
    this.etRemarks = etRemarks;
    this.etCreditAmount = etCreditAmount;
    this.spPaymentMode = spPaymentMode;
  }

  @NonNull
  public static BranchFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets layout params generated from the
    // parent; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.activity_branch_fund_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchFundTransferBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching. When a null result breaks out of this block, id
    // still names the view that was missing, and the code after the block relies on that.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.btncancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btntransfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.edt_date;
      // Typed as TextView, so any TextView subclass under edt_date, EditText included, satisfies
      // the lookup.
      TextView edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.etBranchName;
      // findChildViewById is generic and the assignment casts its result. A widget of another type
      // under this id therefore throws ClassCastException here.
      AutoCompleteTextView etBranchName = ViewBindings.findChildViewById(rootView, id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.etChequeno;
      EditText etChequeNo = ViewBindings.findChildViewById(rootView, id);
      if (etChequeNo == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.etcredit_amount;
      EditText etCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (etCreditAmount == null) {
        break missingId;
      }

      id = R.id.spPaymentMode;
      Spinner spPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentMode == null) {
        break missingId;
      }

      return new BranchFundTransferBinding((RelativeLayout) rootView, contentLayout, btnCancel,
          btnTransfer, edtDate, etBranchName, etChequeNo, etRemarks, etCreditAmount, spPaymentMode);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
