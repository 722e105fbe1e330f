/*
 * Binds the views of activity_expense_balance_transfer, whose root is a RelativeLayout, into final
 * public fields. Both inflate overloads create the tree and pass its root to bind. bind resolves
 * each child by ID in sequence and throws a NullPointerException naming the first ID that is
 * absent. The view with ID toolbar is not kept as a plain view: bind wraps it in a ToolbarBinding,
 * which is stored in the toolbar field, and getRoot returns the root that bind cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class ExpenseBalanceTransferBinding {
    /**
     * Set from the view passed to bind, cast to RelativeLayout, and returned by getRoot.
     */
    private final RelativeLayout rootLayout;

    public final AutoCompleteTextView actvBranchName;
    public final AutoCompleteTextView actvBranchUser;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnTransfer;
    public final EditText edtAmount;
    public final EditText edtRemarks;
    public final ImageView imgCalender;
    public final RelativeLayout relativeDate;
    public final Spinner spDayList;
    public final TextView titleDate;
    /**
     * Holds a nested binding built from the view with ID toolbar, not the raw View found by that
     * ID.
     */
    public final ToolbarBinding toolbar;
    public final TextView txtBalance;
    public final TextView txtDate;
    public final TextView txtTitleBranch;
    public final TextView txtTitleBranchUser;

    /**
     * Private, so instances are created only by bind, after every lookup has returned a non-null
     * view.
     */
    private ExpenseBalanceTransferBinding(RelativeLayout rootLayout, AutoCompleteTextView actvBranchName, AutoCompleteTextView actvBranchUser, AppCompatButton btnCancel, AppCompatButton btnTransfer, EditText edtAmount, EditText edtRemarks, ImageView imgCalender, RelativeLayout relativeDate, Spinner spDayList, TextView titleDate, ToolbarBinding toolbar, TextView txtBalance, TextView txtDate, TextView txtTitleBranch, TextView txtTitleBranchUser) {
        this.rootLayout = rootLayout;
        this.actvBranchName = actvBranchName;
        this.actvBranchUser = actvBranchUser;
        this.btnCancel = btnCancel;
        this.btnTransfer = btnTransfer;
        this.edtAmount = edtAmount;
        this.edtRemarks = edtRemarks;
        this.imgCalender = imgCalender;
        this.relativeDate = relativeDate;
        this.spDayList = spDayList;
        this.titleDate = titleDate;
        this.toolbar = toolbar;
        this.txtBalance = txtBalance;
        this.txtDate = txtDate;
        this.txtTitleBranch = txtTitleBranch;
        this.txtTitleBranchUser = txtTitleBranchUser;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * No parent is given, so the root gets no parent LayoutParams and is never attached here; the
     * caller must attach getRoot() itself.
     */
    public static ExpenseBalanceTransferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When b is true the root is added to viewGroup after inflation, so viewGroup must then be
     * non-null. When b is false, viewGroup only supplies LayoutParams and may be null.
     */
    public static ExpenseBalanceTransferBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean b) {
        View root = inflater.inflate(R.layout.activity_expense_balance_transfer, viewGroup, false);
        if (b) viewGroup.addView(root);
        return bind(root);
    }

    public static ExpenseBalanceTransferBinding bind(View view) {
        int id;
        // Every null lookup breaks out of this block, past the return, into the throw below, which
        // reads the last id assigned.
        ifMiss: {
        id = R.id.actv_branch_name;
        AutoCompleteTextView actvBranchName = ViewBindings.findChildViewById(view, id);
        if (actvBranchName == null) {
            break ifMiss;
        }

        id = R.id.actv_branch_user;
        AutoCompleteTextView actvBranchUser = ViewBindings.findChildViewById(view, id);
        if (actvBranchUser == null) {
            break ifMiss;
        }

        id = R.id.btn_cancel;
        AppCompatButton btnCancel = ViewBindings.findChildViewById(view, id);
        if (btnCancel == null) {
            break ifMiss;
        }

        id = R.id.btn_transfer;
        AppCompatButton btnTransfer = ViewBindings.findChildViewById(view, id);
        if (btnTransfer == null) {
            break ifMiss;
        }

        id = R.id.edt_amount;
        EditText edtAmount = ViewBindings.findChildViewById(view, id);
        if (edtAmount == null) {
            break ifMiss;
        }

        id = R.id.edt_remarks;
        EditText edtRemarks = ViewBindings.findChildViewById(view, id);
        if (edtRemarks == null) {
            break ifMiss;
        }

        id = R.id.img_calender;
        ImageView imgCalender = ViewBindings.findChildViewById(view, id);
        if (imgCalender == null) {
            break ifMiss;
        }

        id = R.id.relative_date;
        RelativeLayout relativeDate = ViewBindings.findChildViewById(view, id);
        if (relativeDate == null) {
            break ifMiss;
        }

        id = R.id.sp_day_list;
        Spinner spDayList = ViewBindings.findChildViewById(view, id);
        if (spDayList == null) {
            break ifMiss;
        }

        id = R.id.title_date;
        TextView titleDate = ViewBindings.findChildViewById(view, id);
        if (titleDate == null) {
            break ifMiss;
        }

        // Fetched as a plain View and not cast to a widget type, because it is handed to
        // ToolbarBinding.bind below.
        id = R.id.toolbar;
        View toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            break ifMiss;
        }
        // Runs only after the null check above has passed, so ToolbarBinding.bind never receives
        // null. The constructor stores its result, not the raw view.
        ToolbarBinding bindingToolbar = ToolbarBinding.bind(toolbar);

        id = R.id.txt_balance;
        TextView txtBalance = ViewBindings.findChildViewById(view, id);
        if (txtBalance == null) {
            break ifMiss;
        }

        id = R.id.txt_date;
        TextView txtDate = ViewBindings.findChildViewById(view, id);
        if (txtDate == null) {
            break ifMiss;
        }

        id = R.id.txt_title_branch;
        TextView txtTitleBranch = ViewBindings.findChildViewById(view, id);
        if (txtTitleBranch == null) {
            break ifMiss;
        }

        id = R.id.txt_title_branch_user;
        TextView txtTitleBranchUser = ViewBindings.findChildViewById(view, id);
        if (txtTitleBranchUser == null) {
            break ifMiss;
        }

        // The root is cast to RelativeLayout only here, so a layout with a different root type
        // fails with ClassCastException after all lookups have succeeded.
        return new ExpenseBalanceTransferBinding((RelativeLayout) view, actvBranchName, actvBranchUser, btnCancel, btnTransfer, edtAmount, edtRemarks, imgCalender, relativeDate, spDayList, titleDate, bindingToolbar, txtBalance, txtDate, txtTitleBranch, txtTitleBranchUser);
        }
        // Reached when a required child view is missing
        String missingId = view.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name of the missing ID; for
        // example, if txt_balance is absent, the name ends in id/txt_balance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
