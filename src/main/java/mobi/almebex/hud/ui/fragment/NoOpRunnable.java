/*
 * Runnable that keeps an AboutFragment reference and does nothing when run.
 */
package mobi.almebex.hud.ui.fragment;

class NoOpRunnable implements Runnable {
    final AboutFragment fragment;

    NoOpRunnable(final AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() { }
}
