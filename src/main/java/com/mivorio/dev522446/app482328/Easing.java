package com.mivorio.dev522446.app482328;

/**
 * Example: time 5, max 10 gives (-0.5)^3 + 1 = 0.875, times duration.
 */
public final class Easing {
    public static float easeOutCubic(float time, float duration, float max) {
        time /= max;
        time -= 1f;
        float distance = duration - 0f;
        return distance * (time * time * time + 1f) + 0f;
    }
}
