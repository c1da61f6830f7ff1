/*
 * A background item whose value is read as a string from its own key; a missing key yields an
 * empty string.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class BackgroundSetting extends Item {
    public BackgroundSetting(String key, int titleResId, int descriptionResId) {
        super(ItemType.BACKGROUND, key, titleResId, descriptionResId);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getString(getKey()));
    }
}
