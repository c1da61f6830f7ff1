/*
 * Forwards a click on an image setting row to the settings screen's listener with the row's
 * ImageSetting.
 */
package mobi.almebex.hud.settings;

import android.view.View;

import mobi.almebex.hud.base.orientation.ImageSetting;
import mobi.almebex.hud.settings.controls.ImageSettingView;

class ImageSettingClickListener implements View.OnClickListener
{
	final SettingsView view;
	final ImageSettingView settingView;

	ImageSettingClickListener(SettingsView view, ImageSettingView settingView)
	{
		this.view = view;
		this.settingView = settingView;
	}

	@Override
	public void onClick(View v)
	{
		// A null listener at click time makes the click a no-op.
		if (view.listener != null)
		{
			view.listener.onImageSettingClick((ImageSetting) settingView.getSetting());
		}
	}
}
