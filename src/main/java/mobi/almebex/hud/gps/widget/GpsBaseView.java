/*
 * Base for fix-status indicators. Subclasses implement drawStatus, and this class calls it with
 * the current fix status and the active flag for normal drawing, or with the edit-mode GPS data's
 * status for the overlay. needsTimer returns true, and onActiveChanged records the timer phase
 * only while there is no fix, so subclasses can switch between faded and full drawing in that
 * state.
 */
package mobi.almebex.hud.gps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;

import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.data.FixStatus;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.value.GpsObject;

public abstract class GpsBaseView extends GpsObject {

    /**
     * Updated only while the status is UNAVAILABLE; passed to drawStatus() as its active flag.
     */
    private boolean active;

    public GpsBaseView(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
    }

    @Override
    protected boolean needsTimer() {
        return true;
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        // Subclasses drawing with getPaint() take their colour from here; an override that skips
        // super, as in GpsIconView, loses this.
        getPaint().setColor(info.getColor());
    }

    @Override
    protected void onActiveChanged(boolean active) {
        super.onActiveChanged(active);
        // Outside UNAVAILABLE the flag keeps its last value and no redraw is requested.
        if (getStatus() == FixStatus.UNAVAILABLE) {
            this.active = active;
            invalidate();
        }
    }

    @Override
    protected void onGpsData(LocationState locationState) {
        // Only requests a redraw; drawContent reads the status fresh through getStatus().
        invalidate();
    }

    @Override
    protected void drawContent(Canvas canvas, PointF size) {
        drawStatus(canvas, size, getStatus(), active);
    }

    @Override
    public void drawOverlay(Canvas canvas, PointF size) {
        drawStatus(canvas, size, getGpsDataInEditMode().getFixStatus(), active);
    }

    protected abstract void drawStatus(Canvas canvas, PointF size, FixStatus status, boolean active);

}
