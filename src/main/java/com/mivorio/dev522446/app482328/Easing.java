/*
 * Computes an ease-out cubic curve: the returned share of the distance rises quickly, then levels
 * off as time reaches duration.
 */
package com.mivorio.dev522446.app482328;

/**
 * Example: time 5, duration 10 gives (-0.5)^3 + 1 = 0.875, times distance.
 */
public final class Easing {
    public static float easeOutCubic(float time, float distance, float duration) {
        time /= duration;
        time -= 1f;
        return distance * (time * time * time + 1f);
    }
}
