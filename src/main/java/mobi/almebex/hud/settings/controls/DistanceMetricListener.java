/*
 * Click handler for the metric button. It stores the METRIC unit's code in the setting, then has
 * the owning view mark the metric button as selected.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.DistanceUnit;
import mobi.almebex.hud.base.orientation.DistanceUnitSetting;

class DistanceMetricListener implements View.OnClickListener {

    final DistanceUnitSettingView owner;
    final DistanceUnitSetting setting;

    DistanceMetricListener(final DistanceUnitSettingView owner, final DistanceUnitSetting setting) {
        this.owner = owner;
        this.setting = setting;
    }

    @Override
    public void onClick(final View v) {
        // The unit is stored as its integer code, not as the enum.
        setting.setValue(Integer.valueOf(DistanceUnit.METRIC.getCode()));
        owner.updateUnit(DistanceUnit.METRIC);
    }

}
