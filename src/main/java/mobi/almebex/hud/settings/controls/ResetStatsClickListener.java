/*
 * Opens the reset-stats dialog through the owning view, passing that view's own context.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

class ResetStatsClickListener implements View.OnClickListener {

    final ResetStatsSettingView owner;

    ResetStatsClickListener(final ResetStatsSettingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        owner.showResetStatsDialog(owner.getContext());
    }

}
