/*
 * Binds the item_bcollection_report row layout, whose root is a LinearLayout, to typed fields for
 * its four text views. inflate builds the row and delegates to bind, which finds each text view by
 * id and throws naming the first one absent. The root itself is stored twice: as rootView behind
 * getRoot and as the public linearLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class BcollectionReportItemBinding {
    private final LinearLayout rootView;

    public final TextView branchNameTxt;

    public final TextView cardTxt;

    public final TextView cashTxt;

    public final TextView grossTotalTxt;

    /**
     * Same object as the root, not a separate child; it is set by a cast in bind.
     */
    public final LinearLayout linearLayout;

    private BcollectionReportItemBinding(LinearLayout rootView,
            TextView branchNameTxt, TextView cardTxt, TextView cashTxt,
            TextView grossTotalTxt, LinearLayout linearLayout) {
        this.rootView = rootView;
        this.branchNameTxt = branchNameTxt;
        this.cardTxt = cardTxt;
        this.cashTxt = cashTxt;
        this.grossTotalTxt = grossTotalTxt;
        this.linearLayout = linearLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BcollectionReportItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added only when attachToParent is true; a null parent
        // works only together with false.
        View root = inflater.inflate(R.layout.item_bcollection_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BcollectionReportItemBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.branch_name_txt;
            TextView branchNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (branchNameTxt == null) {
                break missingId;
            }

            id = R.id.card_txt;
            TextView cardTxt = ViewBindings.findChildViewById(rootView, id);
            if (cardTxt == null) {
                break missingId;
            }

            id = R.id.cash_txt;
            TextView cashTxt = ViewBindings.findChildViewById(rootView, id);
            if (cashTxt == null) {
                break missingId;
            }

            id = R.id.gross_total_txt;
            TextView grossTotalTxt = ViewBindings.findChildViewById(rootView, id);
            if (grossTotalTxt == null) {
                break missingId;
            }

            // The cast comes after all four lookups, so a missing text view is reported before a
            // wrong root type could throw ClassCastException.
            LinearLayout linearLayout = (LinearLayout) rootView;

            return new BcollectionReportItemBinding((LinearLayout) rootView, branchNameTxt, cardTxt,
                    cashTxt, grossTotalTxt, linearLayout);
        }
        // For example, with cash_txt absent the first two lookups pass, the break leaves id at
        // R.id.cash_txt, and the message ends with id/cash_txt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
