/*
 * Binds a card layout that lists one booking through eight text views, resolved once by id so list
 * code reads fields instead of searching. inflate builds the layout against the parent and hands
 * it to bind. bind checks each id in field order, throws on the first absent view and casts the
 * root to a card before the private constructor stores everything.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

/**
 * View binding for the {@code list_mybooking_detail} layout.
 */
public final class MyBookingDetailBinding {

    /**
     * The card that bind received. getRoot returns it so callers can place or return the whole
     * item without casting.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView journeyDateText;

    @NonNull
    public final TextView pnrText;

    @NonNull
    public final TextView passengerNameText;

    @NonNull
    public final TextView passengerPhoneText;

    @NonNull
    public final TextView routeNameText;

    @NonNull
    public final TextView seatDetailText;

    @NonNull
    public final TextView totalAmountText;

    @NonNull
    public final TextView totalSeatText;

    private MyBookingDetailBinding(@NonNull CardView rootView,
                                   @NonNull TextView journeyDateText,
                                   @NonNull TextView pnrText,
                                   @NonNull TextView passengerNameText,
                                   @NonNull TextView passengerPhoneText,
                                   @NonNull TextView routeNameText,
                                   @NonNull TextView seatDetailText,
                                   @NonNull TextView totalAmountText,
                                   @NonNull TextView totalSeatText) {
        this.rootView = rootView;
        this.journeyDateText = journeyDateText;
        this.pnrText = pnrText;
        this.passengerNameText = passengerNameText;
        this.passengerPhoneText = passengerPhoneText;
        this.routeNameText = routeNameText;
        this.seatDetailText = seatDetailText;
        this.totalAmountText = totalAmountText;
        this.totalSeatText = totalSeatText;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MyBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can size layout params for
        // that parent without attaching. Attachment happens only through the flag below, which
        // needs a non-null parent when true.
        View view = inflater.inflate(R.layout.list_mybooking_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MyBookingDetailBinding bind(@NonNull View view) {
        // One id variable is reused so each failure names the id just searched. Lookups follow
        // field order, so the first gap wins: a layout missing both the passenger phone view and
        // the seat detail view reports only the passenger phone id.
        int id = R.id.txtJourneyDate;
        TextView journeyDateText = ViewBindings.findChildViewById(view, id);
        if (journeyDateText == null) {
            throw missing(view, id);
        }

        id = R.id.txtPNRNO;
        TextView pnrText = ViewBindings.findChildViewById(view, id);
        if (pnrText == null) {
            throw missing(view, id);
        }

        id = R.id.txtPassangerName;
        TextView passengerNameText = ViewBindings.findChildViewById(view, id);
        if (passengerNameText == null) {
            throw missing(view, id);
        }

        id = R.id.txtPassangerPhone;
        TextView passengerPhoneText = ViewBindings.findChildViewById(view, id);
        if (passengerPhoneText == null) {
            throw missing(view, id);
        }

        id = R.id.txtRouteNameDetail;
        TextView routeNameText = ViewBindings.findChildViewById(view, id);
        if (routeNameText == null) {
            throw missing(view, id);
        }

        id = R.id.txtSeatdetail;
        TextView seatDetailText = ViewBindings.findChildViewById(view, id);
        if (seatDetailText == null) {
            throw missing(view, id);
        }

        id = R.id.txtTotalAmount;
        TextView totalAmountText = ViewBindings.findChildViewById(view, id);
        if (totalAmountText == null) {
            throw missing(view, id);
        }

        id = R.id.txtTotalSeat;
        TextView totalSeatText = ViewBindings.findChildViewById(view, id);
        if (totalSeatText == null) {
            throw missing(view, id);
        }

        // The root must be a CardView or this cast throws ClassCastException. It runs only after
        // all eight children were found.
        return new MyBookingDetailBinding((CardView) view,
                journeyDateText,
                pnrText,
                passengerNameText,
                passengerPhoneText,
                routeNameText,
                seatDetailText,
                totalAmountText,
                totalSeatText);
    }

    /**
     * Returns rather than throws, so each check reads "throw missing(...)" and the compiler knows
     * the branch ends. The message converts the numeric id into its full resource name.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
