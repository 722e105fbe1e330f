/*
 * Holds typed references to the views of the association-fare screen, looked up once so callers
 * need no repeated id searches. inflate builds the view tree from
 * R.layout.activity_association_fare and passes it to bind. bind finds each required child by id,
 * wraps the included toolbar in its own ToolbarBinding, and stores the results in final fields.
 * getRoot returns the RelativeLayout to be shown. If a child is missing, bind throws an exception
 * that names its id, so this class and the layout must declare the same ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityAssociationFareBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to RelativeLayout, so a layout
   * whose top-level element has another type fails there with a ClassCastException.
   */
  private final RelativeLayout rootView;

  public final Button btnSubmit;

  public final CheckBox chkSelectAll;

  public final LinearLayout llCaptionContainer;

  public final LinearLayout llFirstLine;

  public final LinearLayout llSecondLine;

  public final RadioButton rbFixAmt;

  public final RadioButton rbIncrease;

  public final LinearLayout rlCheckAll;

  public final RecyclerView rvAssociationFare;

  /**
   * This is not a view but the binding of the included toolbar layout. bind builds it from the
   * child with id R.id.toolbar, and the toolbar's own views are reached through it.
   */
  public final ToolbarBinding toolbar;

  public final TextView tvRouteName;

  public final TextView tvTitle;

  private ActivityAssociationFareBinding(RelativeLayout rootView,
      Button btnSubmit, CheckBox chkSelectAll,
      LinearLayout llCaptionContainer, LinearLayout llFirstLine,
      LinearLayout llSecondLine, RadioButton rbFixAmt,
      RadioButton rbIncrease, LinearLayout rlCheckAll,
      RecyclerView rvAssociationFare, ToolbarBinding toolbar,
      TextView tvRouteName, TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chkSelectAll = chkSelectAll;
    this.llCaptionContainer = llCaptionContainer;
    this.llFirstLine = llFirstLine;
    this.llSecondLine = llSecondLine;
    this.rbFixAmt = rbFixAmt;
    this.rbIncrease = rbIncrease;
    this.rlCheckAll = rlCheckAll;
    this.rvAssociationFare = rvAssociationFare;
    this.toolbar = toolbar;
    this.tvRouteName = tvRouteName;
    this.tvTitle = tvTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The view is inflated with a null root, so no parent layout params
   * apply to it and nothing is attached.
   */
  public static ActivityAssociationFareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAssociationFareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false even when attaching, so the inflater
    // returns the new view itself rather than the parent, and bind receives the layout's root. The
    // explicit addView then does the attaching. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_association_fare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAssociationFareBinding bind(View rootView) {
    int id;
    // Each step stores its id in id before searching. On the first null result the break therefore
    // leaves id naming exactly that view. For example, if chkSelectAll is absent, id holds
    // R.id.chkSelectAll and none of the later lookups run.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chkSelectAll;
      CheckBox chkSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (chkSelectAll == null) {
        break missingId;
      }

      id = R.id.llCaptionContainer;
      LinearLayout llCaptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCaptionContainer == null) {
        break missingId;
      }

      id = R.id.llFirstLine;
      LinearLayout llFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (llFirstLine == null) {
        break missingId;
      }

      id = R.id.llSecondLine;
      LinearLayout llSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (llSecondLine == null) {
        break missingId;
      }

      id = R.id.rbFixAmt;
      RadioButton rbFixAmt = ViewBindings.findChildViewById(rootView, id);
      if (rbFixAmt == null) {
        break missingId;
      }

      id = R.id.rbIncrease;
      RadioButton rbIncrease = ViewBindings.findChildViewById(rootView, id);
      if (rbIncrease == null) {
        break missingId;
      }

      id = R.id.rlCheckAll;
      LinearLayout rlCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckAll == null) {
        break missingId;
      }

      id = R.id.rvAssociationFare;
      RecyclerView rvAssociationFare = ViewBindings.findChildViewById(rootView, id);
      if (rvAssociationFare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar's outer view is checked for null here; resolving its inner views is left
      // to ToolbarBinding.bind.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvRouteName;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAssociationFareBinding((RelativeLayout) rootView, btnSubmit, chkSelectAll,
          llCaptionContainer, llFirstLine, llSecondLine, rbFixAmt, rbIncrease, rlCheckAll,
          rvAssociationFare, binding_toolbar, tvRouteName, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example com.galnofen.its.busconnect:id/tvTitle, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
