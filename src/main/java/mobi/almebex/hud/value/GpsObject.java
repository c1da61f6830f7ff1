/*
 * Base for HUD objects fed by location data. setupServices always requests GPS, and adds
 * satellites or timer when a subclass overrides needsSatellites or needsTimer. onServiceData
 * unpacks each service's Bundle and routes it to onGpsData, onSatellitesData or onActiveChanged.
 * The latest GPS state is kept for drawing, and a separate mock state is kept for edit mode. The
 * listener is package-visible so the click listeners in this package can send actions through it.
 */
package mobi.almebex.hud.value;

import android.content.Context;
import android.os.Bundle;

import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.event.ServiceSet;
import mobi.almebex.hud.base.service.event.ServiceType;
import mobi.almebex.hud.base.service.location.MockDataFactory;
import mobi.almebex.hud.base.service.location.data.FixStatus;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.base.service.location.data.SatelliteList;
import mobi.almebex.hud.base.service.timer.TimerData;

/**
 * A parent class for all HUD objects which display GPS data.
 */
public abstract class GpsObject extends HudObject {

    private LocationState gpsData;
    /**
     * Created once per instance from the mock factory and never reassigned, so edit-mode drawing
     * does not depend on real data.
     */
    private LocationState editModeGpsData = MockDataFactory.createGpsData(null);

    final OnObjectListener listener;

    public GpsObject(Context context, OnObjectListener listener, ObjectInfo objectInfo) {
        super(context, listener, objectInfo);
        this.listener = listener;
    }

    @Override
    protected void setupServices(ServiceSet services) {
        services.add(ServiceType.GPS);

        if (needsSatellites()) {
            services.add(ServiceType.SATELLITES);
        }

        if (needsTimer()) {
            services.add(ServiceType.TIMER);
        }
    }

    @Override
    public void onServiceData(ServiceType type, Bundle data) {
        if (type == ServiceType.GPS) {
            // The state is stored before the callback, so getGpsData and getStatus already return
            // the new value inside onGpsData.
            gpsData = (LocationState) data.getSerializable("gpsData");
            onGpsData(gpsData);
        } else if (type == ServiceType.SATELLITES) {
            onSatellitesData((SatelliteList) data.getSerializable("satellitesData"));
        } else if (type == ServiceType.TIMER) {
            // Only the running flag of the timer data is passed on.
            onActiveChanged(((TimerData) data.getSerializable("timerData")).isRunning());
        }
    }

    protected void onSatellitesData(SatelliteList satellitesData) {
    }

    protected abstract void onGpsData(LocationState data);

    protected LocationState getGpsData() {
        return gpsData;
    }

    protected LocationState getGpsDataInEditMode() {
        return editModeGpsData;
    }

    protected FixStatus getStatus() {
        // Before any GPS data arrives, the status reports UNAVAILABLE instead of failing on null.
        return gpsData == null ? FixStatus.UNAVAILABLE : gpsData.getFixStatus();
    }

    protected boolean needsTimer() {
        return false;
    }

    protected boolean needsSatellites() {
        return false;
    }

    protected void onActiveChanged(boolean active) {
    }

    protected void initListeners() {
        setOnClickListener(new MenuClickListener(this));
        setOnLongClickListener(new ResetClickListener(this));
    }
}
