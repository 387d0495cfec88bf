/*
 * Animates between a list of packed ARGB colours and passes each frame's colour to a small
 * listener as a plain int. Start with with(); the setters return the same animator, so calls can
 * be chained.
 */
package com.atlassian.android.common.ui.aui;

import android.animation.ArgbEvaluator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public class ColorAnimator extends ValueAnimator {

    public static ColorAnimator with(int... colorValues) {
        ColorAnimator anim = new ColorAnimator();
        anim.setIntValues(colorValues);
        // ArgbEvaluator blends each colour channel on its own; plain int interpolation would blend
        // the packed value and give wrong in-between colours.
        anim.setEvaluator(new ArgbEvaluator());
        return anim;
    }

    public ColorAnimator addUpdateListener(final ColorUpdateListener listener) {
        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // getAnimatedValue returns an Object, which is an Integer here because int values
                // were set, so it is unboxed for the listener.
                listener.onColorUpdate((Integer) animator.getAnimatedValue());
            }
        });

        return this;
    }

    /**
     * Calls setInterpolator and returns this, so the call can sit in a chain.
     */
    public ColorAnimator setTimeInterpolator(TimeInterpolator interpolator) {
        super.setInterpolator(interpolator);
        return this;
    }

    public static interface ColorUpdateListener {
        void onColorUpdate(int color);
    }

}
