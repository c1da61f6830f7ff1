package mobi.almebex.hud.base.service.accelerometer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.view.Surface;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Combines accelerometer and magnetometer readings into a heading in degrees. It reports the
 * heading at most once per 200 ms window, and only after a move of at least 5 degrees.
 */
public class AccelerometerService extends Service implements SensorEventListener {

	private final IBinder binder = new AccelerometerBinder(this);
	/**
	 * Guarded by its own monitor, because listeners can be added from threads other than the one
	 * delivering sensor events.
	 */
	private final List listeners = new ArrayList();

	private SensorManager sensorManager;

	private long lastUpdate;

	// lastAzimuth is the last reported azimuth.
	// previousAngle and runningAngle are helper values in order to calculate azimuth
	private int lastAzimuth;

	private int previousAngle;
	private int runningAngle;
	private int angleSum;
	private int sampleCount;

	private Sensor accelerometer;
	private Sensor magnetometer;

	private float[] rotationMatrix = new float[9];
	private float[] remappedMatrix = new float[9];
	private float[] gravityValues = new float[3];
	private float[] magneticValues = new float[3];
	private float[] orientationValues = new float[3];

	@Override
	public void onCreate() {
		super.onCreate();
		
		sensorManager = (SensorManager) this
				.getSystemService(Context.SENSOR_SERVICE);

		accelerometer = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

		sensorManager.registerListener(this, accelerometer,
				SensorManager.SENSOR_DELAY_NORMAL);
		sensorManager.registerListener(this, magnetometer,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void onDestroy() {
		sensorManager.unregisterListener(this, accelerometer);
		sensorManager.unregisterListener(this, magnetometer);
		sensorManager.unregisterListener(this);
		
		super.onDestroy();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	public void addListener(OrientationListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}
	
	public boolean removeListener(OrientationListener listener) {
		synchronized (listeners) {
			return listeners.remove(listener);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// not used
	}

	private void storeSensorValues(SensorEvent event) {
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ACCELEROMETER:
			// A copy, since the platform may reuse the event's array after the callback.
			gravityValues = event.values.clone();
			break;
		case Sensor.TYPE_MAGNETIC_FIELD:
			magneticValues = event.values.clone();
			break;
		}
	}

	/**
	 * The axis mapping depends on display rotation. For any other rotation value, remappedMatrix
	 * keeps its previous contents.
	 */
	private void remapForRotation() {
		int rotation = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRotation();
		switch (rotation) {
		case Surface.ROTATION_0: {
			SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_Z,
					SensorManager.AXIS_Y, remappedMatrix);
			
			break;
		}
		
		case Surface.ROTATION_90: {
			SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_Y,
					SensorManager.AXIS_MINUS_Z, remappedMatrix);
			
			break;
		}
		
		case Surface.ROTATION_180: {
			SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_MINUS_Z,
					SensorManager.AXIS_MINUS_Y, remappedMatrix);
			
			break;
		}
		
		case Surface.ROTATION_270: {
			SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_MINUS_Y,
					SensorManager.AXIS_Z, remappedMatrix);
			
			break;
		}
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		storeSensorValues(event);
		// The result is not checked. On failure (for example free fall) the output matrix is left
		// unchanged, so the last orientation is recomputed.
		SensorManager.getRotationMatrix(rotationMatrix, null, gravityValues,
				magneticValues);

		remapForRotation();

		SensorManager.getOrientation(remappedMatrix, orientationValues);

		// Whole degrees in 0..359. For example, 0.5 rad rounds to 29
		// degrees, is negated to -29 and becomes 331.
		int azimuth = toDegrees(orientationValues[0]);

		onAngleSample(azimuth);
	}

	/**
	 * runningAngle is unwrapped: each sample adds the signed shortest step from the previous one.
	 * For example, going from 358 to 2 adds +4 instead of -356. previousAngle and runningAngle both
	 * start at 0.
	 */
	private void onAngleSample(int angle) {
		int diff;
		// we are calculating the difference between the current value and the
		// previous one
		diff = angleDifference(previousAngle, angle);

		runningAngle += diff;

		// the current value becomes the previous one
		previousAngle = angle;

		// accumulate the samples until the next update
		angleSum += runningAngle;
		sampleCount++;

		if (shouldSample()) {
			// Float division, then truncation toward zero. For example, running angles 358, 360 and
			// 362 average to 360, which is reported as 0.
			int avg = (int) ((float) angleSum / sampleCount);

			// Wrapped before the comparison, since avg can lie outside 0..359 because runningAngle is
			// unwrapped, while lastAzimuth is always inside it. Java's % keeps the dividend's sign,
			// so -30 % 360 is -30 and the +360 below turns it into 330.
			avg = avg % 360;

			if (avg < 0) {
				avg += 360;
			}

			// The window is cleared whether or not anything is reported.
			if (isSignificantChange(lastAzimuth, avg)) {
				notifyListeners(avg);

				lastAzimuth = avg;
			}

			angleSum = 0;
			sampleCount = 0;

		}
	}

	/**
	 * Also restarts the window when it returns true. lastUpdate starts at 0, so the first call
	 * always returns true.
	 */
	private boolean shouldSample() {
		boolean should = false;
		// we want to have a current value every 200ms
		if ((System.currentTimeMillis() - lastUpdate) > 200) {
			lastUpdate = System.currentTimeMillis();

			should = true;
		}

		return should;
	}

	private boolean isSignificantChange(int lastAzimuth, int azimuth) {
		// check for significant value changes
		// 5 degrees would be a 360 degree circle with 72 sections
		boolean isSignificant = Math.abs(azimuth - lastAzimuth) >= 5;

		return isSignificant;
	}

	// convert from radians to degrees
	// and from -180 - 0 / 0 - 180 notation to 0 - 360 notation
	private int toDegrees(double radian) {
		int angle = -Math.round((float) Math.toDegrees(radian));

		if (angle < 0) {
			angle += 360;
		}

		return angle;

	}

	// calculate the difference between two angles
	// takes into account the 359 - 0 border problem
	// e.g. difference between 40 and 60 degrees = 20 degrees
	// e.g. difference between 0 and 180 degrees = 180 degrees
	// e.g. difference between 2 and 359 degrees = 3 degrees
	private int angleDifference(int angle1, int angle2) {
		// The result is signed, in -180..180: angleDifference(2, 359) is -3 and
		// angleDifference(359, 2) is 3.
		int diff = angle2 - angle1;

		// e.g. angle1 = 40, angle2 = 60
		// e.g. diff = 20
		// both in correct range: 0 - 180 degrees
		if (diff < -180) {
			diff += 360;
		}
		if (diff > 180) {
			diff -= 360;
		}

		return diff;
	}
	
	/**
	 * Listeners must not add or remove listeners from inside onOrientationChanged. The list is
	 * being iterated, and changing it would throw ConcurrentModificationException.
	 */
	private void notifyListeners(float angle) {
		synchronized (listeners) {
			Iterator iter = listeners.iterator();
			while (iter.hasNext()) {
				((OrientationListener) iter.next()).onOrientationChanged(angle);
			}
		}
	}
}
