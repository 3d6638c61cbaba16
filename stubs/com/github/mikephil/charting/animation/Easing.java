// Stand-in for MPAndroidChart's Easing: the easing curve that LineChart.animateY uses.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    /** Backs off below zero first, then rises to one: t^2 * ((s + 1) * t - s). */
    public static final EasingFunction EaseInBack = input -> {
        float s = 1.70158f;
        return input * input * ((s + 1) * input - s);
    };
}
