package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.StringResources;
import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;
import mobi.almebex.hud.base.util.UnitSystem;

/**
 * The label resource is the title. Codes follow DistanceUnit, and the default comes from
 * UnitSystem.isImperial.
 */
public class DistanceUnitSetting extends Item {

    public static DistanceUnit defaultUnit() {
        return UnitSystem.isImperial() ? DistanceUnit.IMPERIAL : DistanceUnit.METRIC;
    }

    public DistanceUnitSetting(String key) {
        super(ItemType.DISTANCE_UNIT, key, StringResources.setting_distance_unit, 0);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getInt(getKey()));
    }
}
