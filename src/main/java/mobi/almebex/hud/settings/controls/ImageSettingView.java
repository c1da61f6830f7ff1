/*
 * Row that shows an image choice for an ImageSetting. initContent inflates a colored view with a
 * backing view. refresh looks up the ImageStyle named by the setting's string value and shows that
 * style's icon.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import gps.hud.R;

import mobi.almebex.common.util.Logger;
import mobi.almebex.hud.base.orientation.ImageSetting;
import mobi.almebex.hud.ui.style.ImageStyle;
import mobi.almebex.hud.ui.view.ColorView;

public class ImageSettingView extends SettingView
{
	private ColorView imageView;
	private View bgView;

	public ImageSettingView(Context context, ImageSetting setting)
	{
		super(context, setting, false);
		this.setting = setting;
		// initContent ran during super, before setting was assigned, so the first refresh has to
		// happen here.
		refresh();
	}

	@Override
	protected void initContent(ViewGroup container)
	{
		View view = View.inflate(getContext(), R.layout.view_setting_background, container);
		imageView = (ColorView) view.findViewById(R.id.background);
		bgView = view.findViewById(R.id.background_bg);
	}

	@Override
	public void refresh()
	{
		Logger.logInfo("IMAGE: " + setting.getValue());
		ImageStyle style = ImageStyle.fromName((String) setting.getValue());
		bgView.setVisibility(View.VISIBLE);
		imageView.setBackgroundResource(style.getIconResId());
		imageView.setDrawBorder(false);
		imageView.setColor(0xffffff);
	}

	private ImageSetting setting;
}
