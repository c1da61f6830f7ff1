/*
 * A font item holding the int code under its key; absent or non-numeric entries give 0.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class FontSetting extends Item {
    public FontSetting(String key) {
        super(ItemType.TEXT_FONT, key, 0, 0);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getInt(getKey()));
    }
}
