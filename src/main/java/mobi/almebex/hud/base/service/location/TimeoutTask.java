/*
 * Runs on the LocationService timer thread once no fix has arrived for five seconds: it marks the
 * fix unavailable, broadcasts that state, then drops the timer.
 */
package mobi.almebex.hud.base.service.location;

import java.util.TimerTask;

import mobi.almebex.hud.base.service.location.data.FixStatus;

/**
 * Background timer.
 * 
 */
class TimeoutTask extends TimerTask {

	final LocationService service;

	TimeoutTask(LocationService service) {
		this.service = service;
	}

	@Override
	public void run() {
		if (service.gpsData != null) {
			service.gpsData.setFixStatus(FixStatus.UNAVAILABLE);
			service.broadcastGpsData();
		}
		
		service.cancelTimeout();
	}
}
