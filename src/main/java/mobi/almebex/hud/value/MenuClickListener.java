/*
 * A click handler that asks the owning GPS object's listener to open the menu, and does nothing
 * when that object has no listener.
 */
package mobi.almebex.hud.value;

import android.view.View;

import mobi.almebex.hud.base.object.base.ObjectAction;

class MenuClickListener implements View.OnClickListener {

    final GpsObject owner;

    MenuClickListener(GpsObject owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener == null) {
            return;
        }

        owner.listener.onAction(ObjectAction.MENU);
    }
}
