/*
 * A long-click handler that sends a reset-statistics action to the owner's listener, if it has
 * one.
 */
package mobi.almebex.hud.value;

import android.view.View;

import mobi.almebex.hud.base.object.base.ObjectAction;

class ResetClickListener implements View.OnLongClickListener {

    final GpsObject owner;

    ResetClickListener(GpsObject owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        if (owner.listener != null) {
            owner.listener.onAction(ObjectAction.RESET_STATS);
        }

        // Consumes the long click only outside edit mode.
        return !owner.isEditMode();
    }
}
