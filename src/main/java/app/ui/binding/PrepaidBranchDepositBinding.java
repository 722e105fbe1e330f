/*
 * Binds the views of the prepaid branch deposit layout, whose root must be a RelativeLayout, into
 * final fields for typed access. inflate inflates the layout without attaching, optionally adds
 * the root to the parent and hands it to bind. bind casts the root first, then resolves each child
 * by resource id in a fixed order and throws NullPointerException naming the first id that is
 * absent. Field names do not follow the ids they come from (closeButton comes from
 * btnRechargeClose, for example), so the id used in bind, not the field name, is what must match
 * the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

/**
 * The constructor is private, so instances come only from inflate or bind, each tied to a single
 * inflated tree.
 */
public final class PrepaidBranchDepositBinding {
    /**
     * Private handle to the root; it is the same object as the public rootLayout, because bind
     * passes its cast root for both.
     */
    private final RelativeLayout rootView;

    /**
     * Public handle to the root view itself, letting callers reach the whole form without a
     * separate getter.
     */
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final Button closeButton;
    @NonNull public final Button saveButton;
    @NonNull public final Button viewButton;
    /**
     * Bound from the id current_balance_value; the binding writes no text into it, so any balance
     * shown there is set by callers.
     */
    @NonNull public final TextView currentBalanceText;
    @NonNull public final EditText agentRechargeInput;
    @NonNull public final EditText amountInput;
    @NonNull public final EditText branchBalanceInput;
    /**
     * The only AutoCompleteTextView in the form; it offers suggestions only once a caller gives it
     * an adapter, which the binding does not do.
     */
    @NonNull public final AutoCompleteTextView branchNameInput;
    @NonNull public final EditText chequeDraftCardInput;
    @NonNull public final EditText paymentBankInput;
    @NonNull public final EditText referenceNumberInput;
    @NonNull public final EditText remarksInput;
    @NonNull public final TextView attachmentLabel;
    @NonNull public final ImageView attachmentImage;
    /**
     * Two separate containers; the binding sets no visibility on either, so any switching between
     * the bank and cash fields is done by callers.
     */
    @NonNull public final LinearLayout bankConditionLayout;
    @NonNull public final LinearLayout cashConditionLayout;
    @NonNull public final EditText personNameInput;
    @NonNull public final EditText vehicleNumberInput;
    @NonNull public final ImageView calendarImage;
    @NonNull public final RadioButton paymentCashRadio;
    @NonNull public final RadioButton paymentCreditRadio;
    @NonNull public final RadioGroup paymentTypeGroup;
    @NonNull public final RelativeLayout calendarLayout;
    @NonNull public final Spinner paymentModeSpinner;
    @NonNull public final TextView datePickerText;

