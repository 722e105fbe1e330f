/*
 * Binds the fragment_send_sms_address layout, whose root is a NestedScrollView, to 30 typed
 * fields. These are two AutoCompleteTextViews, an EditText, three RadioButtons and a RadioGroup,
 * three CheckBoxes, six LinearLayouts, three TextInputLayouts, a send MaterialButton, a
 * RecyclerView, a HorizontalScrollView and seven title TextViews. inflate builds the tree,
 * attaches it to parent only on request, and hands it to bind. bind resolves 29 of the fields by
 * id in the constructor's parameter order and takes nestedScrollView from the root itself. The
 * first absent id aborts with a NullPointerException naming it; otherwise the private constructor
 * receives every view, so no field is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.fragment_send_sms_address
 */
public final class SendSmsAddressBinding {
  /**
   * The layout root. bind casts it to NestedScrollView, and getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actvRouteAddressBranch;

  @NonNull
  public final AutoCompleteTextView actvRouteAddressPickup;

  @NonNull
  public final MaterialButton btnAddressSend;

  @NonNull
  public final CheckBox chkIsSendEmailBranch;

  @NonNull
  public final CheckBox chkIsSendEmailManual;

  @NonNull
  public final CheckBox chkIsSendEmailPickup;

  @NonNull
  public final EditText edtAddressManual;

  @NonNull
  public final HorizontalScrollView hsSendSmsAddressHeader;

  @NonNull
  public final LinearLayout llRouteAddress;

  @NonNull
  public final LinearLayout llRouteAddressBranch;

  @NonNull
  public final LinearLayout llRouteAddressManual;

  @NonNull
  public final LinearLayout llRouteAddressPickup;

  @NonNull
  public final LinearLayout llSendSmsAddressHeader;

  @NonNull
  public final LinearLayout llSendSmsAddressListHeader;

  /**
   * Refers to the same object as rootView, since bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioButton rbRouteAddressBranch;

  @NonNull
  public final RadioButton rbRouteAddressManual;

  @NonNull
  public final RadioButton rbRouteAddressPickup;

  @NonNull
  public final RadioGroup rgRouteAddressOption;

  /**
   * Bound as a bare RecyclerView; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRouteAddressSend;

  @NonNull
  public final TextInputLayout tiRouteAddressBranch;

  @NonNull
  public final TextInputLayout tiRouteAddressManual;

  @NonNull
  public final TextInputLayout tiRouteAddressPickup;

  @NonNull
  public final TextView tvPassengerBookingTypeTitle;

  @NonNull
  public final TextView tvPassengerIsSendTitle;

  @NonNull
  public final TextView tvPassengerNameTitle;

  @NonNull
  public final TextView tvPassengerPhoneTitle;

  @NonNull
  public final TextView tvPassengerPnrnoTitle;

  @NonNull
  public final TextView tvPassengerSeatNoTitle;

  @NonNull
  public final TextView tvPickupNameTitle;

  /**
   * Private, so instances come only from bind, which ensures each argument is non-null.
   */
  private SendSmsAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView actvRouteAddressBranch,
      @NonNull AutoCompleteTextView actvRouteAddressPickup,
      @NonNull MaterialButton btnAddressSend, @NonNull CheckBox chkIsSendEmailBranch,
      @NonNull CheckBox chkIsSendEmailManual, @NonNull CheckBox chkIsSendEmailPickup,
      @NonNull EditText edtAddressManual, @NonNull HorizontalScrollView hsSendSmsAddressHeader,
      @NonNull LinearLayout llRouteAddress, @NonNull LinearLayout llRouteAddressBranch,
      @NonNull LinearLayout llRouteAddressManual, @NonNull LinearLayout llRouteAddressPickup,
      @NonNull LinearLayout llSendSmsAddressHeader,
      @NonNull LinearLayout llSendSmsAddressListHeader, @NonNull NestedScrollView nestedScrollView,
      @NonNull RadioButton rbRouteAddressBranch, @NonNull RadioButton rbRouteAddressManual,
      @NonNull RadioButton rbRouteAddressPickup, @NonNull RadioGroup rgRouteAddressOption,
      @NonNull RecyclerView rvRouteAddressSend,
      @NonNull TextInputLayout tiRouteAddressBranch, @NonNull TextInputLayout tiRouteAddressManual,
      @NonNull TextInputLayout tiRouteAddressPickup,
      @NonNull TextView tvPassengerBookingTypeTitle, @NonNull TextView tvPassengerIsSendTitle,
      @NonNull TextView tvPassengerNameTitle, @NonNull TextView tvPassengerPhoneTitle,
      @NonNull TextView tvPassengerPnrnoTitle, @NonNull TextView tvPassengerSeatNoTitle,
      @NonNull TextView tvPickupNameTitle) {
    this.rootView = rootView;
    this.actvRouteAddressBranch = actvRouteAddressBranch;
    this.actvRouteAddressPickup = actvRouteAddressPickup;
    this.btnAddressSend = btnAddressSend;
    this.chkIsSendEmailBranch = chkIsSendEmailBranch;
    this.chkIsSendEmailManual = chkIsSendEmailManual;
    this.chkIsSendEmailPickup = chkIsSendEmailPickup;
    this.edtAddressManual = edtAddressManual;
    this.hsSendSmsAddressHeader = hsSendSmsAddressHeader;
    this.llRouteAddress = llRouteAddress;
    this.llRouteAddressBranch = llRouteAddressBranch;
    this.llRouteAddressManual = llRouteAddressManual;
    this.llRouteAddressPickup = llRouteAddressPickup;
    this.llSendSmsAddressHeader = llSendSmsAddressHeader;
    this.llSendSmsAddressListHeader = llSendSmsAddressListHeader;
    this.nestedScrollView = nestedScrollView;
    this.rbRouteAddressBranch = rbRouteAddressBranch;
    this.rbRouteAddressManual = rbRouteAddressManual;
    this.rbRouteAddressPickup = rbRouteAddressPickup;
    this.rgRouteAddressOption = rgRouteAddressOption;
    this.rvRouteAddressSend = rvRouteAddressSend;
    this.tiRouteAddressBranch = tiRouteAddressBranch;
    this.tiRouteAddressManual = tiRouteAddressManual;
    this.tiRouteAddressPickup = tiRouteAddressPickup;
    this.tvPassengerBookingTypeTitle = tvPassengerBookingTypeTitle;
    this.tvPassengerIsSendTitle = tvPassengerIsSendTitle;
    this.tvPassengerNameTitle = tvPassengerNameTitle;
    this.tvPassengerPhoneTitle = tvPassengerPhoneTitle;
    this.tvPassengerPnrnoTitle = tvPassengerPnrnoTitle;
    this.tvPassengerSeatNoTitle = tvPassengerSeatNoTitle;
    this.tvPickupNameTitle = tvPickupNameTitle;
  }

  /**
   * Returns the root view. It is the same object as nestedScrollView, so either reference reaches
   * it.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SendSmsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can derive layout params, yet attach is false so the
    // returned view is the layout's own root, which bind needs. Inflating with true would return
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_send_sms_address, parent, false);
    if (attachToParent) {
      // Adding the view here stands in for attach-on-inflate. With attachToParent true and a null
      // parent, addView is called on null and throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendSmsAddressBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. A break from missingId leaves it on the failed view, which the
    // code after the block reports.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, so when several views are absent only
      // the first in that order is reported. For example, if both actv_route_address_pickup and
      // edt_address_manual are missing, only the pickup one is named.
      id = R.id.actv_route_address_branch;
      AutoCompleteTextView actvRouteAddressBranch = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvRouteAddressBranch == null) {
        break missingId;
      }

      id = R.id.actv_route_address_pickup;
      AutoCompleteTextView actvRouteAddressPickup = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvRouteAddressPickup == null) {
        break missingId;
      }

      // Cast to MaterialButton. A view with this id of another type fails with ClassCastException
      // instead of the missing-view error.
      id = R.id.btn_address_send;
      MaterialButton btnAddressSend = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddressSend == null) {
        break missingId;
      }

      // Each of the three CheckBoxes is checked separately. A layout carrying only some of them
      // fails at the first absent one rather than yielding a partial binding.
      id = R.id.chk_is_send_email_branch;
      CheckBox chkIsSendEmailBranch = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkIsSendEmailBranch == null) {
        break missingId;
      }

      id = R.id.chk_is_send_email_manual;
      CheckBox chkIsSendEmailManual = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkIsSendEmailManual == null) {
        break missingId;
      }

      id = R.id.chk_is_send_email_pickup;
      CheckBox chkIsSendEmailPickup = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkIsSendEmailPickup == null) {
        break missingId;
      }

      // Typed as EditText, so any EditText subclass with this id passes the cast.
      id = R.id.edt_address_manual;
      EditText edtAddressManual = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtAddressManual == null) {
        break missingId;
      }

      // The binding keeps this container and the six LinearLayouts after it as fields. Each is
      // required just like a leaf view.
      id = R.id.hs_send_sms_address_header;
      HorizontalScrollView hsSendSmsAddressHeader = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hsSendSmsAddressHeader == null) {
        break missingId;
      }

      // llRouteAddress is sought by id like the other containers, not taken from the root as
      // nestedScrollView is.
      id = R.id.ll_route_address;
      LinearLayout llRouteAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRouteAddress == null) {
        break missingId;
      }

      id = R.id.ll_route_address_branch;
      LinearLayout llRouteAddressBranch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRouteAddressBranch == null) {
        break missingId;
      }

      id = R.id.ll_route_address_manual;
      LinearLayout llRouteAddressManual = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRouteAddressManual == null) {
        break missingId;
      }

      id = R.id.ll_route_address_pickup;
      LinearLayout llRouteAddressPickup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRouteAddressPickup == null) {
        break missingId;
      }

      id = R.id.ll_send_sms_address_header;
      LinearLayout llSendSmsAddressHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSendSmsAddressHeader == null) {
        break missingId;
      }

      id = R.id.ll_send_sms_address_list_header;
      LinearLayout llSendSmsAddressListHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSendSmsAddressListHeader == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so it cannot be missing and id keeps the
      // previous lookup's value. If the root is not a NestedScrollView, the ClassCastException
      // comes here, before the radio-button lookups run.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // The three RadioButtons and their RadioGroup are looked up independently by id. Nothing
      // here checks that the buttons sit inside that group.
      id = R.id.rb_route_address_branch;
      RadioButton rbRouteAddressBranch = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbRouteAddressBranch == null) {
        break missingId;
      }

      id = R.id.rb_route_address_manual;
      RadioButton rbRouteAddressManual = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbRouteAddressManual == null) {
        break missingId;
      }

      id = R.id.rb_route_address_pickup;
      RadioButton rbRouteAddressPickup = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbRouteAddressPickup == null) {
        break missingId;
      }

      // Looked up after its buttons, so a missing group is reported only if all three buttons were
      // found.
      id = R.id.rg_route_address_option;
      RadioGroup rgRouteAddressOption = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgRouteAddressOption == null) {
        break missingId;
      }

      id = R.id.rv_route_address_send;
      RecyclerView rvRouteAddressSend = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRouteAddressSend == null) {
        break missingId;
      }

      // The TextInputLayouts are resolved by their own ids, separately from the
      // AutoCompleteTextViews and EditText found earlier.
      id = R.id.ti_route_address_branch;
      TextInputLayout tiRouteAddressBranch = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiRouteAddressBranch == null) {
        break missingId;
      }

      id = R.id.ti_route_address_manual;
      TextInputLayout tiRouteAddressManual = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiRouteAddressManual == null) {
        break missingId;
      }

      id = R.id.ti_route_address_pickup;
      TextInputLayout tiRouteAddressPickup = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiRouteAddressPickup == null) {
        break missingId;
      }

      // The seven title TextViews follow. If any one is missing, for example
      // tv_passenger_pnrno_title, id is left at that id and the block ends.
      id = R.id.tv_passenger_booking_type_title;
      TextView tvPassengerBookingTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerBookingTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_passenger_is_send_title;
      TextView tvPassengerIsSendTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerIsSendTitle == null) {
        break missingId;
      }

      id = R.id.tv_passenger_name_title;
      TextView tvPassengerNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_passenger_phone_title;
      TextView tvPassengerPhoneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_passenger_pnrno_title;
      TextView tvPassengerPnrnoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerPnrnoTitle == null) {
        break missingId;
      }

      id = R.id.tv_passenger_seat_no_title;
      TextView tvPassengerSeatNoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerSeatNoTitle == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every required view has been found.
      id = R.id.tv_pickup_name_title;
      TextView tvPickupNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPickupNameTitle == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. The root cast repeats the one done for
      // nestedScrollView, so both fields hold the same object.
      return new SendSmsAddressBinding((NestedScrollView) rootView, actvRouteAddressBranch,
          actvRouteAddressPickup, btnAddressSend, chkIsSendEmailBranch, chkIsSendEmailManual,
          chkIsSendEmailPickup, edtAddressManual, hsSendSmsAddressHeader, llRouteAddress,
          llRouteAddressBranch, llRouteAddressManual, llRouteAddressPickup, llSendSmsAddressHeader,
          llSendSmsAddressListHeader, nestedScrollView, rbRouteAddressBranch, rbRouteAddressManual,
          rbRouteAddressPickup, rgRouteAddressOption, rvRouteAddressSend, tiRouteAddressBranch,
          tiRouteAddressManual, tiRouteAddressPickup, tvPassengerBookingTypeTitle,
          tvPassengerIsSendTitle, tvPassengerNameTitle, tvPassengerPhoneTitle, tvPassengerPnrnoTitle,
          tvPassengerSeatNoTitle, tvPickupNameTitle);
    }
    // getResourceName maps the numeric id back to its package:type/entry name. The message is then
    // the fixed prefix followed by, for instance, the name for rb_route_address_manual.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
