/*
 * Click handler for the color picker's confirm control: it reads the picker's current color, logs
 * it, records it as a last-used color and then reports it to the fragment's listener.
 */
package mobi.almebex.hud.ui.fragment;

import android.view.View;

import mobi.almebex.common.util.Logger;

class ColorConfirmClickListener implements View.OnClickListener {
    final ColorPickerFragment fragment;

    ColorConfirmClickListener(final ColorPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int color = fragment.picker.getColor();
        // Masking with 0xFFFFFF drops the alpha byte, so opaque red 0xFFFF0000 logs as #FF0000.
        Logger.logInfo("color: " + String.format("#%06X", 0xFFFFFF & color));

        fragment.addLastUsedColor(color);
        fragment.listener.onColorConfirmed(color);
    }
}
