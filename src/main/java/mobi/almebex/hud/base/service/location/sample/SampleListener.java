/*
 * Callback told when the recorded samples have been cleared.
 */
package mobi.almebex.hud.base.service.location.sample;

public interface SampleListener {
  void onCleared();
}
