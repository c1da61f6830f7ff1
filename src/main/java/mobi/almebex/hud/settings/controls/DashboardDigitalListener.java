/*
 * Click handler for the digital button. It passes DIGITAL to the owner's updateStyle, which both
 * stores the code and updates the button selection.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.DashboardStyle;

class DashboardDigitalListener implements View.OnClickListener {

    final DashboardStyleSettingView owner;

    DashboardDigitalListener(final DashboardStyleSettingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        owner.updateStyle(DashboardStyle.DIGITAL);
    }

}
