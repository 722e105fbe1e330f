/*
 * Holds typed references to the views of the business comparison report layout so that callers do
 * not have to look views up by id again. A caller either passes an already inflated root to bind,
 * or calls inflate, which inflates the layout resource, optionally adds the result to a parent and
 * then hands it to bind. bind resolves every view by resource id beneath the root and stops at the
 * first id it cannot find with a NullPointerException that names that id. It then casts the root
 * to LinearLayout and builds the instance. Each view field is final and is set once in the private
 * constructor, so a binding keeps pointing at the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

/**
 * Instances come only from the static factories below because the constructor is private; each
 * instance is tied to one inflated view tree, so every new inflation needs its own binding.
 */
public final class BusinessComparisonReportBinding {
    /**
     * The root the binding was built from; bind casts it to LinearLayout before the constructor
     * runs, so a root of any other type fails there with ClassCastException instead of producing a
     * binding.
     */
    private final LinearLayout rootView;

    /**
     * Five imgDefaultSort icons and five imgSort icons are named after the same five columns (Asp,
     * NoOfTicketInPer, NoOfTicketSold, RevenueInPer, RevenueInRs); the binding only holds them and
     * sets no image, visibility or click handling on any of them.
     */
    @NonNull public final ImageView imgDefaultSortAsp;
    @NonNull public final ImageView imgDefaultSortNoOfTicketInPer;
    @NonNull public final ImageView imgDefaultSortNoOfTicketSold;
    @NonNull public final ImageView imgDefaultSortRevenueInPer;
    @NonNull public final ImageView imgDefaultSortRevenueInRs;
    @NonNull public final ImageView imgShowChart;
    @NonNull public final ImageView imgSortAsp;
    @NonNull public final ImageView imgSortNoOfTicketInPer;
    @NonNull public final ImageView imgSortNoOfTicketSold;
    @NonNull public final ImageView imgSortRevenueInPer;
    @NonNull public final ImageView imgSortRevenueInRs;
    @NonNull public final ImageView ivCalender;
    /**
     * llTogle is declared as a RelativeLayout despite its ll prefix, so code that uses this field
     * must treat it as RelativeLayout rather than LinearLayout.
     */
    @NonNull public final LinearLayout llBusinessShareReport;
    @NonNull public final LinearLayout llDate;
    @NonNull public final LinearLayout llMainPieChart;
    @NonNull public final RelativeLayout llTogle;
    /**
     * Chart view from the MPAndroidChart library; the declared type must match the class the
     * layout declares at this id, because the generic lookup in bind returns the found view
     * unchecked and the assignment throws ClassCastException on a mismatch.
     */
    @NonNull public final com.github.mikephil.charting.charts.PieChart piechartRevenueChartPer;
    @NonNull public final ProgressBar progressBusinessShareReport;
    /**
     * The three lists are held without any adapter set by the binding, so each stays empty until a
     * caller attaches an adapter to it.
     */
    @NonNull public final androidx.recyclerview.widget.RecyclerView rcvBusinessReportAgentName;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rcvBusinessReportDateRange;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rcvChartDetails;
    /**
     * Row containers named after the same five columns as the sort icons and the title text views
     * below, giving one container, two icons and one title per column name.
     */
    @NonNull public final RelativeLayout rlAsp;
    @NonNull public final RelativeLayout rlCalender;
    @NonNull public final RelativeLayout rlNoOfTicketInPer;
    @NonNull public final RelativeLayout rlNoOfTicketSold;
    @NonNull public final RelativeLayout rlRevenueInPer;
    @NonNull public final RelativeLayout rlRevenueInRs;
    /**
     * Held as a plain reference; the binding registers no checked-change listener, so any reaction
     * to toggling is wired up by callers.
     */
    @NonNull public final androidx.appcompat.widget.SwitchCompat switchPieChart;
    /**
     * The Calender spelling of tvCalender, ivCalender and rlCalender follows the resource ids
     * these fields are looked up by, and the ids in bind must keep matching the layout exactly.
     */
    @NonNull public final TextView tvAgentTitle;
    @NonNull public final TextView tvAspTitle;
    @NonNull public final TextView tvCalender;
    @NonNull public final TextView tvChartRevenueTitle;
    @NonNull public final TextView tvNoOfTicketInPerTitle;
    @NonNull public final TextView tvNoOfTicketSoldTitle;
    @NonNull public final TextView tvPieChartTitle;
    @NonNull public final TextView tvRevenueInPerTitle;
    @NonNull public final TextView tvRevenueInRsTitle;

