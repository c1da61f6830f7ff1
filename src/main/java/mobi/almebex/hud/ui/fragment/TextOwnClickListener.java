/*
 * Handles TextOwnFragment's OK button: it reads the editor's current text and passes it to the
 * fragment's listener, or ignores the click when no listener is set.
 */
package mobi.almebex.hud.ui.fragment;

import android.view.View;

class TextOwnClickListener implements View.OnClickListener {
    final TextOwnFragment fragment;

    TextOwnClickListener(final TextOwnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            String selectedValue = fragment.editText.getText().toString();
            fragment.listener.onTextChanged(selectedValue);
        }
    }
}
