/*
 * Maps four names to theme attribute ids. colorSecondaryText points at the platform
 * textColorSecondary, and the other three come from the app's R.
 */
package app.ui.resources;

import com.galnofen.its.busconnect.R;

/**
 * The theme attributes that MaterialCheckBox resolves.
 */
public final class AttrIds {
    public static final int checkboxStyle = R.attr.checkboxStyle;
    public static final int colorPrimary = R.attr.colorPrimary;
    public static final int colorSecondaryText = android.R.attr.textColorSecondary;
    public static final int colorSurface = R.attr.colorSurface;
}
