/*
 * A HUD object that shows one chosen image, tinted with the object's color and centered in its
 * bounds. The constructor creates the drawable and registers an "image" setting whose default is
 * the default style's name. onInfoChanged resolves that name to an icon resource, loads it as the
 * only frame, tints it and recomputes its bounds. onSizeChanged keeps the drawable's size in step
 * with the view, and the normal and edit-mode draws both paint the same icon.
 */
package mobi.almebex.hud.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.ImageSetting;
import mobi.almebex.hud.base.grid.Alignment;
import mobi.almebex.hud.base.grid.FrameDrawable;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.event.ServiceSet;
import mobi.almebex.hud.base.service.event.ServiceType;
import mobi.almebex.hud.ui.style.ImageStyle;

public class ImageObject extends HudObject {

    private FrameDrawable icon;

    public ImageObject(Context context, OnObjectListener listener, ObjectInfo objectInfo) {
        super(context, listener, objectInfo);
        setupImage();
    }
    private void setupImage(){
        // onInfoChanged uses icon without a null check, so the drawable must exist before any info
        // change reaches this object.
        this.icon = new FrameDrawable(getContext());
        icon.setAlignment(Alignment.CENTER);
        ImageSetting setting = new ImageSetting("image", R.string.setting_image);
        getObjectInfo().addSetting(setting, ImageStyle.DEFAULT.getName());
    }

    @Override
    protected void onInfoChanged(ObjectInfo objectInfo) {
        ImageStyle style = ImageStyle.fromName(objectInfo.getSettings().getString("image"));
        // Only one frame is loaded, taken from the selected style, so the image does not change
        // between frames.
        icon.loadFrames(new int[] { style.getIconResId() });
        icon.setTint(objectInfo.getColor());
        icon.updateBounds();
    }

    @Override
    public void onServiceData(ServiceType event, Bundle data) {
    }

    @Override
    protected void setupServices(ServiceSet services) {
    }

    @Override
    protected void drawContent(Canvas canvas, PointF size) {
        // The null checks cover any call that arrives before setupImage has assigned icon.
        if (icon != null) {
            icon.draw(canvas);
        }
    }

    @Override
    public void drawOverlay(Canvas canvas, PointF size) {
        if (icon != null) {
            icon.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (icon != null) {
            icon.setSize(w, h);
        }
    }

}
