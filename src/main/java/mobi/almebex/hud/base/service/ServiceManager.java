package mobi.almebex.hud.base.service;

import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

import mobi.almebex.hud.base.service.event.ServiceSet;
import mobi.almebex.hud.base.service.event.ServiceType;

/**
 * Starts and stops Android services according to the ServiceType entries in the current
 * ServiceSet.
 */
public class ServiceManager {

	private Context context;
	private ServiceSet activeServices;
	
	public ServiceManager(Context context) {
		this.context = context;
	}
	
	/**
	 * Drops every requested type, and each type sharing its Service class, from the old set, so
	 * only services no longer wanted are stopped.
	 * Then every requested type is started, including ones already running. The old set object is
	 * modified in place.
	 */
	public void switchServices(ServiceSet newServices) {
		if (activeServices != null) {
			Iterator iter = newServices.iterator();
			while (iter.hasNext()) {
				ServiceType type = (ServiceType) iter.next();
				for (ServiceType same : ServiceType.values()) {
					if (same.getServiceClass() == type.getServiceClass()) {
						activeServices.remove(same);
					}
				}
			}
			
			iter = activeServices.iterator();
			while (iter.hasNext()) {
				ServiceType type = (ServiceType) iter.next();
				context.stopService(new Intent(context, type.getServiceClass()));
			}
		}
		
		activeServices = newServices;
		
		Iterator iter = activeServices.iterator();
		while (iter.hasNext()) {
			ServiceType type = (ServiceType) iter.next();
			context.startService(new Intent(context, type.getServiceClass()));
		}
	}
	
	public void stopAll() {
		if (activeServices != null) {
			Iterator iter = activeServices.iterator();
			while (iter.hasNext()) {
				ServiceType type = (ServiceType) iter.next();
				context.stopService(new Intent(context, type.getServiceClass()));
			}
			// null means no set is active: startAll does nothing until switchServices runs again.
			activeServices = null;
		}
	}

	public void startAll() {
		if (activeServices != null) {
			Iterator iter = activeServices.iterator();
			while (iter.hasNext()) {
				ServiceType type = (ServiceType) iter.next();
				context.startService(new Intent(context, type.getServiceClass()));
			}
		}
	}
}
