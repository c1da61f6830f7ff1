/*
 * Forwards each color the picker view reports straight to the fragment's setColor, with no
 * filtering or state of its own.
 */
package mobi.almebex.hud.ui.fragment;

import mobi.almebex.hud.ui.view.ColorSelectionListener;

class ColorPickerCallback implements ColorSelectionListener {
    final ColorPickerFragment fragment;

    ColorPickerCallback(final ColorPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int color) {
        fragment.setColor(color);
    }
}
