/*
 * Forwards a click on a border setting row to the settings screen's listener, passing along the
 * row's BorderSetting.
 */
package mobi.almebex.hud.settings;

import android.view.View;

import mobi.almebex.hud.base.orientation.BorderSetting;
import mobi.almebex.hud.settings.controls.BorderSettingView;

class BorderSettingClickListener implements View.OnClickListener
{
	final SettingsView view;
	final BorderSettingView settingView;

	BorderSettingClickListener(SettingsView view, BorderSettingView settingView)
	{
		this.view = view;
		this.settingView = settingView;
	}

	@Override
	public void onClick(View v)
	{
		// The listener is read at click time, and a null listener makes the click a no-op.
		if (view.listener != null)
		{
			view.listener.onBorderSettingClick((BorderSetting) settingView.getSetting());
		}
	}
}
