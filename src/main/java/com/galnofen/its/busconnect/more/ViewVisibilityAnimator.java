/*
 * Shows and hides views with a 200 ms scale-and-fade animation and remembers, per view, whether a
 * show or a hide is running. The state is kept in a WeakHashMap keyed by view, so an entry goes
 * away once nothing else references its view. isShown and isHidden combine that state with the
 * current visibility, which lets show and hide skip requests that are already running or done. A
 * view that is not yet laid out, or that is in edit mode, switches visibility at once.
 */
package com.galnofen.its.busconnect.more;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewVisibilityAnimator {

    private final static int STATE_IDLE = 0;
    private static final int STATE_HIDING = 1;
    private final static int STATE_SHOWING = 2;
    private final static int DURATION_MS = 200;
    private static int state = STATE_IDLE;
    private static final WeakHashMap<View, Integer> viewStates = new WeakHashMap<>();

    private static int getState(View view) {
        Integer s = viewStates.get(view);
        // A view that has never been animated has no entry and counts as idle.
        return s == null ? STATE_IDLE : s;
    }

    private static void setState(View view, int newState) {
        viewStates.put(view, newState);
    }


    public static final int getIdleState() {
        return STATE_IDLE;
    }


    public static final void hide(final View view) {
        if (!isHidden(view)) {
            // Stopping the running animation first lets its end callback reset the state to idle
            // before the new state is recorded, so that callback cannot overwrite it later.
            view.animate().cancel();
            if (canAnimate(view)) {
                setState(view, STATE_HIDING);
                view.animate()
                        .scaleX(0.0f)
                        .scaleY(0.0f)
                        .alpha(0.0f)
                        .setDuration(DURATION_MS)
                        .setListener(
                                new AnimatorListenerAdapter() {
                                    private boolean cancelled;

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                        // The flag keeps a hide interrupted by show from setting
                                        // the view GONE when it ends.
                                        this.cancelled = true;

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // The state returns to idle whether the hide finished or
                                        // was cancelled.
                                        setState(view, getIdleState());
                                        if (!this.cancelled) {
                                            view.setVisibility(View.GONE);

                                        }
                                    }

                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        // The view stays VISIBLE while it shrinks so the animation
                                        // can be seen.
                                        view.setVisibility(View.VISIBLE);
                                        this.cancelled = false;

                                    }
                                });


            } else {
                // With no animation, the state is left as it is and the view is set GONE directly.
                view.setVisibility(View.GONE);

            }
        }
    }

    public static final boolean isHidden(View view) {
        // A visible view counts as hidden only while its hide runs, and a view that is not visible
        // counts as hidden unless a show runs. So a GONE view in the middle of a show is not
        // hidden, and hide will cancel that show.
        if (view.getVisibility() == View.VISIBLE) {
            return getState(view) == STATE_HIDING;
        } else {
            return getState(view) != STATE_SHOWING;
        }
    }

    public static final boolean isShown(View view) {
        // This mirrors isHidden: a view that is not visible counts as shown only while a show
        // runs, and a visible view counts as shown unless a hide runs.
        if (view.getVisibility() != View.VISIBLE) {
            return getState(view) == STATE_SHOWING;
        } else {
            return getState(view) != STATE_HIDING;
        }
    }

    public static final void setState(int newState) {
        state = newState;
    }

    private static final boolean canAnimate(View view) {
        return androidx.core.view.ViewCompat.isLaidOut(view) && !view.isInEditMode();

    }

    public static final void show(final View view) {
        if (!isShown(view)) {
            view.animate().cancel();
            if (canAnimate(view)) {
                setState(view, STATE_SHOWING);
                // Only a view that was not visible starts from zero scale and alpha. A visible
                // view caught mid-hide grows back from its current size.
                if (view.getVisibility() != View.VISIBLE) {
                    view.setAlpha(0.0f);
                    view.setScaleY(0.0f);
                    view.setScaleX(0.0f);
                }

                view.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .alpha(1.0f)
                        .setDuration(DURATION_MS)
                        .setListener(
                                new AnimatorListenerAdapter() {

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        setState(view, getIdleState());

                                    }

                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        // Visibility is set at the start so the growing view is
                                        // drawn.
                                        view.setVisibility(View.VISIBLE);

                                    }
                                });

            } else {
                // Without animation, the view is set fully visible at full scale and alpha, which
                // undoes any values left by a cancelled hide.
                view.setVisibility(View.VISIBLE);
                view.setAlpha(1.0f);
                view.setScaleY(1.0f);
                view.setScaleX(1.0f);

            }
        }
    }
}
