/*
 * Draws the dial face and ticks through a swappable Dial chosen by dashboard style, and forwards
 * info and value updates to it. draw paints the face first and then the tick set for the current
 * unit, so the ticks lie over the face.
 */
package mobi.almebex.hud.gauge.marks.dial;

import android.graphics.Canvas;

import mobi.almebex.hud.base.orientation.DashboardStyle;
import mobi.almebex.hud.base.orientation.SpeedUnit;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.gauge.marks.DialElement;
import mobi.almebex.hud.gauge.marks.DialState;

/**
 * 绘制表盘，绘图包括表盘和刻度
 * 本体，包括表盘样式
 */
public class SpeedDial extends DialElement {

    private DashboardStyle style;
    private Dial           dial;

    public SpeedDial(DialState host, DashboardStyle style) {
        super(host);
        setStyle(style);
    }

    public void setStyle(DashboardStyle style) {
        // A new Dial is built only when the style changes, and it has no sizes until the next
        // onInfoChanged. A null style at construction matches the initial null field, so no dial
        // is built and the null checks below make every call do nothing.
        if (this.style != style) {
            this.style = style;
            switch (style) {
                case ANALOG:
                    dial = new AnalogDial(getState());
                    break;
                case DIGITAL:
                    dial = new DigitalDial(getState());
                    break;
                // Any style other than ANALOG or DIGITAL gets the digital look.
                default:
                    dial = new DigitalDial(getState());
                    break;
            }
        }
    }

    @Override
    public void onInfoChanged(ObjectInfo info) {
        if (dial != null) {
            dial.update(info);
        }
    }

    @Override
    public void onValueChanged(float value) {
        super.onValueChanged(value);
        if(dial != null){
            // Only DigitalDial uses the value; the base setProgress ignores it.
            dial.setProgress(value);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        drawFace(canvas);
        // Any unit other than KPH draws the MPH tick set.
        if (getState().getSpeedUnit() == SpeedUnit.KPH) {
            drawKphTicks(canvas);
        } else {
            drawMphTicks(canvas);
        }
    }

    /**
     * 绘制表盘背景，包括表盘的线条等
     */
    private void drawFace(Canvas canvas) {
        if (dial != null) {
            dial.drawFace(canvas);
        }
    }

    private void drawKphTicks(Canvas canvas) {
        if (dial != null) {
            dial.drawKphTicks(canvas);
        }
    }

    private void drawMphTicks(Canvas canvas) {
        if (dial != null) {
            dial.drawMphTicks(canvas);
        }
    }

}
