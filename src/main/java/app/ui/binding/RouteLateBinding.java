/*
 * Gives typed references to the views of an already inflated layout with a RelativeLayout root:
 * hour and minute autocomplete inputs, a remarks input, three TextInputLayout views, a send
 * button, an email checkbox and text, a radio group with three radio buttons, and a scroll view.
 * bind is the only way in: it resolves fifteen ids in a fixed order and either builds the binding
 * or throws naming the first id missing. All references are final, set once by the constructor.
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

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class RouteLateBinding {

  private final RelativeLayout rootView;

  /**
   * routeTimeHour and hourLayout are looked up separately by their own ids, as are the minute
   * pair; bind does not check that one sits inside the other.
   */
  public final AutoCompleteTextView routeTimeHour;

  public final AutoCompleteTextView routeTimeMinute;

  public final MaterialButton lateSendButton;

  public final CheckBox emailCheckBox;

  public final EditText remarksInput;

  public final NestedScrollView scrollView;

  public final RadioButton allCityRadio;

  public final RadioButton fromCityRadio;

  public final RadioButton subCityRadio;

  /**
   * The group and the three radio buttons are found independently; which button is checked is read
   * from these views, not stored in the binding.
   */
  public final RadioGroup lateRadioGroup;

  public final TextInputLayout remarksLayout;

  public final TextInputLayout hourLayout;

  public final TextInputLayout minuteLayout;

  public final TextView emailText;

  public final TextView timeTitle;

  /**
   * Private so every instance comes from bind with all fifteen views found.
   */
  private RouteLateBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView routeTimeHour,
      @NonNull AutoCompleteTextView routeTimeMinute, @NonNull MaterialButton lateSendButton,
      @NonNull CheckBox emailCheckBox, @NonNull EditText remarksInput,
      @NonNull NestedScrollView scrollView, @NonNull RadioButton allCityRadio,
      @NonNull RadioButton fromCityRadio, @NonNull RadioButton subCityRadio,
      @NonNull RadioGroup lateRadioGroup, @NonNull TextInputLayout remarksLayout,
      @NonNull TextInputLayout hourLayout, @NonNull TextInputLayout minuteLayout,
      @NonNull TextView emailText, @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.routeTimeHour = routeTimeHour;
    this.routeTimeMinute = routeTimeMinute;
    this.lateSendButton = lateSendButton;
    this.emailCheckBox = emailCheckBox;
    this.remarksInput = remarksInput;
    this.scrollView = scrollView;
    this.allCityRadio = allCityRadio;
    this.fromCityRadio = fromCityRadio;
    this.subCityRadio = subCityRadio;
    this.lateRadioGroup = lateRadioGroup;
    this.remarksLayout = remarksLayout;
    this.hourLayout = hourLayout;
    this.minuteLayout = minuteLayout;
    this.emailText = emailText;
    this.timeTitle = timeTitle;
  }

  /**
   * There is no inflate method here, so callers pass a view that is already inflated; its root
   * must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static RouteLateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // id tracks the lookup in progress, so after a break it names the first missing view and later
    // ids are skipped. Example: the two time inputs and the send button are found and
    // chk_is_send_email is absent, so the block exits with id = R.id.chk_is_send_email.
    missingId: {
      id = R.id.actv_route_time_hour;
      AutoCompleteTextView routeTimeHour = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (routeTimeHour == null) {
        break missingId;
      }

      id = R.id.actv_route_time_minute;
      AutoCompleteTextView routeTimeMinute = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (routeTimeMinute == null) {
        break missingId;
      }

      id = R.id.btn_route_late_send;
      // Cast to MaterialButton, so a plain Button under this id throws ClassCastException instead
      // of the missing-view message.
      MaterialButton lateSendButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (lateSendButton == null) {
        break missingId;
      }

      id = R.id.chk_is_send_email;
      CheckBox emailCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (emailCheckBox == null) {
        break missingId;
      }

      id = R.id.edt_route_late_remarks;
      EditText remarksInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (remarksInput == null) {
        break missingId;
      }

      id = R.id.main_nested_scroll_driver_bar;
      // The scroll view is searched for like any other child; it is not the root, which is cast
      // separately at the end.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rb_route_late_all_city;
      RadioButton allCityRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (allCityRadio == null) {
        break missingId;
      }

      id = R.id.rb_route_late_from_city;
      RadioButton fromCityRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (fromCityRadio == null) {
        break missingId;
      }

      id = R.id.rb_route_late_sub_city;
      RadioButton subCityRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (subCityRadio == null) {
        break missingId;
      }

      id = R.id.rg_route_late;
      RadioGroup lateRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (lateRadioGroup == null) {
        break missingId;
      }

      id = R.id.ti_route_late_remarks;
      TextInputLayout remarksLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.ti_route_time_hour;
      TextInputLayout hourLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.ti_route_time_minute;
      TextInputLayout minuteLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (minuteLayout == null) {
        break missingId;
      }

      id = R.id.txt_route_email_text;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.txt_route_time_title;
      TextView timeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed.
      return new RouteLateBinding((RelativeLayout) rootView, routeTimeHour, routeTimeMinute,
          lateSendButton, emailCheckBox, remarksInput, scrollView, allCityRadio, fromCityRadio,
          subCityRadio, lateRadioGroup, remarksLayout, hourLayout, minuteLayout, emailText,
          timeTitle);
    }
    // getResourceName turns the remembered id into its full package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends here as NullPointerException; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
