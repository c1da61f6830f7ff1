/*
 * Click handler for the default brightness button. It stores the DEFAULT level's code in the
 * setting, then has the owning view mark the default button as selected.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.BrightnessLevel;
import mobi.almebex.hud.base.orientation.BrightnessSetting;

class BrightnessDefaultListener implements View.OnClickListener {

    final BrightnessSettingView owner;
    final BrightnessSetting setting;

    BrightnessDefaultListener(final BrightnessSettingView owner, final BrightnessSetting setting) {
        this.owner = owner;
        this.setting = setting;
    }

    @Override
    public void onClick(final View v) {
        // The level is stored as its integer code, not as the enum itself.
        setting.setValue(Integer.valueOf(BrightnessLevel.DEFAULT.getCode()));
        owner.updateBrightness(BrightnessLevel.DEFAULT);
    }

}
