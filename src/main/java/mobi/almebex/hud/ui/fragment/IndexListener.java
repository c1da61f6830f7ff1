package mobi.almebex.hud.ui.fragment;

/**
 * Receives the color the user confirmed.
 */
public interface IndexListener {
    void onColorConfirmed(int color);
}
