/*
 * A value-less reset-profile button titled by setting_reset_profile, keyed "RESET_PROFILE_BUTTON"
 * plus that resource id; apply ignores configuration.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.StringResources;
import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class ResetProfileSetting extends Item {
    public ResetProfileSetting() {
        super(ItemType.RESET_PROFILE_BUTTON, "RESET_PROFILE_BUTTON" + StringResources.setting_reset_profile, StringResources.setting_reset_profile, 0);
    }

    @Override
    public void apply(ItemConfig config) {
    }
}
