/*
 * A border item whose value is the string stored under its key, or an empty string when the key is
 * absent.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class BorderSetting extends Item {
    public BorderSetting(String key, int titleResId) {
        super(ItemType.BORDER, key, titleResId, 0);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getString(getKey()));
    }
}
