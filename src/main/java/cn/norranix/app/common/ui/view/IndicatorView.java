/*
 * Draws a row of rounded-bar page indicators. One bar of maxIndicatorWidth marks the selected
 * page, and the unselected bars on each side widen in equal steps toward it. onMeasure computes
 * the average step width, the total content width, the gap between bars and a start offset that
 * centres the row. When equalPadding is set, the gap is spread evenly across the given width.
 * onDraw relies on those values, so layout must run before drawing. After attachViewPager links a
 * ViewPager2, page changes and adapter changes drive setIndicatorCount and setCurrentIndex.
 */
package cn.norranix.app.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.banner.BannerAdapter;
import app.nav.ReflectUtils;

import cn.norranix.app.common.R;

import org.jetbrains.annotations.NotNull;

import androidx.core.content.ContextCompat;

/**
 * 特殊形状的 IndicatorView
 * 1.指示器宽度根据路径间隔距离成 等差数列 递增（取决于最大指示器尺寸的比例），<br>
 * 2.指示器路径间隔可选择 均分 或 固定边距（取决于 equal_padding 参数） <br>
 * 3.attachViewPager 方法传入的 viewPager2 参数必须已经调用过 setAdapter 方法。 <br>
 */
public class IndicatorView extends View {
    public final Paint paint = new Paint();
    public float maxIndicatorWidth;
    public int indicatorCount;
    public float indicatorHeight;
    public float indicatorPadding;
    public boolean equalPadding;
    public float indicatorSpacing; //自动计算得出
    public int currentIndex;
    public int selectColor;
    public int normalColor;
    /**
     * Left x of the whole row, set in onMeasure so the content is centred in the measured width.
     */
    public float startOffset;
    /**
     * One rectangle is reused for every bar: onMeasure fixes its top and bottom, and onDraw only
     * moves its left and right edges.
     */
    public final RectF indicatorRect = new RectF();
    public float currentIndexOffset;
    public ViewPager2 viewPager;
    public float contentWidth;

