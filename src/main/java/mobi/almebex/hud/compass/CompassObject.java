/*
 * A GPS-driven HUD object that draws a world map stretched over the view and marks the last known
 * position with a crosshair. A GPS update only invalidates the view. The draw then takes the
 * latest data, or mock data in edit mode, and projects longitude and latitude linearly onto the
 * map. It then draws a wide translucent crosshair under a narrower one in the second color.
 * onSizeChanged keeps the map sized to the view.
 */
package mobi.almebex.hud.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import gps.hud.R;

import mobi.almebex.common.util.ColorUtils;
import mobi.almebex.hud.base.grid.Alignment;
import mobi.almebex.hud.base.grid.FrameDrawable;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.value.GpsObject;

public class CompassObject extends GpsObject {

    private FrameDrawable map;
    private Paint paint;
    /**
     * Both are recomputed on every marker draw from the smaller view side and read by
     * drawCrosshair.
     */
    private float scale;
    private float gap;

    public CompassObject(Context context, OnObjectListener listener, ObjectInfo objectInfo) {
        super(context, listener, objectInfo);
        setup();
    }

    private void setup() {
        getObjectInfo().useSecondColor();
        map = new FrameDrawable(getContext(), R.drawable.mercator_map);
        map.setAlignment(Alignment.FIR_XY);

        paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onInfoChanged(ObjectInfo objectInfo) {
        // The map takes the primary color. The second color set here is overwritten on every draw
        // by drawMarker.
        map.setTint(objectInfo.getColor());
        paint.setColor(objectInfo.getSecondColor());
    }

    @Override
    protected void onGpsData(LocationState state) {
        invalidate();
    }

    @Override
    protected void drawContent(Canvas canvas, PointF pointF) {
        drawCompass(canvas, getGpsData());
    }

    @Override
    public void drawOverlay(Canvas canvas, PointF pointF) {
        drawCompass(canvas, getGpsDataInEditMode());
    }

    private void drawCompass(Canvas canvas, LocationState state) {
        map.draw(canvas);

        // Without data or a previous position there is nothing to mark, so only the map appears.
        if (state == null || !state.hasPreviousPosition()) {
            return;
        }

        float h = getHeight();
        float w = getWidth();

        // longitude and latitude are mapped linearly onto the view
        float lat = (float) state.getPreviousPosition().getLatitude();
        float x = (float) state.getPreviousPosition().getLongitude() + 180;

        // Example on a 360 x 180 view: longitude 0 gives x = 180, and latitude 45 gives y = 90 -
        // 45 = 45, so north is at the top and longitude 0 is centered.
        x = w / 360 * x;
        float y = 90 + (-1 * lat);
        y = h / 180 * y;

        drawMarker(canvas, x, y);
    }

    private void drawMarker(Canvas canvas, float x, float y) {
        // On a 300 x 200 view, scale = 200 / 2 / 150 ≈ 0.67 and gap ≈ 4.7, so the lines stop short
        // of the point, and a ring of radius gap surrounds it.
        scale = Math.min(getWidth(), getHeight()) / 2f / 150f;
        gap = 7 * scale;

        // The translucent black pass is three times wider and drawn first, so the thinner colored
        // pass sits on top of it.
        paint.setColor(0x55000000);
        drawCrosshair(canvas, x, y, 3 * scale);

        paint.setColor(ColorUtils.withAlpha(getObjectInfo().getSecondColor(), 160));
        drawCrosshair(canvas, x, y, 1 * scale);
    }

    private void drawCrosshair(Canvas canvas, float x, float y, float width) {
        float w = getWidth();
        float h = getHeight();

        paint.setStrokeWidth(width);

        canvas.drawLine(0, y, x - gap, y, paint);
        canvas.drawLine(x + gap, y, w, y, paint);
        canvas.drawLine(x, 0, x, y - gap, paint);
        canvas.drawLine(x, y + gap, x, h, paint);
        canvas.drawCircle(x, y, width, paint);

        paint.setStrokeWidth(width);
        canvas.drawCircle(x, y, gap, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.setSize(w, h);
    }

}
