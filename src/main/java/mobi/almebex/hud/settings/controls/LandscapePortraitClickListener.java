/*
 * On click, selects the combined landscape-portrait mode in the owning view. selectOrientation
 * writes the setting itself, so this listener holds no setting.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.Orientation;

class LandscapePortraitClickListener implements View.OnClickListener
{
	final OrientationSettingView owner;

	LandscapePortraitClickListener(OrientationSettingView owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.selectOrientation(Orientation.LANDSCAPE_PORTRAIT);
	}
}
