/*
 * Reports a label to the settings screen's listener as a view click, but only if the label's
 * content is visible at the moment run is called.
 */
package mobi.almebex.hud.settings;

import mobi.almebex.hud.settings.controls.LabelSettingView;

class VisibleSettingRunnable implements Runnable
{
	VisibleSettingRunnable(SettingsView view, LabelSettingView label)
	{
		this.view = view;
		this.label = label;
	}

	final SettingsView view;
	final LabelSettingView label;

	@Override
	public void run()
	{
		if (view.listener != null && label.isContentVisible())
		{
			view.listener.onViewClick(label);
		}
	}
}
