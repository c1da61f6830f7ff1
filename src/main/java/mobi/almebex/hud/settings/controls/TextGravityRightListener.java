/*
 * Click handler that passes RIGHT to the owner's updateGravity, which stores its code and marks
 * the right button.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.Gravity;

class TextGravityRightListener implements View.OnClickListener {

    final TextGravitySettingView owner;

    TextGravityRightListener(final TextGravitySettingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        owner.updateGravity(Gravity.RIGHT);
    }

}
