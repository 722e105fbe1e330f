/*
 * Holds typed references to the six text views of one PNR list item, with a LinearLayout as its
 * root. inflate builds R.layout.item_pnrlist_mobilename_email, optionally attaches it, and passes
 * it to bind; bind finds each child by id in a fixed order and returns an instance only when all
 * are present, otherwise it throws naming the first missing id. getRoot returns the root view that
 * the binding was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import androidx.viewbinding.ViewBindings;

public final class PnrListItemBinding {
    /**
     * Private and exposed only through getRoot, so callers can add the item to a list or parent
     * but cannot swap the root.
     */
    private final LinearLayout rootLayout;

    public final TextView bookedByText;

    public final TextView journeyDateText;

    public final TextView nameText;

    public final TextView pnrNoText;

    public final TextView pnrStatusText;

    public final TextView routeText;

    private PnrListItemBinding(LinearLayout rootLayout, TextView bookedByText, TextView journeyDateText,
            TextView nameText, TextView pnrNoText, TextView pnrStatusText, TextView routeText) {
        this.rootLayout = rootLayout;
        this.bookedByText = bookedByText;
        this.journeyDateText = journeyDateText;
        this.nameText = nameText;
        this.pnrNoText = pnrNoText;
        this.pnrStatusText = pnrStatusText;
        this.routeText = routeText;
    }

    /**
     * Returns the same LinearLayout that bind cast from its argument, which is what a list adapter
     * or parent would attach.
     */
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Can be called on a view inflated elsewhere, such as a recycled list row, as long as its root
     * is a LinearLayout holding all six ids; a different root type fails with ClassCastException
     * at the cast below.
     */
    public static PnrListItemBinding bind(View view) {
        // id holds the view being looked up, so a missing one can be named in the exception
        int id;
        // Each null lookup breaks out with id still naming the missing view. For example, if
        // tvBookedBy and tvJourneyDate exist but tvName does not, the exception names R.id.tvName
        // and the later lookups never run.
        missingId: {
            id = R.id.tvBookedBy;
            TextView bookedByText = (TextView) ViewBindings.findChildViewById(view, id);
            if (bookedByText == null) {
                break missingId;
            }

            id = R.id.tvJourneyDate;
            TextView journeyDateText = (TextView) ViewBindings.findChildViewById(view, id);
            if (journeyDateText == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvPnrNo;
            TextView pnrNoText = (TextView) ViewBindings.findChildViewById(view, id);
            if (pnrNoText == null) {
                break missingId;
            }

            id = R.id.tvPnrStatus;
            TextView pnrStatusText = (TextView) ViewBindings.findChildViewById(view, id);
            if (pnrStatusText == null) {
                break missingId;
            }

            id = R.id.tvRoute;
            TextView routeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (routeText == null) {
                break missingId;
            }

            // Arguments follow the constructor's order; all six share the TextView type, so a swap
            // would compile but show values in the wrong fields.
            return new PnrListItemBinding((LinearLayout) view, bookedByText, journeyDateText,
                    nameText, pnrNoText, pnrStatusText, routeText);
        }

        // Reached only after a break, so id always holds the lookup that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates unattached so the parent can still supply layout params, then adds the view only
     * when attachToParent is true, which requires a non-null parent.
     */
    public static PnrListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_pnrlist_mobilename_email, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
