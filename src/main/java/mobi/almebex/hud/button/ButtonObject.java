/*
 * Builds each button from three layers: a border view styled by the border setting, a clickable
 * view carrying both listeners, and a FrameDrawable drawing the chosen icon tinted with the object
 * colour. The icon has frames only after onInfoChanged runs, and onSizeChanged keeps its size
 * equal to the view. Normal drawing shows the click view and overlay drawing hides it, so taps
 * reach performAction only outside the overlay. Subclasses supply just performAction and reach the
 * listener through getListener.
 */
package mobi.almebex.hud.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;

import gps.hud.R;

import mobi.almebex.hud.base.grid.Alignment;
import mobi.almebex.hud.base.grid.FrameDrawable;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.object.base.ObjectAction;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.orientation.BorderSetting;
import mobi.almebex.hud.base.orientation.ImageSetting;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.event.ServiceSet;
import mobi.almebex.hud.base.service.event.ServiceType;
import mobi.almebex.hud.base.settings.ItemConfig;
import mobi.almebex.hud.ui.style.BorderStyle;
import mobi.almebex.hud.ui.style.ImageStyle;

/**
 * Base for tappable buttons: a border view, a click view on top and a centred, tinted image. A tap
 * runs the subclass action in performAction, and a long press requests EDIT_MODE.
 */
public abstract class ButtonObject extends HudObject {

    private final FrameDrawable imageRenderer;
    private View borderView;
    private View clickView;
    /**
     * True while the click view is hidden for overlay drawing, so each draw path changes
     * visibility only on a switch rather than every frame.
     */
    private boolean hidden;
    private final OnObjectListener listener;

    public ButtonObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        this.listener = listener;
        // The border view is added before the click view, so the click view sits above it and
        // receives the touches.
        setupBorderView(context);
        setupClickableView(context);
        imageRenderer = new FrameDrawable(getContext());
        imageRenderer.setAlignment(Alignment.CENTER);

        ImageSetting imageSetting = new ImageSetting("image", R.string.setting_image);
        // Both settings default to a style name, and onInfoChanged maps the stored names back with
        // fromName.
        getObjectInfo().addSetting(imageSetting, ImageStyle.DEFAULT.getName());

        BorderSetting borderSetting = new BorderSetting("border", R.string.setting_frame);
        info.addSetting(borderSetting, BorderStyle.DEFAULT.getStyle().getName());

        showClickView();

    }

    protected OnObjectListener getListener() {
        return listener;
    }

    private void setupBorderView(Context context) {
        borderView = new View(context);
        addView(borderView);
    }

    private void setupClickableView(Context context) {
        clickView = new View(context);
        clickView.setBackgroundResource(R.drawable.button_menu);
        clickView.setOnClickListener(new ButtonClickListener(this));
        clickView.setOnLongClickListener(new ButtonLongClickListener(this));
        addView(clickView);
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        ItemConfig settings = info.getSettings();
        BorderStyle border = BorderStyle.fromName(settings.getString("border"));
        borderView.setBackgroundResource(border.getStyle().getValue());

        ImageStyle imageStyle = ImageStyle.fromName(settings.getString("image"));
        imageRenderer.loadFrames(new int[]{imageStyle.getIconResId()});
        imageRenderer.setTint(info.getColor());
        imageRenderer.updateBounds();

    }

    private void showClickView() {
        clickView.setVisibility(VISIBLE);
    }

    /**
     * Final so subclasses cannot change it; with a null listener the long press does nothing
     * beyond being consumed.
     */
    final void requestEditMode() {
        if (listener != null) {
            listener.onAction(ObjectAction.EDIT_MODE);
        }
    }

    protected abstract void performAction();

    private void hideClickView() {
        clickView.setVisibility(GONE);
    }

    @Override
    protected void drawContent(Canvas canvas, PointF size) {
        // The first normal frame after overlay drawing makes the click view visible again.
        imageRenderer.draw(canvas);
        if (hidden) {
            hidden = false;
            showClickView();
        }
    }

    @Override
    protected void drawOverlay(Canvas canvas, PointF size) {
        // The first overlay frame hides the click view, so taps are not delivered to it while the
        // overlay is drawn.
        imageRenderer.draw(canvas);
        if (!hidden) {
            hidden = true;
            hideClickView();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the image sized to the whole view so the centred icon follows layout changes.
        imageRenderer.setSize(w, h);
    }


    /**
     * Buttons subscribe to no services and ignore any service data.
     */
    @Override
    protected void setupServices(ServiceSet services) {
    }

    @Override
    public void onServiceData(ServiceType type, Bundle bundle) {
    }


}
