/*
 * Click handler that passes DEG_MIN_SEC_DEC to the owner's updateFormat, which stores its code and
 * marks the matching button.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.GpsFormat;

class GpsFormatDmsdListener implements View.OnClickListener {

    final GpsFormatSettingView owner;

    GpsFormatDmsdListener(final GpsFormatSettingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        owner.updateFormat(GpsFormat.DEG_MIN_SEC_DEC);
    }

}
