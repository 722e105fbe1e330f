package app.ui.resources;

import com.galnofen.its.busconnect.R;

/**
 * The default style of MaterialCheckBox.
 */
public final class StyleIds {
    public static final int materialCheckBox = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
}
