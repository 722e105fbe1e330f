/*
 * Holds typed references to a checkbox and six text views found in a layout whose root is a
 * HorizontalScrollView. inflate inflates that layout against the parent without attaching,
 * optionally adds it, and passes the root to bind. bind resolves each id in order, stops at the
 * first missing one and throws a NullPointerException that names it by resource name; otherwise it
 * casts the root to HorizontalScrollView and calls the private constructor, so no instance holds a
 * null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class SendSmsAddressPnrBinding {
  /**
   * Same object passed to bind; getRoot returns it as a HorizontalScrollView, and bind's cast
   * fails with ClassCastException if the root is another type.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final CheckBox chkIsSendEmailPnr;

  @NonNull
  public final TextView tvPassengerBookingType;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvPassengerPhone;

  @NonNull
  public final TextView tvPassengerPnrno;

  @NonNull
  public final TextView tvPassengerSeatNo;

  @NonNull
  public final TextView tvPickupName;

  private SendSmsAddressPnrBinding(@NonNull HorizontalScrollView rootView,
      @NonNull CheckBox chkIsSendEmailPnr, @NonNull TextView tvPassengerBookingType,
      @NonNull TextView tvPassengerName, @NonNull TextView tvPassengerPhone,
      @NonNull TextView tvPassengerPnrno, @NonNull TextView tvPassengerSeatNo,
      @NonNull TextView tvPickupName) {
    this.rootView = rootView;
    this.chkIsSendEmailPnr = chkIsSendEmailPnr;
    this.tvPassengerBookingType = tvPassengerBookingType;
    this.tvPassengerName = tvPassengerName;
    this.tvPassengerPhone = tvPassengerPhone;
    this.tvPassengerPnrno = tvPassengerPnrno;
    this.tvPassengerSeatNo = tvPassengerSeatNo;
    this.tvPickupName = tvPickupName;
  }

  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SendSmsAddressPnrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters matching parent; adding is
    // done separately below and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_send_sms_address_pnr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendSmsAddressPnrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id first means that if this CheckBox is absent, the break leaves id equal to
      // R.id.chk_is_send_email_pnr and the thrown message names it; a view with that id that is
      // not a CheckBox throws ClassCastException here instead.
      id = R.id.chk_is_send_email_pnr;
      CheckBox chkIsSendEmailPnr = ViewBindings.findChildViewById(rootView, id);
      if (chkIsSendEmailPnr == null) {
        break missingId;
      }

      id = R.id.tv_passenger_booking_type;
      TextView tvPassengerBookingType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerBookingType == null) {
        break missingId;
      }

      id = R.id.tv_passenger_name;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tv_passenger_phone;
      TextView tvPassengerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerPhone == null) {
        break missingId;
      }

      id = R.id.tv_passenger_pnrno;
      TextView tvPassengerPnrno = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerPnrno == null) {
        break missingId;
      }

      id = R.id.tv_passenger_seat_no;
      TextView tvPassengerSeatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerSeatNo == null) {
        break missingId;
      }

      id = R.id.tv_pickup_name;
      TextView tvPickupName = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupName == null) {
        break missingId;
      }

      return new SendSmsAddressPnrBinding((HorizontalScrollView) rootView, chkIsSendEmailPnr,
          tvPassengerBookingType, tvPassengerName, tvPassengerPhone, tvPassengerPnrno,
          tvPassengerSeatNo, tvPickupName);
    }
    // Reached only by a break; the resource name is looked up from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
