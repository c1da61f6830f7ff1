/*
 * Swatch view that paints its color as a rounded rectangle with a light radial highlight from the
 * top-right corner, or a cross when no color is set, and optionally a divider-colored border.
 * onSizeChanged computes the inset bounds and the highlight shader that onDraw uses, so nothing is
 * drawn until the view has been sized. A color of 0 means unset, and setColor redraws at once.
 */
package mobi.almebex.hud.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import gps.hud.R;

import mobi.almebex.common.util.DensityUtil;

public class ColorView extends View {

    private Paint paint;

    private RectF bounds;

    /**
     * Because 0 marks an unset swatch, fully transparent black can never be shown as a color.
     */
    private int color = 0;
    private float cornerRadius;
    private float strokeWidth;
    private int dividerColor;
    private int strokeColor;
    private boolean drawBorder = true;
    private Shader gradientShader;

    public ColorView(Context context) {
        super(context);
        initPaint();
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The corner radius is 0 dp, so the "round" rectangles are drawn square.
        cornerRadius = DensityUtil.dpToPx(getContext(), 0f);
        strokeWidth = DensityUtil.dpToPx(getContext(), 1f);

        paint.setStrokeWidth(strokeWidth);

        dividerColor = getResources().getColor(R.color.divider);
        strokeColor = 0x22FFFFFF;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bounds != null) {

            if (color != 0) {

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                // Clears the previous highlight shader so the fill uses the plain color.
                paint.setShader(null);

                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

                paint.setShader(gradientShader);
                // The highlight circle is centered on the top-right corner with a radius of 95% of
                // bounds.bottom, which is roughly the view's height.
                canvas.drawCircle(bounds.right, bounds.top, bounds.bottom * 0.95f, paint);
            }

            // Resets the paint from the fill pass so the cross and border are plain strokes.
            paint.setShader(null);
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);

            // No color set: draw a cross
            if (color == 0) {
                // The cross is inset by ten stroke widths; for example, a 2px stroke gives a 20px
                // inset from each edge.
                float inset = strokeWidth * 10;
                canvas.drawLine(inset, inset, bounds.right - inset, bounds.bottom - inset, paint);
                canvas.drawLine(bounds.right - inset, inset, inset, bounds.bottom - inset, paint);
            }

            if (drawBorder) {
                paint.setColor(dividerColor);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Insetting by half the stroke keeps the centered border stroke inside the view; for
        // example, a 2px stroke in a 100×60 view gives bounds from (1,1) to (99,59).
        bounds = new RectF(strokeWidth / 2, strokeWidth / 2, w - strokeWidth / 2, h - strokeWidth / 2);
        gradientShader = new RadialGradient(bounds.right, bounds.top, bounds.bottom * 0.95f, 0xFFFFFF, 0x10FFFFFF, Shader.TileMode.CLAMP);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setDrawBorder(boolean drawBorder) {
        this.drawBorder = drawBorder;
    }
}
