/*
 * Base for the Robolectric tests. Before each test it creates LocationService and
 * AccelerometerService and maps their binders to the intents that bind them; subclasses then call
 * start to launch MainActivity. The helpers reach that activity's main fragment and grid, idle the
 * main looper, send GPS fixes through the LocationManager shadow and search view trees. activity
 * stays null until start runs.
 */
package mobi.almebex.hud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.Predicate;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gps.hud.R;
import mobi.almebex.hud.base.service.accelerometer.AccelerometerService;
import mobi.almebex.hud.base.service.location.LocationService;
import mobi.almebex.hud.ui.activity.MainActivity;
import mobi.almebex.hud.ui.fragment.MainFragment;
import mobi.almebex.hud.ui.view.grid.GridLayout;

/**
 * Starts the app as the launcher does. The services that objects bind are created and their
 * binders registered, since Robolectric only records a bind; LocationService runs on request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpsStatusShadow.class)
public abstract class HudTest {

    protected Application app;
    protected LocationService locationService;
    protected MainActivity activity;

    @Before
    public void startServices() {
        app = RuntimeEnvironment.getApplication();
        // The shadow's listener list is static, so it is emptied before each test.
        GpsStatusShadow.listeners.clear();
        locationService = Robolectric.buildService(LocationService.class).create().get();
        // Any bindService with this intent receives this binder, so objects bind to the instance
        // kept in locationService.
        register(LocationService.class, locationService.onBind(null));
        AccelerometerService accelerometer = Robolectric.buildService(AccelerometerService.class).create().get();
        register(AccelerometerService.class, accelerometer.onBind(null));
    }

    private void register(Class<?> service, android.os.IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service),
                new ComponentName(app, service), binder);
    }

    protected MainActivity start() {
        // The activity is created, started, resumed and made visible before its posted work runs.
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    protected MainFragment main() {
        return (MainFragment) activity.getFragmentManager().findFragmentByTag("main");
    }

    protected GridLayout grid() {
        return (GridLayout) activity.findViewById(R.id.main_gridLayout);
    }

    protected void idle() {
        // Runs only the tasks due now; delayed ones wait until the clock advances.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GPS fix at the given speed (m/s) and place, as the device reports it. */
    protected void fix(float speed, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setSpeed(speed);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        // Both times are now, so the fix reads as current.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(location);
        idle();
    }

    /** The first view in the tree under view that matches, or null. */
    protected static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        // The instanceof test is part of the loop condition, so a leaf view skips the loop and
        // returns null; the search is depth first, parents before children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected void click(View view) {
        // The listener runs at once; idle then runs whatever it posted.
        view.performClick();
        idle();
    }
}
