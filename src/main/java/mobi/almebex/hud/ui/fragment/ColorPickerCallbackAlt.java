/*
 * Does the same forwarding as ColorPickerCallback: every selected color goes unchanged to the
 * fragment's setColor, and it keeps nothing but the fragment reference.
 */
package mobi.almebex.hud.ui.fragment;

import mobi.almebex.hud.ui.view.ColorSelectionListener;

class ColorPickerCallbackAlt implements ColorSelectionListener {
    final ColorPickerFragment fragment;

    ColorPickerCallbackAlt(final ColorPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int color) {
        fragment.setColor(color);
    }
}
