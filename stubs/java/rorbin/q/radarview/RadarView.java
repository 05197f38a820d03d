package rorbin.q.radarview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rorbin.q.radarview.util.AnimeUtil;

/**
 * Stand-in for the RadarView library (no registry serves it): a radar chart of layered polygons,
 * one filled polygon per data set, and a text (with an optional icon) at each vertex. The members
 * are those the app uses; it reads no XML attributes.
 */
public class RadarView extends View {
    public final List<RadarData> radarData = new ArrayList<>();
    /** The largest value shown; per-vertex maxima in maxValues win over it. */
    public float maxValue;
    public int vertexNum;
    /** The angle between two vertices, in radians. */
    public double angle;
    /** The angle of the first vertex, in radians. */
    public double mRotateAngle;
    public final AnimeUtil animeUtil = new AnimeUtil(this);

    private List<Float> maxValues = Collections.emptyList();
    private List<String> vertexText = Collections.emptyList();
    private List<Integer> vertexIcons = Collections.emptyList();
    private List<Integer> layerColors = Collections.emptyList();
    private String centerText = "";
    private final int layers = 5;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only this three-argument constructor exists here, whereas the library's view also has the
     * (Context, AttributeSet) constructor that layout inflation calls, so the stub can be made
     * only by constructing it in code, not from XML.
     */
    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.LTGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /** Takes the vertex count and the angle between vertices from the data sets. */
    public void initVertices() {
        for (RadarData data : radarData) vertexNum = Math.max(vertexNum, data.value.size());
        if (vertexNum > 0) angle = 2 * Math.PI / vertexNum;
    }

    public void setMaxValues(List<Float> maxValues) {
        this.maxValues = maxValues;
        invalidate();
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText == null ? "" : centerText;
        invalidate();
    }

    public void setLayerColor(List<Integer> layerColors) {
        this.layerColors = layerColors;
        invalidate();
    }

    public void setVertexText(List<String> vertexText) {
        this.vertexText = vertexText;
        invalidate();
    }

    public void setVertexIconResid(List<Integer> vertexIcons) {
        this.vertexIcons = vertexIcons;
        invalidate();
    }

    private float max(int vertex) {
        float max = vertex < maxValues.size() ? maxValues.get(vertex) : maxValue;
        return max > 0 ? max : 1;
    }

    private float x(double a, float r) {
        return getWidth() / 2f + (float) (Math.cos(a) * r);
    }

    private float y(double a, float r) {
        return getHeight() / 2f - (float) (Math.sin(a) * r);
    }

    private Path polygon(float[] radii) {
        Path path = new Path();
        for (int i = 0; i < vertexNum; i++) {
            double a = mRotateAngle + Math.PI / 2 - i * angle;
            if (i == 0) path.moveTo(x(a, radii[i]), y(a, radii[i]));
            else path.lineTo(x(a, radii[i]), y(a, radii[i]));
        }
        path.close();
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (vertexNum < 3) return;
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.6f;
        float[] radii = new float[vertexNum];
        for (int layer = layers; layer > 0; layer--) {
            java.util.Arrays.fill(radii, radius * layer / layers);
            Path path = polygon(radii);
            if (!layerColors.isEmpty()) {
                fillPaint.setColor(layerColors.get((layers - layer) % layerColors.size()));
                canvas.drawPath(path, fillPaint);
            }
            canvas.drawPath(path, linePaint);
        }
        for (RadarData data : radarData) {
            for (int i = 0; i < vertexNum; i++) {
                float v = i < data.value.size() ? data.value.get(i) : 0;
                radii[i] = radius * Math.min(1f, v / max(i));
            }
            fillPaint.setColor(data.color);
            canvas.drawPath(polygon(radii), fillPaint);
        }
        for (int i = 0; i < vertexNum && i < vertexText.size(); i++) {
            double a = mRotateAngle + Math.PI / 2 - i * angle;
            Bitmap icon = i < vertexIcons.size() ? BitmapFactory.decodeResource(getResources(), vertexIcons.get(i)) : null;
            drawVertexText(canvas, vertexText.get(i), icon, textPaint, x(a, radius * 1.3f), y(a, radius * 1.3f));
        }
        canvas.drawText(centerText, getWidth() / 2f, getHeight() / 2f, textPaint);
    }

    /** Draws one vertex's text centred on (x, y), with its icon, if any, above it. */
    protected void drawVertexText(Canvas canvas, String text, Bitmap icon, Paint paint, float x, float y) {
        if (icon != null) canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - paint.getTextSize() - icon.getHeight(), paint);
        canvas.drawText(text, x, y, paint);
    }
}
