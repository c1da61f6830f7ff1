/*
 * On click, runs the owning view's setting action, and does nothing when the setting reports no
 * action.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final ButtonSettingView owner;

    ButtonClickListener(final ButtonSettingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        if (owner.setting.hasAction()) {
            owner.setting.getAction().run();
        }
    }

}
