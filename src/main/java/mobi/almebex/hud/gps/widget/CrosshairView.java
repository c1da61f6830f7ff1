/*
 * Draws a crosshair: a solid centre dot, a ring, and four ticks pointing inward from the
 * proportion area's edges. Sizes come from the raw view size in onSizeChanged, and positions come
 * from both the view centre and the proportion rect.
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
 * Crosshair
 */
public class CrosshairView extends GpsBaseView {

    private Paint paint;
    private float radius;
    private float tickWidth;

    public CrosshairView(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        paint = getPaint();
    }

    /**
     * The centre dot is always drawn at full alpha; only the ring and ticks fade when there is no
     * fix and the timer phase is not active.
     */
    @Override
    protected void drawStatus(Canvas canvas, PointF size, FixStatus status, boolean active) {
        // One stroke width serves the ring and all four ticks.
        paint.setStrokeWidth(tickWidth);
        RectF rect = getProportionSize();
        float cx = size.x / 2.0f;
        float cy = size.y / 2.0f;
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, radius, paint);
        if (status == FixStatus.UNAVAILABLE && !active) {
            paint.setAlpha(20);
        }
        paint.setStyle(Paint.Style.STROKE);
        // The ring radius is 2.5 times the dot radius; a 200x200 view gives dot 25, ring 62.5,
        // stroke 12.5 and ticks 32 px long.
        canvas.drawCircle(cx, cy, radius * 2.5f, paint);
        // Each tick starts on an edge of the proportion rect and runs 1.28 dot radii toward the
        // centre.
        canvas.drawLine(size.x / 2.0f, rect.top, size.x / 2.0f, rect.top + radius * 1.28f, paint);
        canvas.drawLine(size.x / 2.0f, rect.bottom, size.x / 2.0f, rect.bottom - radius * 1.28f, paint);
        canvas.drawLine(rect.left, size.y / 2.0f, rect.left + radius * 1.28f, size.y / 2.0f, paint);
        canvas.drawLine(rect.right, size.y / 2.0f, rect.right - radius * 1.28f, size.y / 2.0f, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the view's w and h rather than getProportionSize, unlike the dot positions, which
        // use both.
        radius = Math.min(w, h) / 8.0f;
        tickWidth = radius / 2.0f;
    }

}
