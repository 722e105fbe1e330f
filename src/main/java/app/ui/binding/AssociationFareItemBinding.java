/*
 * Holds typed references to the views of the item_association_fare layout. inflate builds the
 * layout and passes its root to bind. bind looks up each required child by id and either
 * constructs the binding or throws with the first missing id. The fields are set once in the
 * private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class AssociationFareItemBinding {
  private final LinearLayout rootView;

  public final CheckBox chkSelect;

  public final LinearLayout llCaptionContainer;

  public final LinearLayout llFirstLine;

  /**
   * Same object as the root view, because bind assigns it by casting the root rather than by an id
   * lookup.
   */
  public final LinearLayout rootLayout;

  public final LinearLayout llSecondLine;

  public final LinearLayout rlCheckAll;

  public final TextView tvRouteName;

  private AssociationFareItemBinding(LinearLayout rootView, CheckBox chkSelect,
      LinearLayout llCaptionContainer, LinearLayout llFirstLine,
      LinearLayout rootLayout, LinearLayout llSecondLine,
      LinearLayout rlCheckAll, TextView tvRouteName) {
    this.rootView = rootView;
    this.chkSelect = chkSelect;
    this.llCaptionContainer = llCaptionContainer;
    this.llFirstLine = llFirstLine;
    this.rootLayout = rootLayout;
    this.llSecondLine = llSecondLine;
    this.rlCheckAll = rlCheckAll;
    this.tvRouteName = tvRouteName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AssociationFareItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root receive layout params
    // generated by that parent. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_association_fare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AssociationFareItemBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this labeled block skips
    // the return, so id names the first missing view in lookup order.
    missingId: {
      id = R.id.chkSelect;
      CheckBox chkSelect = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkSelect == null) {
        break missingId;
      }

      id = R.id.llCaptionContainer;
      LinearLayout llCaptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCaptionContainer == null) {
        break missingId;
      }

      id = R.id.llFirstLine;
      LinearLayout llFirstLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFirstLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.llSecondLine;
      LinearLayout llSecondLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSecondLine == null) {
        break missingId;
      }

      id = R.id.rlCheckAll;
      LinearLayout rlCheckAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCheckAll == null) {
        break missingId;
      }

      id = R.id.tvRouteName;
      TextView tvRouteName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      return new AssociationFareItemBinding((LinearLayout) rootView, chkSelect, llCaptionContainer,
          llFirstLine, rootLayout, llSecondLine, rlCheckAll, tvRouteName);
    }
    // getResourceName gives the package:type/entry form, so a missing chkSelect is reported with a
    // name ending in id/chkSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
