/*
 * Tells whether a GPS position fix is currently available.
 */
package mobi.almebex.hud.base.service.location.data;

public enum FixStatus {
  AVAILABLE, UNAVAILABLE
}
