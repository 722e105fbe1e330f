/*
 * Gives typed access to one driver bar history row, a LinearLayout holding text views for the
 * user, reason, submit date, clear date and the user who cleared it. inflate creates the row and
 * passes it to bind. bind fetches each view by ID in turn and throws with the name of the first
 * missing one, or returns a binding whose fields are all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class DriverBarHistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearDateHistory;

  @NonNull
  public final TextView reasonHistory;

  @NonNull
  public final TextView submitDateHistory;

  @NonNull
  public final TextView usernameHistory;

  @NonNull
  public final TextView clearedByUsername;

  /**
   * Stores the references unchanged. bind has already null-checked each TextView before calling
   * this.
   */
  private DriverBarHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearDateHistory, @NonNull TextView reasonHistory,
      @NonNull TextView submitDateHistory, @NonNull TextView usernameHistory,
      @NonNull TextView clearedByUsername) {
    this.rootView = rootView;
    this.clearDateHistory = clearDateHistory;
    this.reasonHistory = reasonHistory;
    this.submitDateHistory = submitDateHistory;
    this.usernameHistory = usernameHistory;
    this.clearedByUsername = clearedByUsername;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the row's outer LinearLayout. This is the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DriverBarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching is done explicitly below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_driver_bar_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverBarHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out to the throw after this block. id keeps the ID of
    // that failed lookup.
    missingId: {
      id = R.id.tv_bared_clear_date_history;
      TextView clearDateHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearDateHistory == null) {
        break missingId;
      }

      id = R.id.tv_bared_reason_history;
      TextView reasonHistory = ViewBindings.findChildViewById(rootView, id);
      if (reasonHistory == null) {
        break missingId;
      }

      id = R.id.tv_bared_submit_date_history;
      TextView submitDateHistory = ViewBindings.findChildViewById(rootView, id);
      if (submitDateHistory == null) {
        break missingId;
      }

      id = R.id.tv_bared_username_history;
      TextView usernameHistory = ViewBindings.findChildViewById(rootView, id);
      if (usernameHistory == null) {
        break missingId;
      }

      // Resolves the ID tv_claer_by_username_history, which is spelled that way in the layout.
      // Changing the spelling on only one side would make this lookup fail at runtime.
      id = R.id.tv_claer_by_username_history;
      TextView clearedByUsername = ViewBindings.findChildViewById(rootView, id);
      if (clearedByUsername == null) {
        break missingId;
      }

      return new DriverBarHistoryBinding((LinearLayout) rootView, clearDateHistory, reasonHistory,
          submitDateHistory, usernameHistory, clearedByUsername);
    }
    // Example: if tv_bared_reason_history is missing, id holds that ID, and the message ends with
    // package:id/tv_bared_reason_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
