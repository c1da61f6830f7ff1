/*
 * Area object whose value text is the unit label: the kph string for KPH and the mph string for
 * any other unit, titled by the speed-unit setting string.
 */
package mobi.almebex.hud.objects;

import android.content.Context;

import mobi.almebex.hud.base.object.template.AreaObject;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.orientation.SpeedUnit;
import mobi.almebex.hud.base.profile.ObjectInfo;

public class SpeedUnitObject extends AreaObject {
    public SpeedUnitObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        info.useSpeedUnit();
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        super.onInfoChanged(info);
        if (info.getSpeedUnit() == SpeedUnit.KPH) {
            getArea().setValueText(getContext().getString(ObjectResources.kph));
        } else {
            getArea().setValueText(getContext().getString(ObjectResources.mph));
        }
        // Runs after the parent's handling and the label change so the area redraws with the new
        // text.
        getArea().refresh();
    }

    @Override
    protected int getTitle() {
        return ObjectResources.setting_speed_unit;
    }
}
