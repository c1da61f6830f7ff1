/*
 * Shows the reported GPS position accuracy as a rounded whole number in the chosen distance unit,
 * with "(ft)" or "(m)" added to the title to match that unit.
 */
package mobi.almebex.hud.gps;

import android.content.Context;

import mobi.almebex.hud.base.object.area.BorderedArea;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.base.orientation.DistanceUnit;
import mobi.almebex.hud.objects.ObjectResources;
import mobi.almebex.hud.value.UnitValueObject;

public class GpsAccuracyObject extends UnitValueObject {

    public GpsAccuracyObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        useDistanceUnit();
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        // The parent runs first; the title it sets is then replaced with the unit-suffixed one.
        super.onInfoChanged(info);
        String title = getResources().getString(getTitle());
        if (getDistanceUnit() == DistanceUnit.IMPERIAL) {
            title += " (ft)";
        } else {
            title += " (m)";
        }
        getArea().setTitleText(title);
    }

    @Override
    protected int getTitle() {
        return ObjectResources.obj_gps_accuracy;
    }

    @Override
    protected String getMask() {
        return "0000";
    }

    @Override
    protected String getEmptyValue() {
        return "0";
    }

    @Override
    protected void drawValue(BorderedArea area, LocationState data) {
        // The accuracy is read already converted to the current distance unit, then rounded, so
        // 12.4 shows as "12".
        area.setValueText(String.valueOf(Math.round(data.getPosition().getAccuracy(getDistanceUnit()))));
    }
}
