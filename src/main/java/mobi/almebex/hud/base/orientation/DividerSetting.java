/*
 * A value-less item typed as a reset-stats button, titled by setting_reset_stats, keyed
 * "RESET_STATS_BUTTON" followed by that resource id; apply ignores configuration.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.StringResources;
import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class DividerSetting extends Item {
    public DividerSetting() {
        super(ItemType.RESET_STATS_BUTTON, "RESET_STATS_BUTTON" + StringResources.setting_reset_stats, StringResources.setting_reset_stats, 0);
    }

    @Override
    public void apply(ItemConfig config) {
    }
}
