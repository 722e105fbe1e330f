/*
 * Holds typed references to the views of the activity_branch_recharge layout, whose root must be a
 * RelativeLayout. inflate builds the tree from that layout, optionally adds it to a parent and
 * passes the root to bind. bind resolves thirteen child ids in sequence and returns an instance
 * only when all of them are present, otherwise it throws naming the first missing id. The root is
 * stored twice, because bind passes the same reference for the private rootView and for the public
 * rlContainerRecharge.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class BranchRechargeBinding {
    private final RelativeLayout rootView;
    public final Button btnRechargeClose;
    public final Button btnRechargeSave;
    public final EditText etAgentRecharge;
    public final EditText etBranchBalance;
    /**
     * An AutoCompleteTextView rather than a plain EditText, so the view with id etBranchName must
     * be that class or a subclass for the cast in bind to pass.
     */
    public final AutoCompleteTextView etBranchName;
    public final EditText etChequeAndDraftAndCard;
    public final EditText etPaymentBank;
    public final EditText etRemarks;
    /**
     * Bound to R.id.current_balance_value.
     */
    public final TextView currentBalanceValue;
    public final RadioButton rbPaymentTypeCash;
    public final RadioButton rbPaymentTypeCredit;
    /**
     * The group and its two radio buttons are looked up separately by their own ids, and bind does
     * not check that the buttons sit inside this group.
     */
    public final RadioGroup rgAgentPaymentType;
    /**
     * Not looked up by id. bind supplies the root itself, so this is the same RelativeLayout as
     * rootView, and changes made through it act on the whole inflated tree.
     */
    public final RelativeLayout rlContainerRecharge;
    public final Spinner spPaymentMode;

    /**
     * Parameter order differs from bind's lookup order: currentBalanceValue is the tenth parameter
     * but the third lookup. The six EditText-typed parameters also sit together, so a misplaced
     * argument still compiles. Match arguments by name when editing either side.
     */
    private BranchRechargeBinding(
            RelativeLayout root,
            Button closeButton,
            Button saveButton,
            EditText agentRecharge,
            EditText branchBalance,
            AutoCompleteTextView branchName,
            EditText chequeAndDraftAndCard,
            EditText paymentBank,
            EditText remarks,
            TextView currentBalanceValue,
            RadioButton paymentTypeCash,
            RadioButton paymentTypeCredit,
            RadioGroup agentPaymentType,
            RelativeLayout containerRecharge,
            Spinner paymentModeSpinner
    ) {
        this.rootView = root;
        this.btnRechargeClose = closeButton;
        this.btnRechargeSave = saveButton;
        this.etAgentRecharge = agentRecharge;
        this.etBranchBalance = branchBalance;
        this.etBranchName = branchName;
        this.etChequeAndDraftAndCard = chequeAndDraftAndCard;
        this.etPaymentBank = paymentBank;
        this.etRemarks = remarks;
        this.currentBalanceValue = currentBalanceValue;
        this.rbPaymentTypeCash = paymentTypeCash;
        this.rbPaymentTypeCredit = paymentTypeCredit;
        this.rgAgentPaymentType = agentPaymentType;
        this.rlContainerRecharge = containerRecharge;
        this.spPaymentMode = paymentModeSpinner;
    }

    /**
     * Casts root to RelativeLayout before any lookup, so a root of another type fails at once with
     * ClassCastException, even if child ids are also missing.
     */
    public static BranchRechargeBinding bind(View root) {
        RelativeLayout rootLayout = (RelativeLayout) root;
        // Lookups run in this fixed order and stop at the first null. For example, if
        // etPaymentBank is absent, the lookups from etRemarks through spPaymentMode never run, and
        // the message names etPaymentBank.
        int id = R.id.btnRechargeClose;
        Button closeButton = (Button) ViewBindings.findChildViewById(root, id);
        if (closeButton != null) {
            id = R.id.btnRechargeSave;
            Button saveButton = (Button) ViewBindings.findChildViewById(root, id);
            if (saveButton != null) {
                // Looked up third, ahead of the EditTexts, although its field and constructor
                // parameter come after them.
                id = R.id.current_balance_value;
                TextView currentBalanceValue = (TextView) ViewBindings.findChildViewById(root, id);
                if (currentBalanceValue != null) {
                    id = R.id.etAgentRecharge;
                    EditText agentRecharge = (EditText) ViewBindings.findChildViewById(root, id);
                    if (agentRecharge != null) {
                        id = R.id.etBranchBalance;
                        EditText branchBalance = (EditText) ViewBindings.findChildViewById(root, id);
                        if (branchBalance != null) {
                            id = R.id.etBranchName;
                            // A plain EditText with this id raises ClassCastException here, not
                            // the missing-view error, because the cast runs before the null check.
                            AutoCompleteTextView branchName = (AutoCompleteTextView) ViewBindings.findChildViewById(root, id);
                            if (branchName != null) {
                                id = R.id.etChequeAndDraftAndCard;
                                EditText chequeAndDraftAndCard = (EditText) ViewBindings.findChildViewById(root, id);
                                if (chequeAndDraftAndCard != null) {
                                    id = R.id.etPaymentBank;
                                    EditText paymentBank = (EditText) ViewBindings.findChildViewById(root, id);
                                    if (paymentBank != null) {
                                        id = R.id.etRemarks;
                                        EditText remarks = (EditText) ViewBindings.findChildViewById(root, id);
                                        if (remarks != null) {
                                            id = R.id.rbPaymentTypeCash;
                                            RadioButton paymentTypeCash = (RadioButton) ViewBindings.findChildViewById(root, id);
                                            if (paymentTypeCash != null) {
                                                id = R.id.rbPaymentTypeCredit;
                                                RadioButton paymentTypeCredit = (RadioButton) ViewBindings.findChildViewById(root, id);
                                                if (paymentTypeCredit != null) {
                                                    id = R.id.rgAgentPaymentType;
                                                    RadioGroup agentPaymentType = (RadioGroup) ViewBindings.findChildViewById(root, id);
                                                    if (agentPaymentType != null) {
                                                        id = R.id.spPaymentMode;
                                                        Spinner paymentModeSpinner = (Spinner) ViewBindings.findChildViewById(root, id);
                                                        if (paymentModeSpinner != null) {
                                                            // rootLayout is passed twice: first as the root,
                                                            // then in the slot for rlContainerRecharge.
                                                            return new BranchRechargeBinding(
                                                                    rootLayout,
                                                                    closeButton,
                                                                    saveButton,
                                                                    agentRecharge,
                                                                    branchBalance,
                                                                    branchName,
                                                                    chequeAndDraftAndCard,
                                                                    paymentBank,
                                                                    remarks,
                                                                    currentBalanceValue,
                                                                    paymentTypeCash,
                                                                    paymentTypeCredit,
                                                                    agentPaymentType,
                                                                    rootLayout,
                                                                    paymentModeSpinner
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that id because it is assigned
        // just before each lookup. getResourceName expands it to the full package:type/name form
        // for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * This is the class's only factory overload, so callers always supply parent and attach. When
     * attach is true, parent must be non-null because addView is called on it.
     */
    public static BranchRechargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so that inflate returns the layout's own RelativeLayout root for
        // bind, rather than parent.
        View root = inflater.inflate(R.layout.activity_branch_recharge, parent, false);
        // Attaching comes before binding, so a bind failure leaves the view already added to
        // parent.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
