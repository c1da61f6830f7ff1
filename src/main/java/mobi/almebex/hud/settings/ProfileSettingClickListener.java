/*
 * Forwards a click on a profile setting row to the settings screen's listener with the row's
 * ProfileSetting, and does nothing while no listener is set.
 */
package mobi.almebex.hud.settings;

import android.view.View;

import mobi.almebex.hud.base.orientation.ProfileSetting;
import mobi.almebex.hud.settings.controls.ProfileSettingView;

class ProfileSettingClickListener implements View.OnClickListener
{
	final SettingsView view;
	final ProfileSettingView settingView;

	ProfileSettingClickListener(SettingsView view, ProfileSettingView settingView)
	{
		this.view = view;
		this.settingView = settingView;
	}

	@Override
	public void onClick(View v)
	{
		if (view.listener != null)
		{
			// ProfileSettingView's constructor takes a ProfileSetting, so the cast matches.
			view.listener.onProfileSettingClick((ProfileSetting) settingView.getSetting());
		}
	}
}
