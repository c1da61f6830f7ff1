/*
 * Checks the live readouts of the started app: speed, distance, GPS place and status, satellites,
 * gauges, map and course, clock, battery, smart HUD flipping, service switching and statistics
 * reset. The device is simulated through Robolectric shadows for location, sensors and battery
 * broadcasts, plus GpsStatusShadow. Robolectric only records service starts, so runServices runs
 * every start the app requests. Values are read from private fields by reflection or by drawing
 * the objects onto a logging Canvas, and await idles the main looper until a condition holds
 * because timers run on their own threads. After each test the services that were run are
 * destroyed and the default time zone is restored.
 */
package mobi.almebex.hud;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import gps.hud.R;
import mobi.almebex.hud.bar.BarObject;
import mobi.almebex.hud.base.grid.FrameDrawable;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.orientation.DistanceUnit;
import mobi.almebex.hud.base.orientation.SpeedUnit;
import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.base.service.accelerometer.AccelerometerService;
import mobi.almebex.hud.base.service.screen.ScreenModeService;
import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.battery.BatteryLevelView;
import mobi.almebex.hud.battery.BatteryPercentItem;
import mobi.almebex.hud.battery.BatteryTemperatureItem;
import mobi.almebex.hud.clock.ClockObject;
import mobi.almebex.hud.compass.CompassObject;
import mobi.almebex.hud.gauge.marks.Dashboard;
import mobi.almebex.hud.gps.AverageSpeedObject;
import mobi.almebex.hud.gps.CourseObject;
import mobi.almebex.hud.gps.DistanceObject;
import mobi.almebex.hud.gps.GpsAccuracyObject;
import mobi.almebex.hud.gps.GpsAltitude;
import mobi.almebex.hud.gps.LatitudeObject;
import mobi.almebex.hud.gps.LongitudeObject;
import mobi.almebex.hud.gps.MaxSpeedObject;
import mobi.almebex.hud.gps.SatelliteFixObject;
import mobi.almebex.hud.gps.SatelliteRadarObject;
import mobi.almebex.hud.gps.SpeedObject;
import mobi.almebex.hud.gps.widget.CircleStatusView;
import mobi.almebex.hud.gps.widget.CrosshairView;
import mobi.almebex.hud.gps.widget.GpsIconView;
import mobi.almebex.hud.gps.widget.GpsStatusObject;
import mobi.almebex.hud.gps.widget.GradientCircleView;
import mobi.almebex.hud.graph.SpeedGraphObject;
import mobi.almebex.hud.objects.SpeedUnitObject;
import mobi.almebex.hud.ui.activity.ResetStatsDialog;

/**
 * Each job of issue 6 from the launched app: the profiles place the objects, the services the app
 * asks for run as the system would run them, and the device is driven through the shadows.
 */
public class LiveDataTest extends HudTest {

    /**
     * Controllers keyed by short class name: each is created once, and later start requests reach
     * the same instance.
     */
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void stopServices() {
        for (ServiceController<?> service : services.values()) {
            service.destroy();
        }
        // LocationService was created in HudTest and is not in services, so it is destroyed
        // separately.
        locationService.onDestroy();
        TimeZone.setDefault(zone);
    }

    @Test
    public void speedReadoutsFollowTheFixInMphAndKph() {
        start();
        assertTrue(runServices().containsAll(asList("LocationService", "TimerService")));
        fix(10, 0, 0);
        fix(20, 0, 0.01);
        // Two fixes 0.01 degrees apart on the equator are about 1.11 km, or 0.69 mi. 20 m/s is
        // 44.7 mph, shown as 45, and the average of 10 and 20 m/s is 15 m/s, 33.6 mph, shown as
        // 34.
        assertValues("45", "45", "34", "0.69", "mph");
        assertEquals("Distance (mi)", text(find(DistanceObject.class), R.id.area_titleView));

        editProfile(p -> { p.setSpeedUnit(SpeedUnit.KPH); p.setDistanceUnit(DistanceUnit.METRIC); });
        // The same fixes in km/h: 20 m/s is 72 and 15 m/s is 54, with no new fix needed.
        assertValues("72", "72", "54", "1.11", "km/h");
        assertEquals("Distance (km)", text(find(DistanceObject.class), R.id.area_titleView));
    }

