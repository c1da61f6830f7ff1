/*
 * A color item whose value is the int under its key; a missing or non-numeric entry yields 0.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class ColorSetting extends Item {
    public ColorSetting(String key, int titleResId, int descriptionResId) {
        super(ItemType.COLOR, key, titleResId, descriptionResId);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getInt(getKey()));
    }
}
