/*
 * Row with MPH and KPH buttons, built from its own layout. The click listeners write the chosen
 * unit's code to the setting and then call selectSpeedUnit, and refresh drives the same method
 * from the stored code.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.SpeedUnit;
import mobi.almebex.hud.base.orientation.SpeedUnitSetting;

public class SpeedUnitSettingView extends SettingView
{
	public SpeedUnitSettingView(Context context, SpeedUnitSetting setting)
	{
		super(context, setting, true);
		this.setting = setting;

		inflate(context, R.layout.view_setting_speed_unit, this);

		mphButton = (Button) findViewById(R.id.speedUnit_mphButton);
		kphButton = (Button) findViewById(R.id.speedUnit_kphButton);

		mphButton.setOnClickListener(new MphClickListener(this, setting));
		kphButton.setOnClickListener(new KphClickListener(this, setting));

		refresh();
	}

	/**
	 * Only changes button state; any unit other than KPH highlights MPH.
	 */
	void selectSpeedUnit(SpeedUnit unit)
	{
		mphButton.setSelected(false);
		kphButton.setSelected(false);

		if (unit == SpeedUnit.KPH)
		{
			kphButton.setSelected(true);
		}
		else
		{
			mphButton.setSelected(true);
		}
	}

	@Override
	protected void initContent(ViewGroup container)
	{
	}

	@Override
	public void refresh()
	{
		// Does not write the value back, unlike the orientation row.
		selectSpeedUnit(SpeedUnit.fromCode((int) setting.getValue()));
	}

	private Button mphButton;
	private Button kphButton;
	private SpeedUnitSetting setting;
}
