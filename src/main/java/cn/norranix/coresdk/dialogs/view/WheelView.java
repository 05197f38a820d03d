/*
 * Draws a vertical text wheel around one current item and turns drags, flings and animated
 * selection into pixel moves through scrollItems. scrollItems folds each move into scrollOffset
 * and steps currentItem whenever the offset passes half an item, so the offset stays near zero.
 * Flings and animated moves run on a Scroller whose positions reach scrollItems through
 * computeScroll. Each run that ends is followed by snap, which brings the offset back to zero. The
 * adapter supplies items and a length for measuring, and the listener hears changes of currentItem
 * unless notifying is off.
 */
package cn.norranix.coresdk.dialogs.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * A vertical wheel of text items. It scrolls and flings under the finger, stops with an item in its
 * centre band and reports each change of the current item to its listener.
 */
public class WheelView extends View {

    /**
     * The items a wheel shows.
     */
    public interface WheelAdapter {
        int getItemsCount();

        String getItem(int index);

        /**
         * The longest item's length in characters, or -1 when unknown.
         */
        int getMaximumLength();
    }

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    /**
     * The integers from minValue to maxValue, both included.
     */
    public static class NumericWheelAdapter implements WheelAdapter {
        private final int minValue;
        private final int maxValue;

        public NumericWheelAdapter(int minValue, int maxValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        @Override
        public int getItemsCount() {
            // Both ends count, so 1 to 12 gives 12 items.
            return maxValue - minValue + 1;
        }

        @Override
        public String getItem(int index) {
            return index >= 0 && index < getItemsCount() ? Integer.toString(minValue + index) : null;
        }

        @Override
        public int getMaximumLength() {
            // The length includes a minus sign, so -5 to 10 gives 2.
            return Math.max(Integer.toString(minValue).length(), Integer.toString(maxValue).length());
        }
    }

    /**
     * Five rows tall, with the middle one as the current item.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int ITEM_COLOR = 0xFF999999;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private WheelAdapter adapter;
    private OnWheelChangedListener changingListener;
    private int currentItem;
    /** How far the items are moved down from their rest place, within half an item. */
    private int scrollOffset;
    /**
     * The scroller's Y at the previous frame; it is reset to 0 before each scroller run, since
     * every run starts from 0.
     */
    private int lastScrollY;
    /** Whether items passed while scrolling are reported to the listener. */
    private boolean notifyScroll = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        setTextSize(16);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A press stops any fling or snap, and the user's own drags always notify, even
                // after a silent animated selection.
                scroller.forceFinished(true);
                notifyScroll = true;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous Y minus the current one, so the minus makes dy
                // positive when the finger moves down, and the items follow the finger.
                scrollItems(-Math.round(distanceY));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int itemHeight = getItemHeight();
                // These are the fling bounds: down is how far the items may move until item 0 is
                // centred, and up how far until the last one is. With h 77, current 3 of 10 and
                // offset 10, down is 221 and up is 472.
                int down = currentItem * itemHeight - scrollOffset;
                int up = (getItemsCount() - 1 - currentItem) * itemHeight + scrollOffset;
                lastScrollY = 0;
                scroller.fling(0, 0, 0, Math.round(velocityY), 0, 0, -up, down);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // A current item still in range is kept; otherwise it falls to the last item, or to 0 when
        // empty, without telling the listener.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
            scrollOffset = 0;
        }
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setChangingListener(OnWheelChangedListener listener) {
        this.changingListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects the item at once and tells the listener.
     */
    public void setCurrentItem(int index) {
        setCurrentItem(index, false, true);
    }

    /**
     * Selects the item, clamped into the adapter's range; nothing happens without items.
     *
     * @param animated scrolls there instead of jumping
     * @param notify   tells the listener of the change
     */
    public void setCurrentItem(int index, boolean animated, boolean notify) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        if (index == currentItem) {
            return;
        }
        if (animated) {
            scroller.forceFinished(true);
            // Items passed during the animation are reported only if notify is set, and each frame
            // reports the item it reaches.
            notifyScroll = notify;
            lastScrollY = 0;
            // For example, from 2 to 5 with h 77 and offset 0 this is -231, three items up.
            scroller.startScroll(0, 0, 0, (currentItem - index) * getItemHeight() - scrollOffset);
            postInvalidateOnAnimation();
            return;
        }
        scrollOffset = 0;
        changeItem(index, notify);
        invalidate();
    }

