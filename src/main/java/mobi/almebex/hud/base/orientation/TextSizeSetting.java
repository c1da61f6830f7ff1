/*
 * A text size item storing the int under its key; absent or non-numeric entries give 0.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class TextSizeSetting extends Item {
    public TextSizeSetting(String key) {
        super(ItemType.TEXT_SIZE, key, 0, 0);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getInt(getKey()));
    }
}
