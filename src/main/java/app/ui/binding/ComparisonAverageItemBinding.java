/*
 * Gives typed references to the four TextViews of an item_comparison_average_price row, whose root
 * is a LinearLayout. inflate builds the row and hands it to bind, which resolves the ids in order
 * and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class ComparisonAverageItemBinding {

  private final LinearLayout rootView;

  public final TextView cityName;

  public final TextView currentMonthAmount;

  public final TextView previousMonthAmount;

  public final TextView variationPercent;

  /**
   * Private so instances come only from bind, after all four texts were found.
   */
  private ComparisonAverageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityName, @NonNull TextView currentMonthAmount,
      @NonNull TextView previousMonthAmount, @NonNull TextView variationPercent) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.currentMonthAmount = currentMonthAmount;
    this.previousMonthAmount = previousMonthAmount;
    this.variationPercent = variationPercent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparisonAverageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the row root is returned; attaching, when requested, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comparison_average_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparisonAverageItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // id holds the current lookup, so a break reports the first missing view. Example: tv_CityName
    // is found and tv_CurrentMonthAmount is absent, so id is that second id and the last two are
    // skipped.
    missingId: {
      id = R.id.tv_CityName;
      TextView cityName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.tv_CurrentMonthAmount;
      TextView currentMonthAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentMonthAmount == null) {
        break missingId;
      }

      id = R.id.tv_PreviousMonthAmount;
      TextView previousMonthAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previousMonthAmount == null) {
        break missingId;
      }

      id = R.id.tv_Variation_in_per;
      TextView variationPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (variationPercent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ComparisonAverageItemBinding((LinearLayout) rootView, cityName,
          currentMonthAmount, previousMonthAmount, variationPercent);
    }
    // The id is turned into its full resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
