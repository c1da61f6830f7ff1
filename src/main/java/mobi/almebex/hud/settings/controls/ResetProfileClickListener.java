/*
 * Opens the reset-profile dialog through the owning view, passing that view's own context.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

class ResetProfileClickListener implements View.OnClickListener {

    final ResetProfileSettingView owner;

    ResetProfileClickListener(final ResetProfileSettingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        owner.showResetProfileDialog(owner.getContext());
    }

}
