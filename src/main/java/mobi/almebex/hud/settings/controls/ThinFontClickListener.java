/*
 * On click, stores the Roboto Thin code in the font setting and then has the owning view highlight
 * the thin button, which is also selectFont's fallback.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.FontFamily;
import mobi.almebex.hud.base.orientation.FontSetting;

class ThinFontClickListener implements View.OnClickListener
{
	final TextFontSettingView owner;
	final FontSetting setting;

	ThinFontClickListener(TextFontSettingView owner, FontSetting setting)
	{
		this.owner = owner;
		this.setting = setting;
	}

	@Override
	public void onClick(View v)
	{
		setting.setValue(FontFamily.ROBOTO_THIN.getCode());
		owner.selectFont(FontFamily.ROBOTO_THIN);
	}
}
