/*
 * Shows the battery temperature in whole degrees Celsius in a masked bordered area, supplying the
 * "88°C" mask and its title to the masked base and writing the value on each applyStateToArea
 * call.
 */
package mobi.almebex.hud.battery;

import android.content.Context;

import gps.hud.R;

import mobi.almebex.hud.base.object.template.BatteryState;
import mobi.almebex.hud.base.object.template.MaskedBatteryObject;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.object.area.BorderedArea;
import mobi.almebex.hud.base.profile.ObjectInfo;

public class BatteryTemperatureItem extends MaskedBatteryObject {

    public BatteryTemperatureItem(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
    }

    @Override
    protected String getMask() {
        return "88°C";
    }

    @Override
    protected int getTitle() {
        return R.string.obj_battery_temperature;
    }

    @Override
    protected void applyStateToArea(BorderedArea area, BatteryState batteryStatus) {
        area.setValueText(temperatureOf(batteryStatus) + "°C");
        area.refresh();
    }

    private int temperatureOf(BatteryState batteryStatus) {
        // Math.round gives the nearest whole degree, so 27.5 becomes 28 and 27.4 becomes 27; edit
        // mode shows a fixed 27 without reading the state.
        return isEditMode() ? 27 : Math.round(batteryStatus.getTemperature());
    }

}
