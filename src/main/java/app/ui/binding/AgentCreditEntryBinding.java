/*
 * Holds typed references to the views of the layout it inflates: text inputs, a spinner, a submit
 * button, a date label and a nested toolbar binding, so callers reach them without repeated
 * lookups. An instance comes only from bind, called directly on an already inflated root or
 * through either inflate overload, which inflate the layout and then call bind. bind checks each
 * required child in a fixed order. It then either returns a binding with every field set or throws
 * an exception naming the first id it could not find, so callers never see a partly filled
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class AgentCreditEntryBinding {
  /**
   * Private and read only by getRoot, which is how callers reach the inflated top-level view.
   */
  private final RelativeLayout rootView;

  public final AutoCompleteTextView actvAgentName;

  public final AppCompatButton btnSubmit;

  public final AutoCompleteTextView edtChequeDetails;

  public final AutoCompleteTextView edtRechargeAmount;

  public final AutoCompleteTextView edtRemarks;

  public final EditText edtVoucherNo;

  public final Spinner spPaymentMode;

  /**
   * A nested binding rather than a view, built from the toolbar child; the toolbar's own views are
   * reached through it.
   */
  public final ToolbarBinding toolbar;

  public final TextView tvDate;

  /**
   * Private, so every instance passes through bind and its null checks; the argument order must
   * match the call in bind, since several neighbouring parameters share the AutoCompleteTextView
   * type and a swap would compile yet wire the wrong view.
   */
  private AgentCreditEntryBinding(RelativeLayout rootView, AutoCompleteTextView actvAgentName,
      AppCompatButton btnSubmit, AutoCompleteTextView edtChequeDetails,
      AutoCompleteTextView edtRechargeAmount, AutoCompleteTextView edtRemarks,
      EditText edtVoucherNo, Spinner spPaymentMode, ToolbarBinding toolbar, TextView tvDate) {
    this.rootView = rootView;
    this.actvAgentName = actvAgentName;
    this.btnSubmit = btnSubmit;
    this.edtChequeDetails = edtChequeDetails;
    this.edtRechargeAmount = edtRechargeAmount;
    this.edtRemarks = edtRemarks;
    this.edtVoucherNo = edtVoucherNo;
    this.spPaymentMode = spPaymentMode;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AgentCreditEntryBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached, and the inflater has no parent
    // from which to build layout params for it.
    return inflate(inflater, null, false);
  }

  public static AgentCreditEntryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, because inflating with
    // true would return the parent rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_agent_credit_entry, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AgentCreditEntryBinding bind(View rootView) {
    // Looks up every required child view; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.actvAgentName;
      AutoCompleteTextView actvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (actvAgentName == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtChequeDetails;
      AutoCompleteTextView edtChequeDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtChequeDetails == null) {
        break missingId;
      }

      id = R.id.edtRechargeAmount;
      AutoCompleteTextView edtRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtRechargeAmount == null) {
        break missingId;
      }

      id = R.id.edtRemarks;
      AutoCompleteTextView edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.edtVoucherNo;
      EditText edtVoucherNo = ViewBindings.findChildViewById(rootView, id);
      if (edtVoucherNo == null) {
        break missingId;
      }

      id = R.id.spPaymentMode;
      Spinner spPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is found as a plain View and wrapped by ToolbarBinding.bind before
      // tvDate is checked, so anything that call throws surfaces before a missing tvDate would.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a missing view is reported before
      // a root of the wrong type could raise ClassCastException.
      return new AgentCreditEntryBinding((RelativeLayout) rootView, actvAgentName, btnSubmit,
          edtChequeDetails, edtRechargeAmount, edtRemarks, edtVoucherNo, spPaymentMode,
          binding_toolbar, tvDate);
    }
    // id still holds the last id tried, which is the one that returned null, so the message names
    // that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