    public ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int i) {
            // The callback position is ignored and the pager is read again, so a BannerAdapter
            // position is first folded to its real count; the modulo then keeps the index below
            // the indicator count.
            if (viewPager == null || viewPager.getAdapter() == null) return;
            setCurrentIndex(currentItemOf(IndicatorView.this)
                    % itemCountOf(IndicatorView.this));
        }
    };
    public RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (viewPager == null || viewPager.getAdapter() == null) return;
            // The count is updated before the index so that setCurrentIndex clamps against the new
            // count.
            setIndicatorCount(itemCountOf(IndicatorView.this));
            setCurrentIndex(currentItemOf(IndicatorView.this));
        }
    };

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        // These are the defaults when an attribute is absent: index 0, count 0, bar width 10dp,
        // height 3dp and gap 4dp. With equalPadding the gap is recomputed in onMeasure.
        currentIndex = typedArray.getInt(R.styleable.IndicatorView_iv_current_index, 0);
        indicatorCount = typedArray.getInt(R.styleable.IndicatorView_iv_indicator_count, 0);
        selectColor = typedArray.getColor(R.styleable.IndicatorView_iv_select_color,
                ContextCompat.getColor(context, R.color.colorAccent));
        normalColor = typedArray.getColor(R.styleable.IndicatorView_iv_normal_color,
                0xFFBCBCBC);
        maxIndicatorWidth = typedArray.getDimension(R.styleable.IndicatorView_iv_max_indicator_width,
                ReflectUtils.dp2px(10f));
        indicatorHeight = typedArray.getDimension(R.styleable.IndicatorView_iv_indicator_height,
                ReflectUtils.dp2px(3f));
        indicatorPadding = typedArray.getDimension(R.styleable.IndicatorView_iv_indicator_padding,
                ReflectUtils.dp2px(4f));
        equalPadding = typedArray.getBoolean(R.styleable.IndicatorView_iv_equal_padding, false);
        typedArray.recycle();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    private static int currentItemOf(IndicatorView iv) {
        return iv.getViewPagerCurrentItem();
    }

    private static int itemCountOf(IndicatorView iv) {
        return iv.getViewPagerItemCount();
    }

    private int getViewPagerCurrentItem() {
        // The result stays 0 with no pager or adapter. For a BannerAdapter, the adapter's own
        // pager position is reduced modulo the real count: position 7 with 3 real items gives 1. A
        // real count of 0 leaves 0 and avoids division by zero.
        int currentItem = 0;
        if (viewPager != null && viewPager.getAdapter() != null) {
            RecyclerView.Adapter adapter = viewPager.getAdapter();
            if (adapter instanceof BannerAdapter) {
                BannerAdapter bannerAdapter = (BannerAdapter) adapter;
                if (bannerAdapter.getRealCount() != 0)
                    currentItem = bannerAdapter.viewPager.getCurrentItem() % bannerAdapter.getRealCount();
            } else {
                currentItem = viewPager.getCurrentItem();
            }
        }
        return currentItem;
    }

    private int getViewPagerItemCount() {
        // For a BannerAdapter the real count is used instead of the adapter's item count, giving
        // one bar per real page; the result is 0 with no pager or adapter.
        int itemCount = 0;
        if (viewPager != null && viewPager.getAdapter() != null) {
            RecyclerView.Adapter adapter = viewPager.getAdapter();
            if (adapter instanceof BannerAdapter) {
                itemCount = ((BannerAdapter) adapter).getRealCount();
            } else {
                itemCount = viewPager.getAdapter().getItemCount();
            }
        }
        return itemCount;
    }

    public void attachViewPager(@NotNull ViewPager2 viewPager) {
        // Both listeners are removed from any earlier pager and its adapter first, so only the new
        // pager drives this view.
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(this.pageChangeListener);
            if (this.viewPager.getAdapter() != null) {
                this.viewPager.getAdapter().unregisterAdapterDataObserver(adapterObserver);
            }
        }
        RecyclerView.Adapter adapter = viewPager.getAdapter();
        // A pager without an adapter is rejected before it is stored, because the data observer
        // must register on an adapter.
        if (adapter == null) {
            throw new IllegalStateException("must be called after viewPager.setAdapter");
        }
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        adapter.registerAdapterDataObserver(adapterObserver);
        // As in adapterObserver, the count is set first and then the index.
        setIndicatorCount(getViewPagerItemCount());
        setCurrentIndex(getViewPagerCurrentItem());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn when there are no bars; this also covers the -1 index that
        // setCurrentIndex leaves when the count is 0.
        if (indicatorCount <= 0) return;
        float leftIndicatorWidth = 0, rightIndicatorWidth = 0, padding;
        int leftIndex, rightIndex;
        leftIndex = currentIndex;
        rightIndex = indicatorCount - leftIndex - 1;
        leftIndicatorWidth = indicatorSpacing * leftIndex;
        rightIndicatorWidth = indicatorSpacing * rightIndex;
        // The selected bar sits after all left bars and their gaps. Example: maxIndicatorWidth 10,
        // height 3, gap 4, 4 bars, index 1 gives a spacing of about 5.17, so the selected bar
        // spans startOffset+9.17 to startOffset+19.17.
        indicatorRect.left = leftIndicatorWidth + startOffset + indicatorPadding * leftIndex;
        // Holds the selected bar's left edge for both side loops.
        padding = indicatorRect.left;
        indicatorRect.right = maxIndicatorWidth + indicatorRect.left;
        paint.setColor(selectColor);
        canvas.drawRoundRect(indicatorRect, indicatorHeight / 2, indicatorHeight / 2, paint);
        paint.setColor(normalColor);
        float left = startOffset, width;
        // parts becomes the triangular number 1+2+…+leftIndex, so bar i gets (i+1)/parts of the
        // left width and the widths grow toward the selected bar. When leftIndex is 0 the loop
        // below never runs, so the zero divisor is not used.
        int parts = 0;
        for (int i = 1; i <= leftIndex; i++) {
            parts += i;
        }
        for (int i = 0; i < leftIndex; i++) {
            width = leftIndicatorWidth / parts * (i + 1);
            // Bars are never narrower than indicatorHeight, so they stay at least round dots.
            if (width < indicatorHeight) width = indicatorHeight;
            // The bar next to the selected one takes whatever width remains, so it ends exactly
            // one gap before the selected bar. In the example, the single left bar spans
            // startOffset to startOffset+5.17.
            if (i == leftIndex - 1)
                width = padding - indicatorPadding - left;
            indicatorRect.left = left;
            indicatorRect.right = indicatorRect.left + width;
            left = indicatorRect.right + indicatorPadding;
            canvas.drawRoundRect(indicatorRect, indicatorHeight / 2, indicatorHeight / 2, paint);
        }
        parts = 0;
        for (int i = 1; i <= rightIndex; i++) {
            parts += i;
        }
        // right starts at the row's far right end and the loop walks inward, so bar 0 is the
        // outermost and narrowest. Example: right width 10.33 and parts 3 give an outer bar 3.44
        // wide ending at startOffset+37.5, which is content 25.5 plus three gaps of 4.
        float right = padding + maxIndicatorWidth + rightIndicatorWidth + indicatorPadding * rightIndex;
        for (int i = 0; i < rightIndex; i++) {
            width = rightIndicatorWidth / parts * (i + 1);
            if (width < indicatorHeight) width = indicatorHeight;
            // The innermost right bar is sized to begin exactly one gap after the selected bar; in
            // the example it spans startOffset+23.17 to startOffset+30.06.
            if (i == rightIndex - 1) width = right - indicatorPadding - padding - maxIndicatorWidth;
            indicatorRect.right = right;
            indicatorRect.left = indicatorRect.right - width;
            right = indicatorRect.left - indicatorPadding;
            canvas.drawRoundRect(indicatorRect, indicatorHeight / 2, indicatorHeight / 2, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        float spacingSum = 0;
        if (indicatorCount > 1) {
            indicatorSpacing = 0;
            // Each step is maxIndicatorWidth/indicatorCount*(i+1), raised to at least
            // indicatorHeight. The sum over the unselected bars gives their total width, and the
            // average becomes indicatorSpacing. Example: width 10, height 3 and 4 bars give
            // 3+5+7.5 = 15.5, a spacing of about 5.17 and a content width of 25.5.
            for (int i = 0; i < indicatorCount - 1; i++) {
                float maxed = maxIndicatorWidth / indicatorCount * (i + 1) > indicatorHeight
                        ? maxIndicatorWidth / indicatorCount * (i + 1)
                        : indicatorHeight;
                indicatorSpacing += maxed;
            }
            spacingSum = indicatorSpacing;
            indicatorSpacing /= indicatorCount - 1;
        } else {
            indicatorSpacing = 0;
        }
        // 内容宽度为所有间隔之和加上选中指示器宽度
        contentWidth = spacingSum + maxIndicatorWidth;
        // The leftover width is split evenly across the gaps: an exact width of 100 with content
        // 25.5 and 4 bars gives gaps of about 24.83. Under AT_MOST there is no width to fill, so
        // the gap is 0, and a negative result is clamped to 0.
        if (equalPadding) {
            if (widthMode == MeasureSpec.AT_MOST) {
                indicatorPadding = 0;
            } else if (indicatorCount > 1) {
                indicatorPadding = (width - contentWidth) / (indicatorCount - 1);
            } else {
                indicatorPadding = 0;
            }
            if (indicatorPadding < 0) indicatorPadding = 0;
        }
        // If either dimension is AT_MOST, the view sizes itself: a non-exact width becomes content
        // plus gaps, and a non-exact height becomes indicatorHeight. Otherwise the default
        // measurement is used.
        if (widthMode == MeasureSpec.AT_MOST || heightModel == MeasureSpec.AT_MOST) {
            setMeasuredDimension(
                    widthMode != MeasureSpec.EXACTLY
                            ? (int) (contentWidth + indicatorPadding * (indicatorCount - 1))
                            : width,
                    heightModel != MeasureSpec.EXACTLY ? (int) indicatorHeight : height
            );
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        // Centres the row horizontally and the bar rectangle vertically in the measured size.
        startOffset = getMeasuredWidth() / 2f - (contentWidth + indicatorPadding * (indicatorCount - 1)) / 2f;
        indicatorRect.top = getMeasuredHeight() / 2f - indicatorHeight / 2;
        indicatorRect.bottom = indicatorRect.top + indicatorHeight;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        // The index is clamped into 0..indicatorCount-1; with a count of 0 it ends at -1.
        if (this.currentIndex < 0) this.currentIndex = 0;
        if (this.currentIndex >= indicatorCount) this.currentIndex = indicatorCount - 1;
        invalidate();
    }

    public void setCurrentIndexOffset(float currentIndexOffset) {
        this.currentIndexOffset = currentIndexOffset;
        // Clamps the offset the same way setCurrentIndex clamps the index.
        if (this.currentIndexOffset < 0) this.currentIndexOffset = 0;
        if (this.currentIndexOffset >= indicatorCount) this.currentIndexOffset = indicatorCount - 1;
        invalidate();
    }

    public void setIndicatorCount(int indicatorCount) {
        this.indicatorCount = indicatorCount;
        // An index out of range for the new count resets to 0. Layout is requested because the
        // spacing, content width and gaps depend on the count.
        if (currentIndex >= this.indicatorCount) currentIndex = 0;
        requestLayout();
        invalidate();
    }
}
