/*
 * Shows ratingCount images in a row, drawing a progress bitmap over a background bitmap for each
 * filled slot and cropping the slot that holds a fraction. updateProgress clamps progress to
 * 0..ratingCount and rounds it up when precisionMode is on. setProgress animates toward the new
 * value through a ValueAnimator. Touches set the value directly and notify the
 * OnRatingChangeListener. onMeasure sizes the view to the slots and fixes the rectangles that
 * onDraw reuses.
 */
package cn.norranix.app.common.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.rating.RatingAnimatorListener;

import cn.norranix.app.common.R;

import org.jetbrains.annotations.Nullable;

public class RatingView extends View {
    public Bitmap progressBitmap;
    public Bitmap backgroundBitmap;
    public int imageMargin;
    public int imageWidth;
    public int imageHeight;
    public int ratingCount;
    public float progress;
    public Rect progressSrcRect = new Rect();
    public Rect destRect = new Rect();
    public int startX;
    public int totalWidth;
    public boolean precisionMode; //精确模式：开启时进度向上取整为整数
    public ValueAnimator animator;
    public OnRatingChangeListener ratingChangeListener;
    public boolean indicatorMode; //indicator Mode：true 不能操作或只能显示

    public void setPrecisionMode(boolean precisionMode) {
        this.precisionMode = precisionMode;
        // Clamping and rounding are reapplied to the current value at once, without animation.
        updateProgress(progress);
        invalidate();
    }

    public void setIndicatorMode(boolean indicatorMode) {
        this.indicatorMode = indicatorMode;
        invalidate();
    }

    public final void updateProgress(float progress) {
        this.progress = progress;
        if (this.progress < 0) this.progress = 0;
        if (this.progress > ratingCount) this.progress = ratingCount;
        if (precisionMode) {
            this.progress = (float) Math.ceil(this.progress);
        }
    }

    public void setProgress(float progress) {
        // The start value is captured before updateProgress overwrites the field, and any running
        // animation is cancelled so only one animator drives the view.
        float originProgress = this.progress;
        updateProgress(progress);
        if(animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // Animates from the old value to the clamped, possibly rounded, new value through
        // RatingAnimatorListener.
        animator = ValueAnimator.ofFloat(originProgress, this.progress);
        animator.addUpdateListener(new RatingAnimatorListener(this));
        animator.start();
    }

    public float getProgress() {
        return progress;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
        // Progress is reclamped to the new count, and layout is requested because totalWidth
        // depends on the count.
        updateProgress(progress);
        requestLayout();
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener ratingChangeListener) {
        this.ratingChangeListener = ratingChangeListener;
    }

    public RatingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingView);
        // These are the defaults when attributes are absent: 30px image width, height equal to the
        // width, 20px margin, 5 slots, progress 3 and precision mode on.
        imageWidth = typedArray.getDimensionPixelSize(R.styleable.RatingView_rv_image_width, 30);
        imageHeight = typedArray.getDimensionPixelSize(R.styleable.RatingView_rv_image_height,
                imageWidth);
        progressBitmap = BitmapFactory.decodeResource(
                context.getResources(),
                typedArray.getResourceId(R.styleable.RatingView_rv_progress_image, -1));
        backgroundBitmap = BitmapFactory.decodeResource(
                context.getResources(),
                typedArray.getResourceId(R.styleable.RatingView_rv_background_image, -1));
        imageMargin = typedArray.getDimensionPixelSize(R.styleable.RatingView_rv_image_margin, 20);

        // precisionMode and ratingCount are read before setProgress because updateProgress clamps
        // and rounds with them.
        precisionMode = typedArray.getBoolean(R.styleable.RatingView_rv_precision_mode, true);
        ratingCount = typedArray.getInt(R.styleable.RatingView_rv_rating_count, 5);
        progress = typedArray.getFloat(R.styleable.RatingView_rv_progress, 3);
        // The field already holds the raw attribute value, so the animation runs from that value
        // to its clamped form.
        setProgress(progress);
        indicatorMode = typedArray.getBoolean(R.styleable.RatingView_rv_indicator_mode, false);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn unless both bitmaps were decoded.
        if (progressBitmap == null || backgroundBitmap == null) return;
        int nextCeilProgress;
        float endProgress;
        for (int i = 0; i < ratingCount; i++) {
            // Each slot is totalWidth/ratingCount wide, and its image starts imageMargin into it.
            // With width 30 and margin 20, slots are 70px and images start at 20, 90, 160 and so
            // on.
            destRect.left = (int) ((float) totalWidth / ratingCount * i + startX) + imageMargin;
            destRect.right = destRect.left + imageWidth;
            canvas.drawBitmap(backgroundBitmap, null, destRect, null);
            // Example with progress 2.4: the ceiling is 3, so slots 0 and 1 are drawn full, slot 2
            // shows the left 40% of the progress image, and slots 3 and 4 keep only the
            // background.
            nextCeilProgress = (int) Math.ceil(progress);
            if (nextCeilProgress < i+1) continue;
            if (nextCeilProgress == i+1) {
                float decimals = (float) (progress - Math.floor(progress));
                // A whole-number progress has no fraction, so the last filled slot is drawn full
                // instead of empty: progress 3.0 fills slot 2 completely.
                if (decimals == 0) decimals = 1;
                // Source and destination are cut by the same fraction, so the image is cropped
                // rather than squeezed; the next slot resets the destination's right edge.
                progressSrcRect.right = (int) (progressSrcRect.left + progressBitmap.getWidth() * decimals);
                destRect.right = (int) (destRect.left + imageWidth * decimals);
                canvas.drawBitmap(progressBitmap, progressSrcRect, destRect, null);
            } else {
                destRect.right = destRect.left + imageWidth;
                canvas.drawBitmap(progressBitmap, null, destRect, null);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: 5 slots of 30px with 20px margins give 350px.
        totalWidth = (imageWidth + imageMargin * 2) * ratingCount;
        // The measure specs are overridden with the content size, so the measured width equals
        // totalWidth and startX comes out 0.
        setMeasuredDimension(totalWidth, imageHeight);
        startX = (int) (getMeasuredWidth() / 2f - totalWidth / 2f);
        // The source rectangle covers the full bitmap height; onDraw sets only its right edge.
        progressSrcRect.left = 0;
        progressSrcRect.top = 0;
        progressSrcRect.bottom = progressSrcRect.top
                + (progressBitmap != null ? progressBitmap.getHeight() : 0);

        destRect.top = 0;
        destRect.bottom = destRect.top + imageHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While an animation runs or in indicator mode, touches fall through to default handling.
        if (animator != null && animator.isRunning()) return super.onTouchEvent(event);
        if (indicatorMode) return super.onTouchEvent(event);
        float locationX = event.getX();
        // Maps x across the whole row to 0..ratingCount: x 175 in a 350px, 5-slot row gives 2.5,
        // which precision mode rounds up to 3.
        float progress = (locationX - startX) / totalWidth * ratingCount;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Stops a scrolling parent from taking the drag; progress is not changed on DOWN.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Updates the value on both MOVE and UP; the parent is released only on UP.
                updateProgress(progress);
                invalidate();

                // The listener receives the clamped, possibly rounded, value.
                if (ratingChangeListener != null) {
                    ratingChangeListener.onRatingChanged(this, this.progress, ratingCount);
                }
                break;
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
        invalidate();
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
        invalidate();
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(RatingView ratingView, float progress, int ratingCount);
    }
}
