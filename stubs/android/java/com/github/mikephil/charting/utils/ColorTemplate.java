// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve: colour parsing and colour lists for data sets.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] MATERIAL_COLORS = {
            rgb("#e53935"), rgb("#1e88e5"), rgb("#43a047"), rgb("#fdd835")
    };
    public static final int[] JOYFUL_COLORS = {
            rgb("#ec407a"), rgb("#ffa726"), rgb("#9ccc65"), rgb("#26c6da"), rgb("#ab47bc")
    };
    public static final int[] COLORFUL_COLORS = {
            rgb("#b71c1c"), rgb("#283593"), rgb("#2e7d32"), rgb("#f57f17"), rgb("#6a1b9a")
    };
    public static final int[] LIBERTY_COLORS = {
            rgb("#90caf9"), rgb("#80cbc4"), rgb("#a5d6a7"), rgb("#b0bec5"), rgb("#ce93d8")
    };
    public static final int[] PASTEL_COLORS = {
            rgb("#ffcdd2"), rgb("#fff59d"), rgb("#c8e6c9"), rgb("#bbdefb"), rgb("#d1c4e9")
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }

    /** Parses "#rrggbb" (the # is optional) into an opaque colour. */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        return Color.rgb((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF);
    }
}
