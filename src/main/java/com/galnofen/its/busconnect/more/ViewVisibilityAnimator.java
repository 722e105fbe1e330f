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
        return s == null ? STATE_IDLE : s;
    }

    private static void setState(View view, int newState) {
        viewStates.put(view, newState);
    }


    public static final int getIdleState() {
        return STATE_IDLE;
    }


    public static final void hide(final View $this$hide) {
        if (!isHidden($this$hide)) {
            $this$hide.animate().cancel();
            if (canAnimate($this$hide)) {
                setState($this$hide, STATE_HIDING);
                $this$hide.animate()
                        .scaleX(0.0f)
                        .scaleY(0.0f)
                        .alpha(0.0f)
                        .setDuration(DURATION_MS)
                        .setListener(
                                new AnimatorListenerAdapter() {
                                    private boolean cancelled;

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                        this.cancelled = true;

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        setState($this$hide, getIdleState());
                                        if (!this.cancelled) {
                                            $this$hide.setVisibility(View.GONE);

                                        }
                                    }

                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        $this$hide.setVisibility(View.VISIBLE);
                                        this.cancelled = false;

                                    }
                                });


            } else {
                $this$hide.setVisibility(View.GONE);

            }
        }
    }

    public static final boolean isHidden(View mView) {
        if (mView.getVisibility() == View.VISIBLE) {
            return getState(mView) == STATE_HIDING;
        } else {
            return getState(mView) != STATE_SHOWING;
        }
    }

    public static final boolean isShown(View mView) {
        if (mView.getVisibility() != View.VISIBLE) {
            return getState(mView) == STATE_SHOWING;
        } else {
            return getState(mView) != STATE_HIDING;
        }
    }

    public static final void setState(int newState) {
        state = newState;
    }

    private static final boolean canAnimate(View $this$canAnimate) {
        return androidx.core.view.ViewCompat.isLaidOut($this$canAnimate) && !$this$canAnimate.isInEditMode();

    }

    public static final void show(final View $this$show) {
        if (!isShown($this$show)) {
            $this$show.animate().cancel();
            if (canAnimate($this$show)) {
                setState($this$show, STATE_SHOWING);
                if ($this$show.getVisibility() != View.VISIBLE) {
                    $this$show.setAlpha(0.0f);
                    $this$show.setScaleY(0.0f);
                    $this$show.setScaleX(0.0f);
                }

                $this$show.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .alpha(1.0f)
                        .setDuration(DURATION_MS)
                        .setListener(
                                new AnimatorListenerAdapter() {

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        setState($this$show, getIdleState());

                                    }

                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        $this$show.setVisibility(View.VISIBLE);

                                    }
                                });

            } else {
                $this$show.setVisibility(View.VISIBLE);
                $this$show.setAlpha(1.0f);
                $this$show.setScaleY(1.0f);
                $this$show.setScaleX(1.0f);

            }
        }
    }
}
