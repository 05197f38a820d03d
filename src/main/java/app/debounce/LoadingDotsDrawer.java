/*
 * Draws three dots in a row and animates a fading hand-off between them. drawDots places the
 * circles with equal gaps and centres them vertically inside the view's padding, each circle using
 * its own Paint. The animator lowers the alpha of the dot at index and its right neighbour, and
 * raises the alpha of its left neighbour. It moves index on when the current dot is fully faded,
 * invalidates the wrapper, and then posts itself again on every run. setDotColor restores all
 * paints to full opacity.
 */
package app.debounce;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.nav.ReflectUtils;
import cn.norranix.coresdk.baseui.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 绘制加载小点
 */
public final class LoadingDotsDrawer {
    /**
     * 4.5 dp converted to pixels once, at construction.
     */
    public final float radius = ReflectUtils.dp2px(4.5f);
    public final List<Paint> paints = CollectionsKt.listOf(new Paint[]{new Paint(), new Paint(), new Paint()});
    public int color = Color.WHITE;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starting at index 0 with alpha 255, dot 0 needs 17 frames (255 / 15) to reach 0. Meanwhile
     * dot 2 gains 24 a frame and reaches 255 after 11 frames.
     */
    public final Runnable animator = new Runnable() {
        @Override
        public void run() {
            //上一个相邻的状态
            Paint prevPaint = index - 1 >= 0 ? paints.get(index - 1) : paints.get(2);
            //下一个相邻的状态
            Paint nextPaint = index + 1 <= 2 ? paints.get(index + 1) : paints.get(0);
            //当前状态
            Paint current = paints.get(index);
            //当前逐渐变淡
            int alpha = current.getAlpha() - 15;
            if (alpha < 0) {
                alpha = 0;
            }
            current.setAlpha(alpha);
            //下一个逐渐变淡
            alpha = nextPaint.getAlpha() - 3;
            if (alpha < 0) {
                alpha = 0;
            }
            nextPaint.setAlpha(alpha);
            //上一个逐渐变亮
            alpha = prevPaint.getAlpha() + 24;
            if (alpha > 255) {
                alpha = 255;
            }
            prevPaint.setAlpha(alpha);
            //变淡消失之后，执行下一个
            if (current.getAlpha() == 0 && ++index > 2) {
                // The && short-circuits, so index advances only once the current alpha hits 0.
                // Going past 2 wraps it back to 0.
                index = 0;
            }

            //如果看的到则刷新视图
            if (wrapper.isShown()) {
                // Redraws only while the view is shown, but the repost below happens either way.
                wrapper.invalidate();
            }
            //维持动画
            handler.post(this);
        }
    };
    public final View wrapper;

    //小点"透明度"渐变的状态下标
    public int index;

    public final void drawDots(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        //View宽高
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        //视图内边距
        int paddingStart = this.wrapper.getPaddingStart();
        int paddingEnd = this.wrapper.getPaddingEnd();
        int paddingTop = this.wrapper.getPaddingTop();
        int paddingBottom = this.wrapper.getPaddingBottom();
        //计算小点之间的间距
        float padding = (width - paddingStart - paddingEnd - this.radius * 2f * 3) / 4;
        int i = 0;

        //绘制小点
        while (true) {
            Paint paint = paints.get(i);
            int next = i + 1;
            // The gap is (width − paddings − 6 × radius) / 4, giving four gaps around three dots.
            // With radius 9 px, width 300 and no padding, the gap is 61.5 and the centres are at
            // 70.5, 150 and 229.5.
            float centerX = (((float) i) * this.radius * 2f) + (next * padding + ((float) paddingStart)) + this.radius;
            // The vertical centre is the middle of the area between top and bottom padding.
            canvas.drawCircle(centerX, ((((float) (height - paddingTop)) - ((float) paddingBottom)) / 2f) + ((float) paddingTop), this.radius, paint);
            if (i == 2) {
                return;
            }
            i = next;
        }
    }

    public final void setDotColor(int color) {
        this.color = color;
        for (Paint paint : paints) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.color);
            // setColor also sets alpha from the colour, so alpha is forced back to 255 afterwards.
            // This also resets any fade in progress.
            paint.setAlpha(255);
        }
    }

    public LoadingDotsDrawer(@NotNull View wrapper) {
        Intrinsics.checkNotNullParameter(wrapper, "wrapper");
        this.wrapper = wrapper;
        // The default colour is the theme's accent colour, resolved through the wrapper's context.
        setDotColor(ContextCompat.getColor(wrapper.getContext(), R.color.colorAccent));
    }
}