    private void assertValues(String speed, String max, String avg, String distance, String unit) {
        assertEquals(asList(speed, max, avg, distance, unit), asList(value(find(SpeedObject.class)),
                value(find(MaxSpeedObject.class)), value(find(AverageSpeedObject.class)),
                value(find(DistanceObject.class)), value(find(SpeedUnitObject.class))));
    }

    @Test
    public void gpsReadoutsShowThePlaceInEachFormatAndUnit() {
        start();
        main().loadProfileAt(2);
        runServices();
        // Before any location arrives, the status reads NO FIX.
        assertEquals("NO FIX", value(find(GpsStatusObject.class)));
        send(48.1234567, -122.4194, 10, 90);
        // Altitude 100 m is 328.08 ft and accuracy 5 m is 16.4 ft, both rounded.
        assertEquals(asList("FIX", "90°", "328", "16", "GPS accuracy (ft)"), gpsValues());

        // Formats 0 to 3: five decimals, six decimals, degrees minutes seconds, and the same with
        // hundredths. For example, 0.1234567 degrees is 7.407 minutes, giving 7' and 0.407 * 60 =
        // 24.44".
        String[][] formats = {{"48.12346", "-122.41940"}, {"48.123457", "-122.419400"},
                {"48° 07' 24\"", "-122° 25' 09\""}, {"48° 07' 24.44\"", "-122° 25' 09.84\""}};
        for (int format = 0; format < formats.length; format++) {
            editObject(find(LatitudeObject.class), "gps_format", format);
            editObject(find(LongitudeObject.class), "gps_format", format);
            // Each format is checked against a fresh fix.
            send(48.1234567, -122.4194, 10, 90);
            assertEquals(asList(formats[format]),
                    asList(value(find(LatitudeObject.class)), value(find(LongitudeObject.class))));
        }

        editProfile(p -> p.setDistanceUnit(DistanceUnit.METRIC));
        // Metric shows the altitude and accuracy as sent, in metres.
        assertEquals(asList("FIX", "90°", "100", "5", "GPS accuracy (m)"), gpsValues());
    }

    private List<String> gpsValues() {
        return asList(value(find(GpsStatusObject.class)), value(find(CourseObject.class)),
                value(find(GpsAltitude.class)), value(find(GpsAccuracyObject.class)),
                text(find(GpsAccuracyObject.class), R.id.area_titleView));
    }

