/*
 * Shows a heading in whole degrees. While a GPS fix is available and speed is at least 5 km/h, the
 * GPS bearing is used; otherwise the last orientation reported by the accelerometer service is
 * used. The service is bound in the constructor, and AccelerometerConnection stores it and
 * registers this object as a listener. GPS updates and throttled orientation events both redraw
 * through updateArea, which picks the source each time. Edit mode always shows a fixed 68°.
 */
package mobi.almebex.hud.gps;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import mobi.almebex.hud.base.object.area.BorderedArea;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.accelerometer.AccelerometerService;
import mobi.almebex.hud.base.service.accelerometer.OrientationListener;
import mobi.almebex.hud.base.service.location.data.FixStatus;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.base.orientation.SpeedUnit;
import mobi.almebex.hud.objects.ObjectResources;
import mobi.almebex.hud.value.UnitValueObject;

public class CourseObject extends UnitValueObject implements OrientationListener {

    /**
     * Wall-clock time in milliseconds of the last orientation event that was accepted; used to
     * throttle redraws.
     */
    private long lastUpdate;

    /**
     * Last orientation converted to a clockwise course in the range 0 to just under 360.
     */
    private float lastValue;

    /**
     * Set by AccelerometerConnection once bound; null before that and after release.
     */
    AccelerometerService sensorService;

    private ServiceConnection connection = new AccelerometerConnection(this);

    public CourseObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        // bind to service
        Intent intent = new Intent(context, AccelerometerService.class);
        // Binding is asynchronous, so sensorService stays null until the connection callback runs.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void release() {
        // Unbinding and listener removal happen only if the connection callback has already
        // delivered the service.
        if (sensorService != null) {
            getContext().unbindService(connection);
            sensorService.removeListener(this);
            sensorService = null;
        }
        super.release();
    }

    @Override
    public void onOrientationChanged(float orientation) {
        long currentTime = System.currentTimeMillis();
        // at most one update every 500 ms
        if (lastUpdate + 500 < currentTime) {
            lastUpdate = currentTime;
            // In edit mode the throttle clock still advances, but the value is not stored;
            // updateArea shows the fixed edit value instead. As an example of the conversion
            // below, an orientation of 90 becomes 270, and 0 becomes 0 rather than 360 because of
            // the modulo.
            if (!isEditMode()) {
                // The service counts counterclockwise (HeadingTracker negates the GPS course to
                // match); a course counts clockwise from north like the GPS bearing.
                lastValue = (360 - orientation) % 360;
                updateArea(getArea());
            }
        }
    }

    @Override
    protected int getTitle() {
        return ObjectResources.obj_gps_course;
    }

    @Override
    protected String getMask() {
        return "000°";
    }

    @Override
    protected String getEmptyValue() {
        return "0°";
    }

    @Override
    protected void updateFromGps(LocationState data) {
        // Redraws through updateArea rather than drawValue, so each GPS update re-chooses between
        // the bearing and the orientation value.
        updateArea(getArea());
    }

    @Override
    protected void drawValue(BorderedArea area, LocationState data) {
        // do not update
    }

    private void updateArea(BorderedArea area) {
        area.setValueAlpha(255);
        // Math.round of a float gives an int; for example, a bearing of 123.6 renders as "124°".
        area.setValueText(String.format("%s°", Math.round(isEditMode() ? 68 : (hasFix() ? getGpsData().getCourse().getBearing() : lastValue))));
        area.refresh();
    }

    /**
     * Below 5 km/h, or with no data or no fix, the GPS bearing is ignored and the orientation
     * value is used instead.
     */
    private boolean hasFix() {
        LocationState data = getGpsData();
        return data != null
                && data.getFixStatus() == FixStatus.AVAILABLE
                && data.getSpeed().getSpeed(SpeedUnit.KPH) >= 5;
    }
}
