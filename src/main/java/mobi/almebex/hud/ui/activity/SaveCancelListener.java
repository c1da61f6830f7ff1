/*
 * Click handler for the save dialog's remove button: it sets RESULT_CANCELED and finishes without
 * saving.
 */
package mobi.almebex.hud.ui.activity;

import android.view.View;

class SaveCancelListener implements View.OnClickListener {
    final SaveDialogActivity activity;

    SaveCancelListener(SaveDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(SaveDialogActivity.RESULT_CANCELED);
        activity.finish();
    }
}
