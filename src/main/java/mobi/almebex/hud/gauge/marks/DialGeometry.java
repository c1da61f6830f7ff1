/*
 * Layout numbers for the dial, derived from the view bounds, stroke width and sweep angle, and
 * shared by every element through DialState.
 */
package mobi.almebex.hud.gauge.marks;

import android.graphics.PointF;
import android.graphics.RectF;

public class DialGeometry {
    final DialState state;
    private RectF bounds;
    private RectF arcBounds;
    private PointF center;
    private float radius;
    private int sweepAngle;
    private int startAngle;
    private float strokeWidth;
    private float tipMargin;
    private float tipLength;

    public DialGeometry(DialState state) {
        this.state = state;
    }

    public RectF getBounds() {
        return bounds;
    }

    /**
     * A null argument becomes an empty rect. The argument is copied, and arcBounds is reset to the
     * full bounds, which drops any stroke inset until setTipMargin runs again.
     */
    public void setBounds(RectF bounds) {
        if (bounds == null) {
            bounds = new RectF();
        }

        this.bounds = new RectF(bounds);
        arcBounds = new RectF(bounds);
        center = new PointF(bounds.centerX(), bounds.centerY());
        updateRadius();
    }

    public float getTipMargin() {
        return tipMargin;
    }

    /**
     * The arc rect is inset by strokeWidth, not by the tip margin, so setStrokeWidth must come
     * first: bounds (0,0,200,200) with stroke 10 give (10,10,190,190) and radius 90.
     */
    public void setTipMargin(float newTipMargin) {
        tipMargin = newTipMargin;
        if (bounds == null) {
            bounds = new RectF();
        }
        arcBounds = new RectF(bounds);
        arcBounds.left += strokeWidth;
        arcBounds.top += strokeWidth;
        arcBounds.right -= strokeWidth;
        arcBounds.bottom -= strokeWidth;
        updateRadius();
    }

    private void updateRadius() {
        // Half the smaller side of the arc rect. For example, (0,0,200,300) gives 100.
        radius = Math.min(arcBounds.width(), arcBounds.height()) / 2;
    }

    public PointF getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }

    public int getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(int angle) {
        sweepAngle = angle;
        // Canvas angles run clockwise from three o'clock, so the arc is centered on twelve
        // o'clock; a sweep of 240 gives -120 - 90 = -210, ending at +30.
        startAngle = -angle / 2 - 90;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public RectF getArcBounds() {
        return arcBounds;
    }

    public float getTipLength() {
        return tipLength;
    }

    public void setTipLength(float tipLength) {
        this.tipLength = tipLength;
    }
}
