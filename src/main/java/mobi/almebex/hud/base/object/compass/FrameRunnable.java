package mobi.almebex.hud.base.object.compass;

/**
 * Needle animation
 *
 */
class FrameRunnable implements Runnable {
    final CompassObject owner;

    FrameRunnable(CompassObject owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Advances one animation frame; postNextFrame posts the next.
        owner.advanceFrame();
    }
}
