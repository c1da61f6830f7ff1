/*
 * Draws the rounded GPS speed from DialState as text, centered horizontally and vertically within
 * a band of the arc rect chosen by the centered flag.
 */
package mobi.almebex.hud.gauge.marks;

import android.graphics.Canvas;
import android.graphics.Paint;

import mobi.almebex.hud.base.grid.FontCache;
import mobi.almebex.hud.base.grid.FontType;
import mobi.almebex.hud.base.profile.ObjectInfo;

public class SpeedValueText extends DialElement {
    private DialGeometry geometry;
    private Paint paint;
    private boolean centered;

    public SpeedValueText(DialState state, boolean centered) {
        super(state);
        this.centered = centered;
        geometry = state.getGeometry();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(FontCache.getTypeface(getContext(), FontType.ROBOTO_LIGHT));
    }

    @Override
    public void onInfoChanged(ObjectInfo info) {
        paint.setColor(getState().getPrimaryColor());
        if (centered) {
            paint.setTextSize(geometry.getRadius() / 2);
        } else {
            paint.setTextSize(geometry.getRadius() / 1.8f);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        float top;

        // When centered, the band runs from the dial center to the arc bottom, below the hub;
        // otherwise it is the whole arc height.
        if (centered) {
            top = geometry.getCenter().y;
        } else {
            top = geometry.getArcBounds().top;
        }
        float bottom = geometry.getArcBounds().bottom;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Subtracting the average of the negative top and positive bottom metrics centers the
        // glyphs: a band from 100 to 200 with top -40 and bottom 10 gives 150 + 15 = 165.
        float y = top + (bottom - top) / 2 - (fm.bottom + fm.top) / 2;
        canvas.drawText(String.valueOf(Math.round(getState().getSpeed())),
                geometry.getCenter().x, y, paint);
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }
}
