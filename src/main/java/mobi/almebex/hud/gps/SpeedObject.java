/*
 * Shows the current speed as a whole number in the unit returned by getSpeedUnit. The constructor
 * calls useSpeedUnit before any draw. "888" is the mask and "0" is the empty value.
 */
package mobi.almebex.hud.gps;

import android.content.Context;

import mobi.almebex.hud.objects.ObjectResources;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.object.area.BorderedArea;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.value.UnitValueObject;

public class SpeedObject extends UnitValueObject {

    public SpeedObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        useSpeedUnit();
    }

    @Override
    protected int getTitle() {
        return ObjectResources.obj_speed;
    }

    @Override
    protected String getMask() {
        return "888";
    }

    @Override
    protected String getEmptyValue() {
        return "0";
    }

    @Override
    protected void drawValue(BorderedArea area, LocationState locationState) {
        // Math.round rounds half up to a long, so 42.5 shows "43" and 42.4 shows "42", never with
        // decimals.
        area.setValueText(String.valueOf(Math.round(locationState.getSpeed().getSpeed(getSpeedUnit()))));
    }

}
