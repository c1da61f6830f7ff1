/*
 * Base for objects whose drawing is handed to a BorderedArea built around the view, titled from
 * getTitle and styled from the ObjectInfo. It asks for no services and draws nothing itself; later
 * settings changes reach the area through onInfoChanged.
 */
package mobi.almebex.hud.base.object.template;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;

import mobi.almebex.hud.base.object.area.BorderedArea;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.event.ServiceSet;
import mobi.almebex.hud.base.service.event.ServiceType;

public abstract class AreaObject extends HudObject {
    private BorderedArea area;

    public AreaObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        area = new BorderedArea(this);
        // getTitle runs during this constructor, before subclass fields are assigned, so it can
        // rely only on values fixed before construction.
        area.setTitleText(getTitle());
        area.applyDefaultSettings(info);
    }

    @Override
    protected void setupServices(ServiceSet permissions) {}

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        area.applySettings(info);
    }

    protected abstract int getTitle();

    protected BorderedArea getArea() {
        return area;
    }

    @Override
    protected void drawContent(Canvas canvas, PointF size) {}

    @Override
    protected void drawOverlay(Canvas canvas, PointF size) {}

    @Override
    public void onServiceData(ServiceType type, Bundle data) {}
}
