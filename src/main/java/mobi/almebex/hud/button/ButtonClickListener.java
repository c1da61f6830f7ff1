/*
 * Forwards taps on a view to the button's performAction, so each subclass decides what a tap does.
 */
package mobi.almebex.hud.button;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final ButtonObject button;

    ButtonClickListener(ButtonObject button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.performAction();
    }
}