    /**
     * Stores each resolved view unchanged; the parameter order must match the argument order in
     * bind, and since many neighbouring parameters share a type, a swapped pair would still
     * compile but bind the wrong view to a field.
     */
    private BusinessComparisonReportBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imgDefaultSortAsp,
            @NonNull ImageView imgDefaultSortNoOfTicketInPer,
            @NonNull ImageView imgDefaultSortNoOfTicketSold,
            @NonNull ImageView imgDefaultSortRevenueInPer,
            @NonNull ImageView imgDefaultSortRevenueInRs,
            @NonNull ImageView imgShowChart,
            @NonNull ImageView imgSortAsp,
            @NonNull ImageView imgSortNoOfTicketInPer,
            @NonNull ImageView imgSortNoOfTicketSold,
            @NonNull ImageView imgSortRevenueInPer,
            @NonNull ImageView imgSortRevenueInRs,
            @NonNull ImageView ivCalender,
            @NonNull LinearLayout llBusinessShareReport,
            @NonNull LinearLayout llDate,
            @NonNull LinearLayout llMainPieChart,
            @NonNull RelativeLayout llTogle,
            @NonNull com.github.mikephil.charting.charts.PieChart piechartRevenueChartPer,
            @NonNull ProgressBar progressBusinessShareReport,
            @NonNull androidx.recyclerview.widget.RecyclerView rcvBusinessReportAgentName,
            @NonNull androidx.recyclerview.widget.RecyclerView rcvBusinessReportDateRange,
            @NonNull androidx.recyclerview.widget.RecyclerView rcvChartDetails,
            @NonNull RelativeLayout rlAsp,
            @NonNull RelativeLayout rlCalender,
            @NonNull RelativeLayout rlNoOfTicketInPer,
            @NonNull RelativeLayout rlNoOfTicketSold,
            @NonNull RelativeLayout rlRevenueInPer,
            @NonNull RelativeLayout rlRevenueInRs,
            @NonNull androidx.appcompat.widget.SwitchCompat switchPieChart,
            @NonNull TextView tvAgentTitle,
            @NonNull TextView tvAspTitle,
            @NonNull TextView tvCalender,
            @NonNull TextView tvChartRevenueTitle,
            @NonNull TextView tvNoOfTicketInPerTitle,
            @NonNull TextView tvNoOfTicketSoldTitle,
            @NonNull TextView tvPieChartTitle,
            @NonNull TextView tvRevenueInPerTitle,
            @NonNull TextView tvRevenueInRsTitle) {
        this.rootView = rootView;
        this.imgDefaultSortAsp = imgDefaultSortAsp;
        this.imgDefaultSortNoOfTicketInPer = imgDefaultSortNoOfTicketInPer;
        this.imgDefaultSortNoOfTicketSold = imgDefaultSortNoOfTicketSold;
        this.imgDefaultSortRevenueInPer = imgDefaultSortRevenueInPer;
        this.imgDefaultSortRevenueInRs = imgDefaultSortRevenueInRs;
        this.imgShowChart = imgShowChart;
        this.imgSortAsp = imgSortAsp;
        this.imgSortNoOfTicketInPer = imgSortNoOfTicketInPer;
        this.imgSortNoOfTicketSold = imgSortNoOfTicketSold;
        this.imgSortRevenueInPer = imgSortRevenueInPer;
        this.imgSortRevenueInRs = imgSortRevenueInRs;
        this.ivCalender = ivCalender;
        this.llBusinessShareReport = llBusinessShareReport;
        this.llDate = llDate;
        this.llMainPieChart = llMainPieChart;
        this.llTogle = llTogle;
        this.piechartRevenueChartPer = piechartRevenueChartPer;
        this.progressBusinessShareReport = progressBusinessShareReport;
        this.rcvBusinessReportAgentName = rcvBusinessReportAgentName;
        this.rcvBusinessReportDateRange = rcvBusinessReportDateRange;
        this.rcvChartDetails = rcvChartDetails;
        this.rlAsp = rlAsp;
        this.rlCalender = rlCalender;
        this.rlNoOfTicketInPer = rlNoOfTicketInPer;
        this.rlNoOfTicketSold = rlNoOfTicketSold;
        this.rlRevenueInPer = rlRevenueInPer;
        this.rlRevenueInRs = rlRevenueInRs;
        this.switchPieChart = switchPieChart;
        this.tvAgentTitle = tvAgentTitle;
        this.tvAspTitle = tvAspTitle;
        this.tvCalender = tvCalender;
        this.tvChartRevenueTitle = tvChartRevenueTitle;
        this.tvNoOfTicketInPerTitle = tvNoOfTicketInPerTitle;
        this.tvNoOfTicketSoldTitle = tvNoOfTicketSoldTitle;
        this.tvPieChartTitle = tvPieChartTitle;
        this.tvRevenueInPerTitle = tvRevenueInPerTitle;
        this.tvRevenueInRsTitle = tvRevenueInRsTitle;
    }

    /**
     * The parent is required even when attachToParent is false, because it is always passed to the
     * inflater so the root gets layout params generated by that parent.
     */
    @NonNull
    public static BusinessComparisonReportBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the inflater returns the
        // layout's own root rather than the parent; passing true would make bind search and cast
        // the parent instead of the inflated layout.
        View root = inflater.inflate(R.layout.activity_business_comparison_report, parent, false);
        // Attaching happens before bind, so if bind then throws for a missing view, the root has
        // already been added to the parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BusinessComparisonReportBinding bind(@NonNull View rootView) {
        // Reassigned inside each lookup call so that, when that lookup fails, the exception
        // message reports the resource name of exactly the id that was missing rather than an
        // earlier one.
        int id;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself; for a root that is not a ViewGroup every lookup returns null, so bind fails
        // right here with a NullPointerException for img_default_sort_asp.
        ImageView imgDefaultSortAsp = ViewBindings.findChildViewById(rootView, id = R.id.img_default_sort_asp);
        // Lookups run in a fixed order and the first missing id aborts the whole bind, so if
        // several ids are absent only the earliest is reported and later ones surface one at a
        // time.
        if (imgDefaultSortAsp == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView imgDefaultSortNoOfTicketInPer = ViewBindings.findChildViewById(rootView, id = R.id.img_default_sort_no_of_ticket_in_per);
        if (imgDefaultSortNoOfTicketInPer == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // This id and several below mix upper and lower case (No_of_ticket_sold, Revenue_in_per,
        // Revenue_in_Rs); resource ids are case-sensitive, so the layout must use exactly these
        // spellings.
        ImageView imgDefaultSortNoOfTicketSold = ViewBindings.findChildViewById(rootView, id = R.id.img_default_sort_No_of_ticket_sold);
        if (imgDefaultSortNoOfTicketSold == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView imgDefaultSortRevenueInPer = ViewBindings.findChildViewById(rootView, id = R.id.img_default_sort_Revenue_in_per);
        if (imgDefaultSortRevenueInPer == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView imgDefaultSortRevenueInRs = ViewBindings.findChildViewById(rootView, id = R.id.img_default_sort_Revenue_in_Rs);
        if (imgDefaultSortRevenueInRs == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView imgShowChart = ViewBindings.findChildViewById(rootView, id = R.id.img_show_chart);
        if (imgShowChart == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView imgSortAsp = ViewBindings.findChildViewById(rootView, id = R.id.img_sort_asp);
        if (imgSortAsp == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView imgSortNoOfTicketInPer = ViewBindings.findChildViewById(rootView, id = R.id.img_sort_no_of_ticket_in_per);
        if (imgSortNoOfTicketInPer == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView imgSortNoOfTicketSold = ViewBindings.findChildViewById(rootView, id = R.id.img_sort_No_of_ticket_sold);
        if (imgSortNoOfTicketSold == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView imgSortRevenueInPer = ViewBindings.findChildViewById(rootView, id = R.id.img_sort_Revenue_in_per);
        if (imgSortRevenueInPer == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView imgSortRevenueInRs = ViewBindings.findChildViewById(rootView, id = R.id.img_sort_Revenue_in_Rs);
        if (imgSortRevenueInRs == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ImageView ivCalender = ViewBindings.findChildViewById(rootView, id = R.id.ivCalender);
        if (ivCalender == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout llBusinessShareReport = ViewBindings.findChildViewById(rootView, id = R.id.ll_business_share_report);
        if (llBusinessShareReport == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout llDate = ViewBindings.findChildViewById(rootView, id = R.id.ll_date);
        if (llDate == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        LinearLayout llMainPieChart = ViewBindings.findChildViewById(rootView, id = R.id.ll_main_pie_chart);
        if (llMainPieChart == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // Found by an ll-prefixed id but assigned to a RelativeLayout variable; if the layout
        // declares another view class at this id, the assignment throws ClassCastException instead
        // of reaching the null check.
        RelativeLayout llTogle = ViewBindings.findChildViewById(rootView, id = R.id.ll_togle);
        if (llTogle == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The fully qualified chart class is assigned from the generic lookup, so the class named
        // here and the one declared in the layout must be the same or a subclass of it.
        com.github.mikephil.charting.charts.PieChart piechartRevenueChartPer = ViewBindings.findChildViewById(rootView, id = R.id.piechart_revenue_chart_per);
        if (piechartRevenueChartPer == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ProgressBar progressBusinessShareReport = ViewBindings.findChildViewById(rootView, id = R.id.progress_business_share_report);
        if (progressBusinessShareReport == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        androidx.recyclerview.widget.RecyclerView rcvBusinessReportAgentName = ViewBindings.findChildViewById(rootView, id = R.id.rcv_business_report_agent_name);
        if (rcvBusinessReportAgentName == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        androidx.recyclerview.widget.RecyclerView rcvBusinessReportDateRange = ViewBindings.findChildViewById(rootView, id = R.id.rcv_business_report_date_range);
        if (rcvBusinessReportDateRange == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        androidx.recyclerview.widget.RecyclerView rcvChartDetails = ViewBindings.findChildViewById(rootView, id = R.id.rcv_chart_details);
        if (rcvChartDetails == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        RelativeLayout rlAsp = ViewBindings.findChildViewById(rootView, id = R.id.rl_asp);
        if (rlAsp == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // rlCalender, like ivCalender and tvCalender, is camel-case unlike the snake-case ids
        // around it; the prepaid deposit binding resolves ids with the same names from its own
        // layout, which does not clash because each lookup is confined to its own root.
        RelativeLayout rlCalender = ViewBindings.findChildViewById(rootView, id = R.id.rlCalender);
        if (rlCalender == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        RelativeLayout rlNoOfTicketInPer = ViewBindings.findChildViewById(rootView, id = R.id.rl_no_of_ticket_in_per);
        if (rlNoOfTicketInPer == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        RelativeLayout rlNoOfTicketSold = ViewBindings.findChildViewById(rootView, id = R.id.rl_no_of_ticket_sold);
        if (rlNoOfTicketSold == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        RelativeLayout rlRevenueInPer = ViewBindings.findChildViewById(rootView, id = R.id.rl_Revenue_in_per);
        if (rlRevenueInPer == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        RelativeLayout rlRevenueInRs = ViewBindings.findChildViewById(rootView, id = R.id.rl_Revenue_in_Rs);
        if (rlRevenueInRs == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        androidx.appcompat.widget.SwitchCompat switchPieChart = ViewBindings.findChildViewById(rootView, id = R.id.switch_pie_chart);
        if (switchPieChart == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvAgentTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_Agent_title);
        if (tvAgentTitle == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvAspTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_asp_title);
        if (tvAspTitle == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvCalender = ViewBindings.findChildViewById(rootView, id = R.id.tvCalender);
        if (tvCalender == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvChartRevenueTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_chart_revenue_title);
        if (tvChartRevenueTitle == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvNoOfTicketInPerTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_no_of_ticket_in_per_title);
        if (tvNoOfTicketInPerTitle == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvNoOfTicketSoldTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_no_of_ticket_sold_title);
        if (tvNoOfTicketSoldTitle == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvPieChartTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_pie_chart_title);
        if (tvPieChartTitle == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvRevenueInPerTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_Revenue_in_per_title);
        if (tvRevenueInPerTitle == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView tvRevenueInRsTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_Revenue_in_Rs_title);
        if (tvRevenueInRsTitle == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The root is cast only after every child lookup has succeeded, so a root of the wrong
        // type is reported as ClassCastException only once all ids were found; the argument order
        // mirrors the constructor's parameter list.
        return new BusinessComparisonReportBinding((LinearLayout) rootView, imgDefaultSortAsp, imgDefaultSortNoOfTicketInPer, imgDefaultSortNoOfTicketSold, imgDefaultSortRevenueInPer, imgDefaultSortRevenueInRs, imgShowChart, imgSortAsp, imgSortNoOfTicketInPer, imgSortNoOfTicketSold, imgSortRevenueInPer, imgSortRevenueInRs, ivCalender, llBusinessShareReport, llDate, llMainPieChart, llTogle, piechartRevenueChartPer, progressBusinessShareReport, rcvBusinessReportAgentName, rcvBusinessReportDateRange, rcvChartDetails, rlAsp, rlCalender, rlNoOfTicketInPer, rlNoOfTicketSold, rlRevenueInPer, rlRevenueInRs, switchPieChart, tvAgentTitle, tvAspTitle, tvCalender, tvChartRevenueTitle, tvNoOfTicketInPerTitle, tvNoOfTicketSoldTitle, tvPieChartTitle, tvRevenueInPerTitle, tvRevenueInRsTitle);
    }
}
