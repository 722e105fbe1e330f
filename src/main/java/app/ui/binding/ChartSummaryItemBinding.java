/*
 * Binds one chart summary card: a CardView root with three text views, countText, nameText and
 * seatListText. inflate builds the item layout and passes its root to bind. bind looks up the
 * three children by ID in that order and throws, naming the first missing ID, before anything is
 * built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class ChartSummaryItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView seatListText;

  private ChartSummaryItemBinding(@NonNull CardView rootView, @NonNull TextView countText,
      @NonNull TextView nameText, @NonNull TextView seatListText) {
    this.rootView = rootView;
    this.countText = countText;
    this.nameText = nameText;
    this.seatListText = seatListText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the card itself is returned and parent only supplies layout
    // params. addView then attaches it, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_chart_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartSummaryItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its ID.
    int id;
    // The same label-and-break pattern is used here: id is left on the failed lookup, and the
    // exception below reports it.
    missingId: {
      id = R.id.tvCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvSeatList;
      TextView seatListText = ViewBindings.findChildViewById(rootView, id);
      if (seatListText == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ChartSummaryItemBinding((CardView) rootView, countText, nameText, seatListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
