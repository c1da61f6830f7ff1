/*
 * Click handler for the max brightness button. It stores the MAX level's code in the setting, then
 * has the owning view mark the max button as selected.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.BrightnessLevel;
import mobi.almebex.hud.base.orientation.BrightnessSetting;

class BrightnessMaxListener implements View.OnClickListener {

    final BrightnessSettingView owner;
    final BrightnessSetting setting;

    BrightnessMaxListener(final BrightnessSettingView owner, final BrightnessSetting setting) {
        this.owner = owner;
        this.setting = setting;
    }

    @Override
    public void onClick(final View v) {
        // As with the default listener, the setting holds the level's integer code.
        setting.setValue(Integer.valueOf(BrightnessLevel.MAX.getCode()));
        owner.updateBrightness(BrightnessLevel.MAX);
    }

}
