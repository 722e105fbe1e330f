/*
 * Binds the five TextViews of the item_business_comparision_report layout, under a LinearLayout
 * root, into one immutable holder. inflate creates the tree and passes its root to bind, which
 * looks up the ids in order and either builds the holder or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class BusinessComparisionReportItemBinding {
    private final LinearLayout rootView;
    public final TextView tv_asp;
    public final TextView tv_no_of_ticket_in_per;
    public final TextView tv_no_of_ticket_sold;
    public final TextView tv_Revenue_in_per;
    public final TextView tv_Revenue_in_Rs;

    /**
     * Parameters follow bind's lookup order. All five after the root are TextViews, so swapping
     * two arguments compiles but shows values in the wrong view.
     */
    private BusinessComparisionReportItemBinding(LinearLayout rootLayout,
                                                 TextView tvAsp,
                                                 TextView tvTicketSoldPercent,
                                                 TextView tvTicketSold,
                                                 TextView tvRevenuePercent,
                                                 TextView tvRevenueValue) {
        this.rootView = rootLayout;
        this.tv_asp = tvAsp;
        this.tv_no_of_ticket_in_per = tvTicketSoldPercent;
        this.tv_no_of_ticket_sold = tvTicketSold;
        this.tv_Revenue_in_per = tvRevenuePercent;
        this.tv_Revenue_in_Rs = tvRevenueValue;
    }

    /**
     * Each lookup runs only if the previous one found its view. For example, if
     * tv_no_of_ticket_sold is absent, the two revenue ids are never looked up, and the message
     * names tv_no_of_ticket_sold.
     */
    public static BusinessComparisionReportItemBinding bind(View root) {
        int id = R.id.tv_asp;
        TextView tvAsp = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvAsp != null) {
            id = R.id.tv_no_of_ticket_in_per;
            TextView tvTicketPercent = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvTicketPercent != null) {
                id = R.id.tv_no_of_ticket_sold;
                TextView tvTicketSold = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvTicketSold != null) {
                    id = R.id.tv_Revenue_in_per;
                    TextView tvRevenuePercent = (TextView) ViewBindings.findChildViewById(root, id);
                    if (tvRevenuePercent != null) {
                        id = R.id.tv_Revenue_in_Rs;
                        TextView tvRevenueRs = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvRevenueRs != null) {
                            // The root is cast only after all five lookups succeed, so a root that
                            // is not a LinearLayout fails here with ClassCastException.
                            return new BusinessComparisionReportItemBinding((LinearLayout) root, tvAsp, tvTicketPercent, tvTicketSold, tvRevenuePercent, tvRevenueRs);
                        }
                    }
                }
            }
        }
        // id holds the id whose lookup returned null, since each id is assigned just before its
        // lookup.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    public static BusinessComparisionReportItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated without attaching so that the layout's own root comes back for bind. When
        // attach is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_business_comparision_report, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view passed to bind, typed as LinearLayout.
     */
    public LinearLayout getRootView() {
        return rootView;
    }
}
