/*
 * Receives heading values in degrees; HeadingTracker reports to it.
 */
package mobi.almebex.hud.base.object.compass;

public interface HeadingListener {
    void onHeadingChanged(float heading);
}
