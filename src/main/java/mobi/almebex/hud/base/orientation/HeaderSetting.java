/*
 * A label item with no value, keyed "LABEL" plus its title resource id, so each title gives one
 * key.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class HeaderSetting extends Item {
    public HeaderSetting(int resId) {
        super(ItemType.LABEL, "LABEL" + resId, resId, 0);
    }

    @Override
    public void apply(ItemConfig config) {
    }
}
