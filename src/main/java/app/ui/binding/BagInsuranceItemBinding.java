/*
 * Gives typed access to the views of one item_baginsurance_list row, whose root is a CardView.
 * inflate creates the row from the layout and passes it to bind, which resolves the five child
 * views by id in a fixed order. bind builds the binding only when all five are present; otherwise
 * it throws with the name of the first absent id. getRoot returns the card for the caller to place
 * in its own view hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class BagInsuranceItemBinding {
    private final CardView rootView;

    public final ImageView imgDelete;

    public final TextView txtBagNo;

    public final TextView txtInsurancePremiumValue;

    public final TextView txtInsuranceValue;

    public final TextView txtTagNo;

    /**
     * Private, so every instance carries all five children as resolved by bind.
     */
    private BagInsuranceItemBinding(CardView rootView, ImageView imgDelete,
            TextView txtBagNo, TextView txtInsurancePremiumValue,
            TextView txtInsuranceValue, TextView txtTagNo) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.txtBagNo = txtBagNo;
        this.txtInsurancePremiumValue = txtInsurancePremiumValue;
        this.txtInsuranceValue = txtInsuranceValue;
        this.txtTagNo = txtTagNo;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static BagInsuranceItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the parent still supplies layout params, while the addView on
        // the next line runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_baginsurance_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run img_delete, txt_bag_no, txt_insurance_premium_value, txt_insurance_value, then
     * txt_tag_no; if both txt_bag_no and txt_tag_no were absent, the message would name txt_bag_no
     * because the first break wins.
     */
    public static BagInsuranceItemBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.img_delete;
            ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.txt_bag_no;
            TextView txtBagNo = ViewBindings.findChildViewById(rootView, id);
            if (txtBagNo == null) {
                break missingId;
            }

            id = R.id.txt_insurance_premium_value;
            TextView txtInsurancePremiumValue = ViewBindings.findChildViewById(rootView, id);
            if (txtInsurancePremiumValue == null) {
                break missingId;
            }

            id = R.id.txt_insurance_value;
            TextView txtInsuranceValue = ViewBindings.findChildViewById(rootView, id);
            if (txtInsuranceValue == null) {
                break missingId;
            }

            id = R.id.txt_tag_no;
            TextView txtTagNo = ViewBindings.findChildViewById(rootView, id);
            if (txtTagNo == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CardView; any other root type throws
            // ClassCastException here, after all child lookups have succeeded.
            return new BagInsuranceItemBinding((CardView) rootView, imgDelete, txtBagNo,
                    txtInsurancePremiumValue, txtInsuranceValue, txtTagNo);
        }
        // Reached only through a break, with id still holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
