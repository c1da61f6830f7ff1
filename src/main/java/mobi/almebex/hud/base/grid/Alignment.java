/*
 * Modes FrameDrawable uses to fit a frame into its given width and height.
 */
package mobi.almebex.hud.base.grid;

public enum Alignment {
    CENTER,
    FIT_CENTER,
    FIR_XY,
}
