/*
 * Editor action handler that saves when the keyboard reports IME_ACTION_DONE and returns true only
 * then, leaving every other action unconsumed.
 */
package mobi.almebex.hud.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SaveEditorActionListener implements TextView.OnEditorActionListener {
    final SaveDialogActivity activity;

    SaveEditorActionListener(SaveDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isProcessed = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.save();
            isProcessed = true;
        }
        return isProcessed;
    }
}
