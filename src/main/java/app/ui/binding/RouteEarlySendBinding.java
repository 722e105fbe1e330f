/*
 * Holds typed references to the early route-send form: hour and minute pickers, a remarks field,
 * an email checkbox, three radio buttons with a radio group, a send button, their labels and a
 * scroll container. bind is the only factory, since the constructor is private; it resolves every
 * child by id in a fixed order and either builds the holder with all fifteen views or throws
 * naming the first id it could not find. Callers then read the public final fields directly; the
 * holder keeps no other state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;

public final class RouteEarlySendBinding {
    private final RelativeLayout rootView;

    public final AutoCompleteTextView actvRouteTimeEarlyHour;

    public final AutoCompleteTextView actvRouteTimeEarlyMinute;

    public final MaterialButton btnRouteEarlySend;

    public final CheckBox chkIsSendEmail;

    public final EditText edtRouteEarlyRemarks;

    public final NestedScrollView mainNestedScrollDriverBar;

    public final RadioButton rbRouteEarlyAllCity;

    public final RadioButton rbRouteEarlyFromCity;

    public final RadioButton rbRouteEarlySubCity;

    public final RadioGroup rgRouteEarly;

    public final TextInputLayout tiRouteEarlyRemarks;

    public final TextInputLayout tiRouteTimeEarlyHour;

    public final TextInputLayout tiRouteTimeEarlyMinute;

    public final TextView txtRouteEmailText;

    public final TextView txtRouteTimeEarlyTitle;

    /**
     * Private so instances come only from bind, after every view has been found non-null; the
     * arguments are stored unchanged, so each field refers to a child found under the bound root.
     */
    private RouteEarlySendBinding(RelativeLayout rootView,
            AutoCompleteTextView actvRouteTimeEarlyHour,
            AutoCompleteTextView actvRouteTimeEarlyMinute, MaterialButton btnRouteEarlySend,
            CheckBox chkIsSendEmail, EditText edtRouteEarlyRemarks,
            NestedScrollView mainNestedScrollDriverBar, RadioButton rbRouteEarlyAllCity,
            RadioButton rbRouteEarlyFromCity, RadioButton rbRouteEarlySubCity,
            RadioGroup rgRouteEarly, TextInputLayout tiRouteEarlyRemarks,
            TextInputLayout tiRouteTimeEarlyHour, TextInputLayout tiRouteTimeEarlyMinute,
            TextView txtRouteEmailText, TextView txtRouteTimeEarlyTitle) {
        this.rootView = rootView;
        this.actvRouteTimeEarlyHour = actvRouteTimeEarlyHour;
        this.actvRouteTimeEarlyMinute = actvRouteTimeEarlyMinute;
        this.btnRouteEarlySend = btnRouteEarlySend;
        this.chkIsSendEmail = chkIsSendEmail;
        this.edtRouteEarlyRemarks = edtRouteEarlyRemarks;
        this.mainNestedScrollDriverBar = mainNestedScrollDriverBar;
        this.rbRouteEarlyAllCity = rbRouteEarlyAllCity;
        this.rbRouteEarlyFromCity = rbRouteEarlyFromCity;
        this.rbRouteEarlySubCity = rbRouteEarlySubCity;
        this.rgRouteEarly = rgRouteEarly;
        this.tiRouteEarlyRemarks = tiRouteEarlyRemarks;
        this.tiRouteTimeEarlyHour = tiRouteTimeEarlyHour;
        this.tiRouteTimeEarlyMinute = tiRouteTimeEarlyMinute;
        this.txtRouteEmailText = txtRouteEmailText;
        this.txtRouteTimeEarlyTitle = txtRouteTimeEarlyTitle;
    }

    /**
     * Searches the descendants of rootView for fifteen ids, one at a time, and stops at the first
     * lookup that returns null. Because the checks run in declaration order, a layout lacking both
     * the send button and the remarks field is reported as missing btn_route_early_send, the
     * earlier of the two.
     */
    public static RouteEarlySendBinding bind(View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        // The labeled block lets every failed check leave with a single break, skipping the return
        // at its end and falling through to the error code after the block, with id still holding
        // the failing lookup.
        missingId: {
            id = R.id.actv_route_time_early_hour;
            // findChildViewById is generic, so the declared local type sets the cast; a view of
            // another class under this id would fail with ClassCastException rather than being
            // reported as missing.
            AutoCompleteTextView actvRouteTimeEarlyHour = ViewBindings.findChildViewById(rootView, id);
            if (actvRouteTimeEarlyHour == null) {
                break missingId;
            }

            id = R.id.actv_route_time_early_minute;
            AutoCompleteTextView actvRouteTimeEarlyMinute = ViewBindings.findChildViewById(rootView, id);
            if (actvRouteTimeEarlyMinute == null) {
                break missingId;
            }

            id = R.id.btn_route_early_send;
            MaterialButton btnRouteEarlySend = ViewBindings.findChildViewById(rootView, id);
            if (btnRouteEarlySend == null) {
                break missingId;
            }

            id = R.id.chk_is_send_email;
            CheckBox chkIsSendEmail = ViewBindings.findChildViewById(rootView, id);
            if (chkIsSendEmail == null) {
                break missingId;
            }

            id = R.id.edt_route_early_remarks;
            EditText edtRouteEarlyRemarks = ViewBindings.findChildViewById(rootView, id);
            if (edtRouteEarlyRemarks == null) {
                break missingId;
            }

            id = R.id.main_nested_scroll_driver_bar;
            NestedScrollView mainNestedScrollDriverBar = ViewBindings.findChildViewById(rootView, id);
            if (mainNestedScrollDriverBar == null) {
                break missingId;
            }

            id = R.id.rb_route_early_all_city;
            RadioButton rbRouteEarlyAllCity = ViewBindings.findChildViewById(rootView, id);
            if (rbRouteEarlyAllCity == null) {
                break missingId;
            }

            id = R.id.rb_route_early_from_city;
            RadioButton rbRouteEarlyFromCity = ViewBindings.findChildViewById(rootView, id);
            if (rbRouteEarlyFromCity == null) {
                break missingId;
            }

            id = R.id.rb_route_early_sub_city;
            RadioButton rbRouteEarlySubCity = ViewBindings.findChildViewById(rootView, id);
            if (rbRouteEarlySubCity == null) {
                break missingId;
            }

            id = R.id.rg_route_early;
            RadioGroup rgRouteEarly = ViewBindings.findChildViewById(rootView, id);
            if (rgRouteEarly == null) {
                break missingId;
            }

            id = R.id.ti_route_early_remarks;
            TextInputLayout tiRouteEarlyRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tiRouteEarlyRemarks == null) {
                break missingId;
            }

            id = R.id.ti_route_time_early_hour;
            TextInputLayout tiRouteTimeEarlyHour = ViewBindings.findChildViewById(rootView, id);
            if (tiRouteTimeEarlyHour == null) {
                break missingId;
            }

            id = R.id.ti_route_time_early_minute;
            TextInputLayout tiRouteTimeEarlyMinute = ViewBindings.findChildViewById(rootView, id);
            if (tiRouteTimeEarlyMinute == null) {
                break missingId;
            }

            id = R.id.txt_route_email_text;
            TextView txtRouteEmailText = ViewBindings.findChildViewById(rootView, id);
            if (txtRouteEmailText == null) {
                break missingId;
            }

            // Last check; getting past it means every required child was found.
            id = R.id.txt_route_time_early_title;
            TextView txtRouteTimeEarlyTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtRouteTimeEarlyTitle == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed; the root itself is not looked up but
            // cast, so a root that is not a RelativeLayout fails here with ClassCastException even
            // though every child exists.
            return new RouteEarlySendBinding((RelativeLayout) rootView, actvRouteTimeEarlyHour,
                    actvRouteTimeEarlyMinute, btnRouteEarlySend, chkIsSendEmail, edtRouteEarlyRemarks,
                    mainNestedScrollDriverBar, rbRouteEarlyAllCity, rbRouteEarlyFromCity,
                    rbRouteEarlySubCity, rgRouteEarly, tiRouteEarlyRemarks, tiRouteTimeEarlyHour,
                    tiRouteTimeEarlyMinute, txtRouteEmailText, txtRouteTimeEarlyTitle);
        }
        // getResourceName turns the numeric id into its full resource name, with package, type and
        // entry, so the message is readable; this runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing NullPointerException instead of returning null,
        // so callers never receive a holder with absent fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
