/*
 * Draws a score gauge made of a gradient ring, a 270° track starting at 135° (lower left, running
 * clockwise over the top), an arc covering the current value, eleven tick labels on an inner arc,
 * and the value as large centred text. onSizeChanged derives the radius, both bounding boxes, the
 * arc length and the two shaders that onDraw and valueToAngle rely on. setValue and
 * setValueWithAnime first cancel any running animator; setValue then posts the new currentValue
 * and its angle to the view's queue and invalidates.
 */
package cn.norranix.app.mine.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.norranix.app.mine.R;

import org.jetbrains.annotations.Nullable;

import app.nav.ReflectUtils;
import app.mine.chart.DashboardAnimateRunnable;

public class DashboardView extends View {
  public final String[] labels;
  public TextPaint labelPaint;
  public Paint strokePaint;
  public float radius;
  public float arcLength;
  public RectF arcBounds;
  public RectF labelBounds;
  public Path labelPath;
  public Shader radialShader;
  public Shader sweepShader;
  public float sweepAngle;
  public float currentValue;
  public ValueAnimator animator;

  public DashboardView(Context context,
                       @Nullable AttributeSet attrs) {
    super(context, attrs, 0);

    this.labels = new String[]{"350", "", "550", "", "600", "", "650", "", "700", "", "1000"};
    this.strokePaint = new Paint();
    this.strokePaint.setAntiAlias(true);
    this.arcBounds = new RectF();
    this.labelBounds = new RectF();
    this.labelPaint = new TextPaint();
    this.labelPaint.setAntiAlias(true);
    this.labelPath = new Path();
  }

