/*
 * Holds typed references to the views of one agent-details item whose root is a CardView. inflate
 * creates the item from R.layout.item_quickview_agentdetails, and bind finds its five TextViews by
 * id. bind stops with an exception naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galnofen.its.busconnect.R;
import androidx.viewbinding.ViewBindings;

public final class ItemQuickviewAgentdetailsBinding {
  private final CardView rootView;

  public final TextView agentNameTxt;

  public final TextView amountTxt;

  /**
   * The same object as the root, exposed publicly. bind takes it by casting rootView rather than
   * by an id lookup, so it is never reported missing.
   */
  public final CardView cardView;

  public final TextView cityNameTxt;

  public final TextView totalSeatsTxt;

  public final TextView txtSrNo;

  private ItemQuickviewAgentdetailsBinding(CardView rootView,
      TextView agentNameTxt, TextView amountTxt, CardView cardView,
      TextView cityNameTxt, TextView totalSeatsTxt, TextView txtSrNo) {
    this.rootView = rootView;
    this.agentNameTxt = agentNameTxt;
    this.amountTxt = amountTxt;
    this.cardView = cardView;
    this.cityNameTxt = cityNameTxt;
    this.totalSeatsTxt = totalSeatsTxt;
    this.txtSrNo = txtSrNo;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static ItemQuickviewAgentdetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added explicitly, so the view handed to bind is the item itself.
    // Unlike ActivityAssociationFareBinding, this class has no overload without a parent.
    View root = inflater.inflate(R.layout.item_quickview_agentdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemQuickviewAgentdetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.agent_name_txt;
      TextView agentNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (agentNameTxt == null) {
        break missingId;
      }

      id = R.id.amount_txt;
      TextView amountTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountTxt == null) {
        break missingId;
      }

      // The cast runs in the middle of the lookups. If the root is not a CardView, a
      // ClassCastException is thrown even when every id is present.
      CardView cardView = (CardView) rootView;

      id = R.id.city_name_txt;
      TextView cityNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTxt == null) {
        break missingId;
      }

      id = R.id.total_Seats_txt;
      TextView totalSeatsTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalSeatsTxt == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSrNo == null) {
        break missingId;
      }

      return new ItemQuickviewAgentdetailsBinding((CardView) rootView, agentNameTxt, amountTxt,
          cardView, cityNameTxt, totalSeatsTxt, txtSrNo);
    }
    // Reached only through a break. id still holds the first id that was not found, and
    // getResourceName turns it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
