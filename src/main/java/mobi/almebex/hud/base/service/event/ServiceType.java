/*
 * Maps each feature type to the Service class that provides it. Several types can share one class,
 * so one running service may serve more than one type.
 */
package mobi.almebex.hud.base.service.event;

import mobi.almebex.hud.base.service.accelerometer.AccelerometerService;
import mobi.almebex.hud.base.service.location.LocationService;
import mobi.almebex.hud.base.service.screen.ScreenModeService;
import mobi.almebex.hud.base.service.timer.TimerService;
import mobi.almebex.hud.base.service.torch.TorchService;

public enum ServiceType {

	/**
	 * GPS and SATELLITES both name LocationService, so starting or stopping either one affects the
	 * same service.
	 */
	GPS(LocationService.class),
	SATELLITES(LocationService.class),
	SCREEN_MODE(ScreenModeService.class),
	ACCELEROMETER(AccelerometerService.class),
	TIMER(TimerService.class),
	TORCH(TorchService.class);
	
	private Class serviceClass;
	
	private ServiceType(Class serviceClass) {
		this.serviceClass = serviceClass;
	}
	
	public Class getServiceClass() {
		return serviceClass;
	}
}
