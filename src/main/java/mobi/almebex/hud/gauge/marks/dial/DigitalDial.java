/*
 * Draws the digital dial look: a black gradient plate, a thin arc, an outer border arc, and a
 * thick translucent band. Over the band, a partial arc follows the latest speed value. update
 * sizes everything from the radius and writes stroke width, tip margin and tip length into the
 * shared geometry for the text elements. setProgress only stores the value; drawFace turns it into
 * a sweep through host.getSpeedRatio. Ticks use the same counts as the analog look.
 */
package mobi.almebex.hud.gauge.marks.dial;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import mobi.almebex.common.util.ColorUtils;
import mobi.almebex.common.util.DensityUtil;
import mobi.almebex.hud.gauge.marks.DialState;
import mobi.almebex.hud.base.profile.ObjectInfo;

public class DigitalDial extends Dial {

    private float           outerInset;
    private float           innerInset;
    private float           borderWidth;
    private float           tickLength;
    private float           shortTickLength;
    private float           tickWidth;
    private float           progress;
    private float           tickStart;
    private LinearGradient  gradient;

    public DigitalDial(DialState host) {
        super(host);
    }

    @Override
    public void update(ObjectInfo info) {

        borderWidth = DensityUtil.dpToPx(getContext(),1);
        // Both insets are 2dp. The main arc's stroke width equals the inner inset, and the tip
        // margin equals the outer inset.
        outerInset = innerInset = DensityUtil.dpToPx(getContext(),2);
        layout.setStrokeWidth(innerInset);
        layout.setTipMargin(outerInset);

        // Ticks start both insets, 4dp in total, below the arc top.
        tickStart = layout.getArcBounds().top + innerInset + outerInset;
        tickLength = layout.getRadius() / 8.5f;
        shortTickLength = tickLength * 0.65f;
        tickWidth = layout.getRadius() / 30f;

        // The tip length covers the insets plus the long tick, and label elements place text from
        // it.
        layout.setTipLength(innerInset + outerInset + tickLength);

        // The gradient goes from opaque black at the arc top to transparent at 80% of the arc
        // bottom. Until a center exists, no gradient is set.
        if (layout != null && layout.getCenter() != null) {
            gradient = new LinearGradient(layout.getCenter().x,
                                          layout.getArcBounds().top,
                                          layout.getCenter().x,
                                          layout.getArcBounds().bottom*0.8f,
                                          ColorUtils.withAlpha(Color.BLACK, 255),
                                          ColorUtils.withAlpha(Color.BLACK, 0),
                                          Shader.TileMode.CLAMP);
        }
    }

    @Override
    public void setProgress(float progress) {
        super.setProgress(progress);
        // The value stays 0 until the first call. It is read only when drawFace runs.
        this.progress = progress;
    }

    @Override
    protected void drawFace(Canvas canvas) {

        // dial plate fill - drawn first, ticks and arcs are over it
        paint.setColor(host.getPrimaryColor());
        paint.setAlpha(80);

        paint.setStyle(Paint.Style.FILL);
        float radius = layout.getRadius();
        paint.setDither(true);
        // With a shader set, the plate takes its color from the gradient, and paint alpha 80 only
        // scales it.
        paint.setShader(gradient);
        canvas.drawCircle(layout.getCenter().x, layout.getCenter().y,radius,paint);

        paint.setShader(null);
        // Alpha is reset after the fill, and the color is still primary, so the main arc draws
        // opaque in primary color.
        paint.setAlpha(255);
        paint.setStrokeWidth(layout.getStrokeWidth());
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(layout.getArcBounds(), layout.getStartAngle(), layout.getSweepAngle(), false, paint);

        // Outer border
        paint.setColor(ColorUtils.withAlpha(host.getSecondaryColor(), 160));
        paint.setStrokeWidth(borderWidth);
        // The thin border follows a rect grown by the border width, so it lies just outside the
        // main arc.
        canvas.drawArc(outerRect(), layout.getStartAngle(), layout.getSweepAngle(), false, paint);

        // Thick border
        paint.setColor(host.getPrimaryColor());
        // The stroke width equals the tick length, and the stroke is centered on the inner rect's
        // path, so the band covers exactly the long-tick zone.
        paint.setStrokeWidth(tickLength);
        paint.setAlpha(40);
        // One rect serves both arcs, so the progress arc lies exactly over the band.
        RectF rect = innerRect();
        canvas.drawArc(rect, layout.getStartAngle(), layout.getSweepAngle(), false, paint);

        paint.setColor(host.getSecondaryColor());
        paint.setAlpha(80);
        // The speed ratio is used as a sweep in degrees from the same start angle, so the progress
        // arc grows clockwise along the band.
        float ratioSweep = host.getSpeedRatio(progress, host.getSpeedUnit());
        canvas.drawArc(rect, layout.getStartAngle(), ratioSweep, false, paint);
    }

    @Override
    protected void drawKphTicks(Canvas canvas) {
        // marks
        paint.setStyle(Paint.Style.STROKE);

        // dial color 100%
        paint.setColor(host.getPrimaryColor());
        paint.setStrokeWidth(tickWidth*0.75f);
        drawTicks(canvas, 22, tickStart, tickStart + shortTickLength);
        paint.setStrokeWidth(tickWidth);
        drawTicks(canvas, 8, tickStart, tickStart + tickLength);
    }

    @Override
    protected void drawMphTicks(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);

        // dial color 100%
        paint.setColor(host.getPrimaryColor());
        paint.setStrokeWidth(tickWidth*0.75f);
        drawTicks(canvas, 15, tickStart, tickStart + shortTickLength);
        paint.setStrokeWidth(tickWidth);
        drawTicks(canvas, 8, tickStart, tickStart + tickLength);
    }

    
    private RectF innerRect() {
        // For example, with 4px insets and a 20px tick the inset is 18. The band then spans top+8
        // to top+28, matching the long ticks, which start at tickStart = top+8.
        float inset = tickLength / 2 + innerInset + outerInset;
        RectF inner = new RectF(layout.getArcBounds());
        inner.left += inset;
        inner.top += inset;
        inner.right -= inset;
        inner.bottom -= inset;
        return inner;
    }

    private RectF outerRect() {
        // The rect grows outward rather than inward, so the border sits one border width outside
        // the main arc's path.
        float inset = borderWidth;
        RectF inner = new RectF(layout.getArcBounds());
        inner.left -= inset;
        inner.top -= inset;
        inner.right += inset;
        inner.bottom += inset;
        return inner;
    }
}
