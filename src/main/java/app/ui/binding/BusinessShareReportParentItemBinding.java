/*
 * Binds one item_parent_business_share_report card. bind casts the inflated root to
 * MaterialCardView, looks up 26 descendant views by id, and hands them with the root to a private
 * constructor that stores each in a public final field. inflate builds the layout detached, adds
 * it to a parent only on request, then defers to bind. The views form two matching figure groups,
 * cum and prev, each with value text, title text and a plain View per figure, plus month titles, a
 * hub name, an expand image and two constraint panels.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galnofen.its.busconnect.R;

/**
 * Every field is final and set once by the constructor, so a caller may keep any of them for the
 * life of the bound item.
 */
public final class BusinessShareReportParentItemBinding {
    /**
     * Holds the same object as cardView, because bind passes the cast root for both.
     */
    private final MaterialCardView rootView;
    /**
     * Never looked up by id; bind fills it with the cast root, so no missing card id can make bind
     * fail.
     */
    public final MaterialCardView cardView;
    /**
     * Found by id like the other children. findChildViewById returns a generic type, so the
     * assignment in bind casts, and a view of another class under this id throws
     * ClassCastException rather than the missing-view NullPointerException.
     */
    public final ConstraintLayout constraintCurrentMonth;
    public final ConstraintLayout constraintPrevMonth;
    public final ImageView imgExpand;
    /**
     * The cum fields come in value and title pairs, each with a matching View field further down;
     * the prev fields repeat the same three figures, so tvPrevInPer pairs with tvPrevInPerTitle
     * and viewPrevInPer.
     */
    public final TextView tvCumAvgInRs;
    public final TextView tvCumAvgInRsTitle;
    public final TextView tvCumInPer;
    public final TextView tvCumInPerTitle;
    public final TextView tvCumNoOfTicketSold;
    public final TextView tvCumNoOfTicketSoldTitle;
    public final TextView tvCurrentMonthTitle;
    public final TextView tvHubName;
    public final TextView tvPrevAvgInRs;
    public final TextView tvPrevAvgInRsTitle;
    public final TextView tvPrevInPer;
    public final TextView tvPrevInPerTitle;
    public final TextView tvPrevMonthTitle;
    public final TextView tvPrevNoOfTicketSold;
    public final TextView tvPrevNoOfTicketSoldTitle;
    /**
     * Typed as plain View, so any view class under these ids is accepted; only their absence can
     * make bind fail.
     */
    public final View viewCumAvgInRs;
    public final View viewCumInPer;
    public final View viewCumNoOfTicketSold;
    public final View viewCurrentMonth;
    public final View viewPrevAvgInRs;
    public final View viewPrevInPer;
    public final View viewPrevMonth;
    public final View viewPrevNoOfTicketSold;
    /**
     * Private, so instances come only from bind, which has already checked every argument. Many
     * adjacent TextView and View parameters share a type, so a swapped argument still compiles and
     * binds the wrong view.
     */
    private BusinessShareReportParentItemBinding(MaterialCardView rootView, MaterialCardView cardView,
            ConstraintLayout constraintCurrentMonth, ConstraintLayout constraintPrevMonth,
            ImageView imgExpand, TextView tvCumAvgInRs, TextView tvCumAvgInRsTitle,
            TextView tvCumInPer, TextView tvCumInPerTitle, TextView tvCumNoOfTicketSold,
            TextView tvCumNoOfTicketSoldTitle, TextView tvCurrentMonthTitle, TextView tvHubName,
            TextView tvPrevAvgInRs, TextView tvPrevAvgInRsTitle, TextView tvPrevInPer,
            TextView tvPrevInPerTitle, TextView tvPrevMonthTitle, TextView tvPrevNoOfTicketSold,
            TextView tvPrevNoOfTicketSoldTitle, View viewCumAvgInRs, View viewCumInPer,
            View viewCumNoOfTicketSold, View viewCurrentMonth, View viewPrevAvgInRs,
            View viewPrevInPer, View viewPrevMonth, View viewPrevNoOfTicketSold) {
        // Assigns without checks; bind is the only caller, and its argument order matches this
        // parameter list exactly.
        this.rootView = rootView;
        this.cardView = cardView;
        this.constraintCurrentMonth = constraintCurrentMonth;
        this.constraintPrevMonth = constraintPrevMonth;
        this.imgExpand = imgExpand;
        this.tvCumAvgInRs = tvCumAvgInRs;
        this.tvCumAvgInRsTitle = tvCumAvgInRsTitle;
        this.tvCumInPer = tvCumInPer;
        this.tvCumInPerTitle = tvCumInPerTitle;
        this.tvCumNoOfTicketSold = tvCumNoOfTicketSold;
        this.tvCumNoOfTicketSoldTitle = tvCumNoOfTicketSoldTitle;
        this.tvCurrentMonthTitle = tvCurrentMonthTitle;
        this.tvHubName = tvHubName;
        this.tvPrevAvgInRs = tvPrevAvgInRs;
        this.tvPrevAvgInRsTitle = tvPrevAvgInRsTitle;
        this.tvPrevInPer = tvPrevInPer;
        this.tvPrevInPerTitle = tvPrevInPerTitle;
        this.tvPrevMonthTitle = tvPrevMonthTitle;
        this.tvPrevNoOfTicketSold = tvPrevNoOfTicketSold;
        this.tvPrevNoOfTicketSoldTitle = tvPrevNoOfTicketSoldTitle;
        this.viewCumAvgInRs = viewCumAvgInRs;
        this.viewCumInPer = viewCumInPer;
        this.viewCumNoOfTicketSold = viewCumNoOfTicketSold;
        this.viewCurrentMonth = viewCurrentMonth;
        this.viewPrevAvgInRs = viewPrevAvgInRs;
        this.viewPrevInPer = viewPrevInPer;
        this.viewPrevMonth = viewPrevMonth;
        this.viewPrevNoOfTicketSold = viewPrevNoOfTicketSold;
    }

