/*
 * Lays out a fixed-height bar with three groups of children: views from addLeftViews stack from
 * the left edge, views from addRightViews stack from the right edge, and one center view sits in
 * the middle or, with stretchCenter, fills the gap between them. onMeasure fixes the bar at height
 * plus vertical padding, and onLayout places left views, then right views, then the center view,
 * because the stretched center reads its neighbours' final edges. The leftViews, rightViews and
 * centerView fields have to match the real children, which removeView and the pruning in the
 * layout methods maintain. ItemBuilder produces TextView items with optional icons.
 */
package cn.norranix.coresdk.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.norranix.coresdk.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ToolBar extends ViewGroup {
    /**
     * Converted with the system display metrics at class load; also the inset from the padding
     * before the first left or right item.
     */
    public static final int DEFAULT_MARGIN = dpToPx(5f);
    public float underlineWidth;
    /**
     * Both lists run left to right on screen; layoutRightViews walks rightViews backwards, so its
     * last element lands nearest the right edge.
     */
    public LinkedList<View> leftViews = new LinkedList<>();
    public LinkedList<View> rightViews = new LinkedList<>();
    public View centerView;
    /**
     * Content height in px without padding; onMeasure adds top and bottom padding to it.
     */
    public int height = dpToPx(50);
    /**
     * Gap inserted between neighbouring items of the same group, never before the first item of a
     * group.
     */
    public int viewMargin = dpToPx(5);
    public int underlineColor;
    /**
     * When true the center view is re-measured to exactly the space between the innermost left and
     * right items.
     */
    public boolean stretchCenter;
    public String title;
    public boolean underlineEnabled;
    public Paint underlinePaint;
    /**
     * Notified from setVisibility and setHeight; null entries are skipped.
     */
    public List<VisibilityListener> visibilityListeners;

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        visibilityListeners = new ArrayList<>();
        underlineWidth = dpToPx(1f);
        underlineColor = ContextCompat.getColor(context, R.color.line);
        underlinePaint = new Paint();
        underlinePaint.setAntiAlias(true);
        underlinePaint.setStyle(Paint.Style.STROKE);
        // ViewGroups skip onDraw by default, and this call lets the underline be painted.
        setWillNotDraw(false);
    }

    /**
     * The cast truncates toward zero: 5 dp at density 1.5 gives 7 px, not 8.
     */
    public static int dpToPx(float dpToPx) {
        return ((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpToPx, Resources.getSystem().getDisplayMetrics())));
    }

    /**
     * Each view is appended to leftViews; a view held by another parent is moved here, and one
     * already in this bar is only recorded, so adding it twice leaves two list entries.
     */
    public void addLeftViews(View... viewsToAdd) {
        for (int i = 0; i < viewsToAdd.length; i++) {
            leftViews.add(viewsToAdd[i]);
            if (viewsToAdd[i].getParent() != null && viewsToAdd[i].getParent() != this) {
                ((ViewGroup) viewsToAdd[i].getParent()).removeView(viewsToAdd[i]);
                addView(viewsToAdd[i]);
            } else if (viewsToAdd[i].getParent() == null) {
                addView(viewsToAdd[i]);
            }
        }
    }

    /**
     * Same rules as addLeftViews; because right views are placed from the end of the list, the
     * most recently added item ends up nearest the right edge.
     */
    public void addRightViews(View... viewsToAdd) {
        for (int i = 0; i < viewsToAdd.length; i++) {
            rightViews.add(viewsToAdd[i]);
            if (viewsToAdd[i].getParent() != null && viewsToAdd[i].getParent() != this) {
                ((ViewGroup) viewsToAdd[i].getParent()).removeView(viewsToAdd[i]);
                addView(viewsToAdd[i]);
            } else if (viewsToAdd[i].getParent() == null) {
                addView(viewsToAdd[i]);
            }
        }
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for any other type makes addView convert the params through
        // generateLayoutParams, so the layout code can always cast children's params to
        // ToolBarLayoutParams.
        return p != null && p instanceof ToolBarLayoutParams;
    }

    @SuppressWarnings("unchecked")
    public <E extends View> E getView(@NonNull Position which, int index) {
        E el = null;
        try {
            if (which == Position.LEFT) {
                el = (E) leftViews.get(index);
            } else if (which == Position.RIGHT) {
                el = (E) rightViews.get(index);
            } else if (which == Position.CENTER) {
                el = (E) centerView;
            }
        } catch (Exception e) {
            return null;
        }
        return el;
    }

    /**
     * r is the bar's own width, as onLayout passes r - l. top and bottom centre the child in the
     * padded area: 50 px content, no padding and a 20 px child give top 25 - 10 = 15 and bottom 50
     * - 25 + 10 = 35.
     */
    public final void layoutCenterView(int r) {
        // A center view that is no longer a child is dropped here, so later layouts and
        // getView(CENTER) see null.
        if (centerView != null && indexOfChild(centerView) >= 0) {
            ToolBarLayoutParams centerParams = (ToolBarLayoutParams) centerView.getLayoutParams();
            int top = getPaddingTop() + ((getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2) - centerView.getMeasuredHeight() / 2;
            int bottom = (getMeasuredHeight() - getPaddingBottom() - ((getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2)) + centerView.getMeasuredHeight() / 2;
            if (stretchCenter) {
                int start = getPaddingLeft();
                int end = r - getPaddingRight();
                // The last left item already has its final bounds, because onLayout runs
                // layoutLeftViews before this method.
                if (!leftViews.isEmpty()) {
                    View leftEnd = leftViews.get(leftViews.size() - 1);
                    ToolBarLayoutParams leftEndParams = (ToolBarLayoutParams) leftEnd.getLayoutParams();
                    start = leftEnd.getRight() + leftEndParams.rightMargin;
                }
                start += centerParams.leftMargin;

                if (!rightViews.isEmpty()) {
                    // Index 0 is the innermost right item, because right views are placed from the
                    // end of the list outward.
                    View rightEnd = rightViews.get(0);
                    ToolBarLayoutParams rightEndParams = (ToolBarLayoutParams) rightEnd.getLayoutParams();
                    end = rightEnd.getLeft() - rightEndParams.leftMargin;
                }
                end -= centerParams.rightMargin;
                // Re-measured during layout to exactly the free width and full bar height.
                // Example: last left item ends at 80 and first right item starts at 320, with no
                // margins, giving width 240 centered on 200.
                measureChild(centerView, MeasureSpec.makeMeasureSpec(end - start, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
                // Each bound is halved separately, so two odd bounds lose a pixel: 81 and 321 give
                // 40 + 160 = 200, not 201.
                int centerStart = start / 2 + end / 2;
                int left = centerStart - centerView.getMeasuredWidth() / 2;
                int right = centerStart + centerView.getMeasuredWidth() / 2;
                // Clamping keeps the view inside the gap even if it measured wider than the gap.
                if (left < start) {
                    left = start;
                }
                if (right > end) {
                    right = end;
                }
                centerView.layout(left, top, right, bottom);
            } else {
                // Without stretching, the view is centered on the whole bar and the side items are
                // not taken into account.
                centerView.layout(
                        getMeasuredWidth() / 2 - centerView.getMeasuredWidth() / 2,
                        top, getMeasuredWidth() / 2 + centerView.getMeasuredWidth() / 2,
                        bottom);
            }
        } else {
            centerView = null;
        }
    }

    public final void layoutLeftViews() {
        // Starting x, which also marks the first item: while currentLeft still equals it, no
        // viewMargin is added. With no padding, DEFAULT_MARGIN 5, viewMargin 5 and two 40 px items
        // without margins, they span 5..45 and 50..90.
        int currentLeft = getPaddingLeft() + DEFAULT_MARGIN;
        Iterator<View> viewIterator = leftViews.iterator();
        while (viewIterator.hasNext()) {
            View element = viewIterator.next();
            if (indexOfChild(element) >= 0) {
                ToolBarLayoutParams childLayoutParams = (ToolBarLayoutParams) element.getLayoutParams();
                int top = getPaddingTop() + ((getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2) - element.getMeasuredHeight() / 2;
                int bottom = (getMeasuredHeight() - getPaddingBottom() - ((getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2)) + element.getMeasuredHeight() / 2;
                int left = currentLeft + childLayoutParams.leftMargin +
                        (currentLeft == getPaddingLeft() + DEFAULT_MARGIN ? 0 : viewMargin);
                int right = left + element.getMeasuredWidth();
                element.layout(left, top, right, bottom);
                currentLeft = right + childLayoutParams.rightMargin;
            } else {
                // Iterator.remove drops entries whose view is no longer a child, keeping the list
                // in step with the children.
                viewIterator.remove();
            }
        }
    }

    public final void layoutRightViews(int r) {
        // Mirrors layoutLeftViews working leftward; currentRight becomes the item's left edge, so
        // an item's leftMargin does not widen the gap to the next item.
        int currentRight = r - getPaddingRight() - DEFAULT_MARGIN;
        // The loop walks a reversed copy, so removing a stale entry from rightViews inside it does
        // not disturb the iteration.
        ArrayList<View> reversedList = new ArrayList<>(rightViews);
        Collections.reverse(reversedList);
        for (View element : reversedList) {
            if (indexOfChild(element) >= 0) {
                ToolBarLayoutParams childParams = (ToolBarLayoutParams) element.getLayoutParams();
                int top = getPaddingTop() + ((getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2) - element.getMeasuredHeight() / 2;
                int bottom = (getMeasuredHeight() - getPaddingBottom() - ((getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2)) + element.getMeasuredHeight() / 2;
                int right = currentRight - childParams.rightMargin -
                        (currentRight == r - getPaddingRight() - DEFAULT_MARGIN ? 0 : viewMargin);
                int left = right - element.getMeasuredWidth();
                element.layout(left, top, right, bottom);
                currentRight = left;
            } else {
                rightViews.remove(element);
            }
        }

    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // WRAP_CONTENT in both directions with zero margins.
        return new ToolBarLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ToolBarLayoutParams(p);
    }

    /**
     * Returns the content height without padding, not the measured height.
     */
    public int getFinalHeight() {
        return height;
    }

    @Override
    public LayoutParams getLayoutParams() {
        return super.getLayoutParams();
    }

    public int getViewMargin() {
        return viewMargin;
    }

    public ItemBuilder createItem() {
        return new ItemBuilder(getContext());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (underlineEnabled) {
            // Color and width are read at draw time, so changing the public fields shows on the
            // next redraw.
            underlinePaint.setColor(underlineColor);
            underlinePaint.setStrokeWidth(underlineWidth);
            canvas.drawLine(0, getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(), underlinePaint);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        if (childCount > 0) {
            removeAllViews();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutLeftViews();
        layoutRightViews(r - l);
        layoutCenterView(r - l);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent spec, but height ignores heightMeasureSpec: 50 dp at density 2
        // with 8 px top and bottom padding measures 116 px.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = this.height + getPaddingBottom();
        setMeasuredDimension(width, height + getPaddingTop());
    }

    @Override
    public void removeAllViews() {
        // Also clears the position lists so layout finds nothing stale.
        super.removeAllViews();
        centerView = null;
        leftViews.clear();
        rightViews.clear();
    }

    @Override
    public void removeView(View view) {
        // Keeps the position lists in step; List.remove drops only the first of any duplicate
        // entries.
        super.removeView(view);
        if (view == centerView) {
            centerView = null;
        } else {
            if (leftViews.contains(view)) {
                leftViews.remove(view);
            } else if (rightViews.contains(view)) {
                rightViews.remove(view);
            }
        }
    }

    public void setCenterView(View viewToSet) {
        // The old center view is removed only while it is still this bar's child; viewToSet must
        // have no parent, or addView throws IllegalStateException.
        if (centerView != null && centerView.getParent() == this) {
            removeView(centerView);
        }
        centerView = viewToSet;
        addView(viewToSet);
    }

    public void setHeight(int height) {
        // Listeners receive the current visibility, not the new height.
        this.height = height;
        requestLayout();
        for (VisibilityListener listener : visibilityListeners) {
            if (listener != null) {
                listener.onVisibilityChanged(getVisibility());
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
        // Reuses an existing TextView center view; otherwise builds an 18 sp item, at most two
        // lines, capped at 70% of the screen width (756 px on a 1080 px display), and installs it
        // as the center view.
        if (this.centerView != null && this.centerView instanceof TextView) {
            ((TextView) this.centerView).setText(title);
        } else {
            ToolBar.ItemBuilder titleItem = this.createItem();
            titleItem.text = this.title;
            titleItem.textSize = 18;
            titleItem.textColor = ContextCompat.getColor(getContext(), R.color.text_dark_gray);
            TextView titleView = (TextView) titleItem.build();
            titleView.setMaxLines(2);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setMaxWidth((int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.7f));
            this.setCenterView(titleView);
        }
    }

    public void setUnderLineEnable(boolean enable) {
        underlineEnabled = enable;
        // Only a redraw is needed, because the underline does not change size or positions.
        invalidate();
    }

    /**
     * 设置工具条的间距
     *
     * @param viewMargin 单位px
     */
    public void setViewMargin(int viewMargin) {
        this.viewMargin = viewMargin;
        // A layout pass is needed because the gap moves every item after the first in each group.
        requestLayout();
    }

    @Override
    public void setVisibility(int visibility) {
        // Listeners run after the visibility is applied and receive the requested value even when
        // it did not change.
        super.setVisibility(visibility);
        for (VisibilityListener listener : visibilityListeners) {
            if (listener != null) {
                listener.onVisibilityChanged(visibility);
            }
        }
    }

    public enum Position {
        LEFT, RIGHT, CENTER
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ToolBarLayoutParams(getContext(), attrs);
    }

    public interface VisibilityListener {
        void onVisibilityChanged(int visibility);
    }

///////////////////////////////////////////////////////////////////////////
// ItemBuilder
///////////////////////////////////////////////////////////////////////////

    public static class ItemBuilder {
        /**
         * Mutable settings that build reads, creating a new TextView on each call; textSize is in
         * sp, while padding, margins and iconSize are in px.
         */
        public int textSize = 14;
        public int paddingLeft, paddingRight, paddingTop, paddingBottom;
        public int textColor;
        public int marginLeft = 0, marginRight = 0, marginTop = 0, marginBottom = 0;
        public int iconSize = dpToPx(20);
        public int gravity = Gravity.START;
        public int iconRes;
        public View.OnClickListener clickListener;
        public String text;
        public Context appContext;

        /**
         * Private, so builders come from createItem; only the application context is kept, so
         * built views use the application theme.
         */
        private ItemBuilder(Context context) {
            paddingLeft = paddingRight = DEFAULT_MARGIN * 2;
            paddingTop = paddingBottom = DEFAULT_MARGIN;
            appContext = context.getApplicationContext();
            textColor = ContextCompat.getColor(context, R.color.colorAccent);
        }

        public View build() {
            TextView textView = new TextView(appContext);
            textView.setTextSize(textSize);
            textView.setTextColor(textColor);
            textView.setGravity(Gravity.CENTER);
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            }
            // Scales the longer side to iconSize and keeps the aspect ratio; square icons or icons
            // without intrinsic size become iconSize by iconSize. Example: a 48 x 24 drawable with
            // iconSize 60 becomes 60 x 30.
            if (iconRes != 0) {
                Drawable drawable = iconRes != 0 ? appContext.getDrawable(iconRes) : null;
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                if (width > 0 && height > 0 && height != width) {
                    if (width < height) {
                        width = (int) (width / (height / (float) iconSize));
                        height = iconSize;
                    } else if (height < width) {
                        height = (int) (height / (width / (float) iconSize));
                        width = iconSize;
                    }
                } else {
                    height = width = iconSize;
                }
                drawable.setBounds(0, 0, width, height);
                // START and LEFT put the icon before the text, END and RIGHT after it, TOP and
                // BOTTOM above and below; any other value falls back to before the text.
                switch (gravity) {
                    case Gravity.START:
                        textView.setCompoundDrawables(drawable, null, null, null);
                        break;
                    case Gravity.END:
                        textView.setCompoundDrawables(null, null, drawable, null);
                        break;
                    case Gravity.TOP:
                        textView.setCompoundDrawables(null, drawable, null, null);
                        break;
                    case Gravity.BOTTOM:
                        textView.setCompoundDrawables(null, null, null, drawable);
                        break;
                    case Gravity.LEFT:
                        textView.setCompoundDrawables(drawable, null, null, null);
                        break;
                    case Gravity.RIGHT:
                        textView.setCompoundDrawables(null, null, drawable, null);
                        break;
                    default:
                        textView.setCompoundDrawables(drawable, null, null, null);
                        break;
                }
            }
            // Icon-to-text spacing is set only when both an icon and text are present.
            if (iconRes != 0 && !TextUtils.isEmpty(text)) {
                textView.setCompoundDrawablePadding(DEFAULT_MARGIN);
            }
            ToolBarLayoutParams lp =
                    new ToolBarLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            textView.setLayoutParams(lp);

            // Borderless selectable background resolved from the application theme; the TypedArray
            // is recycled once the drawable has been read.
            TypedArray typedArray =
                    appContext.obtainStyledAttributes(
                            new int[]{android.R.attr.selectableItemBackgroundBorderless});
            Drawable selectableBackground = typedArray.getDrawable(0);
            textView.setBackground(selectableBackground);
            typedArray.recycle();
            if (clickListener != null) {
                textView.setOnClickListener(clickListener);
            }
            // Padding is applied after setBackground, because setting a background that has its
            // own padding can replace the view's padding.
            textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            return textView;
        }

        /**
         * Returns this for chaining before build; 0 means no icon.
         */
        public ItemBuilder withIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }
    }

    /**
     * Left and right margins shift items during layout; top and bottom margins are not used for
     * placement.
     */
    public static class ToolBarLayoutParams extends ViewGroup.MarginLayoutParams {

        public ToolBarLayoutParams(int width, int height) {
            super(width, height);
        }

        public ToolBarLayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public ToolBarLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
