/*
 * Wraps an insertion-ordered set of ServiceType values, so iteration follows the order types were
 * first added and adding a duplicate has no effect.
 */
package mobi.almebex.hud.base.service.event;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class ServiceSet implements Iterable {

	private Set services;
	
	public ServiceSet() {
		services = new LinkedHashSet();
	}
	
	public void add(ServiceType type) {
		services.add(type);
	}
	
	public void addAll(ServiceSet serviceSet) {
		services.addAll(serviceSet.getServices());
	}
	
	public boolean contains(ServiceType type) {
		return services.contains(type);
	}
	
	public void remove(ServiceType type) {
		services.remove(type);
	}
	
	/**
	 * Returns the live backing set, not a copy, so changes made through it alter this ServiceSet;
	 * addAll reads another set this way.
	 */
	public Set getServices() {
		return services;
	}

	@Override
	public Iterator iterator() {
		return services.iterator();
	}
}
