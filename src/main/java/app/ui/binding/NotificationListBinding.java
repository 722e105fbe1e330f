/*
 * Binds the notification list layout's two buttons and recycler view to typed fields. inflate
 * inflates the layout against the given parent and passes the root to bind, which looks up the ids
 * in order and throws a NullPointerException naming the first one it cannot find; only when all
 * three resolve does it construct an instance, with the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class NotificationListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPast;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final RecyclerView recyclerNotification;

  private NotificationListBinding(@NonNull LinearLayout rootView, @NonNull Button btnPast,
      @NonNull Button btnToday, @NonNull RecyclerView recyclerNotification) {
    this.rootView = rootView;
    this.btnPast = btnPast;
    this.btnToday = btnToday;
    this.recyclerNotification = recyclerNotification;
  }

  @NonNull
  public static NotificationListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is updated before each lookup so that, after a break, it names the missing view; for
    // example a layout without btn_today reports that id even though btn_past was found.
    missingId: {
      id = R.id.btn_past;
      Button btnPast = ViewBindings.findChildViewById(rootView, id);
      if (btnPast == null) {
        break missingId;
      }

      id = R.id.btn_today;
      Button btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.recycler_notification;
      RecyclerView recyclerNotification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotification == null) {
        break missingId;
      }

      return new NotificationListBinding((LinearLayout) rootView, btnPast, btnToday,
          recyclerNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it; the inflater
    // itself is always told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
