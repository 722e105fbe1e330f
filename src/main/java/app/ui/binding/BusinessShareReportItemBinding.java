/*
 * Binds one row of the item_business_share_report layout: a LinearLayout root and nine TextViews.
 * inflate builds the row, optionally adds it to parent, and delegates to bind. bind looks up each
 * TextView by id in a fixed order and stops at the first one that is absent, reporting that id in
 * a NullPointerException. Only when all nine are found does it call the private constructor, so
 * every public field of a returned binding is non-null.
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

/**
 * ViewBinding for R.layout.item_business_share_report
 */
public final class BusinessShareReportItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCumNetAmount;

  @NonNull
  public final TextView tvCumSeatsSold;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvOrcum;

  @NonNull
  public final TextView tvPmCumNetAmount;

  @NonNull
  public final TextView tvPmCumSeatsSold;

  @NonNull
  public final TextView tvPmOrcum;

  @NonNull
  public final TextView tvVarianceCum;

  @NonNull
  public final TextView tvVarianceCumNetAmount;

  private BusinessShareReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCumNetAmount, @NonNull TextView tvCumSeatsSold,
      @NonNull TextView tvCityName, @NonNull TextView tvOrcum, @NonNull TextView tvPmCumNetAmount,
      @NonNull TextView tvPmCumSeatsSold, @NonNull TextView tvPmOrcum,
      @NonNull TextView tvVarianceCum, @NonNull TextView tvVarianceCumNetAmount) {
    this.rootView = rootView;
    this.tvCumNetAmount = tvCumNetAmount;
    this.tvCumSeatsSold = tvCumSeatsSold;
    this.tvCityName = tvCityName;
    this.tvOrcum = tvOrcum;
    this.tvPmCumNetAmount = tvPmCumNetAmount;
    this.tvPmCumSeatsSold = tvPmCumSeatsSold;
    this.tvPmOrcum = tvPmOrcum;
    this.tvVarianceCum = tvVarianceCum;
    this.tvVarianceCumNetAmount = tvVarianceCumNetAmount;
  }

  /**
   * Returns the row root, which is the view bind received, cast to LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessShareReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets parent supply layout params while keeping the returned
    // view as the row's own root, which bind requires. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_business_share_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessShareReportItemBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so on a break id names the first view that failed.
    // For example, if tv_CUMNetAmount, tv_CUMSeatsSold and tv_city_name are found but tv_ORCUM is
    // not, id is R.id.tv_ORCUM and the message ends with that resource's package:type/entry name.
    int id;
    missingId: {
      id = R.id.tv_CUMNetAmount;
      TextView tvCumNetAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCumNetAmount == null) {
        break missingId;
      }

      id = R.id.tv_CUMSeatsSold;
      TextView tvCumSeatsSold = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCumSeatsSold == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_ORCUM;
      TextView tvOrcum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrcum == null) {
        break missingId;
      }

      id = R.id.tv_PMCUMNetAmount;
      TextView tvPmCumNetAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPmCumNetAmount == null) {
        break missingId;
      }

      id = R.id.tv_PMCUMSeatsSold;
      TextView tvPmCumSeatsSold = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPmCumSeatsSold == null) {
        break missingId;
      }

      id = R.id.tv_PMORCUM;
      TextView tvPmOrcum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPmOrcum == null) {
        break missingId;
      }

      id = R.id.tv_VarianceCUM;
      TextView tvVarianceCum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVarianceCum == null) {
        break missingId;
      }

      id = R.id.tv_varianceCUMNetAmount;
      TextView tvVarianceCumNetAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVarianceCumNetAmount == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast here throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new BusinessShareReportItemBinding((LinearLayout) rootView, tvCumNetAmount,
          tvCumSeatsSold, tvCityName, tvOrcum, tvPmCumNetAmount, tvPmCumSeatsSold, tvPmOrcum,
          tvVarianceCum, tvVarianceCumNetAmount);
    }
    // getResourceName turns the numeric id back into its resource name so the error text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
