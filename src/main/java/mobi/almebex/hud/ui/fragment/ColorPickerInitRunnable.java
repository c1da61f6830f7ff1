/*
 * Deferred task that sets the fragment's picker to one color and uses that same color for both the
 * old and the new center color, so they start out equal; fragment.picker must exist when it runs.
 */
package mobi.almebex.hud.ui.fragment;

class ColorPickerInitRunnable implements Runnable {
    final int color;
    final ColorPickerFragment fragment;

    ColorPickerInitRunnable(final ColorPickerFragment fragment, final int color) {
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void run() {
        fragment.picker.setColor(color);
        fragment.picker.setOldCenterColor(color);
        fragment.picker.setNewCenterColor(color);
    }
}
