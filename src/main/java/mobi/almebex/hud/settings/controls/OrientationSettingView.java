/*
 * Row with three image buttons for choosing the screen orientation, built from its own layout
 * instead of the standard one. Each button's listener calls selectOrientation. That method is the
 * single place that both writes the setting's code and sets the selected state, so the stored
 * value and the buttons always change together.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.Orientation;
import mobi.almebex.hud.base.orientation.OrientationSetting;

public class OrientationSettingView extends SettingView
{
	public OrientationSettingView(Context context, OrientationSetting setting)
	{
		super(context, setting, true);
		this.setting = setting;

		inflate(context, R.layout.view_setting_orientation, this);

		TextView title = (TextView) findViewById(R.id.orientation_title);
		title.setText(setting.getTitleResId());

		landPortButton = (ImageButton) findViewById(R.id.orientation_landPortButton);
		portButton = (ImageButton) findViewById(R.id.orientation_portButton);
		landButton = (ImageButton) findViewById(R.id.orientation_landButton);

		landPortButton.setOnClickListener(new LandscapePortraitClickListener(this));
		portButton.setOnClickListener(new PortraitClickListener(this));
		landButton.setOnClickListener(new LandscapeClickListener(this));

		refresh();
	}

	/**
	 * Clears all three buttons and then selects one; any mode other than PORTRAIT or LANDSCAPE
	 * selects the combined button.
	 */
	void selectOrientation(Orientation mode)
	{
		setting.setValue(mode.getCode());
		landPortButton.setSelected(false);
		portButton.setSelected(false);
		landButton.setSelected(false);

		if (mode == Orientation.PORTRAIT)
		{
			portButton.setSelected(true);
		}
		else if (mode == Orientation.LANDSCAPE)
		{
			landButton.setSelected(true);
		}
		else
		{
			landPortButton.setSelected(true);
		}
	}

	@Override
	protected void initContent(ViewGroup container)
	{
	}

	@Override
	public void refresh()
	{
		// Reads the stored code and passes it through selectOrientation, which writes the same
		// code back.
		selectOrientation(Orientation.fromCode((int) setting.getValue()));
	}

	private ImageButton landPortButton;
	private ImageButton portButton;
	private ImageButton landButton;	 
	private OrientationSetting setting;
}
