/*
 * Binds a scrolling luggage entry form: six edit texts, each with a text-input container, three
 * charge rows with their labels, a warning label and a save button. inflate builds the layout and
 * calls bind. bind resolves twenty-three children by id, throws on the first absent one and casts
 * the root to a scroll view, and the private constructor only stores what bind found. Nothing here
 * reads or writes the fields' text; that is left to the code using the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;

/**
 * View binding for the {@code activity_passenger_luggage} layout.
 */
public final class PassengerLuggageBinding {

    /**
     * The scroll view that bind received as root. A root of any other type makes the final cast in
     * bind throw ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnSaveLuggageDetails;

    /**
     * Each of the six edit texts has a matching TextInputLayout field with the same suffix, such
     * as edtActualWeight and tiActualWeight. Both are bound, so callers can reach a field and its
     * container separately.
     */
    @NonNull
    public final EditText edtActualWeight;

    @NonNull
    public final EditText edtChargeWeight;

    @NonNull
    public final EditText edtFreight;

    @NonNull
    public final EditText edtNoOfArticals;

    @NonNull
    public final EditText edtPassengerNote;

    @NonNull
    public final EditText edtPassengerPnr;

    @NonNull
    public final LinearLayout llLuggageCharges;

    /**
     * Each of the three charge rows is exposed as a RelativeLayout as well as through its label
     * text views, so a caller can change a whole row or only its text.
     */
    @NonNull
    public final RelativeLayout relativeGstCharge;

    @NonNull
    public final RelativeLayout relativeNetAmount;

    @NonNull
    public final RelativeLayout relativeStCharge;

    @NonNull
    public final TextInputLayout tiActualWeight;

    @NonNull
    public final TextInputLayout tiChargeWeight;

    @NonNull
    public final TextInputLayout tiFreight;

    @NonNull
    public final TextInputLayout tiNoOfArticals;

    @NonNull
    public final TextInputLayout tiPassengerNote;

    @NonNull
    public final TextInputLayout tiPassengerPnr;

    @NonNull
    public final TextView tvGstChargeRs;

    /**
     * The net amount and st charge rows each have a plain label and an Rs label, while the gst row
     * has only an Rs label. Each label is a distinct view resolved from its own id, so setting one
     * does not change another.
     */
    @NonNull
    public final TextView tvNetAmount;

    @NonNull
    public final TextView tvNetAmountRs;

    @NonNull
    public final TextView tvPassengerLuggageWarning;

    @NonNull
    public final TextView tvStCharge;

    @NonNull
    public final TextView tvStChargeRs;

    private PassengerLuggageBinding(@NonNull ScrollView rootView,
                                    @NonNull Button btnSaveLuggageDetails,
                                    @NonNull EditText edtActualWeight,
                                    @NonNull EditText edtChargeWeight,
                                    @NonNull EditText edtFreight,
                                    @NonNull EditText edtNoOfArticals,
                                    @NonNull EditText edtPassengerNote,
                                    @NonNull EditText edtPassengerPnr,
                                    @NonNull LinearLayout llLuggageCharges,
                                    @NonNull RelativeLayout relativeGstCharge,
                                    @NonNull RelativeLayout relativeNetAmount,
                                    @NonNull RelativeLayout relativeStCharge,
                                    @NonNull TextInputLayout tiActualWeight,
                                    @NonNull TextInputLayout tiChargeWeight,
                                    @NonNull TextInputLayout tiFreight,
                                    @NonNull TextInputLayout tiNoOfArticals,
                                    @NonNull TextInputLayout tiPassengerNote,
                                    @NonNull TextInputLayout tiPassengerPnr,
                                    @NonNull TextView tvGstChargeRs,
                                    @NonNull TextView tvNetAmount,
                                    @NonNull TextView tvNetAmountRs,
                                    @NonNull TextView tvPassengerLuggageWarning,
                                    @NonNull TextView tvStCharge,
                                    @NonNull TextView tvStChargeRs) {
        this.rootView = rootView;
        this.btnSaveLuggageDetails = btnSaveLuggageDetails;
        this.edtActualWeight = edtActualWeight;
        this.edtChargeWeight = edtChargeWeight;
        this.edtFreight = edtFreight;
        this.edtNoOfArticals = edtNoOfArticals;
        this.edtPassengerNote = edtPassengerNote;
        this.edtPassengerPnr = edtPassengerPnr;
        this.llLuggageCharges = llLuggageCharges;
        this.relativeGstCharge = relativeGstCharge;
        this.relativeNetAmount = relativeNetAmount;
        this.relativeStCharge = relativeStCharge;
        this.tiActualWeight = tiActualWeight;
        this.tiChargeWeight = tiChargeWeight;
        this.tiFreight = tiFreight;
        this.tiNoOfArticals = tiNoOfArticals;
        this.tiPassengerNote = tiPassengerNote;
        this.tiPassengerPnr = tiPassengerPnr;
        this.tvGstChargeRs = tvGstChargeRs;
        this.tvNetAmount = tvNetAmount;
        this.tvNetAmountRs = tvNetAmountRs;
        this.tvPassengerLuggageWarning = tvPassengerLuggageWarning;
        this.tvStCharge = tvStCharge;
        this.tvStChargeRs = tvStChargeRs;
    }

    @NonNull
    public static PassengerLuggageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build matching layout
        // params without attaching the view yet.
        View view = inflater.inflate(R.layout.activity_passenger_luggage, parent, false);
        // Attaching by hand means a true flag with a null parent fails at addView, so the two must
        // be given together.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PassengerLuggageBinding bind(@NonNull View view) {
        // Lookups start with the save button and then follow field order. The first absent id ends
        // binding with an exception: a layout lacking both ti_freight and tv_net_amount reports
        // only the freight container.
        int id = R.id.btn_save_luggage_details;
        Button btnSaveLuggageDetails = ViewBindings.findChildViewById(view, id);
        if (btnSaveLuggageDetails == null) {
            throw missing(view, id);
        }

