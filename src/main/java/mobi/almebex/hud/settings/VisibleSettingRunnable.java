package mobi.almebex.hud.settings;

import mobi.almebex.hud.settings.controls.LabelSettingView;

/**
 * Reports a click on a label only while its content is shown and a listener is set.
 */
class VisibleSettingRunnable implements Runnable
{
	VisibleSettingRunnable(SettingsView view, LabelSettingView setting)
	{
		this.view = view;
		this.setting = setting;
	}

	final SettingsView view;
	final LabelSettingView setting;

	@Override
	public void run()
	{
		// The listener is checked first, so isContentVisible is not reached when nothing would be
		// notified.
		if (view.listener != null && setting.isContentVisible())
		{
			view.listener.onViewClick(setting);
		}
	}
}
