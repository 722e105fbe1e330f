/*
 * Binds the date, from-city and to-city text views of one recent search row under a LinearLayout
 * root. inflate inflates the row without attaching, adds it to the parent only on request, and
 * passes the root to bind. bind finds the three ids in order or throws, naming the first missing
 * one. getRoot returns the row root that the caller displays.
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

public final class RecentSearchItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView fromCityText;

  @NonNull
  public final TextView toCityText;

  private RecentSearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView fromCityText, @NonNull TextView toCityText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.fromCityText = fromCityText;
    this.toCityText = toCityText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row itself and not the parent, so bind searches the row's
    // own children while the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.list_recentsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookup order decides the report: if tv_date and tv_tocity were both missing, only tv_date
    // would be named.
    missingId: {
      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_fromcity;
      TextView fromCityText = ViewBindings.findChildViewById(rootView, id);
      if (fromCityText == null) {
        break missingId;
      }

      id = R.id.tv_tocity;
      TextView toCityText = ViewBindings.findChildViewById(rootView, id);
      if (toCityText == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast throws ClassCastException.
      return new RecentSearchItemBinding((LinearLayout) rootView, dateText, fromCityText,
          toCityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
