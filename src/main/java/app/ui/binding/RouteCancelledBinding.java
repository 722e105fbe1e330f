/*
 * Binds the send button, the e-mail checkbox, the remarks input and its TextInputLayout, three
 * radio buttons with their group, a scroll view and a text view into final fields, under a root
 * that must be a RelativeLayout. Only bind is offered, so the caller inflates the layout itself
 * and passes its root. bind resolves each id in a fixed order, throws NullPointerException naming
 * the first missing id, and casts the root only after all lookups succeed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;

/**
 * Has no inflate factory, so callers that need the view attached must inflate and attach it
 * themselves before calling bind.
 */
public final class RouteCancelledBinding {
    private final RelativeLayout rootView;

    @NonNull public final MaterialButton sendButton;
    @NonNull public final CheckBox sendEmailCheckBox;
    @NonNull public final EditText remarksInput;
    @NonNull public final NestedScrollView scrollView;
    /**
     * The three radio buttons and routeCancelledGroup are bound independently; the binding neither
     * reads nor tracks which option is checked.
     */
    @NonNull public final RadioButton allCityRadio;
    @NonNull public final RadioButton fromCityRadio;
    @NonNull public final RadioButton subCityRadio;
    @NonNull public final RadioGroup routeCancelledGroup;
    /**
     * remarksLayout and remarksInput come from separate ids, ti_route_cancelled_remarks and
     * edt_remarks, and the binding does not relate the two.
     */
    @NonNull public final TextInputLayout remarksLayout;
    @NonNull public final TextView emailTextView;

    private RouteCancelledBinding(
            @NonNull RelativeLayout rootView,
            @NonNull MaterialButton sendButton,
            @NonNull CheckBox sendEmailCheckBox,
            @NonNull EditText remarksInput,
            @NonNull NestedScrollView scrollView,
            @NonNull RadioButton allCityRadio,
            @NonNull RadioButton fromCityRadio,
            @NonNull RadioButton subCityRadio,
            @NonNull RadioGroup routeCancelledGroup,
            @NonNull TextInputLayout remarksLayout,
            @NonNull TextView emailTextView) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.sendEmailCheckBox = sendEmailCheckBox;
        this.remarksInput = remarksInput;
        this.scrollView = scrollView;
        this.allCityRadio = allCityRadio;
        this.fromCityRadio = fromCityRadio;
        this.subCityRadio = subCityRadio;
        this.routeCancelledGroup = routeCancelledGroup;
        this.remarksLayout = remarksLayout;
        this.emailTextView = emailTextView;
    }

    /**
     * For a root that is not a ViewGroup every lookup returns null, so bind fails at the first
     * check with a NullPointerException for btn_route_cancelled_send.
     */
    public static RouteCancelledBinding bind(View rootView) {
        int id;
        MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id = R.id.btn_route_cancelled_send);
        if (sendButton == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        CheckBox sendEmailCheckBox = ViewBindings.findChildViewById(rootView, id = R.id.chk_is_send_email);
        if (sendEmailCheckBox == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        EditText remarksInput = ViewBindings.findChildViewById(rootView, id = R.id.edt_remarks);
        if (remarksInput == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id = R.id.main_nested_scroll_driver_bar);
        if (scrollView == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        RadioButton allCityRadio = ViewBindings.findChildViewById(rootView, id = R.id.rb_route_cancelled_all_city);
        if (allCityRadio == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        RadioButton fromCityRadio = ViewBindings.findChildViewById(rootView, id = R.id.rb_route_cancelled_from_city);
        if (fromCityRadio == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        RadioButton subCityRadio = ViewBindings.findChildViewById(rootView, id = R.id.rb_route_cancelled_sub_city);
        if (subCityRadio == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        RadioGroup routeCancelledGroup = ViewBindings.findChildViewById(rootView, id = R.id.rg_route_cancelled);
        if (routeCancelledGroup == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextInputLayout remarksLayout = ViewBindings.findChildViewById(rootView, id = R.id.ti_route_cancelled_remarks);
        if (remarksLayout == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TextView emailTextView = ViewBindings.findChildViewById(rootView, id = R.id.txt_route_email_text);
        if (emailTextView == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // The RelativeLayout cast runs last, so a root of the wrong type is reported only after
        // every id has been found.
        return new RouteCancelledBinding((RelativeLayout) rootView, sendButton, sendEmailCheckBox, remarksInput, scrollView, allCityRadio, fromCityRadio, subCityRadio, routeCancelledGroup, remarksLayout, emailTextView);
    }
}
