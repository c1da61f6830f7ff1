/*
 * Fixed interval lengths from one minute to 24 hours, each carrying its duration in seconds, e.g.
 * _3_HOURS is 10800.
 */
package mobi.almebex.hud.base.service.location.sample;

public enum SampleInterval {
  _1_MINUTE(60), _5_MINUTES(300), _10_MINUTES(600), _15_MINUTES(900),
  _30_MINUTES(1800), _1_HOUR(3600), _2_HOURS(7200), _3_HOURS(10800), _6_HOURS(
      21600), _12_HOURS(43200), _24_HOURS(86400);
  private int seconds;

  private SampleInterval(int seconds) {
    this.seconds = seconds;
  }

  public int getSeconds() {
    return seconds;
  }
}
