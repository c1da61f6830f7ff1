/*
 * Draws the pointer as a stroked hub circle plus a tapered filled path, built pointing straight up
 * and then rotated about the center by the value's angle.
 */
package mobi.almebex.hud.gauge.marks;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import mobi.almebex.hud.base.profile.ObjectInfo;

public class NeedleElement extends DialElement {
    private DialGeometry geometry;
    private Paint paint;
    private float value;
    private float hubRadius;

    public NeedleElement(DialState state) {
        super(state);
        geometry = state.getGeometry();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onInfoChanged(ObjectInfo info) {
        paint.setColor(getState().getSecondaryColor());
        paint.setStrokeWidth(geometry.getStrokeWidth() * 1.5f);
        // Hub size follows the radius, so radius 110 gives 10; this must run after bounds are set.
        hubRadius = geometry.getRadius() / 11;
    }

    @Override
    public void onValueChanged(float currentValue) {
        super.onValueChanged(currentValue);
        value = currentValue;
    }

    @Override
    public void draw(Canvas canvas) {
        PointF center = geometry.getCenter();

        // Stroke style and width are reset on each draw because the fill step below changes them
        // on the same paint.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(geometry.getStrokeWidth() * 1.5f);
        canvas.drawCircle(center.x, center.y, hubRadius, paint);

        // The base is four pw wide, equal to the hub radius, and the tip two thirds of pw: hub 10
        // gives pw 2.5, a base 10 wide and a tip about 1.67 wide.
        float pw = (hubRadius / 4);
        float ph = geometry.getArcBounds().top + (geometry.getTipLength() / 2) + geometry.getTipMargin();

        Path path = new Path();
        path.moveTo(center.x - pw * 2, center.y - hubRadius);
        path.lineTo(center.x - pw / 3, ph);
        path.lineTo(center.x + pw / 3, ph);
        path.lineTo(center.x + pw * 2, center.y - hubRadius);
        path.close();

        canvas.save();

        // With a 240 sweep, zero speed gives -120, which turns the upright path onto the
        // geometry's start angle, and the maximum gives +120; save and restore keep this rotation
        // off later elements.
        float needleAngle = -geometry.getSweepAngle() / 2 + getState()
                .getSpeedRatio(value, getState().getSpeedUnit());

        canvas.rotate(needleAngle, center.x, center.y);

        paint.setColor(getState().getSecondaryColor());
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(pw / 2);
        canvas.drawPath(path, paint);

        canvas.restore();
    }
}
