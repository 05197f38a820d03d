/*
 * Snaps a range seekbar's thumbs after the left thumb moves. It computes left and right target
 * edges on the line, keeping the left edge at least one interval below the right index position,
 * and starts scroller animations from the current range edges toward those targets. It then
 * redraws and, when the flag is set, notifies the range listener.
 */
package app.seekbar;

import cn.norranix.coresdk.widgets.RangeSeekbar;

public final class LeftThumbSnapRunnable implements Runnable {
    public final RangeSeekbar seekbar;
    public final boolean animate;

    @Override
    public final void run() {
        RangeSeekbar seekbar = this.seekbar;
        boolean animate = this.animate;
        float left = seekbar.lineRect.left;
        float rightIndex = seekbar.rightIndex;
        float interval = seekbar.intervalLength;
        // Example: line left 0, interval 20 and rightIndex 5 give right 100 and pushedLeft 80; a
        // left edge at 90 is pulled back to 80, while one at 60 stays at 60.
        float right = left + rightIndex * interval;
        float currentLeft = seekbar.rangeRect.left;
        float pushedLeft = right - interval;
        // keep at least one interval between the two thumbs
        if (pushedLeft < currentLeft) {
            // When the right index is at most one step from the line start, the left target stays
            // at the line start and the right target moves one interval past it.
            if (pushedLeft <= left) {
                right = left + interval;
            } else {
                left = pushedLeft;
            }
        } else {
            left = currentLeft;
        }
        // A running scroller is left alone, so a new scroll starts only once the previous one has
        // finished; the int casts drop fractional pixels.
        if (!seekbar.leftScroller.computeScrollOffset()) {
            float startLeft = seekbar.rangeRect.left;
            if (startLeft != left) {
                seekbar.leftScroller.startScroll((int) startLeft, 0, (int) (left - startLeft), 0);
            }
        }
        if (!seekbar.rightScroller.computeScrollOffset()) {
            float startRight = seekbar.rangeRect.right;
            if (startRight != right) {
                seekbar.rightScroller.startScroll((int) startRight, 0, (int) (right - startRight), 0);
            }
        }
        seekbar.invalidate();
        if (animate) {
            seekbar.notifyRangeChanged();
        }

    }

    public LeftThumbSnapRunnable(final RangeSeekbar seekbar, final boolean animate) {
        super();
        this.seekbar = seekbar;
        this.animate = animate;
    }
}
