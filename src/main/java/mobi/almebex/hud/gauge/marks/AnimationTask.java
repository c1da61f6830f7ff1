/*
 * Timer task whose every run advances the given ValueAnimator by one frame through tick.
 */
package mobi.almebex.hud.gauge.marks;

import java.util.TimerTask;

class AnimationTask extends TimerTask {
    final ValueAnimator animator;

    AnimationTask(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        animator.tick();
    }
}
