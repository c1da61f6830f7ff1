/*
 * Click handler for a DialogActivity's yes button: it sets RESULT_OK, runs onConfirmed, then
 * finishes the dialog.
 */
package mobi.almebex.hud.ui.activity;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final DialogActivity dialog;

    OkClickListener(DialogActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.setResult(DialogActivity.RESULT_OK);
        dialog.onConfirmed();
        dialog.finish();
    }
}
