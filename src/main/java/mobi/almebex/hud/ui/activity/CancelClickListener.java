/*
 * Click handler for a DialogActivity's cancel views: it sets RESULT_CANCELED, runs the dialog's
 * onCancelled hook, then finishes it.
 */
package mobi.almebex.hud.ui.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final DialogActivity dialog;

    CancelClickListener(DialogActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.setResult(DialogActivity.RESULT_CANCELED);
        dialog.onCancelled();
        dialog.finish();
    }

}
