/*
 * Shows a background setting as a swatch whose drawable comes from the style named in the setting.
 * refresh redraws the swatch from the setting's current value, and the constructor calls it once
 * the setting is stored.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.BackgroundSetting;
import mobi.almebex.hud.ui.style.BackgroundStyle;
import mobi.almebex.hud.ui.view.ColorView;

public class BackgroundSettingView extends SettingView
{
	/**
	 * This field has no initializer on purpose. initContent assigns it during the super
	 * constructor, and an initializer would run afterwards and reset it.
	 */
	private ColorView colorView;

	public BackgroundSettingView(Context context, BackgroundSetting setting)
	{
		// Passing false makes the base class inflate its layout and call initContent, so colorView
		// exists before refresh.
		super(context, setting, false);
		// refresh reads this field, so it has to be assigned before the refresh call below.
		this.setting = setting;
		refresh();
	}

	@Override
	protected void initContent(ViewGroup container)
	{
		// View.inflate with a root returns that root, so findViewById searches the container the
		// layout was added to.
		View view = View.inflate(getContext(), R.layout.view_setting_background, container);
		colorView = (ColorView) view.findViewById(R.id.background);
	}

	@Override
	public void refresh()
	{
		// The value is cast to String, so the setting must hold a style name.
		BackgroundStyle style = BackgroundStyle.fromName((String) setting.getValue());
		colorView.setBackgroundResource(style.getStyle().getBackgroundResource());
		colorView.setColor(0xffffff);
	}

	/**
	 * Like colorView, it has no initializer, and the constructor assigns it after super returns.
	 */
	private BackgroundSetting setting;
}
