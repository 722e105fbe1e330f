/*
 * Binds a view tree whose root is a RelativeLayout holding two AutoCompleteTextViews, two
 * TextInputLayouts, a MaterialButton and a NestedScrollView. Only bind is offered, so the caller
 * must already have the root view before calling it. bind looks up the six children by id in
 * order. It either returns a binding with every field non-null or throws a NullPointerException
 * naming the first id that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class RouteBusTypeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvRouteBusCategoryName;

  @NonNull
  public final AutoCompleteTextView actvRouteBusTypeName;

  @NonNull
  public final MaterialButton btnRouteBusType;

  @NonNull
  public final NestedScrollView mainNestedScrollPickupChange;

  @NonNull
  public final TextInputLayout tiRouteBusCategoryName;

  @NonNull
  public final TextInputLayout tiRouteBusTypeName;

  private RouteBusTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actvRouteBusCategoryName,
      @NonNull AutoCompleteTextView actvRouteBusTypeName, @NonNull MaterialButton btnRouteBusType,
      @NonNull NestedScrollView mainNestedScrollPickupChange,
      @NonNull TextInputLayout tiRouteBusCategoryName,
      @NonNull TextInputLayout tiRouteBusTypeName) {
    this.rootView = rootView;
    this.actvRouteBusCategoryName = actvRouteBusCategoryName;
    this.actvRouteBusTypeName = actvRouteBusTypeName;
    this.btnRouteBusType = btnRouteBusType;
    this.mainNestedScrollPickupChange = mainNestedScrollPickupChange;
    this.tiRouteBusCategoryName = tiRouteBusCategoryName;
    this.tiRouteBusTypeName = tiRouteBusTypeName;
  }

  @NonNull
  public static RouteBusTypeBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, once control breaks out of missingId, it still names
    // the view that failed. For example, a missing btn_route_bus_type leaves id at
    // R.id.btn_route_bus_type even though both AutoCompleteTextViews were found.
    int id;
    missingId: {
      id = R.id.actv_route_bus_category_name;
      // The cast throws ClassCastException, not the missing-view error, if a view with this id
      // exists but is not an AutoCompleteTextView. The same holds for each typed lookup below.
      AutoCompleteTextView actvRouteBusCategoryName = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvRouteBusCategoryName == null) {
        break missingId;
      }

      id = R.id.actv_route_bus_type_name;
      AutoCompleteTextView actvRouteBusTypeName = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvRouteBusTypeName == null) {
        break missingId;
      }

      id = R.id.btn_route_bus_type;
      MaterialButton btnRouteBusType = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRouteBusType == null) {
        break missingId;
      }

      id = R.id.main_nested_scroll_pickup_change;
      NestedScrollView mainNestedScrollPickupChange = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainNestedScrollPickupChange == null) {
        break missingId;
      }

      id = R.id.ti_route_bus_category_name;
      TextInputLayout tiRouteBusCategoryName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiRouteBusCategoryName == null) {
        break missingId;
      }

      id = R.id.ti_route_bus_type_name;
      TextInputLayout tiRouteBusTypeName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiRouteBusTypeName == null) {
        break missingId;
      }

      // Only here is rootView cast to RelativeLayout, so a wrong root type is detected after all
      // six children were found.
      return new RouteBusTypeBinding((RelativeLayout) rootView, actvRouteBusCategoryName,
          actvRouteBusTypeName, btnRouteBusType, mainNestedScrollPickupChange,
          tiRouteBusCategoryName, tiRouteBusTypeName);
    }
    // Converts the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
