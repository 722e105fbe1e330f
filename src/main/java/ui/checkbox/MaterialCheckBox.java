/*
 * A check box that can tint its button with a four-state list built from the theme's primary,
 * secondary text and surface colors. The constructor wraps the context in a Material theme
 * overlay, then reads an explicit buttonTint and the useMaterialThemeColors flag from styled
 * attributes. onAttachedToWindow applies the theme list only if the flag is on and no tint is set.
 * The built list is cached in tintList.
 */
package ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.internal.ThemeEnforcement;

import app.ui.resources.AttrIds;
import app.ui.resources.ResourceIds;
import app.ui.resources.StyleIds;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;

/**
 * A CheckBox that can tint its button with colors taken from the Material theme.
 */
public class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * Used both as the theme overlay style and as the default style resource when reading
     * attributes.
     */
    private static final int DEFAULT_STYLE_RES = StyleIds.materialCheckBox;
    /**
     * State sets are matched in order, so the first that fits wins. Indices 0 to 3 line up with
     * the colors in getMaterialThemeColorsTintList.
     */
    private static final int[][] ENABLED_CHECKED_STATES =
            new int[][]{

                {android.R.attr.state_enabled, android.R.attr.state_checked},
                {android.R.attr.state_enabled, -android.R.attr.state_checked},
                {-android.R.attr.state_enabled, android.R.attr.state_checked},
                {-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };
    /**
     * Built on first use and then reused. It is never rebuilt, even if the theme changes.
     */
    private ColorStateList tintList;
    private boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, AttrIds.checkboxStyle);
    }

    public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        // The overlay must be applied inside the super call because nothing may run before it.
        // getContext then returns the wrapped context for the attribute lookup.
        super(
                MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, DEFAULT_STYLE_RES),
                attrs,
                defStyleAttr);
        context = getContext();

        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        ResourceIds.MaterialCheckBox,
                        defStyleAttr,
                        DEFAULT_STYLE_RES);

        // A non-null buttonTint from XML is applied at once, and onAttachedToWindow then keeps it.
        if (a.hasValue(ResourceIds.MaterialCheckBox_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(
                    this, MaterialResources.getColorStateList(context, a, ResourceIds.MaterialCheckBox_buttonTint));
        }

        // Defaults to false when the attribute is absent.
        useMaterialThemeColors = a.getBoolean(ResourceIds.MaterialCheckBox_useMaterialThemeColors, false);

        // The TypedArray must not be read after this point.
        a.recycle();
    }

    /**
     * Blends each color over the surface color. Enabled and checked uses full primary, enabled and
     * unchecked uses secondary text at 0.54, and both disabled states use secondary text at 0.38.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int materialPrimaryColor = MaterialColors.getColor(this, AttrIds.colorPrimary);
            int materialSecondaryTextColor = MaterialColors.getColor(this, AttrIds.colorSecondaryText);
            int materialSurfaceColor = MaterialColors.getColor(this, AttrIds.colorSurface);

            int[][] checkboxStates = ENABLED_CHECKED_STATES;
            int[] checkboxColors = new int[checkboxStates.length];

            checkboxColors[0] = MaterialColors.layer(materialSurfaceColor, materialPrimaryColor, 1F);
            checkboxColors[1] =
                    MaterialColors.layer(materialSurfaceColor, materialSecondaryTextColor, 0.54F);
            checkboxColors[2] =
                    MaterialColors.layer(materialSurfaceColor, materialSecondaryTextColor, 0.38F);
            checkboxColors[3] =
                    MaterialColors.layer(materialSurfaceColor, materialSecondaryTextColor, 0.38F);
            tintList = new ColorStateList(checkboxStates, checkboxColors);
        }

        return tintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // An XML buttonTint or an earlier tint call wins over the theme list.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false sets the tint to null, which also clears a tint that came from XML.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
