package app.util.list;

import android.view.View;

/**
 * Helpers for performing hit-testing of {@link android.view.View}s.
 */
public class ViewHitTest {

    /**
     * Returns {@code true} if the translated bounds of the view, in its parent's
     * coordinates, contain the given point.
     */
    public static boolean containsPoint(View view, int x, int y) {
        // Adding 0.5 then casting rounds a positive translation to the nearest pixel, e.g. 2.6
        // gives 3. A cast truncates toward zero, so -2.6 gives -2.
        final int translationX = (int) (view.getTranslationX() + 0.5f);
        final int translationY = (int) (view.getTranslationY() + 0.5f);
        final int viewLeft = view.getLeft() + translationX;
        final int viewRight = view.getRight() + translationX;
        final int viewTop = view.getTop() + translationY;
        final int viewBottom = view.getBottom() + translationY;
        // Both edges are inclusive, so a point on the right or bottom edge counts as inside.
        return x >= viewLeft && x <= viewRight && y >= viewTop && y <= viewBottom;
    }
}
