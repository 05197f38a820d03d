/*
 * Places RecyclerView items left to right, wrapping to a new row when the next item's width
 * (margins and decorations included) no longer fits, with each row as tall as its tallest item. In
 * vertical mode (the default) onLayoutChildren fills from the top through fillLayout, and
 * scrollVerticallyBy clamps dy, lets fillLayout recycle leaving views and add entering ones, and
 * then shifts all children. fillLayout stores each placed item's rect in itemRects in content
 * coordinates (screen top plus scrollOffset), and the upward fill reads those rects back to
 * re-place items above the top. Every adapter or item change resets scrollOffset and clears
 * itemRects, so the cache is rebuilt from the top. Otherwise all items are laid out at once, each
 * row aligned by gravity, and the view does not scroll.
 */
package cn.norranix.coresdk.widgets;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Read only in non-vertical mode, where START and CENTER are handled; any other value leaves
     * the items scrapped and not laid out.
     */
    public int gravity;
    /**
     * Pixels scrolled down from the content top; adding it converts a screen y to a content y, and
     * subtracting it converts back.
     */
    public int scrollOffset = 0;

    public boolean vertical;
    /**
     * Keyed by adapter position; the rects are in content coordinates and are filled only by
     * fillLayout.
     */
    public final SparseArray<Rect> itemRects = new SparseArray<>();

    public FlowLayoutManager() {
        this(true);
    }

    public FlowLayoutManager(boolean isVertical) {
        vertical = isVertical;
        gravity = Gravity.START;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // The cached rects describe the old data, so they and the scroll position start over.
        scrollOffset = 0;
        itemRects.clear();
    }

    @Override
    public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount) {
        scrollOffset = 0;
        itemRects.clear();
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        scrollOffset = 0;
        itemRects.clear();
    }

    @Override
    public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount, Object payload) {
        scrollOffset = 0;
        itemRects.clear();
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        scrollOffset = 0;
        itemRects.clear();
    }

    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        scrollOffset = 0;
        itemRects.clear();
    }

    @Override
    public void onItemsMoved(RecyclerView recyclerView, int from, int to, int itemCount) {
        scrollOffset = 0;
        itemRects.clear();
    }

    /**
     * Lets a wrap_content RecyclerView size itself by running this layout during measure.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }

        // A pre-layout pass with nothing attached has nothing to animate.
        if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }

        detachAndScrapAttachedViews(recycler);
        if (vertical) {
            // A full layout always returns to the top; all children were just scrapped, so
            // fillLayout starts at position 0 under the top padding.
            scrollOffset = 0;
            fillLayout(recycler,0);
        } else {
            int topOffset = getPaddingTop();
            int leftOffset = getPaddingLeft();
            if (gravity == Gravity.CENTER) {
                List<List<View>> allViews = new ArrayList<>();
                List<View> lineViews = new ArrayList<>();
                List<Integer> lineWidth = new ArrayList<>();
                for (int i=0; i<getItemCount(); i++) {
                    View child = recycler.getViewForPosition(i);
                    addView(child);
                    measureChildWithMargins(child, 0, 0);
                    int itemWidth = getItemWidthWithMargins(child);
                    // The isEmpty test lets an item wider than the row open a row by itself
                    // instead of being deferred forever.
                    if (leftOffset + itemWidth <= getAvailableWidth() || lineViews.isEmpty()) {
                        lineViews.add(child);
                        leftOffset += itemWidth;
                        // The last item closes the final row, because no later item is left to
                        // trigger the else branch.
                        if (i==getItemCount()-1) {
                            allViews.add(lineViews);
                            lineWidth.add(leftOffset-getPaddingLeft());
                        }
                    } else {
                        allViews.add(lineViews);
                        lineWidth.add(leftOffset-getPaddingLeft());
                        lineViews = new ArrayList<>();
                        leftOffset = getPaddingLeft();
                        // Stepping i back makes the loop revisit the item that did not fit, now as
                        // the first item of the fresh row.
                        i--;
                    }
                }
                int lineTop = topOffset;
                for (int i=0; i<allViews.size(); i++) {
                    // Centers the row in the free space; with available width 300 and row width
                    // 240 the row starts at paddingLeft + 30.
                    int offset = (getAvailableWidth()-lineWidth.get(i))/2;
                    leftOffset = getPaddingLeft()+offset;
                    int lineHeight = 0;
                    // Items in a row share the row top, and the next row begins below the tallest
                    // one.
                    for (int j=0; j<allViews.get(i).size(); j++) {
                        View child = allViews.get(i).get(j);
                        int itemWidth = getItemWidthWithMargins(child);
                        int itemHeight = getItemHeightWithMargins(child);
                        layoutDecoratedWithMargins(child, leftOffset, lineTop, leftOffset+itemWidth, lineTop+itemHeight);
                        leftOffset += itemWidth;
                        lineHeight = Math.max(lineHeight, itemHeight);
                    }
                    lineTop += lineHeight;
                }
            } else if (gravity == Gravity.START) {
                int lineHeight = 0;
                for (int i=0; i<getItemCount(); i++) {
                    View child = recycler.getViewForPosition(i);
                    addView(child);
                    measureChildWithMargins(child, 0, 0);
                    int itemWidth = getItemWidthWithMargins(child);
                    int itemHeight = getItemHeightWithMargins(child);
                    // Unlike the CENTER branch, an item that does not fit always starts a new row,
                    // even when the current row is still empty.
                    if (leftOffset + itemWidth <= getAvailableWidth()) {
                        layoutDecoratedWithMargins(child, leftOffset, topOffset, leftOffset+itemWidth, topOffset+itemHeight);
                        leftOffset += itemWidth;
                        lineHeight = Math.max(lineHeight, itemHeight);
                    } else {
                        leftOffset = getPaddingLeft();
                        topOffset += lineHeight;
                        layoutDecoratedWithMargins(child, leftOffset, topOffset, leftOffset+itemWidth, topOffset+itemHeight);
                        leftOffset += itemWidth;
                        // The new row's height starts from the item that opened it.
                        lineHeight = Math.max(0, itemHeight);
                    }
                }
            }
        }
    }


    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (dy == 0 || getChildCount() == 0) {
            return 0;
        }

        // Upward scrolling stops at the content top; with scrollOffset 40 and dy -100, dy becomes
        // -40.
        if (scrollOffset + dy < 0) {
            dy = -scrollOffset;
        } else if (dy > 0) {
            // Downward scrolling is limited only once the last adapter item is attached; the loop
            // walks back over children sharing its top to find the bottom of the last row.
            View lastChild = getChildAt(getChildCount()-1);
            if (getPosition(lastChild) == (getItemCount()-1)) {
                int bottomOffset = getDecoratedBottom(lastChild);
                int topOffset = getDecoratedTop(lastChild);
                for (int i=getChildCount()-2; i>=0; i--) {
                    if (getDecoratedTop(getChildAt(i)) == topOffset) {
                        bottomOffset = Math.max(bottomOffset, getDecoratedBottom(getChildAt(i)));
                    } else {
                        break;
                    }
                }
                // extra is the gap between the last row's bottom and the bottom padding edge. With
                // height 800, paddingBottom 0 and bottom 850, extra is -50, so dy is capped at 50;
                // a positive extra turns dy into -extra.
                int extra = getHeight()-getPaddingBottom()-bottomOffset;
                if (extra <= 0) {
                    if (extra == 0) {
                        dy = 0;
                    } else {
                        dy = Math.min(dy, -extra);
                    }
                } else {
                    dy = -extra;
                }
            }
        }
        // Filling runs before the shift, so fillLayout tests the pre-scroll child positions and
        // subtracts dy itself.
        fillLayout(recycler,dy);

        // Keeps content coordinates in step with the shift applied to the children.
        scrollOffset += dy;
        offsetChildrenVertical(-dy);

        return dy;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return vertical;
    }

    /**
     * Recycles children that this dy moves off screen, then adds views at the end when dy >= 0 or
     * at the start when dy < 0, and returns dy unchanged.
     */
    public final int fillLayout(RecyclerView.Recycler recycler,int dy) {

        int top = getPaddingTop();
        int leftOffset = getPaddingLeft();

        int childCount = getChildCount();
        if (childCount > 0) {
            if (dy > 0) { // 布局超过屏幕顶部的item需要回收
                while (childCount > 0) {
                    View first = getChildAt(0);
                    // Children are removed from the top until one whose bottom, after the shift,
                    // is still at or below the top padding.
                    if (getDecoratedBottom(first) - dy >= top) {
                        break;
                    }
                    removeAndRecycleView(first, recycler);
                    childCount--;
                }
            } else if (dy < 0) { // 布局超过屏幕底部的item需要回收
                // Turns the count into the index of the last child, so removal starts from the
                // bottom.
                childCount--;
                while (childCount >= 0) {
                    View last = getChildAt(childCount);
                    if (getDecoratedTop(last) - dy <= getHeight() - getPaddingBottom()) {
                        break;
                    }
                    removeAndRecycleView(last, recycler);
                    childCount--;
                }
            }
        }

        // Appending continues the last attached child's row; with no children it starts at
        // position 0 under the top padding.
        if (dy >= 0) {
            int lastRowRight;
            int lineHeight = 0;
            int pos = 0;
            int lastRowTop = 0;
            if (getChildCount() > 0) {
                View lastChild = getChildAt(getChildCount()-1);
                RecyclerView.LayoutParams lastChildParams = (RecyclerView.LayoutParams) lastChild.getLayoutParams();
                // A row is identified by the top minus the top margin, and the loop keeps the
                // tallest item of that row so a wrap clears all of it.
                lastRowTop = getDecoratedTop(lastChild) - lastChildParams.topMargin;
                lastRowRight = getDecoratedRight(lastChild) + lastChildParams.rightMargin;
                pos = getPosition(lastChild)+1;
                lineHeight = Math.max(lineHeight, getItemHeightWithMargins(lastChild));
                int n = getChildCount()-2;
                for (; n>=0; n--) {
                    if (getDecoratedTop(getChildAt(n)) - ((RecyclerView.LayoutParams) getChildAt(n).getLayoutParams()).topMargin == lastRowTop) {
                        lineHeight = Math.max(lineHeight, getItemHeightWithMargins(getChildAt(n)));
                    } else {
                        break;
                    }
                }
                top = lastRowTop;
                leftOffset = lastRowRight;
            }
            // 在尾部填充布局
            for (int i=pos; i<getItemCount(); i++) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int itemWidth = getItemWidthWithMargins(child);
                int itemHeight = getItemHeightWithMargins(child);
                if (leftOffset + itemWidth <= getAvailableWidth()) {
                    layoutDecoratedWithMargins(child, leftOffset, top, leftOffset+itemWidth, top+itemHeight);
                    // scrollOffset is added so the rect stays valid after later scrolls; the
                    // upward fill subtracts it again.
                    itemRects.put(i, new Rect(leftOffset, top+scrollOffset, leftOffset+itemWidth, top+scrollOffset+itemHeight));
                    leftOffset += itemWidth;
                    lineHeight = Math.max(lineHeight, itemHeight);
                } else {
                    // The next row begins below the tallest item of the current row.
                    top += lineHeight;
                    leftOffset = getPaddingLeft();

                    // 超过底部直接回收child
                    // A new row that would start below the visible bottom ends filling, and the
                    // item that opened it is recycled.
                    if (top - dy > getHeight()-getPaddingBottom()) {
                        removeAndRecycleView(child, recycler);
                        break;
                    }

                    layoutDecoratedWithMargins(child, leftOffset, top, leftOffset+itemWidth, top+itemHeight);
                    itemRects.put(i, new Rect(leftOffset, top+scrollOffset, leftOffset+itemWidth, top+scrollOffset+itemHeight));

                    leftOffset += itemWidth;
                    // The new row's height starts from the item that opened it.
                    lineHeight = Math.max(0, itemHeight);
                }
            }
        } else {
            // With no children left, the upward fill starts from the last adapter position.
            int pos = getItemCount()-1;
            if (getChildCount() > 0) {
                pos = getPosition(getChildAt(0))-1;
            }
            // 在头部填充布局
            for (int i=pos; i>=0; i--) {
                // The rect comes from an earlier downward fill. Positions keep being checked down
                // to 0 without stopping, and only those whose bottom reaches the top padding after
                // the shift are added.
                Rect rect = itemRects.get(i);
                if (rect.bottom-scrollOffset-dy >= getPaddingTop()) {
                    View child = recycler.getViewForPosition(i);
                    // Inserting at index 0 while positions descend keeps the children in adapter
                    // order.
                    addView(child, 0);
                    measureChildWithMargins(child, 0, 0);
                    // Converts the cached content rect back to screen coordinates before the
                    // children are shifted by dy.
                    layoutDecoratedWithMargins(child, rect.left, rect.top-scrollOffset, rect.right, rect.bottom-scrollOffset);
                }
            }
        }
        return dy;
    }

    public final int getAvailableWidth() {
        return getWidth()-getPaddingLeft()-getPaddingRight();
    }

    /**
     * Uses the decorated width plus margins, the unit behind every wrap decision and row width
     * here.
     */
    public final int getItemWidthWithMargins(View view) {
        RecyclerView.LayoutParams margin = (RecyclerView.LayoutParams) view.getLayoutParams();
        return margin.leftMargin+getDecoratedMeasuredWidth(view)+margin.rightMargin;
    }

    public final int getItemHeightWithMargins(View view) {
        RecyclerView.LayoutParams margin = (RecyclerView.LayoutParams) view.getLayoutParams();
        return margin.topMargin+getDecoratedMeasuredHeight(view)+margin.bottomMargin;
    }

}
