/*
 * Keeps an array of mutated drawables loaded from resource ids. It applies one tint, alpha and
 * bounds rectangle to every non-null frame and draws the frame at frameIndex. Every frame gets the
 * same rectangle, sized from the current frame's intrinsic dimensions. Bounds are recomputed only
 * when setSize or setAlignment changes a value, or when updateBounds is called. After loadFrames,
 * a caller must call updateBounds or change the size before the new frames have bounds.
 */
package mobi.almebex.hud.base.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Holds one or more drawable frames and draws the current one,
 * laid out within the given size according to an {@link Alignment}.
 */
public class FrameDrawable {
    private final Context context;
    private Drawable[] frames;
    private int frameIndex;

    private int width;
    private int height;
    private Alignment alignment = Alignment.CENTER;
    private int tint;
    private int alpha;

    public FrameDrawable(Context context, int... drawables) {
        this.context = context;
        loadFrames(drawables);
    }

    /**
     * Loads one or more frames.
     *
     * @param drawables Drawable resource identifiers; 0 leaves that frame empty.
     */
    public void loadFrames(int... drawables) {
        frames = new Drawable[drawables.length];
        for (int i = 0; i < drawables.length; i++) {
            int drawable = drawables[i];
            if (drawable == 0) {
                frames[i] = null;
            } else {
                // mutate gives this frame its own state, so the color filter and alpha set here
                // don't change other drawables loaded from the same resource.
                frames[i] = context.getResources().getDrawable(drawable).mutate();
            }
        }
        // With tint and alpha at -1, the next setTint and setAlpha apply to the new frames unless
        // they pass -1 too.
        tint = -1;
        alpha = -1;
    }

    public void setTint(int tint) {
        // Only a changed value is applied; MULTIPLY scales each pixel's color channels by the
        // tint's.
        if (this.tint != tint) {
            this.tint = tint;
            for (Drawable frame : frames) {
                if (frame != null) {
                    frame.setColorFilter(tint, PorterDuff.Mode.MULTIPLY);
                }
            }
        }
    }

    public void setAlpha(int alpha) {
        // The value goes to Drawable.setAlpha, which takes 0 to 255.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            for (Drawable frame : frames) {
                if (frame != null) {
                    frame.setAlpha(alpha);
                }
            }
        }
    }

    public void setAlignment(Alignment alignment) {
        if (this.alignment != alignment) {
            this.alignment = alignment;
            updateBounds();
        }
    }

    public void setSize(int width, int height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            updateBounds();
        }
    }

    /**
     * Every non-null frame receives the rectangle computed for the current frame.
     */
    public void updateBounds() {
        Rect bounds = computeBounds();
        for (Drawable frame : frames) {
            if (frame != null) {
                frame.setBounds(bounds);
            }
        }
    }

    public void draw(Canvas canvas) {
        // Nothing is drawn when the current frame is empty or the index is past the array.
        if (frames != null && frameIndex < frames.length && frames[frameIndex] != null) {
            frames[frameIndex].draw(canvas);
        }
    }

    private Rect computeBounds() {
        // FIR_XY stretches the frame over the whole size, and FIT_CENTER scales it keeping its
        // aspect ratio. Any other value, CENTER included, draws it at intrinsic size, centered.
        if (alignment == Alignment.FIR_XY) {
            return fullSizeBounds();
        } else if (alignment == Alignment.FIT_CENTER) {
            return fitCenterBounds();
        } else {
            return centerBounds();
        }
    }

    private Rect fullSizeBounds() {
        return new Rect(0, 0, width, height);
    }

    private Rect fitCenterBounds() {
        Rect dest = new Rect();
        // An empty current frame yields an empty Rect, which then applies to every frame.
        if (frames[frameIndex] != null) {
            float mw = frames[frameIndex].getIntrinsicWidth();
            float mh = frames[frameIndex].getIntrinsicHeight();
            float dw = width;
            float dh = height;

            // The smaller ratio limits the scale. A 100x50 frame in 300x300 gives wr 3 and hr 6,
            // so it fills the width: height 150, top 75, bottom 225. In 400x100, wr 4 exceeds hr
            // 2, so it fills the height: width 200, left 100, right 300.
            float wr = dw / mw;
            float hr = dh / mh;
            if (wr > hr) {
                float w = mw / mh * height;
                dest.top = 0;
                dest.bottom = height;
                dest.left = (int)(dw / 2 - w / 2);
                dest.right = dest.left + (int)w;

            } else {
                float h = mh / mw * width;
                dest.left = 0;
                dest.right = width;
                dest.top = (int)(dh / 2 - h / 2);
                dest.bottom = dest.top + (int)h;
            }
        }
        return dest;
    }

    private Rect centerBounds() {
        Rect dest = new Rect();
        if (frames[frameIndex] != null) {
            // The frame keeps its intrinsic size and may reach past the area. A 40x20 frame in
            // 100x100 gets left 30, top 40, right 70, bottom 60.
            int mw = frames[frameIndex].getIntrinsicWidth();
            int mh = frames[frameIndex].getIntrinsicHeight();
            int dx = width / 2 - mw / 2;
            int dy = height / 2 - mh / 2;
            dest.left = dx;
            dest.top = dy;
            dest.right = dx + mw;
            dest.bottom = dy + mh;
        }
        return dest;
    }
}
