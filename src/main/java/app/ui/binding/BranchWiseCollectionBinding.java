/*
 * Wraps an already inflated view tree whose root is a RelativeLayout and exposes its branch-wise
 * RecyclerView. bind looks the list up by id and, when it is absent, throws with the resource name
 * of that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class BranchWiseCollectionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView branchWiseRecyclerView;

  private BranchWiseCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView branchWiseRecyclerView) {
    this.rootView = rootView;
    this.branchWiseRecyclerView = branchWiseRecyclerView;
  }

  @NonNull
  public static BranchWiseCollectionBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a break out of the labelled block the
    // message names the view that was not found.
    int id;
    missingId: {
      id = R.id.recyclerview_branch_wisecollection;
      RecyclerView branchWiseRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (branchWiseRecyclerView == null) {
        break missingId;
      }

      return new BranchWiseCollectionBinding((RelativeLayout) rootView, branchWiseRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
