/*
 * Serializable copy of one satellite taken from an Android GpsSatellite: azimuth, elevation, PRN,
 * signal-to-noise ratio and whether it was used in the fix. The copying constructor reads each
 * value once, so later changes to the source object do not show here.
 */
package mobi.almebex.hud.base.service.location.data;

import android.location.GpsSatellite;

import java.io.Serializable;

public class Satellite implements Serializable {
  private float azimuth;
  private float elevation;
  private int prn;
  private float snr;
  private boolean usedInFix;

  /**
   * Leaves every value zero or false, to be filled through the setters.
   */
  public Satellite() {
  }

  public Satellite(final GpsSatellite satellite) {
    this.azimuth = satellite.getAzimuth();
    this.elevation = satellite.getElevation();
    this.prn = satellite.getPrn();
    this.snr = satellite.getSnr();
    this.usedInFix = satellite.usedInFix();
  }

  public float getAzimuth() {
    return azimuth;
  }

  public void setAzimuth(float azimuth) {
    this.azimuth = azimuth;
  }

  public float getElevation() {
    return elevation;
  }

  public void setElevation(float elevation) {
    this.elevation = elevation;
  }

  public int getPrn() {
    return prn;
  }

  public void setPrn(int prn) {
    this.prn = prn;
  }

  public boolean isUsedInFix() {
    return usedInFix;
  }

  public void setUsedInFix(boolean usedInFix) {
    this.usedInFix = usedInFix;
  }
}
