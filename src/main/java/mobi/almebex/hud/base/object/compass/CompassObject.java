/*
 * Draws a compass on a HUD object: a radial-gradient face, a faint ring and a diamond needle, all
 * rotated by angle. The upper half of the needle is painted in the second color. A HeadingTracker
 * created in initObject supplies headings, from the accelerometer service or, when the subclass's
 * useGps returns true, from GPS course; release stops it. Each new heading is reached in four
 * steps. animateTo sets a quarter-step, and posted FrameRunnables call advanceFrame 50 ms apart
 * until frame reaches 4. onSizeChanged builds the paths, sizes and shader that drawing reads, so
 * it must run before the first draw.
 */
package mobi.almebex.hud.base.object.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;

import mobi.almebex.common.util.ColorUtils;
import mobi.almebex.common.util.DensityUtil;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.event.ServiceSet;
import mobi.almebex.hud.base.service.event.ServiceType;

public abstract class CompassObject extends HudObject implements HeadingListener {
    /**
     * Both gradient colors share one base; alpha 150 at the center fades to 65 toward the radius.
     */
    private final int innerColor = ColorUtils.withAlpha(0xFF2BA3A1, 150);
    private final int outerColor = ColorUtils.withAlpha(0xFF2BA3A1, 65);
    /**
     * One density-independent pixel in pixels, used for the outline stroke, the radius margin and
     * the needle padding.
     */
    private final float dpUnit;

    private float ringWidth;
    private int ringColor;
    private int northColor;
    private int handColor;

    private final Path needleOutline;
    private final Path northHalf;
    private final Path southHalf;

    /**
     * Set only in onSizeChanged, which must run before drawCompass reads it.
     */
    private RectF bounds;
    private final Paint paint;
    private float radius;
    private Shader faceShader;

    private HeadingTracker tracker;

    // Current orientation, in degrees.
    private float angle;

    // For smooth rotation.
    private float targetAngle;
    /**
     * step is a quarter of the remaining turn. frame counts from 0 to 4, and 4 means the needle
     * rests on targetAngle.
     */
    private float step;
    private int frame;

    public CompassObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        dpUnit = DensityUtil.dpToPx(context, 1.0F);
        paint = getPaint();

        needleOutline = new Path();
        northHalf = new Path();
        southHalf = new Path();

