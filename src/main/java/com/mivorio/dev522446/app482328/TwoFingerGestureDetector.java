/*
 * Tracks a two-pointer touch gesture by comparing each new event with a stored earlier one.
 * updateEvents derives the pointer distance along each axis, the midpoint, the time gap and the
 * pressure sums. The span getters turn those axis distances into lengths on demand, and reset
 * recycles both stored events and clears the progress flags.
 */
package com.mivorio.dev522446.app482328;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector {
    Context context;
    GestureListener listener;
    boolean handled;
    float lastFocusX;
    float lastFocusY;
    MotionEvent previousEvent;
    boolean inProgress;
    /**
     * Edge slop is read once at construction from the device's ViewConfiguration, scaled to screen
     * density.
     */
    float edgeSlop;
    long timeDelta;
    float pressure;
    float pressureSum;
    float spanDelta;
    private float currentSpan;
    private float previousSpan;
    private float prevSpanX;
    private float prevSpanY;
    private float spanX;
    private float spanY;
    float focusX;
    float focusY;
    private MotionEvent previousEventCopy;

    public TwoFingerGestureDetector(Context context, GestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        edgeSlop = configuration.getScaledEdgeSlop();
    }

    static float getSpanX(MotionEvent ev) {
        // Turns pointer 1's view-relative x into a raw screen x by adding the offset between
        // pointer 0's raw and local x. The event must hold at least two pointers.
        return (ev.getRawX() - ev.getX() + ev.getX(1));
    }

    static float getSpanY(MotionEvent ev) {
        return (ev.getRawY() - ev.getY() + ev.getY(1));
    }

    final void reset() {
        if (previousEvent != null) {
            // Recycled events go back to the MotionEvent pool and must not be used again, so the
            // fields are set to null.
            previousEvent.recycle();
            previousEvent = null;
        }
        if (previousEventCopy != null) {
            previousEventCopy.recycle();
            previousEventCopy = null;
        }
        handled = false;
        inProgress = false;
    }

    public final float getCurrentSpan() {
        // -1 is the not-yet-computed marker set by updateEvents. For example, spanX 3 and spanY 4
        // give sqrt(9 + 16) = 5, which is then cached.
        if (currentSpan == -1) {
            final float spanX = this.spanX;
            final float spanY = this.spanY;
            currentSpan = (float) Math.sqrt(spanX * spanX + spanY * spanY);
        }
        return currentSpan;
    }

    public final float getPreviousSpan() {
        // Uses the same lazy -1 scheme on the previous axis distances.
        if (previousSpan == -1) {
            final float spanX = prevSpanX;
            final float spanY = prevSpanY;
            previousSpan = (float) Math.sqrt(spanX * spanX + spanY * spanY);
        }
        return previousSpan;
    }

    final void updateEvents(MotionEvent event) {
        // previousEvent must be non-null and both events must hold at least two pointers, or the
        // indexed getters throw.
        final MotionEvent prev = previousEvent;

        // copy the event for our own use
        if (previousEventCopy != null) {
            previousEventCopy.recycle();
        }
        previousEventCopy = MotionEvent.obtain(event);

        // Invalidates the cached span values so the getters recompute from the new axis distances.
        currentSpan = previousSpan = spanDelta = -1;

        // update span distance
        final float px0 = prev.getX(0);
        final float py0 = prev.getY(0);
        final float px1 = prev.getX(1);
        final float py1 = prev.getY(1);
        final float cx0 = event.getX(0);
        final float cy0 = event.getY(0);
        final float cx1 = event.getX(1);
        final float cy1 = event.getY(1);
        final float csx = cx1 - cx0;
        final float csy = cy1 - cy0;
        prevSpanX = px1 - px0;
        prevSpanY = py1 - py0;
        spanX = csx;
        spanY = csy;

        // update focus point
        focusX = cx0 + csx * 0.5f;
        focusY = cy0 + csy * 0.5f;

        // calculate deltas
        timeDelta = event.getEventTime() - prev.getEventTime();
        // pressure holds the current event's two-pointer sum, and pressureSum holds the earlier
        // event's sum.
        pressure = event.getPressure(0) + event.getPressure(1);
        pressureSum = prev.getPressure(0) + prev.getPressure(1);
    }
}
