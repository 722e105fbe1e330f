/*
 * Binds the agent recharge screen's layout to typed view references. Either inflate builds the
 * hierarchy and passes its root to bind, or a caller passes an already inflated root to bind
 * directly. bind looks up each required child by resource id, in a fixed order, and throws as soon
 * as one is absent. Only after every lookup succeeds does it build the holder, whose final fields
 * let callers reach each view without repeated lookups. The root RelativeLayout is held twice, as
 * the private rootView and the public rootLayout, because bind passes the same cast root for both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

/**
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * hierarchy it was built from; rebinding a new hierarchy means calling inflate or bind again.
 */
public final class AgentRechargeViewBinding {
  /**
   * Root of the bound hierarchy. It is the same object as rootLayout, because bind passes its cast
   * root as both the first and the last constructor argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvPaymentBank;

  @NonNull
  public final Button btnRechargeClose;

  @NonNull
  public final Button btnRechargeSave;

  @NonNull
  public final ConstraintLayout constraintAgentRecharge;

  @NonNull
  public final TextView currentBalanceValue;

  @NonNull
  public final EditText etAgentBalance;

  @NonNull
  public final EditText etAgentName;

  @NonNull
  public final EditText etAgentRecharge;

  @NonNull
  public final EditText etChequeAndDraftAndCard;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final LinearLayout llAgentName;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llChequeDraft;

  @NonNull
  public final LinearLayout llCurrentBalance;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llPaymentType;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llRemarks;

  /**
   * Public handle on the root itself. findChildViewById searches only below the root, so the root
   * cannot come from an id lookup and is taken from the cast instead.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ProgressBar progressbarAgentRechargeView;

  @NonNull
  public final RadioButton rbPaymentTypeCash;

  @NonNull
  public final RadioButton rbPaymentTypeCredit;

  @NonNull
  public final RadioGroup rgAgentPaymentType;

  @NonNull
  public final Spinner spPaymentMode;

  /**
   * Private, so instances come only from bind; callers cannot assemble a binding from views that
   * skipped the missing-view check.
   */
  private AgentRechargeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actvPaymentBank, @NonNull Button btnRechargeClose,
      @NonNull Button btnRechargeSave, @NonNull ConstraintLayout constraintAgentRecharge,
      @NonNull TextView currentBalanceValue, @NonNull EditText etAgentBalance,
      @NonNull EditText etAgentName, @NonNull EditText etAgentRecharge,
      @NonNull EditText etChequeAndDraftAndCard, @NonNull EditText etRemarks,
      @NonNull LinearLayout llAgentName, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llBank, @NonNull LinearLayout llChequeDraft,
      @NonNull LinearLayout llCurrentBalance, @NonNull LinearLayout llPaymentMode,
      @NonNull LinearLayout llPaymentType, @NonNull LinearLayout llRecharge,
      @NonNull LinearLayout llRemarks, @NonNull ProgressBar progressbarAgentRechargeView,
      @NonNull RadioButton rbPaymentTypeCash, @NonNull RadioButton rbPaymentTypeCredit,
      @NonNull RadioGroup rgAgentPaymentType, @NonNull Spinner spPaymentMode,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.actvPaymentBank = actvPaymentBank;
    this.btnRechargeClose = btnRechargeClose;
    this.btnRechargeSave = btnRechargeSave;
    this.constraintAgentRecharge = constraintAgentRecharge;
    this.currentBalanceValue = currentBalanceValue;
    this.etAgentBalance = etAgentBalance;
    this.etAgentName = etAgentName;
    this.etAgentRecharge = etAgentRecharge;
    this.etChequeAndDraftAndCard = etChequeAndDraftAndCard;
    this.etRemarks = etRemarks;
    this.llAgentName = llAgentName;
    this.llBalance = llBalance;
    this.llBank = llBank;
    this.llChequeDraft = llChequeDraft;
    this.llCurrentBalance = llCurrentBalance;
    this.llPaymentMode = llPaymentMode;
    this.llPaymentType = llPaymentType;
    this.llRecharge = llRecharge;
    this.llRemarks = llRemarks;
    this.rootLayout = rootLayout;
    this.progressbarAgentRechargeView = progressbarAgentRechargeView;
    this.rbPaymentTypeCash = rbPaymentTypeCash;
    this.rbPaymentTypeCredit = rbPaymentTypeCredit;
    this.rgAgentPaymentType = rgAgentPaymentType;
    this.spPaymentMode = spPaymentMode;
  }

  @NonNull
  public static AgentRechargeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here because LayoutInflater returns the parent rather than
    // the inflated root when it attaches. Passing parent still lets the root's layout parameters
    // be generated for that parent's type.
    View root = inflater.inflate(R.layout.activity_agent_recharge_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; with a
    // null parent this line throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and externally supplied roots go through the same lookups, so a layout missing any
    // required id fails the same way in both paths.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; any other root type makes the cast below throw
   * ClassCastException before a single child is looked up.
   */
  @NonNull
  public static AgentRechargeViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // The cast happens first, so a wrong root type is reported as a cast failure rather than as
      // a missing view.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Each step stores the id before looking it up, so that a break leaves id naming the exact
      // view that was not found.
      id = R.id.actvPaymentBank;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; the result is assigned to the declared widget type without a check, so a view of a
      // different class under this id would fail with a cast error.
      AutoCompleteTextView actvPaymentBank = ViewBindings.findChildViewById(rootView, id);
      if (actvPaymentBank == null) {
        break missingId;
      }

      id = R.id.btnRechargeClose;
      Button btnRechargeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeClose == null) {
        break missingId;
      }

      id = R.id.btnRechargeSave;
      Button btnRechargeSave = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeSave == null) {
        break missingId;
      }

      // Resource ids keep the layout's own spelling, such as constraint_agent_Recharge, while the
      // fields use camel case, so renaming an id in the layout means changing the matching
      // constant here.
      id = R.id.constraint_agent_Recharge;
      ConstraintLayout constraintAgentRecharge = ViewBindings.findChildViewById(rootView, id);
      if (constraintAgentRecharge == null) {
        break missingId;
      }

      id = R.id.current_balance_value;
      TextView currentBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceValue == null) {
        break missingId;
      }

      id = R.id.etAgentBalance;
      EditText etAgentBalance = ViewBindings.findChildViewById(rootView, id);
      if (etAgentBalance == null) {
        break missingId;
      }

      id = R.id.etAgentName;
      EditText etAgentName = ViewBindings.findChildViewById(rootView, id);
      if (etAgentName == null) {
        break missingId;
      }

      id = R.id.etAgentRecharge;
      EditText etAgentRecharge = ViewBindings.findChildViewById(rootView, id);
      if (etAgentRecharge == null) {
        break missingId;
      }

      id = R.id.etChequeAndDraftAndCard;
      EditText etChequeAndDraftAndCard = ViewBindings.findChildViewById(rootView, id);
      if (etChequeAndDraftAndCard == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.ll_agent_name;
      LinearLayout llAgentName = ViewBindings.findChildViewById(rootView, id);
      if (llAgentName == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_cheque_draft;
      LinearLayout llChequeDraft = ViewBindings.findChildViewById(rootView, id);
      if (llChequeDraft == null) {
        break missingId;
      }

      id = R.id.ll_current_balance;
      LinearLayout llCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentBalance == null) {
        break missingId;
      }

      id = R.id.ll_payment_mode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.ll_payment_type;
      LinearLayout llPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentType == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.progressbar_agent_recharge_view;
      ProgressBar progressbarAgentRechargeView = ViewBindings.findChildViewById(rootView, id);
      if (progressbarAgentRechargeView == null) {
        break missingId;
      }

      id = R.id.rbPaymentTypeCash;
      RadioButton rbPaymentTypeCash = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentTypeCash == null) {
        break missingId;
      }

      id = R.id.rbPaymentTypeCredit;
      RadioButton rbPaymentTypeCredit = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentTypeCredit == null) {
        break missingId;
      }

      id = R.id.rgAgentPaymentType;
      RadioGroup rgAgentPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (rgAgentPaymentType == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all of the required children were found.
      id = R.id.spPaymentMode;
      Spinner spPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentMode == null) {
        break missingId;
      }

      // rootLayout appears both first and last because the constructor takes the root for rootView
      // and again for the public rootLayout field.
      return new AgentRechargeViewBinding(rootLayout, actvPaymentBank, btnRechargeClose,
          btnRechargeSave, constraintAgentRecharge, currentBalanceValue, etAgentBalance, etAgentName,
          etAgentRecharge, etChequeAndDraftAndCard, etRemarks, llAgentName, llBalance, llBank,
          llChequeDraft, llCurrentBalance, llPaymentMode, llPaymentType, llRecharge, llRemarks,
          progressbarAgentRechargeView, rbPaymentTypeCash, rbPaymentTypeCredit, rgAgentPaymentType,
          spPaymentMode, rootLayout);
    }
    // Reached only by a break, so id holds the first missing view in lookup order; if both
    // btnRechargeClose and etRemarks were absent, only btnRechargeClose would be reported.
    // getResourceName returns the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a missing view fails at bind time, not later at the
    // first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
