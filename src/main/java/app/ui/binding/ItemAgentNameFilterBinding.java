/*
 * Binds a one-view layout whose root is itself a text view, so no child lookup is needed. inflate
 * builds the layout and calls bind, which casts the root and stores that same object as both the
 * root and the text field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnofen.its.busconnect.R;

/**
 * View binding for the {@code item_business_share_state_city_wise_filter_agentname} layout,
 * whose root is a single {@code TextView}.
 */
public final class ItemAgentNameFilterBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private ItemAgentNameFilterBinding(@NonNull TextView rootView,
                                       @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentNameFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View view = inflater.inflate(
                R.layout.item_business_share_state_city_wise_filter_agentname,
                parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemAgentNameFilterBinding bind(@NonNull View view) {
        // The explicit null check fails with a message naming the parameter. A root that is not a
        // TextView throws ClassCastException in the cast on the next line.
        if (view == null) throw new NullPointerException("rootView");
        return new ItemAgentNameFilterBinding((TextView) view, (TextView) view);
    }
}
