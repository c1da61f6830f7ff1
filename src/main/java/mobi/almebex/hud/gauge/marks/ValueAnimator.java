/*
 * Moves a value to a target in eight equal steps, one every 125 ms on a java.util.Timer thread,
 * reporting each step to the listener.
 */
package mobi.almebex.hud.gauge.marks;

import java.util.Timer;

public class ValueAnimator {
    private Timer timer;
    private int frameCount;
    private float stepSize;
    private float currentValue;
    private ValueListener listener;

    public ValueAnimator(ValueListener listener) {
        this.listener = listener;
    }

    public void animateTo(float newValue) {
        stop();
        // From rest the value jumps straight to the target instead of overshooting it
        if (currentValue == 0) {
            currentValue = newValue;
        }
        // Each step is an eighth of the gap, so 40 to 60 gives 2.5; a new target stops the old
        // timer and continues from the current value.
        stepSize = (newValue - currentValue) / 8;
        timer = new Timer();
        timer.scheduleAtFixedRate(new AnimationTask(this), 0, 125);
    }

    final void tick() {
        frameCount++;
        currentValue += stepSize;
        listener.onValueChanged(currentValue);
        if (frameCount >= 8) {
            stop();
        }
    }

    public void stop() {
        frameCount = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
