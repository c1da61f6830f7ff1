/*
 * Draws a centred GPS icon tinted with the object colour and sized to the whole view. It fades to
 * alpha 20 when there is no fix and the timer phase is inactive, and is full alpha otherwise.
 */
package mobi.almebex.hud.gps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;

import gps.hud.R;

import mobi.almebex.hud.base.grid.Alignment;
import mobi.almebex.hud.base.grid.FrameDrawable;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.data.FixStatus;

public class GpsIconView extends GpsBaseView {

    private FrameDrawable icon;

    public GpsIconView(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        icon = new FrameDrawable(getContext(), R.drawable.ic_action_gps);
        icon.setAlignment(Alignment.CENTER);
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        // Replaces the base onInfoChanged without calling it, so colour reaches the icon through
        // its tint, not the shared paint.
        icon.setTint(info.getColor());
        // Recomputed after the tint so the drawable picks up the change.
        icon.updateBounds();
    }

    @Override
    protected void drawStatus(Canvas canvas, PointF size, FixStatus status, boolean active) {
        // Fades to alpha 20 when unavailable and not active.
        if (status == FixStatus.UNAVAILABLE && !active) {
            icon.setAlpha(20);
        } else {
            icon.setAlpha(255);
        }
        if (icon != null) {
            icon.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (icon != null) {
            // The drawable gets the full view size; CENTER alignment from the constructor places
            // it within that.
            icon.setSize(w, h);
        }
    }

}
