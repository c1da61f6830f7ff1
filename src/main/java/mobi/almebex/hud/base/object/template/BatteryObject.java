/*
 * Base for objects that show battery state. It listens for battery-changed broadcasts, folds each
 * one into a single shared BatteryState and passes that state to the subclass. It asks for no
 * services, and release unregisters the listener.
 */
package mobi.almebex.hud.base.object.template;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.event.ServiceSet;
import mobi.almebex.hud.base.service.event.ServiceType;

public abstract class BatteryObject extends HudObject {
	private BroadcastReceiver receiver;
	private final BatteryState state;

	public BatteryObject(Context context, OnObjectListener listener, ObjectInfo info) {
		super(context, listener, info);
		receiver = new BatteryReceiver(this);
		state = new BatteryState(this);
		registerReceiver(context);
	}

	@Override
	public void release() {
		unregisterReceiver(getContext());
		super.release();
	}

	private void registerReceiver(Context context) {
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// The battery broadcast is sticky, so registering returns the latest status and the state
		// is filled before this constructor ends, while subclass fields are still unassigned.
		Intent batteryStatus = context.registerReceiver(receiver, filter);
		onBatteryChanged(batteryStatus);
	}

	private void unregisterReceiver(Context context) {
		// Unregistering a receiver that is not registered throws, so release should run once per
		// object.
		context.unregisterReceiver(receiver);
	}

	void onBatteryChanged(Intent batteryStatus) {
		state.update(batteryStatus);
		onBatteryStateChanged(state);
	}

	@Override
	public void onServiceData(ServiceType type, Bundle bundle) {}

	@Override
	protected void setupServices(ServiceSet permissions) {}

	protected abstract void onBatteryStateChanged(BatteryState state);
}
