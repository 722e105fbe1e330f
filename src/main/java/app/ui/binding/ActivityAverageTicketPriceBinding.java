/*
 * Gives typed access to the views of the activity_average_ticket_price layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind. bind resolves each
 * child by ID, in a fixed order, inside one labeled block, and the first lookup that returns null
 * breaks out to a NullPointerException naming that ID. The private constructor stores each
 * resolved view in a final field, so a binding object exists only when every lookup succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.galnofen.its.busconnect.R;

public final class ActivityAverageTicketPriceBinding {
    /**
     * Holds the inflated root. bind also stores this same object in the public rootContainer
     * field.
     */
    private final ConstraintLayout rootLayout;

    public final AutoCompleteTextView actvBusType;
    public final AutoCompleteTextView actvCity;
    public final AutoCompleteTextView actvState;
    public final MaterialButton btnLoadAveragePriceTicketReport;
    /**
     * Not found by ID: bind fills it with the root view it was given, cast to ConstraintLayout.
     */
    public final ConstraintLayout rootContainer;
    public final ConstraintLayout constraintReportLayout;
    public final ConstraintLayout constraintTopView;
    public final ImageView imgDefaultSortAvgRs;
    public final ImageView imgSortAvgRs;
    public final ImageView fromCalendarIcon;
    public final LinearLayout ll1;
    public final LinearLayout averagePriceTicketDateLayout;
    public final LinearLayout averagePriceTicketReportLayout;
    public final LinearLayout busTypeLayout;
    public final LinearLayout stateFilterLayout;
    public final ProgressBar reportProgressBar;
    public final RecyclerView averagePriceTicketRecyclerView;
    public final RecyclerView stateNameRecyclerView;
    public final RelativeLayout avgRsLayout;
    public final RelativeLayout fromCalendarLayout;
    public final TextView avgRsTitleText;
    public final TextView busTypeNameText;
    public final TextView calendarText;
    public final TextView cityNameTitleText;
    public final TextView stateTitleText;

    /**
     * Only bind calls this. The arguments must follow the field order exactly, because many
     * parameters share a type (three AutoCompleteTextViews, several LinearLayouts and TextViews),
     * so a swapped pair would still compile and bind the wrong views.
     */
    private ActivityAverageTicketPriceBinding(ConstraintLayout rootLayout, AutoCompleteTextView actvBusType, AutoCompleteTextView actvCity, AutoCompleteTextView actvState, MaterialButton btnLoadAveragePriceTicketReport, ConstraintLayout rootContainer, ConstraintLayout constraintReportLayout, ConstraintLayout constraintTopView, ImageView imgDefaultSortAvgRs, ImageView imgSortAvgRs, ImageView fromCalendarIcon, LinearLayout ll1, LinearLayout averagePriceTicketDateLayout, LinearLayout averagePriceTicketReportLayout, LinearLayout busTypeLayout, LinearLayout stateFilterLayout, ProgressBar reportProgressBar, RecyclerView averagePriceTicketRecyclerView, RecyclerView stateNameRecyclerView, RelativeLayout avgRsLayout, RelativeLayout fromCalendarLayout, TextView avgRsTitleText, TextView busTypeNameText, TextView calendarText, TextView cityNameTitleText, TextView stateTitleText) {
        this.rootLayout = rootLayout;
        this.actvBusType = actvBusType;
        this.actvCity = actvCity;
        this.actvState = actvState;
        this.btnLoadAveragePriceTicketReport = btnLoadAveragePriceTicketReport;
        this.rootContainer = rootContainer;
        this.constraintReportLayout = constraintReportLayout;
        this.constraintTopView = constraintTopView;
        this.imgDefaultSortAvgRs = imgDefaultSortAvgRs;
        this.imgSortAvgRs = imgSortAvgRs;
        this.fromCalendarIcon = fromCalendarIcon;
        this.ll1 = ll1;
        this.averagePriceTicketDateLayout = averagePriceTicketDateLayout;
        this.averagePriceTicketReportLayout = averagePriceTicketReportLayout;
        this.busTypeLayout = busTypeLayout;
        this.stateFilterLayout = stateFilterLayout;
        this.reportProgressBar = reportProgressBar;
        this.averagePriceTicketRecyclerView = averagePriceTicketRecyclerView;
        this.stateNameRecyclerView = stateNameRecyclerView;
        this.avgRsLayout = avgRsLayout;
        this.fromCalendarLayout = fromCalendarLayout;
        this.avgRsTitleText = avgRsTitleText;
        this.busTypeNameText = busTypeNameText;
        this.calendarText = calendarText;
        this.cityNameTitleText = cityNameTitleText;
        this.stateTitleText = stateTitleText;
    }

    /**
     * viewGroup must be non-null whenever b is true, because the root is then added with
     * viewGroup.addView, and calling that on null throws NullPointerException.
     */
    public static ActivityAverageTicketPriceBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean b) {
        // Passing viewGroup with attachToRoot false lets LayoutInflater build the root's
        // LayoutParams from the parent without adding it. The returned view is therefore the
        // inflated layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_average_ticket_price, viewGroup, false);
        if (b) viewGroup.addView(root);
        return bind(root);
    }

    /**
     * view must be the root of activity_average_ticket_price and a ConstraintLayout. Any other
     * type fails with ClassCastException at the rootContainer cast, once the lookups before that
     * cast have succeeded.
     */
    public static ActivityAverageTicketPriceBinding bind(View view) {
        // Always holds the ID of the lookup in progress. It is read after the block, so the
        // exception names exactly the view that was not found.
        int id;
        // Each null lookup breaks out of this labeled block and skips the return, so the code
        // after the block runs only when a lookup has failed.
        ifMiss: {
        // Lookups run in this order and stop at the first null. For example, if both actv_city and
        // tv_state_title are absent, the message names actv_city, because the later lookup never
        // runs.
        id = R.id.actv_bus_type;
        AutoCompleteTextView actvBusType = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (actvBusType == null) {
            break ifMiss;
        }

        id = R.id.actv_city;
        AutoCompleteTextView actvCity = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (actvCity == null) {
            break ifMiss;
        }

        id = R.id.actv_state;
        AutoCompleteTextView actvState = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (actvState == null) {
            break ifMiss;
        }

        id = R.id.btn_load_average_price_ticket_report;
        MaterialButton btnLoadAveragePriceTicketReport = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (btnLoadAveragePriceTicketReport == null) {
            break ifMiss;
        }

        // The root cast below sits between setting id and the lookup that uses it. The cast does
        // not change id, so a null constraintReportLayout still reports constraint_report_layout.
        id = R.id.constraint_report_layout;
        // The root is cast directly rather than looked up by ID.
        ConstraintLayout rootContainer = (ConstraintLayout) view;
        ConstraintLayout constraintReportLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (constraintReportLayout == null) {
            break ifMiss;
        }

        id = R.id.constraint_top_view;
        ConstraintLayout constraintTopView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (constraintTopView == null) {
            break ifMiss;
        }

        id = R.id.img_default_sort_AvgRs;
        ImageView imgDefaultSortAvgRs = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imgDefaultSortAvgRs == null) {
            break ifMiss;
        }

        id = R.id.img_sort_AvgRs;
        ImageView imgSortAvgRs = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imgSortAvgRs == null) {
            break ifMiss;
        }

        // Layout IDs such as ivFromCalender and rlFromCalender differ from the field names they
        // fill, so search the layout by ID rather than by field name.
        id = R.id.ivFromCalender;
        ImageView fromCalendarIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (fromCalendarIcon == null) {
            break ifMiss;
        }

        id = R.id.ll1;
        LinearLayout ll1 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (ll1 == null) {
            break ifMiss;
        }

        id = R.id.ll_average_price_ticket_date;
        LinearLayout averagePriceTicketDateLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (averagePriceTicketDateLayout == null) {
            break ifMiss;
        }

        id = R.id.ll_average_price_ticket_report;
        LinearLayout averagePriceTicketReportLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (averagePriceTicketReportLayout == null) {
            break ifMiss;
        }

        id = R.id.ll_bus_type;
        LinearLayout busTypeLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (busTypeLayout == null) {
            break ifMiss;
        }

        id = R.id.ll_state_filter;
        LinearLayout stateFilterLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (stateFilterLayout == null) {
            break ifMiss;
        }

        id = R.id.progress_average_price_ticket_report;
        ProgressBar reportProgressBar = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (reportProgressBar == null) {
            break ifMiss;
        }

        id = R.id.rcv_average_price_ticket;
        RecyclerView averagePriceTicketRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (averagePriceTicketRecyclerView == null) {
            break ifMiss;
        }

        id = R.id.rcv_state_name;
        RecyclerView stateNameRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (stateNameRecyclerView == null) {
            break ifMiss;
        }

        id = R.id.rl_AvgRs;
        RelativeLayout avgRsLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (avgRsLayout == null) {
            break ifMiss;
        }

        id = R.id.rlFromCalender;
        RelativeLayout fromCalendarLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (fromCalendarLayout == null) {
            break ifMiss;
        }

        id = R.id.tv_avg_rs_title;
        TextView avgRsTitleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (avgRsTitleText == null) {
            break ifMiss;
        }

        id = R.id.tv_bus_type_name;
        TextView busTypeNameText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (busTypeNameText == null) {
            break ifMiss;
        }

        id = R.id.tv_calender;
        TextView calendarText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (calendarText == null) {
            break ifMiss;
        }

        id = R.id.tv_cityname_title;
        TextView cityNameTitleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (cityNameTitleText == null) {
            break ifMiss;
        }

        id = R.id.tv_state_title;
        TextView stateTitleText = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (stateTitleText == null) {
            break ifMiss;
        }

        // The root is cast to ConstraintLayout again for rootLayout, so rootLayout and
        // rootContainer refer to the same view.
        return new ActivityAverageTicketPriceBinding((ConstraintLayout) view, actvBusType, actvCity, actvState, btnLoadAveragePriceTicketReport, rootContainer, constraintReportLayout, constraintTopView, imgDefaultSortAvgRs, imgSortAvgRs, fromCalendarIcon, ll1, averagePriceTicketDateLayout, averagePriceTicketReportLayout, busTypeLayout, stateFilterLayout, reportProgressBar, averagePriceTicketRecyclerView, stateNameRecyclerView, avgRsLayout, fromCalendarLayout, avgRsTitleText, busTypeNameText, calendarText, cityNameTitleText, stateTitleText);
        }
        // Reached when a required child view is missing
        String missingId = view.getResources().getResourceName(id);
        // getResourceName gives the full package:type/entry name of the last ID tried. That name
        // is appended to the fixed prefix, so the message points at the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
