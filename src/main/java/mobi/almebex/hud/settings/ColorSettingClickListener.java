/*
 * Forwards a click on a color setting row to the settings screen's listener with the row's
 * ColorSetting.
 */
package mobi.almebex.hud.settings;

import android.view.View;

import mobi.almebex.hud.base.orientation.ColorSetting;
import mobi.almebex.hud.settings.controls.ColorSettingView;

class ColorSettingClickListener implements View.OnClickListener
{
	final SettingsView view;
	final ColorSettingView settingView;

	ColorSettingClickListener(SettingsView view, ColorSettingView settingView)
	{
		this.view = view;
		this.settingView = settingView;
	}

	@Override
	public void onClick(View v)
	{
		if (view.listener != null)
		{
			// The cast holds because ColorSettingView hands its ColorSetting to SettingView, which
			// getSetting returns.
			view.listener.onColorSettingClick((ColorSetting) settingView.getSetting());
		}
	}
}
