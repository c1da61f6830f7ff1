package mobi.almebex.hud.base.service.torch;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

import mobi.almebex.common.util.Logger;

/**
 * Controls the camera.
 */
public class CameraController {

  /**
   * null when the camera is not open. setFlashMode also sets it to null on failure, after which
   * turnOff and close skip the camera.
   */
  private Camera camera;
  private SurfaceHolder surfaceHolder;

  private boolean flashOn;

  /**
   * Loads the camera.
   * 
   * @throws CameraException
   */
  public CameraController() throws CameraException {
    openCamera();
  }

  /**
   * Opens the camera and attaches the preview.
   * 
   * @throws CameraException
   */
  private void openCamera() throws CameraException {
    if (camera == null) {
      try {
        // Camera.open throws a RuntimeException when the camera is busy or unavailable, and
        // returns null when there is no back-facing camera. Both cases become CameraException.
        camera = Camera.open();
      }
      catch (RuntimeException e) {
        Logger.logException(e);

        throw new CameraException("No Camera available!");
      }
      if (camera == null) {
        throw new CameraException("No Camera available!");
      }
      attachPreview();
    }
  }

  /**
   * Releases the camera.
   * 
   * @throws CameraException
   */
  public void close() throws CameraException {
    // Flash is turned off first because setFlashMode needs an open camera; releaseCamera sets
    // camera to null. The camera is released even when turning the flash off fails.
    try {
      turnOff();
    } finally {
      releaseCamera();
      surfaceHolder = null;
    }
  }

  /**
   * Release the camera so other applications can access it.
   */
  private void releaseCamera() {
    if (camera != null) {
      camera.release();
      camera = null;
    }
  }

  /**
   * Turn off flash if on, else does nothing.
   * 
   * @throws CameraException
   */
  public void turnOff() throws CameraException {
    // Cleared even when no camera is open.
    flashOn = false;
    if (camera != null) {
      setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
      camera.stopPreview();
    }
  }

  /**
   * Sets the flash mode.
   * 
   * @param modeName
   * @throws CameraException
   */
  private void setFlashMode(String modeName) throws CameraException {
    Camera.Parameters parameters = camera.getParameters();

    if (parameters == null) {
      camera = null;
      throw new CameraException("No Parameters available!");
    }

    List<String> modes = parameters.getSupportedFlashModes();
    // A null list means the camera has no flash. The mode must be listed before it is applied.
    if (modes == null || modes.contains(modeName) == false) {
      camera = null;
      throw new CameraException("Flash mode is not supported!");
    }

    parameters.setFlashMode(modeName);
    camera.setParameters(parameters);
  }

  /**
   * Attach the preview needed for functionality.
   */
  private void attachPreview() {
    if (camera != null) {
      try {
        camera.setPreviewDisplay(surfaceHolder);
      }
      catch (IOException e) {
        Logger.logException(e);
      }
    }
  }
}
