/*
 * Draws a speed history as a semi-transparent line with a filled area beneath it, over a grid
 * drawn by GraphScale. Samples are laid out right to left, so the newest value touches the right
 * edge. The Y scale maps the maximum value to the full height minus the stroke width. Nothing is
 * drawn until width, height and sample count are positive. Size and maximum setters also keep
 * GraphScale's spacing in step with the Y scale.
 */
package mobi.almebex.hud.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

import mobi.almebex.common.util.ColorUtils;
import mobi.almebex.common.util.DensityUtil;
import mobi.almebex.hud.base.orientation.SpeedUnit;

public class SpeedGraph {

    private int width;

    private int height;

    /**
     * Horizontal pixels per sample slot: width divided by sample count.
     */
    private float xStep;

    private int sampleCount;

    private int maxValue;

    /**
     * Vertical pixels per unit of value; it is shared with GraphScale as grid spacing.
     */
    private float yScale;

    private int lineColor;

    private int fillColor;

    private boolean showFrame;

    private final GraphScale scale;

    private final float strokeWidth;

    /**
     * Reused output of computePoint; every call overwrites it, so values must be copied out before
     * the next call.
     */
    private final PointF point;

    /**
     * End of the previous segment, carried from one iteration to the next.
     */
    private final PointF lastPoint;

    private final Paint paint;

    public SpeedGraph(Context context) {
        scale = new GraphScale(context);
        strokeWidth = DensityUtil.dpToPx(context, 1.0F);
        point = new PointF();
        lastPoint = new PointF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * Walks the list from newest to oldest, giving each sample the next lower slot index, starting
     * at sampleCount - 1. For example, with width 300 and 300 samples, xStep is 1 and the newest
     * value sits at x = 299 + strokeWidth. An empty list leaves the path empty, so only the grid
     * and frame appear.
     */
    private void drawHistory(Canvas canvas, List<Integer> values) {
        final int size = values.size();
        int index = sampleCount;
        scale.drawGrid(canvas);
        lastPoint.x = 0;
        lastPoint.y = 0;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ColorUtils.withAlpha(lineColor, 130));
        Path path = new Path();
        for (int i = size - 1; i >= 0; --i) {
            final PointF point = computePoint(--index, values.get(i));
            // On the newest sample the line starts at the right edge, at that sample's height, so
            // the curve meets the border.
            if (i == size - 1) {
                lastPoint.x = width - strokeWidth;
                lastPoint.y = point.y;
                path.moveTo(width, point.y);
            }
            // The local point and SpeedGraph.this.point are the same object, since computePoint
            // returns the shared field.
            canvas.drawLine(lastPoint.x, lastPoint.y, SpeedGraph.this.point.x, SpeedGraph.this.point.y, paint);
            path.lineTo(point.x, point.y);
            // After the oldest sample the path drops to the bottom and runs back to the
            // bottom-right corner, closing the area under the curve.
            if (i == 0) {
                path.lineTo(point.x, height);
                path.lineTo(width, height);
                path.close();
            }
            lastPoint.x = point.x;
            lastPoint.y = point.y;
        }
        // The fill is drawn after the lines, with alpha 80 over them.
        fillPath(canvas, path);
        if (showFrame) {
            drawFrame(canvas);
        }
    }

    private void fillPath(Canvas canvas, Path path) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorUtils.withAlpha(fillColor, 80));
        canvas.drawPath(path, paint);
    }

    private void drawFrame(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ColorUtils.withAlpha(lineColor, 130));
        canvas.drawRect(0, 0, width, height, paint);
    }

    /**
     * Example: with height 100, strokeWidth 2 and yScale 2, a value of 0 lands at y 98 and a value
     * of 48 at y 2.
     */
    private PointF computePoint(int xIndex, int value) {
        point.x = (xStep * xIndex) + strokeWidth;
        point.y = (height - strokeWidth - (yScale * value));
        return point;
    }

    public void draw(Canvas canvas, List<Integer> values) {
        if (showFrame) {
            // A faint translucent white tint is drawn behind a framed graph before anything else.
            canvas.drawColor(0x10FFFFFF);
        }
        if (width > 0 && height > 0 && sampleCount > 0) {
            drawHistory(canvas, values);
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        scale.setSize(width, height);
        updateXStep();
        updateYScale();
    }

    public void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
        updateXStep();
    }

    private void updateXStep() {
        if (width > 0 && sampleCount > 0) {
            // The float cast avoids integer division; for example, width 600 with 300 samples
            // gives 2.0.
            xStep = ((float) width) / sampleCount;
        }
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        scale.setMaxValue(maxValue);
        updateYScale();
    }

    private void updateYScale() {
        if (height > 0 && maxValue > 0) {
            // Example: height 100, strokeWidth 2 and maximum 48 give (100 - 4) / 48 = 2, which
            // places the maximum exactly one stroke below the top. A maximum of 0 leaves the
            // previous scale in place.
            yScale = (height - strokeWidth * 2) / maxValue;
            scale.setSpacing(yScale);
        }
    }

    public void setUnit(SpeedUnit unit) {
        scale.setUnit(unit);
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        // Grid lines use the line color at a much lower alpha of 25.
        scale.setColor(ColorUtils.withAlpha(lineColor, 25));
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setShowFrame(boolean showFrame) {
        this.showFrame = showFrame;
    }
}
