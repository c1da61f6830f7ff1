/*
 * Base class for dial looks. It holds the host state, the shared geometry and one anti-aliased
 * Paint that subclasses restyle before each draw. update sets sizes, SpeedDial calls the draw
 * hooks, and setProgress does nothing unless a subclass overrides it.
 */
package mobi.almebex.hud.gauge.marks.dial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import mobi.almebex.hud.gauge.marks.DialGeometry;
import mobi.almebex.hud.gauge.marks.DialState;
import mobi.almebex.hud.base.profile.ObjectInfo;

public abstract class Dial {

    protected DialState    host;
    protected DialGeometry layout;
    protected Paint        paint;

    public Dial(DialState host) {
        this.host = host;
        layout = host.getGeometry();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public abstract void update(ObjectInfo info);

    public void setProgress(float progress) {

    }
    
    protected abstract void drawFace(Canvas canvas);

    protected abstract void drawKphTicks(Canvas canvas);

    protected abstract void drawMphTicks(Canvas canvas);

    /**
     * 表盘刻度绘制，包括长短刻度线
     */
    protected void drawTicks(Canvas canvas, int count, float lineStart, float lineStop) {

        // Dividing by count-1 puts the first and last ticks exactly on the sweep ends; for
        // example, a 240° sweep with count 8 gives about 34.3° per tick. count must be at least 2.
        float tickSweep = (float) layout.getSweepAngle() / (count - 1);
        for (int i = 0; i < count; i++) {

            float cx = layout.getCenter().x;
            float cy = layout.getCenter().y;
            float tickAngle = i * tickSweep - layout.getSweepAngle() / 2;
            canvas.save();
            // Each tick is a vertical line at the center x, rotated about the center. save/restore
            // undoes the rotation after each tick.
            canvas.rotate(tickAngle, cx, cy);
            canvas.drawLine(cx, lineStart, cx, lineStop, paint);
            canvas.restore();
        }
    }

    protected Context getContext() {
        return host.getContext();
    }
}
