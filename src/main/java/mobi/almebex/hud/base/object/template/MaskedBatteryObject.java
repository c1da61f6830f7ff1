package mobi.almebex.hud.base.object.template;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;

import mobi.almebex.hud.base.object.area.BorderedArea;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;

public abstract class MaskedBatteryObject extends BatteryObject {
    private BorderedArea area;
    // true while the object was last drawn in edit mode
    private boolean drawnInEditMode;
    private BatteryState lastState;

    public MaskedBatteryObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        area = new BorderedArea(this);
        area.setTitleText(getTitle());
        area.setValueMask(getMask());
        area.applyDefaultSettings(info);
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        area.applySettings(info);
    }

    @Override
    protected void onBatteryStateChanged(BatteryState state) {
        lastState = state;
        // The first call comes from the BatteryObject constructor, before area is assigned, so
        // area is null then. lastState has no initializer, so the value stored here survives.
        if (area != null) {
            applyStateToArea(area, state);
        }
    }

    /**
     * Called from the constructor, so implementations must not rely on subclass fields.
     */
    protected abstract int getTitle();

    protected abstract String getMask();

    protected abstract void applyStateToArea(BorderedArea area, BatteryState state);

    /**
     * lastState is the owner's single BatteryState, updated in place, so this shows the latest
     * reading.
     */
    protected void refreshArea() {
        if (lastState != null) {
            applyStateToArea(area, lastState);
        }
    }

    protected BorderedArea getArea() {
        return area;
    }

    // refresh the area once when switching between edit and normal drawing
    @Override
    protected void drawContent(Canvas canvas, PointF size) {
        if (drawnInEditMode) {
            refreshArea();
        }
        drawnInEditMode = false;
    }

    @Override
    protected void drawOverlay(Canvas canvas, PointF size) {
        if (!drawnInEditMode) {
            refreshArea();
        }
        drawnInEditMode = true;
    }
}
