/*
 * Bindable service that opens the camera through a CameraController on creation. On destruction it
 * cancels its timer and closes the controller, which switches the flash off and releases the
 * camera.
 */
package mobi.almebex.hud.base.service.torch;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import mobi.almebex.common.util.Logger;

/**
 * Service class to control flash service.
 * 
 */
public class TorchService extends Service {

  private final IBinder binder = new TorchBinder(this);
  private final List listeners = new ArrayList();

  private Timer timer;
  private CameraController controller;
  private int counter = 0;

  @Override
  public void onCreate() {
    super.onCreate();

    try {
      controller = new CameraController();
    }
    catch (CameraException exception) {
      // A missing camera is only logged; controller then stays null, which onDestroy checks before
      // closing.
      Logger.logException(exception);
    }
  }

  @Override
  public void onDestroy() {
    cancelTimer();

    try {
      if (controller != null) {
        controller.close();
      }
    }
    catch (CameraException exception) {
      Logger.logException(exception);
    }

    super.onDestroy();
  }

  /**
   * Close the torch timer.
   */
  private void cancelTimer() {
    // Clearing the reference makes later calls skip the cancel.
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }
}
