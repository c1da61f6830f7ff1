/*
 * Shows satellite counts as "fix/total" text in a value area, driven only by satellite updates,
 * since drawValue is empty. Each update stores the list and rewrites the area text. drawContent
 * and drawOverlay flip overlayActive, and each switch between the two re-applies the stored list
 * once, so formatFixText runs again and re-checks edit mode.
 */
package mobi.almebex.hud.gps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;

import mobi.almebex.hud.objects.ObjectResources;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.object.area.BorderedArea;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.base.service.location.data.SatelliteList;
import mobi.almebex.hud.value.UnitValueObject;

public class SatelliteFixObject extends UnitValueObject {

    /**
     * True after an overlay draw and false after a content draw; a change in this flag is what
     * triggers one text refresh.
     */
    private boolean overlayActive;
    private SatelliteList satellites;

    public SatelliteFixObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
    }

    @Override
    protected int getTitle() {
        return ObjectResources.obj_fix_sat;
    }

    @Override
    protected String getMask() {
        return null;
    }

    @Override
    protected String getEmptyValue() {
        return "0/0";
    }

    /**
     * Fix count comes first, then total count; with no data yet this gives the same "0/0" as
     * getEmptyValue().
     */
    private String formatFixText(SatelliteList data) {
        // Sample value shown while editing
        if (isEditMode()) {
            return "10/22";
        }
        // A null list also yields "0/0"; for example, 7 satellites in fix out of 12 gives "7/12".
        return data == null ? "0/0" : String.format("%s/%s", data.getFixCount(), data.getTotalCount());
    }

    @Override
    protected void onSatellitesData(SatelliteList data) {
        super.onSatellitesData(data);
        // Kept so refreshArea can rebuild the text from the last list without new data.
        satellites = data;
        getArea().setValueText(formatFixText(data));
    }

    @Override
    protected boolean needsSatellites() {
        return true;
    }

    @Override
    protected void drawValue(BorderedArea area, LocationState locationState) {

    }

    @Override
    protected void drawContent(Canvas canvas, PointF size) {
        super.drawContent(canvas, size);
        if (overlayActive) {
            refreshArea();
        }
        overlayActive = false;
    }

    @Override
    public void drawOverlay(Canvas canvas, PointF size) {
        super.drawOverlay(canvas, size);
        if (!overlayActive) {
            refreshArea();
        }
        overlayActive = true;
    }

    private void refreshArea() {
        // Re-enters onSatellitesData, so the superclass receives the same list again.
        onSatellitesData(satellites);
    }
}
