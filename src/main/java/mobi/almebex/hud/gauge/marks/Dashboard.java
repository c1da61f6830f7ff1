/*
 * Concrete dashboard that builds the dial elements and keeps the dial and speed text, so later
 * settings changes reach them directly.
 */
package mobi.almebex.hud.gauge.marks;

import android.content.Context;

import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.orientation.DashboardStyle;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.gauge.marks.dial.SpeedDial;

public class Dashboard extends BaseDashboard {
    private DashboardStyle style;
    private SpeedDial dial;
    private SpeedValueText speedText;
    private boolean showPointer;

    public Dashboard(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        // Read before super.onInfoChanged because the first call there builds the speed text,
        // whose constructor takes this flag; on later calls the existing text is updated here.
        showPointer = getObjectInfo().getSettings().getBoolean("show_pointer");
        if (speedText != null) {
            speedText.setCentered(showPointer);
        }
        // Same for style: an existing dial gets the new style here, while a new one reads it in
        // createScale.
        style = getStyle();
        if (dial != null) {
            dial.setStyle(style);
        }
        super.onInfoChanged(info);
    }

    private DashboardStyle getStyle() {
        return DashboardStyle.fromCode(getObjectInfo().getSettings().getInt("style"));
    }

    @Override
    protected DialElement createScale(DialState state) {
        style = getStyle();
        dial = new SpeedDial(state, style);
        return dial;
    }

    @Override
    protected DialElement createLabels(DialState state) {
        return new TickLabels(state);
    }

    @Override
    protected DialElement createUnitText(DialState state) {
        return new UnitLabel(state);
    }

    @Override
    protected DialElement createNeedle(DialState state) {
        return new NeedleElement(state);
    }

    @Override
    protected DialElement createSpeedText(DialState state) {
        // When the needle is shown, the digits go in the lower half of the dial.
        speedText = new SpeedValueText(state, showPointer);
        return speedText;
    }
}
