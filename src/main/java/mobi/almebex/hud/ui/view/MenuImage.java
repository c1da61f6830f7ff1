/*
 * Draws one icon resource through a FrameDrawable, centered and tinted with the primary_dark
 * color, and resizes the drawable to match the view whenever the view's size changes.
 */
package mobi.almebex.hud.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import gps.hud.R;

import mobi.almebex.hud.base.grid.Alignment;
import mobi.almebex.hud.base.grid.FrameDrawable;

public class MenuImage extends View {

    private FrameDrawable drawable;

    private int tintColor;

    public MenuImage(Context context) {
        super(context);
        initIcon();
    }

    public MenuImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIcon();
    }

    private void initIcon() {
        tintColor = getResources().getColor(R.color.primary_dark);
        drawable = new FrameDrawable(getContext());
        drawable.setAlignment(Alignment.CENTER);
        drawable.setTint(tintColor);
    }

    public void setImageResource(int resId) {
        // The resource is loaded as a single-frame array, and the tint and bounds are then applied
        // to it.
        drawable.loadFrames(new int[]{resId});
        drawable.setTint(tintColor);
        drawable.updateBounds();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawable.draw(canvas);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The drawable's size follows the view, so before the first layout pass it has no size
        // set.
        drawable.setSize(w, h);
    }
}
