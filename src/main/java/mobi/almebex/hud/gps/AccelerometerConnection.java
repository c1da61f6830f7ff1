/*
 * Hands the accelerometer service to a CourseObject once the Android binding completes: the binder
 * is cast, its service is stored in the course object's package-visible field, and the course
 * object is registered as an orientation listener so heading changes start arriving.
 */
package mobi.almebex.hud.gps;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import mobi.almebex.hud.base.service.accelerometer.AccelerometerBinder;

class AccelerometerConnection implements ServiceConnection {
    final CourseObject courseObject;

    AccelerometerConnection(CourseObject courseObject) {
        this.courseObject = courseObject;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        AccelerometerBinder binder = (AccelerometerBinder) service;
        courseObject.sensorService = binder.getService();
        courseObject.sensorService.addListener(courseObject);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

}
