/*
 * An orientation item titled by its resource id, storing the int code under its key; a missing key
 * gives 0, the sensor-driven mode.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class OrientationSetting extends Item {
    public OrientationSetting(String key, int titleResId) {
        super(ItemType.ORIENTATION, key, titleResId, 0);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getInt(getKey()));
    }
}
