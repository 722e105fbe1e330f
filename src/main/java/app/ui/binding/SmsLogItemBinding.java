/*
 * Holds the three child views of the item_sms_log layout, whose root must be a CardView. inflate
 * creates the tree, and bind looks up ll_content, timestamp and txtdesc in that order, throwing
 * with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class SmsLogItemBinding {
    private final CardView rootView;
    public final LinearLayout contentLayout;
    public final TextView timestampText;
    public final TextView descriptionText;

    private SmsLogItemBinding(CardView root, LinearLayout contentLayout, TextView timestamp, TextView description) {
        this.rootView = root;
        this.contentLayout = contentLayout;
        this.timestampText = timestamp;
        this.descriptionText = description;
    }

    /**
     * The root is cast to CardView only after all three lookups succeed, so a root of another type
     * fails with ClassCastException and not with the missing-view error.
     */
    public static SmsLogItemBinding bind(View root) {
        int id = R.id.ll_content;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (contentLayout != null) {
            id = R.id.timestamp;
            TextView timestamp = (TextView) ViewBindings.findChildViewById(root, id);
            if (timestamp != null) {
                id = R.id.txtdesc;
                TextView desc = (TextView) ViewBindings.findChildViewById(root, id);
                if (desc != null) {
                    return new SmsLogItemBinding((CardView) root, contentLayout, timestamp, desc);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * When attach is true, parent must be non-null. The item is inflated without attaching so that
     * bind receives the CardView itself rather than parent.
     */
    public static SmsLogItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.item_sms_log, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view passed to bind, typed as CardView.
     */
    public CardView getRootView() {
        return rootView;
    }
}
