/*
 * A coordinate format item storing the int code under its key; a missing or unparsable entry
 * becomes 0, which maps to DECIMAL_5.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class GpsFormatSetting extends Item {
    public GpsFormatSetting(String key) {
        super(ItemType.GPS_FORMAT, key, 0, 0);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getInt(getKey()));
    }
}
