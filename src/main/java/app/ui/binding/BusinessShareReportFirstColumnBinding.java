/*
 * Holds typed references into the item_business_share_report_first_column layout: a LinearLayout
 * root that also serves as agentLayout, and the agent-name TextView. inflate builds the tree and
 * hands it to bind. bind looks up the child by id and either returns a binding or throws naming
 * the missing id.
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
 * ViewBinding for R.layout.item_business_share_report_first_column
 */
public final class BusinessShareReportFirstColumnBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agentLayout;

  @NonNull
  public final TextView tvAgentName;

  private BusinessShareReportFirstColumnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agentLayout, @NonNull TextView tvAgentName) {
    this.rootView = rootView;
    this.agentLayout = agentLayout;
    this.tvAgentName = tvAgentName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessShareReportFirstColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the inflater can take layout params from it while attachment
    // is left to the branch below. attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_business_share_report_first_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessShareReportFirstColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // agentLayout is the root itself, cast before any lookup, so a root that is not a
      // LinearLayout raises ClassCastException rather than the missing-view error.
      LinearLayout agentLayout = (LinearLayout) rootView;

      id = R.id.tv_agent_name;
      TextView tvAgentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      return new BusinessShareReportFirstColumnBinding((LinearLayout) rootView, agentLayout,
          tvAgentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
