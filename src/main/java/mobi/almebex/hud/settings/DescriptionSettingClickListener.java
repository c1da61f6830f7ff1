/*
 * Forwards a tap on a description setting row to the owning SettingsView's listener, handing over
 * the row's setting.
 */
package mobi.almebex.hud.settings;

import android.view.View;

import mobi.almebex.hud.base.orientation.DescriptionSetting;
import mobi.almebex.hud.settings.controls.DescriptionSettingView;

class DescriptionSettingClickListener implements View.OnClickListener
{
	/**
	 * SettingsView's listener is looked up on every click, so replacing or setting it later takes
	 * effect without building a new click listener.
	 */
	final SettingsView view;
	final DescriptionSettingView settingView;

	DescriptionSettingClickListener(SettingsView view, DescriptionSettingView settingView)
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
			// The cast requires the wrapped setting to be a DescriptionSetting. Any other Item
			// type throws ClassCastException.
			view.listener.onDescriptionSettingClick((DescriptionSetting) settingView.getSetting());
		}
	}
}