    /**
     * Returns the card itself, the same object as cardView.
     */
    @NonNull
    public MaterialCardView getRoot() {
        // No lookup happens here; the root was already checked as a MaterialCardView when bind
        // cast it.
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so that the returned binding wraps the item root rather
     * than the parent. When a parent is given, the inflater still builds the root's layout params
     * from it. If attachToParent is true, parent must be non-null, because addView is called on
     * it.
     */
    @NonNull
    public static BusinessShareReportParentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_parent_business_share_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when attachToParent is true and a view is missing, the
        // exception is thrown with the root already in parent.
        return bind(root);
    }

    /**
     * Resolves 26 descendants, stopping at the first absent one, and returns only when all are
     * found. On a view not inflated from item_parent_business_share_report it fails either at the
     * root cast or at the first id that is absent.
     */
    @NonNull
    public static BusinessShareReportParentItemBinding bind(@NonNull View rootView) {
        // A root that is not a MaterialCardView fails here with ClassCastException before any
        // lookup. The card is taken from the root instead of being looked up, because
        // findChildViewById searches only the root's children and their descendants, never the
        // root itself.
        MaterialCardView cardView = (MaterialCardView) rootView;
        // Left without an initializer; the compiler accepts its use after the block because every
        // break follows an assignment to it.
        int id;
        // Each lookup stores its id before searching. A break therefore leaves id on the first
        // view that was not found, and the exception names that view. Ids after it are never
        // checked.
        missingId: {
            // First assignment to id: if constraint_current_month is absent, the message names it
            // and none of the other 25 ids is tried.
            id = R.id.constraint_current_month;
            // The generic return is cast to ConstraintLayout on assignment, so a wrong class
            // throws ClassCastException here, not the missing-view exception at the end.
            ConstraintLayout constraintCurrentMonth = ViewBindings.findChildViewById(rootView, id);
            if (constraintCurrentMonth == null) {
                break missingId;
            }
            id = R.id.constraint_prev_month;
            ConstraintLayout constraintPrevMonth = ViewBindings.findChildViewById(rootView, id);
            if (constraintPrevMonth == null) {
                break missingId;
            }
            id = R.id.img_expand;
            ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
            if (imgExpand == null) {
                break missingId;
            }
            // Cumulative group: each figure has a value view, a title view, and a plain View
            // looked up later in the block.
            id = R.id.tv_cum_avg_in_rs;
            TextView tvCumAvgInRs = ViewBindings.findChildViewById(rootView, id);
            if (tvCumAvgInRs == null) {
                break missingId;
            }
            id = R.id.tv_cum_avg_in_rs_title;
            TextView tvCumAvgInRsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCumAvgInRsTitle == null) {
                break missingId;
            }
            id = R.id.tv_cum_in_per;
            TextView tvCumInPer = ViewBindings.findChildViewById(rootView, id);
            if (tvCumInPer == null) {
                break missingId;
            }
            id = R.id.tv_cum_in_per_title;
            TextView tvCumInPerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCumInPerTitle == null) {
                break missingId;
            }
            id = R.id.tv_cum_no_of_ticket_sold;
            TextView tvCumNoOfTicketSold = ViewBindings.findChildViewById(rootView, id);
            if (tvCumNoOfTicketSold == null) {
                break missingId;
            }
            id = R.id.tv_cum_no_of_ticket_sold_title;
            TextView tvCumNoOfTicketSoldTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCumNoOfTicketSoldTitle == null) {
                break missingId;
            }
            id = R.id.tv_current_month_title;
            TextView tvCurrentMonthTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentMonthTitle == null) {
                break missingId;
            }
            id = R.id.tv_hub_name;
            TextView tvHubName = ViewBindings.findChildViewById(rootView, id);
            if (tvHubName == null) {
                break missingId;
            }
            // Previous-month group, looked up in the same figure order as the cumulative group
            // above.
            id = R.id.tv_prev_avg_in_rs;
            TextView tvPrevAvgInRs = ViewBindings.findChildViewById(rootView, id);
            if (tvPrevAvgInRs == null) {
                break missingId;
            }
            id = R.id.tv_prev_avg_in_rs_title;
            TextView tvPrevAvgInRsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPrevAvgInRsTitle == null) {
                break missingId;
            }
            id = R.id.tv_prev_in_per;
            TextView tvPrevInPer = ViewBindings.findChildViewById(rootView, id);
            if (tvPrevInPer == null) {
                break missingId;
            }
            id = R.id.tv_prev_in_per_title;
            TextView tvPrevInPerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPrevInPerTitle == null) {
                break missingId;
            }
            id = R.id.tv_prev_month_title;
            TextView tvPrevMonthTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPrevMonthTitle == null) {
                break missingId;
            }
            id = R.id.tv_prev_no_of_ticket_sold;
            TextView tvPrevNoOfTicketSold = ViewBindings.findChildViewById(rootView, id);
            if (tvPrevNoOfTicketSold == null) {
                break missingId;
            }
            id = R.id.tv_prev_no_of_ticket_sold_title;
            TextView tvPrevNoOfTicketSoldTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPrevNoOfTicketSoldTitle == null) {
                break missingId;
            }
            // The plain View lookups come last, matching their place at the end of the
            // constructor's parameters.
            id = R.id.view_cum_avg_in_rs;
            View viewCumAvgInRs = ViewBindings.findChildViewById(rootView, id);
            if (viewCumAvgInRs == null) {
                break missingId;
            }
            id = R.id.view_cum_in_per;
            View viewCumInPer = ViewBindings.findChildViewById(rootView, id);
            if (viewCumInPer == null) {
                break missingId;
            }
            id = R.id.view_cum_no_of_ticket_sold;
            View viewCumNoOfTicketSold = ViewBindings.findChildViewById(rootView, id);
            if (viewCumNoOfTicketSold == null) {
                break missingId;
            }
            id = R.id.view_current_month;
            View viewCurrentMonth = ViewBindings.findChildViewById(rootView, id);
            if (viewCurrentMonth == null) {
                break missingId;
            }
            id = R.id.view_prev_avg_in_rs;
            View viewPrevAvgInRs = ViewBindings.findChildViewById(rootView, id);
            if (viewPrevAvgInRs == null) {
                break missingId;
            }
            id = R.id.view_prev_in_per;
            View viewPrevInPer = ViewBindings.findChildViewById(rootView, id);
            if (viewPrevInPer == null) {
                break missingId;
            }
            id = R.id.view_prev_month;
            View viewPrevMonth = ViewBindings.findChildViewById(rootView, id);
            if (viewPrevMonth == null) {
                break missingId;
            }
            // Last lookup; once it succeeds all 26 views exist and the constructor call below
            // runs.
            id = R.id.view_prev_no_of_ticket_sold;
            View viewPrevNoOfTicketSold = ViewBindings.findChildViewById(rootView, id);
            if (viewPrevNoOfTicketSold == null) {
                // A break here leaves id on view_prev_no_of_ticket_sold, so the exception message
                // ends in id/view_prev_no_of_ticket_sold.
                break missingId;
            }
            // The root is passed twice: once as rootView and once as cardView.
            return new BusinessShareReportParentItemBinding((MaterialCardView) rootView, cardView,
                    constraintCurrentMonth, constraintPrevMonth, imgExpand, tvCumAvgInRs,
                    tvCumAvgInRsTitle, tvCumInPer, tvCumInPerTitle, tvCumNoOfTicketSold,
                    tvCumNoOfTicketSoldTitle, tvCurrentMonthTitle, tvHubName, tvPrevAvgInRs,
                    tvPrevAvgInRsTitle, tvPrevInPer, tvPrevInPerTitle, tvPrevMonthTitle,
                    tvPrevNoOfTicketSold, tvPrevNoOfTicketSoldTitle, viewCumAvgInRs, viewCumInPer,
                    viewCumNoOfTicketSold, viewCurrentMonth, viewPrevAvgInRs, viewPrevInPer,
                    viewPrevMonth, viewPrevNoOfTicketSold);
        }
        // getResourceName yields "package:type/entry", so a miss reads like "Missing required view
        // with ID: <package>:id/tv_hub_name". An id that is absent from the resources throws
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout mismatch surfaces as NullPointerException, not as a view-specific exception.
        // Callers that want to catch it must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
