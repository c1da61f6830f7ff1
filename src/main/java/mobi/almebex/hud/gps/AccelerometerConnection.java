package mobi.almebex.hud.gps;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import mobi.almebex.hud.base.service.accelerometer.AccelerometerBinder;

class AccelerometerConnection implements ServiceConnection {
    final CourseObject obj;

    AccelerometerConnection(CourseObject courseObject) {
        obj = courseObject;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        AccelerometerBinder binder = (AccelerometerBinder) service;
        obj.sensorService = binder.getService();
        obj.sensorService.addListener(obj);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

}
