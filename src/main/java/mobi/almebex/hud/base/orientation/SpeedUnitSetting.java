/*
 * A speed unit item storing the int code under its key; its static default picks MPH when
 * UnitSystem.isImperial is true and KPH otherwise, and SpeedUnit.fromCode uses it for unknown
 * codes.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;
import mobi.almebex.hud.base.util.UnitSystem;

public class SpeedUnitSetting extends Item {

    public static SpeedUnit defaultUnit() {
        return UnitSystem.isImperial() ? SpeedUnit.MPH : SpeedUnit.KPH;
    }

    public SpeedUnitSetting(String key, int titleResId, int descriptionResId) {
        super(ItemType.SPEED_UNIT, key, titleResId, descriptionResId);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getInt(getKey()));
    }
}
