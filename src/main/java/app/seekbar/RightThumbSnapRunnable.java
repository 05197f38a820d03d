/*
 * Snaps a range seekbar's thumbs after the right thumb moves. The left target comes from the left
 * index, and the right edge is pushed to at least one interval beyond it but never past the line
 * end. Idle scrollers are started from the current range edges toward these targets before the
 * redraw and the optional range notification.
 */
package app.seekbar;

import android.graphics.RectF;

import cn.norranix.coresdk.widgets.RangeSeekbar;

public final class RightThumbSnapRunnable implements java.lang.Runnable {
    public final RangeSeekbar seekbar;
    public final boolean animate;

    @Override
    public final void run() {
        RangeSeekbar seekbar = this.seekbar;
        boolean animate = this.animate;
        RectF lineRect = seekbar.lineRect;
        float left = lineRect.left;
        float leftIndex = seekbar.leftIndex;
        float interval = seekbar.intervalLength;
        // v is the left thumb's target: line left plus leftIndex intervals.
        float v = left + leftIndex * interval;
        float right = seekbar.rangeRect.right;
        float pushedRight = v + interval;
        // keep at least one interval between the two thumbs
        if (pushedRight > right) {
            // The right target is first set to the line end so the clamp below compares against
            // it.
            right = lineRect.right;
            if (pushedRight >= right) {
                v = right - interval;
            } else {
                right = pushedRight;
            }
        }


        if (!seekbar.leftScroller.computeScrollOffset()) {
            float startLeft = seekbar.rangeRect.left;
            if (startLeft != v) {
                seekbar.leftScroller.startScroll((int) startLeft, 0, (int) (v - startLeft), 0);
            }
        }
        // As with the left scroller, an animation already running is not restarted.
        if (!seekbar.rightScroller.computeScrollOffset()) {
            float startRight = seekbar.rangeRect.right;
            if (startRight != right) {
                seekbar.rightScroller.startScroll((int) startRight, 0, (int) (right - startRight), 0);
            }
        }

        seekbar.invalidate();
        // The flag gates only the range-changed notification; the scrolls above start either way.
        if (animate) {
            seekbar.notifyRangeChanged();
        }
    }

    public RightThumbSnapRunnable(final RangeSeekbar seekbar, final boolean animate) {
        super();
        this.seekbar = seekbar;
        this.animate = animate;
    }
}
