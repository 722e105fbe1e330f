/*
 * Wraps a pickup change form in one object: old and new pickup name inputs, hour, minute and AM/PM
 * inputs with their TextInputLayouts, a send button, a scroll view and a title. Instances come
 * only from bind, which takes an already inflated root, so the caller inflates the layout and
 * passes its RelativeLayout root in. bind looks up the 13 child ids in order and either calls the
 * private constructor or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;

public final class RoutePickupChangeBinding {
  /**
   * bind casts the root it is given to this type, so a root of any other type is rejected there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each AutoCompleteTextView has a matching TextInputLayout field from its own id. The hour pair
   * is named timeHourInput and pickupTimeHourLayout, and the AM/PM pair pickupTimeAmPmInput and
   * timeAmPmLayout.
   */
  @NonNull
  public final AutoCompleteTextView newPickupNameInput;

  @NonNull
  public final AutoCompleteTextView oldPickupNameInput;

  @NonNull
  public final AutoCompleteTextView pickupTimeAmPmInput;

  @NonNull
  public final AutoCompleteTextView pickupTimeMinuteInput;

  @NonNull
  public final AutoCompleteTextView timeHourInput;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout newPickupNameLayout;

  @NonNull
  public final TextInputLayout oldPickupNameLayout;

  @NonNull
  public final TextInputLayout pickupTimeHourLayout;

  @NonNull
  public final TextInputLayout pickupTimeMinuteLayout;

  @NonNull
  public final TextInputLayout timeAmPmLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow bind's lookup order with the root first, so adding a view means adding a
   * field, a parameter, an assignment and a lookup together.
   */
  private RoutePickupChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView newPickupNameInput,
      @NonNull AutoCompleteTextView oldPickupNameInput,
      @NonNull AutoCompleteTextView pickupTimeAmPmInput,
      @NonNull AutoCompleteTextView pickupTimeMinuteInput,
      @NonNull AutoCompleteTextView timeHourInput, @NonNull MaterialButton sendButton,
      @NonNull NestedScrollView scrollView, @NonNull TextInputLayout newPickupNameLayout,
      @NonNull TextInputLayout oldPickupNameLayout, @NonNull TextInputLayout pickupTimeHourLayout,
      @NonNull TextInputLayout pickupTimeMinuteLayout, @NonNull TextInputLayout timeAmPmLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.newPickupNameInput = newPickupNameInput;
    this.oldPickupNameInput = oldPickupNameInput;
    this.pickupTimeAmPmInput = pickupTimeAmPmInput;
    this.pickupTimeMinuteInput = pickupTimeMinuteInput;
    this.timeHourInput = timeHourInput;
    this.sendButton = sendButton;
    this.scrollView = scrollView;
    this.newPickupNameLayout = newPickupNameLayout;
    this.oldPickupNameLayout = oldPickupNameLayout;
    this.pickupTimeHourLayout = pickupTimeHourLayout;
    this.pickupTimeMinuteLayout = pickupTimeMinuteLayout;
    this.timeAmPmLayout = timeAmPmLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static RoutePickupChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups go in alphabetical id order: the actv_ inputs, then the button, the scroll view, the
    // ti_ layouts and the title. The first null breaks out, so if both actv_route_time_hour and
    // ti_route_time_am_pm were missing, only actv_route_time_hour would be reported.
    missingId: {
      id = R.id.actv_route_new_pickup_name;
      AutoCompleteTextView newPickupNameInput = ViewBindings.findChildViewById(rootView, id);
      if (newPickupNameInput == null) {
        break missingId;
      }

      id = R.id.actv_route_old_pickup_name;
      AutoCompleteTextView oldPickupNameInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPickupNameInput == null) {
        break missingId;
      }

      id = R.id.actv_route_pickup_time_am_pm;
      AutoCompleteTextView pickupTimeAmPmInput = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeAmPmInput == null) {
        break missingId;
      }

      id = R.id.actv_route_pickup_time_minute;
      AutoCompleteTextView pickupTimeMinuteInput = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeMinuteInput == null) {
        break missingId;
      }

      id = R.id.actv_route_time_hour;
      AutoCompleteTextView timeHourInput = ViewBindings.findChildViewById(rootView, id);
      if (timeHourInput == null) {
        break missingId;
      }

      id = R.id.btn_route_pickup_send;
      // The assignment casts implicitly to MaterialButton, so a plain Button under
      // btn_route_pickup_send fails with ClassCastException instead of the missing-view message.
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.main_nested_scroll_pickup_change;
      // Found by id like the other children, so the scroll view may sit at any depth below the
      // root; only the root itself must be a RelativeLayout.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ti_route_new_pickup_name;
      // The ti_ container ids are separate from the actv_ field ids, so each input and its
      // container is required on its own.
      TextInputLayout newPickupNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPickupNameLayout == null) {
        break missingId;
      }

      id = R.id.ti_route_old_pickup_name;
      TextInputLayout oldPickupNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPickupNameLayout == null) {
        break missingId;
      }

      id = R.id.ti_route_pickup_time_hour;
      TextInputLayout pickupTimeHourLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeHourLayout == null) {
        break missingId;
      }

      id = R.id.ti_route_pickup_time_minute;
      TextInputLayout pickupTimeMinuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeMinuteLayout == null) {
        break missingId;
      }

      id = R.id.ti_route_time_am_pm;
      TextInputLayout timeAmPmLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeAmPmLayout == null) {
        break missingId;
      }

      id = R.id.txt_route_time_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RoutePickupChangeBinding((RelativeLayout) rootView, newPickupNameInput,
          oldPickupNameInput, pickupTimeAmPmInput, pickupTimeMinuteInput, timeHourInput, sendButton,
          scrollView, newPickupNameLayout, oldPickupNameLayout, pickupTimeHourLayout,
          pickupTimeMinuteLayout, timeAmPmLayout, titleText);
    }
    // id still holds the lookup that failed, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
