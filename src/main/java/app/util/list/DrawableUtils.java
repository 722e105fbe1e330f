package app.util.list;

import android.graphics.drawable.Drawable;

/**
 * Some helpful utility methods for working with {@link android.graphics.drawable.Drawable}.
 */
public class DrawableUtils {

    /**
     * One shared empty state array. Setting it drops states such as pressed or focused. A null
     * drawable is ignored.
     */
    private static final int[] EMPTY_STATE = new int[0];

    /**
     * Clears the drawable's state.
     */
    public static void clearState(Drawable drawable) {
        if (drawable != null) {
            drawable.setState(EMPTY_STATE);
        }
    }
}