        info.useSecondColor();
    }

    protected abstract boolean useGps();

    @Override
    protected void initObject(Context context, ObjectInfo info) {
        // tracker must exist before release, setupServices and onServiceData use it.
        tracker = new HeadingTracker(context, this, useGps());
        // The superclass runs only after tracker exists.
        super.initObject(context, info);
    }

    @Override
    public void release() {
        tracker.stop();
        super.release();
    }

    @Override
    protected void setupServices(ServiceSet serviceSet) {
        tracker.requestGpsSource(serviceSet);
    }

    @Override
    public void onServiceData(ServiceType type, Bundle data) {
        tracker.onDataReceived(type, data);
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        // The ring is faint at alpha 30, while both needle halves are near-opaque at alpha 220.
        ringColor = ColorUtils.withAlpha(info.getColor(), 30);
        handColor = ColorUtils.withAlpha(info.getColor(), 220);
        northColor = ColorUtils.withAlpha(info.getSecondColor(), 220);
    }

    @Override
    public void onHeadingChanged(float heading) {
        // In edit mode, headings are ignored and the needle keeps its last angle.
        if (!isEditMode()) {
            animateTo(heading);
        }
    }

    private void animateTo(float heading) {
        targetAngle = heading;
        // Starts from the current angle, so a heading that arrives mid-animation restarts from
        // where the needle is. From 0 toward 40 the step is 10: frames give 10, 20, 30, then
        // exactly 40. Headings from HeadingTracker are not wrapped, so going from 350 to 370 turns
        // 20 degrees rather than 340 back.
        step = (targetAngle - angle) / 4;
        frame = 0;
        advanceFrame();
        postNextFrame();
    }

    final void advanceFrame() {
        frame++;
        if (frame < 4) {
            angle += step;
        } else {
            angle = targetAngle;
        }
        invalidate();
    }

    private void postNextFrame() {
        if (frame < 4) {
            postDelayed(new FrameRunnable(this), 50);
        }
    }

    private void drawCompass(Canvas canvas) {
        // Face.
        paint.setStyle(Paint.Style.FILL);
        // Sets full alpha first, since the paint's alpha also scales the shader's colors. The
        // shader is cleared after the face so later shapes use plain colors.
        paint.setAlpha(255);
        paint.setShader(faceShader);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
        paint.setShader(null);

        // Ring.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ringColor);
        paint.setStrokeWidth(ringWidth);
        // A stroke is centered on its path, so a radius of radius minus half the width keeps the
        // ring inside the face's edge.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius - ringWidth / 2, paint);

        // Needle.
        paint.setStyle(Paint.Style.FILL);
        // Rotating about the center turns all three needle paths; restore undoes it before the
        // inner circle.
        canvas.save();
        canvas.rotate(angle, bounds.centerX(), bounds.centerY());

        paint.setColor(northColor);
        canvas.drawPath(northHalf, paint);

        paint.setColor(handColor);
        canvas.drawPath(southHalf, paint);

        paint.setStyle(Paint.Style.STROKE);        // needle outline
        paint.setStrokeWidth(dpUnit);
        paint.setColor(0xAA000000);                // black-ish
        canvas.drawPath(needleOutline, paint);

        canvas.restore();

        // Dark inner circle outline.
        paint.setColor(0x44000000);
        // The paint is still a stroke of dpUnit width, left over from the needle outline.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius - ringWidth, paint);
        // Each draw queues another frame while frame is below 4, keeping the animation going; once
        // it reaches 4, nothing more is posted.
        postNextFrame();
    }

    @Override
    protected void drawContent(Canvas canvas, PointF size) {
        drawCompass(canvas);
    }

    @Override
    protected void drawOverlay(Canvas canvas, PointF size) {
        // The same compass is drawn as overlay as well as content.
        drawCompass(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // With bounds 200 pixels wide and dpUnit 2, radius is 98, ringWidth 10, needleHalfWidth 20
        // and padding 8. Each needle tip then sits 98 - 10 - 8 = 80 pixels from the center.
        bounds = getProportionSize();
        radius = bounds.width() / 2 - dpUnit;
        ringWidth = bounds.width() / 20;
        float needleHalfWidth = bounds.width() / 10;
        float padding = dpUnit * 4;

        // The outline traces the whole diamond; northHalf and southHalf are its upper and lower
        // triangles, filled separately.
        needleOutline.reset();
        needleOutline.moveTo(bounds.centerX() - needleHalfWidth, bounds.centerY());
        needleOutline.lineTo(bounds.centerX(), bounds.centerY() - radius + ringWidth + padding);
        needleOutline.lineTo(bounds.centerX() + needleHalfWidth, bounds.centerY());
        needleOutline.lineTo(bounds.centerX(), bounds.centerY() + radius - ringWidth - padding);
        needleOutline.close();

        northHalf.reset();
        northHalf.moveTo(bounds.centerX() - needleHalfWidth, bounds.centerY());
        northHalf.lineTo(bounds.centerX(), bounds.centerY() - radius + ringWidth + padding);
        northHalf.lineTo(bounds.centerX() + needleHalfWidth, bounds.centerY());
        northHalf.close();

        southHalf.reset();
        southHalf.moveTo(bounds.centerX() - needleHalfWidth, bounds.centerY());
        southHalf.lineTo(bounds.centerX(), bounds.centerY() + radius - ringWidth - padding);
        southHalf.lineTo(bounds.centerX() + needleHalfWidth, bounds.centerY());
        southHalf.close();

        // The gradient is centered on the view's middle, not on bounds, and runs out to radius.
        faceShader = new RadialGradient(w / 2.0F, h / 2.0F, radius, innerColor, outerColor, Shader.TileMode.MIRROR);
    }
}
