/*
 * An image item whose value is the string under its key, empty when the key is absent.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class ImageSetting extends Item {
    public ImageSetting(String key, int titleResId) {
        super(ItemType.IMAGE, key, titleResId, 0);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getString(getKey()));
    }
}
