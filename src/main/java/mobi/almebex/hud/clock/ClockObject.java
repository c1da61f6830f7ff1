/*
 * A timer-driven HUD object that shows the current time inside a bordered area titled with the
 * clock name. The constructor sets up the area and registers an hour-format code and a
 * show-seconds flag, which onInfoChanged reads back into fields. Each timer update goes through
 * updateTime, which rebuilds the area's mask and text. Each edit-mode overlay draw does the same
 * with sample timer data.
 */
package mobi.almebex.hud.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;

import gps.hud.R;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.orientation.BooleanSetting;
import mobi.almebex.hud.base.orientation.HourFormat;
import mobi.almebex.hud.base.orientation.Setting;
import mobi.almebex.hud.base.object.area.BorderedArea;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.object.template.TimerObject;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.timer.TimerData;

public class ClockObject extends TimerObject {

    private BorderedArea area;
    /**
     * These defaults apply until onInfoChanged first reads the settings.
     */
    private HourFormat hourFormat = HourFormat._12;
    private boolean showSeconds;

    public ClockObject(Context context, OnObjectListener listener, ObjectInfo objectInfo) {
        super(context, listener, objectInfo);
        this.area = new BorderedArea(this);
        area.setTitleText(R.string.obj_clock);
        area.applyDefaultSettings(objectInfo);
        // The hour format is stored as a numeric code string, read with getInt and resolved
        // through HourFormat.fromCode.
        objectInfo.addSetting(new Setting("hour_format"), "0");
        objectInfo.addSetting(new BooleanSetting("seconds", R.string.setting_show_seconds, 0), String.valueOf(false));
    }

    @Override
    protected void onInfoChanged(ObjectInfo objectInfo) {
        area.applySettings(objectInfo);

        ItemConfig config = objectInfo.getSettings();
        hourFormat = HourFormat.fromCode(getContext(), config.getInt("hour_format"));
        showSeconds = config.getBoolean("seconds");
    }

    @Override
    protected void onTimerDataChanged(TimerData timerData) {
        updateTime(timerData);
    }

    /**
     * Intentionally empty. Updates arrive through onTimerDataChanged, and the area draws itself.
     */
    @Override
    protected void drawContent(Canvas canvas, PointF pointF) {

    }

    @Override
    public void drawOverlay(Canvas canvas, PointF pointF) {
        updateTime(getTimeDataInEditMode());
    }

    private void updateTime(TimerData timeData) {
        if (showSeconds) {
            // The mask mirrors the shape of the formatted time, so it follows the seconds flag:
            // "88:88:88" for a value like 12:34:56, and "88:88" for 12:34.
            area.setValueMask("88:88:88");
        } else {
            area.setValueMask("88:88");
        }

        area.setValueText(timeData.format(hourFormat, showSeconds));

        area.refresh();
    }

}
