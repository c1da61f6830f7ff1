/*
 * Mutable state shared by the dashboard and all its elements. The dashboard writes location, info,
 * unit, colors and edit mode before drawing, and the elements read them along with the geometry
 * and the per-unit maximum speeds.
 */
package mobi.almebex.hud.gauge.marks;

import android.content.Context;
import android.graphics.Paint;

import mobi.almebex.hud.base.orientation.SpeedUnit;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.data.FixStatus;
import mobi.almebex.hud.base.service.location.data.LocationState;

public class DialState {
    private Context context;
    private DialGeometry geometry;
    private LocationState location;
    private ObjectInfo info;
    /**
     * Stays MPH until the dashboard copies the object's unit on a settings change.
     */
    private SpeedUnit speedUnit = SpeedUnit.MPH;
    private Paint paint;
    private int primaryColor;
    private int secondaryColor;
    private boolean editMode;
    private float maxSpeedMph;
    private float maxSpeedKph;

    public DialState(Context context) {
        this.context = context;
        this.geometry = new DialGeometry(this);
    }

    public Context getContext() {
        return context;
    }

    public void setLocation(LocationState location) {
        this.location = location;
    }

    public void setInfo(ObjectInfo info) {
        this.info = info;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public DialGeometry getGeometry() {
        return geometry;
    }

    public SpeedUnit getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(SpeedUnit speedUnit) {
        this.speedUnit = speedUnit;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    /**
     * Zero with no location or when the fix status is UNAVAILABLE; otherwise the speed in the
     * current unit.
     */
    public float getSpeed() {
        return location != null && location.getFixStatus() != FixStatus.UNAVAILABLE
                ? location.getSpeed().getSpeed(speedUnit) : 0;
    }

    /**
     * The result is degrees along the sweep, not a fraction. It is capped at the maximum speed and
     * is zero when the maximum is not positive: with sweep 240 and max 140, speed 70 gives 120 and
     * speed 200 gives 240. Speeds below zero pass through uncapped.
     */
    public float getSpeedRatio(float speed, SpeedUnit speedUnit) {
        float ratio = 0;
        float maxSpeed = getMaxSpeed(speedUnit);
        if (maxSpeed > 0) {
            // Uses the geometry's sweep.
            float scale = geometry.getSweepAngle() / maxSpeed;
            if (speed < maxSpeed) {
                ratio = scale * speed;
            } else {
                ratio = scale * maxSpeed;
            }
        }
        return ratio;
    }

    public float getMaxSpeed(SpeedUnit speedUnit) {
        // Every unit other than KPH uses the mph maximum.
        return speedUnit == SpeedUnit.KPH ? maxSpeedKph : maxSpeedMph;
    }

    public void setMaxSpeedMph(float maxSpeedMph) {
        this.maxSpeedMph = maxSpeedMph;
    }

    public void setMaxSpeedKph(float maxSpeedKph) {
        this.maxSpeedKph = maxSpeedKph;
    }
}
