/*
 * Click handler that passes CENTER to the owner's updateGravity, which stores its code and marks
 * the center button.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.Gravity;

class TextGravityCenterListener implements View.OnClickListener {

    final TextGravitySettingView owner;

    TextGravityCenterListener(final TextGravitySettingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        owner.updateGravity(Gravity.CENTER);
    }

}
