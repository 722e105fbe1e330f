/*
 * Binds one reported-seat item, whose root must be a LinearLayout, to a check box, two EditTexts,
 * a TextInputLayout named tilTemp, and two TextViews. inflate creates the tree and calls bind.
 * bind looks up each of the six children by id in turn and either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;

public final class SeatReportedBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name differs from its id: the view is found under chkIsRtPcrReport, so searching the
   * layout for checkBoxRtPcr will not find it.
   */
  @NonNull
  public final CheckBox checkBoxRtPcr;

  @NonNull
  public final EditText edtRemarks;

  @NonNull
  public final EditText edtTemp;

  /**
   * edtTemp and tilTemp are fetched by separate ids. Nothing here checks that the EditText sits
   * inside this TextInputLayout.
   */
  @NonNull
  public final TextInputLayout tilTemp;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtSeatNumber;

  private SeatReportedBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxRtPcr,
      @NonNull EditText edtRemarks, @NonNull EditText edtTemp, @NonNull TextInputLayout tilTemp,
      @NonNull TextView txtLabel, @NonNull TextView txtSeatNumber) {
    this.rootView = rootView;
    this.checkBoxRtPcr = checkBoxRtPcr;
    this.edtRemarks = edtRemarks;
    this.edtTemp = edtTemp;
    this.tilTemp = tilTemp;
    this.txtLabel = txtLabel;
    this.txtSeatNumber = txtSeatNumber;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatReportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take parent-derived layout params;
    // attaching is done by addView below only on request.
    View root = inflater.inflate(R.layout.item_seat_reported_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatReportedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the message names the
      // earliest one, starting with chkIsRtPcrReport.
      id = R.id.chkIsRtPcrReport;
      CheckBox checkBoxRtPcr = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRtPcr == null) {
        break missingId;
      }

      id = R.id.edt_remarks;
      EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.edt_temp;
      EditText edtTemp = ViewBindings.findChildViewById(rootView, id);
      if (edtTemp == null) {
        break missingId;
      }

      // Typed as TextInputLayout. Any other widget type under tilTemp throws ClassCastException at
      // this assignment.
      id = R.id.tilTemp;
      TextInputLayout tilTemp = ViewBindings.findChildViewById(rootView, id);
      if (tilTemp == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_seat_number;
      TextView txtSeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSeatNumber == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all six lookups succeed, so a wrong root type fails
      // here rather than at the start.
      return new SeatReportedBinding((LinearLayout) rootView, checkBoxRtPcr, edtRemarks, edtTemp,
          tilTemp, txtLabel, txtSeatNumber);
    }
    // If the tilTemp view is absent, id is R.id.tilTemp here, and getResourceName puts that
    // resource's full name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