    @Test
    public void statusWidgetsDimWithoutAFixAndFallBackFiveSecondsAfterTheLast() {
        start();
        main().loadProfileAt(3);
        runServices();
        CrosshairView crosshair = find(CrosshairView.class);
        GradientCircleView gradient = find(GradientCircleView.class);
        // Without a fix the ring and the gradient blink dim with the timer.
        await(3000, () -> draw(crosshair).get(1).endsWith("a20") && draw(gradient).get(0).endsWith("a20"));
        fix(10, 1, 1);
        // One fix brings both to full alpha.
        assertTrue(draw(crosshair).get(1).endsWith("a255"));
        assertTrue(draw(gradient).get(0).endsWith("a255"));

        main().loadProfileAt(2);
        runServices();
        assertEquals("FIX", value(find(GpsStatusObject.class)));
        assertTrue(draw(find(CircleStatusView.class)).get(0).endsWith("a255"));
        assertEquals(asList("bitmap a255"), draw(find(GpsIconView.class)));

        // About five seconds without a fix bring back NO FIX, so the wait allows 8 s.
        await(8000, () -> value(find(GpsStatusObject.class)).equals("NO FIX"));
        await(3000, () -> draw(find(CircleStatusView.class)).get(0).endsWith("a20")
                && draw(find(GpsIconView.class)).get(0).equals("bitmap a20"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFrameImageTakesTheFirstAlphaAndTheLastAfterAReload() {
        FrameDrawable icon = new FrameDrawable(app, R.drawable.ic_action_gps);
        icon.setAlpha(0);
        // The alpha reaches the first frame.
        assertEquals(0, ((Drawable[]) ReflectionHelpers.getField(icon, "frames"))[0].getAlpha());
        icon.loadFrames(R.drawable.ic_action_gps);
        icon.setAlpha(0);
        // After loadFrames replaces the frames, the alpha reaches the new first frame too.
        assertEquals(0, ((Drawable[]) ReflectionHelpers.getField(icon, "frames"))[0].getAlpha());
    }

    @Test
    public void satellitesShowOnTheRadarAndAsFixOverTotal() {
        start();
        main().loadProfileAt(2);
        assertTrue(runServices().contains("LocationService"));
        GpsStatusShadow.sendSatellites(true, false, true);
        idle();
        // Two of the three satellites are used in the fix; the radar labels each one by its
        // number.
        assertEquals("2/3", value(find(SatelliteFixObject.class)));
        assertEquals(asList("text 1", "text 2", "text 3"), texts(find(SatelliteRadarObject.class)));

        GpsStatusShadow.sendSatellites(false, true);
        idle();
        // A new report replaces the old satellites rather than adding to them.
        assertEquals("1/2", value(find(SatelliteFixObject.class)));
        assertEquals(asList("text 1", "text 2"), texts(find(SatelliteRadarObject.class)));
    }

    @Test
    public void speedometerFollowsTheSpeedAndTheGraphShowsTheRecordedHistory() {
        // Fixes sent before the activity starts still lead the graph's history.
        fix(10, 0, 0);
        fix(12, 0, 0);
        start();
        runServices();
        SpeedGraphObject graph = find(SpeedGraphObject.class);
        assertEquals(asList(10, 12), history(graph).subList(0, 2));
        Dashboard dashboard = find(Dashboard.class);
        // The needle's rotation is the arc's 58.3 degrees less 120, half of the 240-degree sweep:
        // -61.7.
        fix(15, 0, 0);
        assertEquals(15, (int) last(history(graph)));
        // 15 m/s is 34 mph: digital style, needle (drawn last) and progress arc 240/140 * 34 degrees along.
        await(3000, () -> draw(dashboard).containsAll(asList("text 34", "text mph", "arc 58.3"))
                && last(draw(dashboard)).equals("rotate -61.7"));

        // Style 0 is the analog face.
        editObject(dashboard, "style", 0);
        editProfile(p -> p.setSpeedUnit(SpeedUnit.KPH));
        fix(20, 0, 0);
        assertEquals(20, (int) last(history(graph)));
        // 20 m/s is 72 km/h: analog style, needle 240/210 * 72 degrees along, no progress arc.
        await(3000, () -> draw(dashboard).containsAll(asList("text 72", "text km/h"))
                && last(draw(dashboard)).equals("rotate -37.7"));
        // 82.3 is the sweep an arc would have at 72 km/h; the analog face draws none.
        assertFalse(draw(dashboard).contains("arc 82.3"));
    }

    @Test
    public void mapMarksThePlaceAndNeedleAndCourseFollowGpsOrSensorHeading() throws Exception {
        start();
        main().loadProfileAt(3);
        runServices();
        CompassObject map = find(CompassObject.class);
        for (double[] place : new double[][] {{40, -74}, {-33.9, 151.2}}) {
            fix(10, place[0], place[1]);
            // The map spans 360 degrees across and 180 down; longitude -74 gives 106/360 of the
            // width, and latitude 40 gives 50/180 of the height.
            float x = map.getWidth() / 360f * (float) (place[1] + 180);
            float y = map.getHeight() / 180f * (float) (90 - place[0]);
            // The logged circle carries its alpha after a space, so the match stops at the y
            // value.
            assertTrue(draw(map).toString().contains(String.format("circle %.1f %.1f ", x, y)));
        }

        main().loadProfileAt(2);
        runServices();
        BarObject needle = find(BarObject.class);
        send(1, 1, 10, 45);
        assertEquals("45°", value(find(CourseObject.class)));
        // The needle turns by the negative of the GPS course.
        assertEquals(asList("rotate -45.0"), rotations(needle));

        // Standing still, lying flat with its top to the east: the heading comes from the sensors.
        send(1, 1, 0, 0);
        facingEast();
        assertEquals("90°", value(find(CourseObject.class)));
        // With no speed the course and the needle take the sensor heading of 90 degrees.
        assertEquals(asList("rotate -90.0"), rotations(needle));
    }

    /** Headings are reported as the device turns, and no more once it turns a full circle and stops. */
    @Test
    public void sensorHeadingsAreReportedOnMovesAndNotAfterAFullTurnWhileStill() throws Exception {
        // Built directly, outside runServices, so it is destroyed here.
        AccelerometerService service = Robolectric.buildService(AccelerometerService.class).create().get();
        List<Float> headings = new ArrayList<>();
        service.addListener(headings::add);
        sense(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
        // Readings are spaced 250 ms apart in real time.
        Thread.sleep(250);
        for (int quarter : new int[] {0, 1, 2, 3, 4, 4, 4}) {
            // Lying flat and turning a quarter each time: north ahead, left, behind, right, ahead.
            sense(Sensor.TYPE_MAGNETIC_FIELD, (float) (-20 * Math.sin(quarter * Math.PI / 2)),
                    (float) (20 * Math.cos(quarter * Math.PI / 2)), -40);
            Thread.sleep(250);
        }
        service.onDestroy();
        // Seven readings bring four reports.
        assertEquals(asList(270f, 180f, 90f, 0f), headings);
    }

    private void facingEast() throws InterruptedException {
        // Gravity along +z: lying flat, face up.
        sense(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
        for (int i = 0; i < 2; i++) {
            // North lies to the device's left (-x), and the field dips down (-z).
            sense(Sensor.TYPE_MAGNETIC_FIELD, -20, 0, -40);
            Thread.sleep(250);
        }
    }

    /** One reading of a sensor of that type, handed to the listeners as the device does. */
    private void sense(int type, float... values) {
        shadowOf((SensorManager) app.getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(values).build());
    }

    @Test
    public void clockShowsTheTimeIn12And24HoursWithAndWithoutSeconds() {
        // A zone where it is just after midnight: 12 hours show 12, 24 hours show 0.
        int hour = (int) (System.currentTimeMillis() / 3600000 % 24);
        // Shifts the zone so local time is the next midnight: at 15 UTC, (36 - 15) % 24 - 12 = +9.
        // At 3 UTC, 33 % 24 - 12 = -3. Offsets fall in -12 to +11.
        int offset = (36 - hour) % 24 - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
        start();
        assertTrue(runServices().contains("TimerService"));
        ClockObject clock = find(ClockObject.class);
        // Hour format 1 is 12 hours and 2 is 24 hours; seconds adds them.
        editObject(clock, "hour_format", 1);
        // Compared with the clock's own timestamp, so a change of minute mid-check is no problem.
        await(3000, () -> value(clock).equals(time(clock, "h:mm")));
        editObject(clock, "hour_format", 2);
        editObject(clock, "seconds", true);
        await(3000, () -> value(clock).equals(time(clock, "H:mm:ss")));
    }

    private String time(ClockObject clock, String pattern) {
        // The timestamp is read by reflection from the clock's timerData and formatted in the zone
        // set above.
        Object data = ReflectionHelpers.getField(clock, "timerData");
        return new SimpleDateFormat(pattern).format(new Date((Long) ReflectionHelpers.getField(data, "timestamp")));
    }

    @Test
    public void batteryObjectsShowLevelPercentAndTemperature() {
        battery(50, 250);
        start();
        main().loadProfileAt(3);
        // Robolectric hands the sticky broadcast to a new receiver inside registerReceiver, before
        // the object has its text area (a device posts it): so each check follows a new broadcast.
        BatteryLevelView level = find(BatteryLevelView.class);
        battery(80, 275);
        // 27.5 degrees rounds to 28.
        assertEquals(asList("80%", "28°C", -14964197), batteryValues(level));
        battery(20, 314);
        // 31.4 degrees shows as 31.
        assertEquals(asList("20%", "31°C", -26073), batteryValues(level));
        battery(9, 300);
        assertEquals(asList("9%", "30°C", -50399), batteryValues(level));
    }

    private List<Object> batteryValues(BatteryLevelView level) {
        return asList(value(find(BatteryPercentItem.class)), value(find(BatteryTemperatureItem.class)),
                level.getBatteryLevelColor());
    }

    private void battery(int level, int tenthsOfDegrees) {
        // A sticky broadcast reaches receivers registered later; with a scale of 100 the level is
        // a percent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegrees));
        idle();
    }

    @Test
    public void smartHudFlipsTheGridWhenThePhoneLiesFlat() throws Exception {
        start();
        // Turning smart HUD on requests ScreenModeService.
        assertTrue(editProfile(p -> { p.setHudMode(true); p.setSmartHudMode(true); }).contains("ScreenModeService"));
        // The speedometer sits at the top; the HUD shows the grid upside down, so at the bottom.
        Dashboard dashboard = find(Dashboard.class);
        assertEquals(0, top(dashboard));
        // Gravity mostly along z means lying flat, so the grid flips and the dashboard moves down
        // to the bottom.
        tilt(0.5f, 1, 10);
        assertEquals(grid().getHeight() - dashboard.getHeight(), top(dashboard), 1);
        // The ninth upright reading switches back, and one flat reading after it is not enough.
        tilt(0.5f, 9.5f, 9);
        assertEquals(0, top(dashboard));
        tilt(0.5f, 1, 1);
        assertEquals(0, top(dashboard));

        // Adding or removing an object in edit mode keeps the smart HUD's service running.
        grid().performLongClick();
        // Adds an object while the smart HUD runs.
        activity.onObjectChosen("speed");
        // No service was stopped by the change.
        assertNull(shadowOf(app).getNextStoppedService());
    }

    private static int top(View object) {
        // The top margin from the layout params, which the cast requires to be MarginLayoutParams.
        return ((android.view.ViewGroup.MarginLayoutParams) object.getLayoutParams()).topMargin;
    }

    @Test
    public void profileSwitchStopsOnlyTheServicesNoLongerAskedFor() {
        start();
        main().loadProfileAt(2);
        assertTrue(editProfile(p -> { p.setHudMode(true); p.setSmartHudMode(true); })
                .containsAll(asList("LocationService", "TimerService", "ScreenModeService")));
        // Profile 1 asks for GPS but not satellites (both LocationService) and has no smart HUD.
        main().loadProfileAt(1);
        // Only the smart HUD's service is stopped.
        assertEquals(ScreenModeService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The location service stays, since profile 1 still needs it.
        assertNull(shadowOf(app).getNextStoppedService());
    }

    /** Accelerometer readings, far enough apart for the service to take each. */
    private void tilt(float x, float y, int readings) throws InterruptedException {
        for (int i = 0; i < readings; i++) {
            sense(Sensor.TYPE_ACCELEROMETER, x, y, 9.5f);
            // 60 ms between readings.
            Thread.sleep(60);
        }
        // Lets 300 ms of delayed main-looper work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void resetStatisticsAsksFirstAndClearsOnlyOnYes() {
        start();
        runServices();
        fix(10, 0, 0);
        // The same fixes as the speed test: max 45 mph, average 34, distance 0.69 mi.
        fix(20, 0, 0.01);
        SpeedGraphObject graph = find(SpeedGraphObject.class);
        for (Class<? extends HudObject> type : asList(MaxSpeedObject.class, AverageSpeedObject.class,
                DistanceObject.class, SpeedGraphObject.class)) {
            // A long click on any statistic asks to reset through ResetStatsDialog.
            assertTrue(find(type).performLongClick());
            assertEquals(ResetStatsDialog.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        find(SpeedObject.class).performLongClick();
        // The live speed has nothing to reset, so no dialog starts.
        assertNull(shadowOf(app).getNextStartedActivity());

        answerReset(R.id.dialog_no);
        // No leaves the statistics and the graph unchanged.
        assertEquals(asList("45", "34", "0.69"), stats());
        assertEquals(20, (int) last(history(graph)));

        answerReset(R.id.dialog_yes);
        assertEquals(asList("0", "0", "0.00"), stats());
        // Yes zeroes the statistics and leaves the graph one zero sample.
        assertEquals(asList(0), history(graph));
    }

    private void answerReset(int button) {
        // The long click yields the dialog's intent, which Robolectric records but does not
        // launch.
        find(MaxSpeedObject.class).performLongClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ResetStatsDialog dialog = Robolectric.buildActivity(ResetStatsDialog.class, intent).setup().get();
        click(dialog.findViewById(button));
        assertTrue(dialog.isFinishing());
        // Runs any service start the dialog requested, so a yes reaches the statistics.
        runServices();
    }

    private List<String> stats() {
        return asList(value(find(MaxSpeedObject.class)), value(find(AverageSpeedObject.class)),
                value(find(DistanceObject.class)));
    }

    // --- helpers ---

    /** Runs each service the app asked to start, as the system would; returns their names. */
    private Set<String> runServices() {
        Set<String> names = new LinkedHashSet<>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Everything up to the last dot is stripped, leaving for example LocationService.
            String name = intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
            names.add(name);
            if (name.equals("LocationService")) {
                // HudTest's instance, already bound by the objects, gets the start command, so no
                // second instance is made.
                locationService.onStartCommand(intent, 0, 1);
            } else {
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService(serviceClass(intent), intent).create());
                }
                // Every start reaches the existing instance with the new intent; the start id is
                // always 1.
                services.get(name).withIntent(intent).startCommand(0, 1);
            }
            idle();
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Service> serviceClass(Intent intent) {
        try {
            // A class that cannot be loaded fails the test.
            return (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Changes the profile's settings as its settings screen hands them back. */
    private Set<String> editProfile(Consumer<Profile> change) {
        Profile profile = main().getProfile();
        // The live profile is changed in place and then handed back as its settings string, as its
        // settings screen does.
        change.accept(profile);
        main().applyProfileSettings(profile.getSettingsString());
        return runServices();
    }

    /** Changes one setting of an object as its settings screen hands them back. */
    private void editObject(HudObject object, String key, Object value) {
        ItemConfig settings = object.getObjectInfo().getSettings();
        // Values are stored as text: 1 becomes "1" and true becomes "true".
        settings.setString(key, String.valueOf(value));
        // The whole serialized settings are applied to the object with that id.
        main().applyObjectSettings(object.getObjectInfo().getId(), settings.serialize());
        idle();
    }

    private void send(double latitude, double longitude, float speed, float bearing) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(speed);
        location.setBearing(bearing);
        // A fixed altitude of 100 m and accuracy of 5 m give 328 ft and 16 ft.
        location.setAltitude(100);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(location);
        idle();
    }

    private <T extends View> T find(Class<T> type) {
        for (int i = 0; i < grid().getChildCount(); i++) {
            // Exact class only, so a subclass does not match; a missing object fails instead of
            // returning null.
            if (grid().getChildAt(i).getClass() == type) {
                return type.cast(grid().getChildAt(i));
            }
        }
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    private static String value(View object) {
        return text(object, R.id.area_valueView);
    }

    private static String text(View object, int id) {
        // Reads the private text field of the view with that id.
        return ReflectionHelpers.getField(object.findViewById(id), "text");
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> history(SpeedGraphObject graph) {
        // A copy, so samples added later do not change the list the test holds.
        return new ArrayList<>((List<Integer>) ReflectionHelpers.getField(graph, "speeds"));
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    private List<String> texts(View object) {
        List<String> texts = new ArrayList<>(draw(object));
        // Keeps only drawn texts.
        texts.removeIf(entry -> !entry.startsWith("text "));
        return texts;
    }

    /** The needle's angle once its animation has run: each frame is drawn, as the screen does. */
    private List<String> rotations(View object) {
        // Five frames 50 ms apart give the animation 250 ms of looper time, drawing each frame as
        // the screen would.
        for (int frame = 0; frame < 5; frame++) {
            draw(object);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        List<String> rotations = new ArrayList<>(draw(object));
        rotations.removeIf(entry -> !entry.startsWith("rotate "));
        return rotations;
    }

    /** Draws the object as the screen does, and lists what it drew. */
    private static List<String> draw(View object) {
        List<String> log = new ArrayList<>();
        // Overrides only the calls the tests check and logs each one; any other drawing reaches
        // the base Canvas.
        object.draw(new Canvas() {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                // The alpha is logged with circles and bitmaps, so tests can see dimming.
                log.add(String.format("circle %.1f %.1f a%d", x, y, paint.getAlpha()));
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                log.add("text " + text);
            }

            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean center, Paint paint) {
                log.add(String.format("arc %.1f", sweep));
            }

            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                log.add("bitmap a" + paint.getAlpha());
            }

            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                log.add("bitmap a" + paint.getAlpha());
            }

            @Override
            public void rotate(float degrees) {
                log.add(String.format("rotate %.1f", degrees));
            }

        });
        return log;
    }

    /** Idles the main looper until the condition holds; the timers run on threads of their own. */
    private void await(long millis, BooleanSupplier condition) {
        // A wall-clock deadline, since the timers run on their own threads whatever the looper
        // does.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A 20 ms pause between checks lets the timer threads post new work.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("not reached in " + millis + " ms");
    }
}


