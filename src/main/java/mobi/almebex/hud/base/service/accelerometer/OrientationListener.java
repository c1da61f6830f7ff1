/*
 * AccelerometerService calls this with each averaged azimuth change, a whole degree value in
 * 0..359.
 */
package mobi.almebex.hud.base.service.accelerometer;

public interface OrientationListener {

	public void onOrientationChanged(float angle);
}
