/*
 * Draws the analog dial look: a gradient-filled plate, a two-layer arc, and long and short ticks.
 * update derives every size from the geometry's radius and arc bounds. It also writes stroke
 * width, tip margin and tip length back into the shared DialGeometry, where the label elements
 * read them to place text. So update must run after the geometry is sized and before any draw. All
 * drawing reuses the one Paint from Dial and resets its style, color and width each time.
 */
package mobi.almebex.hud.gauge.marks.dial;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import mobi.almebex.common.util.ColorUtils;
import mobi.almebex.common.util.DensityUtil;
import mobi.almebex.hud.gauge.marks.DialState;
import mobi.almebex.hud.base.profile.ObjectInfo;

public class AnalogDial extends Dial {

    private LinearGradient gradient;

    // length of long ticks
    private float tickLength;

    // length of short ticks
    private float shortTickLength;

    // thickness of ticks
    private float tickWidth;

    // y coordinate where the ticks start
    private float tickStart;

    public AnalogDial(DialState host) {
        super(host);
    }

    @Override
    public void update(ObjectInfo info) {
        // One dp in pixels serves as stroke width and tip margin, and twice as the tick offset, so
        // all three scale with screen density.
        float safeStrokeWidth = DensityUtil.dpToPx(getContext(), 1f);
        layout.setStrokeWidth(safeStrokeWidth);
        layout.setTipMargin(safeStrokeWidth);
        // Ticks start two stroke widths below the arc top, so they clear the arc line.
        tickStart = layout.getArcBounds().top + safeStrokeWidth + safeStrokeWidth;
        tickLength = layout.getRadius() / 7.5f;
        shortTickLength = tickLength * 0.65f;
        tickWidth = layout.getRadius() / 30f;

        // The tip length is the distance from the arc top to the outer end of the long ticks. Text
        // elements position their labels from it.
        float  labelEdge  = safeStrokeWidth + safeStrokeWidth + tickLength;
        layout.setTipLength(labelEdge);

        // If there is no center, the previous gradient stays in use; before the first successful
        // update there is none, and the plate is filled without a shader.
        if (layout != null && layout.getCenter() != null) {
            // A vertical gradient runs from the arc top to 80% of the arc bottom, fading from
            // primary color at alpha 120 to fully transparent secondary. CLAMP holds the end
            // colors beyond that span.
            gradient = new LinearGradient(layout.getCenter().x,
                                          layout.getArcBounds().top,
                                          layout.getCenter().x,
                                          layout.getArcBounds().bottom * 0.8f,
                                          ColorUtils.withAlpha(host.getPrimaryColor(),120),
                                          ColorUtils.withAlpha(host.getSecondaryColor(),0),
                                          Shader.TileMode.CLAMP);
        }
    }

    @Override
    protected void drawFace(Canvas canvas) {
        
        // dial plate fill - drawn first, ticks and arcs are over it
        
        // useCenter flag for drawArc: true - spike (piece of pie), false - arc
        // layout.getArcBounds() - frame in which an arc is inscribed
        // dial color with 30% opacity
        
        paint.setColor(host.getSecondaryColor());
        float radius = layout.getRadius();
        // A paint alpha of 80 out of 255 further scales the gradient's own alpha when the plate is
        // filled.
        paint.setAlpha(80);
        paint.setStyle(Paint.Style.FILL);

        paint.setDither(true);
        paint.setShader(gradient);
        
        canvas.drawCircle(layout.getCenter().x, layout.getCenter().y,radius,paint);

        // The shader is cleared so the arcs below draw in plain colors.
        paint.setShader(null);

        paint.setStyle(Paint.Style.STROKE);
        
        // 1 layer is empty dial
        paint.setColor(Color.BLACK);
        paint.setAlpha(80);
        // A black arc at twice the stroke width lies under the colored arc, which leaves a darker
        // band showing on each side of it.
        paint.setStrokeWidth(layout.getStrokeWidth() * 2);
        canvas.drawArc(layout.getArcBounds(), layout.getStartAngle(), layout.getSweepAngle(), false, paint);
        
        // 2 layer is the colored arc
        // dial color at full opacity
        paint.setAlpha(255);
        paint.setColor(host.getSecondaryColor());
        paint.setStrokeWidth(layout.getStrokeWidth());
        canvas.drawArc(layout.getArcBounds(), layout.getStartAngle(), layout.getSweepAngle(), false, paint);
    }

    @Override
    protected void drawKphTicks(Canvas canvas) {

        // marks
        paint.setStyle(Paint.Style.STROKE);

        // dial color 100%
        paint.setColor(host.getPrimaryColor());

        paint.setStrokeWidth(tickWidth*0.75f);
        // 22 short ticks give 21 intervals, three per label step, so every third short tick falls
        // under a long tick. The 8 long ticks line up with the 8 number labels.
        drawTicks(canvas, 22, tickStart, tickStart + shortTickLength);
        paint.setStrokeWidth(tickWidth);

        drawTicks(canvas, 8, tickStart, tickStart + tickLength);
    }

    @Override
    protected void drawMphTicks(Canvas canvas) {

        paint.setStyle(Paint.Style.STROKE);

        // dial color 100%
        paint.setColor(host.getPrimaryColor());
        paint.setStrokeWidth(tickWidth*0.75f);
        // 15 short ticks give 14 intervals, two per label step, so one short tick sits halfway
        // between each pair of long ticks.
        drawTicks(canvas, 15, tickStart, tickStart + shortTickLength);
        paint.setStrokeWidth(tickWidth);
        drawTicks(canvas, 8, tickStart, tickStart + tickLength);
    }

}
