/*
 * Draws one circle in the object's paint colour, at full alpha, or at alpha 20 when there is no
 * fix and the timer phase is inactive. Its radius comes from the proportion area in onSizeChanged,
 * and its centre is the middle of the full view size.
 */
package mobi.almebex.hud.gps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.data.FixStatus;

/**
 * Plain circle
 */
public class CircleStatusView extends GpsBaseView {

    private Paint paint;
    private float radius;
    private float ringWidth;

    public CircleStatusView(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        paint = getPaint();
    }

    /**
     * Fades to alpha 20 only when there is no fix and the timer phase is not active.
     */
    @Override
    protected void drawStatus(Canvas canvas, PointF size, FixStatus status, boolean active) {
        if (status == FixStatus.UNAVAILABLE && !active) {
            paint.setAlpha(255);
            paint.setAlpha(20);
        } else {
            paint.setAlpha(255);
        }
        // The ring width is cut from the radius; a proportion area of 100x80 gives radius 40,
        // ringWidth 8 and a drawn radius of 32.
        canvas.drawCircle(size.x / 2.0f, size.y / 2.0f, radius - ringWidth, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF proportionSize = getProportionSize();
        radius = Math.min(proportionSize.width(), proportionSize.height()) / 2.0f;
        // A fifth of the radius, so the drawn circle is always 80% of the fitted half-size.
        ringWidth = radius / 5;
    }

}
