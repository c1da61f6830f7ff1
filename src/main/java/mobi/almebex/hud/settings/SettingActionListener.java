/*
 * Callbacks the settings screen raises when the user acts on a row. The click listeners in this
 * package call them with the setting model of the clicked row. The toggle listener calls its
 * method only after saving the new value and redrawing the row.
 */
package mobi.almebex.hud.settings;

import android.view.View;

import mobi.almebex.hud.base.orientation.BackgroundSetting;
import mobi.almebex.hud.base.orientation.BooleanSetting;
import mobi.almebex.hud.base.orientation.BorderSetting;
import mobi.almebex.hud.base.orientation.ColorSetting;
import mobi.almebex.hud.base.orientation.DescriptionSetting;
import mobi.almebex.hud.base.orientation.ImageSetting;
import mobi.almebex.hud.base.orientation.ProfileSetting;

public interface SettingActionListener
{
	void onToggleSettingClick(BooleanSetting setting);

	/**
	 * Receives the label view itself rather than a setting model.
	 */
	void onViewClick(View view);

	void onDescriptionSettingClick(DescriptionSetting setting);

	void onBackgroundSettingClick(BackgroundSetting model);

	void onImageSettingClick(ImageSetting model);

	void onBorderSettingClick(BorderSetting model);

	void onColorSettingClick(ColorSetting model);

	void onProfileSettingClick(ProfileSetting model);
}
