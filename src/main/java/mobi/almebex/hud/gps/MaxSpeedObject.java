/*
 * Shows the maximum recorded speed as a rounded whole number in the chosen speed unit, with a
 * three-character mask and a placeholder taken from cached GPS data when available.
 */
package mobi.almebex.hud.gps;

import android.content.Context;

import mobi.almebex.hud.base.object.area.BorderedArea;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.objects.ObjectResources;
import mobi.almebex.hud.value.UnitValueObject;

public class MaxSpeedObject extends UnitValueObject {

    public MaxSpeedObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        useSpeedUnit();
        // Listeners are set up after the speed unit is selected.
        initListeners();
    }

    @Override
    protected int getTitle() {
        return ObjectResources.obj_speed_max;
    }

    @Override
    protected String getMask() {
        return "888";
    }

    @Override
    protected String getEmptyValue() {
        // With no cached data the placeholder is "0"; otherwise the stored maximum is rounded, so
        // 88.5 shows as "89".
        return getGpsData() == null ? "0"
                : String.valueOf(Math.round(getGpsData().getSpeed().getMaxSpeed(getSpeedUnit())));
    }

    @Override
    protected void drawValue(BorderedArea area, LocationState data) {
        area.setValueText(String.valueOf(Math.round(data.getSpeed().getMaxSpeed(getSpeedUnit()))));
    }

}
