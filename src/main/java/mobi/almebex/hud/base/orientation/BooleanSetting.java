/*
 * A boolean item that reads its value from configuration and can also persist a new value to
 * preferences.
 */
package mobi.almebex.hud.base.orientation;

import android.content.Context;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.settings.ItemType;
import mobi.almebex.hud.base.screen.PrefsHelper;

public class BooleanSetting extends Item {
    public BooleanSetting(String key, int titleResId, int descriptionResId) {
        super(ItemType.BOOLEAN, key, titleResId, descriptionResId);
    }

    public void setAndSave(Context context, boolean currentValue) {
        setValue(currentValue);
        // Without a preference key assigned, the change stays in memory only.
        if (getPreference() != null) {
            PrefsHelper.setBoolean(context, getPreference(), currentValue);
        }
    }

    @Override
    public void apply(ItemConfig config) {
        // Only the text "true", in any case, yields true; a missing key yields false.
        setValue(config.getBoolean(getKey()));
    }
}