        id = R.id.edt_actual_weight;
        // findChildViewById is generic, so the declared variable type decides the cast. A view
        // with this id but a different class throws ClassCastException at this assignment rather
        // than returning null.
        EditText edtActualWeight = ViewBindings.findChildViewById(view, id);
        if (edtActualWeight == null) throw missing(view, id);

        id = R.id.edt_charge_weight;
        EditText edtChargeWeight = ViewBindings.findChildViewById(view, id);
        if (edtChargeWeight == null) throw missing(view, id);

        id = R.id.edt_freight;
        EditText edtFreight = ViewBindings.findChildViewById(view, id);
        if (edtFreight == null) throw missing(view, id);

        id = R.id.edt_no_of_articals;
        EditText edtNoOfArticals = ViewBindings.findChildViewById(view, id);
        if (edtNoOfArticals == null) throw missing(view, id);

        id = R.id.edt_passenger_note;
        EditText edtPassengerNote = ViewBindings.findChildViewById(view, id);
        if (edtPassengerNote == null) throw missing(view, id);

        id = R.id.edt_passenger_pnr;
        EditText edtPassengerPnr = ViewBindings.findChildViewById(view, id);
        if (edtPassengerPnr == null) throw missing(view, id);

        id = R.id.ll_luggage_charges;
        LinearLayout llLuggageCharges = ViewBindings.findChildViewById(view, id);
        if (llLuggageCharges == null) throw missing(view, id);

        id = R.id.relative_gst_charge;
        RelativeLayout relativeGstCharge = ViewBindings.findChildViewById(view, id);
        if (relativeGstCharge == null) throw missing(view, id);

        id = R.id.relative_net_amount;
        RelativeLayout relativeNetAmount = ViewBindings.findChildViewById(view, id);
        if (relativeNetAmount == null) throw missing(view, id);

        id = R.id.relative_st_charge;
        RelativeLayout relativeStCharge = ViewBindings.findChildViewById(view, id);
        if (relativeStCharge == null) throw missing(view, id);

        // The text-input containers are found by their own ids, not derived from the edit texts,
        // so both views of each pair must be present in the layout.
        id = R.id.ti_actual_weight;
        TextInputLayout tiActualWeight = ViewBindings.findChildViewById(view, id);
        if (tiActualWeight == null) throw missing(view, id);

        id = R.id.ti_charge_weight;
        TextInputLayout tiChargeWeight = ViewBindings.findChildViewById(view, id);
        if (tiChargeWeight == null) throw missing(view, id);

        id = R.id.ti_freight;
        TextInputLayout tiFreight = ViewBindings.findChildViewById(view, id);
        if (tiFreight == null) throw missing(view, id);

        id = R.id.ti_no_of_articals;
        TextInputLayout tiNoOfArticals = ViewBindings.findChildViewById(view, id);
        if (tiNoOfArticals == null) throw missing(view, id);

        id = R.id.ti_passenger_note;
        TextInputLayout tiPassengerNote = ViewBindings.findChildViewById(view, id);
        if (tiPassengerNote == null) throw missing(view, id);

        id = R.id.ti_passenger_pnr;
        TextInputLayout tiPassengerPnr = ViewBindings.findChildViewById(view, id);
        if (tiPassengerPnr == null) throw missing(view, id);

        id = R.id.tv_gst_charge_rs;
        TextView tvGstChargeRs = ViewBindings.findChildViewById(view, id);
        if (tvGstChargeRs == null) throw missing(view, id);

        id = R.id.tv_net_amount;
        TextView tvNetAmount = ViewBindings.findChildViewById(view, id);
        if (tvNetAmount == null) throw missing(view, id);

        id = R.id.tv_net_amount_rs;
        TextView tvNetAmountRs = ViewBindings.findChildViewById(view, id);
        if (tvNetAmountRs == null) throw missing(view, id);

        id = R.id.tv_passenger_luggage_warning;
        TextView tvPassengerLuggageWarning = ViewBindings.findChildViewById(view, id);
        if (tvPassengerLuggageWarning == null) throw missing(view, id);

        id = R.id.tv_st_charge;
        TextView tvStCharge = ViewBindings.findChildViewById(view, id);
        if (tvStCharge == null) throw missing(view, id);

        id = R.id.tv_st_charge_rs;
        TextView tvStChargeRs = ViewBindings.findChildViewById(view, id);
        if (tvStChargeRs == null) throw missing(view, id);

        // Reached only when all twenty-three lookups succeeded. The root cast is the last step
        // that can fail before the private constructor stores the views.
        return new PassengerLuggageBinding((ScrollView) view,
                btnSaveLuggageDetails,
                edtActualWeight,
                edtChargeWeight,
                edtFreight,
                edtNoOfArticals,
                edtPassengerNote,
                edtPassengerPnr,
                llLuggageCharges,
                relativeGstCharge,
                relativeNetAmount,
                relativeStCharge,
                tiActualWeight,
                tiChargeWeight,
                tiFreight,
                tiNoOfArticals,
                tiPassengerNote,
                tiPassengerPnr,
                tvGstChargeRs,
                tvNetAmount,
                tvNetAmountRs,
                tvPassengerLuggageWarning,
                tvStCharge,
                tvStChargeRs);
    }

    /**
     * Returns the exception instead of throwing it, so every check can read "throw missing(...)"
     * and the compiler sees the branch end. The message names the missing id by its full resource
     * name, looked up through the view's resources.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
