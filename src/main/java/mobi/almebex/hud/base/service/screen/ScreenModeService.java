/*
 * Watches the accelerometer and decides whether the device lies flat (HUD) or is tilted (NORMAL),
 * then sends the mode as a local broadcast. onCreate registers the listener and onDestroy removes
 * it. In between, onSensorChanged accepts at most one sample per 50 ms and updateMode classifies
 * it. setMode then applies a debounce counter before broadcastMode announces a change. Each start
 * command rebroadcasts the current mode without waiting for a new sample.
 */
package mobi.almebex.hud.base.service.screen;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import mobi.almebex.common.util.Logger;
import mobi.almebex.hud.base.service.event.ServiceType;

public class ScreenModeService extends Service implements SensorEventListener {

    private SensorManager sensorManager;
    /**
     * Starts as NORMAL, so a start command before any switch reports NORMAL.
     */
    private ScreenMode mode = ScreenMode.NORMAL;
    /**
     * Counts consecutive samples that disagree with mode; any agreeing sample resets it to 0.
     */
    private int stableCount;
    private long lastSampleTime;

    public ScreenModeService() {
    }

    @Override
    public void onCreate() {

        super.onCreate();

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        broadcastMode(mode);
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        long now = System.currentTimeMillis();
        // Only events more than 50 ms after the last accepted one are used; with events at 1000,
        // 1040 and 1060 ms, 1040 is dropped because 1050 is not below it, while 1060 is accepted.
        if (lastSampleTime + 50 < now) {

            lastSampleTime = now;
            float x = Math.abs(event.values[0]);
            float y = Math.abs(event.values[1]);
            updateMode(x, y);
        }
    }

    private void updateMode(float x, float y) {

        // Gravity is about 9.8 m/s²; more than 5 of it along x or y counts as tilted, otherwise
        // the device is treated as flat.
        if (x > 5 || y > 5) {
            setMode(ScreenMode.NORMAL);
        } else {
            setMode(ScreenMode.HUD);
        }
    }

    // the mode changes only after it has differed for several samples
    private void setMode(ScreenMode mode) {
        if (this.mode != mode) {
            if (stableCount++ >= 8) {
                this.mode = mode;
                // The new mode must also hold for nine samples before switching back.
                stableCount = 0;
                broadcastMode(mode);
            }
        } else {
            stableCount = 0;
        }
    }

    private void broadcastMode(ScreenMode mode) {
        Logger.logInfo("refreshMode: " + mode.toString());
        Intent i = new Intent("serviceManagerReceiver");
        i.putExtra("serviceManagerPermission", ServiceType.SCREEN_MODE);
        i.putExtra("screen_mode", mode);
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }
}
