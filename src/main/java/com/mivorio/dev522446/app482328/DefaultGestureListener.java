/*
 * A gesture listener whose scale callback reports every two-finger event as handled.
 */
package com.mivorio.dev522446.app482328;

public class DefaultGestureListener implements GestureListener {

    @Override
    public boolean onScale(TwoFingerGestureDetector detector) {
        return true;
    }
}
