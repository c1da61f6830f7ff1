/*
 * Base for drawable HUD objects: it builds the service permission set, the selection painter and
 * the colour paint during construction, then routes drawing and service data by mode. In edit mode
 * onDraw paints the selection frame and the subclass overlay, and incoming service data is
 * dropped. Otherwise the subclass draws its content, flipped vertically in HUD screen mode.
 * updateInfo pushes new settings into the paint and the subclass hook before redrawing.
 */
package mobi.almebex.hud.base.object.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;

import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.event.ServiceSet;
import mobi.almebex.hud.base.service.event.ServiceType;
import mobi.almebex.hud.base.service.screen.ScreenMode;

public abstract class HudObject extends ObjectView {

	private SelectionPainter painter;
	private ServiceSet permissions;
	private Paint paint;

	public HudObject(Context context, OnObjectListener listener, ObjectInfo info) {
		super(context, listener, info);
		initObject(context, info);
	}

	protected void initObject(Context context, ObjectInfo info) {
		// setupServices runs inside the ObjectView and HudObject constructor chain, before any
		// subclass field is assigned, so overrides can only work with the set they are given.
		permissions = new ServiceSet();
		setupServices(permissions);

		painter = new SelectionPainter(context, isInEditMode());

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(info.getColor());
	}

	protected abstract void setupServices(ServiceSet permissions);

	protected abstract void drawContent(Canvas canvas, PointF size);

	protected abstract void onInfoChanged(ObjectInfo info);

	protected abstract void drawOverlay(Canvas canvas, PointF size);

	public abstract void onServiceData(ServiceType serviceType, Bundle bundle);

	public ServiceSet getPermissions() {
		return permissions;
	}

	public void receiveServiceData(ServiceType serviceType, Bundle bundle) {
		if (!isEditMode()) {
			onServiceData(serviceType, bundle);
		}
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		painter.setSelected(selected);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (getObjectSize() == null) {
			return;
		}

		if (isEditMode()) {
			drawEditMode(canvas);
		} else {
			if (getScreenMode() == ScreenMode.HUD) {
				// Mirrors drawing about the view's horizontal centre line; with a y scale of -1
				// the x pivot has no effect.
				canvas.scale(1, -1, getWidth(), getHeight() / 2f);
			}

			drawContent(canvas, getObjectSize());
		}
	}

	private void drawEditMode(Canvas canvas) {
		painter.draw(canvas, getObjectSize(), getSmallCellSize());
		drawOverlay(canvas, getObjectSize());
	}

	public void release() {}

	public void resume() {}

	public void updateInfo(ObjectInfo info) {
		paint.setColor(info.getColor());
		onInfoChanged(info);
		invalidate();
	}

	protected Paint getPaint() {
		return paint;
	}
}
