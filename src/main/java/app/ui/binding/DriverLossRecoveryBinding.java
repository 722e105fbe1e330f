/*
 * Holds typed references to the views of the driver loss recovery layout, whose root is a
 * ScrollView. inflate builds R.layout.activity_driver_loss_recovery, attaches it if asked, and
 * passes the root to bind. bind finds thirteen required children in a fixed order and either
 * returns an instance with all of them set or throws, naming the first id that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;
import androidx.viewbinding.ViewBindings;

public final class DriverLossRecoveryBinding {
  /**
   * Set from the root passed to bind after a cast to ScrollView, so a layout whose root is another
   * type fails with ClassCastException in bind.
   */
  private final ScrollView rootView;

  public final AutoCompleteTextView actvBusNumber;

  public final AutoCompleteTextView actvDriverCode;

  public final Button btnPenaliseDriver;

  public final EditText edtAmount;

  public final EditText edtRType;

  public final EditText edtReason;

  public final TextInputLayout tiAmount;

  public final TextInputLayout tiBusNumber;

  public final TextInputLayout tiDriverCode;

  public final TextInputLayout tiRType;

  public final TextInputLayout tiReason;

  public final TextView tvLicenceRenewalDate;

  public final TextView tvMobileNo;

  /**
   * Private so instances come only from bind. Parameters share types (two AutoCompleteTextViews,
   * three EditTexts, five TextInputLayouts), so their order must match the call in bind exactly or
   * fields end up holding the wrong views without any compile error.
   */
  private DriverLossRecoveryBinding(ScrollView rootView, AutoCompleteTextView actvBusNumber,
      AutoCompleteTextView actvDriverCode, Button btnPenaliseDriver, EditText edtAmount,
      EditText edtRType, EditText edtReason, TextInputLayout tiAmount, TextInputLayout tiBusNumber,
      TextInputLayout tiDriverCode, TextInputLayout tiRType, TextInputLayout tiReason,
      TextView tvLicenceRenewalDate, TextView tvMobileNo) {
    this.rootView = rootView;
    this.actvBusNumber = actvBusNumber;
    this.actvDriverCode = actvDriverCode;
    this.btnPenaliseDriver = btnPenaliseDriver;
    this.edtAmount = edtAmount;
    this.edtRType = edtRType;
    this.edtReason = edtReason;
    this.tiAmount = tiAmount;
    this.tiBusNumber = tiBusNumber;
    this.tiDriverCode = tiDriverCode;
    this.tiRType = tiRType;
    this.tiReason = tiReason;
    this.tvLicenceRenewalDate = tvLicenceRenewalDate;
    this.tvMobileNo = tvMobileNo;
  }

  /**
   * Inflates without attaching so the parent can still supply layout params, then adds the root
   * itself only when attachToParent is true; that case needs a non-null parent or addView throws
   * NullPointerException.
   */
  public static DriverLossRecoveryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_driver_loss_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must succeed before the next one runs; the lookup order decides which id is
   * reported when more than one view is missing.
   */
  public static DriverLossRecoveryBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // Breaking out of this block skips the return and leaves id set to the view just searched for.
    // For example, with actv_bus_number present and actv_driver_code absent, control exits with id
    // equal to R.id.actv_driver_code.
    missingId: {
      id = R.id.actv_bus_number;
      AutoCompleteTextView actvBusNumber = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvBusNumber == null) {
        break missingId;
      }

      id = R.id.actv_driver_code;
      AutoCompleteTextView actvDriverCode = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvDriverCode == null) {
        break missingId;
      }

      id = R.id.btn_penalise_driver;
      Button btnPenaliseDriver = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPenaliseDriver == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      EditText edtAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edt_r_type;
      EditText edtRType = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtRType == null) {
        break missingId;
      }

      id = R.id.edt_reason;
      EditText edtReason = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.ti_amount;
      TextInputLayout tiAmount = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiAmount == null) {
        break missingId;
      }

      id = R.id.ti_bus_number;
      TextInputLayout tiBusNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiBusNumber == null) {
        break missingId;
      }

      id = R.id.ti_driver_code;
      TextInputLayout tiDriverCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiDriverCode == null) {
        break missingId;
      }

      id = R.id.ti_r_type;
      TextInputLayout tiRType = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiRType == null) {
        break missingId;
      }

      id = R.id.ti_reason;
      TextInputLayout tiReason = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiReason == null) {
        break missingId;
      }

      id = R.id.tv_licence_renewal_date;
      TextView tvLicenceRenewalDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLicenceRenewalDate == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned non-null views, so every public field of
      // the new instance is set.
      return new DriverLossRecoveryBinding((ScrollView) rootView, actvBusNumber, actvDriverCode,
          btnPenaliseDriver, edtAmount, edtRType, edtReason, tiAmount, tiBusNumber, tiDriverCode,
          tiRType, tiReason, tvLicenceRenewalDate, tvMobileNo);
    }
    // id always holds the failed lookup here, since this line runs only after a break;
    // getResourceName gives its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException surfaces a layout mismatch at bind time, before any caller
    // can touch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
