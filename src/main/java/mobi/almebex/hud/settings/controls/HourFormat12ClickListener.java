/*
 * Click listener for the 12-hour button of an hour-format setting row.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.HourFormat;
import mobi.almebex.hud.base.orientation.Setting;

/**
 * Stores the 12-hour code in the setting, then updates the owner's buttons to match.
 */
class HourFormat12ClickListener implements View.OnClickListener {
	
	/**
	 * The owning view, which redraws its buttons to show the chosen format.
	 */
	final HourFormatView owner;
	final Setting setting;

	HourFormat12ClickListener(HourFormatView owner, Setting setting) {
		this.owner = owner;
		this.setting = setting;
	}

	@Override
	public void onClick(View v) {
		// The value is written first, so updateSelection runs with the setting already holding the
		// 12-hour code.
		setting.setValue(HourFormat._12.getCode());
		owner.updateSelection(HourFormat._12);
	}
}
