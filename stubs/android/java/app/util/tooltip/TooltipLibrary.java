// Stand-in for the tooltip library the route list uses, which the registry does not serve: the members the app calls.
package app.util.tooltip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A text bubble shown below an anchor view. */
public final class TooltipLibrary {
    private TooltipLibrary() {
    }

    public static final class TooltipBuilder {
        private final View anchor;
        private final TextView textView;
        private boolean cancelable;
        private boolean dismissOnClick;
        private float cornerRadius;

        /** styleRes styles the bubble's text view (text colour, size, padding, background colour). */
        public TooltipBuilder(View anchor, int styleRes) {
            this.anchor = anchor;
            this.textView = new TextView(anchor.getContext(), null, 0, styleRes);
        }

        public TooltipBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public TooltipBuilder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public TooltipBuilder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public TooltipBuilder setText(String text) {
            textView.setText(text);
            return this;
        }

        public PopupWindow show() {
            Drawable styled = textView.getBackground();
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(styled instanceof ColorDrawable ? ((ColorDrawable) styled).getColor() : Color.DKGRAY);
            bubble.setCornerRadius(cornerRadius);
            textView.setBackground(bubble);
            PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(cancelable);
            popup.setFocusable(cancelable);
            if (dismissOnClick) {
                textView.setOnClickListener(v -> popup.dismiss());
            }
            popup.showAsDropDown(anchor);
            return popup;
        }
    }
}
