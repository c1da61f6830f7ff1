/*
 * On click, asks the owning orientation view to select landscape, which both stores the code and
 * highlights the button.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.Orientation;

class LandscapeClickListener implements View.OnClickListener
{
	final OrientationSettingView owner;

	LandscapeClickListener(OrientationSettingView owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.selectOrientation(Orientation.LANDSCAPE);
	}
}
