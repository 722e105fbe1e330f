/*
 * Gives typed access to the city-wise filter row, whose root LinearLayout is also its only named
 * child; inflate creates the view and passes it to bind, which can also wrap an existing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galnofen.its.busconnect.R;

public final class CityWiseFilterItemBinding {
    private final LinearLayout rootView;

    public final LinearLayout filterLayout;

    private CityWiseFilterItemBinding(LinearLayout rootView, LinearLayout filterLayout) {
        this.rootView = rootView;
        this.filterLayout = filterLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CityWiseFilterItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout linearLayout = (LinearLayout) rootView;

        // The same LinearLayout fills both fields; a root of any other type fails the cast above
        // with ClassCastException.
        return new CityWiseFilterItemBinding(linearLayout, linearLayout);
    }

    public static CityWiseFilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so the only attachment is the addView below, and only when asked.
        View root = inflater.inflate(R.layout.item_child_business_share_state_citywise_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
