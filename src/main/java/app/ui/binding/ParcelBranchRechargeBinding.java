/*
 * Binds the activity_parcel_branch_recharge screen: a RelativeLayout root with a branch
 * AutoCompleteTextView, four TextInputEditText fields, a payment-mode Spinner, a submit button and
 * an included toolbar. Either inflate overload builds the tree and passes it to bind. bind finds
 * each view by id in a fixed order and throws naming the first one that is absent. The toolbar is
 * held as its own ToolbarBinding rather than a raw view, so its children are reached through that
 * nested object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.activity_parcel_branch_recharge
 */
public final class ParcelBranchRechargeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvBranch;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputEditText edtBankCheque;

  @NonNull
  public final TextInputEditText edtBranchBalance;

  @NonNull
  public final TextInputEditText edtRechargeAmount;

  @NonNull
  public final TextInputEditText edtRemarks;

  @NonNull
  public final Spinner spPaymentMode;

  @NonNull
  public final ToolbarBinding toolbar;

  private ParcelBranchRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actvBranch, @NonNull AppCompatButton btnSubmit,
      @NonNull TextInputEditText edtBankCheque, @NonNull TextInputEditText edtBranchBalance,
      @NonNull TextInputEditText edtRechargeAmount, @NonNull TextInputEditText edtRemarks,
      @NonNull Spinner spPaymentMode, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actvBranch = actvBranch;
    this.btnSubmit = btnSubmit;
    this.edtBankCheque = edtBankCheque;
    this.edtBranchBalance = edtBranchBalance;
    this.edtRechargeAmount = edtRechargeAmount;
    this.edtRemarks = edtRemarks;
    this.spPaymentMode = spPaymentMode;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static ParcelBranchRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParcelBranchRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params; attachment happens
    // below. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_parcel_branch_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParcelBranchRechargeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it holding the id that was not found. The
    // first absent view in the listed order is the one reported.
    int id;
    missingId: {
      id = R.id.actvBranch;
      AutoCompleteTextView actvBranch = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvBranch == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtBankCheque;
      TextInputEditText edtBankCheque = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtBankCheque == null) {
        break missingId;
      }

      id = R.id.edtBranchBalance;
      TextInputEditText edtBranchBalance = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtBranchBalance == null) {
        break missingId;
      }

      id = R.id.edtRechargeAmount;
      TextInputEditText edtRechargeAmount = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtRechargeAmount == null) {
        break missingId;
      }

      id = R.id.edtRemarks;
      TextInputEditText edtRemarks = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.spPaymentMode;
      Spinner spPaymentMode = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spPaymentMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and handed to ToolbarBinding.bind below; the null check here
      // covers only the view carrying the toolbar id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs after every other lookup has passed. Any failure inside it comes from
      // ToolbarBinding.bind, not from this block's message.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ParcelBranchRechargeBinding((RelativeLayout) rootView, actvBranch, btnSubmit,
          edtBankCheque, edtBranchBalance, edtRechargeAmount, edtRemarks, spPaymentMode,
          binding_toolbar);
    }
    // Example: if edtRemarks is absent, id is R.id.edtRemarks and the NullPointerException text is
    // the fixed prefix followed by that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
