/*
 * Wraps the views of the bus checking screen in one object, with each required child view held in
 * a final public field so callers need no further lookups. Callers either call inflate, which
 * inflates the layout and passes its root to bind, or call bind directly on a root they inflated
 * themselves. bind checks every required id in a fixed order and throws on the first one absent,
 * so no instance exists with a view missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class BusCheckingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView busNoInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText remarksInput;

  @NonNull
  public final EditText totalPassengerInput;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final RecyclerView routeList;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument is
   * non-null.
   */
  private BusCheckingBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView busNoInput, @NonNull Button submitButton,
      @NonNull EditText remarksInput, @NonNull EditText totalPassengerInput,
      @NonNull LinearLayout inputContainer, @NonNull RecyclerView routeList) {
    this.rootView = rootView;
    this.busNoInput = busNoInput;
    this.submitButton = submitButton;
    this.remarksInput = remarksInput;
    this.totalPassengerInput = totalPassengerInput;
    this.inputContainer = inputContainer;
    this.routeList = routeList;
  }

  @NonNull
  public static BusCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the call returns the
    // inflated root and not the parent. The parent only supplies layout parameters, and bind
    // always searches the new layout's children.
    View root = inflater.inflate(R.layout.activity_bus_checking, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusCheckingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the throw below, with id still holding the id that failed. The
    // return inside the block runs only when all six lookups succeed.
    missingId: {
      id = R.id.actvBusNo;
      AutoCompleteTextView busNoInput = ViewBindings.findChildViewById(rootView, id);
      if (busNoInput == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.edt_remarks;
      EditText remarksInput = ViewBindings.findChildViewById(rootView, id);
      if (remarksInput == null) {
        break missingId;
      }

      id = R.id.edt_total_passenger;
      EditText totalPassengerInput = ViewBindings.findChildViewById(rootView, id);
      if (totalPassengerInput == null) {
        break missingId;
      }

      id = R.id.ll_input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.rv_route_list;
      RecyclerView routeList = ViewBindings.findChildViewById(rootView, id);
      if (routeList == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new BusCheckingBinding((RelativeLayout) rootView, busNoInput, submitButton,
          remarksInput, totalPassengerInput, inputContainer, routeList);
    }
    // getResourceName turns the failing integer id into its full resource name, so the message
    // names the layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
