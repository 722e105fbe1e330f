/*
 * Resolves the views of the general form layout into final fields that callers use directly: three
 * autocomplete fields, seven edit fields, ten text input layouts and one button. inflate builds
 * the tree and passes the root to bind, which is the only place views are looked up. bind checks
 * all twenty-one ids in a fixed order, stops at the first one absent and throws with its resource
 * name, so an instance only exists when every field is non-null. The root must be a
 * NestedScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;

public final class GeneralCrBinding {
  private final NestedScrollView rootView;

  /**
   * Autocomplete fields for bank, head of ac and mode; each has a text input layout field of
   * matching name, found by its own separate id.
   */
  public final AutoCompleteTextView actvBank;

  public final AutoCompleteTextView actvHeadOfAc;

  public final AutoCompleteTextView actvMode;

  public final Button btnAddCr;

  /**
   * Seven plain edit fields; like the autocomplete ones, each is found by its own id, not taken
   * from inside its text input layout.
   */
  public final EditText edtGrandTotal;

  public final EditText edtGst;

  public final EditText edtInstrumentDate;

  public final EditText edtInstrumentNumber;

  public final EditText edtNarration;

  public final EditText edtReceivedForm;

  public final EditText edtSubTotal;

  /**
   * The ti fields are resolved after every edit field, so a missing edit field is reported even if
   * input layouts are also missing.
   */
  public final TextInputLayout tiBank;

  public final TextInputLayout tiGrandTotal;

  public final TextInputLayout tiGst;

  public final TextInputLayout tiHeadOfAc;

  public final TextInputLayout tiInstrumentDate;

  public final TextInputLayout tiInstrumentNumber;

  public final TextInputLayout tiMode;

  public final TextInputLayout tiNarration;

  public final TextInputLayout tiReceivedForm;

  public final TextInputLayout tiSubTotal;

  private GeneralCrBinding(NestedScrollView rootView,
      AutoCompleteTextView actvBank, AutoCompleteTextView actvHeadOfAc,
      AutoCompleteTextView actvMode, Button btnAddCr,
      EditText edtGrandTotal, EditText edtGst,
      EditText edtInstrumentDate, EditText edtInstrumentNumber,
      EditText edtNarration, EditText edtReceivedForm,
      EditText edtSubTotal, TextInputLayout tiBank,
      TextInputLayout tiGrandTotal, TextInputLayout tiGst,
      TextInputLayout tiHeadOfAc, TextInputLayout tiInstrumentDate,
      TextInputLayout tiInstrumentNumber, TextInputLayout tiMode,
      TextInputLayout tiNarration, TextInputLayout tiReceivedForm,
      TextInputLayout tiSubTotal) {
    this.rootView = rootView;
    this.actvBank = actvBank;
    this.actvHeadOfAc = actvHeadOfAc;
    this.actvMode = actvMode;
    this.btnAddCr = btnAddCr;
    this.edtGrandTotal = edtGrandTotal;
    this.edtGst = edtGst;
    this.edtInstrumentDate = edtInstrumentDate;
    this.edtInstrumentNumber = edtInstrumentNumber;
    this.edtNarration = edtNarration;
    this.edtReceivedForm = edtReceivedForm;
    this.edtSubTotal = edtSubTotal;
    this.tiBank = tiBank;
    this.tiGrandTotal = tiGrandTotal;
    this.tiGst = tiGst;
    this.tiHeadOfAc = tiHeadOfAc;
    this.tiInstrumentDate = tiInstrumentDate;
    this.tiInstrumentNumber = tiInstrumentNumber;
    this.tiMode = tiMode;
    this.tiNarration = tiNarration;
    this.tiReceivedForm = tiReceivedForm;
    this.tiSubTotal = tiSubTotal;
  }

  public static GeneralCrBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters during inflation while attachment waits
    // for the explicit addView; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_general_cractivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the form's ids; each lookup assigns id before
   * searching, so the failing one is left in id when the labeled block is exited.
   */
  public static GeneralCrBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.actv_bank;
      // findChildViewById searches the root's descendants, and its generic result is typed by the
      // assignment, so a view of a different class under this id fails with ClassCastException
      // rather than the missing-view error.
      AutoCompleteTextView actvBank = ViewBindings.findChildViewById(rootView, id);
      if (actvBank == null) {
        break missingId;
      }

      id = R.id.actv_head_of_ac;
      AutoCompleteTextView actvHeadOfAc = ViewBindings.findChildViewById(rootView, id);
      if (actvHeadOfAc == null) {
        break missingId;
      }

      id = R.id.actv_mode;
      AutoCompleteTextView actvMode = ViewBindings.findChildViewById(rootView, id);
      if (actvMode == null) {
        break missingId;
      }

      // The button is checked between the autocomplete fields and the edit fields; e.g. with both
      // btn_add_cr and edt_gst absent, the message names btn_add_cr.
      id = R.id.btn_add_cr;
      Button btnAddCr = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCr == null) {
        break missingId;
      }

      id = R.id.edt_grand_total;
      EditText edtGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (edtGrandTotal == null) {
        break missingId;
      }

      id = R.id.edt_gst;
      EditText edtGst = ViewBindings.findChildViewById(rootView, id);
      if (edtGst == null) {
        break missingId;
      }

      id = R.id.edt_instrument_date;
      EditText edtInstrumentDate = ViewBindings.findChildViewById(rootView, id);
      if (edtInstrumentDate == null) {
        break missingId;
      }

      id = R.id.edt_instrument_number;
      EditText edtInstrumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtInstrumentNumber == null) {
        break missingId;
      }

      id = R.id.edt_narration;
      EditText edtNarration = ViewBindings.findChildViewById(rootView, id);
      if (edtNarration == null) {
        break missingId;
      }

      id = R.id.edt_received_form;
      EditText edtReceivedForm = ViewBindings.findChildViewById(rootView, id);
      if (edtReceivedForm == null) {
        break missingId;
      }

      id = R.id.edt_sub_total;
      EditText edtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (edtSubTotal == null) {
        break missingId;
      }

      // From here the ten text input layouts are looked up in the same alphabetical order as their
      // fields.
      id = R.id.ti_bank;
      TextInputLayout tiBank = ViewBindings.findChildViewById(rootView, id);
      if (tiBank == null) {
        break missingId;
      }

      id = R.id.ti_grand_total;
      TextInputLayout tiGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tiGrandTotal == null) {
        break missingId;
      }

      id = R.id.ti_gst;
      TextInputLayout tiGst = ViewBindings.findChildViewById(rootView, id);
      if (tiGst == null) {
        break missingId;
      }

      id = R.id.ti_head_of_ac;
      TextInputLayout tiHeadOfAc = ViewBindings.findChildViewById(rootView, id);
      if (tiHeadOfAc == null) {
        break missingId;
      }

      id = R.id.ti_instrument_date;
      TextInputLayout tiInstrumentDate = ViewBindings.findChildViewById(rootView, id);
      if (tiInstrumentDate == null) {
        break missingId;
      }

      id = R.id.ti_instrument_number;
      TextInputLayout tiInstrumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiInstrumentNumber == null) {
        break missingId;
      }

      id = R.id.ti_mode;
      TextInputLayout tiMode = ViewBindings.findChildViewById(rootView, id);
      if (tiMode == null) {
        break missingId;
      }

      id = R.id.ti_narration;
      TextInputLayout tiNarration = ViewBindings.findChildViewById(rootView, id);
      if (tiNarration == null) {
        break missingId;
      }

      id = R.id.ti_received_form;
      TextInputLayout tiReceivedForm = ViewBindings.findChildViewById(rootView, id);
      if (tiReceivedForm == null) {
        break missingId;
      }

      id = R.id.ti_sub_total;
      TextInputLayout tiSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tiSubTotal == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the cast requires the root to
      // be a NestedScrollView.
      return new GeneralCrBinding((NestedScrollView) rootView, actvBank, actvHeadOfAc, actvMode,
          btnAddCr, edtGrandTotal, edtGst, edtInstrumentDate, edtInstrumentNumber, edtNarration,
          edtReceivedForm, edtSubTotal, tiBank, tiGrandTotal, tiGst, tiHeadOfAc, tiInstrumentDate,
          tiInstrumentNumber, tiMode, tiNarration, tiReceivedForm, tiSubTotal);
    }
    // Only the first missing id appears in the message; ids later in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
