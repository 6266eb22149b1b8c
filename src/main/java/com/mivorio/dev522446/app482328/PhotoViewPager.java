package com.mivorio.dev522446.app482328;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Pager of the photo viewer. A zoomed photo gets a drag until it has reached the edge the drag
 * pulls it from; only then does the page turn.
 */
public final class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns one page forward (next) or back, with the pager's slide.
     */
    final void animateImage(ImageView image, boolean next) {
        setCurrentItem(getCurrentItem() + (next ? 1 : -1), true);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof PhotoPagerImageView) {
            return ((PhotoPagerImageView) v).edgeFor(dx) == EdgeState.NONE;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
