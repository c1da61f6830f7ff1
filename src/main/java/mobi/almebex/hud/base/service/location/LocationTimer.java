/*
 * Cancels an optional Timer; cancelTimer does nothing when none is held and clears the reference
 * after cancelling.
 */
package mobi.almebex.hud.base.service.location;

import java.util.Timer;

/**
 * GPS timer.
 * 
 */
public class LocationTimer {

	private Timer timer;

	/**
	 * Cancel GPS timer.
	 */
	public void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
