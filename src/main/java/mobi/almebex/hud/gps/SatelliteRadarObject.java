/*
 * Draws a sky-view radar: a faint disc with rings and cross lines, plus one labelled dot per
 * satellite, placed by its azimuth and elevation. All geometry comes from getProportionSize in
 * onSizeChanged, so drawing needs a size change first. Satellite updates only store the list and
 * invalidate. Content and overlay drawing paint the same radar, and edit mode swaps in a mock
 * list. One Paint is shared by every step, so each step sets the colour, alpha, style and width it
 * relies on.
 */
package mobi.almebex.hud.gps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import mobi.almebex.hud.base.grid.FontCache;
import mobi.almebex.hud.base.grid.FontType;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.service.location.MockDataFactory;
import mobi.almebex.hud.base.service.location.data.LocationState;
import mobi.almebex.hud.base.service.location.data.Satellite;
import mobi.almebex.hud.base.service.location.data.SatelliteList;
import mobi.almebex.hud.value.GpsObject;

public class SatelliteRadarObject extends GpsObject {

    /**
     * Null until onSizeChanged runs; every draw method reads it.
     */
    private RectF dialRect;
    private SatelliteList satellites;
    private Paint paint;
    private float satelliteRadius;
    private float strokeWidth;
    private float margin;
    private float lineWidth;
    private float dotRadius;
    private float textSize;
    /**
     * Built once per object and used instead of live data whenever edit mode is on.
     */
    private SatelliteList editModeData = MockDataFactory.createSatellites();

    public SatelliteRadarObject(Context context, OnObjectListener listener, ObjectInfo info) {
        super(context, listener, info);
        paint = getPaint();
        paint.setTypeface(FontCache.getTypeface(context, FontType.ROBOTO_BOLD));
        // The text size set here is overwritten with textSize in drawSatellites.
        paint.setTextSize(30);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onInfoChanged(ObjectInfo info) {

    }

    @Override
    protected void onGpsData(LocationState locationState) {

    }

    @Override
    protected void onSatellitesData(SatelliteList satellites) {
        this.satellites = satellites;
        invalidate();
    }

    @Override
    protected void drawContent(Canvas canvas, PointF size) {
        drawRadar(canvas);
    }

    @Override
    public void drawOverlay(Canvas canvas, PointF size) {
        drawRadar(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        dialRect = getProportionSize();
        // Every size is a fraction of the dial width; a width of 360 gives strokeWidth 2, margin
        // 20, satelliteRadius 178, lineWidth about 1.03, dotRadius about 17.1 and textSize about
        // 18.9.
        strokeWidth = dialRect.width() / 180;
        margin = dialRect.width() / 18;
        satelliteRadius = (dialRect.width() / 2) - strokeWidth;
        lineWidth = dialRect.width() / 350;
        dotRadius = dialRect.width() / 21;
        textSize = dialRect.width() / 19;
    }

    @Override
    protected boolean needsSatellites() {
        return true;
    }

    private void drawRadar(Canvas canvas) {
        drawBackground(canvas);
        if (getSatellitesData() != null) {
            drawSatellites(canvas);
        }
    }

    private void drawSatellites(Canvas canvas) {
        paint.setAlpha(255);
        for (Satellite s : getSatellitesData()) {
            // Elevation in degrees maps linearly onto 0..satelliteRadius, measured down from dial
            // top plus margin; with top 0, margin 20 and radius 178, elevation 45 gives y = 109.
            float elevation = (satelliteRadius / 90f) * s.getElevation();
            float y = dialRect.top + (margin) + elevation;
            // save/restore keeps each satellite's two rotations from carrying over to the next
            // one.
            canvas.save();
            // Rotate to the azimuth, then back around the satellite so its label stays upright
            canvas.rotate(s.getAzimuth(), dialRect.centerX(), dialRect.centerY());
            canvas.rotate(-s.getAzimuth(), dialRect.centerX(), y);
            paint.setColor(Color.WHITE);
            // Satellites in the fix get fill alpha 60 and outline alpha 255; the others get 30 and
            // 80.
            if (s.isUsedInFix()) {
                paint.setAlpha(60);
            } else {
                paint.setAlpha(30);
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(dialRect.centerX(), y, dotRadius, paint);
            paint.setColor(getObjectInfo().getColor());
            if (s.isUsedInFix()) {
                paint.setAlpha(255);
            } else {
                paint.setAlpha(80);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(lineWidth);
            canvas.drawCircle(dialRect.centerX(), y, dotRadius, paint);
            paint.setTextSize(textSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            // The baseline is pushed down by 0.35 of the text size so the PRN digits sit near the
            // dot's vertical centre.
            canvas.drawText(String.valueOf(s.getPrn()), dialRect.centerX(), y + textSize * 0.35f, paint);
            canvas.restore();
        }
    }

    private void drawBackground(Canvas canvas) {
        paint.setColor(Color.WHITE);
        paint.setAlpha(30);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(dialRect.centerX(), dialRect.centerY(), satelliteRadius, paint);
        // The black pass is 1.4 times wider and drawn first, so the coloured ring on top shows a
        // dark edge.
        drawRing(canvas, Color.BLACK, strokeWidth * 1.4f, lineWidth * 1.4f);
        drawRing(canvas, getObjectInfo().getColor(), strokeWidth, lineWidth);
    }

    /**
     * The width parameters shadow the fields of the same name, so the black pass draws with its
     * widened values.
     */
    private void drawRing(Canvas canvas, int color, float strokeWidth, float lineWidth) {
        paint.setColor(color);
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(dialRect.centerX(), dialRect.centerY(), satelliteRadius, paint);
        paint.setAlpha(60);
        paint.setStrokeWidth(lineWidth);
        // Inner rings at one third and two thirds of the radius, drawn at alpha 60 like the cross
        // lines.
        canvas.drawCircle(dialRect.centerX(), dialRect.centerY(), satelliteRadius * 0.33f, paint);
        canvas.drawCircle(dialRect.centerX(), dialRect.centerY(), satelliteRadius * 0.66f, paint);
        // The cross lines are inset by the stroke width so they stop at the outer ring.
        canvas.drawLine(dialRect.left + strokeWidth, dialRect.centerY(), dialRect.right - strokeWidth, dialRect.centerY(), paint);
        canvas.drawLine(dialRect.centerX(), dialRect.top + strokeWidth, dialRect.centerX(), dialRect.bottom - strokeWidth, paint);
    }

    private SatelliteList getSatellitesData() {
        SatelliteList data = satellites;
        // Edit mode always wins, even when live data exists.
        if (isEditMode()) {
            data = editModeData;
        }
        return data;
    }
}
