/*
 * Wraps one inflated amount-range report card and holds direct references to its text views, so
 * callers do not repeat findViewById lookups. inflate builds the view tree and passes it to bind.
 * bind resolves each required child by ID and either returns a filled binding or throws, naming
 * the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class AmountRangeReportViewItemBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final TextView rangeName;

  @NonNull
  public final TextView recordCount;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalTicket;

  private AmountRangeReportViewItemBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull androidx.cardview.widget.CardView cardView, @NonNull TextView rangeName,
      @NonNull TextView recordCount, @NonNull TextView totalAmount, @NonNull TextView totalTicket) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rangeName = rangeName;
    this.recordCount = recordCount;
    this.totalAmount = totalAmount;
    this.totalTicket = totalTicket;
  }

  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountRangeReportViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view yet. The add happens below only when requested, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_amountrangereportview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountRangeReportViewItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break out of this block it still holds the ID
    // that was not found.
    missingId: {
      androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) rootView;

      id = R.id.txt_rangename;
      TextView rangeName = ViewBindings.findChildViewById(rootView, id);
      if (rangeName == null) {
        break missingId;
      }

      id = R.id.txt_record;
      TextView recordCount = ViewBindings.findChildViewById(rootView, id);
      if (recordCount == null) {
        break missingId;
      }

      id = R.id.txt_total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.txt_total_ticket;
      TextView totalTicket = ViewBindings.findChildViewById(rootView, id);
      if (totalTicket == null) {
        break missingId;
      }

      return new AmountRangeReportViewItemBinding((androidx.cardview.widget.CardView) rootView, cardView,
          rangeName, recordCount, totalAmount, totalTicket);
    }
    // Example: if txt_record is absent, id equals R.id.txt_record here, and the message ends with
    // that resource's name in package:id/txt_record form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
