/*
 * Holds typed references to the views of the activity_update_kilometer layout, which is rooted at
 * a LinearLayout: an edit text, a button, two LinearLayouts and seven text views. inflate builds
 * the layout and hands it to bind. bind searches for all eleven children by id in declaration
 * order and returns a binding only when every one is found. The first absent id ends the search
 * and becomes the name in the thrown exception. Several field names differ from their ids, so the
 * pairings in bind are what decide which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class UpdateKilometerBinding {
    /**
     * Private, with no getter here; callers work through the eleven public child fields.
     */
    private final LinearLayout rootView;

    public final EditText editKilometer;

    public final Button updateKilometerButton;

    public final LinearLayout linearFrom;

    public final LinearLayout linearPastReading;

    public final TextView textBusNumber;

    public final TextView textKilometer;

    public final TextView textPassReading;

    public final TextView txtBusNumberValue;

    public final TextView txtLastUpdateBy;

    public final TextView txtLastUpdateDateTime;

    public final TextView txtPassReadingValue;

    /**
     * Private, so instances come only from bind, with all eleven children non-null.
     */
    private UpdateKilometerBinding(LinearLayout rootView, EditText editKilometer,
            Button updateKilometerButton, LinearLayout linearFrom,
            LinearLayout linearPastReading, TextView textBusNumber,
            TextView textKilometer, TextView textPassReading,
            TextView txtBusNumberValue, TextView txtLastUpdateBy,
            TextView txtLastUpdateDateTime, TextView txtPassReadingValue) {
        this.rootView = rootView;
        this.editKilometer = editKilometer;
        this.updateKilometerButton = updateKilometerButton;
        this.linearFrom = linearFrom;
        this.linearPastReading = linearPastReading;
        this.textBusNumber = textBusNumber;
        this.textKilometer = textKilometer;
        this.textPassReading = textPassReading;
        this.txtBusNumberValue = txtBusNumberValue;
        this.txtLastUpdateBy = txtLastUpdateBy;
        this.txtLastUpdateDateTime = txtLastUpdateDateTime;
        this.txtPassReadingValue = txtPassReadingValue;
    }

    public static UpdateKilometerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent supplies layout params; the addView below runs only on
        // request.
        View root = inflater.inflate(R.layout.activity_update_kilometer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UpdateKilometerBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Field names do not always match ids: this field is editKilometer but the id is
            // EdtKilometer, and the button field is found through btnUpdateKilometer.
            id = R.id.EdtKilometer;
            EditText editKilometer = ViewBindings.findChildViewById(rootView, id);
            if (editKilometer == null) {
                break missingId;
            }

            id = R.id.btnUpdateKilometer;
            Button updateKilometerButton = ViewBindings.findChildViewById(rootView, id);
            if (updateKilometerButton == null) {
                break missingId;
            }

            id = R.id.linearFrom;
            LinearLayout linearFrom = ViewBindings.findChildViewById(rootView, id);
            if (linearFrom == null) {
                break missingId;
            }

            // The id used is linearpastreding; renaming the field alone does not change which view
            // is found.
            id = R.id.linearpastreding;
            LinearLayout linearPastReading = ViewBindings.findChildViewById(rootView, id);
            if (linearPastReading == null) {
                break missingId;
            }

            id = R.id.textBusNumber;
            TextView textBusNumber = ViewBindings.findChildViewById(rootView, id);
            if (textBusNumber == null) {
                break missingId;
            }

            id = R.id.textKilometer;
            TextView textKilometer = ViewBindings.findChildViewById(rootView, id);
            if (textKilometer == null) {
                break missingId;
            }

            // Looked up through textpassreding, while the field is textPassReading; the layout
            // must declare that exact id.
            id = R.id.textpassreding;
            TextView textPassReading = ViewBindings.findChildViewById(rootView, id);
            if (textPassReading == null) {
                break missingId;
            }

            // The id here is txtBusNumnerValue, which is what the layout must declare for this
            // lookup to succeed.
            id = R.id.txtBusNumnerValue;
            TextView txtBusNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (txtBusNumberValue == null) {
                break missingId;
            }

            id = R.id.txt_last_update_by;
            TextView txtLastUpdateBy = ViewBindings.findChildViewById(rootView, id);
            if (txtLastUpdateBy == null) {
                break missingId;
            }

            id = R.id.txt_last_update_date_time;
            TextView txtLastUpdateDateTime = ViewBindings.findChildViewById(rootView, id);
            if (txtLastUpdateDateTime == null) {
                break missingId;
            }

            id = R.id.txtPassReadingValue;
            TextView txtPassReadingValue = ViewBindings.findChildViewById(rootView, id);
            if (txtPassReadingValue == null) {
                break missingId;
            }

            // The root cast happens only here, after all eleven lookups, so a wrong root type
            // surfaces as ClassCastException rather than as the missing-view error.
            return new UpdateKilometerBinding((LinearLayout) rootView, editKilometer,
                    updateKilometerButton, linearFrom, linearPastReading, textBusNumber,
                    textKilometer, textPassReading, txtBusNumberValue, txtLastUpdateBy,
                    txtLastUpdateDateTime, txtPassReadingValue);
        }
        // For example, if txt_last_update_by and txtPassReadingValue were both absent, the break
        // at txt_last_update_by leaves id there and the message names it; the later view is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
