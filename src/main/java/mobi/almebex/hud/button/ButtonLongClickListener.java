/*
 * Turns a long press into an edit-mode request on the owning button; returning true marks the
 * press as consumed.
 */
package mobi.almebex.hud.button;

import android.view.View;

class ButtonLongClickListener implements View.OnLongClickListener {

    final ButtonObject button;

    ButtonLongClickListener(ButtonObject button) {
        this.button = button;
    }

    @Override
    public boolean onLongClick(View v) {
        button.requestEditMode();
        return true;
    }
}
