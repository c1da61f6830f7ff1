/*
 * Checked exception carrying a message for camera open or flash mode failures.
 */
package mobi.almebex.hud.base.service.torch;

/**
 * Camera Error wrapper.
 * 
 */
public class CameraException extends Exception {

  public CameraException(String message) {
    super(message);
  }
}
