/*
 * Eases out as 1 - (1 - t)^2, so halfway (t = 0.5) the arrow has turned 0.75 of its way.
 */
package app.interpolator;

import android.view.animation.Interpolator;

/**
 * Timing of the header arrow's turn: quick at first, then slowing into its end position.
 */
public class ArrowInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float remaining = 1.0f - input;
        return 1.0f - remaining * remaining;
    }
}