    /**
     * Receives the root twice, as rootView and rootLayout, and stores both; keep the parameter
     * order aligned with the argument list in bind, where many EditText parameters sit side by
     * side.
     */
    private PrepaidBranchDepositBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rootLayout,
            @NonNull Button closeButton,
            @NonNull Button saveButton,
            @NonNull Button viewButton,
            @NonNull TextView currentBalanceText,
            @NonNull EditText agentRechargeInput,
            @NonNull EditText amountInput,
            @NonNull EditText branchBalanceInput,
            @NonNull AutoCompleteTextView branchNameInput,
            @NonNull EditText chequeDraftCardInput,
            @NonNull EditText paymentBankInput,
            @NonNull EditText referenceNumberInput,
            @NonNull EditText remarksInput,
            @NonNull TextView attachmentLabel,
            @NonNull ImageView attachmentImage,
            @NonNull LinearLayout bankConditionLayout,
            @NonNull LinearLayout cashConditionLayout,
            @NonNull EditText personNameInput,
            @NonNull EditText vehicleNumberInput,
            @NonNull ImageView calendarImage,
            @NonNull RadioButton paymentCashRadio,
            @NonNull RadioButton paymentCreditRadio,
            @NonNull RadioGroup paymentTypeGroup,
            @NonNull RelativeLayout calendarLayout,
            @NonNull Spinner paymentModeSpinner,
            @NonNull TextView datePickerText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.viewButton = viewButton;
        this.currentBalanceText = currentBalanceText;
        this.agentRechargeInput = agentRechargeInput;
        this.amountInput = amountInput;
        this.branchBalanceInput = branchBalanceInput;
        this.branchNameInput = branchNameInput;
        this.chequeDraftCardInput = chequeDraftCardInput;
        this.paymentBankInput = paymentBankInput;
        this.referenceNumberInput = referenceNumberInput;
        this.remarksInput = remarksInput;
        this.attachmentLabel = attachmentLabel;
        this.attachmentImage = attachmentImage;
        this.bankConditionLayout = bankConditionLayout;
        this.cashConditionLayout = cashConditionLayout;
        this.personNameInput = personNameInput;
        this.vehicleNumberInput = vehicleNumberInput;
        this.calendarImage = calendarImage;
        this.paymentCashRadio = paymentCashRadio;
        this.paymentCreditRadio = paymentCreditRadio;
        this.paymentTypeGroup = paymentTypeGroup;
        this.calendarLayout = calendarLayout;
        this.paymentModeSpinner = paymentModeSpinner;
        this.datePickerText = datePickerText;
    }

    /**
     * The parent is required even when attachToParent is false, because it is always handed to the
     * inflater to build the root's layout params.
     */
    @NonNull
    public static PrepaidBranchDepositBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the call returns the layout's own root, which bind must
        // cast to RelativeLayout; attaching here would return the parent instead.
        View root = inflater.inflate(R.layout.activity_prepaid_branch_deposit, parent, false);
        // Added to the parent before binding, so a bind that then fails leaves the view attached.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PrepaidBranchDepositBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so that the failure message names the id that was
        // missing.
        int id;
        // Cast before any lookup, so a root that is not a RelativeLayout fails at once with
        // ClassCastException, before any missing-id check can run.
        RelativeLayout rootLayout = (RelativeLayout) rootView;

        // Each lookup searches below the root only; a null result means the id is absent from this
        // layout and aborts bind here, leaving later ids unchecked.
        Button closeButton = ViewBindings.findChildViewById(rootView, id = R.id.btnRechargeClose);
        if (closeButton == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        Button saveButton = ViewBindings.findChildViewById(rootView, id = R.id.btnRechargeSave);
        if (saveButton == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        Button viewButton = ViewBindings.findChildViewById(rootView, id = R.id.btnRechargeView);
        if (viewButton == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView currentBalanceText = ViewBindings.findChildViewById(rootView, id = R.id.current_balance_value);
        if (currentBalanceText == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        EditText agentRechargeInput = ViewBindings.findChildViewById(rootView, id = R.id.etAgentRecharge);
        if (agentRechargeInput == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        EditText amountInput = ViewBindings.findChildViewById(rootView, id = R.id.etAmount);
        if (amountInput == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        EditText branchBalanceInput = ViewBindings.findChildViewById(rootView, id = R.id.etBranchBalance);
        if (branchBalanceInput == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        AutoCompleteTextView branchNameInput = ViewBindings.findChildViewById(rootView, id = R.id.etBranchName);
        if (branchNameInput == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        EditText chequeDraftCardInput = ViewBindings.findChildViewById(rootView, id = R.id.etChequeAndDraftAndCard);
        if (chequeDraftCardInput == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        EditText paymentBankInput = ViewBindings.findChildViewById(rootView, id = R.id.etPaymentBank);
        if (paymentBankInput == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        EditText referenceNumberInput = ViewBindings.findChildViewById(rootView, id = R.id.etReferenceNumber);
        if (referenceNumberInput == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        EditText remarksInput = ViewBindings.findChildViewById(rootView, id = R.id.etRemarks);
        if (remarksInput == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView attachmentLabel = ViewBindings.findChildViewById(rootView, id = R.id.idAtteachment);
        if (attachmentLabel == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id = R.id.idAtteachmentImg);
        if (attachmentImage == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout bankConditionLayout = ViewBindings.findChildViewById(rootView, id = R.id.idBankCondition);
        if (bankConditionLayout == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout cashConditionLayout = ViewBindings.findChildViewById(rootView, id = R.id.idCashCondition);
        if (cashConditionLayout == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        EditText personNameInput = ViewBindings.findChildViewById(rootView, id = R.id.idPersonName);
        if (personNameInput == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        EditText vehicleNumberInput = ViewBindings.findChildViewById(rootView, id = R.id.idVehicalNumber);
        if (vehicleNumberInput == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // ivCalender and rlCalender are also resolved by the business comparison report binding;
        // no clash arises because each binding searches only its own root.
        ImageView calendarImage = ViewBindings.findChildViewById(rootView, id = R.id.ivCalender);
        if (calendarImage == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        RadioButton paymentCashRadio = ViewBindings.findChildViewById(rootView, id = R.id.rbPaymentTypeCash);
        if (paymentCashRadio == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        RadioButton paymentCreditRadio = ViewBindings.findChildViewById(rootView, id = R.id.rbPaymentTypeCredit);
        if (paymentCreditRadio == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        RadioGroup paymentTypeGroup = ViewBindings.findChildViewById(rootView, id = R.id.rgAgentPaymentType);
        if (paymentTypeGroup == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        RelativeLayout calendarLayout = ViewBindings.findChildViewById(rootView, id = R.id.rlCalender);
        if (calendarLayout == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        Spinner paymentModeSpinner = ViewBindings.findChildViewById(rootView, id = R.id.spPaymentMode);
        if (paymentModeSpinner == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView datePickerText = ViewBindings.findChildViewById(rootView, id = R.id.tvDatePicker);
        if (datePickerText == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // rootView is cast again here, which cannot fail once the cast into rootLayout has
        // succeeded; the argument order must match the constructor, where a swap between
        // same-typed inputs would still compile.
        return new PrepaidBranchDepositBinding((RelativeLayout) rootView, rootLayout, closeButton, saveButton, viewButton, currentBalanceText, agentRechargeInput, amountInput, branchBalanceInput, branchNameInput, chequeDraftCardInput, paymentBankInput, referenceNumberInput, remarksInput, attachmentLabel, attachmentImage, bankConditionLayout, cashConditionLayout, personNameInput, vehicleNumberInput, calendarImage, paymentCashRadio, paymentCreditRadio, paymentTypeGroup, calendarLayout, paymentModeSpinner, datePickerText);
    }
}
