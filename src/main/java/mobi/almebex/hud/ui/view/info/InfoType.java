/*
 * Lists the prompt kinds with their level, which InfoLayersView uses to decide whether a new
 * prompt may replace the visible one; CLOSE is the only HIGH type.
 */
package mobi.almebex.hud.ui.view.info;

public enum InfoType {

  CLOSE(InfoLevel.HIGH),
  NO_GPS(InfoLevel.NORMAL),
  HUD_MODE(InfoLevel.LOW),
  NEW_PROFILE(InfoLevel.LOW),
  NO_ELEMENTS(InfoLevel.LOW);

  private InfoLevel level;

  private InfoType(InfoLevel level) {
    this.level = level;
  }

  public InfoLevel getLevel() {
    return level;
  }
}
