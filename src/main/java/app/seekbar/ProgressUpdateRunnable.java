/*
 * Applies a new progress value to a progress seekbar. It stores the value, converts it to a pixel
 * position along the line, starts a scroll of the progress edge toward that position if the
 * scroller is idle, redraws, and notifies the progress listener when asked.
 */
package app.seekbar;

import android.graphics.Rect;

import cn.norranix.coresdk.widgets.ProgressSeekbar;

public class ProgressUpdateRunnable implements Runnable {
    public final ProgressSeekbar seekbar;
    public final int progress;
    public final boolean notifyListener;

    public ProgressUpdateRunnable(final ProgressSeekbar seekbar, final int progress, final boolean notifyListener) {
        super();
        this.seekbar = seekbar;
        this.progress = progress;
        this.notifyListener = notifyListener;
    }

    @Override
    public void run() {
        final ProgressSeekbar seekbar = this.seekbar;
        float progress = seekbar.progress = (float) this.progress;
        Rect lineRect = seekbar.lineRect;
        int left = lineRect.left;
        Rect progressRect = seekbar.progressRect;
        int interval = seekbar.intervalLength;
        // Target is the line left plus one interval per progress step; e.g. left 10, interval 30
        // and progress 2 give 70.
        float target = (float) left + ((float) interval) * progress;
        float previous = target - (float) interval;
        // The inner test can pass only for progress 0 or 1, where one step below the target is at
        // or before the line start; the target then snaps to the line start.
        if (previous < progressRect.left) {
            if (previous <= ((float) left)) {
                target = (float) left;
            }
        }
        // The scroll starts from the current right edge of the progress rect only when no scroll
        // is in progress.
        if (!seekbar.scroller.computeScrollOffset()) {
            int right = seekbar.progressRect.right;
            if (((float) right) != target) {
                seekbar.scroller.startScroll(right, 0, (int) (target - (float) right), 0);
            }
        }
        seekbar.invalidate();
        if (this.notifyListener) {
            this.seekbar.notifyProgressChanged();
        }
    }
}
