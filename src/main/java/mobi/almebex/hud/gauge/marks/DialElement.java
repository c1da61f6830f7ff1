/*
 * Base for one drawable part of the dial, sharing the dashboard's DialState; subclasses must
 * handle settings and drawing, while the value callback does nothing unless overridden.
 */
package mobi.almebex.hud.gauge.marks;

import android.content.Context;
import android.graphics.Canvas;

import mobi.almebex.hud.base.profile.ObjectInfo;

public abstract class DialElement {
    private DialState state;

    public DialElement(DialState state) {
        this.state = state;
    }

    public void onValueChanged(float currentValue) {

    }

    protected DialState getState() {
        return state;
    }

    protected Context getContext() {
        return state.getContext();
    }

    public abstract void onInfoChanged(ObjectInfo info);

    public abstract void draw(Canvas canvas);
}
