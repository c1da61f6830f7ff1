/*
 * Holds one moment split into calendar fields plus a running flag, and formats it as a clock
 * string. setTimestamp fills every time field from epoch milliseconds in the device's default time
 * zone; format and getHour then read those fields. It is Serializable so a whole instance can
 * travel as an Intent extra.
 */
package mobi.almebex.hud.base.service.timer;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import mobi.almebex.hud.base.orientation.HourFormat;

public class TimerData implements Serializable {

    private int year;
    private int month;
    private int day;

    private int hour12;
    private int hour24;

    private int minute;
    private int second;
    private long timestamp;
    private boolean running;

    /**
     * Sets fixed field values directly, without going through setTimestamp, so the fields are not
     * derived from timestamp.
     */
    public static TimerData createSample() {

        TimerData data = new TimerData();
        data.timestamp = 123456;
        data.year = 2018;
        data.month = 6;
        data.day = 21;
        data.hour12 = 12;
        data.hour24 = 12;
        data.minute = 47;
        data.second = 38;
        data.running = true;
        return data;
    }

    public TimerData() {
    }

    public void setTimestamp(long timestamp) {

        this.timestamp = timestamp;

        Date date = new Date(timestamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so June is stored as 5 and toString prints it that way.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // HOUR runs 0 to 11, so noon and midnight show as 12; hour24 runs 0 to 23.
        hour12 = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
        hour24 = calendar.get(Calendar.HOUR_OF_DAY);

        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    /**
     * The hour is not padded; for 13:05:07, _24 gives "13:05:07" and any other format gives
     * "1:05:07", or "1:05" without seconds.
     */
    public String format(HourFormat format, boolean showSeconds) {

        if (showSeconds) {
            return String.format("%s:%s:%s", getHour(format), pad(minute), pad(second));
        } else {
            return String.format("%s:%s", getHour(format), pad(minute));
        }
    }

    /**
     * Adds a leading zero below 10: 5 becomes "05", while 38 stays "38".
     */
    private String pad(int value) {

        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }

    public int getHour(HourFormat format) {
        return format == HourFormat._24 ? hour24 : hour12;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public String toString() {
        return String.format("%s/%s/%s %s:%s:%s", year, month, day, hour24, minute, second);
    }
}
