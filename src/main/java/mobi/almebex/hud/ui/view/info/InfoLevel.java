/*
 * Orders info types by priority; isAtLeast compares the numbers, e.g. NORMAL (2) is at least LOW
 * (1) and also at least NORMAL.
 */
package mobi.almebex.hud.ui.view.info;

public enum InfoLevel {

  LOW(1),
  NORMAL(2),
  HIGH(3);

  private int priority;

  private InfoLevel(int priority) {
    this.priority = priority;
  }

  public int getPriority() {
    return priority;
  }

  public boolean isAtLeast(InfoLevel other) {
    return this.priority >= other.getPriority();
  }
}
