package com.mivorio.dev522446.app482328;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * Panel at the foot of a photo page that slides down out of sight and back up.
 */
public final class SlidingPanel extends LinearLayout {

    /**
     * False from the start of a hide; the view is GONE only when the hide has ended.
     */
    private boolean shown = true;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    final boolean isPanelShown() {
        return shown;
    }

    /**
     * Shows or hides the panel at once.
     */
    final void setShown(boolean show) {
        shown = show;
        setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Slides the panel in if it is hidden or hiding, out otherwise; returns whether it is now shown.
     */
    final boolean toggle() {
        Animation animation;
        if (shown) {
            shown = false;
            animation = slide(0F, 1F);
            animation.setAnimationListener(new SlidingPanelHideListener(this));
        } else {
            setShown(true);
            animation = slide(1F, 0F);
        }
        startAnimation(animation);
        return shown;
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.shown = shown;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
        setShown(((SavedState) state).shown);
    }

    /**
     * Whether the panel is shown, kept across a configuration change.
     */
    public static final class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
        boolean shown;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            shown = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(shown ? 1 : 0);
        }
    }
}
