// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve: the easing the app names for chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /** Easing curves for the chart's phase animations. */
    public enum EasingOption implements TimeInterpolator {
        EaseInOutQuad {
            @Override
            public float getInterpolation(float input) {
                if (input < 0.5f) {
                    return 2f * input * input;
                }
                float rest = 2f - 2f * input;
                return 1f - rest * rest / 2f;
            }
        }
    }
}
