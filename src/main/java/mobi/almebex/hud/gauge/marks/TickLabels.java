/*
 * Draws eight speed numbers spaced evenly along the dial arc. onInfoChanged reads color, text size
 * and step from the host state, and draw uses them, so it must run before the first draw;
 * otherwise the step is 0 and every label reads "0". With KPH the labels read 0 to 210, otherwise
 * 0 to 140.
 */
package mobi.almebex.hud.gauge.marks;

import android.graphics.Canvas;
import android.graphics.Paint;

import mobi.almebex.hud.base.grid.FontCache;
import mobi.almebex.hud.base.grid.FontType;
import mobi.almebex.hud.base.orientation.SpeedUnit;
import mobi.almebex.hud.base.profile.ObjectInfo;

/**
 * 表盘上刻度数值的绘制，共8个数值
 */
public class TickLabels extends DialElement {

    private DialGeometry layout;
    private Paint        textPaint;
    private int          tickStep;

    public TickLabels(DialState host) {

        super(host);

        layout = host.getGeometry();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(FontCache.getTypeface(getContext(), FontType.ROBOTO_LIGHT));
    }

    @Override
    public void onInfoChanged(ObjectInfo info) {
        textPaint.setColor(getState().getPrimaryColor());
        textPaint.setTextSize(layout.getRadius() / 7f);

        if (getState().getSpeedUnit() == SpeedUnit.KPH) {
            tickStep = 30;

        } else {
            tickStep = 20;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // 每隔一定间距写上速度数值
        float tickSweep = layout.getSweepAngle() / 7f;
        float cx = layout.getCenter().x;
        float cy = layout.getCenter().y;

        float textTip = layout.getArcBounds().top;

        // Labels sit 2.2 tip lengths below the arc top, which places them inside the ticks the
        // dial draws.
        float labelEdge = textTip + layout.getTipLength() * 2.2f;
        for (int i = 0; i < 8; i++) {
            String speed = String.valueOf(tickStep * i);

            // Seven intervals over eight labels: i=0 gives -sweep/2 and i=7 gives +sweep/2, so the
            // labels lie symmetric about the vertical and match the dial's 8 long ticks.
            float tickAngle = i * tickSweep - layout.getSweepAngle() / 2;
            float labelWidth = textPaint.measureText(speed);

            canvas.save();

            // Rotating about the center moves the label to its angle. Rotating back by the same
            // angle about the label's own point keeps the text upright.
            canvas.rotate(tickAngle, cx, cy);
            canvas.rotate(-tickAngle, cx, labelEdge - textPaint.getTextSize() / 2.8f);
            canvas.drawText(speed, cx - labelWidth / 10, labelEdge, textPaint);

            canvas.restore();
        }
    }
}
