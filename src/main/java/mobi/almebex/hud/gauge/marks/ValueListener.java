/*
 * Callback that receives each intermediate value produced by ValueAnimator.
 */
package mobi.almebex.hud.gauge.marks;

public interface ValueListener {
    void onValueChanged(float currentValue);
}
