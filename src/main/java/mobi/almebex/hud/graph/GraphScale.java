package mobi.almebex.hud.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import mobi.almebex.common.util.DensityUtil;
import mobi.almebex.hud.base.grid.SpeedUnits;
import mobi.almebex.hud.base.orientation.SpeedUnit;

public class GraphScale {

    private final float strokeWidth;

    private SpeedUnit unit;

    private int width;

    private int height;

    private int maxValue;

    private float spacing;

    private final Paint paint;

    public GraphScale(Context context) {
        strokeWidth = DensityUtil.dpToPx(context, 1.0F);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    public void drawGrid(Canvas canvas) {
        // Nothing is drawn until size, maximum value and spacing are all set.
        if (width == 0 || height == 0 || maxValue == 0 || spacing == 0) {
            return;
        }
        int step = getStep();
        // Lines are drawn at whole steps at or below the maximum. For example, with a step of 7
        // and a maximum of 30, lines sit at 7, 14, 21 and 28.
        int lines = (maxValue / step);
        for (int i = 1; i <= lines; i++) {
            drawGridLine(canvas, step, i);
        }
        // redraw the fourth line so that it stands out
        if (lines >= 4) {
            // The paint is translucent, so drawing the same line again darkens it.
            drawGridLine(canvas, step, 4);
            drawGridLine(canvas, step, 4);
        }
    }

    private void drawGridLine(Canvas canvas, int step, int i) {
        // Uses the same formula as SpeedGraph.computePoint, so line i lands at the height of the
        // value i * step on the curve.
        final float y = (height - strokeWidth - (spacing * (i * step)));
        canvas.drawLine(strokeWidth, y, width - strokeWidth, y, paint);
    }

    private int getStep() {
        // MPH uses steps of 15 converted from mph. Any other unit uses 25, converted from km/h
        // only for KPH and otherwise from mph.
        return unit == SpeedUnit.MPH ? stepFor(15) : stepFor(25);
    }

    private int stepFor(int value) {
        return unit == SpeedUnit.KPH
                ? SpeedUnits.kmhToMetersPerSec(value)
                : SpeedUnits.mphToMetersPerSec(value);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setUnit(SpeedUnit unit) {
        this.unit = unit;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }
}
