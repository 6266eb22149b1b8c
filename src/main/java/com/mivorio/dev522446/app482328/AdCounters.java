/*
 * Holds two public static int counters starting at 0, and a switch that always reports false.
 */
package com.mivorio.dev522446.app482328;

public final class AdCounters {
    public static int firstCounter = 0;
    public static int secondCounter = 0;

    public static boolean isEnabled() {
        return false;
    }
}
