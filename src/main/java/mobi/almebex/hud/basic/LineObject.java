/*
 * A HUD object that draws a single horizontal line across the full width of the view at half its
 * height. It uses the base class paint with a stroke width of 1 dp. The same line is drawn in
 * normal and edit modes, and the object has no settings of its own and requests no services.
 */
package mobi.almebex.hud.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;

import mobi.almebex.common.util.DensityUtil;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.event.ServiceSet;
import mobi.almebex.hud.base.service.event.ServiceType;

public class LineObject extends HudObject {

    private Paint paint;

    public LineObject(Context context, OnObjectListener listener, ObjectInfo objectInfo) {
        super(context, listener, objectInfo);

        paint = getPaint();
        paint.setStrokeWidth(DensityUtil.dpToPx(context, 1));
    }

    @Override
    public void onServiceData(ServiceType event, Bundle data) {
    }

    @Override
    protected void onInfoChanged(ObjectInfo objectInfo) {
    }

    @Override
    protected void setupServices(ServiceSet services) {
    }

    @Override
    protected void drawContent(Canvas canvas, PointF size) {
        // The size is ignored, and the edit overlay draws the same line.
        drawCenterLine(canvas, size);
    }

    @Override
    public void drawOverlay(Canvas canvas, PointF size) {
        drawCenterLine(canvas, size);
    }

    private void drawCenterLine(Canvas canvas, PointF size) {
        // Both endpoints use getHeight() / 2f, so on a 40 px tall view the line runs along y = 20
        // from x = 0 to the view's width.
        canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
    }

}
