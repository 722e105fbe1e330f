package app.ui.bindingadapters;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters shared by the data-binding layouts.
 */
public class BindingAdapters {

    /**
     * Shows the bound value as the view's text; a null value clears what the previous item left.
     */
    @BindingAdapter("text")
    public static void setText(TextView view, String text) {
        view.setText(text);
    }
}
