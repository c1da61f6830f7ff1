/*
 * Click handler that stores the DIGITAL font code in the setting, then tells the owning
 * TextFontSettingView to select that font.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.FontFamily;
import mobi.almebex.hud.base.orientation.FontSetting;

class FontDigitalClickListener implements View.OnClickListener {

    final TextFontSettingView owner;
    final FontSetting setting;

    FontDigitalClickListener(final TextFontSettingView owner, final FontSetting setting) {
        this.owner = owner;
        this.setting = setting;
    }

    @Override
    public void onClick(final View v) {
        // The setting holds the family's integer code, not the enum.
        setting.setValue(Integer.valueOf(FontFamily.DIGITAL.getCode()));
        owner.selectFont(FontFamily.DIGITAL);
    }

}