  // Maps a score to degrees on the arc: 350-550 takes two tenths, 550-700 six tenths, 700-1000 two tenths
  public final float valueToAngle(float value) {
    // For a non-zero radius, unitLength divided by radius is always 27°, because arcLength is
    // three halves of π times the radius, so the result does not depend on size. Traced: 450 gives
    // 54 × 0.5 = 27°, 625 gives (2 + 6 × 0.5) × 27 = 135°, 1000 gives 270°, and anything outside
    // 350-1000 gives 0.
    float unitLength = this.arcLength / 10.0F;
    if (value >= 350.0F && value <= 550.0F) {
      return (float) ((2.0F * unitLength * ((value - 350.0F) / 200.0F) / this.radius) / Math.PI * 180.0D);
    }
    if (value > 550.0F && value <= 700.0F) {
      return (float) (((2.0F * unitLength + 6.0F * unitLength * ((value - 550.0F) / 150.0F)) / this.radius) / Math.PI * 180.0D);
    }
    return (value > 700.0F && value <= 1000.0F) ? (float) (((8.0F * unitLength + 2.0F * unitLength * ((value - 700.0F) / 300.0F)) / this.radius) / Math.PI * 180.0D) : 0.0F;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
    this.strokePaint.setStyle(Paint.Style.STROKE);
    this.strokePaint.setStrokeWidth(ReflectUtils.dp2px(14.0F));
    this.strokePaint.setShader(this.radialShader);
    canvas.drawCircle(this.arcBounds.centerX(), this.arcBounds.centerY(), this.radius, this.strokePaint);
    // A set shader overrides the paint colour, so it is cleared before the full 270° track is
    // drawn in a flat colour.
    this.strokePaint.setShader(null);
    this.strokePaint.setColor(-69409);
    canvas.drawArc(this.arcBounds, 135.0F, 270.0F, false, this.strokePaint);
    this.strokePaint.setShader(this.sweepShader);
    canvas.drawArc(this.arcBounds, 135.0F, this.sweepAngle, false, this.strokePaint);
    this.labelPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.text_light_gray));
    this.labelPaint.setTextSize(ReflectUtils.dp2px(11.0F));
    this.labelPaint.setTextAlign(Paint.Align.LEFT);
    int labelsLen = this.labels.length;

    // Labels are spaced 27 degrees apart, each centred on its tick
    for (int i = 0; i < labelsLen; ++i) {
      // Odd indices hold empty labels, which are tick slots with no text, so ten gaps of 27° span
      // exactly the 270° track. "550" sits at 54° and "700" at 216°, the same angles valueToAngle
      // returns.
      String label = this.labels[i];
      float textWidth = this.labelPaint.measureText(label);
      // Text width divided by the label-arc radius is the angle in radians that the text spans;
      // half of it, in degrees, is taken off the start so the text straddles its tick. A 20 px
      // label on a 100 px radius backs off 0.1 rad, about 5.7°.
      float globalProgress = textWidth / (this.labelBounds.width() / 2.0F) / 2.0F;
      float startAngle = 27.0F * (float) i + 135.0F - (float) (((double) globalProgress / Math.PI) * 180.0D);
      this.labelPath.reset();
      this.labelPath.addArc(this.labelBounds, startAngle, 270.0F);
      canvas.drawTextOnPath(label, this.labelPath, 0.0F, 0.0F, this.labelPaint);
    }

    ReflectUtils.dp2px(5.0F);
    this.labelPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.colorAccent));
    this.labelPaint.setTextSize(ReflectUtils.dp2px(50.0F));
    this.labelPaint.setTextAlign(Paint.Align.CENTER);
    Paint.FontMetrics fontMetrics = this.labelPaint.getFontMetrics();
    // The cast truncates, so 699.9 shows as 699.
    String text = String.valueOf((int) this.currentValue);
    float x = this.labelBounds.centerX();
    // drawText places the baseline, so the baseline is lowered by a third of the text height to
    // make the number look vertically centred; with 60 px from ascent to descent, it lands 20 px
    // below the centre.
    float y = this.labelBounds.centerY() + (fontMetrics.descent - fontMetrics.ascent) / 3.0F;
    canvas.drawText(text, x, y, this.labelPaint);

  }

  @Override
  public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    int widthValue = width - this.getPaddingLeft() - this.getPaddingRight();
    int heightValue = height - this.getPaddingTop() - this.getPaddingBottom();
    float radiusValue;
    // The radius is half the smaller padded dimension, so a 400 × 300 view without padding gets
    // 150.
    if (widthValue < heightValue) {
      radiusValue = widthValue / 2.0F;
    } else {
      radiusValue = heightValue / 2.0F;
    }

    this.radius = radiusValue;
    // Both boxes are centred on the view's midpoint; the label box is inset 23 dp on every side so
    // the labels sit inside the ring.
    this.arcBounds.left = (float) width / 2.0F - this.radius;
    this.arcBounds.right = (float) width / 2.0F + this.radius;
    this.arcBounds.top = (float) height / 2.0F - this.radius;
    this.arcBounds.bottom = (float) height / 2.0F + this.radius;
    float labelPadding = ReflectUtils.dp2px(23.0F);
    this.labelBounds.left = (float) width / 2.0F - this.radius + labelPadding;
    this.labelBounds.right = (float) width / 2.0F + this.radius - labelPadding;
    this.labelBounds.top = (float) height / 2.0F - this.radius + labelPadding;
    this.labelBounds.bottom = (float) height / 2.0F + this.radius - labelPadding;
    this.arcLength = (float) (3.0D * Math.PI / 2.0D * this.radius);
    this.radialShader = new RadialGradient(this.arcBounds.centerX(), this.arcBounds.centerY(), this.radius, -4281467, -260, Shader.TileMode.CLAMP);
    // Sweep gradient positions are fractions of a turn measured clockwise from 3 o'clock, so 0.25
    // is straight down and 0.3 is 108°, just ahead of the arc's 135° start.
    this.sweepShader = new SweepGradient(this.arcBounds.centerX(), this.arcBounds.centerY(), new int[]{-35328, -18592, -35328}, new float[]{0.25F, 0.3F, 1.0F});
  }

  public void setValue(float value) {
    if (this.animator != null) {
      this.animator.cancel();
    }

    // Values outside 350-1000 are dropped, although any running animator has already been
    // cancelled.
    if (!(value < 350.0F) && !(value > 1000.0F)) {
      this.post(new Runnable() {
        @Override
        public void run() {
          DashboardView.this.currentValue = value;
          DashboardView.this.sweepAngle = DashboardView.this.valueToAngle(DashboardView.this.currentValue);
          DashboardView.this.invalidate();
        }
      });
    }
  }

  public void setValueWithAnime(float value) {
    if (this.animator != null) {
      this.animator.cancel();
    }

    this.post(new DashboardAnimateRunnable(this, value));
  }
}
