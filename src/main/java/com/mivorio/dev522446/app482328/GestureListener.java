package com.mivorio.dev522446.app482328;

/**
 * Implementations read span, focus and deltas from the detector they receive.
 */
public interface GestureListener {
    /**
     * Called with the detector that reports the two-finger gesture.
     */
    boolean onScale(TwoFingerGestureDetector detector);
}
