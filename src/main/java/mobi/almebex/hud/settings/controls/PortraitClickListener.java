/*
 * On click, makes the owning view select portrait, which stores its code and highlights the
 * portrait button.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.Orientation;

class PortraitClickListener implements View.OnClickListener
{
	final OrientationSettingView owner;

	PortraitClickListener(OrientationSettingView owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.selectOrientation(Orientation.PORTRAIT);
	}
}
