/*
 * Gives typed access to the six text views of one item_pnrlist_baggage row, whose root is a
 * CardView. inflate creates the row and hands it to bind. bind looks up txt_from_city through
 * txt_to_city in a fixed order, breaks out at the first absent id, and either constructs the
 * binding or throws naming that id. getRoot returns the card so the caller can place it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class PnrBaggageItemBinding {
    private final CardView rootView;

    public final TextView txtFromCity;

    public final TextView txtJourneyDate;

    public final TextView txtPnrNo;

    public final TextView txtPnrUseClick;

    public final TextView txtTime;

    public final TextView txtToCity;

    /**
     * Private, so every instance has all six views resolved by bind.
     */
    private PnrBaggageItemBinding(CardView rootView, TextView txtFromCity,
            TextView txtJourneyDate, TextView txtPnrNo,
            TextView txtPnrUseClick, TextView txtTime, TextView txtToCity) {
        this.rootView = rootView;
        this.txtFromCity = txtFromCity;
        this.txtJourneyDate = txtJourneyDate;
        this.txtPnrNo = txtPnrNo;
        this.txtPnrUseClick = txtPnrUseClick;
        this.txtTime = txtTime;
        this.txtToCity = txtToCity;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static PnrBaggageItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only supplies layout params; adding to the parent is left
        // to the following check.
        View root = inflater.inflate(R.layout.item_pnrlist_baggage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order matters only for the error: if txt_pnr_no and txt_time were both absent, id would be
     * R.id.txt_pnr_no at the break, and txt_time would never be searched.
     */
    public static PnrBaggageItemBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.txt_from_city;
            TextView txtFromCity = ViewBindings.findChildViewById(rootView, id);
            if (txtFromCity == null) {
                break missingId;
            }

            id = R.id.txt_journey_date;
            TextView txtJourneyDate = ViewBindings.findChildViewById(rootView, id);
            if (txtJourneyDate == null) {
                break missingId;
            }

            id = R.id.txt_pnr_no;
            TextView txtPnrNo = ViewBindings.findChildViewById(rootView, id);
            if (txtPnrNo == null) {
                break missingId;
            }

            id = R.id.txt_pnr_use_click;
            TextView txtPnrUseClick = ViewBindings.findChildViewById(rootView, id);
            if (txtPnrUseClick == null) {
                break missingId;
            }

            id = R.id.txt_time;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txt_to_city;
            TextView txtToCity = ViewBindings.findChildViewById(rootView, id);
            if (txtToCity == null) {
                break missingId;
            }

            // The cast assumes a CardView root; any other root type throws ClassCastException
            // here, after all six lookups have passed.
            return new PnrBaggageItemBinding((CardView) rootView, txtFromCity, txtJourneyDate,
                    txtPnrNo, txtPnrUseClick, txtTime, txtToCity);
        }
        // Reached only through a break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
