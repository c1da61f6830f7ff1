/*
 * Snapshot of a position fix: update copies latitude, longitude, accuracy and altitude from a
 * Location. Accuracy and altitude are kept in the Location's metres and converted to feet only
 * when read with the imperial unit. Coordinates are rendered as text in a chosen GpsFormat.
 */
package mobi.almebex.hud.base.service.location.data;

import android.location.Location;

import java.io.Serializable;

import mobi.almebex.hud.base.grid.CoordinateFormatter;
import mobi.almebex.hud.base.grid.DistanceUnits;
import mobi.almebex.hud.base.orientation.DistanceUnit;
import mobi.almebex.hud.base.orientation.GpsFormat;

public class GeoPosition implements Serializable {
  private double latitude;
  private double longitude;
  private float accuracy;
  private double altitude;

  /**
   * All fields stay zero until update is called; LocationState starts from this state.
   */
  public GeoPosition() {
  }

  public GeoPosition(double latitude, double longitude) {
    super();
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public GeoPosition(final Location location) {
    update(location);
  }

  public void update(final Location location) {
    latitude = location.getLatitude();
    longitude = location.getLongitude();
    accuracy = location.getAccuracy();
    altitude = location.getAltitude();
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public String formatLatitude(GpsFormat format) {
    return formatCoordinate(format, latitude);
  }

  public String formatLongitude(GpsFormat format) {
    return formatCoordinate(format, longitude);
  }

  /**
   * Only IMPERIAL converts; any other unit, including null, returns the stored metres.
   */
  public float getAccuracy(final DistanceUnit distanceUnit) {
    return distanceUnit == DistanceUnit.IMPERIAL ? DistanceUnits
        .toFeet(accuracy) : accuracy;
  }

  public void setAccuracy(float accuracy) {
    this.accuracy = accuracy;
  }

  public double getAltitude(final DistanceUnit distanceUnit) {
    return distanceUnit == DistanceUnit.IMPERIAL ? DistanceUnits
        .toFeet(altitude) : altitude;
  }

  public void setAltitude(double altitude) {
    this.altitude = altitude;
  }

  private static String formatCoordinate(GpsFormat format, double coordinate) {
    if (format == GpsFormat.DECIMAL_5) {
      // String.format uses the default locale, so the comma replacement forces a decimal point
      // where the locale separator is a comma, e.g. 48,12345 becomes 48.12345.
      return String.format("%.5f", Double.valueOf(coordinate)).replace(",", ".");
    }
    if (format == GpsFormat.DECIMAL_6) {
      return String.format("%.6f", Double.valueOf(coordinate)).replace(",", ".");
    }
    // DEG_MIN_SEC_DEC passes true to CoordinateFormatter; every other format, including null, goes
    // through the false variant.
    if (format == GpsFormat.DEG_MIN_SEC_DEC) {
      return CoordinateFormatter.formatCoordinate(coordinate, true);
    }
    // fallback
    return CoordinateFormatter.formatCoordinate(coordinate, false);
  }

}
