/*
 * Wraps the layout item_business_comparision_report_first_column: bind checks for its one text
 * view, tv_agent_name, and exposes it together with the root LinearLayout.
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

public final class BusinessComparisionFirstColumnBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgentName;

  private BusinessComparisionFirstColumnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgentName) {
    this.rootView = rootView;
    this.tvAgentName = tvAgentName;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view passed to bind, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static BusinessComparisionFirstColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true then adds the root by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_business_comparision_report_first_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessComparisionFirstColumnBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the bound tree is not a
      // LinearLayout.
      return new BusinessComparisionFirstColumnBinding((LinearLayout) rootView, tvAgentName);
    }
    // tv_agent_name is the only id checked, so a failure here always names it, ending in
    // id/tv_agent_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
