package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

/**
 * resId is the title. The value is an int, and a missing key gives 0.
 */
public class ProfileSetting extends Item {
    public ProfileSetting(String key, int resId) {
        super(ItemType.PROFILE_LINK, key, resId, 0);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getInt(getKey()));
    }
}
