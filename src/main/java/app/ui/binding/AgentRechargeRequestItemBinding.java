/*
 * Holds typed references to the child views of one item_agentrechargerequest layout, whose root is
 * a LinearLayout. inflate builds the layout and hands its root to bind. bind finds each child by
 * id in a fixed order and either builds the immutable holder or throws, naming the first id it
 * could not find. Callers reach the children through the public final fields and the root through
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class AgentRechargeRequestItemBinding {
  /**
   * Layout root given to bind, already cast to LinearLayout; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionAccept;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView requestDate;

  private AgentRechargeRequestItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionAccept, @NonNull ImageView actionDelete,
      @NonNull TextView agentName, @NonNull TextView amount, @NonNull TextView remarks,
      @NonNull TextView requestDate) {
    this.rootView = rootView;
    this.actionAccept = actionAccept;
    this.actionDelete = actionDelete;
    this.agentName = agentName;
    this.amount = amount;
    this.remarks = remarks;
    this.requestDate = requestDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentRechargeRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself rather than the parent, so
    // bind always receives this layout's root, while the parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_agentrechargerequest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentRechargeRequestItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.action_accept;
      // If a view exists under this id but is not an ImageView, the cast throws ClassCastException
      // instead of the missing-view error below.
      ImageView actionAccept = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionAccept == null) {
        break missingId;
      }

      id = R.id.action_delete;
      ImageView actionDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.agent_name;
      TextView agentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.request_date;
      TextView requestDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestDate == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type fails this cast, and only
      // after every child was found.
      return new AgentRechargeRequestItemBinding((LinearLayout) rootView, actionAccept, actionDelete,
          agentName, amount, remarks, requestDate);
    }
    // Lookups run in order, so only the first absent id is reported: with action_delete and
    // remarks both absent, the message names action_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
