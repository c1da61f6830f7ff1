/*
 * Gives a bound client direct access to the LocationService that created it, such as its
 * SampleRecorder.
 */
package mobi.almebex.hud.base.service.location;

import android.os.Binder;

/**
 * Binder for the location service.
 * 
 */
public class LocationBinder extends Binder {

	final LocationService service;

	public LocationBinder(LocationService service) {
		this.service = service;
	}

	public LocationService getService() {
		return service;
	}
}
