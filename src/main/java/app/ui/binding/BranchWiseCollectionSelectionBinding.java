/*
 * Binds a report selection screen whose linear layout root holds an auto-complete text field, a
 * date choice of two radio buttons, a button, two image views, totals and a nested list section.
 * inflate builds the layout and calls bind. bind resolves sixteen children by id in field order,
 * throws on the first absent one, wraps the nested section in its own binding and finally casts
 * the root. The private constructor only stores these results, so once a binding exists every
 * public field is set and final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

/**
 * View binding for the {@code activity_branch_wise_collection_report_selection} layout.
 */
public final class BranchWiseCollectionSelectionBinding {

    /**
     * Root of the inflated layout. bind casts the passed view to LinearLayout, so binding a view
     * with any other root type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoCompleteTextView actvBranch;

    @NonNull
    public final Button btnGenerateReport;

    @NonNull
    public final ImageView imgExcel;

    @NonNull
    public final ImageView imgPdf;

    /**
     * Holds a nested binding rather than a plain view, so callers reach the included section's own
     * children through this object.
     */
    @NonNull
    public final BranchWiseCollectionBinding layoutRv;

    @NonNull
    public final LinearLayout llCollectionHeading;

    @NonNull
    public final LinearLayout llDateDetails;

    @NonNull
    public final RadioButton radiobtnBookingDate;

    @NonNull
    public final RadioButton radiobtnJdate;

    /**
     * The group around the two date radio buttons. Both buttons are also exposed as fields, so the
     * checked state can be read from the group or from either button.
     */
    @NonNull
    public final RadioGroup radiogrpDate;

    @NonNull
    public final RelativeLayout rlTotalCollection;

    @NonNull
    public final TextView txtCompanyName;

    @NonNull
    public final TextView txtDateRange;

    @NonNull
    public final TextView txtFromDate;

    @NonNull
    public final TextView txtToDate;

    @NonNull
    public final TextView txtTotalCollection;

    private BranchWiseCollectionSelectionBinding(@NonNull LinearLayout rootView,
                                                 @NonNull AutoCompleteTextView actvBranch,
                                                 @NonNull Button btnGenerateReport,
                                                 @NonNull ImageView imgExcel,
                                                 @NonNull ImageView imgPdf,
                                                 @NonNull BranchWiseCollectionBinding layoutRv,
                                                 @NonNull LinearLayout llCollectionHeading,
                                                 @NonNull LinearLayout llDateDetails,
                                                 @NonNull RadioButton radiobtnBookingDate,
                                                 @NonNull RadioButton radiobtnJdate,
                                                 @NonNull RadioGroup radiogrpDate,
                                                 @NonNull RelativeLayout rlTotalCollection,
                                                 @NonNull TextView txtCompanyName,
                                                 @NonNull TextView txtDateRange,
                                                 @NonNull TextView txtFromDate,
                                                 @NonNull TextView txtToDate,
                                                 @NonNull TextView txtTotalCollection) {
        this.rootView = rootView;
        this.actvBranch = actvBranch;
        this.btnGenerateReport = btnGenerateReport;
        this.imgExcel = imgExcel;
        this.imgPdf = imgPdf;
        this.layoutRv = layoutRv;
        this.llCollectionHeading = llCollectionHeading;
        this.llDateDetails = llDateDetails;
        this.radiobtnBookingDate = radiobtnBookingDate;
        this.radiobtnJdate = radiobtnJdate;
        this.radiogrpDate = radiogrpDate;
        this.rlTotalCollection = rlTotalCollection;
        this.txtCompanyName = txtCompanyName;
        this.txtDateRange = txtDateRange;
        this.txtFromDate = txtFromDate;
        this.txtToDate = txtToDate;
        this.txtTotalCollection = txtTotalCollection;
    }

    @NonNull
    public static BranchWiseCollectionSelectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater create layout params that
        // match the parent while leaving the view detached. Attaching is then decided by the flag
        // below.
        View view = inflater.inflate(
                R.layout.activity_branch_wise_collection_report_selection, parent, false);
        // With attachToParent true and a null parent, the addView call fails, so the flag must
        // only be set together with a real parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BranchWiseCollectionSelectionBinding bind(@NonNull View rootView) {
        // Declared once and reassigned before every lookup, so each missing call reports the id
        // that was searched last.
        int id;

