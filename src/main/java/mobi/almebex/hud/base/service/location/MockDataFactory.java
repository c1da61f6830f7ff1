/*
 * Builds fixed or random GPS data for tests and demos: a LocationState at one constant position
 * with set speed, course and distance, a list of 22 random satellites, and a list of integer
 * speeds that drift up and down.
 */
package mobi.almebex.hud.base.service.location;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import mobi.almebex.hud.base.service.location.data.Course;
import mobi.almebex.hud.base.service.location.data.Distance;
import mobi.almebex.hud.base.service.location.data.FixStatus;
import mobi.almebex.hud.base.service.location.data.GeoPosition;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.base.service.location.data.Satellite;
import mobi.almebex.hud.base.service.location.data.SatelliteList;
import mobi.almebex.hud.base.service.location.data.SpeedStats;

/**
 * Generate mock/test GPS data.
 * 
 */
public class MockDataFactory {

  // 37.819185, -122.478095
  private static final GeoPosition defaultLocation = new GeoPosition(37.819185, -122.478095);

  public static LocationState createGpsData(Context context) {
    LocationState gpsData = new LocationState(context);
    // defaultLocation is one shared static object, so each call changes it, and every returned
    // state uses that same instance as both current and previous position.
    defaultLocation.setAccuracy(5);
    defaultLocation.setAltitude(140);

    gpsData.setPosition(defaultLocation);
    gpsData.setPreviousPosition(defaultLocation);
    gpsData.setFixStatus(FixStatus.AVAILABLE);
    gpsData.setSpeed(new SpeedStats(18, 44, 100, 1452));
    gpsData.setCourse(new Course(135));
    gpsData.setDistance(new Distance(42666));

    return gpsData;
  }

  public static SatelliteList createSatellites() {
    SatelliteList satellites = new SatelliteList();

    Random random = new Random();

    // PRNs run 1 to 22, azimuth is a whole number in 0..359 and elevation in 0..69.
    for (int i = 1; i <= 22; ++i) {
      satellites.addSatellite(createSatellite(i, random.nextInt(360), random.nextInt(70), random
          .nextBoolean()));
    }

    return satellites;
  }

  /**
   * Creates a mock satellite.
   * 
   * @param prn
   * @param azimuth
   * @param elevation
   * @param usedInFix
   * @return the satellite
   */
  private static Satellite createSatellite(int prn, float azimuth, float elevation,
      boolean usedInFix) {
    Satellite sat = new Satellite();
    sat.setPrn(prn);
    sat.setAzimuth(azimuth);
    sat.setElevation(elevation);
    sat.setUsedInFix(usedInFix);

    return sat;
  }

  /**
   * List of speed points and allows the needle play Follow The Leader style.
   * 
   * @param amount
   * @return the speed values
   */
  public static List generateSpeeds(int amount) {
    List values = new LinkedList();
    Random random = new Random();

    // The value changes only when the running step count is a multiple of steps; steps starts at 1
    // so the first iteration updates.
    int steps = 1;
    long step = 0;
    float currentValue = 0.0f;

    boolean increasing = true;
    for (int i = 0; i < amount; ++i) {
      ++step;

      // After an update at step 1 that sets steps to 3, the next update comes at step 3, and the
      // value repeats in between.
      if (step % steps == 0) {
        if (increasing) {
          // nextInt(35)/10 gives 0.0..3.4, so an increasing move is -0.5..+2.9 and a decreasing
          // move is -2.3..+1.1.
          currentValue = currentValue + (float) random.nextInt(35) / 10 - 0.5f;
        }
        else {
          currentValue = currentValue - ((float) random.nextInt(35) / 10 - 1.1f);
        }

        increasing = random.nextBoolean();
        steps = random.nextInt(3) + 1;

        // Checked after a new direction is drawn, so it only overrides a fresh upward choice; a
        // decreasing move can still add up to 1.1.
        if (currentValue >= 32 && increasing) {
          increasing = false;
        }
        else if (currentValue <= 0) {

          currentValue = 0;
          increasing = true;
        }
      }

      // Truncated toward zero, and the clamp keeps currentValue non-negative, so for example 2.9
      // is stored as 2.
      values.add((int) currentValue);
    }

    return values;
  }
}
