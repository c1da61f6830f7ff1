/*
 * A brightness item with no title or description; its value is the int under its key, or 0 when
 * missing or unparsable.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class BrightnessSetting extends Item {
    public BrightnessSetting(String key) {
        super(ItemType.BRIGHTNESS, key, 0, 0);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getInt(getKey()));
    }
}
