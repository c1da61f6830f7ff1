/*
 * Base for GPS objects that show one value in a bordered area, with configurable speed and
 * distance units. A settings change updates the area and the cached units. GPS updates, normal
 * draws, edit-mode draws with mock data, and timer state changes all go through updateFromGps.
 * When there is no fix and a mask exists, that method shows the subclass's empty value dimmed.
 * Otherwise it lets the subclass fill the area through drawValue.
 */
package mobi.almebex.hud.value;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;

import mobi.almebex.hud.base.orientation.DistanceUnit;
import mobi.almebex.hud.base.orientation.SpeedUnit;
import mobi.almebex.hud.base.object.area.BorderedArea;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.data.FixStatus;
import mobi.almebex.hud.base.service.location.data.LocationState;

public abstract class UnitValueObject extends GpsObject {

    private final BorderedArea area;
    private boolean highlighted;

    /**
     * These defaults apply until onInfoChanged copies the units from the object info.
     */
    private SpeedUnit speedUnit = SpeedUnit.MPH;
    private DistanceUnit distanceUnit = DistanceUnit.IMPERIAL;

    public UnitValueObject(Context context, OnObjectListener listener, ObjectInfo objectInfo) {
        super(context, listener, objectInfo);
        this.area = new BorderedArea(this);
        area.setTitleText(getTitle());
        area.applyDefaultSettings(objectInfo);
    }

    /**
     * Subclasses call these to turn on the speed or distance unit on their object info.
     */
    protected void useSpeedUnit() {
        getObjectInfo().useSpeedUnit();
    }

    protected void useDistanceUnit() {
        getObjectInfo().useDistanceUnit();
    }

    @Override
    protected void onInfoChanged(ObjectInfo objectInfo) {
        area.applySettings(objectInfo);
        speedUnit = objectInfo.getSpeedUnit();
        distanceUnit = objectInfo.getDistanceUnit();
    }

    protected SpeedUnit getSpeedUnit() {
        return speedUnit;
    }

    protected DistanceUnit getDistanceUnit() {
        return distanceUnit;
    }

    protected BorderedArea getArea() {
        return area;
    }

    @Override
    protected boolean needsTimer() {
        // Timer data is requested so that onActiveChanged learns whether the timer is running,
        // which sets the dimming level.
        return true;
    }

    @Override
    protected void onGpsData(LocationState data) {
        updateFromGps(data);
    }

    @Override
    protected void drawContent(Canvas canvas, PointF pointF) {
        updateFromGps(getGpsData());
    }

    @Override
    public void drawOverlay(Canvas canvas, PointF pointF) {
        updateFromGps(getGpsDataInEditMode());
    }

    @Override
    protected void onActiveChanged(boolean active) {
        super.onActiveChanged(active);
        highlighted = active;
        updateFromGps(getGpsData());
    }

    protected void updateFromGps(LocationState data) {
        area.setValueAlpha(255);
        area.setValueMask(getMask());

        // without a fix a masked value shows a dimmed placeholder
        if ((data == null || data.getFixStatus() == FixStatus.UNAVAILABLE) && getMask() != null) {
            // Example: with no fix, the placeholder is drawn at alpha 125 while the timer runs and
            // at 40 otherwise. With a null mask, the subclass draws even without a fix.
            area.setValueAlpha(highlighted ? 125 : 40);
            area.setValueText(getEmptyValue());
        } else {
            area.setValueAlpha(255);
            drawValue(area, data);
        }
        area.refresh();
    }

    protected abstract void drawValue(BorderedArea area, LocationState data);

    protected abstract int getTitle();

    protected abstract String getMask();

    protected abstract String getEmptyValue();

}
