/*
 * On click, sets the hour-format setting to the 24-hour code and then asks the owning
 * HourFormatView to update its selected state.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.HourFormat;
import mobi.almebex.hud.base.orientation.Setting;

class HourFormat24ClickListener implements View.OnClickListener
{
	final HourFormatView owner;
	final Setting setting;

	HourFormat24ClickListener(HourFormatView owner, Setting setting)
	{
		this.owner = owner;
		this.setting = setting;
	}

	@Override
	public void onClick(View v)
	{
		setting.setValue(HourFormat._24.getCode());
		owner.updateSelection(HourFormat._24);
	}
}
