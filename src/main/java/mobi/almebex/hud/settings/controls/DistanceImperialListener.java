/*
 * Click handler for the imperial button. It stores the IMPERIAL unit's code in the setting, then
 * has the owning view mark the imperial button as selected.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.DistanceUnit;
import mobi.almebex.hud.base.orientation.DistanceUnitSetting;

class DistanceImperialListener implements View.OnClickListener {

    final DistanceUnitSettingView owner;
    final DistanceUnitSetting setting;

    DistanceImperialListener(final DistanceUnitSettingView owner, final DistanceUnitSetting setting) {
        this.owner = owner;
        this.setting = setting;
    }

    @Override
    public void onClick(final View v) {
        // The unit is stored as its integer code, not as the enum.
        setting.setValue(Integer.valueOf(DistanceUnit.IMPERIAL.getCode()));
        owner.updateUnit(DistanceUnit.IMPERIAL);
    }

}
