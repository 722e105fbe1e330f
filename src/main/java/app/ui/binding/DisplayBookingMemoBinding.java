/*
 * Gives typed, final references to the views of the booking memo layout, so calling code can fill
 * in its labels and values without searching the tree each time. inflate turns
 * R.layout.activity_display_booking_memo into a view tree and passes it to bind. bind casts the
 * root to LinearLayout, then resolves every other required view by id, one after another. Only
 * when all are present does it call the private constructor. The first absent view stops the walk
 * and ends in a NullPointerException naming its resource id, so no partly filled binding is
 * returned. A binding stays tied to the one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class DisplayBookingMemoBinding {
    /**
     * The root of the bound tree, kept private. bind hands the same LinearLayout to this field and
     * to containerLayout, so the two always refer to one object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerLayout;

    /**
     * A child LinearLayout found by id under the root, unlike containerLayout, which is the root
     * itself.
     */
    @NonNull
    public final LinearLayout linearLayoutChildData;

    @NonNull
    public final ProgressBar progressbarBookingMemo;

    @NonNull
    public final TextView textViewFrom;

    @NonNull
    public final TextView textViewPrintDate;

    @NonNull
    public final TextView textViewReportAmount;

    @NonNull
    public final TextView textViewReportFrom;

    @NonNull
    public final TextView textViewReportFromInvisible;

    @NonNull
    public final TextView textViewReportRate;

    @NonNull
    public final TextView textViewReportRateInvisible;

    @NonNull
    public final TextView textViewReportSeatNos;

    @NonNull
    public final TextView textViewReportTo;

    @NonNull
    public final TextView textViewReportToInvisible;

    @NonNull
    public final TextView textViewReportTotalSeat;

    @NonNull
    public final TextView textViewRouteDate;

    @NonNull
    public final TextView textViewRouteTime;

    @NonNull
    public final TextView textViewSeatRate;

    @NonNull
    public final TextView textViewSrNo;

    @NonNull
    public final TextView textViewSrNoInvisible;

    @NonNull
    public final TextView textViewTo;

    @NonNull
    public final TextView textViewVehicleNo;

    /**
     * Filled from the view whose id is txtCompanyAddres. The field name and the resource id are
     * spelled differently, so search the layout for the id, not the field name, when tracing or
     * renaming it.
     */
    @NonNull
    public final TextView txtCompanyAddress;

    @NonNull
    public final TextView txtCompanyName;

    @NonNull
    public final TextView txtFrom;

    @NonNull
    public final TextView txtMemoName;

    @NonNull
    public final TextView txtPrintDate;

    /**
     * Bound from id txtReportNeTotalTotal, and the next two fields from txtReport_Net_TotalAmount
     * and txtReport_Net_TotalSeat. Their Java names do not match those ids letter for letter.
     */
    @NonNull
    public final TextView txtReportNetTotalTotal;

    @NonNull
    public final TextView txtReportNetTotalAmount;

    @NonNull
    public final TextView txtReportNetTotalSeat;

    @NonNull
    public final TextView txtRouteDate;

    @NonNull
    public final TextView txtRouteTime;

    @NonNull
    public final TextView txtTo;

    @NonNull
    public final TextView txtVehicleNo;

    /**
     * Reached only through bind, which has already checked each argument against null. The
     * positional list must line up with the call in bind. Most arguments share the type TextView,
     * so two swapped arguments would still compile and silently bind the wrong views.
     */
    private DisplayBookingMemoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerLayout,
            @NonNull LinearLayout linearLayoutChildData, @NonNull ProgressBar progressbarBookingMemo,
            @NonNull TextView textViewFrom, @NonNull TextView textViewPrintDate,
            @NonNull TextView textViewReportAmount, @NonNull TextView textViewReportFrom,
            @NonNull TextView textViewReportFromInvisible, @NonNull TextView textViewReportRate,
            @NonNull TextView textViewReportRateInvisible,
            @NonNull TextView textViewReportSeatNos, @NonNull TextView textViewReportTo,
            @NonNull TextView textViewReportToInvisible, @NonNull TextView textViewReportTotalSeat,
            @NonNull TextView textViewRouteDate, @NonNull TextView textViewRouteTime,
            @NonNull TextView textViewSeatRate, @NonNull TextView textViewSrNo,
            @NonNull TextView textViewSrNoInvisible, @NonNull TextView textViewTo,
            @NonNull TextView textViewVehicleNo, @NonNull TextView txtCompanyAddress,
            @NonNull TextView txtCompanyName, @NonNull TextView txtFrom,
            @NonNull TextView txtMemoName, @NonNull TextView txtPrintDate,
            @NonNull TextView txtReportNetTotalTotal, @NonNull TextView txtReportNetTotalAmount,
            @NonNull TextView txtReportNetTotalSeat, @NonNull TextView txtRouteDate,
            @NonNull TextView txtRouteTime, @NonNull TextView txtTo,
            @NonNull TextView txtVehicleNo) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.linearLayoutChildData = linearLayoutChildData;
        this.progressbarBookingMemo = progressbarBookingMemo;
        this.textViewFrom = textViewFrom;
        this.textViewPrintDate = textViewPrintDate;
        this.textViewReportAmount = textViewReportAmount;
        this.textViewReportFrom = textViewReportFrom;
        this.textViewReportFromInvisible = textViewReportFromInvisible;
        this.textViewReportRate = textViewReportRate;
        this.textViewReportRateInvisible = textViewReportRateInvisible;
        this.textViewReportSeatNos = textViewReportSeatNos;
        this.textViewReportTo = textViewReportTo;
        this.textViewReportToInvisible = textViewReportToInvisible;
        this.textViewReportTotalSeat = textViewReportTotalSeat;
        this.textViewRouteDate = textViewRouteDate;
        this.textViewRouteTime = textViewRouteTime;
        this.textViewSeatRate = textViewSeatRate;
        this.textViewSrNo = textViewSrNo;
        this.textViewSrNoInvisible = textViewSrNoInvisible;
        this.textViewTo = textViewTo;
        this.textViewVehicleNo = textViewVehicleNo;
        this.txtCompanyAddress = txtCompanyAddress;
        this.txtCompanyName = txtCompanyName;
        this.txtFrom = txtFrom;
        this.txtMemoName = txtMemoName;
        this.txtPrintDate = txtPrintDate;
        this.txtReportNetTotalTotal = txtReportNetTotalTotal;
        this.txtReportNetTotalAmount = txtReportNetTotalAmount;
        this.txtReportNetTotalSeat = txtReportNetTotalSeat;
        this.txtRouteDate = txtRouteDate;
        this.txtRouteTime = txtRouteTime;
        this.txtTo = txtTo;
        this.txtVehicleNo = txtVehicleNo;
    }

    @NonNull
    public static DisplayBookingMemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater derive layout params from it
        // without adding the view. Attaching by hand below keeps the return value the inflated
        // root, which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_display_booking_memo, parent, false);
        // When attachToParent is true, parent has to be a real ViewGroup, since addView is called
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisplayBookingMemoBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root of another type fails at once with ClassCastException
        // and never reaches the missing-view message. The agent recharge binding above casts only
        // after its first lookup.
        LinearLayout root = (LinearLayout) rootView;

        // id is updated before every lookup. Whenever a lookup returns null and breaks out of the
        // labeled block, it still holds the id that failed.
        int id = R.id.linearLayoutChildData;
        // Lookups run in field order and stop at the first null. If both textViewTo and txtTo were
        // absent, only textViewTo would be reported, because control leaves the block at its check
        // and the txtTo lookup never runs. Fixing one missing view can therefore expose the next.
        missingId: {
            // findChildViewById searches the root's descendants and returns null when no view has
            // the id. Its generic result is cast to the local's declared type, so a view of
            // another class under this id would fail with ClassCastException instead.
            LinearLayout linearLayoutChildData = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutChildData == null) {
                break missingId;
            }

            id = R.id.progressbar_booking_memo;
            ProgressBar progressbarBookingMemo = ViewBindings.findChildViewById(rootView, id);
            if (progressbarBookingMemo == null) {
                break missingId;
            }

            id = R.id.textViewFrom;
            TextView textViewFrom = ViewBindings.findChildViewById(rootView, id);
            if (textViewFrom == null) {
                break missingId;
            }

            id = R.id.textViewPrintDate;
            TextView textViewPrintDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrintDate == null) {
                break missingId;
            }

            id = R.id.textViewReportAmount;
            TextView textViewReportAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewReportAmount == null) {
                break missingId;
            }

            id = R.id.textViewReportFrom;
            TextView textViewReportFrom = ViewBindings.findChildViewById(rootView, id);
            if (textViewReportFrom == null) {
                break missingId;
            }

            // The views with Invisible in their names are required like all the others. A layout
            // without one of them makes bind throw.
            id = R.id.textViewReportFromInvisible;
            TextView textViewReportFromInvisible = ViewBindings.findChildViewById(rootView, id);
            if (textViewReportFromInvisible == null) {
                break missingId;
            }

            id = R.id.textViewReportRate;
            TextView textViewReportRate = ViewBindings.findChildViewById(rootView, id);
            if (textViewReportRate == null) {
                break missingId;
            }

            id = R.id.textViewReportRateInvisible;
            TextView textViewReportRateInvisible = ViewBindings.findChildViewById(rootView, id);
            if (textViewReportRateInvisible == null) {
                break missingId;
            }

            id = R.id.textViewReportSeatNos;
            TextView textViewReportSeatNos = ViewBindings.findChildViewById(rootView, id);
            if (textViewReportSeatNos == null) {
                break missingId;
            }

            id = R.id.textViewReportTo;
            TextView textViewReportTo = ViewBindings.findChildViewById(rootView, id);
            if (textViewReportTo == null) {
                break missingId;
            }

            id = R.id.textViewReportToInvisible;
            TextView textViewReportToInvisible = ViewBindings.findChildViewById(rootView, id);
            if (textViewReportToInvisible == null) {
                break missingId;
            }

            id = R.id.textViewReportTotalSeat;
            TextView textViewReportTotalSeat = ViewBindings.findChildViewById(rootView, id);
            if (textViewReportTotalSeat == null) {
                break missingId;
            }

            id = R.id.textViewRouteDate;
            TextView textViewRouteDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewRouteDate == null) {
                break missingId;
            }

            id = R.id.textViewRouteTime;
            TextView textViewRouteTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewRouteTime == null) {
                break missingId;
            }

            id = R.id.textViewSeatRate;
            TextView textViewSeatRate = ViewBindings.findChildViewById(rootView, id);
            if (textViewSeatRate == null) {
                break missingId;
            }

            id = R.id.textViewSrNo;
            TextView textViewSrNo = ViewBindings.findChildViewById(rootView, id);
            if (textViewSrNo == null) {
                break missingId;
            }

            id = R.id.textViewSrNoInvisible;
            TextView textViewSrNoInvisible = ViewBindings.findChildViewById(rootView, id);
            if (textViewSrNoInvisible == null) {
                break missingId;
            }

            id = R.id.textViewTo;
            TextView textViewTo = ViewBindings.findChildViewById(rootView, id);
            if (textViewTo == null) {
                break missingId;
            }

            id = R.id.textViewVehicleNo;
            TextView textViewVehicleNo = ViewBindings.findChildViewById(rootView, id);
            if (textViewVehicleNo == null) {
                break missingId;
            }

            // If this lookup fails, the exception names txtCompanyAddres, the resource spelling,
            // not the field name txtCompanyAddress.
            id = R.id.txtCompanyAddres;
            TextView txtCompanyAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtCompanyAddress == null) {
                break missingId;
            }

            id = R.id.txtCompanyName;
            TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (txtCompanyName == null) {
                break missingId;
            }

            id = R.id.txtFrom;
            TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
            if (txtFrom == null) {
                break missingId;
            }

            id = R.id.txtMemoName;
            TextView txtMemoName = ViewBindings.findChildViewById(rootView, id);
            if (txtMemoName == null) {
                break missingId;
            }

            id = R.id.txtPrintDate;
            TextView txtPrintDate = ViewBindings.findChildViewById(rootView, id);
            if (txtPrintDate == null) {
                break missingId;
            }

            // Another id whose spelling differs from its field. This lookup and the two after it
            // fill the three net-total views.
            id = R.id.txtReportNeTotalTotal;
            TextView txtReportNetTotalTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtReportNetTotalTotal == null) {
                break missingId;
            }

            id = R.id.txtReport_Net_TotalAmount;
            TextView txtReportNetTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtReportNetTotalAmount == null) {
                break missingId;
            }

            id = R.id.txtReport_Net_TotalSeat;
            TextView txtReportNetTotalSeat = ViewBindings.findChildViewById(rootView, id);
            if (txtReportNetTotalSeat == null) {
                break missingId;
            }

            id = R.id.txtRouteDate;
            TextView txtRouteDate = ViewBindings.findChildViewById(rootView, id);
            if (txtRouteDate == null) {
                break missingId;
            }

            id = R.id.txtRouteTime;
            TextView txtRouteTime = ViewBindings.findChildViewById(rootView, id);
            if (txtRouteTime == null) {
                break missingId;
            }

            id = R.id.txtTo;
            TextView txtTo = ViewBindings.findChildViewById(rootView, id);
            if (txtTo == null) {
                break missingId;
            }

            id = R.id.txtVehicleNo;
            TextView txtVehicleNo = ViewBindings.findChildViewById(rootView, id);
            if (txtVehicleNo == null) {
                break missingId;
            }

            // Reaching this line means every lookup above returned a non-null view. root is passed
            // twice, as rootView and as containerLayout.
            return new DisplayBookingMemoBinding(root, root, linearLayoutChildData, progressbarBookingMemo,
                    textViewFrom, textViewPrintDate, textViewReportAmount, textViewReportFrom,
                    textViewReportFromInvisible, textViewReportRate, textViewReportRateInvisible,
                    textViewReportSeatNos, textViewReportTo, textViewReportToInvisible,
                    textViewReportTotalSeat, textViewRouteDate, textViewRouteTime, textViewSeatRate,
                    textViewSrNo, textViewSrNoInvisible, textViewTo, textViewVehicleNo,
                    txtCompanyAddress, txtCompanyName, txtFrom, txtMemoName, txtPrintDate,
                    txtReportNetTotalTotal, txtReportNetTotalAmount, txtReportNetTotalSeat,
                    txtRouteDate, txtRouteTime, txtTo, txtVehicleNo);
        }
        // Control arrives here only through a break, since the block ends in a return, so id
        // always holds a failed lookup's id. getResourceName turns it into a full name such as
        // <package>:id/txtMemoName for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
