/*
 * Fills a circle with a radial gradient: one colour pair when a fix exists, another while
 * unavailable and active, and a faint flat fill while unavailable and inactive. A translucent ring
 * in the object colour and a thin dark line are then drawn inside the edge. The shaders and sizes
 * depend on the view size and are rebuilt in onSizeChanged; the ring colour is set in
 * onInfoChanged.
 */
package mobi.almebex.hud.gps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import mobi.almebex.common.util.ColorUtils;
import mobi.almebex.common.util.DensityUtil;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.data.FixStatus;

public class GradientCircleView extends GpsBaseView {

    private Paint paint;
    private float radius;

    /**
     * Each status has one base colour, at alpha 150 at the gradient centre and 65 at its rim.
     */
    private final int fixColorStart = ColorUtils.withAlpha(0xff30964e, 150);
    private final int fixColorEnd = ColorUtils.withAlpha(0xff30964e, 65);
    private final int noFixColorStart = ColorUtils.withAlpha(0xffae2119, 150);
    private final int noFixColorEnd = ColorUtils.withAlpha(0xffae2119, 65);

    private float borderWidth;
    private float strokeWidth;
    private int strokeColor;

    private Shader noFixShader;
    private Shader fixShader;

    public GradientCircleView(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        paint = getPaint();
        // A fixed 1 dp inset, independent of view size, taken off the radius.
        borderWidth = DensityUtil.dpToPx(getContext(), 1);
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {
        super.onInfoChanged(info);
        // Calls super so the shared paint also gets the object colour; the ring uses that colour
        // at alpha 30.
        strokeColor = ColorUtils.withAlpha(info.getColor(), 30);
    }

    @Override
    protected void drawStatus(Canvas canvas, PointF size, FixStatus status, boolean active) {
        // Unavailable shows the no-fix gradient while active and a faint fill otherwise; any
        // other status shows the fix gradient.
        if (status == FixStatus.UNAVAILABLE) {
            if (!active) {
                // The object's colour, since the last draw left the border colour in the paint.
                paint.setColor(getObjectInfo().getColor());
                // Set after setColor, since setColor replaces the alpha too.
                paint.setAlpha(20);
                paint.setShader(null);
            } else {
                paint.setAlpha(255);
                paint.setShader(noFixShader);
            }
        } else {
            paint.setAlpha(255);
            paint.setShader(fixShader);
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(size.x / 2.0f, size.y / 2.0f, radius, paint);
        // The shader is cleared so the strokes below use plain colours instead of the gradient.
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        // Centred half a stroke in from the edge, so the ring lies just inside the fill.
        canvas.drawCircle(size.x / 2.0f, size.y / 2.0f, radius - strokeWidth / 2.0f, paint);
        paint.setStrokeWidth(borderWidth);
        // A 1 dp line at alpha 0x44 marks the ring's inner edge at radius minus strokeWidth.
        paint.setColor(0x44000000);
        canvas.drawCircle(size.x / 2.0f, size.y / 2.0f, radius - strokeWidth, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF proportionSize = getProportionSize();
        // For example, width 200 with a 3 px border gives strokeWidth 10 and radius 97.
        strokeWidth = proportionSize.width() / 20.0f;
        radius = proportionSize.width() / 2.0f - borderWidth;
        // Rebuilt on each size change because the gradient centre and radius depend on it; MIRROR
        // only affects points beyond the radius, which the fill does not reach.
        noFixShader = new RadialGradient(w / 2.0f, h / 2.0f, radius, noFixColorStart, noFixColorEnd, Shader.TileMode.MIRROR);
        fixShader = new RadialGradient(w / 2.0f, h / 2.0f, radius, fixColorStart, fixColorEnd, Shader.TileMode.MIRROR);
    }

}
