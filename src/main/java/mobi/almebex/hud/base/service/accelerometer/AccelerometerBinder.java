/*
 * Gives a bound client direct access to the AccelerometerService instance that created it.
 */
package mobi.almebex.hud.base.service.accelerometer;

import android.os.Binder;

public class AccelerometerBinder extends Binder {

	final AccelerometerService service;

	public AccelerometerBinder(AccelerometerService service) {
		this.service = service;
	}
	
	public AccelerometerService getService() {
		return service;
	}
}
