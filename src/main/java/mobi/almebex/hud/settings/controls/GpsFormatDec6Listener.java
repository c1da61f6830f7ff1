/*
 * Click handler that passes DECIMAL_6 to the owner's updateFormat, which stores its code and marks
 * the matching button.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.GpsFormat;

class GpsFormatDec6Listener implements View.OnClickListener {

    final GpsFormatSettingView owner;

    GpsFormatDec6Listener(final GpsFormatSettingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        owner.updateFormat(GpsFormat.DECIMAL_6);
    }

}
