/*
 * Shows the battery charge as a whole-number percentage in a masked bordered area, supplying the
 * "888%" mask and the battery title to the masked base and writing the value on each
 * applyStateToArea call.
 */
package mobi.almebex.hud.battery;

import android.content.Context;

import gps.hud.R;

import mobi.almebex.hud.base.object.template.BatteryState;
import mobi.almebex.hud.base.object.template.MaskedBatteryObject;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.object.area.BorderedArea;
import mobi.almebex.hud.base.profile.ObjectInfo;

public class BatteryPercentItem extends MaskedBatteryObject {

    public BatteryPercentItem(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
    }

    @Override
    protected String getMask() {
        return "888%";
    }

    @Override
    protected int getTitle() {
        return R.string.obj_battery;
    }

    @Override
    protected void applyStateToArea(BorderedArea area, BatteryState batteryStatus) {
        // The text is set first and the area then refreshed so the new value is redrawn.
        area.setValueText(percentOf(batteryStatus) + "%");
        area.refresh();
    }

    private int percentOf(BatteryState batteryStatus) {
        // Edit mode shows a fixed 50 without reading the state.
        return isEditMode() ? 50 : batteryStatus.getPercent();
    }
}
