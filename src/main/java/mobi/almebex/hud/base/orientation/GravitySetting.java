/*
 * A text alignment item storing the int code under its key; 0 from a missing entry maps to LEFT.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class GravitySetting extends Item {
    public GravitySetting(String key) {
        super(ItemType.TEXT_GRAVITY, key, 0, 0);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getInt(getKey()));
    }
}
