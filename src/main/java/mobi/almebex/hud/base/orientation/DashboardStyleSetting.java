/*
 * A dashboard style item holding the int code under its key; a missing key yields 0, which
 * DashboardStyle.fromCode maps to ANALOG.
 */
package mobi.almebex.hud.base.orientation;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;

public class DashboardStyleSetting extends Item {
    public DashboardStyleSetting(String key) {
        super(ItemType.DASHBOARD_STYLE, key, 0, 0);
    }

    @Override
    public void apply(ItemConfig config) {
        setValue(config.getInt(getKey()));
    }
}
