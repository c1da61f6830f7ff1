/*
 * A chainable animator: set an optional end action, then call start.
 */
package mobi.almebex.common.ui.view.animation;

public interface ViewAnimator {

    /**
     * The action runs after the animation has ended; null runs nothing.
     */
    ViewAnimator setEndAction(Runnable endAction);

    void start();
}
