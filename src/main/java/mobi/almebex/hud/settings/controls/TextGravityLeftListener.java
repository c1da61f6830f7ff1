/*
 * Click handler that passes LEFT to the owner's updateGravity, which stores its code and marks the
 * left button.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

import mobi.almebex.hud.base.orientation.Gravity;

class TextGravityLeftListener implements View.OnClickListener {

    final TextGravitySettingView owner;

    TextGravityLeftListener(final TextGravitySettingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        owner.updateGravity(Gravity.LEFT);
    }

}
