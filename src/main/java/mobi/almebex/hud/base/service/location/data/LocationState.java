/*
 * Aggregates the live location data: speed statistics, travelled distance, fix status, position
 * and course. The constructor restores speed and distance totals from GPS preferences. update
 * feeds each new Location to speed, distance, position and course. save writes speed and distance
 * back and commits, and reset empties the preferences before rebuilding those two. Fix status
 * starts UNAVAILABLE and changes only through its setter; position and course are never written to
 * preferences.
 */
package mobi.almebex.hud.base.service.location.data;

import android.content.Context;
import android.location.Location;

import java.io.Serializable;

import mobi.almebex.hud.base.service.location.GpsPreferences;

public class LocationState implements Serializable {
    private SpeedStats speed;
    private Distance distance;
    private FixStatus fixStatus;
    private GeoPosition position;
    private GeoPosition previousPosition;
    private Course course;

    public LocationState(Context ctx) {
        super();
        // Speed and distance read their saved totals here, so the state resumes from the last
        // save.
        GpsPreferences prefs = new GpsPreferences(ctx);
        this.speed = new SpeedStats(prefs);
        this.distance = new Distance(prefs);
        this.fixStatus = FixStatus.UNAVAILABLE;
        this.position = new GeoPosition();
        this.course = new Course();
    }

    public void update(Location location) {
        // Speed, distance and position take every fix; course ignores fixes slower than its
        // threshold.
        speed.update(location);
        distance.update(location);
        position.update(location);
        previousPosition = position;
        course.updateBearing(location);
    }

    /**
     * Preferences are cleared first so the rebuilt SpeedStats and Distance read from emptied
     * storage instead of the old totals; the new Distance also has no last location, so the next
     * fix starts a fresh leg.
     */
    public void reset(final Context context) {
        GpsPreferences prefs = new GpsPreferences(context);
        prefs.clear();
        this.speed = new SpeedStats(prefs);
        this.distance = new Distance(prefs);
    }

    public void save(final Context context) {
        final GpsPreferences prefs = new GpsPreferences(context);
        speed.save(prefs);
        distance.save(prefs);
        // Commit comes after both components have put their values.
        prefs.commit();
    }

    public SpeedStats getSpeed() {
        return speed;
    }

    public void setSpeed(SpeedStats speed) {
        this.speed = speed;
    }

    public FixStatus getFixStatus() {
        return fixStatus;
    }

    public void setFixStatus(FixStatus fixStatus) {
        this.fixStatus = fixStatus;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public Distance getDistance() {
        return distance;
    }

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    public GeoPosition getPosition() {
        return position;
    }

    public void setPosition(GeoPosition position) {
        this.position = position;
    }

    public GeoPosition getPreviousPosition() {
        return previousPosition;
    }

    public void setPreviousPosition(GeoPosition previousPosition) {
        this.previousPosition = previousPosition;
    }

    public boolean hasPreviousPosition() {
        return previousPosition != null;
    }

}
