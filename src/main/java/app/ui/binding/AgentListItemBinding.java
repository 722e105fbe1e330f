/*
 * Gives typed access to the branch-name text view of an agent list row. inflate builds the row and
 * passes it to bind, which finds that view under the root and wraps both, or throws if the view is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class AgentListItemBinding {
  private final LinearLayout rootView;

  public final TextView branchName;

  private AgentListItemBinding(LinearLayout rootView, TextView branchName) {
    this.rootView = rootView;
    this.branchName = branchName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AgentListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters while
    // attaching stays under the caller's control; when attachToParent is true the parent must not
    // be null.
    View root = inflater.inflate(R.layout.agent_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AgentListItemBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.tvBranchName;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new AgentListItemBinding((LinearLayout) rootView, branchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
