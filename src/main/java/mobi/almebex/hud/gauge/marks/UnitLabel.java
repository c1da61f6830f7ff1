package mobi.almebex.hud.gauge.marks;

import android.graphics.Canvas;
import android.graphics.Paint;

import mobi.almebex.hud.objects.ObjectResources;
import mobi.almebex.hud.base.grid.FontCache;
import mobi.almebex.hud.base.grid.FontType;
import mobi.almebex.hud.base.orientation.SpeedUnit;
import mobi.almebex.hud.base.profile.ObjectInfo;

/**
 * 单位显示：
 * units label
 */
public class UnitLabel extends DialElement {

    /**
     * Geometry is shared through the host. Tip length is set by the dial's update, and this label
     * is positioned from it.
     */
    private DialGeometry layout;
    private Paint        textPaint;
    private String       unitText;

    public UnitLabel(DialState host) {
        super(host);

        layout = host.getGeometry();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(FontCache.getTypeface(getContext(), FontType.ROBOTO_LIGHT));
    }

    @Override
    public void onInfoChanged(ObjectInfo info) {
        // paint - to measure text and color parameters
        textPaint.setColor(getState().getPrimaryColor());
        // Text size scales with the dial, for example radius 240 gives 30px text. The color and
        // size must be set here before the first draw, as must unitText.
        textPaint.setTextSize(layout.getRadius() / 8f);

        // Any unit other than KPH shows the mph label.
        if (getState().getSpeedUnit() == SpeedUnit.KPH) {
            unitText = getContext().getString(ObjectResources.kph);
        } else {
            unitText = getContext().getString(ObjectResources.mph);

        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Placed two tip lengths below the arc top, which is below the long ticks.
        float textMarginFromArc = layout.getTipLength() * 2;

        float nominalTipY = layout.getArcBounds().top + textMarginFromArc;
        // half of the distance from our preferred top to the center of the dial
        float halfwayToCenter = (layout.getCenter().y - nominalTipY) / 2;

        // have canvas center text vertically on the half-way-to-center line
        float baseline = nominalTipY + halfwayToCenter - (textPaint.getFontMetrics().bottom + textPaint
                .getFontMetrics().top) / 2;
        // Alpha is applied after setColor on every draw, because setColor replaces the alpha with
        // the color's own.
        textPaint.setAlpha(120);
        // draw units (km/h or mph), centered under dial
        canvas.drawText(unitText, layout.getCenter().x, baseline, textPaint);
    }
}
