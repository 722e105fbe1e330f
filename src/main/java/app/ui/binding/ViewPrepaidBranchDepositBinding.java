/*
 * Binds the views of activity_view_prepaid_branch_deposit, whose root is a CoordinatorLayout, into
 * final public fields. inflate creates the tree and passes its root to bind. bind looks up each
 * child by ID in a fixed sequence inside a labeled block, and the first lookup that returns null
 * jumps to a NullPointerException naming that ID. The private constructor receives the views only
 * when every lookup has succeeded, and the root is cast to CoordinatorLayout in that final call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class ViewPrepaidBranchDepositBinding {
    /**
     * Holds the root, cast to CoordinatorLayout in bind; every other field is a child found by ID.
     */
    private final CoordinatorLayout rootLayout;

    /**
     * Declared as a LinearLayout even though its ID is RelativeLayout1. The lookup result is cast
     * to the declared type, so the view under that ID must be a LinearLayout.
     */
    public final LinearLayout relativeLayout;
    public final AppBarLayout appbarOccupancy;
    public final TextView bankName;
    public final Button btnLoadData;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView amountText;
    public final TextView branchNameText;
    public final TextView dateText;
    public final TextView paymentModeText;
    public final TextView statusText;
    public final ImageView calendarIcon;
    public final LinearLayout headerLayout;
    public final LinearLayout occupancyHeadingLayout;
    public final TextView personNameText;
    public final RecyclerView depositRecyclerView;
    public final TextView referenceNumberText;
    public final RelativeLayout calendarLayout;
    public final Spinner statusModeSpinner;
    public final TextView serialNumberText;
    public final TextView calendarText;
    public final TextView vehicleNumberText;

    /**
     * The parameters must follow the field order exactly. With long runs of TextView parameters,
     * swapping two would still compile and bind the wrong views.
     */
    private ViewPrepaidBranchDepositBinding(CoordinatorLayout rootLayout, LinearLayout relativeLayout, AppBarLayout appbarOccupancy, TextView bankName, Button btnLoadData, CollapsingToolbarLayout collapsingToolbar, TextView amountText, TextView branchNameText, TextView dateText, TextView paymentModeText, TextView statusText, ImageView calendarIcon, LinearLayout headerLayout, LinearLayout occupancyHeadingLayout, TextView personNameText, RecyclerView depositRecyclerView, TextView referenceNumberText, RelativeLayout calendarLayout, Spinner statusModeSpinner, TextView serialNumberText, TextView calendarText, TextView vehicleNumberText) {
        this.rootLayout = rootLayout;
        this.relativeLayout = relativeLayout;
        this.appbarOccupancy = appbarOccupancy;
        this.bankName = bankName;
        this.btnLoadData = btnLoadData;
        this.collapsingToolbar = collapsingToolbar;
        this.amountText = amountText;
        this.branchNameText = branchNameText;
        this.dateText = dateText;
        this.paymentModeText = paymentModeText;
        this.statusText = statusText;
        this.calendarIcon = calendarIcon;
        this.headerLayout = headerLayout;
        this.occupancyHeadingLayout = occupancyHeadingLayout;
        this.personNameText = personNameText;
        this.depositRecyclerView = depositRecyclerView;
        this.referenceNumberText = referenceNumberText;
        this.calendarLayout = calendarLayout;
        this.statusModeSpinner = statusModeSpinner;
        this.serialNumberText = serialNumberText;
        this.calendarText = calendarText;
        this.vehicleNumberText = vehicleNumberText;
    }

    /**
     * Inflates with attachToRoot false, so viewGroup only supplies LayoutParams, then attaches the
     * root by hand when attachToRoot is true; viewGroup must be non-null in that case.
     */
    public static ViewPrepaidBranchDepositBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View root = layoutInflater.inflate(R.layout.activity_view_prepaid_branch_deposit, viewGroup, false);
        if (attachToRoot) viewGroup.addView(root);
        return bind(root);
    }

    /**
     * view must be the layout root and a CoordinatorLayout. The cast happens only in the final
     * constructor call, after all lookups have succeeded.
     */
    public static ViewPrepaidBranchDepositBinding bind(View view) {
        // Holds the ID of the current lookup so the code after the block can name the one that
        // failed.
        int id;
        // A null lookup breaks out of this block and skips the return, so the code after the block
        // runs only on a miss.
        ifMiss: {
        // Lookups proceed in this order and stop at the first null. For example, if both bankName
        // and vehicleNum are absent, only bankName is reported.
        id = R.id.RelativeLayout1;
        LinearLayout relativeLayout = ViewBindings.findChildViewById(view, id);
        if (relativeLayout == null) {
            break ifMiss;
        }

        id = R.id.appbar_occupancy;
        AppBarLayout appbarOccupancy = ViewBindings.findChildViewById(view, id);
        if (appbarOccupancy == null) {
            break ifMiss;
        }

        id = R.id.bankName;
        TextView bankName = ViewBindings.findChildViewById(view, id);
        if (bankName == null) {
            break ifMiss;
        }

        id = R.id.btnLoadData;
        Button btnLoadData = ViewBindings.findChildViewById(view, id);
        if (btnLoadData == null) {
            break ifMiss;
        }

        id = R.id.collapsing_toolbar;
        CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(view, id);
        if (collapsingToolbar == null) {
            break ifMiss;
        }

        // The id-prefixed IDs fill fields named by what they show (for example, idPayMentMode
        // fills paymentModeText), so search the layout by ID rather than by field name.
        id = R.id.idAmount;
        TextView amountText = ViewBindings.findChildViewById(view, id);
        if (amountText == null) {
            break ifMiss;
        }

        id = R.id.idBranchName;
        TextView branchNameText = ViewBindings.findChildViewById(view, id);
        if (branchNameText == null) {
            break ifMiss;
        }

        id = R.id.idDate;
        TextView dateText = ViewBindings.findChildViewById(view, id);
        if (dateText == null) {
            break ifMiss;
        }

        id = R.id.idPayMentMode;
        TextView paymentModeText = ViewBindings.findChildViewById(view, id);
        if (paymentModeText == null) {
            break ifMiss;
        }

        id = R.id.idStatus;
        TextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            break ifMiss;
        }

        id = R.id.ivCalender;
        ImageView calendarIcon = ViewBindings.findChildViewById(view, id);
        if (calendarIcon == null) {
            break ifMiss;
        }

        id = R.id.llHeaderPrepaid;
        LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
        if (headerLayout == null) {
            break ifMiss;
        }

        id = R.id.ll_occupancy_heading;
        LinearLayout occupancyHeadingLayout = ViewBindings.findChildViewById(view, id);
        if (occupancyHeadingLayout == null) {
            break ifMiss;
        }

        id = R.id.personName;
        TextView personNameText = ViewBindings.findChildViewById(view, id);
        if (personNameText == null) {
            break ifMiss;
        }

        id = R.id.recyclerPrepaidBranchDeposit;
        RecyclerView depositRecyclerView = ViewBindings.findChildViewById(view, id);
        if (depositRecyclerView == null) {
            break ifMiss;
        }

        id = R.id.refNumber;
        TextView referenceNumberText = ViewBindings.findChildViewById(view, id);
        if (referenceNumberText == null) {
            break ifMiss;
        }

        id = R.id.rlCalender;
        RelativeLayout calendarLayout = ViewBindings.findChildViewById(view, id);
        if (calendarLayout == null) {
            break ifMiss;
        }

        id = R.id.spStatusMode;
        Spinner statusModeSpinner = ViewBindings.findChildViewById(view, id);
        if (statusModeSpinner == null) {
            break ifMiss;
        }

        id = R.id.srNo;
        TextView serialNumberText = ViewBindings.findChildViewById(view, id);
        if (serialNumberText == null) {
            break ifMiss;
        }

        id = R.id.tvCalender;
        TextView calendarText = ViewBindings.findChildViewById(view, id);
        if (calendarText == null) {
            break ifMiss;
        }

        id = R.id.vehicleNum;
        TextView vehicleNumberText = ViewBindings.findChildViewById(view, id);
        if (vehicleNumberText == null) {
            break ifMiss;
        }

        // The root is cast to CoordinatorLayout here, once every lookup above has returned a view.
        return new ViewPrepaidBranchDepositBinding((CoordinatorLayout) view, relativeLayout, appbarOccupancy, bankName, btnLoadData, collapsingToolbar, amountText, branchNameText, dateText, paymentModeText, statusText, calendarIcon, headerLayout, occupancyHeadingLayout, personNameText, depositRecyclerView, referenceNumberText, calendarLayout, statusModeSpinner, serialNumberText, calendarText, vehicleNumberText);
        }
        // Reached when a required child view is missing
        String missingId = view.getResources().getResourceName(id);
        // Reached only through a break out of ifMiss. The message is the fixed prefix followed by
        // the full resource name of the last ID tried, which is the first view found missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
