/*
 * Immutable record of one location fix for the sample table: time, coordinates, altitude, and
 * speed and bearing rounded to whole numbers, always under track 1. toContentValues maps each
 * field to the column of the same name for SQLite insertion.
 */
package mobi.almebex.hud.base.service.location.sample;

import android.content.ContentValues;
import android.location.Location;

public class Sample {

  private final int trackId;
  private final long time;
  private final double latitude;
  private final double longitude;
  private final double altitude;
  private final int speed;
  private final int course;

  public Sample(Location location) {
    // Track 1 is the track that SampleRecorder counts and trims.
    this.trackId = 1;
    this.time = location.getTime();
    this.latitude = location.getLatitude();
    this.longitude = location.getLongitude();
    this.altitude = location.getAltitude();
    // Speed stays in m/s but loses its fraction, e.g. 13.6 becomes 14; a bearing of 359.6 becomes
    // 360.
    this.speed = Math.round(location.getSpeed());
    this.course = Math.round(location.getBearing());
  }

  public ContentValues toContentValues() {
    ContentValues v = new ContentValues();
    v.put("track_id", Integer.valueOf(trackId));
    v.put("time", Long.valueOf(time));
    v.put("latitude", Double.valueOf(latitude));
    v.put("longitude", Double.valueOf(longitude));
    v.put("altitude", Double.valueOf(altitude));
    v.put("speed", Integer.valueOf(speed));
    v.put("course", Integer.valueOf(course));
    return v;
  }
}
