/*
 * Click handler for the save button; it delegates to save(), which keeps the dialog open when the
 * name is empty.
 */
package mobi.almebex.hud.ui.activity;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final SaveDialogActivity activity;

    SaveClickListener(SaveDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.save();
    }
}