        id = R.id.actv_branch;
        AutoCompleteTextView actvBranch = ViewBindings.findChildViewById(rootView, id);
        if (actvBranch == null) throw missing(rootView, id);

        id = R.id.btn_generate_report;
        Button btnGenerateReport = ViewBindings.findChildViewById(rootView, id);
        if (btnGenerateReport == null) throw missing(rootView, id);

        id = R.id.img_excel;
        ImageView imgExcel = ViewBindings.findChildViewById(rootView, id);
        if (imgExcel == null) throw missing(rootView, id);

        id = R.id.img_pdf;
        ImageView imgPdf = ViewBindings.findChildViewById(rootView, id);
        if (imgPdf == null) throw missing(rootView, id);

        // This child is first looked up as a plain View, so its absence is reported with this
        // layout's message. Only then is it handed to the nested binding's bind, and any exception
        // that call throws passes out of this method.
        id = R.id.layoutRv;
        View layoutRvRaw = ViewBindings.findChildViewById(rootView, id);
        if (layoutRvRaw == null) throw missing(rootView, id);
        BranchWiseCollectionBinding layoutRv = BranchWiseCollectionBinding.bind(layoutRvRaw);

        id = R.id.ll_collection_heading;
        LinearLayout llCollectionHeading = ViewBindings.findChildViewById(rootView, id);
        if (llCollectionHeading == null) throw missing(rootView, id);

        id = R.id.ll_date_details;
        LinearLayout llDateDetails = ViewBindings.findChildViewById(rootView, id);
        if (llDateDetails == null) throw missing(rootView, id);

        id = R.id.radiobtn_booking_date;
        RadioButton radiobtnBookingDate = ViewBindings.findChildViewById(rootView, id);
        if (radiobtnBookingDate == null) throw missing(rootView, id);

        id = R.id.radiobtn_jdate;
        RadioButton radiobtnJdate = ViewBindings.findChildViewById(rootView, id);
        if (radiobtnJdate == null) throw missing(rootView, id);

        // The radio buttons are found before their group. This order only decides which absent
        // view is named first; when every view is present it has no effect on the result.
        id = R.id.radiogrp_date;
        RadioGroup radiogrpDate = ViewBindings.findChildViewById(rootView, id);
        if (radiogrpDate == null) throw missing(rootView, id);

        id = R.id.rl_total_collection;
        RelativeLayout rlTotalCollection = ViewBindings.findChildViewById(rootView, id);
        if (rlTotalCollection == null) throw missing(rootView, id);

        id = R.id.txt_company_name;
        TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
        if (txtCompanyName == null) throw missing(rootView, id);

        id = R.id.txt_date_range;
        TextView txtDateRange = ViewBindings.findChildViewById(rootView, id);
        if (txtDateRange == null) throw missing(rootView, id);

        id = R.id.txt_from_date;
        TextView txtFromDate = ViewBindings.findChildViewById(rootView, id);
        if (txtFromDate == null) throw missing(rootView, id);

        id = R.id.txt_to_date;
        TextView txtToDate = ViewBindings.findChildViewById(rootView, id);
        if (txtToDate == null) throw missing(rootView, id);

        id = R.id.txt_total_collection;
        TextView txtTotalCollection = ViewBindings.findChildViewById(rootView, id);
        if (txtTotalCollection == null) throw missing(rootView, id);

        // Construction happens only after every lookup has succeeded, so no partly bound object is
        // ever created. The root cast is the last step that can fail.
        return new BranchWiseCollectionSelectionBinding(
                (LinearLayout) rootView,
                actvBranch,
                btnGenerateReport,
                imgExcel,
                imgPdf,
                layoutRv,
                llCollectionHeading,
                llDateDetails,
                radiobtnBookingDate,
                radiobtnJdate,
                radiogrpDate,
                rlTotalCollection,
                txtCompanyName,
                txtDateRange,
                txtFromDate,
                txtToDate,
                txtTotalCollection);
    }

    /**
     * Returns the exception instead of throwing it, so each lookup line can end with "throw
     * missing(...)" and the compiler treats the branch as finished. The message gives the full
     * resource name of the id that was not found.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
