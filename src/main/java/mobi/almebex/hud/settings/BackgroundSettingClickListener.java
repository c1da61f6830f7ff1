/*
 * Forwards a tap on a background setting row to the listener held by the owning SettingsView,
 * passing along that row's setting.
 */
package mobi.almebex.hud.settings;

import android.view.View;

import mobi.almebex.hud.base.orientation.BackgroundSetting;
import mobi.almebex.hud.settings.controls.BackgroundSettingView;

class BackgroundSettingClickListener implements View.OnClickListener
{
	/**
	 * The listener is read from SettingsView at click time, not copied here, so a listener set
	 * later still gets the clicks.
	 */
	final SettingsView view;
	final BackgroundSettingView settingView;

	BackgroundSettingClickListener(SettingsView view, BackgroundSettingView settingView)
	{
		this.view = view;
		this.settingView = settingView;
	}

	@Override
	public void onClick(View v)
	{
		// Clicks are dropped while SettingsView has no listener.
		if (view.listener != null)
		{
			// The cast requires the wrapped setting to be a BackgroundSetting. Any other Item type
			// throws ClassCastException.
			view.listener.onBackgroundSettingClick((BackgroundSetting) settingView.getSetting());
		}
	}
}
