/*
 * Holds the latest battery level, as a fraction and a percent, and the temperature, all
 * overwritten in place on each update.
 */
package mobi.almebex.hud.base.object.template;

import android.content.Intent;
import android.os.BatteryManager;

public class BatteryState {
	final BatteryObject owner;
	private int percent;
	private float fraction;
	private float temperature;

	public BatteryState(BatteryObject owner) {
		this.owner = owner;
	}

	public BatteryState(BatteryObject owner, int percent, float fraction, float temperature) {
		this.owner = owner;
		this.percent = percent;
		this.fraction = fraction;
		this.temperature = temperature;
	}

	public void update(Intent batteryStatus) {
		int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
		// The extra is in tenths of a degree Celsius: 315 becomes 31.5.
		temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f;

		fraction = level / (float) scale;
		// Level 45 on scale 100 gives 0.45 and 45 percent; the int cast truncates rather than
		// rounds.
		percent = (int) (fraction * 100);
	}

	public int getPercent() {
		return percent;
	}

	public float getFraction() {
		return fraction;
	}

	public float getTemperature() {
		return temperature;
	}
}
