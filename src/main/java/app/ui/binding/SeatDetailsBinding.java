/*
 * Binds the item_phonebooking_seatdetails layout, rooted at a ConstraintLayout, to typed fields:
 * two edit texts, a LinearLayout, two radio buttons, a radio group and a text view. inflate builds
 * the view and delegates to bind. bind resolves each required child by id and throws naming the
 * first absent one. The root is exposed through getRoot and also as the public constraintLayout
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class SeatDetailsBinding {
    private final ConstraintLayout rootView;

    public final EditText edtAmount;

    public final EditText edtGst;

    public final LinearLayout llAmountGst;

    public final RadioButton rbFeMale;

    public final RadioButton rbMale;

    /**
     * The root view itself, not a child; it is filled by a cast in bind.
     */
    public final ConstraintLayout constraintLayout;

    public final RadioGroup rgMaleFemale;

    public final TextView txtSeatNo;

    /**
     * Private, so only bind creates instances, and it does so only after every lookup has passed.
     */
    private SeatDetailsBinding(ConstraintLayout rootView, EditText edtAmount,
            EditText edtGst, LinearLayout llAmountGst,
            RadioButton rbFeMale, RadioButton rbMale,
            ConstraintLayout constraintLayout, RadioGroup rgMaleFemale,
            TextView txtSeatNo) {
        this.rootView = rootView;
        this.edtAmount = edtAmount;
        this.edtGst = edtGst;
        this.llAmountGst = llAmountGst;
        this.rbFeMale = rbFeMale;
        this.rbMale = rbMale;
        this.constraintLayout = constraintLayout;
        this.rgMaleFemale = rgMaleFemale;
        this.txtSeatNo = txtSeatNo;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SeatDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent supplies layout params, then attached only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_phonebooking_seatdetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is edt_amount, edt_gst, ll_amount_gst, rb_fe_male and rb_male, then the root
     * cast, then rg_male_female and txt_seat_no.
     */
    public static SeatDetailsBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.edt_amount;
            EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtAmount == null) {
                break missingId;
            }

            id = R.id.edt_gst;
            EditText edtGst = ViewBindings.findChildViewById(rootView, id);
            if (edtGst == null) {
                break missingId;
            }

            id = R.id.ll_amount_gst;
            LinearLayout llAmountGst = ViewBindings.findChildViewById(rootView, id);
            if (llAmountGst == null) {
                break missingId;
            }

            id = R.id.rb_fe_male;
            RadioButton rbFeMale = ViewBindings.findChildViewById(rootView, id);
            if (rbFeMale == null) {
                break missingId;
            }

            id = R.id.rb_male;
            RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
            if (rbMale == null) {
                break missingId;
            }

            // The cast sits between the lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException before rg_male_female or txt_seat_no are checked; in that case a
            // missing one of those is never reported.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            // The group is found by its own id, not derived from rbMale or rbFeMale, so each of
            // the three needs its own id in the layout.
            id = R.id.rg_male_female;
            RadioGroup rgMaleFemale = ViewBindings.findChildViewById(rootView, id);
            if (rgMaleFemale == null) {
                break missingId;
            }

            id = R.id.txt_seat_no;
            TextView txtSeatNo = ViewBindings.findChildViewById(rootView, id);
            if (txtSeatNo == null) {
                break missingId;
            }

            // The root is cast again here; it is the same object already held in constraintLayout.
            return new SeatDetailsBinding((ConstraintLayout) rootView, edtAmount, edtGst, llAmountGst,
                    rbFeMale, rbMale, constraintLayout, rgMaleFemale, txtSeatNo);
        }
        // For example, with only rb_male absent the first four lookups succeed, the break leaves
        // id at R.id.rb_male, and the message ends with id/rb_male.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