    /**
     * @param size text size in sp
     */
    public void setTextSize(int size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        // The height is 2.2 times the text size, so 32 px gives 70; it is at least 1, as
        // scrollItems and onDraw divide by it.
        return Math.max(1, Math.round(textPaint.getTextSize() * 2.2f));
    }

    private void changeItem(int index, boolean notify) {
        int old = currentItem;
        currentItem = index;
        if (notify && changingListener != null) {
            changingListener.onChanged(this, old, index);
        }
    }

    /**
     * Moves the items by dy pixels (down when positive). The item nearest the centre becomes the
     * current one; past either end the items move at most half an item.
     */
    private void scrollItems(int dy) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        scrollOffset += dy;
        // For example, with h 77, current 5 of 10, offset 0 and dy 50, offset 50 rounds to one
        // step, item 4 becomes current and the offset goes to -27.
        int steps = Math.round((float) scrollOffset / itemHeight);
        int position = currentItem - steps;
        // Past an end the steps stop at that end and the leftover offset stays. The clamps below
        // then allow at most half an item beyond the first or last item. From item 0, dy 200 with
        // h 77 leaves offset 38.
        if (position < 0) {
            steps = currentItem;
            position = 0;
        } else if (position >= count) {
            steps = currentItem - count + 1;
            position = count - 1;
        }
        scrollOffset -= steps * itemHeight;
        if (position == 0) {
            scrollOffset = Math.min(scrollOffset, itemHeight / 2);
        }
        if (position == count - 1) {
            scrollOffset = Math.max(scrollOffset, -itemHeight / 2);
        }
        if (position != currentItem) {
            changeItem(position, notifyScroll);
        }
        invalidate();
    }

    /**
     * Scrolls the current item back into the centre band.
     */
    private void snap() {
        if (scrollOffset != 0) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, -scrollOffset);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollItems(y - lastScrollY);
            lastScrollY = y;
            // When a run ends, snap starts a run back to offset 0; once that run ends the offset
            // is 0 and snap starts nothing, so the loop stops.
            if (scroller.isFinished()) {
                snap();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel does not take the touch.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The detector runs first, so a fling begun on this lift leaves the scroller running and
        // the snap waits for computeScroll to finish it.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            snap();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        int maxLength = adapter == null ? -1 : adapter.getMaximumLength();
        if (maxLength > 0) {
            // With a known length, the width is taken as that many widths of the digit 0;
            // otherwise every non-null item is measured.
            textWidth = Math.round(textPaint.measureText("0") * maxLength);
        } else {
            for (int i = 0; i < getItemsCount(); i++) {
                String item = adapter.getItem(i);
                if (item != null) {
                    textWidth = Math.max(textWidth, Math.round(textPaint.measureText(item)));
                }
            }
        }
        // One item height is added as side room beside the text, and the height fits five rows.
        int width = textWidth + getItemHeight() + getPaddingLeft() + getPaddingRight();
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The two lines mark the centre band, one item high.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int count = getItemsCount();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Moves the baseline so the middle of the text sits on y.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        // Drawing reaches three rows each way, one past the five shown, so a row sliding in is
        // drawn while scrolling.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            // Text within half an item of the centre takes the selected colour.
            textPaint.setColor(distance < 0.5f ? SELECTED_COLOR : ITEM_COLOR);
            // Alpha is set after the colour, which resets it. A row two items away gets 255 * 0.5,
            // rounded to 128, and no row drops below 30 percent.
            textPaint.setAlpha(Math.round(255 * Math.max(0.3f, 1f - distance * 0.25f)));
            canvas.drawText(text, centerX, y + baselineShift, textPaint);
        }
    }
}
