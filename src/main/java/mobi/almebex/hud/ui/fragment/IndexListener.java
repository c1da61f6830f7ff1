package mobi.almebex.hud.ui.fragment;

/**
 * Receives the new index each time it changes.
 */
public interface IndexListener {
    void onColorConfirmed(int index);
}
