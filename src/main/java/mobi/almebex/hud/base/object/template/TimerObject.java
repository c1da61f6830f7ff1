/*
 * Base for objects that show timer data: it subscribes to the TIMER service and hands each
 * received TimerData to the subclass, keeping a sample instance for edit mode.
 */
package mobi.almebex.hud.base.object.template;

import android.content.Context;
import android.os.Bundle;

import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.event.ServiceSet;
import mobi.almebex.hud.base.service.event.ServiceType;
import mobi.almebex.hud.base.service.timer.TimerData;

public abstract class TimerObject extends HudObject {
    private final TimerData editTimerData;
    private TimerData timerData;

    public TimerObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        editTimerData = TimerData.createSample();
        initTimerData();
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
    }

    @Override
    protected void setupServices(ServiceSet permissions) {
        // Runs during HudObject construction, before editTimerData and timerData are assigned, so
        // it only fills the given set.
        permissions.add(ServiceType.TIMER);
    }

    private void initTimerData() {
        // Until the first TIMER delivery, getTimerData returns this empty instance.
        timerData = new TimerData();
    }

    protected abstract void onTimerDataChanged(TimerData timer);

    @Override
    public void onServiceData(ServiceType type, Bundle bundle) {
        if (type == ServiceType.TIMER) {
            // Each delivery replaces the held instance with the one in the bundle's timerData
            // entry; HudObject.receiveServiceData drops deliveries while editing.
            timerData = (TimerData) bundle.getSerializable("timerData");
            onTimerDataChanged(timerData);
        }
    }

    protected TimerData getTimerData() {
        return timerData;
    }

    protected TimerData getTimeDataInEditMode() {
        return editTimerData;
    }
}
