/*
 * Flips a boolean setting when its row is clicked, saves it, redraws the row and then tells the
 * settings screen's listener.
 */
package mobi.almebex.hud.settings;

import android.view.View;

import mobi.almebex.hud.base.orientation.BooleanSetting;
import mobi.almebex.hud.settings.controls.BooleanSettingView;

class ToggleSettingClickListener implements View.OnClickListener
{
	final SettingsView view;
	final BooleanSetting setting;
	final BooleanSettingView settingView;

	ToggleSettingClickListener(SettingsView view, BooleanSetting setting, BooleanSettingView settingView)
	{
		this.view = view;
		this.setting = setting;
		this.settingView = settingView;
	}

	@Override
	public void onClick(View v)
	{
		setting.setAndSave(view.getContext(), !(boolean) setting.getValue());
		settingView.refresh();
		// The listener is notified last so it sees the saved value and the refreshed row.
		if (view.listener != null)
		{
			view.listener.onToggleSettingClick(setting);
		}
	}
}
