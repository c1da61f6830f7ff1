/*
 * A HUD object that shows only a selectable border as its view background and draws nothing else.
 * The constructor registers a "border" setting whose default is the default border style's name.
 * When the object info changes, that stored name is mapped back to a style, and the style's value
 * is applied as the background resource. It requests no services and ignores service data.
 */
package mobi.almebex.hud.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.BorderSetting;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.event.ServiceSet;
import mobi.almebex.hud.base.service.event.ServiceType;
import mobi.almebex.hud.ui.style.BorderStyle;

public class FrameObject extends HudObject {

    public FrameObject(Context context, OnObjectListener listener, ObjectInfo objectInfo) {
        super(context, listener, objectInfo);
        // The default is stored by name, so onInfoChanged must resolve it with
        // BorderStyle.fromName under the same "border" key.
        objectInfo.addSetting(new BorderSetting("border", R.string.setting_frame), BorderStyle.DEFAULT
                .getStyle().getName());
    }

    @Override
    protected void onInfoChanged(ObjectInfo objectInfo) {
        setBackgroundResource(BorderStyle.fromName(objectInfo.getSettings().getString("border")).getStyle()
                .getValue());
    }

    @Override
    public boolean isSmall() {
        return false;
    }

    @Override
    public void onServiceData(ServiceType event, Bundle data) {

    }

    @Override
    protected void setupServices(ServiceSet services) {
    }

    @Override
    protected void drawContent(Canvas canvas, PointF pointF) {
    }

    @Override
    public void drawOverlay(Canvas canvas, PointF pointF) {
    }

}
