/*
 * Extends a RadarView so its vertex labels can be selected. The first five label positions are
 * recorded as they are drawn, and the first one starts selected. The selected label is drawn
 * opaque and the others at alpha 80. A touch release hit-tests the recorded positions, selects the
 * first match, passes its index to the listener and redraws.
 */
package cn.norranix.app.mine.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import rorbin.q.radarview.RadarView;

import java.util.LinkedList;

import app.nav.ReflectUtils;
import app.mine.chart.RadarSelectRunnable;

public class RadarChart extends RadarView {
  public RadarChart.OnVertexDescClickListener vertexClickListener;
  public LinkedList<PointF> vertices;
  public PointF selectedVertex;

  public RadarChart(Context context,
                    AttributeSet attrs) {
    super(context, attrs, 0);
    this.vertices = new LinkedList<>();
    this.selectedVertex = new PointF();
    // Sets the base chart's rotation angle by reflection
    ReflectUtils.setFieldValue(RadarView.class, this, "mRotateAngle", Math.toRadians(72.0d));

  }

  @Override
  public void drawVertexText(Canvas canvas, String text, Bitmap bitmap, Paint paint, float x, float y) {
    // Remember the positions of the first five vertex labels; the first one starts selected
    if (this.vertices.size() < 5) {
      // Points are stored swapped, with the label's y in x and its x in y, and every comparison
      // below reads them the same way.
      this.vertices.addLast(new PointF(y, x));
      if (this.vertices.size() == 1) {
        this.selectedVertex = this.vertices.get(0);
      }
    }

    // Selection is matched by exact coordinates, not by index.
    if (this.selectedVertex.x == y && this.selectedVertex.y == x) {
      paint.setAlpha(255);
    } else {
      paint.setAlpha(80);
    }

    super.drawVertexText(canvas, text, bitmap, paint, x, y);
  }


  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        float x = event.getX();
        float y = event.getY();

        // Hit area around each vertex label
        for (PointF it : this.vertices) {
          // For a label at (lx, ly), the hit box takes touch x between lx - 10 dp and lx + 50 dp,
          // and touch y between ly - 40 dp and ly + 20 dp.
          if (it.x - y < (float) ReflectUtils.dp2px(40.0f) && it.x - y > (float) -ReflectUtils.dp2px(
              20.0f) && x - it.y < (float) ReflectUtils.dp2px(50.0f) && x - it.y > (float) -ReflectUtils.dp2px(10.0f)) {
            this.selectedVertex = it;
            if (this.vertexClickListener != null) {
              this.vertexClickListener.onVertexClick(this, this.vertices.indexOf(it), it);
            }
            break;
          }
        }
        this.invalidate();
    }

    // Returning true for every event, including ACTION_DOWN, keeps the gesture coming to this view
    // so that ACTION_UP arrives.
    return true;
  }

  public void setOnVertexDescClickListener(OnVertexDescClickListener onVertexDescClickListener) {
    this.vertexClickListener = onVertexDescClickListener;
  }

  public void setVertexSelected(int index) {
    this.post(new RadarSelectRunnable(this, index));
  }

  public interface OnVertexDescClickListener {
    void onVertexClick(RadarChart chart, int index, PointF pointF);
  }
}
