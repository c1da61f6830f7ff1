/*
 * Shows two buttons for choosing 12-hour or 24-hour time for one setting. The constructor inflates
 * the layout and gives each button a click listener that holds this view and the setting. It then
 * calls refresh, which reads the setting's stored integer code, converts it to an HourFormat and
 * marks the matching button as selected.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.HourFormat;
import mobi.almebex.hud.base.orientation.Setting;

public class HourFormatView extends SettingView {
	private Setting setting;
	private Button button12;

	private Button button24;
	
	public HourFormatView(Context context, Setting setting) {
		super(context, setting, true);
		
		this.setting = setting;
		
		inflate(context, R.layout.view_setting_hour_format, this);
		
		button12 = (Button) findViewById(R.id.hourFormat_12Button);
		button24 = (Button) findViewById(R.id.hourFormat_24Button);
		
		button12.setOnClickListener(new HourFormat12ClickListener(this, setting));
		button24.setOnClickListener(new HourFormat24ClickListener(this, setting));
	
		refresh();
	}
	
	/**
	 * Both buttons are cleared first so that exactly one ends up selected. Any value other than
	 * _24, including null, selects the 12-hour button.
	 */
	void updateSelection(HourFormat hourFormat) {
		button12.setSelected(false);
		button24.setSelected(false);
		
		if (hourFormat == HourFormat._24) {
			button24.setSelected(true);
		}
		else {
			button12.setSelected(true);
		}
	}
	
	@Override
	public void refresh() {
		// The stored value is cast to Integer, so the setting must hold an integer code.
		updateSelection(HourFormat.fromCode(getContext(), (Integer) setting.getValue()));
	}
	
	@Override
	protected void initContent(ViewGroup contentLayout) {
		// there is no content
	}

}
