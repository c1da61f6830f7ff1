/*
 * Speed gauge that keeps one shared DialState and five element slots, which subclass factory
 * methods fill. A settings change creates or clears slots, stores the unit and colors in the
 * state, then passes the info to each element. A GPS update either goes to the animator, whose
 * ticks come back on a timer thread, or is applied at once. Each draw stamps edit mode and
 * location into the state and draws the slots in index order.
 */
package mobi.almebex.hud.gauge.marks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;

import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.orientation.BooleanSetting;
import mobi.almebex.hud.base.orientation.DashboardStyle;
import mobi.almebex.hud.base.orientation.DashboardStyleSetting;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.objects.ObjectResources;
import mobi.almebex.hud.value.GpsObject;

public abstract class BaseDashboard extends GpsObject implements ValueListener {
    private DialElement[] elements;
    private ValueAnimator animator;
    private DialState state;
    private boolean animated = true;

    public BaseDashboard(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        setup(context);
    }

    /**
     * Runs in the constructor, so the state, its 240-degree sweep and the per-unit maxima exist
     * before any element is built; one mph then spans 240/140, about 1.71 degrees.
     */
    private void setup(Context context) {
        state = new DialState(context);
        state.setPaint(getPaint());
        state.getGeometry().setSweepAngle(240);
        state.setMaxSpeedMph(140);
        state.setMaxSpeedKph(210);
        // Slot index fixes draw order: scale, labels, unit, speed text, then the needle over the
        // rest.
        elements = new DialElement[5];
        animator = new ValueAnimator(this);
        registerSettings();
    }

    private void registerSettings() {
        ObjectInfo info = getObjectInfo();
        info.useSecondColor();
        info.addSetting(new DashboardStyleSetting("style"), String.valueOf(DashboardStyle.DIGITAL.getCode()));
        info.addSetting(new BooleanSetting("show_pointer", ObjectResources.setting_dashboard_show_pointer, 0), String.valueOf(true));
        info.addSetting(new BooleanSetting("show_speed_value", ObjectResources.setting_dashboard_show_speed_value, 0), String.valueOf(true));
        info.addSetting(new BooleanSetting("show_unit", ObjectResources.setting_dashboard_show_unit, 0), String.valueOf(true));
        info.useSpeedUnit();
        info.addSetting(new BooleanSetting("animation", ObjectResources.setting_dashboard_animation_title, ObjectResources.setting_dashboard_animation_desc), String.valueOf(true));
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        state.setInfo(info);

        ItemConfig settings = info.getSettings();
        animated = settings.getBoolean("animation");

        updateElements(settings);
        state.setSpeedUnit(info.getSpeedUnit());
        state.setPrimaryColor(info.getColor());
        state.setSecondaryColor(info.getSecondColor());
        // Comes after the unit and colors are stored, so each element, including one just created,
        // sees the new values in its onInfoChanged.
        applyInfo(info);
        invalidate();
    }

    private void updateElements(ItemConfig settings) {
        // Scale and labels are built on the first call and then kept; the other three slots follow
        // their settings.
        if (elements[0] == null) {
            elements[0] = createScale(state);
        }

        if (elements[1] == null) {
            elements[1] = createLabels(state);
        }

        if (settings.getBoolean("show_unit")) {
            if (elements[2] == null) {
                elements[2] = createUnitText(state);
            }
        } else {
            // A cleared slot drops its element, so turning the option back on builds a new one
            // that has no value until the next applyValue.
            elements[2] = null;
        }

        if (settings.getBoolean("show_speed_value")) {
            if (elements[3] == null) {
                elements[3] = createSpeedText(state);
            }
        } else {
            elements[3] = null;
        }


        if (settings.getBoolean("show_pointer")) {
            if (elements[4] == null) {
                elements[4] = createNeedle(state);
            }
        } else {
            elements[4] = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // New bounds change center and radius, so onInfoChanged runs again for each element,
        // letting radius-based sizes follow.
        state.getGeometry().setBounds(getProportionSize());
        applyInfo(getObjectInfo());
        invalidate();
    }

    @Override
    protected void onGpsData(LocationState locationState) {
        state.setLocation(locationState);

        int value = locationState.getSpeed().getSpeed(state.getSpeedUnit());
        if (animated) {
            animator.animateTo(value);
        } else {
            applyValue(value);
            invalidate();
        }
    }

    @Override
    public void onValueChanged(float currentValue) {
        applyValue(currentValue);
        // Ticks run on the java.util.Timer thread, hence postInvalidate, which Android allows off
        // the UI thread.
        postInvalidate();
    }

    @Override
    protected void drawContent(Canvas canvas, PointF size) {
        state.setEditMode(false);
        // The needle follows the animated value, while SpeedValueText reads speed from this
        // location, so the digits track GPS directly.
        state.setLocation(getGpsData());
        drawElements(canvas);
    }

    @Override
    public void drawOverlay(Canvas canvas, PointF size) {
        state.setEditMode(true);
        state.setLocation(getGpsDataInEditMode());
        // Edit mode pushes the sample speed straight to the elements, bypassing the animator.
        applyValue(getGpsDataInEditMode().getSpeed().getSpeed(state.getSpeedUnit()));
        drawElements(canvas);
    }

    private void drawElements(Canvas canvas) {
        // Bounds stay null until the first onSizeChanged, so nothing draws before layout.
        if (state.getGeometry().getBounds() != null) {
            for (DialElement element : elements) {
                if (element != null) {
                    element.draw(canvas);
                }
            }
        }
    }

    private void applyInfo(ObjectInfo info) {
        for (DialElement element : elements) {
            if (element != null) {
                element.onInfoChanged(info);
            }
        }
    }

    private void applyValue(float value) {
        for (DialElement element : elements) {
            if (element != null) {
                element.onValueChanged(value);
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // Cancels any running timer so no tick arrives after release.
        animator.stop();
    }

    /**
     * Called from updateElements only when the slot is empty; each factory receives the shared
     * state.
     */
    protected abstract DialElement createScale(DialState state);

    protected abstract DialElement createLabels(DialState state);

    protected abstract DialElement createUnitText(DialState state);

    protected abstract DialElement createNeedle(DialState state);

    protected abstract DialElement createSpeedText(DialState state);
}
