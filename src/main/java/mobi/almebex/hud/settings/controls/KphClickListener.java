/*
 * On click, stores the KPH code in the speed unit setting and then highlights the KPH button.
 * selectSpeedUnit only changes button state, so the write has to happen here.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.SpeedUnit;
import mobi.almebex.hud.base.orientation.SpeedUnitSetting;

class KphClickListener implements View.OnClickListener
{
	final SpeedUnitSettingView owner;
	final SpeedUnitSetting setting;

	KphClickListener(SpeedUnitSettingView owner, SpeedUnitSetting setting)
	{
		this.owner = owner;
		this.setting = setting;
	}

	@Override
	public void onClick(View v)
	{
		setting.setValue(SpeedUnit.KPH.getCode());
		owner.selectSpeedUnit(SpeedUnit.KPH);
	}
}
