/*
 * Binder holding the TorchService that created it; it exposes no getter.
 */
package mobi.almebex.hud.base.service.torch;

import android.os.Binder;

/**
 * Torch service binder.
 * 
 */
public class TorchBinder extends Binder {

  final TorchService service;

  public TorchBinder(TorchService service) {
    this.service = service;
  }
}
